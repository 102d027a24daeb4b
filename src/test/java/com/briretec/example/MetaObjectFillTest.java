package com.briretec.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

import java.sql.Timestamp;

import lombok.Data;
import org.apache.ibatis.annotations.Mapper;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest
class MetaObjectFillTest {

    @Data
    public static class Note {
        private Long id;
        @TableField(fill = FieldFill.INSERT)
        private Timestamp createTime;
        @TableField(fill = FieldFill.INSERT_UPDATE)
        private Timestamp updateTime;
    }

    @Mapper
    public interface NoteMapper extends BaseMapper<Note> {
    }

    @Autowired
    NoteMapper mapper;

    @Test
    void insertFillsBothTimesAndUpdateMovesOnlyUpdateTime() throws Exception {
        Note note = new Note();
        mapper.insert(note);
        Note saved = mapper.selectById(note.getId());
        assertNotNull(saved.getCreateTime());
        assertNotNull(saved.getUpdateTime());

        Thread.sleep(5);
        Note change = new Note();
        change.setId(note.getId());
        mapper.updateById(change);
        Note updated = mapper.selectById(note.getId());
        assertEquals(saved.getCreateTime(), updated.getCreateTime());
        assertTrue(updated.getUpdateTime().after(saved.getUpdateTime()));
    }
}
