package com.quatatra.etamine.mvp.ui.fragment.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Bottom sheet of the debug log viewer.
 */
public class DialogBottomShowLogFragment extends DialogFragment {
}
