// Stand-in for AndroidX's toolbar presenter of the expanded action item.
package o;

public final class K0_2 {
    public n.n_2 h;
}
