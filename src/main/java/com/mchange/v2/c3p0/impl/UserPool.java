/*
 * Runs the connection pool of one user. Tasks handed to the manager acquire PooledConnections into
 * an idle list, and checkout takes from the head of that list, waiting when it is empty. Close
 * events from each PooledConnection go through checkin, back to the idle list or to destroy. Every
 * mutable field is guarded by the pool's own monitor, while tests, customizer calls and closes run
 * outside it. Timer tasks set up by the constructor run maintain and testIdle, and refill, called
 * after each destruction, tops the pool back up to minPoolSize.
 */
package com.mchange.v2.c3p0.impl;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.PooledConnection;

import com.mchange.v2.c3p0.ConnectionCustomizer;
import com.mchange.v2.c3p0.ConnectionTester;

/**
 * The pool of one user (one user and password) of a data source: its PooledConnections, idle or
 * checked out, the acquisitions, tests and expiry that keep it, and its failure records.
 */
public final class UserPool implements ConnectionEventListener
{
    private final static Logger logger = Logger.getLogger( UserPool.class.getName() );
    //MT: held while an acquisition checks for and creates an automatic test table
    private final static Object TEST_TABLE_LOCK = new Object();

    private final PoolManager manager;
    private final ConnectionPoolDataSource cpds;
    private final String user;
    private final String password;
    private final PoolSettings settings;
    private final int minPoolSize;
    private final int maxPoolSize;
    private final String testQuery;
    //MT: thread-safe by themselves, or as the user makes them
    private final ConnectionTester tester;
    private final ConnectionCustomizer customizer;
    private final StatementCache cache;
    private final long startTimeMillis = System.currentTimeMillis();
    /**
     * Filled only by schedule during construction; close cancels each task in it.
     */
    private final List<TimerTask> timerTasks = new ArrayList<>();

    //MT: the rest guarded by this
    private final Map<PooledConnection, Item> items = new HashMap<>(); // orphans too, until destroyed
    /**
     * Takes from the head and appends returns at the tail, so connections are reused in the order
     * they came back. Idle items are never orphans: softReset and close empty this list before
     * orphaning, and returnToIdle refuses orphans.
     */
    private final LinkedList<Item> idle = new LinkedList<>();
    /**
     * Acquisition tasks queued or running. acquire counts each one up before submitting it, and
     * each return from acquireOne counts it down. takeIdle starts a batch only when this is 0, and
     * refill subtracts it from what it asks for.
     */
    private int pendingAcquires;
    private int waiting;
    /**
     * Only ever grows; takeIdle compares it with the value it saw on entry to learn that an
     * acquisition failed while it waited.
     */
    private int acquisitionFailures;
    /**
     * Set only when an acquisition gives up with breakAfterAcquireFailure on, and never cleared,
     * so from then on every checkout throws.
     */
    private boolean broken;
    private boolean closed;
    private boolean testTableReady;
    private Throwable lastAcquisitionFailure;
    private Throwable lastCheckinFailure;
    private Throwable lastCheckoutFailure;
    private Throwable lastConnectionTestFailure;
    private Throwable lastIdleTestFailure;
    private int numFailedCheckins;
    private int numFailedCheckouts;
    private int numFailedIdleTests;

    /**
     * The pool's record of one PooledConnection: when it was made and last returned, whether and
     * since when it is checked out, and the flags that decide its fate at check-in.
     */
    private final static class Item
    {
        final PooledConnection pc;
        final long created = System.currentTimeMillis();
        /**
         * Starts at created, so a connection that is never checked out ages toward maxIdleTime
         * from its creation.
         */
        long lastCheckin = created;
        long checkedOutAt;
        /**
         * Captured only when debugUnreturnedConnectionStackTraces is on; maintain logs it when it
         * destroys an unreturned connection.
         */
        Exception checkoutStack;
        boolean checkedOut;
        /**
         * Set by softReset and close. An orphan no longer counts in numManaged, and checkin
         * destroys it instead of returning it.
         */
        boolean orphan;
        /**
         * Set by connectionErrorOccurred; checkin then discards the connection unless
         * attemptResurrectOnCheckin is on and a test passes.
         */
        boolean broken;
        boolean quiet; // the pool itself holds a logical handle, to test or customize

