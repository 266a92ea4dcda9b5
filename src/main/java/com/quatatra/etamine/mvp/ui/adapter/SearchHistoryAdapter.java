/*
 * Shows search-history strings in a RecyclerView, either the whole list or only its first
 * mMaxShowNum entries, depending on showAll. Callers supply the list, the limit and the mode
 * through setters, and getItemCount turns them into the number of rows the RecyclerView binds.
 * Each holder forwards a tap on its row or on its delete icon to the matching listener, along with
 * the row's text and its bound position.
 */
package com.quatatra.etamine.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;

import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.SearchHolder> {

    private Context mContext;
    private List<String> mList;
    private boolean showAll = false; //历史记录是否全部显示，默认为不全部显示
    /**
     * Defaults to 0, so in collapsed mode no rows show until setMaxShowNum is called.
     */
    private int mMaxShowNum; //历史记录最大显示的条数
    private OnItemClickListener mOnItemClickListener;

    private OnItemChildClickListener mOnItemChildClickListener;

    public SearchHistoryAdapter(Context context){
        this.mContext = context;
    }

    public void setList(List<String> list) {
        // Only the reference is stored and no notify call is made, so the RecyclerView redraws
        // only after the caller notifies it.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener clickListener){
        mOnItemClickListener = clickListener;
    }
    public void setOnItemChildClickListener(OnItemChildClickListener clickListener){
        mOnItemChildClickListener = clickListener;
    }

    public void setShowAll(boolean showAll) {
        // Like setList, this does not refresh the view by itself.
        this.showAll = showAll;
    }

    public boolean isShowAll() {
        return showAll;
    }

    public int getMaxShowNum() {
        return mMaxShowNum;
    }

    public void setMaxShowNum(int mMaxShowNum) {
        this.mMaxShowNum = mMaxShowNum;
    }

    @NonNull
    @Override
    public SearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_history, parent, false);
        return new SearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchHolder holder, int position) {
        // The position is stored in the holder so its click handlers can report it; it is always
        // below getItemCount, which never exceeds mList.size().
        holder.setTextStr(mList.get(position));
        holder.setPosition(position);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows. Example: with 8 entries and mMaxShowNum 5, collapsed mode
        // gives 5 and showAll gives 8. With 3 entries, both modes give 3.
        if (mList != null){
            if (showAll){//全部显示
                return mList.size();
            }else { //部分显示
                if (mList.size() <= mMaxShowNum){
                    return mList.size();
                }else {
                    return mMaxShowNum;
                }
            }
        }
        return 0;
    }

    class SearchHolder extends RecyclerView.ViewHolder{

        private TextView mStr;
        private ImageView mDel;
        /**
         * Index from the latest bind; the click handlers read it at click time, not at
         * construction.
         */
        private int position;

        public SearchHolder(@NonNull View itemView) {
            super(itemView);
            mStr = itemView.findViewById(R.id.history_str);
            mDel = itemView.findViewById(R.id.history_delete);
            // Listeners are attached once per holder and read the current text and position when
            // tapped, so they follow whatever row was last bound. A null listener makes the tap do
            // nothing.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v, mStr.getText().toString(), position);
                    }
                }
            });
            mDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemChildClickListener != null){
                        mOnItemChildClickListener.onItemChildClick(v, mStr.getText().toString(), position);
                    }
                }
            });
        }

        private void setTextStr(String str){
            mStr.setText(str);
        }

        private void setPosition(int p){
            position = p;
        }
    }

    public interface OnItemClickListener {
        /**
         * s is the row's displayed text, read from the TextView at click time.
         */
        void onItemClick(View view, String s, int position);
    }

    public interface OnItemChildClickListener {
        /**
         * Fired by the delete icon, with the same text and position arguments as a row tap.
         */
        void onItemChildClick(View view, String s, int position);
    }

}
