/*
 * Uniform response envelope of a state code, a message and optional data; each static factory
 * takes its state code from ApiResultEnum and leaves data null.
 */
package com.briretec.base.result;

import com.briretec.base.constant.ApiResultEnum;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description 接口统一返回结果
 */
@Data
@AllArgsConstructor
public class ApiResult {
    private int state;
    private String msg;
    private Object data;

    /**
     * DO_FAIL and ERROR differ only in the state code taken from ApiResultEnum; the caller
     * supplies the message text.
     */
    public static ApiResult errorMsg(String msg) {
        return new ApiResult(ApiResultEnum.DO_FAIL.state, msg, null);
    }

    public static ApiResult error(String msg) {
        return new ApiResult(ApiResultEnum.ERROR.state, msg, null);
    }

    /**
     * Both the state code and the message come from the TOKEN_EXCEPTION constant, so callers pass
     * nothing.
     */
    public static ApiResult token() {
        return new ApiResult(ApiResultEnum.TOKEN_EXCEPTION.state, ApiResultEnum.TOKEN_EXCEPTION.msg, null);
    }
}
