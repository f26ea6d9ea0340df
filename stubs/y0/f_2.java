// Stand-in for the billing library's billing result.
package y0;

public final class f_2 {
}
