/*
 * Holds a pool-backed data source's settings in volatile fields; each setter reads the old value,
 * stores the new one and reports the change through firePropertyChange, while
 * connectionPoolDataSource must first pass the vetoable listeners. Construction gives the instance
 * a fresh identity token and registers it, weakly, with the shared live registry, so that a
 * Reference or securely stringified form of it can resolve back to this same instance while it
 * lives. getReference and the static stringify and construct methods delegate to
 * SecurelyStringifiedForm.
 */
package com.mchange.v2.c3p0.impl;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.Referenceable;
import javax.sql.ConnectionPoolDataSource;

/**
 * The settings of a pool-backed data source: the connection pool data source it pools, and its
 * own few settings. connectionPoolDataSource is constrained; every setter fires a bound event
 * when the value changes.
 */
public abstract class PoolBackedDataSourceBase extends IdentityTokenResolvable implements IdentityTokenized, Referenceable
{
    //MT: thread-safe by themselves
    protected final PropertyChangeSupport pcs = new PropertyChangeSupport( this );
    /**
     * Both supports name this instance as the source of the events they fire.
     */
    protected final VetoableChangeSupport vcs = new VetoableChangeSupport( this );

    //MT: each setting is volatile; setters of different settings do not exclude each other
    private volatile ConnectionPoolDataSource connectionPoolDataSource;
    private volatile String dataSourceName;
    /**
     * Each instance starts with its own empty HashMap; setExtensions stores the given map itself
     * and getExtensions returns it, so changes made inside the map are not reported as events.
     */
    private volatile Map extensions = new HashMap();
    private volatile String factoryClassLocation;
    private volatile String identityToken;
    private volatile int numHelperThreads = 3;

    protected PoolBackedDataSourceBase()
    {
        // The token is set before doResolve because the registry files this instance under
        // getIdentityToken; being a fresh UUID, it matches no live entry, so this instance is the
        // one registered.
        identityToken = newIdentityToken();
        doResolve( this );
    }

    /** Fires a bound property change; subclasses see every change of a setting here. */
    protected void firePropertyChange( String propertyName, Object oldValue, Object newValue )
    { pcs.firePropertyChange( propertyName, oldValue, newValue ); }

    public ConnectionPoolDataSource getConnectionPoolDataSource()
    { return connectionPoolDataSource; }

    public void setConnectionPoolDataSource( ConnectionPoolDataSource connectionPoolDataSource ) throws PropertyVetoException
    {
        ConnectionPoolDataSource old = this.connectionPoolDataSource;
        // A veto throws PropertyVetoException here, before the field is written, so a vetoed value
        // never takes effect and no bound event fires.
        vcs.fireVetoableChange( "connectionPoolDataSource", old, connectionPoolDataSource );
        this.connectionPoolDataSource = connectionPoolDataSource;
        // PropertyChangeSupport skips the event when old and new are equal and non-null, so
        // setting the same data source twice fires once.
        firePropertyChange( "connectionPoolDataSource", old, connectionPoolDataSource );
    }

    /** Labels log messages and helper threads; the identity token unless set. */
    public String getDataSourceName()
    { return dataSourceName == null ? identityToken : dataSourceName; }

    public void setDataSourceName( String dataSourceName )
    {
        String old = this.dataSourceName;
        this.dataSourceName = dataSourceName;
        firePropertyChange( "dataSourceName", old, dataSourceName );
    }

    /** Free-form settings, handed to the connection customizer. */
    public Map getExtensions()
    { return extensions; }

    public void setExtensions( Map extensions )
    {
        Map old = this.extensions;
        this.extensions = extensions;
        firePropertyChange( "extensions", old, extensions );
    }

    public String getFactoryClassLocation()
    { return factoryClassLocation; }

    public void setFactoryClassLocation( String factoryClassLocation )
    {
        String old = this.factoryClassLocation;
        this.factoryClassLocation = factoryClassLocation;
        firePropertyChange( "factoryClassLocation", old, factoryClassLocation );
    }

    public String getIdentityToken()
    { return identityToken; }

    public void setIdentityToken( String identityToken )
    {
        String old = this.identityToken;
        // Changing the token does not re-key the registry entry, which stays under the token given
        // at construction.
        this.identityToken = identityToken;
        firePropertyChange( "identityToken", old, identityToken );
    }

    public int getNumHelperThreads()
    { return numHelperThreads; }

    public void setNumHelperThreads( int numHelperThreads )
    {
        int old = this.numHelperThreads;
        this.numHelperThreads = numHelperThreads;
        // Values are boxed and compared with equals, so setting 3 when it is already 3 fires
        // nothing.
        firePropertyChange( "numHelperThreads", old, numHelperThreads );
    }

    /**
     * Bound listeners hear every setting's changes; vetoable listeners are consulted only for
     * connectionPoolDataSource.
     */
    public void addPropertyChangeListener( PropertyChangeListener pcl )
    { pcs.addPropertyChangeListener( pcl ); }

    public void addPropertyChangeListener( String propName, PropertyChangeListener pcl )
    { pcs.addPropertyChangeListener( propName, pcl ); }

    public void removePropertyChangeListener( PropertyChangeListener pcl )
    { pcs.removePropertyChangeListener( pcl ); }

    public void removePropertyChangeListener( String propName, PropertyChangeListener pcl )
    { pcs.removePropertyChangeListener( propName, pcl ); }

    public PropertyChangeListener[] getPropertyChangeListeners()
    { return pcs.getPropertyChangeListeners(); }

    public void addVetoableChangeListener( VetoableChangeListener vcl )
    { vcs.addVetoableChangeListener( vcl ); }

    public void removeVetoableChangeListener( VetoableChangeListener vcl )
    { vcs.removeVetoableChangeListener( vcl ); }

    public VetoableChangeListener[] getVetoableChangeListeners()
    { return vcs.getVetoableChangeListeners(); }

    public Reference getReference() throws NamingException
    { return SecurelyStringifiedForm.reference( this, factoryClassLocation ); }

    public static String securelyStringify( PoolBackedDataSourceBase pbds ) throws IOException
    { return SecurelyStringifiedForm.stringify( pbds ); }

    public static PoolBackedDataSourceBase constructSecurelyStringified( String form, PoolBackedDataSourceBase target ) throws IOException
    { return (PoolBackedDataSourceBase) SecurelyStringifiedForm.construct( form, target ); }
}
