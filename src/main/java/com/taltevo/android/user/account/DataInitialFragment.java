/*
 * Runs the app's startup data load as a chain of REST requests, and every reply comes back through
 * onRestComplete, which routes it by request id. A signed-in user's profile is fetched first. If
 * the nickname or real-name check is missing, another screen is opened and the chain pauses.
 * Otherwise the community and address lists are requested together, and two success flags hold the
 * next step until both replies have arrived. Then, per app edition, stored addresses pick the
 * current workbench address, community or Rongjiang auth record, before namespace detail and
 * system info finish the load. Guests go straight from the tourist default community to system
 * info, and any error or quit shows a retry/exit dialog whose retry restarts from init.
 */
package com.taltevo.android.user.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.app.NamespaceHelper;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.RongJiangUserInfoCache;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.events.user.AuthChangedEvent;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.push.PushPreferences;
import com.taltevo.android.rest.community.FindDefaultCommunityRequest;
import com.taltevo.android.rest.community.ListAllCommunitiesRequest;
import com.taltevo.android.rest.namespace.GetNamespaceDetailRequest;
import com.taltevo.android.rest.user.GetUserInfoRequest;
import com.taltevo.android.rest.user.GetUserSystemInfoRequest;
import com.taltevo.android.rest.user.ListUserAddressRequest;
import com.taltevo.android.sdk.message.core.MessagePreference;
import com.taltevo.android.tools.UserInfoUtils;
import com.taltevo.android.vendor.custom.rongjiang.activity.RjRealNameAuthenticationActivity;
import com.taltevo.android.vendor.custom.rongjiang.rest.GetUserAuthInfoRequest;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoHelper;
import com.taltevo.android.vendor.custom.rongjiang.util.RongJiangUserInfoModel;
import com.taltevo.android.vendor.main.MainActivity;
import com.taltevo.android.vendor.main.model.AddressCategory;
import com.taltevo.android.vendor.modual.community.activity.CommunitySwitchActivity;
import com.taltevo.android.volley.AuthorizationState;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.FindDefaultCommunityRestResponse;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangGetUserAuthInfoCommand;
import com.taltevo.rest.dingzhi.rongjiang.DingzhiRongjiangUserAuthDTO;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.user.GetUserInfoRestResponse;
import com.taltevo.rest.user.ListAddressUsersCommand;
import com.taltevo.rest.user.ListAddressUsersResponse;
import com.taltevo.rest.user.ListUserAddressRestResponse;
import com.taltevo.rest.user.SystemInfoCommand;
import com.taltevo.rest.user.SystemInfoRestResponse;
import com.taltevo.rest.user.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * APP 数据初始化
 * 1.获取当前用户信息
 *  a.当前用户未登陆
 *      1.1 获取游客默认小区
 *      1.2 存入当前小区
 *      1.3 初始化完成
 *  b.当前用户已登陆
 *      1.1 获取用户所有小区信息
 *      1.2 获取用户所有地址信息
 *      1.3 入库，标准版 存入对应地址以及小区，客户化版 存入第一个地址对应的第一个小区
 *      1.4 workbench存入对应地址
 *      1.5 若有小区存入当前小区，若无则去切换/添加小区
 *      1.6 初始化完成
 */
public class DataInitialFragment extends BaseFragment implements RestCallback {

    public static final String TAG = DataInitialFragment.class.getName();

    /**
     * Ids set on each request so the single switch in onRestComplete can tell the replies apart;
     * they must stay distinct.
     */
    public static final int REST_GET_USER_INFO = 2;
    public static final int REST_GET_NAMESPACE_DETAIL = 3;
    public static final int REST_LIST_USER_ADDRESSES = 4;
    public static final int REST_LIST_ALL_COMMUNITIES = 5;
    public static final int REST_FIND_TOURIST_DEFAULT_COMMUNITY = 6;
    public static final int REST_GET_USER_SYSTEM_INFO = 7;
    public static final int REST_RONGJIANG_USER_AUTH_INFO = 8;

