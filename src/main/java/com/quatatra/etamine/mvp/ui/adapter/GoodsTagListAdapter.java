/*
 * Builds the property chips of a goods card, inflating one new view per position, with a divider
 * after every chip except the last.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatra.etamine.R;
import com.quatatra.frame.widget.tagflowlayout.TagAdapter;
import com.quatatra.frame.widget.tagflowlayout.TagBean;

public class GoodsTagListAdapter extends TagAdapter<TagBean> {

    private Context mContext;
    private boolean isInvalid;

    public GoodsTagListAdapter(Context context, boolean isInvalid) {
        this.mContext = context;
        this.isInvalid = isInvalid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view_tag = View.inflate(mContext, R.layout.item_tag_text, null);
        TextView textView = (TextView) view_tag.findViewById(R.id.tv_tag_name);
        TagBean tagBean = (TagBean) getItem(position);
        // For invalid items every chip uses the invalid color. Otherwise, showType 1 picks the
        // highlight color and every other value gets the normal one.
        if (!isInvalid) {
            if (tagBean.getShowType() == 1) {
                textView.setTextColor(Color.parseColor("#FF0036"));
            } else {
                textView.setTextColor(Color.parseColor("#4D4D4E"));
            }
        } else {
            textView.setTextColor(Color.parseColor("#A1A4AB"));
        }
        textView.setText(tagBean.getName());
        View view = view_tag.findViewById(R.id.view_tag_divider);
        // With three chips, positions 0 and 1 keep their divider and position 2 hides it. Each
        // view is freshly inflated, so the other chips keep the layout's default visibility.
        if (position == getCount() - 1) {
            view.setVisibility(View.GONE);
        }
        return view_tag;
    }


}
