/*
 * Checks the PooledConnection objects that WrapperConnectionPoolDataSource and
 * JndiRefConnectionPoolDataSource hand out, each over a fresh in-memory H2 database from
 * TestSupport. The helper pooled builds a wrapper, applies at most one setting through its
 * property descriptor, and registers connectionListener. That listener appends every connection
 * event to the shared events list, so tests can assert the exact ordered sequence of closes and
 * errors. The tests cover the lifecycle of logical handles, transaction cleanup on close, the
 * per-connection statement cache with its statement events, and connection-level error signalling.
 * JUnit makes a new instance for each test method, so events starts empty in each.
 */
package com.mchange.v2.c3p0;

import static com.mchange.v2.c3p0.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.naming.InitialContext;
import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;
import javax.sql.PooledConnection;
import javax.sql.StatementEvent;
import javax.sql.StatementEventListener;

import org.junit.jupiter.api.Test;

class PooledConnectionTest
{
    /**
     * Filled in firing order by connectionListener, with entries of the form "closed" or "error "
     * followed by the SQLState of the reported exception.
     */
    private final List<String> events = new ArrayList<>();

    private final ConnectionEventListener connectionListener = new ConnectionEventListener()
    {
        public void connectionClosed( ConnectionEvent e )
        { events.add( "closed" ); }

        public void connectionErrorOccurred( ConnectionEvent e )
        { events.add( "error " + e.getSQLException().getSQLState() ); }
    };

    /**
     * Returns a PooledConnection from a new wrapper over a fresh H2 DataSource at url. A null
     * settingName skips the extra setting; otherwise value is written through the bean's
     * descriptor, the same path the other descriptor-driven tests use.
     */
    private PooledConnection pooled( String url, String settingName, Object value ) throws Throwable
    {
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        set( wcpds, "nestedDataSource", h2( url ) );
        if ( settingName != null )
            set( wcpds, settingName, value );
        PooledConnection pc = (PooledConnection) invoke( wcpds, "getPooledConnection" );
        // The listener is added before any handle is taken, so every close and error on this
        // PooledConnection lands in events.
        pc.addConnectionEventListener( connectionListener );
        return pc;
    }

    @Test
    void wrapperGivesWorkingPooledConnectionsThroughItsDescriptors() throws Throwable
    {
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        // Pins the number of method and event-set descriptors that introspection finds, so any
        // change to the bean's public surface shows up here.
        assertEquals( 117, beanInfo( wcpds ).getMethodDescriptors().length );
        assertEquals( 2, beanInfo( wcpds ).getEventSetDescriptors().length );
        DriverManagerDataSource dmds = new DriverManagerDataSource();
        dmds.setJdbcUrl( h2Url() );
        dmds.setUser( "sa" );
        dmds.setPassword( "" );
        set( wcpds, "nestedDataSource", dmds );
        // Only the nested DriverManagerDataSource was given a user, so this asserts that the
        // wrapper reports the nested source's user.
        assertEquals( "sa", get( wcpds, "user" ) );
        // invoke chooses by name and argument count, so this calls the user-and-password overload
        // of getPooledConnection.
        PooledConnection pc = (PooledConnection) invoke( wcpds, "getPooledConnection", "sa", "" );
        try ( Connection c = pc.getConnection() )
        { assertEquals( 2, queryInt( c, "SELECT 1 + 1" ) ); }
        pc.close();
    }

    /**
     * Takes one PooledConnection, runs a trivial query on its handle and closes it, which proves
     * the currently resolved DataSource works.
     */
    private static void useOnce( JndiRefConnectionPoolDataSource jrcpds ) throws Throwable
    {
        PooledConnection pc = (PooledConnection) invoke( jrcpds, "getPooledConnection" );
        try ( Connection c = pc.getConnection() )
        { assertEquals( 1, queryInt( c, "SELECT 1" ) ); }
        pc.close();
    }

    @Test
    void jndiRefLooksItsDataSourceUpOnceOrEachTimeAndRefusesOtherObjects() throws Throwable
    {
        JndiRefConnectionPoolDataSource jrcpds = new JndiRefConnectionPoolDataSource();
        assertEquals( 102, beanInfo( jrcpds ).getMethodDescriptors().length );
        assertEquals( 0, beanInfo( jrcpds ).getEventSetDescriptors().length );
        // jndiEnv selects simple-jndi's shared in-memory context, so this context and the one
        // jrcpds builds from the same environment see the same bindings.
        InitialContext ctx = new InitialContext( jndiEnv() );
        ctx.rebind( "testDataSource", h2( h2Url() ) );
        set( jrcpds, "jndiEnv", jndiEnv() );
        set( jrcpds, "jndiName", "testDataSource" );
        useOnce( jrcpds );
        // Rebinding the name to a non-DataSource reveals whether the next getPooledConnection
        // performs the lookup again.
        ctx.rebind( "testDataSource", "just a string" );
        useOnce( jrcpds ); // the DataSource found first is kept
        set( jrcpds, "jndiLookupCaching", false );
        // With lookup caching off, the name is resolved again and finds the string; the test
        // expects this to surface as SQLException rather than any other exception type.
        assertThrows( SQLException.class, jrcpds::getPooledConnection );
    }

