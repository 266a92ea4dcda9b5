/*
 * A modal dialog shows a two-column grid of selectable tags and hands the ids of the checked tags
 * to a listener on confirm. The list comes in through the newInstance arguments, is read back in
 * onCreate, and is loaded into the adapter once onCreateDialog has bound the views; tapping a tile
 * toggles its check flag in place. onStart sizes the window and turns off dismissal by outside
 * touch, and the unbinder from onCreateDialog is released in onDestroyView.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.RegisterTagResultBean;
import com.quatatra.etamine.mvp.ui.adapter.RegisterTagAdapter;
import com.quatatra.etamine.utils.GridItemDecoration;
import com.quatatra.frame.util.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetTagDialogFragment extends DialogFragment {

    @BindView(R.id.tv_confirm)
    TextView mConfirmTv;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    private RegisterTagAdapter mAdapter;

    private OnConfirmClickListener onConfirmClickListener;

    List<RegisterTagResultBean> mList;
    public static SetTagDialogFragment newInstance(List<RegisterTagResultBean> list){
        SetTagDialogFragment dialogFragment = new SetTagDialogFragment();
        Bundle bundle = new Bundle();
        // The list must be Serializable at runtime, such as an ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) list);
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null here only when the dialog was made through newInstance.
        mList = (List<RegisterTagResultBean>) getArguments().getSerializable("list");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Width is two thirds of the display width and height a fixed 334 dp; for example, a 1080
        // px wide display gives 723 px.
        window.setLayout((int) (dm.widthPixels * 0.67), ConvertUtils.dp2px(334));
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_set_tag, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        // Views are bound against the dialog, so the bound fields exist only from here on, and
        // initView needs them.
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        // Back press cannot dismiss the dialog, so it closes through the confirm button.
        setCancelable(false);
        return dialog;
    }

    public void initView() {
        mAdapter = new RegisterTagAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 2, ConvertUtils.dp2px(12)));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // 点击监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Toggles the check flag on the item bean itself and redraws that tile; confirm
                // reads the flags back.
                RegisterTagResultBean item = (RegisterTagResultBean) adapter.getData().get(position);
                item.setCheck(!item.isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.replaceData(mList);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        // Collects the tagIds of checked items in adapter order. With a listener set and nothing
        // checked, a toast asks for a choice and the dialog stays open; otherwise the listener
        // gets the ids and the dialog closes. Without a listener it closes at once with no check.
        if (view.getId() == R.id.tv_confirm) {
            if(onConfirmClickListener != null){
                List<String> tagIds = new ArrayList<>();
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    if(((RegisterTagResultBean) mAdapter.getData().get(i)).isCheck()){
                        tagIds.add(((RegisterTagResultBean) mAdapter.getData().get(i)).getTagId());
                    }
                }
                if(tagIds.size() <= 0){
                    ToastUtil.show2Txt("请选择感兴趣的内容");
                    return;
                }
                onConfirmClickListener.onConfirmClick(tagIds);
            }
            dismiss();
        }
    }

    /**
     * 确认弹窗按钮监听
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(List<String> tagList);
    }


    /**
     * Must be set before confirm for the selection to be delivered.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
