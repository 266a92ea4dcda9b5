/*
 * Binds product beans into fixed-width horizontal cards showing a name, a struck-through original
 * price, a current price or price-type label, a rounded first image, and an endlessly pulsing
 * order button. convert runs on every bind, including for recycled holders. Each pass therefore
 * first resets leftover state (original-price visibility and the running pulse) before applying
 * the new bean. Width and right margin come from the constructor and are written into the item's
 * layout params last.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.utils.ConvertUtils;

import java.math.BigDecimal;

public class HomeActivityGoodsAdapter extends BaseQuickAdapter<ProductDetailBean, BaseViewHolder> {

    private Context context;

    /**
     * Both values go straight into layout params, so they must already be in pixels.
     */
    private int mRightMargin;
    private int mItemWidth;

    // Stops the pulse while the order button is off screen and starts it again when it returns.
    private final View.OnAttachStateChangeListener mOrderAttachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            Object tag = v.getTag();
            if (tag instanceof AnimatorSet && !((AnimatorSet) tag).isStarted()) {
                ((AnimatorSet) tag).start();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Object tag = v.getTag();
            if (tag instanceof AnimatorSet) {
                ((AnimatorSet) tag).cancel();
            }
        }
    };

    public HomeActivityGoodsAdapter(Context context, int layoutResId, int itemWidth, int rightMargin) {
        super(layoutResId);
        this.context = context;
        this.mItemWidth = itemWidth;
        this.mRightMargin = rightMargin;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean bean) {
        // A second argument of true shows the view again, since a recycled holder may have hidden
        // it for an earlier bean; the branches below hide it when there is nothing to show.
        helper.setGone(R.id.tv_origin_price,true);
        if (!TextUtils.isEmpty(bean.getName())) {
            helper.setText(R.id.tv_name, bean.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        TextView tv_activity_price = helper.getView(R.id.tv_activity_price);
        TextView tv_order = helper.getView(R.id.tv_order);

        // The running AnimatorSet is stored as the button's tag, and cancelling it here keeps a
        // reused view from stacking several infinite animations.
        Object tag = tv_order.getTag();
        if (tag!=null&&tag instanceof AnimatorSet) {
            ((AnimatorSet)tag).cancel();
        }
        // 下单按钮的循环缩放动画
        AnimatorSet animatorSet=new AnimatorSet();
        // Five evenly spaced keyframes over 940 ms: the scale drops from 1.2 to 1.0 by 235 ms,
        // returns to 1.2 by 470 ms, then holds at 1.2 for the last 470 ms, giving a pulse followed
        // by a pause.
        ObjectAnimator animator_x = ObjectAnimator.ofFloat(tv_order, "scaleX", 1.2f, 1.0f,1.2f,1.2f,1.2f);
        ObjectAnimator animator_y = ObjectAnimator.ofFloat(tv_order, "scaleY", 1.2f, 1.0f,1.2f,1.2f,1.2f);
        animator_x.setRepeatCount(ObjectAnimator.INFINITE);
        animator_y.setRepeatCount(ObjectAnimator.INFINITE);
        animatorSet.setDuration(940);
        animatorSet.play(animator_x).with(animator_y);
        animatorSet.start();
        helper.setTag(R.id.tv_order,animatorSet);
        tv_order.removeOnAttachStateChangeListener(mOrderAttachListener);
        tv_order.addOnAttachStateChangeListener(mOrderAttachListener);


        // The original price shows only with a unit and an old price above zero, so an old price
        // of "0" hides it; a non-numeric old price makes priceNotZero throw here.
        if (bean.getPrice()!=null&&bean.getPrice().getOldPrice()!=null&&priceNotZero(bean.getPrice().getOldPrice())&& bean.getPrice().getUnit()!=null) {
            helper.setText(R.id.tv_origin_price, bean.getPrice().getUnit().getSymbol()+bean.getPrice().getOldPrice() );
            TextView origin_price_tv = helper.getView(R.id.tv_origin_price);
            origin_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            helper.setGone(R.id.tv_origin_price,false);
        }


        if (bean.getPrice()!=null) {


            // Price type 1 shows the type name instead of an amount and hides the original price;
            // other types show the value formatted with the unit symbol.
            if (bean.getPrice().getPriceType() == 1) {
                if (bean.getPrice().getPriceTypeName() != null) {
                    tv_activity_price.setText(bean.getPrice().getPriceTypeName());
                    helper.setGone(R.id.tv_origin_price, false);
                }
            } else if (bean.getPrice().getValue()!=null&&bean.getPrice().getUnit()!=null) {
                tv_activity_price.setText(OrderUtils.getMoneyStrNotUnit(bean.getPrice().getValue(), bean.getPrice().getUnit().getSymbol(), 12));
            }

        }

        Glide.with(this.mContext).clear((ImageView) helper.getView(R.id.iv_pic));
        if (bean.getImgList() != null && bean.getImgList().size() > 0) {
            if (!TextUtils.isEmpty(bean.getImgList().get(0))){
                Glide.with(this.mContext)
                        .load(bean.getImgList().get(0))
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.toPx(this.mContext,3))))
                        .into((ImageView)helper.getView(R.id.iv_pic));
            }

        }
        // Every item except the last gets mRightMargin; with 5 items, positions 0–3 get it and
        // position 4 gets 0.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        params.width = mItemWidth;
        if (helper.getAdapterPosition() < getItemCount() - 1) {
            params.rightMargin = mRightMargin;
        } else {
            params.rightMargin = 0;
        }
        helper.itemView.setLayoutParams(params);//item params need to recalculate


    }

    public void clear() {
        mData.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Multiplies by screen density and truncates, so 10 dp at density 2.75 gives 27.5, which
     * becomes 27.
     */
    public int dp2px(int dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /**
     * 无数据时配置空布局样式
     */
    public void setEmptyView(int resId, String tipStr, View.OnClickListener onClickListener,String btnStr,boolean canRetq) {
        // Inflates publish_empty and hands it to the base adapter; canRetq only toggles the
        // button's visibility, while its text and listener are always set.
        View view = View.inflate(context, R.layout.publish_empty, null);
        TextView tv_empty = (TextView) view.findViewById(R.id.tv_empty);
        TextView tv_publish = (TextView) view.findViewById(R.id.tv_publish);
        ImageView iv_empty = (ImageView) view.findViewById(R.id.iv_empty);
        tv_empty.setText(tipStr);
        iv_empty.setImageResource(resId);
        tv_publish.setText(btnStr);
        tv_publish.setOnClickListener(onClickListener);
        if (canRetq) {
            tv_publish.setVisibility(View.VISIBLE);
        } else {
            tv_publish.setVisibility(View.GONE);
        }
        this.setEmptyView(view);
    }

    /**
     * Returns true only for values strictly above zero, so negative prices count as not shown; a
     * null or non-numeric string throws.
     */
    public  boolean priceNotZero(String price){
        return new BigDecimal(price).doubleValue()>0;
    }
}
