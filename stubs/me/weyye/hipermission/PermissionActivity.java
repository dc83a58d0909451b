// Stand-in for HiPermission's screen: requests the missing permissions, then reports each item
// (onGuarantee/onDeny with its position), then onFinish if all were granted, else onClose.
package me.weyye.hipermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks only for the still-missing permissions, then reports every item by position and finishes;
 * it sets no layout, unlike HiPermission's screen, which shows the requested items before asking.
 */
public class PermissionActivity extends Activity {
    private List<PermissionItem> items;
    private PermissionCallback callback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        items = HiPermission.pendingItems;
        callback = HiPermission.pendingCallback;
        List<String> missing = new ArrayList<>();
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(this, item.permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(item.permission);
            }
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean all = true;
        for (int i = 0; i < items.size(); i++) {
            String permission = items.get(i).permission;
            boolean granted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (permissions[j].equals(permission) && grantResults[j] == PackageManager.PERMISSION_GRANTED) granted = true;
            }
            if (granted) {
                callback.onGuarantee(permission, i);
            } else {
                all = false;
                callback.onDeny(permission, i);
            }
        }
        if (all) {
            callback.onFinish();
        } else {
            callback.onClose();
        }
        finish();
    }
}
