// Stand-in for the unserved iFlytek MSC speech library: just enough for the app's calls (no speech service).
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
