package e.c.a.a;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the R8 outline class of the Cast framework (generated code, not served): only the
 * outline the image picker proxy calls, which reads the object wrapper a reply holds and recycles
 * the reply.
 */
public final class a_2 {

    private a_2() {
    }

    public static IObjectWrapper a(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
