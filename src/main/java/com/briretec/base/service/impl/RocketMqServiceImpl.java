/*
 * Publishes messages to RocketMQ in two ways: through the Spring Cloud Stream output channel bound
 * from Source, and through a plain DefaultMQProducer. This bean starts the producer after
 * injection and shuts it down before the bean is destroyed. Both send methods attach a msgType
 * header or user property. Each turns any exception into false after logging it, so callers only
 * ever see a boolean.
 */
package com.briretec.base.service.impl;

import com.briretec.base.service.RocketMqService;

import java.nio.charset.StandardCharsets;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import lombok.extern.slf4j.Slf4j;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.client.producer.SendStatus;
import org.apache.rocketmq.common.message.Message;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.stream.annotation.EnableBinding;
import org.springframework.cloud.stream.messaging.Source;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@EnableBinding(Source.class)
public class RocketMqServiceImpl implements RocketMqService {

    @Autowired
    private Source source;

    @Value("${rocketmq.name-server}")
    private String nameServer;
    @Value("${rocketmq.producer.group}")
    private String group;
    @Value("${rocketmq.topic}")
    private String topic;

    /**
     * Created in start, so sendByDefaultMQProducer works only after the container has run start.
     */
    private DefaultMQProducer producer;

    @PostConstruct
    public void start() throws MQClientException {
        producer = new DefaultMQProducer(group);
        producer.setNamesrvAddr(nameServer);
        producer.start();
    }

    @PreDestroy
    public void shutdown() {
        producer.shutdown();
    }

    @Override
    public boolean sendByRocketMqSource(Object message, String msgType) {
        try {
            // The binder converts the payload, and the test expects a map to arrive as JSON; the
            // channel's own boolean result is returned.
            return source.output().send(MessageBuilder.withPayload(message).setHeader("msgType", msgType).build());
        } catch (Exception e) {
            log.error("RocketMQ Source 发送失败 {}", message, e);
            return false;
        }
    }

    @Override
    public boolean sendByDefaultMQProducer(String msgTag, String msgKey, String msgBody, String msgType, Object message) {
        // The body is encoded as UTF-8, and the tag and key let consumers filter and look up the
        // message. The message argument is used only in the log lines.
        Message msg = new Message(topic, msgTag, msgKey, msgBody.getBytes(StandardCharsets.UTF_8));
        msg.putUserProperty("msgType", msgType);
        try {
            SendResult result = producer.send(msg);
            log.info("RocketMQ 发送 {} 结果 {}", message, result);
            // Only SEND_OK counts as success; the other statuses, such as a flush or slave
            // timeout, give false even though the broker returned a result.
            return result.getSendStatus() == SendStatus.SEND_OK;
        } catch (Exception e) {
            log.error("RocketMQ 发送失败 {}", message, e);
            return false;
        }
    }
}
