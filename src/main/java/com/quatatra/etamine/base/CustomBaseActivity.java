/*
 * Shared base for the app's MVP activities: on creation it locks portrait (except on API 26),
 * stores the tail of the member's mobile number, and rescales this activity's display metrics so
 * the screen is 375 dp wide. It also runs a product-compare feature whose selection lives in the
 * CompareGoodsManager singleton list; the add methods cap that list at three and post EventBus
 * refresh events after each change, and onRefreshCompareSelectorEvent redraws the floating compare
 * bar and the count badge. Subclasses call the protected helpers for the cart dialog, compare
 * popup, badges and message posting, while onResume and onPause report the page to Umeng
 * analytics.
 */
package com.quatatra.etamine.base;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.mvp.BasePresenter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.data.event.RefreshCompareDataListEvent;
import com.quatatra.etamine.mvp.data.event.RefreshCompareSelectorEvent;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialogBottomShowLogFragment;
import com.quatatra.etamine.mvp.ui.fragment.dialog.DialogShoppingCarFragment;
import com.quatatra.etamine.mvp.ui.popwindow.CompareGoodsPop;
import com.quatatra.etamine.mvp.ui.widget.CompareFloatView;
import com.quatatra.etamine.ui.widget.DragFloatLogView;
import com.quatatra.etamine.utils.CompareGoodsManager;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.base.LibBaseActivity;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

public abstract class CustomBaseActivity<P extends BasePresenter> extends LibBaseActivity<P> {

    /**
     * Replaced on each showShoppingCar call, so it points at the last dialog created.
     */
    public DialogShoppingCarFragment dialogShoppingCarFragment;
    protected CompareGoodsPop mCompareGoodsPop;

    // 设计稿宽度 (dp)
    public static final int WIDTH = 375;
    /**
     * 记录当前这个手机的density
     */
    private float mAppDensity;

    /**
     * 记录当前这个手机的scaledDensity
     */
    private float mAppScaleDensity;

