/*
 * Checks the settings layer of the c3p0 beans: JavaBeans descriptors with bound and constrained
 * properties, parsing of userOverridesAsString, and JNDI Reference round trips through
 * DataSourceObjectFactory. It also covers the securely stringified forms and driver selection in
 * DriverManagerDataSource. Settings go through TestSupport.set and get, which call the
 * descriptor's write or read method and rethrow the target's own exception. That lets assertThrows
 * see PropertyVetoException or SQLException directly. Each test builds its own beans, and those
 * that connect use a fresh H2 database.
 */
package com.mchange.v2.c3p0;

import static com.mchange.v2.c3p0.TestSupport.*;
import static org.junit.jupiter.api.Assertions.*;

import java.beans.EventSetDescriptor;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.h2.jdbcx.JdbcDataSource;
import org.junit.jupiter.api.Test;

import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;
import com.mchange.v2.c3p0.impl.DataSourceObjectFactory;

class SettingsLayerTest
{
    @Test
    void descriptorsSetBoundAndConstrainedPropertiesWithEvents() throws Throwable
    {
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        // Pins the property descriptor counts of the wrapper and of the JNDI variant.
        assertEquals( 51, beanInfo( wcpds ).getPropertyDescriptors().length );
        assertEquals( 46, beanInfo( new JndiRefConnectionPoolDataSource() ).getPropertyDescriptors().length );

        List<PropertyChangeEvent> events = new ArrayList<>();
        // The test relies on descriptor order: index 0 adds PropertyChangeListeners and index 1
        // adds VetoableChangeListeners.
        EventSetDescriptor[] sets = beanInfo( wcpds ).getEventSetDescriptors();
        sets[0].getAddListenerMethod().invoke( wcpds, (PropertyChangeListener) events::add );
        // Vetoes only userOverridesAsString and leaves every other property free to change.
        VetoableChangeListener veto = e ->
        {
            if ( "userOverridesAsString".equals( e.getPropertyName() ) )
                throw new PropertyVetoException( "no", e );
        };
        sets[1].getAddListenerMethod().invoke( wcpds, veto );

        set( wcpds, "maxPoolSize", 7 );
        assertEquals( 7, get( wcpds, "maxPoolSize" ) );
        assertEquals( 1, events.size() );
        // The event carries the prior maxPoolSize, which is 15 on a new wrapper.
        assertEquals( 15, events.get( 0 ).getOldValue() );
        set( wcpds, "maxPoolSize", 7 );
        assertEquals( 1, events.size(), "no event when the value stays" );

        // A vetoed change leaves the property null and fires no change event, so the veto runs
        // before the value is stored.
        assertThrows( PropertyVetoException.class, () -> set( wcpds, "userOverridesAsString", "alice.maxPoolSize=5" ) );
        assertNull( get( wcpds, "userOverridesAsString" ) );
        assertEquals( 1, events.size() );
    }

    @Test
    void userOverridesSplitAtTheLastDot() throws Throwable
    {
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        set( wcpds, "userOverridesAsString", "alice.maxPoolSize=5\nbob.smith.minPoolSize=1" );
        // Each line splits at its last dot: bob.smith.minPoolSize gives user bob.smith and
        // property minPoolSize, and values stay strings.
        assertEquals( Map.of( "alice", Map.of( "maxPoolSize", "5" ), "bob.smith", Map.of( "minPoolSize", "1" ) ), get( wcpds, "userOverrides" ) );
    }

    @Test
    void referenceGivesTheLiveInstanceOrANewEqualOne() throws Throwable
    {
        // combo(1, 4) sets initial and minimum pool size to 1 and maximum to 4, on a fresh
        // database.
        ComboPooledDataSource combo = combo( 1, 4 );
        set( combo, "extensions", Map.of( "k", "v" ) );
        set( combo, "userOverridesAsString", "alice.maxPoolSize=2" );
        // The reference is taken while combo is alive, so the factory maps it straight back to
        // this same instance.
        Reference ref = (Reference) get( combo, "reference" );
        DataSourceObjectFactory factory = new DataSourceObjectFactory();
        assertSame( combo, factory.getObjectInstance( ref, null, null, null ) );

        // The first RefAddr's content is parsed as Properties text. Rewriting identityToken to an
        // unknown value yields a stale reference that the factory cannot match to a live bean.
        Properties form = new Properties();
        form.load( new StringReader( (String) ref.get( 0 ).getContent() ) );
        form.setProperty( "identityToken", "not-live" );
        StringWriter w = new StringWriter();
        form.store( w, null );
        // The stale reference keeps the original class name, address type and factory, and differs
        // only in its token.
        Reference stale = new Reference( ref.getClassName(), new StringRefAddr( ref.get( 0 ).getType(), w.toString() ), ref.getFactoryClassName(), null );
        ComboPooledDataSource copy = (ComboPooledDataSource) factory.getObjectInstance( stale, null, null, null );
        assertNotSame( combo, copy );
        // The rebuilt bean takes its token from the reference, and the loop checks that each
        // listed setting, including the password, is carried over.
        assertEquals( "not-live", copy.getIdentityToken() );
        for ( String name : new String[] { "jdbcUrl", "driverClass", "user", "password", "maxPoolSize", "minPoolSize", "extensions", "userOverridesAsString", "dataSourceName" } )
            assertEquals( get( combo, name ), get( copy, name ), name );
        // A second lookup of the stale reference returns the copy just made, so the new bean is
        // found under that token.
        assertSame( copy, factory.getObjectInstance( stale, null, null, null ) );
    }

