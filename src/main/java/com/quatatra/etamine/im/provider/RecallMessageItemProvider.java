/*
 * Renders recall notifications as a centred information row with fixed text and an edit link that
 * stays visible only for a limited time after the recall. newView inflates the row and builds a
 * holder. bindView reuses that holder, works out how much of the edit window is left from the
 * recall time and an interval resource, and starts a countdown in RecallEditManager for that
 * message. When the countdown ends, a listener hides the link if the holder still shows the same
 * message. Tapping the link posts a RecallMessageEditClickEvent on the event bus, and both
 * summaries return the same fixed text.
 */
package com.quatatra.etamine.im.provider;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quatatra.etamine.R;

import io.rong.common.RLog;
import io.rong.eventbus.EventBus;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.recallEdit.RecallEditCountDownCallBack;
import io.rong.imkit.recallEdit.RecallEditManager;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import java.lang.ref.WeakReference;

@ProviderTag(messageContent = RecallNotificationMessage.class, showWarning = false, showProgress = false, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class RecallMessageItemProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {

    /**
     * Log tag used by getInformation when the operator id is empty.
     */
    public static final String TAG = RecallMessageItemProvider.class.getSimpleName();
    private Context context;

    public RecallMessageItemProvider(Context context) {
        this.context = context;
    }


    @Override
    public void bindView(View v, int position, RecallNotificationMessage content, UIMessage message) {
        Object tag = v.getTag();
        // Views not built by newView, or a null content, are left untouched.
        if (tag instanceof ViewHolder && content != null) {
            final ViewHolder holder = (ViewHolder) tag;
            holder.contentTextView.setText("对方撤回了一条消息");
            // The interval resource is in seconds; it is multiplied by 1000 below to compare with
            // millisecond times.
            long recallEditInterval = RongContext.getInstance().getResources().getInteger(R.integer.rc_message_recall_edit_interval);
            long delta = System.currentTimeMillis() - content.getRecallActionTime();
            // Rows are recycled, so the countdown for the message this holder showed before is
            // cancelled first; otherwise that old timer could finish and act on the new message's
            // row.
            if (!TextUtils.isEmpty(holder.messageId)) {
                RecallEditManager.getInstance().cancelCountDown(holder.messageId);
            }
            // The new id is stored before the countdown starts, so the listener's onFinish can
            // tell which message the holder currently shows.
            holder.messageId = String.valueOf(message.getMessageId());
            // Example: with an interval of 300 s and a recall 100,000 ms ago, delta is below
            // 300,000, so the link is shown and the countdown is 200,000 ms. A recall time of zero
            // or less always hides the link.
            if (content.getRecallActionTime() > 0 && delta < (recallEditInterval * 1000)) {
                holder.editTextView.setVisibility(View.VISIBLE);
                long countDown = (recallEditInterval * 1000) - delta;
                RecallEditManager.getInstance().startCountDown(message.getMessage(), countDown, new RecallEditCountDownListener(holder));
                // The listener is replaced on every bind and captures this bind's message, so a
                // tap posts the message the row currently shows.
                holder.editTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Event.RecallMessageEditClickEvent event = new Event.RecallMessageEditClickEvent(message.getMessage());
                        EventBus.getDefault().post(event);
                    }
                });
            } else {
                holder.editTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Spannable getContentSummary(RecallNotificationMessage data) {
        return new SpannableString("对方撤回了一条消息");
    }

    @Override
    public Spannable getContentSummary(Context context, RecallNotificationMessage data) {
        return new SpannableString("对方撤回了一条消息");
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflating with a null parent means the layout params on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_item_information_notification_message, null);
        ViewHolder holder = new ViewHolder();
        holder.contentTextView = (TextView) view.findViewById(R.id.rc_msg);
        // LinkMovementMethod makes clickable spans in the text respond to taps.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        holder.editTextView = (TextView) view.findViewById(R.id.rc_edit);
        view.setTag(holder);
        return view;
    }

    @Override
    public void onItemClick(View view, int position, RecallNotificationMessage data, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, RecallNotificationMessage data, UIMessage message) {

    }

    /**
     * Picks the recall text. An empty operator id gives the generic text, an admin recall gives
     * the admin text, and the current user gives the "you" text. Anyone else gets their cached
     * user name, or failing that the raw operator id, followed by the recalled text.
     */
    private String getInformation(RecallNotificationMessage content) {
        String operatorId = content.getOperatorId();
        String information = "";
        if (TextUtils.isEmpty(operatorId)) {
            RLog.e(TAG, "RecallMessageItemProvider bindView - operatorId is empty");
            information = RongContext.getInstance().getString(R.string.rc_recalled_a_message);
        } else {
            if (content.isAdmin()) {
                information = RongContext.getInstance().getString(R.string.rc_admin_recalled_message);
            } else if (operatorId.equals(RongIM.getInstance().getCurrentUserId())) {
                information = RongContext.getInstance().getString(R.string.rc_you_recalled_a_message);
            } else {
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(operatorId);
                if (userInfo != null && userInfo.getName() != null) {
                    information = userInfo.getName() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                } else {
                    information = operatorId + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                }
            }
        }
        return information;
    }

    /**
     * Holds the holder weakly, so a pending countdown does not keep a discarded row alive.
     */
    private static class RecallEditCountDownListener implements RecallEditCountDownCallBack {

        private WeakReference<ViewHolder> mHolder;

        public RecallEditCountDownListener(ViewHolder holder) {
            mHolder = new WeakReference<>(holder);
        }

        @Override
        public void onFinish(String messageId) {
            ViewHolder holder = mHolder.get();
            // The id check ignores a finished countdown for a message this holder no longer shows
            // after recycling.
            if (holder != null && messageId.equals(holder.messageId)) {
                holder.editTextView.setVisibility(View.GONE);
            }
        }
    }

    private static class ViewHolder {
        TextView contentTextView;
        TextView editTextView;
        /**
         * String form of the message id currently bound; null until the first bind.
         */
        String messageId;
    }
}
