/*
 * Checks a set of runtime permissions against one context and records which of them are not
 * granted. lookPermissions stores the requested array, then lacksPermissions walks it, asking
 * lacksPermission about each entry and refilling the shared noApplication list, which
 * getNoApplication returns. Call lookPermissions before reading that list, because the list only
 * reflects the most recent check.
 */
package com.lormevio.watermarkpunchcamera.ui.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtils {

    private Context mContexts;
    private String[] permissionsREAD;

    private List<String> noApplication = new ArrayList<>();

    public PermissionsUtils(Context contexts) {
        mContexts = contexts;
    }

    public List<String> getNoApplication() {
        return noApplication;
    }

    /**
     * 查看权限
     *
     * @param permissions 待检查的权限
     * @return 是否缺少权限
     */
    public boolean lookPermissions(String[] permissions) {
        permissionsREAD = permissions;
        return lacksPermissions();
    }

    // 判断是否缺少权限
    private boolean lacksPermissions() {
        boolean lacks = false;
        // Cleared first so that permissions missing in an earlier call do not stay in the list
        // after they have been granted.
        noApplication.clear();
        for (String permission : permissionsREAD) {
            if (lacksPermission(mContexts, permission)) {
                noApplication.add(permission);
                lacks = true;
            }
        }
        return lacks;
    }

    // 判断是否缺少权限
    private boolean lacksPermission(Context mContexts, String permission) {
        // Any result other than a grant counts as missing.
        if (Build.VERSION.SDK_INT < 23) {
            return PermissionChecker.checkSelfPermission(mContexts, permission) != PermissionChecker.PERMISSION_GRANTED;
        } else {
            // From API 23 on, a permission is reported missing only when the check returns an
            // explicit denial.
            return ContextCompat.checkSelfPermission(mContexts, permission) == PackageManager.PERMISSION_DENIED;
        }
    }
}
