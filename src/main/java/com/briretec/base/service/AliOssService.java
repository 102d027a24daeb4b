package com.briretec.base.service;

import java.util.Map;

/**
 * @description 阿里OSS服务类
 */
public interface AliOssService {

    /**
     * 上传文件到阿里OSS
     * @param ossFileName 指定放到Oss中的文件名
     * @param content 文件内容
     */
    boolean upload(String ossFileName, byte[] content);

    /**
     * 获取OSS token
     */
    Map getOssTstToken();

}
