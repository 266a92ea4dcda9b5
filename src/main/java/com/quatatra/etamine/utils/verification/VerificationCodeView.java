/*
 * Shows a row of six digit cells with a transparent, cursorless EditText laid over them that takes
 * the actual typing. After each edit, the watcher copies the text into the cells one character per
 * cell and stores it as the current content. It then tells the listener whether text was removed
 * or the last cell was filled. The cell count is fixed when the view is built, since nothing
 * changes mEtNumber.
 */
package com.quatatra.etamine.utils.verification;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 短信验证码输入框：一排数字格，上面盖一个透明的 EditText 接收输入。
 */
public class VerificationCodeView extends RelativeLayout {
    private static final int DEFAULT_ET_NUMBER = 6;

    private LinearLayout mContainer;
    private EditText mEditText;
    private TextView[] mTextViews;
    private int mEtNumber = DEFAULT_ET_NUMBER;
    /**
     * Previous text, compared with the new text to tell a deletion from an addition.
     */
    private String mInputContent = "";
    private InputCompleteListener mInputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextViews = new TextView[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            textView.setTextColor(Color.BLACK);
            // Zero width with weight 1 gives every cell an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            mContainer.addView(textView, params);
            mTextViews[i] = textView;
        }

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        // The field keeps focus and takes input, but its text, background and cursor are
        // invisible, so only the cells show the digits.
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter stops input at the number of cells, so the text never outgrows the
        // cells array.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEtNumber)});
        // Added after the cell row and filling the whole view, so it sits on top and receives the
        // taps that open the keyboard.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // Any shorter text counts as a deletion: going from "123" to "12" calls
                // deleteContent, while going from five digits to six calls inputComplete.
                boolean deleted = content.length() < mInputContent.length();
                mInputContent = content;
                for (int i = 0; i < mEtNumber; i++) {
                    // Every cell is rewritten each time, and cells past the end of the text are
                    // blanked.
                    mTextViews[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
                }
                if (mInputCompleteListener != null) {
                    if (deleted) {
                        mInputCompleteListener.deleteContent();
                    } else if (content.length() == mEtNumber) {
                        mInputCompleteListener.inputComplete();
                    }
                }
            }
        });
    }

    public String getInputContent() {
        return mInputContent;
    }

    public int getEtNumber() {
        return mEtNumber;
    }

    public EditText getEditText() {
        return mEditText;
    }

    //清空输入内容
    public void clearInputContent() {
        // Clearing goes through the watcher like any other edit, so the cells are blanked and
        // deleteContent fires if there was text.
        mEditText.setText("");
    }

    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.mInputCompleteListener = inputCompleteListener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }
}
