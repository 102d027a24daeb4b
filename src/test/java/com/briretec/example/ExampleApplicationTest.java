package com.briretec.example;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

@SpringBootTest
class ExampleApplicationTest {

    @Autowired
    WebApplicationContext context;

    ResultActions post(String path, String json) throws Exception {
        MockMvc mvc = MockMvcBuilders.webAppContextSetup(context).build();
        return mvc.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void validatesSmsLogin() throws Exception {
        post("/login", "{\"phoneNumber\":\"13800138000\",\"smsCode\":\"123456\"}")
                .andExpect(jsonPath("$.phoneNumber").value("13800138000"));
        post("/login", "{\"phoneNumber\":\"2380013800\",\"smsCode\":\"12345\"}")
                .andExpect(jsonPath("$[*].defaultMessage", Matchers.containsInAnyOrder("手机号格式不正确", "短信验证码不正确")));
        post("/echo", "{\"str\":\"\"}").andExpect(jsonPath("$[0].defaultMessage").value("不能为空"));
    }

    @Test
    void handlerAnswersEachException() throws Exception {
        post("/echo", "{\"str\":\"business\"}").andExpect(jsonPath("$.state").value(1)).andExpect(jsonPath("$.msg").value("余额不足"));
        post("/echo", "{\"str\":\"token\"}").andExpect(jsonPath("$.state").value(0))
                .andExpect(jsonPath("$.msg").value("缺少token, token 过期 ,token不合法"));
        post("/echo", "{\"str\":\"other\"}").andExpect(jsonPath("$.state").value(-1)).andExpect(jsonPath("$.msg").value("服务器走神了......"));
    }
}
