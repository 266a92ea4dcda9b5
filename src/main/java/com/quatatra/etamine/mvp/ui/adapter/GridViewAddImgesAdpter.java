/*
 * Feeds a grid from a list of maps: one image cell per entry, loaded with Glide from its picture
 * value, plus a trailing add cell. getCount and getView share one rule: positions below
 * datas.size() are pictures and the one position after them is the add cell. The list is held by
 * reference, so changes made to it show after notifyDataSetChanged.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.List;

/**
 * Grid of picked pictures (key "picture" holds the file path), followed by an "add" cell while
 * fewer than maxImages are shown.
 */
public class GridViewAddImgesAdpter extends BaseAdapter {

    private final List<HashMap<String, String>> datas;
    private final Context context;
    /**
     * Cap on the number of cells; once the list reaches it, no add cell is shown.
     */
    private int maxImages = 9;

    public GridViewAddImgesAdpter(List<HashMap<String, String>> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    @Override
    public int getCount() {
        int count = datas == null ? 0 : datas.size();
        // With maxImages 9: 3 pictures give 4 cells (3 plus add), 9 pictures give 9 cells with no
        // add cell, and 12 pictures are cut to 9.
        return count < maxImages ? count + 1 : maxImages;
    }

    @Override
    public Object getItem(int position) {
        // The add cell's position has no data behind it, so null is returned there.
        return position < datas.size() ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // Only an ImageView convertView is reused; otherwise a new one is built with a 100dp
        // height and centre-crop scaling.
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(100)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (position < datas.size()) {
            Glide.with(context).load(datas.get(position).get("picture")).into(imageView);
        } else {
            // Clearing Glide first cancels any load still pending for a recycled view, so a
            // picture cannot land on the add cell after its icon is set.
            Glide.with(context).clear(imageView);
            imageView.setImageResource(android.R.drawable.ic_input_add);
        }
        return imageView;
    }
}
