/*
 * Shows a non-cancelable privacy-agreement dialog whose body text has a tappable phrase that opens
 * the agreement page in a web screen. onCreateDialog inflates the layout, binds the views and
 * calls initView, then hides the cancel button and a second view so only confirm stays usable.
 * onStart sizes the window once the dialog exists. Confirm runs the optional listener and then
 * dismisses.
 */
package com.quatatra.etamine.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quatatra.etamine.R;
import com.quatatra.etamine.market.MarketDetailActivity;

public class PrivacyAgreementDialogFragment extends DialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.dialog_common_view)
    View mView;
    Unbinder unbinder;

    private OnConfirmClickListener onConfirmClickListener;

    public static PrivacyAgreementDialogFragment newInstance() {
        PrivacyAgreementDialogFragment dialogFragment = new PrivacyAgreementDialogFragment();
        Bundle args = new Bundle();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the bindings made in onCreateDialog.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            //点击空白处不能取消
            dialog.setCanceledOnTouchOutside(false);
            //设置宽度为屏幕的0.72
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setLayout((int) (dm.widthPixels * 0.72), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_privacy_agreement, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        // Binding against the dialog looks up views in its window content, so setContentView must
        // come first.
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        tvCancel.setVisibility(View.GONE);
        mView.setVisibility(View.GONE);
        // Blocks dismissal by the back key. Together with setCanceledOnTouchOutside(false) in
        // onStart and the hidden cancel button, this means confirm is the only way to close the
        // dialog.
        setCancelable(false);
        return dialog;
    }

    public void initView() {
        tvTitle.setText(getString(R.string.app_name));
        // A transparent highlight hides the background flash shown when the link text is pressed.
        tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The app name fills the placeholder in the privacy text resource.
        String format = String.format(getString(R.string.privacy_content), getString(R.string.app_name));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(getContext(), MarketDetailActivity.class);
                intent.putExtra("web_url", "https://www.shop.example/userSecret.html");
                intent.putExtra("haveShare", false);
                startActivity(intent);
            }

            // Sets only the colour and does not call the default drawing, so the link is shown
            // without the default underline.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_FF0036));
            }
        };
        SpannableString spannableString = new SpannableString(format);
        int indexStart = format.indexOf("点击链接");
        // The span covers four characters from the first match of the searched phrase. That phrase
        // must appear in the formatted text, or indexOf gives -1 and the start index is invalid.
        spannableString.setSpan(clickableSpan, indexStart, indexStart+4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvContent.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text to the clickable span.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Replaces the body with plain text, which drops the clickable span. It must be called after
     * the dialog is created, when tvContent is bound.
     */
    public void setContent(String s) {
        tvContent.setText(s);
    }

    /**
     * Confirm calls the listener before dismissing, so the listener runs while the dialog is still
     * shown; with no listener set, it only dismisses.
     */
    @OnClick({ R.id.tv_cancel, R.id.tv_confirm })
    public void onViewClicked(View view) {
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
            default:
                break;
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
