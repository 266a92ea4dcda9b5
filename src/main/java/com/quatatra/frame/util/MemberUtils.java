/*
 * Keeps the signed-in user's session in SharedPreferences through SPUtil: the token, user and
 * business beans are stored as JSON, and the login token and expiry times as plain values. Save
 * methods write these keys and also set the global login flag or the analytics identifiers. Each
 * getter parses its JSON back, and when that yields null, for example when the key is missing, it
 * first writes a blank placeholder bean and then returns the result of parsing that instead. Login
 * state is judged only from the length of the stored login_token string, and cleanTokenInfo resets
 * it to "0".
 */
package com.quatatra.frame.util;

import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.quatatra.frame.constants.LibConstants;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.PwdTokenBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.qbanalyticslib.utils.QBAnalyticsConfig;

public class MemberUtils {

    /**
     * 处理登录的token信息, 并记录过期时间
     */
    public static void saveTokenInfo(PwdTokenBean accountTokenInfo) {
        // The flag is set even when the bean is null, in which case nothing else is stored.
        LibConstants.IS_LOGIN = true;

        if (accountTokenInfo != null) {
            saveLoginToken(accountTokenInfo.getAccessToken());
            QBAnalyticsConfig.setUacId(accountTokenInfo.getUserId());

            SPUtil.put("token_info", GsonUtils.toJson(accountTokenInfo));

            // Expiry fields are taken as seconds from now and stored as absolute epoch
            // milliseconds; an expire of 7200 at now = 1,000,000 ms gives 7,200,000 + 1,000,000 =
            // 8,200,000.
            long access_token_expire = accountTokenInfo.getAccessTokenExpire() * 1000L + TimeUtils.getNowMills();
            long refresh_token_expire = accountTokenInfo.getRefreshTokenExpire() * 1000L + TimeUtils.getNowMills();

            SPUtil.put("access_token_expire", access_token_expire);
            SPUtil.put("refresh_token_expire", refresh_token_expire);
        }

    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(LibUserInfoBean accountInfoBean) {
        SPUtil.put("user_info", GsonUtils.toJson(accountInfoBean));
        // A null bean still writes to the user_info key and clears the analytics org code.
        QBAnalyticsConfig.setOrgCode(accountInfoBean == null ? null : accountInfoBean.getOrgCode());
    }

    /**
     * 保存用户业务信息
     */
    public static void saveUserInfoBusiness(UserInfoBusinessBean bean) {
        SPUtil.put("user_info_business", GsonUtils.toJson(bean));
    }

    public static void saveLoginToken(String loginToken) {
        LibConstants.IS_LOGIN = true;
        SPUtil.put("login_token", loginToken);
    }

    public static PwdTokenBean getTokenInfo() {
        // A missing key reads as "", which parses to null and triggers the reset below; this reset
        // also sets IS_LOGIN to false and login_token to "0", so reading token info can end the
        // stored session.
        PwdTokenBean beanInfo = GsonUtils.fromJson(SPUtil.getString("token_info", ""), PwdTokenBean.class);

        if (beanInfo == null) {
            cleanTokenInfo();
            beanInfo = GsonUtils.fromJson(SPUtil.getString("token_info", ""), PwdTokenBean.class);
        }
        return beanInfo;
    }

    public static LibUserInfoBean getUserInfo() {
        LibUserInfoBean libUserInfoBean = GsonUtils.fromJson(SPUtil.getString("user_info", ""), LibUserInfoBean.class);

        if (libUserInfoBean == null) {
            // Same reset-then-reread pattern as getTokenInfo, but only the user_info key is
            // rewritten.
            cleanUserInfo();
            libUserInfoBean = GsonUtils.fromJson(SPUtil.getString("user_info", ""), LibUserInfoBean.class);
        }
        return libUserInfoBean;
    }

    public static UserInfoBusinessBean getUserInfoBusiness() {
        UserInfoBusinessBean businessBean = GsonUtils.fromJson(SPUtil.getString("user_info_business", ""), UserInfoBusinessBean.class);

        if (businessBean == null) {
            cleanUserInfoBusiness();
            businessBean = GsonUtils.fromJson(SPUtil.getString("user_info_business", ""), UserInfoBusinessBean.class);
        }
        return businessBean;
    }

    public static void cleanTokenInfo() {
        LibConstants.IS_LOGIN = false;
        // The value "0" has length 1, so isLogin reports false after this.
        SPUtil.put("login_token", "0");
        PwdTokenBean beanInfo = new PwdTokenBean();
        beanInfo.setAccessToken("0");
        beanInfo.setRefreshToken("0");
        beanInfo.setUserId("0");
        beanInfo.setAccessTokenExpire(0L);
        beanInfo.setRefreshTokenExpire(0L);
        beanInfo.setImToken("");

        // The placeholder bean carries "0" for the tokens and user id and zero expiries, which is
        // what getUserId then returns.
        SPUtil.put("token_info", GsonUtils.toJson(beanInfo));
    }

    public static void cleanUserInfo() {
        LibUserInfoBean infoBean = new LibUserInfoBean();
        // Fields are blanked so the stored JSON parses back into a non-null bean for getUserInfo.
        infoBean.setOrgCode("");

        infoBean.setMobile("");
        // 是怎么来的
        infoBean.setCreateSystem("");
        // 创建时间
        infoBean.setCreateTime("");
        // 创建用户id
        infoBean.setCreateUser("");

        infoBean.setOrgCode("");

        infoBean.setMobile("");

        infoBean.setCreateTime("");
        // 用户头像
        infoBean.setAvatarPath("");
        // 用户id
        infoBean.setEnduserId("");

        infoBean.setRemark("");
        // 认证名字
        infoBean.setRealname("");
        // 昵称
        infoBean.setNickname("");

        SPUtil.put("user_info", GsonUtils.toJson(infoBean));
    }


    public static void cleanUserInfoBusiness() {
        UserInfoBusinessBean businessBean = new UserInfoBusinessBean();

        businessBean.setBusinessNo(null);
        businessBean.setBusiSource(null);
        businessBean.setOrgCode(null);

        // Null fields are written so that the stored JSON still parses to a non-null, empty
        // business bean.
        SPUtil.put("user_info_business", GsonUtils.toJson(businessBean));
    }


    public static String getToken() {
        return SPUtil.getString("login_token", "0");
    }

    public static String getUserId() {
        // An empty or missing value returns "" without parsing; otherwise the user id comes from
        // the stored token bean.
        String tokenInfo = SPUtil.getString("token_info");
        if (StringUtils.isEmpty(tokenInfo)) {
            return "";
        }
        return GsonUtils.fromJson(tokenInfo, PwdTokenBean.class).getUserId();
    }

    public static boolean isLogin() {
        // Any token longer than five characters counts as logged in; the default and cleared value
        // "0" has length 1.
        return getToken().length() > 5;
    }

    public static void jump2login() {
        // Each jump method starts an ACTION_VIEW intent carrying a parsed URI through
        // ActivityUtils.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("");
        intent.setData(uri);
        ActivityUtils.startActivity(intent);
    }

    public static void jump2reg() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("");
        intent.setData(uri);
        ActivityUtils.startActivity(intent);
    }

    public static void jump2main() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = Uri.parse("");
        intent.setData(uri);
        ActivityUtils.startActivity(intent);
    }

}
