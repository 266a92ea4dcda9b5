/*
 * Shows a modal dialog that lists coupons passed in as arguments, using CouponListHomeAdapter
 * inside a vertical RecyclerView. newInstance stores the list in the fragment arguments and
 * onCreate restores it. onStart sizes the dialog and blocks outside-touch and back-key dismissal,
 * so the close icon is the only way out; tapping it shows a toast and dismisses.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.ui.adapter.CouponListHomeAdapter;
import com.quatatra.frame.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class CouponDialogFragment extends DialogFragment{

    private RecyclerView mRecyclerView;
    private List<CouponBean>bean;
    private CouponListHomeAdapter mAdapter;
    private ImageView mIvCouponClose;

    /**
     * The cast to Serializable requires the list implementation to be serializable, for example an
     * ArrayList; otherwise it throws ClassCastException.
     */
    public static CouponDialogFragment newInstance(List<CouponBean>bean){
        CouponDialogFragment fragment=new CouponDialogFragment();
        Bundle arguments=new Bundle();
        arguments.putSerializable("bean", (Serializable) bean);
        fragment.setArguments(arguments);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments=getArguments();
        // An unchecked cast of whatever list was stored; null when the dialog was created without
        // a list.
        bean=(List<CouponBean>)arguments.getSerializable("bean");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // Same sizing as the order dialog: 80% of the screen width, for example 864 px on a
            // 1080 px screen, with the height wrapping the list.
            window.setLayout((int) (outMetrics.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the back key keeps the dialog open until the close icon is tapped.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dialog_coupon, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(inflate);
        mRecyclerView=inflate.findViewById(R.id.recyclerView);
        mIvCouponClose=inflate.findViewById(R.id.iv_coupon_close);
        // Closing shows a fixed toast and then dismisses; no result is sent back to the caller.
        mIvCouponClose.setOnClickListener(v->{
            ToastUtil.show2Txt("优惠券已放入“我的-优惠券”");
            dismiss();
        });

        mAdapter=new CouponListHomeAdapter(R.layout.item_coupon_home_list,getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A null or empty list leaves the adapter with no items, so the dialog shows an empty list
        // rather than failing.
        if(bean!=null&&bean.size()>0){
            mAdapter.replaceData(bean);
        }
        mRecyclerView.setAdapter(mAdapter);
        return dialog;
    }

}
