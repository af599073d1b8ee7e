package com.lorvirex.aiot.solista.easypermission;

/**
 * Implemented by a screen that asks for permissions through PermissionHelper.
 */
public interface PermissionInterface {

    int getPermissionsRequestCode();

    String[] getPermissions();

    void requestPermissionsSuccess();

    void requestPermissionsFail();
}
