/*
 * Renders RFQ message cards in a Rong IM conversation. newView inflates the card and caches its
 * child views in a ViewHolder on the view tag. bindView first resets the card's styling, then
 * fills in title, goods name, expected date, quantity and price. The content depends on whether
 * the message was sent or received and whether the payload type is rfq or quo. Only a received quo
 * card shows the price and the order button, whose click posts an RfqConfirmOrderEvent with the
 * RFQ info id on the event bus.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.message.CustomizeRFQMessage;
import com.quatatra.etamine.mvp.data.event.RfqConfirmOrderEvent;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = CustomizeRFQMessage.class)
public class MyMessageItemRFQProvider extends IContainerItemProvider.MessageProvider<CustomizeRFQMessage> {

    /**
     * Context from the constructor, used to look up colors and drawables at bind time.
     */
    private Context context;

     /**
      * Child views of the card, cached on the row's tag by newView.
      */
     static class ViewHolder {
        TextView mTextViewTitle;
        LinearLayout mTextContentLin;
        TextView mTextViewRead;
        TextView mTextViewGoodsName;
        TextView mTextViewNum;
        TextView mTextViewTime;
        TextView mTextViewPrice;
        TextView mBtnOrder;
    }

    public MyMessageItemRFQProvider(Context context) {
        super();
        this.context = context;
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_message_rfq, group, false);
        ViewHolder holder = new ViewHolder();

        holder.mTextViewTitle = (TextView) view.findViewById(R.id.tv_text_message_title);
        holder.mTextContentLin = (LinearLayout) view.findViewById(R.id.ll_message_content);
        holder.mTextViewRead = (TextView) view.findViewById(R.id.tv_message_readStatus);
        holder.mTextViewGoodsName = (TextView) view.findViewById(R.id.tv_text_message_goodsName);
        holder.mTextViewNum = (TextView) view.findViewById(R.id.tv_text_message_num);
        holder.mTextViewTime = (TextView) view.findViewById(R.id.tv_text_message_time);
        holder.mTextViewPrice = (TextView) view.findViewById(R.id.tv_message_price);
        holder.mBtnOrder = (TextView) view.findViewById(R.id.tv_btn_message_order);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, CustomizeRFQMessage data, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Title color, card background and the hidden read status are set on every bind before any
        // branching. This way a recycled row starts from the same look whatever message it showed
        // before.
        holder.mTextViewTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
        holder.mTextContentLin.setBackground(context.getResources().getDrawable(R.drawable.shape_round_white_10));
        holder.mTextViewRead.setVisibility(View.GONE);
        // Only payloads tagged RFQ are filled in; any other row keeps just the reset styling
        // above.
        if(data != null && data.getTags().contains("RFQ")){
            if(data != null && data.getImRfqDTO() != null) {
                holder.mTextViewTitle.setText(StringUtils.null2Length0(data.getImRfqDTO().getTitle()));
                holder.mTextViewGoodsName.setText(StringUtils.null2Length0(data.getImRfqDTO().getGoodsName()));
                if (data.getImRfqDTO().getExpectTime() != null) {
                    // Keeps only the text before the first space; a value without a space is shown
                    // whole.
                    String expectTime = data.getImRfqDTO().getExpectTime().split(" ")[0];
                    holder.mTextViewTime.setText("期望交期：" + StringUtils.null2Length0(expectTime));
                } else {
                    holder.mTextViewTime.setText("");
                }
        
                // A sent message shows the inquiry quantity and hides the price and button, but
                // only for type rfq. A received message shows the quotation quantity with price
                // and button, but only for type quo. Quantity text is the number followed by the
                // unit code, each empty when null.
                holder.mTextViewNum.setText("");
                holder.mTextViewPrice.setText("");
                holder.mBtnOrder.setVisibility(View.GONE);
                holder.mTextViewPrice.setVisibility(View.GONE);
                if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                    if (data.getImRfqDTO().getType() != null && data.getImRfqDTO().getType().equals("rfq")) {
                        holder.mTextViewNum.setText("询价数量：" + StringUtils.null2Length0(data.getImRfqDTO().getRfqNum()) + StringUtils.null2Length0(data.getImRfqDTO().getUnitCode()));
                        holder.mBtnOrder.setVisibility(View.GONE);
                        holder.mTextViewPrice.setVisibility(View.GONE);
                    }
                } else {
                    if (data.getImRfqDTO().getType() != null && data.getImRfqDTO().getType().equals("quo")) {
                        holder.mTextViewNum.setText("报价数量：" + StringUtils.null2Length0(data.getImRfqDTO().getQuoNum()) + StringUtils.null2Length0(data.getImRfqDTO().getUnitCode()));
                        holder.mBtnOrder.setVisibility(View.VISIBLE);
                        holder.mTextViewPrice.setVisibility(View.VISIBLE);
                        //已绑定企业时显示报价，否则显示价格类型名称
                        if (MemberUtils.getUserInfo().getCurrentBindingOrgId() != null && !TextUtils.isEmpty(MemberUtils.getUserInfo().getCurrentBindingOrgId())) {
                            holder.mTextViewPrice.setText("￥" + (data.getImRfqDTO().getQuoPrice() == null ? "" : data.getImRfqDTO().getQuoPrice()));
                        } else {
                            holder.mTextViewPrice.setText(StringUtils.null2Length0(data.getImRfqDTO().getPriceTypeName()));
                        }
                    }
                }
                // The listener is attached whether or not the button is visible. The RFQ info id
                // is read at click time from the message bound here.
                holder.mBtnOrder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBusUtil.post(new RfqConfirmOrderEvent(data.getImRfqDTO().getRfqInfoId()));
                    }
                });
            }else {
                // Without RFQ data every text is cleared and the button hidden, so a recycled row
                // does not show a previous message.
                holder.mBtnOrder.setVisibility(View.GONE);
                holder.mTextViewTitle.setText("");
                holder.mTextViewGoodsName.setText("");
                holder.mTextViewTime.setText("");
                holder.mTextViewNum.setText("");
                holder.mTextViewPrice.setText("");
            }
        }
    }

    @Override
    public Spannable getContentSummary(CustomizeRFQMessage data) {
        // The preview text is the message content; null is returned when the message or its
        // content is missing.
        if (data != null && data.getContent() != null) {
            return new SpannableString(StringUtils.null2Length0(data.getContent()));
        }
        return null;
    }


    @Override
    public void onItemClick(View view, int i, CustomizeRFQMessage content, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int i, CustomizeRFQMessage content, UIMessage uiMessage) {
    }
}
