package j;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The dialog's button handler: a button's what calls that button's listener in obj, what 1
 * dismisses the dialog in obj.
 */
public final class ButtonHandler extends Handler {
    /**
     * Must be set before a button message arrives; get() returns null once the dialog is
     * collected.
     */
    public WeakReference<DialogInterface> dialog;

    public ButtonHandler() {
        // Bound to the main looper, so messages run on the UI thread whichever thread sends them.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        // The button ids are -3, -2 and -1; obj must then be an OnClickListener, or the cast
        // throws.
        if (what == DialogInterface.BUTTON_NEUTRAL || what == DialogInterface.BUTTON_NEGATIVE
                || what == DialogInterface.BUTTON_POSITIVE) {
            ((DialogInterface.OnClickListener) message.obj).onClick(dialog.get(), what);
        } else if (what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
    }
}