    @Test
    void stringifiedFormsRebuildNestedDataSourcesAndRefuseForeignClasses() throws Throwable
    {
        String url = h2Url();
        WrapperConnectionPoolDataSource wcpds = new WrapperConnectionPoolDataSource();
        wcpds.setNestedDataSource( h2( url ) );
        wcpds.setMaxStatements( 9 );
        PoolBackedDataSource pbds = new PoolBackedDataSource();
        pbds.setConnectionPoolDataSource( wcpds );
        pbds.setNumHelperThreads( 2 );

        // Round trip through the secure string form: numHelperThreads, the nested wrapper and the
        // wrapper's own nested H2 DataSource come back as new objects with equal values.
        PoolBackedDataSource copy = PoolBackedDataSource.constructSecurelyStringified( PoolBackedDataSource.securelyStringify( pbds ) );
        assertEquals( 2, copy.getNumHelperThreads() );
        WrapperConnectionPoolDataSource wcopy = (WrapperConnectionPoolDataSource) copy.getConnectionPoolDataSource();
        assertNotSame( wcpds, wcopy );
        assertEquals( 9, wcopy.getMaxStatements() );
        // The nested DataSource is restored as an H2 JdbcDataSource with the same URL.
        assertEquals( url, ( (JdbcDataSource) wcopy.getNestedDataSource() ).getURL() );
        assertEquals( 9, WrapperConnectionPoolDataSource.constructSecurelyStringified( WrapperConnectionPoolDataSource.securelyStringify( wcpds ) ).getMaxStatements() );

        // Swapping the wrapper's class name for ArrayList in the string form must make
        // reconstruction fail with IOException instead of building that class.
        String foreign = AbstractPoolBackedDataSource.securelyStringify( pbds ).replace( WrapperConnectionPoolDataSource.class.getName(), "java.util.ArrayList" );
        assertThrows( IOException.class, () -> PoolBackedDataSource.constructSecurelyStringified( foreign ) );
        // Reading a PoolBackedDataSource's form into a ComboPooledDataSource instance is also
        // refused with IOException.
        assertThrows( IOException.class, () -> AbstractPoolBackedDataSource.constructSecurelyStringified( PoolBackedDataSource.securelyStringify( pbds ), new ComboPooledDataSource() ) );
    }

    @Test
    void driverManagerDataSourceConnectsAndFailsOnAWrongNamedDriver() throws Throwable
    {
        DriverManagerDataSource dmds = new DriverManagerDataSource();
        set( dmds, "driverClass", "org.h2.Driver" );
        set( dmds, "jdbcUrl", h2Url() );
        set( dmds, "user", "sa" );
        set( dmds, "password", "" );
        // With forceUseNamedDriverClass off, the connection succeeds through the JDBC URL.
        try ( Connection c = dmds.getConnection() )
        { assertEquals( 1, queryInt( c, "SELECT 1" ) ); }
        set( dmds, "forceUseNamedDriverClass", true );
        // With forcing on, the named org.h2.Driver makes the connection, and H2 reports the user
        // name upper-cased as SA.
        try ( Connection c = dmds.getConnection() )
        { assertEquals( "SA", c.getMetaData().getUserName() ); }
        set( dmds, "driverClass", "java.lang.String" );
        // Forcing is still on, so naming a class that is not a JDBC Driver makes getConnection
        // fail with SQLException.
        assertThrows( SQLException.class, dmds::getConnection );
    }

    @Test
    void aVetoOnTheComboKeepsItsUserOverrides() throws Throwable
    {
        ComboPooledDataSource combo = new ComboPooledDataSource();
        // This listener vetoes every constrained change.
        combo.addVetoableChangeListener( e ->
        { throw new PropertyVetoException( "no", e ); } );
        assertThrows( PropertyVetoException.class, () -> set( combo, "userOverridesAsString", "alice.maxPoolSize=5" ) );
        // After the veto, the combo keeps its earlier overrides, which are null here.
        assertNull( get( combo, "userOverridesAsString" ) );
    }

    @Test
    void aMalformedUserOverrideFailsGetConnectionWithAnSQLException() throws Throwable
    {
        // combo(1, 1) sets initial, minimum and maximum pool size to 1.
        ComboPooledDataSource combo = combo( 1, 1 );
        set( combo, "userOverridesAsString", "sa.maxPoolSize=lots" );
        // sa is the pool's own user, so the non-numeric maxPoolSize override applies to this
        // getConnection and surfaces as SQLException.
        assertThrows( SQLException.class, combo::getConnection );
        WrapperConnectionPoolDataSource wcpds = (WrapperConnectionPoolDataSource) combo.getConnectionPoolDataSource();
        // The wrapper alone also refuses to build a PooledConnection for sa while the bad override
        // is set.
        assertThrows( SQLException.class, () -> wcpds.getPooledConnection( "sa", "" ) );
        assertEquals( 0, openSessions( combo.getJdbcUrl() ), "a refused PooledConnection leaves no session open" );
        set( combo, "userOverridesAsString", "sa.automaticTestTable=C:\\users" );
        assertThrows( SQLException.class, combo::getConnection, "a malformed escape is no IllegalArgumentException" );
        combo.close();
    }
}
