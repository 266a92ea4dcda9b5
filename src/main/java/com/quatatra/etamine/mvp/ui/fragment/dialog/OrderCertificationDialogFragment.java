package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Prompt that ordering needs certification. Only the two buttons close it.
 */
public class OrderCertificationDialogFragment extends ChangeAuthDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        setCancelable(false);
        return dialog;
    }
}
