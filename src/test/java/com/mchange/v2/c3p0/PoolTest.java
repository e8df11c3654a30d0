/*
 * Tests pool-level behaviour of the data sources against an H2 database: the max pool size,
 * checkout timeouts and waiters, PoolBackedDataSource over a wrapper and over a JNDI-bound source,
 * helper-thread factories and task interruption, per-user pools with overrides, resets, broken
 * pools, and pool replacement when settings change. The nested customizers and the task runner
 * factory are named by class name in settings, so the pool makes them itself. They expose what
 * happened through static fields, or slow particular callbacks to create timing windows. Several
 * tests wait for every H2 session to close after close(), which shows that no physical connection
 * is left open.
 */
package com.mchange.v2.c3p0;

import static com.mchange.v2.c3p0.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.InitialContext;

import org.junit.jupiter.api.Test;

import com.mchange.v2.c3p0.impl.DefaultTaskRunnerFactory;
import com.mchange.v2.c3p0.impl.HelperThreadPool;

class PoolTest
{
    @Test
    void comboPoolsThroughItsDescriptorsWithinMaxPoolSizeAndCheckoutTimeout() throws Throwable
    {
        ComboPooledDataSource combo = combo( 2, 3 );
        combo.getConnection().close(); // warms the database up; the setting below starts a new pool
        set( combo, "checkoutTimeout", 500 );
        Connection a = (Connection) invoke( combo, "getConnection" );
        Connection b = combo.getConnection();
        assertEquals( 2, queryInt( a, "SELECT 1 + 1" ) );
        // Both checked-out connections count as busy.
        assertEquals( 2, get( combo, "numBusyConnections" ) );
        // Only a lower bound is asserted, since the pool may hold more connections than are busy.
        assertTrue( (Integer) get( combo, "numConnections" ) >= 2 );
        Connection c = combo.getConnection();

        long start = System.currentTimeMillis();
        // All allowed connections are out, so this checkout waits out the 500 ms timeout and
        // throws; the window of 450 to 1500 ms allows for timer slack.
        assertThrows( SQLException.class, combo::getConnection );
        long waited = System.currentTimeMillis() - start;
        assertTrue( waited >= 450 && waited < 1500, "waited " + waited );
        assertEquals( 1, get( combo, "numFailedCheckoutsDefaultUser" ) );

        // Starts a checkout on another thread that will block until a connection is freed.
        CompletableFuture<Connection> waiter = CompletableFuture.supplyAsync( () ->
        {
            try
            { return combo.getConnection(); }
            catch ( SQLException e )
            { throw new RuntimeException( e ); }
        } );
        // Waiting until the pool counts the blocked waiter ensures the close below hands c to it,
        // not back to an idle list.
        await( () -> combo.getNumThreadsAwaitingCheckoutDefaultUser() == 1 );
        c.close();
        // The waiter must receive the freed connection within a second.
        assertEquals( 1, queryInt( waiter.get( 1, TimeUnit.SECONDS ), "SELECT 1" ) );
        combo.close();
    }

    @Test
    void poolBackedDataSourcePoolsOverTheWrapperAndTheJndiRef() throws Throwable
    {
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        wcpds.setNestedDataSource( h2( h2Url() ) );
        wcpds.setMinPoolSize( 1 );
        PoolBackedDataSource pbds = new PoolBackedDataSource();
        // Pins the number of method descriptors the bean info exposes for PoolBackedDataSource.
        assertEquals( 141, beanInfo( pbds ).getMethodDescriptors().length );
        set( pbds, "connectionPoolDataSource", wcpds );
        set( pbds, "numHelperThreads", 2 );
        try ( Connection c = pbds.getConnection() )
        {
            assertEquals( 1, queryInt( c, "SELECT 1" ) );
            assertEquals( 1, get( pbds, "numBusyConnectionsDefaultUser" ) );
        }
        // The thread pool size follows the numHelperThreads value of 2 set above.
        assertEquals( 2, get( pbds, "threadPoolSize" ) );
        assertTrue( ( (String) invoke( pbds, "sampleThreadPoolStatus" ) ).contains( "numThreads: 2" ) );
        pbds.close();

        // Binds an H2 data source under the name that the JNDI-reference source looks up.
        new InitialContext( jndiEnv() ).rebind( "pooledDataSource", h2( h2Url() ) );
        JndiRefConnectionPoolDataSource jrcpds = new JndiRefConnectionPoolDataSource();
        jrcpds.setJndiEnv( jndiEnv() );
        jrcpds.setJndiName( "pooledDataSource" );
        // With a max of 1 and a 300 ms timeout, the second checkout while c is held must time out.
        jrcpds.setMaxPoolSize( 1 );
        jrcpds.setCheckoutTimeout( 300 );
        PoolBackedDataSource overJndi = new PoolBackedDataSource();
        overJndi.setConnectionPoolDataSource( jrcpds );
        try ( Connection c = overJndi.getConnection() )
        {
            assertEquals( 1, queryInt( c, "SELECT 1" ) );
            assertThrows( SQLException.class, overJndi::getConnection, "maxPoolSize read from the JNDI data source" );
        }
        overJndi.close();
    }

