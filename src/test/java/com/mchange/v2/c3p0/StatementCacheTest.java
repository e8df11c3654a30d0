/*
 * Drives ComboPooledDataSource and PoolBackedDataSource through their bean descriptors and checks
 * the statement cache shared across a user's pool. It covers reuse of physical statements and
 * eviction of idle least-recently-used entries under maxStatements. It also covers deferred
 * destruction of statements whose connection is checked out, and restoring statement settings on
 * reuse. Each test makes its pool with TestSupport.combo over a fresh H2 database, reads counters
 * such as statementCacheNumStatementsDefaultUser through get, and closes the pool at the end.
 * Physical statements obtained by unwrap let a test see when the cache really closes one.
 */
package com.mchange.v2.c3p0;

import static com.mchange.v2.c3p0.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.List;

import org.junit.jupiter.api.Test;

class StatementCacheTest
{
    /**
     * Calls the getter of every property that has no setter, so any status getter that throws
     * makes the test fail.
     */
    private static void readEveryReadOnlyProperty( Object bean ) throws Throwable
    {
        for ( PropertyDescriptor pd : beanInfo( bean ).getPropertyDescriptors() )
        {
            if ( pd.getWriteMethod() == null )
                pd.getReadMethod().invoke( bean );
        }
    }

    @Test
    void comboAndPoolBackedDataSourceDoTheirWholeJobThroughTheirDescriptors() throws Throwable
    {
        ComboPooledDataSource combo = combo( 1, 2 );
        BeanInfo bi = beanInfo( combo );
        // Pins the combo's property, event-set and method descriptor counts.
        assertEquals( 105, bi.getPropertyDescriptors().length );
        assertEquals( 2, bi.getEventSetDescriptors().length );
        assertEquals( 230, bi.getMethodDescriptors().length );
        set( combo, "maxStatements", 5 );
        // getConnection is invoked through its no-argument method descriptor, and the statement is
        // a parameterized SELECT so setInt determines the result.
        try ( Connection c = (Connection) invoke( combo, "getConnection" ); PreparedStatement ps = c.prepareStatement( "SELECT ?" ) )
        {
            ps.setInt( 1, 42 );
            try ( var rs = ps.executeQuery() )
            {
                rs.next();
                assertEquals( 42, rs.getInt( 1 ) );
            }
            // Read-only properties are read while a connection and a statement are checked out, so
            // the statistics getters run against live pool state.
            readEveryReadOnlyProperty( combo );
            // The one open prepared statement counts as checked out of the cache.
            assertEquals( 1, get( combo, "statementCacheNumCheckedOutDefaultUser" ) );
        }
        // softResetAllUsers is invoked by descriptor, and afterwards allUsers still lists sa.
        invoke( combo, "softResetAllUsers" );
        assertEquals( "sa", ( (java.util.Collection) get( combo, "allUsers" ) ).iterator().next() );
        // The verbose toString masks the password.
        assertTrue( combo.toString( true ).contains( "password -> ******" ) );
        combo.close();

        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        wcpds.setNestedDataSource( h2( h2Url() ) );
        PoolBackedDataSource pbds = new PoolBackedDataSource();
        // Only connectionPoolDataSource is set before this PoolBackedDataSource hands out a
        // connection.
        assertEquals( 59, beanInfo( pbds ).getPropertyDescriptors().length );
        assertEquals( 2, beanInfo( pbds ).getEventSetDescriptors().length );
        set( pbds, "connectionPoolDataSource", wcpds );
        try ( Connection c = pbds.getConnection() )
        { readEveryReadOnlyProperty( pbds ); }
        pbds.close();
    }

