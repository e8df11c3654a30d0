package com.mchange.v2.c3p0.impl;

import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Prepared and callable statements kept by their SQL and other arguments, per physical
 * connection, for the pooled connections that share this cache. The least recently used idle
 * ones are evicted past maxStatementsPerConnection per connection and maxStatements over all.
 * Evicted statements are closed on the destroyer threads if there are any, deferred while their
 * connection is checked out; else at once.
 */
public final class StatementCache
{
    private final static Logger logger = Logger.getLogger( StatementCache.class.getName() );

    private final int maxStatements;
    private final int maxStatementsPerConnection;
    //MT: thread-safe by itself; null: close at once
    private final HelperThreadPool destroyer;

    //MT: all guarded by this
    private final LinkedList<Entry> entries = new LinkedList<>(); // least recently used first
    private final Set<PooledConnectionImpl> owners = new LinkedHashSet<>();
    private final Map<PooledConnectionImpl, List<Statement>> deferred = new HashMap<>();

    private final static class Entry
    {
        final PooledConnectionImpl owner;
        final List<Object> key;
        final Statement statement;
        boolean checkedOut = true;

        Entry( PooledConnectionImpl owner, List<Object> key, Statement statement )
        {
            this.owner = owner;
            this.key = key;
            this.statement = statement;
        }
    }

    public StatementCache( int maxStatements, int maxStatementsPerConnection, HelperThreadPool destroyer )
    {
        this.maxStatements = maxStatements;
        this.maxStatementsPerConnection = maxStatementsPerConnection;
        this.destroyer = destroyer;
    }

    public boolean isCaching()
    { return maxStatements > 0 || maxStatementsPerConnection > 0; }

    synchronized void register( PooledConnectionImpl owner )
    { owners.add( owner ); }

    /** An idle cached statement of owner for key, now checked out, or null. */
    synchronized Statement checkout( PooledConnectionImpl owner, List<Object> key )
    {
        for ( Iterator<Entry> ii = entries.iterator(); ii.hasNext(); )
        {
            Entry e = ii.next();
            if ( e.owner == owner && !e.checkedOut && e.key.equals( key ) )
            {
                ii.remove();
                entries.add( e );
                e.checkedOut = true;
                return e.statement;
            }
        }
        return null;
    }

    /** Caches a new, checked-out statement; false if no idle statement could make room for it. */
    synchronized boolean add( PooledConnectionImpl owner, List<Object> key, Statement statement )
    {
        if ( !isCaching() )
            return false;
        while ( maxStatementsPerConnection > 0 && count( owner ) >= maxStatementsPerConnection )
        {
            if ( !evict( owner ) )
                return false;
        }
        while ( maxStatements > 0 && entries.size() >= maxStatements )
        {
            if ( !evict( null ) )
                return false;
        }
        entries.add( new Entry( owner, key, statement ) );
        return true;
    }

    /** Returns a statement to the cache; false if it is not cached here. */
    synchronized boolean checkin( Statement statement )
    {
        for ( Entry e : entries )
        {
            if ( e.statement == statement )
            {
                e.checkedOut = false;
                return true;
            }
        }
        return false;
    }

    /** The owner's connection was checked in: its deferred statements are closed now. */
    void checkedIn( PooledConnectionImpl owner )
    {
        List<Statement> toClose;
        synchronized ( this )
        { toClose = deferred.remove( owner ); }
        if ( toClose != null )
        {
            for ( Statement s : toClose )
                destroy( s );
        }
    }

    /** The owner is closing: its statements leave the cache and are closed. */
    void drop( PooledConnectionImpl owner )
    {
        List<Statement> toClose = new ArrayList<>();
        synchronized ( this )
        {
            owners.remove( owner );
            List<Statement> d = deferred.remove( owner );
            if ( d != null )
                toClose.addAll( d );
            for ( Iterator<Entry> ii = entries.iterator(); ii.hasNext(); )
            {
                Entry e = ii.next();
                if ( e.owner == owner )
                {
                    ii.remove();
                    toClose.add( e.statement );
                }
            }
        }
        for ( Statement s : toClose )
            close( s );
    }

    // MT: call while holding this' lock
    private int count( PooledConnectionImpl owner )
    {
        int out = 0;
        for ( Entry e : entries )
            out += ( e.owner == owner ? 1 : 0 );
        return out;
    }

    // MT: call while holding this' lock; owner null: any owner
    private boolean evict( PooledConnectionImpl owner )
    {
        for ( Iterator<Entry> ii = entries.iterator(); ii.hasNext(); )
        {
            Entry e = ii.next();
            if ( !e.checkedOut && ( owner == null || e.owner == owner ) )
            {
                ii.remove();
                if ( destroyer == null )
                    close( e.statement );
                else if ( e.owner.isInUse() )
                    deferred.computeIfAbsent( e.owner, o -> new ArrayList<>() ).add( e.statement );
                else
                    destroy( e.statement );
                return true;
            }
        }
        return false;
    }

    private void destroy( Statement s )
    {
        try
        { destroyer.execute( () -> close( s ) ); }
        catch ( IllegalStateException closed )
        { close( s ); }
    }

    private static void close( Statement s )
    {
        try
        { s.close(); }
        catch ( Exception e )
        { logger.log( Level.FINE, "Could not close a statement.", e ); }
    }

    public synchronized int getNumStatements()
    { return entries.size(); }

    public synchronized int getNumCheckedOut()
    {
        int out = 0;
        for ( Entry e : entries )
            out += ( e.checkedOut ? 1 : 0 );
        return out;
    }

    public synchronized int getNumConnectionsWithCachedStatements()
    {
        Set<PooledConnectionImpl> with = new HashSet<>();
        for ( Entry e : entries )
            with.add( e.owner );
        return with.size();
    }

    /** Connections checked out now, as the destroyer sees them: 0 without destroyer threads. */
    public synchronized int getNumConnectionsInUse()
    {
        int out = 0;
        for ( PooledConnectionImpl pc : owners )
            out += ( destroyer != null && pc.isInUse() ? 1 : 0 );
        return out;
    }

    public synchronized int getNumConnectionsWithDeferredDestroyStatements()
    { return deferred.size(); }

    public synchronized int getNumDeferredDestroyStatements()
    {
        int out = 0;
        for ( List<Statement> l : deferred.values() )
            out += l.size();
        return out;
    }

    public synchronized String getStatus()
    {
        return "numStatements: " + getNumStatements() + " (maxStatements: " + maxStatements + ", maxStatementsPerConnection: "
            + maxStatementsPerConnection + "), numCheckedOut: " + getNumCheckedOut() + ", numConnectionsWithCachedStatements: "
            + getNumConnectionsWithCachedStatements() + ", numDeferredDestroyStatements: " + getNumDeferredDestroyStatements();
    }
}
