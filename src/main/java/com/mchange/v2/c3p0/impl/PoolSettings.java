package com.mchange.v2.c3p0.impl;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.PrintWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.sql.CommonDataSource;

import com.mchange.v2.c3p0.WrapperConnectionPoolDataSource;

/**
 * The pool settings in force for one user: read by name from the bean properties of any
 * connection pool data source (its BeanInfo), the defaults for those it lacks, and that user's
 * userOverridesAsString on top.
 */
public final class PoolSettings
{
    //MT: immutable once made
    private final static Map<String, Object> DEFAULTS = read( new WrapperConnectionPoolDataSource(), new HashMap<>(), true );

    private final Map<String, Object> values;

    public PoolSettings( Object cpds, String user ) throws SQLException
    {
        values = read( cpds, new HashMap<>( DEFAULTS ), false );
        Map<String, String> overrides;
        try
        { overrides = WrapperConnectionPoolDataSourceBase.parseUserOverrides( (String) values.get( "userOverridesAsString" ) ).get( user ); }
        catch ( IllegalArgumentException iae )
        { throw new SQLException( "Bad userOverridesAsString.", iae ); }
        if ( overrides != null )
        {
            for ( Map.Entry<String, String> e : overrides.entrySet() )
            {
                Object dflt = DEFAULTS.get( e.getKey() );
                try
                {
                    if ( dflt instanceof Integer )
                        values.put( e.getKey(), Integer.valueOf( e.getValue().trim() ) );
                    else if ( dflt instanceof Boolean )
                        values.put( e.getKey(), Boolean.valueOf( e.getValue().trim() ) );
                    else
                        values.put( e.getKey(), e.getValue() );
                }
                catch ( NumberFormatException nfe )
                { throw new SQLException( "Bad user override " + user + "." + e.getKey() + "=" + e.getValue(), nfe ); }
            }
        }
    }

    /** Reads bean's int, boolean and String settings: all of them, or only those into already holds. */
    private static Map<String, Object> read( Object bean, Map<String, Object> into, boolean all )
    {
        try
        {
            for ( PropertyDescriptor pd : Introspector.getBeanInfo( bean.getClass() ).getPropertyDescriptors() )
            {
                Class type = pd.getPropertyType();
                boolean known = all || into.containsKey( pd.getName() );
                if ( known && pd.getReadMethod() != null && pd.getWriteMethod() != null && ( type == int.class || type == boolean.class || type == String.class ) )
                    into.put( pd.getName(), pd.getReadMethod().invoke( bean ) );
            }
            return into;
        }
        catch ( Exception e )
        { throw new IllegalStateException( "Could not read the settings of " + bean.getClass().getName() + ".", e ); }
    }

    /** The value of bean's String property name, read through its BeanInfo, or null if it has none. */
    public static String readProperty( Object bean, String name )
    {
        try
        {
            for ( PropertyDescriptor pd : Introspector.getBeanInfo( bean.getClass() ).getPropertyDescriptors() )
            {
                if ( pd.getName().equals( name ) && pd.getReadMethod() != null && pd.getPropertyType() == String.class )
                    return (String) pd.getReadMethod().invoke( bean );
            }
            return null;
        }
        catch ( Exception e )
        { throw new IllegalStateException( "Could not read " + name + " of " + bean.getClass().getName() + ".", e ); }
    }

    /** Hands target the logWriter and loginTimeout that a bean over it keeps, those of them that are set. */
    public static void handOn( CommonDataSource target, PrintWriter logWriter, int loginTimeout )
    {
        try
        {
            if ( target != null && logWriter != null )
                target.setLogWriter( logWriter );
            if ( target != null && loginTimeout != 0 )
                target.setLoginTimeout( loginTimeout );
        }
        catch ( SQLException e )
        { throw new IllegalStateException( "Could not hand the logWriter or loginTimeout on to " + target + ".", e ); }
    }

    public int getInt( String name )
    { return (Integer) values.get( name ); }

    public boolean getBoolean( String name )
    { return (Boolean) values.get( name ); }

    public String getString( String name )
    { return (String) values.get( name ); }
}
