/*
 * Binds a user's circle post to a row: avatar with an icon fallback, nickname, formatted time,
 * content and abbreviated like, favor and comment counts. Delete, share and phone taps go to the
 * base adapter's child-click listener. It also offers a clear helper and an empty view with a
 * publish button.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

import java.text.DecimalFormat;

public class MyLikeCircleAdapter extends BaseQuickAdapter<CirclesListResult, BaseViewHolder> {

    /**
     * Context used for Glide loads and for inflating the empty view.
     */
    private Context context;

    public MyLikeCircleAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CirclesListResult item) {

        // An empty URL loads a null model, so the head view shows ic_my, as it does on a failure.
        if (!TextUtils.isEmpty(item.getAvatarUrl())) {
            Glide.with(context)
                    .load(item.getAvatarUrl())
                    .fallback(R.drawable.ic_my)
                    .error(R.drawable.ic_my)
                    .into((RoundedImageView) helper.getView(R.id.iv_circles_head));
        } else {
            Glide.with(context)
                    .load((String) null)
                    .fallback(R.drawable.ic_my)
                    .into((RoundedImageView) helper.getView(R.id.iv_circles_head));
        }
        // null2Length0 turns a null nickname into an empty string, so the view is never set to the
        // text "null".
        helper.setText(R.id.tv_circles_name, StringUtils.null2Length0(item.getNickName()));

        // A null create time skips the update, so a recycled row keeps its previous time text.
        if (item.getCreateTime()!=null) {
            helper.setText(R.id.tv_time, TimeUtils.formatTime(item.getCreateTime()));
        }
        helper.setText(R.id.tv_content, StringUtils.null2Length0(item.getContent()));
        // The favorite count feeds the "like" label and the like count feeds the "favor" label.
        // Each is passed through getShowNumber.
        helper.setText(R.id.tv_like, "喜欢 " + getShowNumber(item.getFavoriteNum()));
        helper.setText(R.id.tv_favor, "点赞 " + getShowNumber(item.getLikeNum()));
        helper.setText(R.id.tv_comment, "评论 " + getShowNumber(item.getCommentNum()));


        // Registers these child views so taps reach the listener set on this adapter with the row
        // position.
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.tv_share);
        helper.addOnClickListener(R.id.tv_circles_phone);
    }

    /**
     * Empties the backing list in place and redraws.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    /**
     * Builds the empty view from publish_empty with the given image and message, and wires the
     * publish button to the given listener. It then installs that view through the base
     * setEmptyView.
     */
    public void setEmptyView(int resId, String string, View.OnClickListener onClickListener) {
        View empty = View.inflate(context, R.layout.publish_empty, null);
        TextView tvEmpty = empty.findViewById(R.id.tv_empty);
        TextView tvPublish = empty.findViewById(R.id.tv_publish);
        ImageView ivEmpty = empty.findViewById(R.id.iv_empty);
        tvEmpty.setText(string);
        ivEmpty.setImageResource(resId);
        tvPublish.setOnClickListener(onClickListener);
        setEmptyView(empty);
    }


    /**
     * Abbreviates a count with at most one decimal, using the default-locale DecimalFormat and its
     * grouping separator. For example, 999 gives "999", 1234 gives "1.2K+" and 15000 gives
     * "1.5W+". From 10000 up the value is divided by 10000, so 250000 gives "25W+" and 12345678
     * gives "1,234.6W+". Negative numbers are below 1000 and come back unchanged.
     */
    public String getShowNumber(int number) {
        if (number < 1000) {
            return number + "";
        } else if (number < 10000) {
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(0);
            return df.format(number / 1000f) + "K+";
        } else if (number < 100000) {
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(0);
            return df.format(number / 10000f) + "W+";
        } else if (number >= 100000) {
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(1);
            df.setMinimumFractionDigits(0);
            return df.format(number / 10000f) + "W+";
        }
        return "";
    }
}
