package com.tordario.atm.listener;

/**
 * 权限请求回调接口
 */
public interface OnPermissionRequestListener {
    /**
     * 全部同意
     */
    void successGranted(int requestCode);
}
