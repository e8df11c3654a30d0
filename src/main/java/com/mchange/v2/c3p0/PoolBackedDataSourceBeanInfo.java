/*
 * Supplies the JavaBeans introspector with a fixed description of PoolBackedDataSource instead of
 * letting it discover the class from naming patterns. Four overrides of SimpleBeanInfo each build
 * a fresh result on every call: a bean descriptor, 59 property descriptors, two event sets for
 * property and vetoable change listeners, and 141 method descriptors found by exact name and
 * parameter types. The property and event descriptors resolve their accessor names against the
 * class as they are constructed, and the method list uses Class.getMethod. A rename or signature
 * change in the data source therefore shows up here as a RuntimeException rather than as a
 * silently missing entry. No state is shared between calls beyond the constant class reference.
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

import javax.sql.ConnectionPoolDataSource;

/** explicit, hard-coded BeanInfo for PoolBackedDataSource */
public class PoolBackedDataSourceBeanInfo extends SimpleBeanInfo
{
    //MT: Thread-safe, essentially immutable
    private final static Class BEAN_CLASS = PoolBackedDataSource.class;

    /**
     * Built with only the bean class, so no customizer class is declared, and the descriptor's
     * name comes from the class name.
     */
    public BeanDescriptor getBeanDescriptor()
    {
	return new BeanDescriptor( BEAN_CLASS );
    }

