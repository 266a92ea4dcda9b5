/*
 * Shows a two-button dialog built from dialog_common, with the content text hidden, and sizes it
 * in onStart to 72% of the screen width. The title and button texts come from plain fields that
 * the setters fill before the dialog is created; they are not kept in the arguments. onClick
 * dismisses first and then calls onCancel or onConfirm on the listener, chosen by the id that was
 * clicked.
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

import com.quatatra.etamine.R;

/**
 * Two-button prompt about certification; either button closes it and tells the listener.
 */
public class ChangeAuthDialogFragment extends DialogFragment implements View.OnClickListener {

    private String title;
    private String cancelTitle;
    private String confirmTitle;
    private IChangeAuthDialogListener listener;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.setCanceledOnTouchOutside(false);
            // The width is truncated to an int: on a 1080 px wide screen, 1080 × 0.72 = 777.6
            // gives 777 px. The height follows the content.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_common, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        // A null button text leaves whatever text the layout already gives that button.
        if (cancelTitle != null) {
            tvCancel.setText(cancelTitle);
        }
        if (confirmTitle != null) {
            tvConfirm.setText(confirmTitle);
        }
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // The back key closes the dialog, but a touch outside does not, because onStart turns that
        // off. Closing with back never reaches onClick, so the listener hears nothing.
        setCancelable(true);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Without a listener, a click only closes the dialog.
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.tv_cancel) {
            listener.onCancel();
        } else if (view.getId() == R.id.tv_confirm) {
            listener.onConfirm();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelTitle(String cancelTitle) {
        this.cancelTitle = cancelTitle;
    }

    public void setConfirmTitle(String confirmTitle) {
        this.confirmTitle = confirmTitle;
    }

    public void setListener(IChangeAuthDialogListener listener) {
        this.listener = listener;
    }

    public interface IChangeAuthDialogListener {
        void onConfirm();

        void onCancel();
    }
}
