/*
 * Reuses CommonNoTitleDialogFragment's layout, bindings and click handling. It adds an optional
 * listener that hears a cancel after the parent's onViewClicked has already dismissed the dialog.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.view.View;

import com.quatatra.etamine.R;

/**
 * Like CommonNoTitleDialogFragment, but the cancel button reports too.
 */
public class CommonNoTitleRedDialogFragment extends CommonNoTitleDialogFragment {

    private OnCancelClickListener onCancelClickListener;

    public static CommonNoTitleRedDialogFragment newInstance(String content, String confirm) {
        CommonNoTitleRedDialogFragment dialogFragment = new CommonNoTitleRedDialogFragment();
        // A throwaway parent instance only builds the same content and confirm arguments, so the
        // parent's onCreate reads them unchanged.
        dialogFragment.setArguments(CommonNoTitleDialogFragment.newInstance(content, confirm).getArguments());
        return dialogFragment;
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        // Confirm is left entirely to the parent. The cancel listener fires only for tv_cancel,
        // after the dismiss.
        if (view.getId() == R.id.tv_cancel && onCancelClickListener != null) {
            onCancelClickListener.onCancelClick();
        }
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
