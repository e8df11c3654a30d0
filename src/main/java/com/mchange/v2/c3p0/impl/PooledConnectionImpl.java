/*
 * Wraps one physical JDBC connection so a pool can lend it out through dynamic proxies.
 * getConnection makes a Handle proxy over it, and each statement the client creates gets a
 * StatementHandle proxy tracked in openStatements. Prepared and callable statements are looked up
 * in, and added to, a StatementCache keyed by method name and arguments; that cache may be shared
 * with other pooled connections. When a logical handle closes, reset runs under this object's
 * lock, then the cache closes deferred statements and listeners hear connectionClosed outside the
 * lock. SQLExceptions of SQLState class 08 reach connection listeners as connectionErrorOccurred.
 */
package com.mchange.v2.c3p0.impl;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEvent;
import javax.sql.StatementEventListener;

/**
 * One physical connection, handed out as one logical Connection at a time. Closing the logical
 * handle closes the statements the client left, settles any open transaction, restores the
 * connection's state from acquisition and fires connectionClosed.
 */
public final class PooledConnectionImpl implements PooledConnection
{
    private final static Logger logger = Logger.getLogger( PooledConnectionImpl.class.getName() );

    private final Connection physical;
    private final boolean autoCommitOnClose;
    private final boolean forceIgnoreUnresolvedTransactions;
    private final boolean cancelAutomaticallyClosedStatements;
    private final String markSessionBoundaries;

    //MT: thread-safe by themselves
    private final List<ConnectionEventListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<StatementEventListener> statementListeners = new CopyOnWriteArrayList<>();

    //MT: the rest guarded by this, except where volatile
    private volatile StatementCache cache;
    /**
     * Non-null while a logical handle is out; volatile so StatementCache can call isInUse without
     * taking this lock.
     */
    private volatile Handle handle;
    /**
     * Proxies of statements made through the current handle and not yet closed; insertion order
     * makes reset close them oldest first.
     */
    private final Set<StatementHandle> openStatements = new LinkedHashSet<>();
    /**
     * Captured by rememberState and written back to physical by Handle.reset.
     */
    private boolean autoCommit;
    private boolean readOnly;
    private int isolation;
    private String catalog;
    /**
     * Set once by close; getConnection then refuses to make handles, and a second close returns at
     * once.
     */
    private boolean closed;

    public PooledConnectionImpl( Connection physical, PoolSettings settings ) throws SQLException
    {
        this.physical = physical;
        this.autoCommitOnClose = settings.getBoolean( "autoCommitOnClose" );
        this.forceIgnoreUnresolvedTransactions = settings.getBoolean( "forceIgnoreUnresolvedTransactions" );
        this.cancelAutomaticallyClosedStatements = settings.getBoolean( "cancelAutomaticallyClosedStatements" );
        this.markSessionBoundaries = settings.getString( "markSessionBoundaries" );
        // Each connection starts with its own unshared cache with no destroyer threads, so evicted
        // statements are closed at once until shareStatementCache swaps in another.
        shareStatementCache( new StatementCache( settings.getInt( "maxStatements" ), settings.getInt( "maxStatementsPerConnection" ), null ) );
        // The physical state at construction becomes what each later reset restores.
        rememberState();
    }

    /** Uses cache, shared with other pooled connections, in place of this one's own. */
    public void shareStatementCache( StatementCache cache )
    {
        this.cache = cache;
        // Registering makes the cache count this connection among its owners.
        cache.register( this );
    }

    /** The state that closing a logical handle restores: autocommit, read-only, isolation, catalog. */
    public synchronized void rememberState() throws SQLException
    {
        autoCommit = physical.getAutoCommit();
        readOnly = physical.isReadOnly();
        isolation = physical.getTransactionIsolation();
        catalog = physical.getCatalog();
    }

    /** The physical connection, for the pool's tests and customizers. */
    public Connection getPhysicalConnection()
    { return physical; }

    boolean isInUse()
    { return handle != null; }

