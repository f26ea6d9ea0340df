package i;

import my.com.itmax.motac.R;

public final class a_2 {
    public static final int[] e = R.styleable.AlertDialog;
}