        Item( PooledConnection pc )
        { this.pc = pc; }
    }

    /** user and password null: the pool authenticates with getPooledConnection() and no arguments. */
    UserPool( PoolManager manager, ConnectionPoolDataSource cpds, String user, String password, HelperThreadPool destroyer ) throws SQLException
    {
        this.manager = manager;
        this.cpds = cpds;
        this.user = user;
        this.password = password;
        this.settings = new PoolSettings( cpds, user );
        // maxPoolSize is at least 1 and minPoolSize never exceeds it: settings of 0 and 3 give a
        // maximum and a minimum of 1.
        this.maxPoolSize = Math.max( 1, settings.getInt( "maxPoolSize" ) );
        this.minPoolSize = Math.min( settings.getInt( "minPoolSize" ), maxPoolSize );
        String table = settings.getString( "automaticTestTable" );
        // preferredTestQuery wins when set. Otherwise an automatic test table T gives SELECT *
        // FROM T, and with neither set the tester gets a null query.
        this.testQuery = ( settings.getString( "preferredTestQuery" ) != null || table == null ? settings.getString( "preferredTestQuery" ) : "SELECT * FROM " + table );
        try
        {
            // An IOException from making either object becomes an SQLException, so construction
            // fails.
            this.tester = (ConnectionTester) SecurelyStringifiedForm.instantiate( settings.getString( "connectionTesterClassName" ), ConnectionTester.class );
            String cc = settings.getString( "connectionCustomizerClassName" );
            this.customizer = ( cc == null ? null : (ConnectionCustomizer) SecurelyStringifiedForm.instantiate( cc, ConnectionCustomizer.class ) );
        }
        catch ( java.io.IOException e )
        { throw new SQLException( "Could not make the pool's tester or customizer.", e ); }
        // One statement cache for the whole pool, shared with each PooledConnectionImpl that
        // acquireOne makes.
        this.cache = new StatementCache( settings.getInt( "maxStatements" ), settings.getInt( "maxStatementsPerConnection" ), destroyer );

        // With propertyCycle 0 and no expiry setting, the cycle is 0 and maintain never runs on a
        // timer; refills then come only after destroy.
        int cycle = getEffectivePropertyCycle();
        if ( cycle > 0 )
            schedule( cycle, this::maintain );
        if ( settings.getInt( "idleConnectionTestPeriod" ) > 0 )
            schedule( settings.getInt( "idleConnectionTestPeriod" ), this::testIdle );
        // acquire needs the lock. The initial count is initialPoolSize clamped into
        // minPoolSize..maxPoolSize: initial 3, minimum 5 and maximum 15 give 5, and initial 20,
        // minimum 3 and maximum 15 give 15.
        synchronized ( this )
        { acquire( Math.max( minPoolSize, Math.min( settings.getInt( "initialPoolSize" ), maxPoolSize ) ) ); }
    }

    private void schedule( int seconds, Runnable task )
    {
        // The timer thread only hands the work to manager.runAsync, so a slow maintain or idle
        // test does not hold it.
        TimerTask tt = new TimerTask()
        {
            public void run()
            { manager.runAsync( task ); }
        };
        timerTasks.add( tt );
        // The first run comes after one full period, then one run each period; seconds become
        // milliseconds as a long.
        manager.timer.schedule( tt, seconds * 1000L, seconds * 1000L );
    }

    String getUser()
    { return user; }

    // ---- check-out ----

    Connection checkout() throws SQLException
    {
        // Marks both the start of the checkoutTimeout window and the line between connections made
        // before this call and those made during it.
        long start = System.currentTimeMillis();
        while ( true )
        {
            Item it = takeIdle( start );
            Connection out = null;
            try
            {
                // The test runs before getConnection, so a connection that fails it is never
                // handed out.
                if ( settings.getBoolean( "testConnectionOnCheckout" ) )
                    test( it );
                out = it.pc.getConnection();
                if ( customizer != null )
                    customizer.onCheckOut( out, manager.extensions() );
                return out;
            }
            catch ( Exception e )
            {
                logger.log( Level.FINE, "A connection failed at check-out, and is destroyed.", e );
                destroy( it );
                // A connection that was already idle when the call began may just be stale, so the
                // loop tries the next one. If a connection made at or after the start fails, new
                // connections fail too, and the error is thrown instead of looping.
                if ( it.created >= start )
                    throw failCheckout( e instanceof SQLException ? (SQLException) e : new SQLException( "Check-out failed.", e ) );
            }
        }
    }

