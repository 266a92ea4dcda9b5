/*
 * Renders posts in a circles feed. Each row shows an avatar loaded by Glide with a default
 * drawable, the nickname, a formatted time and the content. It also shows the like count, a
 * comment count capped at "99+", and like and favorite icons that match the item's flags. Click
 * listeners on the like, collect, share and phone views send taps to the adapter's child-click
 * callback. clear() empties the list and redraws it. setEmptyView installs a placeholder with an
 * image and a message.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.CirclesListResult;
import com.quatatra.etamine.utils.TimeUtils;

public class CirclesListAdapter extends BaseQuickAdapter<CirclesListResult, BaseViewHolder> {

    /**
     * Used for Glide requests and for inflating the empty view.
     */
    private Context context;

    public CirclesListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclesListResult item) {
        // With a null avatar URL the head view shows the default avatar.
        if (item.getAvatarUrl() != null) {
            // error covers a URL that fails to load, which then also shows ic_my.
            Glide.with(context)
                    .load(item.getAvatarUrl()).fallback(R.drawable.ic_my)
                    .error(R.drawable.ic_my)
                    .into((RoundedImageView) helper.getView(R.id.iv_circles_head));
        } else {
            // Loading null still replaces the image left over from a recycled row and applies the
            // fallback drawable.
            Glide.with(context)
                    .load((String) null).fallback(R.drawable.ic_my)
                    .error(R.drawable.ic_my)
                    .into((RoundedImageView) helper.getView(R.id.iv_circles_head));
        }

        helper.setText(R.id.tv_circles_name,StringUtils.null2Length0(item.getNickName()));

        // A null time leaves the view's current text untouched.
        if (item.getCreateTime()!=null){
            helper.setText(R.id.tv_circles_time, TimeUtils.formatTime(item.getCreateTime()));
        }

        helper.setText(R.id.tv_circles_content,StringUtils.null2Length0(item.getContent()));

        // The like count is shown in full, with no cap like the comment count has.
        helper.setText(R.id.tv_circles_likeNum,String.valueOf(item.getLikeNum()));

        // For example, 100 comments display as "99+", while 99 displays as "99".
        if (item.getCommentNum()>99){
            helper.setText(R.id.iv_circles_commentNum,"99+");
        }else{
            helper.setText(R.id.iv_circles_commentNum,String.valueOf(item.getCommentNum()));
        }

        // Both icons are set on every bind, so a reused row always reflects the current item's
        // flags.
        if (item.isIsLike()){
            helper.setImageResource(R.id.iv_circles_like,R.drawable.icon_like_select);
        }else{
            helper.setImageResource(R.id.iv_circles_like,R.drawable.icon_like_normal);
        }

        if (item.isIsFavorite()){
            helper.setImageResource(R.id.iv_circles_collect,R.drawable.icon_collect_select);
        }else{
            helper.setImageResource(R.id.iv_circles_collect,R.drawable.icon_collect_normal);
        }

        // Each registered id is passed to the adapter's item-child click listener along with the
        // row position.
        helper.addOnClickListener(R.id.iv_circles_like);
        helper.addOnClickListener(R.id.iv_circles_collect);
        helper.addOnClickListener(R.id.iv_circles_share);
        helper.addOnClickListener(R.id.tv_circles_phone);
    }

    /**
     * 清除
     */
    public void clear() {
        mData.clear();
        // The redraw is needed because clearing mData alone does not update the list view.
        notifyDataSetChanged();
    }

    /**
     * 空布局设置
     */
    public void setEmptyView(int i,String text) {
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        ImageView imageView = emptyView.findViewById(R.id.iv_empty);
        textView.setText(text);
        imageView.setImageResource(i);
        // This resolves to the library overload that takes a View, so the method does not call
        // itself.
        setEmptyView(emptyView);
    }

}
