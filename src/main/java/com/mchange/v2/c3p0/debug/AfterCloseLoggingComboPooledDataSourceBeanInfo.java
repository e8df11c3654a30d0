/*
 * Supplies fixed JavaBeans introspection metadata for AfterCloseLoggingComboPooledDataSource, so
 * tools using java.beans.Introspector get an explicit catalogue of its properties, event sets and
 * public methods instead of the reflective discovery that SimpleBeanInfo's null defaults would
 * trigger. Every descriptor is resolved against the single class held in BEAN_CLASS, naming read
 * and write methods as strings and picking overloads by parameter-type arrays. Each getter builds
 * a fresh array on every call and keeps no state between calls. A name or signature that the bean
 * class does not expose as a public method makes the whole getter fail, and the checked reflection
 * exception is rethrown as a RuntimeException naming the class.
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
 * Introspector pairs a bean with its BeanInfo by appending "BeanInfo" to the bean class name and
 * looking in the same package. Renaming or moving either class without the other silently drops
 * this metadata and falls back to plain reflection.
 */
public class AfterCloseLoggingComboPooledDataSourceBeanInfo extends SimpleBeanInfo {
    /**
     * Every descriptor below is resolved against this one raw Class object. Lookups by method name
     * also reach public methods inherited from superclasses and interfaces, so names declared
     * higher in the hierarchy resolve here as well.
     */
    private static final Class BEAN_CLASS = AfterCloseLoggingComboPooledDataSource.class;

    /**
     * BeanDescriptor built from the class alone has no customizer class, and its name and display
     * name default to the bean class's simple name. A new descriptor is created on each call.
     */
    public BeanDescriptor getBeanDescriptor() {
        return new BeanDescriptor(BEAN_CLASS);
    }

