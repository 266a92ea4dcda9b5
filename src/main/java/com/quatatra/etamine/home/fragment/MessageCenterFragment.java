package com.quatatra.etamine.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.im.event.MyMessageCleanCustomerReadEvent;
import com.quatatra.etamine.im.event.MyMessageCleanHelpReadEvent;
import com.quatatra.etamine.im.event.UnReadNumEvent;
import com.quatatra.etamine.im.ui.fragment.CustomConversationListFragment;
import com.quatatra.etamine.mvp.data.event.NotificationEvent;
import com.quatatra.etamine.mvvm.viewmodel.MessageCenterViewModel;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Messages tab: the inquiry assistant and customer service (IM group chats), the system
 * notices and the other conversations (goods inquiry groups). The unread counts of the three rows
 * are shown on them, and their sum on the tab (UnReadNumEvent).
 */
public class MessageCenterFragment extends CustomBaseFragment {

    @BindView(R.id.ll_home_assistant)
    LinearLayout llHomeAssistant;
    @BindView(R.id.ll_home_message)
    LinearLayout llHomeMessage;
    @BindView(R.id.ll_home_service)
    LinearLayout llHomeService;
    @BindView(R.id.fl_mine_top)
    FrameLayout flMineTop;
    @BindView(R.id.tv_num_serviceHelp)
    TextView tvNumServiceHelp;
    @BindView(R.id.tv_num_message)
    TextView tvNumMessage;
    @BindView(R.id.tv_num_customer)
    TextView tvNumCustomer;

    private MessageCenterViewModel messageCenterViewModel;
    private int noticeUnread;
    private final Runnable storeListener = () -> {
        if (getActivity() != null) getActivity().runOnUiThread(this::showUnread);
    };

    public static MessageCenterFragment newInstance(Bundle bundle) {
        MessageCenterFragment fragment = new MessageCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_center, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_conversation_list, new CustomConversationListFragment()).commit();
        messageCenterViewModel = new ViewModelProvider(this).get(MessageCenterViewModel.class);
        messageCenterViewModel.mNotificationMessageResult.observe(this, result -> {
            if (result != null && result.isSuccess() && result.getBody() != null) {
                noticeUnread = result.getBody().getTotal();
                showUnread();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnStoreChangedListener(storeListener);
        refreshUnread();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnStoreChangedListener(storeListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) refreshUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationEvent(NotificationEvent event) {
        refreshUnread();
    }

    /** Unread notices come from the server (the total of the unread list), unread chats from the IM store. */
    private void refreshUnread() {
        if (messageCenterViewModel != null) {
            messageCenterViewModel.getNotificationMessageList(null, 1, 1, 0);
        }
        showUnread();
    }

    private void showUnread() {
        if (tvNumMessage == null) return;
        int help = unreadOf(SPUtil.getString("service_help_id", ""));
        int service = unreadOf(SPUtil.getString("service_group_id", ""));
        showNumber(tvNumServiceHelp, help);
        showNumber(tvNumCustomer, service);
        showNumber(tvNumMessage, noticeUnread);
        int total = noticeUnread;
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            total += conversation.getUnreadMessageCount();
        }
        EventBusUtil.post(new UnReadNumEvent(total));
    }

    private static int unreadOf(String groupId) {
        int[] unread = {0};
        if (groupId != null && !groupId.isEmpty()) {
            RongIMClient.getInstance().getConversation(Conversation.ConversationType.GROUP, groupId, new RongIMClient.ResultCallback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    if (conversation != null) unread[0] = conversation.getUnreadMessageCount();
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                }
            });
        }
        return unread[0];
    }

    private static void showNumber(TextView view, int number) {
        view.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
        view.setText(number > 99 ? "99+" : String.valueOf(number));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void lazyLoad() {

    }

    @OnClick({R.id.ll_home_assistant, R.id.ll_home_message, R.id.ll_home_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_assistant: {
                //询价助手
                String serviceHelpId = SPUtil.getString("service_help_id", "");
                String helpAvatar = SPUtil.getString("service_help_info_avatar", "");
                Bundle bundle = new Bundle();
                if (helpAvatar != null) {
                    bundle.putString("groupAvatar", helpAvatar);
                }
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP, serviceHelpId,
                        getString(R.string.yousha_assistant), bundle);
                tvNumServiceHelp.setVisibility(View.GONE);
                EventBusUtil.post(new MyMessageCleanCustomerReadEvent());
                break;
            }
            case R.id.ll_home_message:
                //系统通知
                tvNumMessage.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), NotificationMessageListActivity.class));
                break;
            case R.id.ll_home_service: {
                //客服咨询
                String serviceGroupId = SPUtil.getString("service_group_id", "");
                String groupAvatar = SPUtil.getString("service_group_info_avatar", "");
                Bundle bundle = new Bundle();
                if (groupAvatar != null) {
                    bundle.putString("groupAvatar", groupAvatar);
                }
                RongIM.getInstance().startConversation(getActivity(), Conversation.ConversationType.GROUP, serviceGroupId, "客服咨询", bundle);
                tvNumCustomer.setVisibility(View.GONE);
                EventBusUtil.post(new MyMessageCleanHelpReadEvent());
                break;
            }
            default:
                break;
        }
    }
}
