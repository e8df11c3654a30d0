/*
 * Holds the configuration of a wrapper pool data source as JavaBean properties. Each setting is a
 * volatile field with its default, a getter, and a setter that stores the value and then publishes
 * the change through PropertyChangeSupport. The nested data source and the per-user overrides text
 * also pass a VetoableChangeSupport check before they are stored. parseUserOverrides turns that
 * text into per-user maps of setting names to string values. JNDI references and the securely
 * stringified form are made and read through SecurelyStringifiedForm, which is handed the
 * instance.
 */
package com.mchange.v2.c3p0.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.DataSource;

/**
 * Every pool setting, with its default, and the nested data source that a wrapper connection
 * pool data source takes its physical connections from. nestedDataSource and
 * userOverridesAsString are constrained; every setter fires a bound event when the value changes.
 */
public abstract class WrapperConnectionPoolDataSourceBase extends IdentityTokenResolvable implements IdentityTokenized, Referenceable
{
    //MT: thread-safe by themselves
    protected final PropertyChangeSupport pcs = new PropertyChangeSupport( this );
    /**
     * Consulted only by setNestedDataSource and setUserOverridesAsString, before the new value is
     * stored.
     */
    protected final VetoableChangeSupport vcs = new VetoableChangeSupport( this );

    //MT: each setting is volatile; setters of different settings do not exclude each other
    private volatile int acquireIncrement = 3;
    /**
     * The pool reads 0 or less as retry without end; with these two defaults, a failing
     * acquisition sleeps 29 times for 1000 ms before it gives up.
     */
    private volatile int acquireRetryAttempts = 30;
    /**
     * Milliseconds, passed to Thread.sleep between attempts.
     */
    private volatile int acquireRetryDelay = 1000;
    private volatile boolean attemptResurrectOnCheckin = false;
    private volatile boolean autoCommitOnClose = false;
    /**
     * Null by default; the pool builds a test query from it only when preferredTestQuery is null.
     */
    private volatile String automaticTestTable;
    private volatile boolean breakAfterAcquireFailure = false;
    private volatile boolean cancelAutomaticallyClosedStatements = false;
    /**
     * Milliseconds; the pool treats 0 as no deadline.
     */
    private volatile int checkoutTimeout = 0;
    private volatile String connectionCustomizerClassName;
    /**
     * Passed as set to the ConnectionTester on every test.
     */
    private volatile int connectionIsValidTimeout = 0;
    /**
     * Holds a class name, not an instance; the pool instantiates it when it is built.
     */
    private volatile String connectionTesterClassName = DefaultConnectionTester.class.getName();
    private volatile String contextClassLoaderSource = "caller";
    private volatile boolean debugUnreturnedConnectionStackTraces = false;
    private volatile boolean forceIgnoreUnresolvedTransactions = false;
    private volatile boolean forceSynchronousCheckins = false;
    /**
     * Seconds between idle tests; 0 schedules none.
     */
    private volatile int idleConnectionTestPeriod = 0;
    /**
     * With these defaults, 3, 15 and 3, a new pool starts with 3 connections; the pool clamps
     * initialPoolSize into the minimum-to-maximum range.
     */
    private volatile int initialPoolSize = 3;
    private volatile String markSessionBoundaries = "always";
    private volatile int maxAdministrativeTaskTime = 0;
    /**
     * maxConnectionAge, maxIdleTime and maxIdleTimeExcessConnections are seconds, and 0 turns a
     * rule off; when propertyCycle is 0, the smallest positive one sets the maintenance cycle.
     */
    private volatile int maxConnectionAge = 0;
    private volatile int maxIdleTime = 0;
    private volatile int maxIdleTimeExcessConnections = 0;
    /**
     * The pool raises 0 or less to 1 and caps minPoolSize at this value.
     */
    private volatile int maxPoolSize = 15;
    private volatile int maxStatements = 0;
    private volatile int maxStatementsPerConnection = 0;
    private volatile int minPoolSize = 3;
    private volatile String overrideDefaultPassword;
    private volatile String overrideDefaultUser;
    private volatile String preferredTestQuery;
    private volatile boolean privilegeSpawnedThreads = false;
    /**
     * Seconds; 0 lets the expiry settings choose the cycle.
     */
    private volatile int propertyCycle = 0;
    private volatile int statementCacheNumDeferredCloseThreads = 0;
    private volatile String taskRunnerFactoryClassName = DefaultTaskRunnerFactory.class.getName();
    private volatile boolean testConnectionOnCheckin = false;
    private volatile boolean testConnectionOnCheckout = false;
    /**
     * Seconds that a connection may stay checked out before maintenance destroys it; 0 means no
     * limit.
     */
    private volatile int unreturnedConnectionTimeout = 0;
    /**
     * Null until set; besides userOverridesAsString, the only setting whose change can be vetoed.
     */
    private volatile DataSource nestedDataSource;
    private volatile String userOverridesAsString;
    private volatile String factoryClassLocation;
    private volatile String identityToken;

