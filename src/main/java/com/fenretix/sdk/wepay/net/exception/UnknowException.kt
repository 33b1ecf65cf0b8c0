/*
 * IOException with only a message, so ExternalFlowable shows its network-error text for it.
 */
package com.fenretix.sdk.wepay.net.exception

import java.io.IOException

class UnknowException(message: String) : IOException(message)
