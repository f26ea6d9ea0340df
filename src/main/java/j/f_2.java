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

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import java.lang.ref.WeakReference;

import my.com.itmax.motac.R;

public final class f_2 {
    public Drawable n;
    public ImageView o;
    public CharSequence j;
    public TextView q;
    public NestedScrollView m;
    /**
     * The case-0 listener, bound to this instance.
     */
    public final a_2 A = new a_2(0, this);
    public final int u;
    public final int v;
    public final g_2 b;
    public Button i_3;
    public CharSequence d;
    public TextView p;
    public final int w;

    public AlertController$RecycleListView e;
    public View f;
    public final Context a;
    public final int x;
    public Button l;
    public boolean g = false;
    public int t = -1;
    public View r;
    public final d_2 z;
    public Button h;
    public ListAdapter s;
    public Message k;
    public final boolean y;

    public final Window c;

    public f_2(Context context, g_2 dialog, Window window) {
        this.a = context;
        this.b = dialog;
        this.c = window;
        d_2 handler = new d_2();
        // The handler holds the dialog only weakly, so queued messages don't keep it alive.
        handler.a = new WeakReference<>(dialog);
        this.z = handler;

        // y is true when the showTitle attribute is unset.
        TypedArray ob = context.obtainStyledAttributes(null, R.styleable.AlertDialog,
                R.attr.alertDialogStyle, 0);
        u = ob.getResourceId(R.styleable.AlertDialog_android_layout, 0);
        ob.getResourceId(R.styleable.AlertDialog_buttonPanelSideLayout, 0);
        v = ob.getResourceId(R.styleable.AlertDialog_listLayout, 0);
        ob.getResourceId(R.styleable.AlertDialog_multiChoiceItemLayout, 0);
        w = ob.getResourceId(R.styleable.AlertDialog_singleChoiceItemLayout, 0);
        x = ob.getResourceId(R.styleable.AlertDialog_listItemLayout, 0);
        y = ob.getBoolean(R.styleable.AlertDialog_showTitle, true);
        ob.getDimensionPixelSize(R.styleable.AlertDialog_buttonIconDimen, 0);
        // Recycled after the last read; the array must not be used after this.
        ob.recycle();
        dialog.a().e(Window.FEATURE_NO_TITLE);
    }

    // True if the view or any of its descendants accepts text input
    public static boolean a(View v) {
        // The view itself is checked before its children.
        if (v.onCheckIsTextEditor()) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        int n = g.getChildCount();
        // Children are checked last to first, stopping at the first match; recursion goes as deep
        // as the view tree.
        while (n > 0) {
            if (a(g.getChildAt(--n))) return true;
        }
        return false;
    }

    // Uses the replacement if given, detaching the original; a ViewStub is inflated first
    public static ViewGroup b(View replacement, View original) {
        if (replacement == null) {
            View curr = original;
            // Inflating a ViewStub puts the inflated view in the stub's place; a null original
            // returns null.
            return curr instanceof ViewStub ? (ViewGroup) ((ViewStub) curr).inflate() : (ViewGroup) original;
        } else {
            if (original != null) {
                // The original is taken out of its parent so that only the replacement is shown.
                ViewParent parent = original.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(original);
                }
            }
            // A view that is not a ViewGroup makes this cast throw.
            return replacement instanceof ViewStub ? (ViewGroup) ((ViewStub) replacement).inflate() : (ViewGroup) replacement;
        }
    }
}
