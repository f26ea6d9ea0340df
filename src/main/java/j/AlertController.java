/*
 * Holds the setup of an alert dialog's window: it reads layout resource ids and a title flag from
 * the theme's AlertDialog attributes, keeps the dialog behind a weak reference in its button
 * handler, and removes the window title feature. Two static helpers work on view trees: one
 * searches for a view that accepts text input, the other chooses a panel, detaching the one it
 * replaces and inflating a ViewStub when needed.
 */
package j;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController.RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

import my.com.itmax.motac.R;

public final class AlertController {
    public Drawable n;
    public ImageView o;
    public CharSequence j;
    public TextView q;
    public NestedScrollView m;
    /**
     * The buttons' click listener, bound to this controller.
     */
    public final ClickListener buttonClickListener = new ClickListener(0, this);
    public final int alertDialogLayout;
    public final int listLayout;
    public final AlertDialog dialog;
    public Button positiveButton;
    public CharSequence d;
    public TextView p;
    public final int singleChoiceItemLayout;

    public RecycleListView e;
    public View f;
    public final Context context;
    public final int listItemLayout;
    public Button l;
    public boolean g = false;
    public int t = -1;
    public View r;
    public final ButtonHandler handler;
    public Button h;
    public ListAdapter s;
    public Message positiveButtonMessage;
    public final boolean showTitle;

    public final Window window;

    public AlertController(Context context, AlertDialog dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
        ButtonHandler handler = new ButtonHandler();
        // A weak reference lets the dialog be garbage-collected even while the handler still
        // exists.
        handler.dialog = new WeakReference<>(dialog);
        this.handler = handler;

        // showTitle is true when its attribute is unset.
        TypedArray attributes = context.obtainStyledAttributes(null, R.styleable.AlertDialog,
                R.attr.alertDialogStyle, 0);
        // A missing attribute yields resource id 0 for each of these layouts.
        alertDialogLayout = attributes.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        attributes.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        listLayout = attributes.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        attributes.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        singleChoiceItemLayout = attributes.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        listItemLayout = attributes.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        showTitle = attributes.getBoolean(R.styleable.AlertDialog_showTitle, true);
        attributes.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // The TypedArray must not be read after recycle, so every attribute is read above this
        // call.
        attributes.recycle();
        // Window features have to be requested before content is added, which is why this runs in
        // the constructor.
        dialog.getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // True if the view or any of its descendants accepts text input
    public static boolean canTextInput(View v) {
        // A view that is itself a text editor ends the search at once, without visiting children.
        if (v.onCheckIsTextEditor()) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        int n = g.getChildCount();
        // Children are checked depth-first from the last index down; with three children the order
        // is 2, 1, 0, and an empty group returns false.
        while (n > 0) {
            if (canTextInput(g.getChildAt(--n))) return true;
        }
        return false;
    }

    // Uses the replacement if given, detaching the original; a ViewStub is inflated first
    public static ViewGroup resolvePanel(View replacement, View original) {
        // With both views null, the cast yields null and that is returned.
        if (replacement == null) {
            View curr = original;
            return curr instanceof ViewStub ? (ViewGroup) ((ViewStub) curr).inflate() : (ViewGroup) original;
        } else {
            if (original != null) {
                // Detaching keeps the original out of the hierarchy next to the replacement; a
                // parent that is not a ViewGroup is left alone.
                ViewParent parent = original.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(original);
                }
            }
            // Inflating a ViewStub swaps it in its parent for the inflated layout; a replacement
            // that is neither a stub nor a ViewGroup throws ClassCastException.
            return replacement instanceof ViewStub ? (ViewGroup) ((ViewStub) replacement).inflate() : (ViewGroup) replacement;
        }
    }
}
