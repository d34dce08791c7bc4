/*
 * Shows the document images attached to a parking card request, which arrives as a JSON string
 * extra, and opens a full-size preview when one is tapped. actionActivity packs the string under
 * INTENT_DATA. onCreate binds the views, attaches one shared click listener, then calls loadData.
 * loadData parses the JSON, routes each attachment by its information type to an image slot,
 * stores the image URL as that view's tag, and adjusts which sections are visible. The click
 * listener reads the tag back, so a slot that got no URL ignores taps, and the complete button
 * closes the screen.
 */
package com.taltevo.android.vendor.modual.park.workflow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.gallery.AlbumPreviewActivity;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.RoundedNetworkImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.parking.ParkingAttachmentDTO;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingRequestContentType;

import org.apache.commons.collections4.CollectionUtils;

public class VerifyInfoActivity extends BaseFragmentActivity {

    /**
     * Extra key written by actionActivity and read by loadData. Its value must be JSON that
     * GsonHelper can turn into a ParkingCardRequestDTO.
     */
    public static final String INTENT_DATA = "data";

    /**
     * The business-license and car-picture categories get one slot each, and the others get two.
     * The first slot takes the first matching attachment in list order.
     */
    public RoundedNetworkImageView mFirstBizImg;
    public RoundedNetworkImageView mFirstIdImg;
    public RoundedNetworkImageView mSecondIdImg;
    public RoundedNetworkImageView mFirstVlImg;
    public RoundedNetworkImageView mSecondVlImg;
    public RoundedNetworkImageView mFirstDlImg;
    public RoundedNetworkImageView mSecondDlImg;

    /**
     * The car-picture label and container are kept as fields so loadData can hide them directly
     * when no car picture arrives.
     */
    public RoundedNetworkImageView mFirstCarPicImg;
    public LinearLayout mllCarPicContainer;
    public TextView       mTvCarPicLicense;

    /**
     * A null or empty data string makes loadData return early, leaving every image and section as
     * the layout defines it.
     */
    public static void actionActivity(Context context, String data) {
        Intent intent = new Intent(context, VerifyInfoActivity.class);
        intent.putExtra(INTENT_DATA, data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_info);

        // initView must run first, because initListener and loadData both use the view fields it
        // assigns and would hit null fields if reordered.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFirstBizImg = (RoundedNetworkImageView) findViewById(R.id.img_biz_first);
        mFirstIdImg = (RoundedNetworkImageView) findViewById(R.id.img_id_first);
        mSecondIdImg = (RoundedNetworkImageView) findViewById(R.id.img_id_second);
        mFirstVlImg = (RoundedNetworkImageView) findViewById(R.id.img_vl_first);
        mSecondVlImg = (RoundedNetworkImageView) findViewById(R.id.img_vl_second);
        mFirstDlImg = (RoundedNetworkImageView) findViewById(R.id.img_dl_first);
        mSecondDlImg = (RoundedNetworkImageView) findViewById(R.id.img_dl_second);
        mFirstCarPicImg = (RoundedNetworkImageView) findViewById(R.id.img_car_pic_first);
        mllCarPicContainer = (LinearLayout) findViewById(R.id.ll_car_pic_container);
        mTvCarPicLicense = (TextView) findViewById(R.id.tv_car_pic_license);
    }

    private void initListener() {
        mFirstBizImg.setOnClickListener(mMildClickListener);
        mFirstIdImg.setOnClickListener(mMildClickListener);
        mSecondIdImg.setOnClickListener(mMildClickListener);
        mFirstVlImg.setOnClickListener(mMildClickListener);
        mSecondVlImg.setOnClickListener(mMildClickListener);
        mFirstDlImg.setOnClickListener(mMildClickListener);
        mSecondDlImg.setOnClickListener(mMildClickListener);
        mFirstCarPicImg.setOnClickListener(mMildClickListener);
        findViewById(R.id.btn_complete).setOnClickListener(mMildClickListener);
    }