    private synchronized Item takeIdle( long start ) throws SQLException
    {
        // Any growth of the failure count after this snapshot ends the wait with an error.
        int failuresBefore = acquisitionFailures;
        int checkoutTimeout = settings.getInt( "checkoutTimeout" );
        // checkoutTimeout is in milliseconds, and 0 or less means no deadline: 5000 with a start
        // of 1000 gives a deadline of 6000.
        long deadline = ( checkoutTimeout > 0 ? start + checkoutTimeout : Long.MAX_VALUE );
        while ( true )
        {
            // Closed and broken are checked before the idle list on every pass, so waiters woken
            // by close or by breakage throw rather than take a connection.
            if ( closed )
                throw failCheckout( new SQLException( "This pool is closed." ) );
            if ( broken )
                throw failCheckout( new SQLException( "This pool is broken: acquisition failed.", lastAcquisitionFailure ) );
            if ( !idle.isEmpty() )
            {
                Item it = idle.removeFirst();
                it.checkedOut = true;
                it.checkedOutAt = System.currentTimeMillis();
                // Building an Exception walks the stack, so this is done only while debugging is
                // on.
                it.checkoutStack = ( settings.getBoolean( "debugUnreturnedConnectionStackTraces" ) ? new Exception( "The stack of the check-out" ) : null );
                return it;
            }
            // Thrown once any acquisition has given up since this call began, even while others
            // are still running.
            if ( acquisitionFailures != failuresBefore )
                throw failCheckout( new SQLException( "Could not acquire a connection.", lastAcquisitionFailure ) );
            // A new batch starts only when none is outstanding. Its size is acquireIncrement, at
            // least 1, capped by the room below maxPoolSize. With increment 3, maximum 15 and 14
            // managed it asks for 1; with 15 managed it asks for none and waits for a check-in.
            if ( pendingAcquires == 0 )
                acquire( Math.min( Math.max( 1, settings.getInt( "acquireIncrement" ) ), maxPoolSize - numManaged() ) );
            long remaining = deadline - System.currentTimeMillis();
            if ( remaining <= 0 )
                throw failCheckout( new SQLException( "No connection could be checked out within checkoutTimeout (" + checkoutTimeout + " ms)." ) );
            ++waiting;
            try
            { wait( deadline == Long.MAX_VALUE ? 0 : remaining ); }
            catch ( InterruptedException e )
            { throw failCheckout( new SQLException( "Interrupted while awaiting a connection.", e ) ); }
            finally
            { --waiting; }
        }
    }

    private synchronized SQLException failCheckout( SQLException e )
    {
        // Synchronized and reentrant from takeIdle; returning e lets callers write throw
        // failCheckout(...).
        ++numFailedCheckouts;
        lastCheckoutFailure = e;
        return e;
    }

    // ---- acquisition ----

    // MT: call while holding this' lock
    private void acquire( int n )
    {
        // Stops queuing once closed. Each task is counted before it is submitted, so the count is
        // right as soon as the lock is released.
        for ( int i = 0; i < n && !closed; ++i )
        {
            ++pendingAcquires;
            manager.runAsync( this::acquireOne );
        }
    }

