// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.push;

public enum PushType {
    RONG, XIAOMI, HUAWEI, MEIZU, OPPO, VIVO
}
