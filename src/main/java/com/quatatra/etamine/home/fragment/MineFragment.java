/*
 * Shows the signed-in member's profile page: avatar, name, points, an enterprise status tag, order
 * badge counts, and a wallet amount and a credit amount that can be masked. initData first fills
 * the views from the member data cached in MemberUtils, then asks the presenter for fresh business
 * info. onResume and onHiddenChanged request customer-center info, and the callbacks
 * CustomerCenterInfo, userInfo and userInfoFail write the new data back to MemberUtils and redraw.
 * The isRemeber flag, saved under "sp_remember_money", decides in each redraw path whether the
 * amounts are shown or replaced with asterisks. Most clicks open other activities, and the
 * finance-platform entry requests a token whose result opens a browser page.
 */
package com.quatatra.etamine.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.di.component.DaggerMeFragmentComponent;
import com.quatatra.etamine.di.module.MeFragmentModule;
import com.quatatra.etamine.mvp.contract.MeFragmentContract;
import com.quatatra.etamine.mvp.model.bean.LoginRequestBean;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenRequest;
import com.quatatra.etamine.mvp.model.bean.MeWalletTokenResult;
import com.quatatra.etamine.mvp.presenter.MeFragmentPresenter;
import com.quatatra.etamine.mvp.ui.activity.EnterpriseCertificationActivity;
import com.quatatra.etamine.mvp.ui.activity.InquiryManageActivity;
import com.quatatra.etamine.mvp.ui.activity.IntegralActivity;
import com.quatatra.etamine.mvp.ui.activity.MyLikeActivity;
import com.quatatra.etamine.mvp.ui.activity.MyPublishActivity;
import com.quatatra.etamine.mvp.ui.activity.MyTrackActivity;
import com.quatatra.etamine.mvp.ui.activity.OrderManageActivity;
import com.quatatra.etamine.mvp.ui.activity.SettingActivity;
import com.quatatra.etamine.mvp.ui.activity.ShoppingCartActivity;
import com.quatatra.etamine.mvp.ui.activity.UserInfoActivity;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.ui.activity.BrowserActivity;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.data.bean.LibUserInfoBean;
import com.quatatra.frame.data.bean.UserInfoBusinessBean;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

/**
 * 我的界面
 */
