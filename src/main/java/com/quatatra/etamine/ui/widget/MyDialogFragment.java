/*
 * Guards both entry points of the dialog: show ignores repeats and falls back to a state-loss
 * commit, and dismiss always allows state loss.
 */
package com.quatatra.etamine.ui.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * DialogFragment that can be shown again after a dismiss and after the host saved its state.
 */
public class MyDialogFragment extends DialogFragment {

    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // A dialog that is already added is left as it is, so a second show doesn't add it twice.
        if (isAdded()) {
            return;
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            // When the normal show throws, the fragment is added with commitAllowingStateLoss,
            // which commits even after the manager has saved its state.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void dismiss() {
        // Without a manager the fragment isn't attached, so nothing is dismissed.
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
