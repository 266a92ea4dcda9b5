/*
 * Shows the details of one enterprise certification record, chosen by the "id" intent extra.
 * initData asks the presenter for the record, and the presenter answers through onResult. onResult
 * colours the header by review status, fills the text rows and loads three document images with
 * Glide. The record is kept in a field, so later taps on those images can open the stored URL full
 * screen through ImagePreview. Until a result arrives, or if the extra is absent, taps on the
 * images do nothing.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.di.component.DaggerEnterpriseDetailComponent;
import com.quatatra.etamine.di.module.EnterpriseDetailModule;
import com.quatatra.etamine.mvp.contract.EnterpriseDetailContract;
import com.quatatra.etamine.mvp.model.bean.EnterPriseDetailResult;
import com.quatatra.etamine.mvp.presenter.EnterpriseDetailPresenter;
import com.quatatra.etamine.utils.Utils;

public class EnterpriseDetailActivity extends CustomBaseActivity<EnterpriseDetailPresenter> implements EnterpriseDetailContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.iv_enterPrise)
    ImageView ivEnterPrise;
    @BindView(R.id.tv_enterPriseTitle)
    TextView tvEnterPriseTitle;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.ed_creditCode)
    TextView edCreditCode;
    @BindView(R.id.ed_enterpriseName)
    TextView edEnterpriseName;
    @BindView(R.id.tv_register_area)
    TextView tvRegisterArea;
    @BindView(R.id.ed_register_street)
    TextView edRegisterStreet;
    @BindView(R.id.ed_register_mobile)
    TextView edRegisterMobile;
    @BindView(R.id.ed_legalName)
    TextView edLegalName;
    @BindView(R.id.ed_legalPhone)
    TextView edLegalPhone;
    @BindView(R.id.ed_legalId)
    TextView edLegalId;
    @BindView(R.id.iv_carId_positive)
    ImageView ivCarIdPositive;
    @BindView(R.id.iv_carId_negative)
    ImageView ivCarIdNegative;
    @BindView(R.id.iv_carId_business)
    ImageView ivCarIdBusiness;
    @BindView(R.id.rl_enterPriseDetailTop)
    RelativeLayout rlEnterPriseDetailTop;

    /**
     * Record id read from the launching intent; when it is null, no request is sent.
     */
    private String id;
    /**
     * Last record passed to onResult. The image click handler reads its URLs, so this stays null,
     * and taps are ignored, until the first non-null result.
     */
    private EnterPriseDetailResult enterPriseDetailResult;
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects the presenter
        // into mPresenter, which initData relies on.
        DaggerEnterpriseDetailComponent.builder().appComponent(appComponent).enterpriseDetailModule(new EnterpriseDetailModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Makes the status bar transparent so the header can draw under it; the returned id names
        // the layout to inflate.
        BarUtils.transparentStatusBar(this);
        return R.layout.activity_enterpriseadetail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Because the status bar is transparent, the top bar is pushed down by the status bar
        // height so it is not covered.
        BarUtils.addMarginTopEqualStatusBarHeight(rlEnterPriseDetailTop);
        // Scales the enterprise header through the project's Utils helper with a factor of 0.4.
        Utils.ratioImageLinearLayout(llEnterprise,0.4f);
        id = getIntent().getStringExtra("id");
        // A missing extra skips the request, which leaves every field empty.
        if(id != null){
            mPresenter.getEnterPriseDetail(id);
        }
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and click handlers by looking up views in the window's decor
        // view, so the layout has to be inflated by the time this runs.
        ButterKnife.bind(this);
    }

    @Override
    public void onResult(EnterPriseDetailResult enterPriseDetailResult) {
        // A null result is ignored, so the previous content and the stored record stay as they
        // were.
        if(enterPriseDetailResult != null){
            this.enterPriseDetailResult = enterPriseDetailResult;
            // Status "-1" shows the failure icon, a red header and the failed title. "2" shows the
            // in-review set in blue, and "3" the success set in green. Any other value, or null,
            // leaves the header as the layout defines it.
            if(enterPriseDetailResult.getCheckStatus() != null && enterPriseDetailResult.getCheckStatus().equals("-1")){
                ivEnterPrise.setImageDrawable(getResources().getDrawable(R.drawable.iv_enter_fail));
                llEnterprise.setBackground(getResources().getDrawable(R.drawable.iv_enter_top_red));
                tvEnterPriseTitle.setText("企业认证审核失败");
            }else if(enterPriseDetailResult.getCheckStatus() != null && enterPriseDetailResult.getCheckStatus().equals("2")){
                ivEnterPrise.setImageDrawable(getResources().getDrawable(R.drawable.iv_enter_execute));
                llEnterprise.setBackground(getResources().getDrawable(R.drawable.iv_enter_top_blue));
                tvEnterPriseTitle.setText("企业认证审核中");
            }else if(enterPriseDetailResult.getCheckStatus() != null &&  enterPriseDetailResult.getCheckStatus().equals("3")){
                ivEnterPrise.setImageDrawable(getResources().getDrawable(R.drawable.iv_enter_succeed));
                llEnterprise.setBackground(getResources().getDrawable(R.drawable.iv_enter_top_green));
                tvEnterPriseTitle.setText("企业认证审核成功");
            }
            // null2Length0 turns a null field into an empty string, so each row gets an empty
            // string when the value is missing.
            edCreditCode.setText(StringUtils.null2Length0(enterPriseDetailResult.getCreditCode()));
            edEnterpriseName.setText(StringUtils.null2Length0(enterPriseDetailResult.getName()));
            tvRegisterArea.setText(StringUtils.null2Length0(enterPriseDetailResult.getRegisterArea()));
            edRegisterStreet.setText(StringUtils.null2Length0(enterPriseDetailResult.getRegisterStreet()));
            edRegisterMobile.setText(StringUtils.null2Length0(enterPriseDetailResult.getRegisterTelephone()));
            edLegalName.setText(StringUtils.null2Length0(enterPriseDetailResult.getLegalPerson()));
            edLegalPhone.setText(StringUtils.null2Length0(enterPriseDetailResult.getLegalTelephone()));
            edLegalId.setText(StringUtils.null2Length0(enterPriseDetailResult.getLeaglIdcard()));

            // The three images load with default request options; the click handler reads the same
            // URLs again for the full-screen preview.
            Glide.with(this).load(enterPriseDetailResult.getIdcardPositiveUrl()).apply(new RequestOptions()).into(ivCarIdPositive);//显示身份证正面
            Glide.with(this).load(enterPriseDetailResult.getIdcardBackUrl()).apply(new RequestOptions()).into(ivCarIdNegative);//显示身份证反面
            Glide.with(this).load(enterPriseDetailResult.getBusinessLicenseUrl()).apply(new RequestOptions()).into(ivCarIdBusiness);//显示营业执照
        }

    }

    @OnClick({R.id.iv_carId_positive, R.id.iv_carId_negative, R.id.iv_carId_business})
    public void onViewClicked(View view) {
        // Each image opens its own URL full screen, but only when a record has arrived and that
        // URL is non-empty; otherwise the tap is ignored.
        switch (view.getId()) {
            case R.id.iv_carId_positive:
                if(enterPriseDetailResult != null && enterPriseDetailResult.getIdcardPositiveUrl() != null && !TextUtils.isEmpty(enterPriseDetailResult.getIdcardPositiveUrl())){
                    getBigPicture(view,enterPriseDetailResult.getIdcardPositiveUrl());
                }
                break;
            case R.id.iv_carId_negative:
                if(enterPriseDetailResult != null && enterPriseDetailResult.getIdcardBackUrl() != null && !TextUtils.isEmpty(enterPriseDetailResult.getIdcardBackUrl())){
                    getBigPicture(view,enterPriseDetailResult.getIdcardBackUrl());
                }
                break;
            case R.id.iv_carId_business:
                if(enterPriseDetailResult != null && enterPriseDetailResult.getBusinessLicenseUrl() != null && !TextUtils.isEmpty(enterPriseDetailResult.getBusinessLicenseUrl())){
                    getBigPicture(view,enterPriseDetailResult.getBusinessLicenseUrl());
                }
                break;
        }
    }

    /**
     * 查看大图
     * @param view
     * @param path
     */
    private void getBigPicture(View view,String path) {
        // Sets up the shared ImagePreview instance for a single image at index 0. It can be closed
        // by dragging down or up or with a close button, and it starts from the tapped view's
        // context.
        ImagePreview
                .getInstance()
                .setContext(view.getContext())
                .setIndex(0)
                .setEnableDragClose(true)
                .setEnableUpDragClose(true)
                .setShowCloseButton(true)
                .setImage(path)
                .start();

    }
}