    private void acquireOne()
    {
        // 0 or less means retry forever. With 30 attempts and a 1000 ms delay, it sleeps 29 times,
        // about 29 s, before giving up.
        int attempts = settings.getInt( "acquireRetryAttempts" );
        for ( int i = 1; ; ++i )
        {
            synchronized ( this )
            {
                if ( closed )
                {
                    --pendingAcquires;
                    return;
                }
            }
            PooledConnection pc = null;
            try
            {
                // The no-argument form is used only when both are null; otherwise both are passed,
                // even if one of them is null.
                pc = ( user == null && password == null ? cpds.getPooledConnection() : cpds.getPooledConnection( user, password ) );
                if ( pc instanceof PooledConnectionImpl )
                    ( (PooledConnectionImpl) pc ).shareStatementCache( cache );
                Item it = new Item( pc );
                // prepare runs before the listener is added and before the item is in the map, so
                // closing any handle it opens is not taken for a check-in.
                prepare( it );
                pc.addConnectionEventListener( this );
                synchronized ( this )
                {
                    --pendingAcquires;
                    // The item goes into the map even when the pool has closed meanwhile, because
                    // destroy does nothing for an item it cannot find there.
                    items.put( pc, it );
                    if ( !closed )
                    {
                        idle.add( it );
                        notifyAll();
                        return;
                    }
                }
                destroy( it );
                return;
            }
            catch ( Exception e )
            {
                // The PooledConnection of a failed attempt, for instance one whose prepare threw,
                // is closed before any retry.
                if ( pc != null )
                    closeQuietly( pc );
                boolean last = ( attempts > 0 && i >= attempts );
                if ( !last )
                {
                    try
                    {
                        Thread.sleep( settings.getInt( "acquireRetryDelay" ) );
                        continue;
                    }
                    catch ( InterruptedException ie )
                    { /* gives up, as on the last attempt */ }
                }
                logger.log( Level.WARNING, manager.label() + ": could not acquire a connection after " + i + " attempt(s).", e );
                synchronized ( this )
                {
                    --pendingAcquires;
                    // The failure wakes every waiter, and each waiter whose snapshot predates it
                    // throws.
                    ++acquisitionFailures;
                    lastAcquisitionFailure = e;
                    if ( settings.getBoolean( "breakAfterAcquireFailure" ) )
                        broken = true;
                    notifyAll();
                }
                return;
            }
        }
    }

    /** Makes the automatic test table if need be, and runs the customizer's onAcquire. */
    private void prepare( Item it ) throws Exception
    {
        String table = settings.getString( "automaticTestTable" );
        boolean needTable;
        // Two acquisitions may both read false here; the shared lock below makes the second one
        // find the table already there.
        synchronized ( this )
        { needTable = ( table != null && !testTableReady ); }
        // With no table to make and no customizer, no connection is opened at all.
        if ( !needTable && customizer == null )
            return;
        Connection c = open( it );
        try
        {
            if ( needTable )
            {
                // The lock is static, so across every pool of this class only one acquisition at a
                // time probes for and creates the table.
                synchronized ( TEST_TABLE_LOCK )
                {
                    try ( Statement s = c.createStatement() )
                    {
                        // The probe's result set is closed at once; any SQLException from the
                        // probe is taken to mean the table is absent.
                        try
                        { s.executeQuery( "SELECT * FROM " + table ).close(); }
                        catch ( SQLException absent )
                        { s.executeUpdate( "CREATE TABLE " + table + " ( a CHAR(1) )" ); }
                    }
                }
                synchronized ( this )
                { testTableReady = true; }
            }
            if ( customizer != null )
                customizer.onAcquire( c, manager.extensions() );
            // Runs after onAcquire, on the connection as the customizer left it.
            if ( it.pc instanceof PooledConnectionImpl )
                ( (PooledConnectionImpl) it.pc ).rememberState();
        }
        finally
        { release( it, c ); }
    }

    // ---- check-in ----

    public void connectionClosed( ConnectionEvent ev )
    {
        Item it;
        synchronized ( this )
        {
            it = items.get( ev.getSource() );
            // Ignores events for unknown connections, for the pool's own handles (quiet) and for
            // items that are not checked out.
            if ( it == null || it.quiet || !it.checkedOut )
                return;
        }
        // Synchronous check-ins run tests and the customizer on the thread that closed the
        // connection; otherwise that work goes to manager.runAsync.
        if ( settings.getBoolean( "forceSynchronousCheckins" ) )
            checkin( it );
        else
            manager.runAsync( () -> checkin( it ) );
    }

