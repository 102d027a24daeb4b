/*
 * Payment result states with English codes and Chinese labels; parse recovers a constant from its
 * code.
 */
package com.briretec.base.constant;

public enum PayStateEnum {

    PAY_SUCCESS("PAY_SUCCESS","支付成功"),
    PAY_FAIL("PAY_FAIL","支付失败"),WAIT_PAY("WAIT_PAY","待支付");

    public String PayStateEn;
    public String PayStateCn;

    PayStateEnum(String payStateEn, String payStateCn) {
        PayStateEn = payStateEn;
        PayStateCn = payStateCn;
    }

    /**
     * Case-insensitive lookup: "pay_fail" gives PAY_FAIL; unmatched or null input returns null.
     */
    public static PayStateEnum parse(String PayStateEn) {
        for (PayStateEnum payState : PayStateEnum.values()) {
            if (payState.PayStateEn.equalsIgnoreCase(PayStateEn))
                return payState;
        }
        return null;
    }

}
