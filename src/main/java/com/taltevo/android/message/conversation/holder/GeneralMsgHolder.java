/*
 * Builds the shared row for chat messages: avatar, optional sender name, sending progress, resend
 * icon and a content area that each subclass fills through renderContent. render inflates a left
 * or right row once for a new view and wires all listeners at that time. On every bind it then
 * stores the current message in the row's ViewHolder, so those listeners act on whichever message
 * the recycled row shows now. Subclasses supply content click, long click and retry handling;
 * showResendOrDeleteDialog and showOperationDialog give them a ready list dialog for resend and
 * delete.
 */
package com.taltevo.android.message.conversation.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.GroupCacheSupport;
import com.taltevo.android.contacts.ContactHelper;
import com.taltevo.android.contacts.fragment.ContactInfoFragment;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.message.conversation.Conversation;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.message.core.client.MessageSessionType;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.group.GroupDTO;
import com.taltevo.rest.group.GroupDiscriminator;
import com.taltevo.rest.messaging.MessageChannel;
import com.taltevo.rest.ui.user.SceneContactV2DTO;

import java.util.ArrayList;
import java.util.List;

public abstract class GeneralMsgHolder extends MessagePackageHolder {
    /**
     * Callback for showOperationDialog, receiving the chosen item.
     */
    public interface OnOperationSelectedListener {
        void OnOperationSelected(OperationItem operationItem);
    }

    /**
     * One entry of an operation dialog; operationId, not list position, identifies the action.
     */
    public class OperationItem {
        public String text;
        public int operationId;

        public OperationItem(String text, int operationId) {
            this.text = text;
            this.operationId = operationId;

        }
        /**
         * ArrayAdapter labels each row with toString, so this decides the text shown in the
         * dialog.
         */
        @Override
        public String toString() {
            return text;
        }
    }

    public class ViewHolder {
        public CircleImageView portrait;
        public TextView userName;
        public ViewGroup contentLayout;
        public ImageView progress;
        public ImageView resend;

        /**
         * Reassigned on every render; the listeners built once in initConvertView read it only
         * when they fire.
         */
        public GeneralMsg generalMsg; // 当前操作的消息
    }

    public MessageSessionType mMessageSessionType;
    /**
     * True only for group sessions; a null session type counts as not a group, and the name view
     * is then hidden with no click handler.
     */
    public boolean displayUserName = true;
    public GeneralMsgHolder(Conversation conversation) {
        super(conversation);

        mMessageSessionType = conversation.getConfig().messageSession.getSessionType();
        this.displayUserName = mMessageSessionType != null && mMessageSessionType == MessageSessionType.GROUP_SESSION;
    }

    @Override
    public boolean isContent() {
        return true;
    }

    @Override
    public View render(Object viewModel, View convertView, ViewGroup parent) {
        // viewModel must be a GeneralMsg; any other type fails this cast.
        GeneralMsg msg = (GeneralMsg)viewModel;

        if (convertView == null) {
            convertView = initConvertView(msg, parent);
        }

        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Rebinding here keeps the click handlers, built once per row, pointing at the message
        // currently shown.
        holder.generalMsg = msg;

        // Stops any animation left from the message this recycled row showed before; it restarts
        // below only for a sending message.
        if (holder.progress.getDrawable() != null) {
            ((AnimationDrawable)holder.progress.getDrawable()).stop();
        }
        if (msg.isRemote) {
            // remote msg
            setVisibility(holder.progress, false);
            setVisibility(holder.resend, false);
        } else {
            // local msg: 1 sending, 2 failed, 3 sent
            switch (msg.state) {
                case 1:
                    setVisibility(holder.progress, true);
                    setVisibility(holder.resend, false);
                    if (holder.progress.getDrawable() != null) {
                        ((AnimationDrawable)holder.progress.getDrawable()).start();
                    }
                    break;
                case 2:
                    setVisibility(holder.progress, false);
                    setVisibility(holder.resend, true);
                    break;
                case 3:
                    setVisibility(holder.progress, false);
                    setVisibility(holder.resend, false);
                    break;
                // Unknown states hide both icons, the same as a sent message.
                default:
                    setVisibility(holder.progress, false);
                    setVisibility(holder.resend, false);
                    break;

            }
        }


        Long uid = msg.messageDTO.getSenderUid();
        // A null uid skips the avatar lookup and passes a null URL to applyPortrait; the name
        // below is then empty.
        String portraitUrl = uid == null ? null : conversation.getUserAvatar(uid);
        // uid 2 with no avatar URL falls back to the app icon. A null sender uid uses the regular
        // portrait path.
        if (uid != null && 2 == uid && Utils.isNullString(portraitUrl)) {
            holder.portrait.setImageResource(R.mipmap.ic_launcher);
        } else {
            RequestManager.applyPortrait(holder.portrait, R.color.bg_transparent, R.drawable.user_avatar_icon, portraitUrl);
        }

        if (displayUserName) {
            holder.userName.setText(uid == null ? "" : conversation.getUserName(uid.longValue()));
        } else {
            holder.userName.setText("");
        }
        // The subclass fills the content area after the common parts are set.
        renderContent(msg, holder.contentLayout);

        return convertView;
    }

