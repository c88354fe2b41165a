package app.handlers;

import brivemex.geststudenthecm.HomePage;

/**
 * Confirm action that always reports true to the wrapped callback; the home page argument is
 * unused.
 */
public class ConfirmCallback2 implements e.a.a.h_2.k {
    public final e.i.b.a.c_2.a_2 callback;

    public ConfirmCallback2(HomePage homePage, e.i.b.a.c_2.a_2 target) {
        callback = target;
    }

    @Override
    public void a(e.a.a.h_2 dialog, e.a.a.b_2 action) {
        callback.a(true);
    }
}
