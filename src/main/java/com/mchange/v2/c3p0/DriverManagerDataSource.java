/*
 * Opens a fresh physical JDBC connection on each getConnection call, with no pooling of its own.
 * Settings sit in volatile fields and are read at connect time, so a change applies to the next
 * connection. With forceUseNamedDriverClass off, driverClass is only loaded so that DriverManager
 * can find a driver for jdbcUrl. With it on, one Driver instance of that class is built lazily
 * under the object's lock and asked directly, and setDriverClass discards that instance.
 */
package com.mchange.v2.c3p0;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sql.DataSource;

/**
 * A DataSource that opens a new physical connection for each request, through DriverManager or,
 * with forceUseNamedDriverClass, through an instance of driverClass itself.
 */
public class DriverManagerDataSource implements DataSource
{
    private final static Logger logger = Logger.getLogger( DriverManagerDataSource.class.getName() );

    //MT: each setting is volatile
    private volatile String driverClass;
    private volatile String jdbcUrl;
    private volatile String user;
    private volatile String password;
    private volatile String description;
    /**
     * Starts empty, but setProperties may replace it with null, which getConnection tolerates.
     */
    private volatile Properties properties = new Properties();
    private volatile boolean forceUseNamedDriverClass;
    private volatile int loginTimeout;
    private volatile PrintWriter logWriter;

    //MT: guarded by this; the Driver instance, for forceUseNamedDriverClass
    private Driver driver;

    public String getDriverClass()
    { return driverClass; }

    /** Loads the class at once if it can; a class that cannot be loaded fails the first connect. */
    public synchronized void setDriverClass( String driverClass )
    {
        this.driverClass = driverClass;
        // Clearing driver under the same lock that namedDriver uses makes the next forced connect
        // build an instance of the new class.
        this.driver = null;
        if ( driverClass != null )
        {
            // Loading a JDBC driver class runs its static initializer, where drivers by convention
            // register with DriverManager; a failure here is only logged and comes back as
            // SQLException on connect.
            try
            { Class.forName( driverClass ); }
            catch ( ClassNotFoundException | LinkageError e )
            { logger.log( Level.WARNING, "Could not load driverClass " + driverClass + "; connections will fail.", e ); }
        }
    }

    public String getJdbcUrl()
    { return jdbcUrl; }

    public void setJdbcUrl( String jdbcUrl )
    { this.jdbcUrl = jdbcUrl; }

    public String getUser()
    { return user; }

    public void setUser( String user )
    { this.user = user; }

    public String getPassword()
    { return password; }

    public void setPassword( String password )
    { this.password = password; }

    public String getDescription()
    { return description; }

    public void setDescription( String description )
    { this.description = description; }

    /** Sent to the driver with each connect, with user and password put in. */
    public Properties getProperties()
    { return properties; }

    public void setProperties( Properties properties )
    { this.properties = properties; }

    public boolean isForceUseNamedDriverClass()
    { return forceUseNamedDriverClass; }

    public void setForceUseNamedDriverClass( boolean forceUseNamedDriverClass )
    { this.forceUseNamedDriverClass = forceUseNamedDriverClass; }

    public Connection getConnection() throws SQLException
    { return getConnection( user, password ); }

    public Connection getConnection( String user, String password ) throws SQLException
    {
        // A new Properties is built for each call: properties are copied first, then user and
        // password overwrite same-named keys. For example, properties {user=a} with user sa send
        // user=sa, while a null user leaves user=a in place.
        Properties info = new Properties();
        if ( properties != null )
            info.putAll( properties );
        if ( user != null )
            info.setProperty( "user", user );
        if ( password != null )
            info.setProperty( "password", password );
        if ( !forceUseNamedDriverClass )
        {
            // Loading the class first turns an unloadable driverClass into an SQLException before
            // DriverManager chooses a driver by URL.
            if ( driverClass != null )
                namedDriverClass();
            return DriverManager.getConnection( jdbcUrl, info );
        }
        Connection out = namedDriver().connect( jdbcUrl, info );
        // By the JDBC Driver contract, connect returns null for a URL the driver does not handle,
        // so that case is reported as an error.
        if ( out == null )
            throw new SQLException( "Driver " + driverClass + " does not accept jdbcUrl " + jdbcUrl + "." );
        return out;
    }

    private Class namedDriverClass() throws SQLException
    {
        try
        { return Class.forName( driverClass ); }
        catch ( ClassNotFoundException | LinkageError e )
        { throw new SQLException( "Could not load driverClass " + driverClass + ".", e ); }
    }

    /**
     * Builds the instance at most once per driverClass setting through its public no-argument
     * constructor; a class that is not a Driver fails the cast and is reported as SQLException.
     */
    private synchronized Driver namedDriver() throws SQLException
    {
        if ( driver == null )
        {
            if ( driverClass == null )
                throw new SQLException( "forceUseNamedDriverClass is set, but no driverClass." );
            try
            { driver = (Driver) namedDriverClass().getConstructor().newInstance(); }
            catch ( ReflectiveOperationException | ClassCastException e )
            { throw new SQLException( "Could not instantiate driverClass " + driverClass + ".", e ); }
        }
        return driver;
    }

    public PrintWriter getLogWriter()
    { return logWriter; }

    public void setLogWriter( PrintWriter logWriter )
    { this.logWriter = logWriter; }

    public int getLoginTimeout()
    { return loginTimeout; }

    public void setLoginTimeout( int loginTimeout )
    { this.loginTimeout = loginTimeout; }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    { return Logger.getLogger( "com.mchange.v2.c3p0" ); }

    public <T> T unwrap( Class<T> iface ) throws SQLException
    {
        // Only this object itself is offered, as there is no wrapped delegate.
        if ( iface.isInstance( this ) )
            return iface.cast( this );
        throw new SQLException( "Not a wrapper for " + iface.getName() + "." );
    }

    public boolean isWrapperFor( Class<?> iface )
    { return iface.isInstance( this ); }
}
