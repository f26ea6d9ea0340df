// Stand-in for the Flutter engine's activity: it calls the engine set-up hook on creation, keeps a
// method-call handler per channel name, and lets the Dart side's part be played by invokeMethod.
package io.flutter.embedding.android;

import B3.j_2;
import C3.m_2;
import C3.n_2;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class FlutterActivity extends Activity {
    private final Map<String, n_2> handlers = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureFlutterEngine();
    }

    // Where a subclass registers its channels.
    public void configureFlutterEngine() {
    }

    public void setMethodCallHandler(String channel, n_2 handler) {
        handlers.put(channel, handler);
    }

    // Calls a method as the Dart side does; a channel with no handler leaves the reply empty, and a
    // handler that throws gives error "error" with the exception's message, as the engine does.
    public j_2 invokeMethod(String channel, String method, Object arguments) {
        j_2 reply = new j_2();
        n_2 handler = handlers.get(channel);
        if (handler != null) {
            try {
                handler.onMethodCall(new m_2(method, arguments), reply);
            } catch (Exception e) {
                reply.b("error", e.getMessage(), null);
            }
        }
        return reply;
    }
}
