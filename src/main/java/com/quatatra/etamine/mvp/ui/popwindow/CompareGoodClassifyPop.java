/*
 * Builds a full-screen drop-down list of categories from the given beans. A tap clears every
 * bean's selected flag, sets the flag on the tapped one, redraws, reports that bean through the
 * callback and closes. The flags are changed on the bean objects themselves, so whoever holds the
 * same beans sees the new selection.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.PopListBean;

import java.util.List;

/**
 * Single-choice category list shown under the compare filter bar; a tap selects, reports and
 * closes.
 */
public class CompareGoodClassifyPop extends PopupWindow {

    private View mPopView;
    private PopWindowCallback popWindowCallback;

    public CompareGoodClassifyPop(Context context, PopWindowCallback callback, List<PopListBean> list) {
        popWindowCallback = callback;
        mPopView = LayoutInflater.from(context).inflate(R.layout.pop_compare_classify, null);
        RecyclerView recyclerView = mPopView.findViewById(R.id.rv_classify);
        // Tapping ll_dismiss closes the pop without reporting any choice.
        mPopView.findViewById(R.id.ll_dismiss).setOnClickListener(v -> dismiss());

        BaseQuickAdapter<PopListBean, BaseViewHolder> adapter = new BaseQuickAdapter<PopListBean, BaseViewHolder>(R.layout.item_compare_classify, list) {
            @Override
            protected void convert(BaseViewHolder helper, PopListBean item) {
                TextView nameTv = helper.getView(R.id.tv_name);
                nameTv.setText(item.getName());
                // Colour comes from each bean's flag: the selected row is drawn in red and the
                // others in dark grey.
                nameTv.setTextColor(item.isSelected() ? Color.parseColor("#FF002D") : Color.parseColor("#333333"));
            }
        };
        adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            // Clears every flag first so that only the tapped item stays selected. For example,
            // tapping position 2 after position 0 leaves only position 2 marked.
            for (PopListBean bean : adapter.getData()) {
                bean.setSelected(false);
            }
            PopListBean selected = adapter.getData().get(position);
            selected.setSelected(true);
            adapter.notifyDataSetChanged();
            // The callback may be null; the selection is still stored on the beans.
            if (popWindowCallback != null) {
                popWindowCallback.select(selected);
            }
            dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        setContentView(mPopView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        // With a background drawable and outside touches enabled, a tap outside closes the pop;
        // focusable lets the back key close it as well.
        setBackgroundDrawable(new BitmapDrawable());
        setOutsideTouchable(true);
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public interface PopWindowCallback {
        void select(PopListBean bean);
    }
}
