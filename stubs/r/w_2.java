// Stand-in for AndroidX's type held by the alert params.
package r;

public final class w_2 {
}
