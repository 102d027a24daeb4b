/*
 * Test-only Spring Boot application that scans every com.briretec package, so the library's beans
 * and handlers are loaded. It exposes two endpoints: /login returns a validated SMS login body
 * unchanged, and /echo returns a validated string. /echo instead throws a business, token or
 * unexpected exception when the string names one of those cases, so tests can see how each kind of
 * exception is answered.
 */
package com.briretec.example;

import com.briretec.base.exception.BusinessException;
import com.briretec.base.exception.TokenException;
import com.briretec.base.pojo.dto.SmsLoginDto;
import com.briretec.base.pojo.dto.StrDto;

import javax.validation.Valid;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@SpringBootApplication(scanBasePackages = "com.briretec")
@RestController
public class ExampleApplication {

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    @PostMapping("/login")
    public SmsLoginDto login(@Valid @RequestBody SmsLoginDto dto) {
        return dto;
    }

    @PostMapping("/echo")
    public StrDto echo(@Valid @RequestBody StrDto dto) {
        // Only the exact values business, token and other throw; any other value is returned
        // unchanged.
        switch (dto.getStr()) {
            case "business":
                throw new BusinessException("余额不足");
            case "token":
                throw new TokenException("token 过期");
            case "other":
                throw new IllegalStateException("意外错误");
            default:
                return dto;
        }
    }
}
