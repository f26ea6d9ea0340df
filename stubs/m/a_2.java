// Stand-in for AndroidX's action mode: keeps whether it is finished.
package m;

public final class a_2 {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
