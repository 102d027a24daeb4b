/*
 * Integration tests that run the full example application against services reached at their
 * configured addresses. MockMvc drives the two endpoints, MyBatis-Plus writes a small Note table,
 * and the OSS, SMS and RocketMQ services send real requests. Each test checks an observable
 * effect: JSON fields in a response, stored rows, files the Aliyun server wrote, or messages
 * pulled back from the topic.
 */
package com.briretec.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.briretec.base.constant.GoodsStatus;
import com.briretec.base.constant.OrderStateEnum;
import com.briretec.base.constant.PayStateEnum;
import com.briretec.base.constant.PayWayEnum;
import com.briretec.base.service.AliOssService;
import com.briretec.base.service.AliSmsService;
import com.briretec.base.service.RocketMqService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.Data;
import lombok.experimental.Accessors;
import org.apache.ibatis.annotations.Mapper;
import org.apache.rocketmq.client.consumer.DefaultMQPullConsumer;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.common.message.MessageQueue;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

// Needs what stubs/run starts; the Aliyun stand-in keeps its data in target/aliyun.
@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    /**
     * Table entity whose two TableField fills ask MyBatis-Plus to set createTime on insert and
     * updateTime on both insert and update, through a fill handler that the insert test depends
     * on.
     */
    @Data
    @Accessors(chain = true)
    public static class Note {
        private Long id;
        @TableField(fill = FieldFill.INSERT)
        private Timestamp createTime;
        @TableField(fill = FieldFill.INSERT_UPDATE)
        private Timestamp updateTime;
    }

    /**
     * BaseMapper supplies insert, selectById and updateById, so the interface declares no methods.
     */
    @Mapper
    public interface NoteMapper extends BaseMapper<Note> {
    }

    @Autowired
    MockMvc mvc;
    @Autowired
    NoteMapper noteMapper;
    @Autowired
    AliOssService ossService;
    @Autowired
    AliSmsService smsService;
    @Autowired
    RocketMqService rocketMqService;

    /**
     * The path is resolved against the working directory, so it matches the folder the Aliyun
     * server writes to only when both start from the same base.
     */
    final Path aliyun = Path.of("target/aliyun");

    /**
     * Posts a JSON body to the path; callers chain their expectations on the returned actions.
     */
    ResultActions post(String path, String json) throws Exception {
        return mvc.perform(MockMvcRequestBuilders.post(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }

    @Test
    void parseFindsCodesIgnoringCaseAndGivesNullOtherwise() {
        // GoodsStatus parses by number, while the other three enums parse by name regardless of
        // case; an unknown or null input gives null instead of throwing.
        assertEquals(GoodsStatus.STOCKOUT, GoodsStatus.parse(4));
        assertNull(GoodsStatus.parse(9));
        assertEquals(OrderStateEnum.WAIT_PAY, OrderStateEnum.parse("wait_pay"));
        assertNull(OrderStateEnum.parse(null));
        assertEquals(PayStateEnum.PAY_FAIL, PayStateEnum.parse("Pay_Fail"));
        assertNull(PayStateEnum.parse("NO_SUCH"));
        assertEquals(PayWayEnum.WX_PAY, PayWayEnum.parse("WX_PAY"));
        assertNull(PayWayEnum.parse("CASH"));
    }

    @Test
    void validatesRequests() throws Exception {
        post("/login", "{\"phoneNumber\":\"13800138000\",\"smsCode\":\"123456\"}")
                .andExpect(jsonPath("$.phoneNumber").value("13800138000"));
        // Both fields are invalid here, so the error array holds two messages, compared in any
        // order.
        post("/login", "{\"phoneNumber\":\"2380013800\",\"smsCode\":\"12345\"}")
                .andExpect(jsonPath("$[*].defaultMessage", Matchers.containsInAnyOrder("手机号格式不正确", "短信验证码不正确")));
        post("/echo", "{\"str\":\"\"}").andExpect(jsonPath("$[0].defaultMessage").value("不能为空"));
    }

    @Test
    void handlerAnswersEachException() throws Exception {
        post("/echo", "{\"str\":\"business\"}").andExpect(jsonPath("$.state").value(1)).andExpect(jsonPath("$.msg").value("余额不足"));
        // A token error is answered with state 0 and a fixed message that differs from the
        // exception's own text; an unexpected error gets state -1 and a generic message.
        post("/echo", "{\"str\":\"token\"}").andExpect(jsonPath("$.state").value(0))
                .andExpect(jsonPath("$.msg").value("缺少token, token 过期 ,token不合法"));
        post("/echo", "{\"str\":\"other\"}").andExpect(jsonPath("$.state").value(-1)).andExpect(jsonPath("$.msg").value("服务器走神了......"));
    }

    @Test
    void insertFillsBothTimesAndUpdateMovesOnlyUpdateTime() throws Exception {
        Note note = new Note();
        // insert writes the generated id back into note, which the select calls then use.
        noteMapper.insert(note);
        Note saved = noteMapper.selectById(note.getId());
        assertNotNull(saved.getCreateTime());

        // A short pause so the update timestamp can come out later than the insert timestamp.
        Thread.sleep(5);
        // Only id is set, so updateById skips the null createTime while the update fill sets a new
        // updateTime.
        noteMapper.updateById(new Note().setId(note.getId()));
        Note updated = noteMapper.selectById(note.getId());
        assertEquals(saved.getCreateTime(), updated.getCreateTime());
        assertTrue(updated.getUpdateTime().after(saved.getUpdateTime()));
    }

    @Test
    void ossUploadStoresBytesAndTokenHoldsIssuedCredentials() throws Exception {
        byte[] content = "头像 avatar".getBytes(UTF_8);
        // The object name contains a space, which must survive encoding; the server stores each
        // object under its decoded path, here the bucket example followed by the key.
        assertTrue(ossService.upload("user/1 avatar.txt", content));
        assertArrayEquals(content, Files.readAllBytes(aliyun.resolve("example/user/1 avatar.txt")));

        Map token = ossService.getOssTstToken();
        // The returned key id must be one the server logged, which shows that the map carries the
        // STS reply and not the configured key.
        assertTrue(Files.readAllLines(aliyun.resolve("sts.log")).contains(token.get("accessKeyId")));
        assertEquals("example", token.get("bucket"));
    }

    @Test
    void smsDeliversTheCodeToEachNumberAndRefusesAnIllegalOne() throws Exception {
        // A random six-character code stops lines left from earlier runs from passing the check,
        // because sms.log is only ever appended to.
        String code = UUID.randomUUID().toString().substring(0, 6);
        assertTrue(smsService.sendMessage("13800138000", code));
        assertTrue(smsService.batchSendCheckCode(List.of("13900139000", "13700137000"), code));
        List<String> delivered = Files.readAllLines(aliyun.resolve("sms.log"));
        for (String number : List.of("13800138000", "13900139000", "13700137000")) {
            // Each line holds the number, sign name, template code and template parameter,
            // separated by tabs.
            assertTrue(delivered.contains(number + "\texample\tSMS_1\t{\"code\":\"" + code + "\"}"));
        }
        // The number does not match 1 followed by ten digits, so the reply is not OK and send
        // returns false.
        assertFalse(smsService.sendMessage("2380013800", code));
    }

    @Test
    void messagesSentBothWaysReachTheTopic() throws Exception {
        String id = UUID.randomUUID().toString();
        // The same random id marks both messages, so messages left from earlier runs cannot match.
        assertTrue(rocketMqService.sendByRocketMqSource(Map.of("orderId", id), "ORDER_PAID"));
        assertTrue(rocketMqService.sendByDefaultMQProducer("PAY", id, "paid " + id, "PAY_SUCCESS", id));

        // Pulls up to 32 messages from offset 0 of each queue of example-topic; a queue with
        // nothing found gives a null list, which is replaced by an empty one.
        DefaultMQPullConsumer consumer = new DefaultMQPullConsumer("example-reader");
        consumer.setNamesrvAddr("127.0.0.1:9876");
        consumer.start();
        List<MessageExt> messages = new ArrayList<>();
        for (MessageQueue queue : consumer.fetchSubscribeMessageQueues("example-topic")) {
            List<MessageExt> found = consumer.pull(queue, "*", 0, 32).getMsgFoundList();
            messages.addAll(found == null ? List.of() : found);
        }
        consumer.shutdown();
        // The Source path must arrive as the map serialized to JSON; the producer path must keep
        // its raw body, the tag PAY and the id as its key.
        assertTrue(messages.stream().anyMatch(m -> new String(m.getBody(), UTF_8).equals("{\"orderId\":\"" + id + "\"}")
                && "ORDER_PAID".equals(m.getUserProperty("msgType"))));
        assertTrue(messages.stream().anyMatch(m -> new String(m.getBody(), UTF_8).equals("paid " + id)
                && "PAY_SUCCESS".equals(m.getUserProperty("msgType")) && "PAY".equals(m.getTags()) && id.equals(m.getKeys())));
    }
}
