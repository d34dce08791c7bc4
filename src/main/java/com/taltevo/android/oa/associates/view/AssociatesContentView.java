/*
 * Shows a moment's text body, with spans applied, and decides how much of it to show from the line
 * count of the plain text. When a space name is bound, 5 or fewer lines show in full, 6 to 10
 * lines collapse behind an expand/collapse toggle, and more than 10 lines become a padded, tinted
 * block capped at 5 lines. A tap on that block outside any link posts an event to open the detail.
 * Binding goes through bindData(dto, spaceName); the overridden binData does nothing.
 */
package com.taltevo.android.oa.associates.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Layout;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.event.OAAssociateToDetailEvent;
import com.taltevo.android.oa.associates.utils.OAAssociatesStringUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import org.greenrobot.eventbus.EventBus;

public class AssociatesContentView extends AssociatesBaseView {

    public TextView mTvContent;
    public TextView mTvExpand;
    public boolean isExpand;
    public int mColorWhite;
    public int mColor002;
    public int mPaddingWidth;
    public int mPaddingHeight;
    public MomentDTO dto;
    /**
     * Line count of the unspanned content with no line limit, measured inside the posted layout
     * task; it stays at its previous value when bindData takes the branch with no space name.
     */
    public int lineCount;
    public String apiKey;
    public String content;

    public AssociatesContentView(Activity activity) {
        super(activity);
    }

    @Override
    public void parseArgument() {
        mColorWhite = ContextCompat.getColor(mActivity, R.color.bg_white);
        mColor002 = ContextCompat.getColor(mActivity, R.color.sdk_color_002);
    }

    @Override
    public View initView() {
        mView = LayoutInflater.from(mActivity).inflate(R.layout.view_associates_content, null);
        mTvContent = mView.findViewById(R.id.tv_content);
        mTvExpand = mView.findViewById(R.id.tv_expand);
        return mView;
    }

    @Override
    public void initData() {
        mPaddingWidth = DensityUtils.dp2px(mActivity, 12);
        mPaddingHeight = DensityUtils.dp2px(mActivity, 8);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListener() {
        mTvExpand.setOnClickListener(mildClickListener);

        // Consumes every touch event by returning true. It acts only on ACTION_UP when the
        // displayed text is a SpannedString.
        mTvContent.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            CharSequence text = ((TextView) v).getText();
            if (!(text instanceof SpannedString) || (action != MotionEvent.ACTION_UP)) {
                return true;
            }

            // Converts the touch point from view coordinates to text-layout coordinates by
            // removing the padding and adding the scroll offset. It then looks up the line and the
            // character offset under the finger.
            int x = (int) event.getX();
            int y = (int) event.getY();
            x -= ((TextView) v).getTotalPaddingLeft();
            y -= ((TextView) v).getTotalPaddingTop();
            x += ((TextView) v).getScrollX();
            y += ((TextView) v).getScrollY();
            Layout layout = ((TextView) v).getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);

            // A link under the touch point takes priority: the first matching ClickableSpan
            // handles the tap.
            ClickableSpan[] spans = ((SpannedString) text).getSpans(offset, offset, ClickableSpan.class);
            if (spans.length != 0) {
                spans[0].onClick(((TextView) v));
            }else {
                // Only the tinted block for more than 10 lines, bound with a non-empty space name,
                // opens the detail when a tap misses the links. The 0 passed with the moment is an
                // event argument whose meaning the event class defines.
                if (lineCount > 10 && !TextUtils.isEmpty(apiKey)) {
                    OAAssociateToDetailEvent event1 = new OAAssociateToDetailEvent(dto,0);
                    EventBus.getDefault().post(event1);
                }
            }
            return true;
        });
    }

    /**
     * Does nothing, so OAAssociatesGroup.notification, which calls binData, leaves the text
     * unchanged; content is bound only through bindData(dto, spaceName).
     */
    @Override
    public void binData(MomentDTO dto) {

    }

    public void bindData(MomentDTO dto, String spaceName) {
        this.dto = dto;
        this.content = dto.getContent() == null ? "" : dto.getContent();
        this.apiKey = spaceName;

        // An empty or null body hides the whole section, and the text view keeps its previous
        // text.
        if (TextUtils.isEmpty(content)) {
            //隐藏控件
            hideView();
            return;
        }

        if (!TextUtils.isEmpty(spaceName)) {
            // The measurement is deferred with post so the TextView can lay out the plain content
            // with no line limit before getLineCount is read. Background and padding are reset
            // first, so a recycled view does not keep the tinted style of an earlier moment.
            mTvContent.post(() -> {
                //恢复初始状态
                mTvContent.setMaxLines(Integer.MAX_VALUE);
                mTvContent.setText(content);
                lineCount = mTvContent.getLineCount();
                mTvContent.setBackgroundColor(mColorWhite);
                mTvContent.setPadding(0, 0, 0, 0);

                // Example: 7 lines show collapsed at 5 lines with the toggle visible. 12 lines
                // show as a tinted, padded block of 5 lines ending in an ellipsis, with no toggle,
                // and tapping that block opens the detail.
                if (lineCount <= 5) {
                    mTvContent.setMaxLines(Integer.MAX_VALUE);
                    mTvExpand.setVisibility(View.GONE);
                } else if (lineCount <= 10) {
                    //收缩状态
                    shortContentUI();
                    mTvExpand.setVisibility(View.VISIBLE);
                } else {
                    mTvContent.setBackgroundColor(mColor002);
                    mTvContent.setPadding(mPaddingWidth, mPaddingHeight, mPaddingWidth, mPaddingHeight);
                    mTvContent.setMaxLines(5);
                    mTvContent.setEllipsize(TextUtils.TruncateAt.END);
                    mTvExpand.setVisibility(View.GONE);
                }
                // The spanned text replaces the plain text only after the count, so spans cannot
                // change the line thresholds.
                setTextContent();
            });
        } else {
            // Without a space name the full text always shows with no line limit, and no collapse
            // rule applies.
            mTvContent.setMaxLines(Integer.MAX_VALUE);
            setTextContent();
        }
        //显示控件
        showView();
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The id check lets one listener object serve views by id; only the expand toggle is
            // registered with it.
            if (v.getId() == R.id.tv_expand) {
                if (isExpand) {
                    //收起
                    shortContentUI();
                } else {
                    //展开
                    expandContentUI();
                }
            }
        }
    };

    private void setTextContent() {
        SpannableString spannedString = OAAssociatesStringUtils.transferred(mActivity,content);
        mTvContent.setText(spannedString);
    }

    private void shortContentUI() {
        isExpand = false;
        mTvContent.setMaxLines(5);
        mTvContent.setEllipsize(TextUtils.TruncateAt.END);
        mTvExpand.setText("展开");
    }

    private void expandContentUI() {
        isExpand = true;
        mTvContent.setMaxLines(Integer.MAX_VALUE);
        mTvExpand.setText("收起");
    }
}