    protected WrapperConnectionPoolDataSourceBase()
    {
        // The token is assigned before doResolve(this), so getIdentityToken already returns it
        // during that call.
        identityToken = newIdentityToken();
        doResolve( this );
    }

    public int getAcquireIncrement()
    { return acquireIncrement; }

    public void setAcquireIncrement( int acquireIncrement )
    {
        // The old value is read first so the event carries both. PropertyChangeSupport fires
        // nothing for an int when old and new are equal, so setting 3 over 3 notifies no one.
        int old = this.acquireIncrement;
        this.acquireIncrement = acquireIncrement;
        pcs.firePropertyChange( "acquireIncrement", old, acquireIncrement );
    }

    public int getAcquireRetryAttempts()
    { return acquireRetryAttempts; }

    public void setAcquireRetryAttempts( int acquireRetryAttempts )
    {
        int old = this.acquireRetryAttempts;
        this.acquireRetryAttempts = acquireRetryAttempts;
        pcs.firePropertyChange( "acquireRetryAttempts", old, acquireRetryAttempts );
    }

    public int getAcquireRetryDelay()
    { return acquireRetryDelay; }

    public void setAcquireRetryDelay( int acquireRetryDelay )
    {
        int old = this.acquireRetryDelay;
        this.acquireRetryDelay = acquireRetryDelay;
        // The field is written before the event fires, so a listener that calls
        // getAcquireRetryDelay sees the new value.
        pcs.firePropertyChange( "acquireRetryDelay", old, acquireRetryDelay );
    }

    public boolean isAttemptResurrectOnCheckin()
    { return attemptResurrectOnCheckin; }

    public void setAttemptResurrectOnCheckin( boolean attemptResurrectOnCheckin )
    {
        boolean old = this.attemptResurrectOnCheckin;
        this.attemptResurrectOnCheckin = attemptResurrectOnCheckin;
        // The boolean overload, like the int one, fires only when the value actually flips.
        pcs.firePropertyChange( "attemptResurrectOnCheckin", old, attemptResurrectOnCheckin );
    }

    public boolean isAutoCommitOnClose()
    { return autoCommitOnClose; }

    public void setAutoCommitOnClose( boolean autoCommitOnClose )
    {
        boolean old = this.autoCommitOnClose;
        this.autoCommitOnClose = autoCommitOnClose;
        pcs.firePropertyChange( "autoCommitOnClose", old, autoCommitOnClose );
    }

    public String getAutomaticTestTable()
    { return automaticTestTable; }

    public void setAutomaticTestTable( String automaticTestTable )
    {
        String old = this.automaticTestTable;
        this.automaticTestTable = automaticTestTable;
        // For objects, PropertyChangeSupport skips only equal non-null values, so setting null
        // over null still fires an event with both values null.
        pcs.firePropertyChange( "automaticTestTable", old, automaticTestTable );
    }

    public boolean isBreakAfterAcquireFailure()
    { return breakAfterAcquireFailure; }

    public void setBreakAfterAcquireFailure( boolean breakAfterAcquireFailure )
    {
        boolean old = this.breakAfterAcquireFailure;
        this.breakAfterAcquireFailure = breakAfterAcquireFailure;
        pcs.firePropertyChange( "breakAfterAcquireFailure", old, breakAfterAcquireFailure );
    }

    public boolean isCancelAutomaticallyClosedStatements()
    { return cancelAutomaticallyClosedStatements; }

    public void setCancelAutomaticallyClosedStatements( boolean cancelAutomaticallyClosedStatements )
    {
        boolean old = this.cancelAutomaticallyClosedStatements;
        this.cancelAutomaticallyClosedStatements = cancelAutomaticallyClosedStatements;
        pcs.firePropertyChange( "cancelAutomaticallyClosedStatements", old, cancelAutomaticallyClosedStatements );
    }