    @Test
    void oneCacheServesAUserPoolWithinMaxStatements() throws Throwable
    {
        // Two pooled connections share a total cap of two cached statements.
        ComboPooledDataSource combo = combo( 2, 2 );
        set( combo, "maxStatements", 2 );
        Connection a = combo.getConnection();
        Connection b = combo.getConnection();
        PreparedStatement one = a.prepareStatement( "SELECT 1" );
        Statement physicalOne = one.unwrap( Statement.class );
        one.close();
        b.prepareStatement( "SELECT 2" ).close();
        // Two statements on two different connections both count against the single maxStatements
        // of 2.
        assertEquals( 2, get( combo, "statementCacheNumStatementsDefaultUser" ) );
        assertEquals( 2, get( combo, "statementCacheNumConnectionsWithCachedStatementsDefaultUser" ) );
        // Preparing SELECT 2 again on b takes the cached statement out, so it is now checked out
        // instead of idle.
        PreparedStatement open = b.prepareStatement( "SELECT 2" );
        assertEquals( 1, get( combo, "statementCacheNumCheckedOutDefaultUser" ) );
        // SELECT 3 needs room. The checked-out SELECT 2 is not evicted, so the idle SELECT 1 on
        // the other connection is closed and the count stays at 2.
        a.prepareStatement( "SELECT 3" ).close();
        assertEquals( 2, combo.getStatementCacheNumStatementsAllUsers(), "a third SQL evicts one" );
        assertTrue( physicalOne.isClosed(), "the idle SELECT 1 is evicted, not the checked-out SELECT 2" );
        // The status sample reports the same statement count as the getters.
        assertTrue( ( (String) invoke( combo, "sampleStatementCacheStatusDefaultUser" ) ).contains( "numStatements: 2" ) );
        open.close();
        a.close();
        b.close();
        combo.close();
    }

    @Test
    void theDestroyerDefersStatementsOfCheckedOutConnections() throws Throwable
    {
        // One connection, one cache slot and one thread for deferred closes.
        ComboPooledDataSource combo = combo( 1, 1 );
        set( combo, "maxStatements", 1 );
        set( combo, "statementCacheNumDeferredCloseThreads", 1 );
        Connection c = combo.getConnection();
        PreparedStatement first = c.prepareStatement( "SELECT 1" );
        Statement physical = first.unwrap( Statement.class );
        first.close();
        // SELECT 2 evicts SELECT 1 while c is still checked out, so the physical close is deferred
        // instead of done at once.
        c.prepareStatement( "SELECT 2" ).close();
        // The destroyer's counters show one deferred statement held for the single in-use
        // connection.
        assertEquals( 1, get( combo, "statementDestroyerNumThreads" ) );
        assertEquals( 1, get( combo, "statementDestroyerNumDeferredDestroyStatementsDefaultUser" ) );
        assertEquals( 1, get( combo, "statementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser" ) );
        assertEquals( 1, get( combo, "statementDestroyerNumConnectionsInUseDefaultUser" ) );
        assertFalse( physical.isClosed() );
        // Returning c to the pool lets the destroyer close the deferred statement on its own
        // thread, and await polls for up to two seconds.
        c.close();
        await( physical::isClosed );
        // Both deferred counters drop back to zero once the close has run.
        assertEquals( 0, combo.getStatementDestroyerNumDeferredDestroyStatementsAllUsers() );
        assertEquals( 0, combo.getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers() );
        combo.close();
    }

    @Test
    void aCachedStatementGoesBackWithTheSettingsItWasMadeWith() throws Throwable
    {
        // With a single cache slot, the second prepareStatement of the same SQL must hand back the
        // cached statement.
        ComboPooledDataSource combo = combo( 1, 1 );
        set( combo, "maxStatements", 1 );
        // SYSTEM_RANGE(1, 3) yields three rows, so a leftover maxRows of 1 would show up as one
        // row.
        String sql = "SELECT X FROM SYSTEM_RANGE(1, 3)";
        List<Integer> made;
        try ( Connection c = combo.getConnection(); PreparedStatement ps = c.prepareStatement( sql ) )
        {
            // Records the timeout and fetch size the statement came with, before they are changed.
            made = List.of( ps.getQueryTimeout(), ps.getFetchSize() );
            // These changes are made to the cached statement and must be undone when it goes back
            // to the cache.
            ps.setMaxRows( 1 );
            ps.setQueryTimeout( 5 );
            ps.setFetchSize( 1 );
        }
        try ( Connection c = combo.getConnection(); PreparedStatement ps = c.prepareStatement( sql ); var rs = ps.executeQuery() )
        {
            assertEquals( 1, get( combo, "statementCacheNumStatementsDefaultUser" ), "the same cached statement" );
            // Timeout and fetch size are back to their recorded values, and the three-row count
            // below shows maxRows was reset too.
            assertEquals( made, List.of( ps.getQueryTimeout(), ps.getFetchSize() ) );
            int rows = 0;
            while ( rs.next() )
                ++rows;
            assertEquals( 3, rows );
        }
        combo.close();
    }
}
