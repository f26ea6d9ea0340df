package j;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

public final class c_2 {
    public CharSequence d;
    public View e;
    public View k;
    public Drawable c;
    public n.m_2 h;
    public CharSequence f;
    public final ContextThemeWrapper a;
    public r.w_2 g;
    public boolean l;
    public Object i;
    public DialogInterface.OnClickListener j;
    public final LayoutInflater b;
    /**
     * m starts at -1.
     */
    public int m = -1;

    public c_2(ContextThemeWrapper contextThemeWrapper) {
        this.a = contextThemeWrapper;
        // Taken from the themed context, so views inflated with it use that theme.
        this.b = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
}
