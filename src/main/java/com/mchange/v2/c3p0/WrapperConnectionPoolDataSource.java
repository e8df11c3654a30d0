package com.mchange.v2.c3p0;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Map;
import java.util.logging.Logger;

import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;

import com.mchange.v2.c3p0.impl.PoolSettings;
import com.mchange.v2.c3p0.impl.PooledConnectionImpl;
import com.mchange.v2.c3p0.impl.SecurelyStringifiedForm;
import com.mchange.v2.c3p0.impl.WrapperConnectionPoolDataSourceBase;

/**
 * A ConnectionPoolDataSource whose PooledConnections wrap physical connections from a nested
 * DataSource, and which holds the pool settings.
 */
public class WrapperConnectionPoolDataSource extends WrapperConnectionPoolDataSourceBase implements ConnectionPoolDataSource
{
    //MT: each is volatile; kept for the nested data source, and handed to each one nested
    private volatile PrintWriter logWriter;
    private volatile int loginTimeout;

    public WrapperConnectionPoolDataSource()
    {}

    /** Also hands the new nested data source the logWriter and loginTimeout set on this bean, if any. */
    public void setNestedDataSource( DataSource nestedDataSource ) throws PropertyVetoException
    {
        super.setNestedDataSource( nestedDataSource );
        PoolSettings.handOn( nestedDataSource, logWriter, loginTimeout );
    }

    /** Authenticates as overrideDefaultUser if set, else as the nested data source's default. */
    public PooledConnection getPooledConnection() throws SQLException
    {
        if ( getOverrideDefaultUser() != null )
            return getPooledConnection( getOverrideDefaultUser(), getOverrideDefaultPassword() );
        PoolSettings settings = new PoolSettings( this, getUser() ); // first: bad settings open no connection
        return new PooledConnectionImpl( nested().getConnection(), settings );
    }

    /** A PooledConnection for user, whose settings take that user's overrides. */
    public PooledConnection getPooledConnection( String user, String password ) throws SQLException
    {
        PoolSettings settings = new PoolSettings( this, user ); // first: bad settings open no connection
        return new PooledConnectionImpl( nested().getConnection( user, password ), settings );
    }

    private DataSource nested() throws SQLException
    {
        DataSource out = getNestedDataSource();
        if ( out == null )
            throw new SQLException( "No nestedDataSource is set." );
        return out;
    }

    /** The nested data source's own user property, or null. */
    public String getUser()
    { return nestedProperty( "user" ); }

    /** The nested data source's own password property, or null. */
    public String getPassword()
    { return nestedProperty( "password" ); }

    private String nestedProperty( String name )
    {
        DataSource nds = getNestedDataSource();
        return nds == null ? null : PoolSettings.readProperty( nds, name );
    }

    /** userOverridesAsString, parsed: user -> (setting -> value). */
    public Map<String, Map<String, String>> getUserOverrides()
    { return parseUserOverrides( getUserOverridesAsString() ); }

    public PrintWriter getLogWriter() throws SQLException
    { return getNestedDataSource() == null ? logWriter : getNestedDataSource().getLogWriter(); }

    /** Kept, and passed to the nested data source if there is one. */
    public void setLogWriter( PrintWriter out ) throws SQLException
    {
        logWriter = out;
        if ( getNestedDataSource() != null )
            getNestedDataSource().setLogWriter( out );
    }

    public int getLoginTimeout() throws SQLException
    { return getNestedDataSource() == null ? loginTimeout : getNestedDataSource().getLoginTimeout(); }

    /** Kept, and passed to the nested data source if there is one. */
    public void setLoginTimeout( int seconds ) throws SQLException
    {
        loginTimeout = seconds;
        if ( getNestedDataSource() != null )
            getNestedDataSource().setLoginTimeout( seconds );
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    { return Logger.getLogger( "com.mchange.v2.c3p0" ); }

    public static String securelyStringify( WrapperConnectionPoolDataSource wcpds ) throws IOException
    { return SecurelyStringifiedForm.stringify( wcpds ); }

    /** A new instance with the settings of the form. */
    public static WrapperConnectionPoolDataSource constructSecurelyStringified( String form ) throws IOException
    { return (WrapperConnectionPoolDataSource) SecurelyStringifiedForm.construct( form, new WrapperConnectionPoolDataSource() ); }
}
