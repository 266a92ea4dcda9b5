/*
 * Dialog from dialog_enterprise_add with a title from the arguments, a code field, a send-code
 * button, and cancel and confirm buttons. A single CountDownTimer locks the send button:
 * onCreateDialog starts it once, the host restarts it through getCodeTime after each resend, and
 * onDismiss stops it. Confirm hands the trimmed code to the listener without closing the dialog,
 * so the host decides when to dismiss, while cancel just dismisses. Every dismissal, whatever
 * causes it, then reports false to OnCancelClickListener.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.quatatra.etamine.R;

/**
 * Asks for the SMS code sent to the legal person's phone when an enterprise is submitted. The code
 * can be sent again once the 60 s countdown has run out.
 */
public class EnterpriseAddDialogFragment extends DialogFragment {

    private String title;
    /**
     * Set in onCreateDialog. getCodeTime needs it and does nothing while it is null.
     */
    private TextView tvSendCode;
    /**
     * At most one timer runs at a time. getCodeTime cancels the previous timer before starting
     * another, and onDismiss cancels and clears it.
     */
    private CountDownTimer timer;
    private OnSendCodeListener onSendCodeListener;
    private OnCancelClickListener onCancelClickListener;
    private OnConfirmClickListener onConfirmClickListener;

    public static EnterpriseAddDialogFragment newInstance(String title) {
        EnterpriseAddDialogFragment fragment = new EnterpriseAddDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.setCanceledOnTouchOutside(false);
            // 80% of the screen width here, wider than the 72% the other dialogs use. For example,
            // 1080 px gives 864 px.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_enterprise_add, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        EditText edCode = view.findViewById(R.id.ed_code);
        tvSendCode = view.findViewById(R.id.tv_send_code);
        tvSendCode.setOnClickListener(v -> {
            // The button only asks the host to send a code. The countdown restarts only when the
            // host calls getCodeTime.
            if (onSendCodeListener != null) {
                onSendCodeListener.onSendCode();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                // Empty input reaches the listener as an empty string, and checking it is left to
                // the listener.
                onConfirmClickListener.onConfirmClick(edCode.getText().toString().trim());
            }
        });
        // The code has just been sent when the dialog first shows.
        getCodeTime();
        return dialog;
    }

    /**
     * Starts the 60 s wait before the code can be sent again.
     */
    public void getCodeTime() {
        if (tvSendCode == null) {
            return;
        }
        if (timer != null) {
            timer.cancel();
        }
        // The button stays disabled until onFinish, so taps during the countdown are ignored.
        tvSendCode.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds by integer division: 42,700 ms left shows as 42s.
                tvSendCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvSendCode.setEnabled(true);
                tvSendCode.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling stops onTick and onFinish from writing to the button after the dialog is
        // gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Tells the host the dialog is no longer showing, so the next submit may show it again.
        if (onCancelClickListener != null) {
            onCancelClickListener.onCancelClick(false);
        }
    }

    /**
     * Stores the listener that the send button calls. It is held only in this field, not in the
     * arguments.
     */
    public void OnSendCodeListener(OnSendCodeListener onSendCodeListener) {
        this.onSendCodeListener = onSendCodeListener;
    }

    /**
     * Stores the listener that onDismiss reports to. Without it, dismissal is silent.
     */
    public void OnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnSendCodeListener {
        void onSendCode();
    }

    public interface OnCancelClickListener {
        void onCancelClick(boolean cancelClick);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String code);
    }
}
