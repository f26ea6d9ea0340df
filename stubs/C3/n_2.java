// Stand-in for the Flutter engine's method-call handler.
package C3;

public interface n_2 {
    void onMethodCall(m_2 call, o_2 result) throws Exception;
}
