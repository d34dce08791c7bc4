/*
 * Renders a poll embedded in a forum post and lets the user vote on it. bindView parses the post's
 * embedded JSON into the poll and its items. updateUi then sets the title, vote count, finished
 * label and submit button, and rebuilds the item rows through layoutItem. Rows can be selected
 * while the poll is active and the poll's voter status is 1; otherwise they show vote counts and
 * percentages. Tapping rows toggles ids in checkedItemIds, and submit checks AUTH access before
 * vote() sends the selection. A successful vote triggers getPollResult, whose response replaces
 * the poll and items and redraws the view.
 */
package com.taltevo.android.forum.display.embed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.access.Access;
import com.taltevo.android.access.AccessController;
import com.taltevo.android.forum.PollSucEvent;
import com.taltevo.android.forum.PostHandler;
import com.taltevo.android.forum.display.PostView;
import com.taltevo.android.forum.widget.PollProgressView;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.modual.poll.PollConstants;
import com.taltevo.android.rest.poll.ShowPollResultRequest;
import com.taltevo.android.rest.poll.VoteRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.AutoFitNetworkImageView;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.poll.PollDTO;
import com.taltevo.rest.poll.PollItemDTO;
import com.taltevo.rest.poll.PollShowResultCommand;
import com.taltevo.rest.poll.PollShowResultResponse;
import com.taltevo.rest.poll.PollVoteCommand;
import com.taltevo.rest.poll.ShowResultRestResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PollInDetail extends PostView implements RestCallback, PollConstants {

    /**
     * Request ids set on outgoing requests, so the shared RestCallback methods can tell a result
     * fetch from a vote.
     */
    public final static int REST_POLL_RESULT = 1;
    public final static int REST_VOTE = 2;

    /**
     * Both start at -1 until bindView fills them from the parsed poll and the post; vote and
     * getPollResult send pollId.
     */
    public long pollId = -1;
    public long postId = -1;

    public PollDTO pollDTO;

    public ViewGroup itemLayout;
    public TextView tvPollFinish;
    public TextView tvPollCount;
    public TextView titleView;
    public SubmitMaterialButton submit;
    public View divider;

    /**
     * Each item is shown by the child at the same index in itemLayout. checkedItemIds holds the
     * ids the user has selected and is kept across re-layouts, so selections stay visible after a
     * rebuild.
     */
    public ArrayList<PollItemDTO> pollItemDTOs = new ArrayList<>();
    public ArrayList<Long> checkedItemIds = new ArrayList<>();

    public PollInDetail(Activity context, PostHandler handler, byte type) {
        super(context, handler, type);
    }

    @Override
    public void bindView() {
        // The embedded JSON is parsed into the same response type the result fetch uses; if
        // parsing yields null or no poll, nothing is bound and the view keeps its previous state.
        PollShowResultResponse response = GsonHelper.fromJson(post.getPostDTO().getEmbeddedJson(), PollShowResultResponse.class);
        if (response != null && response.getPoll() != null) {
            List<PollItemDTO> items = response.getItems();
            // A null item list leaves the previous items in place rather than clearing them.
            if (items != null) {
                pollItemDTOs.clear();
                pollItemDTOs.addAll(items);
            }
            pollDTO = response.getPoll();
            pollId = pollDTO.getPollId();
            postId = post.getPostDTO().getId();
            updateUi();
        }
    }

    // process status 3 means the poll has finished
    public boolean isActive() {
        return pollDTO != null && pollDTO.getProcessStatus() != null && pollDTO.getProcessStatus() != 3;
    }

    // true while the poll is not paused (process status 4 means paused)
    public boolean isPause() {
        return pollDTO != null && pollDTO.getProcessStatus() != null && pollDTO.getProcessStatus() != 4;
    }

    /**
     * Makes itemLayout hold at least one child per item, then fills the children. Selectable rows
     * use the support layout and result rows the finish layout. With noPoll true, all children are
     * removed first, so every row is inflated again for the current mode; with false, existing
     * children are reused as they are. Example: 4 items and 0 children inflate 4 rows, while 4
     * items and 4 children inflate none.
     */
    private void layoutItem(boolean noPoll) {
        if(noPoll) {
            itemLayout.removeAllViewsInLayout();
        }
        int size = pollItemDTOs.size();
        int childCount = itemLayout.getChildCount();
        // Rows are selectable only when the poll is not finished (isActive) and the poll's voter
        // status is 1.
        boolean supportMode = isActive() && isNoPoll();
        if (size >= childCount) {
            int temp = size - childCount;
            while (temp > 0) {
                View view = supportMode ? LayoutInflater.from(context).inflate(R.layout.embed_poll_result_support_item, itemLayout, false) : LayoutInflater.from(context).inflate(R.layout.embed_poll_result_finish_item, itemLayout, false);
                itemLayout.addView(view);
                temp--;
            }
        }

        if (supportMode) {
            layoutSupportItem();
        } else {
            layoutFinishItem();
        }
    }

    /**
     * Binds each item to the child at the same index, tagging both the row view and the check
     * button with the item so the click listener can read it back.
     */
    private void layoutSupportItem() {
        LinearLayout.LayoutParams layoutParams;

        int i = 0;
        for (PollItemDTO row : pollItemDTOs) {
            View view = itemLayout.getChildAt(i);
            view.setTag(row);
            SupportPollViewHolder holder = new SupportPollViewHolder(view);

            holder.text.setText(row.getSubject());
            layoutParams = (LinearLayout.LayoutParams) holder.text.getLayoutParams();
            // Text is centered vertically when there is no cover image, and aligned left beside
            // the image otherwise.
            if (Utils.isNullString(row.getCoverUrl())) {
                layoutParams.gravity = Gravity.CENTER_VERTICAL;
                holder.image.setVisibility(View.GONE);
            } else {
                layoutParams.gravity = Gravity.LEFT;
                // The click listener reads the URL tag on the image to open the preview.
                holder.image.setTag(row.getCoverUrl());
                RequestManager.applyPortrait(holder.image, row.getCoverUrl());
                holder.image.setVisibility(View.VISIBLE);
            }
            holder.text.setLayoutParams(layoutParams);
            holder.check.setTag(row);

            final int single_checked_icon = R.drawable.forum_vote_opiton_single_selected_icon;
            final int mult_checked_icon = R.drawable.forum_vote_option_multiple_selected_ico;
            final int single_unchecked_icon = R.drawable.forum_vote_opiton_single_icon;
            final int mult_unchecked_icon = R.drawable.forum_vote_option_multiple_icon;
            final int single_pause_icon = R.drawable.forum_vote_opiton_single_pause_icon;
            final int multiple_pause_icon = R.drawable.forum_vote_option_multiple_pause_icon;


            // Single-choice polls use the single icons and multiple-choice polls the multiple
            // ones.
            final int checked_icon = isSingleChoice() ? single_checked_icon : mult_checked_icon;
            final int unchecked_icon = isSingleChoice() ? single_unchecked_icon : mult_unchecked_icon;
            final int icon_pause = isSingleChoice() ? single_pause_icon : multiple_pause_icon;

            // A selected item shows the checked icon. Otherwise the pause icon appears when
            // isPause is false, and the plain unchecked icon when it is true.
            if (checkedItemIds.contains(row.getItemId())) {
                holder.check.setImageResource(checked_icon);
            } else if(!isPause()){
                holder.check.setImageResource(icon_pause);
            } else {
                holder.check.setImageResource(unchecked_icon);
            }
            // Hides the divider only under the last row.
            holder.divider.setVisibility(i == pollItemDTOs.size() - 1 ? View.GONE : View.VISIBLE);
            i++;
        }
    }

    /**
     * Shows each item's vote count and its share of the summed item votes, and highlights items
     * whose voter status is 2.
     */
    private void layoutFinishItem() {
        int totalPollingCount = getTotalPollingCount(pollItemDTOs);

        int i = 0;
        for (PollItemDTO row : pollItemDTOs) {
            View view = itemLayout.getChildAt(i);
            FinishPollViewHolder holder = new FinishPollViewHolder(view);
            holder.text.setText(row.getSubject());
            if (Utils.isNullString(row.getCoverUrl())) {
                holder.image.setVisibility(View.GONE);
            } else {
                holder.image.setTag(row.getCoverUrl());
                RequestManager.applyPortrait(holder.image, row.getCoverUrl());
                holder.image.setVisibility(View.VISIBLE);
            }

            int color;
            // Voter status 2 on an item shows the selected icon and uses a different progress
            // color.
            if (row.getPollVoterStatus() != null && row.getPollVoterStatus() == 2) {
                holder.icSelected.setVisibility(View.VISIBLE);
                color = ContextCompat.getColor(context, R.color.sdk_color_153);
                holder.progressView.setBgColor(color);
            } else {
                holder.icSelected.setVisibility(View.GONE);
                color = ContextCompat.getColor(context, R.color.sdk_color_099);
            }

            int percent;
            // Percent is the item's votes times 100, integer-divided by the sum of all item votes,
            // so it truncates: 2 of 3 votes gives 200 / 3 = 66. It is 0 when the poll count is
            // null or zero, or when the items sum to zero, which also keeps the division from
            // dividing by zero.
            if (pollDTO.getPollCount() != null && pollDTO.getPollCount().intValue() > 0 && totalPollingCount > 0) {
                percent = row.getVoteCount().intValue() * 100 / totalPollingCount;
            } else {
                percent = 0;
            }

            holder.number.setText(context.getString(R.string.forum_poll_vote_count, row.getVoteCount(), percent));

            holder.progressView.setBgColor(color);
            // Progress takes a fraction, so 66 percent becomes 0.66.
            holder.progressView.setProgress(percent * 0.01f);
            i++;
        }
    }

    /**
     * Looks up the views of a selectable row and sets its click handling from the current pause
     * state. A new holder is built on every layout pass, so the listeners are refreshed each time.
     */
    public class SupportPollViewHolder {
        public TextView text;
        public ImageButton check;
        public AutoFitNetworkImageView image;
        public View divider;

        public SupportPollViewHolder(View view) {

            text = (TextView) view.findViewById(R.id.topic_editer_vote_item_text);

            divider = view.findViewById(R.id.stub_object_data_vote_details_item_divider);
            image = (AutoFitNetworkImageView) view.findViewById(R.id.topic_editer_vote_item_image);
            image.setOnClickListener(mMildClickListener);
            check = (ImageButton) view.findViewById(R.id.topic_editer_vote_item_check);
            // When isPause is false, the row and check button are disabled and get no listener, so
            // items cannot be toggled.
            if(!isPause()) {
                view.setEnabled(false);
                check.setEnabled(false);
                check.setOnClickListener(null);
                view.setOnClickListener(null);
            } else {
                check.setEnabled(true);
                view.setEnabled(false);
                check.setOnClickListener(mMildClickListener);
                view.setOnClickListener(mMildClickListener);
            }
        }
    }

    /**
     * Looks up the views of a result row; only the cover image gets a click listener.
     */
    public class FinishPollViewHolder {
        public TextView text;
        public TextView number;
        public PollProgressView progressView;
        public ImageView icSelected;
        public AutoFitNetworkImageView image;

        public FinishPollViewHolder(View view) {
            text = (TextView) view.findViewById(R.id.topic_editer_vote_item_text);
            number = (TextView) view.findViewById(R.id.topic_editer_vote_item_number);
            progressView = (PollProgressView) view.findViewById(R.id.topic_editer_vote_item_progress);
            icSelected = (ImageView) view.findViewById(R.id.topic_editer_vote_item_selected_ic);
            image = (AutoFitNetworkImageView) view.findViewById(R.id.topic_editer_vote_item_image);
            image.setOnClickListener(mMildClickListener);
        }
    }

    /**
     * Sums the vote counts of all items. Each count must be non-null, since intValue is called on
     * it.
     */
    private int getTotalPollingCount(ArrayList<PollItemDTO> pollItemDTOs) {
        int voteCount = 0;
        for (PollItemDTO row : pollItemDTOs) {
            voteCount += row.getVoteCount().intValue();
        }
        return voteCount;
    }

    /**
     * Handles clicks from rows, check buttons, cover images and the submit button, telling them
     * apart by view id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.topic_editer_vote_item_check || v.getId() == R.id.poll_item_root) {
                // layoutSupportItem set this tag to the item.
                PollItemDTO row = (PollItemDTO) v.getTag();
                // In single choice, tapping the selected item clears the selection and tapping
                // another item replaces it, so at most one id is held. In multiple choice, each
                // tap toggles just that id.
                if (isSingleChoice()) {
                    if (checkedItemIds.contains(row.getItemId())) {
                        checkedItemIds.remove(row.getItemId());
                    } else {
                        checkedItemIds.clear();
                        checkedItemIds.add(row.getItemId());
                    }
                } else {
                    if (checkedItemIds.contains(row.getItemId())) {
                        checkedItemIds.remove(row.getItemId());
                    } else {
                        checkedItemIds.add(row.getItemId());
                    }
                }
                // Rows are refreshed in place to show the new icons, and submit is enabled only
                // while at least one item is selected.
                layoutItem(false);
                submitEnabled(checkedItemIds.size() > 0);
            } else if(v.getId() == R.id.topic_editer_vote_item_image){
                String coverUrl = (String)v.getTag();
                AlbumPreviewActivity.activeActivity(context,coverUrl);

            }else if (v.getId() == R.id.stub_object_data_vote_details_submit) {
                // The vote is sent only if the AUTH access check passes. The button is first put
                // in state 2, and is set back to state 1 when the request reaches DONE or QUIT.
                if(AccessController.verify(context, Access.AUTH)) {
                    submit.updateState(2);
                    vote();
                }
            }
        }
    };

    /**
     * A missing poll, or a null or zero multi-choice flag, counts as single choice.
     */
    private boolean isSingleChoice() {
        return pollDTO == null || pollDTO.getMultiChoiceFlag() == null || pollDTO.getMultiChoiceFlag() == 0;
    }

    /**
     * Any non-null, non-zero anonymous flag marks the poll as anonymous, which adds a suffix to
     * the submit labels.
     */
    private boolean isAnonymous() {
        return pollDTO != null && pollDTO.getAnonymousFlag() != null && pollDTO.getAnonymousFlag() != 0;
    }

    /**
     * Voter status 1 on the poll is what enables selectable rows and the vote label on submit.
     */
    private boolean isNoPoll() {
        return pollDTO != null && pollDTO.getPollVoterStatus() != null && pollDTO.getPollVoterStatus() == 1;
    }

    @Override
    public View newView() {
        @SuppressLint("InflateParams")
        View view = View.inflate(context, R.layout.embed_poll_result, null);
        itemLayout = (ViewGroup) view.findViewById(R.id.stub_object_data_vote_details_vote_item_layout);
        tvPollFinish = (TextView) view.findViewById(R.id.tv_poll_finish);
        tvPollCount = (TextView) view.findViewById(R.id.tv_poll_count);
        titleView = (TextView) view.findViewById(R.id.stub_object_data_vote_details_title);
        submit = (SubmitMaterialButton) view.findViewById(R.id.stub_object_data_vote_details_submit);
        submit.setOnClickListener(mMildClickListener);
        divider = view.findViewById(R.id.divider);
        return view;
    }

    /**
     * Asks the server for the poll's current results; onRestComplete handles the reply under
     * REST_POLL_RESULT.
     */
    private void getPollResult() {
        PollShowResultCommand cmd = new PollShowResultCommand();
        cmd.setPollId(pollId);

        ShowPollResultRequest request = new ShowPollResultRequest(context, cmd);
        request.setId(REST_POLL_RESULT);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    /**
     * Sends the selected item ids for this poll, passing the checked list itself to the command.
     */
    private void vote() {
        PollVoteCommand cmd = new PollVoteCommand();
        cmd.setPollId(pollId);
        cmd.setItemIds(checkedItemIds);
        VoteRequest request = new VoteRequest(context, cmd);
        request.setId(REST_VOTE);
        request.setRestCallback(this);
        handler.call(request.call());
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        switch (request.getId()) {
            case REST_VOTE:
                submitEnabled(true);
                break;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (request.getId()) {
            case REST_VOTE:
                switch (state) {
                    case DONE:
                    case QUIT:
                        submit.updateState(1);
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REST_VOTE:
                getPollResult();
                EventBus.getDefault().post(new PollSucEvent());
                submitEnabled(true);
                break;
            case REST_POLL_RESULT:
                // The result response replaces the item list, clearing it even when the new list
                // is null, then replaces pollDTO and pollId and redraws.
                ShowResultRestResponse showPollResultResponse = (ShowResultRestResponse) response;
                List<PollItemDTO> pollItemDTOList = showPollResultResponse.getResponse().getItems();
                pollItemDTOs.clear();
                if (pollItemDTOList != null) {
                    pollItemDTOs.addAll(pollItemDTOList);
                }
                pollDTO = showPollResultResponse.getResponse().getPoll();
                pollId = pollDTO.getPollId();
                updateUi();
                break;
        }
        return false;
    }

    /**
     * State 1 with one text color marks submit as usable; state 0 with another color marks it as
     * disabled.
     */
    private void submitEnabled(Boolean b) {
        if (b) {
            submit.updateState(1);
            submit.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_134));
        } else {
            submit.updateState(0);
            submit.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_106));
        }
    }

    private void updateUi() {
        // When isPause is false, a dialog shows the poll's pause description, or a default message
        // when that is empty, and submit is disabled.
        if(!isPause()) {
            showDialogTip(context,Utils.isNullString(pollDTO.getPauseDescription())?"投票被发起方暂停，请稍后再试" : pollDTO.getPauseDescription());
            submitEnabled(false);
        } else {
            submitEnabled(true);
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The stop time is parsed and reformatted; if it cannot be parsed, the title shows an
        // empty date. A post with empty content gets a text holding the formatted stop time.
        Date d = DateUtils.changeString2DateDetail(pollDTO.getStopTime());
        String date = "";
        if (d != null) {
            date = sdf.format(d);
            if (post != null && post.getPostDTO() != null) {
                if (Utils.isNullString(post.getPostDTO().getContent())) {
                    post.getPostDTO().setContent("投票截止：" + date);
                }
            }
        }
        titleView.setText(context.getString(R.string.forum_poll_item_list_title, isSingleChoice() ? context.getString(R.string.single_choice) : context.getString(R.string.multiple_choice), date));

        String pollCount = "0";
        if (pollDTO.getPollCount() != null) {
            pollCount = String.valueOf(pollDTO.getPollCount());
        }
        tvPollCount.setText("" + pollCount + "  人投票");

        // If the poll is active with voter status 1, submit shows the vote label and is enabled
        // only when items are already selected. If it is active with any other status, submit
        // stays visible but disabled with the already-voted label. If it is not active, the
        // finished label shows and submit hides for status 1; otherwise submit shows disabled with
        // the already-voted label.
        if (isActive()) {
            tvPollFinish.setVisibility(View.GONE);
            if(isNoPoll()) {
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                submit.setIdleText("投票" + (isAnonymous() ? " (匿名)" : ""));
                submit.setDiasbleText("投票" + (isAnonymous() ? " (匿名)" : ""));

                if (checkedItemIds.size() > 0) {
                    submitEnabled(true);
                } else {
                    submitEnabled(false);
                }

            }else {
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                submitEnabled(false);
                submit.setDiasbleText("您已投票" + (isAnonymous() ? " (匿名)" : ""));
            }

        } else {
            tvPollFinish.setVisibility(View.VISIBLE);
            submit.setVisibility(View.GONE);
            if(isNoPoll()) {
                divider.setVisibility(View.GONE);
            }  else {
                divider.setVisibility(View.VISIBLE);
                submit.setVisibility(View.VISIBLE);
                submitEnabled(false);
                submit.setDiasbleText("您已投票" + (isAnonymous() ? " (匿名)" : ""));
            }
        }
        // Passing true clears the rows, so they are rebuilt with the layout for the current mode.
        layoutItem(true);
    }

    /**
     * Shows a dialog that closes on an outside touch and has one button with no action of its own.
     */
    public void showDialogTip(Context c, String tip) {
        final AlertDialog dlg = new android.app.AlertDialog.Builder(c).
                setMessage(tip).
                setPositiveButton("我知道了", null).
                create();
        dlg.setCanceledOnTouchOutside(true);
        dlg.show();
    }
}