    /**
     * Refreshes the recorded scaled density on application configuration changes; unregistered in
     * onDestroy.
     */
    private ComponentCallbacks mComponentCallbacks;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If getMobile returns null, mobileTail becomes null instead of its empty-string default.
        mobileTail = MemberUtils.getUserInfo().getMobile();
        if (mobileTail != null && mobileTail.length() == 11) {
            // An 11-character value keeps its last four characters (indices 7 to 10); any other
            // length is stored whole.
            mobileTail = mobileTail.substring(7, 11);
        }
        // 适配 android8.0 Only one Orientation can be used 异常
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setAutoSize();
    }

    private void setAutoSize() {
        final Application app = getApplication();
        final DisplayMetrics displayMetrics = app.getResources().getDisplayMetrics();
        // mAppDensity is a per-instance field, so each new activity records the application's
        // metrics and registers its own callback; the zero check only prevents a second
        // registration on the same instance.
        if (mAppDensity == 0) {
            mAppDensity = displayMetrics.density;
            mAppScaleDensity = displayMetrics.scaledDensity;
            mComponentCallbacks = new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    //字体切换时会触发该回调
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Re-reads the scaled density after a font-size change so the next
                        // setAutoSize keeps the user's font scale; the recorded density is not
                        // re-read.
                        mAppScaleDensity = app.getResources().getDisplayMetrics().scaledDensity;
                    }
                }

                @Override
                public void onLowMemory() {

                }
            };
            app.registerComponentCallbacks(mComponentCallbacks);
        }
        // 按设计稿宽度计算目标 density
        float targetDensity = (float) displayMetrics.widthPixels / WIDTH;
        // Keeps the system ratio of text to layout scaling: with density 3.0 and scaledDensity 3.3
        // the ratio is 1.1, giving 2.88 × 1.1 = 3.168.
        float targetScaledDensity = targetDensity * (mAppScaleDensity / mAppDensity);
        // 160 dpi is density 1.0, so 2.88 gives 460.8, truncated to 460.
        int targetDensityDpi = (int) (160 * targetDensity);
        // These writes go into this activity's resource metrics, which its later dimension lookups
        // and layout inflation read.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.densityDpi = targetDensityDpi;
        metrics.scaledDensity = targetScaledDensity;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking needs this paired with the onPause call below.
        MobclickAgent.onResume(this);

        addShowLogButton();
    }

    /**
     * 分享
     * @param title
     * @param text
     * @param targetUrl
     * @param imagePath
     */
    @Override
    public void showShare(String title,String text,String targetUrl,String imagePath) {
    }

    /**
     * 显示购物车
     *
     * @param productBean
     * @param type
     */
    protected void showShoppingCar(ProductBean productBean, int type) {
        // A new dialog is built on every call, tagged with the activity's class name.
        dialogShoppingCarFragment = DialogShoppingCarFragment.newInstance(productBean, type);
        dialogShoppingCarFragment.show(getSupportFragmentManager(), this.getClass().getName());
    }

    public CompareFloatView compareFloatView;

    protected void addShowCompareView() {
        // The bar is added at most once per activity; later calls do nothing, so it is never
        // duplicated.
        if (compareFloatView == null) {
            compareFloatView = new CompareFloatView(this);
            // android.R.id.content is the FrameLayout holding the activity layout, so the bar
            // overlays it at the bottom, lifted 75 dp.
            ViewGroup activityRoot = (ViewGroup) findViewById(android.R.id.content);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            lp.bottomMargin = ConvertUtils.dp2px(75);
            activityRoot.addView(compareFloatView, lp);
            // Draws the current selection at once instead of waiting for the next refresh event.
            compareFloatView.refreshGoodSelector();
        }
    }

    /**
     * Toggles one list item in or out of the compare selection: the item's select flag picks the
     * branch, the row is redrawn and the shared list and listeners are updated; clickRefreshList
     * additionally asks the compare data list to reload.
     */
    protected void addCompare(int position, ProductBean data, BaseQuickAdapter adapter, boolean clickRefreshList) {
        if (data.isSelect()) {
            data.setSelect(false);
            // Adapter failures are printed and ignored so the shared list is still updated.
            try {
                adapter.notifyItemChanged(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<ProductBean> mGoodsList = CompareGoodsManager.getInstance().mGoodsList;
            for (int i = 0; i < mGoodsList.size(); i++) {
                // Matching is by id, so a different ProductBean instance with the same id is
                // removed too; the events are posted once for each match.
                if (data.getId().equals(mGoodsList.get(i).getId())) {
                    mGoodsList.remove(i);
                    EventBusUtil.post(new RefreshCompareSelectorEvent());
                    if (clickRefreshList) {
                        EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                    }
                }
            }
        } else {
            List<ProductBean> mGoodsList = CompareGoodsManager.getInstance().mGoodsList;
            // With three entries already chosen, the item stays unselected and only a toast is
            // shown.
            if (mGoodsList.size() < 3) {
                data.setSelect(true);
                try {
                    adapter.notifyItemChanged(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mGoodsList.add(data);
                EventBusUtil.post(new RefreshCompareSelectorEvent());
                if (clickRefreshList) {
                    EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                }
            } else {
                ToastUtil.show2Txt("已超出选中最大个数");
            }
        }
    }

    /**
     * Toggle for places with no adapter row: a product already in the list by id is removed,
     * otherwise it is added while under three; both events are posted in either case and the
     * select flag is left alone.
     */
    protected void addCompareDetail(ProductBean data) {
        List<ProductBean> mGoodsList = CompareGoodsManager.getInstance().mGoodsList;
        for (int i = 0; i < mGoodsList.size(); i++) {
            // Entries with a null id are skipped, and the method returns after the first match.
            if (mGoodsList.get(i).getId() != null && mGoodsList.get(i).getId().equals(data.getId())) {
                mGoodsList.remove(i);
                EventBusUtil.post(new RefreshCompareSelectorEvent());
                EventBusUtil.post(new RefreshCompareDataListEvent(-1));
                return;
            }
        }
        List<ProductBean> mGoods = CompareGoodsManager.getInstance().mGoodsList;
        if (mGoods.size() < 3) {
            mGoods.add(data);
            EventBusUtil.post(new RefreshCompareSelectorEvent());
            EventBusUtil.post(new RefreshCompareDataListEvent(-1));
        } else {
            ToastUtil.show2Txt("已超出选中最大个数");
        }
    }


    /**
     * 已选中的比对设备，在数据刷新或者adapter新设置之后使用
     */
    protected void setSelectedCompareProduct(BaseQuickAdapter adapter) {
        // Marks each adapter item whose id matches a selected product and redraws that row; other
        // rows keep their flag, so this only adds selections, and items that are not ProductBean
        // are ignored.
        List<ProductBean> mGoodsList = CompareGoodsManager.getInstance().mGoodsList;
        if (mGoodsList != null && mGoodsList.size() > 0) {
            for (int i = 0; i < mGoodsList.size(); i++) {
                ProductBean tmp = mGoodsList.get(i);
                for (int j = 0; j < adapter.getData().size(); j++) {
                    Object item = adapter.getData().get(j);
                    if (item instanceof ProductBean) {
                        ProductBean itemBean = (ProductBean) item;
                        if (tmp.getId().equals(itemBean.getId())) {
                            itemBean.setSelect(true);
                            adapter.notifyItemChanged(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Toggles the compare popup: hides it if showing, otherwise refreshes and shows it over the
     * whole decor view at the origin; the first call creates and shows it without the explicit
     * refresh.
     */
    protected void showComparePop() {
        if (mCompareGoodsPop != null) {
            if (mCompareGoodsPop.isShowing()) {
                mCompareGoodsPop.dismiss();
            } else {
                mCompareGoodsPop.refreshGoodSelector();
                mCompareGoodsPop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            }
        } else {
            mCompareGoodsPop = new CompareGoodsPop(mContext);
            mCompareGoodsPop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume above.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // The anonymous callback holds a reference to this activity, so it is removed from the
        // application before teardown.
        if (mComponentCallbacks != null) {
            getApplication().unregisterComponentCallbacks(mComponentCallbacks);
            mComponentCallbacks = null;
        }
        super.onDestroy();
    }

    String mobileTail = "";

    /**
     * Delivered on the main thread because it touches views; it also fires for the events this
     * class's own add methods post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCompareSelectorEvent(RefreshCompareSelectorEvent event) {
        // The float bar exists only after addShowCompareView has run.
        if (compareFloatView != null)
            compareFloatView.refreshGoodSelector();
        setSelectCountNumberData();

    }

    protected void setSelectCountNumberData() {
        //比对已选数量角标
        TextView tv_select_count_number = (TextView) findViewById(R.id.tv_select_count_number);
        // Layouts without this badge view return null here, and nothing happens.
        if (tv_select_count_number != null) {
            int number = CompareGoodsManager.getInstance().mGoodsList.size();
            // Zero selections hide the badge; otherwise it shows the count and replays the pop
            // animation on each refresh.
            if (number > 0) {
                tv_select_count_number.setText(number + "");
                tv_select_count_number.setVisibility(View.VISIBLE);
                changeCountAnimate(tv_select_count_number);
            } else {
                tv_select_count_number.setVisibility(View.GONE);
            }
        }
    }

    protected void setShoppingCarNumberData(int count) {
        TextView tv_shopping_count_number = (TextView) findViewById(R.id.tv_shopping_count_number);
        if (tv_shopping_count_number != null) {
            if (count > 0) {
                // Formatting of the count text is left to Utils.shoppingCarNum.
                Utils.shoppingCarNum(count, tv_shopping_count_number);
                tv_shopping_count_number.setVisibility(View.VISIBLE);
                changeCountAnimate(tv_shopping_count_number);
            } else {
                tv_shopping_count_number.setVisibility(View.GONE);
            }
        }

    }

    public void changeCountAnimate(View view) {
        if (view != null) {
            // Grows from half size to full size around the view's centre.
            ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim.setDuration(1000);
            // The view returns to its normal size when the 1000 ms animation ends, and it plays
            // once.
            scaleAnim.setFillAfter(false);
            scaleAnim.setRepeatCount(0);
            scaleAnim.setInterpolator(new BounceInterpolator());
            view.startAnimation(scaleAnim);
        }
    }

    protected void startPostMessage() {
        Intent intent = new Intent(mContext, PostMessageActivity.class);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    public DragFloatLogView logFloatButton;
    private void addShowLogButton() {
    }

    public DialogBottomShowLogFragment dialogBottomShowLogFragment;

}
