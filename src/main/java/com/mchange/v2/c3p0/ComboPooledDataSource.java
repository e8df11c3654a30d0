/*
 * Presents one bean whose getters and setters reach into two nested objects: driver settings go to
 * a DriverManagerDataSource, and pool settings go to the WrapperConnectionPoolDataSource that
 * nests it and is installed as the connection pool data source. The constructor builds that pair
 * once, and wcpds() and dmds() recover them by casting on every access, so no field here holds
 * them. Each setter reads the old value from the nested object, writes the new one there, and
 * fires a property change named after the setting. userOverridesAsString first offers the change
 * to vcs, which can veto it.
 */
package com.mchange.v2.c3p0;

import java.beans.PropertyVetoException;
import java.util.Map;
import java.util.Properties;

import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;

/**
 * A pooled DataSource configured directly: its driver settings (driverClass, jdbcUrl, user,
 * password...) are kept on a DriverManagerDataSource, its pool settings on a
 * WrapperConnectionPoolDataSource nesting it, which is its connectionPoolDataSource. Each setter
 * fires its change event from this data source.
 */
public class ComboPooledDataSource extends AbstractPoolBackedDataSource
{
    public ComboPooledDataSource()
    {
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        // Both calls declare PropertyVetoException; the constructor cannot pass it on, so a veto
        // of these fresh objects surfaces as IllegalStateException with the veto as cause.
        try
        {
            // The nested DriverManagerDataSource is attached before the wrapper is installed, so
            // dmds() already finds it as soon as setConnectionPoolDataSource returns.
            wcpds.setNestedDataSource( new DriverManagerDataSource() );
            setConnectionPoolDataSource( wcpds );
        }
        catch ( PropertyVetoException e )
        { throw new IllegalStateException( "A new data source vetoed its own setup.", e ); }
    }

    /**
     * Assumes the connection pool data source is still the WrapperConnectionPoolDataSource from
     * the constructor; any other type set later makes this cast, and so every accessor below,
     * throw ClassCastException.
     */
    private WrapperConnectionPoolDataSource wcpds()
    { return (WrapperConnectionPoolDataSource) getConnectionPoolDataSource(); }

    /**
     * Goes through wcpds() on each call and likewise requires its nested data source to be a
     * DriverManagerDataSource.
     */
    private DriverManagerDataSource dmds()
    { return (DriverManagerDataSource) wcpds().getNestedDataSource(); }

    public String getDescription()
    { return dmds().getDescription(); }

    public void setDescription( String description )
    {
        // The old value is read before the write; read afterwards, it would equal the new value
        // and the event would report no change.
        String old = dmds().getDescription();
        dmds().setDescription( description );
        firePropertyChange( "description", old, description );
    }

    public String getDriverClass()
    { return dmds().getDriverClass(); }

    /**
     * This setter does not fail for a class that cannot be loaded, because DriverManagerDataSource
     * only logs a warning then, so the event still fires.
     */
    public void setDriverClass( String driverClass )
    {
        String old = dmds().getDriverClass();
        dmds().setDriverClass( driverClass );
        firePropertyChange( "driverClass", old, driverClass );
    }

    public String getJdbcUrl()
    { return dmds().getJdbcUrl(); }

    /**
     * jdbcUrl is read anew for each physical connection, so a change reaches only connections
     * opened afterwards.
     */
    public void setJdbcUrl( String jdbcUrl )
    {
        String old = dmds().getJdbcUrl();
        dmds().setJdbcUrl( jdbcUrl );
        firePropertyChange( "jdbcUrl", old, jdbcUrl );
    }

    public Properties getProperties()
    { return dmds().getProperties(); }

    public void setProperties( Properties properties )
    {
        // getProperties hands back the DriverManagerDataSource's own Properties object, not a
        // snapshot, so old also shows any edits made to that object after an earlier get.
        Properties old = dmds().getProperties();
        dmds().setProperties( properties );
        firePropertyChange( "properties", old, properties );
    }

    public String getUser()
    { return dmds().getUser(); }

    /**
     * user and password are what the no-argument getConnection of the DriverManagerDataSource
     * passes to its driver.
     */
    public void setUser( String user )
    {
        String old = dmds().getUser();
        dmds().setUser( user );
        firePropertyChange( "user", old, user );
    }

    public String getPassword()
    { return dmds().getPassword(); }

    public void setPassword( String password )
    {
        String old = dmds().getPassword();
        dmds().setPassword( password );
        // The event carries both the previous and the new password to each registered listener.
        firePropertyChange( "password", old, password );
    }

