/*
 * Holds one process-wide factory, installed through setInstance, from which tasks obtain the
 * ThreadedExecutor that runs their work.
 */
package com.sylatix.api.task;

public abstract class ThreadedExecutorFactory {

	static ThreadedExecutorFactory INSTANCE;

	public static ThreadedExecutorFactory getInstance(){
		// Returns null until setInstance has been called.
		return INSTANCE;
	}

	public static void setInstance(final ThreadedExecutorFactory threadedExecutorFactory) {
		INSTANCE = threadedExecutorFactory;
	}


	public abstract ThreadedExecutor getThreadedExecutor();

}
