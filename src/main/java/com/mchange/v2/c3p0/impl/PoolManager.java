package com.mchange.v2.c3p0.impl;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.sql.ConnectionPoolDataSource;

import com.mchange.v2.c3p0.TaskRunnerFactory;

/**
 * The pools of one data source, one per user, over its connection pool data source, each reading
 * the settings when that pool is made; and the helper threads, timer and statement destroyer
 * they share.
 */
public final class PoolManager
{
    private final AbstractPoolBackedDataSource owner;
    private final ConnectionPoolDataSource cpds;
    private final String defaultUser;
    private final String defaultPassword;
    private final String label;
    //MT: thread-safe by themselves
    final HelperThreadPool helpers;
    final HelperThreadPool destroyer;
    final Timer timer;

    //MT: guarded by this
    private final Map<List<String>, UserPool> pools = new LinkedHashMap<>();
    private boolean closed;

    PoolManager( AbstractPoolBackedDataSource owner, ConnectionPoolDataSource cpds ) throws SQLException
    {
        this.owner = owner;
        this.cpds = cpds;
        this.label = owner.getDataSourceName();
        PoolSettings settings = new PoolSettings( cpds, null );
        if ( settings.getString( "overrideDefaultUser" ) != null )
        {
            defaultUser = settings.getString( "overrideDefaultUser" );
            defaultPassword = settings.getString( "overrideDefaultPassword" );
        }
        else
        {
            defaultUser = PoolSettings.readProperty( cpds, "user" );
            defaultPassword = PoolSettings.readProperty( cpds, "password" );
        }
        String ctxLoader = settings.getString( "contextClassLoaderSource" );
        boolean privileged = settings.getBoolean( "privilegeSpawnedThreads" );
        try
        {
            TaskRunnerFactory trf = (TaskRunnerFactory) SecurelyStringifiedForm.instantiate( settings.getString( "taskRunnerFactoryClassName" ), TaskRunnerFactory.class );
            helpers = trf.createTaskRunner( owner.getNumHelperThreads(), settings.getInt( "maxAdministrativeTaskTime" ), ctxLoader, privileged, label );
        }
        catch ( IOException e )
        { throw new SQLException( "Could not make the helper threads.", e ); }
        destroyer = new HelperThreadPool( settings.getInt( "statementCacheNumDeferredCloseThreads" ), 0, ctxLoader, privileged, label + "-statement-destroyer" );
        timer = new Timer( label + "-timer", true );
    }

    String label()
    { return label; }

    Map extensions()
    { return owner.getExtensions(); }

    /** Runs task on the helper threads, or here if they are closed. */
    void runAsync( Runnable task )
    {
        try
        { helpers.execute( task ); }
        catch ( IllegalStateException closed )
        { task.run(); }
    }

    UserPool defaultPool() throws SQLException
    { return pool( defaultUser, defaultPassword ); }

    /** The pool of user and password, made if absent; a closed manager makes none. */
    synchronized UserPool pool( String user, String password ) throws SQLException
    {
        if ( closed )
            throw new SQLException( "This pool manager is closed." );
        List<String> key = Arrays.asList( user, password );
        UserPool out = pools.get( key );
        if ( out == null )
        {
            out = new UserPool( this, cpds, user, password, destroyer.getNumThreads() > 0 ? destroyer : null );
            pools.put( key, out );
        }
        return out;
    }

    synchronized Collection<UserPool> pools()
    { return new ArrayList<>( pools.values() ); }

    synchronized boolean isClosed()
    { return closed; }

    /**
     * Closes every pool; checked-out connections are destroyed if closeCheckedOut, else orphaned.
     * Tasks still queued on the helper threads, check-ins among them, run here.
     */
    void close( boolean closeCheckedOut )
    {
        synchronized ( this )
        { closed = true; }
        for ( UserPool up : pools() )
            up.close( closeCheckedOut );
        timer.cancel();
        for ( Runnable task : helpers.close() )
            task.run();
        destroyer.close();
    }
}
