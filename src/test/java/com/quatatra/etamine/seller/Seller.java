package com.quatatra.etamine.seller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.quatatra.etamine.AppDriver;
import com.quatatra.etamine.Flows;
import com.quatatra.etamine.R;
import com.quatatra.etamine.merchant.MainHomeActivity;
import com.quatatra.etamine.mvp.ui.activity.LoginAccountActivity;

/** Seller-mode paths: the newer account login (which nothing at launch starts) and the seller shell it leads to. */
final class Seller {

    static final String SELLER = "seller001";
    static final String SELLER_PASSWORD = "Seller@123";
    /** A second supplier (same password) with no seller data of its own: its satisfaction survey is apart from SELLER's. */
    static final String SECOND_SELLER = "seller002";

    private Seller() {
    }

    /** From the program's start, the account and password typed on the newer login screen; returns the screen it leaves. */
    static LoginAccountActivity login(AppDriver driver, String account, String password) {
        Flows.openLogin(driver);
        LoginAccountActivity login = driver.launch(LoginAccountActivity.class);
        ((EditText) login.findViewById(R.id.cet_phone)).setText(account);
        ((EditText) login.findViewById(R.id.pet_pwd)).setText(password);
        login.findViewById(R.id.tv_next).performClick();
        return login;
    }

    static MainHomeActivity loginAsSeller(AppDriver driver) {
        return loginAsSeller(driver, SELLER);
    }

    static MainHomeActivity loginAsSeller(AppDriver driver, String account) {
        login(driver, account, SELLER_PASSWORD);
        return driver.waitForActivity(MainHomeActivity.class);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first visible view under root showing exactly this text. */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
