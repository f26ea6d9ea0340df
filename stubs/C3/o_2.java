// Stand-in for the Flutter engine's method result: a success or an error.
package C3;

public interface o_2 {
    void a(Object result);

    void b(String code, String message, Object details);
}
