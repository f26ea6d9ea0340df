// Stand-in for AndroidX's menu item: keeps whether its action view is expanded.
package androidx.appcompat.view.menu;

/**
 * collapseActionView always succeeds here; the library's item can refuse and return false.
 */
public final class MenuItemImpl {
    public boolean expanded;

    public boolean collapseActionView() {
        expanded = false;
        return true;
    }
}
