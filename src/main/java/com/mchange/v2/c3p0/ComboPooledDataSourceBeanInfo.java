/*
 * Supplies hand-written JavaBeans metadata for ComboPooledDataSource, so that
 * java.beans.Introspector, which looks for a class named after the bean plus a BeanInfo suffix in
 * the same package, uses these fixed lists instead of deriving them from naming patterns by
 * reflection. Three independent methods each build a fresh array on every call: the properties
 * with their exact getter and setter names, the two listener event sets, and the public methods
 * resolved by name and exact parameter types. No state is shared between the calls apart from the
 * constant target class. Every method resolves its names against that class when it runs and turns
 * any lookup failure into an unchecked exception, so a renamed or removed member surfaces when the
 * bean is first introspected.
 */
package com.mchange.v2.c3p0;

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
 * Overrides only the bean, property, event-set and method descriptors. Everything else, such as
 * icons, the default property and event indexes, and additional BeanInfo, keeps SimpleBeanInfo's
 * defaults.
 */
public class ComboPooledDataSourceBeanInfo extends SimpleBeanInfo
{
	/**
	 * Every descriptor below resolves its method names against this one class. A name is therefore
	 * found whether ComboPooledDataSource declares the public member itself or inherits it from a
	 * superclass or interface.
	 */
	private final static Class BEAN_CLASS = ComboPooledDataSource.class;

	/**
	 * Passes no customizer class, so the display name defaults to the short class name. A new
	 * descriptor is built on each call rather than reused.
	 */
	public BeanDescriptor getBeanDescriptor()
	{ return new BeanDescriptor(BEAN_CLASS); }

