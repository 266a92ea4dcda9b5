/*
 * Lists cached request logs, showing the path, header, body and response of each entry.
 * Long-pressing the response text copies it to the system clipboard and shows a toast.
 * setEmptyView supplies the placeholder shown when there are no entries.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.LogCachePrintBean;
import com.quatatra.frame.util.ToastUtil;

public class ShowLogListAdapter extends BaseQuickAdapter<LogCachePrintBean, BaseViewHolder>{
    /**
     * Used to get the clipboard service and to inflate the empty view.
     */
    private Context context;
    public ShowLogListAdapter(Context context,int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final LogCachePrintBean item) {
        helper.setText(R.id.tv_path, item.getPath());
        helper.setText(R.id.tv_header, item.getHeader());
        helper.setText(R.id.tv_body, item.getBody());
        helper.setText(R.id.tv_response, item.getResponse());
        TextView response = helper.getView(R.id.tv_response);
        if(response != null) {
            // The listener is reattached on every bind, so it copies the response of the entry
            // currently shown.
            response.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("Label", item.getResponse());
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    ToastUtil.show2Txt("复制成功");
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }

    /**
     * Empties the backing data and redraws every row.
     */
    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    public void setEmptyView(int imgRes, String txt) {
        // Inflates the generic empty layout with the given image and text, then passes it to the
        // base class overload.
        View emptyView = View.inflate(context, R.layout.item_empty, null);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        tv_empty.setText(txt);
        iv_empty.setImageResource(imgRes);
        setEmptyView(emptyView);
    }
}