    /** Makes the default helper threads, and counts the pools it made. */
    public static class CountingTaskRunnerFactory extends DefaultTaskRunnerFactory
    {
        /**
         * Counts every task runner made, so the test can check that the pool used exactly one from
         * this factory.
         */
        final static AtomicInteger MADE = new AtomicInteger();

        public HelperThreadPool createTaskRunner( int numHelperThreads, int maxAdministrativeTaskTime, String contextClassLoaderSource, boolean privilegeSpawnedThreads, String label )
        {
            MADE.incrementAndGet();
            return super.createTaskRunner( numHelperThreads, maxAdministrativeTaskTime, contextClassLoaderSource, privilegeSpawnedThreads, label );
        }
    }

    /** Blocks its first acquisition for ten seconds. */
    public static class SlowFirstAcquisition implements ConnectionCustomizer
    {
        final static AtomicBoolean FIRST = new AtomicBoolean( true );

        public void onAcquire( Connection c, Map extensions ) throws InterruptedException
        {
            // getAndSet lets only the first acquisition sleep, even if several run at once.
            if ( FIRST.getAndSet( false ) )
                Thread.sleep( 10_000 );
        }

        public void onDestroy( Connection c, Map extensions )
        {}

        public void onCheckOut( Connection c, Map extensions )
        {}

        public void onCheckIn( Connection c, Map extensions )
        {}
    }

