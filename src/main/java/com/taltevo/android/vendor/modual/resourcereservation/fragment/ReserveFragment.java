/*
 * Books one rental site. The site, optional price package, price type and resource type arrive as
 * arguments, with the DTOs as JSON, built by newBundle for both newInstance and the FragmentLaunch
 * route. onViewCreated parses them, fills the header and creates mHandler; when the site parsed,
 * it fires two lookups, one for the bookable days and one for the site's items and attachments.
 * The handler sorts responses by request id into mDayTimes, showAttachments or the booking result.
 * The time row picks one of mDayTimes; submit sends addRentalBill with that day, the recommender
 * and the remark, and a made bill opens its order detail while the host activity finishes.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.editor.EditRecommendUser;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ResourceReserveActivity;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePickerUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.AddRentalBillRestResponse;
import com.taltevo.rest.rentalv2.FindAutoAssignRentalSiteDayStatusResponse;
import com.taltevo.rest.rentalv2.FindAutoAssignRentalSiteDayStatusRestResponse;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsResponse;
import com.taltevo.rest.rentalv2.FindRentalSiteItemsAndAttachmentsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentConfigDTO;
import com.taltevo.rest.rentalv2.admin.AttachmentType;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Booking page of one resource: the site with the chosen package and price, the day (one of those
 * its day status gives), the recommender and files its attachments give, a remark, and the button
 * that books it. A made booking opens its order detail.
 */
public class ReserveFragment extends BaseFragment {

    /**
     * Argument keys; the site and package are stored as JSON strings and parsed back with
     * GsonHelper in onViewCreated.
     */
    public static final String KEY_SITE = "rental_site_json";
    public static final String KEY_PACKAGE = "price_package_json";
    public static final String KEY_PRICE_TYPE = "price_type";
    public static final String KEY_RESOURCE_TYPE = "resource_type";

    public RentalSiteDTO mRentalSiteDTO;
    public SitePricePackageDTO mPricePackage;
    /**
     * getByte gives 0 when the key is absent, and newBundle stores 0 for a null type, so after
     * onViewCreated this is never null.
     */
    public Byte mPriceType;
    public String mResourceType;
    public EditText mEtRemark;
    public TextView mTvSubmit;
    public TextView mTvTime;
    public LinearLayout mAttachmentContainer;
    public TextView mTvCheckAttachment;
    /**
     * Bookable day timestamps; the list stays empty until the day-status lookup answers, so the
     * day dialog lists nothing before then.
     */
    public List<Long> mDayTimes = new ArrayList<>();
    /**
     * The chosen day's timestamp, null until one is picked; submit refuses to book without it.
     */
    public Long mRentalDate;
    public EditRecommendUser mEditRecommendUser;
    /**
     * Set from the recommender screen's result; it stays null when no recommender was picked.
     */
    public Long mRecommendUserId;
    /**
     * Files gathered from ATTACHMENT-type configs and handed to the check-attachment page.
     */
    public List<AttachmentDTO> mFiles = new ArrayList<>();

    public static ReserveFragment newInstance(String siteJson, String packageJson, byte priceType, String resourceType) {
        ReserveFragment fragment = new ReserveFragment();
        fragment.setArguments(newBundle(siteJson, packageJson, priceType, resourceType));
        return fragment;
    }

    /**
     * Opens the fragment in a host activity through FragmentLaunch, with the same argument bundle
     * newInstance uses.
     */
    public static void actionActivity(Context context, String siteJson, String packageJson, Byte priceType, String resourceType) {
        FragmentLaunch.launch(context, ReserveFragment.class.getName(), newBundle(siteJson, packageJson, priceType, resourceType));
    }

    /**
     * Opened by route with a site id only: the reserve activity reads the site and picks the step.
     */
    public static void actionActivity(Context context, Bundle parameters) {
        Intent intent = new Intent(context, ResourceReserveActivity.class);
        // Every given parameter is passed on unchanged as an extra.
        intent.putExtras(parameters);
        context.startActivity(intent);
    }

