/*
 * Shows a list of goods in a non-cancellable dialog 80% of the screen wide and sends the two
 * button presses to a listener. onCreateDialog reads the title, order type, data and listener
 * once, when it builds the view. So callers set them before the dialog is shown; a later setData
 * does not change a list that is already built. Cancel dismisses and then reports onNumChange, and
 * confirm dismisses and then reports onGoOrder.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.mvp.ui.adapter.DialogOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the goods whose stock or price no longer fits the order. Confirm goes on with the order, cancel goes back to change the quantities.
 */
public class OrderDialogFragment extends DialogFragment {

    private String title;
    private String orderType;
    /**
     * Starts as an empty list so onCreateDialog can give the adapter a list even when setData was
     * never called.
     */
    private List<ProductDetailBean> data = new ArrayList<>();
    private IChangeAuthDialogListener listener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Outside touches do nothing here, and setCancelable(false) in onCreateDialog also
            // blocks the back key, so only the two buttons close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            // The width is 80% of the display width in pixels, cut to an int: on a 1080-pixel-wide
            // screen the window is 864 pixels wide. The height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_order, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        DialogOrderAdapter adapter = new DialogOrderAdapter(getContext(), R.layout.item_dialog_order, orderType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Fills the rows from data as it is at build time; a list passed to setData after this
        // does not reach this adapter.
        adapter.replaceData(data);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            // The listener is optional; without one, either button only closes the dialog.
            if (listener != null) {
                listener.onNumChange();
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onGoOrder();
            }
        });
        setCancelable(false);
        return dialog;
    }

    public void setTitle(String title, String orderType) {
        this.title = title;
        this.orderType = orderType;
    }

    public void setData(List<ProductDetailBean> data) {
        // A null list is replaced by an empty one so the adapter never receives null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    public void setListener(IChangeAuthDialogListener listener) {
        this.listener = listener;
    }

    public interface IChangeAuthDialogListener {
        void onGoOrder();

        void onNumChange();
    }
}
