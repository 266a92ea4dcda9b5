/*
 * A grab bag of static helpers used across screens: text formatting for money, numbers, phones and
 * dates; OSS image resize URLs and Glide loading built on them; view sizing and small animations;
 * guide overlays; and system intents, clipboard and push unbinding. The methods share no state,
 * and several depend on ConvertUtils.toPx for dp values.
 */
package com.quatatra.etamine.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.qw.curtain.lib.Curtain;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class Utils {

    public static final String DATE_FORMAT_DATE = "yyyy-MM-dd";

    /**
     * Cart badge text: the count, "99+" above 99.
     */
    public static void shoppingCarNum(int num, TextView textView) {
        // Negative counts are shown as they are; only values above 99 are capped.
        textView.setText(num > 99 ? "99+" : String.valueOf(num));
    }

    public static void goToSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI makes the settings screen open on this app's own details page.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Asks the image server (OSS) for a copy scaled to the width; isPx false means dp.
     */
    public static String setImageResizeWidth(Context context, int width, String url, boolean isPx) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        int px = isPx ? width : ConvertUtils.toPx(context, width);
        // The query is appended with & when the URL already has one, otherwise with ?. For
        // example, "a.jpg" with 100 px gives "a.jpg?x-oss-process=image/resize,w_100". Empty or
        // null URLs are returned unchanged.
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_" + px;
    }

    /**
     * Asks the image server (OSS) for a copy scaled to the height given in dp.
     */
    public static String setImageResizeHeight(Context context, int heightDp, String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,h_" + ConvertUtils.toPx(context, heightDp);
    }

    /**
     * Font from assets/fonts; the default font when it is missing.
     */
    public static Typeface readFont(Context context, String name) {
        try {
            // createFromAsset throws a RuntimeException when the file can't be read, which is why
            // the catch falls back to the default face.
            return Typeface.createFromAsset(context.getAssets(), "fonts/" + name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }

    public static void setAnimation(ProgressBar progressBar, int progress) {
        // The bar always animates from 0 to the target over one second, whatever it showed before.
        android.animation.ObjectAnimator animator = android.animation.ObjectAnimator.ofInt(progressBar, "progress", 0, progress);
        animator.setDuration(1000);
        animator.start();
    }

    /**
     * Amount with two decimals; the decimals are drawn at decimalSize sp.
     */
    public static CharSequence getMoneyStr(String money, int decimalSize) {
        String text;
        try {
            // Null or empty money is treated as 0, giving "0.00", and "1234.5" gives "1,234.50".
            // Text that BigDecimal can't read is kept as it came, so its decimals are resized only
            // if it happens to contain a dot.
            text = new DecimalFormat("#,##0.00").format(new BigDecimal(TextUtils.isEmpty(money) ? "0" : money));
        } catch (NumberFormatException e) {
            text = money;
        }
        SpannableString span = new SpannableString(text);
        int dot = text.indexOf('.');
        if (dot >= 0) {
            // The span covers the dot and everything after it. The true flag makes decimalSize
            // density-independent pixels.
            span.setSpan(new AbsoluteSizeSpan(decimalSize, true), dot, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    public static void LoadImg(ImageView imageView, Context context, String url, int width, int height, boolean isPx) {
        // Width drives both the server-side resize and Glide's override, so the image is fetched
        // close to the target size and then centre-cropped to width by height.
        Glide.with(context)
                .load(setImageResizeWidth(context, width, url, isPx))
                .apply(new RequestOptions().override(isPx ? width : ConvertUtils.toPx(context, width), isPx ? height : ConvertUtils.toPx(context, height)).transform(new CenterCrop()))
                .into(imageView);
    }

    public static void CallTelPhone(Activity activity, Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only fills the number into the dialer, so no call permission is needed, and
        // the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only this app's own process counts, and only when it is in the foreground importance
            // class.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /**
     * Guide overlay over the view with the given id, topLayout drawn above it.
     */
    public static Curtain showCurtain(Activity activity, int viewId, boolean cancelBackPressed, int backgroundColor, int topLayout) {
        View view = activity.findViewById(viewId);
        if (view == null) {
            // Returns null when the view isn't in the activity's layout, so callers must check
            // before using the overlay.
            return null;
        }
        return new Curtain(activity)
                .with(view)
                .setTopView(topLayout)
                .setBackgroundColor(backgroundColor)
                .setCancelBackPressed(cancelBackPressed);
    }

    /**
     * As showCurtain, with the highlighted area's corners rounded by radius dp.
     */
    public static Curtain showCurtainShape(Activity activity, int viewId, boolean cancelBackPressed, int backgroundColor, int topLayout, int radius) {
        Curtain curtain = showCurtain(activity, viewId, cancelBackPressed, backgroundColor, topLayout);
        if (curtain != null) {
            // The highlight's corner radius is given in dp and converted to px before it is passed
            // on.
            curtain.withRoundShape(activity.findViewById(viewId), ConvertUtils.toPx(activity, radius));
        }
        return curtain;
    }

    public static int changeAlpha(int color, float fraction) {
        // Multiplies the existing alpha and keeps the colour channels: opaque 255 with a fraction
        // of 0.5 gives 127.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * "1234567.5" gives "1,234,567.5".
     */
    public static String strAddComma(String number) {
        if (TextUtils.isEmpty(number)) {
            return number;
        }
        int dot = number.indexOf('.');
        String integer = dot >= 0 ? number.substring(0, dot) : number;
        String decimal = dot >= 0 ? number.substring(dot) : "";
        StringBuilder sb = new StringBuilder(integer);
        int start = integer.startsWith("-") ? 1 : 0;
        // Commas go in every three digits from the right, stopping before a leading minus. For
        // "-1234567", inserts at 5 and then 2 give "-1,234,567". The decimal part gets no commas.
        for (int i = integer.length() - 3; i > start; i -= 3) {
            sb.insert(i, ',');
        }
        return sb + decimal;
    }

    public static boolean isMobileSimple(String mobile) {
        // Exactly eleven digits beginning with 1; nothing else about the number is checked.
        return !TextUtils.isEmpty(mobile) && mobile.matches("^[1]\\d{10}$");
    }

    /**
     * Makes the layout's height the given fraction of its width (the screen width).
     */
    public static void ratioImageLinearLayout(LinearLayout layout, float ratio) {
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // The height comes from the screen width rather than the layout's own width, so it fits
        // only full-width layouts.
        lp.height = (int) (getScreenWidth(layout.getContext()) * ratio);
        layout.setLayoutParams(lp);
    }

    public static void ratioImageFrameLayout(LinearLayout layout, float ratio) {
        ratioImageLinearLayout(layout, ratio);
    }

    /**
     * 12.0 gives "12", 12.5 gives "12.5".
     */
    public static String nullDouble(double value) {
        // Whole numbers lose their .0. Other values go through BigDecimal so the text is plain
        // rather than scientific, with trailing zeros stripped.
        if (value == (long) value) {
            return String.valueOf((long) value);
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    public static String getTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new java.util.Date(millis));
    }

    public static TimePickerView getTimePickerView(Context context, OnTimeSelectListener listener) {
        return new TimePickerBuilder(context, listener).build();
    }

    public static void plainText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // Copies the text under the label "text" and then confirms with a toast.
        com.quatatra.frame.util.ToastUtil.show2Txt("复制成功");
    }

    /**
     * "13812345678" gives "138****5678".
     */
    public static String getPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        // Masks the fourth to seventh digits. Input that isn't exactly 11 characters, or is null,
        // is returned unchanged.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Drops blanks from what was typed.
     */
    public static String replaceSymbol(String text) {
        // The regex whitespace class covers spaces, tabs and line breaks, and all of them are
        // removed.
        return text == null ? null : text.replaceAll("\\s", "");
    }

    public static void showErrorAnimate(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(500);
        // CycleInterpolator(3) turns the 10 px move into three back-and-forth swings within 500
        // ms, after which the view is back in place.
        shake.setInterpolator(new CycleInterpolator(3));
        view.startAnimation(shake);
    }

    public static double setScale(double value) {
        // BigDecimal.valueOf reads the double's shortest text, so 2.345 rounds half up to 2.35
        // instead of being thrown off by binary error.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static void unBindAliYun(CloudPushService pushService) {
        // Only logs the result; a failure is not reported to the caller.
        pushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.e("阿里云推送别名", "已注销");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e("阿里云推送别名", "unbind account failed. errorCode: " + errorCode + ", errorMsg:" + errorMessage);
            }
        });
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
