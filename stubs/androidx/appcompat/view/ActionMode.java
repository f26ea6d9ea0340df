// Stand-in for AndroidX's action mode: keeps whether it is finished.
package androidx.appcompat.view;

public final class ActionMode {
    public boolean finished;

    public void finish() {
        finished = true;
    }
}
