/*
 * Supplies pooled connections from a DataSource found in JNDI. Each getPooledConnection call first
 * resolves that DataSource, installs it as the nested data source of a private
 * WrapperConnectionPoolDataSource, and then lets that wrapper produce the connection. Both steps
 * run under this object's lock, as do the setters that clear the cached lookup, so a lookup cannot
 * interleave with a change of name, environment or caching mode. Pool and logging settings are
 * forwarded straight to the wrapper, and a JNDI Reference for this object comes from
 * SecurelyStringifiedForm using factoryClassLocation.
 */
package com.mchange.v2.c3p0;

import java.beans.PropertyVetoException;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Hashtable;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.Name;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.ConnectionPoolDataSource;
import javax.sql.DataSource;
import javax.sql.PooledConnection;

import com.mchange.v2.c3p0.impl.IdentityTokenResolvable;
import com.mchange.v2.c3p0.impl.IdentityTokenized;
import com.mchange.v2.c3p0.impl.SecurelyStringifiedForm;

/**
 * A ConnectionPoolDataSource over a DataSource looked up in JNDI under jndiName. The pool
 * settings are kept on an inner WrapperConnectionPoolDataSource whose nested data source is the
 * one found. Its setters fire no events.
 */
public class JndiRefConnectionPoolDataSource extends IdentityTokenResolvable implements ConnectionPoolDataSource, IdentityTokenized, Referenceable
{
    //MT: thread-safe by itself
    private final WrapperConnectionPoolDataSource inner = new WrapperConnectionPoolDataSource();

    //MT: each setting is volatile
    private volatile Object jndiName;
    /**
     * Passed to new InitialContext as is; a null table makes JNDI use its default environment.
     */
    private volatile Hashtable jndiEnv;
    /**
     * On by default, so a fresh object looks its DataSource up once and then reuses it.
     */
    private volatile boolean jndiLookupCaching = true;
    private volatile String factoryClassLocation;
    private volatile String identityToken;

    //MT: guarded by this; the DataSource found, while jndiLookupCaching
    private DataSource cachedDataSource;

    public JndiRefConnectionPoolDataSource()
    {
        // The token is assigned before doResolve receives this, so that call already sees it.
        identityToken = newIdentityToken();
        doResolve( this );
    }

    /** A String or a javax.naming.Name. */
    public Object getJndiName()
    { return jndiName; }

    public synchronized void setJndiName( Object jndiName )
    {
        this.jndiName = jndiName;
        // Dropping the cached DataSource makes the next getPooledConnection look up under the new
        // name, and the lock keeps this from racing with a lookup in progress.
        this.cachedDataSource = null;
    }

    /** The environment of the InitialContext the DataSource is looked up in; null: the default. */
    public Hashtable getJndiEnv()
    { return jndiEnv; }

    public synchronized void setJndiEnv( Hashtable jndiEnv )
    {
        this.jndiEnv = jndiEnv;
        this.cachedDataSource = null;
    }

    /** true: look the DataSource up once and keep it; false: look it up for each new physical connection. */
    public boolean isJndiLookupCaching()
    { return jndiLookupCaching; }

    public synchronized void setJndiLookupCaching( boolean jndiLookupCaching )
    {
        this.jndiLookupCaching = jndiLookupCaching;
        // Clearing the cache whenever caching is switched on or off means the next call always
        // performs a fresh lookup.
        this.cachedDataSource = null;
    }

    public synchronized PooledConnection getPooledConnection() throws SQLException
    {
        // The lock is held through the wrapper's call too, so another thread cannot replace the
        // nested data source installed by lookUp before it is used.
        lookUp();
        return inner.getPooledConnection();
    }

    public synchronized PooledConnection getPooledConnection( String user, String password ) throws SQLException
    {
        lookUp();
        return inner.getPooledConnection( user, password );
    }