    public int getCheckoutTimeout()
    { return checkoutTimeout; }

    public void setCheckoutTimeout( int checkoutTimeout )
    {
        int old = this.checkoutTimeout;
        this.checkoutTimeout = checkoutTimeout;
        // Stored and published as given; the value is not range-checked here.
        pcs.firePropertyChange( "checkoutTimeout", old, checkoutTimeout );
    }

    public String getConnectionCustomizerClassName()
    { return connectionCustomizerClassName; }

    public void setConnectionCustomizerClassName( String connectionCustomizerClassName )
    {
        String old = this.connectionCustomizerClassName;
        this.connectionCustomizerClassName = connectionCustomizerClassName;
        // An existing pool keeps the customizer it made when it was built; a new name only matters
        // for pools built later.
        pcs.firePropertyChange( "connectionCustomizerClassName", old, connectionCustomizerClassName );
    }

    public int getConnectionIsValidTimeout()
    { return connectionIsValidTimeout; }

    public void setConnectionIsValidTimeout( int connectionIsValidTimeout )
    {
        int old = this.connectionIsValidTimeout;
        this.connectionIsValidTimeout = connectionIsValidTimeout;
        pcs.firePropertyChange( "connectionIsValidTimeout", old, connectionIsValidTimeout );
    }

    public String getConnectionTesterClassName()
    { return connectionTesterClassName; }

    public void setConnectionTesterClassName( String connectionTesterClassName )
    {
        String old = this.connectionTesterClassName;
        this.connectionTesterClassName = connectionTesterClassName;
        pcs.firePropertyChange( "connectionTesterClassName", old, connectionTesterClassName );
    }

    public String getContextClassLoaderSource()
    { return contextClassLoaderSource; }

    public void setContextClassLoaderSource( String contextClassLoaderSource )
    {
        String old = this.contextClassLoaderSource;
        this.contextClassLoaderSource = contextClassLoaderSource;
        pcs.firePropertyChange( "contextClassLoaderSource", old, contextClassLoaderSource );
    }

    public boolean isDebugUnreturnedConnectionStackTraces()
    { return debugUnreturnedConnectionStackTraces; }

    public void setDebugUnreturnedConnectionStackTraces( boolean debugUnreturnedConnectionStackTraces )
    {
        boolean old = this.debugUnreturnedConnectionStackTraces;
        this.debugUnreturnedConnectionStackTraces = debugUnreturnedConnectionStackTraces;
        pcs.firePropertyChange( "debugUnreturnedConnectionStackTraces", old, debugUnreturnedConnectionStackTraces );
    }

    public boolean isForceIgnoreUnresolvedTransactions()
    { return forceIgnoreUnresolvedTransactions; }

    public void setForceIgnoreUnresolvedTransactions( boolean forceIgnoreUnresolvedTransactions )
    {
        boolean old = this.forceIgnoreUnresolvedTransactions;
        this.forceIgnoreUnresolvedTransactions = forceIgnoreUnresolvedTransactions;
        pcs.firePropertyChange( "forceIgnoreUnresolvedTransactions", old, forceIgnoreUnresolvedTransactions );
    }

    public boolean isForceSynchronousCheckins()
    { return forceSynchronousCheckins; }

    public void setForceSynchronousCheckins( boolean forceSynchronousCheckins )
    {
        boolean old = this.forceSynchronousCheckins;
        this.forceSynchronousCheckins = forceSynchronousCheckins;
        pcs.firePropertyChange( "forceSynchronousCheckins", old, forceSynchronousCheckins );
    }

    public int getIdleConnectionTestPeriod()
    { return idleConnectionTestPeriod; }

    public void setIdleConnectionTestPeriod( int idleConnectionTestPeriod )
    {
        int old = this.idleConnectionTestPeriod;
        this.idleConnectionTestPeriod = idleConnectionTestPeriod;
        // An existing pool keeps its schedule, because the pool reads this period only once, in
        // its constructor.
        pcs.firePropertyChange( "idleConnectionTestPeriod", old, idleConnectionTestPeriod );
    }

    public int getInitialPoolSize()
    { return initialPoolSize; }

    public void setInitialPoolSize( int initialPoolSize )
    {
        int old = this.initialPoolSize;
        this.initialPoolSize = initialPoolSize;
        pcs.firePropertyChange( "initialPoolSize", old, initialPoolSize );
    }

