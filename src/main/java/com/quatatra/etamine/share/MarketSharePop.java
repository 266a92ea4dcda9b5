/*
 * Shows a bottom share sheet as a DialogFragment whose views are built in code, not inflated.
 * onCreateDialog calls init to build a full-screen vertical container holding a white row of five
 * share items with a cancel button below it. onStart then sizes the window to the display width.
 * onClick maps a tap on an item to a SHARE_MEDIA platform, stores it and passes it to the
 * ShareListener, after which the sheet closes; cancel only dismisses. Call setShareListener before
 * showing, because without a listener a tap records the platform but leaves the sheet open.
 */
package com.quatatra.etamine.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quatatra.etamine.R;
import com.quatatra.etamine.ui.view.InfoTextView;
import com.quatatra.etamine.ui.widget.MyDialogFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MarketSharePop extends MyDialogFragment implements View.OnClickListener {

    private LinearLayout mContentView;
    private LinearLayout mPopView;
    private View mSina;
    private View mWechat;
    private View mFriend;
    private View mQQ;
    private View mQZone;
    private TextView mCancelBtn;

    /**
     * Holds the last platform tapped. It stays null until an item is clicked and remains available
     * through getShareType after the sheet is dismissed.
     */
    private SHARE_MEDIA mShareType;
    private ShareListener mShareListener;

    public static MarketSharePop newInstance() {
        return new MarketSharePop();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Runs after onCreateDialog, once the window exists. It widens the window to the display width
     * and blocks dismissal by an outside tap, while the back key can still cancel because of
     * setCancelable(true).
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content views must exist before they are added to the dialog below, so init runs
        // first on each dialog creation and replaces any earlier views.
        init(getContext());
        Dialog dialog = new Dialog(getActivity(), R.style.share_dialog);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(layoutParams);
        dialog.addContentView(mContentView, layoutParams);
        setCancelable(true);
        return dialog;
    }

    private void init(Context context) {
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity with a match-parent height pushes the share row and the cancel button to
        // the bottom of the screen and leaves the space above empty.
        mContentView.setGravity(Gravity.BOTTOM);

        mPopView = new LinearLayout(getContext());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.BOTTOM;
        mPopView.setLayoutParams(lp);
        mContentView.addView(mPopView);
        // A tap on the row background matches no branch in onClick, so it does nothing.
        mPopView.setOnClickListener(this);

        // getDimension returns pixels as a float, and the cast truncates it, so 18.9 becomes 18.
        int leftRight = (int) getContext().getResources().getDimension(R.dimen.dp_18);
        int top = (int) getContext().getResources().getDimension(R.dimen.dp_23);
        mPopView.setPadding(leftRight, top, leftRight, top);
        mPopView.setOrientation(LinearLayout.HORIZONTAL);
        mPopView.setBackgroundColor(Color.WHITE);

        mSina = getShareItem(R.string.market_share_sina, R.drawable.market_share_sina);
        addItem(mPopView, mSina);
        mWechat = getShareItem(R.string.market_share_wechat, R.drawable.market_share_wechat);
        addItem(mPopView, mWechat);
        mFriend = getShareItem(R.string.market_share_friend, R.drawable.market_share_friend);
        addItem(mPopView, mFriend);
        mQQ = getShareItem(R.string.market_share_qq, R.drawable.market_share_qq);
        addItem(mPopView, mQQ);
        mQZone = getShareItem(R.string.market_share_qzone, R.drawable.market_share_qzone);
        addItem(mPopView, mQZone);

        mCancelBtn = new TextView(getContext());
        mCancelBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mCancelBtn.setTextColor(0xff333333);
        mCancelBtn.setText(R.string.picture_cancel);
        mCancelBtn.setBackgroundColor(Color.WHITE);
        mCancelBtn.setGravity(Gravity.CENTER);
        // This is added after mPopView, so the cancel button sits below the share row at a fixed
        // height.
        lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.lib_dp_43));
        lp.gravity = Gravity.BOTTOM;
        mCancelBtn.setLayoutParams(lp);
        mContentView.addView(mCancelBtn);

        mCancelBtn.setOnClickListener(this);
    }

    /**
     * Builds one item as text with its icon above. It returns a TextView so that addItem and
     * onClick treat all items alike.
     */
    private TextView getShareItem(int strId, int imgId) {
        InfoTextView view = new InfoTextView(getContext());
        view.setCompoundDrawablePadding(getContext().getResources().getDimensionPixelSize(R.dimen.dp_8));
        view.setText(strId);
        view.setGravity(Gravity.CENTER);
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), imgId);
        BitmapDrawable drawable = new BitmapDrawable(getContext().getResources(), bitmap);
        // setCompoundDrawables needs explicit bounds, here the bitmap's pixel size. Without them
        // the icon is not drawn.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        view.setCompoundDrawables(null, drawable, null, null);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        view.setTextColor(0xff333333);
        return view;
    }

    /**
     * Weight 1 on each of the five items gives each an equal share of the row's spare width after
     * their own widths are laid out.
     */
    private void addItem(LinearLayout linearLayout, View view) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.weight = 1.0f;
        view.setLayoutParams(lp);
        linearLayout.addView(view);

        view.setOnClickListener(this);
    }

    /**
     * Views are matched by reference against the stored fields, so only the five items and the
     * cancel button have any effect.
     */
    @Override
    public void onClick(View v) {
        if (v == mSina) {
            onShareClick(SHARE_MEDIA.SINA);
        } else if (v == mWechat) {
            onShareClick(SHARE_MEDIA.WEIXIN);
        } else if (v == mFriend) {
            onShareClick(SHARE_MEDIA.WEIXIN_CIRCLE);
        } else if (v == mQQ) {
            onShareClick(SHARE_MEDIA.QQ);
        } else if (v == mQZone) {
            onShareClick(SHARE_MEDIA.QZONE);
        } else if (v == mCancelBtn) {
            dismiss();
        }
    }

    /**
     * Dismissal is tied to the listener. With none set, the platform is stored but the sheet stays
     * open.
     */
    private void onShareClick(SHARE_MEDIA shareType) {
        this.mShareType = shareType;
        if (mShareListener != null) {
            mShareListener.onShare(mShareType);
            dismiss();
        }
    }

    public SHARE_MEDIA getShareType() {
        return mShareType;
    }

    public void setShareListener(ShareListener shareListener) {
        this.mShareListener = shareListener;
    }
}
