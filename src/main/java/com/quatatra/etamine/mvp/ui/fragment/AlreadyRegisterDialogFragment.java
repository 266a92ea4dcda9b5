/*
 * Shows a fixed-width, non-cancellable message dialog with one confirm button. newInstance puts
 * the message in the arguments, onCreate reads it back, onCreateDialog inflates
 * dialog_already_register, binds the views and sets the text, and onStart sizes the window.
 * Confirm calls the optional listener first and then dismisses; the binding made in onCreateDialog
 * is released in onDestroyView.
 */
package com.quatatra.etamine.mvp.ui.fragment;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatatra.etamine.R;

/**
 * Create it through newInstance so the message argument exists, and attach a confirm listener if
 * the caller needs the tap.
 */
public class AlreadyRegisterDialogFragment extends DialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Set in onCreateDialog and released in onDestroyView.
     */
    Unbinder unbinder;

    private String content;
    private OnConfirmClickListener onConfirmClickListener;

    public static AlreadyRegisterDialogFragment newInstance(String content) {
        AlreadyRegisterDialogFragment dialogFragment = new AlreadyRegisterDialogFragment();
        Bundle args = new Bundle();
        // Passing the text through arguments lets it survive the fragment being recreated by the
        // system.
        args.putString("content", content);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance; without arguments getArguments
        // returns null here.
        content = getArguments().getString("content");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            // Width is 72 percent of the screen width, so 1080 px gives 777 px after the int cast;
            // the height wraps the content.
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Together with setCancelable(false) in onCreateDialog, neither back nor an outside
            // touch closes the dialog, leaving confirm as the way out.
            dialog.setCanceledOnTouchOutside(false);
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_already_register, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        // Binding uses the dialog because this fragment builds its own Dialog instead of returning
        // a view from onCreateView; tvContent is only set once this has run.
        unbinder = ButterKnife.bind(this, dialog);
        tvContent.setText(content);
        setCancelable(false);
        return dialog;
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The listener is optional; the dialog is dismissed whether or not one was set.
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Callback run when confirm is tapped, before the dialog is dismissed.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
