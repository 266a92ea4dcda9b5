/*
 * Confirm dialog from dialog_common_no_title that shows the content and confirm label from the
 * arguments, with the cancel button optionally hidden. When a listener is set, confirm calls it
 * and does not dismiss, so closing is left to that listener. Without a listener, confirm only
 * dismisses. Cancel always just dismisses, and neither back nor an outside touch closes the
 * dialog.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatatra.etamine.R;

/**
 * Like CommonNoTitleDialogFragment, with the cancel button hidden when hideCancel is true.
 */
public class CommonNoTitleAndCancelDialogFragment extends DialogFragment {

    private String content;
    private String confirm;
    private boolean hideCancel;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * Passing hideCancel as true gives a single-button dialog. The flag travels in the arguments,
     * so it survives re-creation.
     */
    public static CommonNoTitleAndCancelDialogFragment newInstance(String content, String confirm, boolean hideCancel) {
        CommonNoTitleAndCancelDialogFragment dialogFragment = new CommonNoTitleAndCancelDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("confirm", confirm);
        args.putBoolean("hideCancel", hideCancel);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
        confirm = getArguments().getString("confirm");
        // A missing key reads as false, so the cancel button shows.
        hideCancel = getArguments().getBoolean("hideCancel");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            // 72% of the screen width: for example, 1440 px gives 1036 px (1036.8 truncated).
            dialogWindow.setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_common_no_title, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvContent.setText(content);
        // The layout text is overwritten either way, so a null confirm argument leaves the confirm
        // button empty.
        tvConfirm.setText(confirm);
        tvCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
        tvCancel.setOnClickListener(v -> dismiss());
        tvConfirm.setOnClickListener(v -> {
            // With a listener, the dialog stays open after the click, and the caller has to
            // dismiss it.
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick();
            } else {
                dismiss();
            }
        });
        setCancelable(false);
        return dialog;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
