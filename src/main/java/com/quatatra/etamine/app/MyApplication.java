package com.quatatra.etamine.app;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.jess.arms.base.BaseApplication;
import com.quatatra.etamine.aliyun.MyMessageIntentService;
import com.quatatra.etamine.im.provider.CustomGroupConversationProvider;
import com.quatatra.etamine.im.provider.MyMessageItemAutoReplyProvider;
import com.quatatra.etamine.im.provider.MyMessageItemFAQProvider;
import com.quatatra.etamine.im.provider.MyMessageItemGoodsProvider;
import com.quatatra.etamine.im.provider.MyMessageItemIMGProvider;
import com.quatatra.etamine.im.provider.MyMessageItemRFQProvider;
import com.quatatra.etamine.im.provider.MyMessageItemStyleNtfProvider;
import com.quatatra.etamine.im.provider.MyMessageItemTextProvider;
import com.quatatra.etamine.im.provider.MyMessageItemTransferProvider;
import com.quatatra.etamine.im.provider.MyMessageItemVoiceProvider;
import com.quatatra.etamine.im.provider.RecallMessageItemProvider;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.qbanalyticslib.utils.QBAnalyticsConfig;
import com.quatatra.qbloger.logger.QBLogger;

import io.rong.imkit.RongIM;

/**
 * The app's Application. The framework start-up (GlobalConfiguration) runs in BaseApplication.
 */
public class MyApplication extends BaseApplication {

    /**
     * Goods count shown on the shopping-cart badges.
     */
    public static int shoppingCarNum;

    /**
     * Flash news the market news list scrolls to when it opens ("" for none).
     */
    public static String jumpNewId = "";

    /**
     * true while the new home page (MainNewActivity) is the one in use.
     */
    public boolean newHomePage = true;

    /**
     * The identity choice is offered once per app start.
     */
    public boolean firstSelectIdentity = true;

    @Override
    public void onCreate() {
        // Api reads the stored environment while GlobalConfiguration runs in super.onCreate()
        com.blankj.utilcode.util.Utils.init(this);
        super.onCreate();
        QBLogger.initialize(this, null);
        QBAnalyticsConfig.initMetaData(this);
        QBAnalyticsConfig.setClientId(Api.APP_CLILENT_ID);
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().setPushIntentService(MyMessageIntentService.class);
        RongIM.init(this);
        RongIM.registerMessageTemplate(new MyMessageItemTextProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemFAQProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemIMGProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemVoiceProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemStyleNtfProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemGoodsProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemRFQProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemAutoReplyProvider(this));
        RongIM.registerMessageTemplate(new MyMessageItemTransferProvider(this));
        RongIM.registerMessageTemplate(new RecallMessageItemProvider(this));
        RongIM.registerConversationTemplate(new CustomGroupConversationProvider());
    }
}