    public boolean isForceUseNamedDriverClass()
    { return dmds().isForceUseNamedDriverClass(); }

    /**
     * Switches the DriverManagerDataSource between finding a driver through DriverManager and
     * connecting through its own instance of driverClass.
     */
    public void setForceUseNamedDriverClass( boolean forceUseNamedDriverClass )
    {
        boolean old = dmds().isForceUseNamedDriverClass();
        dmds().setForceUseNamedDriverClass( forceUseNamedDriverClass );
        firePropertyChange( "forceUseNamedDriverClass", old, forceUseNamedDriverClass );
    }

    /**
     * From here on, settings live on the WrapperConnectionPoolDataSource; the accessors keep the
     * same read, write, fire order as the driver settings.
     */
    public int getAcquireIncrement()
    { return wcpds().getAcquireIncrement(); }

    public void setAcquireIncrement( int acquireIncrement )
    {
        // No range check happens in this class; zero or a negative number reaches the wrapper
        // unchanged, and the wrapper decides what to accept.
        int old = wcpds().getAcquireIncrement();
        wcpds().setAcquireIncrement( acquireIncrement );
        firePropertyChange( "acquireIncrement", old, acquireIncrement );
    }

    public int getAcquireRetryAttempts()
    { return wcpds().getAcquireRetryAttempts(); }

    public void setAcquireRetryAttempts( int acquireRetryAttempts )
    {
        int old = wcpds().getAcquireRetryAttempts();
        wcpds().setAcquireRetryAttempts( acquireRetryAttempts );
        firePropertyChange( "acquireRetryAttempts", old, acquireRetryAttempts );
    }

    public int getAcquireRetryDelay()
    { return wcpds().getAcquireRetryDelay(); }

    public void setAcquireRetryDelay( int acquireRetryDelay )
    {
        int old = wcpds().getAcquireRetryDelay();
        wcpds().setAcquireRetryDelay( acquireRetryDelay );
        firePropertyChange( "acquireRetryDelay", old, acquireRetryDelay );
    }

    /**
     * Boolean settings are read through is-prefixed getters, which java.beans introspection
     * accepts as the read method of a boolean property.
     */
    public boolean isAttemptResurrectOnCheckin()
    { return wcpds().isAttemptResurrectOnCheckin(); }

    public void setAttemptResurrectOnCheckin( boolean attemptResurrectOnCheckin )
    {
        boolean old = wcpds().isAttemptResurrectOnCheckin();
        wcpds().setAttemptResurrectOnCheckin( attemptResurrectOnCheckin );
        firePropertyChange( "attemptResurrectOnCheckin", old, attemptResurrectOnCheckin );
    }

    public boolean isAutoCommitOnClose()
    { return wcpds().isAutoCommitOnClose(); }

    public void setAutoCommitOnClose( boolean autoCommitOnClose )
    {
        boolean old = wcpds().isAutoCommitOnClose();
        wcpds().setAutoCommitOnClose( autoCommitOnClose );
        firePropertyChange( "autoCommitOnClose", old, autoCommitOnClose );
    }

    public String getAutomaticTestTable()
    { return wcpds().getAutomaticTestTable(); }

    public void setAutomaticTestTable( String automaticTestTable )
    {
        String old = wcpds().getAutomaticTestTable();
        wcpds().setAutomaticTestTable( automaticTestTable );
        firePropertyChange( "automaticTestTable", old, automaticTestTable );
    }

    public boolean isBreakAfterAcquireFailure()
    { return wcpds().isBreakAfterAcquireFailure(); }

    public void setBreakAfterAcquireFailure( boolean breakAfterAcquireFailure )
    {
        boolean old = wcpds().isBreakAfterAcquireFailure();
        wcpds().setBreakAfterAcquireFailure( breakAfterAcquireFailure );
        firePropertyChange( "breakAfterAcquireFailure", old, breakAfterAcquireFailure );
    }

    public boolean isCancelAutomaticallyClosedStatements()
    { return wcpds().isCancelAutomaticallyClosedStatements(); }

    public void setCancelAutomaticallyClosedStatements( boolean cancelAutomaticallyClosedStatements )
    {
        boolean old = wcpds().isCancelAutomaticallyClosedStatements();
        wcpds().setCancelAutomaticallyClosedStatements( cancelAutomaticallyClosedStatements );
        firePropertyChange( "cancelAutomaticallyClosedStatements", old, cancelAutomaticallyClosedStatements );
    }

    public int getCheckoutTimeout()
    { return wcpds().getCheckoutTimeout(); }

