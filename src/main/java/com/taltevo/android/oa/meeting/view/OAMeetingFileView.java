/*
 * Shows a meeting's attachments as rows of icon, name and readable size inside mllContent. Tapping
 * a row opens that file through FileManagerViewerFragment. getView must be called before bindData,
 * since it creates mllContent and mTvShowAll. With showView true and more than one attachment,
 * only the first row is shown together with a "显示全部（n）" label. Tapping the label hides it and
 * renders the whole stored list, with gap lines between rows.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.editor.EditGapLine;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.meeting.MeetingAttachmentDTO;

import java.util.List;

public class OAMeetingFileView extends OAMeetingBaseItemView {

    public static final String TAG = "FlowCaseFileView";
    /**
     * The last non-empty list passed to bindData. The show-all click renders it in full.
     */
    public List<MeetingAttachmentDTO> list;
    public LinearLayout mllContent;
    public TextView mTvShowAll;

    public OAMeetingFileView(Context context) {
        super(context);
    }

    @Override
    public void bindData(List<MeetingAttachmentDTO> list, boolean showView) {
        // A null or empty list leaves the earlier rows and the stored list unchanged.
        if (list != null && !list.isEmpty()) {
            this.list = list;
            // For example, 3 attachments with showView true give one row plus the label "显示全部（3）".
            // A single attachment, or showView false, gives every row and no label.
            if(showView && list.size() > 1){
                mTvShowAll.setVisibility(View.VISIBLE);
                addFileItemView(list.get(0));
            }else{
                mTvShowAll.setVisibility(View.GONE);
                addFileItemView(list);
            }
            // The label text and click listener are set in both branches, even when the label is
            // hidden.
            mTvShowAll.setText(String.format("显示全部（%1$d）", list.size()));
            mTvShowAll.setOnClickListener(mildClickListener);
        }
    }

    @Override
    public View getView() {
        if(mView ==null){
            // Inflated with no parent, so the layout_ attributes on the XML root are not applied.
            mView = LayoutInflater.from(mContext).inflate(R.layout.oa_meeting_file_view, null);
            mllContent = (LinearLayout) mView.findViewById(R.id.ll_content);
            mTvShowAll = (TextView) mView.findViewById(R.id.tv_oa_meeting_file_view_show_all);
        }
        return mView;
    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Expanding re-renders the whole stored list, which replaces the single row shown
            // before.
            mTvShowAll.setVisibility(View.GONE);
            addFileItemView(list);
        }
    };

    private void addFileItemView(MeetingAttachmentDTO dto){
        // Clearing first means repeated binding replaces the rows instead of stacking them.
        mllContent.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.oa_case_file_view_item, mllContent, false);//加载图片和文件内容的总布局
        TextView mTvFileName = (TextView) view.findViewById(R.id.tv_name);
        TextView mTvFileSize = (TextView) view.findViewById(R.id.tv_oa_case_file_size);
        NetworkImageView mImageView = (NetworkImageView) view.findViewById(R.id.niv_image);

        // Missing fields fall back to empty strings, and a missing size falls back to 0.
        final String icon = Utils.isNullString(dto.getContentIconUrl()) ? "" : dto.getContentIconUrl();
        final String fileName = Utils.isNullString(dto.getContentName()) ? "" : dto.getContentName();
        // The size passes through intValue(), so it is truncated to int range before being widened
        // to long.
        final long size = dto.getContentSize() == null ? 0 : dto.getContentSize().intValue();
        final String url = Utils.isNullString(dto.getContentUrl()) ? "" : dto.getContentUrl();
        // When the attachment has no uri, its url is used in its place.
        final String uri = Utils.isNullString(dto.getContentUri()) ? url : dto.getContentUri();
        String fileSize = FileUtils.getReadableFileSize(size);
        mTvFileName.setText(fileName);
        mTvFileSize.setText(fileSize);

        RequestManager.applyPortrait(mImageView,
                R.drawable.filemanagement_preview_default,
                icon);

        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The name, url, uri, icon and size captured for this row are passed, with the
                // file name given twice.
                FileManagerViewerFragment.openFileByRoute(mContext, fileName, fileName, url, uri, icon, size, (byte) 1);
            }
        });

        mllContent.addView(view);
    }

    /**
     * Same row building as the single-item overload, repeated for every attachment in order.
     */
    private void addFileItemView(List<MeetingAttachmentDTO> list){
        mllContent.removeAllViews();
        int listLen = list.size();
        for (int i=0; i<listLen; i++){
            final MeetingAttachmentDTO dto = list.get(i);
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.oa_case_file_view_item, mllContent, false);//加载图片和文件内容的总布局
            TextView mTvFileName = (TextView) view.findViewById(R.id.tv_name);
            TextView mTvFileSize = (TextView) view.findViewById(R.id.tv_oa_case_file_size);
            NetworkImageView mImageView = (NetworkImageView) view.findViewById(R.id.niv_image);

            final String icon = Utils.isNullString(dto.getContentIconUrl()) ? "" : dto.getContentIconUrl();
            final String fileName = Utils.isNullString(dto.getContentName()) ? "" : dto.getContentName();
            final long size = dto.getContentSize() == null ? 0 : dto.getContentSize().intValue();
            final String url = Utils.isNullString(dto.getContentUrl()) ? "" : dto.getContentUrl();
            // As in the single-row overload, the uri falls back to the url when missing.
            final String uri = Utils.isNullString(dto.getContentUri()) ? url : dto.getContentUri();
            String fileSize = FileUtils.getReadableFileSize(size);
            mTvFileName.setText(fileName);
            mTvFileSize.setText(fileSize);

            RequestManager.applyPortrait(mImageView,
                    R.drawable.filemanagement_preview_default,
                    icon);

            // A gap line follows every row except the last, so 3 attachments give 2 gap lines.
            boolean last = i >= listLen - 1;
            view.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    FileManagerViewerFragment.openFileByRoute(mContext, fileName, fileName, url, uri, icon, size, (byte) 1);
                }
            });

            mllContent.addView(view);
            if(!last){
                addGapLine(inflater, mllContent);
            }
        }
    }

    private View line(){
        View view = new View(mContext);
        view.setBackgroundColor(mContext.getResources().getColor(R.color.sdk_color_107));
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        view.setLayoutParams(linearParams);

        return view;
    }

    private void addGapLine(LayoutInflater inflater, ViewGroup container){
        // The view returned by EditGapLine.getView is not added here. Only the call with the
        // container is made.
        new EditGapLine(null, mContext.getResources().getDimensionPixelOffset(R.dimen.divider_module_default), false, false).getView(inflater, container);
    }

}
