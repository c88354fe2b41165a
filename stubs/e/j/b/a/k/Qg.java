package e.j.b.a.k;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

import e.j.b.a.f.a.e_2;
import e.j.b.a.f.a.f_2;

/**
 * Stand-in for the Cast SDK's request base (an ApiMethodImpl on the cast client; not served): a
 * client runs it with a(cast client), and it ends with a(result).
 */
public abstract class Qg extends f_2 {
    private Result result;
    private ResultCallback callback;

    public Qg(e_2 client) {
    }

    /** The result of a request that failed with this status. */
    public abstract Result a(Status status);

    /** Sends the request on the client's cast client. */
    public abstract void a(Api.AnyClient client);

    public void a(Result result) {
        this.result = result;
        if (callback != null) {
            callback.onResult(result);
        }
    }

    public void a(Object result) {
        a((Result) result);
    }

    @Override
    public void setResultCallback(ResultCallback callback) {
        this.callback = callback;
        if (result != null) {
            callback.onResult(result);
        }
    }
}