    /**
     * 初始化convertView
     * @param parent
     * @return
     */
    private View initConvertView(GeneralMsg msg, ViewGroup parent) {
        // The row's side, right for own messages and left for others, is chosen here once, from
        // the message bound when the row is created.
        final ViewHolder holder = new ViewHolder();

        View childView;
        if (msg.myself) {
            childView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_right, parent, false);
        } else {
            childView = LayoutInflater.from(getContext()).inflate(R.layout.conversation_msg_holder_left, parent, false);
        }
        childView.setTag(holder);

        View container = childView.findViewById(R.id.layout_container);
        // When set, marginTop replaces only the container's top padding; otherwise 8 dp converted
        // by DensityUtils is used.
        if (null != marginTop) {
            container.setPadding(container.getPaddingLeft(), marginTop, container.getPaddingRight(), container.getPaddingBottom());
        } else {
            container.setPadding(container.getPaddingLeft(), DensityUtils.dp2px(getContext(), 8), container.getPaddingRight(), container.getPaddingBottom());
        }

        holder.contentLayout = (ViewGroup) childView.findViewById(R.id.message_item_content_parent);

        holder.portrait = (CircleImageView) childView.findViewById(R.id.message_item_in_portrait);

        holder.progress = (ImageView) childView.findViewById(R.id.message_item_content_progress);

