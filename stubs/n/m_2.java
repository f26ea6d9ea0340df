// Stand-in for AndroidX's menu type, held by the alert params.
package n;

public final class m_2 {
}