    public Connection getConnection() throws SQLException
    {
        // At most one logical handle is live: a handle still out is closed first, so its proxy
        // stops working and listeners hear connectionClosed before the new one is made.
        Handle old = handle;
        if ( old != null )
            closeHandle( old );
        synchronized ( this )
        {
            if ( closed )
                throw new SQLException( "This PooledConnection is closed." );
            // Called before the handle exists, and paired with endRequest in reset.
            if ( marksSessionBoundaries() )
                physical.beginRequest();
            handle = new Handle();
            handle.proxy = (Connection) Proxy.newProxyInstance( Connection.class.getClassLoader(), new Class[] { Connection.class }, handle );
            return handle.proxy;
        }
    }

    // MT: call without holding this' lock, so that listeners run outside it
    private void closeHandle( Handle h )
    {
        SQLException failure;
        synchronized ( this )
        {
            // A handle closes only once, so a second close by the client, or by getConnection on
            // an already closed handle, fires no second connectionClosed.
            if ( h.closed )
                return;
            failure = h.reset();
        }
        // After reset cleared handle, isInUse is false, so the cache can now close statements it
        // deferred while this connection was out.
        cache.checkedIn( this );
        // A reset failure is reported as connectionErrorOccurred first; connectionClosed still
        // fires after it.
        if ( failure != null )
            fireErrorOccurred( failure );
        ConnectionEvent ev = new ConnectionEvent( this );
        for ( ConnectionEventListener l : connectionListeners )
            l.connectionClosed( ev );
    }

    public void close() throws SQLException
    {
        synchronized ( this )
        {
            if ( closed )
                return;
            closed = true;
            // The live handle, if any, is marked dead so its proxy rejects further calls and a
            // later close of it does nothing.
            if ( handle != null )
                handle.closed = true;
            handle = null;
        }
        // This connection's cached and deferred statements are closed before the physical
        // connection they belong to.
        cache.drop( this );
        physical.close();
    }

    private boolean marksSessionBoundaries()
    {
        // For example "always" marks every checkout, and "if-no-statement-cache" marks only when
        // both statement limits are 0. Null or any other value never marks, since equalsIgnoreCase
        // on null is false.
        return "always".equalsIgnoreCase( markSessionBoundaries )
            || ( "if-no-statement-cache".equalsIgnoreCase( markSessionBoundaries ) && !cache.isCaching() );
    }

    /** A connection-level failure (SQLState 08...) marks this connection broken to the listeners. */
    private void settle( SQLException e )
    {
        // For example SQLState 08S01 fires the event, while 23505 or a null SQLState does not; the
        // caller rethrows the exception either way.
        if ( e.getSQLState() != null && e.getSQLState().startsWith( "08" ) )
            fireErrorOccurred( e );
    }

    private void fireErrorOccurred( SQLException e )
    {
        ConnectionEvent ev = new ConnectionEvent( this, e );
        for ( ConnectionEventListener l : connectionListeners )
            l.connectionErrorOccurred( ev );
    }

    private static Object invoke( Object target, Method m, Object[] args ) throws Throwable
    {
        // Unwrapping gives the client the driver's own exception. A proxy handler that threw the
        // checked InvocationTargetException would reach the client wrapped in
        // UndeclaredThrowableException instead.
        try
        { return m.invoke( target, args ); }
        catch ( InvocationTargetException e )
        { throw e.getCause(); }
    }

    /** The logical handle: a proxy over the physical connection, dead once closed. */
    private final class Handle implements InvocationHandler
    {
        Connection proxy;
        //MT: guarded by the enclosing PooledConnectionImpl
        boolean closed;

