// Stand-in for the Flutter engine's activity: it calls the engine set-up hook on creation, keeps a
// method-call handler per channel name, and lets the Dart side's part be played by invokeMethod.
package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterActivity extends Activity {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    // Where a subclass registers its channels.
    public void configureFlutterEngine() {
    }

    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    // Calls a method as the Dart side does; a channel with no handler leaves the reply empty, and a
    // handler that throws gives error "error" with the exception's message, as the engine does.
    public Reply invokeMethod(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler != null) {
            try {
                handler.onMethodCall(new MethodCall(method, arguments), reply);
            } catch (Exception e) {
                reply.error("error", e.getMessage(), null);
            }
        }
        return reply;
    }

    // The engine's reply to one method call, as it goes back to the Dart side: it keeps which of
    // success or error came, and with what.
    public static final class Reply implements MethodChannel.Result {
        /**
         * A second reply overwrites the first here; the engine throws on it.
         */
        public boolean replied;
        public boolean success;
        public Object result;
        public String errorCode;
        public String errorMessage;
        public Object errorDetails;

        @Override
        public void success(Object result) {
            this.replied = true;
            this.success = true;
            this.result = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            this.replied = true;
            this.errorCode = code;
            this.errorMessage = message;
            this.errorDetails = details;
        }
    }
}
