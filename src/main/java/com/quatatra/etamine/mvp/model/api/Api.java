package com.quatatra.etamine.mvp.model.api;

import com.quatatra.etamine.BuildConfig;
import com.quatatra.etamine.utils.SharedPreferencesUtils;

/**
 * Server addresses. The environment is the one ChangeEnvironmentActivity stores ("dev", "qa",
 * "master"); the system property "etamine.api.url" overrides the REST base URL and
 * "etamine.h5.url" the H5 base URL. All values are fixed when the class is loaded, but REQUEST_ENV, which SplashActivity
 * reads again at each start (a switched environment applies after a restart).
 */
public final class Api {

    public static final String APP_CLILENT_ID = "yousha-app";

    public static String REQUEST_ENV = Env.environment();

    public static final String BASE_ORG_URL = Env.url("etamine.api.url", null, null);

    /**
     * With only "etamine.api.url" set, the H5 pages are looked for under that server too.
     */
    public static final String BASE_H5_URL = Env.url("etamine.h5.url", "etamine.api.url", "h5.example/");

    public static final String GOOD_DETAIL_H5 = BASE_H5_URL + "goods/detail?id=";
    public static final String MARKET_DETAIL_H5 = BASE_H5_URL + "market/detail?id=";
    public static final String MARKET_INDEX_DETAIL_H5 = BASE_H5_URL + "market/index?quotesCode=";
    public static final String CIRCLE_DETAIL_H5 = BASE_H5_URL + "circle/detail?momentId=";
    public static final String ORDER_PAY_H5 = BASE_H5_URL + "order/pay?orderId=";
    public static final String ORDER_LIST_H5_TYPE1 = BASE_H5_URL + "finance/order?type=1";
    public static final String ORDER_LIST_H5_TYPE2 = BASE_H5_URL + "finance/order?type=2&wallType=";
    public static final String TOOLS_H5 = BASE_H5_URL + "tools";
    public static final String FINISHED_COST_H5 = BASE_H5_URL + "tools/finishedCost";
    public static final String DETAIL_H5_AVERAGE = BASE_H5_URL + "market/average?date=";
    public static final String CHOOSE_CERTIFICATION = BASE_H5_URL + "certification/choose";
    public static final String ENTER_PRISE_VISA_STATUS = BASE_H5_URL + "certification/enterprise?from=app";
    public static final String PERSON_VISA_STATUS = BASE_H5_URL + "certification/person";
    public static final String REAL_NAME_CERTIFICATION = BASE_H5_URL + "certification/realName";
    public static final String ENTER_ELEC_SIGNATURES = BASE_H5_URL + "certification/signature";
    public static final String PROTOCOL_AGREEMENT_URL = BASE_H5_URL + "agreement/protocol.html";
    public static final String PRIVACY_AGREEMENT_URL = BASE_H5_URL + "agreement/privacy.html";

    /**
     * Strategy (article channel) id of the market video tab, sent as strategyId to article/list.
     */
    public static final String MarketStrategyId = "video";

    private Api() {
    }

    public static final class Env {
        private Env() {
        }

        public static String environment() {
            try {
                return SharedPreferencesUtils.getInstance().getSP("environment", BuildConfig.DOAMIN_ENV);
            } catch (RuntimeException e) {
                return BuildConfig.DOAMIN_ENV;
            }
        }

        /**
         * The property wins, then fallbackProperty (may be null). Otherwise "dev", "qa" and "uat"
         * get their prefixed host and any other environment the release host; a null host means
         * the build's APP_DOMAIN.
         */
        static String url(String property, String fallbackProperty, String host) {
            String url = System.getProperty(property);
            if (url == null && fallbackProperty != null) {
                url = System.getProperty(fallbackProperty);
            }
            if (url != null && url.length() > 0) {
                return url.endsWith("/") ? url : url + "/";
            }
            String env = environment();
            boolean test = "dev".equals(env) || "qa".equals(env) || "uat".equals(env);
            if (host == null) {
                if (!test) {
                    return BuildConfig.APP_DOMAIN + "/";
                }
                host = BuildConfig.APP_DOMAIN.substring(BuildConfig.APP_DOMAIN.indexOf('-') + 1) + "/";
            }
            return test ? "https://" + env + "-" + host : "https://" + host;
        }
    }
}
