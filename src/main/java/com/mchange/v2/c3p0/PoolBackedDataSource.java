package com.mchange.v2.c3p0;

import java.io.IOException;

import com.mchange.v2.c3p0.impl.AbstractPoolBackedDataSource;
import com.mchange.v2.c3p0.impl.SecurelyStringifiedForm;

/** A pooled DataSource over any ConnectionPoolDataSource given to it as connectionPoolDataSource. */
public class PoolBackedDataSource extends AbstractPoolBackedDataSource
{
    public PoolBackedDataSource()
    {}

    public static String securelyStringify( PoolBackedDataSource pbds ) throws IOException
    { return SecurelyStringifiedForm.stringify( pbds ); }

    /** A new instance with the settings of the form. */
    public static PoolBackedDataSource constructSecurelyStringified( String form ) throws IOException
    { return (PoolBackedDataSource) SecurelyStringifiedForm.construct( form, new PoolBackedDataSource() ); }
}
