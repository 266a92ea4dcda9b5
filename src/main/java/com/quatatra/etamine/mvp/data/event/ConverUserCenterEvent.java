/*
 * A field-free class whose type alone is what it conveys.
 */
package com.quatatra.etamine.mvp.data.event;

public class ConverUserCenterEvent {

    public ConverUserCenterEvent() {
    }
}