    @Test
    void closingTheHandleSettlesTheTransactionAndRestoresState() throws Throwable
    {
        String url = h2Url();
        PooledConnection pc = pooled( url, null, null );
        Connection c = pc.getConnection();
        // The table is created while autocommit is still on, so it survives the later rollback.
        c.createStatement().execute( "CREATE TABLE t ( i INT )" );
        c.setAutoCommit( false );
        // The client never closes left, so closing the handle has to close it.
        Statement left = c.createStatement();
        left.executeUpdate( "INSERT INTO t VALUES ( 1 )" );
        c.close();
        assertTrue( left.isClosed(), "a statement the client left is closed" );
        // Closing the handle fires exactly one connectionClosed event.
        assertEquals( List.of( "closed" ), events );
        c = pc.getConnection();
        // The next handle comes back with autocommit on, and the uncommitted insert is gone, so
        // with default settings close rolls back.
        assertTrue( c.getAutoCommit() );
        assertEquals( 0, queryInt( c, "SELECT COUNT(*) FROM t" ), "rolled back" );
        c.close();
        pc.close();

        // Same database url with a new PooledConnection and autoCommitOnClose on; the table from
        // the first part is reused and is still empty.
        pc = pooled( url, "autoCommitOnClose", true );
        c = pc.getConnection();
        c.setAutoCommit( false );
        c.createStatement().executeUpdate( "INSERT INTO t VALUES ( 1 )" );
        c.close();
        c = pc.getConnection();
        // With autoCommitOnClose, the pending insert is committed on close, so the count is 1
        // instead of 0.
        assertEquals( 1, queryInt( c, "SELECT COUNT(*) FROM t" ), "committed" );
        pc.close();
    }

    @Test
    void closedAndReplacedHandlesRefuseCalls() throws Throwable
    {
        PooledConnection pc = pooled( h2Url(), null, null );
        Connection first = pc.getConnection();
        // Asking for a second handle closes the first, so only one logical handle is live per
        // PooledConnection.
        Connection second = pc.getConnection();
        assertTrue( first.isClosed() );
        assertThrows( SQLException.class, first::createStatement );
        second.close();
        // A repeated close of the same handle does not throw; the events check below expects two
        // closes across both handles.
        second.close();
        assertThrows( SQLException.class, () -> second.prepareStatement( "SELECT 1" ) );
        assertEquals( List.of( "closed", "closed" ), events );
        pc.close();
        // Once the PooledConnection itself is closed, it hands out no new handle.
        assertThrows( SQLException.class, pc::getConnection );
    }

    @Test
    void statementCacheReusesAndEvictsTheLeastRecentlyUsed() throws Throwable
    {
        // The per-connection cache holds at most two prepared statements.
        PooledConnection pc = pooled( h2Url(), "maxStatementsPerConnection", 2 );
        List<String> statementEvents = new ArrayList<>();
        pc.addStatementEventListener( new StatementEventListener()
        {
            public void statementClosed( StatementEvent e )
            { statementEvents.add( "closed" ); }

            public void statementErrorOccurred( StatementEvent e )
            { statementEvents.add( "error" ); }
        } );
        Connection c = pc.getConnection();
        PreparedStatement a = c.prepareStatement( "SELECT 1" );
        // The logical statement reports the logical handle, not the physical connection, as its
        // connection.
        assertSame( c, a.getConnection() );
        // unwrap exposes the physical statement, so its identity and closed state can be checked
        // across checkouts.
        Statement physicalA = a.unwrap( Statement.class );
        a.close();
        PreparedStatement b = c.prepareStatement( "SELECT 2" );
        Statement physicalB = b.unwrap( Statement.class );
        b.close();
        // The same SQL is prepared again after a different one; because the cache still holds both
        // entries, it returns the very physical statement prepared for a.
        PreparedStatement again = c.prepareStatement( "SELECT 1" );
        assertSame( physicalA, again.unwrap( Statement.class ) );
        again.close();
        // A third SQL arrives while the cache is full. SELECT 2 was used less recently than the
        // reused SELECT 1, so SELECT 2 is the statement that gets closed.
        c.prepareStatement( "SELECT 3" ).close();
        assertTrue( physicalB.isClosed(), "the least recently used is evicted" );
        assertFalse( physicalA.isClosed() );
        // Each logical close fires one statementClosed event: a, b, again and the SELECT 3
        // statement make four.
        assertEquals( List.of( "closed", "closed", "closed", "closed" ), statementEvents );
        // Executing this statement is expected to fail, and the failure should reach the statement
        // listener as the fifth event.
        PreparedStatement bad = c.prepareStatement( "SELECT * FROM DUAL WHERE 1 = ?" );
        assertThrows( SQLException.class, () -> bad.executeQuery() );
        assertEquals( "error", statementEvents.get( 4 ) );
        pc.close();
        assertTrue( physicalA.isClosed(), "closing the PooledConnection closes its cached statements" );
    }

    @Test
    void aConnectionLevelErrorIsSignalled() throws Throwable
    {
        PooledConnection pc = pooled( h2Url(), null, null );
        Connection c = pc.getConnection();
        // Registers FAIL08 as an H2 function backed by TestSupport.fail08, which always throws
        // with SQLState 08S01.
        c.createStatement().execute( "CREATE ALIAS FAIL08 FOR '" + TestSupport.class.getName() + ".fail08'" );
        assertThrows( SQLException.class, () -> c.createStatement().executeQuery( "SELECT FAIL08()" ) );
        // A connection-level SQLState reaches the listener as connectionErrorOccurred, and no
        // close is recorded alongside it.
        assertEquals( List.of( "error 08S01" ), events );
        pc.close();
    }
}