	/**
	 * Lists 105 properties by explicit name, read method and write method. This is why tools see
	 * exactly this set rather than whatever getX/setX pairs reflection would find. Pool-wide
	 * statistics appear here only in their zero-argument DefaultUser, AllUsers or plain forms,
	 * because a bean getter cannot take arguments. Forms that take two String arguments are
	 * exposed only through getMethodDescriptors.
	 */
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		// One try block covers all 105 constructions. The first descriptor that fails aborts the
		// whole method, so callers never receive a partly filled array.
		try
		{
			// The size must equal the number of assignments that follow (indices 0 through 104).
			// Adding a property without raising the size throws ArrayIndexOutOfBoundsException.
			// Raising it without filling the slot leaves a null element in the returned array.
			PropertyDescriptor[] out = new PropertyDescriptor[105];
			// The four-argument PropertyDescriptor constructor looks up the named getter and
			// setter on BEAN_CLASS immediately. A wrong name throws IntrospectionException, and so
			// does a setter whose parameter type differs from the getter's return type. Here both
			// must agree on the same type for acquireIncrement.
			out[0] = new PropertyDescriptor("acquireIncrement", BEAN_CLASS, "getAcquireIncrement", "setAcquireIncrement");
			out[1] = new PropertyDescriptor("acquireRetryAttempts", BEAN_CLASS, "getAcquireRetryAttempts", "setAcquireRetryAttempts");
			out[2] = new PropertyDescriptor("acquireRetryDelay", BEAN_CLASS, "getAcquireRetryDelay", "setAcquireRetryDelay");
			// A null write method name makes the property read-only. allUsers can be read through
			// getAllUsers, but bean tools get no way to assign it.
			out[3] = new PropertyDescriptor("allUsers", BEAN_CLASS, "getAllUsers", null);
			// Boolean properties name an is-prefixed reader explicitly. The constructor uses the
			// given name as-is, so writing getAttemptResurrectOnCheckin here would fail unless
			// such a method also existed.
			out[4] = new PropertyDescriptor("attemptResurrectOnCheckin", BEAN_CLASS, "isAttemptResurrectOnCheckin", "setAttemptResurrectOnCheckin");
			out[5] = new PropertyDescriptor("autoCommitOnClose", BEAN_CLASS, "isAutoCommitOnClose", "setAutoCommitOnClose");
			out[6] = new PropertyDescriptor("automaticTestTable", BEAN_CLASS, "getAutomaticTestTable", "setAutomaticTestTable");
			out[7] = new PropertyDescriptor("breakAfterAcquireFailure", BEAN_CLASS, "isBreakAfterAcquireFailure", "setBreakAfterAcquireFailure");
			out[8] = new PropertyDescriptor("cancelAutomaticallyClosedStatements", BEAN_CLASS, "isCancelAutomaticallyClosedStatements", "setCancelAutomaticallyClosedStatements");
			out[9] = new PropertyDescriptor("checkoutTimeout", BEAN_CLASS, "getCheckoutTimeout", "setCheckoutTimeout");
			// Describes the read-only property that Object.getClass yields. Introspection also
			// reports this property by default, so keeping it here keeps the explicit list in line
			// with what tools would otherwise show.
			out[10] = new PropertyDescriptor("class", BEAN_CLASS, "getClass", null);
			out[11] = new PropertyDescriptor("connectionCustomizerClassName", BEAN_CLASS, "getConnectionCustomizerClassName", "setConnectionCustomizerClassName");
			out[12] = new PropertyDescriptor("connectionIsValidTimeout", BEAN_CLASS, "getConnectionIsValidTimeout", "setConnectionIsValidTimeout");
			// The getter and setter must agree on the ConnectionPoolDataSource type. The matching
			// setter also appears in the method list with exactly that parameter class.
			out[13] = new PropertyDescriptor("connectionPoolDataSource", BEAN_CLASS, "getConnectionPoolDataSource", "setConnectionPoolDataSource");
			out[14] = new PropertyDescriptor("connectionTesterClassName", BEAN_CLASS, "getConnectionTesterClassName", "setConnectionTesterClassName");
			out[15] = new PropertyDescriptor("contextClassLoaderSource", BEAN_CLASS, "getContextClassLoaderSource", "setContextClassLoaderSource");
			out[16] = new PropertyDescriptor("dataSourceName", BEAN_CLASS, "getDataSourceName", "setDataSourceName");
			out[17] = new PropertyDescriptor("debugUnreturnedConnectionStackTraces", BEAN_CLASS, "isDebugUnreturnedConnectionStackTraces", "setDebugUnreturnedConnectionStackTraces");
			out[18] = new PropertyDescriptor("description", BEAN_CLASS, "getDescription", "setDescription");
			out[19] = new PropertyDescriptor("driverClass", BEAN_CLASS, "getDriverClass", "setDriverClass");
			// The DefaultUser suffix marks the zero-argument reading that can be a property.
			// getEffectivePropertyCycle, which takes two Strings, cannot be a property and so
			// appears only among the method descriptors.
			out[20] = new PropertyDescriptor("effectivePropertyCycleDefaultUser", BEAN_CLASS, "getEffectivePropertyCycleDefaultUser", null);
			out[21] = new PropertyDescriptor("extensions", BEAN_CLASS, "getExtensions", "setExtensions");
			out[22] = new PropertyDescriptor("factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation");
			out[23] = new PropertyDescriptor("forceIgnoreUnresolvedTransactions", BEAN_CLASS, "isForceIgnoreUnresolvedTransactions", "setForceIgnoreUnresolvedTransactions");
			out[24] = new PropertyDescriptor("forceSynchronousCheckins", BEAN_CLASS, "isForceSynchronousCheckins", "setForceSynchronousCheckins");
			out[25] = new PropertyDescriptor("forceUseNamedDriverClass", BEAN_CLASS, "isForceUseNamedDriverClass", "setForceUseNamedDriverClass");
			out[26] = new PropertyDescriptor("identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken");
			out[27] = new PropertyDescriptor("idleConnectionTestPeriod", BEAN_CLASS, "getIdleConnectionTestPeriod", "setIdleConnectionTestPeriod");
			out[28] = new PropertyDescriptor("initialPoolSize", BEAN_CLASS, "getInitialPoolSize", "setInitialPoolSize");
			out[29] = new PropertyDescriptor("jdbcUrl", BEAN_CLASS, "getJdbcUrl", "setJdbcUrl");
			out[30] = new PropertyDescriptor("lastAcquisitionFailureDefaultUser", BEAN_CLASS, "getLastAcquisitionFailureDefaultUser", null);
			out[31] = new PropertyDescriptor("lastCheckinFailureDefaultUser", BEAN_CLASS, "getLastCheckinFailureDefaultUser", null);
			out[32] = new PropertyDescriptor("lastCheckoutFailureDefaultUser", BEAN_CLASS, "getLastCheckoutFailureDefaultUser", null);
			out[33] = new PropertyDescriptor("lastConnectionTestFailureDefaultUser", BEAN_CLASS, "getLastConnectionTestFailureDefaultUser", null);
			out[34] = new PropertyDescriptor("lastIdleTestFailureDefaultUser", BEAN_CLASS, "getLastIdleTestFailureDefaultUser", null);
			// Entries follow case-sensitive name order. That is why logWriter comes before
			// loginTimeout: capital W sorts ahead of lowercase i. The order has no effect on
			// introspection, but inserting a property in place means renumbering every later
			// index.
			out[35] = new PropertyDescriptor("logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter");
			out[36] = new PropertyDescriptor("loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout");
			out[37] = new PropertyDescriptor("markSessionBoundaries", BEAN_CLASS, "getMarkSessionBoundaries", "setMarkSessionBoundaries");
			out[38] = new PropertyDescriptor("maxAdministrativeTaskTime", BEAN_CLASS, "getMaxAdministrativeTaskTime", "setMaxAdministrativeTaskTime");
			out[39] = new PropertyDescriptor("maxConnectionAge", BEAN_CLASS, "getMaxConnectionAge", "setMaxConnectionAge");
			out[40] = new PropertyDescriptor("maxIdleTime", BEAN_CLASS, "getMaxIdleTime", "setMaxIdleTime");
			out[41] = new PropertyDescriptor("maxIdleTimeExcessConnections", BEAN_CLASS, "getMaxIdleTimeExcessConnections", "setMaxIdleTimeExcessConnections");
			out[42] = new PropertyDescriptor("maxPoolSize", BEAN_CLASS, "getMaxPoolSize", "setMaxPoolSize");
			out[43] = new PropertyDescriptor("maxStatements", BEAN_CLASS, "getMaxStatements", "setMaxStatements");
			out[44] = new PropertyDescriptor("maxStatementsPerConnection", BEAN_CLASS, "getMaxStatementsPerConnection", "setMaxStatementsPerConnection");
			out[45] = new PropertyDescriptor("minPoolSize", BEAN_CLASS, "getMinPoolSize", "setMinPoolSize");
			// This run of num... entries is all read-only, with a null setter for each. These are
			// counters read from the live pool, not settings, so tools can display them but not
			// edit them.
			out[46] = new PropertyDescriptor("numBusyConnections", BEAN_CLASS, "getNumBusyConnections", null);
			out[47] = new PropertyDescriptor("numBusyConnectionsAllUsers", BEAN_CLASS, "getNumBusyConnectionsAllUsers", null);
			out[48] = new PropertyDescriptor("numBusyConnectionsDefaultUser", BEAN_CLASS, "getNumBusyConnectionsDefaultUser", null);
			out[49] = new PropertyDescriptor("numConnections", BEAN_CLASS, "getNumConnections", null);
			out[50] = new PropertyDescriptor("numConnectionsAllUsers", BEAN_CLASS, "getNumConnectionsAllUsers", null);
			out[51] = new PropertyDescriptor("numConnectionsDefaultUser", BEAN_CLASS, "getNumConnectionsDefaultUser", null);
			out[52] = new PropertyDescriptor("numFailedCheckinsDefaultUser", BEAN_CLASS, "getNumFailedCheckinsDefaultUser", null);
			out[53] = new PropertyDescriptor("numFailedCheckoutsDefaultUser", BEAN_CLASS, "getNumFailedCheckoutsDefaultUser", null);
			out[54] = new PropertyDescriptor("numFailedIdleTestsDefaultUser", BEAN_CLASS, "getNumFailedIdleTestsDefaultUser", null);
			out[55] = new PropertyDescriptor("numHelperThreads", BEAN_CLASS, "getNumHelperThreads", "setNumHelperThreads");
			out[56] = new PropertyDescriptor("numIdleConnections", BEAN_CLASS, "getNumIdleConnections", null);
			out[57] = new PropertyDescriptor("numIdleConnectionsAllUsers", BEAN_CLASS, "getNumIdleConnectionsAllUsers", null);
			out[58] = new PropertyDescriptor("numIdleConnectionsDefaultUser", BEAN_CLASS, "getNumIdleConnectionsDefaultUser", null);
			out[59] = new PropertyDescriptor("numThreadsAwaitingCheckoutDefaultUser", BEAN_CLASS, "getNumThreadsAwaitingCheckoutDefaultUser", null);
			out[60] = new PropertyDescriptor("numUnclosedOrphanedConnections", BEAN_CLASS, "getNumUnclosedOrphanedConnections", null);
			out[61] = new PropertyDescriptor("numUnclosedOrphanedConnectionsAllUsers", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsAllUsers", null);
			out[62] = new PropertyDescriptor("numUnclosedOrphanedConnectionsDefaultUser", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsDefaultUser", null);
			out[63] = new PropertyDescriptor("numUserPools", BEAN_CLASS, "getNumUserPools", null);
			out[64] = new PropertyDescriptor("overrideDefaultPassword", BEAN_CLASS, "getOverrideDefaultPassword", "setOverrideDefaultPassword");
			out[65] = new PropertyDescriptor("overrideDefaultUser", BEAN_CLASS, "getOverrideDefaultUser", "setOverrideDefaultUser");
			// parentLogger is read-only here. Its getter must exist as a public method on the bean
			// class or the constructor throws, which holds as long as the class exposes it through
			// its DataSource lineage.
			out[66] = new PropertyDescriptor("parentLogger", BEAN_CLASS, "getParentLogger", null);
			out[67] = new PropertyDescriptor("password", BEAN_CLASS, "getPassword", "setPassword");
			out[68] = new PropertyDescriptor("preferredTestQuery", BEAN_CLASS, "getPreferredTestQuery", "setPreferredTestQuery");
			out[69] = new PropertyDescriptor("privilegeSpawnedThreads", BEAN_CLASS, "isPrivilegeSpawnedThreads", "setPrivilegeSpawnedThreads");
			// The getter and setter must share the Properties type. The descriptor constructor
			// checks that the write method's parameter matches the read method's return type, and
			// getMethodDescriptors looks up setProperties with Properties as its parameter.
			out[70] = new PropertyDescriptor("properties", BEAN_CLASS, "getProperties", "setProperties");
			// This read-only listener array property reuses the same getter that the
			// propertyChange event set names as its get-listener method. Renaming that getter
			// therefore breaks both this descriptor and the event-set descriptor.
			out[71] = new PropertyDescriptor("propertyChangeListeners", BEAN_CLASS, "getPropertyChangeListeners", null);
			// propertyCycle is read-write. getMethodDescriptors resolves setPropertyCycle with an
			// int parameter, so the getter must return int for this descriptor to construct.
			out[72] = new PropertyDescriptor("propertyCycle", BEAN_CLASS, "getPropertyCycle", "setPropertyCycle");
			// reference is read-only. Tools can read getReference, but nothing here lets them
			// assign it.
			out[73] = new PropertyDescriptor("reference", BEAN_CLASS, "getReference", null);
			out[74] = new PropertyDescriptor("startTimeMillisDefaultUser", BEAN_CLASS, "getStartTimeMillisDefaultUser", null);
			out[75] = new PropertyDescriptor("statementCacheNumCheckedOutDefaultUser", BEAN_CLASS, "getStatementCacheNumCheckedOutDefaultUser", null);
			out[76] = new PropertyDescriptor("statementCacheNumCheckedOutStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumCheckedOutStatementsAllUsers", null);
			out[77] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsAllUsers", null);
			out[78] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", null);
			// The only writable statementCache... property. Every other entry with that prefix
			// passes a null setter and reports a count.
			out[79] = new PropertyDescriptor("statementCacheNumDeferredCloseThreads", BEAN_CLASS, "getStatementCacheNumDeferredCloseThreads", "setStatementCacheNumDeferredCloseThreads");
			out[80] = new PropertyDescriptor("statementCacheNumStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumStatementsAllUsers", null);
			out[81] = new PropertyDescriptor("statementCacheNumStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumStatementsDefaultUser", null);
			out[82] = new PropertyDescriptor("statementDestroyerNumActiveThreads", BEAN_CLASS, "getStatementDestroyerNumActiveThreads", null);
			out[83] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseAllUsers", null);
			out[84] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseDefaultUser", null);
			out[85] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", null);
			out[86] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", null);
			out[87] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsAllUsers", null);
			out[88] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", null);
			out[89] = new PropertyDescriptor("statementDestroyerNumIdleThreads", BEAN_CLASS, "getStatementDestroyerNumIdleThreads", null);
			out[90] = new PropertyDescriptor("statementDestroyerNumTasksPending", BEAN_CLASS, "getStatementDestroyerNumTasksPending", null);
			out[91] = new PropertyDescriptor("statementDestroyerNumThreads", BEAN_CLASS, "getStatementDestroyerNumThreads", null);
			out[92] = new PropertyDescriptor("taskRunnerFactoryClassName", BEAN_CLASS, "getTaskRunnerFactoryClassName", "setTaskRunnerFactoryClassName");
			out[93] = new PropertyDescriptor("testConnectionOnCheckin", BEAN_CLASS, "isTestConnectionOnCheckin", "setTestConnectionOnCheckin");
			out[94] = new PropertyDescriptor("testConnectionOnCheckout", BEAN_CLASS, "isTestConnectionOnCheckout", "setTestConnectionOnCheckout");
			out[95] = new PropertyDescriptor("threadPoolNumActiveThreads", BEAN_CLASS, "getThreadPoolNumActiveThreads", null);
			out[96] = new PropertyDescriptor("threadPoolNumIdleThreads", BEAN_CLASS, "getThreadPoolNumIdleThreads", null);
			out[97] = new PropertyDescriptor("threadPoolNumTasksPending", BEAN_CLASS, "getThreadPoolNumTasksPending", null);
			out[98] = new PropertyDescriptor("threadPoolSize", BEAN_CLASS, "getThreadPoolSize", null);
			out[99] = new PropertyDescriptor("unreturnedConnectionTimeout", BEAN_CLASS, "getUnreturnedConnectionTimeout", "setUnreturnedConnectionTimeout");
			out[100] = new PropertyDescriptor("upTimeMillisDefaultUser", BEAN_CLASS, "getUpTimeMillisDefaultUser", null);
			out[101] = new PropertyDescriptor("user", BEAN_CLASS, "getUser", "setUser");
			// userOverrides has only a getter. Among these descriptors, the string form two lines
			// below is the only way a tool can write user overrides.
			out[102] = new PropertyDescriptor("userOverrides", BEAN_CLASS, "getUserOverrides", null);
			// Readable and writable as a String. setUserOverridesAsString is also listed among the
			// methods with a String parameter, so the getter must return String for the type check
			// to pass.
			out[103] = new PropertyDescriptor("userOverridesAsString", BEAN_CLASS, "getUserOverridesAsString", "setUserOverridesAsString");
			out[104] = new PropertyDescriptor("vetoableChangeListeners", BEAN_CLASS, "getVetoableChangeListeners", null);
			// Returns a new array on every call. A caller that alters it changes only its own copy
			// of the list, never what the next call returns.
			return out;
		}
		catch (IntrospectionException e)
		{
			// getPropertyDescriptors overrides a SimpleBeanInfo method that declares no checked
			// exceptions, so IntrospectionException cannot propagate as-is. It is wrapped with the
			// bean class name in the message and kept as the cause, and the unchecked exception
			// reaches whoever asked for the descriptors.
			throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " +
					BEAN_CLASS.getName() + ".", e);
		}
	}

