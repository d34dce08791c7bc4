/*
 * Builds and submits a repair task's cost sheet: a service fee plus a list of item rows, each with
 * name, unit price and count, with the grand total kept live as the user types. On view creation
 * it first asks the server for the material source type, and only then, in edit mode, loads the
 * saved sheet, because the source type decides how rows are built. In custom mode the user adds
 * empty rows freely. In warehouse mode rows come from a warehouse picker result or from saved
 * products, and each row's count is capped at the stock amount fetched for it. Rows live in
 * mItemViews and the LinearLayout in the same order, and that order is the order sent on submit,
 * with money converted to whole cents.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.vendor.modual.propertyrepair.rest.CreateOrderDetailsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.FindMaterialStockByMaterialIdRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetMaterialSourceTypeRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetOrderDetailsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ModifyOrderDetailsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CreateOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeRestResponse;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;
import com.taltevo.rest.pmtask.MaterialSourceType;
import com.taltevo.rest.pmtask.PmTaskOrderDTO;
import com.taltevo.rest.pmtask.PmTaskOrderDetailDTO;
import com.taltevo.rest.pmtask.ProductInfo;
import com.taltevo.rest.warehouse.FindMaterialStockByMaterialIdRestResponse;
import com.taltevo.rest.warehouse.FindMeterialStockCommand;
import com.taltevo.rest.warehouse.WarehouseStockDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 费用确认单
 */
