package ocs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/** The browsers of a configured order (comma-separated package names), with the label of each installed one. */
public final class BrowserOrderManager {
    private final List<String> packages = new ArrayList<>();
    private final List<String> names = new ArrayList<>();

    public BrowserOrderManager(Context context, String packageOrder) {
        if (context == null || packageOrder == null) return;
        PackageManager pm = context.getPackageManager();
        for (String pkg : packageOrder.split(",")) {
            String name = pkg.trim();
            if (name.isEmpty()) continue;
            String label = null;
            try {
                ApplicationInfo info = pm.getApplicationInfo(name, 0);
                label = String.valueOf(pm.getApplicationLabel(info));
            } catch (PackageManager.NameNotFoundException e) {
                // not installed: no label, skipped by the caller
            }
            packages.add(name);
            names.add(label);
        }
    }

    public int getCount() {
        return packages.size();
    }

    public String getAppName(int index) {
        return names.get(index);
    }

    public String getPackageName(int index) {
        return packages.get(index);
    }
}
