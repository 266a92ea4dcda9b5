/*
 * A drop-down under an anchor that lists the terms of one filter field, each toggled on tap. The
 * beans given to the constructor or to replaceData are edited in place. Confirm hands the
 * adapter's whole list, selected terms and others, to the callback. Reset unselects every term,
 * calls onResetData and closes. replaceData lets the same pop be reused with other terms.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.ui.adapter.NewFilterDropAdapter;

import java.util.List;

/**
 * Drop-down under the filter bar listing one filter field's terms. Taps toggle a term; confirm
 * hands the terms back, reset clears them.
 */
public class FilterDropPop extends PopupWindow {

    private View mPopView;
    private RecyclerView mRecyclerView;
    private NewFilterDropAdapter mAdapter;
    private PopWindowCallback popWindowCallback;

    public FilterDropPop(Context context, PopWindowCallback callback, List<FilterDropItemBean.SearchTermsBean> list) {
        popWindowCallback = callback;
        mPopView = LayoutInflater.from(context).inflate(R.layout.filter_interest_pop, null);
        mRecyclerView = mPopView.findViewById(R.id.rv_filter_panel);
        TextView resetTv = mPopView.findViewById(R.id.tv_reset);
        TextView comfirmTv = mPopView.findViewById(R.id.tv_comfirm);

        mAdapter = new NewFilterDropAdapter(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Flips only the tapped term, so several terms can be selected at once, and only that
            // row is redrawn.
            FilterDropItemBean.SearchTermsBean bean = (FilterDropItemBean.SearchTermsBean) adapter.getData().get(position);
            bean.setSelected(!bean.isSelected());
            adapter.notifyItemChanged(position);
        });
        // Goes through replaceData so a null list leaves the adapter empty instead of failing.
        replaceData(list);

        resetTv.setOnClickListener(v -> {
            // Clears the flags on the shown bean objects themselves, which are the beans the
            // caller passed in.
            for (FilterDropItemBean.SearchTermsBean bean : mAdapter.getData()) {
                bean.setSelected(false);
            }
            mAdapter.notifyDataSetChanged();
            if (popWindowCallback != null) {
                popWindowCallback.onResetData();
            }
            dismiss();
        });
        comfirmTv.setOnClickListener(v -> {
            if (popWindowCallback != null) {
                // Passes every term, not only the selected ones; the chosen terms are those whose
                // isSelected is true.
                popWindowCallback.select(mAdapter.getData());
            }
            dismiss();
        });

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full width, but the height wraps the list, unlike the full-screen category pop.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    public void replaceData(List<FilterDropItemBean.SearchTermsBean> list) {
        if (list != null) {
            mAdapter.replaceData(list);
        } else {
            // A null list empties the adapter rather than keeping the previous field's terms.
            mAdapter.clear();
        }
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface PopWindowCallback {
        void select(List<FilterDropItemBean.SearchTermsBean> list);

        void onResetData();
    }
}