        public Object invoke( Object p, Method m, Object[] args ) throws Throwable
        {
            switch ( m.getName() )
            {
            // Identity semantics for equals and hashCode, answered before the closed check, so
            // they work on a dead handle too.
            case "equals": return p == args[0];
            case "hashCode": return System.identityHashCode( p );
            case "toString": return "logical handle of " + PooledConnectionImpl.this;
            default: break;
            }
            if ( m.getName().equals( "close" ) )
            {
                // Handled outside the lock below, since closeHandle takes the lock itself and
                // calls listeners without it.
                closeHandle( this );
                return null;
            }
            synchronized ( PooledConnectionImpl.this )
            {
                // Answers rather than throwing on a dead handle, and is also true if the driver
                // reports the physical connection closed.
                if ( m.getName().equals( "isClosed" ) )
                    return closed || physical.isClosed();
                if ( closed )
                    throw new SQLException( "You cannot operate on a closed Connection." );
            }
            try
            {
                // Only statement-creating methods are intercepted; all others go straight to the
                // physical connection.
                switch ( m.getName() )
                {
                case "createStatement": return statement( Statement.class, m, args );
                case "prepareStatement": return statement( PreparedStatement.class, m, args );
                case "prepareCall": return statement( CallableStatement.class, m, args );
                default: return PooledConnectionImpl.invoke( physical, m, args );
                }
            }
            catch ( SQLException e )
            {
                settle( e );
                throw e;
            }
        }

        private Object statement( Class type, Method m, Object[] args ) throws Throwable
        {
            // The key is the method name plus each argument, with arrays turned into
            // value-comparable forms. For example prepareStatement("SELECT 1", new int[] {1})
            // gives ["prepareStatement", "SELECT 1", "[1]"], so an equal later call finds the same
            // entry; a String[] becomes a List.
            List<Object> key = new ArrayList<>();
            key.add( m.getName() );
            for ( Object a : ( args == null ? new Object[0] : args ) )
                key.add( a instanceof int[] ? Arrays.toString( (int[]) a ) : a instanceof Object[] ? Arrays.asList( (Object[]) a ) : a );
            Statement s = null;
            boolean cached = false;
            // Plain Statements are never cached: they are always made new and closed when their
            // handle closes.
            if ( type != Statement.class && cache.isCaching() )
            {
                s = cache.checkout( PooledConnectionImpl.this, key );
                cached = ( s != null );
            }
            if ( s == null )
            {
                s = (Statement) PooledConnectionImpl.invoke( physical, m, args );
                // add returns false when the limits are full and nothing idle can be evicted; the
                // statement is then used uncached and closed, not checked in, on close.
                cached = ( type != Statement.class && cache.add( PooledConnectionImpl.this, key, s ) );
            }
            StatementHandle sh = new StatementHandle( this, s, cached );
            sh.proxy = (Statement) Proxy.newProxyInstance( Connection.class.getClassLoader(), new Class[] { type }, sh );
            synchronized ( PooledConnectionImpl.this )
            { openStatements.add( sh ); }
            return sh.proxy;
        }

        /** Closes the client's leftover statements and restores the connection; returns the failure, if any. */
        // MT: call while holding the enclosing PooledConnectionImpl's lock
        SQLException reset()
        {
            // This is the enclosing connection's handle field, and clearing it makes isInUse
            // false.
            closed = true;
            handle = null;
            try
            {
                // Iterates a copy because each StatementHandle.close removes itself from
                // openStatements.
                for ( StatementHandle sh : new ArrayList<>( openStatements ) )
                {
                    if ( cancelAutomaticallyClosedStatements )
                        sh.statement.cancel();
                    sh.close();
                }
                // The open transaction is settled before autocommit is restored, because under
                // JDBC turning autocommit on mid-transaction commits it. With
                // forceIgnoreUnresolvedTransactions this step is skipped.
                if ( !physical.getAutoCommit() && !forceIgnoreUnresolvedTransactions )
                {
                    if ( autoCommitOnClose )
                        physical.commit();
                    else
                        physical.rollback();
                }
                if ( physical.getAutoCommit() != autoCommit )
                    physical.setAutoCommit( autoCommit );
                if ( physical.isReadOnly() != readOnly )
                    physical.setReadOnly( readOnly );
                if ( physical.getTransactionIsolation() != isolation )
                    physical.setTransactionIsolation( isolation );
                // A null remembered catalog is not restored.
                if ( catalog != null && !catalog.equals( physical.getCatalog() ) )
                    physical.setCatalog( catalog );
                if ( marksSessionBoundaries() )
                    physical.endRequest();
                return null;
            }
            catch ( SQLException e )
            {
                logger.log( Level.FINE, "Could not reset a connection on close.", e );
                // The first failure skips the remaining steps, and closeHandle reports it to
                // listeners.
                return e;
            }
        }
    }

