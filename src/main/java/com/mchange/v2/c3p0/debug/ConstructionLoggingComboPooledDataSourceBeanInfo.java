/*
 * Describes ConstructionLoggingComboPooledDataSource to the JavaBeans Introspector by listing its
 * properties, event sets and methods explicitly rather than leaving them to be derived by
 * reflection. Each of the four descriptor getters builds a new array on every call. Each one names
 * its members as strings or parameter-type lists and resolves them against the one shared
 * BEAN_CLASS constant. The only state is that static final constant, so the getters may be called
 * in any order and any number of times. A name that cannot be resolved on BEAN_CLASS is rethrown
 * as an unchecked RuntimeException with the original exception as its cause, so a mismatch fails
 * the whole getter instead of dropping one entry.
 */
package com.mchange.v2.c3p0.debug;

import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;
import com.mchange.v2.c3p0.impl.IdentityTokenized;
import com.mchange.v2.c3p0.impl.PoolBackedDataSourceBase;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.beans.VetoableChangeListener;
import java.io.PrintWriter;
import java.util.Map;
import java.util.Properties;

import javax.sql.ConnectionPoolDataSource;

/**
 * The Introspector finds explicit bean info by appending BeanInfo to the bean class name in the
 * same package, so this class's name and package tie it to its bean. Moving or renaming either
 * class breaks that link without any compile error. SimpleBeanInfo's defaults still apply to
 * everything not overridden here: no icon, no default property or event index, and no additional
 * bean info.
 */
public class ConstructionLoggingComboPooledDataSourceBeanInfo extends SimpleBeanInfo
{
    /**
     * Every descriptor below is resolved against this one class, so the target of all the names is
     * changed only here. Any method named in this file must then exist as a public method on the
     * new class or its supertypes. The raw Class type keeps it usable with every reflective call
     * in the file without generic parameters.
     */
    private final static Class BEAN_CLASS = ConstructionLoggingComboPooledDataSource.class;

    /**
     * A BeanDescriptor built from the class alone carries no customizer class. Its name and
     * display name are therefore derived from BEAN_CLASS itself. A new descriptor is returned on
     * each call, so a caller that changes its display name or feature flags does not affect later
     * callers.
     */
    public BeanDescriptor getBeanDescriptor()
    { return new BeanDescriptor( BEAN_CLASS ); }

