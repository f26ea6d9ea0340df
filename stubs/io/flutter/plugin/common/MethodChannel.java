// Stand-in for the Flutter engine's method channel types: the method-call handler, and the result
// that it gives, a success or an error.
package io.flutter.plugin.common;

public final class MethodChannel {
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result) throws Exception;
    }

    /**
     * Lacks the engine's notImplemented.
     */
    public interface Result {
        void success(Object result);

        void error(String code, String message, Object details);
    }
}
