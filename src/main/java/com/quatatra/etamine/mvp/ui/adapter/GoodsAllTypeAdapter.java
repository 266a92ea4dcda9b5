/*
 * Pages a flat list of goods categories through a ViewPager, eight per page in two rows of four
 * cells, each cell a quarter of the screen wide. instantiateItem builds each page in code on
 * demand and destroyItem removes it. Every cell stores its list index as its view tag, and the
 * shared onClick turns that tag back into the item for the onItemClick callback. setList only
 * swaps the list reference, so the pager must then get notifyDataSetChanged, after which
 * POSITION_NONE makes it rebuild every page.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.GoodsAllTypeResult;
import com.quatatra.etamine.utils.ScreenUtils;

import java.util.List;

public class GoodsAllTypeAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Must equal rows per page times cells per row in addParentItem, two times four, or pages
     * would skip or repeat items.
     */
    private final int pageItemCount = 8;
    private Context context;
    private List<GoodsAllTypeResult> mList;
    private onItemClick mOnItemClick;

    public GoodsAllTypeAdapter(Context mcontext) {
        context = mcontext;
    }


    public void setList(List<GoodsAllTypeResult> list) {
        mList = list;
    }

    public void setOnItemClick(onItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public int getCount() {
        if (mList != null) { //根据分类个数，确认页数
            // Rounds up so a partial last page still counts, e.g. 10 categories give ceil(1.25) =
            // 2 pages; an empty list gives 0.
            return (int) Math.ceil(mList.size() / (float) pageItemCount);
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE; //notifyDataSetChange刷新整个列表
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addParentItem(linearLayout, position);  //添加每页数据
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof View)) {
            return;
        }
        container.removeView((View) object);
    }

    private void addParentItem(LinearLayout linearLayout, int pageItemOffset) {
        int startIndex = pageItemOffset * pageItemCount; //计算每页的第一个数据下标
        int countLine = 2;  //一页有2行
        // Trace for page 1 of 10 items: startIndex is 8, and the first row covers 8 to 12, which
        // addChildItem clamps to 10. Since 12 >= 10, the second row is never added.
        for (int line = 1; line <= countLine; line++) {
            LinearLayout linLayout = new LinearLayout(context);

            float vLineSpace = 18;
            int adjustSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    vLineSpace, context.getResources().getDisplayMetrics());

            linLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lParams =
                    new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the second row gets a top margin, 16 dp converted to pixels for the screen's
            // density.
            if (line > 1) {
                int hLineSpace = 16;  //横向行间距
                int adjustHLineSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        hLineSpace, context.getResources().getDisplayMetrics());

                lParams.topMargin = adjustHLineSpace;
            }
            linearLayout.addView(linLayout, lParams);

            int endIndex = startIndex + 4; //一行有4个
            addChildItem(linLayout, startIndex, endIndex);
            if (endIndex >= mList.size()) {  //如果迭代结束下标大于总个数，退出迭代
                break;
            } else {
                startIndex = endIndex; //下一行开始进行下一行数据填充
            }
        }
    }

    private void addChildItem(LinearLayout linearLayout, int startIndex, int endIndex) {
        if (endIndex > mList.size()) { //如果迭代结束下标大于总个数，设置为总个数
            endIndex = mList.size();
        }

        // Each cell is a quarter of the screen width rather than of the pager's width, so a row
        // with fewer than four items leaves the rest empty.
        int width = ScreenUtils.widthPixels(context) / 4;
        for (int index = startIndex; index < endIndex; index++) {
            LinearLayout lLayout =
                    (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_goodsalltype, null, false);
            linearLayout.addView(lLayout, new LinearLayout.LayoutParams(width,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            GoodsAllTypeResult dto = mList.get(index);
            // onClick reads this index back, so the tag must sit on the same view the listener is
            // attached to.
            lLayout.setTag(index);
            lLayout.setOnClickListener(this::onClick);
            // A null entry still gets an empty, clickable cell.
            if (dto != null) {
                if (dto.getName() != null) {
                    ((TextView) lLayout.findViewById(R.id.tv_goods_all_type)).setText(dto.getName());
                }
                if (dto.getIconUrl() != null) {
                    ImageView iconView = lLayout.findViewById(R.id.iv_goods_all_type);
                    Glide.with(context).load(dto.getIconUrl()).into(iconView);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (mOnItemClick != null) {
            // The tag is the Integer stored in addChildItem; the item is looked up in the current
            // mList at click time.
            int index = (int) v.getTag();  //获取每一项的下标
            mOnItemClick.onClick(mList.get(index), index);
        }
    }

    public interface onItemClick {
        void onClick(GoodsAllTypeResult item, int index);
    }
}