    public void connectionErrorOccurred( ConnectionEvent ev )
    {
        synchronized ( this )
        {
            Item it = items.get( ev.getSource() );
            // Only marks the item; the decision is taken when it is checked in.
            if ( it != null )
                it.broken = true;
        }
    }

    private void checkin( Item it )
    {
        try
        {
            // onCheckIn runs first, even for a connection that is about to be destroyed.
            customize( it, ConnectionCustomizer::onCheckIn );
            boolean doomed;
            // Read once; a close or reset after this point is caught by returnToIdle's own check.
            synchronized ( this )
            { doomed = closed || it.orphan; }
            if ( !doomed && it.broken )
            {
                // Without resurrection, the throw lands in the catch below, which counts a failed
                // check-in and destroys the connection.
                if ( !settings.getBoolean( "attemptResurrectOnCheckin" ) )
                    throw new SQLException( "The connection signalled a fatal error." );
                test( it );
                it.broken = false;
            }
            if ( !doomed && settings.getBoolean( "testConnectionOnCheckin" ) )
                test( it );
            int maxAge = settings.getInt( "maxConnectionAge" );
            // maxConnectionAge is in seconds: with 3600, a connection created 3600001 ms ago is
            // destroyed rather than returned.
            if ( doomed || ( maxAge > 0 && System.currentTimeMillis() - it.created > maxAge * 1000L ) )
                destroy( it );
            else
            {
                it.lastCheckin = System.currentTimeMillis();
                returnToIdle( it );
            }
        }
        catch ( Exception e )
        {
            synchronized ( this )
            {
                ++numFailedCheckins;
                lastCheckinFailure = e;
            }
            destroy( it );
        }
    }

    /** Makes it idle again while the pool holds it, or destroys it if its pool is closed or it is an orphan. */
    private void returnToIdle( Item it )
    {
        synchronized ( this )
        {
            // items.get(it.pc) == it turns away an item that destroy has already removed, so it is
            // never put back into idle.
            if ( !closed && !it.orphan && items.get( it.pc ) == it )
            {
                // checkedOut is cleared only here.
                it.checkedOut = false;
                idle.add( it );
                notifyAll();
                return;
            }
        }
        destroy( it );
    }

    // ---- tests, expiry, destruction ----

    private void test( Item it ) throws Exception
    {
        Connection c = open( it );
        try
        { tester.testConnection( c, testQuery, settings.getInt( "connectionIsValidTimeout" ) ); }
        catch ( Exception e )
        {
            // Recorded, then rethrown so the caller decides whether to destroy the connection or
            // fail.
            synchronized ( this )
            { lastConnectionTestFailure = e; }
            throw e;
        }
        finally
        { release( it, c ); }
    }

    /** One of the customizer's calls, with the connection and the data source's extensions. */
    private interface CustomizerCall
    {
        /**
         * Shaped so that ConnectionCustomizer's own methods, such as onCheckIn and onDestroy, fit
         * as method references.
         */
        void call( ConnectionCustomizer customizer, Connection c, Map extensions ) throws Exception;
    }

    /** Makes the customizer's call on the connection of it, if there is a customizer. */
    private void customize( Item it, CustomizerCall call ) throws Exception
    {
        if ( customizer == null )
            return;
        Connection c = open( it );
        try
        { call.call( customizer, c, manager.extensions() ); }
        finally
        { release( it, c ); }
    }

    /** The connection to test or customize: the physical one of our own PooledConnections, else a logical handle. */
    private Connection open( Item it ) throws SQLException
    {
        // A PooledConnectionImpl hands out its physical connection, which opens no logical handle
        // and so fires no close event.
        if ( it.pc instanceof PooledConnectionImpl )
            return ( (PooledConnectionImpl) it.pc ).getPhysicalConnection();
        // Set before the handle exists, so connectionClosed ignores the close event that release
        // later causes.
        it.quiet = true;
        return it.pc.getConnection();
    }

    private void release( Item it, Connection c )
    {
        // Only logical handles are closed; a physical connection stays open inside its
        // PooledConnection.
        if ( !( it.pc instanceof PooledConnectionImpl ) )
        {
            try
            { c.close(); }
            catch ( SQLException e )
            { logger.log( Level.FINE, "Could not close a logical handle.", e ); }
            it.quiet = false;
        }
    }

