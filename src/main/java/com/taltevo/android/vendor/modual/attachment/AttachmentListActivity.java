/*
 * Pages through an owner's attachments with anchor-based requests and shows them in a RecyclerView
 * through AttachmentsAdapter, which shares mAttachments by reference. load sends one page request
 * and sets mLoading. onRestComplete replaces the list for the first page or appends to it for
 * later pages, and stores the next anchor. onRestStateChanged clears mLoading when the request
 * ends. The scroll listener starts the next page only when the last row is visible, no request is
 * running and an anchor exists.
 */
package com.taltevo.android.vendor.modual.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.modual.attachment.adater.AttachmentsAdapter;
import com.taltevo.android.vendor.modual.attachment.rest.ListAttachmentsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.AttachmentDTO;
import com.taltevo.rest.yellowPage.ListAttachmentsCommand;
import com.taltevo.rest.yellowPage.ListAttachmentsResponse;
import com.taltevo.rest.yellowPage.ListAttachmentsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The attachments of an owner (long extra "ownerId", title from "displayName"), a page at a time;
 * scrolling to the end loads the next page, a tap opens the file.
 */
public class AttachmentListActivity extends BaseFragmentActivity implements RestCallback {

    public static final int PAGE_SIZE = 20;

    public long mOwnerId;
    /**
     * Null both before the first page arrives and after the last one, which stops further loads in
     * either case.
     */
    public Long mNextPageAnchor;
    /**
     * Set before a request is sent and cleared on DONE or QUIT, so a fast scroll that reports
     * onScrolled many times sends one page request, not one per event.
     */
    public boolean mLoading;
    public List<AttachmentDTO> mAttachments = new ArrayList<>();
    public AttachmentsAdapter mAdapter;

    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, AttachmentListActivity.class);
        if (parameters != null) {
            intent.putExtras(parameters);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_list);
        String displayName = getIntent().getStringExtra("displayName");
        if (displayName != null) {
            setTitle(displayName);
        }
        // An absent ownerId becomes 0 and is sent as is.
        mOwnerId = getIntent().getLongExtra("ownerId", 0);
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new AttachmentsAdapter(this, mAttachments);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // With 20 rows (0 to 19) loaded and an anchor present, the request goes out once
                // row 19 is visible.
                if (!mLoading && mNextPageAnchor != null
                        && layoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 1) {
                    load(mNextPageAnchor);
                }
            }
        });
        load(null);
    }

    public void load(Long pageAnchor) {
        mLoading = true;
        ListAttachmentsCommand cmd = new ListAttachmentsCommand();
        cmd.setOwnerId(mOwnerId);
        cmd.setPageAnchor(pageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        ListAttachmentsRequest request = new ListAttachmentsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        ListAttachmentsResponse resp = ((ListAttachmentsRestResponse) response).getResponse();
        // The request's own anchor tells the first page apart: a null anchor means a fresh load,
        // so the list is replaced instead of appended to.
        if (((ListAttachmentsCommand) request.getCommand()).getPageAnchor() == null) {
            mAttachments.clear();
        }
        if (resp != null && resp.getAttachments() != null) {
            mAttachments.addAll(resp.getAttachments());
        }
        // A null response or a null anchor marks the end, and the adapter is then told to stop
        // showing load-more.
        mNextPageAnchor = resp == null ? null : resp.getNextPageAnchor();
        mAdapter.isStopLoadingMore = mNextPageAnchor == null;
        mAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Clearing the flag here rather than in onRestComplete also frees the guard after an error
        // or a cancelled request.
        if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            mLoading = false;
        }
    }
}
