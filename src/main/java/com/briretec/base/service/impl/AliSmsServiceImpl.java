/*
 * Sends verification codes by SMS through Aliyun's generic request API, either to one number or to
 * a batch, and reports the outcome as a boolean. Both public methods build a parameter map and
 * pass it to send. send adds the shared template code, writes each non-string value as JSON text
 * and counts the call as a success only when the reply's Code is OK.
 */
package com.briretec.base.service.impl;

import com.aliyuncs.CommonRequest;
import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.exceptions.ClientException;
import com.aliyuncs.http.MethodType;
import com.aliyuncs.http.ProtocolType;
import com.aliyuncs.profile.DefaultProfile;
import com.briretec.base.service.AliSmsService;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Slf4j
@Service
public class AliSmsServiceImpl implements AliSmsService {

    /**
     * One shared mapper serializes the parameters and parses the replies.
     */
    private final ObjectMapper mapper = new ObjectMapper();

    @Value("${aliyun.access-key-id}")
    private String accessKeyId;
    @Value("${aliyun.access-key-secret}")
    private String accessKeySecret;
    @Value("${aliyun.protocol}")
    private String protocol;
    @Value("${aliyun.sms.endpoint}")
    private String endpoint;
    @Value("${aliyun.sms.sign-name}")
    private String signName;
    @Value("${aliyun.sms.template-code}")
    private String templateCode;

    @Override
    public boolean sendMessage(String mobile, String code) {
        // TemplateParam is serialized to JSON of the form {"code":"123456"}. Map.of rejects nulls,
        // so a null mobile, code or sign name throws before any request is sent.
        return send("SendSms", Map.of("PhoneNumbers", mobile, "SignName", signName, "TemplateParam", Map.of("code", code)));
    }

    @Override
    public boolean batchSendCheckCode(List<String> mobiles, String code) {
        // The batch action expects parallel JSON arrays, so the sign name and the template
        // parameter are repeated once per number: for two numbers, SignNameJson is the sign name
        // twice and TemplateParamJson is two copies of the code object.
        return send("SendBatchSms", Map.of("PhoneNumberJson", mobiles, "SignNameJson", Collections.nCopies(mobiles.size(), signName),
                "TemplateParamJson", Collections.nCopies(mobiles.size(), Map.of("code", code))));
    }

    private boolean send(String action, Map<String, Object> parameters) {
        CommonRequest request = new CommonRequest();
        request.setSysMethod(MethodType.POST);
        request.setSysProtocol(ProtocolType.valueOf(protocol));
        request.setSysDomain(endpoint);
        request.setSysVersion("2017-05-25");
        request.setSysAction(action);
        // Both actions use the same template code, so it is set once, outside the parameter loop.
        request.putQueryParameter("TemplateCode", templateCode);
        try {
            for (Map.Entry<String, Object> parameter : parameters.entrySet()) {
                Object value = parameter.getValue();
                // Strings are put as they are; lists and maps are written out as JSON text.
                request.putQueryParameter(parameter.getKey(), value instanceof String ? (String) value : mapper.writeValueAsString(value));
            }
            String data = new DefaultAcsClient(DefaultProfile.getProfile("cn-hangzhou", accessKeyId, accessKeySecret))
                    .getCommonResponse(request).getData();
            // path returns a missing node instead of null, so a reply with no Code field simply
            // fails this check and gives false.
            if ("OK".equals(mapper.readTree(data).path("Code").asText())) {
                return true;
            }
            // A reply that parsed but is not OK, such as an illegal-number error, is logged in
            // full before false is returned.
            log.error("短信发送失败 {}", data);
        } catch (ClientException | JsonProcessingException e) {
            // Request failures and JSON failures are logged with the action name and also end in
            // false.
            log.error("短信发送失败 {}", action, e);
        }
        return false;
    }
}
