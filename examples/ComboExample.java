/*
 * Builds a ComboPooledDataSource and sets its driver and pool settings only through the write
 * methods that java.beans introspection reports. It then opens a pooled connection to an in-memory
 * H2 database, creates a table, inserts three rows with one reused PreparedStatement and queries
 * them back. Afterwards it reads four statistics through their introspected read methods, invokes
 * softResetDefaultUser through its MethodDescriptor, and closes the data source.
 */
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

import com.mchange.v2.c3p0.ComboPooledDataSource;

/** Configures a ComboPooledDataSource through its BeanInfo, uses it, and reads its statistics. */
public class ComboExample
{
    public static void main( String[] args ) throws Exception
    {
        ComboPooledDataSource ds = new ComboPooledDataSource();
        BeanInfo bi = Introspector.getBeanInfo( ComboPooledDataSource.class );
        System.out.println( "properties: " + bi.getPropertyDescriptors().length + ", event sets: " + bi.getEventSetDescriptors().length
                            + ", methods: " + bi.getMethodDescriptors().length );

        // Indexes the descriptors by property name so the settings below can be reached by name; a
        // name the BeanInfo does not list gives null, and the chained call then throws
        // NullPointerException.
        Map<String, PropertyDescriptor> props = new HashMap<>();
        for ( PropertyDescriptor pd : bi.getPropertyDescriptors() )
            props.put( pd.getName(), pd );
        props.get( "driverClass" ).getWriteMethod().invoke( ds, "org.h2.Driver" );
        props.get( "jdbcUrl" ).getWriteMethod().invoke( ds, "jdbc:h2:mem:example" );
        props.get( "user" ).getWriteMethod().invoke( ds, "sa" );
        props.get( "password" ).getWriteMethod().invoke( ds, "" );
        // Method.invoke unboxes the autoboxed Integer 2 for the int parameter of the setter.
        props.get( "minPoolSize" ).getWriteMethod().invoke( ds, 2 );
        props.get( "maxPoolSize" ).getWriteMethod().invoke( ds, 5 );
        props.get( "maxStatements" ).getWriteMethod().invoke( ds, 20 );

        try ( Connection c = ds.getConnection() )
        {
            try ( Statement s = c.createStatement() )
            { s.execute( "CREATE TABLE fruit ( id INT PRIMARY KEY, name VARCHAR(20) )" ); }
            try ( PreparedStatement ps = c.prepareStatement( "INSERT INTO fruit VALUES ( ?, ? )" ) )
            {
                String[] names = { "apple", "pear", "plum" };
                // Inserts ids 1 to 3 paired with apple, pear and plum, reusing the one prepared
                // statement with new parameters each time.
                for ( int i = 0; i < names.length; ++i )
                {
                    ps.setInt( 1, i + 1 );
                    ps.setString( 2, names[i] );
                    ps.executeUpdate();
                }
            }
            try ( PreparedStatement ps = c.prepareStatement( "SELECT id, name FROM fruit WHERE id >= ? ORDER BY id" ) )
            {
                // With the bound value 1 every inserted id passes id >= 1, so three lines print,
                // from row: 1 apple to row: 3 plum, in id order.
                ps.setInt( 1, 1 );
                try ( ResultSet rs = ps.executeQuery() )
                {
                    while ( rs.next() )
                        System.out.println( "row: " + rs.getInt( 1 ) + " " + rs.getString( 2 ) );
                }
            }
        }

        for ( String name : new String[] { "numConnectionsDefaultUser", "numBusyConnectionsDefaultUser", "numIdleConnectionsDefaultUser", "statementCacheNumStatementsDefaultUser" } )
            System.out.println( name + ": " + props.get( name ).getReadMethod().invoke( ds ) );

        // Matches by name only, so each descriptor named softResetDefaultUser is invoked with no
        // arguments.
        for ( MethodDescriptor md : bi.getMethodDescriptors() )
        {
            if ( md.getName().equals( "softResetDefaultUser" ) )
                md.getMethod().invoke( ds );
        }
        System.out.println( "soft reset done" );
        ds.close();
    }
}