	/**
	 * Declares exactly two event sets, one for property changes and one for vetoable changes. Each
	 * names the listener interface, the callback methods, and the add, remove and get-listeners
	 * methods on the bean. Any other listener-style methods on the class are not reported as
	 * events.
	 */
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		try
		{
			// The size 2 must match the assignments below. A larger size would return trailing
			// null entries.
			EventSetDescriptor[] out = new EventSetDescriptor[2];
			// Arguments in order are source class, event set name, listener type, listener
			// callback names, and the add, remove and get method names. The constructor resolves
			// each method on BEAN_CLASS, for example addPropertyChangeListener taking a
			// PropertyChangeListener, and throws IntrospectionException if one is absent.
			out[0] = new EventSetDescriptor(BEAN_CLASS, "propertyChange", PropertyChangeListener.class, new String[]{"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener", "getPropertyChangeListeners");
			// Mirrors the previous entry for VetoableChangeListener. Its get method is the same
			// getter exposed as the read-only vetoableChangeListeners property.
			out[1] = new EventSetDescriptor(BEAN_CLASS, "vetoableChange", VetoableChangeListener.class, new String[]{"vetoableChange"}, "addVetoableChangeListener", "removeVetoableChangeListener", "getVetoableChangeListeners");
			return out;
		}
		catch (IntrospectionException e)
		{
			// Wrapped for the same reason as in getPropertyDescriptors: the overridden signature
			// permits no checked exception. The cause is kept, so the stack trace shows which
			// event set failed.
			throw new RuntimeException("Could not construct EventSetDescriptors for explicit BeanInfo of " +
					BEAN_CLASS.getName() + ".", e);
		}
	}

