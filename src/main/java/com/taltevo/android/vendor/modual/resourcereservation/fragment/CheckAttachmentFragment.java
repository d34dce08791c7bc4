/*
 * Shows a list of attachments passed between screens as JSON and lets the user open one or send
 * all of them to a PC download flow. actionActivity wraps the list in CheckAttachmentInfo,
 * serializes it with GsonHelper and launches this fragment with that string in its arguments.
 * onViewCreated parses the string back into mFiles before initView builds the list adapter and the
 * click handlers from that field. Tapping a row opens the attachment detail screen with an icon
 * chosen from the file name. The download button turns each attachment into an UploadFileInfo and
 * hands the whole set to PcDownloadStepActivity as JSON.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.scan.upload.BusinessUploadInfo;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.FileUtils;
import com.taltevo.android.vendor.modual.attachment.AttachmentInfoActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.FileListAdapter;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contentserver.UploadFileInfo;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class CheckAttachmentFragment extends BaseFragment {
    /**
     * Argument key under which actionActivity stores the attachment list JSON and parseArg reads
     * it back.
     */
    public static final String KEY_FILES_JSON = "key_files_json";

    public List<AttachmentDTO> mFiles;

    public static void actionActivity(Context context, List<AttachmentDTO> files) {
        // A null or empty list returns without launching, so this entry point never opens the
        // screen with no files.
        if (!CollectionUtils.isNotEmpty(files)) {
            return;
        }
        CheckAttachmentInfo info = new CheckAttachmentInfo();
        info.setFiles(files);
        // Wrapping the list in a holder class gives Gson a concrete type to read back in parseArg.
        String filesJson = GsonHelper.toJson(info);

        Bundle args = new Bundle();
        args.putString(KEY_FILES_JSON, filesJson);

        FragmentLaunch.launch(context,CheckAttachmentFragment.class.getName(),args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_check_attachment,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseArg has to run first because initView hands mFiles to the adapter and to the
        // download handler.
        parseArg();
        initView();
    }

    private void parseArg(){
        getArguments().getString(KEY_FILES_JSON);
        // Expects the JSON written by actionActivity; the info object and its files list are used
        // without a null check.
        CheckAttachmentInfo info = GsonHelper.fromJson(getArguments().getString(KEY_FILES_JSON), CheckAttachmentInfo.class);
        mFiles = info.getFiles();
    }

    private void initView() {
        setTitle("查看附件");
        ListView listView = (ListView) findViewById(R.id.attachment_list);
        listView.setAdapter(new FileListAdapter(getActivity(), mFiles, false));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked item is taken from the adapter, which was built on mFiles.
                AttachmentDTO file = (AttachmentDTO) parent.getItemAtPosition(position);
                int icon = FileUtils.getFileImageResourceId(file.getName());
                AttachmentInfoActivity.actionActivity(getActivity(), file, icon);
            }
        });

        findViewById(R.id.download_tv).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                gotoPCFilesDownload();
            }
        });
    }

    /**
     * 下载PC文件
     */
    private void gotoPCFilesDownload() {
        // With no files, the download screen is not opened.
        if (mFiles == null || mFiles.size() <= 0) {
            return;
        }
        BusinessUploadInfo uploadInfo = new BusinessUploadInfo();
        uploadInfo.setTitle("文件下载");
        // Marks the upload info as read only with the byte 1.
        uploadInfo.setReadOnly((byte) 1);//只读状态
        List<UploadFileInfo> fileInfos = new ArrayList<>();
        for (AttachmentDTO attachmentDTO : mFiles) {
            UploadFileInfo fileInfo = new UploadFileInfo();
            fileInfo.setFileName(attachmentDTO.getName());
            if (attachmentDTO.getFileSize() != null) {
                fileInfo.setSize(attachmentDTO.getFileSize().longValue());
            } else {
                // Attachments with no size get 100L as their size.
                fileInfo.setSize(100L);
            }
            fileInfo.setUri(attachmentDTO.getContentUri());
            fileInfo.setUrl(attachmentDTO.getContentUrl());
            fileInfos.add(fileInfo);
        }
        uploadInfo.setInfos(fileInfos);

        // The whole set, including title and read-only flag, travels to the download screen as one
        // JSON string.
        PcDownloadStepActivity.actionActivity(getActivity(), GsonHelper.toJson(uploadInfo));
    }


    /**
     * Only the outer class constructs this through the private constructor; Gson builds instances
     * when parsing the arguments.
     */
    public static class CheckAttachmentInfo{
        public List<AttachmentDTO> files;

        private CheckAttachmentInfo() {}

        public List<AttachmentDTO> getFiles() {
            return files;
        }

        public void setFiles(List<AttachmentDTO> files) {
            this.files = files;
        }
    }
}
