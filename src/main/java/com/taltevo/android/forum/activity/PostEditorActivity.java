/*
 * Editor screen for a new forum post, configured entirely from intent extras. onCreate resolves
 * the PostCategory and builds a PostHandler. It then picks the bulletin or the default PostEditor
 * and adds its inputs (subject, multi-line content, images, visible scope, all-scope checkbox)
 * before inflating them. The send menu item checks every input, builds a NewTopicCommand from the
 * editor and the extras, and runs a NewTopicRequest with this activity as its callback. On success
 * it posts a NewPostEvent on the EventBus, returns RESULT_OK and finishes. Two listener fields
 * route results from screens started by onRequest or by the handler back to whoever asked.
 */
package com.taltevo.android.forum.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.OnRequest;
import com.taltevo.android.editor.EditCheckBox;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.editor.EditSubMenu;
import com.taltevo.android.editor.EditTextInput;
import com.taltevo.android.editor.EditTextMultiLineInput;
import com.taltevo.android.editor.EditView;
import com.taltevo.android.editor.post.PostEditor;
import com.taltevo.android.editor.post.PostEditorBulletin;
import com.taltevo.android.editor.post.PostEditorOfDefault;
import com.taltevo.android.events.forum.NewPostEvent;
import com.taltevo.android.forum.ForumHelper;
import com.taltevo.android.forum.PostCategory;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.rest.forum.NewTopicRequest;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.forum.AttachmentDTO;
import com.taltevo.rest.forum.AttachmentDescriptor;
import com.taltevo.rest.forum.NewTopicCommand;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 发帖：the editor of a new post of one PostCategory (subject, text, pictures and, where the forum
 * has several, the scope it is sent to). Send posts it to the forum and tells the lists.
 */
public class PostEditorActivity extends BaseFragmentActivity implements OnRequest, RestCallback {

    /**
     * Extras other than the category are optional; the ids, module type, region type, action
     * category and embed app id are all read with 0 as the default.
     */
    public static final String KEY_FORUM_ID = "forumId";
    public static final String KEY_FORUM_ENTRY_ID = "forumEntryId";
    public static final String KEY_MODULE_TYPE = "moduleType";
    public static final String KEY_POST_CATEGORY = "postCategory";
    public static final String KEY_CONTENT_CATEGORY = "contentCategory";
    public static final String KEY_ACTION_CATEGORY = "actionCategory";
    public static final String KEY_VISIBLE_REGION_ID = "visibleRegionId";
    public static final String KEY_VISIBLE_REGION_TYPE = "visibleRegionType";
    public static final String KEY_EMBED_APP_ID = "embedAppId";

    public static final String TAG_SUBJECT = "subject";
    public static final String TAG_CONTENT = "content";

    /**
     * Never null after onCreate, because an unknown category falls back to TOPIC.
     */
    public PostCategory postCategory;
    public PostEditor editor;
    public EditTextInput subjectInput;
    public EditTextMultiLineInput contentInput;
    public PostHandler handler;
    public OnRequest.OnRequestListener requestListener;
    public RequestHandler.OnRequestForResultListener requestForResultListener;

    /**
     * Sends the category both as its code and as its content category, and onCreate prefers the
     * code; the region, action and embed extras are not set here, so their 0 defaults apply unless
     * a caller adds them.
     */
    public static Intent buildIntent(Context context, PostCategory category, long forumId, long forumEntryId, byte moduleType) {
        Intent intent = new Intent(context, PostEditorActivity.class);
        intent.putExtra(KEY_POST_CATEGORY, category.getCode());
        intent.putExtra(KEY_CONTENT_CATEGORY, category.getContentCategory());
        intent.putExtra(KEY_FORUM_ID, forumId);
        intent.putExtra(KEY_FORUM_ENTRY_ID, forumEntryId);
        intent.putExtra(KEY_MODULE_TYPE, moduleType);
        return intent;
    }

