package com.quatatra.etamine.mvp.ui.fragment.dialog;

import androidx.fragment.app.DialogFragment;

/**
 * Reply-price dialog of the seller screens; they only hold a reference to it.
 */
public class ReplyPriceDialogFragment extends DialogFragment {
}
