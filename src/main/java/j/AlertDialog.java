package j;

import android.app.Dialog;
import android.content.Context;

/**
 * The alert dialog; creating it creates its controller.
 */
public final class AlertDialog extends Dialog {
    /**
     * Initialised before the constructor body runs, so the controller's call to getDelegate finds
     * it.
     */
    private final Delegate delegate = new Delegate();
    public final AlertController controller;

    public AlertDialog(Context context) {
        super(context);
        // getContext and getWindow are ready once super returns.
        this.controller = new AlertController(getContext(), this, getWindow());
    }

    public final Delegate getDelegate() {
        return delegate;
    }

    /**
     * Requests window features of this dialog.
     */
    public final class Delegate {
        public final void requestWindowFeature(int featureId) {
            AlertDialog.this.requestWindowFeature(featureId);
        }
    }
}
