package com.pririra.util;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher's shared pool, started again while the tasks of the one shut down still run. */
@RunWith(RobolectricTestRunner.class)
public class MultiExecutorTest {
    @Test
    public void initAfterShutdownTakesNewTasks() throws Exception {
        MultiExecutor executor = MultiExecutor.getInstance();
        executor.init();
        final CountDownLatch running = new CountDownLatch(1);
        executor.getExecutorService().execute(() -> {
            try {
                running.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        executor.executorServiceShutDown();
        try {
            executor.init();
            executor.getExecutorService().execute(() -> { });
        } finally {
            running.countDown();
        }
    }
}
