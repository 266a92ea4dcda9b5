/*
 * Enterprise chooser shown as a bottom sheet. newInstance packs the list and the current record id
 * into arguments, onCreate reads them back, and onCreateDialog builds the view and fills the
 * adapter. onStart sizes and anchors the window, and onActivityCreated sets its animation. Set the
 * listener before a row is tapped; otherwise the pick is dropped, but the dialog still closes.
 */
package com.quatatra.etamine.home.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.home.adapter.EnterPriseListAdapter;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;

import java.io.Serializable;
import java.util.List;

/**
 * Bottom list of the enterprises the user may act for, the current one checked. A pick goes to
 * the listener and closes the dialog; the add button opens the H5 page for a new enterprise.
 */
public class DialogEnterpriseFragment extends DialogFragment {
    /**
     * Null or empty makes the dialog show its empty placeholder instead of rows.
     */
    private List<EnterPriseVisaListResult> bean;
    private String enterpriseRecordId;
    /**
     * Set through setOnConfirmClickListener and not saved in the arguments, so it must be set
     * again if the fragment is recreated.
     */
    private OnConfirmClickListener onConfirmClickListener;

    public static DialogEnterpriseFragment newInstance(List<EnterPriseVisaListResult> bean, String enterpriseRecordId) {
        DialogEnterpriseFragment fragment = new DialogEnterpriseFragment();
        Bundle bundle = new Bundle();
        // The cast puts the list in the Bundle as Serializable, so the list and its elements must
        // be serializable when the arguments are saved.
        bundle.putSerializable("bean", (Serializable) bean);
        bundle.putString("enterpriseRecordId", enterpriseRecordId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Needs arguments from newInstance: getArguments would be null otherwise and this line
        // would throw. The cast is unchecked.
        bean = (List<EnterPriseVisaListResult>) bundle.getSerializable("bean");
        enterpriseRecordId = bundle.getString("enterpriseRecordId");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width and
            // is as tall as its content.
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
        TextView tvAdd = contentView.findViewById(R.id.tv_enterPriseAdd);
        // The add button leaves the dialog open and starts the web page activity with sharing
        // turned off.
        tvAdd.setOnClickListener(v -> {
            String url = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS);
            Intent intent = new Intent(getContext(), MarketDetailActivity.class);
            // NEW_TASK lets the start succeed from the fragment's context, whatever kind of
            // context it is.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("web_url", url);
            intent.putExtra("haveShare", false);
            startActivity(intent);
        });
        contentView.findViewById(R.id.iv_enterprise_close).setOnClickListener(v -> dismiss());
        // The current record id goes to the adapter so the matching row can be marked as selected.
        EnterPriseListAdapter mAdapter = new EnterPriseListAdapter(R.layout.item_enterpriselist, getContext(), enterpriseRecordId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Reads the row from the adapter's data, not from bean, so the pick matches what is on
        // screen at that position.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(mAdapter.getData().get(position));
            }
            dismiss();
        });
        // Both null and zero size take the empty branch. Otherwise replaceData shows bean.
        if (bean == null || bean.size() == 0) {
            mAdapter.setEmptyView(R.drawable.iv_empty, "暂无下单主体，请新建主体～");
        } else {
            mAdapter.replaceData(bean);
        }
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now the dialog from onCreateDialog exists, so its window attributes can take the
        // bottom slide animation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Callback for the chosen enterprise. It fires before the dialog closes.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(EnterPriseVisaListResult bean);
    }
}
