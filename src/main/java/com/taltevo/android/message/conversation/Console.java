/*
 * Sets up one open conversation from its config. Conversation loads and stores messages,
 * MessagePackageProvider turns them into list rows, and ConversationAccessControl decides input
 * and the detail menu. The screen creates a Console, reaches the provider and menu through it, and
 * must call destroy when it closes so the provider stops watching the message tables.
 */
package com.taltevo.android.message.conversation;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.taltevo.android.message.group.fragment.GroupMembersFragment;
import com.taltevo.android.user.profile.UserInfoActivity;

/**
 * Runs one open conversation: its messages (Conversation), its list rows (MessagePackageProvider)
 * and what the user may do in it (ConversationAccessControl).
 */
public class Console {

    /**
     * Item id of the single detail menu item; onMenuSelected ignores every other id.
     */
    private static final int MENU_ID_DETAIL = 1;

    private final Activity activity;
    private final ConversationConfig config;
    private final Conversation conversation;
    private final MessagePackageProvider messagePackageProvider;
    private final ConversationAccessControl accessControl;

    public Console(Activity activity, ConversationConfig config) {
        this.activity = activity;
        this.config = config;
        this.conversation = new Conversation(activity, config);
        this.messagePackageProvider = new MessagePackageProvider(conversation);
        // Access is only checked against a session. Without one the conversation is marked
        // UNSUPPORT, and inputSupport and createMenu then follow what that kind allows.
        if (config.messageSession != null) {
            this.accessControl = ConversationAccessControl.check(activity, config);
        } else {
            this.accessControl = new ConversationAccessControl();
            this.accessControl.access = ConversationAccessControl.Access.UNSUPPORT;
        }
    }

    public Conversation getConversation() {
        return conversation;
    }

    public ConversationConfig getConfig() {
        return config;
    }

    public MessagePackageProvider getMessagePackageProvider() {
        return messagePackageProvider;
    }

    /** Whether the user may write in this conversation. */
    public boolean inputSupport() {
        // A null readOnly counts as writable; writing also needs an access kind that allows input.
        return !Boolean.TRUE.equals(config.readOnly) && accessControl.access.isInputAccess();
    }

    public void createMenu(MenuInflater inflater, Menu menu) {
        // The item is added only when access allows details and names a non-zero icon resource, so
        // a kind without an icon gets no menu item.
        if (accessControl.access.isDetailAccess() && accessControl.access.getDetailResId() != 0) {
            menu.add(Menu.NONE, MENU_ID_DETAIL, Menu.NONE, "详情")
                    .setIcon(accessControl.access.getDetailResId())
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /** Opens the peer's profile, or the group's members. */
    public void onMenuSelected(MenuItem item) {
        if (item.getItemId() != MENU_ID_DETAIL) {
            return;
        }
        switch (accessControl.access) {
            // The same targetEntityId opens a user profile for a user chat and the member list for
            // a group chat; every other access kind does nothing.
            case U2U_MESSAGE:
                UserInfoActivity.actionActivity(activity, accessControl.targetEntityId);
                break;
            case U2G_MESSAGE:
                GroupMembersFragment.actionActivity(activity, accessControl.targetEntityId, 0L);
                break;
            default:
                break;
        }
    }

    /** @return true when the result was one of the console's own */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false: the console handles no request of its own, so the caller must deal with
        // every result.
        return false;
    }

    public void destroy() {
        // Unregisters the provider's content observers; without this they keep reloading for a
        // closed screen.
        messagePackageProvider.destroy();
    }
}
