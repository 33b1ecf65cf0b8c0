/*
 * Handles a GenerateCertResult handed to this Rx consumer. It writes the decoded pfx bytes to
 * Constants.storePath and reads the private key back from that file into Constants.key, so the
 * save must come first. It then creates one dialog, queues a delayed task that receives it, and
 * sets its confirm action.
 */
package com.fenretix.sdk.wepay.ui.activity

import android.widget.ImageView
import com.fenretix.crypt.core.java.utils.Base64
import io.reactivex.functions.Consumer
import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.FileUtils

class AuthenticationActivityGenerateCertClosure(
        val activity: AuthenticationActivity,
): Consumer<Beans.GenerateCertResult> {
    override fun accept(result: Beans.GenerateCertResult) {
        // Store the decoded certificate, then load its private key from the saved file
        FileUtils.saveFile(Constants.storePath, Base64.decode(result.pfx))
        // Constants.key is a shared field, so this replaces any earlier key for every later
        // reader.
        Constants.key = activity.getPrivateKey(Constants.storePath)
        val walletPay: WalletPay = WalletPay.getInstance()
        val alertUploadCertDialog: Alert2ChooseDialog = Alert2ChooseDialog()
        // The task runs 2000 ms later on the view's thread, so the confirm listener set below is
        // already on the same dialog instance by then.
        activity.findViewById<ImageView>(R.id.webox_tv_authentication_iv).postDelayed(
                AuthenticationActivityGenerateCertClosure1x1(this, alertUploadCertDialog), 2000L)
        // The confirm handler receives this closure and the WalletPay instance fetched above.
        alertUploadCertDialog.setOnConfirmClickListener(
                AuthenticationActivityGenerateCertClosure1x2(this, walletPay))
    }
}
