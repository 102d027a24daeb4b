/*
 * Two sex values, each holding an English code and a Chinese label.
 */
package com.briretec.base.constant;

public enum SexEnum {
    MAN("MAN", "男"), WOMAN("WOMAN", "女");
    public String StateEn;
    public String StateCn;

    SexEnum(String StateEn, String StateCn) {
        this.StateEn = StateEn;
        this.StateCn = StateCn;
    }
}
