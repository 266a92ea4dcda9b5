// Stand-in for the unserved Umeng share/sign-in library: just enough for the app's calls (no share or sign-in service).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA
}
