/*
 * Holds no fields or behaviour, so only its type carries meaning.
 */
package com.quatatra.etamine.ui.activity;

public class JumpToFlutterEvent {
}
