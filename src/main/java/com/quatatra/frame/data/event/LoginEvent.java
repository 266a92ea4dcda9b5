/*
 * Event object carrying whether a login succeeded, in the public isSuccess field.
 */
package com.quatatra.frame.data.event;

public class LoginEvent {

    public boolean isSuccess;

    public LoginEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
