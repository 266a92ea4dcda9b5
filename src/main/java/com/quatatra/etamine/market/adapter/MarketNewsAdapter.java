/*
 * Lists news-flash items with the release time cut down to hours and minutes, the content, and the
 * third category as the title. It also has helpers to clear the rows and to set an empty-state
 * view.
 */
package com.quatatra.etamine.market.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.NewsFlashBean;
import com.quatatra.etamine.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class  MarketNewsAdapter extends BaseQuickAdapter<NewsFlashBean, BaseViewHolder>  {


    public MarketNewsAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsFlashBean item) {
        helper.setText(R.id.tv_time, "");
        if (!TextUtils.isEmpty(item.getReleaseTime())) {
            SimpleDateFormat sdf;
            try {
                // Parses the full timestamp and then reformats it; a value that does not match
                // yyyy-MM-dd HH:mm:ss is only logged, and tv_time is left empty.
                sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = sdf.parse(item.getReleaseTime());
                sdf = new SimpleDateFormat("HH:mm");
                String formatTime = sdf.format(date);
                helper.setText(R.id.tv_time, formatTime);
            } catch (ParseException e) {
                LogUtils.error(e.toString());
            }
        }

        // Concatenating with "" turns a null content or category into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.tv_content, "" + item.getContent());
        helper.setText(R.id.tv_title, "" + item.getThirdCategory());
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }
    /**
     * Sets the placeholder without clearing the rows, so a caller that needs an empty list calls
     * clear() first.
     */
    public void setEmptyView(int imgId, String text){
        View view = View.inflate(mContext, R.layout.item_empty, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_empty);
        ImageView iv = (ImageView) view.findViewById(R.id.iv_empty);
        tv.setText(text);
        iv.setImageResource(imgId);
        setEmptyView(view);
    }



}