public class MineFragment extends CustomBaseFragment<MeFragmentPresenter> implements MeFragmentContract.View {
    @BindView(R.id.me_icon)
    RoundedImageView meIcon;
    @BindView(R.id.me_name)
    TextView meName;
    @BindView(R.id.me_systemSetting)
    ImageView meSystemSetting;
    @BindView(R.id.ll_mine_msg)
    LinearLayout llMineMsg;
    @BindView(R.id.me_exitApp)
    LinearLayout meExitApp;
    @BindView(R.id.iv_mine_statusTag)
    ImageView ivStatusTag;
    @BindView(R.id.tv_mine_integral)
    TextView tvMineIntegral;
    @BindView(R.id.tv_mine_goEnterprise)
    TextView tvEnterPrise;
    @BindView(R.id.tv_num_deliver)
    TextView tvNumDeliver;
    @BindView(R.id.tv_num_tack_deliver)
    TextView tvNumTackDeliver;
    @BindView(R.id.tv_num_payment)
    TextView tvNumPayment;
    @BindView(R.id.tv_num_evaluate)
    TextView tvNumEvaluate;
    @BindView(R.id.tv_num_after)
    TextView tvNumAfter;
    /**
     * Container for the two money entries; userInfo shows it only when business number and source
     * are present, and userInfoFail hides it.
     */
    @BindView(R.id.ll_mine_price)
    LinearLayout mMinePrice;
    @BindView(R.id.fl_mine_top)
    FrameLayout flMineTop;
    @BindView(R.id.ll_mine_qianbao)
    LinearLayout llMineQianbao;
    @BindView(R.id.ll_mine_jinrong)
    LinearLayout llMineJinrong;
    /**
     * Wallet amount text; the mask flag sets its content, and userInfo sets its visibility from
     * the wallet status.
     */
    @BindView(R.id.tv_mine_price)
    TextView tvMinePrice;
    /**
     * Shown in place of tvMinePrice when wallet info is missing or its status is not "4".
     */
    @BindView(R.id.tv_mine_register)
    TextView tvMineRegister;
    @BindView(R.id.tv_btn_track)
    TextView tvBtnTrack;
    @BindView(R.id.tv_btn_content)
    TextView tvBtnContent;
    @BindView(R.id.tv_btn_issue)
    TextView tvBtnIssue;
    @BindView(R.id.tv_btn_store)
    TextView tvBtnStore;
    @BindView(R.id.tv_btn_shopping_car)
    TextView tvShoppingCar;
    @BindView(R.id.tv_btn_address)
    TextView tvBtnDiscount;
    @BindView(R.id.tv_mine_register_Name)
    TextView tvMineRegisterName;
    @BindView(R.id.tv_mine_register_Name1)
    TextView tvMineRegisterName1;
    /**
     * Credit amount text, handled like tvMinePrice but fed from the credit part of the business
     * info.
     */
    @BindView(R.id.tv_mine_price1)
    TextView tvMinePrice1;
    @BindView(R.id.tv_mine_register1)
    TextView tvMineRegister1;
    @BindView(R.id.tv_btn_enterprise)
    TextView tvBtnEnterprise;
    @BindView(R.id.tv_btn_inquiry)
    TextView tvBtnInquiry;
    @BindView(R.id.iv_cover)
    ImageView ivCover;
    @BindView(R.id.iv_eye_money)
    ImageView ivEyeMoney;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.tv_icon_payment)
    TextView tvIconPayment;
    @BindView(R.id.tv_icon_deliver)
    TextView tvIconDeliver;
    @BindView(R.id.tv_icon_tack_deliver)
    TextView tvIconTackDeliver;
    @BindView(R.id.tv_icon_evaluate)
    TextView tvIconEvaluate;
    @BindView(R.id.tv_icon_after)
    TextView tvIconAfter;

    @BindView(R.id.tv_btn_integral)
    TextView tvBtnIntegral;
    /**
     * True means the amounts are masked. It is loaded in initData, and each eye click flips and
     * saves it, so the choice outlives this fragment.
     */
    private boolean isRemeber = false;

    /**
     * Builds the Dagger component with this fragment as the module's view and injects it, which
     * fills mPresenter; initData, the click handler and the lifecycle refreshes all call through
     * that field.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMeFragmentComponent.builder().appComponent(appComponent)
                .meFragmentModule(new MeFragmentModule(this)).build().inject(this);
    }

    public static MineFragment newInstance(Bundle args) {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout params, and the fragment
        // framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // The mask flag is read before any amount is drawn, so the first drawing already matches
        // the saved choice.
        isRemeber = SPUtil.getBoolean("sp_remember_money", false);
        // Avatar and name come from the cached user info; a failed image load falls back to ic_my.
        Glide.with(getContext())
                .load(MemberUtils.getUserInfo().getAvatarPath())
                .apply(new RequestOptions().error(R.drawable.ic_my))
                .into(meIcon);
        meName.setText(MemberUtils.getUserInfo().getRealname());
        if (isRemeber) {
            ivEyeMoney.setImageResource(R.drawable.icon_mine_eye_close);
            tvMinePrice.setText("******");
            tvMinePrice1.setText("******");
        } else {
            ivEyeMoney.setImageResource(R.drawable.icon_mine_eye_open);
            // Amounts come from the cached business info; if it or its wallet part is null, the
            // text is left untouched. null2Length0 turns a null amount into an empty string before
            // getMoneyStr formats it with a second argument of 12.
            if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getWalletInfo() != null) {
                tvMinePrice.setText(Utils.getMoneyStr(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getWalletInfo().getUsableAmount()), 12));
            }
            if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getCreditInfo() != null) {
                tvMinePrice1.setText(Utils.getMoneyStr(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getCreditInfo().getCreditAmount()), 12));
            }
        }
        // Badges are drawn from cached data at once; fresh counts arrive later through
        // CustomerCenterInfo.
        getNumber(MemberUtils.getUserInfo());
        // The result comes back through userInfo on success or userInfoFail on failure.
        mPresenter.getUserInfo();
    }

    /**
     * One ButterKnife click handler serves every listed id and dispatches on the clicked view's
     * id.
     */
    @OnClick({R.id.ll_mine_qianbao,
            R.id.ll_my_order,
            R.id.ll_mine_msg,
            R.id.me_systemSetting,
            R.id.ll_mine_jinrong,
            R.id.tv_icon_payment,
            R.id.tv_icon_deliver,
            R.id.tv_icon_tack_deliver,
            R.id.tv_icon_evaluate,
            R.id.tv_icon_after,
            R.id.tv_mine_goEnterprise,
            R.id.tv_btn_track,
            R.id.tv_btn_store,
            R.id.tv_btn_content,
            R.id.tv_btn_shopping_car,
            R.id.tv_btn_address,
            R.id.tv_btn_enterprise,
            R.id.tv_btn_integral,
            R.id.iv_eye_money,
            R.id.tv_btn_issue,
            R.id.tv_btn_inquiry,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye_money:
                // The branches test the old flag value. When it is true the amounts are currently
                // masked, so this branch reveals them; otherwise it masks them. For example, with
                // the flag false a click shows the closed-eye icon and "******", then stores true.
                if (isRemeber) {
                    ivEyeMoney.setImageResource(R.drawable.icon_mine_eye_open);
                    if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getWalletInfo() != null) {
                        tvMinePrice.setText(Utils.getMoneyStr(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getWalletInfo().getUsableAmount()), 12));
                    }
                    if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getCreditInfo() != null) {
                        tvMinePrice1.setText(Utils.getMoneyStr(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getCreditInfo().getCreditAmount()), 12));
                    }
                } else {
                    ivEyeMoney.setImageResource(R.drawable.icon_mine_eye_close);
                    tvMinePrice.setText("******");
                    tvMinePrice1.setText("******");
                }
                // The flip happens after redrawing because the branches above read the previous
                // value. It is saved so that initData and CustomerCenterInfo later apply the same
                // state.
                isRemeber = !isRemeber;
                SPUtil.put("sp_remember_money", isRemeber);
                break;
            case R.id.ll_mine_msg:
                //编辑个人资料
                start(UserInfoActivity.class);
                break;
            case R.id.ll_my_order:
                // Records a statistics event for this entry before opening the full order list
                // without a starting index.
                StatisticsUtils.onMyPage(getContext(), R.string.所有订单);
                start(OrderManageActivity.class);
                break;
            case R.id.ll_mine_qianbao://钱包
                ToastUtil.show2Txt("此功能开发中，暂不开放");
                break;
            case R.id.ll_mine_jinrong://金融平台
                // A finance token needs a non-empty business number and a non-null source.
                // Otherwise a data-error toast is shown and no request is sent.
                if (MemberUtils.getUserInfoBusiness().getBusinessNo() == null ||
                        TextUtils.isEmpty(MemberUtils.getUserInfoBusiness().getBusinessNo()) ||
                        MemberUtils.getUserInfoBusiness().getBusiSource() == null) {
                    ToastUtil.show2Txt("用户数据有误");
                    return;
                }
                MeWalletTokenRequest request = new MeWalletTokenRequest();
                request.setBusinessNo(MemberUtils.getUserInfoBusiness().getBusinessNo());
                // The source is sent as its string form.
                request.setBusiSource(String.valueOf(MemberUtils.getUserInfoBusiness().getBusiSource()));
                request.setTokenType("KHJR");
                // The org code goes along as a separate argument; the token result is delivered to
                // walletToken.
                mPresenter.getFinancePlatformToken(MemberUtils.getUserInfoBusiness().getOrgCode(), request);
                break;
            case R.id.me_systemSetting://系统设置
                StatisticsUtils.onMyPage(getContext(), R.string.设置);
                start(SettingActivity.class);
                break;
            case R.id.tv_icon_payment://待付款
                Bundle paymentBundle = new Bundle();
                // OrderManageActivity receives mInitIndex. The pending-payment entry passes 1,
                // shipment 2, receipt 3 and comment 4, while the all-orders entry passes no
                // bundle.
                paymentBundle.putInt("mInitIndex", 1);
                start(OrderManageActivity.class, paymentBundle);
                StatisticsUtils.onMyPage(getContext(), R.string.待付款);
                break;
            case R.id.tv_icon_deliver://待发货
                Bundle deliverBundle = new Bundle();
                deliverBundle.putInt("mInitIndex", 2);
                start(OrderManageActivity.class, deliverBundle);
                StatisticsUtils.onMyPage(getContext(), R.string.待发货);
                break;
            case R.id.tv_icon_tack_deliver://待收货
                Bundle tackBundle = new Bundle();
                tackBundle.putInt("mInitIndex", 3);
                start(OrderManageActivity.class, tackBundle);
                StatisticsUtils.onMyPage(getContext(), R.string.待收货);
                break;
            case R.id.tv_icon_evaluate://待评论
                Bundle evaluateBundle = new Bundle();
                evaluateBundle.putInt("mInitIndex", 4);
                start(OrderManageActivity.class, evaluateBundle);
                StatisticsUtils.onMyPage(getContext(), R.string.待评论);
                break;
            // After-sales only shows a not-available toast, but the statistics event is still
            // recorded.
            case R.id.tv_icon_after:
                ToastUtil.show2Txt("此功能开发中，暂不开放");
                StatisticsUtils.onMyPage(getContext(), R.string.售后服务);
                break;

            case R.id.tv_btn_shopping_car://购物车
                start(ShoppingCartActivity.class);
                break;

            // This and the enterprise-account button open the same certification activity.
            case R.id.tv_mine_goEnterprise://企业认证
                start(EnterpriseCertificationActivity.class);
                break;

            case R.id.tv_btn_track://我的足迹
                start(MyTrackActivity.class);
                break;
            case R.id.tv_btn_content://我的收藏
                start(MyLikeActivity.class);

                break;
            case R.id.tv_btn_issue://发布单管理
                start(MyPublishActivity.class);
                break;
            case R.id.tv_btn_store:
                ToastUtil.show2Txt("此功能开发中，暂不开放");
                break;
            case R.id.tv_btn_address:/*收货地址*/
                start(AddressListActivity.class);
                break;
            case R.id.tv_btn_enterprise://企业账户
                start(EnterpriseCertificationActivity.class);
                break;
            case R.id.tv_btn_inquiry://询价单管理
                start(InquiryManageActivity.class);
                break;
            case R.id.tv_btn_integral://我的积分
                start(IntegralActivity.class);
                StatisticsUtils.onMyPage(getContext(), R.string.我的积分);
                break;
            default:
                break;
        }
    }

    @Override
    public void walletToken(MeWalletTokenResult meWalletTokenResult) {
        // Logs the whole result as JSON for debugging.
        LogUtils.i("walletToken==" + GsonUtils.toJson(meWalletTokenResult));
        // A null or empty token shows a data-error toast. Otherwise the token, the URL and a
        // from-wallet marker are passed in a bundle to BrowserActivity.
        if (StringUtils.isEmpty(meWalletTokenResult.getToken())) {
            ToastUtil.show2Txt(R.string.lib_data_error);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("key_wallet_token", meWalletTokenResult.getToken());
            bundle.putString("url", meWalletTokenResult.getUrl());
            bundle.putBoolean("key_from_wallet", true);
            start(BrowserActivity.class, bundle);
        }
    }

    /**
     * These three framework hooks are left empty; data loading is driven by initData, onResume and
     * onHiddenChanged instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onFail() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 设置页面展示数据
     *
     * @param data
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void CustomerCenterInfo(final LibUserInfoBean data) {
        // A null result is ignored, leaving the screen and the cache as they were.
        if (data == null)
            return;
        // Caching first means later reads through MemberUtils.getUserInfo, such as in initData,
        // see this fresh data.
        MemberUtils.saveUserInfo(data);
        Glide.with(getContext())
                .load(data.getAvatarPath())
                .apply(new RequestOptions().error(R.drawable.ic_my))
                .into(meIcon);
        meName.setText(data.getRealname());
        // A missing points value is displayed as 0.
        if (data.getPoints() != null)
            tvMineIntegral.setText("会员积分：" + data.getPoints());
        else
            tvMineIntegral.setText("会员积分：" + "0");
        // Tag "1" shows one icon and reveals the go-enterprise link, while "2" and "3" show other
        // icons and hide it. Any other value, or null, leaves the previous icon and link
        // visibility unchanged.
        if (data.getStatusTagType() != null) {
            if (data.getStatusTagType().equals("1")) {
                ivStatusTag.setImageDrawable(getResources().getDrawable(R.drawable.iv_mine_unbusiness));
                tvEnterPrise.setVisibility(View.VISIBLE);
            } else if (data.getStatusTagType().equals("2")) {
                ivStatusTag.setImageDrawable(getResources().getDrawable(R.drawable.ic_business));
                tvEnterPrise.setVisibility(View.GONE);

            } else if (data.getStatusTagType().equals("3")) {
                ivStatusTag.setImageDrawable(getResources().getDrawable(R.drawable.iv_mine_businessing));
                tvEnterPrise.setVisibility(View.GONE);
            }
        }


        // The mask state is applied again because the amounts come from the cached business info,
        // which userInfo may have replaced. The eye icon is not touched here; initData and the
        // click handler own it.
        if (isRemeber) {
            tvMinePrice.setText("******");
            tvMinePrice1.setText("******");
        } else {
            if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getWalletInfo() != null) {
                tvMinePrice.setText(Utils.getMoneyStr(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getWalletInfo().getUsableAmount()), 12));
            }
            if (MemberUtils.getUserInfoBusiness() != null && MemberUtils.getUserInfoBusiness().getCreditInfo() != null) {
                tvMinePrice1.setText(Utils.getMoneyStr(StringUtils.null2Length0(MemberUtils.getUserInfoBusiness().getCreditInfo().getCreditAmount()), 12));
            }
        }

        // Badge counts are refreshed from the same response.
        getNumber(data);


    }

    /**
     * For each of the five counts, a null or non-positive value hides the badge, 1 to 99 shows the
     * number, and anything above 99 shows "99+". For example, 7 shows "7" and 150 shows "99+". The
     * argument itself must be non-null.
     */
    private void getNumber(LibUserInfoBean data) {

        if (data.getWaitPaymentsCount() != null && data.getWaitPaymentsCount() > 0) {
            tvNumPayment.setVisibility(View.VISIBLE);
            if (data.getWaitPaymentsCount() > 99) {
                tvNumPayment.setText("99+");
            } else {
                tvNumPayment.setText(String.valueOf(data.getWaitPaymentsCount()));
            }
        } else {
            tvNumPayment.setVisibility(View.GONE);
        }

        if (data.getWaitDeliveredCount() != null && data.getWaitDeliveredCount() > 0) {
            tvNumDeliver.setVisibility(View.VISIBLE);
            if (data.getWaitDeliveredCount() > 99) {
                tvNumDeliver.setText("99+");
            } else {
                tvNumDeliver.setText(String.valueOf(data.getWaitDeliveredCount()));
            }
        } else {
            tvNumDeliver.setVisibility(View.GONE);
        }

        if (data.getWaitReceivedCount() != null && data.getWaitReceivedCount() > 0) {
            tvNumTackDeliver.setVisibility(View.VISIBLE);
            if (data.getWaitReceivedCount() > 99) {
                tvNumTackDeliver.setText("99+");
            } else {
                tvNumTackDeliver.setText(String.valueOf(data.getWaitReceivedCount()));
            }
        } else {
            tvNumTackDeliver.setVisibility(View.GONE);
        }

        if (data.getWaitCommentCount() != null && data.getWaitCommentCount() > 0) {
            tvNumEvaluate.setVisibility(View.VISIBLE);
            if (data.getWaitCommentCount() > 99) {
                tvNumEvaluate.setText("99+");
            } else {
                tvNumEvaluate.setText(String.valueOf(data.getWaitCommentCount()));
            }
        } else {
            tvNumEvaluate.setVisibility(View.GONE);
        }

        if (data.getRefundCount() != null && data.getRefundCount() > 0) {
            tvNumAfter.setVisibility(View.VISIBLE);
            if (data.getRefundCount() > 99) {
                tvNumAfter.setText("99+");
            } else {
                tvNumAfter.setText(String.valueOf(data.getRefundCount()));
            }
        } else {
            tvNumAfter.setVisibility(View.GONE);
        }

    }

    @Override
    public void userInfo(UserInfoBusinessBean userInfoBusinessBean) {
        // Saved first because the check below reads the business info back through MemberUtils,
        // and the amount-drawing paths read it from there too.
        MemberUtils.saveUserInfoBusiness(userInfoBusinessBean);
        tvMineRegisterName.setText("有纱钱包");
        tvMineRegisterName1.setText("有纱金条");

        // The money container is only ever shown here, never hidden; hiding happens in
        // userInfoFail.
        if (MemberUtils.getUserInfoBusiness().getBusinessNo() != null &&
                MemberUtils.getUserInfoBusiness().getBusiSource() != null) {
            mMinePrice.setVisibility(View.VISIBLE);
        }

        //闲置钱包
        if (userInfoBusinessBean.getWalletInfo() != null) {
            // Wallet status "4" shows the amount and hides the register view. Any other status
            // shows the register view instead, and this method changes only visibility, not the
            // amount text.
            if (userInfoBusinessBean.getWalletInfo().getStatus().equals("4")) {
                tvMineRegister.setVisibility(View.GONE);
                tvMinePrice.setVisibility(View.VISIBLE);
            } else {
                tvMineRegister.setVisibility(View.VISIBLE);
                tvMinePrice.setVisibility(View.GONE);

            }
        } else {
            tvMineRegister.setVisibility(View.VISIBLE);
            tvMinePrice.setVisibility(View.GONE);
        }

        //闲置金条
        if (userInfoBusinessBean.getCreditInfo() != null) {
            if (userInfoBusinessBean.getCreditInfo().getStatus().equals("4")) {
                tvMineRegister1.setVisibility(View.GONE);
                tvMinePrice1.setVisibility(View.VISIBLE);
            } else {
                tvMineRegister1.setVisibility(View.VISIBLE);
                tvMinePrice1.setVisibility(View.GONE);
            }
        } else {
            tvMineRegister1.setVisibility(View.VISIBLE);
            tvMinePrice1.setVisibility(View.GONE);
        }
    }

    @Override
    public void userInfoFail() {
        // Hides the money entries and clears the cached business info, so later amount redraws
        // find null and leave the text unchanged.
        mMinePrice.setVisibility(View.GONE);
        MemberUtils.cleanUserInfoBusiness();

    }


    /**
     * The customer-center refresh runs only when token info and its user id are both present. The
     * result arrives in CustomerCenterInfo.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (MemberUtils.getTokenInfo() != null) {
            if (MemberUtils.getTokenInfo().getUserId() != null) {
                LoginRequestBean loginRequestBean = new LoginRequestBean();
                loginRequestBean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
                mPresenter.getCustomerCenterInfo(loginRequestBean);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the switch to visible triggers work: it refreshes both the customer-center info and
        // the business info.
        if (!hidden) {
            LoginRequestBean loginRequestBean = new LoginRequestBean();
            loginRequestBean.setEnduserId(MemberUtils.getTokenInfo().getUserId());
            mPresenter.getCustomerCenterInfo(loginRequestBean);
            mPresenter.getUserInfo();
        }
    }

}
