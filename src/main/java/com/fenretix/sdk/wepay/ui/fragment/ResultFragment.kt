/*
 * Shows the face image captured by the silent liveness screen and submits it for identity
 * verification. A button click checks camera and storage permissions, then starts the liveness
 * screen through the host activity. When the fragment resumes, onResume reads the captured bytes
 * from SilentLivenessImageHolder, shows them, Base64-encodes them and posts them to authPerson. A
 * successful result passes the token and both business codes from the host intent to WalletPay and
 * closes the activity, while any other result re-enables the button. lastSentImage carries state
 * from one resume to the next, so the same capture is sent only once.
 */
package com.fenretix.sdk.wepay.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.fenretix.sdk.wepay.R
import com.fenretix.sdk.wepay.constant.Constants
import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.api.WepayApi
import com.fenretix.sdk.wepay.net.bean.Beans
import com.fenretix.sdk.wepay.net.bean.RequestBean
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.FailedFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.ui.view.CircleImageView
import com.fenretix.sdk.wepay.ui.view.dialog.Alert2ChooseDialog
import com.fenretix.sdk.wepay.utlis.DisplayUtils
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.sensetime.liveness.silent.SilentLivenessActivity
import com.sensetime.liveness.silent.SilentLivenessImageHolder

import io.reactivex.android.schedulers.AndroidSchedulers

import com.fenretix.crypt.core.java.utils.Base64
import io.reactivex.schedulers.Schedulers
import io.reactivex.functions.Consumer

/**
 * 结果页展示人脸
 */
class ResultFragment : AbstractFragment() {
    private var mResultImageView: ImageView? = null
    private var mButtonView: TextView? = null
    /**
     * Both business codes are read from the host intent in onCreateView, with an empty string for
     * a missing extra, and are passed unchanged to validateAndQueryInfo after a successful check.
     */
    private var currentBusinessCode: String = ""
    val EXTRA_STATE = "extra_state"
    private var businessCode: String = ""
    /**
     * Holds the exact array last submitted; onResume compares by reference, so a new capture with
     * equal content still counts as new.
     */
    private var lastSentImage: ByteArray? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v: View = inflater.inflate(R.layout.webox_fragment_result_page, container, false)
        // The cast fails at runtime if the layout's img_result is not a CircleImageView.
        mResultImageView = v.findViewById<View>(R.id.img_result) as CircleImageView
        mFaceImageView = v.findViewById<View>(R.id.img_face) as ImageView
        // If the fragment has no activity, the safe call yields null and the !! throws.
        currentBusinessCode = getActivity()?.getIntent()!!.getStringExtra("currentBusinessCode") ?: ""

        // Constants.buttonColor and buttonTextColor must be valid colour strings, or parseColor
        // throws.
        v.findViewById<TextView>(R.id.tv_result).setBackgroundColor(Color.parseColor(Constants.buttonColor))
        v.findViewById<TextView>(R.id.tv_result).setTextColor(Color.parseColor(Constants.buttonTextColor))
        businessCode = getActivity()?.getIntent()!!.getStringExtra("businessCode") ?: ""