    public String getMarkSessionBoundaries()
    { return markSessionBoundaries; }

    public void setMarkSessionBoundaries( String markSessionBoundaries )
    {
        String old = this.markSessionBoundaries;
        this.markSessionBoundaries = markSessionBoundaries;
        pcs.firePropertyChange( "markSessionBoundaries", old, markSessionBoundaries );
    }

    public int getMaxAdministrativeTaskTime()
    { return maxAdministrativeTaskTime; }

    public void setMaxAdministrativeTaskTime( int maxAdministrativeTaskTime )
    {
        int old = this.maxAdministrativeTaskTime;
        this.maxAdministrativeTaskTime = maxAdministrativeTaskTime;
        pcs.firePropertyChange( "maxAdministrativeTaskTime", old, maxAdministrativeTaskTime );
    }

    public int getMaxConnectionAge()
    { return maxConnectionAge; }

    public void setMaxConnectionAge( int maxConnectionAge )
    {
        int old = this.maxConnectionAge;
        this.maxConnectionAge = maxConnectionAge;
        pcs.firePropertyChange( "maxConnectionAge", old, maxConnectionAge );
    }

    public int getMaxIdleTime()
    { return maxIdleTime; }

    public void setMaxIdleTime( int maxIdleTime )
    {
        int old = this.maxIdleTime;
        this.maxIdleTime = maxIdleTime;
        pcs.firePropertyChange( "maxIdleTime", old, maxIdleTime );
    }

    public int getMaxIdleTimeExcessConnections()
    { return maxIdleTimeExcessConnections; }

    public void setMaxIdleTimeExcessConnections( int maxIdleTimeExcessConnections )
    {
        int old = this.maxIdleTimeExcessConnections;
        this.maxIdleTimeExcessConnections = maxIdleTimeExcessConnections;
        pcs.firePropertyChange( "maxIdleTimeExcessConnections", old, maxIdleTimeExcessConnections );
    }

    public int getMaxPoolSize()
    { return maxPoolSize; }

    public void setMaxPoolSize( int maxPoolSize )
    {
        int old = this.maxPoolSize;
        this.maxPoolSize = maxPoolSize;
        // Values of 0 or less are stored as given; the pool itself raises its maximum to at least
        // 1.
        pcs.firePropertyChange( "maxPoolSize", old, maxPoolSize );
    }

    public int getMaxStatements()
    { return maxStatements; }

    public void setMaxStatements( int maxStatements )
    {
        int old = this.maxStatements;
        this.maxStatements = maxStatements;
        pcs.firePropertyChange( "maxStatements", old, maxStatements );
    }

    public int getMaxStatementsPerConnection()
    { return maxStatementsPerConnection; }

    public void setMaxStatementsPerConnection( int maxStatementsPerConnection )
    {
        int old = this.maxStatementsPerConnection;
        this.maxStatementsPerConnection = maxStatementsPerConnection;
        pcs.firePropertyChange( "maxStatementsPerConnection", old, maxStatementsPerConnection );
    }

    public int getMinPoolSize()
    { return minPoolSize; }

    public void setMinPoolSize( int minPoolSize )
    {
        int old = this.minPoolSize;
        this.minPoolSize = minPoolSize;
        // A minimum above the maximum is stored as given; the pool caps it there.
        pcs.firePropertyChange( "minPoolSize", old, minPoolSize );
    }

    public String getOverrideDefaultPassword()
    { return overrideDefaultPassword; }

    public void setOverrideDefaultPassword( String overrideDefaultPassword )
    {
        String old = this.overrideDefaultPassword;
        this.overrideDefaultPassword = overrideDefaultPassword;
        pcs.firePropertyChange( "overrideDefaultPassword", old, overrideDefaultPassword );
    }

    public String getOverrideDefaultUser()
    { return overrideDefaultUser; }

    public void setOverrideDefaultUser( String overrideDefaultUser )
    {
        String old = this.overrideDefaultUser;
        this.overrideDefaultUser = overrideDefaultUser;
        pcs.firePropertyChange( "overrideDefaultUser", old, overrideDefaultUser );
    }

    public String getPreferredTestQuery()
    { return preferredTestQuery; }

    public void setPreferredTestQuery( String preferredTestQuery )
    {
        String old = this.preferredTestQuery;
        this.preferredTestQuery = preferredTestQuery;
        // When non-null, this takes precedence over automaticTestTable in the pool's choice of
        // test query.
        pcs.firePropertyChange( "preferredTestQuery", old, preferredTestQuery );
    }

