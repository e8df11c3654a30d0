/*
 * Supplies hand-written JavaBeans metadata for WrapperConnectionPoolDataSource, so that
 * java.beans.Introspector does not have to derive it by reflection. Introspector finds this class
 * by its name, which is the bean class name plus BeanInfo in the same package, and calls its
 * descriptor methods. Each method builds a fresh result on every call and resolves every name in
 * its table against the bean class at that moment. The property, event-set and method tables are
 * never checked against one another. A name that no longer resolves turns the checked reflection
 * exception into a RuntimeException, so a renamed or removed accessor fails the first time the
 * bean is introspected instead of quietly disappearing.
 */
package com.mchange.v2.c3p0;

import com.mchange.v2.c3p0.impl.IdentityTokenized;
import com.mchange.v2.c3p0.impl.WrapperConnectionPoolDataSourceBase;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.beans.VetoableChangeListener;
import java.io.PrintWriter;

import javax.sql.DataSource;

/**
 * Extending SimpleBeanInfo leaves the methods not overridden here returning null, or -1 for the
 * default indexes, and Introspector then falls back to its own analysis for those. The four
 * overridden methods return non-null arrays or descriptors, and Introspector takes those as the
 * whole answer for their category.
 */
public class WrapperConnectionPoolDataSourceBeanInfo extends SimpleBeanInfo
{
    /**
     * Every descriptor and reflective lookup in this class is resolved against this one class
     * object. Public methods inherited from superclasses, including those of Object, resolve
     * through it as well.
     */
    private final static Class BEAN_CLASS = WrapperConnectionPoolDataSource.class;

    /**
     * Only the bean class is given, so the descriptor has no customizer class and its name falls
     * back to the simple class name.
     */
    public BeanDescriptor getBeanDescriptor()
    { return new BeanDescriptor( BEAN_CLASS ); }

