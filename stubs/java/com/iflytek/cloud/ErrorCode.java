// Stand-in for the unserved iFlytek MSC speech library: just enough for the app's calls (no speech service).
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** Reported by this stand-in for every recognition: there is no speech service. */
    public static final int ERROR_NO_SERVICE = 20001;
}