    private void testIdle()
    {
        List<Item> toTest;
        // Works on a copy so that no lock is held during the tests.
        synchronized ( this )
        { toTest = new ArrayList<>( idle ); }
        for ( Item it : toTest )
        {
            synchronized ( this )
            {
                // Removing the item from idle under the lock keeps checkout from handing it out
                // mid-test. An item already gone, because it was checked out or destroyed, is
                // skipped.
                if ( !idle.remove( it ) )
                    continue;
            }
            try
            {
                test( it );
                // A connection that passes goes to the tail of idle, behind any returned
                // meanwhile.
                returnToIdle( it );
            }
            catch ( Exception e )
            {
                synchronized ( this )
                {
                    ++numFailedIdleTests;
                    lastIdleTestFailure = e;
                }
                destroy( it );
            }
        }
    }

    /** Each property cycle: expires idle and unreturned connections, then refills to minPoolSize. */
    private void maintain()
    {
        long now = System.currentTimeMillis();
        // All four settings are seconds, turned into milliseconds; 0 leaves a rule off.
        long maxIdle = settings.getInt( "maxIdleTime" ) * 1000L;
        long maxIdleExcess = settings.getInt( "maxIdleTimeExcessConnections" ) * 1000L;
        long maxAge = settings.getInt( "maxConnectionAge" ) * 1000L;
        long unreturned = settings.getInt( "unreturnedConnectionTimeout" ) * 1000L;
        List<Item> doomed = new ArrayList<>();
        synchronized ( this )
        {
            // managed drops with each idle connection condemned, so the excess rule stops at
            // minPoolSize. With minimum 3, 5 managed and 4 idle past the limit, only the 2 that
            // came back earliest go.
            int managed = numManaged();
            for ( Item it : new ArrayList<>( idle ) )
            {
                long idleFor = now - it.lastCheckin;
                if ( ( maxIdle > 0 && idleFor > maxIdle ) || ( maxAge > 0 && now - it.created > maxAge )
                     || ( maxIdleExcess > 0 && managed > minPoolSize && idleFor > maxIdleExcess ) )
                {
                    idle.remove( it );
                    doomed.add( it );
                    --managed;
                }
            }
            for ( Item it : items.values() )
            {
                // Orphans are skipped; the stack is logged only if one was captured at check-out.
                if ( unreturned > 0 && it.checkedOut && !it.orphan && now - it.checkedOutAt > unreturned )
                {
                    doomed.add( it );
                    if ( it.checkoutStack != null )
                        logger.log( Level.WARNING, manager.label() + ": a connection was not returned within unreturnedConnectionTimeout, and is destroyed.", it.checkoutStack );
                }
            }
        }
        // Destruction runs after the lock is released, because it calls the customizer and closes
        // connections.
        for ( Item it : doomed )
            destroy( it );
        refill();
    }

    private void destroy( Item it )
    {
        synchronized ( this )
        {
            // Removing the entry under the lock lets only one caller go on for a given item.
            if ( items.remove( it.pc ) == null )
                return;
            idle.remove( it );
        }
        // The listener is removed first, so closes during onDestroy or closeQuietly are not taken
        // for check-ins.
        it.pc.removeConnectionEventListener( this );
        try
        { customize( it, ConnectionCustomizer::onDestroy ); }
        catch ( Exception e )
        { logger.log( Level.FINE, "The customizer failed on destroy.", e ); }
        closeQuietly( it.pc );
        refill();
    }

    private synchronized void refill()
    {
        // A request of 0 or less starts nothing: minimum 3, with 1 managed and 1 pending, asks for
        // 1.
        if ( !closed )
            acquire( minPoolSize - numManaged() - pendingAcquires );
        // Waiters are woken even when nothing is acquired, so they re-check the room below
        // maxPoolSize after a destruction.
        notifyAll();
    }

