/*
 * Shows a bottom-anchored list of order entities, passed in as arguments, and lets the user pick
 * one or open a web page to create a new one. A pick is not returned to the caller directly.
 * Instead the chosen item is posted on the event bus as an EnterPriseListEvent and the dialog
 * closes. The confirm button starts MarketDetailActivity on the creation page and leaves the
 * dialog open.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.EnterPriseListEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.ui.adapter.EnterPriseListAdapter;
import com.quatatra.frame.util.EventBusUtil;

import java.io.Serializable;
import java.util.List;

public class DialogEnterpriseFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private EnterPriseListAdapter mAdapter;
    /**
     * Read from the arguments in onCreate and shown unchanged; a null or empty list shows the
     * empty view instead.
     */
    private List<EnterPriseVisaListResult> bean;

    /**
     * The list is cast to Serializable, so the caller must pass a serializable List implementation
     * such as ArrayList.
     */
    public static DialogEnterpriseFragment newInstance(List<EnterPriseVisaListResult> bean) {
        DialogEnterpriseFragment fragment = new DialogEnterpriseFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", (Serializable) bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        bean = (List<EnterPriseVisaListResult>) bundle.getSerializable("bean");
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
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //设置点击外部是否能取消
            dialog.setCanceledOnTouchOutside(true);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet is full width and as tall as
            // its content.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_enterprise, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        ImageView ivClose = contentView.findViewById(R.id.iv_enterprise_close);
        TextView tvConfirm = contentView.findViewById(R.id.tv_enterPriseAdd);
        tvConfirm.setOnClickListener(v -> {
            //弹出H5界面   新建主体
            String url = Api.ENTER_PRISE_VISA_STATUS;
            // The API constant is passed through H5Url.replaceNewSystemUrl before use, and the
            // page is opened with haveShare set to false.
            url = H5Url.replaceNewSystemUrl(url);
            Intent intent = new Intent(getContext(), MarketDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("web_url", url);
            intent.putExtra("haveShare", false);
            startActivity(intent);
        });
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        mAdapter = new EnterPriseListAdapter(R.layout.item_enterpriselist, getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // chooseItem runs before the event is posted, and the posted object is the one the
                // adapter holds at the tapped position.
                mAdapter.chooseItem(position);
                EventBusUtil.post(new EnterPriseListEvent(mAdapter.getData().get(position)));
                dismiss();
            }
        });
        if (bean == null || bean.size() == 0) {
            // Shown when no entities were passed, and the confirm button stays available so one
            // can be created.
            mAdapter.setEmptyView(R.drawable.iv_empty, "暂无下单主体，请新建主体～");
        } else {
            mAdapter.replaceData(bean);
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog and its window already exist here because onCreateDialog has run.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }

}
