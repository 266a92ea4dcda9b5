/*
 * Hosts the order confirmation Flutter page and supplies its native side. Flutter calls can open
 * the address list for a result, show a certification prompt, or post InquiryOrderRefresh after an
 * enquiry becomes an order. Two order-commit notifications need no native handling. The address
 * picked on the list returns through onActivityResult, is kept in json, and is passed to Flutter
 * as selectNewAddress.
 */
package com.quatatra.etamine.flutter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.InquiryOrderRefresh;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.ui.fragment.dialog.CommonDialogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.OrderCertificationDialogFragment;
import com.quatatra.etamine.ui.activity.FlutterAttachActivity;
import com.quatatra.etamine.utils.FlutterUtils;
import com.quatatra.frame.util.EventBusUtil;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmOrderFlutterActivity extends FlutterAttachActivity implements CommonDialogFragment.IDialogListener {
    private String json;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nativeMethodChannel.setMethodCallHandler((call, result) -> {
            commonMethodCall(call, result);

            //选择或者跳转地址
            if (call.method.equals("selectAddressAction")) {
                //选择地址
                try {
                    // The list page receives {"isSelected":true} as its data; a JSONException from
                    // put is only printed, and then no page opens.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("isSelected", true);

                    FlutterUtils.jumpToAddressListForResult(this,"addressPage", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (call.method.equals("authenticationCompanyAction")) {

                showAuthTipsDialog();
            } else if (call.method.equals("commitOrderListAction")){
                //无需处理
            } else if(call.method.equals("commitOrderSuccessListAction")){
                //无需处理
            } else if (call.method.equals("enquiryConvertOrderSuccessAction")){
                //刷新询价列表
                EventBusUtil.post(new InquiryOrderRefresh());
            }
        });
    }


    /**
     * Holds the latest certification prompt; each authenticationCompanyAction replaces it with a
     * new dialog.
     */
    private OrderCertificationDialogFragment dialogFragment;

    /**
     * 账号认证提醒
     */
    private void showAuthTipsDialog() {
        dialogFragment = new OrderCertificationDialogFragment();
        dialogFragment.setTitle("亲～认证后才能下单哦！");
        dialogFragment.setCancelTitle("取消");
        dialogFragment.setConfirmTitle("我要认证");
        // Confirm opens the certification web page in MarketDetailActivity without sharing. Cancel
        // finishes this activity, since the prompt states that ordering requires certification.
        dialogFragment.setListener(new OrderCertificationDialogFragment.IChangeAuthDialogListener() {
            @Override
            public void onConfirm() {
                //认证H5
                String url = H5Url.replaceNewSystemUrl(Api.CHOOSE_CERTIFICATION);
                Intent intent = new Intent(ConfirmOrderFlutterActivity.this, MarketDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("web_url", url);
                intent.putExtra("haveShare", false);
                startActivity(intent);
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), getClass().getName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is tested, so any OK result is treated as a newly chosen address. A
        // cancelled pick sends nothing to Flutter.
        if(resultCode == RESULT_OK){

            // json is the key AddressListFlutterActivity fills when an address is selected; the
            // value is kept in the field and forwarded unchanged.
            json = data.getStringExtra("json");

            //刷新数据
            nativeMethodChannel.invokeMethod("selectNewAddress", json, new MethodChannel.Result() {
                @Override
                public void success(@Nullable Object o) {
                    Log.e("selectNewAddress", "success");

                }

                @Override
                public void error(String s, @Nullable String s1, @Nullable Object o) {

                    Log.e("selectNewAddress", "error, errorCode:" + s + ", errorMessage:" + s1);

                }

                @Override
                public void notImplemented() {

                    Log.e("selectNewAddress", "notImplemented");

                }
            });
        }
    }

    /**
     * CommonDialogFragment's back callback closes the order page.
     */
    @Override
    public void onBack() {
        finish();
    }
}
