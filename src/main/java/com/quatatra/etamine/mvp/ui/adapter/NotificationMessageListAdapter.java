/*
 * Binds a notification message's title, formatted creation time and content to a row. It also
 * provides a clear helper and an empty view built from an image and a message.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.NotificationMessageListBean;
import com.quatatra.etamine.utils.TimeUtils;

public class NotificationMessageListAdapter extends BaseQuickAdapter<NotificationMessageListBean, BaseViewHolder> {

    /**
     * Context used only to inflate the empty view.
     */
    private Context context;

    public NotificationMessageListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NotificationMessageListBean item) {
        helper.setText(R.id.tv_notification_message_title, item.getTitle());
        // Unlike the circle adapter, this does not check the creation time for null before
        // formatting it.
        helper.setText(R.id.tv_notification_message_time, TimeUtils.formatTime(item.getCreateTime()));
        helper.setText(R.id.tv_notification_message_content, item.getContent());
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Inflates item_empty, fills its text and image, and installs it as the list's empty view
     * through the base adapter.
     */
    public void setEmptyView(int resId, String string) {
        View empty = View.inflate(context, R.layout.item_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tv_empty);
        ImageView ivEmpty = empty.findViewById(R.id.iv_empty);
        tvEmpty.setText(string);
        ivEmpty.setImageResource(resId);
        setEmptyView(empty);
    }

}
