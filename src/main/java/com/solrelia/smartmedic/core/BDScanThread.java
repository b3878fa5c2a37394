package com.solrelia.smartmedic.core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.bitdefender.antimalware.BDOfflineAVException;
import com.bitdefender.antimalware.BDOfflineAVScanner;

/**
 * One worker of AVScanThread: waits for a file, scans it with the second engine and hands the
 * outcome to the handler as a Bundle (target, status, threat name and type, progress). Status 0 is
 * idle, 1 busy.
 */
public final class BDScanThread extends Thread {
    public static final String KEY_TARGET = "target";
    public static final String KEY_STATUS = "status";
    public static final String KEY_THREAT = "threat";
    public static final String KEY_THREAT_TYPE = "threatType";
    public static final String KEY_PROGRESS = "progress";

    private int scanStatus;
    private String filePath;
    private BDOfflineAVScanner scanner;
    private String target;
    private int progress;
    private Handler handler;

    public BDScanThread() {
        setDaemon(true);
    }

    public synchronized int getScanStatus() {
        return scanStatus;
    }

    public synchronized void scan(String filePath, BDOfflineAVScanner scanner, String target, int progress, Handler handler) {
        this.filePath = filePath;
        this.scanner = scanner;
        this.target = target;
        this.progress = progress;
        this.handler = handler;
        scanStatus = 1;
        notifyAll();
    }

    @Override
    public void run() {
        while (!isInterrupted()) {
            String path;
            BDOfflineAVScanner engine;
            synchronized (this) {
                while (scanStatus == 0) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                path = filePath;
                engine = scanner;
            }
            Bundle result = new Bundle();
            result.putString(KEY_TARGET, target);
            result.putInt(KEY_PROGRESS, progress);
            try {
                result.putInt(KEY_STATUS, engine.scanFile(path, 0));
                result.putString(KEY_THREAT, engine.getThreatName());
                result.putInt(KEY_THREAT_TYPE, engine.getThreatType());
            } catch (BDOfflineAVException e) {
                result.putInt(KEY_STATUS, -e.getCode());
            }
            Message message = new Message();
            message.obj = result;
            handler.sendMessage(message);
            synchronized (this) {
                scanStatus = 0;
            }
        }
    }
}
