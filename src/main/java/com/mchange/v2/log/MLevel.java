package com.mchange.v2.log;

import java.util.logging.Level;

/**
 * A logging level, as a bean property can hold it. The project logs through java.util.logging;
 * each constant stands for the Level of the same name.
 */
public enum MLevel
{
    ALL( Level.ALL ),
    CONFIG( Level.CONFIG ),
    FINE( Level.FINE ),
    FINER( Level.FINER ),
    FINEST( Level.FINEST ),
    INFO( Level.INFO ),
    OFF( Level.OFF ),
    SEVERE( Level.SEVERE ),
    WARNING( Level.WARNING );

    //MT: immutable
    private final Level level;

    MLevel( Level level )
    { this.level = level; }

    /** The java.util.logging Level this level stands for. */
    public Level asJdkLevel()
    { return level; }
}
