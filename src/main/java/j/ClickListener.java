package j;

import android.os.Message;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

/**
 * Action depends on kind: 0 for the dialog buttons, 1 to finish the action mode in target, anything
 * else to collapse the toolbar's expanded item.
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; any value other than 0 or 1, negatives included, takes the toolbar
     * branch.
     */
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs the controller as target, or this cast throws.
                AlertController alertController = (AlertController) this.target;
                Message message = null;
                // Only a click on the positive button with its message set sends a message; obtain
                // sends a copy, so the message can be used again on the next click.
                if (view != alertController.positiveButton || alertController.positiveButtonMessage == null) {
                    message = null;
                } else {
                    // The copy keeps what, obj and target; e.g. what -1 with a listener calls it
                    // with the dialog and -1.
                    message = Message.obtain(alertController.positiveButtonMessage);
                }
                // Queued before the dismiss message; on the same handler the listener runs before
                // the dialog is dismissed.
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent after every dialog button click, whichever button was pressed.
                alertController.handler.obtainMessage(1, alertController.dialog).sendToTarget();
                return;
            }
            // The view is ignored here, so a null view is accepted.
            case 1: {
                ((ActionMode) this.target).finish();
                return;
            }
            default: {
                // A target that is not a Toolbar makes this cast throw.
                Toolbar.ExpandedActionViewMenuPresenter itemHolder = ((Toolbar) this.target).expandedMenuPresenter;
                // With no holder or no item, the click does nothing.
                MenuItemImpl item = itemHolder == null ? null : itemHolder.currentExpandedItem;
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            }
        }
    }
}
