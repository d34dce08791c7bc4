/*
 * Starts a ConversationActivity subclass for one hotline session id, passing the conversation
 * settings to it as JSON.
 */
package com.taltevo.android.modual.hotlines;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.message.conversation.ConversationConfig;
import com.taltevo.android.message.conversation.ui.ConversationActivity;

/**
 * The conversation of a hotline session (a message session that belongs to a hotline category):
 * the chat with the hotline, shown as any session's conversation; back returns to the session
 * list.
 */
public class HotlinesConversationActivity extends ConversationActivity {

    public static void actionActivity(Activity context, String sessionId) {
        // The session is looked up by id through the user's message app, and the whole config
        // travels as a JSON string under the inherited KEY_CONFIG.
        ConversationConfig config = new ConversationConfig();
        config.messageSession = TaltevoApp.getUserMessageApp().getMessageSession(sessionId);
        config.back2main = false;
        Intent intent = new Intent(context, HotlinesConversationActivity.class);
        intent.putExtra(KEY_CONFIG, ConversationConfig.toJson(config));
        context.startActivity(intent);
    }
}
