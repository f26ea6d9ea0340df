// Stand-in for the Flutter engine's method call: a method's name and its arguments.
package C3;

import java.util.Map;

public final class m_2 {
    public final String a;
    public final Object b;

    public m_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }

    // The argument under key; arguments that are not a Map throw ClassCastException.
    public Object a(String key) {
        if (b == null) {
            return null;
        }
        return ((Map<?, ?>) b).get(key);
    }
}
