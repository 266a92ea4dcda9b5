/*
 * Shows a bottom dialog offering camera, photo library or cancel. onCreateDialog inflates the
 * layout and wires the three options. onStart stretches the window to full width at the bottom of
 * the screen, and onActivityCreated sets its slide animation. The camera and photo options call
 * the matching DialogWindowCallback method when one is set, then dismiss; cancel only dismisses.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.widget.MyDialogFragment;

/**
 * 选择图片对话框
 */
public class SelectPictureDialog extends MyDialogFragment {
    private TextView mCameraTv;
    private TextView mPictureTv;
    private TextView mCancelTv;

    /**
     * Attaches an empty arguments bundle; the dialog takes no parameters.
     */
    public static SelectPictureDialog newInstance() {
        SelectPictureDialog fragment = new SelectPictureDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Applied in onStart, when the dialog window exists. It makes the window full screen
        // width, as tall as its content, anchored to the bottom, and cancelable by an outside
        // touch.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            dialog.setCanceledOnTouchOutside(true);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.select_picture_pop, null);

        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(contentView);

        mCameraTv = contentView.findViewById(R.id.tv_camera);
        mPictureTv = contentView.findViewById(R.id.tv_picture);
        mCancelTv = contentView.findViewById(R.id.tv_cancel);

        mCancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mCameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional. Without one the tap only closes the dialog, and the
                // dialog closes in either case.
                if(mDialogWindowCallback != null){
                    mDialogWindowCallback.selectCamera();
                }
                dismiss();
            }
        });

        mPictureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mDialogWindowCallback != null){
                    mDialogWindowCallback.selectPhoto();
                }
                dismiss();
            }
        });

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle arg0) {
        // Runs after onCreateDialog, so getDialog returns the dialog built there and its window
        // can take the animation style.
        super.onActivityCreated(arg0);
        // 添加动画
        getDialog().getWindow().getAttributes().windowAnimations = R.style.PopBottomAnimation;
    }

    /**
     * Held only as a field, not in the arguments, so a fragment recreated by the system has no
     * callback until the host sets it again.
     */
    private DialogWindowCallback mDialogWindowCallback;

    public interface DialogWindowCallback {
        void selectPhoto();
        void selectCamera();
    }

    public void setDialogWindowCallback(DialogWindowCallback dialogWindowCallback) {
        mDialogWindowCallback = dialogWindowCallback;
    }
}