        holder.resend = (ImageView) childView.findViewById(R.id.message_item_user_sendstatus);
        // A layout may lack the resend icon; no listener is set then.
        if (holder.resend != null) {
            holder.resend.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {

                    // 处理重发事件
                    onRetryClicked(holder.generalMsg);
                }
            });
        }

        // holder.generalMsg is read at click time, not captured when the listener is created.
        holder.contentLayout.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                onContentClick(holder.generalMsg, holder.contentLayout);
            }
        });

        // Returning the subclass result lets it consume the long press, which stops a plain click
        // from following it.
        holder.contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return onContentLongClick(holder.generalMsg, holder.contentLayout);
            }
        });

        holder.portrait.setConfig(new NetworkImageView.Config(1));
        holder.portrait.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                Long uid = holder.generalMsg.messageDTO.getSenderUid();
                if(uid != null) {
                    // Tapping one's own avatar opens the profile editor instead of the user info
                    // page.
                    if (uid.longValue() == LocalPreferences.getUid(getContext())) {
                        MyProfileEditorActivity.actionActivity(getContext());
                    } else {
                        if (null != mMessageSessionType && mMessageSessionType == MessageSessionType.GROUP_SESSION) {
                            // In a group session the first participant's channel token is taken as
                            // the group id; Long.valueOf throws NumberFormatException if it is not
                            // numeric.
                            long groupId = Long.valueOf(conversation.getConfig().messageSession.getParticipants().get(0).getChannelToken());
                            GroupDTO groupDTO = GroupCacheSupport.getByGroupId(getContext(), groupId);
                            GroupDiscriminator discriminator = null == groupDTO ? null : GroupDiscriminator.fromCode(groupDTO.getDiscriminator());
                            // A non-null discriminator implies groupDTO was found in the cache, so
                            // getOrgId below is reached only with a cached group.
                            if (null != discriminator && discriminator == GroupDiscriminator.ENTERPRISE) {
                                long ownerUid = LocalPreferences.getUid(ModuleApplication.getContext());
                                // The lookup key uses the local user's uid, not the tapped
                                // sender's; the JSON stored under it yields the watermark text,
                                // which stays empty when nothing is stored.
                                String filter = "group/organization/userinfo/" + ownerUid;
                                String json = TaltevoApp.getUserMessageApp().getAssistInfoProvider().getInfoValue(conversation.getConfig().messageSession.getSessionIdentifier(), filter);
                                SceneContactV2DTO sceneContactV2DTO = null;
                                String watermark = "";
                                if (!Utils.isNullString(json)) {
                                    sceneContactV2DTO = GsonHelper.fromJson(json, SceneContactV2DTO.class);
                                    watermark = ContactHelper.parseWaterMarkText(sceneContactV2DTO);
                                }
                                ContactInfoFragment.newInstanceByOrganizationUser(getContext(), uid, groupDTO.getOrgId(), watermark);
                            } else {
                                // Non-enterprise groups, or groups missing from the cache, open
                                // the plain user info page.
                                UserInfoActivity.actionActivity(getContext(), uid);
                            }
                        } else {
                            UserInfoActivity.actionActivity(getContext(), uid);
                        }
                    }
                }
            }
        });
        holder.userName = (TextView) childView.findViewById(R.id.message_item_user_name);
        // Visibility is set once here at inflation, from displayUserName.
        holder.userName.setVisibility(displayUserName ? View.VISIBLE : View.GONE);
        if (displayUserName) {
            holder.userName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    Long uid = holder.generalMsg.messageDTO.getSenderUid();
                    // Name taps go to the conversation's operation listener, if one is set, with
                    // the sender uid and name.
                    if (null != conversation.getOnOperationListener()) {
                        conversation.getOnOperationListener().onApplyUser(uid, conversation.getUserName(uid));
                    }
                }
            });
        }

        return childView;
    }

    /**
     * Ignores a null view, so layouts without a given status icon still render.
     */
    private void setVisibility(View view, boolean visible) {
        if(view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showOperationDialog(final List<OperationItem> operationList, final OnOperationSelectedListener listener) {
        // Items are added in list order, so the dialog's which index maps straight back into
        // operationList.
        ArrayAdapter<OperationItem> adapter = new ArrayAdapter<OperationItem>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1);
        adapter.addAll(operationList);

        new AlertDialog.Builder(getContext())
                .setTitle(conversation.getTitle())
                .setAdapter(adapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.OnOperationSelected(operationList.get(which));
                    }
                }).create().show();
    }


    /**
     * The long-press dialog of a sent message: resend (only after a failed send) and delete.
     */
    public boolean showResendOrDeleteDialog(final GeneralMsg generalMsg) {

        // Delete (id 2) is always offered and resend (id 0) only after a failed send; a failed
        // message shows two entries, resend then delete, while a sent one shows only delete.
        List<OperationItem> operationItems = new ArrayList<>();
        // state 2: sending failed
        if (generalMsg.state == 2) {
            operationItems.add(new OperationItem(getString(R.string.context_menu_resend), 0));
        }
        operationItems.add(new OperationItem(getString(R.string.context_menu_delete), 2));

        showOperationDialog(operationItems, new OnOperationSelectedListener() {
            @Override
            public void OnOperationSelected(OperationItem operationItem) {
                switch (operationItem.operationId) {
                    case 0:
                        // Resend still requires state 2 at the moment the choice is made.
                        if (generalMsg.state == 2)
                            getConversation().resendMessage(generalMsg.conversationMessageId);
                        break;
                    case 2:
                        getConversation().deleteMessage(generalMsg.conversationMessageId);
                        break;
                    default:
                        break;
                }
            }
        });
        // Always consumes the long press.
        return true;
    }

    /**
     * 点击事件
     * @param generalMsg
     * @param contentLayout
     */
    public abstract void onContentClick(GeneralMsg generalMsg, ViewGroup contentLayout);


    /**
     * 长点击事件
     * @param generalMsg
     * @param contentLayout
     * @return true表示拦截, false表示不拦截
     */
    public abstract boolean onContentLongClick(GeneralMsg generalMsg, ViewGroup contentLayout);

    /**
     * 重发事件
     */
    public abstract void onRetryClicked(GeneralMsg generalMsg);

    /**
     * 渲染子控件
     * @param msg
     * @param contentLayout
     */
    public abstract void renderContent(GeneralMsg msg, ViewGroup contentLayout);

    /**
     * Resolves a string resource through the holder's context; used for the dialog labels.
     */
    public String getString(int id) {
        return getContext().getResources().getString(id);
    }
}
