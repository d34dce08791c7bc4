/*
 * Request body for an administrator sending a message: who receives it, how it is delivered and
 * what it holds. Five fields carry @NotNull, so a validator applied to the command rejects it when
 * any is missing; meta is optional. The integer codes for delivery option and target type are not
 * checked against their enums here.
 */
package com.taltevo.rest.messaging.admin;

import com.taltevo.discover.ItemType;

import java.util.Map;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 * <li>targetType:目标对象类型:参照 {@link com.taltevo.rest.messaging.admin.SendMessageAdminTargetType}</li>
 * <li>targetToken:目标对象id:用户id/家庭id/小区id</li>
 * <li>deliveryOption:发送方式:参照 {@link com.taltevo.rest.messaging.MessageDeliveryOption}</li>
 * <li>bodyType:消息类型:参数 {@link com.taltevo.rest.messaging.MessageBodyType}</li>
 * <li>body:消息内容:为文本时直接填字符串,为其他类型填json</li>
 * <li>meta:消息附加属性</li>
 * </ul>
 */
public class SendMessageAdminCommand {
    @NotNull
    public Integer deliveryOption;
    /**
     * Holds an int code of SendMessageAdminTargetType; for example 2 maps to COMMUNITY through
     * fromCode, while a code with no constant gives null there, which the reader of this field has
     * to handle.
     */
    @NotNull
    public Integer targetType;
    @NotNull
    public Long targetToken;
    @NotNull
    public String bodyType;
    @NotNull
    public String body;
    @ItemType(String.class)
    public Map<String, String> meta;

    public String getBody() {
        return body;
    }

    public String getBodyType() {
        return bodyType;
    }

    public Integer getDeliveryOption() {
        return deliveryOption;
    }

    public Map<String, String> getMeta() {
        return meta;
    }

    public Long getTargetToken() {
        return targetToken;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public void setDeliveryOption(Integer deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public void setMeta(Map<String, String> meta) {
        this.meta = meta;
    }

    public void setTargetToken(Long targetToken) {
        this.targetToken = targetToken;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }


}
