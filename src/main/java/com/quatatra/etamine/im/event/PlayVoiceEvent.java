/*
 * Pairs a CustomizeVoiceMessage with the AnimationDrawable that belongs to it, so a receiver gets
 * both in one object. The constructor stores both references as given, the setters can replace
 * each one independently, and neither is checked for null.
 */
package com.quatatra.etamine.im.event;

import android.graphics.drawable.AnimationDrawable;

import com.quatatra.etamine.im.message.CustomizeVoiceMessage;

/**
 * 唯一声音播放动画
 */
public class PlayVoiceEvent {
    private CustomizeVoiceMessage customizeVoiceMessage;
    private AnimationDrawable animationDrawable;

    public PlayVoiceEvent(CustomizeVoiceMessage customizeVoiceMessage, AnimationDrawable animationDrawable) {
        this.customizeVoiceMessage = customizeVoiceMessage;
        this.animationDrawable = animationDrawable;
    }

    public CustomizeVoiceMessage getCustomizeVoiceMessage() {
        return customizeVoiceMessage;
    }

    public void setCustomizeVoiceMessage(CustomizeVoiceMessage customizeVoiceMessage) {
        this.customizeVoiceMessage = customizeVoiceMessage;
    }

    public AnimationDrawable getAnimationDrawable() {
        return animationDrawable;
    }

    public void setAnimationDrawable(AnimationDrawable animationDrawable) {
        this.animationDrawable = animationDrawable;
    }
}
