/*
 * Shows a bottom-anchored dialog where the user picks coupons for an order and hands the resulting
 * list back through OnConfirmClickListener. The usable and unusable lists arrive as Serializable
 * arguments. onCreate reads them and deep copies the usable ones, and onCreateDialog regroups
 * everything into one list shown by CouponChooseListAdapter. Item clicks change the checkCard and
 * expand flags on those coupon objects in place. The confirm and no-coupon buttons both pass that
 * same bean list to the listener before dismissing. If no listener has been set, the buttons only
 * dismiss and the choice is not reported.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CouponBean;
import com.quatatra.etamine.mvp.ui.adapter.CouponChooseListAdapter;
import com.quatatra.etamine.utils.LogUtils;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DialoCounponListFragment extends DialogFragment {
    /**
     * Created in onCreateDialog and used by the click listeners. Its data holds the same
     * CouponBean objects as bean, so checking a row changes the coupons that are later passed to
     * the listener.
     */
    private CouponChooseListAdapter mAdapter;

    /**
     * Usable coupons. onCreateDialog reorders this list in place to hold cash, then gift, then
     * unusable coupons, and it is the list the listener receives.
     */
    private List<CouponBean> bean;
    /**
     * Unusable coupons, which are not deep copied. onCreateDialog calls setInaAvailable(false) on
     * each one, so the click handlers ignore them.
     */
    private List<CouponBean> inAvailableBean;

    /**
     * Both lists are cast to Serializable, so the caller must pass serializable List
     * implementations such as ArrayList.
     */
    public static DialoCounponListFragment newInstance(List<CouponBean> bean,List<CouponBean> inAvailableBean) {
        DialoCounponListFragment fragment = new DialoCounponListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) bean);
        bundle.putSerializable("inAvailableBean",(Serializable)inAvailableBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        bean = (List<CouponBean>) bundle.getSerializable("bean");
        inAvailableBean = (List<CouponBean>) bundle.getSerializable("inAvailableBean");
        // Replaces bean with deep copies, so the check, header and group flags set later land on
        // the copies and not on the objects read from the arguments.
        cloneList(bean);
    }

    /**
     * Builds the copies in a separate list and assigns it only after every deepClone succeeds, so
     * any failure leaves bean unchanged. A null list also ends up in the catch, because the size
     * call throws and the exception is only logged.
     */
    private void cloneList(List<CouponBean> bean){
       List<CouponBean> couponBeans = new ArrayList<>();

        try {
            for (int i = 0; i< bean.size(); i++){
                couponBeans.add(bean.get(i).deepClone());
            }
            this.bean = couponBeans;
        }catch (IOException e) {
            LogUtils.error(e);
        } catch (Exception e) {
            LogUtils.error(e);
        }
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
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving a full-width sheet sized to its
            // content, which the next line pins to the bottom.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_choose_coupon_list, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView_coupon);
        ImageView ivClose = contentView.findViewById(R.id.iv_enterprise_close);
        TextView tvConfirm = contentView.findViewById(R.id.tv_enterPriseAdd);
        TextView tv_unused_coupon = contentView.findViewById(R.id.tv_unused_coupon);
        // Confirm hands back the whole bean list, and the chosen coupons are those whose checkCard
        // is true.
        tvConfirm.setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(bean);
            }
            dismiss();
        });
        //不适用优惠券
        tv_unused_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    // Clears every check mark before calling the listener, so it receives bean
                    // with no coupon selected.
                    if (mAdapter.getData()!=null && mAdapter.getData().size()>0){
                        for (int i=0;i<mAdapter.getData().size();i++){
                            mAdapter.getData().get(i).setCheckCard(false);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    onConfirmClickListener.onConfirmClick(bean);
                }
                dismiss();
            }
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        mAdapter = new CouponChooseListAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.iv_choose_coupon:
                        // Only usable coupons react. checkCard is read before the group is
                        // cleared, so tapping an already checked coupon leaves its whole group
                        // unchecked. Example: picking a type 2 coupon while a type 1 is checked
                        // clears the type 1, because both carry mergeCoupon 1, while a checked
                        // type 4 stays checked.
                        if(mAdapter.getData().get(position).isInaAvailable()){
                            boolean checkCard = mAdapter.getData().get(position).isCheckCard();
                            String type = mAdapter.getData().get(position).getMergeCoupon();
                            for (int i=0;i<mAdapter.getData().size();i++){
                                if (type.equals(mAdapter.getData().get(i).getMergeCoupon())){
                                    mAdapter.getData().get(i).setCheckCard(false);
                                }
                            }
                            if (checkCard==false){
                                mAdapter.getData().get(position).setCheckCard(true);
                            }else {
                                mAdapter.getData().get(position).setCheckCard(false);
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_look_detail:
                        // Toggles the details of this one usable row and refreshes only its
                        // position.
                        if(mAdapter.getData().get(position).isInaAvailable()){
                            mAdapter.getData().get(position).setExpand(!mAdapter.getData().get(position).isExpand());
                            adapter.notifyItemChanged(position);
                        }
                        break;
                }
            }
        });

        // With no usable coupons the confirm button is hidden. If the list exists, it is refilled
        // with the unusable coupons under a single header. If it is null, the empty view is shown
        // instead.
        if (bean==null||bean.size()==0){
            tvConfirm.setVisibility(View.GONE);
            if (bean!=null){
                //可用不可用
                for (int i=0;i<inAvailableBean.size();i++){
                    inAvailableBean.get(i).setInaAvailable(false);
                }
                if (inAvailableBean.size()>0){
                    inAvailableBean.get(0).setShowCard(true);
                    inAvailableBean.get(0).setShowTitle("不可使用优惠券");
                }

                // bean is reused as the display list, so the no-coupon button then hands the
                // unusable coupons to the listener.
                bean.clear();
                bean.addAll(inAvailableBean);
                mAdapter.replaceData(bean);
            }else {
                mAdapter.setEmptyView(R.drawable.coupon_empty_icon, "暂无可用优惠券");
            }
        }else {
            tvConfirm.setVisibility(View.VISIBLE);
            // Coupons are split by couponType: types 1 and 2 go to the cash group and type 4 to
            // the gift group. Any other type is left out of the rebuilt list.
            List<CouponBean> couponCashList = new ArrayList<>();
            List<CouponBean> couponGiftList = new ArrayList<>();
            //现金券
            for (int i=0;i<bean.size();i++){
                if (bean.get(i).getCouponType().equals("1")|| bean.get(i).getCouponType().equals("2")){
                    couponCashList.add(bean.get(i));
                }
            }
            //礼物券
            for (int i=0;i<bean.size();i++){
                if (bean.get(i).getCouponType().equals("4")){
                    couponGiftList.add(bean.get(i));
                }
            }
            //不可使用
            for (int i=0;i<inAvailableBean.size();i++){
                inAvailableBean.get(i).setInaAvailable(false);
            }

            // Marks the first coupon of each non-empty group with showCard and that group's title.
            // The other rows of the group carry no title.
            if (couponCashList.size()>0){
                couponCashList.get(0).setShowCard(true);
                couponCashList.get(0).setShowTitle("现金券");
            }
            if (couponGiftList.size()>0){
                couponGiftList.get(0).setShowCard(true);
                couponGiftList.get(0).setShowTitle("礼品券");
            }
            if (inAvailableBean.size()>0){
                inAvailableBean.get(0).setShowCard(true);
                inAvailableBean.get(0).setShowTitle("不可使用优惠券");
            }

            // Rebuilt in place in the order cash, gift, unusable, and both the adapter and the
            // listener see this order.
            bean.clear();
            bean.addAll(couponCashList);
            bean.addAll(couponGiftList);
            bean.addAll(inAvailableBean);

            //重组数据
            for (int i=0;i<bean.size();i++){
                bean.get(i).setMergeCoupon(bean.get(i).getCouponType());
                if (bean.get(i).getMergeCoupon().equals("2")){
                    bean.get(i).setMergeCoupon("1");
                }
            }
            mAdapter.replaceData(bean);
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog exists by this point because onCreateDialog has already run, so the bottom
        // pop animation can be set on its window.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }
    private OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Implemented by the host to receive bean when the confirm or no-coupon button is pressed.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(List<CouponBean> bean);
    }
}
