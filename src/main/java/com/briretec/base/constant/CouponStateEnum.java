/*
 * Lists the three coupon states, each pairing an English code with a Chinese label.
 */
package com.briretec.base.constant;

public enum CouponStateEnum {
    COUPON_NO_USE("COUPON_NO_USE","未使用"),
    COUPON_IN_USE("COUPON_IN_USE","冻结中/使用中"),
    COUPON_FINISH_USE("COUPON_FINISH_USE","使用完");

    /**
     * For every constant, this code equals the constant's own name.
     */
    public String CouponStateEn;
    public String CouponStateCn;

    CouponStateEnum(String couponStateEn, String couponStateCn) {
        CouponStateEn = couponStateEn;
        CouponStateCn = couponStateCn;
    }
}
