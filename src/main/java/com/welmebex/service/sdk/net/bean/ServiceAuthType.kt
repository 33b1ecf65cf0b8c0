/*
 * Auth type enum whose only constant is VALUE_ADDED.
 */
package com.welmebex.service.sdk.net.bean

enum class ServiceAuthType {
    VALUE_ADDED
}
