/*
 * A bottom multi-select grid of customer grade entries, four per row, that works on copies made by
 * each bean's deepClone. newInstance stores the list and the codes already chosen in the
 * arguments. onCreate clones the list and checks each copy whose value is among those codes. Taps
 * toggle the copies, and confirm hands them to the callback and closes. Reset only closes, without
 * a callback. The callback is optional and is set through setDialogWindowCallback.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.DictCategoryCodeResult;
import com.quatatra.etamine.mvp.ui.adapter.InterestItemAdapter;
import com.quatatra.etamine.ui.widget.MyDialogFragment;
import com.quatatra.etamine.utils.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣选择弹窗（多选）
 */
public class SetInterestlDialog extends MyDialogFragment {
    private RecyclerView mRecyclerView;
    private TextView mResetTv;
    private TextView mComfirmTv;
    private InterestItemAdapter mAdapter;
    /**
     * Stays null when no list was passed or cloning failed; then the grid is empty and confirm
     * reports nothing.
     */
    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mList;

    public static SetInterestlDialog newInstance(ArrayList<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list, List<String> selectdCodes) {
        SetInterestlDialog fragment = new SetInterestlDialog();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        // The codes are optional; without them, onCreate leaves each copy's check flag as cloned.
        if (selectdCodes != null) {
            args.putStringArrayList("selectdCodes", new ArrayList<>(selectdCodes));
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> oldList = (ArrayList<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) bundle.getSerializable("list");
        List<String> selectdCodes = bundle.getStringArrayList("selectdCodes");
        // Cloning must come before marking, so the check flags are set on the copies and not on
        // the beans passed in.
        cloneList(oldList);
        if (mList != null && selectdCodes != null) {
            for (int i = 0; i < mList.size(); i++) {
                // A copy is checked exactly when its value is in the codes, and a flag without a
                // match is cleared. For example, values A, B, C with codes [B] leave only B
                // checked.
                mList.get(i).setCheck(selectdCodes.contains(mList.get(i).getValue()));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // FLAG_FULLSCREEN on the dialog's window hides the status bar while the dialog is
            // shown.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.filter_interest_pop, null);

        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);

        mRecyclerView = contentView.findViewById(R.id.rv_filter_panel);
        mResetTv = contentView.findViewById(R.id.tv_reset);
        mComfirmTv = contentView.findViewById(R.id.tv_comfirm);

        mResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset closes the dialog without clearing the copies and without calling
                // onResetData.
                dismiss();
            }
        });

        mComfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the cloned list with the user's toggles, unless cloning left mList null.
                if (mDialogWindowCallback != null && mList != null) {
                    mDialogWindowCallback.select(mList);
                }
                dismiss();
            }
        });

        mAdapter = new InterestItemAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        // The decoration gets the same column count, 4, as the layout manager and a 16 dp gap
        // converted to pixels, so the two counts must change together.
        mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 4, ConvertUtils.dp2px(16)));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DictCategoryCodeResult.CRMCUSTOMERGRADEBean bean = (DictCategoryCodeResult.CRMCUSTOMERGRADEBean) adapter.getData().get(position);
                // Each entry toggles on its own, so any number of entries can be checked.
                bean.setCheck(!bean.isCheck());
                adapter.notifyItemChanged(position);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        if (mList != null) {
            mAdapter.replaceData(mList);
        }
        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // Runs after onCreateDialog has made the dialog, so getDialog is set here; it applies
        // PopBottomAnimation as the window's animation style.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }

    private void cloneList(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list) {
        if (list == null) {
            return;
        }
        List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> deepCopiedList = new ArrayList<>();
        // An exception from any deepClone is only printed. mList then keeps its earlier value,
        // which is null on the first call, so the grid shows empty.
        try {
            for (int i = 0; i < list.size(); i++) {
                deepCopiedList.add(list.get(i).deepClone());
            }
            // Assigned only after every element is copied, so a failure partway through never
            // leaves a half-filled list.
            mList = deepCopiedList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DialogWindowCallback mDialogWindowCallback;

    public interface DialogWindowCallback {
        void onResetData();

        void select(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list);
    }

    public void setDialogWindowCallback(DialogWindowCallback dialogWindowCallback) {
        mDialogWindowCallback = dialogWindowCallback;
    }
}
