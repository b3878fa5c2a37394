/*
 * Loads one model handle per worker through Engine, records every load result in loadedModels and
 * puts only successful handles into a blocking queue. Scan tasks run on a fixed thread pool, and
 * each task is given the current config and that shared queue before it is submitted. The
 * constructor runs initModels, which also caches engine version, info, license and expiry in
 * static fields that all instances share. release stops the pool, waits up to the configured
 * timeout, releases every loaded handle through Engine and clears the static engine information;
 * finalize does a similar cleanup without waiting.
 */
package com.dalvebex.idcr;

import com.dalvebex.idcr.data.EngineConfig;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.result.ResultCode;
import com.dalvebex.idcr.result.ScanResult;
import com.dalvebex.idcr.types.BufferType;
import com.dalvebex.idcr.types.ModelType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 엔진 로딩 부터 수행, 결과 처리까지 객체를 생성하여 수행한다.<br>
 * 하나의 엔진에 대한 동시 요청을 처리하기 위해서 사용한다.<br>
 *
 */
public abstract class ParallelScanner {
    /**
     * 코어 타입과 엔진파일 로딩을 정의한다.<br>
     * 엔진별로 옵션을 개별 설정할 수 없다.
     */

    public static class Config extends EngineConfig {
        /** Executor service termination timeout */
        long awaitTerminationTimeout = DEFAULT_AWAIT_TASK_TIME;
        /** Number of worker */
        int workerCnt = DEFAULT_WORKER_SIZE;
        /** model 위치 정의 */
        HashMap<ModelType, byte[]> modelBuffers = null;
        /**
         * Read only when modelBuffers is null or empty; in that case these paths are passed to
         * Engine.loadModels for every load.
         */
        String[] modelPaths = null;

        /** 이미지 저장 */
        boolean saveImage = true;
        /** 이미지 버퍼 종류 */
        BufferType imageBufferType = BufferType.JPG;

        public void setAwaitTerminationTimeout(long awaitTerminationTimeout) {
            // Negative timeouts are clamped to zero: a value of -5 is stored as 0, so release
            // checks for termination without waiting and calls shutdownNow if tasks are still
            // running.
            this.awaitTerminationTimeout = awaitTerminationTimeout < 0 ? 0 : awaitTerminationTimeout;
        }

        public long getAwaitTerminationTimeout() {
            return awaitTerminationTimeout;
        }

        public void setWorkerCnt(int workerCnt) {
            // Stored unchecked; initModels treats a count of 0 or less as DEFAULT_WORKER_SIZE.
            this.workerCnt = workerCnt;
        }

        public int getWorkerCnt() {
            return workerCnt;
        }

        public void setModelBuffers(HashMap<ModelType, byte[]> modelBuffers) {
            this.modelBuffers = modelBuffers;
        }

        public HashMap<ModelType, byte[]> getModelBuffers() {
            return modelBuffers;
        }

        public void setModelPaths(String[] modelPaths) {
            this.modelPaths = modelPaths;
        }

        public String[] getModelPaths() {
            return modelPaths;
        }

        public void setSaveImage(boolean saveImage) {
            this.saveImage = saveImage;
        }

        public boolean isSaveImage() {
            return saveImage;
        }

        public void setImageBufferType(BufferType imageBufferType) {
            this.imageBufferType = imageBufferType;
        }

        public BufferType getImageBufferType() {
            return imageBufferType;
        }
    }

    /** Default executor service termination timeout */
    protected static final int DEFAULT_AWAIT_TASK_TIME = 1000;
    /** Default number of worker */
    protected static final int DEFAULT_WORKER_SIZE = 1;

    /** 허용 파일 확장자 종류 */
    public static final String[] DEFAULT_ALLOWED_EXTENSIONS = {"onnx", "xml", "ort"};

    private static ReentrantLock releaseLock = new ReentrantLock();

    /** 엔진 라이브러리 버전 */
    protected static String engineVersion = null;
    /** 엔진 모델 정보 */
    protected static String engineInfo = null;
    /** 엔진 라이선스 */
    protected static String engineLicense = null;
    /** 엔진 라이선스 만료일 */
    protected static int engineExpiry = -1;

    /** model 핸들 */
    protected List<LoadResult> loadedModels;
    /** queue for getting a handle of engine for safe multi-threading */
    protected LinkedBlockingQueue<LoadResult> modelQueue;
    /** thread pool for work management */
    protected ExecutorService workerExecutorService;

    /** 엔진 수행 Config */
    protected Config config;

