/*
 * Shows an attachment field as a label above a text block that lists file names one per line,
 * parsed from a JSON value. getView lazily inflates the layout and finds both TextViews. bindData
 * writes into those TextViews, so getView has to run first; before that the fields are still null.
 */
package com.taltevo.android.vendor.modual.workflow.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFile;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.flow.FlowCaseFileDTO;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 附件
 */
public class FlowCaseFileView extends BaseItemView{

    public static final String TAG = "FlowCaseFileView";

    public TextView mTvKey;
    public TextView mTvContent;

    public FlowCaseFileView(Context context) {
        super(context);

    }

    @Override
    public View getView() {
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.post_item_multi_line, null);
            mTvContent = (TextView) mView.findViewById(R.id.content);
            mTvKey = (TextView) mView.findViewById(R.id.key);
        }
        return mView;
    }

    @Override
    public void bindData(KeyValue value) {
        if (null == value)
            return;

        // A blank key leaves the label's current text in place.
        String key = value.getKey();
        if(!Utils.isNullString(key)) {
            mTvKey.setText(key);
        }

        String content = value.getValue();
        if(Utils.isNullString(content)){
            mTvContent.setText("无");
            return;
        }

        // The value is parsed as a FlowCaseFile and the names are joined with newlines and no
        // trailing one, so files named a.pdf and b.doc become "a.pdf\nb.doc". An empty list, or
        // names that join to an empty string, show 无 instead.
        try {
            FlowCaseFile fileDTOS = GsonHelper.fromJson(content, FlowCaseFile.class);
            if (CollectionUtils.isNotEmpty(fileDTOS.getFiles())) {
                ArrayList<FlowCaseFileDTO> list = fileDTOS.getFiles();

                StringBuilder builder = new StringBuilder();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    FlowCaseFileDTO fileDTO = list.get(i);
                    builder.append(fileDTO.getFileName());
                    if(i < size - 1) {
                        builder.append("\n");
                    }
                }
                content = builder.toString();
                if(Utils.isNullString(content)){
                    content = "无";
                }

                mTvContent.setText(content);
            } else {
                mTvContent.setText("无");
            }
        } catch (Exception ex) {
            // Any failure while parsing or walking the list, including a null parse result, falls
            // back to showing the raw value text.
            mTvContent.setText(content);
            ex.printStackTrace();
        }
    }
}