    public static void actionActivity(Activity activity, PostCategory category, long forumId, long forumEntryId, byte moduleType) {
        activity.startActivity(buildIntent(activity, category, forumId, forumEntryId, moduleType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_editor);
        Intent intent = getIntent();
        // The content category defaults to the topic's. It serves both to look up the category
        // when no code was sent and as the editor's content category.
        long contentCategory = intent.getLongExtra(KEY_CONTENT_CATEGORY, PostCategory.TOPIC.getContentCategory());
        // Example: an intent from buildIntent carries the code, so fromCode is used; one carrying
        // only a content category falls back to fromContentCategory. If either lookup gives null,
        // TOPIC is used.
        PostCategory category = intent.hasExtra(KEY_POST_CATEGORY)
                ? PostCategory.fromCode(intent.getByteExtra(KEY_POST_CATEGORY, PostCategory.TOPIC.getCode()))
                : PostCategory.fromContentCategory(contentCategory);
        postCategory = category == null ? PostCategory.TOPIC : category;
        setTitle(getString(postCategory.getCategory()));

        // Handler handed to the editor: its requests run through this activity, completions
        // trigger nothing, and a result request stores its listener for onActivityResult.
        handler = new PostHandler(this) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
                requestForResultListener = listener;
                startActivityForResult(intent, requestCode);
            }

            @Override
            public void progressShow() {
                showProgress();
            }

            @Override
            public void progressHide() {
                hideProgress();
            }
        };

