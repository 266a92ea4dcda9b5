/*
 * Binds the fragment's recyclerView, refreshLayout and tvTop fields by id from the inflated
 * layout, and nulls them again on unbind. Each lookup is required, so a layout missing any of
 * these ids fails binding.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.frame.widget.VpSwipeRefreshLayout;

public class OrderListQuanBuJinTiaoFragment_ViewBinding implements Unbinder {
    private OrderListQuanBuJinTiaoFragment target;

    @UiThread
    public OrderListQuanBuJinTiaoFragment_ViewBinding(OrderListQuanBuJinTiaoFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", VpSwipeRefreshLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderListQuanBuJinTiaoFragment target = this.target;
        // The first unbind drops the target, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTop = null;
    }
}
