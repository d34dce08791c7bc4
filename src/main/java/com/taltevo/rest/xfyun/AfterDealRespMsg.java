/*
 * Carries one message as three strings: the content itself, a label for its content type, and a
 * Type that the field comment limits to data or control. The setters store whatever they receive
 * without checking that limit.
 */
package com.taltevo.rest.xfyun;

import com.taltevo.util.StringHelper;

public class AfterDealRespMsg {
    public String Content; // 实际传递的内容

    public String ContentType; // 内容的类型

    public String Type; // 类型: data/control

    public String getContent() {
        return Content;
    }

    public String getContentType() {
        return ContentType;
    }

    public String getType() {
        return Type;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setContentType(String contentType) {
        ContentType = contentType;
    }

    public void setType(String type) {
        Type = type;
    }

    @Override
    public String toString() {
        // Serializes all three capitalised fields as JSON through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
