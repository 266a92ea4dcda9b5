/*
 * Opens activities that host Flutter pages. Each method builds an Intent for a host activity, puts
 * the Flutter route under "targetPage" and any parameters under keys such as "extra", starts the
 * activity, and then applies the right-to-left slide animation. The host class decides which
 * container opens, and the route string names the page inside it, so several methods reach
 * different pages through the same host. The methods that start for a result all use request code
 * 20, which comes back to the caller's onActivityResult.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.quatatra.etamine.R;
import com.quatatra.etamine.flutter.activity.AddressEditFlutterActivity;
import com.quatatra.etamine.flutter.activity.AddressListFlutterActivity;
import com.quatatra.etamine.flutter.activity.AllTopicFlutterActivity;
import com.quatatra.etamine.flutter.activity.ChooseBuyerFlutterActivity;
import com.quatatra.etamine.flutter.activity.ConfirmOrderFlutterActivity;
import com.quatatra.etamine.flutter.activity.FinanceListFlutterActivity;
import com.quatatra.etamine.flutter.activity.GoodsListFlutterActivity;
import com.quatatra.etamine.flutter.activity.OrderDetailFlutterActivity;
import com.quatatra.etamine.flutter.activity.OrderListFlutterActivity;
import com.quatatra.etamine.flutter.activity.ResetPasswordFlutterActivity;
import com.quatatra.etamine.flutter.activity.SecondKillFlutterActivity;
import com.quatatra.etamine.flutter.activity.SettingNotificationFlutterActivity;
import com.quatatra.etamine.flutter.activity.TopicDetailFlutterActivity;
import com.quatatra.etamine.flutter.activity.UserInfoFlutterActivity;
import com.quatatra.etamine.flutter.activity.VerificationCodeFlutterActivity;
import com.quatatra.etamine.mvp.model.bean.FlutterParamsBean;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;

public class FlutterUtils {
    /** 跳转到通用flutter页面 */
    public static void jumpToFlutterPage(Activity mActivity, String pageRoute){
        // FlutterAttachActivity is the generic host; only the route tells it which page to show.
        Intent intent = new Intent(mActivity, FlutterAttachActivity.class);
        intent.putExtra("targetPage", pageRoute);
        mActivity.startActivity(intent);
        // overridePendingTransition must be called right after startActivity to apply to this
        // transition, which is why every method repeats the pair.
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /** 跳转到指定flutter页面 */
    public static void jumpToFlutterPage(Activity mActivity, String pageRoute, Class attachFlutterActivity){
        // attachFlutterActivity is a raw Class, so any class compiles here; it must be an Activity
        // declared in the manifest, or startActivity fails at run time.
        Intent intent = new Intent(mActivity, attachFlutterActivity);
        intent.putExtra("targetPage", pageRoute);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    public static void codeJumpToSingleFlutterActivity(Activity mActivity, String pageRoute, String singleFlutterParams) {
        Intent intent = new Intent(mActivity, OrderListFlutterActivity.class);
        intent.putExtra("targetPage", pageRoute);
        intent.putExtra("extra", singleFlutterParams);
        // setFlags replaces any existing flags instead of adding to them; FLAG_ACTIVITY_NEW_TASK
        // starts the host in a new task, which is the only difference from
        // jumpToSingleFlutterActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mActivity.startActivity(intent);

        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /** 跳转到通知列表/详情 */
    public static void jumpToNotification(Activity mActivity, String pageRoute, String singleFlutterParams){
        // Builds the same intent as jumpToSingleFlutterActivity: OrderListFlutterActivity with the
        // route and the params string passed as-is under "extra"; only the route tells the list
        // page from the detail page.
        Intent intent = new Intent(mActivity, OrderListFlutterActivity.class);
        intent.putExtra("targetPage",  pageRoute);
        intent.putExtra("extra",  singleFlutterParams);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /** 跳转到单一的flutter页面  */
    public static void jumpToSingleFlutterActivity(Activity mActivity, String pageRoute, String singleFlutterParams) {
        // Every single-page launch goes through OrderListFlutterActivity, whatever page pageRoute
        // names, so the route alone picks the screen.
        Intent intent = new Intent(mActivity, OrderListFlutterActivity.class);
        intent.putExtra("targetPage",  pageRoute);
        intent.putExtra("extra",  singleFlutterParams);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }



    /** 跳转到订单详情页面 */
    public static void jumpToOrderDetail(Activity mActivity, String pageRoute, String singleFlutterParams, boolean isFromOrderList){
        Intent intent = new Intent(mActivity, OrderDetailFlutterActivity.class);
        intent.putExtra("targetPage", pageRoute);
        // The order id goes under "orderId" rather than "extra", and isFromOrderList goes next to
        // it as a boolean extra.
        intent.putExtra("orderId", singleFlutterParams);
        intent.putExtra("isFromOrderList", isFromOrderList);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到商品列表
     * @param mActivity
     * @param pageRoute 页面路由 goodsListPage
     * @param classifyId 一级分类ID
     * @param categoryId 二级分类ID
     * @param keyWords 搜索关键字
     * @param tagIds 标签id
     */
    public static void jumpToGoodsList(Activity mActivity, String pageRoute, String classifyId, String categoryId, String keyWords, String tagIds) {
        // Packs the four query fields into a FlutterParamsBean; new Gson() skips null fields by
        // default, so a null argument is left out of the JSON rather than written as null.
        FlutterParamsBean flutterParamsBean = new FlutterParamsBean();
        FlutterParamsBean.QueryParamsBean queryParamsBean = new FlutterParamsBean.QueryParamsBean();
        queryParamsBean.setClassifyId(classifyId);
        queryParamsBean.setCategoryId(categoryId);
        queryParamsBean.setKeyWords(keyWords);
        queryParamsBean.setTagIds(tagIds);
        flutterParamsBean.setQueryParams(queryParamsBean);
        // mGoodsList is read from the ShoppingCarManager singleton when this method is called, and
        // later changes to that list do not reach the JSON already built.
        flutterParamsBean.setSelectGoodsList(ShoppingCarManager.getInstance().mGoodsList);
        // Launches through jumpToSingleFlutterActivity, so this overload opens
        // OrderListFlutterActivity, while the three-argument overload opens
        // GoodsListFlutterActivity.
        FlutterUtils.jumpToSingleFlutterActivity(mActivity, pageRoute, new Gson().toJson(flutterParamsBean));
    }

    /**
     * 跳转到商品列表
     * @param mActivity mActivity
     * @param flutterParams 传参
     */
    public static void jumpToGoodsList(Activity mActivity, String pageRoute, String flutterParams) {
        // Takes a params string the caller has already serialised and passes it through unchanged
        // under "extra".
        Intent intent = new Intent(mActivity, GoodsListFlutterActivity.class);
        intent.putExtra("extra", flutterParams);
        intent.putExtra("targetPage", pageRoute);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 地址编辑页面
     * @param mActivity  mActivity
     * @param pageRoute 页面路由
     * @param addressJson 地址json数据
     */
    public static void jumpToAddressEdit(Activity mActivity, String pageRoute, String addressJson){
        Intent intent = new Intent(mActivity, AddressEditFlutterActivity.class);
        intent.putExtra("targetPage", pageRoute);
        // The address arrives as a JSON string under "addressJson"; this method neither checks nor
        // parses it.
        intent.putExtra("addressJson", addressJson);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到单一的flutter地址列表
     * @param mActivity mActivity
     * @param pageRoute route
     * @param singleFlutterParams singleFlutterParams
     */
    public static void jumpToAddressList(Activity mActivity, String pageRoute, String singleFlutterParams) {
        Intent intent = new Intent(mActivity, AddressListFlutterActivity.class);
        intent.putExtra("targetPage",  pageRoute);
        intent.putExtra("extra",  singleFlutterParams);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到单一的flutter地址列表，并返回选择结果
     * @param mActivity mActivity
     * @param pageRoute route
     * @param singleFlutterParams singleFlutterParams
     */
    public static void jumpToAddressListForResult(Activity mActivity, String pageRoute, String singleFlutterParams) {
        Intent intent = new Intent(mActivity, AddressListFlutterActivity.class);
        intent.putExtra("targetPage",  pageRoute);
        intent.putExtra("extra",  singleFlutterParams);
        // Request code 20 is shared with jumpToChooseBuyer, jumpToVerificationCode and
        // jumpToResetPassword, so onActivityResult cannot tell these launches apart by request
        // code alone.
        mActivity.startActivityForResult(intent,20);
        mActivity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /** 选择客户 */
    public static void jumpToChooseBuyer(Activity activity) {
        Intent intent = new Intent(activity, ChooseBuyerFlutterActivity.class);
        // The route is fixed here, so the caller passes only the activity that receives the
        // result.
        intent.putExtra("targetPage", "chooseBuyerPage");
        activity.startActivityForResult(intent,20);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 验证码页面
     * @param activity activity
     * @param phone 手机号码
     */
    public static void jumpToVerificationCode(Activity activity, String phone) {
        Intent intent = new Intent(activity, VerificationCodeFlutterActivity.class);
        // The phone number is the only data passed; the route is fixed as "verificationCodePage".
        intent.putExtra("phone", phone);
        intent.putExtra("targetPage", "verificationCodePage");
        activity.startActivityForResult(intent, 20);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 重置密码页面
     * @param activity activity
     * @param phone 手机号码
     * @param smsCode 短信验证码
     */
    public static void jumpToResetPassword(Activity activity, String phone, String smsCode) {
        Intent intent = new Intent(activity, ResetPasswordFlutterActivity.class);
        intent.putExtra("phone", phone);
        // phone and smsCode are forwarded as plain string extras next to the fixed route.
        intent.putExtra("smsCode", smsCode);
        intent.putExtra("targetPage", "resetPasswordPage");
        activity.startActivityForResult(intent, 20);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到发现主题详情
     * @param activity activity
     * @param flutterParams  传参
     */
    public static void jumpToTopicDetail(Activity activity, String flutterParams) {
        Intent intent = new Intent(activity, TopicDetailFlutterActivity.class);
        intent.putExtra("extra", flutterParams);
        // From here on each launcher hard-codes its route string, so renaming a page on the
        // Flutter side means changing the matching literal here.
        intent.putExtra("targetPage", "videoTopicDetailPage");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到发现全部主题
     * @param activity activity
     */
    public static void jumpToAllTopic(Activity activity) {
        Intent intent = new Intent(activity, AllTopicFlutterActivity.class);
        intent.putExtra("targetPage", "videoAllTopicPage");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到秒杀页面
     * @param activity activity
     * @param flutterParams 传参
     */
    public static void jumpToSecondKill(Activity activity, String flutterParams) {
        Intent intent = new Intent(activity, SecondKillFlutterActivity.class);
        intent.putExtra("extra", flutterParams);
        intent.putExtra("targetPage", "seckillActivityPage");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到用户信息
     * @param activity activity
     */
    public static void jumpToUserInfo(Activity activity) {
        Intent intent = new Intent(activity, UserInfoFlutterActivity.class);
        intent.putExtra("targetPage", "userInformationPage");
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 跳转到订单确认页面
     * @param activity activity
     * @param flutterParams  传参
     */
    public static void ConfirmOrderFlutterActivity(Activity activity, String flutterParams){
        // This method has the same name as the activity class it opens;
        // ConfirmOrderFlutterActivity.class inside it still means the imported class.
        Intent intent = new Intent(activity, ConfirmOrderFlutterActivity.class);
        intent.putExtra("targetPage", "orderConfirmPage");
        intent.putExtra("extra", flutterParams);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /**
     * 消息设置
     * @param activity activity
     * @param flutterParams 传参
     */
    public static void SettingNotificationFlutterActivity(Activity activity, String flutterParams){
        Intent intent = new Intent(activity, SettingNotificationFlutterActivity.class);
        // The params string goes under "extra" in the same way as in the order-confirm launcher
        // above.
        intent.putExtra("targetPage", "settingNotificationPage");
        intent.putExtra("extra", flutterParams);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }

    /***
     * 跳转到财务列表
     * @param activity activity
     * @param flutterParams 传参
     */
    public static void financeListActivity(Activity activity, String flutterParams){
        Intent intent = new Intent(activity, FinanceListFlutterActivity.class);
        // Same launch pattern again: the fixed route "financeListPage", the params under "extra",
        // and a plain startActivity without a result.
        intent.putExtra("targetPage", "financeListPage");
        intent.putExtra("extra", flutterParams);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_translate_right_to_left_enter, R.anim.anim_translate_right_to_left_exit);
    }
}
