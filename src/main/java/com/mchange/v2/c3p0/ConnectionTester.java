package com.mchange.v2.c3p0;

import java.sql.Connection;

/** Tells whether a pooled connection is still usable; named by connectionTesterClassName. */
public interface ConnectionTester
{
    /**
     * Throws when c is unusable.
     *
     * @param testQuery the query to run, or null
     * @param isValidTimeout the timeout, in seconds, for Connection.isValid
     */
    public void testConnection( Connection c, String testQuery, int isValidTimeout ) throws Exception;
}
