package com.mchange.v2.c3p0.impl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps, weakly, every live bean by the identity token it was registered under, so that a
 * reference or a securely stringified form can be turned back into the live instance.
 */
public abstract class IdentityTokenResolvable
{
    //MT: guarded by itself
    private final static Map<String, WeakReference<IdentityTokenized>> LIVE = new HashMap<>();

    /** A fresh token, unique within this VM. */
    protected static String newIdentityToken()
    { return UUID.randomUUID().toString(); }

    /**
     * Returns the live instance registered under the token of tokenized if there is one; else
     * registers tokenized under its token and returns it.
     */
    public static Object doResolve( IdentityTokenized tokenized )
    {
        synchronized ( LIVE )
        {
            for ( Iterator<WeakReference<IdentityTokenized>> ii = LIVE.values().iterator(); ii.hasNext(); )
            {
                if ( ii.next().get() == null )
                    ii.remove();
            }
            WeakReference<IdentityTokenized> ref = LIVE.get( tokenized.getIdentityToken() );
            IdentityTokenized live = ( ref == null ? null : ref.get() );
            if ( live != null )
                return live;
            LIVE.put( tokenized.getIdentityToken(), new WeakReference<>( tokenized ) );
            return tokenized;
        }
    }
}
