/*
 * Decides whether camera work may go ahead: exactly one of two callbacks runs, and the denied one
 * gets the permission array and request code so the caller can request it.
 */
package com.teltalix.sneakerr.utils

import android.Manifest
import android.content.Context
import com.teltalix.sneakerr.extensions.hasPermissions

val CAMERA_PERMISSION = arrayOf(Manifest.permission.CAMERA)
const val PERMISSION_REQUEST_CODE = 10 // Request code
const val REQUEST_PERMISSION_SETTINGS = 11

class PermissionManager {
    /**
     * With a null context neither callback runs and the call returns null.
     */
    fun checkPermissions(
        context: Context?,
        permissionGrantedCallback: () -> Unit,
        permissionDeniedCallback: (Array<String>, Int) -> Unit,
    ) = context?.run {
        when {
            !hasPermissions(this, CAMERA_PERMISSION) -> {
                permissionDeniedCallback.invoke(CAMERA_PERMISSION, PERMISSION_REQUEST_CODE)
            }
            else -> {
                permissionGrantedCallback.invoke()
            }
        }
    }
}
