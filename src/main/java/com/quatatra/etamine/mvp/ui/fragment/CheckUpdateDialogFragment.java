/*
 * Shows an update prompt with a title, version and content that newInstance stores as arguments
 * and onCreate reads back. onCreateDialog inflates the layout, binds the views, fills them through
 * initView and applies force, and onStart then sizes the window. Confirm runs the optional
 * listener and dismisses; cancel only dismisses.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatatra.etamine.R;

public class CheckUpdateDialogFragment extends DialogFragment {

    private String title;
    private String content;
    private String version;
    /**
     * force 2 hides the cancel button and mView and makes the dialog non-cancelable. force 1 shows
     * them, and any other value leaves the layout as inflated.
     */
    private int force;

    private OnConfirmClickListener onConfirmClickListener;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.dialog_common_view)
    View mView;
    Unbinder unbinder;

    /**
     * Values go into arguments rather than fields, so they survive re-creation of the fragment.
     */
    public static CheckUpdateDialogFragment newInstance(String title, String version, String content, int force) {
        CheckUpdateDialogFragment fragment = new CheckUpdateDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("version", version);
        args.putString("content", content);
        args.putInt("force", force);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be present, so the fragment has to come from newInstance; missing
        // keys fall back to the empty string or 0.
        Bundle bundle = getArguments();
        title = bundle.getString("title", "");
        version = bundle.getString("version", "");
        content = bundle.getString("content", "");
        force = bundle.getInt("force", 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateDialog, and unbind clears the bound view fields.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Touches outside never close the dialog. The back key still can, unless force 2 made
            // it non-cancelable.
            dialog.setCanceledOnTouchOutside(false);
            // Width is 72% of the screen. On a 1080-pixel-wide display that is (int)(0.72*1080) =
            // 777 pixels, and the height wraps the content.
            dialog.getWindow().setLayout((int) (0.72 * dm.widthPixels), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public @NonNull
    Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_common, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(v);
        // Views are bound to the dialog because its content is built here, and initView must run
        // after this binding.
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        if (force == 2) {
            tvCancel.setVisibility(View.GONE);
            mView.setVisibility(View.GONE);
            // setCancelable(false) on the DialogFragment also blocks dismissal by the back key.
            setCancelable(false);
        } else if (force == 1) {
            tvCancel.setVisibility(View.VISIBLE);
            mView.setVisibility(View.VISIBLE);
        }
        return dialog;
    }

    public void initView() {
        tvTitle.setText(title);
        tvVersion.setText("版本：" + version);
        tvContent.setText(content);
        ViewTreeObserver vto = tvContent.getViewTreeObserver();
        // The listener stays registered and runs before every draw, turning on scrolling once the
        // text passes three lines. For example, 5 lines scroll and 3 lines do not. Returning true
        // lets each draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int lineCount = tvContent.getLineCount();
                System.out.println(lineCount);
                //如果字符串行数>3行 那么使用系统自带滚动
                if (lineCount > 3) {
                    tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
                }
                return true;
            }
        });
    }

    /**
     * Works only after onCreateDialog has bound tvContent. It does not change the content field or
     * the arguments.
     */
    public void setContent(String content){
        this.tvContent.setText(content);
    }

    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        // The ids match the two views named in @OnClick.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick();
                }
                dismiss();
                break;
        }
    }

    /**
     * The listener is kept in a plain field, not in the arguments, so it is lost if the fragment
     * is re-created and has to be set again.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Callback run when the confirm button is pressed, just before the dialog dismisses.
     */
    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
