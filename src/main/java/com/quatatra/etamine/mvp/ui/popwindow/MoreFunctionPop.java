/*
 * Shows a full-screen popup menu of five shortcut entries in a four-column grid: home, publish,
 * customer support, assistant and feedback. Construction inflates the layout, configures the
 * window, then builds the entry beans into mList and binds them to the adapter. A tap marks the
 * entry as the only selected one and dispatches on its key: start an activity, open a group chat,
 * or show a toast. It then reports the bean to the optional PopWindowCallback and dismisses. On
 * API 24 and above, showAsDropDown resizes the window to the space below the anchor.
 */
package com.quatatra.etamine.mvp.ui.popwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatatra.etamine.R;
import com.quatatra.etamine.app.MyApplication;
import com.quatatra.etamine.home.MainNewActivity;
import com.quatatra.etamine.home.MainOldActivity;
import com.quatatra.etamine.im.event.MyMessageCleanCustomerReadEvent;
import com.quatatra.etamine.im.event.MyMessageCleanHelpReadEvent;
import com.quatatra.etamine.mvp.model.bean.MoreFunctionPopBean;
import com.quatatra.etamine.mvp.ui.activity.PostMessageActivity;
import com.quatatra.etamine.mvp.ui.adapter.MoreFunctionPopAdapter;
import com.quatatra.etamine.utils.GridItemDecoration;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;
import com.quatatra.frame.util.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class MoreFunctionPop extends PopupWindow {

    private Context mContext;
    private View mPopView;
    private ImageView mCloseIv;
    private PopWindowCallback popWindowCallback;
    private RecyclerView mRecyclerview;
    private MoreFunctionPopAdapter mAdapter;
    /**
     * keyArray, nameArray and imageResource are parallel arrays: index i of each describes one
     * menu entry. initData loops over keyArray's length, so all three must keep the same length
     * and order. The click handler matches entries by these key strings.
     */
    private String[] keyArray = {"go_home","go_publish", "go_support", "go_assistant", "go_feedback"};
    private String[] nameArray = null;
    private int[] imageResource = {R.drawable.go_home,R.drawable.publish_bar_icon, R.drawable.go_support, R.drawable.go_assistant, R.drawable.go_feedback};

    /**
     * The three-argument constructor replaces this list with the caller's own list, and initData
     * then appends the five built-in entries to it. Items already in that list therefore come
     * before the menu entries and share the grid with them.
     */
    private List<MoreFunctionPopBean> mList = new ArrayList<>();

    public MoreFunctionPop(Context context) {
        mContext = context;
        init(context);
        setPopupWindow();
    }

    /**
     * mList must be assigned before setPopupWindow runs, because setPopupWindow ends by calling
     * initData, which fills and binds mList.
     */
    public MoreFunctionPop(Context context, PopWindowCallback callback, List<MoreFunctionPopBean> dataList) {
        mContext = context;
        popWindowCallback = callback;
        mList = dataList;
        init(context);
        setPopupWindow();
    }

    private void init(Context context) {
        mPopView = LayoutInflater.from(context).inflate(R.layout.more_function_pop, null);
        mCloseIv = (ImageView) mPopView.findViewById(R.id.iv_close);
        // The names are built here rather than in a field initializer because one label comes from
        // string resources and needs the context. init must therefore run before initData reads
        // nameArray.
        nameArray = new String[]{"回到首页", "发布求购","客服咨询", context.getResources().getString(R.string.yousha_assistant), "我要反馈"};
    }

    @SuppressLint("InlinedApi")
    private void setPopupWindow() {
        this.setContentView(mPopView);
        int height = ScreenUtils.getScreenHeight();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Starts at full screen height. showAsDropDown overrides this on API 24 and above, so the
        // full height remains only on older versions.
        this.setHeight(height);
        this.setFocusable(true);
        // A background drawable combined with outside touchability lets a touch outside the
        // content dismiss the popup. Disabling clipping lets the window extend past the screen
        // edges.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.setClippingEnabled(false);
        initData();
    }

    private void initData() {
        LinearLayout dismissView = (LinearLayout) mPopView.findViewById(R.id.ll_client_dismiss);
        mRecyclerview = (RecyclerView) mPopView.findViewById(R.id.rv_pop_client_filter_list);
        for(int i=0;i<keyArray.length;i++){
            MoreFunctionPopBean bean = new MoreFunctionPopBean();
            bean.setKey(keyArray[i]);
            bean.setName(nameArray[i]);
            bean.setImageResource(imageResource[i]);
            mList.add(bean);
        }
        // Four columns, so the five built-in entries lay out as one full row of four and a second
        // row holding one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        GridItemDecoration itemDecoration = new GridItemDecoration(mContext, 4, ConvertUtils.dp2px(16));
        mRecyclerview.addItemDecoration(itemDecoration);
        mAdapter = new MoreFunctionPopAdapter(mContext);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.replaceData(mList);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly, which relies on the adapter showing mList's
                // items in the same order.
                MoreFunctionPopBean bean = mList.get(position);

                // Selection is single-choice: every flag is cleared before the tapped bean is set,
                // and notifyDataSetChanged redraws the whole grid.
                for (int i=0;i<mList.size();i++){
                    mList.get(i).setSelected(false);
                }
                bean.setSelected(true);

                adapter.notifyDataSetChanged();
                if("go_home".equals(bean.getKey())){
                    // The application-level newHomePage flag picks the new or the old home
                    // activity. Both branches finish the current screen, so mContext must be an
                    // Activity or the cast throws ClassCastException.
                    if(((MyApplication)mContext.getApplicationContext()).newHomePage){
                        Intent mainNewIntent = new Intent(mContext, MainNewActivity.class);//新版本首页
                        mContext.startActivity(mainNewIntent);
                        ((Activity)mContext).finish();
                    }else{
                        Intent mainOldIntent = new Intent(mContext, MainOldActivity.class);//旧版本首页
                        mContext.startActivity(mainOldIntent);
                        ((Activity)mContext).finish();
                    }
                }else if("go_publish".equals(bean.getKey())){
                    Intent intent = new Intent(mContext, PostMessageActivity.class);
                    // Opens the publish screen with the extra position set to 0.
                    intent.putExtra("position",0);
                    mContext.startActivity(intent);
                }else if("go_support".equals(bean.getKey())){
                    //跳转客服
                    String serviceGroupId = SPUtil.getString("service_group_id", "");
                    String groupAvatar = SPUtil.getString("service_group_info_avatar", "");
                    Bundle bundle = new Bundle();
                    if (groupAvatar != null){
                        bundle.putString("groupAvatar",groupAvatar);//头像
                    }
                    // Support opens as a GROUP conversation keyed by the id stored under
                    // service_group_id, titled with the support label. A stored avatar goes into
                    // the bundle under groupAvatar.
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    RongIM.getInstance().startConversation(mContext, conversationType, serviceGroupId, "客服咨询", bundle);//客服咨询
                    EventBusUtil.post(new MyMessageCleanHelpReadEvent());
                }else if("go_assistant".equals(bean.getKey())){
                    //跳转助手
                    String serviceHelpId = SPUtil.getString("service_help_id", "");
                    String helpAvatar = SPUtil.getString("service_help_info_avatar", "");
                    Bundle bundle = new Bundle();
                    if (helpAvatar != null){
                        bundle.putString("groupAvatar",helpAvatar);//头像
                    }
                    Conversation.ConversationType conversationType = Conversation.ConversationType.GROUP;
                    String serviceHelpName = mContext.getResources().getString(R.string.yousha_assistant);
                    // The assistant follows the support path, but uses the stored help id and
                    // avatar, takes its title from the same string resource as the menu label, and
                    // posts the other event class.
                    RongIM.getInstance().startConversation(mContext, conversationType, serviceHelpId, serviceHelpName, bundle);
                    EventBusUtil.post(new MyMessageCleanCustomerReadEvent());
                }else if("go_feedback".equals(bean.getKey())){
                    ToastUtil.show2Txt("此功能正在开发中，敬请期待！");
                }

                // Runs after whichever branch matched, including feedback, so the callback always
                // sees the tapped bean before the popup dismisses.
                if(popWindowCallback != null){
                    popWindowCallback.select(bean);
                }
                dismiss();
            }
        });

        dismissView.setOnClickListener(v -> {
            dismiss();//点击外面退出
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();//点击关闭按钮退出
            }
        });
    }


    /**
     * Marks the first entry selected and all others unselected. Only the bean flags change here;
     * the adapter is not refreshed.
     */
    public void resetData() {
        for (int i=0;i<mList.size();i++){
            if(i == 0){
                mList.get(i).setSelected(true);
            }else{
                mList.get(i).setSelected(false);
            }
        }
    }

    public void show(View view) {
        showAsDropDown(view);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 and above, the height becomes the space below the anchor's visible bottom. For
        // example, a 2000 px screen with an anchor bottom at 300 gives 1700. This keeps the popup
        // from running past the screen bottom.
        if (Build.VERSION.SDK_INT >= 24) {//7.0及以上
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height;
            // When a navigation bar is showing, the height is measured from the display metrics
            // height instead of ScreenUtils.getScreenHeight.
            if(com.quatatra.etamine.utils.ScreenUtils.isNavigationBarShow((Activity) mContext)){//如果有虚拟按键
                 height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            }else{
                 height = ScreenUtils.getScreenHeight() - visibleFrame.bottom;
            }
            setHeight(height);
        }
        super.showAsDropDown(anchor);
    }


    public interface PopWindowCallback {
        void select(MoreFunctionPopBean bean);
    }

    public PopWindowCallback getPopWindowCallback() {
        return popWindowCallback;
    }

    public void setPopWindowCallback(PopWindowCallback popWindowCallback) {
        this.popWindowCallback = popWindowCallback;
    }
}
