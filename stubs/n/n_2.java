// Stand-in for AndroidX's menu item: keeps whether its action view is expanded.
package n;

public final class n_2 {
    public boolean expanded;

    public boolean collapseActionView() {
        expanded = false;
        return true;
    }
}