    // MT: call while holding this' lock
    private void lookUp() throws SQLException
    {
        // Reads the cache into a local; with caching off it stays null, so every call looks up
        // again, and three getPooledConnection calls make three lookups.
        DataSource ds = cachedDataSource;
        if ( ds == null )
        {
            try
            {
                InitialContext ctx = new InitialContext( jndiEnv );
                try
                {
                    // A Name goes to lookup(Name), and anything else is cast to String; a jndiName
                    // of any other type fails that cast with ClassCastException.
                    Object found = ( jndiName instanceof Name ? ctx.lookup( (Name) jndiName ) : ctx.lookup( (String) jndiName ) );
                    // The SQLException thrown here is not a NamingException, so it passes the
                    // catch below unchanged, while the finally still closes the context.
                    if ( !( found instanceof DataSource ) )
                        throw new SQLException( "The object under " + jndiName + " is no DataSource: " + found );
                    ds = (DataSource) found;
                }
                finally
                { ctx.close(); }
            }
            catch ( NamingException e )
            { throw new SQLException( "Could not look up a DataSource under " + jndiName + ".", e ); }
            // Only a successful lookup is cached, so a failed one is retried on the next call.
            if ( jndiLookupCaching )
                cachedDataSource = ds;
        }
        // Installed on every call, cached or not, so the wrapper always uses the DataSource that
        // this call resolved.
        try
        { inner.setNestedDataSource( ds ); }
        catch ( PropertyVetoException e )
        { throw new SQLException( "The DataSource found was vetoed.", e ); }
    }

    /**
     * Unlike ComboPooledDataSource, these forwarders fire no events of their own and check
     * nothing; the wrapper keeps each value.
     */
    public int getAcquireIncrement()
    { return inner.getAcquireIncrement(); }

    public void setAcquireIncrement( int acquireIncrement )
    { inner.setAcquireIncrement( acquireIncrement ); }

    public int getAcquireRetryAttempts()
    { return inner.getAcquireRetryAttempts(); }

    public void setAcquireRetryAttempts( int acquireRetryAttempts )
    { inner.setAcquireRetryAttempts( acquireRetryAttempts ); }

    public int getAcquireRetryDelay()
    { return inner.getAcquireRetryDelay(); }

    public void setAcquireRetryDelay( int acquireRetryDelay )
    { inner.setAcquireRetryDelay( acquireRetryDelay ); }

    public boolean isAttemptResurrectOnCheckin()
    { return inner.isAttemptResurrectOnCheckin(); }

    public void setAttemptResurrectOnCheckin( boolean attemptResurrectOnCheckin )
    { inner.setAttemptResurrectOnCheckin( attemptResurrectOnCheckin ); }

    public boolean isAutoCommitOnClose()
    { return inner.isAutoCommitOnClose(); }

    public void setAutoCommitOnClose( boolean autoCommitOnClose )
    { inner.setAutoCommitOnClose( autoCommitOnClose ); }

    public String getAutomaticTestTable()
    { return inner.getAutomaticTestTable(); }

    public void setAutomaticTestTable( String automaticTestTable )
    { inner.setAutomaticTestTable( automaticTestTable ); }

    public boolean isBreakAfterAcquireFailure()
    { return inner.isBreakAfterAcquireFailure(); }

    public void setBreakAfterAcquireFailure( boolean breakAfterAcquireFailure )
    { inner.setBreakAfterAcquireFailure( breakAfterAcquireFailure ); }

    public boolean isCancelAutomaticallyClosedStatements()
    { return inner.isCancelAutomaticallyClosedStatements(); }

    public void setCancelAutomaticallyClosedStatements( boolean cancelAutomaticallyClosedStatements )
    { inner.setCancelAutomaticallyClosedStatements( cancelAutomaticallyClosedStatements ); }

    public int getCheckoutTimeout()
    { return inner.getCheckoutTimeout(); }

    public void setCheckoutTimeout( int checkoutTimeout )
    { inner.setCheckoutTimeout( checkoutTimeout ); }

    public String getConnectionCustomizerClassName()
    { return inner.getConnectionCustomizerClassName(); }

    /**
     * Only the name travels to the wrapper, and nothing here loads the class.
     */
    public void setConnectionCustomizerClassName( String connectionCustomizerClassName )
    { inner.setConnectionCustomizerClassName( connectionCustomizerClassName ); }

