package com.mchange.v2.c3p0.debug;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Logger;

import com.mchange.v2.c3p0.ComboPooledDataSource;
import com.mchange.v2.log.MLevel;

/** A ComboPooledDataSource whose Connections log, at closeLogLevel and with a stack trace, when they are closed. */
public class CloseLoggingComboPooledDataSource extends ComboPooledDataSource
{
    private final static Logger logger = Logger.getLogger( CloseLoggingComboPooledDataSource.class.getName() );

    //MT: volatile
    private volatile MLevel closeLogLevel = MLevel.INFO;

    public MLevel getCloseLogLevel()
    { return closeLogLevel; }

    /** Bound; the pools do not read it, so a change leaves them be. */
    public void setCloseLogLevel( MLevel closeLogLevel )
    {
        MLevel old = this.closeLogLevel;
        this.closeLogLevel = closeLogLevel;
        pcs.firePropertyChange( "closeLogLevel", old, closeLogLevel );
    }

    public Connection getConnection() throws SQLException
    { return closeLogging( super.getConnection() ); }

    public Connection getConnection( String user, String password ) throws SQLException
    { return closeLogging( super.getConnection( user, password ) ); }

    private Connection closeLogging( Connection inner )
    {
        return (Connection) Proxy.newProxyInstance( Connection.class.getClassLoader(), new Class[] { Connection.class }, ( proxy, m, args ) ->
        {
            if ( m.getName().equals( "equals" ) )
                return proxy == args[0];
            if ( m.getName().equals( "hashCode" ) )
                return System.identityHashCode( proxy );
            if ( m.getName().equals( "close" ) )
                logger.log( closeLogLevel.asJdkLevel(), "A Connection of " + getDataSourceName() + " was closed.", new Exception( "The stack of the close" ) );
            try
            { return m.invoke( inner, args ); }
            catch ( InvocationTargetException e )
            { throw e.getCause(); }
        } );
    }
}
