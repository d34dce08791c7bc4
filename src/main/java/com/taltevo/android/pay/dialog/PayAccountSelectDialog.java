/*
 * Centered dialog that lists the user's pay accounts and reports the chosen BusinessNameDTO to an
 * OnItemClickListener. The constructor builds the window and views first, then wires the
 * listeners, since those need the views in place. A null or empty list shows the load-failed
 * layout instead of rows. When there are more than five accounts, the list height is capped at the
 * first five rows. Closing the dialog by the close icon or the back key also finishes the host
 * activity.
 */
package com.taltevo.android.pay.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.taltevo.android.pay.R;
import com.taltevo.android.pay.adapter.PayAccountAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.pay.user.BusinessNameDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PayAccountSelectDialog extends Dialog{
    public ListView listView;
    public ImageView ivClose;
    public List<BusinessNameDTO> businessNameDTOS;
    public Activity activity;
    public PayAccountAdapter adapter;
    public OnItemClickListener mOnItemClickListener;
    public View layoutFailed;

    public PayAccountSelectDialog(Activity activity, List<BusinessNameDTO> businessNameDTOS){
        super(activity);
        this.activity = activity;
        this.businessNameDTOS = businessNameDTOS;
        initViews();
        initListeners();
    }

    /**
     * A pre-draw listener is used because row heights are known only after the first layout pass.
     * It removes itself, so the height is measured only once.
     */
    private void initListViewHeight() {
        if (CollectionUtils.isEmpty(businessNameDTOS)) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
        if (businessNameDTOS.size() > 5) {
            // Limit the visible height to the first five rows
            listView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    listView.getViewTreeObserver().removeOnPreDrawListener(this);
                    int totalHeight = 0;
                    // The loop reads the first five laid-out children; with rows 48 px tall the
                    // list is fixed at 240 px and the remaining rows scroll.
                    for (int i = 0; i < 5; i++) {
                        View listItem = listView.getChildAt(i);
                        totalHeight += listItem.getHeight();
                    }
                    layoutParams.height = totalHeight;
                    listView.setLayoutParams(layoutParams);
                    return true;
                }
            });
        }else {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            listView.setLayoutParams(layoutParams);
        }

    }

    private void initListeners() {
        ivClose.setOnClickListener(mMildClickListener);
        listView.setOnItemClickListener(mOnMildItemClickListener);
    }

    public OnMildItemClickListener mOnMildItemClickListener = new OnMildItemClickListener() {
        @Override
        public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
            BusinessNameDTO item = (BusinessNameDTO) parent.getItemAtPosition(position);
            if(mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(item);
            }
        }
    };


    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if(v.getId() == R.id.iv_close){
                dismiss();
                if(!activity.isFinishing()){
                    activity.finish();
                }
            }
        }
    };
    private void initViews(){
        Window window = getWindow();
        // requestFeature must come before setContentView, or the window throws.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setContentView(R.layout.dialog_select_pay_account);
        window.setWindowAnimations(R.style.PayTypeDialog);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = window.getAttributes();
        int displayWidth = DensityUtils.displayWidth(activity);
        // The dialog takes the screen width minus 60 dp and is centered, leaving 30 dp on each
        // side. On a 1080 px screen at density 3 it is 1080 − 180 = 900 px wide.
        lp.width = displayWidth - DensityUtils.dp2px(activity, 60);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        listView = (ListView) findViewById(R.id.listview);
        layoutFailed = findViewById(R.id.layout_load_failed);
        adapter = new PayAccountAdapter(activity, businessNameDTOS);
        listView.setAdapter(adapter);
        initListViewHeight();
        // CollectionUtils.isEmpty treats null as empty, so a null list also shows the failure
        // layout.
        if(CollectionUtils.isEmpty(businessNameDTOS)){
            layoutFailed.setVisibility(View.VISIBLE);
        }else{
            layoutFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // BACK is consumed here and routed through onBack, so the default dialog cancel never
        // runs.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack(){
        // Clearing the dismiss listener first means a listener set by the caller does not fire on
        // back; the close icon path leaves it in place.
        setOnDismissListener(null);
        dismiss();
        if(!activity.isFinishing()){
            activity.finish();
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(BusinessNameDTO item);
    }
}
