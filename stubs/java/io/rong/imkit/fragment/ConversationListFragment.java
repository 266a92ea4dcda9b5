// Stand-in for the unserved RongCloud IM library: just enough for the app's calls (no real IM service).
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored conversations, most recent first. A tap goes to the behaviour listener set on RongIM;
 * when it does not take the tap, the conversation is opened. The list follows the message store
 * while the fragment is resumed.
 */
public class ConversationListFragment extends Fragment {
    private ConversationListAdapter adapter;
    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            onRestoreUI();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongContext.init(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversationlist, container, false);
        ListView listView = view.findViewById(R.id.rc_list);
        listView.setEmptyView(view.findViewById(R.id.rc_empty));
        adapter = onResolveAdapter(requireContext());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                UIConversation conversation = adapter.getItem(position);
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                if (listener == null || !listener.onConversationClick(itemView.getContext(), itemView, conversation)) {
                    RongIM.getInstance().startConversation(itemView.getContext(), conversation.getConversationType(),
                            conversation.getConversationTargetId(), conversation.getUIConversationTitle(), null);
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                RongIM.ConversationListBehaviorListener listener = RongIM.getConversationListBehaviorListener();
                return listener != null && listener.onConversationLongClick(itemView.getContext(), itemView, adapter.getItem(position));
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIMClient.getInstance().addOnStoreChangedListener(storeListener);
        onRestoreUI();
    }

    @Override
    public void onPause() {
        super.onPause();
        RongIMClient.getInstance().removeOnStoreChangedListener(storeListener);
    }

    /** Reloads the list from the message store. */
    public void onRestoreUI() {
        if (adapter == null || getContext() == null) {
            return;
        }
        List<UIConversation> conversations = new ArrayList<>();
        // Every stored conversation is listed, whatever its type; the real kit's fragment lists
        // only the types named in its URI and can fold a type into one aggregated row.
        for (Conversation conversation : RongIMClient.getInstance().getConversationList()) {
            conversations.add(UIConversation.obtain(getContext(), conversation));
        }
        adapter.clear();
        adapter.addCollection(conversations);
        adapter.notifyDataSetChanged();
    }

    public ConversationListAdapter onResolveAdapter(Context context) {
        return new ConversationListAdapter(context);
    }
}
