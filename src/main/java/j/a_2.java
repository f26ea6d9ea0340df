package j;

import android.os.Message;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import o.K0_2;

/**
 * Action depends on g: 0 for the dialog buttons, 1 to call a on h, anything else to collapse the
 * toolbar's expanded item.
 */
public final class a_2 implements View.OnClickListener {
    public final int g;
    public final Object h;

    public a_2(int i, Object obj) {
        this.g = i;
        this.h = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.g) {
            case 0: {
                f_2 alertController = (f_2) this.h;
                Button button = alertController.h;
                Message message = null;
                // Only a click on i_3 with k set sends a message; obtain sends a copy, so k can be
                // used again on the next click.
                if (view != alertController.i_3 || alertController.k == null) {
                    Button button2 = alertController.l;
                    message = null;
                } else {
                    message = Message.obtain(alertController.k);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after every case-0 click, whichever button was pressed.
                alertController.z.obtainMessage(1, alertController.b).sendToTarget();
                return;
            }
            case 1: {
                ((m.a_2) this.h).a();
                return;
            }
            default: {
                K0_2 itemHolder = ((Toolbar) this.h).P;
                // With no holder or no item, the click does nothing.
                n.n_2 item = itemHolder == null ? null : itemHolder.h;
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            }
        }
    }
}