        // Only BULLETIN gets its own editor class; every other category uses the default editor.
        editor = postCategory == PostCategory.BULLETIN ? new PostEditorBulletin(this) : new PostEditorOfDefault(this);
        editor.setPostHandler(handler);
        // The intent's forum is only the editor's target; send takes the forum id from the
        // editor's scope or all-scope choice, not from this extra.
        editor.setTargetForum(intent.getLongExtra(KEY_FORUM_ID, 0L));
        editor.setDefaultForum(ForumHelper.getDefaultForumId());
        editor.setContentCategory(contentCategory);
        editor.setForumEntryId(intent.getLongExtra(KEY_FORUM_ENTRY_ID, 0L));
        editor.setForumModuleType(intent.getByteExtra(KEY_MODULE_TYPE, (byte) 0));
        subjectInput = new EditTextInput(0, TAG_SUBJECT, TAG_SUBJECT, getString(R.string.forum_editor_subject),
                getString(R.string.forum_editor_subject_hint), "", false);
        editor.addEditView(subjectInput);
        contentInput = new EditTextMultiLineInput(this, 1, TAG_CONTENT, getString(R.string.forum_editor_content_hint));
        contentInput.setEditable(true);
        editor.addEditView(contentInput);
        // Images, scope and the all-scope checkbox use PostEditor's tag constants, unlike the
        // subject and content inputs, which use this class's tags.
        editor.addEditView(new EditNewImage(PostEditor.TAG_IMAGES));
        EditSubMenu scope = new EditSubMenu(PostEditor.TAG_VISIBLE_SCOPE, getString(R.string.forum_editor_scope));
        long regionId = intent.getLongExtra(KEY_VISIBLE_REGION_ID, 0L);
        // A preset scope is applied only for a positive region id; it pairs that id with the
        // intent's forum id and region type, each 0 when missing.
        if (regionId > 0) {
            scope.setCurrentScope(intent.getLongExtra(KEY_FORUM_ID, 0L), null, regionId,
                    intent.getByteExtra(KEY_VISIBLE_REGION_TYPE, (byte) 0), false);
        }
        editor.addEditView(scope);
        editor.addEditView(new EditCheckBox(0, PostEditor.TAG_ALL_SCOPE_VISIBLE, getString(R.string.forum_editor_all_scope), false, false));
        // Runs after every addEditView, so all the inputs are in the editor when it inflates them
        // into layout_editor.
        editor.inflateSubLayout(this, LayoutInflater.from(this), (ViewGroup) findViewById(R.id.layout_editor));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_forum_post_send, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        // Returning true consumes the send item; other items go to super.
        if (item.getItemId() == R.id.menu_forum_post_send) {
            send();
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    private void send() {
        // Stops at the first input whose checkValid fails, so the inputs after it are not checked
        // and nothing is sent.
        for (EditView editView : editor.editViews) {
            if (!editView.checkValid()) {
                return;
            }
        }
        // The subject is trimmed; the content is used exactly as contentInput returns it.
        String subject = subjectInput.getEditText().getText().toString().trim();
        String content = contentInput.getContent();
        List<AttachmentDTO> images = editor.getImages();
        // A post needs at least one of subject, content or an image. Example: a blank subject,
        // empty content and no images show the forum_editor_empty toast and send nothing.
        if (TextUtils.isEmpty(subject) && TextUtils.isEmpty(content) && (images == null || images.isEmpty())) {
            ToastManager.showToastShort(this, getString(R.string.forum_editor_empty));
            return;
        }
        NewTopicCommand cmd = new NewTopicCommand();
        // With all-scope checked, the post goes to the all-scope forum id; otherwise it goes to
        // the chosen scope id.
        cmd.setForumId(editor.isSendAllScopeVisible() ? editor.getAllScopeVisibleForumId() : editor.getScopeId());
        cmd.setForumEntryId(editor.getForumEntryId());
        cmd.setModuleType(editor.getForumModuleType());
        cmd.setContentCategory(editor.getContentCategory());
        long actionCategory = getIntent().getLongExtra(KEY_ACTION_CATEGORY, 0L);
        // A 0 read from a missing extra is sent as null.
        cmd.setActionCategory(actionCategory == 0L ? null : actionCategory);
        cmd.setSubject(subject);
        cmd.setContent(content);
        cmd.setTag(editor.getTags());
        cmd.setVisibleRegionType(editor.getVisibleRegionType());
        cmd.setVisibleRegionId(editor.getVisibleRegionId());
        long embedAppId = getIntent().getLongExtra(KEY_EMBED_APP_ID, 0L);
        // The editor's embed app id takes priority; otherwise the extra is used, and 0 there means
        // none, sent as null.
        cmd.setEmbeddedAppId(editor.getEmbedAppId() != null ? editor.getEmbedAppId() : (embedAppId == 0L ? null : embedAppId));
        cmd.setEmbeddedJson(editor.getEmbedJson());
        // Only the URI and URL of each image are copied into the descriptors; with no images the
        // command gets an empty list, never null.
        List<AttachmentDescriptor> attachments = new ArrayList<>();
        if (images != null) {
            for (AttachmentDTO image : images) {
                AttachmentDescriptor descriptor = new AttachmentDescriptor();
                descriptor.contentUri = image.getContentUri();
                descriptor.contentUrl = image.getContentUrl();
                attachments.add(descriptor);
            }
        }
        cmd.setAttachments(attachments);
        NewTopicRequest request = new NewTopicRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public void onRequest(OnRequest.OnRequestListener listener, Intent intent, int requestCode) {
        // The result comes back to this listener in onActivityResult, but only when no handler
        // listener is waiting.
        requestListener = listener;
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first. A pending handler listener is then used once and cleared before the
        // call. requestListener gets the result only when none was pending, and it stays set after
        // use.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestForResultListener != null) {
            RequestHandler.OnRequestForResultListener listener = requestForResultListener;
            requestForResultListener = null;
            listener.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (requestListener != null) {
            requestListener.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Subscribers to NewPostEvent learn of the new post, and RESULT_OK tells a caller that
        // started this screen for a result.
        EventBus.getDefault().post(new NewPostEvent());
        setResult(Activity.RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            case RUNNING:
                showProgress();
                break;
            case DONE:
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The editor is destroyed together with the screen, after super.
        editor.destroy();
    }
}
