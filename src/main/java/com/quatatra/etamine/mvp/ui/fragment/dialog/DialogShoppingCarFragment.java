/*
 * Builds a bottom sheet in code: the product name, a numeric field that starts at 1, and a confirm
 * text. The product and page type come from the arguments that newInstance writes, so the sheet is
 * rebuilt from them after re-creation. Confirm parses the field. Only for a positive count does it
 * post the event and dismiss; otherwise it shows a toast and stays open.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quatatra.etamine.mvp.data.event.ShoppingCarBuyNumEvent;
import com.quatatra.etamine.mvp.model.bean.ProductBean;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.utils.ConvertUtils;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.ToastUtil;

/**
 * Asks how many of a goods to put into the cart. Confirming posts ShoppingCarBuyNumEvent with the
 * page type the caller passed, and the page of that type saves it.
 */
public class DialogShoppingCarFragment extends DialogFragment {

    private ProductBean mProductBean;
    private int mType;

    public static DialogShoppingCarFragment newInstance(ProductBean bean, int type) {
        DialogShoppingCarFragment fragment = new DialogShoppingCarFragment();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        // The type is not used by the sheet itself. It is handed back unchanged in the event.
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A goods detail is offered as the product it describes (same id and name).
     */
    public static DialogShoppingCarFragment newInstance(ProductDetailBean bean, int type) {
        // Only the id and name are carried over. Every other ProductBean field keeps its default
        // value.
        ProductBean productBean = new ProductBean();
        productBean.setId(bean.getId());
        productBean.setName(bean.getName());
        return newInstance(productBean, type);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The product and type are read on every dialog creation, so a re-created sheet uses what
        // its arguments saved.
        mProductBean = (ProductBean) getArguments().getSerializable("bean");
        mType = getArguments().getInt("type");
        int padding = ConvertUtils.toPx(getActivity(), 15);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView name = new TextView(getActivity());
        name.setText(mProductBean.getName());
        root.addView(name);
        EditText number = new EditText(getActivity());
        number.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starting at 1 means an untouched field confirms a single item.
        number.setText("1");
        root.addView(number, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView confirm = new TextView(getActivity());
        confirm.setText("加入购物车");
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(0, padding, 0, 0);
        confirm.setOnClickListener(v -> {
            String text = number.getText().toString().trim();
            int num;
            try {
                // Empty text counts as 0. Text too long for an int, such as 99999999999, throws
                // and also becomes 0.
                num = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                num = 0;
            }
            // Zero and anything that failed to parse end up here: the toast shows and the sheet
            // stays open. For example, "0" gives 0 and shows the toast, while " 3 " trims to "3"
            // and posts a count of 3.
            if (num <= 0) {
                ToastUtil.show2Txt("请输入购买数量");
                return;
            }
            // The event goes out before dismiss, carrying the product, the count and the caller's
            // type.
            EventBusUtil.post(new ShoppingCarBuyNumEvent(mProductBean, num, mType));
            dismiss();
        });
        root.addView(confirm);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(root);
        // getWindow may return null, so it is checked first. When a window exists, the sheet sits
        // at the bottom at full width.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }
}
