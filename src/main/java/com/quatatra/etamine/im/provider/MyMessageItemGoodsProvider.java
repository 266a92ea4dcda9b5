/*
 * Renders goods-card messages in a Rong IM conversation and opens a goods detail page when a card
 * is tapped. newView inflates the card and stores a ViewHolder on the view tag. bindView fills the
 * name, price, detail line and picture from the message's GoodsDTO. The price shown depends on
 * whether the logged-in user has a bound organization. With one, a price-type text or a formatted
 * numeric price is shown; without one, only the price-type name appears. onItemClick builds the
 * detail URL from the goods id and starts MarketDetailActivity.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.message.CustomizeGoodsMessage;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.CustomMessageBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.etamine.utils.RoundedCornersTransform;
import com.quatatra.frame.util.MemberUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = CustomizeGoodsMessage.class)
public class MyMessageItemGoodsProvider extends IContainerItemProvider.MessageProvider<CustomizeGoodsMessage> {

    /**
     * Context from the constructor, used for image loading, pixel conversion and starting the
     * detail activity.
     */
    private Context context;

     /**
      * Child views of the card, cached on the row's tag by newView.
      */
     static class ViewHolder {
        ImageView mIvGoodsPic;
        TextView mTvGoodsPrice;
        TextView mTvGoodsName;
        TextView mTvGoodsDetail;
    }

    public MyMessageItemGoodsProvider(Context context) {
        super();
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_message_goods, group, false);
        ViewHolder holder = new ViewHolder();

        holder.mIvGoodsPic = (ImageView) view.findViewById(R.id.iv_goods_pic);
        holder.mTvGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_price);
        holder.mTvGoodsName = (TextView) view.findViewById(R.id.tv_goods_name);
        holder.mTvGoodsDetail = (TextView) view.findViewById(R.id.tv_goods_detail);

        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeGoodsMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();

        // A message without a GoodsDTO binds nothing at all.
        if (content.getGoodsDTO() != null) {
            CustomMessageBean.GoodsDTO goodsDTO = content.getGoodsDTO();
            holder.mTvGoodsName.setText(""+goodsDTO.getTitle());
            // A non-empty current bound organization id for the logged-in user selects the full
            // price display below.
            if (MemberUtils.getUserInfo().getCurrentBindingOrgId() != null && !TextUtils.isEmpty(MemberUtils.getUserInfo().getCurrentBindingOrgId())) {
                // A price type name takes precedence over the numeric price. Its description is
                // preferred when present, and the whole text is passed with offsets 0 to its
                // length and size 15.
                if (!TextUtils.isEmpty(goodsDTO.getPriceTypeName())) {
                    if (!TextUtils.isEmpty(goodsDTO.getPriceTypeDesc())) {
                        SpannableString sp = OrderUtils.getMoneySpannable(goodsDTO.getPriceTypeDesc(), 0, goodsDTO.getPriceTypeDesc().length(), 15);
                        holder.mTvGoodsPrice.setText(sp);
                    } else {
                        SpannableString sp = OrderUtils.getMoneySpannable(goodsDTO.getPriceTypeName(), 0, goodsDTO.getPriceTypeName().length(), 15);
                        holder.mTvGoodsPrice.setText(sp);
                    }
                } else {
                    // With no price type, the numeric price is shown as symbol, price, slash,
                    // unit, and the symbol defaults to ¥. Only the price digits fall inside the
                    // offsets: symbol ¥, price 12.5 and unit m give ¥12.5/m with offsets 1 to 5
                    // and size 19. A null price leaves the price view unchanged.
                    if (goodsDTO.getPrice() != null) {
                        String symbol = null;
                        if (goodsDTO.getSymbol() != null) {
                            symbol = goodsDTO.getSymbol();
                        } else {
                            symbol = "¥";
                        }
                        SpannableString sp = OrderUtils.getMoneySpannable(symbol + goodsDTO.getPrice() + "/" + goodsDTO.getUnit(), symbol.length(), symbol.length() + goodsDTO.getPrice().length(), 19);
                        holder.mTvGoodsPrice.setText(sp);
                    }
                }
            } else {
                // Without a bound organization only the price type name can appear; this branch
                // never shows the numeric price.
                if (!TextUtils.isEmpty(goodsDTO.getPriceTypeName())) {
                    SpannableString sp = OrderUtils.getMoneySpannable(goodsDTO.getPriceTypeName(), 0, goodsDTO.getPriceTypeName().length(), 15);
                    holder.mTvGoodsPrice.setText(sp);
                } else {
                    holder.mTvGoodsPrice.setText("");
                }
            }
            // Joins the detail entries with two spaces and adds nothing after the last one, so
            // entries a, b and c become "a  b  c".
            if (goodsDTO.getDetail() != null) {
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < goodsDTO.getDetail().size(); i++) {
                    sb.append(goodsDTO.getDetail().get(i));
                    if (i < goodsDTO.getDetail().size() - 1) {
                        sb.append("  ");
                    }
                }
                holder.mTvGoodsDetail.setText(sb);
            }
            if (goodsDTO.getGoodsImg() != null) {
                // The corner radius is 10 converted to pixels by ConvertUtils; the four booleans
                // select which corners the transform rounds.
                RoundedCornersTransform transform = new RoundedCornersTransform(context, ConvertUtils.toPx(context, 10F));
                transform.setNeedCorner(true, true, false, false);
                // iv_loading serves as both the placeholder during loading and the image shown if
                // loading fails.
                Glide.with(context).load(goodsDTO.getGoodsImg())
                        .error(R.drawable.iv_loading)
                        .apply(new RequestOptions().transform(transform))
                        .placeholder(R.drawable.iv_loading)
                        .into(holder.mIvGoodsPic);
            }
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeGoodsMessage data) {
        // The preview text is the message content; null is returned when the message or its
        // content is missing.
        if (data != null && data.getContent() != null) {
            return new SpannableString(StringUtils.null2Length0(data.getContent()));
        }
        return null;
    }


    @Override
    public void onItemClick(View view, int i, CustomizeGoodsMessage content, UIMessage uiMessage) {
        //跳转商品详情
        if (content != null && content.getGoodsDTO() != null) {
            // Only a non-empty goods id opens the page, because the id forms both the URL suffix
            // and the productId extra.
            if (!TextUtils.isEmpty(content.getGoodsDTO().getGoodsId())) {
                String productId = content.getGoodsDTO().getGoodsId();

                Intent intent = new Intent(context, MarketDetailActivity.class);
                // The detail URL is Api.GOOD_DETAIL_H5 followed by the goods id, passed through
                // H5Url.replaceNewSystemUrl before it is stored.
                intent.putExtra("web_url", H5Url.replaceNewSystemUrl(Api.GOOD_DETAIL_H5 + productId));
                intent.putExtra("productId", productId);
                intent.putExtra("hideTitle", true);
                // Android rejects startActivity from a non-Activity context unless
                // FLAG_ACTIVITY_NEW_TASK is set, and the stored context need not be an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int i, CustomizeGoodsMessage content, UIMessage uiMessage) {
    }
}
