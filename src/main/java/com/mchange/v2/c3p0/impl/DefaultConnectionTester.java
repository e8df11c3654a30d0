/*
 * Tests a connection by Connection.isValid with the given timeout when there is no test query,
 * else by running the query and reading every row; failure is signalled only by an exception.
 */
package com.mchange.v2.c3p0.impl;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import com.mchange.v2.c3p0.ConnectionTester;

/** The default ConnectionTester: runs the test query if there is one, else Connection.isValid. */
public class DefaultConnectionTester implements ConnectionTester
{
    public void testConnection( Connection c, String testQuery, int isValidTimeout ) throws Exception
    {
        if ( testQuery == null )
        {
            if ( !c.isValid( isValidTimeout ) )
                throw new SQLException( "Connection.isValid(" + isValidTimeout + ") is false.", "08003" );
            return;
        }
        try ( Statement s = c.createStatement(); ResultSet rs = s.executeQuery( testQuery ) )
        {
            // Reading every row lets an error raised while fetching also fail the test.
            while ( rs.next() )
            {}
        }
    }
}
