// Stand-in for HiPermission's callback: per item (onGuarantee/onDeny), then onFinish (all granted)
// or onClose.
package me.weyye.hipermission;

public interface PermissionCallback {
    void onClose();

    void onFinish();

    void onDeny(String permission, int position);

    void onGuarantee(String permission, int position);
}
