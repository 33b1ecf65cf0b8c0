/*
 * Shared parent of the liveness fragments; adds nothing to Fragment.
 */
package com.fenretix.sdk.wepay.ui.fragment

import androidx.fragment.app.Fragment

abstract class AbstractFragment : Fragment()
