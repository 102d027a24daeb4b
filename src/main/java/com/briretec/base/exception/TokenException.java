/*
 * Unchecked token error that the global controller handler answers with ApiResult.token().
 */
package com.briretec.base.exception;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description token 异常
 */
@Data
@NoArgsConstructor
public class TokenException extends RuntimeException{
    public TokenException(String message) {
        super(message);
    }
}
