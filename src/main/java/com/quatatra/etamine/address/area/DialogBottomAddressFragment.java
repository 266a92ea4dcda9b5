/*
 * newInstance stores the flat area lists in the arguments, onCreate reads them back, and
 * onCreateDialog builds the list and shows the provinces. Each tap appends the item to selected.
 * It then either shows the next level, filtered from the city or district list by parent id, or,
 * after three picks or when the tapped item has no children, writes the picks as JSON, posts them
 * through EventBusUtil and dismisses. selected is the only navigation state the steps share.
 */
package com.quatatra.etamine.address.area;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quatatra.etamine.R;
import com.quatatra.frame.util.EventBusUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet picking province, city and district in turn. The finished pick is posted as an
 * AddressEvent and the sheet closes.
 */
public class DialogBottomAddressFragment extends DialogFragment {

    /**
     * Read in onCreate, which runs before onCreateDialog, so showLevel can already use it.
     */
    private AddressListBean bean;
    private TextView tvTitle;
    private AddressAdapter mAdapter;
    /**
     * Picks in tap order: index 0 province, 1 city, 2 district. Its size selects which list the
     * next level is filtered from. It is not saved, so a recreated sheet starts again at the
     * province level.
     */
    private final List<AddressListBean.AddressItemBean> selected = new ArrayList<>();

    public static DialogBottomAddressFragment newInstance(AddressListBean bean) {
        DialogBottomAddressFragment fragment = new DialogBottomAddressFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been made through newInstance, which is what sets these
        // arguments.
        bean = (AddressListBean) getArguments().getSerializable("bean");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the sheet spans the full width, is only
            // as tall as its content and sits on the bottom edge.
            dialog.getWindow().setLayout(-1, -2);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_bottom_address, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);
        tvTitle = contentView.findViewById(R.id.tv_address_title);
        contentView.findViewById(R.id.iv_address_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        mAdapter = new AddressAdapter(R.layout.item_bottom_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // The position indexes the adapter's current data, which showLevel replaces on every step,
        // so it refers to the level on screen.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemPicked(mAdapter.getData().get(position)));
        // On first creation selected is empty, so this fills the list with provinces and shows the
        // default prompt as the title.
        showLevel();
        return dialog;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getDialog() is non-null here because onCreateDialog has already returned the dialog.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }

    private void onItemPicked(AddressListBean.AddressItemBean item) {
        selected.add(item);
        // Example: tapping a province makes the size 1, so its children are looked up in the city
        // list; with no match the pick ends with the province alone. A second tap searches the
        // district list. The third tap reaches size 3 and ends the pick, and the || skips the
        // lookup.
        if (selected.size() >= 3 || children(item.getId(), selected.size() == 1 ? bean.getCity() : bean.getDistrict()).isEmpty()) {
            postAddress();
            dismiss();
        } else {
            showLevel();
        }
    }

    /**
     * Shows the provinces, or the children of the last picked item.
     */
    private void showLevel() {
        // Each picked name is followed by a space, e.g. a province and a city give "A B ".
        StringBuilder title = new StringBuilder();
        for (AddressListBean.AddressItemBean item : selected) {
            title.append(item.getName()).append(" ");
        }
        tvTitle.setText(selected.isEmpty() ? "请选择" : title.toString());
        if (selected.isEmpty()) {
            // A null province list shows an empty list instead of failing.
            mAdapter.replaceData(bean.getProvince() == null ? new ArrayList<>() : bean.getProvince());
        } else {
            String parentId = selected.get(selected.size() - 1).getId();
            // Shown city and district levels are never empty, because onItemPicked ran this same
            // filter before calling here.
            mAdapter.replaceData(children(parentId, selected.size() == 1 ? bean.getCity() : bean.getDistrict()));
        }
    }

    /**
     * Scans the whole list and keeps the items whose aboveId equals parentId. A null list or a
     * null parentId gives an empty list, which onItemPicked treats as the end of the pick.
     */
    private List<AddressListBean.AddressItemBean> children(String parentId, List<AddressListBean.AddressItemBean> all) {
        List<AddressListBean.AddressItemBean> list = new ArrayList<>();
        if (all != null) {
            for (AddressListBean.AddressItemBean item : all) {
                if (parentId != null && parentId.equals(item.getAboveId())) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * Produces one to three objects in pick order, e.g.
     * [{"name":"A","id":"1"},{"name":"B","id":"2"}]. If a JSONException is thrown, adding stops
     * and the event is still posted with whatever was added.
     */
    private void postAddress() {
        JSONArray array = new JSONArray();
        try {
            for (AddressListBean.AddressItemBean item : selected) {
                JSONObject object = new JSONObject();
                object.put("name", item.getName());
                object.put("id", item.getId());
                array.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventBusUtil.post(new AddressEvent(array.toString()));
    }

    /**
     * Only binds each item's name into its row; it keeps no state of its own.
     */
    private static class AddressAdapter extends BaseQuickAdapter<AddressListBean.AddressItemBean, BaseViewHolder> {

        AddressAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressListBean.AddressItemBean item) {
            helper.setText(R.id.tv_address_name, item.getName());
        }
    }
}