        mButtonView = v.findViewById<View>(R.id.btn_start) as TextView
        val buttonView = mButtonView
        buttonView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // From Android 6.0 both permissions are checked at runtime; on older versions they
                // are granted at install, so the liveness screen opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    var inssualPermissions: MutableList<String>? =
                        null // 存放没有授权的权限
                    if (getActivity()?.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        inssualPermissions = ArrayList<String>()
                        inssualPermissions!!.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (getActivity()?.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    ) {
                        if (inssualPermissions == null) {
                            inssualPermissions = ArrayList<String>()
                        }
                        inssualPermissions!!.add(Manifest.permission.CAMERA)
                    }
                    // The list stays null only when both permissions are granted; otherwise just
                    // the missing ones are requested under code 0, which
                    // onRequestPermissionsResult matches.
                    if (inssualPermissions != null) {
                        requestPermissions(
                            inssualPermissions!!.toTypedArray(),
                            0
                        )
                    } else {
                        startLivenessActivity()
                    }
                } else {
                    startLivenessActivity()
                }
            }
        })
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun startLivenessActivity() {
        // The activity, not this fragment, launches the liveness screen, so the result for request
        // code 0 is delivered to the activity.
        if (getActivity() != null) {
            getActivity()!!.startActivityForResult(
                Intent(getActivity(), SilentLivenessActivity::class.java),
                0
            )
        }
        // The button stays disabled until a rejected or failed authentication re-enables it.
        if (mButtonView != null) {
            mButtonView!!.setEnabled(false)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        if (requestCode == 0) {
            // An empty result array, as when the request is interrupted, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                startLivenessActivity()
            } else {
                Toast.makeText(getActivity(), R.string.txt_error_permission, Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val bytes: ByteArray = SilentLivenessImageHolder.getImageData()
        // Returning here stops a resume with the same capture, for example after a dialog closes,
        // from submitting it twice.
        if (bytes.size > 0 && bytes === lastSentImage) return
        if (mButtonView != null) {
            mButtonView!!.setText(R.string.txt_detect_again)
            mButtonView!!.setEnabled(false)
        }
        LogUtil.d("图片大小:" + bytes.size)
        if (bytes.size > 0) {
            val bitmap =
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (mResultImageView != null) {
                mResultImageView!!.setImageBitmap(bitmap)
            }
            val rect: Rect = SilentLivenessImageHolder.getFaceRect()
            var left = rect.left
            var top = rect.top
            var right = rect.right
            var bottom = rect.bottom
            // The face rectangle is clamped to the bitmap, e.g. left -10 and right 700 on a
            // 640-pixel-wide image become 0 and 640.
            if (left < 0) {
                left = 0
            }
            if (top < 0) {
                top = 0
            }
            if (right > bitmap.width) {
                right = bitmap.width
            }
            if (bottom > bitmap.height) {
                bottom = bitmap.height
            }
            Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
            val baseActivity = activity as BaseActivity

            // Recorded before the request is sent, so a later resume skips this image whatever the
            // outcome.
            lastSentImage = bytes
            baseActivity.showLoadingDialog()
            RetrofitClient.getInstance().create(
                baseActivity.applicationContext, WepayApi::class.java
            ).authPerson(RequestBean.AuthPerson(Base64.encode(bytes)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Beans.AuthUser> {
                    override fun accept(user: Beans.AuthUser) {
                        // Both the call status and the auth status must be SUCCESS, and the
                        // tokenId extra must be present or the !! throws.
                        if ("SUCCESS" == user.status && "SUCCESS" == user.authStatus) {
                            LogUtil.d("currentBusinessCode:" + currentBusinessCode)
                            LogUtil.d("businessCode:" + businessCode)
                            WalletPay.getInstance().validateAndQueryInfo(
                                baseActivity.intent.getStringExtra("tokenId")!!, currentBusinessCode,businessCode
                            )

                            // The loading dialog is not hidden here; finishing the activity ends
                            // the flow.
                            baseActivity.finish()
                        } else {
                            // Any other status re-enables the button so the user can capture
                            // again, and the server's cause is shown in a dialog.
                            mButtonView?.setEnabled(true)
                            baseActivity.hideLoadingDialog()
                            Alert2ChooseDialog().showMessage(
                                baseActivity,
                                user.cause,
                                "",
                                "确定"
                            )
                        }
                    }
                }, object : FailedFlowable(baseActivity) {
                    // FailedFlowable handles the error first, then the button is re-enabled for
                    // another try.
                    override fun accept(throwable: Throwable) {
                        super.accept(throwable)
                        mButtonView?.setEnabled(true)
                    }
                })
        }
    }

    /**
     * Scales the image to a 265dp square and crops it to a circle: the opaque circle is drawn
     * first, then SRC_IN keeps bitmap pixels only where the circle lies, leaving transparent
     * corners. At density 2 the side is 530px, with centre 265 and radius 265.
     */
    fun toRoundBitmap(bitmap: Bitmap): Bitmap {
        var width: Int = DisplayUtils.dp2px(getContext(), 265f)
        val bitmapRect: Bitmap = Bitmap.createScaledBitmap(bitmap, width, width, true)

        val output: Bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        canvas.drawCircle(width / 2.toFloat(), width / 2.toFloat(), DisplayUtils.dp2px(getContext(),265f)/2.toFloat(), paint)

        paint.reset()
        paint.xfermode = PorterDuffXfermode( PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmapRect, 0f, 0f, paint)

        return output
    }

    private var mFaceImageView // 显示对应的Face区域的图片
            : ImageView? = null
}
