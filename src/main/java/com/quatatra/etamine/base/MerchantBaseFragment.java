/*
 * Holds shared helpers for fragments hosted in a MerchantBaseActivity. It handles the compare
 * selection, capped at three goods in the CompareGoodsManager singleton list. It keeps the compare
 * and shopping-cart count badges up to date; these are looked up by id in the host activity's
 * layout, so a missing badge view is silently skipped. It also shows the cart spec dialog and
 * toggles the compare popup. The @Subscribe handlers refresh the store badges when other screens
 * change the shared lists, but they fire only while the instance is registered with EventBus,
 * which this class does not do itself.
 */
package com.quatatra.etamine.base;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BasePresenter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareSelectorEvent;
import com.quatatra.etamine.mvp.data.event.RefreshShoppingCarSelectorEvent;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialogShoppingCarFragment;
import com.quatatra.etamine.mvp.ui.popwindow.CompareGoodsPop;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.etamine.utils.LogUtils;
import com.quatatra.etamine.utils.ShoppingCarManager;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.base.LibBaseFragment;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class MerchantBaseFragment<P extends BasePresenter> extends LibBaseFragment<P> {
    /**
     * Set in onAttach, so it is null before attach and holds the host for the fragment's lifetime
     * after that.
     */
    protected MerchantBaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity that is
        // not a MerchantBaseActivity.
        mActivity = (MerchantBaseActivity) context;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Created on the first showComparePop call and reused on every later call.
     */
    protected CompareGoodsPop        mCompareGoodsPop;

    /**
     * 设置已选择商品的个数
     */
    protected void setSelectCountNumberData() {
        // The badge is looked up in the activity's view tree, not the fragment's own view, so
        // fragments share the host's badge; if the layout has no such view, nothing happens.
        TextView tvSelectCountNumber = getActivity().findViewById(R.id.tv_select_count_number);
        if (tvSelectCountNumber != null) {
            int size = CompareGoodsManager.getInstance().mGoodsList.size();
            if (size > 0) {
                // The count is concatenated into a string because setText(int) would treat the
                // number as a string resource id.
                tvSelectCountNumber.setText("" + size);
                tvSelectCountNumber
                        .setVisibility(View.VISIBLE);
                changeCountAnimate(tvSelectCountNumber);
            } else {
                tvSelectCountNumber
                        .setVisibility(View.GONE);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompareSelectorEvent(RefreshCompareSelectorEvent event) {
        // Compare selections change in addCompare, possibly in another fragment, and this event
        // brings the store badge in line with the shared list.
        setSelectCountNumberStore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshShoppingCarSelectorEvent(RefreshShoppingCarSelectorEvent event) {
        setShoppingCarNumberStore();
    }

    protected void setSelectCountNumberStore() {
        TextView tvSelectCountNumber = getActivity().findViewById(R.id.tv_select_count_number_store);
        if (tvSelectCountNumber != null) {
            int size = CompareGoodsManager.getInstance().mGoodsList.size();
            if (size > 0) {
                // Two-digit counts get a different background from single digits: 9 uses
                // shape_store_white, while 12 uses shape_home_message_2_bg_white.
                if (size >= 10) {
                    tvSelectCountNumber.setBackgroundResource(R.drawable.shape_home_message_2_bg_white);
                } else {

                    tvSelectCountNumber.setBackgroundResource(R.drawable.shape_store_white);
                }
                tvSelectCountNumber.setText("" + size);
                tvSelectCountNumber
                        .setVisibility(View.VISIBLE);
                changeCountAnimate(tvSelectCountNumber);
            } else {
                tvSelectCountNumber
                        .setVisibility(View.GONE);
            }
        }

    }


    /**
     * Toggles a product in or out of the shared compare list and updates its row. A selected bean
     * is deselected and removed by id. An unselected bean is added only while the list holds fewer
     * than 3; with 3 already, it shows a toast and changes nothing. refreshDataList also asks the
     * compare data list to reload with -1.
     */
    protected void addCompare(int position,
                              ProductDetailBean bean,
                              BaseQuickAdapter baseQuickAdapter,
                              boolean refreshDataList) {
        if (bean.isSelect()) {
            bean.setSelect(false);
            // A failure to notify the adapter is only logged, so the shared list and events still
            // update even if the row cannot redraw yet.
            try {
                baseQuickAdapter
                        .notifyItemChanged(position);

            } catch (Exception e) {
                LogUtils.error(e);
            }
            for (int index = 0; index < CompareGoodsManager.getInstance().mGoodsList.size(); index++) {
                // Matching is by id rather than by object, so a different bean instance for the
                // same product is still removed; each match posts its own events.
                if (bean.getId().equals(CompareGoodsManager.getInstance().mGoodsList.get(index).getId())) {
                    CompareGoodsManager.getInstance().mGoodsList.remove(index);
                    EventBusUtil.post(new RefreshCompareSelectorEvent());
                    if (refreshDataList) {
                        EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                    }
                }
            }
        } else {
            // The cap of 3 is checked before anything changes, so a rejected add leaves both the
            // bean and the list untouched.
            if (CompareGoodsManager.getInstance().mGoodsList.size() < 3) {
                bean.setSelect(true);
                try {
                    baseQuickAdapter
                            .notifyItemChanged(position);
                } catch (Exception e) {
                    LogUtils.error(e);
                }
                // The same bean object is stored, so the list and the adapter row share its select
                // flag.
                CompareGoodsManager.getInstance().mGoodsList.add(bean);
                EventBusUtil.post(new RefreshCompareSelectorEvent());
                if (refreshDataList) {
                    EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                }
            } else {
                ToastUtil.show2Txt("已超出选中最大个数");
            }
        }

    }

    public DialogShoppingCarFragment dialogShoppingCarFragment;

    /**
     * 显示购物车规格选择弹窗
     */
    protected void showShoppingCar(ProductDetailBean item,
                                   int index) {
        // A new dialog is created on every call and shown under this fragment's class name as its
        // tag.
        dialogShoppingCarFragment = DialogShoppingCarFragment.newInstance(item,
                                                                          index);
        dialogShoppingCarFragment.show(getFragmentManager(),
                                       this.getClass().getName());
    }

    /**
     * Unlike the other badge setters, this one takes the count from the caller, and
     * Utils.shoppingCarNum decides how it is displayed.
     */
    protected void setShoppingCarNumberData(int size) {
        TextView tvShoppingCountNumber = getActivity().findViewById(R.id.tv_shopping_count_number);
        if (tvShoppingCountNumber != null) {
            if (size > 0) {
                Utils.shoppingCarNum(size,
                                     tvShoppingCountNumber);
                tvShoppingCountNumber
                        .setVisibility(View.VISIBLE);
                changeCountAnimate(tvShoppingCountNumber);
            } else {
                tvShoppingCountNumber
                        .setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the count from the ShoppingCarManager list and uses the same two-digit background
     * switch as the compare store badge.
     */
    protected void setShoppingCarNumberStore() {
        TextView tvShoppingCountNumber = getActivity().findViewById(R.id.tv_shopping_count_number_store);
        if (tvShoppingCountNumber != null) {
            int size = ShoppingCarManager.getInstance().mGoodsList.size();
            if (size > 0) {
                if (size >= 10) {
                    tvShoppingCountNumber.setBackgroundResource(R.drawable.shape_home_message_2_bg_white);
                } else {

                    tvShoppingCountNumber.setBackgroundResource(R.drawable.shape_store_white);
                }
                tvShoppingCountNumber.setText("" + size);
                tvShoppingCountNumber
                        .setVisibility(View.VISIBLE);
                changeCountAnimate(tvShoppingCountNumber);
            } else {
                tvShoppingCountNumber
                        .setVisibility(View.GONE);
            }
        }
    }

    protected void setSelectedShoppingCarProduce(BaseQuickAdapter baseQuickAdapter) {
        // The null check comes before size so an absent list skips the whole scan.
        if (ShoppingCarManager.getInstance().mGoodsList != null
                && ShoppingCarManager.getInstance().mGoodsList.size()
                > 0) {
            for (int index = 0; index < baseQuickAdapter.getData().size(); index++) {
                Object o = baseQuickAdapter.getData().get(index);
                if (o instanceof ProductDetailBean) {
                    ProductDetailBean productDetailBean = (ProductDetailBean) o;
                    // Rows are only ever set to selected here, never cleared, so rows that were
                    // deselected elsewhere keep their flag.
                    if (ShoppingCarManager.getInstance().mGoodsList.contains(productDetailBean.getId())) {
                        productDetailBean.setSelect(true);
                        baseQuickAdapter.notifyItemChanged(index);
                    }
                }
            }

        }
    }

    protected void setSelectedCompareProduct(BaseQuickAdapter baseQuickAdapter) {
        if (CompareGoodsManager.getInstance().mGoodsList != null
                && CompareGoodsManager.getInstance().mGoodsList.size()
                > 0) {
            // Checks every compare entry against every adapter item by id; like the cart version,
            // it only sets the select flag and never clears it.
            for (int i = 0; i < CompareGoodsManager.getInstance().mGoodsList.size(); i++) {
                ProductBean compareProductDetailBean = CompareGoodsManager.getInstance().mGoodsList.get(i);
                for (int index = 0; index < baseQuickAdapter.getData().size(); index++) {
                    Object o = baseQuickAdapter.getData().get(index);
                    if (o instanceof ProductDetailBean) {
                        ProductDetailBean productDetailBean = (ProductDetailBean) o;
                        if (compareProductDetailBean.getId().equals(productDetailBean.getId())) {
                            productDetailBean.setSelect(true);
                            baseQuickAdapter.notifyItemChanged(index);
                        }
                    }
                }
            }

        }
    }

    public void changeCountAnimate(View view) {
        if (view != null) {
            // Scales from half size to full around the view's centre, so a new count appears to
            // pop in.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 1.0f, //X轴的开始位置，结束位置
                                                               0.5f, 1.0f,//Y轴的开始位置，结束位置
                                                               Animation.RELATIVE_TO_SELF, 0.5f, //相对位置类型
                                                               Animation.RELATIVE_TO_SELF, 0.5f);
            // One bounce lasting 1000 ms; with fillAfter false the view returns to its normal
            // drawing once the animation ends.
            scaleAnimation.setDuration(1000);    //持续时间
            scaleAnimation.setFillAfter(false);    //设置动画结束后的状态，是否保留动画结束后状态
            scaleAnimation.setRepeatCount(0);    //重复次数
            scaleAnimation.setInterpolator(new BounceInterpolator());    //设置加速器
            view.startAnimation(scaleAnimation);
        }
    }

    /**
     * Acts as a toggle: a visible popup is dismissed, and a hidden one refreshes its selector and
     * then shows at the top-left of the window's decor view.
     */
    protected void showComparePop() {
        if (mCompareGoodsPop != null) {
            if (mCompareGoodsPop.isShowing()) {
                mCompareGoodsPop
                        .dismiss();
            } else {
                mCompareGoodsPop.refreshGoodSelector();
                mCompareGoodsPop
                        .showAtLocation(getActivity()
                                                .getWindow()
                                                .getDecorView(),
                                        Gravity.NO_GRAVITY,
                                        0,
                                        0);
            }
        } else {

            // A newly created popup is shown straight away, without the refreshGoodSelector call
            // made when an existing one is reshown.
            mCompareGoodsPop = new CompareGoodsPop(getContext());
            mCompareGoodsPop
                    .showAtLocation(
                            getActivity()
                                    .getWindow()
                                    .getDecorView(),
                            Gravity.NO_GRAVITY,
                            0,
                            0);
        }
    }

}