    public boolean isPrivilegeSpawnedThreads()
    { return privilegeSpawnedThreads; }

    public void setPrivilegeSpawnedThreads( boolean privilegeSpawnedThreads )
    {
        boolean old = this.privilegeSpawnedThreads;
        this.privilegeSpawnedThreads = privilegeSpawnedThreads;
        pcs.firePropertyChange( "privilegeSpawnedThreads", old, privilegeSpawnedThreads );
    }

    public int getPropertyCycle()
    { return propertyCycle; }

    public void setPropertyCycle( int propertyCycle )
    {
        int old = this.propertyCycle;
        this.propertyCycle = propertyCycle;
        // Read when a pool is built; 0 there means the smallest positive expiry setting is used
        // instead.
        pcs.firePropertyChange( "propertyCycle", old, propertyCycle );
    }

    public int getStatementCacheNumDeferredCloseThreads()
    { return statementCacheNumDeferredCloseThreads; }

    public void setStatementCacheNumDeferredCloseThreads( int statementCacheNumDeferredCloseThreads )
    {
        int old = this.statementCacheNumDeferredCloseThreads;
        this.statementCacheNumDeferredCloseThreads = statementCacheNumDeferredCloseThreads;
        pcs.firePropertyChange( "statementCacheNumDeferredCloseThreads", old, statementCacheNumDeferredCloseThreads );
    }

    public String getTaskRunnerFactoryClassName()
    { return taskRunnerFactoryClassName; }

    public void setTaskRunnerFactoryClassName( String taskRunnerFactoryClassName )
    {
        String old = this.taskRunnerFactoryClassName;
        this.taskRunnerFactoryClassName = taskRunnerFactoryClassName;
        pcs.firePropertyChange( "taskRunnerFactoryClassName", old, taskRunnerFactoryClassName );
    }

    public boolean isTestConnectionOnCheckin()
    { return testConnectionOnCheckin; }

    public void setTestConnectionOnCheckin( boolean testConnectionOnCheckin )
    {
        boolean old = this.testConnectionOnCheckin;
        this.testConnectionOnCheckin = testConnectionOnCheckin;
        pcs.firePropertyChange( "testConnectionOnCheckin", old, testConnectionOnCheckin );
    }

    public boolean isTestConnectionOnCheckout()
    { return testConnectionOnCheckout; }

    public void setTestConnectionOnCheckout( boolean testConnectionOnCheckout )
    {
        boolean old = this.testConnectionOnCheckout;
        this.testConnectionOnCheckout = testConnectionOnCheckout;
        // When on, every check-out runs the tester before handing out a handle, and a connection
        // that fails is destroyed.
        pcs.firePropertyChange( "testConnectionOnCheckout", old, testConnectionOnCheckout );
    }

    public int getUnreturnedConnectionTimeout()
    { return unreturnedConnectionTimeout; }

    public void setUnreturnedConnectionTimeout( int unreturnedConnectionTimeout )
    {
        int old = this.unreturnedConnectionTimeout;
        this.unreturnedConnectionTimeout = unreturnedConnectionTimeout;
        pcs.firePropertyChange( "unreturnedConnectionTimeout", old, unreturnedConnectionTimeout );
    }

    public DataSource getNestedDataSource()
    { return nestedDataSource; }

    public void setNestedDataSource( DataSource nestedDataSource ) throws PropertyVetoException
    {
        DataSource old = this.nestedDataSource;
        // Listeners are asked first. A veto throws PropertyVetoException before the field changes,
        // so the old data source stays and no bound event fires.
        vcs.fireVetoableChange( "nestedDataSource", old, nestedDataSource );
        this.nestedDataSource = nestedDataSource;
        // Fired only after the veto check has passed and the field holds the new value.
        pcs.firePropertyChange( "nestedDataSource", old, nestedDataSource );
    }

    /**
     * java.util.Properties text whose keys are USER.SETTING, e.g. alice.maxPoolSize=5: the
     * settings that user's connections take over the ones above.
     */
    public String getUserOverridesAsString()
    { return userOverridesAsString; }

    public void setUserOverridesAsString( String userOverridesAsString ) throws PropertyVetoException
    {
        String old = this.userOverridesAsString;
        // Vetoable listeners see the raw text before it is stored; a veto leaves the old text in
        // place.
        vcs.fireVetoableChange( "userOverridesAsString", old, userOverridesAsString );
        this.userOverridesAsString = userOverridesAsString;
        pcs.firePropertyChange( "userOverridesAsString", old, userOverridesAsString );
    }

