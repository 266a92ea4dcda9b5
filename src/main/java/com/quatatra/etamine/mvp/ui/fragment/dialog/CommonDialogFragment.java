/*
 * Builds a confirm dialog from dialog_common, taking the title and content from the arguments that
 * newInstance stores. The dialog is not cancelable, so only the two buttons close it. Confirm
 * calls the optional OnConfirmClickListener and then dismisses. Cancel dismisses and then notifies
 * the host activity.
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
 * Title, text, cancel and confirm. Cancel tells a host activity implementing IDialogListener
 * through onBack().
 */
public class CommonDialogFragment extends DialogFragment implements View.OnClickListener {

    private String title;
    private String content;
    private OnConfirmClickListener onConfirmClickListener;

    /**
     * This is the only code that fills the arguments onCreate reads. A fragment built with the
     * bare constructor has null arguments, and onCreate would throw on them.
     */
    public static CommonDialogFragment newInstance(String title, String content) {
        CommonDialogFragment dialogFragment = new CommonDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the texts in onCreate, rather than holding constructor values, lets a re-created
        // fragment rebuild the same texts from its saved arguments.
        title = getArguments().getString("title");
        content = getArguments().getString("content");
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
            // 72% of the screen width, truncated: a 720 px wide screen gives 518 px (720 × 0.72 =
            // 518.4).
            dialogWindow.setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_common, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_content)).setText(content);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // The back key does nothing. Together with setCanceledOnTouchOutside(false) in onStart,
        // this leaves the buttons as the only way out.
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Dismiss runs before onBack, so the host reacts while the dialog is already
                // closing.
                dismiss();
                // An activity that does not implement IDialogListener gets no notice of cancel.
                if (getActivity() instanceof IDialogListener) {
                    ((IDialogListener) getActivity()).onBack();
                }
                break;
            case R.id.tv_confirm:
                // The listener runs before dismiss, while the dialog is still attached.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public interface IDialogListener {
        void onBack();
    }

    /**
     * This listener is held only in the field, unlike title and content. A re-created fragment
     * starts without it, and confirm then only closes the dialog.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