    private static Bundle newBundle(String siteJson, String packageJson, Byte priceType, String resourceType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_SITE, siteJson);
        bundle.putString(KEY_PACKAGE, packageJson);
        // putByte needs a primitive, so a null price type is stored as 0.
        bundle.putByte(KEY_PRICE_TYPE, priceType == null ? 0 : priceType);
        bundle.putString(KEY_RESOURCE_TYPE, resourceType);
        return bundle;
    }

    public ResourceReserveHandler mHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reserve, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // When this yields null, the header stays unfilled, neither lookup is sent, and submit
        // shows a toast instead of booking.
        mRentalSiteDTO = GsonHelper.fromJson(args.getString(KEY_SITE), RentalSiteDTO.class);
        String packageJson = args.getString(KEY_PACKAGE);
        // An empty package string gives no package; the price row then shows the site's average
        // price, and the requests send a null package name.
        mPricePackage = Utils.isNullString(packageJson) ? null : GsonHelper.fromJson(packageJson, SitePricePackageDTO.class);
        mPriceType = args.getByte(KEY_PRICE_TYPE);
        mResourceType = args.getString(KEY_RESOURCE_TYPE);

        NetworkImageView cover = view.findViewById(R.id.iv_cover);
        TextView tvName = view.findViewById(R.id.tv_resource_name);
        TextView tvAddress = view.findViewById(R.id.tv_address);
        TextView tvPrice = view.findViewById(R.id.tv_price);
        mEtRemark = view.findViewById(R.id.et_desc);
        mTvSubmit = view.findViewById(R.id.tv_submit);
        mTvTime = view.findViewById(R.id.tv_time);
        mAttachmentContainer = view.findViewById(R.id.layout_attachments);
        mTvCheckAttachment = view.findViewById(R.id.tv_check_attachment);
        if (mRentalSiteDTO != null) {
            setTitle(mRentalSiteDTO.getSiteName());
            RequestManager.applyPortrait(cover, R.drawable.default_bg, mRentalSiteDTO.getCoverUrl());
            tvName.setText(mRentalSiteDTO.getSiteName());
            tvAddress.setText(mRentalSiteDTO.getAddress());
            // With a package, the row reads its name and price string joined by a space; otherwise
            // it shows the site's average price string.
            tvPrice.setText(mPricePackage != null ? mPricePackage.getName() + " " + mPricePackage.getPriceStr()
                    : mRentalSiteDTO.getAvgPriceStr());
        }

        // Built here rather than as a field initializer because it takes getActivity(); every
        // request below goes through it.
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                // Request ids pick the response type: 23 is the day status, 24 the items and
                // attachments, and anything else is read as the new bill.
                if (request.getId() == 23) {
                    FindAutoAssignRentalSiteDayStatusResponse dayStatus = ((FindAutoAssignRentalSiteDayStatusRestResponse) response).getResponse();
                    // A missing day list keeps the list held so far, which starts empty.
                    if (dayStatus != null && dayStatus.getDayTimes() != null) {
                        mDayTimes = dayStatus.getDayTimes();
                    }
                    return;
                }
                if (request.getId() == 24) {
                    FindRentalSiteItemsAndAttachmentsResponse items = ((FindRentalSiteItemsAndAttachmentsRestResponse) response).getResponse();
                    if (items != null && CollectionUtils.isNotEmpty(items.getAttachments())) {
                        showAttachments(items.getAttachments());
                    }
                    return;
                }
                RentalBillDTO bill = ((AddRentalBillRestResponse) response).getResponse();
                // Posted for every booking response, even one without a bill, so record lists
                // listening on EventBus can refresh.
                EventBus.getDefault().post(new RecordUpdateEvent());
                // Only with a bill id and a live activity: the detail opens for a result from the
                // host activity, and then that activity finishes.
                if (bill != null && bill.getRentalBillId() != null && getActivity() != null) {
                    OrderDetailActivity.actionActivityForResult(getActivity(), bill.getRentalBillId());
                    getActivity().finish();
                }
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDesc) {
                // Any failed request, including the two lookups, re-enables submit.
                mTvSubmit.setEnabled(true);
                return false;
            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // A request that reaches QUIT re-enables submit as well.
                if (state == RestRequestBase.RestState.QUIT) {
                    mTvSubmit.setEnabled(true);
                }
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }
        };

        if (mRentalSiteDTO != null) {
            // Day status is asked from the current time, with the package name or null and the
            // price type, the same values addRentalBill later sends.
            mHandler.findRentalSiteDayStatus(mRentalSiteDTO.getRentalSiteId(), System.currentTimeMillis(), mResourceType,
                    mPricePackage == null ? null : mPricePackage.getName(), mPriceType);
            mHandler.findRentalSiteItemsAndAttachments(mRentalSiteDTO.getRentalSiteId(), mResourceType);
        }

        mTvTime.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Builds one label per entry of mDayTimes with the year-month-day-weekday pattern,
                // so labels and timestamps share indexes.
                final String[] days = new String[mDayTimes.size()];
                SimpleDateFormat format = new SimpleDateFormat(DateTimePickerUtil.PATTERN_YEAR_MONTH_DAY_DAYOFWEEK, Locale.CHINA);
                for (int i = 0; i < days.length; i++) {
                    days[i] = format.format(new Date(mDayTimes.get(i)));
                }
                new AlertDialog.Builder(getContext()).setItems(days, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both arrays; for example, tapping the second label stores
                        // mDayTimes.get(1) and shows days[1].
                        mRentalDate = mDayTimes.get(which);
                        mTvTime.setText(days[which]);
                    }
                }).show();
            }
        });

        mTvCheckAttachment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Opens the files gathered by showAttachments; the button is hidden while that
                // list is empty.
                CheckAttachmentFragment.actionActivity(getContext(), mFiles);
            }
        });

        mTvSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Checks run in order, first for a missing site and then for a missing day; each
                // shows a toast and sends nothing.
                if (mRentalSiteDTO == null) {
                    ToastManager.show(getContext(), R.string.reserve_site_missing);
                    return;
                }
                if (mRentalDate == null) {
                    ToastManager.show(getContext(), R.string.resource_reservation_blank_time);
                    return;
                }
                // Disabled so that repeated taps send no duplicate booking; the failure and QUIT
                // callbacks turn it back on.
                mTvSubmit.setEnabled(false);
                // The package goes as its name, or null without one; the remark is the raw text of
                // the remark field and may be empty.
                mHandler.addRentalBill(mRentalSiteDTO.getRentalSiteId(), mResourceType,
                        mPricePackage == null ? null : mPricePackage.getName(), mPriceType, mRentalDate, mRecommendUserId,
                        mEtRemark.getText().toString());
            }
        });
    }

    /**
     * The recommender row, when the attachments name recommenders, and the files to read.
     */
    private void showAttachments(List<AttachmentConfigDTO> attachments) {
        // Builds the recommender editor from the attachment configs under the key recommend_user;
        // its recommendUsers list decides whether a row is added.
        mEditRecommendUser = new EditRecommendUser(getActivity(), "recommend_user", attachments);
        // With no recommenders listed, no row is added and mRecommendUserId stays null.
        if (!mEditRecommendUser.recommendUsers.isEmpty()) {
            View recommend = mEditRecommendUser.getView(getLayoutInflater(), mAttachmentContainer);
            // RecommenderActivity answers the hosting activity, which hands the answer to the
            // fragment it was told of.
            recommend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseFragmentActivity) getActivity()).mFragmentCaller = ReserveFragment.this;
                    mEditRecommendUser.mMildClickListener.onClick(v);
                }
            });
            mAttachmentContainer.addView(recommend);
        }
        for (AttachmentConfigDTO attachment : attachments) {
            // Only configs of the ATTACHMENT type that have a file list add files, appended to
            // mFiles in config order.
            if (attachment.getAttachmentType().equals(AttachmentType.ATTACHMENT.getCode()) && attachment.getFiles() != null) {
                mFiles.addAll(attachment.getFiles());
            }
        }
        // The check button appears only when at least one file was collected.
        mTvCheckAttachment.setVisibility(mFiles.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10 is the request code RecommenderActivity is started with.
        if (requestCode == 10 && resultCode == Activity.RESULT_OK && data != null) {
            // A result without an id still stores 0; the returned user_name replaces the
            // recommender row's text.
            mRecommendUserId = data.getLongExtra("id", 0);
            mEditRecommendUser.setText(data.getStringExtra("user_name"));
        }
    }
}
