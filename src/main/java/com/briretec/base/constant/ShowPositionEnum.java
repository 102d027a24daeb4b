/*
 * Lists the places content can be shown; the app home page is the only one.
 */
package com.briretec.base.constant;

public enum ShowPositionEnum {
    APP_HOME("APP_HOME","APP首页");

    /**
     * Equals the constant's name.
     */
    public String ShowPositionEn;
    public String ShowPositionCn;

    ShowPositionEnum(String showPositionEn, String showPositionCn) {
        ShowPositionEn = showPositionEn;
        ShowPositionCn = showPositionCn;
    }
}
