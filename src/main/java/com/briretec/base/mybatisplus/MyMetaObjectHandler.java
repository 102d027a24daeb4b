/*
 * Stamps audit times on entities that MyBatis-Plus writes: inserts set createTime and updateTime,
 * and updates refresh updateTime.
 */
package com.briretec.base.mybatisplus;

import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;

import java.sql.Timestamp;

import org.apache.ibatis.reflection.MetaObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@Component
public class MyMetaObjectHandler implements MetaObjectHandler{

    private static final Logger log = LoggerFactory.getLogger(MyMetaObjectHandler.class);

    @Override
    public void insertFill(MetaObject metaObject) {
        // Each call reads the clock anew, so the two times may differ by a millisecond; strict
        // fill sets only a Timestamp field that is still null.
        strictInsertFill(metaObject, "createTime", Timestamp.class, new Timestamp(System.currentTimeMillis()));
        strictInsertFill(metaObject,"updateTime", Timestamp.class, new Timestamp(System.currentTimeMillis()));
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        strictUpdateFill(metaObject,"updateTime", Timestamp.class, new Timestamp(System.currentTimeMillis()));
    }
}