    /**
     * Pairs each property name with its exact accessor names. A null write-method name makes that
     * property read-only to builder tools and property editors.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
        // One try block covers every construction, so the first name that fails to resolve aborts
        // the whole table and no partly filled array is returned.
        try
            {
                // The length must match the highest index assigned below plus one, which is 50 + 1
                // = 51. A larger array would hand trailing null entries to Introspector, and a
                // smaller one throws ArrayIndexOutOfBoundsException, which the catch below does
                // not handle.
                PropertyDescriptor[] out  = new PropertyDescriptor[51];
                // Entries are kept in alphabetical order of property name. Inserting a new
                // property in sequence means renumbering every later index and growing the array
                // length to match.
                out[ 0]  = new PropertyDescriptor( "acquireIncrement", BEAN_CLASS, "getAcquireIncrement", "setAcquireIncrement" );
                out[ 1]  = new PropertyDescriptor( "acquireRetryAttempts", BEAN_CLASS, "getAcquireRetryAttempts", "setAcquireRetryAttempts" );
                out[ 2]  = new PropertyDescriptor( "acquireRetryDelay", BEAN_CLASS, "getAcquireRetryDelay", "setAcquireRetryDelay" );
                // Boolean properties name an is-prefixed read method. PropertyDescriptor looks up
                // exactly the name given and throws IntrospectionException if that method is
                // absent, so the name here must match the real accessor.
                out[ 3]  = new PropertyDescriptor( "attemptResurrectOnCheckin", BEAN_CLASS, "isAttemptResurrectOnCheckin", "setAttemptResurrectOnCheckin" );
                out[ 4]  = new PropertyDescriptor( "autoCommitOnClose", BEAN_CLASS, "isAutoCommitOnClose", "setAutoCommitOnClose" );
                out[ 5]  = new PropertyDescriptor( "automaticTestTable", BEAN_CLASS, "getAutomaticTestTable", "setAutomaticTestTable" );
                out[ 6]  = new PropertyDescriptor( "breakAfterAcquireFailure", BEAN_CLASS, "isBreakAfterAcquireFailure", "setBreakAfterAcquireFailure" );
                out[ 7]  = new PropertyDescriptor( "cancelAutomaticallyClosedStatements", BEAN_CLASS, "isCancelAutomaticallyClosedStatements", "setCancelAutomaticallyClosedStatements" );
                out[ 8]  = new PropertyDescriptor( "checkoutTimeout", BEAN_CLASS, "getCheckoutTimeout", "setCheckoutTimeout" );
                // The class property is resolved to Object.getClass through inheritance and has no
                // setter. It is listed so that the explicit table still exposes what default
                // introspection would report.
                out[ 9]  = new PropertyDescriptor( "class", BEAN_CLASS, "getClass", null );
                out[ 10]  = new PropertyDescriptor( "connectionCustomizerClassName", BEAN_CLASS, "getConnectionCustomizerClassName", "setConnectionCustomizerClassName" );
                out[ 11]  = new PropertyDescriptor( "connectionIsValidTimeout", BEAN_CLASS, "getConnectionIsValidTimeout", "setConnectionIsValidTimeout" );
                out[ 12]  = new PropertyDescriptor( "connectionTesterClassName", BEAN_CLASS, "getConnectionTesterClassName", "setConnectionTesterClassName" );
                out[ 13]  = new PropertyDescriptor( "contextClassLoaderSource", BEAN_CLASS, "getContextClassLoaderSource", "setContextClassLoaderSource" );
                out[ 14]  = new PropertyDescriptor( "debugUnreturnedConnectionStackTraces", BEAN_CLASS, "isDebugUnreturnedConnectionStackTraces", "setDebugUnreturnedConnectionStackTraces" );
                out[ 15]  = new PropertyDescriptor( "factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation" );
                out[ 16]  = new PropertyDescriptor( "forceIgnoreUnresolvedTransactions", BEAN_CLASS, "isForceIgnoreUnresolvedTransactions", "setForceIgnoreUnresolvedTransactions" );
                out[ 17]  = new PropertyDescriptor( "forceSynchronousCheckins", BEAN_CLASS, "isForceSynchronousCheckins", "setForceSynchronousCheckins" );
                // identityToken is writable here, and its setter takes a String, as the method
                // table confirms at index 88.
                out[ 18]  = new PropertyDescriptor( "identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken" );
                out[ 19]  = new PropertyDescriptor( "idleConnectionTestPeriod", BEAN_CLASS, "getIdleConnectionTestPeriod", "setIdleConnectionTestPeriod" );
                out[ 20]  = new PropertyDescriptor( "initialPoolSize", BEAN_CLASS, "getInitialPoolSize", "setInitialPoolSize" );
                out[ 21]  = new PropertyDescriptor( "logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter" );
                out[ 22]  = new PropertyDescriptor( "loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout" );
                // markSessionBoundaries is read and written as a String, matching the setter
                // signature used at index 52 of the method table. PropertyDescriptor rejects a
                // write method whose parameter type differs from the read method's return type.
                out[ 23]  = new PropertyDescriptor( "markSessionBoundaries", BEAN_CLASS, "getMarkSessionBoundaries", "setMarkSessionBoundaries" );
                out[ 24]  = new PropertyDescriptor( "maxAdministrativeTaskTime", BEAN_CLASS, "getMaxAdministrativeTaskTime", "setMaxAdministrativeTaskTime" );
                out[ 25]  = new PropertyDescriptor( "maxConnectionAge", BEAN_CLASS, "getMaxConnectionAge", "setMaxConnectionAge" );
                out[ 26]  = new PropertyDescriptor( "maxIdleTime", BEAN_CLASS, "getMaxIdleTime", "setMaxIdleTime" );
                out[ 27]  = new PropertyDescriptor( "maxIdleTimeExcessConnections", BEAN_CLASS, "getMaxIdleTimeExcessConnections", "setMaxIdleTimeExcessConnections" );
                out[ 28]  = new PropertyDescriptor( "maxPoolSize", BEAN_CLASS, "getMaxPoolSize", "setMaxPoolSize" );
                out[ 29]  = new PropertyDescriptor( "maxStatements", BEAN_CLASS, "getMaxStatements", "setMaxStatements" );
                out[ 30]  = new PropertyDescriptor( "maxStatementsPerConnection", BEAN_CLASS, "getMaxStatementsPerConnection", "setMaxStatementsPerConnection" );
                out[ 31]  = new PropertyDescriptor( "minPoolSize", BEAN_CLASS, "getMinPoolSize", "setMinPoolSize" );
                // The setter for nestedDataSource takes a javax.sql.DataSource, as the lookup at
                // index 6 of the method table shows, so the getter must return that same type for
                // this descriptor to build.
                out[ 32]  = new PropertyDescriptor( "nestedDataSource", BEAN_CLASS, "getNestedDataSource", "setNestedDataSource" );
                out[ 33]  = new PropertyDescriptor( "overrideDefaultPassword", BEAN_CLASS, "getOverrideDefaultPassword", "setOverrideDefaultPassword" );
                out[ 34]  = new PropertyDescriptor( "overrideDefaultUser", BEAN_CLASS, "getOverrideDefaultUser", "setOverrideDefaultUser" );
                // parentLogger has a getter only, so tools may show it but cannot set it.
                out[ 35]  = new PropertyDescriptor( "parentLogger", BEAN_CLASS, "getParentLogger", null );
                // password and user (index 47) are exposed read-only. The writable counterparts
                // offered to tools are overrideDefaultPassword and overrideDefaultUser at indexes
                // 33 and 34.
                out[ 36]  = new PropertyDescriptor( "password", BEAN_CLASS, "getPassword", null );
                out[ 37]  = new PropertyDescriptor( "preferredTestQuery", BEAN_CLASS, "getPreferredTestQuery", "setPreferredTestQuery" );
                out[ 38]  = new PropertyDescriptor( "privilegeSpawnedThreads", BEAN_CLASS, "isPrivilegeSpawnedThreads", "setPrivilegeSpawnedThreads" );
                // The listener arrays also surface as read-only properties. The same getter names
                // are reused as the get-listener methods of the event sets below.
                out[ 39]  = new PropertyDescriptor( "propertyChangeListeners", BEAN_CLASS, "getPropertyChangeListeners", null );
                out[ 40]  = new PropertyDescriptor( "propertyCycle", BEAN_CLASS, "getPropertyCycle", "setPropertyCycle" );
                // reference is read-only and has no setter counterpart anywhere in these tables.
                out[ 41]  = new PropertyDescriptor( "reference", BEAN_CLASS, "getReference", null );
                out[ 42]  = new PropertyDescriptor( "statementCacheNumDeferredCloseThreads", BEAN_CLASS, "getStatementCacheNumDeferredCloseThreads", "setStatementCacheNumDeferredCloseThreads" );
                out[ 43]  = new PropertyDescriptor( "taskRunnerFactoryClassName", BEAN_CLASS, "getTaskRunnerFactoryClassName", "setTaskRunnerFactoryClassName" );
                out[ 44]  = new PropertyDescriptor( "testConnectionOnCheckin", BEAN_CLASS, "isTestConnectionOnCheckin", "setTestConnectionOnCheckin" );
                out[ 45]  = new PropertyDescriptor( "testConnectionOnCheckout", BEAN_CLASS, "isTestConnectionOnCheckout", "setTestConnectionOnCheckout" );
                out[ 46]  = new PropertyDescriptor( "unreturnedConnectionTimeout", BEAN_CLASS, "getUnreturnedConnectionTimeout", "setUnreturnedConnectionTimeout" );
                out[ 47]  = new PropertyDescriptor( "user", BEAN_CLASS, "getUser", null );
                // userOverrides can only be read. Writes go through the String form
                // userOverridesAsString on the next line, which has both a getter and a setter.
                out[ 48]  = new PropertyDescriptor( "userOverrides", BEAN_CLASS, "getUserOverrides", null );
                out[ 49]  = new PropertyDescriptor( "userOverridesAsString", BEAN_CLASS, "getUserOverridesAsString", "setUserOverridesAsString" );
                // This is the last of indices 0 through 50, the one that fixes the array length
                // above.
                out[ 50]  = new PropertyDescriptor( "vetoableChangeListeners", BEAN_CLASS, "getVetoableChangeListeners", null );
                return out;
            }
        catch (IntrospectionException e)
            {
                // SimpleBeanInfo's method declares no checked exceptions, so the
                // IntrospectionException is wrapped. The cause is kept, so the failing name shows
                // in the stack trace.
                throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
            }
    }

    /**
     * Declares the two listener families the bean supports. Each one names its listener interface,
     * the callback methods on that interface, and the add, remove and get methods on the bean.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
        try
            {
                // The length is 2, matching the two assignments below.
                EventSetDescriptor[] out  = new EventSetDescriptor[2];
                // The arguments are the source class, the event-set name, the listener type, the
                // listener's callback method names, and the bean's add, remove and get-listeners
                // method names. The constructor resolves all of them, so any missing method raises
                // IntrospectionException.
                out[0] = new EventSetDescriptor( BEAN_CLASS, "propertyChange", PropertyChangeListener.class, new String[] { "propertyChange" }, "addPropertyChangeListener", "removePropertyChangeListener", "getPropertyChangeListeners" );
                // This mirrors the property-change entry for VetoableChangeListener. The get
                // method here is the same one exposed as the read-only vetoableChangeListeners
                // property.
                out[1] = new EventSetDescriptor( BEAN_CLASS, "vetoableChange", VetoableChangeListener.class, new String[] { "vetoableChange" }, "addVetoableChangeListener", "removeVetoableChangeListener", "getVetoableChangeListeners" );
                return out;
            }
        catch (IntrospectionException e)
            {
                // The checked exception is wrapped for the same reason as in
                // getPropertyDescriptors, with a message naming which table failed.
                throw new RuntimeException("Could not construct EventSetDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
            }
    }

    /**
     * Lists every public method offered to tools, including methods inherited from Object. Unlike
     * the property table, entries follow no particular order. Overloads are told apart only by the
     * parameter-type array passed to getMethod.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
        try
            {
                // The length must equal the highest index assigned below plus one, which is 116 +
                // 1 = 117. Adding or removing a method means changing this number and keeping the
                // indices contiguous.
                MethodDescriptor[] out = new MethodDescriptor[117];
                // Calling getMethod with no parameter types selects the zero-argument overload,
                // and it throws NoSuchMethodException if that exact signature is not public on the
                // class or a superclass.
                out[ 0] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatementsPerConnection") );
                out[ 1] = new MethodDescriptor( BEAN_CLASS.getMethod("getContextClassLoaderSource") );
                out[ 2] = new MethodDescriptor( BEAN_CLASS.getMethod("getMinPoolSize") );
                // getMethod matches parameter types exactly and applies no boxing or widening, so
                // int.class here would not find a setter declared with Integer.
                out[ 3] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryAttempts", new Class[]{int.class}) );
                out[ 4] = new MethodDescriptor( BEAN_CLASS.getMethod("getMarkSessionBoundaries") );
                out[ 5] = new MethodDescriptor( BEAN_CLASS.getMethod("getFactoryClassLocation") );
                out[ 6] = new MethodDescriptor( BEAN_CLASS.getMethod("setNestedDataSource", new Class[]{DataSource.class}) );
                out[ 7] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckout") );
                out[ 8] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckout", new Class[]{boolean.class}) );
                out[ 9] = new MethodDescriptor( BEAN_CLASS.getMethod("isPrivilegeSpawnedThreads") );
                out[ 10] = new MethodDescriptor( BEAN_CLASS.getMethod("setTaskRunnerFactoryClassName", new Class[]{String.class}) );
                out[ 11] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatements") );
                // IdentityTokenized and WrapperConnectionPoolDataSourceBase are imported only so
                // their class objects can be used as parameter types in these lookups.
                out[ 12] = new MethodDescriptor( BEAN_CLASS.getMethod("doResolve", new Class[]{IdentityTokenized.class}) );
                out[ 13] = new MethodDescriptor( BEAN_CLASS.getMethod("getNestedDataSource") );
                out[ 14] = new MethodDescriptor( BEAN_CLASS.getMethod("setPropertyCycle", new Class[]{int.class}) );
                // constructSecurelyStringified has two overloads that must both exist: this
                // two-argument form and the single String form at index 72.
                out[ 15] = new MethodDescriptor( BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{String.class, WrapperConnectionPoolDataSourceBase.class}) );
                out[ 16] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTimeExcessConnections", new Class[]{int.class}) );
                out[ 17] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionTesterClassName") );
                out[ 18] = new MethodDescriptor( BEAN_CLASS.getMethod("isAutoCommitOnClose") );
                out[ 19] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTime", new Class[]{int.class}) );
                out[ 20] = new MethodDescriptor( BEAN_CLASS.getMethod("setUnreturnedConnectionTimeout", new Class[]{int.class}) );
                out[ 21] = new MethodDescriptor( BEAN_CLASS.getMethod("setInitialPoolSize", new Class[]{int.class}) );
                out[ 22] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckin") );
                out[ 23] = new MethodDescriptor( BEAN_CLASS.getMethod("getPooledConnection") );
                out[ 24] = new MethodDescriptor( BEAN_CLASS.getMethod("createPooledConnectionBuilder") );
                out[ 25] = new MethodDescriptor( BEAN_CLASS.getMethod("removeVetoableChangeListener", new Class[]{VetoableChangeListener.class}) );
                out[ 26] = new MethodDescriptor( BEAN_CLASS.getMethod("setMinPoolSize", new Class[]{int.class}) );
                out[ 27] = new MethodDescriptor( BEAN_CLASS.getMethod("getOverrideDefaultPassword") );
                out[ 28] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionTesterClassName", new Class[]{String.class}) );
                // Object's wait, notify and notifyAll are resolved through the bean class because
                // getMethod also returns inherited public methods. All three wait overloads are
                // listed separately, here and at indexes 37 and 58.
                out[ 29] = new MethodDescriptor( BEAN_CLASS.getMethod("wait") );
                out[ 30] = new MethodDescriptor( BEAN_CLASS.getMethod("setLogWriter", new Class[]{PrintWriter.class}) );
                out[ 31] = new MethodDescriptor( BEAN_CLASS.getMethod("getParentLogger") );
                out[ 32] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTime") );
                out[ 33] = new MethodDescriptor( BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[]{PropertyChangeListener.class}) );
                out[ 34] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryAttempts") );
                out[ 35] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceSynchronousCheckins") );
                out[ 36] = new MethodDescriptor( BEAN_CLASS.getMethod("notify") );
                out[ 37] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", new Class[]{long.class, int.class}) );
                out[ 38] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyCycle") );
                out[ 39] = new MethodDescriptor( BEAN_CLASS.getMethod("setCheckoutTimeout", new Class[]{int.class}) );
                out[ 40] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatementsPerConnection", new Class[]{int.class}) );
                out[ 41] = new MethodDescriptor( BEAN_CLASS.getMethod("isAttemptResurrectOnCheckin") );
                out[ 42] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxPoolSize") );
                out[ 43] = new MethodDescriptor( BEAN_CLASS.getMethod("createShardingKeyBuilder") );
                out[ 44] = new MethodDescriptor( BEAN_CLASS.getMethod("getUserOverrides") );
                out[ 45] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdleConnectionTestPeriod") );
                out[ 46] = new MethodDescriptor( BEAN_CLASS.getMethod("setOverrideDefaultPassword", new Class[]{String.class}) );
                out[ 47] = new MethodDescriptor( BEAN_CLASS.getMethod("getLogWriter") );
                out[ 48] = new MethodDescriptor( BEAN_CLASS.getMethod("getUserOverridesAsString") );
                out[ 49] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyChangeListeners") );
                out[ 50] = new MethodDescriptor( BEAN_CLASS.getMethod("getCheckoutTimeout") );
                out[ 51] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionCustomizerClassName") );
                out[ 52] = new MethodDescriptor( BEAN_CLASS.getMethod("setMarkSessionBoundaries", new Class[]{String.class}) );
                out[ 53] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceIgnoreUnresolvedTransactions") );
                out[ 54] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdentityToken") );
                out[ 55] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutoCommitOnClose", new Class[]{boolean.class}) );
                out[ 56] = new MethodDescriptor( BEAN_CLASS.getMethod("setPrivilegeSpawnedThreads", new Class[]{boolean.class}) );
                out[ 57] = new MethodDescriptor( BEAN_CLASS.getMethod("getPassword") );
                out[ 58] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", new Class[]{long.class}) );
                out[ 59] = new MethodDescriptor( BEAN_CLASS.getMethod("getInitialPoolSize") );
                out[ 60] = new MethodDescriptor( BEAN_CLASS.getMethod("equals", new Class[]{Object.class}) );
                out[ 61] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceIgnoreUnresolvedTransactions", new Class[]{boolean.class}) );
                out[ 62] = new MethodDescriptor( BEAN_CLASS.getMethod("toString") );
                out[ 63] = new MethodDescriptor( BEAN_CLASS.getMethod("setDebugUnreturnedConnectionStackTraces", new Class[]{boolean.class}) );
                out[ 64] = new MethodDescriptor( BEAN_CLASS.getMethod("getLoginTimeout") );
                out[ 65] = new MethodDescriptor( BEAN_CLASS.getMethod("setCancelAutomaticallyClosedStatements", new Class[]{boolean.class}) );
                out[ 66] = new MethodDescriptor( BEAN_CLASS.getMethod("isDebugUnreturnedConnectionStackTraces") );
                out[ 67] = new MethodDescriptor( BEAN_CLASS.getMethod("getClass") );
                out[ 68] = new MethodDescriptor( BEAN_CLASS.getMethod("setBreakAfterAcquireFailure", new Class[]{boolean.class}) );
                out[ 69] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionIsValidTimeout", new Class[]{int.class}) );
                out[ 70] = new MethodDescriptor( BEAN_CLASS.getMethod("isBreakAfterAcquireFailure") );
                out[ 71] = new MethodDescriptor( BEAN_CLASS.getMethod("getOverrideDefaultUser") );
                out[ 72] = new MethodDescriptor( BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{String.class}) );
                out[ 73] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutomaticTestTable", new Class[]{String.class}) );
                out[ 74] = new MethodDescriptor( BEAN_CLASS.getMethod("setAttemptResurrectOnCheckin", new Class[]{boolean.class}) );
                out[ 75] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionCustomizerClassName", new Class[]{String.class}) );
                // securelyStringify is looked up twice with different parameter classes, the
                // concrete bean class here and its base class at index 89. Both signatures must
                // exist for the table to build.
                out[ 76] = new MethodDescriptor( BEAN_CLASS.getMethod("securelyStringify", new Class[]{WrapperConnectionPoolDataSource.class}) );
                out[ 77] = new MethodDescriptor( BEAN_CLASS.getMethod("setOverrideDefaultUser", new Class[]{String.class}) );
                out[ 78] = new MethodDescriptor( BEAN_CLASS.getMethod("setLoginTimeout", new Class[]{int.class}) );
                out[ 79] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatements", new Class[]{int.class}) );
                out[ 80] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxConnectionAge") );
                out[ 81] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireIncrement") );
                out[ 82] = new MethodDescriptor( BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[]{PropertyChangeListener.class}) );
                out[ 83] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxConnectionAge", new Class[]{int.class}) );
                out[ 84] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdleConnectionTestPeriod", new Class[]{int.class}) );
                out[ 85] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryDelay", new Class[]{int.class}) );
                out[ 86] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryDelay") );
                out[ 87] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireIncrement", new Class[]{int.class}) );
                out[ 88] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdentityToken", new Class[]{String.class}) );
                out[ 89] = new MethodDescriptor( BEAN_CLASS.getMethod("securelyStringify", new Class[]{WrapperConnectionPoolDataSourceBase.class}) );
                out[ 90] = new MethodDescriptor( BEAN_CLASS.getMethod("getUnreturnedConnectionTimeout") );
                out[ 91] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionIsValidTimeout") );
                out[ 92] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxAdministrativeTaskTime") );
                out[ 93] = new MethodDescriptor( BEAN_CLASS.getMethod("setUserOverridesAsString", new Class[]{String.class}) );
                out[ 94] = new MethodDescriptor( BEAN_CLASS.getMethod("addVetoableChangeListener", new Class[]{VetoableChangeListener.class}) );
                out[ 95] = new MethodDescriptor( BEAN_CLASS.getMethod("notifyAll") );
                out[ 96] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxPoolSize", new Class[]{int.class}) );
                out[ 97] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckin", new Class[]{boolean.class}) );
                out[ 98] = new MethodDescriptor( BEAN_CLASS.getMethod("getUser") );
                out[ 99] = new MethodDescriptor( BEAN_CLASS.getMethod("getPreferredTestQuery") );
                out[100] = new MethodDescriptor( BEAN_CLASS.getMethod("getTaskRunnerFactoryClassName") );
                out[101] = new MethodDescriptor( BEAN_CLASS.getMethod("setContextClassLoaderSource", new Class[]{String.class}) );
                out[102] = new MethodDescriptor( BEAN_CLASS.getMethod("getVetoableChangeListeners") );
                out[103] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumDeferredCloseThreads") );
                out[104] = new MethodDescriptor( BEAN_CLASS.getMethod("hashCode") );
                out[105] = new MethodDescriptor( BEAN_CLASS.getMethod("getAutomaticTestTable") );
                // addPropertyChangeListener and removePropertyChangeListener each appear in a
                // one-argument form and in a form that also takes a property name, here and at
                // indexes 33, 82 and 113.
                out[106] = new MethodDescriptor( BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[]{String.class, PropertyChangeListener.class}) );
                out[107] = new MethodDescriptor( BEAN_CLASS.getMethod("getReference") );
                out[108] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTimeExcessConnections") );
                out[109] = new MethodDescriptor( BEAN_CLASS.getMethod("isCancelAutomaticallyClosedStatements") );
                // This two-String overload of getPooledConnection is distinct from the no-argument
                // one at index 23. Each needs its own entry.
                out[110] = new MethodDescriptor( BEAN_CLASS.getMethod("getPooledConnection", new Class[]{String.class, String.class}) );
                out[111] = new MethodDescriptor( BEAN_CLASS.getMethod("setPreferredTestQuery", new Class[]{String.class}) );
                out[112] = new MethodDescriptor( BEAN_CLASS.getMethod("setFactoryClassLocation", new Class[]{String.class}) );
                out[113] = new MethodDescriptor( BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[]{String.class, PropertyChangeListener.class}) );
                out[114] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceSynchronousCheckins", new Class[]{boolean.class}) );
                out[115] = new MethodDescriptor( BEAN_CLASS.getMethod("setStatementCacheNumDeferredCloseThreads", new Class[]{int.class}) );
                out[116] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxAdministrativeTaskTime", new Class[]{int.class}) );

                // Reaching this point means all 117 lookups succeeded, so the array contains no
                // null slots.
                return out;
            }
        catch (NoSuchMethodException e)
            {
                // The NoSuchMethodException is wrapped with its cause kept. Any exception not
                // caught here, such as a SecurityException thrown by getMethod, propagates
                // unchanged.
                throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
            }
    }
}
