package org.alvivik.mobile.data.manager;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.alvivik.mobile.domain.task.Task;
import org.alvivik.mobile.exception.IllegalImplementException;
import org.alvivik.mobile.exception.TemporaryException;

/**
 * 작업(Task)을 하나의 작업 스레드에서 차례로 수행하는 관리자. 등록된 데이터 소스는
 * 클래스 이름을 키로 각 작업에 주입된다.
 */
public class DefaultManager {
    private final HashMap<String, Object> dataSources = new HashMap<>();
    private ExecutorService executor;

    protected void addDataSources(Object... sources) {
        for (Object source : sources) dataSources.put(source.getClass().getSimpleName(), source);
    }

    public synchronized void start() {
        if (executor == null) executor = Executors.newSingleThreadExecutor();
    }

    public synchronized void request(final Task<?> task) throws IllegalImplementException, TemporaryException {
        if (task == null) throw new IllegalImplementException("잘못된 파라메터(task=null) 전달");
        if (executor == null) throw new TemporaryException("작업 관리자가 시작되지 않음");
        executor.execute(new Runnable() {
            @Override
            public void run() {
                task.execute(dataSources);
            }
        });
    }

    public synchronized void shutdown() {
        if (executor != null) executor.shutdown();
        executor = null;
    }
}
