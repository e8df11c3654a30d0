/*
 * Tests how the pool looks after connections through their life, against an H2 database:
 * customizer callbacks, connection tests at check-in, at checkout and while idle, expiry of idle,
 * aged, excess and unreturned connections, and resurrection after a fatal error. Each test builds
 * its own data sources through the TestSupport helpers, changes settings before or between
 * checkouts, and closes every source it made at the end. CountingCustomizer and SlowTester are
 * named by class name in settings, so the pool makes them itself. They report back only through
 * static fields, which the tests read from their own thread.
 */
package com.mchange.v2.c3p0;

import static com.mchange.v2.c3p0.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class ConnectionCareTest
{
    /** Counts its calls, and keeps the extensions and the helper thread's context class loader it saw. */
    public static class CountingCustomizer implements ConnectionCustomizer
    {
        /**
         * A concurrent map, because the callbacks can run on the pool's helper threads while the
         * test thread reads the counts. The counts are static and are never cleared, so the
         * exact-count assertions depend on this being the only test that names CountingCustomizer.
         */
        final static Map<String, AtomicInteger> CALLS = new ConcurrentHashMap<>();
        /**
         * Volatile because a helper thread writes it and the test thread reads it afterwards.
         */
        static volatile Map extensionsSeen;
        static volatile ClassLoader acquireContextLoader;

        /**
         * computeIfAbsent creates each counter once per callback name, so two threads counting the
         * same name share one AtomicInteger and no increment is lost.
         */
        private static void count( String what, Map extensions )
        {
            CALLS.computeIfAbsent( what, k -> new AtomicInteger() ).incrementAndGet();
            extensionsSeen = extensions;
        }

        public void onAcquire( Connection c, Map extensions )
        {
            // Records the loader of whichever thread runs the acquisition, so the test can check
            // which loader the helper threads carry.
            acquireContextLoader = Thread.currentThread().getContextClassLoader();
            count( "onAcquire", extensions );
        }

        public void onDestroy( Connection c, Map extensions )
        { count( "onDestroy", extensions ); }

        public void onCheckOut( Connection c, Map extensions )
        { count( "onCheckOut", extensions ); }

        public void onCheckIn( Connection c, Map extensions )
        { count( "onCheckIn", extensions ); }
    }

    /**
     * Gives 0 for a callback that has never fired, because getOrDefault hands back a fresh counter
     * without storing it.
     */
    private static int calls( String what )
    { return CountingCustomizer.CALLS.getOrDefault( what, new AtomicInteger() ).get(); }

    private static int sessionId( Connection c ) throws SQLException
    { return queryInt( c, "SELECT SESSION_ID()" ); }

    @Test
    void customizerIsCalledThroughTheLifeOfAConnection() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 1 );
        set( combo, "connectionCustomizerClassName", CountingCustomizer.class.getName() );
        set( combo, "extensions", Map.of( "k", "v" ) );
        set( combo, "forceSynchronousCheckins", true );
        set( combo, "contextClassLoaderSource", "none" );
        combo.getConnection().close();
        assertEquals( 1, calls( "onAcquire" ) );
        assertEquals( 1, calls( "onCheckOut" ) );
        assertEquals( 1, calls( "onCheckIn" ) );
        // The extensions map set above is the one every callback receives; the last callback to
        // run stored it.
        assertEquals( Map.of( "k", "v" ), CountingCustomizer.extensionsSeen );
        assertNull( CountingCustomizer.acquireContextLoader, "helper threads follow contextClassLoaderSource" );
        combo.close();
        // Closing the data source destroys its one connection, which fires onDestroy exactly once.
        assertEquals( 1, calls( "onDestroy" ) );
    }

    @Test
    void failedTestsFailCheckinsAndCheckoutsAndAreRecorded() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 2 );
        set( combo, "preferredTestQuery", "SELECT 1 FROM NO_SUCH_TABLE" );
        set( combo, "testConnectionOnCheckin", true );
        set( combo, "forceSynchronousCheckins", true );
        // With testConnectionOnCheckin set, the failed test at this check-in is counted and its
        // cause is kept.
        combo.getConnection().close();
        assertEquals( 1, get( combo, "numFailedCheckinsDefaultUser" ) );
        assertNotNull( get( combo, "lastCheckinFailureDefaultUser" ) );

        set( combo, "testConnectionOnCheckout", true );
        set( combo, "checkoutTimeout", 1000 );
        // Every checkout test now fails, so no good connection can be handed out; checkoutTimeout
        // of 1000 bounds the wait, so getConnection throws instead of blocking.
        assertThrows( SQLException.class, combo::getConnection );
        assertEquals( 1, get( combo, "numFailedCheckoutsDefaultUser" ) );
        // The recorded cause is the driver's own exception, which is why its class name lies in
        // the org.h2 package.
        assertTrue( get( combo, "lastConnectionTestFailureDefaultUser" ).getClass().getName().startsWith( "org.h2" ) );
        assertTrue( ( (String) invoke( combo, "sampleLastConnectionTestFailureStackTraceDefaultUser" ) ).contains( "NO_SUCH_TABLE" ) );

        set( combo, "preferredTestQuery", null );
        set( combo, "automaticTestTable", "AUTO_TEST" );
        try ( Connection c = combo.getConnection() )
        { assertEquals( 0, queryInt( c, "SELECT COUNT(*) FROM AUTO_TEST" ) ); }
        combo.close();
    }

    @Test
    void idleAgedAndExcessConnectionsAreReplacedAndUnreturnedOnesDestroyed() throws Throwable
    {
        ComboPooledDataSource idle = combo( 2, 3 );
        set( idle, "maxIdleTime", 1 );
        ComboPooledDataSource aged = combo( 1, 3 );
        set( aged, "maxConnectionAge", 1 );
        ComboPooledDataSource excess = combo( 1, 3 );
        set( excess, "maxIdleTimeExcessConnections", 1 );
        // A pool of one whose single connection is held and never returned, with stack traces kept
        // for it.
        ComboPooledDataSource unreturned = combo( 1, 1 );
        set( unreturned, "unreturnedConnectionTimeout", 1 );
        set( unreturned, "debugUnreturnedConnectionStackTraces", true );
        List<LogRecord> records = new ArrayList<>();
        Handler handler = new Handler()
        {
            public void publish( LogRecord r )
            { records.add( r ); }

            public void flush()
            {}

            public void close()
            {}
        };
        // Records from child loggers reach this handler through the standard java.util.logging
        // parent chain.
        Logger.getLogger( "com.mchange.v2.c3p0" ).addHandler( handler );
        // Stops the captured records from also reaching the parent handlers; the finally block
        // restores both settings.
        Logger.getLogger( "com.mchange.v2.c3p0" ).setUseParentHandlers( false );
        try
        {
            Set<Integer> idleSessions = new HashSet<>();
            // The two session ids recorded here let later checkouts prove that both idle
            // connections were replaced.
            try ( Connection a = idle.getConnection(); Connection b = idle.getConnection() )
            {
                idleSessions.add( sessionId( a ) );
                idleSessions.add( sessionId( b ) );
            }
            int agedSession;
            try ( Connection c = aged.getConnection() )
            { agedSession = sessionId( c ); }
            try ( Connection a = excess.getConnection(); Connection b = excess.getConnection(); Connection c = excess.getConnection() )
            { assertEquals( 3, excess.getNumConnectionsDefaultUser() ); }
            Connection held = unreturned.getConnection();

            // Waits a second so that the limits of 1 set above can lapse before the polling
            // starts.
            Thread.sleep( 1000 );
            await( () -> held.isClosed() );
            // Once the pool has closed the held connection behind the client's back, any use of it
            // throws.
            assertThrows( SQLException.class, held::createStatement );
            // Looks for a logged throwable whose top frame is in a class with UserPool in its name
            // and whose stack passes through this test method, which shows the trace was captured
            // during this method's checkout.
            assertTrue( records.stream().anyMatch( r -> r.getThrown() != null && r.getThrown().getStackTrace()[0].getClassName().contains( "UserPool" )
                                                       && List.of( r.getThrown().getStackTrace() ).toString().contains( "idleAgedAndExcessConnections" ) ) );
            // The aged pool must hand out a connection with a new session id, which means the old
            // one was retired.
            await( () ->
            {
                try ( Connection a = aged.getConnection() )
                { return sessionId( a ) != agedSession; }
            } );
            // Both idle connections must be fresh sessions, not one of the two recorded earlier.
            await( () ->
            {
                try ( Connection a = idle.getConnection(); Connection b = idle.getConnection() )
                { return !idleSessions.contains( sessionId( a ) ) && !idleSessions.contains( sessionId( b ) ); }
            } );
            // Replacing the idle connections leaves the pool at two, not above or below.
            assertEquals( 2, idle.getNumConnectionsDefaultUser() );
            // The two connections over the lower size are dropped once they have been idle past
            // the limit, bringing the count back to 1.
            await( () -> excess.getNumConnectionsDefaultUser() == 1 );
        }
        finally
        {
            Logger.getLogger( "com.mchange.v2.c3p0" ).removeHandler( handler );
            Logger.getLogger( "com.mchange.v2.c3p0" ).setUseParentHandlers( true );
            idle.close();
            aged.close();
            excess.close();
            unreturned.close();
        }
    }

    @Test
    void aConnectionThatSignalledAFatalErrorIsDestroyedAtCheckinUnlessATestResurrectsIt() throws Throwable
    {
        // Runs the same scenario twice: without resurrection the tainted connection must be
        // replaced, and with it the same session must come back.
        for ( boolean resurrect : new boolean[] { false, true } )
        {
            ComboPooledDataSource combo = combo( 1, 1 );
            set( combo, "forceSynchronousCheckins", true );
            set( combo, "attemptResurrectOnCheckin", resurrect );
            int session;
            try ( Connection c = combo.getConnection() )
            {
                session = sessionId( c );
                // Binds a SQL function to the static TestSupport.fail08 method; the test relies on
                // calling it throwing an SQLException that marks the connection as broken.
                c.createStatement().execute( "CREATE ALIAS IF NOT EXISTS FAIL08 FOR '" + TestSupport.class.getName() + ".fail08'" );
                assertThrows( SQLException.class, () -> c.createStatement().executeQuery( "SELECT FAIL08()" ) );
            }
            try ( Connection c = combo.getConnection() )
            { assertEquals( resurrect, sessionId( c ) == session, "resurrect: " + resurrect ); }
            combo.close();
        }
    }

    @Test
    void idleTestsFindABrokenConnection() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 1 );
        set( combo, "idleConnectionTestPeriod", 1 );
        int session;
        try ( Connection c = combo.getConnection() )
        { session = sessionId( c ); }
        // A separate admin session kills the pooled connection's session on the server, so the
        // pool's next idle test finds it broken.
        try ( Connection admin = DriverManager.getConnection( combo.getJdbcUrl(), "sa", "" ) )
        { admin.createStatement().execute( "CALL ABORT_SESSION(" + session + ")" ); }
        // Exactly one idle test has failed once the broken connection is detected.
        await( () -> combo.getNumFailedIdleTestsDefaultUser() == 1 );
        assertNotNull( get( combo, "lastIdleTestFailureDefaultUser" ) );
        // The next checkout works, so the broken connection was replaced rather than handed out.
        try ( Connection c = combo.getConnection() )
        { assertEquals( 1, queryInt( c, "SELECT 1" ), "replaced" ); }
        combo.close();
    }

    @Test
    void effectivePropertyCycleIsPropertyCycleElseTheSmallestExpiry() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 1 );
        // With neither expiry nor propertyCycle set, the effective cycle is 0.
        assertEquals( 0, get( combo, "effectivePropertyCycleDefaultUser" ) );
        set( combo, "maxIdleTime", 10 );
        set( combo, "maxConnectionAge", 4 );
        // With maxIdleTime 10 and maxConnectionAge 4, the smaller value, 4, is used.
        assertEquals( 4, get( combo, "effectivePropertyCycleDefaultUser" ) );
        set( combo, "propertyCycle", 7 );
        // An explicit propertyCycle of 7 wins, even over the smaller expiry of 4.
        assertEquals( 7, get( combo, "effectivePropertyCycleDefaultUser" ) );
        combo.close();
    }

    /** Takes 300 ms over each test, and tells when it starts one. */
    public static class SlowTester implements ConnectionTester
    {
        /**
         * Released by the first test to start; later countDown calls do nothing.
         */
        final static CountDownLatch TESTING = new CountDownLatch( 1 );

        public void testConnection( Connection c, String testQuery, int isValidTimeout ) throws InterruptedException
        {
            // Counts down before sleeping, so the test thread knows that a test is in progress
            // during the next 300 ms.
            TESTING.countDown();
            Thread.sleep( 300 );
        }
    }

    @Test
    void anIdleTestTakesOnlyTheConnectionItTests() throws Throwable
    {
        ComboPooledDataSource combo = combo( 2, 2 );
        set( combo, "connectionTesterClassName", SlowTester.class.getName() );
        set( combo, "idleConnectionTestPeriod", 1 );
        set( combo, "checkoutTimeout", 200 );
        combo.getConnection().close();
        // Waits up to two seconds for the first idle test to start.
        assertTrue( SlowTester.TESTING.await( 2, TimeUnit.SECONDS ) );
        try ( Connection c = combo.getConnection() )
        { assertEquals( 1, queryInt( c, "SELECT 1" ) ); }
        combo.close();
    }
}
