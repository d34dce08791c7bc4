/*
 * Builds the option list of a poll: a vertical layout of EditVoteItem rows followed by a footer
 * with an add button. It starts with two rows, lets the user add rows up to maxCount and delete
 * rows down to one. The first row's delete icon shows only while more than one row exists.
 * useDraft can rebuild the rows from a saved poll in JSON, and checkValid asks each row in turn.
 */
package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollShowResultResponse;

import java.util.ArrayList;
import java.util.List;

public class EditVote extends EditView {
    public LinearLayout itemLayout;
    public View footerView;
    public TextView addButton;
    public int maxCount;

    public ArrayList<EditVoteItem> editVoteItems = new ArrayList<EditVoteItem>();

    public static final String KEY_VOTE_ITEM_TEXT = "text";
    public static final String KEY_VOTE_ITEM_PATH = "path";

    public EditVote(String tagName, int maxCount) {
        super(tagName);
        this.maxCount = maxCount;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // On the first call footerView is still null, so both addVoteItem calls skip the footer
        // handling and the footer is added after them.
        if (itemLayout == null) {
            itemLayout = new LinearLayout(container.getContext());
            itemLayout.setOrientation(LinearLayout.VERTICAL);

            addVoteItem(null);
            addVoteItem(null);
        }

        if (footerView == null) {
            footerView = inflater.inflate(R.layout.topic_editer_vote, container, false);
            addButton = (TextView) footerView.findViewById(R.id.topic_editer_vote_add);
            addButton.setOnClickListener(mMildClickListener);
            itemLayout.addView(footerView);
        }

        return itemLayout;
    }

    public EditVoteItem.OnDeleteItemListener onDeleteItemListener = new EditVoteItem.OnDeleteItemListener() {
        @Override
        public void onDeleteItem(EditVoteItem item) {
            // With one row left, nothing is removed. Otherwise, e.g. deleting from two rows leaves
            // one row, whose delete icon is then hidden, and the add button is shown again.
            if (editVoteItems.size() > 1) {
                item.removeView();
                editVoteItems.remove(item);
                editVoteItems.get(0).showDeleteIcon(editVoteItems.size() > 1 ? true : false);
                addButton.setVisibility(View.VISIBLE);
            }
        }
    };

    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.topic_editer_vote_add:
                    addVoteItem(null);
                    addButton.setError(null);
                    // The button hides only when the count equals maxCount exactly, e.g. with
                    // maxCount 4 and three rows, adding the fourth hides it.
                    addButton.setVisibility(maxCount == editVoteItems.size() ? View.GONE : View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    private void addVoteItem(VoteItem item) {
        if (itemLayout != null && footerView != null) {
            // The footer is taken out and put back so it stays the last child of itemLayout.
            itemLayout.removeView(footerView);
        }

        // Each new row receives the onRequest set at this moment, so setOnEditViewRequest has to
        // come before getView for the first rows to get it.
        EditVoteItem editItem = new EditVoteItem(onRequest, itemLayout, onDeleteItemListener, item == null ? new VoteItem() : item);
        editVoteItems.add(editItem);
        editVoteItems.get(0).showDeleteIcon(editVoteItems.size() > 1);

        if (itemLayout != null && footerView != null) {
            itemLayout.addView(footerView);
        }
    }

    private void updateUi() {
        // After useDraft at least two rows exist, so on that path the layout is shown.
        if (editVoteItems.size() == 0) {
            itemLayout.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
        } else {
            itemLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean checkValid() {
        // Stops at the first invalid row, and an empty list counts as valid.
        for (EditVoteItem item : editVoteItems) {
            if (!item.checkValid()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void destroy() {
        super.destroy();

        if (itemLayout != null) {
            // Removes all rows and the footer from the layout, while the item list and the cached
            // footer reference are kept.
            itemLayout.removeAllViews();
        }
    }

    public ArrayList<EditVoteItem> getEditVoteItems() {
        return editVoteItems;
    }

    @Override
    public void saveDraft(String prefix, SparseArray<String> map) {
        if (editVoteItems.size() == 0) {
        }
    }

    @Override
    public void useDraft(String prefix, SparseArray<String> map) {
        if ((null != itemLayout) && (null != tagName)) {
            // Uses the same key as the other fields: the hash of prefix plus tagName.
            String vote = map.get((prefix + tagName).hashCode());
            PollShowResultResponse dto = GsonHelper.fromJson(vote, PollShowResultResponse.class);
            // A missing draft or one with no poll leaves the options as they are.
            if (dto != null && dto.getPoll() != null) {
                // This also removes the footer; the following addVoteItem calls add it back last.
                itemLayout.removeAllViews();
                editVoteItems.clear();
                List<PollItemDTO> items = dto.getItems();
                for (int i = 0; i < items.size(); i++) {
                    PollItemDTO tempItem = items.get(i);
                    VoteItem item = new VoteItem();
                    // Each saved option's subject and cover URL become the row's text and image
                    // path.
                    item.text = tempItem.getSubject();
                    item.imagePath = tempItem.getCoverUrl();
                    addVoteItem(item);
                }
                // Pads with blank rows, e.g. a draft with one option ends with two rows, while
                // drafts with more options keep all of them.
                while (editVoteItems.size() < 2) {//保证有两个选项
                    addVoteItem(null);
                }
                updateUi();
            }

        }
    }

    @Override
    public void setVisibility(boolean visible) {
        // Acts only on views that getView has built. Before that nothing changes, and the
        // inherited visibility flag is not updated.
        if (itemLayout != null) {
            if (visible) {
                footerView.setVisibility(View.VISIBLE);
                itemLayout.setVisibility(View.VISIBLE);
                for (EditVoteItem item : editVoteItems) {
                    item.setVisibility(View.VISIBLE);
                }
            } else {
                footerView.setVisibility(View.GONE);
                itemLayout.setVisibility(View.GONE);
                for (EditVoteItem item : editVoteItems) {
                    item.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Holds one option; a new instance has null text and image path.
     */
    public static class VoteItem {
        public String text;
        public String imagePath;
    }

}
