/*
 * Switches the app's locale between two fixed choices: the exact string "en-us" maps to the US
 * locale and any other value maps to the China locale. changeAppLanguage rewrites the current
 * Resources configuration in place. attachBaseContext instead returns a new Context built from the
 * changed configuration on API 24 and up, and returns the given context unchanged on older
 * versions.
 */
package com.quatatra.frame.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * @see java.util.Locale#getLanguage()
     * 切换app内部的语言
     * locale.getLanguage()          --- zh en ru ...
     * locale.getCountry()           --- CN
     * locale.toLanguageTag()
     */
    @SuppressLint("NewApi")
    public static void changeAppLanguage(Context context, String language) {
        // An empty or null language leaves the current configuration untouched.
        if (TextUtils.isEmpty(language))
            return;
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();

        Locale locale = getLocaleByLanguage(language);

        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static Locale getLocaleByLanguage(String language) {
        Locale myLocale = Locale.CHINA;

        // Comparison is exact and case-sensitive, so "EN-US" or "en" still yields Locale.CHINA.
        if (language.equals("en-us")) {
            myLocale = Locale.US;
        }
        return myLocale;
    }

    public static Context attachBaseContext(Context context, String language) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return updateResources(context, language);
        }
        return context;
    }

    /*** 实现中文和英文的切换 */
    @TargetApi(Build.VERSION_CODES.N)
    private static Context updateResources(Context context, String language) {
        Locale locale = getLocaleByLanguage(language);

        Resources res = context.getResources();

        Configuration configuration = res.getConfiguration();

        configuration.setLocale(locale);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Setting a LocaleList holding only this locale makes it the sole entry in the
            // preferred-locales list on API 24 and up.
            LocaleList LANGUAGE = new LocaleList(locale);
            configuration.setLocales(LANGUAGE);
            context = context.createConfigurationContext(configuration);
        }

        return context;
    }


}
