/*
 * Binds product rows in a BaseQuickAdapter list and leaves the row's content to
 * OrderUtils.setProductData, passing the adapter's invalid and grid flags. Taps on the cart icon
 * go out through the library's child-click listener. Rows built in invalid mode lose their compare
 * and cart icons. clear empties the list, and setEmptyView builds the view the library shows while
 * the list holds no items.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.ui.widget.OrderUtils;

public class GoodsListAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {
    private Context context;
    private boolean isInvalid;
    private boolean isGrid;
    /**
     * With this constructor both flags stay false, so rows keep the compare and cart icons and
     * OrderUtils gets non-grid mode.
     */
    public GoodsListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    public GoodsListAdapter(Context context,int layoutResId,boolean isInvalid,boolean isGrid) {
        super(layoutResId);
        this.context=context;
        this.isInvalid=isInvalid;
        this.isGrid=isGrid;
    }

    @Override
    protected void convert(BaseViewHolder helper,final ProductBean  item) {
        helper.addOnClickListener(R.id.iv_shopping_car);
        OrderUtils.setProductData(helper,item,mContext,isInvalid,isGrid);
        if(isInvalid){
            // setGone with false sets the view to GONE; the cart click is still registered above,
            // but a gone view cannot be tapped.
            helper.setGone(R.id.iv_compare,false);
            helper.setGone(R.id.iv_shopping_car,false);
        }

    }


    public void clear()
    {
        mData.clear();
        notifyDataSetChanged();
    }


    /**
     * 设置空数据
     */
    public void setEmptyView(int resourceId, String emptyStr, View.OnClickListener onClickListener,String s,boolean isVisibility)
    {
        // Inflated with the Context given to the constructor. The publish button gets its text and
        // listener even when it is hidden, and the library shows this view only while the data
        // list is empty.
        View emptyView = View.inflate(context, R.layout.publish_empty, null);
        TextView tvEmpty = (TextView) emptyView.findViewById(R.id.tv_empty);
        TextView tvPublish = (TextView) emptyView.findViewById(R.id.tv_publish);
        ImageView ivEmpty = (ImageView) emptyView.findViewById(R.id.iv_empty);

        tvEmpty.setText(emptyStr);
        ivEmpty.setImageResource(resourceId);
        tvPublish.setText(s);
        tvPublish.setOnClickListener(onClickListener);
        if(isVisibility){
            tvPublish.setVisibility(View.VISIBLE);
        }else{
            tvPublish.setVisibility(View.GONE);
        }
        setEmptyView(emptyView);
    }

}
