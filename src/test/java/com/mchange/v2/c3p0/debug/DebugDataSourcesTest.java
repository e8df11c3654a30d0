/*
 * Tests three debug subclasses of the pooled data source: one logs its own construction, one logs
 * connection closes and one logs use of a connection after it is closed. Each test first pins the
 * bean introspection counts of its class. It then sends that class's java.util.logging logger into
 * an in-memory list, performs the action and checks the captured records' level, message and
 * attached stack trace. capture must run before the action being observed, and release restores
 * the logger after each test.
 */
package com.mchange.v2.c3p0.debug;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.log.MLevel;

class DebugDataSourcesTest
{
    /**
     * Filled by the handler below; JUnit Jupiter makes a new test instance per test by default, so
     * each test starts with an empty list.
     */
    private final List<LogRecord> records = new ArrayList<>();
    private final Handler handler = new Handler()
    {
        public void publish( LogRecord r )
        { records.add( r ); }

        public void flush()
        {}

        public void close()
        {}
    };
    private Logger logger;

    /**
     * Logger.getLogger returns the same logger for the same name, so records logged under the
     * class name reach this handler; disabling parent handlers keeps them off the console.
     */
    private void capture( Class cls )
    {
        logger = Logger.getLogger( cls.getName() );
        logger.addHandler( handler );
        logger.setUseParentHandlers( false );
    }

    @AfterEach
    void release()
    {
        logger.removeHandler( handler );
        logger.setUseParentHandlers( true );
    }

    /**
     * Pins the descriptor counts; the close-logging class has one more property (106 against 105)
     * and two more methods (232 against 230), matching its closeLogLevel getter and setter.
     */
    private static void assertCounts( Class cls, int props, int methods ) throws Exception
    {
        BeanInfo bi = Introspector.getBeanInfo( cls );
        assertEquals( props, bi.getPropertyDescriptors().length );
        assertEquals( 2, bi.getEventSetDescriptors().length );
        assertEquals( methods, bi.getMethodDescriptors().length );
    }

    private static void configure( ComboPooledDataSource ds, String db )
    {
        // DB_CLOSE_DELAY=-1 keeps the in-memory H2 database alive between connections; each test
        // passes its own name, so databases are not shared.
        ds.setJdbcUrl( "jdbc:h2:mem:" + db + ";DB_CLOSE_DELAY=-1" );
        ds.setUser( "sa" );
        ds.setPassword( "" );
        ds.setMinPoolSize( 1 );
        ds.setInitialPoolSize( 1 );
    }

    @Test
    void constructionIsLoggedWithItsSite() throws Exception
    {
        assertCounts( ConstructionLoggingComboPooledDataSource.class, 105, 230 );
        // Capturing starts only after assertCounts, so the constructor's record is the only one
        // expected.
        capture( ConstructionLoggingComboPooledDataSource.class );
        ConstructionLoggingComboPooledDataSource ds = new ConstructionLoggingComboPooledDataSource();
        assertEquals( 1, records.size() );
        assertEquals( Level.INFO, records.get( 0 ).getLevel() );
        assertTrue( records.get( 0 ).getMessage().contains( ds.getIdentityToken() ) );
        // The record's attached throwable carries the construction site, so the calling test
        // method appears in its stack.
        assertTrue( Arrays.toString( records.get( 0 ).getThrown().getStackTrace() ).contains( "constructionIsLoggedWithItsSite" ) );
    }

    @Test
    void closesAreLoggedAtCloseLogLevel() throws Exception
    {
        assertCounts( CloseLoggingComboPooledDataSource.class, 106, 232 );
        CloseLoggingComboPooledDataSource ds = new CloseLoggingComboPooledDataSource();
        configure( ds, "closeLogging" );
        // Sets closeLogLevel through the introspected write method, which shows the property is
        // reachable as a bean property.
        Arrays.stream( Introspector.getBeanInfo( ds.getClass() ).getPropertyDescriptors() ).filter( pd -> pd.getName().equals( "closeLogLevel" ) )
            .findFirst().get().getWriteMethod().invoke( ds, MLevel.WARNING );
        assertEquals( MLevel.WARNING, ds.getCloseLogLevel() );
        // Capturing starts after configuration, so only the close below is counted.
        capture( CloseLoggingComboPooledDataSource.class );
        Connection c = ds.getConnection();
        c.close();
        assertEquals( 1, records.size() );
        assertEquals( Level.WARNING, records.get( 0 ).getLevel() );
        assertTrue( Arrays.toString( records.get( 0 ).getThrown().getStackTrace() ).contains( "closesAreLoggedAtCloseLogLevel" ) );
        ds.close();
    }

    @Test
    void useAfterCloseIsLoggedAndFails() throws Exception
    {
        assertCounts( AfterCloseLoggingComboPooledDataSource.class, 105, 230 );
        AfterCloseLoggingComboPooledDataSource ds = new AfterCloseLoggingComboPooledDataSource();
        configure( ds, "afterCloseLogging" );
        capture( AfterCloseLoggingComboPooledDataSource.class );
        Connection c = ds.getConnection();
        c.close();
        // A second close of an already closed connection must add no record, as checked two lines
        // below.
        c.close();
        assertTrue( c.isClosed() );
        assertTrue( records.isEmpty() );
        // Using the closed connection must throw and log one WARNING whose cause holds the stack
        // of the earlier close.
        assertThrows( SQLException.class, c::createStatement );
        assertEquals( 1, records.size() );
        assertEquals( Level.WARNING, records.get( 0 ).getLevel() );
        Throwable use = records.get( 0 ).getThrown();
        assertTrue( Arrays.toString( use.getStackTrace() ).contains( "useAfterCloseIsLoggedAndFails" ) );
        assertEquals( "The stack of the close", use.getCause().getMessage() );
        ds.close();
    }
}
