/*
 * Declares what a comment presenter can ask of its screen: paging and refresh indicators, an input
 * reset, focus on a reply target, the empty state, the comment count, a list refresh, an image
 * preview and a progress message.
 */
package com.taltevo.android.comment;

import com.taltevo.android.gallery.module.Image;

import java.util.List;

/**
 * The screen that shows a comment list, as its presenter drives it.
 */
public interface ICommentView {
    String getCameraPicturePath();

    void setHasMore(boolean hasMore);

    void setRefreshing(boolean refreshing);

    void inputReset();

    void setLoading(boolean loading);

    void focusReplyComment(CharSequence replyCommentName);

    void showEmptyView(boolean visible);

    void updateCommentCount(long commentCount);

    void notifyDataSetChanged();

    /**
     * Takes a list, so several images can be previewed at once.
     */
    void showPreviewImg(List<Image> image);

    void showProgressMsg(String msg);

    void dismissProgress();
}
