/*
 * Stand-in for the permission library's listener (com.gun0912.tedpermission, not served by any
 * registry): the answer to a TedPermission check.
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
