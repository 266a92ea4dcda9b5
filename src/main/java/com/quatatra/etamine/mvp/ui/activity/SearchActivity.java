/*
 * Runs the search screen: a text box that can also be filled by voice, a list of past searches,
 * and a launch step that opens one of two result screens. initView and initData set up the status
 * bar, keyboard tracking, the voice helper and the history list, and read the prefill text and
 * mode from the intent. onNewIntent reads them again when this instance is reused. A query comes
 * from the keyboard's search key, a tap on a history entry or a voice result, and all three paths
 * end in startSearch. History is kept in mHistoryData and in MMKV under SEARCH_HISTORY, and each
 * change is written back as a set, while keyboard show and hide events slide the voice button to
 * sit just above the keyboard.
 */
package com.quatatra.etamine.mvp.ui.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseActivity;
import com.quatatra.etamine.home.util.XFUtils;
import com.quatatra.etamine.mvp.contract.SearchContract;
import com.quatatra.etamine.mvp.data.event.FinishSearchEvent;
import com.quatatra.etamine.mvp.presenter.SearchPresenter;
import com.quatatra.etamine.mvp.ui.adapter.SearchHistoryAdapter;
import com.quatatra.etamine.statistics.StatisticsUtils;
import com.quatatra.etamine.utils.DisplayUtils;
import com.quatatra.etamine.utils.KeyboardMgr;
import com.quatatra.etamine.utils.MmkvUtils;
import com.quatatra.etamine.utils.ScreenUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SearchActivity extends CustomBaseActivity<SearchPresenter> implements SearchContract.View, TextWatcher, TextView.OnEditorActionListener, KeyboardMgr.Callback, XFUtils.onTranscodingResult {

    private SearchHistoryAdapter mHistoryAdapter;
    /**
     * Working copy of the history shown by the list. updateHistoryList rebuilds it from storage,
     * and insertHistory and removeHistory change it in place before each write back.
     */
    private List<String> mHistoryData;
    /**
     * Voice helper created in initData with this activity as its result listener; onDestroy
     * releases it.
     */
    private XFUtils xfUtils;

    /**
     * Text to prefill into the search box, read from the "defaultStr" extra.
     */
    private String defaultStr;
    private KeyboardMgr mKeyboardMgr;
    public static final int COMPARE_TYPE = 1;
    /**
     * Mode read from the "formType" extra. COMPARE_TYPE sends searches to
     * CompareSearchGoodsActivity, and any other value, including the default 0, sends them to
     * GoodsListActivity.
     */
    private int fromType = 0;

    @BindView(R.id.search_cancel)
    TextView mCancelBtn;

    @BindView(R.id.search_top_bar)
    LinearLayout mTopBar;

    @BindView(R.id.search_bar)
    LinearLayout mSearchBar;

    /**
     * Not bound by annotation: initUIData looks it up inside mSearchBar, so it stays null until
     * initData has run.
     */
    EditText mEditText;

    @BindView(R.id.search_history)
    RecyclerView mHistoryList;

    @BindView(R.id.history_more)
    TextView mHistoryMore;

    @BindView(R.id.rl_content)
    View contentView;

    @BindView(R.id.view_voice)
    View mVioceView;

    @BindView(R.id.search_icon)
    ImageView searchIcon;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.search_voice_icon)
    ImageView searchVoiceIcon;
    /**
     * Last keyboard height reported by KeyboardMgr, used to place the voice button.
     */
    private int mKeyboardHeight = 0;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        DisplayUtils.transparentStatusBar(SearchActivity.this);
        return R.layout.activity_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        DisplayUtils.setStatusBarColor(this, mTopBar);
        // KeyboardMgr watches contentView and reports back through OnShowKeyboard and
        // OnHideKeyboard.
        mKeyboardMgr = new KeyboardMgr(this, contentView, this);

        xfUtils = new XFUtils.Builder().build(this);
        xfUtils.setOnTranscodingResult(this);

        Intent intent = getIntent();
        if (intent != null) {
            defaultStr = intent.getStringExtra("defaultStr");
            fromType = intent.getIntExtra("formType", 0);
        }

        initUIData();

        initHistoryList();
    }

    /**
     * Reused instances get the new extras here. The box is refilled only when the new defaultStr
     * is non-empty, so an empty one leaves the previous query in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            defaultStr = intent.getStringExtra("defaultStr");
            fromType = intent.getIntExtra("formType", 0);
        }
        if (!TextUtils.isEmpty(defaultStr)) {
            mEditText.setText(defaultStr);
            mEditText.setSelection(defaultStr.length());
        }
        mSearchBar.setSelected(true);
        mEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initUIData() {
        // The delete icon starts out visible even when the box is empty; afterTextChanged decides
        // its visibility from the first edit on.
        searchDelete.setVisibility(View.VISIBLE);
        searchVoiceIcon.setVisibility(View.GONE);
        // Found inside the search bar, so the lookup is scoped to that layout.
        mEditText = mSearchBar.findViewById(R.id.search_text);
        mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setCursorVisible(true);
        mEditText.setTextIsSelectable(true);
        // The listeners are attached before the prefill text is set, so setText already triggers
        // afterTextChanged.
        mEditText.addTextChangedListener(this);
        mEditText.setOnEditorActionListener(this);
        mEditText.requestFocus();
        if (!TextUtils.isEmpty(defaultStr)) {
            mEditText.setText(defaultStr);
            mEditText.setSelection(defaultStr.length());
        }
        mSearchBar.setSelected(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    private void initHistoryList() {
        mHistoryAdapter = new SearchHistoryAdapter(this);
        mHistoryList.setAdapter(mHistoryAdapter);
        // The collapsed view shows up to five entries, and setHistoryMoreState shows the "more"
        // control when there are more than that.
        mHistoryAdapter.setMaxShowNum(5);
        mHistoryAdapter.setShowAll(false);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mHistoryList.setLayoutManager(manager);
        mHistoryAdapter.setOnItemChildClickListener(new SearchHistoryAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, String content, int position) {
                // Deleting an entry can bring the count down to five or fewer, so the "more"
                // control is checked again.
                removeHistory(position);
                setHistoryMoreState();
            }
        });
        mHistoryAdapter.setOnItemClickListener(new SearchHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, String content, int position) {
                // Tapping an entry searches again but does not move it to the front of the
                // history.
                startSearch(content);
            }
        });

        updateHistoryList();
        setHistoryMoreState();
    }

    /**
     * With showAll false and maxShowNum 5, seven entries make the control VISIBLE and five make it
     * GONE. Once showAll is true it is always GONE.
     */
    private void setHistoryMoreState() {
        if (mHistoryAdapter.isShowAll()) {
            mHistoryMore.setVisibility(View.GONE);
        } else {
            if (mHistoryData != null && mHistoryData.size() > mHistoryAdapter.getMaxShowNum()) {
                mHistoryMore.setVisibility(View.VISIBLE);
            } else {
                mHistoryMore.setVisibility(View.GONE);
            }
        }
    }

    private void updateHistoryList() {
        mHistoryData = new ArrayList<>();
        //加载历史记录
        Set<String> set = MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY");
        // Rebuilt from the stored set, so the list holds no duplicates and its order is the set's
        // iteration order.
        mHistoryData = new ArrayList<String>(set);
        mHistoryAdapter.setList(mHistoryData);
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Moves item to the front and caps the list at ten. For example, with ten entries and a new
     * item, the size becomes 11, count is 1, and the last entry is dropped. An item that is
     * already present just moves to the front and the size stays the same.
     */
    private void insertHistory(String item) {
        // 去掉历史记录重复项
        mHistoryData.remove(item);
        mHistoryData.add(0, item);
        if (mHistoryData.size() > 10) {
            int count = mHistoryData.size() - 10;
            for (int i = 0; i < count; i++) {
                mHistoryData.remove(mHistoryData.size() - 1);
            }
        }
        // Stored as a HashSet copy of the list.
        MmkvUtils.getInstance().encodeSet("SEARCH_HISTORY", new HashSet<String>(mHistoryData));
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * An out-of-range position changes nothing in the list, but the set is still written back and
     * the adapter is still notified.
     */
    private void removeHistory(int position) {
        if (position >= 0 && position < mHistoryData.size()) {
            mHistoryData.remove(position);
        }
        MmkvUtils.getInstance().encodeSet("SEARCH_HISTORY", new HashSet<String>(mHistoryData));
        mHistoryAdapter.notifyDataSetChanged();
    }

    /**
     * Both targets receive the query under the same "keyWords" extra; only the destination changes
     * with fromType.
     */
    private void startSearch(String content) {
        if (fromType == COMPARE_TYPE) {
            Intent intent = new Intent(SearchActivity.this, CompareSearchGoodsActivity.class);
            intent.putExtra("keyWords", content);
            start(intent);
        } else {
            Intent intent = new Intent(SearchActivity.this, GoodsListActivity.class);
            intent.putExtra("keyWords", content);
            start(intent);
        }

    }

    @OnClick({R.id.search_cancel, R.id.history_more, R.id.search_delete, R.id.view_voice})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel:
                finish();
                break;
            case R.id.history_more:
                // Expanding is one-way: the control is hidden, and setHistoryMoreState keeps it
                // hidden while showAll is true.
                mHistoryMore.setVisibility(View.GONE);
                mHistoryAdapter.setShowAll(true);
                mHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.search_delete:
                // Clearing the text runs afterTextChanged, which hides the delete icon.
                mEditText.setText("");
                break;
            case R.id.view_voice:
                requestPermission();
                break;
            default:
                break;
        }
    }

    /**
     * The Disposable returned by subscribe is not kept.
     */
    @SuppressLint("CheckResult")
    private void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach emits one result for each permission name, and only RECORD_AUDIO is
        // requested here.
        rxPermissions.requestEach("android.permission.RECORD_AUDIO").subscribe(permission -> {
            // Voice capture starts only when the permission is granted; a denial is only logged.
            if (permission.granted) {
                // 用户已经同意该权限
                xfUtils.start(true);
            } else {
                Timber.e("%s is denied.", permission.name);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0) {
            searchDelete.setVisibility(View.VISIBLE);
        } else {
            searchDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. Every other action returns false, so the default
        // editor handling goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The query is added to history and sent to statistics before the result screen is
            // started.
            insertHistory(mEditText.getText().toString());
            StatisticsUtils.onSearch(mContext, mEditText.getText().toString());
            startSearch(mEditText.getText().toString());
            // Returning true consumes the search action.
            return true;
        }
        return false;
    }

    @Override
    public void OnShowKeyboard(KeyboardMgr keyboardMgr) {
        mKeyboardHeight = keyboardMgr.GetKeyboardHeight();
        mVioceView.setVisibility(View.VISIBLE);
        // The button is lifted by the keyboard height, less the gap between contentView's bottom
        // and the screen bottom. For example, with a 2000 screen height, a 1900 bottom and an 800
        // keyboard, move1 is 100 and move is -700.
        int move1 = ScreenUtils.heightPixels(this) - contentView.getBottom();
        int move = -mKeyboardHeight + move1;
        animTranslateView(move);

    }

    @Override
    public void OnHideKeyboard(KeyboardMgr keyboardMgr) {
        // The button slides back to rest first and is then hidden; INVISIBLE keeps its layout
        // space.
        animTranslateView(0);
        mVioceView.setVisibility(View.INVISIBLE);
    }

    private void animTranslateView(int move) {
        // Nothing happens when the button is already at the target, so repeated callbacks do not
        // restart the animation.
        if (mVioceView.getTranslationY() == move) {
            return;
        }
        // The slide starts from the current translation, so it continues smoothly from the
        // position of a slide that was interrupted.
        ObjectAnimator animTranslate = ObjectAnimator.ofFloat(mVioceView, "translationY", mVioceView.getTranslationY(), move);
        animTranslate.setDuration(150);
        animTranslate.start();
    }

    /**
     * Handles recognized voice text. The text goes to the front of the stored set before the
     * search starts, but mHistoryData and the adapter are left as they are.
     */
    @Override
    public void onSuccess(String content) {
        // 去掉历史记录重复项
        Set<String> set = MmkvUtils.getInstance().decodeStringSet("SEARCH_HISTORY");
        List<String> tempData = new ArrayList<String>(set);
        tempData.remove(content);
        tempData.add(0, content);
        MmkvUtils.getInstance().encodeSet("SEARCH_HISTORY", new HashSet<String>(tempData));
        startSearch(content);
    }

    @Override
    public void onFailed(String msg) {

    }

    @Override
    public void onStartRecording() {

    }

    @Override
    public void onEndRecording() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // xfUtils is only created in initData, so the null check covers an activity destroyed
        // before that ran.
        if (xfUtils != null) {
            xfUtils.release();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Finishes this screen when a FinishSearchEvent is posted, running the handler on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishSearchEvent(FinishSearchEvent event) {
        finish();
    }
}
