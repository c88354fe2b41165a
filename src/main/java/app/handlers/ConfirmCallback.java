package app.handlers;

import brivemex.geststudenthecm.Request;

/**
 * Confirmation handler that reports true to the wrapped callback whatever action was chosen.
 */
public class ConfirmCallback implements e.a.a.h_2.k {
    public final e.i.b.a.c_2.a_2 callback;

    public ConfirmCallback(Request request, e.i.b.a.c_2.a_2 callback) {
        this.callback = callback;
    }

    @Override
    public void a(e.a.a.h_2 dialog, e.a.a.b_2 action) {
        callback.a(Boolean.valueOf(true));
    }
}
