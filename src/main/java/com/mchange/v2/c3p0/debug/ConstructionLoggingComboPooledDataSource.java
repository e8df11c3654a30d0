package com.mchange.v2.c3p0.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.mchange.v2.c3p0.ComboPooledDataSource;

/** A ComboPooledDataSource that logs, at INFO and with a stack trace, where each instance was constructed. */
public class ConstructionLoggingComboPooledDataSource extends ComboPooledDataSource
{
    private final static Logger logger = Logger.getLogger( ConstructionLoggingComboPooledDataSource.class.getName() );

    public ConstructionLoggingComboPooledDataSource()
    {
        logger.log( Level.INFO, "Constructed " + getClass().getName() + " [identityToken -> " + getIdentityToken() + "]",
                    new Exception( "The stack of the construction" ) );
    }
}
