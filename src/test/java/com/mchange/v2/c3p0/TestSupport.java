package com.mchange.v2.c3p0;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.naming.Context;

import org.h2.jdbcx.JdbcDataSource;

/** Helpers of the tests: fresh H2 databases, and beans driven through their descriptors. */
public final class TestSupport
{
    private final static AtomicInteger DB_COUNT = new AtomicInteger();

    private TestSupport()
    {}

    /** A fresh in-memory H2 database, kept open while the VM lives. */
    static String h2Url()
    { return "jdbc:h2:mem:test" + DB_COUNT.incrementAndGet() + ";DB_CLOSE_DELAY=-1"; }

    static JdbcDataSource h2( String url )
    {
        JdbcDataSource ds = new JdbcDataSource();
        ds.setURL( url );
        ds.setUser( "sa" );
        ds.setPassword( "" );
        return ds;
    }

    /** The environment of simple-jndi's in-memory context, shared by every InitialContext made with it. */
    static Hashtable<String, String> jndiEnv()
    {
        Hashtable<String, String> env = new Hashtable<>();
        env.put( Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory" );
        env.put( "org.osjava.sj.jndi.shared", "true" );
        env.put( "org.osjava.sj.jndi.ignoreClose", "true" );
        return env;
    }

    /** Thrown by the FAIL08 alias that tests define: a fatal, connection-level error. */
    public static int fail08() throws SQLException
    { throw new SQLException( "link down", "08S01" ); }

    static BeanInfo beanInfo( Object bean ) throws Exception
    { return Introspector.getBeanInfo( bean.getClass() ); }

    static PropertyDescriptor property( Object bean, String name ) throws Exception
    {
        return Arrays.stream( beanInfo( bean ).getPropertyDescriptors() ).filter( pd -> pd.getName().equals( name ) ).findFirst()
            .orElseThrow( () -> new AssertionError( "no property " + name ) );
    }

    static void set( Object bean, String name, Object value ) throws Throwable
    {
        try
        { property( bean, name ).getWriteMethod().invoke( bean, value ); }
        catch ( InvocationTargetException e )
        { throw e.getCause(); }
    }

    static Object get( Object bean, String name ) throws Throwable
    {
        try
        { return property( bean, name ).getReadMethod().invoke( bean ); }
        catch ( InvocationTargetException e )
        { throw e.getCause(); }
    }

    /** Invokes the listed method of that name and argument count. */
    static Object invoke( Object bean, String name, Object... args ) throws Throwable
    {
        for ( MethodDescriptor md : beanInfo( bean ).getMethodDescriptors() )
        {
            if ( md.getName().equals( name ) && md.getMethod().getParameterCount() == args.length )
            {
                try
                { return md.getMethod().invoke( bean, args ); }
                catch ( InvocationTargetException e )
                { throw e.getCause(); }
            }
        }
        throw new AssertionError( "no method " + name );
    }

    static int queryInt( Connection c, String sql ) throws SQLException
    {
        try ( Statement s = c.createStatement(); ResultSet rs = s.executeQuery( sql ) )
        {
            rs.next();
            return rs.getInt( 1 );
        }
    }

    /** The sessions open on the database of url, less the one that counts them. */
    static int openSessions( String url ) throws SQLException
    {
        try ( Connection admin = DriverManager.getConnection( url, "sa", "" ) )
        { return queryInt( admin, "SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS" ) - 1; }
    }

    /** Waits, up to two seconds, until condition holds. */
    static void await( Callable<Boolean> condition ) throws Exception
    {
        long deadline = System.currentTimeMillis() + 2000;
        while ( !condition.call() )
        {
            if ( System.currentTimeMillis() > deadline )
                throw new AssertionError( "condition not met in time" );
            Thread.sleep( 20 );
        }
    }

    /** A combo over a fresh H2 database, configured through its descriptors. */
    static ComboPooledDataSource combo( int min, int max ) throws Throwable
    {
        ComboPooledDataSource cpds = new ComboPooledDataSource();
        set( cpds, "driverClass", "org.h2.Driver" );
        set( cpds, "jdbcUrl", h2Url() );
        set( cpds, "user", "sa" );
        set( cpds, "password", "" );
        set( cpds, "initialPoolSize", min );
        set( cpds, "minPoolSize", min );
        set( cpds, "maxPoolSize", max );
        set( cpds, "acquireRetryDelay", 50 );
        return cpds;
    }
}
