/*
 * Holds the parameters of one conversation screen and converts them to and from JSON with
 * GsonHelper.
 */
package com.taltevo.android.message.conversation;

import com.taltevo.android.sdk.message.core.client.MessageSession;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

/**
 * 参数相关
 */
public class ConversationConfig {
    public MessageSession messageSession;
    public Boolean back2main;
    /**
     * 指定conversation的id
     */
    public String conversationId;
    public String title;
    /**
     * 真实姓名信息
     */
    public String realName;
    /**
     * 只读对话
     */
    public Boolean readOnly;
    /**
     * 是否显示扩展信息
     */
    public Boolean showExtraInfo = true;
    /**
     * ! 获取数据源SQL查询
     */
    public String selection;
    /**
     * Passed as the sort order of Conversation's list queries.
     */
    public String sortOrder;

    /**
     * Returns null, after printing the stack trace, when parsing throws.
     */
    public static ConversationConfig fromJson(String json) {
        try {
            return GsonHelper.fromJson(json, ConversationConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String toJson(ConversationConfig object) {
        return GsonHelper.toJson(object);
    }

    /**
     * Valid only with a session that has at least one participant and a non-null selection.
     * Conversation appends " AND ..." conditions to selection, so it must be a complete SQL
     * condition.
     */
    public static boolean isValid(ConversationConfig config) {
        boolean isValid = false;
        MessageSession messageSession = null;

        if (config == null) {
            return isValid;
        }

        messageSession = config.messageSession;
        if (messageSession != null
                && messageSession.getParticipants() != null
                && messageSession.getParticipants().size() != 0
                && config.selection != null) {
            isValid = true;
        }

        return isValid;
    }
}
