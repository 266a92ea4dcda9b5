/*
 * Declares an empty class with no fields or methods, so only its type carries meaning.
 */
package com.quatatra.etamine.flutter.event;

public class RefreshAddressListFlutterEvent {
}
