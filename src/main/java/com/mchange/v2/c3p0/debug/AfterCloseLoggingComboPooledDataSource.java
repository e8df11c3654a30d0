package com.mchange.v2.c3p0.debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.mchange.v2.c3p0.ComboPooledDataSource;

/**
 * A ComboPooledDataSource whose Connections log, at WARNING, any use after they were closed
 * (a repeated close and isClosed aside), with the stacks of that use and of the close; the call
 * then goes on, and fails as on any closed Connection.
 */
public class AfterCloseLoggingComboPooledDataSource extends ComboPooledDataSource
{
    private final static Logger logger = Logger.getLogger( AfterCloseLoggingComboPooledDataSource.class.getName() );

    public Connection getConnection() throws SQLException
    { return afterCloseLogging( super.getConnection() ); }

    public Connection getConnection( String user, String password ) throws SQLException
    { return afterCloseLogging( super.getConnection( user, password ) ); }

    private Connection afterCloseLogging( Connection inner )
    {
        Exception[] closeStack = new Exception[1]; //MT: guarded by itself
        return (Connection) Proxy.newProxyInstance( Connection.class.getClassLoader(), new Class[] { Connection.class }, ( proxy, m, args ) ->
        {
            if ( m.getName().equals( "equals" ) )
                return proxy == args[0];
            if ( m.getName().equals( "hashCode" ) )
                return System.identityHashCode( proxy );
            synchronized ( closeStack )
            {
                boolean exempt = m.getName().equals( "close" ) || m.getName().equals( "isClosed" );
                if ( closeStack[0] != null && !exempt )
                    logger.log( Level.WARNING, "A Connection of " + getDataSourceName() + " was used after close: " + m.getName(),
                                new Exception( "The stack of the use after close", closeStack[0] ) );
                if ( closeStack[0] == null && m.getName().equals( "close" ) )
                    closeStack[0] = new Exception( "The stack of the close" );
            }
            try
            { return m.invoke( inner, args ); }
            catch ( InvocationTargetException e )
            { throw e.getCause(); }
        } );
    }
}