    /**
     * Example: attachments [ID_CARD, ID_CARD, ID_CARD, DRIVING_LICENSE] give idItem 3, with the
     * second and third both written to mSecondIdImg so the third wins. They give dlItem 1, filling
     * only mFirstDlImg. With vlItem and carPicItem at 0, those two sections are hidden.
     */
    private void loadData(){
        Bundle extras = getIntent().getExtras();
        if(extras != null) {
            String data = extras.getString(INTENT_DATA);
            // Missing or empty data leaves the screen untouched.
            if(Utils.isNullString(data)){
                return;
            }else {
                ParkingCardRequestDTO cardRequestDTO = GsonHelper.fromJson(data, ParkingCardRequestDTO.class);

                ///> 图片
                if( null != cardRequestDTO && CollectionUtils.isNotEmpty(cardRequestDTO.getAttachments())){
                    int bizItem = 0;
                    int idItem = 0;
                    int vlItem = 0;
                    int dlItem = 0;
                    int carPicItem  = 0;
                    for(ParkingAttachmentDTO attachmentDTO : cardRequestDTO.getAttachments()){
                        // Attachments without an information type are skipped and are not counted
                        // in any category.
                        if(attachmentDTO.getInformationType() != null){
                            Byte informationType = attachmentDTO.getInformationType();
                            String url = attachmentDTO.getContentUrl();

                            // Types with no case below fall out of the switch with no image set
                            // and no counter changed.
                            switch (ParkingRequestContentType.fromCode(informationType)){

                                // Only the first business license is displayed. Later ones still
                                // raise bizItem but are not shown.
                                case BUSINESS_LICENSE:
                                    if(bizItem == 0){
                                        RequestManager.applyPortrait(mFirstBizImg, R.color.sdk_color_003, url);
                                        // The tag holds the URL that the click listener passes to
                                        // the preview screen.
                                        mFirstBizImg.setTag(url);
                                    }
                                    bizItem ++;
                                    break;
                                // The first ID image fills the first slot and every later one
                                // overwrites the second, so with three or more only the last is
                                // visible.
                                case ID_CARD:
                                    if( idItem == 0){
                                        RequestManager.applyPortrait(mFirstIdImg, R.color.sdk_color_003, url);
                                        mFirstIdImg.setTag(url);
                                    }else {
                                        RequestManager.applyPortrait(mSecondIdImg, R.color.sdk_color_003, url);
                                        mSecondIdImg.setTag(url);
                                    }
                                    idItem ++;
                                    break;
                                case TRAVEL_LICENSE:
                                    if( vlItem == 0){
                                        RequestManager.applyPortrait(mFirstVlImg, R.color.sdk_color_003, url);
                                        mFirstVlImg.setTag(url);
                                    }else {
                                        RequestManager.applyPortrait(mSecondVlImg, R.color.sdk_color_003, url);
                                        mSecondVlImg.setTag(url);
                                    }
                                    vlItem ++;
                                    break;
                                case DRIVING_LICENSE:
                                    if( dlItem == 0){
                                        RequestManager.applyPortrait(mFirstDlImg, R.color.sdk_color_003, url);
                                        mFirstDlImg.setTag(url);
                                    }else {
                                        RequestManager.applyPortrait(mSecondDlImg, R.color.sdk_color_003, url);
                                        mSecondDlImg.setTag(url);
                                    }
                                    dlItem ++;
                                    break;
                                case CAR_PIC:
                                    if(carPicItem == 0){
                                        RequestManager.applyPortrait(mFirstCarPicImg, R.color.sdk_color_003, url);
                                        mFirstCarPicImg.setTag(url);
                                    }
                                    carPicItem ++;
                                    break;
                            }

                        }
                    }
                    // Unlike the other categories, this section is switched on rather than off.
                    // When no business license arrives, it stays as the layout defines it.
                    if(bizItem != 0) {
                        findViewById(R.id.tv_biz_license).setVisibility(View.VISIBLE);
                        findViewById(R.id.biz_container).setVisibility(View.VISIBLE);
                    }
                    // Sections are hidden only when their counter stayed zero, meaning no
                    // attachment of that type had an information type set.
                    if(idItem == 0){
                        findViewById(R.id.tv_id_license).setVisibility(View.GONE);
                        findViewById(R.id.id_container).setVisibility(View.GONE);
                    }
                    if(vlItem == 0) {
                        findViewById(R.id.tv_vehicle_license).setVisibility(View.GONE);
                        findViewById(R.id.vehicle_container).setVisibility(View.GONE);
                    }
                    if(dlItem == 0) {
                        findViewById(R.id.tv_driver_license).setVisibility(View.GONE);
                        findViewById(R.id.driver_container).setVisibility(View.GONE);
                    }
                    if(carPicItem == 0) {
                        mTvCarPicLicense.setVisibility(View.GONE);
                        mllCarPicContainer.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * One listener serves all eight image slots and the complete button, dispatching on the view
     * id.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The tag is the URL set in loadData. It is null for a slot that received no
            // attachment.
            String imgUrl = (String) v.getTag();
            if(v.getId() == R.id.img_biz_first ||
                v.getId() == R.id.img_id_first ||
                v.getId() == R.id.img_id_second ||
                v.getId() == R.id.img_vl_first ||
                v.getId() == R.id.img_vl_second ||
                v.getId() == R.id.img_dl_first ||
                v.getId() == R.id.img_dl_second ||
                v.getId() == R.id.img_car_pic_first){
                // Empty slots do nothing when tapped instead of opening a preview with no image.
                if(!Utils.isNullString(imgUrl)) {
                    AlbumPreviewActivity.activeActivity(VerifyInfoActivity.this, imgUrl);
                }
            }else if(v.getId() == R.id.btn_complete){
                // The screen closes without setting any result.
                finish();
            }
        }
    };
}
