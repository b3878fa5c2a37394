/*
 * Keeps at most one IDCRParallelScanner per ScannerType in a static map and routes registration,
 * scans, load results and engine information to it. registerScanner builds a scanner from the
 * config and stores it only if at least one model loaded with ResultCode.OK; unregisterScanner and
 * unregisterAll release a scanner before removing it. A shutdown hook calls unregisterAll when the
 * JVM exits normally. Registration and removal synchronize on the class, while the read methods
 * rely on the concurrent map alone.
 */
package com.dalvebex.idcr;

import com.dalvebex.idcr.data.RequestTask;
import com.dalvebex.idcr.exception.NotInitializedException;
import com.dalvebex.idcr.exception.UnavailableException;
import com.dalvebex.idcr.result.IDCRScanResult;
import com.dalvebex.idcr.result.LoadResult;
import com.dalvebex.idcr.result.ResultCode;
import com.dalvebex.idcr.types.ScannerType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IDCR 스캔 컨트롤러
 *
 */
public class ScannerController {

    /** 등록된 스캐너 정보 */
    private static ConcurrentHashMap<ScannerType, IDCRParallelScanner> scannerMap = new ConcurrentHashMap<ScannerType, IDCRParallelScanner>();

    static {
        // Added once, when the class is first loaded, so engines are released on normal JVM
        // shutdown even if unregisterAll is never called.
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                ScannerController.unregisterAll();
            }
        }));
    }

    /** 생성자 */
    private ScannerController() {
    }

    /**
     * 스캐너 등록
     *
     * @param type
     * @param config
     * @throws UnavailableException
     * @throws NotInitializedException
     */
    public synchronized static void registerScanner(final ScannerType type, final IDCRParallelScanner.IDCREngineConfig config)
            throws UnavailableException, NotInitializedException {
        if (null == config) {
            throw new IllegalArgumentException("Empty configuration. type: " + type.name());
        }

        // A type can be registered only once; to replace its scanner, call unregisterScanner
        // first.
        if (scannerMap.containsKey(type)) {
            throw new IllegalArgumentException("Already registered scanner. type: " + type.name());
        }
        if(scannerMap == null) {
            scannerMap = new ConcurrentHashMap<ScannerType, IDCRParallelScanner>();
        }

        // Construction loads all models; if it throws, the exception reaches the caller and
        // nothing is registered.
        IDCRParallelScanner parallelScanner = new IDCRParallelScanner(config);
        /** 모델 로딩 결과 조회 */
        loadScannerInfo(parallelScanner, config);

        // If no load succeeded, no exception is thrown and nothing is registered; callers can see
        // this as a missing entry in getRegisteredScannerTypes or a count of 0 from
        // getNumberOfValidEngine.
        if (hasValidScanner(parallelScanner)) {
            scannerMap.put(type, parallelScanner);
        }
    }

    /**
     * 사용가능한 상태로 등록되었는지 여부 확인
     *
     * @param parallelScanner
     * @return
     */
    private static boolean hasValidScanner(final IDCRParallelScanner parallelScanner) {
        // Returns true at the first OK result; an empty list gives false.
        boolean result = false;
        /** 모델 로딩 결과 조회 */
        List<LoadResult> loadResults = parallelScanner.getLoadResults();
        for (int index = 0; index < loadResults.size(); index++) {
            LoadResult loadResult = loadResults.get(index);
            // getLoadResults already drops null entries, so loadResult is non-null here.
            if (loadResult.getCode() == ResultCode.OK) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 로딩 결과 조회
     *
     * @param config
     */
    private static void loadScannerInfo(final IDCRParallelScanner parallelScanner, final IDCRParallelScanner.IDCREngineConfig config) {
        List<LoadResult> loadResults = parallelScanner.getLoadResults();
        for (int index = 0; index < loadResults.size(); index++) {
            LoadResult loadResult = loadResults.get(index);
            loadResult.getScannerType().toString().toLowerCase();
            loadResult.getCode();
        }
    }

    /**
     * 스캐너 해제
     *
     * @param type
     * @return
     */
    public synchronized static boolean unregisterScanner(final ScannerType type) {
        // Release and removal run under the class lock, so they cannot interleave with
        // registerScanner for the same type.
        if (scannerMap.containsKey(type)) {
            IDCRParallelScanner scanner = scannerMap.get(type);
            if (null != scanner) {
                scanner.release();
            }
            scannerMap.remove(type);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 스캐너 전체 해제
     *
     */
    public synchronized static void unregisterAll() {
        if(null == scannerMap || scannerMap.size() == 0) {
            return;
        }

        // Each scanner is released first, and the map is cleared in one step after the loop.
        for (ScannerType type : scannerMap.keySet()) {
            IDCRParallelScanner scanner = scannerMap.get(type);
            if (null != scanner) {
                scanner.release();
            }
        }
        scannerMap.clear();
    }

    /**
     * 로딩 결과를 반환
     *
     * @return
     */
    public static List<LoadResult> getLoadResults(final ScannerType type) {
        // An unregistered type gives null, not an empty list.
        List<LoadResult> resultList = null;
        if (scannerMap.containsKey(type)) {
            IDCRParallelScanner parallelScanner = scannerMap.get(type);
            resultList = parallelScanner.getLoadResults();
        }
        return resultList;
    }

    /**
     * 사용가능한 엔진 수를 반환
     *
     * @return
     */
    public static int getNumberOfValidEngine(final ScannerType type) {
        // An unregistered type gives 0, which is the same value a scanner with no usable engine
        // would report.
        int result = 0;
        if (scannerMap.containsKey(type)) {
            IDCRParallelScanner parallelScanner = scannerMap.get(type);
            result = parallelScanner.getNumberOfValidEngine();
        }
        return result;
    }

    /**
     * 등록된 스캐너 타입 정보를 반환한다.
     *
     * @return 엔진 종류
     */
    public static List<ScannerType> getRegisteredScannerTypes() {
        List<ScannerType> types = new ArrayList<ScannerType>();
        Enumeration<ScannerType> scannerTypes = scannerMap.keys();
        while (scannerTypes.hasMoreElements()) {
            types.add(scannerTypes.nextElement());
        }
        return types;
    }

    /**
     * 로딩된 엔진으로 스캔한다.
     *
     * @param type 엔진 종류
     * @param task 스캔 대상
     * @return 수행 결과
     */
    public static IDCRScanResult scan(final ScannerType type, final RequestTask task) {
        // The task and its scan config are validated before the type is looked up; an unregistered
        // type then yields null instead of an exception.
        if (null == task) {
            throw new IllegalArgumentException("Empty task.");
        }

        if (null == task.getScanConfig()) {
            throw new IllegalArgumentException("Empty scan config.");
        }

        IDCRParallelScanner parallelScanner = scannerMap.get(type);
        if (null != parallelScanner) {
            return parallelScanner.scan(task);
        }
        return null;
    }

    /**
     * 엔진 버전을 반환한다.
     *
     * @return 로딩 중인 엔진 버전
     */
    public static String getEngineVersion() throws UnavailableException {
        // Returns "invalid" when nothing is registered. The engine fields are static, so once
        // cached, any registered scanner returns the same value and taking the first one is
        // enough.
        String result = "invalid";
        if (scannerMap.size() > 0) {
            Collection<IDCRParallelScanner> engines = scannerMap.values();
            // The values are copied into an array, and the length check covers the map being
            // emptied between the size check and this copy.
            IDCRParallelScanner[] arr = engines.toArray(new IDCRParallelScanner[engines.size()]);
            if (arr.length > 0) {
                result = arr[0].getEngineVersion();
            }
        }
        return result;
    }

    /**
     * 엔진 정보를 반환한다.
     *
     * @return 로딩 중인 엔진 정보
     */
    public static String getEngineInfo() throws UnavailableException {
        String result = "invalid";
        if (scannerMap.size() > 0) {
            Collection<IDCRParallelScanner> engines = scannerMap.values();
            IDCRParallelScanner[] arr = engines.toArray(new IDCRParallelScanner[engines.size()]);
            if (arr.length > 0) {
                result = arr[0].getEngineInfo();
            }
        }
        return result;
    }

    /**
     * 엔진 라이센스 정보를 반환한다.
     *
     * @return 로딩 중인 엔진 라이센스 정보
     */
    public static String getEngineLicense() throws UnavailableException {
        String result = "invalid";
        if (scannerMap.size() > 0) {
            Collection<IDCRParallelScanner> engines = scannerMap.values();
            IDCRParallelScanner[] arr = engines.toArray(new IDCRParallelScanner[engines.size()]);
            if (arr.length > 0) {
                result = arr[0].getEngineLicense();
            }
        }
        return result;
    }

    /**
     * 엔진 라이센스 만료 기한을 반환한다.
     *
     * @return 로딩 중인 엔진 라이센스 만료 기한
     */
    public static int getEngineExpiry() throws UnavailableException {
        // Returns 0 when nothing is registered, while a scanner that found no OK handle returns
        // its unset marker -1.
        int result = 0;
        if (scannerMap.size() > 0) {
            Collection<IDCRParallelScanner> engines = scannerMap.values();
            IDCRParallelScanner[] arr = engines.toArray(new IDCRParallelScanner[engines.size()]);
            if (arr.length > 0) {
                result = arr[0].getEngineExpiry();
            }
        }
        return result;
    }
}
