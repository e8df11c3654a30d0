/*
 * Describes CloseLoggingComboPooledDataSource to the java.beans Introspector by listing its
 * properties, event sets and methods explicitly. Each override returns a non-null result, so these
 * descriptors serve as the explicit information for that bean class. The three descriptor methods
 * each build a fresh array on every call, resolving method names and parameter types against one
 * shared class constant. Property descriptors pair a property name with a getter and an optional
 * setter name. Event set descriptors tie the two change-listener kinds to their add, remove and
 * get methods, and method descriptors wrap Method objects found with Class.getMethod. Any name
 * that cannot be resolved turns the checked reflection exception into a RuntimeException naming
 * the bean class.
 */
package com.mchange.v2.c3p0.debug;

import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;
import com.mchange.v2.c3p0.impl.IdentityTokenized;
import com.mchange.v2.c3p0.impl.PoolBackedDataSourceBase;
import com.mchange.v2.log.MLevel;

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
 * As a SimpleBeanInfo subclass, every BeanInfo method not overridden here keeps the SimpleBeanInfo
 * default: no icon, no additional BeanInfo, and -1 for the default property and event indices.
 * Under the java.beans naming convention, the Introspector locates this class by appending
 * BeanInfo to the bean class name, so renaming either class breaks that link.
 */
public class CloseLoggingComboPooledDataSourceBeanInfo extends SimpleBeanInfo
{
    /**
     * Every descriptor below resolves its names against this one class, so a rename or signature
     * change there shows up here as an exception on the next call. It is a raw Class, which the
     * descriptor constructors and getMethod accept without a type argument.
     */
    private static final Class BEAN_CLASS = CloseLoggingComboPooledDataSource.class;

    /**
     * Gives only the bean class and no customizer class, so the descriptor's name and display name
     * default to the class's simple name, CloseLoggingComboPooledDataSource.
     */
    @Override
    public BeanDescriptor getBeanDescriptor()
    {
        // A new descriptor is built on each call, and nothing is cached, so callers can modify the
        // returned object without affecting later calls.
        return new BeanDescriptor( BEAN_CLASS );
    }

