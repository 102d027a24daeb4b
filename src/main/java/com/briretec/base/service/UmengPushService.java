package com.briretec.base.service;

import com.briretec.base.pojo.entity.UmengPush;
import com.briretec.base.result.ApiResult;

/**
 * Only the broadcast and unicast methods take a UmengPush and return a boolean. The other cast
 * methods take no arguments and return an ApiResult. Every method declares a checked Exception.
 */
public interface UmengPushService {
    /**
     * 发送 Android 广播消息。
     */
    boolean sendAndroidBroadcast(UmengPush umengPush) throws Exception;

    /**
     * 发送 Android 单播消息。
     */
    boolean sendAndroidUnicast(UmengPush umengPush) throws Exception;

    /**
     * 发送组播消息。
     */
    ApiResult sendAndroidGroupcast() throws Exception;

    /**
     * 发送 Android 自定义消息。
     */
    ApiResult sendAndroidCustomizedcast() throws Exception;

    /**
     * 发送 Android 文件消息
     */
    ApiResult sendAndroidCustomizedcastFile() throws Exception;

    /**
     * 发送 Android 播文件消息。
     */
    ApiResult sendAndroidFilecast() throws Exception;

    /**
     * 发送 IOS 广播消息。
     */
    boolean sendIOSBroadcast(UmengPush umengPush) throws Exception;

    /**
     * 发送 IOS 单播消息。
     */
    boolean sendIOSUnicast(UmengPush umengPush) throws Exception;

    /**
     * 发送组播消息。
     */
    ApiResult sendIOSGroupcast() throws Exception;

    /**
     * 发送 IOS 自定义消息。
     */
    ApiResult sendIOSCustomizedcast() throws Exception;

    /**
     * 发送 IOS 文件消息。
     */
    ApiResult sendIOSFilecast() throws Exception;
}