    /**
     * 생성자
     */
    protected ParallelScanner(final Config config) throws UnavailableException, NotInitializedException {
        // Checked before initModels, because loading reads workerCnt, modelBuffers and modelPaths
        // from the config.
        if (null == config) {
            throw new IllegalArgumentException("Empty configuration");
        }

        this.config = config;
        // Models load inside the constructor, so loading finishes before any subclass constructor
        // body runs, and a loading exception aborts construction.
        initModels();
    }

    /**
     * 엔진 로딩을 수행
     */
    protected void initModels() throws UnavailableException, NotInitializedException {
        // A fresh list and queue are made on each call, so every later method sees only this round
        // of loads.
        loadedModels = new ArrayList<LoadResult>();
        modelQueue = new LinkedBlockingQueue<LoadResult>();

        int workerCnt;
        // A count of 0 or -3 falls back to one thread and one model load.
        if (config.workerCnt > 0) {
            workerCnt = config.workerCnt;
        } else {
            workerCnt = DEFAULT_WORKER_SIZE;
        }

        // The pool size equals the number of load attempts, so when every load succeeds there is
        // one queued handle per worker thread.
        workerExecutorService = Executors.newFixedThreadPool(workerCnt);
        int index;

        // Counts the load made just below; the loop that follows makes the rest, so workerCnt 4
        // gives 1 + 3 loads.
        int remainedWorkerCnt = workerCnt;
        // A non-empty buffer map takes precedence over modelPaths; the same choice is repeated for
        // each extra load.
        if (null != config.modelBuffers && config.modelBuffers.size() > 0) {
            LoadResult result = Engine.loadModels(config.modelBuffers, config);
            if (result != null) {
                if (result.getCode() == ResultCode.OK) {
                    modelQueue.add(result);
                }
            }
            // The first result is stored even when it is null or failed, so loadedModels may hold
            // null entries, which every reader here skips. An exception from this first load is
            // not caught and propagates out of the constructor.
            loadedModels.add(result);
        } else {
            LoadResult result = Engine.loadModels(config.modelPaths, config);
            if (result != null) {
                if (result.getCode() == ResultCode.OK) {
                    modelQueue.add(result);
                }
            }
            loadedModels.add(result);

        }
        remainedWorkerCnt--;

        /** add each model for creating separate models */
        if (remainedWorkerCnt > 0) {
            for (index = 0; index < (workerCnt - 1); index++) {
                LoadResult result = null;
                // Exceptions from the extra loads are swallowed, so construction can succeed with
                // fewer usable handles than pool threads.
                try {
                    if (null != config.modelBuffers && config.modelBuffers.size() > 0) {
                        result = Engine.loadModels(config.modelBuffers, config);
                    } else {
                        result = Engine.loadModels(config.modelPaths, config);
                    }
                    if (result != null) {
                        // Unlike the first load, a null result from an extra load is not stored.
                        loadedModels.add(result);
                    }
                } catch (UnavailableException | NotInitializedException e) {
                    // just move on
                }

                /**
                 * the number of model queue and engine may be different each other
                 * when initialization the engine is failed,
                 */
                if (result != null && result.getCode() == ResultCode.OK) {
                    modelQueue.add(result);
                }
            }
        }

        /** get engine information */
        getEngineVersion();
        // These three query Engine with the first OK handle in loadedModels; getEngineVersion
        // needs no handle.
        getEngineInfo();
        getEngineLicense();
        getEngineExpiry();
    }

    /**
     * engine 별 로딩 결과 로드
     *
     * @return
     */
    protected List<LoadResult> getLoadResults() {
        // Null entries are dropped and each stored result is cloned, and the list is wrapped as
        // unmodifiable so callers cannot add or remove entries.
        List<LoadResult> results = new ArrayList<LoadResult>();
        for (int index = 0; index < loadedModels.size(); index++) {
            LoadResult result = loadedModels.get(index);
            if (null != result) {
                results.add(result.clone());
            }
        }
        return Collections.unmodifiableList(results);
    }

/**
* 사용 가능한 엔진 수를 반환
*/
    protected synchronized int getNumberOfValidEngine(){
        // Counts only OK results: four loads with one null and one failed result give 2.
        int validEngineCnt = 0;
        for(int index = 0; index < loadedModels.size(); index++) {
            LoadResult result = loadedModels.get(index);
            if(result != null) {
                if(result.getCode() == ResultCode.OK) {
                    validEngineCnt++;
                }
            }
        }
        return validEngineCnt;
    }

    /**
     * get Engine Version
     *
     * @return Engine Version
     */
    public String getEngineVersion() throws UnavailableException {
        // Cached in a static field shared by all instances; an empty string counts as unset, so
        // Engine is queried again.
        if (null == engineVersion || "".equals(engineVersion)) {
            engineVersion = Engine.getEngineVersion();
        }
        return engineVersion;
    }

