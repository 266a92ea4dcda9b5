/*
 * Removes a leading "name: " prefix from a group conversation's preview text before the base group
 * provider renders it. bindView edits the UIConversation content in place and then delegates, so
 * the superclass draws the shortened text.
 */
package com.quatatra.etamine.im.provider;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.GroupConversationProvider;

@ConversationProviderTag(
        conversationType = "group",
        portraitPosition = 1
)
public class CustomGroupConversationProvider extends GroupConversationProvider {

    @Override
    public void bindView(View v, int position, UIConversation data) {
        // Must run before super.bindView, or the base class would draw the text with the prefix
        // still in it.
        deleteNameIfContains(data);
        super.bindView(v, position, data);
    }

    /**
     * 如果会话内容包含": "，则删除冒号左边(包括冒号和其后的空格)的字符
     */
    private void deleteNameIfContains(UIConversation uiConversation) {
        Spannable spannable = uiConversation.getConversationContent();
        String s = spannable.toString();
        // Only the first ": " counts: for "ab: hi: x" the index is 2, so delete(0, 4) leaves "hi:
        // x".
        int order = s.indexOf(": ");
        // 冒号的索引
        if (order == -1) {
            //不包含冒号
            return;
        }
        // Copying into a builder keeps the spans of the remaining characters, and the result is
        // stored back on the conversation object.
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(spannable);
        spannableBuilder = spannableBuilder.delete(0, order + 2);
        uiConversation.setConversationContent(spannableBuilder);
    }
}
