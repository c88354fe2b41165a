package e.j.b.a.f.a;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * Stand-in for PendingResult (the served one is bound to the served GoogleApiClient): the result of
 * a request, handed to a callback when it is there.
 */
public abstract class f_2<R extends Result> {

    /** Calls the callback with the result, at once if the result is already there. */
    public abstract void setResultCallback(ResultCallback<? super R> callback);
}
