/*
 * Runs tasks on daemon Worker threads that share one queue guarded by the pool's monitor: execute
 * appends and wakes them, and each worker loops on next, which clears its current task, waits for
 * work or close, and takes the queue head. When maxAdministrativeTaskTime is above 0, each task
 * gets a TimerTask on a shared daemon Timer that interrupts the worker if it is still on that same
 * task when time is up. close sets the flag, hands back the queued tasks, interrupts every worker
 * and cancels the Timer.
 */
package com.mchange.v2.c3p0.impl;

import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A fixed number of daemon helper threads that run tasks in the order given. A task running past
 * maxAdministrativeTaskTime seconds (if above 0) is interrupted.
 */
public class HelperThreadPool
{
    private final static Logger logger = Logger.getLogger( HelperThreadPool.class.getName() );

    private final Worker[] workers;
    private final int maxAdministrativeTaskTime;
    //MT: Timer is thread-safe; null unless maxAdministrativeTaskTime is above 0
    private final Timer deadlines;

    //MT: guarded by this
    private final LinkedList<Runnable> pending = new LinkedList<>();
    private boolean closed;

    /**
     * @param contextClassLoaderSource "caller" (the creating thread's), "library" (this library's)
     *        or "none", the context class loader of the threads
     * @param privilegeSpawnedThreads whether the threads are made in a privileged block
     */
    @SuppressWarnings( "removal" )
    public HelperThreadPool( int numThreads, int maxAdministrativeTaskTime, String contextClassLoaderSource, boolean privilegeSpawnedThreads, String label )
    {
        this.maxAdministrativeTaskTime = maxAdministrativeTaskTime;
        // A value of 0 or less makes no Timer, so tasks then never get a deadline.
        this.deadlines = ( maxAdministrativeTaskTime > 0 ? new Timer( label + "-deadlines", true ) : null );
        ClassLoader loader;
        // equalsIgnoreCase on the literal accepts null, so null and any other unknown value fall
        // to the creating thread's loader.
        if ( "library".equalsIgnoreCase( contextClassLoaderSource ) )
            loader = HelperThreadPool.class.getClassLoader();
        else if ( "none".equalsIgnoreCase( contextClassLoaderSource ) )
            loader = null;
        else
            loader = Thread.currentThread().getContextClassLoader();
        // A negative count gives no workers; tasks then only queue until close returns them.
        workers = new Worker[Math.max( numThreads, 0 )];
        for ( int i = 0; i < workers.length; ++i )
        {
            String name = label + "-helper-" + i;
            PrivilegedAction<Worker> make = () -> new Worker( name );
            workers[i] = ( privilegeSpawnedThreads ? AccessController.doPrivileged( make ) : make.run() );
            workers[i].setContextClassLoader( loader );
            workers[i].start();
        }
    }

    public synchronized void execute( Runnable task )
    {
        if ( closed )
            throw new IllegalStateException( "The helper thread pool is closed." );
        pending.add( task );
        notifyAll();
    }

    /** Stops the threads, running tasks interrupted; returns the pending tasks, which it no longer runs. */
    public synchronized List<Runnable> close()
    {
        // The flag is set under the lock before waking anyone, so every worker leaving wait in
        // next sees it and returns null.
        closed = true;
        List<Runnable> out = new ArrayList<>( pending );
        pending.clear();
        notifyAll();
        // The interrupt ends a worker blocked in wait and reaches a running task; a worker that
        // finishes its task then finds closed set in next and stops.
        for ( Worker w : workers )
            w.interrupt();
        if ( deadlines != null )
            deadlines.cancel();
        return out;
    }

    public int getNumThreads()
    { return workers.length; }

    public synchronized int getNumActiveThreads()
    {
        int out = 0;
        // current is only set and cleared inside the synchronized next, so a worker counts as
        // active from taking a task until it asks for the next one.
        for ( Worker w : workers )
            out += ( w.current == null ? 0 : 1 );
        return out;
    }

    public synchronized int getNumIdleThreads()
    { return workers.length - getNumActiveThreads(); }

    public synchronized int getNumTasksPending()
    { return pending.size(); }

    /** The counts and each thread's current task. */
    public synchronized String getStatus()
    {
        StringBuilder sb = new StringBuilder();
        sb.append( "numThreads: " ).append( workers.length ).append( ", numActiveThreads: " ).append( getNumActiveThreads() )
          .append( ", numIdleThreads: " ).append( getNumIdleThreads() ).append( ", numTasksPending: " ).append( pending.size() ).append( '\n' );
        for ( Worker w : workers )
            sb.append( w.getName() ).append( ": " ).append( w.current == null ? "idle" : w.current ).append( '\n' );
        return sb.toString();
    }

    /** The stack of each helper thread. */
    public String getStackTraces()
    {
        StringBuilder sb = new StringBuilder();
        for ( Worker w : workers )
        {
            sb.append( w.getName() ).append( '\n' );
            for ( StackTraceElement ste : w.getStackTrace() )
                sb.append( "\tat " ).append( ste ).append( '\n' );
        }
        return sb.toString();
    }

    private synchronized Runnable next( Worker w ) throws InterruptedException
    {
        // Clearing current first means a late deadline for the finished task sees current != task
        // and does nothing.
        w.current = null;
        // Without this, the wait below would throw InterruptedException and the worker would stop
        // as if the pool were closed.
        Thread.interrupted(); // a deadline's interrupt of the task just ended
        while ( !closed && pending.isEmpty() )
            wait();
        if ( closed )
            return null;
        // Taking from the head while execute adds at the tail keeps tasks starting in submission
        // order.
        w.current = pending.removeFirst();
        return w.current;
    }

    private final class Worker extends Thread
    {
        //MT: guarded by the enclosing pool
        Runnable current;

        Worker( String name )
        {
            super( name );
            setDaemon( true );
        }

        public void run()
        {
            try
            {
                for ( Runnable next = next( this ); next != null; next = next( this ) )
                {
                    Runnable task = next;
                    TimerTask deadline = null;
                    if ( deadlines != null )
                    {
                        deadline = new TimerTask()
                        {
                            public void run()
                            {
                                // The check and the interrupt hold the pool lock, which next also
                                // needs, so the worker cannot take a new task in between; an
                                // interrupt that lands just after the task returns is cleared in
                                // next.
                                synchronized ( HelperThreadPool.this )
                                {
                                    if ( current != task )
                                        return;
                                    logger.warning( "A task of " + getName() + " ran past maxAdministrativeTaskTime, and is interrupted: " + task );
                                    Worker.this.interrupt();
                                }
                            }
                        };
                        try
                        { deadlines.schedule( deadline, maxAdministrativeTaskTime * 1000L ); }
                        catch ( IllegalStateException closing )
                        { /* the pool closed since this task was taken: it runs without a deadline */ }
                    }
                    try
                    { task.run(); }
                    catch ( RuntimeException e )
                    { logger.log( Level.WARNING, "A helper task failed: " + task, e ); }
                    finally
                    {
                        // Cancelling keeps the deadline of a task that finished in time from
                        // firing.
                        if ( deadline != null )
                            deadline.cancel();
                    }
                }
            }
            catch ( InterruptedException e )
            { /* closed */ }
        }
    }
}
