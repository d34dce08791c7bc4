/*
 * Shows an attachment field as a label plus a vertical list of tappable file rows, one row per
 * file parsed from a JSON value, with gap lines between rows. getView lazily inflates the layout
 * and finds the label, the fallback TextView and the row container, and bindData needs all three,
 * so getView must run first. Tapping a row passes its name, url, uri and size to
 * FileManagerViewerFragment.openFileByRoute.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFile;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseFileDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 附件
 */
public class FlowCaseOAFileView extends BaseItemView {

    public static final String TAG = "FlowCaseFileView";

    public TextView mTvKey;
    public TextView mTvContent;
    public LinearLayout mllContent;

    public FlowCaseOAFileView(Context context) {
        super(context);

    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line_oa, null);
            mllContent = (LinearLayout) mView.findViewById(R.id.ll_content);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue value) {
        if (null == value) {
            return;
        }

        // A blank key leaves the label untouched.
        final String key = value.getKey();
        if (!Utils.isNullString(key)) {
            mTvKey.setText(key);
        }

        String content = value.getValue();
        if (Utils.isNullString(content)) {
            mTvContent.setText("无");
            return;
        }

        // When the list is not empty, the rows replace the fallback TextView, which is hidden.
        // When it is empty, the fallback shows 无.
        try {
            FlowCaseFile fileDTOS = GsonHelper.fromJson(content, FlowCaseFile.class);
            if (CollectionUtils.isNotEmpty(fileDTOS.getFiles())) {
                ArrayList<FlowCaseFileDTO> list = fileDTOS.getFiles();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    FlowCaseFileDTO dto = list.get(i);
                    LayoutInflater inflater = LayoutInflater.from(mContext);
                    // Inflated against the container with attachToRoot false, so the row gets the
                    // container's layout params but joins it only through the addView call below.
                    View nextView = inflater.inflate(R.layout.flow_case_oa_file_view_item, mllContent, false);
                    TextView textView = (TextView) nextView.findViewById(R.id.tv_name);
                    // Missing fields get defaults so the click handler receives no nulls: an empty
                    // name and url, and a size of 0. These locals are final so the anonymous
                    // listener can capture them.
                    final String fileName = Utils.isNullString(dto.getFileName()) ? "" : dto.getFileName();
                    final long fileSize = (null == dto.getFileSize()) ? 0 : dto.getFileSize();
                    final String url = Utils.isNullString(dto.getUrl()) ? "" : dto.getUrl();
                    // uri falls back to url when missing
                    final String uri = Utils.isNullString(dto.getUri()) ? url : dto.getUri();
                    textView.setText(fileName);
                    // isLast decides the separator: with 3 files, gap lines follow rows 0 and 1
                    // but not row 2.
                    boolean isLast = i >= size - 1;
                    nextView.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            FileManagerViewerFragment.openFileByRoute(mContext, fileName, fileName, url, uri, "", fileSize, (byte) 1);
                        }
                    });
                    mllContent.addView(nextView);
                    if (!isLast) {
                        addGapLine(inflater, mllContent);
                    }
                }
                mTvContent.setVisibility(View.GONE);
            } else {
                mTvContent.setText("无");
                mTvContent.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            // A parse failure or a null parse result shows the raw value text; rows added before a
            // failure inside the loop stay in the container.
            mTvContent.setText(content);
            ex.printStackTrace();
        }
    }

    /**
     * Builds a gap line whose height comes from the divider_module_default dimension and passes it
     * the inflater and the row container through getView.
     */
    private void addGapLine(LayoutInflater inflater, ViewGroup parent) {
        EditGapLine gapLine = new EditGapLine(null, mContext.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false);
        gapLine.getView(inflater, parent);
    }
}
