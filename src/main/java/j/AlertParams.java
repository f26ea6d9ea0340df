/*
 * Gathers builder settings for an alert dialog around a themed context, and fetches the
 * LayoutInflater system service from that context at construction so inflated views take its
 * theme.
 */
package j;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

public final class AlertParams {
    public CharSequence d;
    public View e;
    public View k;
    public Drawable c;
    public n.m_2 h;
    public CharSequence f;
    public final ContextThemeWrapper context;
    public r.w_2 g;
    public boolean l;
    public Object i;
    public DialogInterface.OnClickListener j;
    public final LayoutInflater inflater;
    public int m = -1;

    public AlertParams(ContextThemeWrapper contextThemeWrapper) {
        this.context = contextThemeWrapper;
        this.inflater = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
