// Stand-in for AndroidX's toolbar: a view with its expanded-item presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar extends View {
    public ExpandedActionViewMenuPresenter expandedMenuPresenter;

    public Toolbar(Context context) {
        super(context);
    }

    // The toolbar's presenter of the expanded action item.
    public static final class ExpandedActionViewMenuPresenter {
        public MenuItemImpl currentExpandedItem;
    }
}
