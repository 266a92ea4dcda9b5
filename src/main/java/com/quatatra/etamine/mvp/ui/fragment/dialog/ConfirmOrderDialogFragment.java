/*
 * Shows a modal order-quantity dialog: the buyer adjusts an amount with minus/plus controls or by
 * typing, then confirms or cancels. newInstance packs the order type and two order beans into the
 * fragment arguments, and onCreate reads them back. onCreateDialog then inflates the layout and
 * picks one of three input modes: try-yarn with a locked field in steps of 5, stockTag 4 with
 * whole numbers in steps of 1, or everything else with decimals in steps of 1000. The minus and
 * plus handlers share the number field and write their result back into the EditText.
 * onViewClicked validates that text and passes it to the confirm listener.
 */
package com.quatatra.etamine.mvp.ui.fragment.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.quatatra.etamine.R;
import com.quatatra.etamine.mvp.model.bean.ConfirmOrderResult;
import com.quatatra.etamine.mvp.model.bean.NotificationResult;
import com.quatatra.etamine.mvp.model.bean.ProductDetailBean;
import com.quatatra.etamine.utils.NumberDecimalFilter;
import com.quatatra.etamine.utils.Utils;
import com.quatatra.frame.util.ToastUtil;

public class ConfirmOrderDialogFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Assigned in onCreateDialog when ButterKnife binds the title, cancel and confirm views, and
     * released in onDestroyView.
     */
    Unbinder unbinder;
    private TextView mTvBuyNumPrice;

    private OnConfirmClickListener onConfirmClickListener;
    private OnCancelClickListener onCancelClickListener;
    private String orderType;
    private NotificationResult.MessageInfoBean messageInfoBean;

    private ProductDetailBean orderDetailResult;
    private LinearLayout tvQualyRemove;
    private LinearLayout tvQualyAdd;
    private EditText mEdBuyNum;
    /**
     * Scratch value shared by the minus and plus handlers; it holds the last computed quantity
     * before it is written back to mEdBuyNum.
     */
    private double number;
    private ConfirmOrderResult confirmOrderResult;

    /**
     * The arguments go into a Bundle so they survive fragment recreation, which means both beans
     * must be Serializable; commodityID is not put into the Bundle.
     */
    public static ConfirmOrderDialogFragment newInstance(double commodityID, String orderType,ProductDetailBean orderDetailResult,ConfirmOrderResult confirmOrderResult) {
        ConfirmOrderDialogFragment fragment = new ConfirmOrderDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString("orderType",orderType);
        arguments.putSerializable("orderDetailResult",orderDetailResult);
        arguments.putSerializable("confirmOrderResult",confirmOrderResult);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The "" default keeps orderType non-null, so the later orderType.equals(...) calls cannot
        // throw when the key is absent.
        orderType = arguments.getString("orderType","");
        orderDetailResult = (ProductDetailBean)arguments.getSerializable("orderDetailResult");
        confirmOrderResult = (ConfirmOrderResult)arguments.getSerializable("confirmOrderResult");
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // Together with setCancelable(false) and the key listener below, this leaves only the
            // cancel and confirm buttons able to close the dialog.
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            // The width is 80% of the screen width, truncated to int; for example, 1080 px gives
            // 864 px, while the height wraps the content.
            window.setLayout((int) (outMetrics.widthPixels * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
            dialog.setCancelable(false);
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes both the down and the up event of the back key, so
                    // back never dismisses the dialog; every other key is passed on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.dialog_confirm_order, null);
        Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(inflate);
        // Binding runs after setContentView so that ButterKnife can find tv_title, tv_cancel and
        // tv_confirm inside the dialog and attach the click handlers that route to onViewClicked.
        unbinder = ButterKnife.bind(this, dialog);
        // These four views are not ButterKnife fields, so they are looked up directly in the
        // inflated layout.
        tvQualyRemove = inflate.findViewById(R.id.tv_qualy_remove);
        mEdBuyNum = inflate.findViewById(R.id.ed_buyNum);
        mTvBuyNumPrice = inflate.findViewById(R.id.tv_buyNumPrice);
        tvQualyAdd = inflate.findViewById(R.id.tv_qualy_add);
        tvCancel.setVisibility(View.VISIBLE);
        // In try-yarn mode the field is disabled, so its value changes only through the minus and
        // plus handlers.
        if(orderType.equals("isTryYarn")){
            /**如果是试纱  数量不能改*/
            mEdBuyNum.setEnabled(false);
            mEdBuyNum.setTextColor(getResources().getColor(R.color.color_181719));
            mTvBuyNumPrice.setText(StringUtils.null2Length0(orderDetailResult.getUnit()));
        }else {
            /**非试纱*/
            /**stockTag 为 4 时数量只能为整数，单位取商品的计量单位*/
            if (orderDetailResult.getPrice().getStockTag() == 4) {
                // Every non-null item that has a commodity overwrites the unit text, so the last
                // such item in the list decides the unit shown.
                if(confirmOrderResult!=null&&confirmOrderResult.getOrderItems()!=null){
                    for (int i = 0; i < confirmOrderResult.getOrderItems().size(); i++) {
                        if (confirmOrderResult.getOrderItems().get(i) != null && confirmOrderResult.getOrderItems().get(i).getCommodity()!=null) {
                            mTvBuyNumPrice.setText(StringUtils.null2Length0(confirmOrderResult.getOrderItems().get(i).getCommodity().getMeasuringUnitName()));
                        }
                    }
                }
                if(mEdBuyNum!=null){
                    mEdBuyNum.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//只允许输入数字
                    // Digits only, with at most 5 characters, caps typed input at 99999.
                    mEdBuyNum.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)}); //设置最大长度
                }

            } else {
                mTvBuyNumPrice.setText(StringUtils.null2Length0(orderDetailResult.getUnit()));
                if(mEdBuyNum!=null){
                    // The NumberDecimalFilter set to 2 digits is combined with a 9-character
                    // length cap; these replace any filters already on the field.
                    mEdBuyNum.setFilters(new InputFilter[]{new NumberDecimalFilter().setDigits(2),
                                                            new InputFilter.LengthFilter(9)});
                }
            }
        }
        // The minus step depends on the mode: 5 for try-yarn, 1 for stockTag 4, and 1000
        // otherwise; empty or too-small input resets to the mode's minimum.
        tvQualyRemove.setOnClickListener(v -> {

            if(orderType.equals("isTryYarn")){
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())
                        &&Double.parseDouble(mEdBuyNum.getText().toString().trim())>=5){
                    // Example: 12 becomes 7 and is kept; 8 becomes 3, is raised to 5, and a
                    // minimum toast is shown; input below 5 skips this branch and becomes 5
                    // without a toast.
                    number=Double.parseDouble(mEdBuyNum.getText().toString().trim())-5;
                    /** 数量限制在 5 --- 25  */
                    if (number>25){
                        number=25;
                    }else if(number<5){
                        number=5;
                        ToastUtil.show2Txt("试纱要货数量最少5"+orderDetailResult.getUnit());
                    }
                }else {
                    number=5;
                }
            }else if(orderDetailResult.getPrice().getStockTag() == 4){
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())
                        &&Double.parseDouble(mEdBuyNum.getText().toString().trim())>=1){
                    // Example: 3 becomes 2; 1 becomes 0 and is raised to 1, so the quantity never
                    // drops below 1.
                    number=Double.parseDouble(mEdBuyNum.getText().toString().trim())-1;
                    if(number==0.0)
                    {
                        number=1;
                    }
                }else
                {
                    number=1;
                }
            }else {
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())
                        &&Double.parseDouble(mEdBuyNum.getText().toString().trim())>=1000){
                    // Example: 1500 becomes 500; exactly 1000 becomes 0 and is raised to 1; any
                    // value below 1000 also ends as 1.
                    number=Double.parseDouble(mEdBuyNum.getText().toString().trim())-1000;
                    if(number==0.0)
                    {
                        number=1;
                    }
                }else
                {
                    number=1;
                }
            }
            mEdBuyNum.setText(Utils.nullDouble(number));
        });
        // The plus step mirrors the minus step, with the same mode choice.
        tvQualyAdd.setOnClickListener(v -> {

            if(orderType.equals("isTryYarn")){
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())){
                    // Example: 10 becomes 15; 22 becomes 27, is capped at 25, and a maximum toast
                    // is shown. When the field is empty, the else branch jumps straight to 25.
                    number=Double.parseDouble(mEdBuyNum.getText().toString().trim())+5;
                    /** 数量限制在 5 --- 25  */
                    if (number>25){
                        number=25;
                        ToastUtil.show2Txt("试纱要货数量最多25"+orderDetailResult.getUnit());
                    }else if (number<5){
                        number=5;
                        ToastUtil.show2Txt("试纱要货数量最少5"+orderDetailResult.getUnit());
                    }
                }else {
                    number=25;
                }
            }else if(orderDetailResult.getPrice().getStockTag() == 4){
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())){
                    number= Double.parseDouble(mEdBuyNum.getText().toString().trim())+1;
                }else {
                    number=1;
                }
            }else {
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())){
                    // Example: 250.5 becomes 1250.5; an empty field starts at 1000.
                    number= Double.parseDouble(mEdBuyNum.getText().toString().trim())+1000;
                }else {
                    number=1000;
                }
            }
            mEdBuyNum.setText(Utils.nullDouble(number));
        });
        return dialog;
    }


    /**
     * Click target for the two ButterKnife-bound buttons; cancel always dismisses, and it notifies
     * its listener first if one is set.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                dismiss();
                break;
            case R.id.tv_confirm:
                // The text must be non-empty and parse to a value greater than 0; for example, "0"
                // or "0.00" triggers the toast and keeps the dialog open.
                if(!TextUtils.isEmpty(mEdBuyNum.getText().toString().trim())&&Double.parseDouble(mEdBuyNum.getText().toString())>0){
                    if (onConfirmClickListener != null) {
                        onConfirmClickListener.onConfirmClick(mEdBuyNum.getText().toString().trim());
                        // The dismiss is inside the listener check, so with no confirm listener a
                        // valid quantity leaves the dialog open.
                        dismiss();
                    }
                }else {
                    ToastUtil.show2Txt("请输入正确的要货数量");
                }
                break;
            default:
                break;
        }

    }

    public interface OnConfirmClickListener {
        /**
         * Receives the trimmed field text as typed or as set by the steppers, not a parsed number.
         */
        void onConfirmClick(String number);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    /**
     * Listeners are plain fields and are not saved in the arguments, so they must be set again on
     * any newly created instance.
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {

        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
