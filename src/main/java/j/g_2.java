package j;

import android.app.Dialog;
import android.content.Context;

/**
 * The alert dialog; creating it creates its controller.
 */
public final class g_2 extends Dialog {
    private final Delegate delegate = new Delegate();
    public final f_2 controller;

    public g_2(Context context) {
        super(context);
        this.controller = new f_2(getContext(), this, getWindow());
    }

    public final Delegate a() {
        return delegate;
    }

    /**
     * Requests window features of this dialog.
     */
    public final class Delegate {
        public final void e(int featureId) {
            requestWindowFeature(featureId);
        }
    }
}
