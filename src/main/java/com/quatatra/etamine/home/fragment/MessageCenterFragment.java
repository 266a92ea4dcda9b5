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

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.di.component.AppComponent;
import com.quatatra.etamine.R;
import com.quatatra.etamine.base.CustomBaseFragment;
import com.quatatra.etamine.im.event.MyMessageCleanCustomerReadEvent;
import com.quatatra.etamine.im.event.MyMessageCleanHelpReadEvent;
import com.quatatra.etamine.mvp.ui.activity.NotificationMessageListActivity;
import com.quatatra.frame.util.EventBusUtil;
import com.quatatra.frame.util.SPUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * Messages tab: the inquiry assistant and customer service (IM group chats) and the system
 * notices.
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
