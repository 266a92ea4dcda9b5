/*
 * A marker event with no fields and no methods.
 */
package com.quatatra.etamine.mvp.data.event;

public class FinishSplashIdEvent {
}