    public void setCheckoutTimeout( int checkoutTimeout )
    {
        int old = wcpds().getCheckoutTimeout();
        wcpds().setCheckoutTimeout( checkoutTimeout );
        firePropertyChange( "checkoutTimeout", old, checkoutTimeout );
    }

    public String getConnectionCustomizerClassName()
    { return wcpds().getConnectionCustomizerClassName(); }

    /**
     * This class only stores and forwards the name; it neither loads nor checks the class.
     */
    public void setConnectionCustomizerClassName( String connectionCustomizerClassName )
    {
        String old = wcpds().getConnectionCustomizerClassName();
        wcpds().setConnectionCustomizerClassName( connectionCustomizerClassName );
        firePropertyChange( "connectionCustomizerClassName", old, connectionCustomizerClassName );
    }

    public int getConnectionIsValidTimeout()
    { return wcpds().getConnectionIsValidTimeout(); }

    public void setConnectionIsValidTimeout( int connectionIsValidTimeout )
    {
        int old = wcpds().getConnectionIsValidTimeout();
        wcpds().setConnectionIsValidTimeout( connectionIsValidTimeout );
        firePropertyChange( "connectionIsValidTimeout", old, connectionIsValidTimeout );
    }

    public String getConnectionTesterClassName()
    { return wcpds().getConnectionTesterClassName(); }

    public void setConnectionTesterClassName( String connectionTesterClassName )
    {
        String old = wcpds().getConnectionTesterClassName();
        wcpds().setConnectionTesterClassName( connectionTesterClassName );
        firePropertyChange( "connectionTesterClassName", old, connectionTesterClassName );
    }

    public String getContextClassLoaderSource()
    { return wcpds().getContextClassLoaderSource(); }

    public void setContextClassLoaderSource( String contextClassLoaderSource )
    {
        String old = wcpds().getContextClassLoaderSource();
        wcpds().setContextClassLoaderSource( contextClassLoaderSource );
        firePropertyChange( "contextClassLoaderSource", old, contextClassLoaderSource );
    }

    public boolean isDebugUnreturnedConnectionStackTraces()
    { return wcpds().isDebugUnreturnedConnectionStackTraces(); }

    public void setDebugUnreturnedConnectionStackTraces( boolean debugUnreturnedConnectionStackTraces )
    {
        boolean old = wcpds().isDebugUnreturnedConnectionStackTraces();
        wcpds().setDebugUnreturnedConnectionStackTraces( debugUnreturnedConnectionStackTraces );
        firePropertyChange( "debugUnreturnedConnectionStackTraces", old, debugUnreturnedConnectionStackTraces );
    }

    public boolean isForceIgnoreUnresolvedTransactions()
    { return wcpds().isForceIgnoreUnresolvedTransactions(); }

    public void setForceIgnoreUnresolvedTransactions( boolean forceIgnoreUnresolvedTransactions )
    {
        boolean old = wcpds().isForceIgnoreUnresolvedTransactions();
        wcpds().setForceIgnoreUnresolvedTransactions( forceIgnoreUnresolvedTransactions );
        firePropertyChange( "forceIgnoreUnresolvedTransactions", old, forceIgnoreUnresolvedTransactions );
    }

    public boolean isForceSynchronousCheckins()
    { return wcpds().isForceSynchronousCheckins(); }

    public void setForceSynchronousCheckins( boolean forceSynchronousCheckins )
    {
        boolean old = wcpds().isForceSynchronousCheckins();
        wcpds().setForceSynchronousCheckins( forceSynchronousCheckins );
        firePropertyChange( "forceSynchronousCheckins", old, forceSynchronousCheckins );
    }

    public int getIdleConnectionTestPeriod()
    { return wcpds().getIdleConnectionTestPeriod(); }

    public void setIdleConnectionTestPeriod( int idleConnectionTestPeriod )
    {
        int old = wcpds().getIdleConnectionTestPeriod();
        wcpds().setIdleConnectionTestPeriod( idleConnectionTestPeriod );
        firePropertyChange( "idleConnectionTestPeriod", old, idleConnectionTestPeriod );
    }

    public int getInitialPoolSize()
    { return wcpds().getInitialPoolSize(); }

    /**
     * initialPoolSize is forwarded alone; nothing here relates it to minPoolSize or maxPoolSize.
     */
    public void setInitialPoolSize( int initialPoolSize )
    {
        int old = wcpds().getInitialPoolSize();
        wcpds().setInitialPoolSize( initialPoolSize );
        firePropertyChange( "initialPoolSize", old, initialPoolSize );
    }

    public String getMarkSessionBoundaries()
    { return wcpds().getMarkSessionBoundaries(); }

