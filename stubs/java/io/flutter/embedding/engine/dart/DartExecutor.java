// Stand-in for the unserved Flutter embedding: just enough for the app's calls (no Dart VM; messages stay in-process).
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-process messenger. No Dart code runs: calls from native to Dart are recorded and answered
 * notImplemented; a test plays the Dart side with {@link #callFromDart}. Handlers are kept per
 * channel name, the latest registration (the screen set up last) winning.
 */
public class DartExecutor implements BinaryMessenger {
    private static final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private static final List<SentCall> sentToDart = new ArrayList<>();

    private boolean executingDart;

    public void executeDartEntrypoint(DartEntrypoint entrypoint) {
        executingDart = true;
    }

    public boolean isExecutingDart() {
        return executingDart;
    }

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        synchronized (handlers) {
            if (handler == null) {
                handlers.remove(channel);
            } else {
                handlers.put(channel, handler);
            }
        }
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        synchronized (sentToDart) {
            sentToDart.add(new SentCall(channel, call));
        }
        if (callback != null) {
            callback.notImplemented();
        }
    }

    /**
     * Delivers a Dart-to-native call to the handler registered for the channel. Returns false when
     * no handler is registered.
     */
    public static boolean callFromDart(String channel, String method, Object arguments, MethodChannel.Result result) {
        MethodChannel.MethodCallHandler handler;
        synchronized (handlers) {
            handler = handlers.get(channel);
        }
        if (handler == null) {
            return false;
        }
        handler.onMethodCall(new MethodCall(method, arguments), result);
        return true;
    }

    /** Calls native code sent towards Dart, oldest first. */
    public static List<SentCall> getSentToDart() {
        synchronized (sentToDart) {
            return Collections.unmodifiableList(new ArrayList<>(sentToDart));
        }
    }

    public static void reset() {
        synchronized (handlers) {
            handlers.clear();
        }
        synchronized (sentToDart) {
            sentToDart.clear();
        }
    }

    public static final class SentCall {
        public final String channel;
        public final MethodCall call;

        SentCall(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    public static class DartEntrypoint {
        public final String dartEntrypointFunctionName;

        public DartEntrypoint(String dartEntrypointFunctionName) {
            this.dartEntrypointFunctionName = dartEntrypointFunctionName;
        }

        public static DartEntrypoint createDefault() {
            return new DartEntrypoint("main");
        }
    }
}
