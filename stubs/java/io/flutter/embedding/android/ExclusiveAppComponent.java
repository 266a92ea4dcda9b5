// Stand-in for the unserved Flutter embedding: just enough for the app's calls (no Dart VM; messages stay in-process).
package io.flutter.embedding.android;

public interface ExclusiveAppComponent<T> {
    void detachFromFlutterEngine();

    T getAppComponent();
}
