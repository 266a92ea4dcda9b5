/*
 * Wires a MainNewActivity layout into the activity's fields and sends the bottom bar's clicks to
 * its onClick, then undoes all of it on unbind. The constructor finds each view by id in the
 * source tree and casts it to the field's type. For the four clickable views it also keeps a
 * reference here, so that unbind can detach their listeners. unbind may run only once after
 * construction, because a second call throws.
 */
package com.quatatra.etamine.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.InfoTextView;

public class MainNewActivity_ViewBinding implements Unbinder {
    private MainNewActivity target;

    /**
     * These four fields are kept only so that unbind can clear each view's click listener.
     */
    private View homeBottomHomeView;
    private View homeBottomMineView;
    private View homeBottomOrderView;
    private View llHomeBottomMessageView;

    @UiThread
    public MainNewActivity_ViewBinding(MainNewActivity target) {
        // Without an explicit source, views are searched from the window's decor view, so the
        // activity's content must already be set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainNewActivity_ViewBinding(final MainNewActivity target, View source) {
        this.target = target;

        View view;
        //首页
        view = Utils.findRequiredView(source, R.id.home_bottom_home, "field 'mHome' and method 'onClick'");
        target.mHome = Utils.castView(view, R.id.home_bottom_home, "field 'mHome'", InfoTextView.class);
        homeBottomHomeView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onClick
        // once; all four clickable views share that one onClick, which must tell them apart by the
        // view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mMessage, mRecord, mContainer and tvUnReadTotal are bound without any click listener.
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.home_bottom_message, "field 'mMessage'", InfoTextView.class);
        //我的
        view = Utils.findRequiredView(source, R.id.home_bottom_mine, "field 'mMine' and method 'onClick'");
        target.mMine = Utils.castView(view, R.id.home_bottom_mine, "field 'mMine'", InfoTextView.class);
        homeBottomMineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        //首页订单
        view = Utils.findRequiredView(source, R.id.home_bottom_order, "field 'mOrder' and method 'onClick'");
        target.mOrder = Utils.castView(view, R.id.home_bottom_order, "field 'mOrder'", InfoTextView.class);
        homeBottomOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mRecord = Utils.findRequiredViewAsType(source, R.id.home_bottom_record, "field 'mRecord'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_home_bottom_message, "field 'mMessageLl' and method 'onClick'");
        // Stored as a plain View with no cast, so a view of any type with this id is accepted.
        target.mMessageLl = view;
        llHomeBottomMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mContainer = Utils.findRequiredViewAsType(source, R.id.home_frag_container, "field 'mContainer'", LinearLayout.class);
        target.tvUnReadTotal = Utils.findRequiredViewAsType(source, R.id.tv_unRead_total, "field 'tvUnReadTotal'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MainNewActivity target = this.target;
        // target doubles as the bound flag, and nulling it first makes a repeated unbind fail here
        // instead of touching cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHome = null;
        target.mMessage = null;
        target.mMine = null;
        target.mOrder = null;
        target.mRecord = null;
        target.mMessageLl = null;
        target.mContainer = null;
        target.tvUnReadTotal = null;

        // Removing the listeners releases the anonymous classes that hold the activity, so views
        // that outlive it do not keep it reachable.
        homeBottomHomeView.setOnClickListener(null);
        homeBottomHomeView = null;
        homeBottomMineView.setOnClickListener(null);
        homeBottomMineView = null;
        homeBottomOrderView.setOnClickListener(null);
        homeBottomOrderView = null;
        llHomeBottomMessageView.setOnClickListener(null);
        llHomeBottomMessageView = null;
    }
}
