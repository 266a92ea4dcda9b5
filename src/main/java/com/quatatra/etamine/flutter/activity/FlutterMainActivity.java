/*
 * Launches a plain Flutter page with no native channel handling of its own.
 */
package com.quatatra.etamine.flutter.activity;

import android.os.Bundle;

import io.flutter.embedding.android.FlutterActivity;

public class FlutterMainActivity extends FlutterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
