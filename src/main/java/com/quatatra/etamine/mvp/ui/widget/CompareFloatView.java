package com.quatatra.etamine.mvp.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatatra.etamine.mvp.ui.activity.CompareGoodsActivity;
import com.quatatra.etamine.utils.CompareGoodsManager;

/**
 * Floating bar with the number of goods picked for comparison; a tap opens the compare page. It
 * is hidden while nothing is picked.
 */
public class CompareFloatView extends AppCompatTextView {

    public CompareFloatView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> context.startActivity(new Intent(context, CompareGoodsActivity.class)));
    }

    public void refreshGoodSelector() {
        int count = CompareGoodsManager.getInstance().mGoodsList.size();
        setText("对比(" + count + ")");
        setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
