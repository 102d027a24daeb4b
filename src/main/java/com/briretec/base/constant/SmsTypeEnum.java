/*
 * Purposes an SMS can serve (registration, login or password change), each with an English code
 * and a Chinese label.
 */
package com.briretec.base.constant;

public enum SmsTypeEnum {
    //短信类型
    REGISTER("REGISTER", "注册"),LOGIN("LOGIN","登录"),
    UPDATE_PASSWORD("UPDATE_PASSWORD","修改密码");

    public String SmsTypeEn;
    public String SmsTypeCn;

    SmsTypeEnum(String SmsTypeEn, String SmsTypeCn) {
        this.SmsTypeEn = SmsTypeEn;
        this.SmsTypeCn = SmsTypeCn;
    }
}
