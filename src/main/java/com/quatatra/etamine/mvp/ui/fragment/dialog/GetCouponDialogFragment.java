/*
 * Shows a bottom-anchored dialog listing the coupons for one product and lets the user claim them.
 * onCreateDialog only inflates the layout and finds the views. onActivityCreated then builds the
 * adapter, subscribes to the two CouponViewModel results and, when a product id is present,
 * requests the coupon list. The host must be a CustomBaseActivity, because loading is shown and
 * hidden through casts of the context, and hideLoading runs only when a result arrives. A claim
 * result is matched to its row through clickCouponPosition.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.mvp.ui.adapter.GoodsCouponAdapter;
import com.quatatra.etamine.mvvm.viewmodel.CouponViewModel;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.SimpleDecoration;
import com.quatatra.frame.util.ToastUtil;

/**
 * 描述：商品详情的查看优惠券对话框
 **/
public class GetCouponDialogFragment extends DialogFragment {
    /**
     * Scoped to this fragment. Its LiveData fields deliver the coupon list and the claim
     * responses.
     */
    private CouponViewModel mCouponViewModel;
    private String goodsId;//商品id
    private GoodsCouponAdapter mAdapter;

    private ImageView mCloseIv;
    private RecyclerView mRecyclerView;
    /**
     * Set when a claim starts and read when its result arrives to update that row. A second tap
     * before the first result overwrites it.
     */
    private int clickCouponPosition;//点击的哪张优惠券

    public static GetCouponDialogFragment newInstance(String goodsId) {
        GetCouponDialogFragment fragment = new GetCouponDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCouponViewModel = new ViewModelProvider(this).get(CouponViewModel.class);
        Bundle bundle = getArguments();
        // May be null or empty, in which case onActivityCreated sends no request.
        goodsId = bundle.getString("goodsId");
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
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置点击外部是否能取消
            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_getcoupon, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);
        mCloseIv = contentView.findViewById(R.id.iv_close);
        // Kept in fields because onActivityCreated attaches the adapter and decoration later,
        // which relies on onCreateDialog having run first.
        mRecyclerView = contentView.findViewById(R.id.recyclerView);
        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;

        mAdapter = new GoodsCouponAdapter(getContext(), R.layout.item_coupon);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are separated by a white gap of 10 dp, converted to pixels.
        mRecyclerView.addItemDecoration(new SimpleDecoration(getActivity(), ConvertUtils.toPx(getActivity(), 10),
                getActivity().getResources().getColor(R.color.color_white)));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_look_detail:
                        mAdapter.getData().get(position).setExpand(!mAdapter.getData().get(position).isExpand());
                        adapter.notifyItemChanged(position);
                        break;
                    // Claiming shows loading, remembers the row and sends its couponId. The row
                    // itself changes only in the mReceiveCouponResult observer.
                    case R.id.tv_use:
                        ((CustomBaseActivity) getContext()).showLoading();
                        clickCouponPosition = position;
                        mCouponViewModel.receiveCoupon(mAdapter.getData().get(position).getCouponId());
                        break;
                }
            }
        });

        // Observed with this fragment as lifecycle owner. hideLoading runs on every response, but
        // the list is replaced only on success with a non-null body.
        mCouponViewModel.mGetGoodsCouponResult.observe(this, resultBeanBaseResponse -> {
            ((CustomBaseActivity) getContext()).hideLoading();
            if (resultBeanBaseResponse.isSuccess()) {
                if (resultBeanBaseResponse.getBody() != null) {
                    mAdapter.replaceData(resultBeanBaseResponse.getBody());
                }
            }
        });

        mCouponViewModel.mReceiveCouponResult.observe(this, stringBaseResponse -> {
            ((CustomBaseActivity)getContext()).hideLoading();
            if (stringBaseResponse.isSuccess()){
                // On success the remembered row gets showClaimed set to 1 and is redrawn on its
                // own, and the response body is shown as a toast.
                mAdapter.getData().get(clickCouponPosition).setShowClaimed("1");
                mAdapter.notifyItemChanged(clickCouponPosition);
                ToastUtil.show2Txt(stringBaseResponse.getBody());
            }
        });

        // Without a product id no request is sent, so loading is never shown and the list stays
        // empty.
        if (!TextUtils.isEmpty(goodsId)) {
            ((CustomBaseActivity) getContext()).showLoading();
            mCouponViewModel.getGoodsCoupon(goodsId);
        }
    }
}
