/*
 * Builds the helper threads as a HelperThreadPool, passing every argument through unchanged.
 */
package com.mchange.v2.c3p0.impl;

import com.mchange.v2.c3p0.TaskRunnerFactory;

/** The default TaskRunnerFactory: a plain HelperThreadPool. */
public class DefaultTaskRunnerFactory implements TaskRunnerFactory
{
    /**
     * A negative numHelperThreads gives a pool with no threads, since the pool clamps the count at
     * zero.
     */
    public HelperThreadPool createTaskRunner( int numHelperThreads, int maxAdministrativeTaskTime, String contextClassLoaderSource, boolean privilegeSpawnedThreads, String label )
    { return new HelperThreadPool( numHelperThreads, maxAdministrativeTaskTime, contextClassLoaderSource, privilegeSpawnedThreads, label ); }
}