    public void setMarkSessionBoundaries( String markSessionBoundaries )
    {
        String old = wcpds().getMarkSessionBoundaries();
        wcpds().setMarkSessionBoundaries( markSessionBoundaries );
        firePropertyChange( "markSessionBoundaries", old, markSessionBoundaries );
    }

    public int getMaxAdministrativeTaskTime()
    { return wcpds().getMaxAdministrativeTaskTime(); }

    public void setMaxAdministrativeTaskTime( int maxAdministrativeTaskTime )
    {
        int old = wcpds().getMaxAdministrativeTaskTime();
        wcpds().setMaxAdministrativeTaskTime( maxAdministrativeTaskTime );
        firePropertyChange( "maxAdministrativeTaskTime", old, maxAdministrativeTaskTime );
    }

    public int getMaxConnectionAge()
    { return wcpds().getMaxConnectionAge(); }

    public void setMaxConnectionAge( int maxConnectionAge )
    {
        int old = wcpds().getMaxConnectionAge();
        wcpds().setMaxConnectionAge( maxConnectionAge );
        firePropertyChange( "maxConnectionAge", old, maxConnectionAge );
    }

    public int getMaxIdleTime()
    { return wcpds().getMaxIdleTime(); }

    public void setMaxIdleTime( int maxIdleTime )
    {
        int old = wcpds().getMaxIdleTime();
        wcpds().setMaxIdleTime( maxIdleTime );
        firePropertyChange( "maxIdleTime", old, maxIdleTime );
    }

    public int getMaxIdleTimeExcessConnections()
    { return wcpds().getMaxIdleTimeExcessConnections(); }

    public void setMaxIdleTimeExcessConnections( int maxIdleTimeExcessConnections )
    {
        int old = wcpds().getMaxIdleTimeExcessConnections();
        wcpds().setMaxIdleTimeExcessConnections( maxIdleTimeExcessConnections );
        firePropertyChange( "maxIdleTimeExcessConnections", old, maxIdleTimeExcessConnections );
    }

    public int getMaxPoolSize()
    { return wcpds().getMaxPoolSize(); }

    /**
     * minPoolSize and maxPoolSize are forwarded separately with no cross-check here, so this class
     * accepts the two calls in any order.
     */
    public void setMaxPoolSize( int maxPoolSize )
    {
        int old = wcpds().getMaxPoolSize();
        wcpds().setMaxPoolSize( maxPoolSize );
        firePropertyChange( "maxPoolSize", old, maxPoolSize );
    }

    public int getMaxStatements()
    { return wcpds().getMaxStatements(); }

    /**
     * The example sets 20 here through the introspected write method, and the value is forwarded
     * unchanged.
     */
    public void setMaxStatements( int maxStatements )
    {
        int old = wcpds().getMaxStatements();
        wcpds().setMaxStatements( maxStatements );
        firePropertyChange( "maxStatements", old, maxStatements );
    }

    public int getMaxStatementsPerConnection()
    { return wcpds().getMaxStatementsPerConnection(); }

    public void setMaxStatementsPerConnection( int maxStatementsPerConnection )
    {
        int old = wcpds().getMaxStatementsPerConnection();
        wcpds().setMaxStatementsPerConnection( maxStatementsPerConnection );
        firePropertyChange( "maxStatementsPerConnection", old, maxStatementsPerConnection );
    }

    public int getMinPoolSize()
    { return wcpds().getMinPoolSize(); }

    public void setMinPoolSize( int minPoolSize )
    {
        int old = wcpds().getMinPoolSize();
        wcpds().setMinPoolSize( minPoolSize );
        firePropertyChange( "minPoolSize", old, minPoolSize );
    }

    public String getOverrideDefaultPassword()
    { return wcpds().getOverrideDefaultPassword(); }

    /**
     * Strings are forwarded as given, null included.
     */
    public void setOverrideDefaultPassword( String overrideDefaultPassword )
    {
        String old = wcpds().getOverrideDefaultPassword();
        wcpds().setOverrideDefaultPassword( overrideDefaultPassword );
        firePropertyChange( "overrideDefaultPassword", old, overrideDefaultPassword );
    }

    public String getOverrideDefaultUser()
    { return wcpds().getOverrideDefaultUser(); }

    public void setOverrideDefaultUser( String overrideDefaultUser )
    {
        String old = wcpds().getOverrideDefaultUser();
        wcpds().setOverrideDefaultUser( overrideDefaultUser );
        firePropertyChange( "overrideDefaultUser", old, overrideDefaultUser );
    }

