/*
 * Loads one rental site and shows the first booking step that fits its pricing. loadData reads the
 * site id and resource type from the launch intent and the scene type from local preferences, then
 * asks ResourceReserveHandler to fetch the site; while waiting, UiProgress covers the content
 * container. The handler routes the response to onRequestComplete. That method picks a time-unit
 * chooser, a package chooser or the reservation form from the counts of price rules and packages,
 * swaps the fragment in and clears the progress view. Network errors switch UiProgress to its
 * blocked state, and its retry callback repeats the same request.
 */
package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChoosePackageFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ChooseTimeUnitFragment;
import com.taltevo.android.vendor.modual.resourcereservation.fragment.ReserveFragment;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.FindRentalSiteByIdRestResponse;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.SitePricePackageDTO;
import com.taltevo.rest.rentalv2.SitePriceRuleDTO;

import org.apache.commons.collections4.CollectionUtils;

/**
 * <p>这个页面用来显示选择类型</p>
 */
@Router(value = {"resource-reservation/booking"},
        longParams = { "rentalSiteID"},
        stringParams = { "resourceType" }
)
public class ResourceReserveActivity extends BaseFragmentActivity implements UiProgress.Callback {

    public FrameLayout mFrameRoot;
    public FrameLayout mContentContainer;
    public UiProgress mProgress;
    public Long rentalSiteId;
    public String mResourceType;
    public String mSceneType;

    // The extra keys match the Router params, so a route launch and this helper feed loadData the
    // same way.
    public static void actionActivity(Context context,Long rentalSiteId,String resourceType) {
        Intent intent = new Intent(context, ResourceReserveActivity.class);
        intent.putExtra("rentalSiteID",rentalSiteId);
        intent.putExtra("resourceType",resourceType);
        // CLEAR_TOP with SINGLE_TOP drops screens above an existing instance instead of opening a
        // second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        // Order matters: the progress view must be attached before loadData starts the request,
        // because the handler's error and complete callbacks act on mProgress.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        mProgress = new UiProgress(ResourceReserveActivity.this, this);
        // UiProgress takes over the root frame and content container, so loading, error and
        // no-network states can be shown in place of the content.
        mProgress.attach(mFrameRoot, mContentContainer);
        mProgress.loading();
    }

    private void initListener() {
    }

    private void loadData(){
        // An empty string is passed on when no scene type has been saved.
        mSceneType = LocalPreferences.getString(this, "pref_scene_type_id", "");
        Intent intent = getIntent();
        // The extra is read as a Serializable and cast, so it must have been stored as a Long; if
        // it is absent, null is passed to the handler.
        rentalSiteId = (Long) intent.getSerializableExtra("rentalSiteID");
        mResourceType = intent.getStringExtra("resourceType");
        mHandler.findRentalSites(mResourceType, rentalSiteId, mSceneType);
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    // Retrying from the network-blocked state repeats the original fetch with the same three
    // arguments.
    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.findRentalSites(mResourceType, rentalSiteId, mSceneType);
    }

    // Created as a field initializer, so it exists before onCreate runs loadData; this anonymous
    // subclass wires request results into this activity's UiProgress and fragments.
    public ResourceReserveHandler mHandler = new ResourceReserveHandler(this) {
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            mProgress.networkblocked();
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            switch (restState) {
                // Only QUIT is handled here; other states leave the progress view as it is.
                case QUIT:
                    mProgress.networkNo();
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        // Loading feedback comes from mProgress, not from the handler's own progress hooks.
        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            //do nothing.
        }

        // Cancel and call delegate to the activity's executeCancel and executeRequest, which run
        // the request for this screen.
        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }
    };

    // The cast assumes the find-site call is the only request this handler sends. The branch
    // depends on the number of price rules and on the package count of a single rule. For example,
    // 3 rules go to ChooseTimeUnitFragment, and 1 rule with 2 packages goes to
    // ChoosePackageFragment. 1 rule with 1 package goes to ReserveFragment with that package. No
    // rules, or 1 rule without packages, goes to ReserveFragment with an empty package and price
    // type 0.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        FindRentalSiteByIdRestResponse response1 = (FindRentalSiteByIdRestResponse) response;
        RentalSiteDTO response2 = response1.getResponse();

        // More than one price rule means the user must first pick a time unit; the whole site is
        // passed on as JSON.
        if (CollectionUtils.isNotEmpty(response2.getSitePriceRules()) && response2.getSitePriceRules().size()>1) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            ChooseTimeUnitFragment fragment = ChooseTimeUnitFragment.newInstance(GsonHelper.toJson(response2));
            // commitAllowingStateLoss lets the swap go through even if the response arrives after
            // the activity has saved its state, at the cost of that transaction not being kept in
            // the saved state.
            transaction.replace(R.id.content_container, fragment)
                    .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                    .commitAllowingStateLoss();
        } else {
            if (CollectionUtils.isNotEmpty(response2.getSitePriceRules()) && response2.getSitePriceRules().size() == 1
                    && CollectionUtils.isNotEmpty(response2.getSitePriceRules().get(0).getPricePackages())
                    && response2.getSitePriceRules().get(0).getPricePackages().size() > 1) {

                SitePriceRuleDTO sitePriceRuleDTO = response2.getSitePriceRules().get(0);
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                // A missing price type is sent as 0.
                ChoosePackageFragment fragment = ChoosePackageFragment.newInstance(GsonHelper.toJson(response2), GsonHelper.toJson(sitePriceRuleDTO), sitePriceRuleDTO.getPriceType() != null? sitePriceRuleDTO.getPriceType() : (byte) 0);
                transaction.replace(R.id.content_container, fragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
            } else if (CollectionUtils.isNotEmpty(response2.getSitePriceRules()) && response2.getSitePriceRules().size() == 1
                    && CollectionUtils.isNotEmpty(response2.getSitePriceRules().get(0).getPricePackages())
                    && response2.getSitePriceRules().get(0).getPricePackages().size() == 1) {

                SitePriceRuleDTO sitePriceRuleDTO = response2.getSitePriceRules().get(0);
                SitePricePackageDTO pricePackage = sitePriceRuleDTO.getPricePackages().get(0);
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                // The only package is preselected, so the user goes straight to the form.
                ReserveFragment fragment = ReserveFragment.newInstance(GsonHelper.toJson(response2), GsonHelper.toJson(pricePackage), sitePriceRuleDTO.getPriceType() != null ? sitePriceRuleDTO.getPriceType():(byte) 0, mResourceType);
                transaction.replace(R.id.content_container, fragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
            } else {
                FragmentTransaction transaction = getSupportFragmentManager()
                        .beginTransaction();
                // This fallback, with an empty package string and price type 0, keeps the form
                // reachable when the site has no usable price rule.
                ReserveFragment fragment = ReserveFragment.newInstance(GsonHelper.toJson(response2), "",(byte)0,mResourceType);
                transaction.replace(R.id.content_container, fragment)
                        .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
                        .commitAllowingStateLoss();
            }
        }


        // Runs after whichever fragment was committed and removes the loading cover.
        mProgress.loadingSuccess();

    }
}
