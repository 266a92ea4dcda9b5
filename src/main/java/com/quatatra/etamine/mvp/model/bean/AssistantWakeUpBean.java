/*
 * Plain data holder for a wake-up flag and two tip strings, with a getter and setter for each. The
 * boolean starts false and the strings start null until they are set.
 */
package com.quatatra.etamine.mvp.model.bean;

public class AssistantWakeUpBean {

    /**
     * isAutomaticWakeUp
     */
    private boolean isAutomaticWakeUp;
    /**
     * guideTips
     */
    private String guideTips;
    /**
     * automaticTips
     */
    private String automaticTips;

    /**
     * The getter repeats the field's own is prefix, giving the name isIsAutomaticWakeUp.
     */
    public boolean isIsAutomaticWakeUp() {
        return isAutomaticWakeUp;
    }

    public void setIsAutomaticWakeUp(boolean isAutomaticWakeUp) {
        this.isAutomaticWakeUp = isAutomaticWakeUp;
    }

    public String getGuideTips() {
        return guideTips;
    }

    public void setGuideTips(String guideTips) {
        this.guideTips = guideTips;
    }

    public String getAutomaticTips() {
        return automaticTips;
    }

    public void setAutomaticTips(String automaticTips) {
        this.automaticTips = automaticTips;
    }
}
