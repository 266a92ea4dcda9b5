// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One conversation: its stored messages and a text input. The conversation comes from the host
 * activity's intent data (rong://<package>/conversation/<type>?targetId=..). The list follows the
 * message store while the fragment is resumed.
 */
public class ConversationFragment extends Fragment {
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView listView;
    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            refreshMessages();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongContext.init(requireContext());
        Uri uri = requireActivity().getIntent().getData();
        if (uri != null) {
            targetId = uri.getQueryParameter("targetId");
            if (uri.getLastPathSegment() != null) {
                conversationType = Conversation.ConversationType.setValue(uri.getLastPathSegment());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        listView = view.findViewById(R.id.rc_list);
        adapter = onResolveAdapter(requireContext());
        listView.setAdapter(adapter);
        final EditText input = view.findViewById(R.id.rc_edit_text);
        view.findViewById(R.id.rc_send_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (text.trim().length() > 0) {
                    // The base method is empty, so the text is sent only when a subclass overrides
                    // it; the real kit's fragment sends it as a text message itself.
                    onSendToggleClick(v, text);
                    input.setText("");
                }
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnStoreChangedListener(storeListener);
        if (targetId != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId);
        }
        refreshMessages();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnStoreChangedListener(storeListener);
    }

    /** Called with the typed text when the send button is tapped; the input is cleared after. */
    public void onSendToggleClick(View v, String text) {
    }

    /** Called with the picked images (path to media type) and whether originals were asked for. */
    public void onImageResult(LinkedHashMap<String, Integer> selectedMedias, boolean origin) {
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    private void refreshMessages() {
        if (adapter == null || targetId == null) {
            return;
        }
        List<UIMessage> shown = new ArrayList<>();
        // The whole stored history is loaded in one call on every refresh; the real kit fetches
        // history in pages as the list is scrolled up.
        for (Message message : RongIMClient.getInstance().getHistoryMessages(conversationType, targetId)) {
            IContainerItemProvider.MessageProvider provider = message.getContent() == null ? null
                    : RongContext.getMessageTemplate(message.getContent().getClass());
            ProviderTag tag = provider == null ? null : provider.getClass().getAnnotation(ProviderTag.class);
            if (message.getContent() != null && (tag == null || !tag.hide())) {
                shown.add(UIMessage.obtain(message));
            }
        }
        adapter.clear();
        adapter.addCollection(shown);
        adapter.notifyDataSetChanged();
    }
}
