/*
 * Payment methods (Alipay, WeChat Pay and account balance) with English codes and Chinese labels.
 */
package com.briretec.base.constant;

public enum PayWayEnum {
    ALI_PAY("ALI_PAY","支付宝支付"),WX_PAY("WX_PAY", "微信支付"), TX_PAY("TX_PAY", "余额支付");
    public String PayWayEn;
    public String PayWayCn;

    PayWayEnum(String payWayEn, String payWayCn) {
        PayWayEn = payWayEn;
        PayWayCn = payWayCn;
    }
    /**
     * Case-insensitive code lookup, so "wx_pay" gives WX_PAY; returns null when nothing matches.
     */
    public static PayWayEnum  parse(String PayWayEn) {
        for (PayWayEnum  payWay : PayWayEnum.values()) {
            if (payWay.PayWayEn.equalsIgnoreCase(PayWayEn))
                return payWay;
        }
        return null;
    }
}
