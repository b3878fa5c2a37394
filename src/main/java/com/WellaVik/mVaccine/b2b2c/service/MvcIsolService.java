package com.WellaVik.mVaccine.b2b2c.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.WellaVik.mVaccine.b2b2c.IMvcIsolService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/** Looks for Magisk from its own process: its folders, and its mounts in this process's mount table. */
public class MvcIsolService extends Service {
    static final String[] MAGISK_PATHS = {"/sbin/.magisk", "/cache/.disable_magisk", "/dev/.magisk.unblock",
            "/data/adb/magisk", "/data/adb/modules"};

    private final IMvcIsolService.Stub binder = new IMvcIsolService.Stub() {
        @Override
        public boolean isMagiskPresent() {
            return magiskFound();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    static boolean magiskFound() {
        for (String path : MAGISK_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        try (BufferedReader mounts = new BufferedReader(new FileReader("/proc/self/mounts"))) {
            String line;
            while ((line = mounts.readLine()) != null) {
                if (line.contains("magisk")) {
                    return true;
                }
            }
        } catch (IOException e) {
            // no mount table to read
        }
        return false;
    }
}
