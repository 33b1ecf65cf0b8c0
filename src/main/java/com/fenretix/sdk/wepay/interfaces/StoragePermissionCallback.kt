package com.fenretix.sdk.wepay.interfaces

object StoragePermissionCallback : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        // The permission result is ignored.
    }
}
