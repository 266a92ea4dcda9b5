/*
 * Shows picture paths as rounded thumbnails, each with a delete icon whose taps go to the base
 * adapter's item-child-click listener. When the last item is the string "add", that cell shows the
 * add drawable and hides its delete icon. All images load through Glide with the application
 * context.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;

public class PictureSelectorAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private final int  countLimit = 9; //限制数量

    /**
     * Every cell uses item_picture_selector; the context is kept only for setEmptyView.
     */
    public PictureSelectorAdapter(Context context) {
        super(R.layout.item_picture_selector);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        ImageView picView = helper.getView(R.id.iv_pic);
        RequestOptions mRequestOptions;

        int layoutPosition = helper.getLayoutPosition();
        // Only the last position is compared with the "add" marker; the same string anywhere else
        // would be loaded as an image path.
        if (layoutPosition == getItemCount() -1) {
            if (getItem(layoutPosition).equals("add")) {
                RoundedCorners roundedCorners= new RoundedCorners(5);
                mRequestOptions = RequestOptions.bitmapTransform(roundedCorners);
                //图片圆角为5
                Glide.with(mContext.getApplicationContext()).load(R.drawable.pic_add).apply(mRequestOptions).centerCrop().into(picView);
                // setVisible(false) makes the icon invisible but keeps its space, so the add cell
                // lines up with the picture cells.
                helper.setVisible(R.id.iv_pic_delete,false);
            }else {
                //圆角
                RoundedCorners roundedCorners= new RoundedCorners(5);
                mRequestOptions = RequestOptions.bitmapTransform(roundedCorners);
                //图片圆角为5
                Glide.with(mContext.getApplicationContext()).load(item).apply(mRequestOptions).centerCrop().into(picView);
                helper.setVisible(R.id.iv_pic_delete,true);
            }
        }else{
            //圆角
            RoundedCorners roundedCorners= new RoundedCorners(5);
            mRequestOptions = RequestOptions.bitmapTransform(roundedCorners);
            //图片圆角为5
            Glide.with(mContext.getApplicationContext()).load(item).apply(mRequestOptions).centerCrop().into(picView);
            helper.setVisible(R.id.iv_pic_delete,true);
        }

        // Registered on every cell, including the add cell whose icon is invisible; the callback
        // receives the cell's position.
        helper.addOnClickListener(R.id.iv_pic_delete);
    }



    /**
     * 清除所有数据
     */
    public void clear(){
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * 自定义空布局
     * @param img 空布局图片资源
     * @param text 空布局文字
     */
    public void setEmptyView(int img, String text) {
        // Inflates a fresh placeholder with the given picture and text for the base class overload
        // that takes a View.
        View emptyView = View.inflate(context, R.layout.item_empty,null);
        TextView emptyTextTv = (TextView) emptyView.findViewById(R.id.tv_empty);
        ImageView emptyImg = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyTextTv.setText(text);
        emptyImg.setImageResource(img);
        setEmptyView(emptyView);
    }

}
