/*
 * Unchecked exception that carries a business-failure message, so methods can throw it without
 * declaring it.
 */
package com.briretec.base.exception;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 业务异常
 */
@Data
@NoArgsConstructor
public class BusinessException extends RuntimeException {
    public BusinessException(String message) {
        super(message);
    }
}
