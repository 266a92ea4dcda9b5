/*
 * Builds the dialog in code: a centred title and one row of equal-width option buttons, one per
 * list entry. Each button shows its entry's name and passes the entry's value to select. The list
 * travels in the arguments and is restored in onCreate, while the listener is a plain field set by
 * newInstance. select picks the route at click time, so a fragment re-created without its listener
 * falls back to posting the event.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.quatatra.etamine.mvp.data.event.SplashEvent;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.ui.widget.MyDialogFragment;
import com.quatatra.frame.util.EventBusUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for today's market outlook, one button per QUOTATION_TYPE entry. The chosen value goes to
 * the listener when one was given, otherwise it is posted as a SplashEvent. The caller dismisses
 * the dialog once the choice is handled.
 */
public class MainQuotationFragment extends MyDialogFragment {

    public interface OnItemSelectListener {
        void onSelect(String quotation);
    }

    /**
     * Bundle key shared by newInstance and onCreate.
     */
    private static final String KEY_LIST = "quotation_list";

    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mList;
    private OnItemSelectListener mListener;

    public static MainQuotationFragment newInstance(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list) {
        return newInstance(list, null);
    }

    public static MainQuotationFragment newInstance(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list, OnItemSelectListener listener) {
        MainQuotationFragment fragment = new MainQuotationFragment();
        Bundle bundle = new Bundle();
        // The list is copied into an ArrayList so it can go into the Bundle as a Serializable. A
        // null list becomes an empty one.
        bundle.putSerializable(KEY_LIST, list == null ? new ArrayList<>() : new ArrayList<>(list));
        fragment.setArguments(bundle);
        // The listener is not stored in the arguments, so it is lost when the system re-creates
        // the fragment.
        fragment.mListener = listener;
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable list = getArguments() != null ? getArguments().getSerializable(KEY_LIST) : null;
        // Missing arguments or a missing key leave an empty list, which gives a dialog with only
        // the title.
        mList = list != null ? (List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) list : new ArrayList<>();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(context, 20);
        content.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(context);
        title.setText("您对今日行情的看法");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setTextColor(Color.parseColor("#1B1F2A"));
        title.setGravity(Gravity.CENTER);
        content.addView(title);

        LinearLayout options = new LinearLayout(context);
        options.setOrientation(LinearLayout.HORIZONTAL);
        options.setPadding(0, dp(context, 16), 0, 0);
        content.addView(options);
        for (final DictCategoryCodeResult.CRMCUSTOMERGRADEBean bean : mList) {
            TextView option = new TextView(context);
            option.setText(bean.getName());
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            option.setGravity(Gravity.CENTER);
            option.setPadding(0, dp(context, 10), 0, dp(context, 10));
            // The lambda captures its own bean, so each button sends that entry's value.
            option.setOnClickListener(v -> select(bean.getValue()));
            // Each option has width 0 and weight 1, so the row is split evenly: three entries get
            // a third of the width each.
            options.addView(option, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        Dialog dialog = new Dialog(context);
        dialog.setContentView(content);
        // The back key may close the dialog without any choice being reported.
        setCancelable(true);
        return dialog;
    }

    private void select(String quotation) {
        if (mListener != null) {
            // A listener that was given replaces the event entirely. Both routes leave the dialog
            // open.
            mListener.onSelect(quotation);
        } else {
            EventBusUtil.post(new SplashEvent(quotation));
        }
    }

    private static int dp(Context context, int dp) {
        // Rounds to the nearest pixel: 20 dp at density 2.625 is 52.5, and adding 0.5 gives 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
