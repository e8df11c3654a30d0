package com.mchange.v2.c3p0;

import com.mchange.v2.c3p0.impl.HelperThreadPool;

/** Makes a data source's helper thread pool; named by taskRunnerFactoryClassName. */
public interface TaskRunnerFactory
{
    public HelperThreadPool createTaskRunner( int numHelperThreads, int maxAdministrativeTaskTime, String contextClassLoaderSource, boolean privilegeSpawnedThreads, String label );
}