    /** A statement as the client sees it: its close returns a cached statement to the cache. */
    private final class StatementHandle implements InvocationHandler
    {
        final Handle owner;
        final Statement statement;
        final boolean cached;
        final int[] madeWith; // maxRows, maxFieldSize, queryTimeout, fetchSize, fetchDirection: restored when a cached statement goes back
        Statement proxy;
        //MT: guarded by the enclosing PooledConnectionImpl
        boolean closed;

        StatementHandle( Handle owner, Statement statement, boolean cached ) throws SQLException
        {
            this.owner = owner;
            this.statement = statement;
            this.cached = cached;
            // Only cached statements record their settings. They are read at handle creation,
            // which for a reused statement comes after the previous close restored them.
            this.madeWith = ( cached ? new int[] { statement.getMaxRows(), statement.getMaxFieldSize(), statement.getQueryTimeout(), statement.getFetchSize(), statement.getFetchDirection() } : null );
        }

        public Object invoke( Object p, Method m, Object[] args ) throws Throwable
        {
            switch ( m.getName() )
            {
            case "equals": return p == args[0];
            case "hashCode": return System.identityHashCode( p );
            case "toString": return "statement handle over " + statement;
            // Hands back the logical handle, never the physical connection.
            case "getConnection": return owner.proxy;
            default: break;
            }
            synchronized ( PooledConnectionImpl.this )
            {
                if ( m.getName().equals( "isClosed" ) )
                    return closed;
                // Handled under the lock, as StatementHandle.close requires, and a second close is
                // a no-op.
                if ( m.getName().equals( "close" ) )
                {
                    if ( !closed )
                        close();
                    return null;
                }
                if ( closed )
                    throw new SQLException( "You cannot operate on a closed Statement." );
            }
            try
            { return PooledConnectionImpl.invoke( statement, m, args ); }
            catch ( SQLException e )
            {
                settle( e );
                // Prepared and callable statements also report the failure to statement listeners,
                // with the proxy as the statement.
                if ( statement instanceof PreparedStatement )
                {
                    StatementEvent ev = new StatementEvent( PooledConnectionImpl.this, (PreparedStatement) proxy, e );
                    for ( StatementEventListener l : statementListeners )
                        l.statementErrorOccurred( ev );
                }
                throw e;
            }
        }

        // MT: call while holding the enclosing PooledConnectionImpl's lock
        void close() throws SQLException
        {
            closed = true;
            openStatements.remove( this );
            if ( cached )
            {
                PreparedStatement ps = (PreparedStatement) statement;
                // Cleared and reset so the next checkout of this statement starts from its
                // creation settings.
                ps.clearParameters();
                ps.clearWarnings();
                ps.setMaxRows( madeWith[0] );
                ps.setMaxFieldSize( madeWith[1] );
                ps.setQueryTimeout( madeWith[2] );
                ps.setFetchSize( madeWith[3] );
                ps.setFetchDirection( madeWith[4] );
            }
            // checkin returns false if the entry has left the cache meanwhile, for example when
            // the cache dropped this owner's entries. The statement is then closed rather than
            // kept.
            if ( !cached || !cache.checkin( statement ) )
                statement.close();
            // Fires for prepared and callable statements only, and while the connection's lock is
            // held.
            if ( statement instanceof PreparedStatement )
            {
                StatementEvent ev = new StatementEvent( PooledConnectionImpl.this, (PreparedStatement) proxy );
                for ( StatementEventListener l : statementListeners )
                    l.statementClosed( ev );
            }
        }
    }

    /**
     * Listeners are held in copy-on-write lists, so firing iterates a snapshot; the same listener
     * added twice is notified twice.
     */
    public void addConnectionEventListener( ConnectionEventListener l )
    { connectionListeners.add( l ); }

    public void removeConnectionEventListener( ConnectionEventListener l )
    { connectionListeners.remove( l ); }

    public void addStatementEventListener( StatementEventListener l )
    { statementListeners.add( l ); }

    public void removeStatementEventListener( StatementEventListener l )
    { statementListeners.remove( l ); }
}
