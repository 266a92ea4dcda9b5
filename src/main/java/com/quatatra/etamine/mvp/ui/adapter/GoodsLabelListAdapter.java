/*
 * Builds the label chips for a goods card, choosing each chip's look from its tag string and from
 * whether the goods item is invalid. A new view is inflated for every position, and convertView is
 * not reused.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatra.etamine.R;
import com.quatatra.frame.widget.tagflowlayout.TagAdapter;
import com.quatatra.frame.widget.tagflowlayout.TagBean;

public class GoodsLabelListAdapter extends TagAdapter<TagBean> {

    private Context mContext;
    /**
     * This is fixed at construction, so each adapter is tied to one item's validity.
     */
    private boolean isInvalid;

    public GoodsLabelListAdapter(Context context, boolean isInvalid) {
        this.mContext = context;
        this.isInvalid = isInvalid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view_tag = View.inflate(mContext, R.layout.item_label_text, null);
        TextView textView = (TextView) view_tag.findViewById(R.id.tv_goods_label);
        TagBean tagBean = (TagBean) getItem(position);

        // An empty tag marks an activity label, which is drawn in the active or the invalid stroke
        // style.
        if (TextUtils.isEmpty(tagBean.getTag())) {
            if (!isInvalid) {
                textView.setTextColor(Color.parseColor("#FF0036"));
                textView.setBackgroundResource(R.drawable.shape_stroke_ff7499_2);
            } else {
                textView.setTextColor(Color.parseColor("#A1A4AB"));
                textView.setBackgroundResource(R.drawable.shape_stroke_b5b7bc_2);
            }
        } else {
            // For "useCoupon", the text is painted with a vertical gradient spanning the font
            // height, measured as descent minus ascent. CLAMP repeats the end colors beyond that
            // band. This branch ignores isInvalid.
            if (tagBean.getTag().equals("useCoupon")) {
                TextPaint textPaint = textView.getPaint();
                float textHeight = textPaint.descent() - textPaint.ascent();
                int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFE404")};
                float[] positions = {0f, 1f};
                Shader s = new LinearGradient(0, 0, 0, textHeight, colors, positions, Shader.TileMode.CLAMP);
                textView.getPaint().setShader(s);
                textView.setBackgroundResource(R.drawable.shape_goods_use_coupon_tag);
            } else {
                if (!isInvalid) {
                    textView.setTextColor(Color.parseColor("#FF0036"));
                    textView.setBackgroundResource(R.drawable.coupon_tag_bg);
                } else {
                    textView.setTextColor(Color.parseColor("#A1A4AB"));
                    textView.setBackgroundResource(R.drawable.coupon_tag_invalid_bg);
                }
            }

        }
        textView.setText(tagBean.getName());
        return view_tag;
    }


}
