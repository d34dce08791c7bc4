/*
 * Shows a centered dialog, 60dp narrower than the display, that lists the PayMethodDTO items
 * passed to the constructor. The list is read once while the views are built: a null or empty list
 * shows the empty view and no adapter is set. Tapping a row passes its PayMethodDTO to
 * OnItemClickListener. The close icon and touches outside the dialog dismiss it.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.taltevo.android.pay.R;
import com.taltevo.android.pay.adapter.PayTypeAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.order.PayMethodDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PayTypeDialog extends Dialog {

	public Activity mContext;

	public ImageView mIvClose;
	public ListView mListView;

	public Window mWindow;

	public List<PayMethodDTO> payMethods;

	public View mLayoutFailed;
	public View mLayoutEmpty;

	public OnItemClickListener mOnItemClickListener;

	public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
		@Override
		public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The cast requires the adapter to return a PayMethodDTO for each position.
			PayMethodDTO payMethodDTO = (PayMethodDTO) parent.getItemAtPosition(position);
			if (mOnItemClickListener != null) {
				mOnItemClickListener.onItemClick(payMethodDTO);
			}
		}
	};

	public MildClickListener mMildClickListener = new MildClickListener() {
		@Override
		public void onMildClick(View v) {
			if (v.getId() == R.id.iv_close) {
				PayTypeDialog.this.dismiss();
			}
		}
	};


	public PayTypeDialog(Activity context, List<PayMethodDTO> payMethods) {
		super(context);
		mContext = context;
		// payMethods must be assigned before initViews, because initViews reads it to choose
		// between the list and the empty view.
		this.payMethods = payMethods;

		initViews();
		initListeners();
	}

	private void initListeners() {
		mIvClose.setOnClickListener(mMildClickListener);
		mListView.setOnItemClickListener(mOnMildItemClickListener);
	}

	private void initViews() {
		mWindow = this.getWindow();
		// Android requires requestFeature to be called before setContentView.
		mWindow.requestFeature(Window.FEATURE_NO_TITLE);
		mWindow.setContentView(R.layout.zl_new_pay_dialog);
		mWindow.setWindowAnimations(R.style.PayTypeDialog);

		mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		final WindowManager.LayoutParams layoutParams = mWindow.getAttributes();
		// For example, on a 1080px-wide display at density 3, 60dp is 180px, so the dialog is
		// 900px wide.
		layoutParams.width = DensityUtils.displayWidth(mContext) - DensityUtils.dp2px(mContext, 60.0F);
		layoutParams.gravity = Gravity.CENTER;
		mWindow.setAttributes(layoutParams);

		this.setCanceledOnTouchOutside(true);

		mIvClose = (ImageView) findViewById(R.id.iv_close);
		mListView = (ListView) findViewById(R.id.listview);
		mLayoutFailed = findViewById(R.id.layout_load_failed);
		mLayoutEmpty = findViewById(R.id.layout_load_empty);

		// CollectionUtils.isEmpty is true for both null and empty lists; later changes to
		// payMethods do not refresh the dialog.
		if (CollectionUtils.isEmpty(payMethods)) {
			mLayoutFailed.setVisibility(View.GONE);
			mLayoutEmpty.setVisibility(View.VISIBLE);
		} else {
			PayTypeAdapter adapter = new PayTypeAdapter(mContext, payMethods);
			mListView.setAdapter(adapter);
			// With data present, both the failed view and the empty view are hidden so only the
			// list shows.
			mLayoutFailed.setVisibility(View.GONE);
			mLayoutEmpty.setVisibility(View.GONE);
		}

	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Receives the PayMethodDTO of the tapped row.
	 */
	public interface OnItemClickListener {
		void onItemClick(PayMethodDTO dto);
	}
}
