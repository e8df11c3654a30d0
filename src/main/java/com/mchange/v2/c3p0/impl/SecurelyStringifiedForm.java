/*
 * Converts beans to and from Properties text and wraps that text in a JNDI Reference. stringify
 * writes a "class" entry and each read-write property whose value is a String, Number, Boolean,
 * Map or nested CommonDataSource, recursing for the last. construct checks the class entry against
 * a target, then sets the matching properties through their setters, converting each text by the
 * setter's parameter type. Nested data sources are made by instantiate and filled by construct in
 * turn.
 */
package com.mchange.v2.c3p0.impl;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.invoke.MethodType;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;
import javax.sql.CommonDataSource;

/**
 * The securely stringified form of a bean: java.util.Properties text with one entry per
 * read-write property of its BeanInfo, plus "class". Decoding instantiates only public classes
 * with a public no-argument constructor that fit the type expected where they stand, and calls
 * only their setters; no Java deserialization takes place.
 */
public final class SecurelyStringifiedForm
{
    /** The address type, within a Reference, of the stringified form. */
    public final static String REF_ADDR_TYPE = "securelyStringified";

    private SecurelyStringifiedForm()
    {}

    /**
     * For example a bean with a read-write int property maxPoolSize of 15 gets the entry
     * maxPoolSize=15. Properties whose value is null or of another type are left out.
     */
    public static String stringify( Object bean ) throws IOException
    {
        Properties props = new Properties();
        props.setProperty( "class", bean.getClass().getName() );
        try
        {
            for ( PropertyDescriptor pd : Introspector.getBeanInfo( bean.getClass() ).getPropertyDescriptors() )
            {
                if ( pd.getReadMethod() == null || pd.getWriteMethod() == null )
                    continue;
                String text = toText( pd.getReadMethod().invoke( bean ) );
                if ( text != null )
                    props.setProperty( pd.getName(), text );
            }
        }
        catch ( IntrospectionException | IllegalAccessException | InvocationTargetException e )
        { throw new IOException( "Could not stringify " + bean.getClass().getName() + ".", e ); }
        // Properties.store also writes a date comment line, so two stringifications of the same
        // bean can differ as text.
        return store( props );
    }

    /** Sets every entry of form on target through its write method, and returns target. */
    public static Object construct( String form, Object target ) throws IOException
    {
        Properties props = load( form );
        // The form must name exactly the target's class; a subclass or superclass name is refused.
        if ( !target.getClass().getName().equals( props.getProperty( "class" ) ) )
            throw new IOException( "The form is of class " + props.getProperty( "class" ) + ", not " + target.getClass().getName() + "." );
        try
        {
            for ( PropertyDescriptor pd : Introspector.getBeanInfo( target.getClass() ).getPropertyDescriptors() )
            {
                String text = props.getProperty( pd.getName() );
                // Entries with no matching read-write property are ignored. "class" itself is
                // never set, since getClass has no write method.
                if ( text != null && pd.getReadMethod() != null && pd.getWriteMethod() != null )
                    pd.getWriteMethod().invoke( target, fromText( text, pd.getPropertyType() ) );
            }
        }
        catch ( IntrospectionException | IllegalAccessException | InvocationTargetException e )
        { throw new IOException( "Could not construct " + target.getClass().getName() + " from its form.", e ); }
        return target;
    }

    /** A new instance of the named class, which must be public, have a public no-argument constructor and fit expected. */
    public static Object instantiate( String className, Class expected ) throws IOException
    {
        try
        {
            // Loaded without initializing, so the checks below run before any static initializer;
            // the class is initialized only on instantiation.
            Class cls = Class.forName( className, false, SecurelyStringifiedForm.class.getClassLoader() );
            if ( !expected.isAssignableFrom( cls ) || !Modifier.isPublic( cls.getModifiers() ) || Modifier.isAbstract( cls.getModifiers() ) )
                throw new IOException( className + " is no public, concrete " + expected.getName() + "." );
            // getConstructor finds only a public no-argument constructor; without one,
            // NoSuchMethodException becomes the IOException below.
            return cls.getConstructor().newInstance();
        }
        catch ( ReflectiveOperationException e )
        { throw new IOException( "Could not instantiate " + className + ".", e ); }
    }

    public static Reference reference( Object bean, String factoryClassLocation ) throws NamingException
    {
        try
        {
            return new Reference( bean.getClass().getName(), new StringRefAddr( REF_ADDR_TYPE, stringify( bean ) ),
                                  DataSourceObjectFactory.class.getName(), factoryClassLocation );
        }
        catch ( IOException e )
        {
            // NamingException takes no cause in its constructor, so the IOException goes in as
            // root cause.
            NamingException ne = new NamingException( "Could not make a Reference to " + bean.getClass().getName() + "." );
            ne.setRootCause( e );
            throw ne;
        }
    }

    private static String toText( Object value ) throws IOException
    {
        // Primitive getters arrive boxed through reflection, so an int property reaches here as an
        // Integer.
        if ( value instanceof String || value instanceof Number || value instanceof Boolean )
            return value.toString();
        if ( value instanceof Map )
        {
            Properties props = new Properties();
            // Keys and values go through String.valueOf, so a null value is stored as the text
            // null.
            for ( Map.Entry<?, ?> entry : ( (Map<?, ?>) value ).entrySet() )
                props.setProperty( String.valueOf( entry.getKey() ), String.valueOf( entry.getValue() ) );
            return store( props );
        }
        if ( value instanceof CommonDataSource )
            return stringify( value );
        return null;
    }

    private static Object fromText( String text, Class type ) throws IOException, IllegalAccessException, InvocationTargetException
    {
        // Wraps a primitive in its box, for example int to Integer, and leaves reference types as
        // they are.
        Class boxed = MethodType.methodType( type ).wrap().returnType();
        if ( boxed == String.class || boxed == Object.class )
            return text;
        if ( Number.class.isAssignableFrom( boxed ) || boxed == Boolean.class )
        {
            // For example "15" for an int becomes Integer.valueOf("15"). A malformed number throws
            // inside valueOf and arrives wrapped in InvocationTargetException, which construct
            // turns into an IOException. Number types with no valueOf(String), such as BigDecimal,
            // end in an IOException.
            try
            { return boxed.getMethod( "valueOf", String.class ).invoke( null, text ); }
            catch ( NoSuchMethodException e )
            { throw new IOException( "Cannot decode a " + type.getName() + ".", e ); }
        }
        // Any declared type that Properties fits, such as Map, receives a Properties.
        if ( type.isAssignableFrom( Properties.class ) )
            return load( text );
        if ( CommonDataSource.class.isAssignableFrom( type ) )
            return construct( text, instantiate( load( text ).getProperty( "class" ), type ) );
        throw new IOException( "Cannot decode a " + type.getName() + "." );
    }

    private static String store( Properties props ) throws IOException
    {
        StringWriter w = new StringWriter();
        props.store( w, null );
        return w.toString();
    }

    private static Properties load( String text ) throws IOException
    {
        Properties props = new Properties();
        props.load( new StringReader( text ) );
        return props;
    }
}