    public String getFactoryClassLocation()
    { return factoryClassLocation; }

    public void setFactoryClassLocation( String factoryClassLocation )
    {
        String old = this.factoryClassLocation;
        this.factoryClassLocation = factoryClassLocation;
        pcs.firePropertyChange( "factoryClassLocation", old, factoryClassLocation );
    }

    public String getIdentityToken()
    { return identityToken; }

    public void setIdentityToken( String identityToken )
    {
        String old = this.identityToken;
        this.identityToken = identityToken;
        // Replacing the token fires a bound event like any other setting.
        pcs.firePropertyChange( "identityToken", old, identityToken );
    }

    /**
     * Parses user overrides text into user name -> (setting -> value), splitting each key at its
     * last dot. Null or blank text gives an empty map.
     */
    public static Map<String, Map<String, String>> parseUserOverrides( String text )
    {
        // A new map on each call, so callers may change it without affecting anything else.
        Map<String, Map<String, String>> out = new HashMap<>();
        // Null text returns the empty map without touching Properties.
        if ( text == null )
            return out;
        Properties props = new Properties();
        // Properties.load accepts the usual properties syntax, with comments, escapes and line
        // continuations, and a repeated key keeps its last value.
        try
        { props.load( new StringReader( text ) ); }
        catch ( IOException e )
        { throw new IllegalArgumentException( "Bad user overrides: " + text, e ); }
        for ( String key : props.stringPropertyNames() )
        {
            // Splitting at the last dot lets a user name contain dots: a.b.maxPoolSize=5 gives
            // user a.b and setting maxPoolSize.
            int dot = key.lastIndexOf( '.' );
            // Keys with no dot, or with only a leading dot, name no user and are skipped.
            // app.minPoolSize=2 becomes the entry minPoolSize to 2 under app, as a string for the
            // caller to convert.
            if ( dot > 0 )
                out.computeIfAbsent( key.substring( 0, dot ), u -> new HashMap<>() ).put( key.substring( dot + 1 ), props.getProperty( key ) );
        }
        return out;
    }

    /**
     * Registers for every property; PropertyChangeSupport ignores a null listener.
     */
    public void addPropertyChangeListener( PropertyChangeListener pcl )
    { pcs.addPropertyChangeListener( pcl ); }

    /**
     * This listener hears only events for propName.
     */
    public void addPropertyChangeListener( String propName, PropertyChangeListener pcl )
    { pcs.addPropertyChangeListener( propName, pcl ); }

    public void removePropertyChangeListener( PropertyChangeListener pcl )
    { pcs.removePropertyChangeListener( pcl ); }

    public void removePropertyChangeListener( String propName, PropertyChangeListener pcl )
    { pcs.removePropertyChangeListener( propName, pcl ); }

    /**
     * Listeners added for one property appear in the array wrapped as PropertyChangeListenerProxy.
     */
    public PropertyChangeListener[] getPropertyChangeListeners()
    { return pcs.getPropertyChangeListeners(); }

    /**
     * Vetoable listeners are asked only by the two constrained setters.
     */
    public void addVetoableChangeListener( VetoableChangeListener vcl )
    { vcs.addVetoableChangeListener( vcl ); }

    public void removeVetoableChangeListener( VetoableChangeListener vcl )
    { vcs.removeVetoableChangeListener( vcl ); }

    public VetoableChangeListener[] getVetoableChangeListeners()
    { return vcs.getVetoableChangeListeners(); }

    /**
     * Built from this instance and factoryClassLocation, which may be null.
     */
    public Reference getReference() throws NamingException
    { return SecurelyStringifiedForm.reference( this, factoryClassLocation ); }

    public static String securelyStringify( WrapperConnectionPoolDataSourceBase wcpds ) throws IOException
    { return SecurelyStringifiedForm.stringify( wcpds ); }

    /**
     * The result is cast back, so a form that builds some other type fails with
     * ClassCastException.
     */
    public static WrapperConnectionPoolDataSourceBase constructSecurelyStringified( String form, WrapperConnectionPoolDataSourceBase target ) throws IOException
    { return (WrapperConnectionPoolDataSourceBase) SecurelyStringifiedForm.construct( form, target ); }
}
