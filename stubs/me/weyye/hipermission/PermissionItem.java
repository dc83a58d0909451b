// Stand-in for HiPermission's item: a permission with its display name and icon.
package me.weyye.hipermission;

public class PermissionItem {
    final String permission;
    final String name;
    final int iconRes;

    public PermissionItem(String permission, String name, int iconRes) {
        this.permission = permission;
        this.name = name;
        this.iconRes = iconRes;
    }
}
