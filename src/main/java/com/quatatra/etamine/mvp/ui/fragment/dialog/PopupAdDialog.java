/*
 * Shows one banner's picture in a borderless dialog sized to the image. A tap hands the banner to
 * BannerUtils.bannerClickJump and then closes the dialog. The banner travels in the fragment
 * arguments, so newInstance is the entry point, and onCreateDialog reads it back from there each
 * time it builds the dialog.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.quatatra.etamine.mvp.model.bean.BannerListBean;
import com.quatatra.etamine.utils.BannerUtils;

/**
 * Pop-up advertisement: shows the ad picture; a tap follows the ad link and closes the dialog.
 */
public class PopupAdDialog extends DialogFragment {

    private BannerListBean mBean;

    public static PopupAdDialog newInstance(BannerListBean bean) {
        PopupAdDialog dialog = new PopupAdDialog();
        Bundle args = new Bundle();
        // Stored as a Serializable under "banner", the key onCreateDialog reads back. A null bean
        // is allowed: the picture stays empty and a tap only closes.
        args.putSerializable("banner", bean);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mBean = (BannerListBean) getArguments().getSerializable("banner");
        Dialog dialog = new Dialog(getActivity());
        ImageView imageView = new ImageView(getActivity());
        // Lets the image view take the bitmap's aspect ratio while the window wraps the content.
        imageView.setAdjustViewBounds(true);
        dialog.setContentView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            // A transparent window background so only the picture shows, not the default dialog
            // background.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (mBean != null) {
            Glide.with(this).load(mBean.getAdImgUrl()).into(imageView);
        }
        imageView.setOnClickListener(v -> {
            if (mBean != null) {
                BannerUtils.bannerClickJump(mBean, getActivity());
            }
            dismiss();
        });
        // Unlike the order dialogs, a touch outside the picture closes this one.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
