/*
 * Defines the order lifecycle states, from payment through shipping, receipt, review and refund,
 * each with an English code matching its name and a Chinese label.
 */
package com.briretec.base.constant;

public enum  OrderStateEnum {

    ORDER_EXCEPT("ORDER_EXCEPT", "订单过期"),
    WAIT_PAY("WAIT_PAY", "待支付"),
    WAIT_SEND("WAIT_SEND", "待发货"),
    WAIT_ACCEPT("WAIT_ACCEPT", "待收货"),
    ORDER_FINISH("ORDER_FINISH", "确认收货/待评价"),
    ORDER_ASK_BACK("ORDER_ASK_BACK", "申请退款"),
    ORDER_BACK("ORDER_BACK", "待退款"),
    ORDER_IN_BACK("ORDER_IN_BACK", "退款处理中"),
    ORDER_BACK_SUCCESS("ORDER_BACK_SUCCESS", "退款成功"),
    ORDER_BACK_FAILD("ORDER_BACK_FAILD", "退款失败"),
    DELETE("DELETE", "已删除"),

    COMMENT_FINISH("COMMENT_FINISH", "已评价");

    public String StateEn;
    public String StateCn;

    OrderStateEnum(String stateEn, String stateCn) {
        StateEn = stateEn;
        StateCn = stateCn;
    }

    /**
     * Matches ignoring case, so "wait_pay" yields WAIT_PAY; an unknown or null code yields null,
     * since equalsIgnoreCase(null) is false.
     */
    public static OrderStateEnum parse(String stateEn) {
        for (OrderStateEnum orderStatus : OrderStateEnum.values()) {
            if (orderStatus.StateEn.equalsIgnoreCase(stateEn))
                return orderStatus;
        }
        return null;
    }


}
