// Stand-in for HiPermission: if every permission is granted, calls onFinish at once; otherwise starts
// PermissionActivity, which asks for the missing ones and calls back (the callback goes through a
// static field).
package me.weyye.hipermission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.List;

public class HiPermission {
    static List<PermissionItem> pendingItems;
    static PermissionCallback pendingCallback;

    private final Context context;
    private List<PermissionItem> items;

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission permissions(List<PermissionItem> items) {
        this.items = items;
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        for (PermissionItem item : items) {
            if (ContextCompat.checkSelfPermission(context, item.permission) != PackageManager.PERMISSION_GRANTED) {
                pendingItems = items;
                pendingCallback = callback;
                context.startActivity(new Intent(context, PermissionActivity.class));
                return;
            }
        }
        callback.onFinish();
    }
}
