/*
 * Collects an inquiry from the user and broadcasts it as a ConfirmPriceEvent on EventBus. The user
 * enters a quantity, either typed with at most two decimals or stepped by 1000, and picks an
 * expected period of 7, 15 or 30 days. On confirm, the dialog dismisses itself and branches on the
 * current binding visa type from MemberUtils. A personal binding triggers an enterprise visa list
 * request through the activity-scoped EnterPriseViewModel, whose observers registered in onCreate
 * finish the flow. An empty binding shows an auth prompt at most once per day. Every completing
 * path ends in postEvent.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseApplication;
import com.jess.arms.utils.TmsUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.address.AddressListActivity;
import com.quatatra.etamine.address.bean.UserAddressBean;
import com.quatatra.etamine.home.dialog.DialogEnterpriseFragment;
import com.quatatra.etamine.market.MarketDetailActivity;
import com.quatatra.etamine.mvp.data.event.ConfirmPriceEvent;
import com.quatatra.etamine.mvp.data.event.ConverUserCenterEvent;
import com.quatatra.etamine.mvp.model.api.Api;
import com.quatatra.etamine.mvp.model.api.CommonService;
import com.quatatra.etamine.mvp.model.api.H5Url;
import com.quatatra.etamine.mvp.model.bean.BaseResponse;
import com.quatatra.etamine.mvp.model.bean.ConfirmPriceBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListBean;
import com.quatatra.etamine.mvp.model.bean.EnterPriseVisaListResult;
import com.quatatra.etamine.mvp.model.bean.SwitchEnterPriseBean;
import com.quatatra.etamine.mvp.model.bean.YSBaseListResponse;
import com.quatatra.etamine.mvvm.viewmodel.EnterPriseViewModel;
import com.quatatra.etamine.utils.AnalyticsUtils;
import com.quatatra.etamine.utils.NumberDecimalFilter;
import com.quatatra.etamine.utils.TimeUtils;
import com.quatatra.frame.dialog.SHLoading;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.MemberUtils;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

import org.greenrobot.eventbus.EventBus;

public class ConfirmQualyDialogFragment extends DialogFragment {


    @BindView(R.id.tv_price_unit)
    TextView tvPriceNuit;
    @BindView(R.id.tv_confirm_price)
    TextView tvConfirmPrice;

    @BindView(R.id.radio_group_qualy)
    RadioGroup mRadioGroupQualy;
    @BindView(R.id.rb_qualy_seven)
    RadioButton mRbSeven;
    @BindView(R.id.rb_qualy_fifteen)
    RadioButton mRbFifteen;
    @BindView(R.id.rb_qualy_thirty)
    RadioButton mRbThirty;
    @BindView(R.id.tv_confirm_qualy_date_choose)
    TextView tvConfirmQualyDateChoose;
    @BindView(R.id.tv_think_more)
    TextView tvThinkMore;

    @BindView(R.id.tv_qualy_remove)
    TextView tvQualyRemove;
    @BindView(R.id.tv_qualy_add)
    TextView tvQualyAdd;
    /**
     * Quantity input, limited to two decimals in initView; it is read by the step buttons, by
     * isDataValid and when confirming.
     */
    @BindView(R.id.ed_number)
    EditText editText;

    @BindView(R.id.cl_root)
    LinearLayout clRoot;

    @BindView(R.id.iv_confirm_address)
    ImageView ivConfirmAddress;
    @BindView(R.id.tv_confirm_address_title)
    TextView tvConfirmAddressTitle;
    @BindView(R.id.tv_confirm_address_change)
    TextView tvConfirmAddressChange;
    @BindView(R.id.cl_receive_area)
    ConstraintLayout clReceiveArea;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;


    /**
     * Loading dialog created lazily by showLodingDialog, then reused; both ViewModel observers
     * dismiss it when a response arrives.
     */
    private SHLoading scLoding;
    Unbinder unbinder;

    private String unitStr;
    /**
     * Working value used only by the plus and minus buttons; postEvent never reads it.
     */
    private double number; // 数量
    /**
     * Day count kept as text and parsed with Integer.parseInt in postEvent; set to "7" in initView
     * and changed only by the radio group listener.
     */
    private String expectDay; // 预期时限
    /**
     * Overwritten by postEvent each time it computes the due date; keeps its previous value if
     * parsing expectDay fails.
     */
    private String selectDate; // 询价日期
    /**
     * Quantity text captured when confirm is pressed, because postEvent may run later from an
     * observer or a follow-up dialog.
     */
    private String selectCount = ""; // 询价件数
    private UserAddressBean addressBean;


    private String selectEnterPriseId = "";
    /**
     * Built once with its listener on the first showPersonAuthDialog call, then reused.
     */
    private ChangeAuthDialogFragment changeAuthDialogFragment;
    private DialogEnterpriseFragment dialogEnterpriseFragment;
    /**
     * Built once on the first showAuthDialog call, then reused.
     */
    private ChangeAuthDialogFragment authDialogFragment;

    private EnterPriseViewModel mEnterPriseViewModel;
    private FragmentActivity mActivity;

    /**
     * Address list request built in requestData; onDestroyView disposes its subscription.
     */
    private Observable<BaseResponse<YSBaseListResponse<UserAddressBean>>> observable;
    private Disposable addressDisposable;
    private boolean waitingVisaList;
    private boolean waitingSwitch;

    private String goodsId = "";

    private final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Time of the previous confirm tap in ms; it starts at 0, so the first tap always passes the
     * throttle.
     */
    private long lastClickTime;

    /**
     * Both values go into the arguments Bundle so onCreate can read them back, including after the
     * fragment is recreated.
     */
    public static ConfirmQualyDialogFragment newInstance(String unit, String goodsId) {
        ConfirmQualyDialogFragment fragment = new ConfirmQualyDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("unit", unit);
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mActivity = getActivity();
        // Bundle.getString returns the default when the key is absent or holds null, so a null
        // unit passed to newInstance shows the default unit text.
        unitStr = args.getString("unit", "公斤");
        goodsId = args.getString("goodsId");

        // The ViewModel and its observers are tied to the activity rather than to this fragment.
        // Confirm calls dismiss() before requesting data, and results still reach these observers
        // afterwards.
        mEnterPriseViewModel = new ViewModelProvider(getActivity()).get(EnterPriseViewModel.class);


        // If the visa list holds any "company" entry, the switch-enterprise prompt opens with the
        // full list and the record id of the last "personal" entry. For example, [personal p1,
        // company] gives enterPrise true and id "p1". A failed, null or empty response posts the
        // event directly, so the inquiry still goes out.
        mEnterPriseViewModel.mEnterPriseVisaListResult.observe(getActivity(), response -> {
            if (!waitingVisaList) {
                return;
            }
            waitingVisaList = false;
            dissmissDialog();
            if (response.isSuccess() && response.getBody() != null && response.getBody().getList() != null && response.getBody().getList().size() > 0) {
                boolean enterPrise = false;
                String id = "";
                for (EnterPriseVisaListResult resultLI : response.getBody().getList()) {
                    if (resultLI.getVisaType().equals("company")) {
                        enterPrise = true;
                    } else if (resultLI.getVisaType().equals("personal")) {
                        id = resultLI.getEnterpriseRecordId();
                    }
                }
                if (enterPrise) {
                    showPersonAuthDialog(response.getBody().getList(), id);
                } else {
                    postEvent();
                }
            } else {
                postEvent();
            }
        });
        // Runs for any switch response, successful or not: it refreshes the user center via
        // ConverUserCenterEvent, hides loading and posts the inquiry.
        mEnterPriseViewModel.mSwitchEnterPriseResult.observe(getActivity(), response -> {
            if (!waitingSwitch) {
                return;
            }
            waitingSwitch = false;
            EventBusUtil.post(new ConverUserCenterEvent());
            dissmissDialog();
            postEvent();
        });
    }

    private void dissmissDialog() {
        if (scLoding != null && scLoding.isShowing()) {
            scLoding.dismiss();
        }
    }

    /**
     * hideCancel controls llCover visibility, and only when the dialog is first created; later
     * calls ignore it. An empty hintStr leaves the earlier hint text in place.
     */
    private void showLodingDialog(boolean hideCancel, String hintStr) {
        if (scLoding == null && getContext() != null) {
            scLoding = new SHLoading(getContext());
            scLoding.setCancelable(true);
            scLoding.setCanceledOnTouchOutside(false);
            scLoding.llCover.setVisibility(hideCancel ? View.VISIBLE : View.GONE);
        }
        if (scLoding != null) {
            if (!scLoding.isShowing()) {
                scLoding.show();
            }
            if (!StringUtils.isEmpty(hintStr)) {
                scLoding.tvHint.setText(hintStr);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Order matters: the dialog must be inflated before binding, initView needs the bound
        // views, and requestData starts the address request once views exist.
        Dialog dialog = initDialog();
        unbinder = ButterKnife.bind(this, dialog);
        initView();
        requestData();
        return dialog;
    }

    /**
     * Sets the final size each time the dialog starts, replacing the MATCH_PARENT set in
     * initDialog. For example, a 1080 px wide screen gives a 918 px wide dialog, with height
     * wrapping the content.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Inflates with a null parent, so root layout params are ignored; onStart sets the real size.
     */
    private Dialog initDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_confirm_qualy, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(view);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return dialog;
    }

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call, and
     * the timestamp is updated even on rejected calls. Taps at 0, 500 and 1200 ms after a passing
     * tap give false, then false again, because 1200 − 500 = 700.
     */
    private boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Receives the address list, or null when the request errors or the response is not a success.
     */
    public void onAddressListResult(List<UserAddressBean> list) {
    }

    /**
     * Builds an error handler that reports failures as a null list, then requests addresses on the
     * IO scheduler and delivers the result on the main thread.
     */
    private void requestData() {
        RxErrorHandler handler = RxErrorHandler
                .builder()
                .with(getContext())
                .responseErrorListener(new ResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        ConfirmQualyDialogFragment.this.onAddressListResult(null);
                    }
                })
                .build();

        observable = ((BaseApplication) getContext().getApplicationContext()).
                getAppComponent().
                repositoryManager().
                obtainRetrofitService(CommonService.class).
                getAddressList(-1, -1).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new ErrorHandleSubscriber<BaseResponse<YSBaseListResponse<UserAddressBean>>>(handler) {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                addressDisposable = d;
            }

            @Override
            public void onNext(@NonNull BaseResponse<YSBaseListResponse<UserAddressBean>> baseResponse) {
                if (baseResponse.isSuccess()) {
                    onAddressListResult(baseResponse.getBody().getList());
                } else {
                    onAddressListResult(null);
                }
            }
        });

    }

    private void initView() {
        if (editText != null) {
            // NumberDecimalFilter with setDigits(2) caps typed input at two decimal places.
            editText.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2)});
        }
        // Default period, used until the radio group reports a change; the listener fires only on
        // a change, not for the initial check.
        expectDay = "7";
        mRadioGroupQualy.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_qualy_seven:
                    expectDay = "7";
                    break;
                case R.id.rb_qualy_fifteen:
                    expectDay = "15";
                    break;
                case R.id.rb_qualy_thirty:
                    expectDay = "30";
                    break;
            }
        });

        tvPriceNuit.setText(StringUtils.null2Length0(unitStr));

        // Minus step: empty text or a value below 1000 becomes 0, otherwise 1000 is subtracted.
        // For example, 2500 gives 1500 and 800 gives 0, so the value never goes negative.
        tvQualyRemove.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editText.getText().toString().trim()) || Double.parseDouble(editText.getText().toString().trim()) < 1000) {
                number = 0;
            } else {
                number = Double.parseDouble(editText.getText().toString().trim()) - 1000;
            }
            editText.setText(TmsUtils.nullDouble(number));
        });
        // Plus step: empty text starts at 1000, otherwise 1000 is added, so 1500 gives 2500.
        tvQualyAdd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                number = 1000;
            } else {
                number = Double.parseDouble(editText.getText().toString().trim()) + 1000;
            }
            editText.setText(TmsUtils.nullDouble(number));
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings made in onCreateDialog.
        if (unbinder != null)
            unbinder.unbind();
        if (null != addressDisposable && !addressDisposable.isDisposed()) {
            addressDisposable.dispose();
        }
    }

    /**
     * Confirm flow: hide the keyboard, throttle, validate, log analytics with goodsId, capture the
     * count and dismiss. It then branches: "personal" fetches the visa list, an empty type shows
     * the auth prompt, and any other type posts the event at once.
     */
    @OnClick(value = {R.id.cl_root, R.id.tv_confirm_price, R.id.tv_confirm_qualy_date_choose, R.id.tv_think_more, R.id.iv_confirm_address, R.id.tv_confirm_address_change})
    public void onViewClick(View view) {
        switch (view.getId()) {
            // Closes without posting any inquiry event.
            case R.id.tv_think_more: {
                AnalyticsUtils.onEvent(getActivity(), "chat_Inquiry_think", "聊天会话_询价窗_再想想", null);
                hideKeyboard();
                dismiss();
            }
            break;
            case R.id.iv_confirm_address:
            case R.id.tv_confirm_address_change:
                jumpToAddress();
                hideKeyboard();
                break;
            // Tapping the root area only hides the keyboard.
            case R.id.cl_root:
                hideKeyboard();
                break;
            case R.id.tv_confirm_qualy_date_choose:
                showDateTimePicker();
                hideKeyboard();
                break;
            case R.id.tv_confirm_price:
                hideKeyboard();
                if (!isFastClick()) {
                    return;
                }
                if (!isDataValid()) {
                    return;
                }
                // The analytics map carries goodsId under "key1".
                HashMap<String, Object> map = new HashMap<>();
                map.put("key1", goodsId);
                AnalyticsUtils.onEvent(getActivity(), "chat_confirm_inquiry", "聊天会话_询价窗_确认询价", map);
                selectCount = editText.getText().toString().trim();
                dismiss();
                if (isPersonAuth()) {
                    showLodingDialog(false, "");
                    // Queries bound and audited visa records on one page of up to 10000 entries;
                    // the mEnterPriseVisaListResult observer handles the result.
                    EnterPriseVisaListBean bean = new EnterPriseVisaListBean();
                    bean.setBindingStatus(1);
                    bean.setAuditStatus(1);
                    bean.setPageNum(1);
                    bean.setPageSize(10000);
                    waitingVisaList = true;
                    mEnterPriseViewModel.getEnterPriseVisaList(bean);
                } else if (isNotAuth()) {
                    showAuthDialog();
                } else {
                    postEvent();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both buttons post the inquiry. Cancel also opens MarketDetailActivity on the enterprise visa
     * status H5 page with sharing off, through mActivity since this fragment has dismissed itself
     * by then; any exception from that launch is printed after the event has already been posted.
     */
    private void showAuthDialog() {
        if (authDialogFragment == null) {
            authDialogFragment = new ChangeAuthDialogFragment();
            authDialogFragment.setTitle("认证后可享受更高优惠哦！");
            authDialogFragment.setCancelTitle("我要认证");
            authDialogFragment.setConfirmTitle("继续询价");

            authDialogFragment.setListener(new ChangeAuthDialogFragment.IChangeAuthDialogListener() {
                @Override
                public void onConfirm() {
                    postEvent();
                }

                @Override
                public void onCancel() {
                    try {
                        postEvent();
                        String isEnterpriseUrl = H5Url.replaceNewSystemUrl(Api.ENTER_PRISE_VISA_STATUS);
                        Intent intent = new Intent(mActivity, MarketDetailActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("web_url", isEnterpriseUrl);
                        intent.putExtra("haveShare", false);
                        mActivity.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        // Daily gate keyed on a stored timestamp: if the last showing was today, the event posts
        // without the prompt. The timestamp is rewritten on both paths.
        if (TimeUtils.isTimeToday(SPUtil.getLong("key_auth_dialog_show"))) {
            //今天弹过了
            SPUtil.put("key_auth_dialog_show", System.currentTimeMillis());
            postEvent();
            Log.e("yousha", "今天弹过了");
        } else {
            SPUtil.put("key_auth_dialog_show", System.currentTimeMillis());
            authDialogFragment.show(mActivity.getSupportFragmentManager(), "dialog_auth");
        }
    }

    /**
     * Opens the given activity with isFromConfirm set and the current goodsId.
     */
    private void start(Class clz) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromConfirm", true);
        bundle.putString("goodsId", goodsId);
        ActivityUtils.startActivity(bundle, clz);
    }

    /**
     * The listener is created only once, so the list and id captured by its first call are the
     * ones later passed to DialogEnterpriseFragment. Choosing an enterprise shows loading and
     * sends a switch request, and the mSwitchEnterPriseResult observer then posts the event.
     */
    private void showPersonAuthDialog(List<EnterPriseVisaListResult> mList, String id) {
        if (changeAuthDialogFragment == null) {
            changeAuthDialogFragment = new ChangeAuthDialogFragment();
            changeAuthDialogFragment.setTitle("切换企业询价可享受更高优惠哦！");
            changeAuthDialogFragment.setCancelTitle("切换企业");
            changeAuthDialogFragment.setConfirmTitle("继续询价");
            changeAuthDialogFragment.setListener(new ChangeAuthDialogFragment.IChangeAuthDialogListener() {
                @Override
                public void onConfirm() {
                    postEvent();
                }

                @Override
                public void onCancel() {
                    dialogEnterpriseFragment = DialogEnterpriseFragment.newInstance(mList, id);
                    dialogEnterpriseFragment.setOnConfirmClickListener(new DialogEnterpriseFragment.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick(EnterPriseVisaListResult bean) {
                            showLodingDialog(false, "");
                            selectEnterPriseId = bean.getId();
                            SwitchEnterPriseBean enterPriseBean = new SwitchEnterPriseBean();
                            enterPriseBean.setId(bean.getId());
                            waitingSwitch = true;
                            mEnterPriseViewModel.getSwitchEnterPrise(enterPriseBean);
                        }
                    });
                    // Inside the anonymous listener, this.getClass() is the listener's class, so
                    // its name becomes the fragment tag.
                    dialogEnterpriseFragment.show(mActivity.getSupportFragmentManager(), this.getClass().getName());
                }
            });
        }
        // Same once-per-day gate as showAuthDialog, with its own preference key.
        if (TimeUtils.isTimeToday(SPUtil.getLong("key_change_auth_dialog_show"))) {
            //今天弹过了
            postEvent();
            SPUtil.put("key_change_auth_dialog_show", System.currentTimeMillis());
            Log.e("yousha", "今天弹过了");
        } else {
            SPUtil.put("key_change_auth_dialog_show", System.currentTimeMillis());
            changeAuthDialogFragment.show(mActivity.getSupportFragmentManager(), "dialog_change_auth");
        }
    }

    /**
     * True only when the current binding visa type is exactly "personal".
     */
    private boolean isPersonAuth() {
        String bindVisaType = MemberUtils.getUserInfo().getCurrentBindingVisaType();
        return bindVisaType != null && !bindVisaType.equals("") &&
                bindVisaType != null && bindVisaType.equals("personal");
    }

    /**
     * True when no visa type is bound, meaning null or an empty string.
     */
    private boolean isNotAuth() {
        String bindVisaType = MemberUtils.getUserInfo().getCurrentBindingVisaType();
        return bindVisaType == null || bindVisaType.equals("");
    }

    /**
     * Rejects empty text and anything that parses to zero, so "0.00" shows the toast and stops the
     * confirm.
     */
    private boolean isDataValid() {
        if (editText.getText().toString().trim().isEmpty() || Double.parseDouble(editText.getText().toString().trim()) == 0) {
            ToastUtil.show2Txt("请输入询价数量");
            return false;
        }
        return true;
    }

    /**
     * Due date is today plus expectDay days, formatted as yyyy-MM-dd; Calendar rolls over months,
     * so the 28th of a 31-day month plus 7 gives the 4th of the next month. The count is the text
     * captured at confirm.
     */
    private void postEvent() {
        ConfirmPriceBean bean = new ConfirmPriceBean();
        Date currentTime = new Date();
        try {
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(currentTime);
            calendar.add(Calendar.DATE, Integer.parseInt(expectDay));//把日期往后推 expectDay 天
            currentTime = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            selectDate = formatter.format(currentTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        bean.setCount(selectCount);
        bean.setDate(selectDate);
        bean.setExpectDay(expectDay);
        EventBus.getDefault().post(new ConfirmPriceEvent(bean));
    }

    /**
     * Uses clRoot's window token, so it only hides the keyboard while clRoot is attached.
     */
    private void hideKeyboard() {
        InputMethodManager manager = ((InputMethodManager) clRoot.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE));
        if (manager.isActive()) {
            manager.hideSoftInputFromWindow(clRoot.getApplicationWindowToken(), 0);
        }
    }

    /**
     * The isPostChangeEvent extra is passed to AddressListActivity.
     */
    private void jumpToAddress() {
        Intent intent = new Intent(getContext(), AddressListActivity.class);
        intent.putExtra("isPostChangeEvent", true);
        startActivity(intent);
    }

    /**
     * The picker attaches to the dialog window's decor view so it draws above the dialog. A chosen
     * date only updates the label text; the local selectDate is separate from the field, and
     * postEvent derives its own date from expectDay.
     */
    private void showDateTimePicker() {
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String selectDate = formatter.format(date);
                tvConfirmQualyDateChoose.setText(selectDate);
            }
        })
                .setTitleText("请选择")
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setTitleBgColor(getResources().getColor(R.color.color_white))
                .setTitleSize(18)
                .setCancelColor(getResources().getColor(R.color.color_777777))
                .setSubmitColor(getResources().getColor(R.color.color_FF0036))
                .setDividerColor(getResources().getColor(R.color.color_white))
                .setDecorView((ViewGroup) getDialog().getWindow().getDecorView().getRootView())
                .build();
        pvTime.show();
    }

    /**
     * Switches the address block to its "add address" state and clears addressBean; each view is
     * null-checked because it may be unbound.
     */
    private void hideAddressName() {
        if (tvConfirmAddressTitle != null) {
            tvConfirmAddressTitle.setText("添加收货地址");
        }
        addressBean = null;
        if (ivConfirmAddress != null) {
            ivConfirmAddress.setVisibility(View.VISIBLE);
        }
        if (tvConfirmAddressChange != null) {
            tvConfirmAddressChange.setVisibility(View.GONE);
        }
        if (clReceiveArea != null) {
            clReceiveArea.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the bean even when it is null, and a null bean returns before touching any view.
     * Province, city, area and street are joined with no separators.
     */
    private void showAddressName(UserAddressBean bean) {
        addressBean = bean;
        if (bean == null) {
            return;
        }
        if (tvConfirmAddressTitle != null) {
            tvConfirmAddressTitle.setText("收货地址");
        }

        if (clReceiveArea != null) {
            clReceiveArea.setVisibility(View.VISIBLE);
        }
        if (tvReceiveName != null) {
            tvReceiveName.setText(bean.getRealName());
        }
        if (tvReceivePhone != null) {
            tvReceivePhone.setText(bean.getTelPhone());
        }

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(bean.getProvince())
                .append(bean.getCity())
                .append(bean.getArea())
                .append(bean.getAddress());

        if (tvReceiveAddress != null) {
            tvReceiveAddress.setText(stringBuilder.toString());
        }
        if (ivConfirmAddress != null) {
            ivConfirmAddress.setVisibility(View.GONE);
        }
        if (tvConfirmAddressChange != null) {
            tvConfirmAddressChange.setVisibility(View.VISIBLE);
        }
    }
}
