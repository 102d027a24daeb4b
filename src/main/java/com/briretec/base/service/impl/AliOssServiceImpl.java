/*
 * Uploads byte arrays to one configured Aliyun OSS bucket and obtains temporary STS credentials
 * that a client can use to reach that bucket itself. Both methods sign with the same configured
 * access key. upload opens and closes a fresh OSS client on each call. getOssTstToken sends an
 * AssumeRole request through the generic Aliyun core client and reshapes the JSON reply into a
 * flat map.
 */
package com.briretec.base.service.impl;

import com.aliyun.oss.ClientException;
import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.OSSException;
import com.aliyuncs.CommonRequest;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.http.ProtocolType;
import com.aliyuncs.profile.DefaultProfile;
import com.briretec.base.service.AliOssService;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.util.Map;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class AliOssServiceImpl implements AliOssService {

    @Value("${aliyun.access-key-id}")
    private String accessKeyId;
    @Value("${aliyun.access-key-secret}")
    private String accessKeySecret;
    @Value("${aliyun.protocol}")
    private String protocol;
    @Value("${aliyun.oss.endpoint}")
    private String endpoint;
    @Value("${aliyun.oss.bucket}")
    private String bucket;
    @Value("${aliyun.sts.endpoint}")
    private String stsEndpoint;
    @Value("${aliyun.sts.role-arn}")
    private String roleArn;

    @Override
    public boolean upload(String ossFileName, byte[] content) {
        // A new client per call means nothing is shared between calls; the finally block shuts it
        // down on success and on failure alike.
        OSS oss = new OSSClientBuilder().build(endpoint, accessKeyId, accessKeySecret);
        try {
            oss.putObject(bucket, ossFileName, new ByteArrayInputStream(content));
            return true;
        } catch (OSSException | ClientException e) {
            log.error("上传OSS失败 {}", ossFileName, e);
            return false;
        } finally {
            oss.shutdown();
        }
    }

    @Override
    @SneakyThrows
    public Map getOssTstToken() {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        // protocol must be the exact name of a ProtocolType constant, such as HTTP or HTTPS, or
        // valueOf throws.
        request.setSysProtocol(ProtocolType.valueOf(protocol));
        request.setSysDomain(stsEndpoint);
        // Fixed STS API version and action; the request names the role to assume, a session named
        // oss and a lifetime of 3600 seconds, which is one hour.
        request.setSysVersion("2015-04-01");
        request.setSysAction("AssumeRole");
        request.putQueryParameter("RoleArn", roleArn);
        request.putQueryParameter("RoleSessionName", "oss");
        request.putQueryParameter("DurationSeconds", "3600");
        String data = new DefaultAcsClient(DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessKeySecret))
                .getCommonResponse(request).getData();
        JsonNode credentials = new ObjectMapper().readTree(data).get("Credentials");
        // Map.of builds an immutable six-entry map and throws if any value is null. bucket and
        // endpoint come from configuration, so the caller knows where to use the credentials.
        return Map.of("accessKeyId", credentials.get("AccessKeyId").asText(),
                "accessKeySecret", credentials.get("AccessKeySecret").asText(),
                "securityToken", credentials.get("SecurityToken").asText(),
                "expiration", credentials.get("Expiration").asText(),
                "bucket", bucket, "endpoint", endpoint);
    }
}