    /**
     * Each property is described by its name, the bean class, and the exact read and write method
     * names, so the PropertyDescriptor constructor checks those names against BEAN_CLASS. A null
     * write-method name makes the property read-only, and those entries are the statistics, status
     * and listener views. The array is rebuilt on every call, so the 105 lookups run each time the
     * Introspector asks rather than once per class.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // BeanInfo.getPropertyDescriptors declares no checked exceptions, so the
        // IntrospectionException any constructor below may throw cannot propagate as is. It is
        // wrapped in a RuntimeException that names BEAN_CLASS and keeps the failure as its cause.
        // One bad name thus aborts the whole array rather than leaving a null hole in it.
        try {
            // The length must equal the number of assignments exactly: a 106th assignment throws
            // ArrayIndexOutOfBoundsException, and a shortfall leaves a trailing null slot in the
            // returned array. Entries run in ascending order of property name using case-sensitive
            // String comparison, which is why logWriter at index 35 comes before loginTimeout at
            // 36. Inserting a property therefore means renumbering every later index and raising
            // this size by one.
            PropertyDescriptor[] out = new PropertyDescriptor[ 105 ]; 
            // This is the four-argument form: property name, bean class, getter name, setter name.
            // Because the names are given outright, the usual get/is/set naming rules are not
            // applied, and the constructor looks up exactly the methods named.
            out[0] = new PropertyDescriptor( "acquireIncrement", BEAN_CLASS, "getAcquireIncrement", "setAcquireIncrement" );
            out[1] = new PropertyDescriptor( "acquireRetryAttempts", BEAN_CLASS, "getAcquireRetryAttempts", "setAcquireRetryAttempts" );
            out[2] = new PropertyDescriptor( "acquireRetryDelay", BEAN_CLASS, "getAcquireRetryDelay", "setAcquireRetryDelay" );
            // The null setter marks allUsers as read-only. A bean editor will show the value but
            // will not offer to change it.
            out[3] = new PropertyDescriptor( "allUsers", BEAN_CLASS, "getAllUsers", null );
            // Boolean-style properties name an is-prefixed getter, and with explicit names that
            // prefix is taken as written. Naming getAttemptResurrectOnCheckin here instead would
            // make the lookup fail unless such a method also existed.
            out[4] = new PropertyDescriptor( "attemptResurrectOnCheckin", BEAN_CLASS, "isAttemptResurrectOnCheckin", "setAttemptResurrectOnCheckin" );
            out[5] = new PropertyDescriptor( "autoCommitOnClose", BEAN_CLASS, "isAutoCommitOnClose", "setAutoCommitOnClose" );
            out[6] = new PropertyDescriptor( "automaticTestTable", BEAN_CLASS, "getAutomaticTestTable", "setAutomaticTestTable" );
            out[7] = new PropertyDescriptor( "breakAfterAcquireFailure", BEAN_CLASS, "isBreakAfterAcquireFailure", "setBreakAfterAcquireFailure" );
            out[8] = new PropertyDescriptor( "cancelAutomaticallyClosedStatements", BEAN_CLASS, "isCancelAutomaticallyClosedStatements", "setCancelAutomaticallyClosedStatements" );
            out[9] = new PropertyDescriptor( "checkoutTimeout", BEAN_CLASS, "getCheckoutTimeout", "setCheckoutTimeout" );
            // The class property mirrors Object.getClass and is read-only. Listing it explicitly
            // keeps it visible to tools even though it belongs to every Java object.
            out[10] = new PropertyDescriptor( "class", BEAN_CLASS, "getClass", null );
            out[11] = new PropertyDescriptor( "connectionCustomizerClassName", BEAN_CLASS, "getConnectionCustomizerClassName", "setConnectionCustomizerClassName" );
            out[12] = new PropertyDescriptor( "connectionIsValidTimeout", BEAN_CLASS, "getConnectionIsValidTimeout", "setConnectionIsValidTimeout" );
            out[13] = new PropertyDescriptor( "connectionPoolDataSource", BEAN_CLASS, "getConnectionPoolDataSource", "setConnectionPoolDataSource" );
            out[14] = new PropertyDescriptor( "connectionTesterClassName", BEAN_CLASS, "getConnectionTesterClassName", "setConnectionTesterClassName" );
            out[15] = new PropertyDescriptor( "contextClassLoaderSource", BEAN_CLASS, "getContextClassLoaderSource", "setContextClassLoaderSource" );
            out[16] = new PropertyDescriptor( "dataSourceName", BEAN_CLASS, "getDataSourceName", "setDataSourceName" );
            out[17] = new PropertyDescriptor( "debugUnreturnedConnectionStackTraces", BEAN_CLASS, "isDebugUnreturnedConnectionStackTraces", "setDebugUnreturnedConnectionStackTraces" );
            out[18] = new PropertyDescriptor( "description", BEAN_CLASS, "getDescription", "setDescription" );
            out[19] = new PropertyDescriptor( "driverClass", BEAN_CLASS, "getDriverClass", "setDriverClass" );
            // This entry and the lastXxxFailureDefaultUser entries at indices 30 to 34 expose
            // per-default-user status. All of them have a getter only, so none can be assigned
            // through bean tooling.
            out[20] = new PropertyDescriptor( "effectivePropertyCycleDefaultUser", BEAN_CLASS, "getEffectivePropertyCycleDefaultUser", null );
            out[21] = new PropertyDescriptor( "extensions", BEAN_CLASS, "getExtensions", "setExtensions" );
            out[22] = new PropertyDescriptor( "factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation" );
            out[23] = new PropertyDescriptor( "forceIgnoreUnresolvedTransactions", BEAN_CLASS, "isForceIgnoreUnresolvedTransactions", "setForceIgnoreUnresolvedTransactions" );
            out[24] = new PropertyDescriptor( "forceSynchronousCheckins", BEAN_CLASS, "isForceSynchronousCheckins", "setForceSynchronousCheckins" );
            out[25] = new PropertyDescriptor( "forceUseNamedDriverClass", BEAN_CLASS, "isForceUseNamedDriverClass", "setForceUseNamedDriverClass" );
            out[26] = new PropertyDescriptor( "identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken" );
            out[27] = new PropertyDescriptor( "idleConnectionTestPeriod", BEAN_CLASS, "getIdleConnectionTestPeriod", "setIdleConnectionTestPeriod" );
            out[28] = new PropertyDescriptor( "initialPoolSize", BEAN_CLASS, "getInitialPoolSize", "setInitialPoolSize" );
            out[29] = new PropertyDescriptor( "jdbcUrl", BEAN_CLASS, "getJdbcUrl", "setJdbcUrl" );
            out[30] = new PropertyDescriptor( "lastAcquisitionFailureDefaultUser", BEAN_CLASS, "getLastAcquisitionFailureDefaultUser", null );
            out[31] = new PropertyDescriptor( "lastCheckinFailureDefaultUser", BEAN_CLASS, "getLastCheckinFailureDefaultUser", null );
            out[32] = new PropertyDescriptor( "lastCheckoutFailureDefaultUser", BEAN_CLASS, "getLastCheckoutFailureDefaultUser", null );
            out[33] = new PropertyDescriptor( "lastConnectionTestFailureDefaultUser", BEAN_CLASS, "getLastConnectionTestFailureDefaultUser", null );
            out[34] = new PropertyDescriptor( "lastIdleTestFailureDefaultUser", BEAN_CLASS, "getLastIdleTestFailureDefaultUser", null );
            out[35] = new PropertyDescriptor( "logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter" );
            out[36] = new PropertyDescriptor( "loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout" );
            // Unlike the neighbouring pool settings, this property's setter takes a String, as the
            // setMarkSessionBoundaries(String) method descriptor further down shows. An editor
            // will therefore treat it as text rather than as a number or flag.
            out[37] = new PropertyDescriptor( "markSessionBoundaries", BEAN_CLASS, "getMarkSessionBoundaries", "setMarkSessionBoundaries" );
            out[38] = new PropertyDescriptor( "maxAdministrativeTaskTime", BEAN_CLASS, "getMaxAdministrativeTaskTime", "setMaxAdministrativeTaskTime" );
            out[39] = new PropertyDescriptor( "maxConnectionAge", BEAN_CLASS, "getMaxConnectionAge", "setMaxConnectionAge" );
            out[40] = new PropertyDescriptor( "maxIdleTime", BEAN_CLASS, "getMaxIdleTime", "setMaxIdleTime" );
            out[41] = new PropertyDescriptor( "maxIdleTimeExcessConnections", BEAN_CLASS, "getMaxIdleTimeExcessConnections", "setMaxIdleTimeExcessConnections" );
            out[42] = new PropertyDescriptor( "maxPoolSize", BEAN_CLASS, "getMaxPoolSize", "setMaxPoolSize" );
            out[43] = new PropertyDescriptor( "maxStatements", BEAN_CLASS, "getMaxStatements", "setMaxStatements" );
            out[44] = new PropertyDescriptor( "maxStatementsPerConnection", BEAN_CLASS, "getMaxStatementsPerConnection", "setMaxStatementsPerConnection" );
            out[45] = new PropertyDescriptor( "minPoolSize", BEAN_CLASS, "getMinPoolSize", "setMinPoolSize" );
            // The num* counters from here to numUserPools at index 63 are all read-only.
            // numHelperThreads at index 55 is the exception: it sits among them by name order but
            // has a setter.
            out[46] = new PropertyDescriptor( "numBusyConnections", BEAN_CLASS, "getNumBusyConnections", null );
            out[47] = new PropertyDescriptor( "numBusyConnectionsAllUsers", BEAN_CLASS, "getNumBusyConnectionsAllUsers", null );
            out[48] = new PropertyDescriptor( "numBusyConnectionsDefaultUser", BEAN_CLASS, "getNumBusyConnectionsDefaultUser", null );
            out[49] = new PropertyDescriptor( "numConnections", BEAN_CLASS, "getNumConnections", null );
            out[50] = new PropertyDescriptor( "numConnectionsAllUsers", BEAN_CLASS, "getNumConnectionsAllUsers", null );
            out[51] = new PropertyDescriptor( "numConnectionsDefaultUser", BEAN_CLASS, "getNumConnectionsDefaultUser", null );
            out[52] = new PropertyDescriptor( "numFailedCheckinsDefaultUser", BEAN_CLASS, "getNumFailedCheckinsDefaultUser", null );
            out[53] = new PropertyDescriptor( "numFailedCheckoutsDefaultUser", BEAN_CLASS, "getNumFailedCheckoutsDefaultUser", null );
            out[54] = new PropertyDescriptor( "numFailedIdleTestsDefaultUser", BEAN_CLASS, "getNumFailedIdleTestsDefaultUser", null );
            out[55] = new PropertyDescriptor( "numHelperThreads", BEAN_CLASS, "getNumHelperThreads", "setNumHelperThreads" );
            out[56] = new PropertyDescriptor( "numIdleConnections", BEAN_CLASS, "getNumIdleConnections", null );
            out[57] = new PropertyDescriptor( "numIdleConnectionsAllUsers", BEAN_CLASS, "getNumIdleConnectionsAllUsers", null );
            out[58] = new PropertyDescriptor( "numIdleConnectionsDefaultUser", BEAN_CLASS, "getNumIdleConnectionsDefaultUser", null );
            out[59] = new PropertyDescriptor( "numThreadsAwaitingCheckoutDefaultUser", BEAN_CLASS, "getNumThreadsAwaitingCheckoutDefaultUser", null );
            out[60] = new PropertyDescriptor( "numUnclosedOrphanedConnections", BEAN_CLASS, "getNumUnclosedOrphanedConnections", null );
            out[61] = new PropertyDescriptor( "numUnclosedOrphanedConnectionsAllUsers", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsAllUsers", null );
            out[62] = new PropertyDescriptor( "numUnclosedOrphanedConnectionsDefaultUser", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsDefaultUser", null );
            out[63] = new PropertyDescriptor( "numUserPools", BEAN_CLASS, "getNumUserPools", null );
            out[64] = new PropertyDescriptor( "overrideDefaultPassword", BEAN_CLASS, "getOverrideDefaultPassword", "setOverrideDefaultPassword" );
            out[65] = new PropertyDescriptor( "overrideDefaultUser", BEAN_CLASS, "getOverrideDefaultUser", "setOverrideDefaultUser" );
            // parentLogger has a getter only, so it appears to tools as an observable, not
            // configurable, property.
            out[66] = new PropertyDescriptor( "parentLogger", BEAN_CLASS, "getParentLogger", null );
            out[67] = new PropertyDescriptor( "password", BEAN_CLASS, "getPassword", "setPassword" );
            out[68] = new PropertyDescriptor( "preferredTestQuery", BEAN_CLASS, "getPreferredTestQuery", "setPreferredTestQuery" );
            out[69] = new PropertyDescriptor( "privilegeSpawnedThreads", BEAN_CLASS, "isPrivilegeSpawnedThreads", "setPrivilegeSpawnedThreads" );
            // The properties entry is read-write with a Properties-typed setter, as the
            // setProperties(Properties) method descriptor confirms.
            out[70] = new PropertyDescriptor( "properties", BEAN_CLASS, "getProperties", "setProperties" );
            // The registered listener arrays are exposed as read-only properties. The same getter
            // names are reused as the get-listener methods of the two event sets in
            // getEventSetDescriptors.
            out[71] = new PropertyDescriptor( "propertyChangeListeners", BEAN_CLASS, "getPropertyChangeListeners", null );
            out[72] = new PropertyDescriptor( "propertyCycle", BEAN_CLASS, "getPropertyCycle", "setPropertyCycle" );
            // reference has a getter and no setter, so a bean editor cannot replace it.
            out[73] = new PropertyDescriptor( "reference", BEAN_CLASS, "getReference", null );
            out[74] = new PropertyDescriptor( "startTimeMillisDefaultUser", BEAN_CLASS, "getStartTimeMillisDefaultUser", null );
            out[75] = new PropertyDescriptor( "statementCacheNumCheckedOutDefaultUser", BEAN_CLASS, "getStatementCacheNumCheckedOutDefaultUser", null );
            out[76] = new PropertyDescriptor( "statementCacheNumCheckedOutStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumCheckedOutStatementsAllUsers", null );
            out[77] = new PropertyDescriptor( "statementCacheNumConnectionsWithCachedStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsAllUsers", null );
            out[78] = new PropertyDescriptor( "statementCacheNumConnectionsWithCachedStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", null );
            // Among the statementCache entries from index 75 to 81, this is the only one with a
            // setter. The rest are read-only counters, so moving a setter name onto one of them
            // would require that setter to exist on BEAN_CLASS.
            out[79] = new PropertyDescriptor( "statementCacheNumDeferredCloseThreads", BEAN_CLASS, "getStatementCacheNumDeferredCloseThreads", "setStatementCacheNumDeferredCloseThreads" );
            out[80] = new PropertyDescriptor( "statementCacheNumStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumStatementsAllUsers", null );
            out[81] = new PropertyDescriptor( "statementCacheNumStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumStatementsDefaultUser", null );
            // The statementDestroyer entries from here to index 91 all pass null as the setter.
            // Bean tooling can read these figures but never write them.
            out[82] = new PropertyDescriptor( "statementDestroyerNumActiveThreads", BEAN_CLASS, "getStatementDestroyerNumActiveThreads", null );
            out[83] = new PropertyDescriptor( "statementDestroyerNumConnectionsInUseAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseAllUsers", null );
            out[84] = new PropertyDescriptor( "statementDestroyerNumConnectionsInUseDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseDefaultUser", null );
            out[85] = new PropertyDescriptor( "statementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", null );
            out[86] = new PropertyDescriptor( "statementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", null );
            out[87] = new PropertyDescriptor( "statementDestroyerNumDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsAllUsers", null );
            out[88] = new PropertyDescriptor( "statementDestroyerNumDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", null );
            out[89] = new PropertyDescriptor( "statementDestroyerNumIdleThreads", BEAN_CLASS, "getStatementDestroyerNumIdleThreads", null );
            out[90] = new PropertyDescriptor( "statementDestroyerNumTasksPending", BEAN_CLASS, "getStatementDestroyerNumTasksPending", null );
            out[91] = new PropertyDescriptor( "statementDestroyerNumThreads", BEAN_CLASS, "getStatementDestroyerNumThreads", null );
            out[92] = new PropertyDescriptor( "taskRunnerFactoryClassName", BEAN_CLASS, "getTaskRunnerFactoryClassName", "setTaskRunnerFactoryClassName" );
            out[93] = new PropertyDescriptor( "testConnectionOnCheckin", BEAN_CLASS, "isTestConnectionOnCheckin", "setTestConnectionOnCheckin" );
            out[94] = new PropertyDescriptor( "testConnectionOnCheckout", BEAN_CLASS, "isTestConnectionOnCheckout", "setTestConnectionOnCheckout" );
            // The threadPool entries from index 95 to 98 are read-only. That includes
            // threadPoolSize, even though numHelperThreads at index 55 is writable.
            out[95] = new PropertyDescriptor( "threadPoolNumActiveThreads", BEAN_CLASS, "getThreadPoolNumActiveThreads", null );
            out[96] = new PropertyDescriptor( "threadPoolNumIdleThreads", BEAN_CLASS, "getThreadPoolNumIdleThreads", null );
            out[97] = new PropertyDescriptor( "threadPoolNumTasksPending", BEAN_CLASS, "getThreadPoolNumTasksPending", null );
            out[98] = new PropertyDescriptor( "threadPoolSize", BEAN_CLASS, "getThreadPoolSize", null );
            out[99] = new PropertyDescriptor( "unreturnedConnectionTimeout", BEAN_CLASS, "getUnreturnedConnectionTimeout", "setUnreturnedConnectionTimeout" );
            out[100] = new PropertyDescriptor( "upTimeMillisDefaultUser", BEAN_CLASS, "getUpTimeMillisDefaultUser", null );
            out[101] = new PropertyDescriptor( "user", BEAN_CLASS, "getUser", "setUser" );
            // userOverrides is read-only while userOverridesAsString on the next entry is
            // read-write. Tools can therefore change overrides only through the String form.
            out[102] = new PropertyDescriptor( "userOverrides", BEAN_CLASS, "getUserOverrides", null );
            out[103] = new PropertyDescriptor( "userOverridesAsString", BEAN_CLASS, "getUserOverridesAsString", "setUserOverridesAsString" );
            // This last entry fills index 104, which is the array length minus one. It is sorted
            // last because v follows every other leading letter used here.
            out[104] = new PropertyDescriptor( "vetoableChangeListeners", BEAN_CLASS, "getVetoableChangeListeners", null );
            // The caller gets a fully populated, freshly built array. Changes it makes to the
            // array or to the descriptors inside it are not seen by later calls.
            return out;
        }
        catch ( IntrospectionException e )
        { throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e); }
    }

    /**
     * Two event sets are declared: property-change and vetoable-change notification. Each is tied
     * to its listener interface, its single callback name, and the bean's add, remove and
     * get-listeners methods, so tools can wire listeners through the standard registration
     * methods.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        // IntrospectionException is thrown when a named listener method or registration method
        // cannot be found. As with properties, it is wrapped because the BeanInfo signature allows
        // no checked exceptions.
        try {
            // The size must match the two assignments below. Adding an event set means growing it
            // and assigning the next index.
            EventSetDescriptor[] out = new EventSetDescriptor[ 2 ]; 
            // In the seven-argument constructor, the String array lists the listener interface
            // methods that deliver events, here only propertyChange. The last three names are the
            // add, remove and get-listener methods looked up on BEAN_CLASS, and each must take or
            // return the listener type given. Only the single-argument add and remove forms are
            // bound here, even though name-filtered overloads appear among the method descriptors.
            out[0] = new EventSetDescriptor( BEAN_CLASS, "propertyChange", PropertyChangeListener.class, new String[]{"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener", "getPropertyChangeListeners" );
            // This mirrors the property-change set for VetoableChangeListener. Its get-listener
            // method matches the read-only vetoableChangeListeners property at index 104.
            out[1] = new EventSetDescriptor( BEAN_CLASS, "vetoableChange", VetoableChangeListener.class, new String[]{"vetoableChange"}, "addVetoableChangeListener", "removeVetoableChangeListener", "getVetoableChangeListeners" );
            // Both event-set descriptors are new on every call.
            return out;
        }
        catch ( IntrospectionException e )
        { throw new RuntimeException("Could not construct EventSetDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e); }
    }

    /**
     * Each entry wraps a java.lang.reflect.Method found by Class.getMethod with its exact
     * parameter types. That lookup covers public methods declared on BEAN_CLASS and those
     * inherited from superclasses and interfaces, which is why Object's own methods can be listed.
     * Entries follow no naming order, so a duplicate or a gap is found only by reading the whole
     * list. Overloads are separate entries told apart only by their parameter lists.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        // Only NoSuchMethodException is caught and wrapped here, because the MethodDescriptor
        // constructor declares no checked exception. An unchecked exception from getMethod, such
        // as a SecurityException, passes through unwrapped. A single method missing at runtime
        // makes the whole call fail.
        try {
            // The length must match the 230 assignments, indices 0 through 229. A method added
            // without growing the array overflows it, and a slot never assigned is returned as
            // null.
            MethodDescriptor[] out = new MethodDescriptor[ 230 ]; 
            // getMethod matches parameter types exactly, so String.class here and int.class or
            // boolean.class elsewhere must agree with the declared signatures. For example,
            // passing Integer.class for an int parameter would throw NoSuchMethodException.
            out[0] = new MethodDescriptor( BEAN_CLASS.getMethod("setPassword", String.class) );
            // This close(boolean) overload is a separate entry from the no-argument close at index
            // 39. Removing either one changes only which overload tools see.
            out[1] = new MethodDescriptor( BEAN_CLASS.getMethod("close", boolean.class) );
            out[2] = new MethodDescriptor( BEAN_CLASS.getMethod("getDriverClass") );
            out[3] = new MethodDescriptor( BEAN_CLASS.getMethod("setProperties", Properties.class) );
            // Many methods appear in three forms: one taking two String arguments, a DefaultUser
            // no-argument variant such as the one at index 7, and sometimes an AllUsers variant.
            // Each form needs its own entry, and a changed parameter count breaks only that
            // lookup.
            out[4] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementCacheStatus", String.class, String.class) );
            out[5] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryAttempts", int.class) );
            out[6] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolNumTasksPending") );
            out[7] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementCacheStatusDefaultUser") );
            out[8] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckout", boolean.class) );
            out[9] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleThreadPoolStatus") );
            out[10] = new MethodDescriptor( BEAN_CLASS.getMethod("setTaskRunnerFactoryClassName", String.class) );
            out[11] = new MethodDescriptor( BEAN_CLASS.getMethod("getAllUsers") );
            // constructSecurelyStringified is listed twice, here with a PoolBackedDataSourceBase
            // second parameter and at index 129 with AbstractPoolBackedDataSource. Both parameter
            // types must resolve to distinct public overloads or the lookup throws.
            out[12] = new MethodDescriptor( BEAN_CLASS.getMethod("constructSecurelyStringified", String.class, PoolBackedDataSourceBase.class) );
            out[13] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTimeExcessConnections", int.class) );
            out[14] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceUseNamedDriverClass") );
            out[15] = new MethodDescriptor( BEAN_CLASS.getMethod("getProperties") );
            out[16] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionTesterClassName") );
            out[17] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTime", int.class) );
            out[18] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckoutFailureDefaultUser") );
            out[19] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckin") );
            // securelyStringify likewise has two overloads, this one and the
            // AbstractPoolBackedDataSource form at index 202, each needing an exact parameter
            // match.
            out[20] = new MethodDescriptor( BEAN_CLASS.getMethod("securelyStringify", PoolBackedDataSourceBase.class) );
            out[21] = new MethodDescriptor( BEAN_CLASS.getMethod("setNumHelperThreads", int.class) );
            out[22] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckinFailure", String.class, String.class) );
            out[23] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckinsDefaultUser") );
            out[24] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolNumActiveThreads") );
            out[25] = new MethodDescriptor( BEAN_CLASS.getMethod("removeVetoableChangeListener", VetoableChangeListener.class) );
            out[26] = new MethodDescriptor( BEAN_CLASS.getMethod("setMinPoolSize", int.class) );
            out[27] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseAllUsers") );
            out[28] = new MethodDescriptor( BEAN_CLASS.getMethod("getOverrideDefaultPassword") );
            // This and createShardingKeyBuilder at index 38 are resolved like any other name. If
            // the runtime's BEAN_CLASS hierarchy has no public method of that name, the whole
            // getter throws instead of skipping the entry.
            out[29] = new MethodDescriptor( BEAN_CLASS.getMethod("createConnectionBuilder") );
            out[30] = new MethodDescriptor( BEAN_CLASS.getMethod("setLogWriter", PrintWriter.class) );
            out[31] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers") );
            out[32] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsDefaultUser") );
            out[33] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceSynchronousCheckins") );
            out[34] = new MethodDescriptor( BEAN_CLASS.getMethod("setCheckoutTimeout", int.class) );
            out[35] = new MethodDescriptor( BEAN_CLASS.getMethod("isAttemptResurrectOnCheckin") );
            out[36] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumTasksPending") );
            out[37] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxPoolSize") );
            out[38] = new MethodDescriptor( BEAN_CLASS.getMethod("createShardingKeyBuilder") );
            out[39] = new MethodDescriptor( BEAN_CLASS.getMethod("close") );
            out[40] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdleConnectionTestPeriod") );
            out[41] = new MethodDescriptor( BEAN_CLASS.getMethod("getLogWriter") );
            out[42] = new MethodDescriptor( BEAN_CLASS.getMethod("getUserOverridesAsString") );
            out[43] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckoutFailure", String.class, String.class) );
            out[44] = new MethodDescriptor( BEAN_CLASS.getMethod("getCheckoutTimeout") );
            out[45] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastIdleTestFailureDefaultUser") );
            // resetPoolManager appears with a boolean argument here and with none at index 163.
            // Each signature is looked up on its own.
            out[46] = new MethodDescriptor( BEAN_CLASS.getMethod("resetPoolManager", boolean.class) );
            out[47] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTrace", String.class, String.class) );
            out[48] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdentityToken") );
            out[49] = new MethodDescriptor( BEAN_CLASS.getMethod("getExtensions") );
            out[50] = new MethodDescriptor( BEAN_CLASS.getMethod("getPassword") );
            out[51] = new MethodDescriptor( BEAN_CLASS.getMethod("getInitialPoolSize") );
            // toString() is found even if only inherited from Object. The toString(boolean)
            // overload at index 225 must be declared publicly somewhere in BEAN_CLASS's hierarchy.
            out[52] = new MethodDescriptor( BEAN_CLASS.getMethod("toString") );
            out[53] = new MethodDescriptor( BEAN_CLASS.getMethod("getLoginTimeout") );
            out[54] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnections") );
            out[55] = new MethodDescriptor( BEAN_CLASS.getMethod("setDebugUnreturnedConnectionStackTraces", boolean.class) );
            out[56] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumIdleConnections", String.class, String.class) );
            out[57] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumIdleConnectionsDefaultUser") );
            out[58] = new MethodDescriptor( BEAN_CLASS.getMethod("softReset", String.class, String.class) );
            out[59] = new MethodDescriptor( BEAN_CLASS.getMethod("isBreakAfterAcquireFailure") );
            out[60] = new MethodDescriptor( BEAN_CLASS.getMethod("getOverrideDefaultUser") );
            out[61] = new MethodDescriptor( BEAN_CLASS.getMethod("getUpTimeMillis", String.class, String.class) );
            out[62] = new MethodDescriptor( BEAN_CLASS.getMethod("setAttemptResurrectOnCheckin", boolean.class) );
            out[63] = new MethodDescriptor( BEAN_CLASS.getMethod("setExtensions", Map.class) );
            out[64] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTrace", String.class, String.class) );
            out[65] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionCustomizerClassName", String.class) );
            out[66] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleThreadPoolStackTraces") );
            out[67] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsAllUsers") );
            out[68] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastAcquisitionFailure", String.class, String.class) );
            out[69] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutStatementsAllUsers") );
            out[70] = new MethodDescriptor( BEAN_CLASS.getMethod("removePropertyChangeListener", PropertyChangeListener.class) );
            out[71] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxConnectionAge", int.class) );
            out[72] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolSize") );
            out[73] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireIncrement", int.class) );
            out[74] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionIsValidTimeout") );
            out[75] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxAdministrativeTaskTime") );
            out[76] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTraceDefaultUser") );
            // notifyAll, notify, wait in three forms, hashCode, equals and getClass are Object's
            // public methods. They resolve on any class, so these entries cannot be the cause of a
            // NoSuchMethodException.
            out[77] = new MethodDescriptor( BEAN_CLASS.getMethod("notifyAll") );
            out[78] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxPoolSize", int.class) );
            out[79] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckin", boolean.class) );
            out[80] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumStatementsDefaultUser") );
            out[81] = new MethodDescriptor( BEAN_CLASS.getMethod("getTaskRunnerFactoryClassName") );
            // The no-argument getConnection and the two-String form at index 219 are separate
            // entries. A tool picks between them by parameter list.
            out[82] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnection") );
            out[83] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumDeferredCloseThreads") );
            out[84] = new MethodDescriptor( BEAN_CLASS.getMethod("hashCode") );
            out[85] = new MethodDescriptor( BEAN_CLASS.getMethod("getAutomaticTestTable") );
            out[86] = new MethodDescriptor( BEAN_CLASS.getMethod("hardReset") );
            out[87] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionPoolDataSource", ConnectionPoolDataSource.class) );
            out[88] = new MethodDescriptor( BEAN_CLASS.getMethod("addPropertyChangeListener", PropertyChangeListener.class) );
            out[89] = new MethodDescriptor( BEAN_CLASS.getMethod("getReference") );
            out[90] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTimeExcessConnections") );
            out[91] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTraceDefaultUser") );
            out[92] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumCheckedOut", String.class, String.class) );
            out[93] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnections") );
            out[94] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTrace", String.class, String.class) );
            out[95] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastIdleTestFailure", String.class, String.class) );
            out[96] = new MethodDescriptor( BEAN_CLASS.getMethod("setPreferredTestQuery", String.class) );
            out[97] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceSynchronousCheckins", boolean.class) );
            out[98] = new MethodDescriptor( BEAN_CLASS.getMethod("setStatementCacheNumDeferredCloseThreads", int.class) );
            out[99] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxAdministrativeTaskTime", int.class) );
            out[100] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatements", String.class, String.class) );
            out[101] = new MethodDescriptor( BEAN_CLASS.getMethod("softResetDefaultUser") );
            out[102] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatementsPerConnection") );
            out[103] = new MethodDescriptor( BEAN_CLASS.getMethod("getContextClassLoaderSource") );
            out[104] = new MethodDescriptor( BEAN_CLASS.getMethod("getMinPoolSize") );
            out[105] = new MethodDescriptor( BEAN_CLASS.getMethod("setDriverClass", String.class) );
            out[106] = new MethodDescriptor( BEAN_CLASS.getMethod("getMarkSessionBoundaries") );
            out[107] = new MethodDescriptor( BEAN_CLASS.getMethod("getDataSourceName") );
            out[108] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckinFailureDefaultUser") );
            out[109] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumActiveThreads") );
            out[110] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsAllUsers") );
            out[111] = new MethodDescriptor( BEAN_CLASS.getMethod("getFactoryClassLocation") );
            out[112] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsDefaultUser") );
            out[113] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckout") );
            out[114] = new MethodDescriptor( BEAN_CLASS.getMethod("isPrivilegeSpawnedThreads") );
            out[115] = new MethodDescriptor( BEAN_CLASS.getMethod("setUser", String.class) );
            out[116] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatements", String.class, String.class) );
            out[117] = new MethodDescriptor( BEAN_CLASS.getMethod("setDataSourceName", String.class) );
            out[118] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatements") );
            // doResolve is looked up with an IdentityTokenized parameter. A method that takes a
            // subtype or supertype would not match, because getMethod does not widen parameter
            // types.
            out[119] = new MethodDescriptor( BEAN_CLASS.getMethod("doResolve", IdentityTokenized.class) );
            out[120] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementDestroyerStackTraces") );
            out[121] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumHelperThreads") );
            out[122] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceUseNamedDriverClass", boolean.class) );
            out[123] = new MethodDescriptor( BEAN_CLASS.getMethod("setPropertyCycle", int.class) );
            out[124] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTraceDefaultUser") );
            out[125] = new MethodDescriptor( BEAN_CLASS.getMethod("isAutoCommitOnClose") );
            out[126] = new MethodDescriptor( BEAN_CLASS.getMethod("setUnreturnedConnectionTimeout", int.class) );
            out[127] = new MethodDescriptor( BEAN_CLASS.getMethod("setInitialPoolSize", int.class) );
            out[128] = new MethodDescriptor( BEAN_CLASS.getMethod("getStartTimeMillis", String.class, String.class) );
            // This is the AbstractPoolBackedDataSource overload that pairs with index 12. Both
            // must be public for getMethod to see them.
            out[129] = new MethodDescriptor( BEAN_CLASS.getMethod("constructSecurelyStringified", String.class, AbstractPoolBackedDataSource.class) );
            out[130] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseDefaultUser") );
            out[131] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsAllUsers") );
            out[132] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionPoolDataSource") );
            out[133] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTrace", String.class, String.class) );
            out[134] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionTesterClassName", String.class) );
            // wait(long) is listed here, wait(long, int) at index 145 and wait() at index 216.
            // These cover Object's three public wait overloads.
            out[135] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", long.class) );
            out[136] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnectionsAllUsers") );
            out[137] = new MethodDescriptor( BEAN_CLASS.getMethod("getEffectivePropertyCycleDefaultUser") );
            out[138] = new MethodDescriptor( BEAN_CLASS.getMethod("getParentLogger") );
            out[139] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckoutsDefaultUser") );
            out[140] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTrace", String.class, String.class) );
            out[141] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTime") );
            out[142] = new MethodDescriptor( BEAN_CLASS.getMethod("setDescription", String.class) );
            out[143] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryAttempts") );
            out[144] = new MethodDescriptor( BEAN_CLASS.getMethod("notify") );
            out[145] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", long.class, int.class) );
            out[146] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyCycle") );
            out[147] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatementsPerConnection", int.class) );
            out[148] = new MethodDescriptor( BEAN_CLASS.getMethod("getUserOverrides") );
            out[149] = new MethodDescriptor( BEAN_CLASS.getMethod("setOverrideDefaultPassword", String.class) );
            out[150] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyChangeListeners") );
            out[151] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumStatements", String.class, String.class) );
            out[152] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionCustomizerClassName") );
            out[153] = new MethodDescriptor( BEAN_CLASS.getMethod("getJdbcUrl") );
            out[154] = new MethodDescriptor( BEAN_CLASS.getMethod("setMarkSessionBoundaries", String.class) );
            out[155] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumThreads") );
            out[156] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceIgnoreUnresolvedTransactions") );
            out[157] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckouts", String.class, String.class) );
            out[158] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutoCommitOnClose", boolean.class) );
            out[159] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumIdleConnectionsAllUsers") );
            out[160] = new MethodDescriptor( BEAN_CLASS.getMethod("setPrivilegeSpawnedThreads", boolean.class) );
            out[161] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser") );
            out[162] = new MethodDescriptor( BEAN_CLASS.getMethod("getStartTimeMillisDefaultUser") );
            out[163] = new MethodDescriptor( BEAN_CLASS.getMethod("resetPoolManager") );
            out[164] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnections", String.class, String.class) );
            // The parameter must be Object.class exactly, because equals is matched by its
            // declared signature equals(Object), whether it is overridden or inherited.
            out[165] = new MethodDescriptor( BEAN_CLASS.getMethod("equals", Object.class) );
            out[166] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceIgnoreUnresolvedTransactions", boolean.class) );
            out[167] = new MethodDescriptor( BEAN_CLASS.getMethod("setJdbcUrl", String.class) );
            out[168] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnections", String.class, String.class) );
            out[169] = new MethodDescriptor( BEAN_CLASS.getMethod("setCancelAutomaticallyClosedStatements", boolean.class) );
            out[170] = new MethodDescriptor( BEAN_CLASS.getMethod("isDebugUnreturnedConnectionStackTraces") );
            // getClass appears both here and as the read-only class property at index 10.
            out[171] = new MethodDescriptor( BEAN_CLASS.getMethod("getClass") );
            out[172] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedIdleTestsDefaultUser") );
            out[173] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastConnectionTestFailure", String.class, String.class) );
            out[174] = new MethodDescriptor( BEAN_CLASS.getMethod("setBreakAfterAcquireFailure", boolean.class) );
            out[175] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionIsValidTimeout", int.class) );
            out[176] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastConnectionTestFailureDefaultUser") );
            // unwrap and isWrapperFor at index 226 take a Class argument. Class.class is the
            // erased parameter type that getMethod needs.
            out[177] = new MethodDescriptor( BEAN_CLASS.getMethod("unwrap", Class.class) );
            out[178] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementDestroyerStatus") );
            out[179] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckoutDefaultUser") );
            out[180] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutomaticTestTable", String.class) );
            out[181] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumIdleThreads") );
            out[182] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastAcquisitionFailureDefaultUser") );
            out[183] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnectionsDefaultUser") );
            out[184] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsDefaultUser") );
            out[185] = new MethodDescriptor( BEAN_CLASS.getMethod("setOverrideDefaultUser", String.class) );
            out[186] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatements", String.class, String.class) );
            out[187] = new MethodDescriptor( BEAN_CLASS.getMethod("setLoginTimeout", int.class) );
            out[188] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatements", int.class) );
            out[189] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckins", String.class, String.class) );
            out[190] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxConnectionAge") );
            out[191] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections") );
            out[192] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireIncrement") );
            out[193] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", String.class, String.class) );
            out[194] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutDefaultUser") );
            out[195] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedIdleTests", String.class, String.class) );
            out[196] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTraceDefaultUser") );
            out[197] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdleConnectionTestPeriod", int.class) );
            out[198] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUserPools") );
            out[199] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryDelay", int.class) );
            out[200] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdentityToken", String.class) );
            out[201] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryDelay") );
            out[202] = new MethodDescriptor( BEAN_CLASS.getMethod("securelyStringify", AbstractPoolBackedDataSource.class) );
            out[203] = new MethodDescriptor( BEAN_CLASS.getMethod("getUnreturnedConnectionTimeout") );
            out[204] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUse", String.class, String.class) );
            out[205] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolNumIdleThreads") );
            out[206] = new MethodDescriptor( BEAN_CLASS.getMethod("setUserOverridesAsString", String.class) );
            out[207] = new MethodDescriptor( BEAN_CLASS.getMethod("addVetoableChangeListener", VetoableChangeListener.class) );
            out[208] = new MethodDescriptor( BEAN_CLASS.getMethod("getEffectivePropertyCycle", String.class, String.class) );
            out[209] = new MethodDescriptor( BEAN_CLASS.getMethod("getUser") );
            out[210] = new MethodDescriptor( BEAN_CLASS.getMethod("getPreferredTestQuery") );
            out[211] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnectionsDefaultUser") );
            out[212] = new MethodDescriptor( BEAN_CLASS.getMethod("getDescription") );
            out[213] = new MethodDescriptor( BEAN_CLASS.getMethod("setContextClassLoaderSource", String.class) );
            // This name-filtered addPropertyChangeListener overload is listed as a method only.
            // The event set built in getEventSetDescriptors binds the single-argument form.
            out[214] = new MethodDescriptor( BEAN_CLASS.getMethod("addPropertyChangeListener", String.class, PropertyChangeListener.class) );
            out[215] = new MethodDescriptor( BEAN_CLASS.getMethod("getVetoableChangeListeners") );
            out[216] = new MethodDescriptor( BEAN_CLASS.getMethod("wait") );
            out[217] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckout", String.class, String.class) );
            out[218] = new MethodDescriptor( BEAN_CLASS.getMethod("isCancelAutomaticallyClosedStatements") );
            out[219] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnection", String.class, String.class) );
            out[220] = new MethodDescriptor( BEAN_CLASS.getMethod("getUpTimeMillisDefaultUser") );
            out[221] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTraceDefaultUser") );
            out[222] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnectionsAllUsers") );
            out[223] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumStatementsAllUsers") );
            out[224] = new MethodDescriptor( BEAN_CLASS.getMethod("softResetAllUsers") );
            // toString(boolean) is a separate overload from the no-argument toString at index 52.
            out[225] = new MethodDescriptor( BEAN_CLASS.getMethod("toString", boolean.class) );
            out[226] = new MethodDescriptor( BEAN_CLASS.getMethod("isWrapperFor", Class.class) );
            out[227] = new MethodDescriptor( BEAN_CLASS.getMethod("setFactoryClassLocation", String.class) );
            out[228] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumIdleConnections") );
            // This entry fills index 229, the final slot of the 230-element array. Adding a method
            // after it requires raising the array size first.
            out[229] = new MethodDescriptor( BEAN_CLASS.getMethod("removePropertyChangeListener", String.class, PropertyChangeListener.class) );
            // Every slot from 0 to 229 has been assigned by this point, so the returned array
            // holds no nulls. It is a fresh array, so caller changes do not carry over to later
            // calls.
            return out;
        }
        catch ( NoSuchMethodException e )
        { throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e); }
    }
}
