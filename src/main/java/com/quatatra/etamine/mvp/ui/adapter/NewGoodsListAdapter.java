/*
 * Binds one product record into a goods list row. convert records the item's position and hands
 * off to the static convertData, which works only through the view holder's view ids. convertData
 * first resets the icons, then fills in order: the first image (rounded by GlideRoundTransform),
 * two tag rows (product properties and promotion labels), a price block chosen by price type, a
 * rise/fall indicator, a flash-sale tip, date, address, and a stock-tag image before the name.
 * Later steps override visibilities set by earlier ones, so the order of the blocks decides what
 * finally shows. clear and setEmptyView manage the list's data and empty state.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.ui.view.DeleteLineTextView;
import com.quatatra.frame.widget.tagflowlayout.CustomTagFlowLayout;
import com.quatatra.frame.widget.tagflowlayout.TagBean;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

public class NewGoodsListAdapter extends BaseQuickAdapter<ProductDetailBean,BaseViewHolder> {

    /**
     * Static, so it is shared by every instance of this adapter and holds the position of
     * whichever item was bound last.
     */
    protected static int index ;
    /**
     * Used only by setEmptyView to inflate the empty layout; binding uses the base adapter's
     * mContext instead.
     */
    private Context context;

    /**
     * @param layoutResId The layout resource id of each item.
     */
    public NewGoodsListAdapter(Context context, int layoutResId ) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean item) {
        // indexOf compares with equals and scans the list, so for duplicate items it returns the
        // first match's position.
        index = getData().indexOf(item);
        convertData(helper, item, mContext);
    }

    /**
     * Static and driven only by its arguments, so any holder whose layout contains all the ids
     * looked up below can be bound with it; a layout missing one of them makes findViewById return
     * null and the following call throw.
     */
    public static void convertData(BaseViewHolder helper, ProductDetailBean item, Context context){

        // Resets the four icons to their default state (cart shown, spec, sold-out and flash-sale
        // hidden); the blocks below only switch individual icons from this baseline.
        helper.setGone(R.id.iv_shopping_car,true);
        helper.setGone(R.id.iv_goods_spec,false);
        helper.setGone(R.id.iv_sell_out,false);
        helper.setGone(R.id.iv_sec_kill_tip,false);

        helper.addOnClickListener(R.id.iv_shopping_car);
        CustomTagFlowLayout tagFlowLayout = helper.itemView.findViewById(R.id.layout_goods_list_tag);
        tagFlowLayout.setIntercept(true);

        CustomTagFlowLayout tagFlowLayout2 = helper.itemView.findViewById(R.id.layout_goods_list_label);
        tagFlowLayout2.setIntercept(true);

        //图片
        Glide.with(context).clear((ImageView) helper.itemView.findViewById(R.id.iv_goods));
        if (item.getImgList() != null && item.getImgList().size() > 0 ) {
            String url = item.getImgList().get(0);
            if(url != null) {
                Glide.with(context).load(url)
                        .placeholder(R.drawable.iv_loading)
                        .diskCacheStrategy( DiskCacheStrategy.RESOURCE )
                        .transform( new GlideRoundTransform(context, 6) )
                        .into((ImageView) helper.itemView.findViewById(R.id.iv_goods));
            }
        }
        //商品规格
        if(item.getSpecFlag() == 1){
            helper.setGone(R.id.iv_goods_spec,true);
        }

        //货币符号
        TextView moneyTv = helper.itemView.findViewById(R.id.tv_money);
        //标签
        CustomTagFlowLayout flowLayout = helper.itemView.findViewById(R.id.layout_goods_list_tag);
        flowLayout.setContentPadding(0,0,0,0);

        CustomTagFlowLayout labelFlowLayout = helper.itemView.findViewById(R.id.layout_goods_list_label);
        labelFlowLayout.setContentPadding(0,0,0,0);

        // New tag adapters are made on every bind, and both receive the item's invalid flag.
        GoodsTagListAdapter goodsTagListAdapter = new GoodsTagListAdapter(context,item.isInvalid());
        GoodsLabelListAdapter labelListAdapter = new GoodsLabelListAdapter(context,item.isInvalid());
        List<TagBean> tagBeans = new ArrayList<>();
        if(item.getProperties() != null) {
            int size = item.getProperties().size();
            for (int i = 0; i < size; i++) {
                // Each property becomes a tag whose id is its index in the property list.
                tagBeans.add(new TagBean(i, item.getProperties().get(i).getValue(), item.getProperties().get(i).getShowType()));
            }
        }
        flowLayout.setTagAdapter(goodsTagListAdapter);
        labelFlowLayout.setTagAdapter(labelListAdapter);

        goodsTagListAdapter.addAllTags(tagBeans);
        //标签是空的隐藏半行
        if(tagBeans.size() == 0){
            flowLayout.setVisibility(View.GONE);
        }else{
            flowLayout.setVisibility(View.VISIBLE);
        }

        //折扣文案
        TextView discountTv = helper.itemView.findViewById(R.id.tv_goods_discount_desc);

        //价格
        TextView tvGoodsPrices = helper.itemView.findViewById(R.id.tv_goods_price);
        TextView tvGoodsUnits = helper.itemView.findViewById(R.id.tv_goods_unit);
        DeleteLineTextView oldPrice = helper.itemView.findViewById(R.id.tv_old_price);

        tvGoodsUnits.setText("/"+ item.getUnit());

        TextView tvPriceChange = helper.itemView.findViewById(R.id.tv_price_change);
        // Gates the rise/fall block below. It becomes 1 only for a non-type-1 price when the item
        // is a favorite, the price text is non-empty, and the old price is empty or equal to the
        // current price; in every other case it stays 0.
        int isVisible = 0;
        if(item.getPrice() != null){
            // Stock tag 4 hides the cart button; the same tag selects the fifth name image further
            // down.
            if(item.getPrice().getStockTag() == 4){
                helper.setGone(R.id.iv_shopping_car,false);
            }
            // Price type 1 shows the price type's name in place of a number, hides the symbol,
            // unit, change, discount and old-price views, and uses the smaller 15sp size.
            if(item.getPrice().getPriceType() == 1){
                moneyTv.setVisibility(View.GONE);
                tvPriceChange.setVisibility(View.GONE);
                tvGoodsUnits.setVisibility(View.GONE);
                discountTv.setVisibility(View.GONE);
                oldPrice.setVisibility(View.GONE);
                tvGoodsPrices.setText(item.getPrice().getPriceTypeName());
                tvGoodsPrices.setTextSize(15);
            }else {
                isVisible = 0;
                moneyTv.setVisibility(View.VISIBLE);
                if(item.getPrice().getUnit()!= null){
                    // The currency symbol is set only when a unit object exists; otherwise the
                    // view keeps its earlier text.
                    moneyTv.setText(StringUtils.null2Length0(item.getPrice().getUnit().getSymbol()));
                }
                tvPriceChange.setVisibility(View.GONE);
                tvGoodsUnits.setVisibility(View.VISIBLE);

                String price = item.getPrice().getValue();
                tvGoodsPrices.setText(StringUtils.null2Length0(price));
                tvGoodsPrices.setTextSize(18);
                if(item.isFavorite() && !TextUtils.isEmpty(price)) {
                    discountTv.setVisibility(View.VISIBLE);
                    // The old price is struck through only when it is present and differs from the
                    // current value. For example, old price "12" with value "10" and symbol "$"
                    // displays "12/$"; an old price equal to the value falls to the else branch
                    // and enables the change indicator.
                    if (!TextUtils.isEmpty(item.getPrice().getOldPrice()) && !item.getPrice().getOldPrice().equals(item.getPrice().getValue())) {
                        oldPrice.setVisibility(View.VISIBLE);

                        oldPrice.setDeleteColor(R.color.color_8F9193);
                        String unit = "";
                        if (item.getPrice().getUnit()!= null && item.getPrice().getUnit().getSymbol() != null){
                            unit = item.getPrice().getUnit().getSymbol();
                        }
                        oldPrice.setText(item.getPrice().getOldPrice() + "/" + unit);
                    }else{
                        oldPrice.setVisibility(View.GONE);
                        isVisible = 1;
                    }
                }else{
                    discountTv.setVisibility(View.GONE);
                    oldPrice.setVisibility(View.GONE);
                    isVisible = 0;
                }
            }
            // Runs for every price type and after the stock-tag check, so zero or negative stock
            // always ends with the cart hidden and the sold-out mark shown.
            if(item.getPrice().getStock() <= 0){
                helper.setGone(R.id.iv_shopping_car,false);
                helper.setGone(R.id.iv_sell_out,true);
            }
        }else{
            // Without a price object the symbol, change and unit views are hidden and the price is
            // blanked; isVisible stays 0, so no change indicator is drawn.
            moneyTv.setVisibility(View.GONE);
            tvPriceChange.setVisibility(View.GONE);
            tvGoodsUnits.setVisibility(View.GONE);
            tvGoodsPrices.setText("");
        }


        //涨跌数值
        if(isVisible!= 0) {
            // Direction -1 draws the down icon, 0 hides the view, and 1 draws the up icon. Any
            // other value leaves the view as the price block set it. The text is the change amount
            // followed by the price unit.
            if (item.getPriceDirection() == -1) {
                tvPriceChange.setVisibility(View.VISIBLE);
                tvPriceChange.setTextColor(Color.parseColor("#19B876"));
                Drawable drawableLeft = context.getResources().getDrawable(R.drawable.iv_price_change_down);
                // setCompoundDrawables draws a drawable within its own bounds, so the bounds are
                // set to the drawable's minimum size first; without them the icon would not
                // appear.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tvPriceChange.setCompoundDrawables(drawableLeft, null, null, null);
                tvPriceChange.setText(item.getChangePrice() + item.getPriceUnit());
            } else if (item.getPriceDirection() == 0) {
                tvPriceChange.setVisibility(View.GONE);
                tvPriceChange.setCompoundDrawables(null, null, null, null);
            } else if (item.getPriceDirection() == 1) {
                tvPriceChange.setVisibility(View.VISIBLE);
                tvPriceChange.setTextColor(Color.parseColor("#FD4915"));
                Drawable drawableLeft = context.getResources().getDrawable(R.drawable.iv_price_change_up);
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                tvPriceChange.setCompoundDrawables(drawableLeft, null, null, null);
                tvPriceChange.setText(item.getChangePrice() + item.getPriceUnit());
            }
        }

        //秒杀标签
        if (item.getPrice() != null && item.getPrice().getPriceType() == 2){
            helper.setGone(R.id.iv_sec_kill_tip,true);

            //秒杀活动不展示涨跌
            tvPriceChange.setVisibility(View.GONE);
        }

        //时间
        TextView updateTime = helper.itemView.findViewById(R.id.tv_goods_time);
        if(item.getUpdateTime() != null) {
            // Keeps the text before the first space. A value made only of spaces splits into an
            // empty array, which the length check guards against; an empty string yields one empty
            // element.
            String[] time = item.getUpdateTime().split(" ");
            if (time.length > 0) {
                updateTime.setText(time[0]);
            }
        }
        //地址
        TextView locationTv = helper.itemView.findViewById(R.id.tv_goods_address);
        locationTv.setText(item.getWarehouseAddres());

        //优惠
        List<String> newPromotionList = OrderUtils.getactivityTags(item);
        List<TagBean> tagBeans2 = new ArrayList<>();
        if(!TextUtils.isEmpty(item.getUseCouponTag())){
            TagBean tagBean = new TagBean( 10,item.getUseCouponTag());
            tagBean.setTag("useCoupon");
            tagBeans2.add(tagBean);
        }
        for (int j = 0; j < newPromotionList.size(); j++) {
            tagBeans2.add(new TagBean(j,newPromotionList.get(j)));
        }
        String couponTag = item.getCouponTag();
        if(!TextUtils.isEmpty(couponTag)){
            TagBean tagBean = new TagBean( tagBeans2.size(),couponTag);
            tagBean.setTag("coupon");
            tagBeans2.add(tagBean);
        }
        labelListAdapter.addAllTags(tagBeans2);
        //标签是空的隐藏半行
        if(tagBeans2.size() == 0){
            labelFlowLayout.setVisibility(View.GONE);
        }else{
            labelFlowLayout.setVisibility(View.VISIBLE);
        }

        //商品名称
        SpannableStringBuilder textSpan = new SpannableStringBuilder("");
        // The span holds two spaces before the name. It is used only when a stock-tag image is set
        // below; rows with no matching tag keep the plain name set next.
        textSpan.append("  "+item.getName());
        TextView goodsNameTv = helper.itemView.findViewById(R.id.tv_goods_list_title);
        goodsNameTv.setText(StringUtils.null2Length0(item.getName()));

        //现货充足，现货不足，期货标签
        if(item.getPrice() != null && item.getPrice().getStockTag() != 0){
            if(item.getPrice().getStockTag() == 1){
                OrderUtils.setSpanTextImage(goodsNameTv,textSpan,R.drawable.tag_xianhuochongzu,context);
            }else if (item.getPrice().getStockTag() == 2){
                OrderUtils.setSpanTextImage(goodsNameTv,textSpan,R.drawable.tag_xianhuobuzu,context);
            }else if (item.getPrice().getStockTag() == 3){
                OrderUtils.setSpanTextImage(goodsNameTv,textSpan,R.drawable.tag_qihuo,context);
            }else if (item.getPrice().getStockTag() == 4){
                OrderUtils.setSpanTextImage(goodsNameTv,textSpan,R.drawable.tag_yushou,context);
            }else if (item.getPrice().getStockTag() == 5){
                OrderUtils.setSpanTextImage(goodsNameTv,textSpan,R.drawable.tag_xianhuo_list,context);
            }
        }



        //隐藏标签
        LinearLayout labelTag = helper.itemView.findViewById(R.id.ll_label_tag);
        // The whole label container is collapsed only when both tag lists are empty; otherwise
        // each row's own check above applies.
        if(tagBeans.size() == 0 && tagBeans2.size() == 0){
            labelTag.setVisibility(View.GONE);
        }else{
            labelTag.setVisibility(View.VISIBLE);
        }
        ((ImageView)helper.itemView.findViewById(R.id.iv_shopping_car)).setBackgroundResource(item.isSelect() ? R.drawable.iv_shopping_car_select : R.drawable.iv_shopping_car);

        // The invalid marker is hidden unconditionally for every row.
        ImageView ivInvalid = helper.itemView.findViewById(R.id.iv_invalid);
        ivInvalid.setVisibility(View.GONE);

    }

    /**
     * A Glide bitmap transformation that center-crops the image to the requested size and then
     * clips it to a rectangle with rounded corners.
     */
    public static class GlideRoundTransform extends BitmapTransformation {

        private float radius = 0f;

        public GlideRoundTransform(Context context, int dp) {
            super();
            // Uses the system display density rather than the given context; 6 dp at density 3.0
            // gives an 18 px radius.
            this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
        }

        public GlideRoundTransform(Context context){
            this(context, 4);
        }

        @Override protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Center-cropping first makes the bitmap match the target size, so the corner radius
            // is applied to the final visible edges.
            return roundCrop(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
        }

        private Bitmap roundCrop(BitmapPool pool, Bitmap source) {

            // A same-sized ARGB_8888 bitmap is taken from Glide's pool so that the area outside
            // the rounded corners can hold transparency.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The clamped shader paints the source's pixels wherever the paint draws, so drawing
            // the rounded rectangle copies the image only inside that shape and leaves the corners
            // undrawn.
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);

            RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }

        public String getId() {
            // Combines the class name with the rounded radius, so an 18.0 px radius gives the
            // class name followed by "18".
            return getClass().getName() + Math.round(radius);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }
    }

    public void clear(){
        // Empties the backing list in place and redraws all rows.
        this.mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates the publish empty layout, fills its hint, image and button, and shows the button
     * only when visiblePublisTv is true. It then installs the view through the base adapter's
     * setEmptyView(View).
     */
    public  void setEmptyView(int source, String hint,View.OnClickListener listener,String publishText,boolean visiblePublisTv) {
        View emptyView = android.view.View.inflate(context, R.layout.publish_empty,null);
        TextView tv = emptyView.findViewById(R.id.tv_empty);
        TextView publishTv = emptyView.findViewById(R.id.tv_publish);
        ImageView iv = emptyView.findViewById(R.id.iv_empty);
        tv.setText(hint);
        iv.setImageResource(source);
        publishTv.setText(publishText);
        publishTv.setOnClickListener(listener);
        if (visiblePublisTv){
            publishTv.setVisibility(View.VISIBLE);
        }else {
            publishTv.setVisibility(View.GONE);
        }
        setEmptyView(emptyView);
    }
}
