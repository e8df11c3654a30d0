package com.mchange.v2.c3p0;

import java.sql.Connection;
import java.util.Map;

/**
 * Called by the pool through a pooled connection's life; named by
 * connectionCustomizerClassName. Each call gets the data source's extensions.
 */
public interface ConnectionCustomizer
{
    public void onAcquire( Connection c, Map extensions ) throws Exception;

    public void onDestroy( Connection c, Map extensions ) throws Exception;

    public void onCheckOut( Connection c, Map extensions ) throws Exception;

    public void onCheckIn( Connection c, Map extensions ) throws Exception;
}
