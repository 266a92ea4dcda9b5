/*
 * Hosts the Flutter "userCenterPage" inside a native fragment and connects it to native Android
 * screens through a method channel. Calls from Flutter arrive in one handler, registered in the
 * private initView. It first passes every call to commonMethodCall, then matches the method name
 * to start an activity, open a Flutter page, save user info, start a group chat or send a
 * view-model request. Results of those requests come back through LiveData observers registered in
 * initData, which open the enterprise picker, report a switch or open the wallet browser. In the
 * other direction, onResume, onHiddenChanged and the refresh event send "refreshUserCenter" to
 * Flutter.
 */
package com.quatatra.etamine.flutter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.home.dialog.DialogEnterpriseFragment;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.mvp.data.event.RefreshUserInfoEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.SwitchEnterPriseBean;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonNoTitleDialogFragment;
import com.quatatra.etamine.mvvm.viewmodel.EnterPriseViewModel;
import com.quatatra.etamine.mvvm.viewmodel.FinanceViewModel;
import com.quatatra.etamine.mvvm.viewmodel.UserInfoViewModel;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.etamine.ui.activity.FlutterBaseFragment;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.etamine.utils.ScreenUtils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class UserCenterFlutterFragment extends FlutterBaseFragment {

    /**
     * Rebuilt each time a non-empty enterprise list arrives, so each picker shows the latest list
     * and the current enterpriseRecordId.
     */
    private DialogEnterpriseFragment dialogEnterpriseFragment;
    /**
     * Confirmation dialog for "switchMerchantPage"; a new instance is created on every such call.
     */
    CommonNoTitleDialogFragment dialogFragment;
    /**
     * Assigned in the private initView; initData dereferences it, so initView must run before
     * initData.
     */
    EnterPriseViewModel mEnterPriseViewModel;
    /**
     * Assigned in the private initView; it carries the platform-token request that both the wallet
     * and finance branches send.
     */
    FinanceViewModel financeViewModel;
    /**
     * 记录企业实名認證ID  回显企业列表数据
     */
    String enterpriseRecordId;

    private UserInfoViewModel userInfoViewModel;

    /**
     * Delegates to the private overload. Any exception it throws is only printed, and this method
     * then returns null instead of a view.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = null;
        try {
            contentView = initView(inflater, container);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Registers three observers bound to this fragment's lifecycle. Each observer first hides the
     * loading indicator that the matching request showed.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fires after "enterPrisePage" requests the list. The picker is shown only when the
        // response succeeded and its body holds a non-null, non-empty list; otherwise nothing is
        // shown.
        mEnterPriseViewModel.mEnterPriseVisaListResult.observe(this, indexAdsResponse -> {
            hideLoading();
            if (indexAdsResponse.isSuccess()) {
                if (indexAdsResponse.getBody() != null) {
                    List<EnterPriseVisaListResult> results = indexAdsResponse.getBody().getList();
                    if (results != null) {
                        if (results.size() > 0) {
                            // The list is passed together with enterpriseRecordId so the dialog
                            // can mark the enterprise that is currently bound.
                            dialogEnterpriseFragment = DialogEnterpriseFragment.newInstance(indexAdsResponse.getBody().getList(), enterpriseRecordId);
                            dialogEnterpriseFragment.setOnConfirmClickListener(new DialogEnterpriseFragment.OnConfirmClickListener() {
                                @Override
                                public void onConfirmClick(EnterPriseVisaListResult result) {
                                    // A choice with a null name is ignored, so no switch request
                                    // is sent for it.
                                    if (result != null && result.getName() != null) {
                                        // The record id is stored before the request is sent, so
                                        // it updates even if the switch later fails.
                                        enterpriseRecordId = result.getEnterpriseRecordId();
                                        showLoading();
                                        SwitchEnterPriseBean switchEnterPriseBean = new SwitchEnterPriseBean();
                                        // The switch request carries the item's id, not its
                                        // enterpriseRecordId.
                                        switchEnterPriseBean.setId(result.getId());
                                        mEnterPriseViewModel.getSwitchEnterPrise(switchEnterPriseBean);
                                    }
                                }
                            });
                            dialogEnterpriseFragment.show(getChildFragmentManager(), getClass().getName());
                        }
                    }
                }
            }
        });
        // After a successful switch, the server message is toasted and Flutter is told to reload
        // the user center. A failed switch only hides the loading indicator.
        mEnterPriseViewModel.mSwitchEnterPriseResult.observe(this, commonModuleResponse -> {
            hideLoading();
            if (commonModuleResponse.isSuccess()) {
                ToastUtil.show2Txt(commonModuleResponse.getMsg());
                nativeMethodChannel.invokeMethod("refreshUserCenter", "", new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        Log.e("refreshUserCenter", "success");
                    }

                    @Override
                    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        Log.e("refreshUserCenter", "error, errorCode:" + errorCode + ", errorMessage:" + errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        Log.e("refreshUserCenter", "notImplemented");
                    }
                });

            }
        });
        // Handles the token response for both "openWalletPage" and "openFinancePage".
        financeViewModel.mWalletTokenResult.observe(this, bean -> {
            hideLoading();
            // A successful response whose token is empty opens nothing and shows no toast. Only a
            // failed response or a null result reaches the toast branch.
            if (bean.isSuccess() && bean.getResult() != null) {
                if (!StringUtils.isEmpty(bean.getResult().getToken())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("key_wallet_token", bean.getResult().getToken());
                    // The suffix is appended as is, so it assumes the server URL already has a
                    // query string; "…?a=1" becomes "…?a=1&statusHeight=25".
                    bundle2.putString("url", bean.getResult().getUrl() + "&statusHeight=25");
                    bundle2.putBoolean("key_from_wallet", true);
                    start(BrowserActivity.class, bundle2);
                }
            } else {
                ToastUtil.show2Txt(bean.getResponseInfo().getTips());
            }
        });
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Creates the three view models first, because initData observes their LiveData. It then
     * inflates the host layout, attaches the Flutter page named "userCenterPage" to it, and
     * registers the channel handler.
     */
    private View initView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mEnterPriseViewModel = new ViewModelProvider(this).get(EnterPriseViewModel.class);
        userInfoViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        financeViewModel = new ViewModelProvider(this).get(FinanceViewModel.class);
        View view = inflater.inflate(R.layout.activity_flutter_attach, container, false);
        attachToFlutter(getActivity(), view, "userCenterPage");
        // Registered immediately after attachToFlutter, so this code depends on
        // nativeMethodChannel being available at that point.
        nativeMethodChannel.setMethodCallHandler(new MethodChannel.MethodCallHandler() {
            @Override
            public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
                // Runs for every incoming call before the name checks below. Names not matched in
                // this chain get only this shared handling.
                commonMethodCall(call, result);

                if ("pushMineTools".equals(call.method)) {
                    Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The argument is a path. It is appended to Api.BASE_H5_URL and then passed
                    // through H5Url.replaceNewSystemUrl.
                    intent.putExtra("web_url",H5Url.replaceNewSystemUrl(Api.BASE_H5_URL + call.arguments.toString()));
                    intent.putExtra("haveShare",false);
                    startActivity(intent);
                } else if ("saveVipUserCenterAction".equals(call.method)) {
                    Gson gson = new Gson();
                    // The argument is a JSON string of user info. It is stored through MemberUtils
                    // only when Gson yields a non-null object.
                    LibUserInfoBean libUserInfoBean = gson.fromJson(call.arguments.toString(), LibUserInfoBean.class);
                    if (libUserInfoBean != null) {
                        MemberUtils.saveUserInfo(libUserInfoBean);
                    }
                } else if ("publishListPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "publishListPage");
                } else if ("addressPage".equals(call.method)) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // "isSelected" is sent as false, so the address list opens for browsing
                        // rather than for picking an address.
                        jsonObject.put("isSelected", false);
                        FlutterUtils.jumpToAddressList(mActivity, "addressPage", jsonObject.toString());
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if ("shoppingCartListPage".equals(call.method)) {
                    FlutterUtils.jumpToSingleFlutterActivity(getActivity(),"shoppingCartListPage","");
                } else if ("aboutPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "aboutPage");
                } else if ("orderPage".equals(call.method)) {
                    // The user's system flag decides the target. New-system users get the Flutter
                    // order page, with the tab passed as JSON "orderType"; others get
                    // OrderManageActivity, with the same number passed as "mInitIndex".
                    if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) { //新系统
                        try {
                            JSONObject jsonObject = new JSONObject();
                            // The argument's string form must be a decimal integer. For example,
                            // "2" becomes {"orderType":2}.
                            jsonObject.put("orderType", Integer.parseInt(call.arguments.toString()));
                            FlutterUtils.jumpToSingleFlutterActivity(mActivity, "orderPage", jsonObject.toString());
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("mInitIndex", Integer.parseInt(call.arguments.toString()));
                        start(OrderManageActivity.class, bundle);
                    }
                } else if ("inquiryPage".equals(call.method)) {
                    // Mirrors the "orderPage" branch: the Flutter inquiry page for new-system
                    // users, InquiryManageActivity otherwise, and the same integer argument in
                    // both cases.
                    if (MemberUtils.getUserInfo() != null && MemberUtils.getUserInfo().isNewSystem()) { //新系统
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("orderType",Integer.parseInt(call.arguments.toString()));
                            FlutterUtils.jumpToSingleFlutterActivity(mActivity, "inquiryPage", jsonObject.toString());
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else { //老系统
                        Bundle bundle = new Bundle();
                        bundle.putInt("mInitIndex", Integer.parseInt(call.arguments.toString()));
                        start(InquiryManageActivity.class, bundle);
                    }
                } else if ("personalCertificationPage".equals(call.method)) {
                    String url = H5Url.replaceNewSystemUrl(Api.PERSON_VISA_STATUS);
                    Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_url",url);
                    intent.putExtra("haveShare",false);
                    startActivity(intent);
                } else if ("enterpriseCertificationPage".equals(call.method)) {
                    //企业认证
                    if (MemberUtils.getUserInfo().getEnterpriseVisaStatus() != null
                            && MemberUtils.getUserInfo().getEnterpriseVisaStatus().equals("0")) {
                        String url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS);
                        Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("web_url",url);
                        intent.putExtra("haveShare",false);
                        startActivity(intent);
                    } else {
                        FlutterUtils.jumpToSingleFlutterActivity(getActivity(), "enterprisePage","");
                    }
                } else if ("couponListPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "couponListPage");
                } else if ("integralPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "integralPage");
                } else if ("goodsFollowsPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "goodsFollowsPage");
                } else if ("footMarkPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "footMarkPage");
                } else if ("startService".equals(call.method)) {
                    // The service group id is read from SPUtil. An empty id shows a toast and
                    // returns before any chat starts; commonMethodCall has already run by then.
                    String groupid = SPUtil.getString("service_group_id", "");
                    if (TextUtils.isEmpty(groupid)) {
                        ToastUtil.show2Txt("群id无效，请确认后重试");
                        return;
                    }
                    String avatar = SPUtil.getString("service_group_info_avatar", "");
                    String name = SPUtil.getString("service_group_info_name", "");
                    Bundle bundle = new Bundle();
                    if(null != avatar) {
                        bundle.putString("groupAvatar", avatar);
                    }
                    if(null != name) {
                        bundle.putString("title", name);
                    }
                    bundle.putString("goodsName", "在线客服");
                    // Opens a group conversation with RongIM. The stored group name is used both
                    // as the conversation title and as the bundle's "title".
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    RongIM.getInstance().startConversation(getContext(), conversationType, groupid, name, bundle);
                } else if ("settingPage".equals(call.method)) {
                    FlutterUtils.jumpToFlutterPage(getActivity(), "settingPage");
                } else if ("personPage".equals(call.method)) {
                    FlutterUtils.jumpToUserInfo(getActivity());
                } else if ("enterPrisePage".equals(call.method)) {
                    // The argument is parsed as user info so that its current binding org id can
                    // pre-mark the picker. The list itself is shown later by the observer in
                    // initData.
                    Gson gson = new Gson();
                    LibUserInfoBean responseSuccess = gson.fromJson(call.arguments.toString(), LibUserInfoBean.class);
                    enterpriseRecordId  = responseSuccess.getCurrentBindingOrgId();
                    showLoading();
                    // Asks for records with binding status 1 and audit status 1 on a single page
                    // of up to 10000 items, so the picker gets the whole list in one response.
                    EnterPriseVisaListBean building = new EnterPriseVisaListBean();
                    building.setBindingStatus(1);
                    building.setAuditStatus(1);
                    building.setPageNum(1);
                    building.setPageSize(10000);
                    mEnterPriseViewModel.getEnterPriseVisaList(building);
                }  else if ("switchMerchantPage".equals(call.method))  {
                    // Nothing changes until the user confirms the dialog.
                    dialogFragment = CommonNoTitleDialogFragment.newInstance("您确定切换卖家版？", "确定");
                    dialogFragment.setOnConfirmClickListener(() -> {
                        // The push-account unbind runs asynchronously, and its callbacks only log.
                        // The preference write and the activity start below do not wait for it.
                        PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
                            @Override
                            public void onSuccess(String responnse) {
                                Log.e("阿里云推送别名", "已注销");
                            }
                            @Override
                            public void onFailed(String errorCode, String errorMsg) {
                                Log.e("阿里云推送别名", "bind account failed." + "errorCode: " + errorCode + ", errorMsg:" + errorMsg + "\n");
                            }
                        });
                        // "sp_is_supplier" is set to true before MainHomeActivity starts, so that
                        // activity reads the new value.
                        SPUtil.put("sp_is_supplier", true);
                        start(MainHomeActivity.class);
                    });
                    // Uses getFragmentManager, while the enterprise picker uses
                    // getChildFragmentManager.
                    dialogFragment.show(getFragmentManager(), getClass().getName());
                } else if ("openWalletPage".equals(call.method) )  {
                    Gson gson = new Gson();
                    UserInfoBusinessBean userInfoBusinessBean = gson.fromJson(call.arguments.toString(), UserInfoBusinessBean.class);
                    // Needs a parsed bean with a non-empty businessNo and a non-null busiSource.
                    // Without them the user falls back to the service chat branch below.
                    if (userInfoBusinessBean != null && userInfoBusinessBean.getBusinessNo() != null
                            && !TextUtils.isEmpty(userInfoBusinessBean.getBusinessNo()) && userInfoBusinessBean.getBusiSource() != null) {
                        // Only busiSource 31 or 32 requests a token. The integer is sent as a
                        // string, so 31 becomes "31", with token type "PING_AN" and navType "2".
                        // Any other source opens the service chat.
                        if (userInfoBusinessBean.getBusiSource() == 31 || userInfoBusinessBean.getBusiSource() == 32) {
                            showLoading();
                            MeWalletTokenRequest meWalletTokenRequest = new MeWalletTokenRequest();
                            meWalletTokenRequest.setBusinessNo(userInfoBusinessBean.getBusinessNo());
                            meWalletTokenRequest.setBusiSource(String.valueOf(userInfoBusinessBean.getBusiSource()));
                            meWalletTokenRequest.setTokenType("PING_AN");
                            meWalletTokenRequest.setNavType("2");
                            financeViewModel.getFinancePlatformToken(userInfoBusinessBean.getOrgCode(), meWalletTokenRequest);
                        } else {

                            // Same service chat as "startService", except the title is a fixed
                            // string and no stored name is read.
                            String groupid = SPUtil.getString("service_group_id", "");
                            if (TextUtils.isEmpty(groupid)) {
                                ToastUtil.show2Txt("群id无效，请确认后重试");
                                return;
                            }
                            String avatar = SPUtil.getString("service_group_info_avatar", "");
                            Bundle bundle = new Bundle();
                            if(null != avatar) {
                                bundle.putString("groupAvatar", avatar);
                            }
                            Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                            RongIM.getInstance().startConversation(getContext(), conversationType, groupid, "在线客服", bundle);
                        }
                    } else {
                        String groupid = SPUtil.getString("service_group_id", "");
                        if (TextUtils.isEmpty(groupid)) {
                            ToastUtil.show2Txt("群id无效，请确认后重试");
                            return;
                        }
                        String avatar = SPUtil.getString("service_group_info_avatar", "");
                        Bundle bundle = new Bundle();
                        if(null != avatar) {
                            bundle.putString("groupAvatar", avatar);
                        }
                        Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                        RongIM.getInstance().startConversation(getContext(), conversationType, groupid, "在线客服", bundle);
                    }
                } else if ("openFinancePage".equals(call.method))  {
                    Gson gson = new Gson();
                    UserInfoBusinessBean userInfoBusinessBean = gson.fromJson(call.arguments.toString(), UserInfoBusinessBean.class);
                    // Looser than the wallet check: businessNo only has to be non-null, and an
                    // empty string still passes.
                    if (userInfoBusinessBean != null && userInfoBusinessBean.getBusinessNo() != null
                            && userInfoBusinessBean.getBusiSource() != null) {
                        // Credit status "4" requests a token of type "KHJR", and the result opens
                        // through the shared wallet-token observer. Any other status, or missing
                        // credit info, opens the second H5 list page.
                        if (userInfoBusinessBean.getCreditInfo() != null && userInfoBusinessBean.getCreditInfo().getStatus() != null
                        && userInfoBusinessBean.getCreditInfo().getStatus().equals("4")) {

                            showLoading();
                            MeWalletTokenRequest meWalletTokenRequest = new MeWalletTokenRequest();
                            meWalletTokenRequest.setBusinessNo(userInfoBusinessBean.getBusinessNo());
                            meWalletTokenRequest.setBusiSource(String.valueOf(userInfoBusinessBean.getBusiSource()));
                            meWalletTokenRequest.setTokenType("KHJR");
                            meWalletTokenRequest.setNavType("2");
                            financeViewModel.getFinancePlatformToken(userInfoBusinessBean.getOrgCode(), meWalletTokenRequest);
                        } else { //跳h5详情type2
                            Bundle bundle = new Bundle();
                            String wallType = "";
                            // Adds the wall type only when it is non-empty. For example, wallType
                            // "A" adds "&wallType=A" before the height and app parameters.
                            if (!TextUtils.isEmpty(userInfoBusinessBean.getWallType())) {
                                wallType = "&wallType=" + userInfoBusinessBean.getWallType();
                            }
                            // The status-bar height from ScreenUtils.GetStatusBarHeight2 is passed
                            // as "height". The whole URL then goes through replaceNewSystemUrl.
                            bundle.putString("web_url",H5Url.replaceNewSystemUrl(Api.ORDER_LIST_H5_TYPE2 + wallType + "&height=" + ScreenUtils.GetStatusBarHeight2(getActivity())  + "&app=yousha"));
                            bundle.putBoolean("haveShare",false);
                            bundle.putBoolean("darkWhiteStyle",true);
                            if (userInfoBusinessBean != null) {
                                bundle.putSerializable("userInfoBusinessBean",userInfoBusinessBean);
                            }
                            start(MarketDetailActivity.class ,bundle);
                        }
                    } else { //跳list
                        // Reached when parsing gave null or when businessNo or busiSource is
                        // missing. This branch opens the first H5 list page without any business
                        // data.
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url",H5Url.replaceNewSystemUrl(Api.ORDER_LIST_H5_TYPE1 + "&height=" + ScreenUtils.GetStatusBarHeight2(getActivity()) + "&app=yousha"));
                        bundle.putBoolean("haveShare",false);
                        bundle.putBoolean("darkWhiteStyle",true);
                        start(MarketDetailActivity.class ,bundle);
                    }
                } else if ("openFinanceList".equals(call.method)) {
                    // Passes the raw argument string straight to FlutterUtils.financeListActivity.
                    FlutterUtils.financeListActivity(getActivity(), call.arguments.toString());
                } else if ("signatureCertificationAction".equals(call.method)) {   //电子签章
                    String url = H5Url.replaceNewSystemUrl(Api.ENTER_ELEC_SIGNATURES);
                    Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("web_url",url);
                    intent.putExtra("haveShare",false);
                    startActivity(intent);
                } else if ("authRealNameAction".equals(call.method)) {
                    // Unlike the other H5 branches, this intent sets no FLAG_ACTIVITY_NEW_TASK.
                    String url = H5Url.replaceNewSystemUrl(Api.REAL_NAME_CERTIFICATION);
                    Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                    intent.putExtra("web_url",url);
                    intent.putExtra("haveShare",false);
                    startActivity(intent);
                } else if ("billListPage".equals(call.method)) {
                    FlutterUtils.jumpToSingleFlutterActivity(mActivity, "billListPage", "");
                }
            }
        });
        return view;
    }

    /**
     * On every resume, Flutter is asked to refresh the user center. The status-bar height is sent
     * only after that call succeeds.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The check skips both calls when the channel is not set.
        if(null != nativeMethodChannel) {
            nativeMethodChannel.invokeMethod("refreshUserCenter", "", new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    Log.e("refreshUserCenter", "success");
                    // 用户中心导航栏高度
                    nativeMethodChannel.invokeMethod("getStatusHeight", Double.valueOf(ConvertUtils.toDp(getActivity(), BarUtils.getStatusBarHeight())), new MethodChannel.Result() {

                        @Override
                        public void success(@Nullable Object result) {
                            Log.e("getStatusHeight", "success");
                        }

                        @Override
                        public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                            Log.e("getStatusHeight", "error, errorCode:" + errorCode
                                    + ", errorMessage:" + errorMessage);
                        }

                        @Override
                        public void notImplemented() {
                            Log.e("getStatusHeight", "notImplemented");
                        }
                    });
                }

                @Override
                public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    Log.e("refreshUserCenter", "error, errorCode:" + errorCode
                            + ", errorMessage:" + errorMessage);
                }

                @Override
                public void notImplemented() {
                    Log.e("refreshUserCenter", "notImplemented");
                }
            });
        }
    }

    /**
     * Repeats the onResume sequence when the fragment becomes visible again. Hiding the fragment
     * sends nothing to Flutter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if(null != nativeMethodChannel) {
                nativeMethodChannel.invokeMethod("refreshUserCenter", "", new MethodChannel.Result() {
                    @Override
                    public void success(@Nullable Object result) {
                        Log.e("refreshUserCenter", "success");
                        // 用户中心导航栏高度
                        nativeMethodChannel.invokeMethod("getStatusHeight", Double.valueOf(ConvertUtils.toDp(getActivity(), BarUtils.getStatusBarHeight())), new MethodChannel.Result() {

                            @Override
                            public void success(@Nullable Object result) {
                                Log.e("getStatusHeight", "success");
                            }

                            @Override
                            public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                                Log.e("getStatusHeight", "error, errorCode:" + errorCode
                                        + ", errorMessage:" + errorMessage);
                            }

                            @Override
                            public void notImplemented() {
                                Log.e("getStatusHeight", "notImplemented");
                            }
                        });
                    }

                    @Override
                    public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                        Log.e("refreshUserCenter", "error, errorCode:" + errorCode
                                + ", errorMessage:" + errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        Log.e("refreshUserCenter", "notImplemented");
                    }
                });
            }
        }
    }

    /**
     * Runs on the main thread for each RefreshUserInfoEvent. It only asks Flutter to refresh, and
     * unlike onResume it does not resend the status-bar height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        if(null != nativeMethodChannel) {
            nativeMethodChannel.invokeMethod("refreshUserCenter", "", new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object result) {
                    Log.e("refreshUserCenter", "success");
                }

                @Override
                public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                    Log.e("refreshUserCenter", "error, errorCode:" + errorCode
                            + ", errorMessage:" + errorMessage);
                }

                @Override
                public void notImplemented() {
                    Log.e("refreshUserCenter", "notImplemented");
                }
            });
        }
    }
}
