package e.j.b.a.k;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Cast SDK's cast client (not served): the connection a request is sent on. The
 * stand-in channel does the sending, so it holds nothing.
 */
public class Yg implements Api.AnyClient {
}
