package app.handlers;

import brivemex.geststudenthecm.Request;

/**
 * On confirmation, records the claim and then sends it by SMS.
 */
public class RefreshCallback implements e.a.a.h_2.k {
    public final Request request;

    public RefreshCallback(Request request) {
        this.request = request;
    }

    @Override
    public void a(e.a.a.h_2 dialog, e.a.a.b_2 action) {
        // The claim is confirmed before the SMS is sent.
        request.confirmReclamation();
        request.sendSms();
    }
}
