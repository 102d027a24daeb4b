/*
 * Usage states (unused, frozen or in use, and used up), each holding an English code and a Chinese
 * label.
 */
package com.briretec.base.constant;

public enum UsedStateEnum {
    NO_USED("NO_USED", "未使用"),
    IN_USE("IN_USE", "冻结中/使用中"),
    FINISH_USE("FINISH_USE", "使用完"),;
    public String CouponStateEn;
    public String CouponStateCn;

    UsedStateEnum(String CouponStateEn, String CouponStateCn) {
        this.CouponStateEn = CouponStateEn;
        this.CouponStateCn = CouponStateCn;
    }
}