public class CostConfirmFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    /**
     * Request ids route replies in onRestComplete and onRestError; create and modify both use
     * REQUEST_ID_SUBMIT_INFOS so they share one success and failure path.
     */
    public static final int REQUEST_ID_SUBMIT_INFOS = 100;
    public static final int REQUEST_ID_GET_INFOS = 101;
    public static final int REQUEST_ID_MATERIAL_SOURCE_TYPE = 103;
    //计算该物品在库存的数量
    public static final int REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID = 104;

    public EditText mServiceFeeEt;
    public LinearLayout mItemContainer;
    public TextView mSumTv;
    public SubmitMaterialButton mSubmitTv;

    /**
     * Created lazily by the first addItem; its order matches the child order of mItemContainer and
     * is the order rows are numbered and submitted in.
     */
    public List<ItemView> mItemViews;

    public Long mTaskId;
    public String mOwnerType;
    public Long mOwnerId;
    public Integer mNamespaceId;
    /**
     * 0 means create a new sheet; any other value submits a modification, and only 1 also loads
     * the saved sheet first.
     */
    public Byte mSubmitType;
    public String mTitle;
    /**
     * Parsed from mModuleType and sent as the app id when asking for the material source type.
     */
    public Long mAppid;

    public UiProgress mProgress;
    /**
     * Stays 0 until the source-type reply arrives, so an add or submit before then compares
     * against 0 rather than a server value.
     */
    public Byte mMaterialSourceType = (byte) 0;//物品来源类型

    public String mModuleType;

    /**
     * Warehouse items currently in the sheet; sent to the picker so it can show earlier choices,
     * trimmed on row delete and used to gate warehouse ids on submit.
     */
    public List<WarehouseType> mWarhouseChooses = new ArrayList<WarehouseType>();//从仓库选中的物品

    @Router(value = {"property-repair/costconfirm"}, longParams = {"taskId", "ownerId"}, intParams = {"namespaceId"}, stringParams = {"ownerType", "title", "moduleType"}, byteParams = {"submitType"})
    public static void actionActivity(Context context, Bundle args) {
        // Starts the host activity for result with request code 1; a successful submit sets
        // RESULT_OK before finishing.
        FragmentLaunch.launchForResult((Activity) context, CostConfirmFragment.class.getName(), args, 1);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the fragment container are not applied to
        // the root.
        View view = inflater.inflate(R.layout.fragment_propertyrepair_costconfirm, null);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window instead of resizing and keeps the keyboard open, so the focused fee or
        // row field stays visible above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);//弹出框不遮挡
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: fields must be read before views use the title, views must exist before
        // listeners attach, and the load needs the namespace and app id from the arguments.
        parseArg();
        initView();
        initListener();
        loadData();
    }


    private void parseArg() {
        Bundle args = getArguments();
        if (null != args) {
            // Bundle.getLong and getInt return 0 for absent keys, so a missing id arrives as 0,
            // not null.
            mTaskId = args.getLong("taskId");
            mNamespaceId = args.getInt("namespaceId");
            mOwnerId = args.getLong("ownerId");
            mOwnerType = args.getString("ownerType");
            mSubmitType = args.getByte("submitType");
            mTitle = args.getString("title");
            mModuleType = args.getString("moduleType");
            if(!Utils.isNullString(mModuleType)){
                // Long.valueOf throws NumberFormatException if moduleType is not numeric text;
                // blank text leaves mAppid null.
                mAppid = Long.valueOf(mModuleType);
            }
        }
    }

    private void initView() {
        setTitle(mTitle);
        mServiceFeeEt = (EditText) findViewById(R.id.service_fee_tv);
        mItemContainer = (LinearLayout) findViewById(R.id.goods_container);
        mSumTv = (TextView) findViewById(R.id.sum_tv);
        mSubmitTv = (SubmitMaterialButton) findViewById(R.id.submit_tv);
        FrameLayout rootContainer = (FrameLayout) findViewById(R.id.root_container);
        View content = findViewById(R.id.content_container);
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(rootContainer, content);
    }

    private void initListener() {
        findViewById(R.id.add_good_tv).setOnClickListener(mMildClickListener);
        mSubmitTv.setOnClickListener(mMildClickListener);
        mServiceFeeEt.addTextChangedListener(mTextWatcher);
    }

    private void loadData() {
        getMaterialSourceType();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or empty results leave the form as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (null == data) {
            return;
        }

        Bundle extras = data.getExtras();
        // Request code 4 carries the picker's full selection as JSON under key_chooses_code, which
        // replaces mWarhouseChooses outright.
        if (requestCode == 4) {
            String chooseCode = extras.getString("key_chooses_code", "");
            Gson gson = GsonHelper.newGson();
            mWarhouseChooses = gson.fromJson(chooseCode, new TypeToken<List<WarehouseType>>() {
            }.getType());
            // Only entries flagged as chosen in this round get a new row; clearing the flag
            // afterwards means the list sent to the next picker launch has no leftover flags, so
            // those items are not added a second time.
            for (WarehouseType item : mWarhouseChooses) {
                if (item.isChoosen()) {
                    addItem(item);
                }
                item.setChoosen(false);
            }

        }
    }

    /**
     * Builds one row and appends it; item is a warehouse choice or null for a blank custom row,
     * and it is stored as the name field's tag so delete and submit can find it later.
     */
    private void addItem(WarehouseType item) {
        if (null == mItemViews) {
            mItemViews = new ArrayList<>();
        }
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_propertyrepair_good_item, null);
        TextView titleTv = (TextView) itemView.findViewById(R.id.form_title_tv);
        // Titles are 1-based positions: with two rows already present the new one is titled 物品3.
        titleTv.setText("物品" + (mItemViews.size() + 1));
        EditText nameEt = (EditText) itemView.findViewById(R.id.item_name_et);
        nameEt.setTag(item);
        EditText priceEt = (EditText) itemView.findViewById(R.id.item_price_et);
        EditText countEt = (EditText) itemView.findViewById(R.id.item_count_et);
        TextView deleteTv = (TextView) itemView.findViewById(R.id.delete_form_tv);
        TextView costTv = (TextView) itemView.findViewById(R.id.total_cost_tv);

        deleteTv.setVisibility(View.VISIBLE);
        deleteTv.setOnClickListener(mMildClickListener);
        priceEt.addTextChangedListener(mTextWatcher);
        // Warehouse rows get a name locked to the stock item, a count capped by stock, and a price
        // prefilled from the reference price.
        if (null != item) {
            if (!Utils.isNullString(item.getName())) {
                nameEt.setText(item.getName());
                nameEt.setEnabled(false);
            }
            // The 8-character name limit is only attached in custom mode.
            if(mMaterialSourceType == MaterialSourceType.CUSTOM.getCode()){
                NameTextWatcher mNameTextWatcher = new NameTextWatcher(nameEt);
                nameEt.addTextChangedListener(mNameTextWatcher);
            }
            CountTextWatcher mTextWatcher = new CountTextWatcher(countEt, item);
            countEt.addTextChangedListener(mTextWatcher);
            // The reference price is written as its plain text; for rows rebuilt from a saved
            // sheet that text is in cents and loadItem overwrites it right after.
            if (null != item.getReferencePrice() && !item.getReferencePrice().equals(BigDecimal.ZERO)) {
                priceEt.setText(item.getReferencePrice().toString());
            }
        }else{
            //新增物品时，调用mTextWatcher
            countEt.addTextChangedListener(mTextWatcher);
        }

        ItemView container = new ItemView(itemView, nameEt, priceEt, countEt, costTv, titleTv);
        // The delete button's tag is the row holder, which is how deleteItem knows which row to
        // drop.
        deleteTv.setTag(container);
        mItemViews.add(container);
        mItemContainer.addView(itemView);
    }


    /**
     * Caps a row name at 8 characters on every edit.
     */
    public class NameTextWatcher implements TextWatcher {
        public EditText view;

        public NameTextWatcher(EditText view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 10 characters keeps the first 8 and puts the cursor at the end; the setText
            // re-enters this method with length 8, which passes, so it does not loop.
            if(s.length() > 8){
                ToastManager.show(getContext(), "最多只能输入8个字");
                view.setText(s.subSequence(0, 8));
                view.setSelection(8);
            }
        }

    }

    //限制输入的数量
    public class CountTextWatcher implements TextWatcher {
        /**
         * The warehouse choice whose amount field holds the stock limit for this row.
         */
        public WarehouseType mtype;
        public EditText view;
        public CountTextWatcher(EditText view, WarehouseType type) {
            this.mtype = type;
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String mCount = s.toString();
            
            if(!Utils.isNullString(mCount)){
                // Long.valueOf throws on text it cannot parse, such as a lone minus sign.
                Long inputCount = Long.valueOf(s.toString());
            
                // With stock 5, typing 7 shows a toast and resets the field to 5; that setText
                // re-enters this method with 5, which passes the check.
                if(!Utils.isNullString(s) && inputCount != null && inputCount > mtype.getAmount()) {
                    ToastManager.show(getContext(), "物品数量超出仓库库存，请重新输入");
                    view.setText(mtype.getAmount().toString());
                    view.setSelection(mtype.getAmount().toString().length());
                }
            }
            // The total is refreshed on every count change, including the reset above.
            updateSum();
        }
    }

    /**
     * Holds the widgets of one row so the sum, submit and delete code can read fields without
     * searching the view tree again.
     */
    public class ItemView {
        public View container;
        public EditText nameEt;
        public EditText priceEt;
        public EditText countEt;
        public TextView costTv;
        public TextView titleTv;

        public ItemView(View container, EditText nameEt, EditText priceEt, EditText countEt, TextView costTv, TextView titleTv) {
            this.container = container;
            this.nameEt = nameEt;
            this.priceEt = priceEt;
            this.countEt = countEt;
            this.costTv = costTv;
            this.titleTv = titleTv;
        }
    }

    /**
     * One listener serves the add, delete and submit buttons; MildClickListener is the project's
     * click wrapper.
     */
    public MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.add_good_tv) {
                //物品来源类型为自定义时直接添加，否则从仓库选择
                if(mMaterialSourceType == MaterialSourceType.CUSTOM.getCode()){
                    addItem(null);
                }else{
                    // In warehouse mode the picker receives the owner scope plus the current
                    // choices as JSON, and its result returns through onActivityResult.
                    Bundle bdl = new Bundle();
                    bdl.putString("ownerType", mOwnerType);
                    bdl.putLong("ownerId", mOwnerId);
                    bdl.putInt("namespaceId", mNamespaceId);
                    if(mWarhouseChooses != null && mWarhouseChooses.size() > 0){
                        bdl.putString("key_chooses_code", GsonHelper.toJson(mWarhouseChooses));
                    }
                    WarehouseAddFragment.actionActivity(getActivity(), CostConfirmFragment.this, bdl);
                }
            } else if (v.getId() == R.id.delete_form_tv) {
                deleteItem(v);
            } else if (v.getId() == R.id.submit_tv) {
                submit();
            }
        }
    };

    /**
     * 从删除按钮的tag上获取ItemView并移除
     */
    private void deleteItem(View v) {
        if (null == v || null == mItemViews) {
            return;
        }
        // The tag was set in addItem, so the holder is always the row this button belongs to.
        ItemView itemView = (ItemView) v.getTag();
        mItemViews.remove(itemView);
        mItemContainer.removeView(itemView.container);
        
        // Null for custom rows; only read in warehouse mode below.
        WarehouseType mWarhouseType = (WarehouseType)itemView.nameEt.getTag();
        //删除列表中选择过的物品
        if(mMaterialSourceType == MaterialSourceType.WAREHOUSE.getCode() ){
            if(mWarhouseChooses != null && mWarhouseChooses.size() > 0){
                for(WarehouseType mChooseType : mWarhouseChooses){
                    // A choice matches on material id and warehouse id; only the first match is
                    // removed.
                    if(mChooseType.getMaterialId().longValue() == mWarhouseType.getMaterialId().longValue() && mChooseType.getWareHouseId() == mWarhouseType.getWareHouseId()) {
                        mWarhouseChooses.remove(mChooseType);
                        // The break ends iteration right after the removal, before the for-each
                        // iterator would detect the list change.
                        break;
                    }
                }
            }
        }

        // Renumbers the remaining rows: deleting row 2 of 3 turns the former 物品3 into 物品2.
        for (int i = 0; i < mItemViews.size(); i++) {
            ItemView item = mItemViews.get(i);
            item.titleTv.setText("物品" + (i + 1));
        }
        updateSum();
    }

    /**
     * Shared watcher for the service fee, every price field and blank-row counts; any edit
     * refreshes the total.
     */
    public TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSum();
        }
    };

    /**
     * Total = service fee + sum of price × count per row, with each row's own cost shown on the
     * row; fee 10, price 2.5 and count 3 give row cost 7.5 and total 17.5.
     */
    private void updateSum() {
        try {
            String serviceFee = mServiceFeeEt.getText().toString();
            // Empty fields count as 0 so a half-filled form still shows a total.
            if (Utils.isNullString(serviceFee)) {
                serviceFee = "0";
            }
            BigDecimal sum = new BigDecimal(serviceFee);
            if (null != mItemViews) {
                for (ItemView itemView : mItemViews) {
                    String price = itemView.priceEt.getText().toString();
                    if (Utils.isNullString(price)) {
                        price = "0";
                    }
                    BigDecimal priceDe = new BigDecimal(price);

                    String count = itemView.countEt.getText().toString();
                    if (Utils.isNullString(count)) {
                        count = "0";
                    }
                    BigDecimal countDe = new BigDecimal(count);

                    BigDecimal cost = priceDe.multiply(countDe);
                    itemView.costTv.setText(cost.toString());
                    sum = sum.add(priceDe.multiply(countDe));
                }
            }
            mSumTv.setText(ModuleApplication.getContext().getString(R.string.price, sum.toString()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 统一处理getCommand()
     */
    private CreateOrderDetailsCommand getCommand() {
        // Called from inside the create and modify request builders, so any parse error here
        // surfaces in submit's catch.
        CreateOrderDetailsCommand command = new CreateOrderDetailsCommand();
        command.setTaskId(mTaskId);
        command.setNamespaceId(mNamespaceId);
        command.setOwnerId(mOwnerId);
        command.setOwnerType(mOwnerType);
        command.setMaterialSourceType(mMaterialSourceType);//物品来源类型
        String serviceFee = mServiceFeeEt.getText().toString();
        BigDecimal bigDecimal = new BigDecimal(serviceFee);
        // The fee is sent as a whole number of cents: "12.5" moves two places to 1250. Any digits
        // past the second decimal are dropped by longValue, so 12.345 is sent as 1234. An empty
        // field is already rejected by submit(). Text that BigDecimal cannot parse throws here and
        // is handled by submit().
        command.setServiceFee(bigDecimal.movePointRight(2).longValue());
        // One ProductInfo per row in display order; empty name is left unset, while empty price
        // and count become 0.
        List<ProductInfo> details = new ArrayList<ProductInfo>();
        if (null != mItemViews) {
            for (int i = 0; i < mItemViews.size(); i++) {
            	ItemView itemView = mItemViews.get(i);
            	
                String name = itemView.nameEt.getText().toString();
                String price = itemView.priceEt.getText().toString();
                String count = itemView.countEt.getText().toString();
                ProductInfo productInfo = new ProductInfo();
                
                if (!Utils.isNullString(name)) {
                    productInfo.setProductName(name);
                }
                if (!Utils.isNullString(price)) {
                    BigDecimal priceDecimal = new BigDecimal(price);
                    // Unit price in cents: "3.2" becomes 320, and any third decimal is dropped.
                    productInfo.setProductPrice(priceDecimal.movePointRight(2).longValue());
                } else{
                	productInfo.setProductPrice(0L);
                }
                if (!Utils.isNullString(count)) {
                    // Integer.parseInt throws NumberFormatException for text such as "1.5" or
                    // values beyond int range, which submit catches.
                    productInfo.setProductAmount(Integer.parseInt(count));
                } else {
                    productInfo.setProductAmount(0);
                }
                productInfo.setMaterialSourceType(mMaterialSourceType);
                //物品来源类型 为仓库
                if(mMaterialSourceType == MaterialSourceType.WAREHOUSE.getCode() ){
                    // Warehouse and product ids are only attached while the choice list is
                    // non-empty; rows without a tag get no ids.
                    if(mWarhouseChooses != null && mWarhouseChooses.size() > 0){
                        // Each row carries its own warehouse choice as the tag of its name field,
                        // so the pairing does not depend on the order of mWarhouseChooses.
                        WarehouseType mWarhouseType = (WarehouseType) itemView.nameEt.getTag();
                        if (mWarhouseType != null) {
                            productInfo.setWarehouseId(mWarhouseType.getWareHouseId());
                            productInfo.setProductId(mWarhouseType.getMaterialId());
                        }
                    }
                }
                
                details.add(productInfo);
            }
        }
        command.setOrderDetails(details);

        return command;
    }

    /**
     * 获取物品来源类型
     */
    private void getMaterialSourceType() {
        // First request of each load; its reply sets mMaterialSourceType and then triggers the
        // saved-sheet load.
        GetMaterialSourceTypeCommand command = new GetMaterialSourceTypeCommand();
        command.setAppId(mAppid);
        command.setNamespaceId(mNamespaceId);
        GetMaterialSourceTypeRequest request = new GetMaterialSourceTypeRequest(CostConfirmFragment.this.getContext(), command);
        request.setRestCallback(this);
        request.setId(REQUEST_ID_MATERIAL_SOURCE_TYPE);
        executeRequest(request.call());
    }

    /**
     * 编辑费用明细
     */
    private void modifyOrderDetailsRequest() {
        // Sends the form as an update to an existing sheet; the command is built at call time from
        // the current field values.
        ModifyOrderDetailsRequest request = new ModifyOrderDetailsRequest(CostConfirmFragment.this.getContext(), getCommand());
        request.setRestCallback(this);
        request.setId(REQUEST_ID_SUBMIT_INFOS);
        executeRequest(request.call());
    }

    /**
     * 创建费用明细
     */
    private void createOrderDetailsRequest() {
        // Sends the form as a new sheet; same command shape and request id as the modify path.
        CreateOrderDetailsRequest request = new CreateOrderDetailsRequest(CostConfirmFragment.this.getContext(), getCommand());
        request.setRestCallback(this);
        request.setId(REQUEST_ID_SUBMIT_INFOS);
        executeRequest(request.call());
    }

    /**
     * 获取费用明细
     */
    private void getOrderDetailsRequest() {
        // Only edit mode loads saved details; in create mode the form starts empty and UiProgress
        // is never set to loading.
        if (mSubmitType == 1) {
            GetOrderDetailsCommand command = new GetOrderDetailsCommand();
            command.setNamespaceId(mNamespaceId);
            command.setTaskId(mTaskId);
            command.setOwnerId(mOwnerId);
            command.setOwnerType(mOwnerType);
            GetOrderDetailsRequest request = new GetOrderDetailsRequest(CostConfirmFragment.this.getContext(), command);
            request.setRestCallback(this);
            request.setId(REQUEST_ID_GET_INFOS);
            executeRequest(request.call());
            // Loading is shown after the call is queued; the reply or error switches it to success
            // or error.
            mProgress.loading();
        }
    }


    /**
     * Validates the fee, then creates or modifies depending on mSubmitType; the dialog and button
     * state are reset by the REST callbacks or by the catch below.
     */
    private void submit() {
        String serviceFee = mServiceFeeEt.getText().toString().trim();
        // Whitespace-only fees count as empty because of the trim above.
        if (Utils.isNullString(serviceFee)) {
            ToastManager.show(getContext(), "请填写服务费");
            return;
        }

        // Shown before the request is built so a failure while building can hide it again in the
        // catch.
        showDialog();

        try {
            if (mSubmitType == 0) {
                createOrderDetailsRequest();
            } else {
                modifyOrderDetailsRequest();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            // State 1 is also used on a REST error, returning the button to its idle state after a
            // failed submit.
            mSubmitTv.updateState(1);
            hideDialog();
            ToastManager.show(ModuleApplication.getContext(), "提交失败");
        }
    }

    private void showDialog() {
        // The dialog is created once and reused for later submits.
        if (null == mProgressDialog) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage("提交中");
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key keeps the dialog up until the request ends, so the
                    // user cannot leave while a submit is in flight.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        mProgressDialog.show();
    }

    private void hideDialog() {
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        switch (request.getId()) {
            // A failed submit resets the button and dialog so the user can retry; a failed detail
            // load shows the UiProgress error view.
            case REQUEST_ID_SUBMIT_INFOS:
                mSubmitTv.updateState(1);
                hideDialog();
                ToastManager.show(ModuleApplication.getContext(), "提交失败");
                break;
            case REQUEST_ID_GET_INFOS:
                mProgress.error();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT and DONE both close the submit dialog; for other requests hideDialog does nothing
        // visible if the dialog is not showing.
        switch (state) {
            case QUIT:
            case DONE:
                hideDialog();
                break;
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_ID_MATERIAL_SOURCE_TYPE:
                GetMaterialSourceTypeRestResponse materialSourceTypeResponse = (GetMaterialSourceTypeRestResponse) response;
                // The source type must be set before details load, since it decides whether saved
                // products become warehouse rows with stock lookups or plain rows.
                mMaterialSourceType = materialSourceTypeResponse.getResponse().getMaterialSourceType();
                getOrderDetailsRequest();
                break;
            case REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID:
                if(response != null){
                    FindMaterialStockByMaterialIdRestResponse mStockByMaterialIdRestResponse = (FindMaterialStockByMaterialIdRestResponse) response;
                    WarehouseStockDTO mStockDTO = mStockByMaterialIdRestResponse.getResponse();
                    if(mStockDTO != null){
                        // The request object carries the warehouse choice it was sent for, so the
                        // reply updates that exact choice.
                        FindMaterialStockByMaterialIdRequest mStockByMaterialIdRequest = (FindMaterialStockByMaterialIdRequest)request;
                        // Storing the fetched stock as the amount makes it the cap the row's count
                        // watcher checks.
                        mStockByMaterialIdRequest.mType.setAmount(mStockDTO.getAmount());
                        // The row is only added once stock arrives, so its count is checked
                        // against real stock; if the stock DTO is null no row is added, though the
                        // choice stays in mWarhouseChooses.
                        loadItem(mStockByMaterialIdRequest.mType, mStockByMaterialIdRequest.mType.getName(),
                                mStockByMaterialIdRequest.mType.getReferencePrice(),
                                mStockByMaterialIdRequest.mType.getProductAmount());
                    }
                }
                break;
            case REQUEST_ID_SUBMIT_INFOS:
                // State 2 marks success; RESULT_OK tells the launching activity the sheet was
                // saved.
                mSubmitTv.updateState(2);
                hideDialog();
                ToastManager.show(ModuleApplication.getContext(), "提交成功");
                if(getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }

                break;
            case REQUEST_ID_GET_INFOS:
                mProgress.loadingSuccess();
                if (null != response) {
                    GetOrderDetailsRestResponse orderDetailsRestResponse = (GetOrderDetailsRestResponse) response;
                    PmTaskOrderDTO pmTaskOrderDTO = orderDetailsRestResponse.getResponse();
                    if (null != pmTaskOrderDTO) {
                        if (null != pmTaskOrderDTO.getServiceFee()) {
                            // The saved fee is in cents: 1250 becomes 12.50, since movePointLeft
                            // gives scale 2.
                            BigDecimal serviceFee = new BigDecimal(pmTaskOrderDTO.getServiceFee());
                            serviceFee = serviceFee.movePointLeft(2);
                            mServiceFeeEt.setText(serviceFee.toString());
                        }
                        if (null != pmTaskOrderDTO.getProducts() && pmTaskOrderDTO.getProducts().size() > 0) {
                            for (PmTaskOrderDetailDTO pmTaskOrderDetailDTO : pmTaskOrderDTO.getProducts()) {
                                // Warehouse products become choices and wait for a stock lookup
                                // each; custom products become rows right away.
                                if(mMaterialSourceType == MaterialSourceType.WAREHOUSE.getCode()){
                                    WarehouseType mWarhouseType = addWarhouseChooses(pmTaskOrderDetailDTO);

                                    findMaterialStockByMaterialId(mWarhouseType);
                                }else{
                                    BigDecimal price = null;
                                    if (null != pmTaskOrderDetailDTO.getProductPrice()) {
                                        price = new BigDecimal(pmTaskOrderDetailDTO.getProductPrice());
                                    }
                                    loadItem(null, pmTaskOrderDetailDTO.getProductName(), price, pmTaskOrderDetailDTO.getProductAmount());
                                }
                            }
                        }
                        // Focus is set after filling so the fee field is active with the keyboard
                        // shown.
                        mServiceFeeEt.requestFocus();
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Builds the warehouse choice in the same shape the picker returns, so delete and submit can
     * match and read it.
     */
    private WarehouseType addWarhouseChooses(PmTaskOrderDetailDTO pmTaskOrderDetailDTO) {
        // Rebuilds a warehouse choice from a saved product, using the product id as both the id
        // and the material id. The choice is appended to mWarhouseChooses here, before its row
        // exists.
        WarehouseType type = new WarehouseType();
        type.setId(pmTaskOrderDetailDTO.getProductId());
        type.setMaterialId(pmTaskOrderDetailDTO.getProductId());
        type.setChoosen(false);
        type.setName(pmTaskOrderDetailDTO.getProductName());
        type.setWareHouseId(pmTaskOrderDetailDTO.getWarehouseId());
        if (null != pmTaskOrderDetailDTO.getProductAmount()) {
            type.setProductAmount(pmTaskOrderDetailDTO.getProductAmount());
        }
        if (pmTaskOrderDetailDTO.getProductPrice() != null) {
            long productPrice = pmTaskOrderDetailDTO.getProductPrice();
            // Kept in cents, as saved; loadItem turns it into a display price.
            type.setReferencePrice(new BigDecimal(productPrice));
        }
        // Added now so the picker and delete logic see it before its row appears.
        mWarhouseChooses.add(type);
        return type;
    }


    /**
     * 根据mtaterialId查询仓库库存
     */
    private void findMaterialStockByMaterialId(WarehouseType type) {
        // Looks up stock by material id only; the choice travels with the request so the reply can
        // be tied back to it.
        FindMeterialStockCommand mStockCommand = new FindMeterialStockCommand();
        mStockCommand.setMaterialId(type.getMaterialId());
        FindMaterialStockByMaterialIdRequest mStockRequest = new FindMaterialStockByMaterialIdRequest(CostConfirmFragment.this.getContext(), mStockCommand, type);
        mStockRequest.setRestCallback(this);
        mStockRequest.setId(REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID);
        executeRequest(mStockRequest.call());
    }

    /**
     * Adds a row and fills it; price is in cents, for example 320 shows as 3.20. For warehouse
     * rows this replaces the raw cent text addItem put in the price field.
     */
    private void loadItem(WarehouseType type, String name, BigDecimal price, Integer amount) {
        addItem(type);
        ItemView itemView = mItemViews.get(mItemViews.size() - 1);
        itemView.nameEt.setText(name);
        if (null != price) {
            itemView.priceEt.setText(price.movePointLeft(2).toString());
        }
        if (null != amount) {
            // Setting the count runs the row's watchers, so a warehouse count above stock is
            // capped at once and the total is refreshed.
            itemView.countEt.setText(amount.toString());
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A blocked network retries the whole load chain, starting again from the material source
        // type.
        loadData();
    }
}
