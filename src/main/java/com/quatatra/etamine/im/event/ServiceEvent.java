/*
 * Declares an empty class with no fields, methods or state.
 */
package com.quatatra.etamine.im.event;

public class ServiceEvent {
}
