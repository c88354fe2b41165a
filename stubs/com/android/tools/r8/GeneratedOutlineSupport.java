package com.android.tools.r8;

import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Stand-in for the R8 outline class of the Cast framework (generated code, not served): only the
 * outline the image picker proxy calls, which reads the object wrapper a reply holds and recycles
 * the reply.
 */
public final class GeneratedOutlineSupport {

    private GeneratedOutlineSupport() {
    }

    public static IObjectWrapper readObjectWrapper(Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return wrapper;
    }
}