    @Test
    void helperTasksComeFromTheNamedFactoryAndAreInterruptedPastMaxAdministrativeTaskTime() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 1 );
        set( combo, "taskRunnerFactoryClassName", CountingTaskRunnerFactory.class.getName() );
        set( combo, "connectionCustomizerClassName", SlowFirstAcquisition.class.getName() );
        set( combo, "maxAdministrativeTaskTime", 1 );
        long start = System.currentTimeMillis();
        try ( Connection c = combo.getConnection() )
        { assertEquals( 1, queryInt( c, "SELECT 1" ) ); }
        long waited = System.currentTimeMillis() - start;
        assertTrue( waited >= 900 && waited < 3000, "waited " + waited );
        // One task runner was made, from the factory named above.
        assertEquals( 1, CountingTaskRunnerFactory.MADE.get() );
        combo.close();
    }

    @Test
    void eachUserGetsAPoolWithItsOverrides() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 3 );
        try ( Connection c = combo.getConnection() )
        { c.createStatement().execute( "CREATE USER alice PASSWORD 'pw' ADMIN" ); }
        set( combo, "userOverridesAsString", "alice.maxPoolSize=1\nalice.checkoutTimeout=200" );
        combo.getConnection().close();
        Connection alice = combo.getConnection( "alice", "pw" );
        // H2 reports the user name in upper case.
        assertEquals( "ALICE", alice.getMetaData().getUserName() );
        // One pool for the default user and one for alice.
        assertEquals( 2, get( combo, "numUserPools" ) );
        assertTrue( ( (Collection) get( combo, "allUsers" ) ).containsAll( java.util.List.of( "alice", "sa" ) ) );
        // Alice's single connection is out, so her second checkout times out after 200 ms.
        assertThrows( SQLException.class, () -> combo.getConnection( "alice", "pw" ) );
        assertEquals( 1, combo.getNumConnections( "alice", "pw" ) );
        assertEquals( 1, combo.getNumBusyConnectionsAllUsers() );
        alice.close();
        combo.close();
    }

    @Test
    void resetsOrphanOrDestroyCheckedOutConnectionsAndCloseRefuses() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 2 );
        Connection c = combo.getConnection();
        // A soft reset leaves the checked-out connection working but orphaned.
        invoke( combo, "softResetDefaultUser" );
        assertEquals( 1, get( combo, "numUnclosedOrphanedConnectionsDefaultUser" ) );
        assertEquals( 1, queryInt( c, "SELECT 1" ), "an orphan still works" );
        c.close();
        // Closing the orphan destroys it rather than returning it, so the orphan count drops to 0
        // and the pool refills to one connection.
        await( () -> combo.getNumUnclosedOrphanedConnectionsDefaultUser() == 0 );
        await( () -> combo.getNumConnectionsDefaultUser() == 1 );

        Connection d = combo.getConnection();
        // A hard reset closes even connections still checked out, so d stops working, while the
        // pool itself stays usable.
        combo.hardReset();
        assertThrows( SQLException.class, d::createStatement );
        try ( Connection e = combo.getConnection() )
        { assertEquals( 1, queryInt( e, "SELECT 1" ), "usable after hardReset" ); }

        combo.close();
        // A closed data source refuses any further checkout.
        assertThrows( SQLException.class, combo::getConnection );
    }

    @Test
    void failedAcquisitionFailsWaitersWithTheDriversCauseAndBreaksThePool() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 2 );
        set( combo, "jdbcUrl", "jdbc:h2:mem:bad;NO_SUCH_SETTING=1" );
        set( combo, "acquireRetryAttempts", 2 );
        set( combo, "breakAfterAcquireFailure", true );
        SQLException e = assertThrows( SQLException.class, combo::getConnection );
        assertTrue( e.getCause().getClass().getName().startsWith( "org.h2" ), String.valueOf( e.getCause() ) );
        // The waiter's cause is the same object the pool records as its last acquisition failure.
        assertSame( e.getCause(), combo.getLastAcquisitionFailureDefaultUser() );
        long start = System.currentTimeMillis();
        assertThrows( SQLException.class, combo::getConnection );
        // A broken pool throws without trying to acquire, so the call takes under 40 ms.
        assertTrue( System.currentTimeMillis() - start < 40, "a broken pool fails at once" );
        combo.close();
    }

    @Test
    void aSettingsChangeResetsThePoolManager() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 3 );
        // Held from the pool that exists before the settings change.
        Connection before = combo.getConnection();
        set( combo, "maxPoolSize", 1 );
        set( combo, "minPoolSize", 1 );
        set( combo, "checkoutTimeout", 200 );
        Connection after = combo.getConnection();
        // Only after is counted against the new pool's maximum of 1, so the next checkout times
        // out after 200 ms.
        assertThrows( SQLException.class, combo::getConnection, "the new pool follows maxPoolSize 1" );
        // Connections from the replaced pool can still be closed after the change.
        before.close();
        after.close();
        combo.close();
    }

    /** Takes 100 ms over each check-in. */
    public static class SlowCheckin implements ConnectionCustomizer
    {
        public void onAcquire( Connection c, Map extensions )
        {}

        public void onDestroy( Connection c, Map extensions )
        {}

        public void onCheckOut( Connection c, Map extensions )
        {}

        public void onCheckIn( Connection c, Map extensions ) throws InterruptedException
        { Thread.sleep( 100 ); }
    }

    @Test
    void checkinsStillQueuedAtCloseDestroyTheirConnections() throws Throwable
    {
        // With one helper thread and 100 ms per check-in, the three check-ins take about 300 ms in
        // total, so some are still queued when close() is called.
        ComboPooledDataSource combo = combo( 3, 3 );
        set( combo, "numHelperThreads", 1 );
        set( combo, "connectionCustomizerClassName", SlowCheckin.class.getName() );
        Connection a = combo.getConnection();
        Connection b = combo.getConnection();
        Connection c = combo.getConnection();
        a.close();
        b.close();
        c.close();
        combo.close();
        // Every H2 session must close, so even check-ins still queued at close end with their
        // connection destroyed.
        await( () -> openSessions( combo.getJdbcUrl() ) == 0 );
    }

    @Test
    void clientsRacingSettingsChangesGetConnectionsAndLeaveNoSessionOpen() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 2 );
        AtomicBoolean stop = new AtomicBoolean();
        // Four clients check connections out and in without pause while the settings change under
        // them.
        ExecutorService clients = Executors.newFixedThreadPool( 4 );
        List<Future<?>> runs = new ArrayList<>();
        for ( int i = 0; i < 4; ++i )
        {
            runs.add( clients.submit( () ->
            {
                while ( !stop.get() )
                {
                    try ( Connection c = combo.getConnection() )
                    { queryInt( c, "SELECT 1" ); }
                }
                return null;
            } ) );
        }
        // Alternating the timeout between 1000 and 1001 makes each of the 20 calls a real change,
        // 20 ms apart.
        for ( int i = 0; i < 20; ++i )
        {
            set( combo, "checkoutTimeout", 1000 + i % 2 );
            Thread.sleep( 20 );
        }
        stop.set( true );
        // get rethrows any client failure, so a failed checkout during the changes fails the test;
        // each run must finish within two seconds of the stop flag.
        for ( Future<?> run : runs )
            run.get( 2, TimeUnit.SECONDS );
        clients.shutdown();
        combo.close();
        // No H2 session may outlive the pools replaced during the changes.
        await( () -> openSessions( combo.getJdbcUrl() ) == 0 );
    }
}
