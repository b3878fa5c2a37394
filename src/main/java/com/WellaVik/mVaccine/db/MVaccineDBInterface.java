package com.WellaVik.mVaccine.db;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Map;

/** The scan database: apps seen, and detections (the "v list"). */
public interface MVaccineDBInterface {
    boolean checkVList(String pkgname);

    boolean checkAppList(String pkgname);

    void insertAppList(String pkgname, String appname, String permission_result, String update_time);

    void execSQL(String exec);

    void createAppListTable();

    void deleteAppList(String pkgname);

    void deleteAppList();

    void deleteVirusByPkgname(String pkgname);

    ArrayList<Map<String, String>> getAppList();

    Map<String, String> getAppList(String strCallPkgName);

    void insertVList(String v_id, String pkgname, String v_name, String appname);

    ArrayList<Map<String, String>> getVList();

    ArrayList<Map<String, String>> getMalwareList();

    ArrayList<Map<String, String>> getVListWithLimit(int limit);

    ArrayList<Map<String, String>> getMalwareListWithLimit(int limit);

    ArrayList<Map<String, String>> renewalAppList(PackageManager manager, ArrayList<Map<String, String>> list);

    ArrayList<Map<String, String>> renewalVList(PackageManager manager, ArrayList<Map<String, String>> list);

    void deleteVList(String v_id);

    void deleteVList();
}