    /**
     * get Engine Info
     *
     * @return Engine Info
     */
    public String getEngineInfo() throws UnavailableException {
        if (null == engineInfo || "".equals(engineInfo)) {
            // Uses the first OK handle. If none loaded OK, the field stays null, null is returned,
            // and the next call tries again.
            for (int index = 0; index < loadedModels.size(); index++) {
                LoadResult result = loadedModels.get(index);
                if (null != result) {
                    if (result.getCode() == ResultCode.OK) {
                        engineInfo = Engine.getEngineInfo(result.getHandle());
                        break;
                    }
                }
            }
        }
        return engineInfo;
    }

    /**
     * get Engine license info
     *
     * @return Engine License Info
     */
    public String getEngineLicense() throws UnavailableException {
        if (null == engineLicense || "".equals(engineLicense)) {
            for (int index = 0; index < loadedModels.size(); index++) {
                LoadResult result = loadedModels.get(index);
                if (null != result) {
                    if (result.getCode() == ResultCode.OK) {
                        engineLicense = Engine.getEngineLicense(result.getHandle());
                        break;
                    }
                }
            }
        }
        return engineLicense;
    }

    /**
     * get Engine expiry
     *
     * @return Engine expiry
     */
    public int getEngineExpiry() throws UnavailableException {
        // -1 marks the value as not yet fetched; release resets it to -1.
        if (engineExpiry == -1) {
            for (int index = 0; index < loadedModels.size(); index++) {
                LoadResult result = loadedModels.get(index);
                if (null != result) {
                    if (result.getCode() == ResultCode.OK) {
                        engineExpiry = Engine.getEngineExpiry(result.getHandle());
                        break;
                    }
                }
            }
        }
        return engineExpiry;
    }

    /**
     * 스레드 생성 및 동작
     *
     * @param task
     */
    protected <T extends ScanResult, V extends ScanTask<T>> Future<T> sumbit(final V task) {
        // Every submitted task gets the same config object and the same queue instance at
        // submission time.
        task.setConfig(config);
        task.setModelQueue(modelQueue);
        return workerExecutorService.submit(task);
    }

    /**
     * 엔진 config 세팅
     *
     * @param config
     */
    public void setConfig(final Config config) {
        // Affects later sumbit calls and the release timeout only; models already loaded are not
        // reloaded with the new config.
        this.config = config;
    }

    /**
     * 엔진 자원 해제
     */
    public void release() {
        try {
            // The lock is static, so releases of different instances run one after another.
            releaseLock.lock();
            {
                /** 동작 종료 및 대기 */
                workerExecutorService.shutdown();
                try {
                    // Waits up to the timeout in milliseconds for running tasks, then interrupts
                    // any that are still running via shutdownNow.
                    if (!workerExecutorService.awaitTermination(config.getAwaitTerminationTimeout(), TimeUnit.MILLISECONDS)) {
                        workerExecutorService.shutdownNow();
                    }
                } catch (InterruptedException e) {
                    // If the waiting thread is interrupted, shutdown is forced at once instead of
                    // waiting out the timeout.
                    workerExecutorService.shutdownNow();
                }

                // Queued handles are dropped before their engines are released below.
                modelQueue.clear();

                for (int index = 0; index < loadedModels.size(); index++) {
                    LoadResult result = loadedModels.get(index);
                    if (null != result) {
                        // Every non-null result is released, including failed ones, using its
                        // handle and scanner type.
                        Engine.releaseEngine(result.getHandle(), result.getScannerType());
                    }
                }

                loadedModels.clear();
            }
        } finally {
            // Unlock only if the lock is held. Calling unlock without holding the lock throws
            // IllegalMonitorStateException.
            if (releaseLock.isHeldByCurrentThread()) {
                releaseLock.unlock();
            }
        }

        /** 엔진 정보 제거 */
        engineVersion = null;
        // These are static, so resetting them clears the cached values for every instance, and the
        // next getter call queries Engine again. This runs after the lock is released.
        engineInfo = null;
        engineLicense = null;
        engineExpiry = -1;
    }

    @Override
    protected void finalize() throws Throwable {
        /** 동작 종료 */
        if (null != workerExecutorService) {
            // Forces shutdown without waiting for running tasks.
            workerExecutorService.shutdownNow();
        }
        if (null != loadedModels) {
            for (LoadResult result : loadedModels) {
                if (null == result) {
                    continue;
                }
                long handle = result.getHandle();
                // Unlike release, handles of 0 or below are skipped here.
                if (0 < handle) {
                    Engine.releaseEngine(handle, result.getScannerType());
                }
            }
            loadedModels.clear();
        }
        modelQueue.clear();
        super.finalize();
    }
}