    public int getConnectionIsValidTimeout()
    { return inner.getConnectionIsValidTimeout(); }

    public void setConnectionIsValidTimeout( int connectionIsValidTimeout )
    { inner.setConnectionIsValidTimeout( connectionIsValidTimeout ); }

    public String getConnectionTesterClassName()
    { return inner.getConnectionTesterClassName(); }

    public void setConnectionTesterClassName( String connectionTesterClassName )
    { inner.setConnectionTesterClassName( connectionTesterClassName ); }

    public String getContextClassLoaderSource()
    { return inner.getContextClassLoaderSource(); }

    public void setContextClassLoaderSource( String contextClassLoaderSource )
    { inner.setContextClassLoaderSource( contextClassLoaderSource ); }

    public boolean isDebugUnreturnedConnectionStackTraces()
    { return inner.isDebugUnreturnedConnectionStackTraces(); }

    public void setDebugUnreturnedConnectionStackTraces( boolean debugUnreturnedConnectionStackTraces )
    { inner.setDebugUnreturnedConnectionStackTraces( debugUnreturnedConnectionStackTraces ); }

    public boolean isForceIgnoreUnresolvedTransactions()
    { return inner.isForceIgnoreUnresolvedTransactions(); }

    public void setForceIgnoreUnresolvedTransactions( boolean forceIgnoreUnresolvedTransactions )
    { inner.setForceIgnoreUnresolvedTransactions( forceIgnoreUnresolvedTransactions ); }

    public boolean isForceSynchronousCheckins()
    { return inner.isForceSynchronousCheckins(); }

    public void setForceSynchronousCheckins( boolean forceSynchronousCheckins )
    { inner.setForceSynchronousCheckins( forceSynchronousCheckins ); }

    public int getIdleConnectionTestPeriod()
    { return inner.getIdleConnectionTestPeriod(); }

    public void setIdleConnectionTestPeriod( int idleConnectionTestPeriod )
    { inner.setIdleConnectionTestPeriod( idleConnectionTestPeriod ); }

    public int getInitialPoolSize()
    { return inner.getInitialPoolSize(); }

    public void setInitialPoolSize( int initialPoolSize )
    { inner.setInitialPoolSize( initialPoolSize ); }

    public String getMarkSessionBoundaries()
    { return inner.getMarkSessionBoundaries(); }

    public void setMarkSessionBoundaries( String markSessionBoundaries )
    { inner.setMarkSessionBoundaries( markSessionBoundaries ); }

    public int getMaxAdministrativeTaskTime()
    { return inner.getMaxAdministrativeTaskTime(); }

    public void setMaxAdministrativeTaskTime( int maxAdministrativeTaskTime )
    { inner.setMaxAdministrativeTaskTime( maxAdministrativeTaskTime ); }

    public int getMaxConnectionAge()
    { return inner.getMaxConnectionAge(); }

    public void setMaxConnectionAge( int maxConnectionAge )
    { inner.setMaxConnectionAge( maxConnectionAge ); }

    public int getMaxIdleTime()
    { return inner.getMaxIdleTime(); }

    public void setMaxIdleTime( int maxIdleTime )
    { inner.setMaxIdleTime( maxIdleTime ); }

    public int getMaxIdleTimeExcessConnections()
    { return inner.getMaxIdleTimeExcessConnections(); }

    public void setMaxIdleTimeExcessConnections( int maxIdleTimeExcessConnections )
    { inner.setMaxIdleTimeExcessConnections( maxIdleTimeExcessConnections ); }

    public int getMaxPoolSize()
    { return inner.getMaxPoolSize(); }

    public void setMaxPoolSize( int maxPoolSize )
    { inner.setMaxPoolSize( maxPoolSize ); }

    public int getMaxStatements()
    { return inner.getMaxStatements(); }

    public void setMaxStatements( int maxStatements )
    { inner.setMaxStatements( maxStatements ); }

    public int getMaxStatementsPerConnection()
    { return inner.getMaxStatementsPerConnection(); }

    public void setMaxStatementsPerConnection( int maxStatementsPerConnection )
    { inner.setMaxStatementsPerConnection( maxStatementsPerConnection ); }

