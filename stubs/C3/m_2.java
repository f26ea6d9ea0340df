// Stand-in for the Flutter engine's method call: a method's name and its arguments.
package C3;

import java.util.Map;

public final class m_2 {
    public final String a;
    public final Object arguments;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.arguments = arguments;
    }

    // The argument under key; arguments that are not a Map throw ClassCastException.
    public Object a(String key) {
        if (arguments == null) {
            return null;
        }
        return ((Map<?, ?>) arguments).get(key);
    }
}
