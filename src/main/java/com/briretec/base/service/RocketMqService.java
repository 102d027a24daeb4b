/*
 * Declares two ways of publishing a message through RocketMQ, each reporting its result as a
 * boolean.
 */
package com.briretec.base.service;

public interface RocketMqService {
    /**
     * 通过RocketMQ Source发送消息
     */
    boolean sendByRocketMqSource(Object message,String msgType);


    /**
     * Takes the tag, key and body as separate strings along with the message object.
     */
    boolean sendByDefaultMQProducer(String msgTag, String msgKey, String msgBody,String msgType,Object message);
}
