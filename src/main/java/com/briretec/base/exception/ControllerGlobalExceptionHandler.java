/*
 * Turns exceptions thrown from controllers into response bodies: validation failures return the
 * raw list of binding errors, business and token exceptions become ApiResult values, and
 * everything else becomes a generic error. Spring picks the handler whose declared type is closest
 * to the thrown exception, so a TokenException reaches its own handler rather than the Exception
 * one.
 */
package com.briretec.base.exception;

import com.briretec.base.result.ApiResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
@Component
public class ControllerGlobalExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(ControllerGlobalExceptionHandler.class);

    // 处理表单验证错误
    @ExceptionHandler(MethodArgumentNotValidException.class)
    @ResponseBody
    public List<ObjectError> exception(MethodArgumentNotValidException e) {
        // 1.拿到绑定结果
        BindingResult bindingResult = e.getBindingResult();

        // 2.错误摘要
        List<ObjectError> allErrors = bindingResult.getAllErrors();

        // Returned as is, not wrapped in ApiResult, so clients get a bare JSON array of errors.
        return allErrors;
    }


    // 自定义异常
    @ResponseBody
    @ExceptionHandler({BusinessException.class})
    public ApiResult handleException(BusinessException e) {
        log.error("捕获业务异常 Exception:{}", e);
        return ApiResult.errorMsg(e.getMessage());
    }

    // 捕获其他总异常
    @ResponseBody
    @ExceptionHandler({Exception.class})
    public ApiResult handleException(Exception e) {
        log.error("捕获系统其他 Exception:{}", e);
        return ApiResult.error("服务器走神了......");
    }

    // token异常捕获
    @ResponseBody
    @ExceptionHandler({TokenException.class})
    public ApiResult handleException(TokenException e) {
        // Only the message is logged here, not the stack trace.
        log.error("捕获 TokenException:{}", e.getMessage());
        return ApiResult.token();
    }
}