	/**
	 * Lists 230 public methods, each resolved by name and exact parameter types. Overloads such as
	 * close() and close(boolean) therefore become separate entries. Public methods inherited from
	 * Object are included, so tools see exactly this list rather than the full reflective set.
	 */
	public MethodDescriptor[] getMethodDescriptors()
	{
		// A single NoSuchMethodException from any lookup aborts the whole method, so no partly
		// filled array is returned.
		try
		{
			// Unlike the property list, these entries are in no sorted order. A new method can go
			// at index 230 with the size raised to 231. The size must match the assignment count,
			// or the method either overruns the array or returns null elements.
			MethodDescriptor[] out = new MethodDescriptor[230];
			// Class.getMethod finds only public methods, searching the class, its superclasses and
			// its interfaces. It matches the parameter list exactly: setPassword must take exactly
			// String, and a method that is not public or has another signature throws
			// NoSuchMethodException.
			out[0] = new MethodDescriptor(BEAN_CLASS.getMethod("setPassword", new Class[]{java.lang.String.class}));
			// close(boolean) and close() at index 39 are distinct entries. getMethod picks an
			// overload only by its exact parameter array, so each form has to be listed
			// separately.
			out[1] = new MethodDescriptor(BEAN_CLASS.getMethod("close", new Class[]{boolean.class}));
			out[2] = new MethodDescriptor(BEAN_CLASS.getMethod("getDriverClass", new Class[]{}));
			out[3] = new MethodDescriptor(BEAN_CLASS.getMethod("setProperties", new Class[]{Properties.class}));
			// Several per-user statistics come in two forms: this one taking two Strings, and a
			// zero-argument DefaultUser variant listed elsewhere. Only the zero-argument variants
			// are also bean properties.
			out[4] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementCacheStatus", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[5] = new MethodDescriptor(BEAN_CLASS.getMethod("setAcquireRetryAttempts", new Class[]{int.class}));
			out[6] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumTasksPending", new Class[]{}));
			out[7] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementCacheStatusDefaultUser", new Class[]{}));
			out[8] = new MethodDescriptor(BEAN_CLASS.getMethod("setTestConnectionOnCheckout", new Class[]{boolean.class}));
			out[9] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleThreadPoolStatus", new Class[]{}));
			out[10] = new MethodDescriptor(BEAN_CLASS.getMethod("setTaskRunnerFactoryClassName", new Class[]{java.lang.String.class}));
			out[11] = new MethodDescriptor(BEAN_CLASS.getMethod("getAllUsers", new Class[]{}));
			// Two overloads of constructSecurelyStringified are listed. This one takes
			// PoolBackedDataSourceBase, and index 129 takes AbstractPoolBackedDataSource.
			// securelyStringify is split the same way at indices 20 and 202. getMethod needs each
			// exact parameter class to find the right one.
			out[12] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{java.lang.String.class, PoolBackedDataSourceBase.class}));
			out[13] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxIdleTimeExcessConnections", new Class[]{int.class}));
			out[14] = new MethodDescriptor(BEAN_CLASS.getMethod("isForceUseNamedDriverClass", new Class[]{}));
			out[15] = new MethodDescriptor(BEAN_CLASS.getMethod("getProperties", new Class[]{}));
			out[16] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionTesterClassName", new Class[]{}));
			out[17] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxIdleTime", new Class[]{int.class}));
			out[18] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckoutFailureDefaultUser", new Class[]{}));
			out[19] = new MethodDescriptor(BEAN_CLASS.getMethod("isTestConnectionOnCheckin", new Class[]{}));
			out[20] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[]{PoolBackedDataSourceBase.class}));
			out[21] = new MethodDescriptor(BEAN_CLASS.getMethod("setNumHelperThreads", new Class[]{int.class}));
			out[22] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckinFailure", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[23] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckinsDefaultUser", new Class[]{}));
			out[24] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumActiveThreads", new Class[]{}));
			out[25] = new MethodDescriptor(BEAN_CLASS.getMethod("removeVetoableChangeListener", new Class[]{VetoableChangeListener.class}));
			out[26] = new MethodDescriptor(BEAN_CLASS.getMethod("setMinPoolSize", new Class[]{int.class}));
			out[27] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseAllUsers", new Class[]{}));
			out[28] = new MethodDescriptor(BEAN_CLASS.getMethod("getOverrideDefaultPassword", new Class[]{}));
			// createConnectionBuilder and createShardingKeyBuilder at index 38 are looked up like
			// any other method. getMethod also finds public methods declared on interfaces the
			// class implements. If the running platform's types do not provide them, this throws
			// and no method descriptors are produced.
			out[29] = new MethodDescriptor(BEAN_CLASS.getMethod("createConnectionBuilder", new Class[]{}));
			out[30] = new MethodDescriptor(BEAN_CLASS.getMethod("setLogWriter", new Class[]{PrintWriter.class}));
			out[31] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", new Class[]{}));
			out[32] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", new Class[]{}));
			out[33] = new MethodDescriptor(BEAN_CLASS.getMethod("isForceSynchronousCheckins", new Class[]{}));
			out[34] = new MethodDescriptor(BEAN_CLASS.getMethod("setCheckoutTimeout", new Class[]{int.class}));
			out[35] = new MethodDescriptor(BEAN_CLASS.getMethod("isAttemptResurrectOnCheckin", new Class[]{}));
			out[36] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumTasksPending", new Class[]{}));
			out[37] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxPoolSize", new Class[]{}));
			out[38] = new MethodDescriptor(BEAN_CLASS.getMethod("createShardingKeyBuilder", new Class[]{}));
			out[39] = new MethodDescriptor(BEAN_CLASS.getMethod("close", new Class[]{}));
			out[40] = new MethodDescriptor(BEAN_CLASS.getMethod("getIdleConnectionTestPeriod", new Class[]{}));
			out[41] = new MethodDescriptor(BEAN_CLASS.getMethod("getLogWriter", new Class[]{}));
			out[42] = new MethodDescriptor(BEAN_CLASS.getMethod("getUserOverridesAsString", new Class[]{}));
			out[43] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckoutFailure", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[44] = new MethodDescriptor(BEAN_CLASS.getMethod("getCheckoutTimeout", new Class[]{}));
			out[45] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastIdleTestFailureDefaultUser", new Class[]{}));
			out[46] = new MethodDescriptor(BEAN_CLASS.getMethod("resetPoolManager", new Class[]{boolean.class}));
			out[47] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTrace", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[48] = new MethodDescriptor(BEAN_CLASS.getMethod("getIdentityToken", new Class[]{}));
			out[49] = new MethodDescriptor(BEAN_CLASS.getMethod("getExtensions", new Class[]{}));
			out[50] = new MethodDescriptor(BEAN_CLASS.getMethod("getPassword", new Class[]{}));
			out[51] = new MethodDescriptor(BEAN_CLASS.getMethod("getInitialPoolSize", new Class[]{}));
			out[52] = new MethodDescriptor(BEAN_CLASS.getMethod("toString", new Class[]{}));
			out[53] = new MethodDescriptor(BEAN_CLASS.getMethod("getLoginTimeout", new Class[]{}));
			out[54] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnections", new Class[]{}));
			out[55] = new MethodDescriptor(BEAN_CLASS.getMethod("setDebugUnreturnedConnectionStackTraces", new Class[]{boolean.class}));
			out[56] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnections", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[57] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnectionsDefaultUser", new Class[]{}));
			out[58] = new MethodDescriptor(BEAN_CLASS.getMethod("softReset", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[59] = new MethodDescriptor(BEAN_CLASS.getMethod("isBreakAfterAcquireFailure", new Class[]{}));
			out[60] = new MethodDescriptor(BEAN_CLASS.getMethod("getOverrideDefaultUser", new Class[]{}));
			out[61] = new MethodDescriptor(BEAN_CLASS.getMethod("getUpTimeMillis", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[62] = new MethodDescriptor(BEAN_CLASS.getMethod("setAttemptResurrectOnCheckin", new Class[]{boolean.class}));
			out[63] = new MethodDescriptor(BEAN_CLASS.getMethod("setExtensions", new Class[]{Map.class}));
			out[64] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTrace", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[65] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionCustomizerClassName", new Class[]{java.lang.String.class}));
			out[66] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleThreadPoolStackTraces", new Class[]{}));
			out[67] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsAllUsers", new Class[]{}));
			out[68] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastAcquisitionFailure", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[69] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutStatementsAllUsers", new Class[]{}));
			out[70] = new MethodDescriptor(BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[]{PropertyChangeListener.class}));
			out[71] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxConnectionAge", new Class[]{int.class}));
			out[72] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolSize", new Class[]{}));
			out[73] = new MethodDescriptor(BEAN_CLASS.getMethod("setAcquireIncrement", new Class[]{int.class}));
			out[74] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionIsValidTimeout", new Class[]{}));
			out[75] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxAdministrativeTaskTime", new Class[]{}));
			out[76] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTraceDefaultUser", new Class[]{}));
			// Public Object methods such as notifyAll, notify, wait, hashCode, equals, getClass
			// and toString are listed too, since getMethod returns inherited public members.
			// Leaving them out here would hide them from tools that use this list.
			out[77] = new MethodDescriptor(BEAN_CLASS.getMethod("notifyAll", new Class[]{}));
			out[78] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxPoolSize", new Class[]{int.class}));
			out[79] = new MethodDescriptor(BEAN_CLASS.getMethod("setTestConnectionOnCheckin", new Class[]{boolean.class}));
			out[80] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatementsDefaultUser", new Class[]{}));
			out[81] = new MethodDescriptor(BEAN_CLASS.getMethod("getTaskRunnerFactoryClassName", new Class[]{}));
			// The zero-argument getConnection. The overload taking two Strings is a separate entry
			// at index 219.
			out[82] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnection", new Class[]{}));
			out[83] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumDeferredCloseThreads", new Class[]{}));
			out[84] = new MethodDescriptor(BEAN_CLASS.getMethod("hashCode", new Class[]{}));
			out[85] = new MethodDescriptor(BEAN_CLASS.getMethod("getAutomaticTestTable", new Class[]{}));
			out[86] = new MethodDescriptor(BEAN_CLASS.getMethod("hardReset", new Class[]{}));
			out[87] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionPoolDataSource", new Class[]{ConnectionPoolDataSource.class}));
			out[88] = new MethodDescriptor(BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[]{PropertyChangeListener.class}));
			out[89] = new MethodDescriptor(BEAN_CLASS.getMethod("getReference", new Class[]{}));
			out[90] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxIdleTimeExcessConnections", new Class[]{}));
			out[91] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTraceDefaultUser", new Class[]{}));
			out[92] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOut", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[93] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnections", new Class[]{}));
			out[94] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTrace", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[95] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastIdleTestFailure", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[96] = new MethodDescriptor(BEAN_CLASS.getMethod("setPreferredTestQuery", new Class[]{java.lang.String.class}));
			out[97] = new MethodDescriptor(BEAN_CLASS.getMethod("setForceSynchronousCheckins", new Class[]{boolean.class}));
			out[98] = new MethodDescriptor(BEAN_CLASS.getMethod("setStatementCacheNumDeferredCloseThreads", new Class[]{int.class}));
			out[99] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxAdministrativeTaskTime", new Class[]{int.class}));
			out[100] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatements", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[101] = new MethodDescriptor(BEAN_CLASS.getMethod("softResetDefaultUser", new Class[]{}));
			out[102] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxStatementsPerConnection", new Class[]{}));
			out[103] = new MethodDescriptor(BEAN_CLASS.getMethod("getContextClassLoaderSource", new Class[]{}));
			out[104] = new MethodDescriptor(BEAN_CLASS.getMethod("getMinPoolSize", new Class[]{}));
			out[105] = new MethodDescriptor(BEAN_CLASS.getMethod("setDriverClass", new Class[]{java.lang.String.class}));
			out[106] = new MethodDescriptor(BEAN_CLASS.getMethod("getMarkSessionBoundaries", new Class[]{}));
			out[107] = new MethodDescriptor(BEAN_CLASS.getMethod("getDataSourceName", new Class[]{}));
			out[108] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckinFailureDefaultUser", new Class[]{}));
			out[109] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumActiveThreads", new Class[]{}));
			out[110] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsAllUsers", new Class[]{}));
			out[111] = new MethodDescriptor(BEAN_CLASS.getMethod("getFactoryClassLocation", new Class[]{}));
			out[112] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsDefaultUser", new Class[]{}));
			out[113] = new MethodDescriptor(BEAN_CLASS.getMethod("isTestConnectionOnCheckout", new Class[]{}));
			out[114] = new MethodDescriptor(BEAN_CLASS.getMethod("isPrivilegeSpawnedThreads", new Class[]{}));
			out[115] = new MethodDescriptor(BEAN_CLASS.getMethod("setUser", new Class[]{java.lang.String.class}));
			out[116] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatements", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[117] = new MethodDescriptor(BEAN_CLASS.getMethod("setDataSourceName", new Class[]{java.lang.String.class}));
			out[118] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxStatements", new Class[]{}));
			// Resolved with exactly IdentityTokenized as the parameter class. A method declared
			// with a subtype or supertype of that class would not match.
			out[119] = new MethodDescriptor(BEAN_CLASS.getMethod("doResolve", new Class[]{IdentityTokenized.class}));
			out[120] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementDestroyerStackTraces", new Class[]{}));
			out[121] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumHelperThreads", new Class[]{}));
			out[122] = new MethodDescriptor(BEAN_CLASS.getMethod("setForceUseNamedDriverClass", new Class[]{boolean.class}));
			out[123] = new MethodDescriptor(BEAN_CLASS.getMethod("setPropertyCycle", new Class[]{int.class}));
			out[124] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTraceDefaultUser", new Class[]{}));
			out[125] = new MethodDescriptor(BEAN_CLASS.getMethod("isAutoCommitOnClose", new Class[]{}));
			out[126] = new MethodDescriptor(BEAN_CLASS.getMethod("setUnreturnedConnectionTimeout", new Class[]{int.class}));
			out[127] = new MethodDescriptor(BEAN_CLASS.getMethod("setInitialPoolSize", new Class[]{int.class}));
			out[128] = new MethodDescriptor(BEAN_CLASS.getMethod("getStartTimeMillis", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[129] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{java.lang.String.class, AbstractPoolBackedDataSource.class}));
			out[130] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseDefaultUser", new Class[]{}));
			out[131] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsAllUsers", new Class[]{}));
			out[132] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionPoolDataSource", new Class[]{}));
			out[133] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTrace", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[134] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionTesterClassName", new Class[]{java.lang.String.class}));
			// wait has three public overloads, all listed: (long) here, (long, int) at index 145
			// and () at index 216. Each needs its exact primitive parameter classes, such as
			// long.class rather than Long.class.
			out[135] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[]{long.class}));
			out[136] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnectionsAllUsers", new Class[]{}));
			out[137] = new MethodDescriptor(BEAN_CLASS.getMethod("getEffectivePropertyCycleDefaultUser", new Class[]{}));
			out[138] = new MethodDescriptor(BEAN_CLASS.getMethod("getParentLogger", new Class[]{}));
			out[139] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckoutsDefaultUser", new Class[]{}));
			out[140] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTrace", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[141] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxIdleTime", new Class[]{}));
			out[142] = new MethodDescriptor(BEAN_CLASS.getMethod("setDescription", new Class[]{java.lang.String.class}));
			out[143] = new MethodDescriptor(BEAN_CLASS.getMethod("getAcquireRetryAttempts", new Class[]{}));
			out[144] = new MethodDescriptor(BEAN_CLASS.getMethod("notify", new Class[]{}));
			out[145] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[]{long.class, int.class}));
			out[146] = new MethodDescriptor(BEAN_CLASS.getMethod("getPropertyCycle", new Class[]{}));
			out[147] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxStatementsPerConnection", new Class[]{int.class}));
			out[148] = new MethodDescriptor(BEAN_CLASS.getMethod("getUserOverrides", new Class[]{}));
			out[149] = new MethodDescriptor(BEAN_CLASS.getMethod("setOverrideDefaultPassword", new Class[]{java.lang.String.class}));
			out[150] = new MethodDescriptor(BEAN_CLASS.getMethod("getPropertyChangeListeners", new Class[]{}));
			out[151] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatements", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[152] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionCustomizerClassName", new Class[]{}));
			out[153] = new MethodDescriptor(BEAN_CLASS.getMethod("getJdbcUrl", new Class[]{}));
			out[154] = new MethodDescriptor(BEAN_CLASS.getMethod("setMarkSessionBoundaries", new Class[]{java.lang.String.class}));
			out[155] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumThreads", new Class[]{}));
			out[156] = new MethodDescriptor(BEAN_CLASS.getMethod("isForceIgnoreUnresolvedTransactions", new Class[]{}));
			out[157] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckouts", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[158] = new MethodDescriptor(BEAN_CLASS.getMethod("setAutoCommitOnClose", new Class[]{boolean.class}));
			out[159] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnectionsAllUsers", new Class[]{}));
			out[160] = new MethodDescriptor(BEAN_CLASS.getMethod("setPrivilegeSpawnedThreads", new Class[]{boolean.class}));
			out[161] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", new Class[]{}));
			out[162] = new MethodDescriptor(BEAN_CLASS.getMethod("getStartTimeMillisDefaultUser", new Class[]{}));
			out[163] = new MethodDescriptor(BEAN_CLASS.getMethod("resetPoolManager", new Class[]{}));
			out[164] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnections", new Class[]{java.lang.String.class, java.lang.String.class}));
			// equals must be looked up with Object.class. An override declared with a narrower
			// parameter type would be a different method and would not be found.
			out[165] = new MethodDescriptor(BEAN_CLASS.getMethod("equals", new Class[]{java.lang.Object.class}));
			out[166] = new MethodDescriptor(BEAN_CLASS.getMethod("setForceIgnoreUnresolvedTransactions", new Class[]{boolean.class}));
			out[167] = new MethodDescriptor(BEAN_CLASS.getMethod("setJdbcUrl", new Class[]{java.lang.String.class}));
			out[168] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnections", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[169] = new MethodDescriptor(BEAN_CLASS.getMethod("setCancelAutomaticallyClosedStatements", new Class[]{boolean.class}));
			out[170] = new MethodDescriptor(BEAN_CLASS.getMethod("isDebugUnreturnedConnectionStackTraces", new Class[]{}));
			out[171] = new MethodDescriptor(BEAN_CLASS.getMethod("getClass", new Class[]{}));
			out[172] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedIdleTestsDefaultUser", new Class[]{}));
			out[173] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastConnectionTestFailure", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[174] = new MethodDescriptor(BEAN_CLASS.getMethod("setBreakAfterAcquireFailure", new Class[]{boolean.class}));
			out[175] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionIsValidTimeout", new Class[]{int.class}));
			out[176] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastConnectionTestFailureDefaultUser", new Class[]{}));
			// unwrap and isWrapperFor at index 226 are generic in their Class parameter.
			// Reflection sees the erased type, so a plain Class.class finds them.
			out[177] = new MethodDescriptor(BEAN_CLASS.getMethod("unwrap", new Class[]{Class.class}));
			out[178] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementDestroyerStatus", new Class[]{}));
			out[179] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckoutDefaultUser", new Class[]{}));
			out[180] = new MethodDescriptor(BEAN_CLASS.getMethod("setAutomaticTestTable", new Class[]{java.lang.String.class}));
			out[181] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumIdleThreads", new Class[]{}));
			out[182] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastAcquisitionFailureDefaultUser", new Class[]{}));
			out[183] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnectionsDefaultUser", new Class[]{}));
			out[184] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", new Class[]{}));
			out[185] = new MethodDescriptor(BEAN_CLASS.getMethod("setOverrideDefaultUser", new Class[]{java.lang.String.class}));
			out[186] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatements", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[187] = new MethodDescriptor(BEAN_CLASS.getMethod("setLoginTimeout", new Class[]{int.class}));
			out[188] = new MethodDescriptor(BEAN_CLASS.getMethod("setMaxStatements", new Class[]{int.class}));
			out[189] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckins", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[190] = new MethodDescriptor(BEAN_CLASS.getMethod("getMaxConnectionAge", new Class[]{}));
			out[191] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", new Class[]{}));
			out[192] = new MethodDescriptor(BEAN_CLASS.getMethod("getAcquireIncrement", new Class[]{}));
			out[193] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[194] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutDefaultUser", new Class[]{}));
			out[195] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedIdleTests", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[196] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTraceDefaultUser", new Class[]{}));
			out[197] = new MethodDescriptor(BEAN_CLASS.getMethod("setIdleConnectionTestPeriod", new Class[]{int.class}));
			out[198] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUserPools", new Class[]{}));
			out[199] = new MethodDescriptor(BEAN_CLASS.getMethod("setAcquireRetryDelay", new Class[]{int.class}));
			out[200] = new MethodDescriptor(BEAN_CLASS.getMethod("setIdentityToken", new Class[]{java.lang.String.class}));
			out[201] = new MethodDescriptor(BEAN_CLASS.getMethod("getAcquireRetryDelay", new Class[]{}));
			out[202] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[]{AbstractPoolBackedDataSource.class}));
			out[203] = new MethodDescriptor(BEAN_CLASS.getMethod("getUnreturnedConnectionTimeout", new Class[]{}));
			out[204] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUse", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[205] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumIdleThreads", new Class[]{}));
			out[206] = new MethodDescriptor(BEAN_CLASS.getMethod("setUserOverridesAsString", new Class[]{java.lang.String.class}));
			out[207] = new MethodDescriptor(BEAN_CLASS.getMethod("addVetoableChangeListener", new Class[]{VetoableChangeListener.class}));
			out[208] = new MethodDescriptor(BEAN_CLASS.getMethod("getEffectivePropertyCycle", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[209] = new MethodDescriptor(BEAN_CLASS.getMethod("getUser", new Class[]{}));
			out[210] = new MethodDescriptor(BEAN_CLASS.getMethod("getPreferredTestQuery", new Class[]{}));
			out[211] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnectionsDefaultUser", new Class[]{}));
			out[212] = new MethodDescriptor(BEAN_CLASS.getMethod("getDescription", new Class[]{}));
			out[213] = new MethodDescriptor(BEAN_CLASS.getMethod("setContextClassLoaderSource", new Class[]{java.lang.String.class}));
			// The named overload of addPropertyChangeListener takes a property name and a
			// listener. It is distinct from the single-argument form at index 88, and the
			// event-set descriptor uses only that single-argument form.
			out[214] = new MethodDescriptor(BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[]{java.lang.String.class, PropertyChangeListener.class}));
			out[215] = new MethodDescriptor(BEAN_CLASS.getMethod("getVetoableChangeListeners", new Class[]{}));
			out[216] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[]{}));
			out[217] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckout", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[218] = new MethodDescriptor(BEAN_CLASS.getMethod("isCancelAutomaticallyClosedStatements", new Class[]{}));
			out[219] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnection", new Class[]{java.lang.String.class, java.lang.String.class}));
			out[220] = new MethodDescriptor(BEAN_CLASS.getMethod("getUpTimeMillisDefaultUser", new Class[]{}));
			out[221] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTraceDefaultUser", new Class[]{}));
			out[222] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnectionsAllUsers", new Class[]{}));
			out[223] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatementsAllUsers", new Class[]{}));
			out[224] = new MethodDescriptor(BEAN_CLASS.getMethod("softResetAllUsers", new Class[]{}));
			out[225] = new MethodDescriptor(BEAN_CLASS.getMethod("toString", new Class[]{boolean.class}));
			out[226] = new MethodDescriptor(BEAN_CLASS.getMethod("isWrapperFor", new Class[]{Class.class}));
			out[227] = new MethodDescriptor(BEAN_CLASS.getMethod("setFactoryClassLocation", new Class[]{java.lang.String.class}));
			out[228] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnections", new Class[]{}));
			out[229] = new MethodDescriptor(BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[]{java.lang.String.class, PropertyChangeListener.class}));
			// Returns a new array each call, so repeated introspection of the bean rebuilds all
			// 230 descriptors.
			return out;
		}
		catch (NoSuchMethodException e)
		{
			// NoSuchMethodException is checked, and the overridden signature declares none, so it
			// is wrapped. The message names the bean class, and the kept cause identifies which
			// method lookup failed.
			throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors " +
					"for explicit BeanInfo of " + BEAN_CLASS.getName() + ".", e);
		}
	}

}
