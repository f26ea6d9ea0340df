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
public final class d_2 extends Handler {
    public WeakReference<DialogInterface> a;

    public d_2() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        int what = message.what;
        if (what == DialogInterface.BUTTON_NEUTRAL || what == DialogInterface.BUTTON_NEGATIVE
                || what == DialogInterface.BUTTON_POSITIVE) {
            ((DialogInterface.OnClickListener) message.obj).onClick(a.get(), what);
        } else if (what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
    }
}