    /**
     * Builds 106 property descriptors kept in case-sensitive character order of property name:
     * "autoCommitOnClose" comes before "automaticTestTable" because 'C' sorts before 'm'. A new
     * property therefore goes at the slot its name dictates, and every later index shifts by one.
     * The getter and setter names are given explicitly rather than derived, so a property whose
     * accessors break the usual pattern can still be listed.
     */
    @Override
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // Each PropertyDescriptor constructor call below can throw IntrospectionException, and one
        // try block covers them all. The first failure therefore aborts the whole array rather
        // than skipping one property.
        try
        {
            // The length must equal the number of slots filled below. A larger array would hand
            // null entries to the Introspector, and writing index 106 or beyond throws
            // ArrayIndexOutOfBoundsException before anything is returned.
            PropertyDescriptor[] out = new PropertyDescriptor[106];
            // The four-argument constructor looks up the named read and write methods on
            // BEAN_CLASS. Here it finds getAcquireIncrement and setAcquireIncrement(int), listed
            // again as method descriptors below, so the property type becomes int.
            out[0] = new PropertyDescriptor("acquireIncrement", BEAN_CLASS, "getAcquireIncrement", "setAcquireIncrement");
            out[1] = new PropertyDescriptor("acquireRetryAttempts", BEAN_CLASS, "getAcquireRetryAttempts", "setAcquireRetryAttempts");
            out[2] = new PropertyDescriptor("acquireRetryDelay", BEAN_CLASS, "getAcquireRetryDelay", "setAcquireRetryDelay");
            // A null write method name makes the property read-only. allUsers, the num* counters,
            // the last*Failure values and the statement-destroyer and thread-pool figures below
            // are all exposed this way, with no setter.
            out[3] = new PropertyDescriptor("allUsers", BEAN_CLASS, "getAllUsers", null);
            // Boolean properties name an is-prefixed getter. The constructor uses whatever read
            // method name it is given, so isAttemptResurrectOnCheckin pairs with
            // setAttemptResurrectOnCheckin(boolean) without relying on naming rules.
            out[4] = new PropertyDescriptor("attemptResurrectOnCheckin", BEAN_CLASS, "isAttemptResurrectOnCheckin", "setAttemptResurrectOnCheckin");
            out[5] = new PropertyDescriptor("autoCommitOnClose", BEAN_CLASS, "isAutoCommitOnClose", "setAutoCommitOnClose");
            out[6] = new PropertyDescriptor("automaticTestTable", BEAN_CLASS, "getAutomaticTestTable", "setAutomaticTestTable");
            out[7] = new PropertyDescriptor("breakAfterAcquireFailure", BEAN_CLASS, "isBreakAfterAcquireFailure", "setBreakAfterAcquireFailure");
            out[8] = new PropertyDescriptor("cancelAutomaticallyClosedStatements", BEAN_CLASS, "isCancelAutomaticallyClosedStatements", "setCancelAutomaticallyClosedStatements");
            out[9] = new PropertyDescriptor("checkoutTimeout", BEAN_CLASS, "getCheckoutTimeout", "setCheckoutTimeout");
            // Lists the "class" property from Object.getClass as read-only. Because this array is
            // explicit, leaving it out would drop it from what this BeanInfo reports.
            out[10] = new PropertyDescriptor("class", BEAN_CLASS, "getClass", null);
            // The setter found below takes MLevel, which is why MLevel is imported. The getter's
            // return type must agree with it for the constructor to succeed.
            out[11] = new PropertyDescriptor("closeLogLevel", BEAN_CLASS, "getCloseLogLevel", "setCloseLogLevel");
            out[12] = new PropertyDescriptor("connectionCustomizerClassName", BEAN_CLASS, "getConnectionCustomizerClassName", "setConnectionCustomizerClassName");
            out[13] = new PropertyDescriptor("connectionIsValidTimeout", BEAN_CLASS, "getConnectionIsValidTimeout", "setConnectionIsValidTimeout");
            // The property type is javax.sql.ConnectionPoolDataSource, matching the
            // setConnectionPoolDataSource overload resolved in the method list.
            out[14] = new PropertyDescriptor("connectionPoolDataSource", BEAN_CLASS, "getConnectionPoolDataSource", "setConnectionPoolDataSource");
            out[15] = new PropertyDescriptor("connectionTesterClassName", BEAN_CLASS, "getConnectionTesterClassName", "setConnectionTesterClassName");
            out[16] = new PropertyDescriptor("contextClassLoaderSource", BEAN_CLASS, "getContextClassLoaderSource", "setContextClassLoaderSource");
            out[17] = new PropertyDescriptor("dataSourceName", BEAN_CLASS, "getDataSourceName", "setDataSourceName");
            out[18] = new PropertyDescriptor("debugUnreturnedConnectionStackTraces", BEAN_CLASS, "isDebugUnreturnedConnectionStackTraces", "setDebugUnreturnedConnectionStackTraces");
            out[19] = new PropertyDescriptor("description", BEAN_CLASS, "getDescription", "setDescription");
            out[20] = new PropertyDescriptor("driverClass", BEAN_CLASS, "getDriverClass", "setDriverClass");
            // One of several DefaultUser variants listed read-only. The corresponding two-String
            // overloads, such as getEffectivePropertyCycle(String, String), are not properties,
            // because a bean getter takes no arguments; they appear only as method descriptors.
            out[21] = new PropertyDescriptor("effectivePropertyCycleDefaultUser", BEAN_CLASS, "getEffectivePropertyCycleDefaultUser", null);
            // The setter takes java.util.Map, as the setExtensions(Map) lookup in the method list
            // shows.
            out[22] = new PropertyDescriptor("extensions", BEAN_CLASS, "getExtensions", "setExtensions");
            out[23] = new PropertyDescriptor("factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation");
            out[24] = new PropertyDescriptor("forceIgnoreUnresolvedTransactions", BEAN_CLASS, "isForceIgnoreUnresolvedTransactions", "setForceIgnoreUnresolvedTransactions");
            out[25] = new PropertyDescriptor("forceSynchronousCheckins", BEAN_CLASS, "isForceSynchronousCheckins", "setForceSynchronousCheckins");
            out[26] = new PropertyDescriptor("forceUseNamedDriverClass", BEAN_CLASS, "isForceUseNamedDriverClass", "setForceUseNamedDriverClass");
            // identityToken is read-write. setIdentityToken(String) is one of the 232 entries in
            // the method list as well.
            out[27] = new PropertyDescriptor("identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken");
            out[28] = new PropertyDescriptor("idleConnectionTestPeriod", BEAN_CLASS, "getIdleConnectionTestPeriod", "setIdleConnectionTestPeriod");
            out[29] = new PropertyDescriptor("initialPoolSize", BEAN_CLASS, "getInitialPoolSize", "setInitialPoolSize");
            out[30] = new PropertyDescriptor("jdbcUrl", BEAN_CLASS, "getJdbcUrl", "setJdbcUrl");
            out[31] = new PropertyDescriptor("lastAcquisitionFailureDefaultUser", BEAN_CLASS, "getLastAcquisitionFailureDefaultUser", null);
            out[32] = new PropertyDescriptor("lastCheckinFailureDefaultUser", BEAN_CLASS, "getLastCheckinFailureDefaultUser", null);
            out[33] = new PropertyDescriptor("lastCheckoutFailureDefaultUser", BEAN_CLASS, "getLastCheckoutFailureDefaultUser", null);
            out[34] = new PropertyDescriptor("lastConnectionTestFailureDefaultUser", BEAN_CLASS, "getLastConnectionTestFailureDefaultUser", null);
            out[35] = new PropertyDescriptor("lastIdleTestFailureDefaultUser", BEAN_CLASS, "getLastIdleTestFailureDefaultUser", null);
            // The property type is java.io.PrintWriter, matching setLogWriter(PrintWriter) in the
            // method list.
            out[36] = new PropertyDescriptor("logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter");
            out[37] = new PropertyDescriptor("loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout");
            // Uses a get prefix even though the setter found below takes a String, so the property
            // type is String rather than boolean.
            out[38] = new PropertyDescriptor("markSessionBoundaries", BEAN_CLASS, "getMarkSessionBoundaries", "setMarkSessionBoundaries");
            out[39] = new PropertyDescriptor("maxAdministrativeTaskTime", BEAN_CLASS, "getMaxAdministrativeTaskTime", "setMaxAdministrativeTaskTime");
            out[40] = new PropertyDescriptor("maxConnectionAge", BEAN_CLASS, "getMaxConnectionAge", "setMaxConnectionAge");
            out[41] = new PropertyDescriptor("maxIdleTime", BEAN_CLASS, "getMaxIdleTime", "setMaxIdleTime");
            out[42] = new PropertyDescriptor("maxIdleTimeExcessConnections", BEAN_CLASS, "getMaxIdleTimeExcessConnections", "setMaxIdleTimeExcessConnections");
            out[43] = new PropertyDescriptor("maxPoolSize", BEAN_CLASS, "getMaxPoolSize", "setMaxPoolSize");
            out[44] = new PropertyDescriptor("maxStatements", BEAN_CLASS, "getMaxStatements", "setMaxStatements");
            out[45] = new PropertyDescriptor("maxStatementsPerConnection", BEAN_CLASS, "getMaxStatementsPerConnection", "setMaxStatementsPerConnection");
            out[46] = new PropertyDescriptor("minPoolSize", BEAN_CLASS, "getMinPoolSize", "setMinPoolSize");
            out[47] = new PropertyDescriptor("numBusyConnections", BEAN_CLASS, "getNumBusyConnections", null);
            out[48] = new PropertyDescriptor("numBusyConnectionsAllUsers", BEAN_CLASS, "getNumBusyConnectionsAllUsers", null);
            out[49] = new PropertyDescriptor("numBusyConnectionsDefaultUser", BEAN_CLASS, "getNumBusyConnectionsDefaultUser", null);
            out[50] = new PropertyDescriptor("numConnections", BEAN_CLASS, "getNumConnections", null);
            out[51] = new PropertyDescriptor("numConnectionsAllUsers", BEAN_CLASS, "getNumConnectionsAllUsers", null);
            out[52] = new PropertyDescriptor("numConnectionsDefaultUser", BEAN_CLASS, "getNumConnectionsDefaultUser", null);
            out[53] = new PropertyDescriptor("numFailedCheckinsDefaultUser", BEAN_CLASS, "getNumFailedCheckinsDefaultUser", null);
            out[54] = new PropertyDescriptor("numFailedCheckoutsDefaultUser", BEAN_CLASS, "getNumFailedCheckoutsDefaultUser", null);
            out[55] = new PropertyDescriptor("numFailedIdleTestsDefaultUser", BEAN_CLASS, "getNumFailedIdleTestsDefaultUser", null);
            out[56] = new PropertyDescriptor("numHelperThreads", BEAN_CLASS, "getNumHelperThreads", "setNumHelperThreads");
            out[57] = new PropertyDescriptor("numIdleConnections", BEAN_CLASS, "getNumIdleConnections", null);
            out[58] = new PropertyDescriptor("numIdleConnectionsAllUsers", BEAN_CLASS, "getNumIdleConnectionsAllUsers", null);
            out[59] = new PropertyDescriptor("numIdleConnectionsDefaultUser", BEAN_CLASS, "getNumIdleConnectionsDefaultUser", null);
            out[60] = new PropertyDescriptor("numThreadsAwaitingCheckoutDefaultUser", BEAN_CLASS, "getNumThreadsAwaitingCheckoutDefaultUser", null);
            out[61] = new PropertyDescriptor("numUnclosedOrphanedConnections", BEAN_CLASS, "getNumUnclosedOrphanedConnections", null);
            out[62] = new PropertyDescriptor("numUnclosedOrphanedConnectionsAllUsers", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsAllUsers", null);
            out[63] = new PropertyDescriptor("numUnclosedOrphanedConnectionsDefaultUser", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsDefaultUser", null);
            out[64] = new PropertyDescriptor("numUserPools", BEAN_CLASS, "getNumUserPools", null);
            // overrideDefaultPassword and password (two entries below) are read-write properties,
            // so a bean editor built from this BeanInfo can read and set them like any other
            // field.
            out[65] = new PropertyDescriptor("overrideDefaultPassword", BEAN_CLASS, "getOverrideDefaultPassword", "setOverrideDefaultPassword");
            out[66] = new PropertyDescriptor("overrideDefaultUser", BEAN_CLASS, "getOverrideDefaultUser", "setOverrideDefaultUser");
            // Read-only. It is resolved by name like the others, so the constructor fails with
            // IntrospectionException if BEAN_CLASS has no public getParentLogger.
            out[67] = new PropertyDescriptor("parentLogger", BEAN_CLASS, "getParentLogger", null);
            out[68] = new PropertyDescriptor("password", BEAN_CLASS, "getPassword", "setPassword");
            out[69] = new PropertyDescriptor("preferredTestQuery", BEAN_CLASS, "getPreferredTestQuery", "setPreferredTestQuery");
            out[70] = new PropertyDescriptor("privilegeSpawnedThreads", BEAN_CLASS, "isPrivilegeSpawnedThreads", "setPrivilegeSpawnedThreads");
            // The property type is java.util.Properties, matching setProperties(Properties) in the
            // method list.
            out[71] = new PropertyDescriptor("properties", BEAN_CLASS, "getProperties", "setProperties");
            // Read-only. The same getter is named as the get-listener method of the propertyChange
            // event set in getEventSetDescriptors, so both descriptors depend on it.
            out[72] = new PropertyDescriptor("propertyChangeListeners", BEAN_CLASS, "getPropertyChangeListeners", null);
            out[73] = new PropertyDescriptor("propertyCycle", BEAN_CLASS, "getPropertyCycle", "setPropertyCycle");
            // Read-only. No setReference is named here, so the constructor never looks one up.
            out[74] = new PropertyDescriptor("reference", BEAN_CLASS, "getReference", null);
            out[75] = new PropertyDescriptor("startTimeMillisDefaultUser", BEAN_CLASS, "getStartTimeMillisDefaultUser", null);
            out[76] = new PropertyDescriptor("statementCacheNumCheckedOutDefaultUser", BEAN_CLASS, "getStatementCacheNumCheckedOutDefaultUser", null);
            out[77] = new PropertyDescriptor("statementCacheNumCheckedOutStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumCheckedOutStatementsAllUsers", null);
            out[78] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsAllUsers", null);
            out[79] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", null);
            out[80] = new PropertyDescriptor("statementCacheNumDeferredCloseThreads", BEAN_CLASS, "getStatementCacheNumDeferredCloseThreads", "setStatementCacheNumDeferredCloseThreads");
            out[81] = new PropertyDescriptor("statementCacheNumStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumStatementsAllUsers", null);
            out[82] = new PropertyDescriptor("statementCacheNumStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumStatementsDefaultUser", null);
            out[83] = new PropertyDescriptor("statementDestroyerNumActiveThreads", BEAN_CLASS, "getStatementDestroyerNumActiveThreads", null);
            out[84] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseAllUsers", null);
            out[85] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseDefaultUser", null);
            out[86] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", null);
            out[87] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", null);
            out[88] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsAllUsers", null);
            out[89] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", null);
            out[90] = new PropertyDescriptor("statementDestroyerNumIdleThreads", BEAN_CLASS, "getStatementDestroyerNumIdleThreads", null);
            out[91] = new PropertyDescriptor("statementDestroyerNumTasksPending", BEAN_CLASS, "getStatementDestroyerNumTasksPending", null);
            out[92] = new PropertyDescriptor("statementDestroyerNumThreads", BEAN_CLASS, "getStatementDestroyerNumThreads", null);
            out[93] = new PropertyDescriptor("taskRunnerFactoryClassName", BEAN_CLASS, "getTaskRunnerFactoryClassName", "setTaskRunnerFactoryClassName");
            out[94] = new PropertyDescriptor("testConnectionOnCheckin", BEAN_CLASS, "isTestConnectionOnCheckin", "setTestConnectionOnCheckin");
            out[95] = new PropertyDescriptor("testConnectionOnCheckout", BEAN_CLASS, "isTestConnectionOnCheckout", "setTestConnectionOnCheckout");
            out[96] = new PropertyDescriptor("threadPoolNumActiveThreads", BEAN_CLASS, "getThreadPoolNumActiveThreads", null);
            out[97] = new PropertyDescriptor("threadPoolNumIdleThreads", BEAN_CLASS, "getThreadPoolNumIdleThreads", null);
            out[98] = new PropertyDescriptor("threadPoolNumTasksPending", BEAN_CLASS, "getThreadPoolNumTasksPending", null);
            out[99] = new PropertyDescriptor("threadPoolSize", BEAN_CLASS, "getThreadPoolSize", null);
            out[100] = new PropertyDescriptor("unreturnedConnectionTimeout", BEAN_CLASS, "getUnreturnedConnectionTimeout", "setUnreturnedConnectionTimeout");
            out[101] = new PropertyDescriptor("upTimeMillisDefaultUser", BEAN_CLASS, "getUpTimeMillisDefaultUser", null);
            out[102] = new PropertyDescriptor("user", BEAN_CLASS, "getUser", "setUser");
            // userOverrides can only be read, while userOverridesAsString below is read-write.
            // Through bean properties, overrides are set only in their string form.
            out[103] = new PropertyDescriptor("userOverrides", BEAN_CLASS, "getUserOverrides", null);
            out[104] = new PropertyDescriptor("userOverridesAsString", BEAN_CLASS, "getUserOverridesAsString", "setUserOverridesAsString");
            // Read-only. It is also the get-listener method of the vetoableChange event set, so
            // renaming it would break both this entry and that event set descriptor.
            out[105] = new PropertyDescriptor("vetoableChangeListeners", BEAN_CLASS, "getVetoableChangeListeners", null);
            // The array is handed back directly and is not kept. The next call rebuilds all 106
            // descriptors and repeats every method lookup.
            return out;
        } 
        catch( IntrospectionException e )
        { 
            // SimpleBeanInfo's method declares no checked exceptions, so the
            // IntrospectionException is wrapped. The original cause is kept, and the message names
            // the bean class; the '.' is a char appended to end the sentence.
            throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + '.', e);
        }
    }

