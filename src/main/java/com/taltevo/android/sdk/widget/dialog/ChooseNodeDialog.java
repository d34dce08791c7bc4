/*
 * Presents a centered list of flow nodes, four fifths of the display wide, from which the user
 * picks one, plus a cancel link. The constructor sets up the window and binds a ChooseNodeAdapter
 * over the given list. Each tap reports only its position to the ChooseNodeItemClickListener and
 * leaves the dialog open, so the caller decides when to dismiss. Cancel dismisses without any
 * callback. Rows reuse views through a Holder cached in each view's tag. The Holder tints the
 * check icon with the theme color and shows the node's name.
 */
package com.taltevo.android.sdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.flow.FlowCaseGoToProcessDTO;

import java.util.ArrayList;
import java.util.List;

public class ChooseNodeDialog extends Dialog {

    public View mRoot;
    public Context mContext;
    public ChooseNodeItemClickListener mChooseNodeItemClickListener;

    public List<FlowCaseGoToProcessDTO> mData = new ArrayList<FlowCaseGoToProcessDTO>();
    public NoScrollListView mNodeListView;
    public ChooseNodeAdapter mMyAdapter;

    /**
     * 带回调的构造函数
     *
     * @param context  Context
     * @param data     Data
     * @param listener listener
     */
    public ChooseNodeDialog(Context context, List<FlowCaseGoToProcessDTO> data, ChooseNodeItemClickListener listener) {
        super(context);
        mContext = context;
        mData = data;
        mChooseNodeItemClickListener = listener;
        initView();
    }

    /**
     * 注入控件
     */
    private void initView() {
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.CENTER;
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The no-title feature is requested before setContentView, as Android requires for window
        // features.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        onWindowAttributesChanged(wl);
        this.setCanceledOnTouchOutside(true);
        // The multiplication runs before the division. A 1080-pixel display gives 1080 * 4 / 5 =
        // 864 pixels, and the content view below uses the same width.
        lp.width = (StaticUtils.getDisplayWidth() * 4 / 5);
        mRoot = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_node, null);
        setContentView(mRoot, new ViewGroup.LayoutParams(StaticUtils.getDisplayWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        mNodeListView = (NoScrollListView) findViewById(R.id.list_node);
        mMyAdapter = new ChooseNodeAdapter(mContext, mData);
        mNodeListView.setAdapter(mMyAdapter);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // A tap passes only its position to the callback and does not dismiss the dialog.
        mNodeListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mChooseNodeItemClickListener != null) {
                    mChooseNodeItemClickListener.click(position);
                }
            }
        });
    }

    /**
     * This is an inner class, so the tint color comes from the enclosing dialog's mContext. It
     * reads from the list it was built with, not from the dialog's field.
     */
    public class ChooseNodeAdapter extends BaseAdapter {
        public List<FlowCaseGoToProcessDTO> mData;
        public LayoutInflater mInflater;

        public ChooseNodeAdapter(Context context, List<FlowCaseGoToProcessDTO> data) {
            mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public FlowCaseGoToProcessDTO getItem(int position) {
            return mData.get(position);
        }

        /**
         * Ids come from each item's hashCode, so equal items share an id. A null item gets 0.
         */
        @Override
        public long getItemId(int position) {
            FlowCaseGoToProcessDTO item = getItem(position);
            if (null == item)
                return 0;

            return item.hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when the list offers no recycled row; otherwise the old view and its
            // Holder are reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_select, parent, false);
            }
            FlowCaseGoToProcessDTO item = getItem(position);
            Holder holder = getHolder(convertView);
            holder.bindView(position, item);
            return convertView;
        }

        /**
         * Creates a Holder the first time a view is seen and stores it in the tag, so the lookups
         * and the tinting run once per view.
         */
        public Holder getHolder(View convertView) {
            Holder holder = (Holder) convertView.getTag();
            if (null == holder) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }

        public class Holder {

            public TextView tvContent;
            public ImageView imgCheck;

            public Holder(View view) {
                tvContent = (TextView) view.findViewById(R.id.select_item_tv);
                imgCheck = (ImageView) view.findViewById(R.id.select_item_iv);
                // The check icon is tinted with the theme color. A layout whose image has no
                // drawable skips the tint.
                Drawable drawable = imgCheck.getDrawable();
                if (drawable != null) {
                    Drawable tintDrawable = TintUtils.tintDrawable(drawable, ContextCompat.getColor(mContext, R.color.sdk_color_theme));
                    imgCheck.setImageDrawable(tintDrawable);
                }
            }

            public void bindView(int position, FlowCaseGoToProcessDTO item) {
                // The check mark is hidden for every row, so no row ever shows as selected.
                imgCheck.setVisibility(View.GONE);
                if (null != item) {
                    String nodeName = item.getFlowNodeName();
                    // A missing name becomes a single space, so a recycled row never keeps the
                    // previous node's name.
                    if (Utils.isNullString(nodeName))
                        nodeName = " ";
                    tvContent.setText(nodeName);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Stores the list only; the adapter keeps showing its earlier list until setDataWithRefresh is
     * called.
     */
    public void setData(List<FlowCaseGoToProcessDTO> data) {
        mData = data;
    }

    /**
     * Builds a new adapter over the list and attaches it, which redraws the rows. mMyAdapter is
     * already set by the constructor, so this branch runs.
     */
    public void setDataWithRefresh(List<FlowCaseGoToProcessDTO> data) {
        mData = data;
        if (mMyAdapter != null) {
            mMyAdapter = new ChooseNodeAdapter(this.mContext, mData);
            mNodeListView.setAdapter(mMyAdapter);
        }
    }

    /**
     * item点击监听
     */
    public interface ChooseNodeItemClickListener {
        void click(int position);
    }

    public void setListener(ChooseNodeItemClickListener listener) {
        mChooseNodeItemClickListener = listener;
    }
}
