package com.dalvebex.idcr;

import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.result.ScanResult;

import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A scan run on a worker thread of a ParallelScanner. It takes a free engine handle from the
 * scanner's queue, scans with it and puts it back, so each handle serves one task at a time.
 */
public abstract class ScanTask<T extends ScanResult> implements Callable<T> {
    protected ParallelScanner.Config config;
    private LinkedBlockingQueue<LoadResult> modelQueue;

    void setConfig(ParallelScanner.Config config) {
        this.config = config;
    }

    void setModelQueue(LinkedBlockingQueue<LoadResult> modelQueue) {
        this.modelQueue = modelQueue;
    }

    @Override
    public T call() throws Exception {
        LoadResult model = modelQueue.take();
        try {
            return scan(model);
        } finally {
            modelQueue.put(model);
        }
    }

    protected abstract T scan(LoadResult model) throws Exception;
}
