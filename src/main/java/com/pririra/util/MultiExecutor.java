/*
 * Keeps a thread pool with 4 core and 8 maximum threads, shared through the object that
 * getInstance takes from MultiExecutorHolder. init creates the pool on first use and creates a new
 * one after a shutdown, so init must run before getExecutorService or executorServiceShutDown read
 * the field.
 */
package com.pririra.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ocs.MultiExecutorHolder;
import ocs.StringDecoder;

public class MultiExecutor {
    private static final int CORE_POOL_SIZE = 4;
    private static final int MAX_POOL_SIZE = 8;
    private ExecutorService executorService = null;

    public void init() {
        if (executorService == null) {
            // The LinkedBlockingQueue has no set bound, so the pool adds threads past the 4 core
            // threads only when the queue rejects a task. Until then extra tasks wait in the
            // queue.
            executorService = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            return;
        }
        if (executorService.isShutdown()) {
            executorService = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
            return;
        }
    }

    public void executorServiceShutDown() {
        // Returning early on a pool already shut down means the log line is written once per pool.
        if (executorService.isShutdown()) {
            return;
        }
        executorService.shutdown();
        PririRaLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    public ExecutorService getExecutorService() {
        return this.executorService;
    }

    public static MultiExecutor getInstance() {
        return MultiExecutorHolder.instance();
    }
}
