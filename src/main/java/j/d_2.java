package j;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * The dialog's button handler: what -1, -2 or -3 calls the button's listener in obj, what 1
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
        if (what == -3 || what == -2 || what == -1) {
            ((DialogInterface.OnClickListener) message.obj).onClick(a.get(), what);
        } else if (what == 1) {
            ((DialogInterface) message.obj).dismiss();
        }
    }
}
