/*
 * Builds the login-options dialog by hand from a layout and a custom style, pinned to the bottom
 * at full width; any tap closes it before anything is forwarded.
 */
package com.quatatra.etamine.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.activity.LoginActivity;

/**
 * Bottom sheet with the third-party logins (Alipay, WeChat). A tap is handed to LoginActivity's
 * click handler under the same view id.
 */
public class LoginOtherDialogFragment extends DialogFragment implements View.OnClickListener {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's own size is ignored; the window size set
        // below decides the width and height.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_login_other, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        view.findViewById(R.id.iv_aliPay).setOnClickListener(this);
        view.findViewById(R.id.iv_weChat).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismisses first for all three buttons, and cancel stops there. Alipay and WeChat taps
        // reach onViewClicked with this dialog's view, whose id matches the activity's own
        // buttons. Under any other host activity, a tap only closes the dialog.
        dismiss();
        if (view.getId() != R.id.tv_cancel && getActivity() instanceof LoginActivity) {
            ((LoginActivity) getActivity()).onViewClicked(view);
        }
    }
}
