/*
 * Login request that adds a six-digit SMS code to the fields it inherits from PhoneNumberDto.
 */
package com.briretec.base.pojo.dto;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Pattern;

import lombok.Data;
import lombok.experimental.Accessors;
import org.springframework.validation.annotation.Validated;

/**
 * @Description 短信登录
 * 双重校验，验证码和手机号都要
 */
@Data // 必须加才会产生 setter getter
@Accessors(chain = true)
@Validated
public class SmsLoginDto extends PhoneNumberDto {
    @NotEmpty(message ="验证码不能为空" )
    @Pattern(regexp = "\\d{6}",message ="短信验证码不正确" )
    @ApiModelProperty(name = "smsCode", value = "收到的短信验证码", required = true)
    String smsCode;
}