    /**
     * Each descriptor takes a property name, the class, and the getter and setter names. A null
     * setter name makes the property read-only, so only eight of the 59 entries can be written by
     * bean tools: connectionPoolDataSource, dataSourceName, extensions, factoryClassLocation,
     * identityToken, logWriter, loginTimeout and numHelperThreads.
     */
    public PropertyDescriptor[] getPropertyDescriptors()
    {
	// The PropertyDescriptor constructor checks that the named methods exist with matching types
	// and throws IntrospectionException otherwise. One bad entry aborts the whole array, and the
	// catch below rethrows it as an unchecked exception with the original as its cause, so callers
	// of this override need not handle a checked one.
	try
	{
        // The size is set by hand and must equal the number of assignments below. Adding a
        // property without raising it throws ArrayIndexOutOfBoundsException, and raising it
        // without filling the slot returns a null element. Entries are kept in alphabetical order
        // of property name, from 0 to 58.
        PropertyDescriptor[] out = new PropertyDescriptor[59];
	// Passing null for the write method is what keeps allUsers read-only; tools can read it but
	// are never offered a way to set it.
	out[0] = new PropertyDescriptor("allUsers", BEAN_CLASS, "getAllUsers", null);
        // getClass is inherited from Object and is listed explicitly, matching the read-only class
        // property that automatic introspection reports for any bean.
        out[1] = new PropertyDescriptor("class", BEAN_CLASS, "getClass", null);
        // Read-write entry: the setter's parameter type must match the getter's return type, or
        // the constructor rejects the pair.
        out[2] = new PropertyDescriptor("connectionPoolDataSource", BEAN_CLASS, "getConnectionPoolDataSource", "setConnectionPoolDataSource");
        out[3] = new PropertyDescriptor("dataSourceName", BEAN_CLASS, "getDataSourceName", "setDataSourceName");
        // The DefaultUser properties read statistics without any user argument. The forms taking
        // user and password Strings cannot serve as property getters, because a getter takes no
        // arguments, so they appear only among the method descriptors.
        out[4] = new PropertyDescriptor("effectivePropertyCycleDefaultUser", BEAN_CLASS, "getEffectivePropertyCycleDefaultUser", null);
        out[5] = new PropertyDescriptor("extensions", BEAN_CLASS, "getExtensions", "setExtensions");
        out[6] = new PropertyDescriptor("factoryClassLocation", BEAN_CLASS, "getFactoryClassLocation", "setFactoryClassLocation");
        // identityToken is writable here, and setIdentityToken is also listed among the methods
        // with a String parameter.
        out[7] = new PropertyDescriptor("identityToken", BEAN_CLASS, "getIdentityToken", "setIdentityToken");
        out[8] = new PropertyDescriptor("lastAcquisitionFailureDefaultUser", BEAN_CLASS, "getLastAcquisitionFailureDefaultUser", null);
        out[9] = new PropertyDescriptor("lastCheckinFailureDefaultUser", BEAN_CLASS, "getLastCheckinFailureDefaultUser", null);
        out[10] = new PropertyDescriptor("lastCheckoutFailureDefaultUser", BEAN_CLASS, "getLastCheckoutFailureDefaultUser", null);
        out[11] = new PropertyDescriptor("lastConnectionTestFailureDefaultUser", BEAN_CLASS, "getLastConnectionTestFailureDefaultUser", null);
        out[12] = new PropertyDescriptor("lastIdleTestFailureDefaultUser", BEAN_CLASS, "getLastIdleTestFailureDefaultUser", null);
        // logWriter and loginTimeout are read-write. loginTimeout's setter works on a primitive
        // int, matching the Integer.TYPE lookup of setLoginTimeout in the method list.
        out[13] = new PropertyDescriptor("logWriter", BEAN_CLASS, "getLogWriter", "setLogWriter");
        out[14] = new PropertyDescriptor("loginTimeout", BEAN_CLASS, "getLoginTimeout", "setLoginTimeout");
        out[15] = new PropertyDescriptor("numBusyConnections", BEAN_CLASS, "getNumBusyConnections", null);
        out[16] = new PropertyDescriptor("numBusyConnectionsAllUsers", BEAN_CLASS, "getNumBusyConnectionsAllUsers", null);
        out[17] = new PropertyDescriptor("numBusyConnectionsDefaultUser", BEAN_CLASS, "getNumBusyConnectionsDefaultUser", null);
        out[18] = new PropertyDescriptor("numConnections", BEAN_CLASS, "getNumConnections", null);
        out[19] = new PropertyDescriptor("numConnectionsAllUsers", BEAN_CLASS, "getNumConnectionsAllUsers", null);
        out[20] = new PropertyDescriptor("numConnectionsDefaultUser", BEAN_CLASS, "getNumConnectionsDefaultUser", null);
        out[21] = new PropertyDescriptor("numFailedCheckinsDefaultUser", BEAN_CLASS, "getNumFailedCheckinsDefaultUser", null);
        out[22] = new PropertyDescriptor("numFailedCheckoutsDefaultUser", BEAN_CLASS, "getNumFailedCheckoutsDefaultUser", null);
        out[23] = new PropertyDescriptor("numFailedIdleTestsDefaultUser", BEAN_CLASS, "getNumFailedIdleTestsDefaultUser", null);
        // numHelperThreads is read-write, and its setter is also listed among the methods under a
        // primitive int parameter.
        out[24] = new PropertyDescriptor("numHelperThreads", BEAN_CLASS, "getNumHelperThreads", "setNumHelperThreads");
        out[25] = new PropertyDescriptor("numIdleConnections", BEAN_CLASS, "getNumIdleConnections", null);
        out[26] = new PropertyDescriptor("numIdleConnectionsAllUsers", BEAN_CLASS, "getNumIdleConnectionsAllUsers", null);
        out[27] = new PropertyDescriptor("numIdleConnectionsDefaultUser", BEAN_CLASS, "getNumIdleConnectionsDefaultUser", null);
        out[28] = new PropertyDescriptor("numThreadsAwaitingCheckoutDefaultUser", BEAN_CLASS, "getNumThreadsAwaitingCheckoutDefaultUser", null);
        out[29] = new PropertyDescriptor("numUnclosedOrphanedConnections", BEAN_CLASS, "getNumUnclosedOrphanedConnections", null);
        out[30] = new PropertyDescriptor("numUnclosedOrphanedConnectionsAllUsers", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsAllUsers", null);
        out[31] = new PropertyDescriptor("numUnclosedOrphanedConnectionsDefaultUser", BEAN_CLASS, "getNumUnclosedOrphanedConnectionsDefaultUser", null);
        out[32] = new PropertyDescriptor("numUserPools", BEAN_CLASS, "getNumUserPools", null);
        // parentLogger has only a getter, and getParentLogger is listed again as a plain method
        // below.
        out[33] = new PropertyDescriptor("parentLogger", BEAN_CLASS, "getParentLogger", null);
        // The listener arrays are exposed as read-only properties. Listeners are added and removed
        // only through the methods named in the event set descriptors.
        out[34] = new PropertyDescriptor("propertyChangeListeners", BEAN_CLASS, "getPropertyChangeListeners", null);
        // reference has only a getter, so tools can read it but never assign it.
        out[35] = new PropertyDescriptor("reference", BEAN_CLASS, "getReference", null);
        out[36] = new PropertyDescriptor("startTimeMillisDefaultUser", BEAN_CLASS, "getStartTimeMillisDefaultUser", null);
        out[37] = new PropertyDescriptor("statementCacheNumCheckedOutDefaultUser", BEAN_CLASS, "getStatementCacheNumCheckedOutDefaultUser", null);
        out[38] = new PropertyDescriptor("statementCacheNumCheckedOutStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumCheckedOutStatementsAllUsers", null);
        out[39] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsAllUsers", null);
        out[40] = new PropertyDescriptor("statementCacheNumConnectionsWithCachedStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumConnectionsWithCachedStatementsDefaultUser", null);
        out[41] = new PropertyDescriptor("statementCacheNumStatementsAllUsers", BEAN_CLASS, "getStatementCacheNumStatementsAllUsers", null);
        out[42] = new PropertyDescriptor("statementCacheNumStatementsDefaultUser", BEAN_CLASS, "getStatementCacheNumStatementsDefaultUser", null);
        out[43] = new PropertyDescriptor("statementDestroyerNumActiveThreads", BEAN_CLASS, "getStatementDestroyerNumActiveThreads", null);
        out[44] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseAllUsers", null);
        out[45] = new PropertyDescriptor("statementDestroyerNumConnectionsInUseDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsInUseDefaultUser", null);
        out[46] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers", null);
        out[47] = new PropertyDescriptor("statementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser", null);
        out[48] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsAllUsers", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsAllUsers", null);
        out[49] = new PropertyDescriptor("statementDestroyerNumDeferredDestroyStatementsDefaultUser", BEAN_CLASS, "getStatementDestroyerNumDeferredDestroyStatementsDefaultUser", null);
        out[50] = new PropertyDescriptor("statementDestroyerNumIdleThreads", BEAN_CLASS, "getStatementDestroyerNumIdleThreads", null);
        out[51] = new PropertyDescriptor("statementDestroyerNumTasksPending", BEAN_CLASS, "getStatementDestroyerNumTasksPending", null);
        out[52] = new PropertyDescriptor("statementDestroyerNumThreads", BEAN_CLASS, "getStatementDestroyerNumThreads", null);
        out[53] = new PropertyDescriptor("threadPoolNumActiveThreads", BEAN_CLASS, "getThreadPoolNumActiveThreads", null);
        out[54] = new PropertyDescriptor("threadPoolNumIdleThreads", BEAN_CLASS, "getThreadPoolNumIdleThreads", null);
        out[55] = new PropertyDescriptor("threadPoolNumTasksPending", BEAN_CLASS, "getThreadPoolNumTasksPending", null);
        out[56] = new PropertyDescriptor("threadPoolSize", BEAN_CLASS, "getThreadPoolSize", null);
        out[57] = new PropertyDescriptor("upTimeMillisDefaultUser", BEAN_CLASS, "getUpTimeMillisDefaultUser", null);
        // This fills the last of the 59 slots. A new property sorting after this name goes here
        // and needs the array size raised.
        out[58] = new PropertyDescriptor("vetoableChangeListeners", BEAN_CLASS, "getVetoableChangeListeners", null);

	    // A new array is created on each call, so a caller that modifies the returned array
	    // affects no other caller.
	    return out;
	}
	catch ( IntrospectionException e )
	{ throw new RuntimeException("Could not construct PropertyDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + '.', e); }
    }

    /**
     * Returns two event sets, each binding a listener interface to the add, remove and get methods
     * named for it.
     */
    public EventSetDescriptor[] getEventSetDescriptors()
    {
	try
	{
        // The size 2 must match the two assignments below.
        EventSetDescriptor[] out = new EventSetDescriptor[2];
        // The arguments are the source class, the event set name, the listener interface, the
        // listener method that is fired, then the add, remove and get method names. The
        // constructor resolves those names against the class and throws IntrospectionException if
        // any is missing or does not take the listener type. For example,
        // addPropertyChangeListener must take a PropertyChangeListener.
        out[0] = new EventSetDescriptor(BEAN_CLASS, "propertyChange", PropertyChangeListener.class, new String[]{"propertyChange"}, "addPropertyChangeListener", "removePropertyChangeListener", "getPropertyChangeListeners");
	// Same layout for vetoable changes, whose vetoableChange listener method may reject a change
	// by throwing PropertyVetoException.
	out[1] = new EventSetDescriptor(BEAN_CLASS, "vetoableChange", VetoableChangeListener.class, new String[]{"vetoableChange"}, "addVetoableChangeListener", "removeVetoableChangeListener", "getVetoableChangeListeners");

	    // Reached only when both descriptors were built, and a new array is returned each time.
	    return out;
	}
	catch ( IntrospectionException e )
	{ throw new RuntimeException("Could not construct EventSetDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + '.', e); }
    }

    /**
     * Describes each public method to be exposed, including ones inherited from Object. Each is
     * found with Class.getMethod, which matches the exact name and parameter types and searches
     * the public members of the class and its supertypes.
     */
    public MethodDescriptor[] getMethodDescriptors()
    {
	try
	{

        // The size 141 must equal the number of assignments. Unlike the property array, these
        // entries are not sorted, so find a method by searching for its name rather than by its
        // index.
        MethodDescriptor[] out = new MethodDescriptor[141];

        // Parameters are matched by type only. getMethod cannot see parameter names, so this finds
        // the public overload that takes exactly two Strings.
        out[0] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatements", new Class[]{String.class, String.class}));
        // Calls without a Class array use getMethod's varargs form with no parameter types, so
        // only the zero-argument overload of that name matches.
        out[1] = new MethodDescriptor(BEAN_CLASS.getMethod("softResetDefaultUser"));
        out[2] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementCacheStatus", new Class[]{String.class, String.class}));
        out[3] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumTasksPending"));
        out[4] = new MethodDescriptor(BEAN_CLASS.getMethod("getDataSourceName"));
        out[5] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckinFailureDefaultUser"));
        out[6] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumActiveThreads"));
        out[7] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsAllUsers"));
        out[8] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementCacheStatusDefaultUser"));
        out[9] = new MethodDescriptor(BEAN_CLASS.getMethod("getFactoryClassLocation"));
        out[10] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsDefaultUser"));
        out[11] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleThreadPoolStatus"));
        out[12] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatements", new Class[]{String.class, String.class}));
        out[13] = new MethodDescriptor(BEAN_CLASS.getMethod("setDataSourceName", new Class[]{String.class}));
        // The parameter types named here must match the declared types exactly. A method declared
        // with a supertype or subtype of IdentityTokenized would not be found and would throw
        // NoSuchMethodException.
        out[14] = new MethodDescriptor(BEAN_CLASS.getMethod("doResolve", new Class[]{IdentityTokenized.class}));
        out[15] = new MethodDescriptor(BEAN_CLASS.getMethod("getAllUsers"));
        out[16] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementDestroyerStackTraces"));
        out[17] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumHelperThreads"));
        // Overloads sharing a name are separate descriptors. constructSecurelyStringified appears
        // three times, told apart only by parameter lists: String with PoolBackedDataSourceBase,
        // String with AbstractPoolBackedDataSource, and String alone.
        out[18] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{String.class, PoolBackedDataSourceBase.class}));
        out[19] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTraceDefaultUser"));
        out[20] = new MethodDescriptor(BEAN_CLASS.getMethod("getStartTimeMillis", new Class[]{String.class, String.class}));
        out[21] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{String.class, AbstractPoolBackedDataSource.class}));
        out[22] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckoutFailureDefaultUser"));
        out[23] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseDefaultUser"));
        // Integer.TYPE is the class of primitive int. Integer.class here would not match a setter
        // declared with an int parameter and would throw NoSuchMethodException.
        out[24] = new MethodDescriptor(BEAN_CLASS.getMethod("setNumHelperThreads", new Class[]{Integer.TYPE}));
        out[25] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckinFailure", new Class[]{String.class, String.class}));
        out[26] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckinsDefaultUser"));
        out[27] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnectionsAllUsers"));
        out[28] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumActiveThreads"));
        out[29] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnectionPoolDataSource"));
        out[30] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTrace", new Class[]{String.class, String.class}));
        out[31] = new MethodDescriptor(BEAN_CLASS.getMethod("removeVetoableChangeListener", new Class[]{VetoableChangeListener.class}));
        out[32] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUseAllUsers"));
        // createConnectionBuilder and createShardingKeyBuilder must be public on the class at run
        // time. If either lookup fails, the whole call throws and no method descriptors are
        // returned.
        out[33] = new MethodDescriptor(BEAN_CLASS.getMethod("createConnectionBuilder"));
        // wait, notify, notifyAll, equals, hashCode, toString and getClass come from Object.
        // getMethod finds them because it includes public inherited methods.
        out[34] = new MethodDescriptor(BEAN_CLASS.getMethod("wait"));
        out[35] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnectionsAllUsers"));
        out[36] = new MethodDescriptor(BEAN_CLASS.getMethod("getEffectivePropertyCycleDefaultUser"));
        out[37] = new MethodDescriptor(BEAN_CLASS.getMethod("setLogWriter", new Class[]{PrintWriter.class}));
        out[38] = new MethodDescriptor(BEAN_CLASS.getMethod("getParentLogger"));
        out[39] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckoutsDefaultUser"));
        out[40] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTrace", new Class[]{String.class, String.class}));
        out[41] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsAllUsers"));
        out[42] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumDeferredDestroyStatementsDefaultUser"));
        out[43] = new MethodDescriptor(BEAN_CLASS.getMethod("notify"));
        // wait is listed in all three overloads: no arguments, long, and this long and int pair,
        // matched through the primitive TYPE classes.
        out[44] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[]{Long.TYPE, Integer.TYPE}));
        // close is listed twice, once with no argument and once further down with a primitive
        // boolean.
        out[45] = new MethodDescriptor(BEAN_CLASS.getMethod("close"));
        out[46] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumTasksPending"));
        out[47] = new MethodDescriptor(BEAN_CLASS.getMethod("createShardingKeyBuilder"));
        out[48] = new MethodDescriptor(BEAN_CLASS.getMethod("close", new Class[]{Boolean.TYPE}));
        out[49] = new MethodDescriptor(BEAN_CLASS.getMethod("getLogWriter"));
        out[50] = new MethodDescriptor(BEAN_CLASS.getMethod("getPropertyChangeListeners"));
        out[51] = new MethodDescriptor(BEAN_CLASS.getMethod("resetPoolManager"));
        out[52] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastCheckoutFailure", new Class[]{String.class, String.class}));
        out[53] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatements", new Class[]{String.class, String.class}));
        out[54] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumThreads"));
        out[55] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastIdleTestFailureDefaultUser"));
        out[56] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTrace", new Class[]{String.class, String.class}));
        out[57] = new MethodDescriptor(BEAN_CLASS.getMethod("getIdentityToken"));
        out[58] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckouts", new Class[]{String.class, String.class}));
        out[59] = new MethodDescriptor(BEAN_CLASS.getMethod("getExtensions"));
        out[60] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnectionsAllUsers"));
        out[61] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatementsDefaultUser"));
        out[62] = new MethodDescriptor(BEAN_CLASS.getMethod("getStartTimeMillisDefaultUser"));
        out[63] = new MethodDescriptor(BEAN_CLASS.getMethod("wait", new Class[]{Long.TYPE}));
        out[64] = new MethodDescriptor(BEAN_CLASS.getMethod("resetPoolManager", new Class[]{Boolean.TYPE}));
        // equals is found only with an Object parameter, the signature Object declares.
        out[65] = new MethodDescriptor(BEAN_CLASS.getMethod("equals", new Class[]{Object.class}));
        out[66] = new MethodDescriptor(BEAN_CLASS.getMethod("toString"));
        out[67] = new MethodDescriptor(BEAN_CLASS.getMethod("getLoginTimeout"));
        out[68] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnections"));
        out[69] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnections", new Class[]{String.class, String.class}));
        out[70] = new MethodDescriptor(BEAN_CLASS.getMethod("getClass"));
        out[71] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedIdleTestsDefaultUser"));
        out[72] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastConnectionTestFailure", new Class[]{String.class, String.class}));
        out[73] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnectionsDefaultUser"));
        out[74] = new MethodDescriptor(BEAN_CLASS.getMethod("softReset", new Class[]{String.class, String.class}));
        out[75] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastConnectionTestFailureDefaultUser"));
        out[76] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnections"));
        out[77] = new MethodDescriptor(BEAN_CLASS.getMethod("unwrap", new Class[]{Class.class}));
        out[78] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleStatementDestroyerStatus"));
        out[79] = new MethodDescriptor(BEAN_CLASS.getMethod("constructSecurelyStringified", new Class[]{String.class}));
        out[80] = new MethodDescriptor(BEAN_CLASS.getMethod("getUpTimeMillis", new Class[]{String.class, String.class}));
        out[81] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckoutDefaultUser"));
        out[82] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumIdleThreads"));
        out[83] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastAcquisitionFailureDefaultUser"));
        out[84] = new MethodDescriptor(BEAN_CLASS.getMethod("setExtensions", new Class[]{Map.class}));
        out[85] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTrace", new Class[]{String.class, String.class}));
        out[86] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleThreadPoolStackTraces"));
        out[87] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnectionsDefaultUser"));
        out[88] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsAllUsers"));
        out[89] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumConnectionsWithCachedStatementsDefaultUser"));
        out[90] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsWithDeferredDestroyStatements", new Class[]{String.class, String.class}));
        out[91] = new MethodDescriptor(BEAN_CLASS.getMethod("setLoginTimeout", new Class[]{Integer.TYPE}));
        out[92] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedCheckins", new Class[]{String.class, String.class}));
        out[93] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastAcquisitionFailure", new Class[]{String.class, String.class}));
        out[94] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections"));
        out[95] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutStatementsAllUsers"));
        out[96] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUnclosedOrphanedConnections", new Class[]{String.class, String.class}));
        out[97] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOutDefaultUser"));
        out[98] = new MethodDescriptor(BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[]{PropertyChangeListener.class}));
        out[99] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumFailedIdleTests", new Class[]{String.class, String.class}));
        out[100] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolSize"));
        out[101] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastConnectionTestFailureStackTraceDefaultUser"));
        out[102] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumUserPools"));
        out[103] = new MethodDescriptor(BEAN_CLASS.getMethod("setIdentityToken", new Class[]{String.class}));
        // securelyStringify appears in three overloads, for PoolBackedDataSourceBase,
        // AbstractPoolBackedDataSource and, further down, PoolBackedDataSource itself.
        out[104] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[]{PoolBackedDataSourceBase.class}));
        out[105] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[]{AbstractPoolBackedDataSource.class}));
        out[106] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementDestroyerNumConnectionsInUse", new Class[]{String.class, String.class}));
        out[107] = new MethodDescriptor(BEAN_CLASS.getMethod("getThreadPoolNumIdleThreads"));
        out[108] = new MethodDescriptor(BEAN_CLASS.getMethod("addVetoableChangeListener", new Class[]{VetoableChangeListener.class}));
        out[109] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckoutFailureStackTraceDefaultUser"));
        out[110] = new MethodDescriptor(BEAN_CLASS.getMethod("getEffectivePropertyCycle", new Class[]{String.class, String.class}));
        out[111] = new MethodDescriptor(BEAN_CLASS.getMethod("notifyAll"));
        out[112] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatementsDefaultUser"));
        out[113] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnectionsDefaultUser"));
        // addPropertyChangeListener is listed both with a property-name String and without it. The
        // event set descriptor above resolves the one-argument form, the one that takes just the
        // listener.
        out[114] = new MethodDescriptor(BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[]{String.class, PropertyChangeListener.class}));
        out[115] = new MethodDescriptor(BEAN_CLASS.getMethod("getVetoableChangeListeners"));
        // getConnection appears with no arguments and, further down, with user and password
        // Strings.
        out[116] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnection"));
        out[117] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnections"));
        out[118] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumThreadsAwaitingCheckout", new Class[]{String.class, String.class}));
        out[119] = new MethodDescriptor(BEAN_CLASS.getMethod("hashCode"));
        out[120] = new MethodDescriptor(BEAN_CLASS.getMethod("hardReset"));
        out[121] = new MethodDescriptor(BEAN_CLASS.getMethod("setConnectionPoolDataSource", new Class[]{ConnectionPoolDataSource.class}));
        out[122] = new MethodDescriptor(BEAN_CLASS.getMethod("addPropertyChangeListener", new Class[]{PropertyChangeListener.class}));
        out[123] = new MethodDescriptor(BEAN_CLASS.getMethod("getReference"));
        out[124] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastIdleTestFailureStackTraceDefaultUser"));
        out[125] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumCheckedOut", new Class[]{String.class, String.class}));
        out[126] = new MethodDescriptor(BEAN_CLASS.getMethod("getConnection", new Class[]{String.class, String.class}));
        out[127] = new MethodDescriptor(BEAN_CLASS.getMethod("getUpTimeMillisDefaultUser"));
        out[128] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumBusyConnections", new Class[]{String.class, String.class}));
        out[129] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastCheckinFailureStackTraceDefaultUser"));
        out[130] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumConnectionsAllUsers"));
        out[131] = new MethodDescriptor(BEAN_CLASS.getMethod("getStatementCacheNumStatementsAllUsers"));
        out[132] = new MethodDescriptor(BEAN_CLASS.getMethod("softResetAllUsers"));
        // toString has a boolean overload besides the no-argument form from Object.
        out[133] = new MethodDescriptor(BEAN_CLASS.getMethod("toString", new Class[]{Boolean.TYPE}));
        out[134] = new MethodDescriptor(BEAN_CLASS.getMethod("sampleLastAcquisitionFailureStackTrace", new Class[]{String.class, String.class}));
        out[135] = new MethodDescriptor(BEAN_CLASS.getMethod("isWrapperFor", new Class[]{Class.class}));
        out[136] = new MethodDescriptor(BEAN_CLASS.getMethod("getLastIdleTestFailure", new Class[]{String.class, String.class}));
        out[137] = new MethodDescriptor(BEAN_CLASS.getMethod("setFactoryClassLocation", new Class[]{String.class}));
        out[138] = new MethodDescriptor(BEAN_CLASS.getMethod("securelyStringify", new Class[]{PoolBackedDataSource.class}));
        out[139] = new MethodDescriptor(BEAN_CLASS.getMethod("getNumIdleConnections", new Class[]{String.class, String.class}));
        out[140] = new MethodDescriptor(BEAN_CLASS.getMethod("removePropertyChangeListener", new Class[]{String.class, PropertyChangeListener.class}));

	    // As with the properties, each call builds a new array of new descriptors, so changes to a
	    // returned array reach no other caller.
	    return out;
	}
	catch ( NoSuchMethodException e )
	{ throw new RuntimeException("Could not reflectively find a method while constructing MethodDescriptors for explicit BeanInfo of " + BEAN_CLASS.getName() + '.', e); }
    }
}
