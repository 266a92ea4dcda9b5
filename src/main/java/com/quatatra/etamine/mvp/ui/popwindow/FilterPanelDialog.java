/*
 * A bottom dialog that lists every filter field from the list given to newInstance. The list
 * travels as a Serializable argument and is read in onCreate, which falls back to an empty list,
 * so onCreateDialog can always give it to the adapter. Confirm passes the whole field list to the
 * callback. Reset first unselects every term in it and then calls onResetData. Both close the
 * dialog. The callback is optional and is set through setDialogWindowCallback before showing.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.FilterDropItemBean;
import com.quatatra.etamine.mvp.ui.adapter.FilterPannelDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选面板：every filter field with its terms; confirm hands the whole list back, reset clears
 * every selection.
 */
public class FilterPanelDialog extends DialogFragment {
    private RecyclerView mRecyclerView;
    private FilterPannelDialogAdapter mAdapter;
    /**
     * Holds the beans read back from the arguments; reset changes their flags, and confirm hands
     * out this same list.
     */
    private List<FilterDropItemBean> mList;

    public static FilterPanelDialog newInstance(ArrayList<FilterDropItemBean> list) {
        FilterPanelDialog fragment = new FilterPanelDialog();
        Bundle args = new Bundle();
        args.putSerializable("list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment is built through newInstance; a fragment made any
        // other way ends up with an empty list.
        if (getArguments() != null) {
            mList = (ArrayList<FilterDropItemBean>) getArguments().getSerializable("list");
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Unlike the order dialogs, a touch outside closes this dialog, and no callback is
            // called then.
            dialog.setCanceledOnTouchOutside(true);
            // Full width and content height, with the next line placing the window at the bottom
            // of the screen.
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
        TextView resetTv = contentView.findViewById(R.id.tv_reset);
        TextView comfirmTv = contentView.findViewById(R.id.tv_comfirm);

        resetTv.setOnClickListener(v -> {
            for (FilterDropItemBean item : mList) {
                // Fields whose term list is null are skipped, so such a field does not break the
                // reset loop.
                if (item.getSearchTerms() != null) {
                    for (FilterDropItemBean.SearchTermsBean term : item.getSearchTerms()) {
                        term.setSelected(false);
                    }
                }
            }
            // The callback gets no list here; it is only told that every term in mList is now
            // unselected.
            if (mDialogWindowCallback != null) {
                mDialogWindowCallback.onResetData();
            }
            dismiss();
        });
        comfirmTv.setOnClickListener(v -> {
            if (mDialogWindowCallback != null) {
                // Hands out mList itself, with the selection state the user left on its terms.
                mDialogWindowCallback.select(mList);
            }
            dismiss();
        });

        mAdapter = new FilterPannelDialogAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        // Only the tv_more child is handled: it flips that field's expand flag and redraws just
        // that row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_more) {
                FilterDropItemBean item = (FilterDropItemBean) adapter.getData().get(position);
                item.setExpand(!item.isExpand());
                adapter.notifyItemChanged(position);
            }
        });
        mAdapter.replaceData(mList);
        return dialog;
    }

    /**
     * Null until setDialogWindowCallback is called; each button checks it before use.
     */
    private DialogWindowCallback mDialogWindowCallback;

    public interface DialogWindowCallback {
        void onResetData();

        void select(List<FilterDropItemBean> list);
    }

    public void setDialogWindowCallback(DialogWindowCallback dialogWindowCallback) {
        mDialogWindowCallback = dialogWindowCallback;
    }
}