    /**
     * Builds 105 property descriptors. The constructor used here looks up the named read and write
     * methods on BEAN_CLASS and checks that they fit together. A null write-method name makes the
     * property read-only, which is how the statistics counters are exposed. Entries are in
     * property-name order, compared case-sensitively (so logWriter comes before loginTimeout),
     * which tells a maintainer where a new property belongs.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        try {
            // The array size must equal the number of assignments below. If the array is too
            // large, trailing null slots are handed to the Introspector. If it is too small, an
            // ArrayIndexOutOfBoundsException escapes, because the catch handles only
            // IntrospectionException. For example, inserting a property between acquireRetryDelay
            // and allUsers means allUsers moves to index 4, every later index shifts by one, and
            // the size becomes 106.
            PropertyDescriptor[] pds = new PropertyDescriptor[105];
            // For a read-write property, the setter's single parameter type must match the
            // getter's return type, or the constructor throws IntrospectionException. The property
            // name string is what builder tools display and match against, so it must keep this
            // exact spelling and case.
            pds[0] = new PropertyDescriptor("acquireIncrement", BEAN_CLASS, "getAcquireIncrement", "setAcquireIncrement");
            pds[1] = new PropertyDescriptor("acquireRetryAttempts", BEAN_CLASS, "getAcquireRetryAttempts", "setAcquireRetryAttempts");
            pds[2] = new PropertyDescriptor("acquireRetryDelay", BEAN_CLASS, "getAcquireRetryDelay", "setAcquireRetryDelay");
            // This read-only entry needs only a public no-argument getAllUsers. Tools that try to
            // set it find no write method and treat it as not editable.
            pds[3] = new PropertyDescriptor("allUsers", BEAN_CLASS, "getAllUsers", null);
            // Boolean properties are read through an "is" method. Because the read-method name is
            // given explicitly, no prefix guessing happens, and the name must match the bean's
            // method exactly.
            pds[4] = new PropertyDescriptor("attemptResurrectOnCheckin", BEAN_CLASS, "isAttemptResurrectOnCheckin", "setAttemptResurrectOnCheckin");
            pds[5] = new PropertyDescriptor("autoCommitOnClose", BEAN_CLASS, "isAutoCommitOnClose", "setAutoCommitOnClose");
            pds[6] = new PropertyDescriptor("automaticTestTable", BEAN_CLASS, "getAutomaticTestTable", "setAutomaticTestTable");
            pds[7] = new PropertyDescriptor("breakAfterAcquireFailure", BEAN_CLASS, "isBreakAfterAcquireFailure", "setBreakAfterAcquireFailure");
            pds[8] = new PropertyDescriptor("cancelAutomaticallyClosedStatements", BEAN_CLASS, "isCancelAutomaticallyClosedStatements", "setCancelAutomaticallyClosedStatements");
            pds[9] = new PropertyDescriptor("checkoutTimeout", BEAN_CLASS, "getCheckoutTimeout", "setCheckoutTimeout");
            // Exposes Object.getClass as the read-only "class" property, the same entry plain
            // reflection would report. It resolves because method lookup includes the public
            // methods inherited from Object.
            pds[10] = new PropertyDescriptor("class", BEAN_CLASS, "getClass", null);
            pds[11] = new PropertyDescriptor("connectionCustomizerClassName", BEAN_CLASS, "getConnectionCustomizerClassName", "setConnectionCustomizerClassName");
            pds[12] = new PropertyDescriptor("connectionIsValidTimeout", BEAN_CLASS, "getConnectionIsValidTimeout", "setConnectionIsValidTimeout");
            // The setter behind this property takes a javax.sql.ConnectionPoolDataSource, as the
            // matching method descriptor mds[87] also states. The getter must therefore return
            // that same type for this entry to build.
            pds[13] = new PropertyDescriptor("connectionPoolDataSource", BEAN_CLASS, "getConnectionPoolDataSource", "setConnectionPoolDataSource");
            pds[14] = new PropertyDescriptor("connectionTesterClassName", BEAN_CLASS, "getConnectionTesterClassName", "setConnectionTesterClassName");
            pds[15] = new PropertyDescriptor("contextClassLoaderSource", BEAN_CLASS, "getContextClassLoaderSource", "setContextClassLoaderSource");
            pds[16] = new PropertyDescriptor("dataSourceName", BEAN_CLASS, "getDataSourceName", "setDataSourceName");
            pds[17] = new PropertyDescriptor("debugUnreturnedConnectionStackTraces", BEAN_CLASS, "isDebugUnreturnedConnectionStackTraces", "setDebugUnreturnedConnectionStackTraces");
            pds[18] = new PropertyDescriptor("description", BEAN_CLASS, "getDescription", "setDescription");
            pds[19] = new PropertyDescriptor("driverClass", BEAN_CLASS, "getDriverClass", "setDriverClass");
            // This read-only property reports the effective cycle for the default user. It is
            // separate from the writable propertyCycle at pds[72], whose setter takes an int
            // according to mds[123].
            pds[20] = new PropertyDescriptor("effectivePropertyCycleDefaultUser", BEAN_CLASS, "getEffectivePropertyCycleDefaultUser", null);
            // The extensions setter takes a java.util.Map (see mds[63]), so the getter must return
            // Map for the read and write types to agree.
            pds[21] = new PropertyDescriptor("extensions", BEAN_CLASS, "getExtensions", "setExtensions");
            pds[22] = new PropertyDescriptor("factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation");
            pds[23] = new PropertyDescriptor("forceIgnoreUnresolvedTransactions", BEAN_CLASS, "isForceIgnoreUnresolvedTransactions", "setForceIgnoreUnresolvedTransactions");
            pds[24] = new PropertyDescriptor("forceSynchronousCheckins", BEAN_CLASS, "isForceSynchronousCheckins", "setForceSynchronousCheckins");
            pds[25] = new PropertyDescriptor("forceUseNamedDriverClass", BEAN_CLASS, "isForceUseNamedDriverClass", "setForceUseNamedDriverClass");
            // Both directions are named here: the getter is listed at mds[48] and the setter,
            // which takes a String, at mds[200].
            pds[26] = new PropertyDescriptor("identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken");
            pds[27] = new PropertyDescriptor("idleConnectionTestPeriod", BEAN_CLASS, "getIdleConnectionTestPeriod", "setIdleConnectionTestPeriod");
            pds[28] = new PropertyDescriptor("initialPoolSize", BEAN_CLASS, "getInitialPoolSize", "setInitialPoolSize");
            pds[29] = new PropertyDescriptor("jdbcUrl", BEAN_CLASS, "getJdbcUrl", "setJdbcUrl");
            // The lastXxxFailure properties are read-only and cover the default user only. Their
            // two-String overloads, such as getLastCheckinFailure at mds[22], cannot be property
            // readers, because a property read method must take no arguments. Those overloads
            // therefore appear only among the method descriptors.
            pds[30] = new PropertyDescriptor("lastAcquisitionFailureDefaultUser", BEAN_CLASS, "getLastAcquisitionFailureDefaultUser", null);
            pds[31] = new PropertyDescriptor("lastCheckinFailureDefaultUser", BEAN_CLASS, "getLastCheckinFailureDefaultUser", null);
            pds[32] = new PropertyDescriptor("lastCheckoutFailureDefaultUser", BEAN_CLASS, "getLastCheckoutFailureDefaultUser", null);
            pds[33] = new PropertyDescriptor("lastConnectionTestFailureDefaultUser", BEAN_CLASS, "getLastConnectionTestFailureDefaultUser", null);
            pds[34] = new PropertyDescriptor("lastIdleTestFailureDefaultUser", BEAN_CLASS, "getLastIdleTestFailureDefaultUser", null);
            // The logWriter setter takes a java.io.PrintWriter (mds[30]). The getter is mds[41].
            pds[35] = new PropertyDescriptor("logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter");
            pds[36] = new PropertyDescriptor("loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout");
            // This read method uses the "get" prefix rather than "is", and
            // setMarkSessionBoundaries takes a String (mds[154]). The descriptor builds only if
            // getMarkSessionBoundaries returns that same String type.
            pds[37] = new PropertyDescriptor("markSessionBoundaries", BEAN_CLASS, "getMarkSessionBoundaries", "setMarkSessionBoundaries");
            pds[38] = new PropertyDescriptor("maxAdministrativeTaskTime", BEAN_CLASS, "getMaxAdministrativeTaskTime", "setMaxAdministrativeTaskTime");
            pds[39] = new PropertyDescriptor("maxConnectionAge", BEAN_CLASS, "getMaxConnectionAge", "setMaxConnectionAge");
            pds[40] = new PropertyDescriptor("maxIdleTime", BEAN_CLASS, "getMaxIdleTime", "setMaxIdleTime");
            pds[41] = new PropertyDescriptor("maxIdleTimeExcessConnections", BEAN_CLASS, "getMaxIdleTimeExcessConnections", "setMaxIdleTimeExcessConnections");
            pds[42] = new PropertyDescriptor("maxPoolSize", BEAN_CLASS, "getMaxPoolSize", "setMaxPoolSize");
            pds[43] = new PropertyDescriptor("maxStatements", BEAN_CLASS, "getMaxStatements", "setMaxStatements");
            pds[44] = new PropertyDescriptor("maxStatementsPerConnection", BEAN_CLASS, "getMaxStatementsPerConnection", "setMaxStatementsPerConnection");
            pds[45] = new PropertyDescriptor("minPoolSize", BEAN_CLASS, "getMinPoolSize", "setMinPoolSize");
            // The connection counters come in groups of three: a no-argument form, an AllUsers
            // form and a DefaultUser form. The no-argument getNumBusyConnections is both this
            // property's reader and mds[93]. Its two-String overload appears only as mds[164].
            pds[46] = new PropertyDescriptor("numBusyConnections", BEAN_CLASS, "getNumBusyConnections", null);
            pds[47] = new PropertyDescriptor("numBusyConnectionsAllUsers", BEAN_CLASS, "getNumBusyConnectionsAllUsers", null);
            pds[48] = new PropertyDescriptor("numBusyConnectionsDefaultUser", BEAN_CLASS, "getNumBusyConnectionsDefaultUser", null);
            pds[49] = new PropertyDescriptor("numConnections", BEAN_CLASS, "getNumConnections", null);
            pds[50] = new PropertyDescriptor("numConnectionsAllUsers", BEAN_CLASS, "getNumConnectionsAllUsers", null);
            pds[51] = new PropertyDescriptor("numConnectionsDefaultUser", BEAN_CLASS, "getNumConnectionsDefaultUser", null);
            pds[52] = new PropertyDescriptor("numFailedCheckinsDefaultUser", BEAN_CLASS, "getNumFailedCheckinsDefaultUser", null);
            pds[53] = new PropertyDescriptor("numFailedCheckoutsDefaultUser", BEAN_CLASS, "getNumFailedCheckoutsDefaultUser", null);
            pds[54] = new PropertyDescriptor("numFailedIdleTestsDefaultUser", BEAN_CLASS, "getNumFailedIdleTestsDefaultUser", null);
            // numHelperThreads is writable through an int setter (mds[21]), unlike the read-only
            // counters that surround it in name order.
            pds[55] = new PropertyDescriptor("numHelperThreads", BEAN_CLASS, "getNumHelperThreads", "setNumHelperThreads");
            pds[56] = new PropertyDescriptor("numIdleConnections", BEAN_CLASS, "getNumIdleConnections", null);
            pds[57] = new PropertyDescriptor("numIdleConnectionsAllUsers", BEAN_CLASS, "getNumIdleConnectionsAllUsers", null);
            pds[58] = new PropertyDescriptor("numIdleConnectionsDefaultUser", BEAN_CLASS, "getNumIdleConnectionsDefaultUser", null);
            pds[59] = new PropertyDescriptor("numThreadsAwaitingCheckoutDefaultUser", BEAN_CLASS, "getNumThreadsAwaitingCheckoutDefaultUser", null);
            pds[60] = new PropertyDescriptor("numUnclosedOrphanedConnections", BEAN_CLASS, "getNumUnclosedOrphanedConnections", null);
            pds[61] = new PropertyDescriptor("numUnclosedOrphanedConnectionsAllUsers", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsAllUsers", null);
            pds[62] = new PropertyDescriptor("numUnclosedOrphanedConnectionsDefaultUser", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsDefaultUser", null);
            pds[63] = new PropertyDescriptor("numUserPools", BEAN_CLASS, "getNumUserPools", null);
            // The overrideDefaultPassword and overrideDefaultUser properties are both writable
            // with String setters, listed at mds[149] and mds[185].
            pds[64] = new PropertyDescriptor("overrideDefaultPassword", BEAN_CLASS, "getOverrideDefaultPassword", "setOverrideDefaultPassword");
            pds[65] = new PropertyDescriptor("overrideDefaultUser", BEAN_CLASS, "getOverrideDefaultUser", "setOverrideDefaultUser");
            // parentLogger is read-only because only getParentLogger (mds[138]) is named. No
            // setter is looked up.
            pds[66] = new PropertyDescriptor("parentLogger", BEAN_CLASS, "getParentLogger", null);
            pds[67] = new PropertyDescriptor("password", BEAN_CLASS, "getPassword", "setPassword");
            pds[68] = new PropertyDescriptor("preferredTestQuery", BEAN_CLASS, "getPreferredTestQuery", "setPreferredTestQuery");
            pds[69] = new PropertyDescriptor("privilegeSpawnedThreads", BEAN_CLASS, "isPrivilegeSpawnedThreads", "setPrivilegeSpawnedThreads");
            // The properties setter takes java.util.Properties (mds[3]), so getProperties must
            // return Properties for this entry to build.
            pds[70] = new PropertyDescriptor("properties", BEAN_CLASS, "getProperties", "setProperties");
            // Exposes the same getPropertyChangeListeners method that esds[0] names as its
            // get-listener method. Here it is a read-only property.
            pds[71] = new PropertyDescriptor("propertyChangeListeners", BEAN_CLASS, "getPropertyChangeListeners", null);
            // propertyCycle is writable through an int setter (mds[123]). Its effective, read-only
            // counterpart for the default user is pds[20].
            pds[72] = new PropertyDescriptor("propertyCycle", BEAN_CLASS, "getPropertyCycle", "setPropertyCycle");
            // reference is read-only, built from getReference, which is also mds[89].
            pds[73] = new PropertyDescriptor("reference", BEAN_CLASS, "getReference", null);
            pds[74] = new PropertyDescriptor("startTimeMillisDefaultUser", BEAN_CLASS, "getStartTimeMillisDefaultUser", null);
            pds[75] = new PropertyDescriptor("statementCacheNumCheckedOutDefaultUser", BEAN_CLASS, "getStatementCacheNumCheckedOutDefaultUser", null);
            pds[76] = new PropertyDescriptor("statementCacheNumCheckedOutStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumCheckedOutStatementsAllUsers", null);
            pds[77] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsAllUsers", null);
            pds[78] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", null);
            // statementCacheNumDeferredCloseThreads is the only writable entry among the
            // statementCache properties. Its setter takes an int (mds[98]).
            pds[79] = new PropertyDescriptor("statementCacheNumDeferredCloseThreads", BEAN_CLASS, "getStatementCacheNumDeferredCloseThreads", "setStatementCacheNumDeferredCloseThreads");
            pds[80] = new PropertyDescriptor("statementCacheNumStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumStatementsAllUsers", null);
            pds[81] = new PropertyDescriptor("statementCacheNumStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumStatementsDefaultUser", null);
            pds[82] = new PropertyDescriptor("statementDestroyerNumActiveThreads", BEAN_CLASS, "getStatementDestroyerNumActiveThreads", null);
            pds[83] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseAllUsers", null);
            pds[84] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseDefaultUser", null);
            pds[85] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", null);
            pds[86] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", null);
            pds[87] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsAllUsers", null);
            pds[88] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", null);
            pds[89] = new PropertyDescriptor("statementDestroyerNumIdleThreads", BEAN_CLASS, "getStatementDestroyerNumIdleThreads", null);
            pds[90] = new PropertyDescriptor("statementDestroyerNumTasksPending", BEAN_CLASS, "getStatementDestroyerNumTasksPending", null);
            pds[91] = new PropertyDescriptor("statementDestroyerNumThreads", BEAN_CLASS, "getStatementDestroyerNumThreads", null);
            // The task runner factory is configured by class-name String (mds[10]), not by an
            // object reference.
            pds[92] = new PropertyDescriptor("taskRunnerFactoryClassName", BEAN_CLASS, "getTaskRunnerFactoryClassName", "setTaskRunnerFactoryClassName");
            pds[93] = new PropertyDescriptor("testConnectionOnCheckin", BEAN_CLASS, "isTestConnectionOnCheckin", "setTestConnectionOnCheckin");
            pds[94] = new PropertyDescriptor("testConnectionOnCheckout", BEAN_CLASS, "isTestConnectionOnCheckout", "setTestConnectionOnCheckout");
            pds[95] = new PropertyDescriptor("threadPoolNumActiveThreads", BEAN_CLASS, "getThreadPoolNumActiveThreads", null);
            pds[96] = new PropertyDescriptor("threadPoolNumIdleThreads", BEAN_CLASS, "getThreadPoolNumIdleThreads", null);
            pds[97] = new PropertyDescriptor("threadPoolNumTasksPending", BEAN_CLASS, "getThreadPoolNumTasksPending", null);
            // threadPoolSize is read-only, with no setter named, unlike numHelperThreads at
            // pds[55].
            pds[98] = new PropertyDescriptor("threadPoolSize", BEAN_CLASS, "getThreadPoolSize", null);
            pds[99] = new PropertyDescriptor("unreturnedConnectionTimeout", BEAN_CLASS, "getUnreturnedConnectionTimeout", "setUnreturnedConnectionTimeout");
            pds[100] = new PropertyDescriptor("upTimeMillisDefaultUser", BEAN_CLASS, "getUpTimeMillisDefaultUser", null);
            pds[101] = new PropertyDescriptor("user", BEAN_CLASS, "getUser", "setUser");
            // userOverrides is read-only. Writes go through userOverridesAsString on the next
            // entry, whose setter takes a String (mds[206]).
            pds[102] = new PropertyDescriptor("userOverrides", BEAN_CLASS, "getUserOverrides", null);
            pds[103] = new PropertyDescriptor("userOverridesAsString", BEAN_CLASS, "getUserOverridesAsString", "setUserOverridesAsString");
            // This is the last slot, index 104, which is why the array was sized 105.
            pds[104] = new PropertyDescriptor("vetoableChangeListeners", BEAN_CLASS, "getVetoableChangeListeners", null);
            // The freshly built array is returned directly, so a caller that modifies it does not
            // affect later calls.
            return pds;
        } catch (IntrospectionException e) {
            // Any IntrospectionException, whether from a missing method or a getter and setter
            // whose types do not match, is wrapped unchecked. The original exception is kept as
            // the cause, and the message names the bean class.
            throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
        }
    }

    /**
     * Declares two event sets, one for property-change and one for vetoable-change listeners. Each
     * set names the listener interface, the method called on that interface, and the bean's add,
     * remove and get-listeners methods.
     */
    public EventSetDescriptor[] getEventSetDescriptors() {
        try {
            // The size must equal the number of sets assigned. Adding a third set means resizing
            // to 3 and filling esds[2].
            EventSetDescriptor[] esds = new EventSetDescriptor[2];
            // The add and remove names resolve to the single-argument forms taking a
            // PropertyChangeListener (mds[88] and mds[70]). The per-property overloads taking a
            // String first, mds[214] and mds[229], are not part of this event set. The get method
            // is the same one used by pds[71].
            esds[0] = new EventSetDescriptor(BEAN_CLASS, "propertyChange", PropertyChangeListener.class, new String[] { "propertyChange" }, "addPropertyChangeListener", "removePropertyChangeListener", "getPropertyChangeListeners");
            // This set mirrors the one above: addVetoableChangeListener (mds[207]),
            // removeVetoableChangeListener (mds[25]) and getVetoableChangeListeners (mds[215]),
            // with vetoableChange as the listener method on VetoableChangeListener.
            esds[1] = new EventSetDescriptor(BEAN_CLASS, "vetoableChange", VetoableChangeListener.class, new String[] { "vetoableChange" }, "addVetoableChangeListener", "removeVetoableChangeListener", "getVetoableChangeListeners");
            return esds;
        } catch (IntrospectionException e) {
            // This wrapping follows the same pattern as the property getter. The message names the
            // bean class, and the cause holds the reason from the java.beans API.
            throw new RuntimeException("Could not construct EventSetDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
        }
    }

    /**
     * Builds 230 method descriptors, each from Class.getMethod with an exact name and
     * parameter-type array. getMethod searches public methods of the class, its superclasses and
     * its interfaces, so Object's public methods are included. Entries are not in any sorted
     * order. Overloads with the same name get separate entries, told apart only by their parameter
     * arrays.
     */
    public MethodDescriptor[] getMethodDescriptors() {
        try {
            // The size rule matches pds: 230 slots for indices 0 through 229. Adding a method
            // means appending mds[230] and changing the size to 231, or else an
            // ArrayIndexOutOfBoundsException escapes because it is not caught.
            MethodDescriptor[] mds = new MethodDescriptor[230];
            // An empty Class array means no parameters. Otherwise the array must list the exact
            // declared parameter types, using primitive class objects such as int.class or
            // boolean.class where the method takes primitives. Integer.class would not match an
            // int parameter.
            mds[0] = new MethodDescriptor(BEAN_CLASS.getMethod("setPassword", new Class[] { String.class }));
            // close(boolean) is a separate overload from the no-argument close at mds[39]. Both
            // must be public for this getter to succeed.
            mds[1] = new MethodDescriptor(BEAN_CLASS.getMethod("close", new Class[] { boolean.class }));
            mds[2] = new MethodDescriptor(BEAN_CLASS.getMethod("getDriverClass", new Class[0]));
            mds[3] = new MethodDescriptor(BEAN_CLASS.getMethod("setProperties", new Class[] { Properties.class }));
            // Methods taking two Strings are paired with no-argument DefaultUser variants. Here
            // sampleStatementCacheStatus(String, String) pairs with
            // sampleStatementCacheStatusDefaultUser at mds[7].
            mds[4] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementCacheStatus", new Class[] { String.class, String.class }));
            mds[5] = new MethodDescriptor(BEAN_CLASS.getMethod("setAcquireRetryAttempts", new Class[] { int.class }));
            mds[6] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumTasksPending", new Class[0]));
            mds[7] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementCacheStatusDefaultUser", new Class[0]));
            mds[8] = new MethodDescriptor(BEAN_CLASS.getMethod("setTestConnectionOnCheckout", new Class[] { boolean.class }));
            mds[9] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleThreadPoolStatus", new Class[0]));
            mds[10] = new MethodDescriptor(BEAN_CLASS.getMethod("setTaskRunnerFactoryClassName", new Class[] { String.class }));
            mds[11] = new MethodDescriptor(BEAN_CLASS.getMethod("getAllUsers", new Class[0]));
            // constructSecurelyStringified appears twice, differing only in the second parameter
            // type: PoolBackedDataSourceBase here and AbstractPoolBackedDataSource at mds[129].
            // getMethod matches parameter types exactly, so neither lookup would find the other
            // overload.
            mds[12] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[] { String.class, PoolBackedDataSourceBase.class }));
            mds[13] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxIdleTimeExcessConnections", new Class[] { int.class }));
            mds[14] = new MethodDescriptor(BEAN_CLASS.getMethod("isForceUseNamedDriverClass", new Class[0]));
            mds[15] = new MethodDescriptor(BEAN_CLASS.getMethod("getProperties", new Class[0]));
            mds[16] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionTesterClassName", new Class[0]));
            mds[17] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxIdleTime", new Class[] { int.class }));
            mds[18] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckoutFailureDefaultUser", new Class[0]));
            mds[19] = new MethodDescriptor(BEAN_CLASS.getMethod("isTestConnectionOnCheckin", new Class[0]));
            // securelyStringify is likewise listed twice: this PoolBackedDataSourceBase form and
            // the AbstractPoolBackedDataSource form at mds[202].
            mds[20] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[] { PoolBackedDataSourceBase.class }));
            mds[21] = new MethodDescriptor(BEAN_CLASS.getMethod("setNumHelperThreads", new Class[] { int.class }));
            mds[22] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckinFailure", new Class[] { String.class, String.class }));
            mds[23] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckinsDefaultUser", new Class[0]));
            mds[24] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumActiveThreads", new Class[0]));
            mds[25] = new MethodDescriptor(BEAN_CLASS.getMethod("removeVetoableChangeListener", new Class[] { VetoableChangeListener.class }));
            mds[26] = new MethodDescriptor(BEAN_CLASS.getMethod("setMinPoolSize", new Class[] { int.class }));
            mds[27] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseAllUsers", new Class[0]));
            mds[28] = new MethodDescriptor(BEAN_CLASS.getMethod("getOverrideDefaultPassword", new Class[0]));
            // These lookups happen at runtime against whatever BEAN_CLASS is loaded. If
            // createConnectionBuilder or createShardingKeyBuilder (mds[38]) is not available as a
            // public method there, NoSuchMethodException aborts the entire getter, not just this
            // entry.
            mds[29] = new MethodDescriptor(BEAN_CLASS.getMethod("createConnectionBuilder", new Class[0]));
            mds[30] = new MethodDescriptor(BEAN_CLASS.getMethod("setLogWriter", new Class[] { PrintWriter.class }));
            mds[31] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", new Class[0]));
            mds[32] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", new Class[0]));
            mds[33] = new MethodDescriptor(BEAN_CLASS.getMethod("isForceSynchronousCheckins", new Class[0]));
            mds[34] = new MethodDescriptor(BEAN_CLASS.getMethod("setCheckoutTimeout", new Class[] { int.class }));
            mds[35] = new MethodDescriptor(BEAN_CLASS.getMethod("isAttemptResurrectOnCheckin", new Class[0]));
            mds[36] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumTasksPending", new Class[0]));
            mds[37] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxPoolSize", new Class[0]));
            mds[38] = new MethodDescriptor(BEAN_CLASS.getMethod("createShardingKeyBuilder", new Class[0]));
            // This is the no-argument close, distinct from close(boolean) at mds[1].
            mds[39] = new MethodDescriptor(BEAN_CLASS.getMethod("close", new Class[0]));
            mds[40] = new MethodDescriptor(BEAN_CLASS.getMethod("getIdleConnectionTestPeriod", new Class[0]));
            mds[41] = new MethodDescriptor(BEAN_CLASS.getMethod("getLogWriter", new Class[0]));
            mds[42] = new MethodDescriptor(BEAN_CLASS.getMethod("getUserOverridesAsString", new Class[0]));
            mds[43] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckoutFailure", new Class[] { String.class, String.class }));
            mds[44] = new MethodDescriptor(BEAN_CLASS.getMethod("getCheckoutTimeout", new Class[0]));
            mds[45] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastIdleTestFailureDefaultUser", new Class[0]));
            // resetPoolManager(boolean) has a no-argument counterpart at mds[163].
            mds[46] = new MethodDescriptor(BEAN_CLASS.getMethod("resetPoolManager", new Class[] { boolean.class }));
            mds[47] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTrace", new Class[] { String.class, String.class }));
            mds[48] = new MethodDescriptor(BEAN_CLASS.getMethod("getIdentityToken", new Class[0]));
            mds[49] = new MethodDescriptor(BEAN_CLASS.getMethod("getExtensions", new Class[0]));
            mds[50] = new MethodDescriptor(BEAN_CLASS.getMethod("getPassword", new Class[0]));
            mds[51] = new MethodDescriptor(BEAN_CLASS.getMethod("getInitialPoolSize", new Class[0]));
            // toString() comes from the class hierarchy. The toString(boolean) overload is listed
            // separately at mds[225].
            mds[52] = new MethodDescriptor(BEAN_CLASS.getMethod("toString", new Class[0]));
            mds[53] = new MethodDescriptor(BEAN_CLASS.getMethod("getLoginTimeout", new Class[0]));
            mds[54] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnections", new Class[0]));
            mds[55] = new MethodDescriptor(BEAN_CLASS.getMethod("setDebugUnreturnedConnectionStackTraces", new Class[] { boolean.class }));
            // The idle-connection count has four forms: this two-String overload, the no-argument
            // form at mds[228], a DefaultUser form at mds[57] and an AllUsers form at mds[159].
            mds[56] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnections", new Class[] { String.class, String.class }));
            mds[57] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnectionsDefaultUser", new Class[0]));
            // softReset with two Strings has two no-argument relatives: softResetDefaultUser
            // (mds[101]) and softResetAllUsers (mds[224]).
            mds[58] = new MethodDescriptor(BEAN_CLASS.getMethod("softReset", new Class[] { String.class, String.class }));
            mds[59] = new MethodDescriptor(BEAN_CLASS.getMethod("isBreakAfterAcquireFailure", new Class[0]));
            mds[60] = new MethodDescriptor(BEAN_CLASS.getMethod("getOverrideDefaultUser", new Class[0]));
            // getUpTimeMillis(String, String) pairs with getUpTimeMillisDefaultUser at mds[220],
            // which is also the reader for the upTimeMillisDefaultUser property.
            mds[61] = new MethodDescriptor(BEAN_CLASS.getMethod("getUpTimeMillis", new Class[] { String.class, String.class }));
            mds[62] = new MethodDescriptor(BEAN_CLASS.getMethod("setAttemptResurrectOnCheckin", new Class[] { boolean.class }));
            mds[63] = new MethodDescriptor(BEAN_CLASS.getMethod("setExtensions", new Class[] { Map.class }));
            mds[64] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTrace", new Class[] { String.class, String.class }));
            mds[65] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionCustomizerClassName", new Class[] { String.class }));
            mds[66] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleThreadPoolStackTraces", new Class[0]));
            mds[67] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsAllUsers", new Class[0]));
            mds[68] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastAcquisitionFailure", new Class[] { String.class, String.class }));
            mds[69] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutStatementsAllUsers", new Class[0]));
            mds[70] = new MethodDescriptor(BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[] { PropertyChangeListener.class }));
            mds[71] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxConnectionAge", new Class[] { int.class }));
            mds[72] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolSize", new Class[0]));
            mds[73] = new MethodDescriptor(BEAN_CLASS.getMethod("setAcquireIncrement", new Class[] { int.class }));
            mds[74] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionIsValidTimeout", new Class[0]));
            mds[75] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxAdministrativeTaskTime", new Class[0]));
            mds[76] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTraceDefaultUser", new Class[0]));
            // notifyAll is resolved from Object. The other public Object methods listed are
            // toString (mds[52]), hashCode (mds[84]), notify (mds[144]), equals (mds[165]),
            // getClass (mds[171]) and the three wait overloads (mds[135], mds[145], mds[216]).
            mds[77] = new MethodDescriptor(BEAN_CLASS.getMethod("notifyAll", new Class[0]));
            mds[78] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxPoolSize", new Class[] { int.class }));
            mds[79] = new MethodDescriptor(BEAN_CLASS.getMethod("setTestConnectionOnCheckin", new Class[] { boolean.class }));
            mds[80] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatementsDefaultUser", new Class[0]));
            mds[81] = new MethodDescriptor(BEAN_CLASS.getMethod("getTaskRunnerFactoryClassName", new Class[0]));
            mds[82] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnection", new Class[0]));
            mds[83] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumDeferredCloseThreads", new Class[0]));
            mds[84] = new MethodDescriptor(BEAN_CLASS.getMethod("hashCode", new Class[0]));
            mds[85] = new MethodDescriptor(BEAN_CLASS.getMethod("getAutomaticTestTable", new Class[0]));
            // hardReset takes no arguments and has no per-user variant among these entries.
            mds[86] = new MethodDescriptor(BEAN_CLASS.getMethod("hardReset", new Class[0]));
            mds[87] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionPoolDataSource", new Class[] { ConnectionPoolDataSource.class }));
            mds[88] = new MethodDescriptor(BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[] { PropertyChangeListener.class }));
            mds[89] = new MethodDescriptor(BEAN_CLASS.getMethod("getReference", new Class[0]));
            mds[90] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxIdleTimeExcessConnections", new Class[0]));
            mds[91] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTraceDefaultUser", new Class[0]));
            mds[92] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOut", new Class[] { String.class, String.class }));
            mds[93] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnections", new Class[0]));
            mds[94] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTrace", new Class[] { String.class, String.class }));
            mds[95] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastIdleTestFailure", new Class[] { String.class, String.class }));
            mds[96] = new MethodDescriptor(BEAN_CLASS.getMethod("setPreferredTestQuery", new Class[] { String.class }));
            mds[97] = new MethodDescriptor(BEAN_CLASS.getMethod("setForceSynchronousCheckins", new Class[] { boolean.class }));
            mds[98] = new MethodDescriptor(BEAN_CLASS.getMethod("setStatementCacheNumDeferredCloseThreads", new Class[] { int.class }));
            mds[99] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxAdministrativeTaskTime", new Class[] { int.class }));
            mds[100] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatements", new Class[] { String.class, String.class }));
            mds[101] = new MethodDescriptor(BEAN_CLASS.getMethod("softResetDefaultUser", new Class[0]));
            mds[102] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxStatementsPerConnection", new Class[0]));
            mds[103] = new MethodDescriptor(BEAN_CLASS.getMethod("getContextClassLoaderSource", new Class[0]));
            mds[104] = new MethodDescriptor(BEAN_CLASS.getMethod("getMinPoolSize", new Class[0]));
            mds[105] = new MethodDescriptor(BEAN_CLASS.getMethod("setDriverClass", new Class[] { String.class }));
            mds[106] = new MethodDescriptor(BEAN_CLASS.getMethod("getMarkSessionBoundaries", new Class[0]));
            mds[107] = new MethodDescriptor(BEAN_CLASS.getMethod("getDataSourceName", new Class[0]));
            mds[108] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckinFailureDefaultUser", new Class[0]));
            mds[109] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumActiveThreads", new Class[0]));
            mds[110] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsAllUsers", new Class[0]));
            mds[111] = new MethodDescriptor(BEAN_CLASS.getMethod("getFactoryClassLocation", new Class[0]));
            mds[112] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsDefaultUser", new Class[0]));
            mds[113] = new MethodDescriptor(BEAN_CLASS.getMethod("isTestConnectionOnCheckout", new Class[0]));
            mds[114] = new MethodDescriptor(BEAN_CLASS.getMethod("isPrivilegeSpawnedThreads", new Class[0]));
            mds[115] = new MethodDescriptor(BEAN_CLASS.getMethod("setUser", new Class[] { String.class }));
            mds[116] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatements", new Class[] { String.class, String.class }));
            mds[117] = new MethodDescriptor(BEAN_CLASS.getMethod("setDataSourceName", new Class[] { String.class }));
            mds[118] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxStatements", new Class[0]));
            // The parameter must be declared exactly as IdentityTokenized. A method declared with
            // a subtype or supertype of IdentityTokenized would not be found by getMethod.
            mds[119] = new MethodDescriptor(BEAN_CLASS.getMethod("doResolve", new Class[] { IdentityTokenized.class }));
            mds[120] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementDestroyerStackTraces", new Class[0]));
            mds[121] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumHelperThreads", new Class[0]));
            mds[122] = new MethodDescriptor(BEAN_CLASS.getMethod("setForceUseNamedDriverClass", new Class[] { boolean.class }));
            // The setPropertyCycle entry is why the propertyCycle property at pds[72] builds as
            // read-write with an int value.
            mds[123] = new MethodDescriptor(BEAN_CLASS.getMethod("setPropertyCycle", new Class[] { int.class }));
            mds[124] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTraceDefaultUser", new Class[0]));
            mds[125] = new MethodDescriptor(BEAN_CLASS.getMethod("isAutoCommitOnClose", new Class[0]));
            mds[126] = new MethodDescriptor(BEAN_CLASS.getMethod("setUnreturnedConnectionTimeout", new Class[] { int.class }));
            mds[127] = new MethodDescriptor(BEAN_CLASS.getMethod("setInitialPoolSize", new Class[] { int.class }));
            mds[128] = new MethodDescriptor(BEAN_CLASS.getMethod("getStartTimeMillis", new Class[] { String.class, String.class }));
            mds[129] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[] { String.class, AbstractPoolBackedDataSource.class }));
            mds[130] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseDefaultUser", new Class[0]));
            mds[131] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsAllUsers", new Class[0]));
            mds[132] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionPoolDataSource", new Class[0]));
            mds[133] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTrace", new Class[] { String.class, String.class }));
            mds[134] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionTesterClassName", new Class[] { String.class }));
            // wait(long) is one of the three wait overloads picked out by parameter array: (long)
            // here, (long, int) at mds[145] and () at mds[216].
            mds[135] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[] { long.class }));
            mds[136] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnectionsAllUsers", new Class[0]));
            mds[137] = new MethodDescriptor(BEAN_CLASS.getMethod("getEffectivePropertyCycleDefaultUser", new Class[0]));
            mds[138] = new MethodDescriptor(BEAN_CLASS.getMethod("getParentLogger", new Class[0]));
            mds[139] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckoutsDefaultUser", new Class[0]));
            mds[140] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTrace", new Class[] { String.class, String.class }));
            mds[141] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxIdleTime", new Class[0]));
            mds[142] = new MethodDescriptor(BEAN_CLASS.getMethod("setDescription", new Class[] { String.class }));
            mds[143] = new MethodDescriptor(BEAN_CLASS.getMethod("getAcquireRetryAttempts", new Class[0]));
            mds[144] = new MethodDescriptor(BEAN_CLASS.getMethod("notify", new Class[0]));
            mds[145] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[] { long.class, int.class }));
            mds[146] = new MethodDescriptor(BEAN_CLASS.getMethod("getPropertyCycle", new Class[0]));
            mds[147] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxStatementsPerConnection", new Class[] { int.class }));
            mds[148] = new MethodDescriptor(BEAN_CLASS.getMethod("getUserOverrides", new Class[0]));
            mds[149] = new MethodDescriptor(BEAN_CLASS.getMethod("setOverrideDefaultPassword", new Class[] { String.class }));
            mds[150] = new MethodDescriptor(BEAN_CLASS.getMethod("getPropertyChangeListeners", new Class[0]));
            mds[151] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatements", new Class[] { String.class, String.class }));
            mds[152] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionCustomizerClassName", new Class[0]));
            mds[153] = new MethodDescriptor(BEAN_CLASS.getMethod("getJdbcUrl", new Class[0]));
            // setMarkSessionBoundaries takes a String. Its getter, named in pds[37], must return
            // String for that property descriptor to build.
            mds[154] = new MethodDescriptor(BEAN_CLASS.getMethod("setMarkSessionBoundaries", new Class[] { String.class }));
            mds[155] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumThreads", new Class[0]));
            mds[156] = new MethodDescriptor(BEAN_CLASS.getMethod("isForceIgnoreUnresolvedTransactions", new Class[0]));
            mds[157] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckouts", new Class[] { String.class, String.class }));
            mds[158] = new MethodDescriptor(BEAN_CLASS.getMethod("setAutoCommitOnClose", new Class[] { boolean.class }));
            mds[159] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnectionsAllUsers", new Class[0]));
            mds[160] = new MethodDescriptor(BEAN_CLASS.getMethod("setPrivilegeSpawnedThreads", new Class[] { boolean.class }));
            mds[161] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", new Class[0]));
            mds[162] = new MethodDescriptor(BEAN_CLASS.getMethod("getStartTimeMillisDefaultUser", new Class[0]));
            mds[163] = new MethodDescriptor(BEAN_CLASS.getMethod("resetPoolManager", new Class[0]));
            mds[164] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnections", new Class[] { String.class, String.class }));
            mds[165] = new MethodDescriptor(BEAN_CLASS.getMethod("equals", new Class[] { Object.class }));
            mds[166] = new MethodDescriptor(BEAN_CLASS.getMethod("setForceIgnoreUnresolvedTransactions", new Class[] { boolean.class }));
            mds[167] = new MethodDescriptor(BEAN_CLASS.getMethod("setJdbcUrl", new Class[] { String.class }));
            mds[168] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnections", new Class[] { String.class, String.class }));
            mds[169] = new MethodDescriptor(BEAN_CLASS.getMethod("setCancelAutomaticallyClosedStatements", new Class[] { boolean.class }));
            mds[170] = new MethodDescriptor(BEAN_CLASS.getMethod("isDebugUnreturnedConnectionStackTraces", new Class[0]));
            mds[171] = new MethodDescriptor(BEAN_CLASS.getMethod("getClass", new Class[0]));
            mds[172] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedIdleTestsDefaultUser", new Class[0]));
            mds[173] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastConnectionTestFailure", new Class[] { String.class, String.class }));
            mds[174] = new MethodDescriptor(BEAN_CLASS.getMethod("setBreakAfterAcquireFailure", new Class[] { boolean.class }));
            mds[175] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionIsValidTimeout", new Class[] { int.class }));
            mds[176] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastConnectionTestFailureDefaultUser", new Class[0]));
            // unwrap and isWrapperFor (mds[226]) take a Class parameter. Generic type arguments
            // are erased, so Class.class matches a parameter declared as Class with any type
            // argument.
            mds[177] = new MethodDescriptor(BEAN_CLASS.getMethod("unwrap", new Class[] { Class.class }));
            mds[178] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementDestroyerStatus", new Class[0]));
            mds[179] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckoutDefaultUser", new Class[0]));
            mds[180] = new MethodDescriptor(BEAN_CLASS.getMethod("setAutomaticTestTable", new Class[] { String.class }));
            mds[181] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumIdleThreads", new Class[0]));
            mds[182] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastAcquisitionFailureDefaultUser", new Class[0]));
            mds[183] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnectionsDefaultUser", new Class[0]));
            mds[184] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", new Class[0]));
            mds[185] = new MethodDescriptor(BEAN_CLASS.getMethod("setOverrideDefaultUser", new Class[] { String.class }));
            mds[186] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatements", new Class[] { String.class, String.class }));
            mds[187] = new MethodDescriptor(BEAN_CLASS.getMethod("setLoginTimeout", new Class[] { int.class }));
            mds[188] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxStatements", new Class[] { int.class }));
            mds[189] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckins", new Class[] { String.class, String.class }));
            mds[190] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxConnectionAge", new Class[0]));
            mds[191] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", new Class[0]));
            mds[192] = new MethodDescriptor(BEAN_CLASS.getMethod("getAcquireIncrement", new Class[0]));
            mds[193] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", new Class[] { String.class, String.class }));
            mds[194] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutDefaultUser", new Class[0]));
            mds[195] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedIdleTests", new Class[] { String.class, String.class }));
            mds[196] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTraceDefaultUser", new Class[0]));
            mds[197] = new MethodDescriptor(BEAN_CLASS.getMethod("setIdleConnectionTestPeriod", new Class[] { int.class }));
            mds[198] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUserPools", new Class[0]));
            mds[199] = new MethodDescriptor(BEAN_CLASS.getMethod("setAcquireRetryDelay", new Class[] { int.class }));
            mds[200] = new MethodDescriptor(BEAN_CLASS.getMethod("setIdentityToken", new Class[] { String.class }));
            mds[201] = new MethodDescriptor(BEAN_CLASS.getMethod("getAcquireRetryDelay", new Class[0]));
            mds[202] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[] { AbstractPoolBackedDataSource.class }));
            mds[203] = new MethodDescriptor(BEAN_CLASS.getMethod("getUnreturnedConnectionTimeout", new Class[0]));
            mds[204] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUse", new Class[] { String.class, String.class }));
            mds[205] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumIdleThreads", new Class[0]));
            mds[206] = new MethodDescriptor(BEAN_CLASS.getMethod("setUserOverridesAsString", new Class[] { String.class }));
            mds[207] = new MethodDescriptor(BEAN_CLASS.getMethod("addVetoableChangeListener", new Class[] { VetoableChangeListener.class }));
            mds[208] = new MethodDescriptor(BEAN_CLASS.getMethod("getEffectivePropertyCycle", new Class[] { String.class, String.class }));
            mds[209] = new MethodDescriptor(BEAN_CLASS.getMethod("getUser", new Class[0]));
            mds[210] = new MethodDescriptor(BEAN_CLASS.getMethod("getPreferredTestQuery", new Class[0]));
            mds[211] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnectionsDefaultUser", new Class[0]));
            mds[212] = new MethodDescriptor(BEAN_CLASS.getMethod("getDescription", new Class[0]));
            mds[213] = new MethodDescriptor(BEAN_CLASS.getMethod("setContextClassLoaderSource", new Class[] { String.class }));
            // This is the named-property overload taking a String and then a listener. It differs
            // from the single-argument add used by the propertyChange event set, and it is paired
            // with the two-argument remove at mds[229].
            mds[214] = new MethodDescriptor(BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[] { String.class, PropertyChangeListener.class }));
            mds[215] = new MethodDescriptor(BEAN_CLASS.getMethod("getVetoableChangeListeners", new Class[0]));
            mds[216] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[0]));
            mds[217] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckout", new Class[] { String.class, String.class }));
            mds[218] = new MethodDescriptor(BEAN_CLASS.getMethod("isCancelAutomaticallyClosedStatements", new Class[0]));
            mds[219] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnection", new Class[] { String.class, String.class }));
            mds[220] = new MethodDescriptor(BEAN_CLASS.getMethod("getUpTimeMillisDefaultUser", new Class[0]));
            mds[221] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTraceDefaultUser", new Class[0]));
            mds[222] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnectionsAllUsers", new Class[0]));
            mds[223] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatementsAllUsers", new Class[0]));
            mds[224] = new MethodDescriptor(BEAN_CLASS.getMethod("softResetAllUsers", new Class[0]));
            // toString(boolean) is separate from the Object-derived toString() at mds[52].
            mds[225] = new MethodDescriptor(BEAN_CLASS.getMethod("toString", new Class[] { boolean.class }));
            mds[226] = new MethodDescriptor(BEAN_CLASS.getMethod("isWrapperFor", new Class[] { Class.class }));
            mds[227] = new MethodDescriptor(BEAN_CLASS.getMethod("setFactoryClassLocation", new Class[] { String.class }));
            mds[228] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnections", new Class[0]));
            mds[229] = new MethodDescriptor(BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[] { String.class, PropertyChangeListener.class }));
            // The returned array is newly allocated on each call and fully populated, with no null
            // slots.
            return mds;
        } catch (NoSuchMethodException e) {
            // Only NoSuchMethodException is converted here. The cause's message carries the
            // missing method's name, which identifies the failing entry since the index is not
            // reported.
            throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
        }
    }
}
