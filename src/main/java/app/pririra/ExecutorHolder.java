package app.pririra;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The shared pool that runs the registration requests
 */
public class ExecutorHolder {
    private static final ExecutorHolder instance = new ExecutorHolder();

    private ExecutorService executor = Executors.newFixedThreadPool(4);

    public static ExecutorHolder getInstance() {
        return instance;
    }

    public synchronized ExecutorService getExecutor() {
        return executor;
    }

    /** A new pool when the old one ended */
    public synchronized void restart() {
        if (executor.isShutdown() || executor.isTerminated()) {
            executor = Executors.newFixedThreadPool(4);
        }
    }

    /** Ends the pool at once, dropping waiting requests */
    public synchronized void release() {
        executor.shutdownNow();
    }

    /** Ends the running requests and starts a fresh pool */
    public synchronized void stop() {
        executor.shutdownNow();
        executor = Executors.newFixedThreadPool(4);
    }
}
