// Stand-in for AndroidX's toolbar: a view with its expanded-item presenter.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import o.K0_2;

public class Toolbar extends View {
    public K0_2 P;

    public Toolbar(Context context) {
        super(context);
    }
}
