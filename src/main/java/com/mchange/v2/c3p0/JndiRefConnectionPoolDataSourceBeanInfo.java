/*
 * Supplies hand-written JavaBeans metadata for JndiRefConnectionPoolDataSource, so java.beans
 * introspection gets a fixed description instead of deriving one from method-name patterns. It
 * reports a bean descriptor, 46 properties with their exact reader and writer names, no event
 * sets, and 102 public methods, including some inherited from Object. Every descriptor is built
 * fresh on each call from names and parameter types looked up on the bean class at run time. If
 * any name no longer matches a public method, the whole call fails with a RuntimeException the
 * first time that part of the metadata is asked for.
 */
package com.mchange.v2.c3p0;

import com.mchange.v2.c3p0.impl.IdentityTokenized;

import java.beans.BeanDescriptor;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.io.PrintWriter;
import java.util.Hashtable;

/**
 * Each getter works on its own, so callers may use them in any order and keep or change the arrays
 * they get back without affecting later calls.
 */
public class JndiRefConnectionPoolDataSourceBeanInfo extends SimpleBeanInfo
{
    //MT: thread-safe -- idempotent, no mutable fields

    private static final Class BEAN_CLASS = JndiRefConnectionPoolDataSource.class;

    /**
     * BeanDescriptor(Class) names the bean after the class's unqualified name and sets no
     * customizer class.
     */
    public BeanDescriptor getBeanDescriptor()
    { return new BeanDescriptor( BEAN_CLASS ); }

