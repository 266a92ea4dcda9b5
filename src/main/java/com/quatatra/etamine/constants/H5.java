package com.quatatra.etamine.constants;

/**
 * JavaScript calls the app makes into its H5 pages.
 */
public class H5 {
    /**
     * Hands the wallet token back to the page; %s is the JSON the page sent to getToken, with the
     * token filled in.
     */
    public static final String JS_APP_2_H5 = "javascript:app2H5(%s)";

    /**
     * Lets the wallet page handle the back key itself.
     */
    public static final String JS_BACK_PAGE = "javascript:backPage()";
}
