/*
 * Lists the three review states, each carrying an English code identical to its constant name and
 * a Chinese label for display.
 */
package com.briretec.base.constant;

public enum CheckStateEnum {
    //审核状态
    CHECK_WAIT("CHECK_WAIT", "待审核"),
    CHECK_PASS("CHECK_PASS", "审核通过"),
    CHECK_NO_PASS("CHECK_NO_PASS", "审核不通过");

    public String CheckStateEn;
    public String CheckStateCn;

    CheckStateEnum(String CheckStateEn, String CheckStateCn) {
        this.CheckStateEn = CheckStateEn;
        this.CheckStateCn = CheckStateCn;
    }
}