    /**
     * Builds the property table from explicit accessor names. The PropertyDescriptor constructor
     * resolves each pair against BEAN_CLASS and throws IntrospectionException when a named method
     * is absent or has the wrong shape.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
	// One failed entry aborts the whole table, because every assignment shares this single try
	// block.
	try
	{
            // The length must equal the number of assignments below. An unfilled slot would stay
            // null in the returned array, and an index past 45 throws
            // ArrayIndexOutOfBoundsException.
            PropertyDescriptor[] out = new PropertyDescriptor[46];
            // Entries run alphabetically by property name. Passing the accessor names explicitly
            // means the result does not depend on deriving them from the property name.
            out[0] = new PropertyDescriptor("acquireIncrement", BEAN_CLASS, "getAcquireIncrement", "setAcquireIncrement");
            out[1] = new PropertyDescriptor("acquireRetryAttempts", BEAN_CLASS, "getAcquireRetryAttempts", "setAcquireRetryAttempts");
            out[2] = new PropertyDescriptor("acquireRetryDelay", BEAN_CLASS, "getAcquireRetryDelay", "setAcquireRetryDelay");
            // Flag-style properties name an is-prefixed reader. The lookup uses exactly the string
            // given, so it must match the method as declared.
            out[3] = new PropertyDescriptor("attemptResurrectOnCheckin", BEAN_CLASS, "isAttemptResurrectOnCheckin", "setAttemptResurrectOnCheckin");
            out[4] = new PropertyDescriptor("autoCommitOnClose", BEAN_CLASS, "isAutoCommitOnClose", "setAutoCommitOnClose");
            out[5] = new PropertyDescriptor("automaticTestTable", BEAN_CLASS, "getAutomaticTestTable", "setAutomaticTestTable");
            out[6] = new PropertyDescriptor("breakAfterAcquireFailure", BEAN_CLASS, "isBreakAfterAcquireFailure", "setBreakAfterAcquireFailure");
            out[7] = new PropertyDescriptor("cancelAutomaticallyClosedStatements", BEAN_CLASS, "isCancelAutomaticallyClosedStatements", "setCancelAutomaticallyClosedStatements");
            out[8] = new PropertyDescriptor("checkoutTimeout", BEAN_CLASS, "getCheckoutTimeout", "setCheckoutTimeout");
            // A null writer name makes the property read-only. getClass is inherited from Object,
            // so this entry reproduces the "class" property that default introspection would also
            // report.
            out[9] = new PropertyDescriptor("class", BEAN_CLASS, "getClass", null );
            out[10] = new PropertyDescriptor("connectionCustomizerClassName", BEAN_CLASS, "getConnectionCustomizerClassName", "setConnectionCustomizerClassName");
            out[11] = new PropertyDescriptor("connectionIsValidTimeout", BEAN_CLASS, "getConnectionIsValidTimeout", "setConnectionIsValidTimeout");
            out[12] = new PropertyDescriptor("connectionTesterClassName", BEAN_CLASS, "getConnectionTesterClassName", "setConnectionTesterClassName");
            out[13] = new PropertyDescriptor("contextClassLoaderSource", BEAN_CLASS, "getContextClassLoaderSource", "setContextClassLoaderSource");
            out[14] = new PropertyDescriptor("debugUnreturnedConnectionStackTraces", BEAN_CLASS, "isDebugUnreturnedConnectionStackTraces", "setDebugUnreturnedConnectionStackTraces");
            out[15] = new PropertyDescriptor("factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation");
            out[16] = new PropertyDescriptor("forceIgnoreUnresolvedTransactions", BEAN_CLASS, "isForceIgnoreUnresolvedTransactions", "setForceIgnoreUnresolvedTransactions");
            out[17] = new PropertyDescriptor("forceSynchronousCheckins", BEAN_CLASS, "isForceSynchronousCheckins", "setForceSynchronousCheckins");
            out[18] = new PropertyDescriptor("identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken");
            out[19] = new PropertyDescriptor("idleConnectionTestPeriod", BEAN_CLASS, "getIdleConnectionTestPeriod", "setIdleConnectionTestPeriod");
            out[20] = new PropertyDescriptor("initialPoolSize", BEAN_CLASS, "getInitialPoolSize", "setInitialPoolSize");
            out[21] = new PropertyDescriptor("jndiEnv", BEAN_CLASS, "getJndiEnv", "setJndiEnv");
            out[22] = new PropertyDescriptor("jndiLookupCaching", BEAN_CLASS, "isJndiLookupCaching", "setJndiLookupCaching");
            out[23] = new PropertyDescriptor("jndiName", BEAN_CLASS, "getJndiName", "setJndiName");
            out[24] = new PropertyDescriptor("logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter");
            out[25] = new PropertyDescriptor("loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout");
            // This property reads through a get-prefixed method, and its setter in the method
            // table takes a String, so it is described as a text value rather than a flag.
            out[26] = new PropertyDescriptor("markSessionBoundaries", BEAN_CLASS, "getMarkSessionBoundaries", "setMarkSessionBoundaries");
            out[27] = new PropertyDescriptor("maxAdministrativeTaskTime", BEAN_CLASS, "getMaxAdministrativeTaskTime", "setMaxAdministrativeTaskTime");
            out[28] = new PropertyDescriptor("maxConnectionAge", BEAN_CLASS, "getMaxConnectionAge", "setMaxConnectionAge");
            out[29] = new PropertyDescriptor("maxIdleTime", BEAN_CLASS, "getMaxIdleTime", "setMaxIdleTime");
            out[30] = new PropertyDescriptor("maxIdleTimeExcessConnections", BEAN_CLASS, "getMaxIdleTimeExcessConnections", "setMaxIdleTimeExcessConnections");
            out[31] = new PropertyDescriptor("maxPoolSize", BEAN_CLASS, "getMaxPoolSize", "setMaxPoolSize");
            out[32] = new PropertyDescriptor("maxStatements", BEAN_CLASS, "getMaxStatements", "setMaxStatements");
            out[33] = new PropertyDescriptor("maxStatementsPerConnection", BEAN_CLASS, "getMaxStatementsPerConnection", "setMaxStatementsPerConnection");
            out[34] = new PropertyDescriptor("minPoolSize", BEAN_CLASS, "getMinPoolSize", "setMinPoolSize");
            // parentLogger is read-only like class and reference. These three are the only entries
            // here with a null writer.
            out[35] = new PropertyDescriptor("parentLogger", BEAN_CLASS, "getParentLogger", null );
            out[36] = new PropertyDescriptor("preferredTestQuery", BEAN_CLASS, "getPreferredTestQuery", "setPreferredTestQuery");
            out[37] = new PropertyDescriptor("privilegeSpawnedThreads", BEAN_CLASS, "isPrivilegeSpawnedThreads", "setPrivilegeSpawnedThreads");
            out[38] = new PropertyDescriptor("propertyCycle", BEAN_CLASS, "getPropertyCycle", "setPropertyCycle");
            // reference is exposed only for reading, since no writer name is given.
            out[39] = new PropertyDescriptor("reference", BEAN_CLASS, "getReference", null );
            out[40] = new PropertyDescriptor("statementCacheNumDeferredCloseThreads", BEAN_CLASS, "getStatementCacheNumDeferredCloseThreads", "setStatementCacheNumDeferredCloseThreads");
            out[41] = new PropertyDescriptor("taskRunnerFactoryClassName", BEAN_CLASS, "getTaskRunnerFactoryClassName", "setTaskRunnerFactoryClassName");
            out[42] = new PropertyDescriptor("testConnectionOnCheckin", BEAN_CLASS, "isTestConnectionOnCheckin", "setTestConnectionOnCheckin");
            out[43] = new PropertyDescriptor("testConnectionOnCheckout", BEAN_CLASS, "isTestConnectionOnCheckout", "setTestConnectionOnCheckout");
            out[44] = new PropertyDescriptor("unreturnedConnectionTimeout", BEAN_CLASS, "getUnreturnedConnectionTimeout", "setUnreturnedConnectionTimeout");
            out[45] = new PropertyDescriptor("userOverridesAsString", BEAN_CLASS, "getUserOverridesAsString", "setUserOverridesAsString");
            return out;
	}
	catch (IntrospectionException e)
	{
	    // getPropertyDescriptors cannot declare the checked IntrospectionException, so a name
	    // mismatch surfaces as an unchecked failure, with the cause kept, to whoever first
	    // introspects the bean.
	    throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
	}
    }

    /**
     * An empty array states that the bean has no event sets. SimpleBeanInfo's default of null
     * would instead leave the introspector to look for event-listener methods by reflection.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    { return new EventSetDescriptor[0]; }

    /**
     * Lists the methods exposed to bean tools by looking each one up with Class.getMethod.
     * getMethod finds only public methods, searches superclasses as well, and needs the exact
     * parameter types.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
	try
	{
            // As with the property table, the length must match the 102 assignments. Entries
            // follow no particular order, so consumers should find methods by name and signature,
            // not by index.
            MethodDescriptor[] out = new MethodDescriptor[102];
            // A lookup with just a name selects the public no-argument overload.
            out[0] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatementsPerConnection") );
            out[1] = new MethodDescriptor( BEAN_CLASS.getMethod("getContextClassLoaderSource") );
            out[2] = new MethodDescriptor( BEAN_CLASS.getMethod("getMinPoolSize") );
            // Integer.TYPE is the primitive int class. Giving Integer.class instead would look for
            // a boxed parameter and throw NoSuchMethodException.
            out[3] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryAttempts", new Class[] {Integer.TYPE}) );
            out[4] = new MethodDescriptor( BEAN_CLASS.getMethod("getMarkSessionBoundaries") );
            out[5] = new MethodDescriptor( BEAN_CLASS.getMethod("getFactoryClassLocation") );
            out[6] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckout") );
            out[7] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckout", new Class[] {Boolean.TYPE}) );
            out[8] = new MethodDescriptor( BEAN_CLASS.getMethod("isPrivilegeSpawnedThreads") );
            out[9] = new MethodDescriptor( BEAN_CLASS.getMethod("setTaskRunnerFactoryClassName", new Class[] {String.class}) );
            out[10] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxStatements") );
            // The IdentityTokenized import is here only to name this method's parameter type.
            out[11] = new MethodDescriptor( BEAN_CLASS.getMethod("doResolve", new Class[] {IdentityTokenized.class}) );
            out[12] = new MethodDescriptor( BEAN_CLASS.getMethod("setJndiLookupCaching", new Class[] {Boolean.TYPE}) );
            out[13] = new MethodDescriptor( BEAN_CLASS.getMethod("setPropertyCycle", new Class[] {Integer.TYPE}) );
            out[14] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTimeExcessConnections", new Class[] {Integer.TYPE}) );
            out[15] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionTesterClassName") );
            out[16] = new MethodDescriptor( BEAN_CLASS.getMethod("isAutoCommitOnClose") );
            out[17] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxIdleTime", new Class[] {Integer.TYPE}) );
            out[18] = new MethodDescriptor( BEAN_CLASS.getMethod("setUnreturnedConnectionTimeout", new Class[] {Integer.TYPE}) );
            out[19] = new MethodDescriptor( BEAN_CLASS.getMethod("setInitialPoolSize", new Class[] {Integer.TYPE}) );
            // Each overload needs its own entry. This is the no-argument form, and the two-String
            // form appears further down.
            out[20] = new MethodDescriptor( BEAN_CLASS.getMethod("getPooledConnection") );
            out[21] = new MethodDescriptor( BEAN_CLASS.getMethod("isTestConnectionOnCheckin") );
            out[22] = new MethodDescriptor( BEAN_CLASS.getMethod("createPooledConnectionBuilder") );
            out[23] = new MethodDescriptor( BEAN_CLASS.getMethod("setMinPoolSize", new Class[] {Integer.TYPE}) );
            // The setter is looked up with an Object parameter, so passing String.class here would
            // not find it.
            out[24] = new MethodDescriptor( BEAN_CLASS.getMethod("setJndiName", new Class[] {Object.class}) );
            out[25] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionTesterClassName", new Class[] {String.class}) );
            // Methods inherited from Object are listed too. wait appears three times, told apart
            // only by parameter lists: none, (long, int) and (long).
            out[26] = new MethodDescriptor( BEAN_CLASS.getMethod("wait") );
            // Parameter classes must match the declared types exactly. A supertype of PrintWriter
            // would not find the method.
            out[27] = new MethodDescriptor( BEAN_CLASS.getMethod("setLogWriter", new Class[] {PrintWriter.class}) );
            out[28] = new MethodDescriptor( BEAN_CLASS.getMethod("getParentLogger") );
            out[29] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTime") );
            out[30] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryAttempts") );
            out[31] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceSynchronousCheckins") );
            out[32] = new MethodDescriptor( BEAN_CLASS.getMethod("notify") );
            out[33] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", new Class[] {Long.TYPE, Integer.TYPE}) );
            out[34] = new MethodDescriptor( BEAN_CLASS.getMethod("getPropertyCycle") );
            out[35] = new MethodDescriptor( BEAN_CLASS.getMethod("isJndiLookupCaching") );
            out[36] = new MethodDescriptor( BEAN_CLASS.getMethod("setCheckoutTimeout", new Class[] {Integer.TYPE}) );
            out[37] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatementsPerConnection", new Class[] {Integer.TYPE}) );
            out[38] = new MethodDescriptor( BEAN_CLASS.getMethod("isAttemptResurrectOnCheckin") );
            out[39] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxPoolSize") );
            // The declared parameter is Hashtable. Passing an interface it implements, such as
            // Map, would not match in getMethod.
            out[40] = new MethodDescriptor( BEAN_CLASS.getMethod("setJndiEnv", new Class[] {Hashtable.class}) );
            out[41] = new MethodDescriptor( BEAN_CLASS.getMethod("createShardingKeyBuilder") );
            out[42] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdleConnectionTestPeriod") );
            out[43] = new MethodDescriptor( BEAN_CLASS.getMethod("getLogWriter") );
            out[44] = new MethodDescriptor( BEAN_CLASS.getMethod("getUserOverridesAsString") );
            out[45] = new MethodDescriptor( BEAN_CLASS.getMethod("getCheckoutTimeout") );
            out[46] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionCustomizerClassName") );
            out[47] = new MethodDescriptor( BEAN_CLASS.getMethod("setMarkSessionBoundaries", new Class[] {String.class}) );
            out[48] = new MethodDescriptor( BEAN_CLASS.getMethod("isForceIgnoreUnresolvedTransactions") );
            out[49] = new MethodDescriptor( BEAN_CLASS.getMethod("getIdentityToken") );
            out[50] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutoCommitOnClose", new Class[] {Boolean.TYPE}) );
            out[51] = new MethodDescriptor( BEAN_CLASS.getMethod("setPrivilegeSpawnedThreads", new Class[] {Boolean.TYPE}) );
            out[52] = new MethodDescriptor( BEAN_CLASS.getMethod("wait", new Class[] {Long.TYPE}) );
            out[53] = new MethodDescriptor( BEAN_CLASS.getMethod("getInitialPoolSize") );
            // equals takes Object, so its lookup has to say Object.class even though this bean
            // class declares no such override here.
            out[54] = new MethodDescriptor( BEAN_CLASS.getMethod("equals", new Class[] {Object.class}) );
            out[55] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceIgnoreUnresolvedTransactions", new Class[] {Boolean.TYPE}) );
            out[56] = new MethodDescriptor( BEAN_CLASS.getMethod("toString") );
            out[57] = new MethodDescriptor( BEAN_CLASS.getMethod("getLoginTimeout") );
            out[58] = new MethodDescriptor( BEAN_CLASS.getMethod("setDebugUnreturnedConnectionStackTraces", new Class[] {Boolean.TYPE}) );
            out[59] = new MethodDescriptor( BEAN_CLASS.getMethod("setCancelAutomaticallyClosedStatements", new Class[] {Boolean.TYPE}) );
            out[60] = new MethodDescriptor( BEAN_CLASS.getMethod("isDebugUnreturnedConnectionStackTraces") );
            out[61] = new MethodDescriptor( BEAN_CLASS.getMethod("getClass") );
            out[62] = new MethodDescriptor( BEAN_CLASS.getMethod("setBreakAfterAcquireFailure", new Class[] {Boolean.TYPE}) );
            out[63] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionIsValidTimeout", new Class[] {Integer.TYPE}) );
            out[64] = new MethodDescriptor( BEAN_CLASS.getMethod("isBreakAfterAcquireFailure") );
            out[65] = new MethodDescriptor( BEAN_CLASS.getMethod("setAutomaticTestTable", new Class[] {String.class}) );
            out[66] = new MethodDescriptor( BEAN_CLASS.getMethod("setAttemptResurrectOnCheckin", new Class[] {Boolean.TYPE}) );
            out[67] = new MethodDescriptor( BEAN_CLASS.getMethod("setConnectionCustomizerClassName", new Class[] {String.class}) );
            out[68] = new MethodDescriptor( BEAN_CLASS.getMethod("setLoginTimeout", new Class[] {Integer.TYPE}) );
            out[69] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxStatements", new Class[] {Integer.TYPE}) );
            out[70] = new MethodDescriptor( BEAN_CLASS.getMethod("getJndiEnv") );
            out[71] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxConnectionAge") );
            out[72] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireIncrement") );
            out[73] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxConnectionAge", new Class[] {Integer.TYPE}) );
            out[74] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdleConnectionTestPeriod", new Class[] {Integer.TYPE}) );
            out[75] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireRetryDelay", new Class[] {Integer.TYPE}) );
            out[76] = new MethodDescriptor( BEAN_CLASS.getMethod("getAcquireRetryDelay") );
            out[77] = new MethodDescriptor( BEAN_CLASS.getMethod("setAcquireIncrement", new Class[] {Integer.TYPE}) );
            out[78] = new MethodDescriptor( BEAN_CLASS.getMethod("setIdentityToken", new Class[] {String.class}) );
            out[79] = new MethodDescriptor( BEAN_CLASS.getMethod("getUnreturnedConnectionTimeout") );
            out[80] = new MethodDescriptor( BEAN_CLASS.getMethod("getConnectionIsValidTimeout") );
            out[81] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxAdministrativeTaskTime") );
            out[82] = new MethodDescriptor( BEAN_CLASS.getMethod("setUserOverridesAsString", new Class[] {String.class}) );
            out[83] = new MethodDescriptor( BEAN_CLASS.getMethod("notifyAll") );
            out[84] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxPoolSize", new Class[] {Integer.TYPE}) );
            out[85] = new MethodDescriptor( BEAN_CLASS.getMethod("setTestConnectionOnCheckin", new Class[] {Boolean.TYPE}) );
            out[86] = new MethodDescriptor( BEAN_CLASS.getMethod("getPreferredTestQuery") );
            out[87] = new MethodDescriptor( BEAN_CLASS.getMethod("getTaskRunnerFactoryClassName") );
            out[88] = new MethodDescriptor( BEAN_CLASS.getMethod("setContextClassLoaderSource", new Class[] {String.class}) );
            out[89] = new MethodDescriptor( BEAN_CLASS.getMethod("getStatementCacheNumDeferredCloseThreads") );
            out[90] = new MethodDescriptor( BEAN_CLASS.getMethod("hashCode") );
            out[91] = new MethodDescriptor( BEAN_CLASS.getMethod("getAutomaticTestTable") );
            out[92] = new MethodDescriptor( BEAN_CLASS.getMethod("getReference") );
            out[93] = new MethodDescriptor( BEAN_CLASS.getMethod("getMaxIdleTimeExcessConnections") );
            out[94] = new MethodDescriptor( BEAN_CLASS.getMethod("isCancelAutomaticallyClosedStatements") );
            // This is the credential-taking overload of getPooledConnection, paired with the
            // no-argument entry near the top.
            out[95] = new MethodDescriptor( BEAN_CLASS.getMethod("getPooledConnection", new Class[] {String.class, String.class}) );
            out[96] = new MethodDescriptor( BEAN_CLASS.getMethod("setPreferredTestQuery", new Class[] {String.class}) );
            out[97] = new MethodDescriptor( BEAN_CLASS.getMethod("setFactoryClassLocation", new Class[] {String.class}) );
            out[98] = new MethodDescriptor( BEAN_CLASS.getMethod("setForceSynchronousCheckins", new Class[] {Boolean.TYPE}) );
            out[99] = new MethodDescriptor( BEAN_CLASS.getMethod("setStatementCacheNumDeferredCloseThreads", new Class[] {Integer.TYPE}) );
            out[100] = new MethodDescriptor( BEAN_CLASS.getMethod("getJndiName") );
            out[101] = new MethodDescriptor( BEAN_CLASS.getMethod("setMaxAdministrativeTaskTime", new Class[] {Integer.TYPE}) );
            // A new array is returned on every call, so nothing is cached and callers never share
            // a table.
            return out;
	}
	catch (NoSuchMethodException e)
	{
	    // getMethodDescriptors cannot throw the checked NoSuchMethodException, so a renamed,
	    // removed or re-typed method fails the whole call as a RuntimeException that keeps the
	    // cause.
	    throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
	}
    }
}
