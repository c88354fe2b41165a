package e.l.a.b.k;

import e.l.a.b.e_2;
import e.l.a.b.f_2;

/**
 * Stand-in for BoomMenu's ham button builder (com.nightonke:boommenu, not served): image (p),
 * text (A) and sub-text (T) of one button.
 */
public class a_2 extends f_2 {
    public int p;
    public String A;
    public String T;

    @Override
    protected void fill(e_2 button) {
        button.A = p;
        button.J = A;
        button.fa = T;
        button.I();
        button.O();
    }
}
