/*
 * Wraps one required string parameter for requests that need only a single value.
 */
package com.briretec.base.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.validation.annotation.Validated;

/**
 * @Description 用于接受一个参数，带验证判空的
 */

@Data // 必须加才会产生 setter getter
@Accessors(chain = true)
@Validated
public class StrDto implements Serializable {
    /**
     * Rejects null and "", but a blank string such as " " still passes.
     */
    @NotEmpty(message = "不能为空")
    @ApiModelProperty(name = "str", value = "一个简单的字符串参数而已", required = true)
    private String str;
}
