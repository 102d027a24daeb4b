/*
 * Declares sending an SMS code to one mobile number or to a list of numbers, each reporting its
 * result as a boolean.
 */
package com.briretec.base.service;

import java.util.List;

public interface AliSmsService {
    /**
     * 给手机发送短信
     */
    boolean sendMessage(String mobile, String code);

    /**
     * 批量验证码短信
     */
    boolean batchSendCheckCode(List<String> mobiles, String code);


}
