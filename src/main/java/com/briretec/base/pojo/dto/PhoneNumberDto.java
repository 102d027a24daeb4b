/*
 * Request body holding one mobile number, which Bean Validation checks when a controller receives
 * it with @Valid.
 */
package com.briretec.base.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.validation.annotation.Validated;

/**
 * @Description 手机号
 */
@Data
@Accessors(chain = true)
@Validated
public class PhoneNumberDto implements Serializable {
    /**
     * NotEmpty rejects null and the empty string, and Pattern then requires exactly 11 digits
     * starting with 1: 13800138000 passes, while 2380013800 fails on both its first digit and its
     * length.
     */
    @NotEmpty(message = "手机号不能为空")
    @Pattern(regexp = "1\\d{10}", message = "手机号格式不正确")
    @ApiModelProperty(name = "phoneNumber", value = "手机号", required = true)
    private String phoneNumber;
}