    /**
     * Assigned in onViewCreated before init starts any request; initializeDone hides it once the
     * last reply arrives.
     */
    public ProgressBar mLoadingProgress;

    //获取小区列表请求是否成功
    public boolean isSucReqCommunities = false;
    //获取地址列表请求是否成功
    public boolean isSucReqAddresses = false;
    /**
     * Holds the address reply until the communities reply has also arrived. It is cleared once
     * written to AddressCache, so a later pass through the gate with no new reply skips the cache
     * write.
     */
    public ListUserAddressRestResponse listUserAddressRestResponse;
    /**
     * Kept from the user-info reply because getUserAuthInfo later reads the Rongjiang auth data
     * from it; it is null when that reply had no body.
     */
    public UserInfo mUserInfo;

    /**
     * The two requests run in parallel and may answer in either order; whichever reply lands
     * second triggers onAddressAndCommunityReqComplete.
     */
    public void onAccountInfoComplete(){
        isSucReqCommunities = false;
        isSucReqAddresses = false;
        listAllCommunities();
        listUserAddresses();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is not attached to the container here (false); the fragment framework
        // attaches the returned view.
        return inflater.inflate(R.layout.layout_launchpad_loading, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLoadingProgress = (ProgressBar) findViewById(R.id.progressbar);
        // Starting here means the progress bar field is already set by the time any reply can
        // reach initializeDone.
        init();
    }

    /**
     * Also the restart point for the failure dialog's retry button and for a successful auth
     * event, so the login check and the whole chain run again from the start.
     */
    private void init(){
        if (LocalPreferences.isLoggedIn(getContext())) {
            //登录过的用户
            getUserInfo();
        }else{
            //未登录用户
            findTouristDefaultCommunity();
        }
    }

    /**
     * 获取用户当前信息
     */
    private void getUserInfo(){
        // Each request method here follows one pattern: set the dispatch id, register this
        // fragment as callback, then execute. Nothing is returned; the reply arrives in
        // onRestComplete.
        GetUserInfoRequest request = new GetUserInfoRequest(getActivity());
        request.setId(REST_GET_USER_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户所有社区信息
     */
    private void listAllCommunities(){
        ListAllCommunitiesRequest request = new ListAllCommunitiesRequest(getContext());
        request.setId(REST_LIST_ALL_COMMUNITIES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取用户地址信息
     */
    private void listUserAddresses(){
        // Sent with a freshly built command on which no fields are set.
        ListAddressUsersCommand listAddressUsersCommand = new ListAddressUsersCommand();
        ListUserAddressRequest request = new ListUserAddressRequest(getContext(), listAddressUsersCommand);
        request.setId(REST_LIST_USER_ADDRESSES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取命名空间信息
     */
    private void getNamespaceDetailRequest(){
        GetNamespaceDetailCommand command = new GetNamespaceDetailCommand();
        // The namespace id comes from the app's base config, the same value sent with the
        // system-info request.
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        GetNamespaceDetailRequest request = new GetNamespaceDetailRequest(getActivity(), command);
        request.setId(REST_GET_NAMESPACE_DETAIL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 获取游客默认社区信息（未登录用户）
     */
    private void findTouristDefaultCommunity(){
        FindDefaultCommunityRequest request = new FindDefaultCommunityRequest(getActivity());
        request.setId(REST_FIND_TOURIST_DEFAULT_COMMUNITY);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * The last request on both the guest and the signed-in path; its reply ends initialization. It
     * sends the stored device id, the configured namespace and the push identify from
     * PushPreferences.
     */
    private void getUserSystemInfo(){
        SystemInfoCommand systemInfoCommand = new SystemInfoCommand();
        systemInfoCommand.setDeviceIdentifier(LocalPreferences.getDeviceID(getContext()));
        systemInfoCommand.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        systemInfoCommand.setPusherIdentify(PushPreferences.getPushIdentify());
        GetUserSystemInfoRequest request = new GetUserSystemInfoRequest(getContext(), systemInfoCommand);
        request.setId(REST_GET_USER_SYSTEM_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // An id not listed falls through the switch and still returns true.
        switch (request.getId()){
            case REST_GET_USER_INFO:
                GetUserInfoRestResponse getUserInfoRestResponse = (GetUserInfoRestResponse)response;
                mUserInfo = getUserInfoRestResponse.getResponse();

                // The nickname is checked before real-name status, so a user missing both goes to
                // account completion first. Both branches leave the chain paused: nothing in this
                // fragment continues it until onAccountInfoComplete or init runs again.
                if (mUserInfo == null || TextUtils.isEmpty(mUserInfo.getNickName())){
                    // 未填写昵称，先完善账户信息
                    AccountInfoCompleteActivity.request(getActivity(), 2000);
                }else if (!UserInfoUtils.isRealName(mUserInfo)){
                    // 未实名，先进行实名认证
                    if (NamespaceHelper.isZhiHuiRongJiang()){
                        // Both real-name screens get request code 2000 and the extra argument 1;
                        // only the screen class differs by namespace.
                        RjRealNameAuthenticationActivity.actionActivity(getActivity(), 2000, 1);
                    }else {
                        RealNameAuthenticationActivity.request(getActivity(), 2000, 1);
                    }
                } else {
                    onAccountInfoComplete();
                }
                break;

            case REST_LIST_USER_ADDRESSES:
                // The two flags are reset in onAccountInfoComplete, so after a retry both responses
                // must arrive again to pass the gate in onAddressAndCommunityReqComplete.
                isSucReqAddresses = true;
                // The body is kept rather than processed now, because the addresses are cached
                // only after the communities reply has also arrived.
                listUserAddressRestResponse = (ListUserAddressRestResponse) response;
                onAddressAndCommunityReqComplete();
                break;

            case REST_LIST_ALL_COMMUNITIES:
                // Only the success flag is recorded; this fragment does not read the body of the
                // communities reply.
                isSucReqCommunities = true;
                onAddressAndCommunityReqComplete();
                break;

            //未登录用户 获取游客默认小区
            case REST_FIND_TOURIST_DEFAULT_COMMUNITY:
                // Guest path: a non-null community becomes current, and system info is fetched
                // directly, without the namespace-detail step the signed-in path takes.
                CommunityInfoDTO communityInfoDTO = ((FindDefaultCommunityRestResponse) response).getResponse();
                if (communityInfoDTO != null) {
                    CommunityHelper.setCurrent(CommunityHelper.wrap(communityInfoDTO));
                    getUserSystemInfo();
                }else {
                    //未获取到默认小区 初始化失败
                    onDataInitialFailed();
                }
                break;

            //荣江实名认证信息
            case REST_RONGJIANG_USER_AUTH_INFO:
                // The reply body is not read; the completion step works from
                // RongJiangUserInfoCache instead.
                onRongjiangGetUserAuthInfoComplete();
                break;

            case REST_GET_NAMESPACE_DETAIL:
                // The namespace reply is not read here; its arrival only moves the chain on to
                // system info.
                getUserSystemInfo();
                break;

            case REST_GET_USER_SYSTEM_INFO:
                SystemInfoRestResponse systemInfoRestResponse = (SystemInfoRestResponse) response;
                // Nothing is saved when the response body has no content; initialization still ends.
                if (systemInfoRestResponse.getResponse() != null) {
                    LocalPreferences.saveUserSystemInfo(ModuleApplication.getContext(), systemInfoRestResponse.getResponse());
                    MessagePreference.saveAccessPoints(ModuleApplication.getContext(), systemInfoRestResponse.getResponse().getAccessPoints());
                    // The content server address is written under the same key into both
                    // LocalPreferences and Preferences.
                    LocalPreferences.saveString(ModuleApplication.getContext(), "pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                    Preferences.saveString(ModuleApplication.getContext(), "pref_key_content_server", systemInfoRestResponse.getResponse().getContentServer());
                }
                initializeDone();
                break;
        }
        // Returns true for every id, including ones the switch does not handle.
        return true;
    }

    /**
     * 地址和小区请求都完成后 判断是 切换可用小区 还是继续初始化
     */
    private void onAddressAndCommunityReqComplete(){
        // Gate: proceed only once both flags are true. For example, communities answers first,
        // giving addresses=false and communities=true, so it returns; then addresses answers, both
        // flags are true, and the method continues.
        if (!isSucReqAddresses || !isSucReqCommunities){
            return;
        }

        //存取用户所有地址
        if (listUserAddressRestResponse != null){
            ListAddressUsersResponse response = listUserAddressRestResponse.getResponse();
            if (response != null){
                // The cache is replaced by the new DTO list. A reply with a null body leaves the
                // cache untouched, but the held reply is still cleared below.
                AddressCache.deleteOldThenInsertNew(getContext(), response.getDtos());
            }
            listUserAddressRestResponse = null;
        }

        // Three editions are checked in order: standard first, then the Rongjiang namespace, then
        // the custom edition. A standard build therefore never takes the Rongjiang branch.
        if (ContextHelper.isStandardApp()){
            //使用标准版逻辑

            //设置工作台当前地址
            List<AddressModel> addressModels = AddressCache.getSupportWorkBenchValidAddresses(getContext());
            // The first valid workbench address wins. With none, the workbench's current address
            // is left as it was.
            if (addressModels != null && addressModels.size() > 0 ){
                WorkbenchHelper.setCurrent(addressModels.get(0));
            }

            // switchCommunity leaves the chain paused; setCurrentCommunity resumes it with the
            // namespace-detail request once a community is chosen.
            if (CommunityHelper.isCurrentCommunityValid(getContext())){
                // 当前小区可用 获取 APP信息后 进APP首页
                getNamespaceDetailRequest();
            }else {
                // 当前小区不可用 去切换小区页面
                switchCommunity();
            }

        }else if (NamespaceHelper.isZhiHuiRongJiang()){
            // 进行荣江实名认证相关校验
            getUserAuthInfo();
        }else {
            // 使用客户化版逻辑
            customAccountInfoReqComplete();
            // customAccountInfoReqComplete runs first and sets or clears the current address, so
            // this check sees its outcome.
            if (AddressHelper.getCurrent()!= null){
                // 当前地址可用 获取 APP信息后 进APP首页
                getNamespaceDetailRequest();
            }else {
                // 当前地址不可用 去切换小区页面
                switchCommunity();
            }
        }
    }




    /**
     * 数据完整性处理，客户化版走这里
     */
    private void customAccountInfoReqComplete(){
        // Read before any change, so the user's current community is kept when one of their
        // addresses still belongs to it.
        Long communityId = CommunityHelper.getCommunityId();
        List<AddressModel> addressModels =  AddressCache.getAll(getActivity());

        //若当前有地址对应的小区
        if (addressModels != null && addressModels.size() > 0){

            //初始化所有地址 小区映射关系集合
            List<AddressCategory> addressCategories = new ArrayList<>();
            for (AddressModel addressModel : addressModels){
                // Each address stores its communities as a JSON list. The list is flattened into
                // one AddressCategory per (address, community) pair, so an address with two
                // communities yields two entries. The title uses the alias name when set and the
                // plain name otherwise.
                List<CommunityInfoDTO> communityInfoDTOList = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                for (CommunityInfoDTO communityInfoDTO : communityInfoDTOList){
                    //存入社区信息对应的地址信息
                    AddressCategory addressCategory = new AddressCategory();
                    addressCategory.setAddressModel(addressModel);
                    addressCategory.setCommunityId(communityInfoDTO.getId());
                    addressCategory.setTitleName(TextUtils.isEmpty(communityInfoDTO.getAliasName()) ? communityInfoDTO.getName() : communityInfoDTO.getAliasName());
                    addressCategory.setCommunityType(communityInfoDTO.getCommunityType());
                    addressCategories.add(addressCategory);
                }
            }

            boolean containCurrentAddr = false;
            //当前社区可用的情况
            if (communityId != null){
                // Pairs are scanned in cache order, and the first pair whose community id equals
                // the current one sets both the current address and the workbench address.
                for (AddressCategory category : addressCategories){
                    if (communityId.equals(category.getCommunityId())){
                        containCurrentAddr = true;
                        AddressHelper.setCurrent(category.getAddressModel());
                        WorkbenchHelper.setCurrent(category.getAddressModel());
                        break;
                    }
                }
            }

            //当前社区不可用的情况
            if (!containCurrentAddr){
                // Fallback when nothing matched or no community was current: take the first pair.
                // For example, addresses A(c1, c2) and B(c3) with current community c9 give
                // address A and community c1.
                if (CollectionUtils.isNotEmpty(addressCategories) && addressCategories.get(0) != null) {
                    boolean isHasDefaultCommunity = AddressHelper.setCurrent(addressCategories.get(0).getAddressModel());
                    WorkbenchHelper.setCurrent(addressCategories.get(0).getAddressModel());
                    //是否已经存入默认小区
                    CommunityHelper.setCurrent(addressCategories.get(0).getCommunityId(),!isHasDefaultCommunity);
                }
            }

        }else{
            //地址库无内容 清空当前地址
            AddressHelper.setCurrent((AddressModel)null);
            // An empty address cache clears the current address and the workbench address, but
            // leaves the current community as it is.
            WorkbenchHelper.setCurrent(null);
        }
    }


    /**
     * 荣江 根据用户 身份证信息 以及手机号 获取实名认证信息
     */
    private void getUserAuthInfo(){
        if (!NamespaceHelper.isZhiHuiRongJiang()){
            return;
        }
        // Both fields default to empty strings. The phone number is taken only together with a
        // non-empty id card number, so a DTO that lacks the id card sends both as empty.
        String idCardNumber = "";
        String phoneNumber = "";

        DingzhiRongjiangUserAuthDTO dingzhiRongjiangUserAuthDTO = UserInfoUtils.getRongjiangUserAuthDTO(mUserInfo);
        if (dingzhiRongjiangUserAuthDTO != null && !Utils.isEmpty(dingzhiRongjiangUserAuthDTO.getIdCardNumber())){
            idCardNumber = dingzhiRongjiangUserAuthDTO.getIdCardNumber();
            phoneNumber = dingzhiRongjiangUserAuthDTO.getPhoneNumber();
        }

        DingzhiRongjiangGetUserAuthInfoCommand command = new DingzhiRongjiangGetUserAuthInfoCommand();
        command.setIdNumber(idCardNumber);
        command.setPhoneNumber(phoneNumber);
        GetUserAuthInfoRequest request = new GetUserAuthInfoRequest(getContext(), command);
        request.setId(REST_RONGJIANG_USER_AUTH_INFO);
        request.setRestCallback(this);
        executeRequest(request.call());

    }


    private void onRongjiangGetUserAuthInfoComplete(){
        // The cache is read before customAccountInfoReqComplete runs. The community id is read
        // after it, so it reflects any fallback that step chose.
        List<RongJiangUserInfoModel> list = RongJiangUserInfoCache.getAll(getContext());
        customAccountInfoReqComplete();
        Long communityId = CommunityHelper.getCommunityId();

        if (CollectionUtils.isNotEmpty(list)){
            boolean containCurrentId = false;
            //当前社区可用的情况
            if (communityId != null && communityId != 0){
                for (RongJiangUserInfoModel userAuthModel : list){
                    // Matches the auth record whose project id equals the current community id;
                    // the first match becomes the current record.
                    if (userAuthModel.getProjectId().equals(communityId)){
                        containCurrentId = true;
                        RongJiangUserInfoHelper.setCurrent(userAuthModel);
                        break;
                    }
                }
            }

            //当前社区不可用的情况,切换到当前用户有的社区下
            if (!containCurrentId && list.get(0) != null){
                RongJiangUserInfoHelper.setCurrent(list.get(0));
                CommunityHelper.setCurrent(list.get(0).getProjectId());
            }
        }else {
            // 没有获取到荣江实名认证信息，将荣江实名认证对应园区的id，设置回去
            Long eRongJiangCommunityId = RongJiangUserInfoHelper.getERongJiangCommunityId();
            // No auth records: if getERongJiangCommunityId gives a non-zero id, that community
            // becomes current and the current auth record is cleared; otherwise both are left
            // unchanged.
            if (eRongJiangCommunityId != null && eRongJiangCommunityId != 0){
                CommunityHelper.setCurrent(eRongJiangCommunityId);
                RongJiangUserInfoHelper.setCurrent(null);
            }
        }

        // 获取 APP信息后 进APP首页
        getNamespaceDetailRequest();

    }






    /**
     * 选择小区
     */
    private void switchCommunity(){
        // Request code 1001. The chosen community's extras are expected back through
        // setCurrentCommunity, which resumes the chain.
        CommunitySwitchActivity.actionActivityForResult(getActivity(), 1001);
    }

    /**
     * 由数据初始化页面回首页
     */
    private void initializeDone(){
        // The parent is notified only when it is a MainActivity; under any other host,
        // initialization just stops with the progress bar hidden.
        mLoadingProgress.setVisibility(View.GONE);
        if (getActivity() instanceof MainActivity){
            ((MainActivity) getActivity()).onDataInitialDone();
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // An error on any request in the chain, whichever step it was, ends in the same failure
        // dialog.
        onDataInitialFailed();
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        // Only QUIT is handled; every other state is ignored here.
        switch (restState) {
            case QUIT:
                onDataInitialFailed();
                break;
        }
    }

    private void onDataInitialFailed() {
        // No dialog and no failure flag when the fragment is detached or its activity is
        // finishing.
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        // show exit button here

        LocalPreferences.saveBoolean(getActivity(), "pref_key_initial_sync_failed", true);
        // Retry reruns init, so the login check is evaluated again. Exit, or cancelling the dialog
        // with back or an outside tap, logs the user out and closes the activity.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.prompt_dialog_title)
                .setMessage(R.string.account_initial_failed)
                .setNegativeButton(R.string.button_exit_to_logon, (dialogInterface, i) -> {
                    exitApp();
                })
                .setPositiveButton(R.string.button_retry, (dialogInterface, i) -> {
                    init();
                })
                .setOnCancelListener(dialogInterface -> {
                    exitApp();
                })
                .create().show();
    }

    private void exitApp() {
        // The logout uses the application context, so it happens even when the fragment has lost
        // its activity; only the finish is skipped in that case.
        LocalPreferences.offLine(ModuleApplication.getContext());
        if (null == getActivity() || getActivity().isFinishing()) {
            return;
        }
        getActivity().finish();
    }

    /**
     * Restarts the whole chain only for an auth event whose status equals the SUCCESS code; null
     * events and other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogonByTokenSuccess(AuthChangedEvent event){
        if (null == event) {
            return;
        }

        if (event.status != AuthorizationState.SUCCESS.code) {
            return;
        }
        init();
    }

    /**
     * Resumes the chain after a community switch by reading the "community" entry as a
     * CommunityModel. Any exception while reading or setting it, such as null extras or a
     * different type, shows the failure dialog instead. On success, namespace detail runs, then
     * system info, then initializeDone.
     */
    public void setCurrentCommunity(Bundle extras) {
        try {
            CommunityModel communityModel = (CommunityModel) extras.getSerializable("community");
            CommunityHelper.setCurrent(communityModel);

        } catch (Exception e) {
            onDataInitialFailed();
            return;
        }
        getNamespaceDetailRequest();
    }
}
