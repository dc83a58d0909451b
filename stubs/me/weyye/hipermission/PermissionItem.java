// Stand-in for HiPermission's item: a permission (its display name and icon go unused here).
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;

    public PermissionItem(String permission, String name, int iconRes) {
        this.permission = permission;
    }
}
