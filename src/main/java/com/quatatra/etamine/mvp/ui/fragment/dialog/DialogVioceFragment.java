/*
 * Shows the dialog_voice layout and exposes chanageVoiceImage, so the caller can change the
 * image's drawable level while the dialog is up.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.quatatra.etamine.R;

/**
 * 语音输入动画弹窗: shown while iFlytek listens; the image level follows the input volume.
 */
public class DialogVioceFragment extends DialogFragment {
    /**
     * Null until onCreateDialog inflates the layout.
     */
    private ImageView mVoiceIv;

    public static DialogVioceFragment newInstance() {
        return new DialogVioceFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.dialog_voice, null);
        mVoiceIv = contentView.findViewById(R.id.iv_voice);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);
        // Outside touches do not close the dialog. The back key still can, because cancelable is
        // left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * @param volume 0..30 as reported by the recognizer
     */
    public void chanageVoiceImage(int volume) {
        // Calls made before the dialog exists are ignored rather than failing.
        if (mVoiceIv != null) {
            // The drawable set on iv_voice decides what each level looks like.
            mVoiceIv.setImageLevel(volume);
        }
    }
}
