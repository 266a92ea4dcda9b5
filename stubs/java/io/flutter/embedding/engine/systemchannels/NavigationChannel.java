// Stand-in for the unserved Flutter embedding: just enough for the app's calls (no Dart VM; messages stay in-process).
package io.flutter.embedding.engine.systemchannels;

/**
 * With no Dart navigator, route requests go nowhere.
 */
public class NavigationChannel {
    public void popRoute() {
    }
}
