package com.dalvebex.idcr;

import com.dalvebex.idcr.data.RequestTask;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.IDCRScanResult;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.result.ResultCode;

import java.util.concurrent.ExecutionException;

/** The identity card scanner: ParallelScanner's engines run the IDCR scan of each task. */
public class IDCRParallelScanner extends ParallelScanner {

    /** Engine configuration of an identity card scanner. */
    public static class IDCREngineConfig extends ParallelScanner.Config {
    }

    public IDCRParallelScanner(final IDCREngineConfig config) throws UnavailableException, NotInitializedException {
        super(config);
    }

    /**
     * Scans the task on a free engine and waits for it. A scan that fails or is interrupted gives
     * a result with ENGINE_BUSY.
     */
    public IDCRScanResult scan(final RequestTask task) {
        try {
            return sumbit(new ScanTask<IDCRScanResult>() {
                @Override
                protected IDCRScanResult scan(LoadResult model) throws NotInitializedException {
                    return Engine.scan(model.getHandle(), task);
                }
            }).get();
        } catch (InterruptedException | ExecutionException e) {
            IDCRScanResult result = new IDCRScanResult();
            result.setCode(ResultCode.ENGINE_BUSY);
            return result;
        }
    }
}
