/*
 * Drives the post editor through the Screens rule, which signs a user in, answers named server
 * calls and opens routes. The first test taps send twice, once on an empty post and once after the
 * body editor, and forwards the body screen's result to the editor by hand before checking the
 * decoded request body. The other two tests add EditNewImage fields to the editor's form, open the
 * image viewer from a picture and delete through the viewer's menu item with id 1. They check that
 * the deletion touches only the field it came from and that it survives when the viewer is rebuilt
 * from a parcelled copy of its intent and its saved state.
 */
package com.taltevo.android.forum.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditNewImage;
import com.taltevo.android.gallery.ImageViewerActivity;
import com.taltevo.android.gallery.module.Image;
import com.taltevo.android.group.Screens;
import com.taltevo.android.sdk.widget.MildClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Writing a post (route post/new): an empty post is refused with the editor's message; the body
 * is written in its own editor, and the subject and body are sent as the text typed.
 */
@RunWith(RobolectricTestRunner.class)
public class PostEditorActivityTest {

    @Rule
    public Screens server = new Screens();

    @Test
    public void sendsTheSubjectAndBodyTyped() throws Exception {
        server.signIn(7);
        server.answer("forum/newTopic", "{\"errorCode\":200}");
        Activity editor = server.open("zl://post/new?forumId=1");

        shadowOf(editor).clickMenuItem(R.id.menu_forum_post_send);
        // Recorded so that the later wait can measure the gap from this refused send.
        long emptySent = System.currentTimeMillis();
        assertEquals(editor.getString(R.string.forum_editor_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) editor.findViewById(R.id.et_edit_text_content)).setText("周末路演");
        ((View) editor.findViewById(R.id.tv_content).getParent()).performClick();
        // The body editor's intent is peeked rather than taken, so it stays queued, and it is kept
        // so the result can later be matched to the request it answers.
        Intent bodyRequest = shadowOf(editor).peekNextStartedActivity();
        Activity body = server.next(editor);
        EditText bodyText = body.findViewById(R.id.et_content);
        assertTrue(bodyText.isEnabled());
        bodyText.setText("欢迎报名");
        shadowOf(body).clickMenuItem(R.id.menu_action_save);
        // The body screen's result code and intent are handed to the editor together with the
        // request intent they answer, as the system does when the body screen returns.
        shadowOf(editor).receiveResult(bodyRequest, shadowOf(body).getResultCode(), shadowOf(body).getResultIntent());
        server.assertShows(editor, "欢迎报名");

        // The send menu takes a tap again once its gap after the first tap has passed.
        server.await(() -> System.currentTimeMillis() - emptySent > MildClickListener.RESPONSE_GAP_TIME);
        shadowOf(editor).clickMenuItem(R.id.menu_forum_post_send);
        assertTrue(server.requested("/forum/newTopic"));
        // The body is URL-decoded before matching because the form fields are sent encoded, so the
        // Chinese text would not otherwise appear as typed.
        String sent = URLDecoder.decode(server.server.lastRequest("/forum/newTopic").body, "UTF-8");
        assertTrue(sent, sent.contains("subject=周末路演") && sent.contains("content=欢迎报名"));
    }

    @Test
    public void deletingAPictureOfOneImageFieldKeepsTheOtherFieldsPictures() throws Exception {
        server.signIn(7);
        PostEditorActivity editor = (PostEditorActivity) server.open("zl://post/new?forumId=1");
        ViewGroup form = editor.findViewById(R.id.layout_editor);
        // Two image fields on the post's form, each with pictures of its own (their grids are
        // built but not laid out).
        EditNewImage first = new EditNewImage("first_images");
        EditNewImage second = new EditNewImage("second_images");
        for (EditNewImage field : Arrays.asList(first, second)) {
            // Each field is registered, given the editor as its request handler and inflated into
            // the form before its two pictures are added.
            editor.editor.addEditView(field);
            field.setOnEditViewRequest(editor);
            field.getView(LayoutInflater.from(editor), form);
            field.addImages(new ArrayList<>(Arrays.asList(new Image("/sdcard/a.jpg"), new Image("/sdcard/b.jpg"))));
        }

        // Opening the viewer from the second field's first picture and deleting there must shrink
        // only that field, from 2 pictures to 1, while the first field keeps 2.
        second.onItemClick(0);
        Activity viewer = server.next(editor);
        shadowOf(viewer).clickMenuItem(1);

        assertEquals(1, second.getImages().size());
        assertEquals(2, first.getImages().size());
    }

    @Test
    public void aPictureDeletedInTheViewerStaysDeletedWhenTheViewerIsRestored() throws Exception {
        server.signIn(7);
        PostEditorActivity editor = (PostEditorActivity) server.open("zl://post/new?forumId=1");
        EditNewImage field = new EditNewImage("images");
        editor.editor.addEditView(field);
        field.setOnEditViewRequest(editor);
        field.getView(LayoutInflater.from(editor), (ViewGroup) editor.findViewById(R.id.layout_editor));
        field.addImages(new ArrayList<>(Arrays.asList(new Image("/sdcard/a.jpg"), new Image("/sdcard/b.jpg"))));
        field.onItemClick(0);
        Intent request = shadowOf(editor).getNextStartedActivity();
        // The launching intent is parcelled now, before the viewer runs, so the rebuilt viewer
        // starts from the request as it was first sent.
        Parcel system = Parcel.obtain();
        request.writeToParcel(system, 0);

        ActivityController<ImageViewerActivity> viewer = Robolectric.buildActivity(ImageViewerActivity.class, request).setup();
        shadowOf(viewer.get()).clickMenuItem(1);
        Bundle saved = new Bundle();
        // The viewer is paused, saves its state, and is then stopped and destroyed in that order,
        // so saved holds what it wrote before it was torn down.
        viewer.pause().saveInstanceState(saved).stop().destroy();
        // The app's process is killed in the background: the system starts the viewer again from
        // its own copy of the request and the state the viewer saved.
        system.setDataPosition(0);
        Activity restored = Robolectric.buildActivity(ImageViewerActivity.class, Intent.CREATOR.createFromParcel(system)).setup(saved).get();

        // Two pictures minus the one deleted leave one, so the restored title must read 1/1 even
        // though the replayed intent still lists both pictures.
        assertEquals("1/1", restored.getTitle().toString());
    }
}
