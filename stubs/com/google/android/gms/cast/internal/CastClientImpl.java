package com.google.android.gms.cast.internal;

import com.google.android.gms.common.api.Api;

/**
 * Stand-in for the Cast SDK's cast client (not served): the connection a request is sent on. The
 * stand-in channel does the sending, so it holds nothing.
 */
public class CastClientImpl implements Api.AnyClient {
}
