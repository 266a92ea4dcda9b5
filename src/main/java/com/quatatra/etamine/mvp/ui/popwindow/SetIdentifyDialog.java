/*
 * Shows a bottom dialog with a four-column, single-choice grid of grade beans. The caller's list
 * and the selected code arrive through the fragment arguments. onCreate deep-copies the list so
 * check changes stay out of the caller's beans, and pre-checks entries whose value equals the
 * code. Confirm hands the copied list to DialogWindowCallback.select and dismisses. The reset
 * button only dismisses.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 过滤弹窗
 */
public class SetIdentifyDialog extends MyDialogFragment {
    private RecyclerView mRecyclerView;
    private TextView mResetTv;
    private TextView mComfirmTv;
    private InterestItemAdapter mAdapter;
    private List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> mList;

    /**
     * The list travels as a Serializable argument, so the bean type must serialize. selectdCode
     * may be null, which skips pre-checking.
     */
    public static SetIdentifyDialog newInstance(ArrayList<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list,String selectdCode) {
        SetIdentifyDialog fragment = new SetIdentifyDialog();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        args.putString("selectdCode",selectdCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Unchecked cast of the stored list. cloneList reads whatever this returns, including null
        // if the argument is absent.
        List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> oldList = (ArrayList<DictCategoryCodeResult.CRMCUSTOMERGRADEBean>) bundle.getSerializable("list");
        final String selectdCode = bundle.getString("selectdCode");
        cloneList(oldList);
        // Every bean whose value equals selectdCode gets checked, so duplicate values all start
        // checked. mList stays null when cloning failed.
        if(mList!=null && selectdCode!=null){
            for(int i=0;i<mList.size();i++){
                if (mList.get(i).getValue().equals(selectdCode)){
                    mList.get(i).setCheck(true);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Same window setup as the picture dialog: full width, content height, bottom gravity,
            // cancelable by an outside touch.
            dialog.setCanceledOnTouchOutside(true);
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
                // Reset closes the dialog without invoking the callback, and nothing is sent back.
                dismiss();
            }
        });

        mComfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends mList, the deep copy, to the caller. The caller receives new bean
                // instances rather than its originals.
                if(mDialogWindowCallback != null){
                    mDialogWindowCallback.select(mList);
                }
                dismiss();
            }
        });

        mAdapter = new InterestItemAdapter(getContext());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.addItemDecoration(new GridItemDecoration(getActivity(), 4, ConvertUtils.dp2px(16)));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: all items in the adapter's data are unchecked before the tapped
                // one is checked.
                for (int i=0;i<adapter.getData().size();i++){
                    ((DictCategoryCodeResult.CRMCUSTOMERGRADEBean)adapter.getData().get(i)).setCheck(false);
                }
                ((DictCategoryCodeResult.CRMCUSTOMERGRADEBean)adapter.getData().get(position)).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // When cloning failed, mList is null and the grid stays empty.
        if(mList!=null){
            mAdapter.replaceData(mList);
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
        // 添加动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }

    /**
     * Deep-clones each bean and assigns mList only after every clone succeeds. A failing deepClone
     * leaves mList at its previous value, which is null on first use. A null list throws
     * NullPointerException at list.size(), which the generic catch absorbs.
     */
    private void cloneList(@NotNull List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list) {
        List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> deepCopiedList = new ArrayList<>();
        try {
            for (int i = 0; i < list.size(); i++) {
                DictCategoryCodeResult.CRMCUSTOMERGRADEBean bean = list.get(i);
                DictCategoryCodeResult.CRMCUSTOMERGRADEBean deepClonedBean = bean.deepClone();
                deepCopiedList.add(deepClonedBean);
            }
            mList = deepCopiedList;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private DialogWindowCallback mDialogWindowCallback;

    /**
     * Only select is invoked in this class.
     */
    public interface DialogWindowCallback {
        void onResetData();

       void select(List<DictCategoryCodeResult.CRMCUSTOMERGRADEBean> list);
    }

    public void setDialogWindowCallback(DialogWindowCallback dialogWindowCallback) {
        mDialogWindowCallback = dialogWindowCallback;
    }
}