    public String getPreferredTestQuery()
    { return wcpds().getPreferredTestQuery(); }

    public void setPreferredTestQuery( String preferredTestQuery )
    {
        String old = wcpds().getPreferredTestQuery();
        wcpds().setPreferredTestQuery( preferredTestQuery );
        firePropertyChange( "preferredTestQuery", old, preferredTestQuery );
    }

    public boolean isPrivilegeSpawnedThreads()
    { return wcpds().isPrivilegeSpawnedThreads(); }

    public void setPrivilegeSpawnedThreads( boolean privilegeSpawnedThreads )
    {
        boolean old = wcpds().isPrivilegeSpawnedThreads();
        wcpds().setPrivilegeSpawnedThreads( privilegeSpawnedThreads );
        firePropertyChange( "privilegeSpawnedThreads", old, privilegeSpawnedThreads );
    }

    public int getPropertyCycle()
    { return wcpds().getPropertyCycle(); }

    public void setPropertyCycle( int propertyCycle )
    {
        int old = wcpds().getPropertyCycle();
        wcpds().setPropertyCycle( propertyCycle );
        firePropertyChange( "propertyCycle", old, propertyCycle );
    }

    public int getStatementCacheNumDeferredCloseThreads()
    { return wcpds().getStatementCacheNumDeferredCloseThreads(); }

    public void setStatementCacheNumDeferredCloseThreads( int statementCacheNumDeferredCloseThreads )
    {
        int old = wcpds().getStatementCacheNumDeferredCloseThreads();
        wcpds().setStatementCacheNumDeferredCloseThreads( statementCacheNumDeferredCloseThreads );
        firePropertyChange( "statementCacheNumDeferredCloseThreads", old, statementCacheNumDeferredCloseThreads );
    }

    public String getTaskRunnerFactoryClassName()
    { return wcpds().getTaskRunnerFactoryClassName(); }

    public void setTaskRunnerFactoryClassName( String taskRunnerFactoryClassName )
    {
        String old = wcpds().getTaskRunnerFactoryClassName();
        wcpds().setTaskRunnerFactoryClassName( taskRunnerFactoryClassName );
        firePropertyChange( "taskRunnerFactoryClassName", old, taskRunnerFactoryClassName );
    }

    public boolean isTestConnectionOnCheckin()
    { return wcpds().isTestConnectionOnCheckin(); }

    public void setTestConnectionOnCheckin( boolean testConnectionOnCheckin )
    {
        boolean old = wcpds().isTestConnectionOnCheckin();
        wcpds().setTestConnectionOnCheckin( testConnectionOnCheckin );
        firePropertyChange( "testConnectionOnCheckin", old, testConnectionOnCheckin );
    }

    public boolean isTestConnectionOnCheckout()
    { return wcpds().isTestConnectionOnCheckout(); }

    public void setTestConnectionOnCheckout( boolean testConnectionOnCheckout )
    {
        boolean old = wcpds().isTestConnectionOnCheckout();
        wcpds().setTestConnectionOnCheckout( testConnectionOnCheckout );
        firePropertyChange( "testConnectionOnCheckout", old, testConnectionOnCheckout );
    }

    public int getUnreturnedConnectionTimeout()
    { return wcpds().getUnreturnedConnectionTimeout(); }

    /**
     * This is the last of the plain delegating pairs; userOverridesAsString below differs in
     * consulting vcs first.
     */
    public void setUnreturnedConnectionTimeout( int unreturnedConnectionTimeout )
    {
        int old = wcpds().getUnreturnedConnectionTimeout();
        wcpds().setUnreturnedConnectionTimeout( unreturnedConnectionTimeout );
        firePropertyChange( "unreturnedConnectionTimeout", old, unreturnedConnectionTimeout );
    }

    public String getUserOverridesAsString()
    { return wcpds().getUserOverridesAsString(); }

    public void setUserOverridesAsString( String userOverridesAsString ) throws PropertyVetoException
    {
        String old = wcpds().getUserOverridesAsString();
        // A veto makes fireVetoableChange throw PropertyVetoException here, before the wrapper is
        // touched, so neither the setting nor the property change happens.
        vcs.fireVetoableChange( "userOverridesAsString", old, userOverridesAsString );
        wcpds().setUserOverridesAsString( userOverridesAsString );
        // Fired only after the wrapper has accepted the new string.
        firePropertyChange( "userOverridesAsString", old, userOverridesAsString );
    }

    /** userOverridesAsString, parsed: user -> (setting -> value). */
    public Map<String, Map<String, String>> getUserOverrides()
    { return wcpds().getUserOverrides(); }
}