    private static void closeQuietly( PooledConnection pc )
    {
        try
        { pc.close(); }
        catch ( Exception e )
        { logger.log( Level.FINE, "Could not close a PooledConnection.", e ); }
    }

    // ---- resets ----

    /** Destroys idle connections, orphans the checked-out ones, refills to minPoolSize. */
    void softReset()
    {
        List<Item> doomed;
        synchronized ( this )
        {
            doomed = new ArrayList<>( idle );
            idle.clear();
            // Checked-out connections become orphans and are destroyed at check-in. numManaged
            // then counts 0, so the refill asks for minPoolSize less any pending acquisitions.
            for ( Item it : items.values() )
                it.orphan = true;
        }
        for ( Item it : doomed )
            destroy( it );
        refill();
    }

    /** Closes the pool: destroys idle connections, and checked-out ones too if closeCheckedOut, else orphans them. */
    void close( boolean closeCheckedOut )
    {
        List<Item> doomed;
        synchronized ( this )
        {
            // Set first, so acquisitions in flight destroy what they make and no new ones are
            // queued.
            closed = true;
            for ( TimerTask tt : timerTasks )
                tt.cancel();
            doomed = new ArrayList<>( idle );
            idle.clear();
            for ( Item it : items.values() )
            {
                it.orphan = true;
                if ( closeCheckedOut && it.checkedOut )
                    doomed.add( it );
            }
            // Wakes waiters so that each one throws that the pool is closed.
            notifyAll();
        }
        for ( Item it : doomed )
            destroy( it );
    }

    // ---- status ----

    // MT: call while holding this' lock
    private int numManaged()
    {
        int out = 0;
        for ( Item it : items.values() )
            out += ( it.orphan ? 0 : 1 );
        return out;
    }

    synchronized int getNumConnections()
    { return numManaged(); }

    synchronized int getNumIdleConnections()
    { return idle.size(); }

    /**
     * Items taken out of idle for an idle test count as busy while the test runs.
     */
    synchronized int getNumBusyConnections()
    { return numManaged() - idle.size(); }

    /**
     * Orphans not yet destroyed, such as connections handed out before a reset or close and not
     * yet checked in.
     */
    synchronized int getNumUnclosedOrphanedConnections()
    { return items.size() - numManaged(); }

    synchronized int getNumThreadsAwaitingCheckout()
    { return waiting; }

    long getStartTimeMillis()
    { return startTimeMillis; }

    /** propertyCycle if set, else the smallest non-zero expiry setting, in seconds; 0 if none. */
    int getEffectivePropertyCycle()
    {
        if ( settings.getInt( "propertyCycle" ) > 0 )
            return settings.getInt( "propertyCycle" );
        // The smallest positive expiry setting wins: maxIdleTime 1800 and
        // unreturnedConnectionTimeout 300, with the others 0, give 300.
        int out = 0;
        for ( String name : new String[] { "maxIdleTime", "maxIdleTimeExcessConnections", "maxConnectionAge", "unreturnedConnectionTimeout" } )
        {
            int v = settings.getInt( name );
            if ( v > 0 && ( out == 0 || v < out ) )
                out = v;
        }
        return out;
    }

    synchronized Throwable getLastAcquisitionFailure()
    { return lastAcquisitionFailure; }

    synchronized Throwable getLastCheckinFailure()
    { return lastCheckinFailure; }

    synchronized Throwable getLastCheckoutFailure()
    { return lastCheckoutFailure; }

    synchronized Throwable getLastConnectionTestFailure()
    { return lastConnectionTestFailure; }

    synchronized Throwable getLastIdleTestFailure()
    { return lastIdleTestFailure; }

    synchronized int getNumFailedCheckins()
    { return numFailedCheckins; }

    synchronized int getNumFailedCheckouts()
    { return numFailedCheckouts; }

    synchronized int getNumFailedIdleTests()
    { return numFailedIdleTests; }

    StatementCache getStatementCache()
    { return cache; }

    /** t's stack trace as text, or null. */
    static String stackTrace( Throwable t )
    {
        if ( t == null )
            return null;
        StringWriter sw = new StringWriter();
        t.printStackTrace( new PrintWriter( sw ) );
        return sw.toString();
    }
}
