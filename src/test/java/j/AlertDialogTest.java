/*
 * Checks the alert dialog's controller and click wiring with Robolectric's application context.
 * Button clicks post messages to the main looper, so those tests idle the looper before asserting.
 * The panel and text-entry helpers are called directly as static methods on view trees built in
 * the test. The action-mode and toolbar cases build ClickListener by kind and pass a null view,
 * since those kinds never read it.
 */
package j;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void creatingTheDialogCreatesAControllerThatAsksForNoTitle() {
        AlertDialog dialog = new AlertDialog(context);
        assertSame(dialog, dialog.controller.dialog);
        // Constructing the dialog alone must request the no-title window feature, with no show
        // needed.
        assertTrue(dialog.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
    }

    @Test
    public void textEntryIsFoundAnywhereInTheTree() {
        LinearLayout withEntry = new LinearLayout(context);
        FrameLayout nested = new FrameLayout(context);
        // The entry sits one level down, so the search must look into nested groups, not only
        // direct children.
        nested.addView(new EditText(context));
        withEntry.addView(nested);
        withEntry.addView(new TextView(context));
        assertTrue(AlertController.canTextInput(withEntry));

        LinearLayout withoutEntry = new LinearLayout(context);
        withoutEntry.addView(new TextView(context));
        assertFalse(AlertController.canTextInput(withoutEntry));
    }

    @Test
    public void panelIsTheReplacementTheInflatedStubOrTheOriginal() {
        FrameLayout parent = new FrameLayout(context);
        View original = new FrameLayout(context);
        parent.addView(original);
        ViewGroup replacement = new LinearLayout(context);
        // When a replacement is given, it is returned and the original is removed from its parent.
        assertSame(replacement, AlertController.resolvePanel(replacement, original));
        assertNull(original.getParent());

        ViewStub stub = new ViewStub(context, android.R.layout.activity_list_item);
        parent.addView(stub);
        // With no replacement, the stub is inflated. The inflated layout takes the stub's place in
        // the parent, so the stub no longer has one.
        ViewGroup inflated = AlertController.resolvePanel(null, stub);
        assertSame(parent, inflated.getParent());
        assertNull(stub.getParent());

        ViewGroup kept = new FrameLayout(context);
        // A plain group with no replacement comes back unchanged.
        assertSame(kept, AlertController.resolvePanel(null, kept));
    }

    @Test
    public void dialogButtonClickSendsThePositiveMessageAndDismisses() {
        AlertDialog dialog = new AlertDialog(context);
        AlertController controller = dialog.controller;
        controller.positiveButton = new Button(context);
        controller.l = new Button(context);
        List<Object> clicks = new ArrayList<>();
        DialogInterface.OnClickListener listener = (clicked, which) -> {
            clicks.add(clicked);
            clicks.add(which);
        };
        // A message whose what is BUTTON_POSITIVE (-1) and whose obj is the listener is the form
        // ButtonHandler turns into listener.onClick(dialog, -1).
        controller.positiveButtonMessage = controller.handler.obtainMessage(DialogInterface.BUTTON_POSITIVE, listener);

        dialog.show();
        controller.buttonClickListener.onClick(controller.positiveButton);
        // Both the listener message and the dismiss message are posted rather than run inline, so
        // the looper must be drained before asserting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(dialog, -1), clicks);
        assertFalse(dialog.isShowing());

        dialog.show();
        // A click on a button other than the positive one sends no listener message, so clicks
        // stays at two, but the dialog is still dismissed.
        controller.buttonClickListener.onClick(controller.l);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, clicks.size());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void actionModeClickFinishesIt() {
        ActionMode actionMode = new ActionMode();
        new ClickListener(1, actionMode).onClick(null);
        assertTrue(actionMode.finished);
    }

    @Test
    public void toolbarClickCollapsesItsExpandedItemIfAny() {
        Toolbar toolbar = new Toolbar(context);
        // With no expanded-item presenter the click must do nothing rather than fail.
        new ClickListener(2, toolbar).onClick(null);

        toolbar.expandedMenuPresenter = new Toolbar.ExpandedActionViewMenuPresenter();
        toolbar.expandedMenuPresenter.currentExpandedItem = new MenuItemImpl();
        toolbar.expandedMenuPresenter.currentExpandedItem.expanded = true;
        // Any kind other than 0 or 1, here 2, collapses the toolbar's expanded item.
        new ClickListener(2, toolbar).onClick(null);
        assertFalse(toolbar.expandedMenuPresenter.currentExpandedItem.expanded);
    }
}
