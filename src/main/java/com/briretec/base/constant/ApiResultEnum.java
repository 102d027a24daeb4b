/*
 * Pairs each API outcome with a display message and a numeric state: 1 for normal outcomes, -1 for
 * unexpected errors and 0 for token problems.
 */
package com.briretec.base.constant;

public enum ApiResultEnum {

    //操作成功
    DO_SUCCESS("操作成功", 1),
    //操作失败
    DO_FAIL("操作失败", 1),
    //读取成功
    READ_SUCCESS("读取成功", 1),

    //没有数据
    NO_DATA("没有数据", 1),

    //意外错误
    ERROR("系统繁忙", -1),

    //token异常
    TOKEN_EXCEPTION("缺少token, token 过期 ,token不合法", 0);

    public String msg;
    public int state;

    ApiResultEnum(String msg, int state) {
        this.msg = msg;
        this.state = state;
    }

}