    public int getMinPoolSize()
    { return inner.getMinPoolSize(); }

    /**
     * Forwarded separately from maxPoolSize, with no cross-check in this class.
     */
    public void setMinPoolSize( int minPoolSize )
    { inner.setMinPoolSize( minPoolSize ); }

    public String getPreferredTestQuery()
    { return inner.getPreferredTestQuery(); }

    public void setPreferredTestQuery( String preferredTestQuery )
    { inner.setPreferredTestQuery( preferredTestQuery ); }

    public boolean isPrivilegeSpawnedThreads()
    { return inner.isPrivilegeSpawnedThreads(); }

    public void setPrivilegeSpawnedThreads( boolean privilegeSpawnedThreads )
    { inner.setPrivilegeSpawnedThreads( privilegeSpawnedThreads ); }

    public int getPropertyCycle()
    { return inner.getPropertyCycle(); }

    public void setPropertyCycle( int propertyCycle )
    { inner.setPropertyCycle( propertyCycle ); }

    public int getStatementCacheNumDeferredCloseThreads()
    { return inner.getStatementCacheNumDeferredCloseThreads(); }

    public void setStatementCacheNumDeferredCloseThreads( int statementCacheNumDeferredCloseThreads )
    { inner.setStatementCacheNumDeferredCloseThreads( statementCacheNumDeferredCloseThreads ); }

    public String getTaskRunnerFactoryClassName()
    { return inner.getTaskRunnerFactoryClassName(); }

    public void setTaskRunnerFactoryClassName( String taskRunnerFactoryClassName )
    { inner.setTaskRunnerFactoryClassName( taskRunnerFactoryClassName ); }

    public boolean isTestConnectionOnCheckin()
    { return inner.isTestConnectionOnCheckin(); }

    public void setTestConnectionOnCheckin( boolean testConnectionOnCheckin )
    { inner.setTestConnectionOnCheckin( testConnectionOnCheckin ); }

    public boolean isTestConnectionOnCheckout()
    { return inner.isTestConnectionOnCheckout(); }

    public void setTestConnectionOnCheckout( boolean testConnectionOnCheckout )
    { inner.setTestConnectionOnCheckout( testConnectionOnCheckout ); }

    public int getUnreturnedConnectionTimeout()
    { return inner.getUnreturnedConnectionTimeout(); }

    public void setUnreturnedConnectionTimeout( int unreturnedConnectionTimeout )
    { inner.setUnreturnedConnectionTimeout( unreturnedConnectionTimeout ); }

    public String getUserOverridesAsString()
    { return inner.getUserOverridesAsString(); }

    /**
     * The only pool setter here that can throw; a PropertyVetoException from the wrapper reaches
     * the caller unchanged.
     */
    public void setUserOverridesAsString( String userOverridesAsString ) throws PropertyVetoException
    { inner.setUserOverridesAsString( userOverridesAsString ); }

    public String getFactoryClassLocation()
    { return factoryClassLocation; }

    /**
     * Stored only to be handed to SecurelyStringifiedForm when getReference builds the Reference.
     */
    public void setFactoryClassLocation( String factoryClassLocation )
    { this.factoryClassLocation = factoryClassLocation; }

    public String getIdentityToken()
    { return identityToken; }

    /**
     * Replaces the token made by the constructor, with no check here on the new value.
     */
    public void setIdentityToken( String identityToken )
    { this.identityToken = identityToken; }

    public Reference getReference() throws NamingException
    { return SecurelyStringifiedForm.reference( this, factoryClassLocation ); }

    /**
     * The log writer and login timeout live on the wrapper, not on the looked-up DataSource.
     */
    public PrintWriter getLogWriter() throws SQLException
    { return inner.getLogWriter(); }

    public void setLogWriter( PrintWriter out ) throws SQLException
    { inner.setLogWriter( out ); }

    public int getLoginTimeout() throws SQLException
    { return inner.getLoginTimeout(); }

    public void setLoginTimeout( int seconds ) throws SQLException
    { inner.setLoginTimeout( seconds ); }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    { return inner.getParentLogger(); }
}