    /**
     * Declares two event sets, one for PropertyChangeListener and one for VetoableChangeListener.
     * These listener kinds are also reflected in the read-only listener-array properties above.
     */
    @Override
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
        {
            // For each set, the constructor takes the source class, the event set name, the
            // listener interface, the listener methods to call on that interface, and then the
            // add, remove and get method names on BEAN_CLASS. The add and remove names resolve to
            // the single-argument forms. The String-keyed addPropertyChangeListener and
            // removePropertyChangeListener overloads appear only as method descriptors.
            return new EventSetDescriptor[] {
                new EventSetDescriptor(BEAN_CLASS, "propertyChange", PropertyChangeListener.class, new String[]{"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener", "getPropertyChangeListeners"),
                new EventSetDescriptor(BEAN_CLASS, "vetoableChange", VetoableChangeListener.class, new String[]{"vetoableChange"}, "addVetoableChangeListener", "removeVetoableChangeListener", "getVetoableChangeListeners")
            };
        }
        catch( IntrospectionException e )
        {
            // Same wrapping as for properties: any add, remove, get or listener method that cannot
            // be resolved surfaces as a RuntimeException carrying the IntrospectionException as
            // its cause.
            throw new RuntimeException("Could not construct EventSetDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + '.', e);
        }
    }
    
    /**
     * Builds 232 method descriptors, one per public method looked up by exact name and parameter
     * types. Entries follow no name order, so overloads such as close() and close(boolean) sit far
     * apart. Object's public methods are looked up and listed here too.
     */
    @Override
    public MethodDescriptor[] getMethodDescriptors()
    {
        // Each getMethod call can throw NoSuchMethodException. The single catch means one missing
        // method aborts the whole array.
        try 
        {
            // The length must match the slots filled, 0 through 231. Adding a method means raising
            // this number as well, or index 232 throws ArrayIndexOutOfBoundsException.
            MethodDescriptor[] out = new MethodDescriptor[232];
            // Class.getMethod finds only public methods, searching the class, its superclasses and
            // its interfaces. The parameter types must match exactly, so String.class here matches
            // setPassword(String) and nothing wider.
            out[0] = new MethodDescriptor( BEAN_CLASS.getMethod("setPassword", String.class) );
            // close(boolean) and close() at index 39 are separate overloads. Each needs its own
            // lookup with its own parameter list to get its own descriptor.
            out[1] = new MethodDescriptor( BEAN_CLASS.getMethod("close", boolean.class) );
            out[2] = new MethodDescriptor( BEAN_CLASS.getMethod("getDriverClass") );
            out[3] = new MethodDescriptor( BEAN_CLASS.getMethod("setProperties", Properties.class) );
            out[4] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementCacheStatus", String.class, String.class) );
            out[5] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryAttempts", int.class) );
            out[6] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolNumTasksPending") );
            out[7] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementCacheStatusDefaultUser") );
            out[8] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckout", boolean.class) );
            out[9] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleThreadPoolStatus") );
            out[10] = new MethodDescriptor( BEAN_CLASS.getMethod("setTaskRunnerFactoryClassName", String.class) );
            out[11] = new MethodDescriptor( BEAN_CLASS.getMethod("getAllUsers") );
            // This overload takes PoolBackedDataSourceBase, while index 130 takes
            // AbstractPoolBackedDataSource under the same name. Those imports exist so getMethod
            // can tell the two apart by parameter type; securelyStringify at indices 20 and 203 is
            // split the same way.
            out[12] = new MethodDescriptor( BEAN_CLASS.getMethod("constructSecurelyStringified", String.class, PoolBackedDataSourceBase.class) );
            out[13] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTimeExcessConnections", int.class) );
            out[14] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceUseNamedDriverClass") );
            out[15] = new MethodDescriptor( BEAN_CLASS.getMethod("getProperties") );
            out[16] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionTesterClassName") );
            out[17] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTime", int.class) );
            out[18] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckoutFailureDefaultUser") );
            out[19] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckin") );
            out[20] = new MethodDescriptor( BEAN_CLASS.getMethod("securelyStringify", PoolBackedDataSourceBase.class) );
            out[21] = new MethodDescriptor( BEAN_CLASS.getMethod("setNumHelperThreads", int.class) );
            out[22] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckinFailure", String.class, String.class) );
            out[23] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckinsDefaultUser") );
            out[24] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolNumActiveThreads") );
            out[25] = new MethodDescriptor( BEAN_CLASS.getMethod("removeVetoableChangeListener", VetoableChangeListener.class) );
            out[26] = new MethodDescriptor( BEAN_CLASS.getMethod("setMinPoolSize", int.class) );
            out[27] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseAllUsers") );
            out[28] = new MethodDescriptor( BEAN_CLASS.getMethod("getOverrideDefaultPassword") );
            // Found by getMethod only if BEAN_CLASS, or a class or interface above it, declares a
            // public createConnectionBuilder. Otherwise the whole method array fails with
            // NoSuchMethodException, as does createShardingKeyBuilder at index 38.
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
            out[46] = new MethodDescriptor( BEAN_CLASS.getMethod("resetPoolManager", boolean.class) );
            out[47] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTrace", String.class, String.class) );
            out[48] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdentityToken") );
            out[49] = new MethodDescriptor( BEAN_CLASS.getMethod("getExtensions") );
            out[50] = new MethodDescriptor( BEAN_CLASS.getMethod("getPassword") );
            out[51] = new MethodDescriptor( BEAN_CLASS.getMethod("getInitialPoolSize") );
            // toString() here and toString(boolean) at index 226 are distinct lookups. The
            // no-argument form resolves even without an override, through Object.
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
            // setExtensions is looked up with the raw Map class. getMethod compares erased
            // parameter types, so a generic Map parameter matches.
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
            out[76] = new MethodDescriptor( BEAN_CLASS.getMethod("setCloseLogLevel", MLevel.class) );
            out[77] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTraceDefaultUser") );
            // notifyAll, notify, the three wait overloads, hashCode, equals and getClass come from
            // Object. They resolve because getMethod also searches superclasses for public
            // methods.
            out[78] = new MethodDescriptor( BEAN_CLASS.getMethod("notifyAll") );
            out[79] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxPoolSize", int.class) );
            out[80] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckin", boolean.class) );
            out[81] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumStatementsDefaultUser") );
            out[82] = new MethodDescriptor( BEAN_CLASS.getMethod("getTaskRunnerFactoryClassName") );
            out[83] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnection") );
            out[84] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumDeferredCloseThreads") );
            out[85] = new MethodDescriptor( BEAN_CLASS.getMethod("hashCode") );
            out[86] = new MethodDescriptor( BEAN_CLASS.getMethod("getAutomaticTestTable") );
            out[87] = new MethodDescriptor( BEAN_CLASS.getMethod("hardReset") );
            // Looked up with the javax.sql.ConnectionPoolDataSource class, which is why that
            // import is present. A setter declared with any other parameter type would not match.
            out[88] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionPoolDataSource", ConnectionPoolDataSource.class) );
            out[89] = new MethodDescriptor( BEAN_CLASS.getMethod("addPropertyChangeListener", PropertyChangeListener.class) );
            out[90] = new MethodDescriptor( BEAN_CLASS.getMethod("getReference") );
            out[91] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTimeExcessConnections") );
            out[92] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTraceDefaultUser") );
            out[93] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumCheckedOut", String.class, String.class) );
            out[94] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnections") );
            out[95] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTrace", String.class, String.class) );
            out[96] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastIdleTestFailure", String.class, String.class) );
            out[97] = new MethodDescriptor( BEAN_CLASS.getMethod("setPreferredTestQuery", String.class) );
            out[98] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceSynchronousCheckins", boolean.class) );
            out[99] = new MethodDescriptor( BEAN_CLASS.getMethod("setStatementCacheNumDeferredCloseThreads", int.class) );
            out[100] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxAdministrativeTaskTime", int.class) );
            out[101] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatements", String.class, String.class) );
            out[102] = new MethodDescriptor( BEAN_CLASS.getMethod("softResetDefaultUser") );
            out[103] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatementsPerConnection") );
            out[104] = new MethodDescriptor( BEAN_CLASS.getMethod("getContextClassLoaderSource") );
            out[105] = new MethodDescriptor( BEAN_CLASS.getMethod("getMinPoolSize") );
            out[106] = new MethodDescriptor( BEAN_CLASS.getMethod("setDriverClass", String.class) );
            out[107] = new MethodDescriptor( BEAN_CLASS.getMethod("getMarkSessionBoundaries") );
            out[108] = new MethodDescriptor( BEAN_CLASS.getMethod("getDataSourceName") );
            out[109] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastCheckinFailureDefaultUser") );
            out[110] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumActiveThreads") );
            out[111] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsAllUsers") );
            out[112] = new MethodDescriptor( BEAN_CLASS.getMethod("getFactoryClassLocation") );
            out[113] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsDefaultUser") );
            out[114] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckout") );
            out[115] = new MethodDescriptor( BEAN_CLASS.getMethod("isPrivilegeSpawnedThreads") );
            out[116] = new MethodDescriptor( BEAN_CLASS.getMethod("setUser", String.class) );
            out[117] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatements", String.class, String.class) );
            out[118] = new MethodDescriptor( BEAN_CLASS.getMethod("setDataSourceName", String.class) );
            out[119] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatements") );
            // doResolve takes IdentityTokenized, and that import exists for this lookup. A method
            // with the same name but a different parameter type would cause NoSuchMethodException.
            out[120] = new MethodDescriptor( BEAN_CLASS.getMethod("doResolve", IdentityTokenized.class) );
            out[121] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementDestroyerStackTraces") );
            out[122] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumHelperThreads") );
            out[123] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceUseNamedDriverClass", boolean.class) );
            out[124] = new MethodDescriptor( BEAN_CLASS.getMethod("setPropertyCycle", int.class) );
            out[125] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTraceDefaultUser") );
            out[126] = new MethodDescriptor( BEAN_CLASS.getMethod("isAutoCommitOnClose") );
            out[127] = new MethodDescriptor( BEAN_CLASS.getMethod("setUnreturnedConnectionTimeout", int.class) );
            out[128] = new MethodDescriptor( BEAN_CLASS.getMethod("setInitialPoolSize", int.class) );
            out[129] = new MethodDescriptor( BEAN_CLASS.getMethod("getStartTimeMillis", String.class, String.class) );
            out[130] = new MethodDescriptor( BEAN_CLASS.getMethod("constructSecurelyStringified", String.class, AbstractPoolBackedDataSource.class) );
            out[131] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseDefaultUser") );
            out[132] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsAllUsers") );
            out[133] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionPoolDataSource") );
            out[134] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTrace", String.class, String.class) );
            out[135] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionTesterClassName", String.class) );
            // wait(long), wait(long, int) at index 146 and wait() at index 217 are three overloads
            // from Object, and each needs its own exact parameter list.
            out[136] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", long.class) );
            out[137] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnectionsAllUsers") );
            out[138] = new MethodDescriptor( BEAN_CLASS.getMethod("getEffectivePropertyCycleDefaultUser") );
            out[139] = new MethodDescriptor( BEAN_CLASS.getMethod("getParentLogger") );
            out[140] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckoutsDefaultUser") );
            out[141] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTrace", String.class, String.class) );
            out[142] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTime") );
            out[143] = new MethodDescriptor( BEAN_CLASS.getMethod("setDescription", String.class) );
            out[144] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryAttempts") );
            out[145] = new MethodDescriptor( BEAN_CLASS.getMethod("notify") );
            out[146] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", long.class, int.class) );
            out[147] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyCycle") );
            out[148] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatementsPerConnection", int.class) );
            out[149] = new MethodDescriptor( BEAN_CLASS.getMethod("getUserOverrides") );
            out[150] = new MethodDescriptor( BEAN_CLASS.getMethod("setOverrideDefaultPassword", String.class) );
            out[151] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyChangeListeners") );
            out[152] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumStatements", String.class, String.class) );
            out[153] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionCustomizerClassName") );
            out[154] = new MethodDescriptor( BEAN_CLASS.getMethod("getJdbcUrl") );
            out[155] = new MethodDescriptor( BEAN_CLASS.getMethod("setMarkSessionBoundaries", String.class) );
            out[156] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumThreads") );
            out[157] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceIgnoreUnresolvedTransactions") );
            out[158] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckouts", String.class, String.class) );
            out[159] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutoCommitOnClose", boolean.class) );
            out[160] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumIdleConnectionsAllUsers") );
            out[161] = new MethodDescriptor( BEAN_CLASS.getMethod("setPrivilegeSpawnedThreads", boolean.class) );
            out[162] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser") );
            out[163] = new MethodDescriptor( BEAN_CLASS.getMethod("getStartTimeMillisDefaultUser") );
            out[164] = new MethodDescriptor( BEAN_CLASS.getMethod("resetPoolManager") );
            out[165] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnections", String.class, String.class) );
            out[166] = new MethodDescriptor( BEAN_CLASS.getMethod("equals", Object.class) );
            out[167] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceIgnoreUnresolvedTransactions", boolean.class) );
            out[168] = new MethodDescriptor( BEAN_CLASS.getMethod("setJdbcUrl", String.class) );
            out[169] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnections", String.class, String.class) );
            out[170] = new MethodDescriptor( BEAN_CLASS.getMethod("setCancelAutomaticallyClosedStatements", boolean.class) );
            out[171] = new MethodDescriptor( BEAN_CLASS.getMethod("isDebugUnreturnedConnectionStackTraces") );
            out[172] = new MethodDescriptor( BEAN_CLASS.getMethod("getClass") );
            out[173] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedIdleTestsDefaultUser") );
            out[174] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastConnectionTestFailure", String.class, String.class) );
            out[175] = new MethodDescriptor( BEAN_CLASS.getMethod("setBreakAfterAcquireFailure", boolean.class) );
            out[176] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionIsValidTimeout", int.class) );
            out[177] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastConnectionTestFailureDefaultUser") );
            // unwrap is matched with Class.class because getMethod compares erased types, so a
            // generic Class parameter still resolves. isWrapperFor at index 228 is matched the
            // same way.
            out[178] = new MethodDescriptor( BEAN_CLASS.getMethod("unwrap", Class.class) );
            out[179] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleStatementDestroyerStatus") );
            out[180] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckoutDefaultUser") );
            out[181] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutomaticTestTable", String.class) );
            out[182] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumIdleThreads") );
            out[183] = new MethodDescriptor( BEAN_CLASS.getMethod("getLastAcquisitionFailureDefaultUser") );
            out[184] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnectionsDefaultUser") );
            out[185] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsDefaultUser") );
            out[186] = new MethodDescriptor( BEAN_CLASS.getMethod("setOverrideDefaultUser", String.class) );
            out[187] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatements", String.class, String.class) );
            out[188] = new MethodDescriptor( BEAN_CLASS.getMethod("setLoginTimeout", int.class) );
            out[189] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatements", int.class) );
            out[190] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedCheckins", String.class, String.class) );
            out[191] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxConnectionAge") );
            out[192] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections") );
            out[193] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireIncrement") );
            out[194] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", String.class, String.class) );
            out[195] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutDefaultUser") );
            out[196] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumFailedIdleTests", String.class, String.class) );
            out[197] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTraceDefaultUser") );
            out[198] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdleConnectionTestPeriod", int.class) );
            out[199] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumUserPools") );
            out[200] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryDelay", int.class) );
            out[201] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdentityToken", String.class) );
            out[202] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryDelay") );
            out[203] = new MethodDescriptor( BEAN_CLASS.getMethod("securelyStringify", AbstractPoolBackedDataSource.class) );
            out[204] = new MethodDescriptor( BEAN_CLASS.getMethod("getUnreturnedConnectionTimeout") );
            out[205] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUse", String.class, String.class) );
            out[206] = new MethodDescriptor( BEAN_CLASS.getMethod("getThreadPoolNumIdleThreads") );
            out[207] = new MethodDescriptor( BEAN_CLASS.getMethod("setUserOverridesAsString", String.class) );
            out[208] = new MethodDescriptor( BEAN_CLASS.getMethod("addVetoableChangeListener", VetoableChangeListener.class) );
            out[209] = new MethodDescriptor( BEAN_CLASS.getMethod("getEffectivePropertyCycle", String.class, String.class) );
            out[210] = new MethodDescriptor( BEAN_CLASS.getMethod("getUser") );
            out[211] = new MethodDescriptor( BEAN_CLASS.getMethod("getPreferredTestQuery") );
            out[212] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumBusyConnectionsDefaultUser") );
            out[213] = new MethodDescriptor( BEAN_CLASS.getMethod("getDescription") );
            out[214] = new MethodDescriptor( BEAN_CLASS.getMethod("setContextClassLoaderSource", String.class) );
            // The String-keyed listener overload is listed as a plain method. The propertyChange
            // event set above registers through the single-argument form at index 89 instead.
            out[215] = new MethodDescriptor( BEAN_CLASS.getMethod("addPropertyChangeListener", String.class, PropertyChangeListener.class) );
            out[216] = new MethodDescriptor( BEAN_CLASS.getMethod("getVetoableChangeListeners") );
            out[217] = new MethodDescriptor( BEAN_CLASS.getMethod("wait") );
            out[218] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckout", String.class, String.class) );
            out[219] = new MethodDescriptor( BEAN_CLASS.getMethod("isCancelAutomaticallyClosedStatements") );
            out[220] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnection", String.class, String.class) );
            out[221] = new MethodDescriptor( BEAN_CLASS.getMethod("getUpTimeMillisDefaultUser") );
            out[222] = new MethodDescriptor( BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTraceDefaultUser") );
            out[223] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumConnectionsAllUsers") );
            out[224] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumStatementsAllUsers") );
            out[225] = new MethodDescriptor( BEAN_CLASS.getMethod("softResetAllUsers") );
            // The boolean overload of toString, distinct from the no-argument lookup at index 52.
            out[226] = new MethodDescriptor( BEAN_CLASS.getMethod("toString", boolean.class) );
            out[227] = new MethodDescriptor( BEAN_CLASS.getMethod("getCloseLogLevel") );
            out[228] = new MethodDescriptor( BEAN_CLASS.getMethod("isWrapperFor", Class.class) );
            out[229] = new MethodDescriptor( BEAN_CLASS.getMethod("setFactoryClassLocation", String.class) );
            out[230] = new MethodDescriptor( BEAN_CLASS.getMethod("getNumIdleConnections") );
            out[231] = new MethodDescriptor( BEAN_CLASS.getMethod("removePropertyChangeListener", String.class, PropertyChangeListener.class) );
            // The array is returned fresh on each call, so every call repeats all 232 reflective
            // lookups.
            return out;
        }
        catch ( NoSuchMethodException e )
        {
            // NoSuchMethodException is checked and the overridden method declares none, so it is
            // wrapped with a message naming the bean class. The cause identifies which name or
            // signature failed to resolve.
            throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + '.', e);
        }
    }
}
