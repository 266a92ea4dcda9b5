/*
 * Shows image custom messages as a rounded image loaded from the message URL, and opens a
 * full-screen preview of that one image on tap. newView caches the image view in a ViewHolder tag,
 * bindView loads the URL into it, and onItemClick hands the same URL to ImagePreview.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.im.message.CustomizeIMGMessage;
import com.quatatra.etamine.utils.ScreenUtils;
import com.quatatra.etamine.utils.Utils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

// 自定义消息类型，IMG
@ProviderTag(messageContent = CustomizeIMGMessage.class)

public class MyMessageItemIMGProvider extends IContainerItemProvider.MessageProvider<CustomizeIMGMessage> {

    /**
     * Context from the constructor, used for image loading and screen-size conversion in bindView.
     */
    private Context context;

    public MyMessageItemIMGProvider(Context context) {
        this.context = context;
    }

    @Override
    public View newView(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img_message, parent, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.imageView = view.findViewById(R.id.iv_message_img);
        // bindView casts this tag back to ViewHolder to reach the image view.
        view.setTag(viewHolder);
        return view;
    }

    class ViewHolder {
        RoundedImageView imageView;
    }

    @Override
    public void bindView(View v, int position, CustomizeIMGMessage content, UIMessage message) {
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        // Glide ties this request to the stored context rather than to the row's view.
        Glide.with(context).load(content.getUrl()).into(viewHolder.imageView);
        // The same URL is then passed to Utils.LoadImg with width and height both converted from
        // 300 by ScreenUtils.PxToDpi_xhdpi.
        Utils.LoadImg(viewHolder.imageView, context, content.getUrl(), ScreenUtils.PxToDpi_xhdpi(context, 300), ScreenUtils.PxToDpi_xhdpi(context, 300), false);
    }

    @Override
    public Spannable getContentSummary(CustomizeIMGMessage data) {
        // Null data or null content text gives a null summary.
        if (data != null && data.getContent() != null) {
            return new SpannableString(data.getContent());
        } else {
            return null;
        }
    }

    /**
     * The preview holds only this message's single URL, which is why the start index is 0. It uses
     * the tapped view's context, not the stored one.
     */
    @Override
    public void onItemClick(View view, int position, CustomizeIMGMessage content, UIMessage message) {
        //点击查看大图
        ImagePreview.getInstance().setContext(view.getContext())
                //设置从第几张开始看（索引从0开始）
                .setIndex(0)
                //设置是否需要关闭页面时下滑动画效果，默认支持
                .setEnableDragClose(true)
                //开启上滑关闭功能
                .setEnableUpDragClose(true)
                //设置是否显示关闭页面按钮，默认不显示
                .setShowCloseButton(true)
                //单独设置大图
                .setImage(content.getUrl())
                .start();
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeIMGMessage content, UIMessage message) {
    }

}
