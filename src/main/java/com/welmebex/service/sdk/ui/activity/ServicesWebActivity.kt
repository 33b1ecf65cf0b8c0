/*
 * Hosts a web page for a value-added service inside a WebView. fetchData reads the source and
 * token extras and sends the token to a validation endpoint through RetrofitClient. On success,
 * the returned URL is loaded with JavaScript, DOM storage and a JavaScript bridge enabled. When
 * the page asks for a file, a permission check runs first and then the camera opens for a photo or
 * a video. The pending WebView callback is kept in a field and answered in onActivityResult.
 * Leaving through back, the home button or the close icon reports CANCEL to the shared
 * servicePayCallback, while validation and permission errors report FAIL.
 */
package com.welmebex.service.sdk.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.FileProvider

import com.fenretix.sdk.wepay.interfaces.WalletPay
import com.fenretix.sdk.wepay.net.bean.Status
import com.fenretix.sdk.wepay.net.client.RetrofitClient
import com.fenretix.sdk.wepay.net.rxjava.ExternalFlowable
import com.fenretix.sdk.wepay.ui.base.BaseActivity
import com.fenretix.sdk.wepay.utlis.DebugLogUtils
import com.fenretix.sdk.wepay.utlis.LogUtil
import com.welmebex.service.sdk.R
import com.welmebex.service.sdk.instance.ValueAddedServices
import com.welmebex.service.sdk.net.api.ValueAddServiceApi
import com.welmebex.service.sdk.net.bean.ServiceAuthType
import com.welmebex.service.sdk.net.bean.ServiceBeans
import com.welmebex.service.sdk.net.constant.WebViewFlag

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.net.PermissionUtils2
import app.net.RequestCallback
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ServicesWebActivity : BaseActivity() {

    /**
     * Assigned in fetchData; onPause, onResume and the back handlers dereference it with !!, so
     * they rely on fetchData having run before them.
     */
    var mWebView: WebView? = null
    private var progressBar: ProgressBar? = null
    /**
     * Filled from the TOKEN extra in fetchData and sent as the only value of the validation
     * request.
     */
    private var mToken = ""
    /**
     * Stays null until validateToken succeeds; initWebView loads it, which is why initWebView is
     * only called from that success path.
     */
    private var mUrl: String? = null
    private var mOpenId = ""

    private var nFilePathCallback //构建5.0以前的版本
            : ValueCallback<Uri>? = null
    /**
     * Each chooser callback is held from the request until onActivityResult, is answered once with
     * onReceiveValue and is then cleared; a newer request first answers an older held callback
     * with null.
     */
    private var mFilePathCallback //构建5.0以上的版本
            : ValueCallback<Array<Uri>>? = null
    /**
     * createImageFile writes the plain absolute path here; the file-URI branches then rewrite it
     * with a "file:" prefix so Uri.parse in onActivityResult yields a file Uri, e.g.
     * "/x/JPEG_a.jpg" becomes "file:/x/JPEG_a.jpg".
     */
    private var mCameraPhotoPath //保存拍照的图片地址
            : String? = null
    private var imageUri: Uri? = null
    /**
     * Content Uri from FileProvider, used on SDK levels above M and returned to the page when the
     * camera hands back no data Uri.
     */
    private var photoURI: Uri? = null

    private val PHOTO_REQUEST = 100
    private val VIDEO_REQUEST = 120

    private var videoFlag = false
    /**
     * Defaults to the VALUE_ADDED name, is replaced by the "source" extra in fetchData, and is the
     * first argument of every status callback.
     */
    private var mSource = ServiceAuthType.VALUE_ADDED.name
    var mWalletPay: WalletPay = WalletPay.getInstance()
    /**
     * Singleton whose servicePayCallback, when non-null, receives the CANCEL and FAIL statuses
     * raised here.
     */
    var mValueAddedServices: ValueAddedServices = ValueAddedServices.getInstance()

    /**
     * Creates the empty target file for a camera shot in the app's external Pictures directory,
     * named "JPEG_" plus a yyyyMMdd_HHmmss stamp and a random suffix from createTempFile, so two
     * shots in the same second still get distinct files. It also stores the path in
     * mCameraPhotoPath as a side effect. An IOException from createTempFile reaches the callers,
     * which catch it and treat it as no file.
     */
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA)
            .format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
        mCameraPhotoPath= imageFile.absolutePath
        return imageFile
    }


    /**
     * 调起摄像头拍照与视频
     */
    /** Answers the page's pending file chooser with no file. */
    private fun cancelFileChooser() {
        // Only reached on the onShowFileChooser path after mFilePathCallback has been set there,
        // which is what the !! relies on; clearing it lets the next request start without a stale
        // callback.
        mFilePathCallback!!.onReceiveValue(null)
        mFilePathCallback = null
    }

    /**
     * Chooser path for API 21 and up. The WebView callback is stored only after permissions are
     * granted, and the first accept type picks photo or video capture. On denial the callback is
     * answered with null, a toast is shown and the permissions are requested again.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private fun getOnShowFileChooserPermission(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams
    ) {
        // The four permissions checked here are the same four re-checked in the error callback
        // below.
        PermissionUtils2.createChecker(this)
            .setHeaders(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            )
            .setCallback(object : RequestCallback {
                override fun onAction(permissions: List<String?>?) {
                    try {
                        // An earlier unanswered callback is released with null before being
                        // replaced, so the page is not left waiting on it.
                        if (mFilePathCallback != null) {
                            mFilePathCallback!!.onReceiveValue(null)
                        }
                        mFilePathCallback = filePathCallback
                        val acceptTypes = fileChooserParams.acceptTypes
                        if (acceptTypes.get(0) == "image/*") {
                            var takePictureIntent: Intent? =
                                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // When no camera app resolves, the intent is still launched without an
                            // output file; an ActivityNotFoundException from that launch cancels
                            // the chooser.
                            if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                                // Create the File where the photo should go
                                var photoFile: File? = null
                                try {
                                    photoFile = createImageFile()
                                    takePictureIntent!!.putExtra(
                                        "PhotoPath", mCameraPhotoPath
                                    )
                                } catch (ex: IOException) {
                                    // Error occurred while creating the File
                                }
                                // Continue only if the File was successfully created
                                if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                                    if (photoFile != null) {
                                        photoURI = FileProvider.getUriForFile(
                                            this@ServicesWebActivity,
                                            packageName + ".weboxProvider",
                                            photoFile
                                        )
                                        takePictureIntent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                        takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                                    }
                                } else {
                                    if (photoFile != null) {
                                        // The "file:" prefix lets onActivityResult rebuild the Uri
                                        // with Uri.parse on this pre-N path.
                                        mCameraPhotoPath = "file:" + photoFile.absolutePath
                                        takePictureIntent!!.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                                    } else {
                                        // Without a file there is nowhere for the photo to go, so
                                        // clearing the intent routes to cancelFileChooser below.
                                        takePictureIntent = null
                                    }
                                }
                            }
                            if (takePictureIntent != null) {
                                try {
                                    // INPUT_FILE_REQUEST_CODE tells onActivityResult to look for
                                    // the photo at photoURI or mCameraPhotoPath when no data Uri
                                    // comes back.
                                    startActivityForResult(takePictureIntent, INPUT_FILE_REQUEST_CODE)
                                } catch (ex: ActivityNotFoundException) {
                                    cancelFileChooser()
                                }
                            } else {
                                cancelFileChooser()
                            }
                        } else if (acceptTypes.get(0) == "video/*") {
                            // Video capture gets no EXTRA_OUTPUT, so the recording's Uri is
                            // expected in the result Intent's data.
                            val takeVideoIntent =
                                Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            if (takeVideoIntent.resolveActivity(packageManager) != null) {
                                startActivityForResult(takeVideoIntent, INPUT_VIDEO_CODE)
                            } else {
                                cancelFileChooser()
                            }
                        } else {
                            cancelFileChooser()
                        }
                    } catch (e: Exception) {
                        // Any exception on the granted path, including a bad accept type, is
                        // reported as FAIL with "Permission Fail:" plus the message, then logged.
                        val mServicePayCallback = mValueAddedServices.servicePayCallback
                        if (mServicePayCallback != null) {
                            mServicePayCallback.callback(
                                mSource,
                                Status.FAIL,
                                "Permission Fail:" + e.message
                            )
                        }
                        DebugLogUtils.e("Permission", e.message.toString())
                        e.printStackTrace()
                    }
                }
            })
            .setErrorCallback(object : RequestCallback {
                override fun onAction(permissions: List<String?>?) {
                    // The page's callback is answered with null so it is not left pending after a
                    // refusal.
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null)
                    }
                    Toast.makeText(
                        this@ServicesWebActivity,
                        "权限被禁止，被禁止的功能将无法使用，请去设置中打开该权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    val list = ArrayList<String>()
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.CAMERA)
                    list.add(Manifest.permission.RECORD_AUDIO)
                    // When the helper reports any of the four permissions as still denied, a fresh
                    // request is started through newRequest.
                    if (PermissionUtils2.anyDenied(this@ServicesWebActivity, list)) {
                        PermissionUtils2.newRequest(this@ServicesWebActivity)
                            .execute()
                    }
                }
            })
            .start()
    }

    /**
     * 调起摄像头拍照与视频
     */
    private fun getOpenFileChooserPermission(uploadMsg: ValueCallback<Uri>?, acceptType: String) {
        // Permission and capture flow for the older single-Uri chooser. The accept type arrives as
        // one string, the callback is kept in nFilePathCallback, and the file Uri is always built
        // with Uri.fromFile; the answer comes from onActivityResult's pre-21 branch.
        PermissionUtils2.createChecker(this)
            .setHeaders(
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
            )
            .setCallback(object : RequestCallback {
                override fun onAction(permissions: List<String?>?) {
                    try {
                        // Releases any earlier legacy callback with null before it is replaced.
                        if (nFilePathCallback != null) {
                            nFilePathCallback!!.onReceiveValue(null)
                        }
                        nFilePathCallback = uploadMsg
                        if ("image/*" == acceptType) {
                            var takePictureIntent: Intent? =
                                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                                // Create the File where the photo should go
                                var photoFile: File? = null
                                try {
                                    photoFile = createImageFile()
                                    takePictureIntent!!.putExtra(
                                        "PhotoPath", mCameraPhotoPath
                                    )
                                } catch (ex: IOException) {
                                    // Error occurred while creating the File
                                }
                                // Continue only if the File was successfully created
                                if (photoFile != null) {
                                    // Same "file:" prefix as the newer path, so Uri.parse can
                                    // restore it in onActivityResult.
                                    mCameraPhotoPath = "file:" + photoFile.absolutePath
                                    takePictureIntent!!.putExtra(
                                        MediaStore.EXTRA_OUTPUT,
                                        Uri.fromFile(photoFile)
                                    )
                                } else {
                                    takePictureIntent = null
                                }
                            }
                            startActivityForResult(takePictureIntent, INPUT_FILE_REQUEST_CODE)
                        } else if ("video/*" == acceptType) {
                            val takeVideoIntent =
                                Intent(MediaStore.ACTION_VIDEO_CAPTURE)
                            if (takeVideoIntent.resolveActivity(packageManager) != null) {
                                startActivityForResult(takeVideoIntent, INPUT_VIDEO_CODE)
                            }
                        }
                    } catch (e: Exception) {
                        val mServicePayCallback = mValueAddedServices.servicePayCallback
                        if (mServicePayCallback != null) {
                            mServicePayCallback.callback(
                                mSource,
                                Status.FAIL,
                                "Permission Fail:" + e.message
                            )
                        }
                        DebugLogUtils.e("Permission", e.message.toString())
                        e.printStackTrace()
                    }
                }
            })
            .setErrorCallback(object : RequestCallback {
                override fun onAction(permissions: List<String?>?) {
                    if (uploadMsg != null) {
                        uploadMsg.onReceiveValue(null)
                    }
                    Toast.makeText(
                        this@ServicesWebActivity,
                        "权限被禁止，被禁止的功能将无法使用，请去设置中打开该权限",
                        Toast.LENGTH_SHORT
                    ).show()
                    val list = ArrayList<String>()
                    list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    list.add(Manifest.permission.CAMERA)
                    list.add(Manifest.permission.RECORD_AUDIO)
                    if (PermissionUtils2.anyDenied(this@ServicesWebActivity, list)) {
                        PermissionUtils2.newRequest(this@ServicesWebActivity)
                            .execute()
                    }
                }
            })
            .start()
    }

    /**
     * Sends the page's file requests into the permission flows above and its titles into the
     * toolbar.
     */
    inner class MyChromeWebClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Returning true marks console messages as handled, so WebView does not pass them on
            // to its default logging.
            return true
        }

        @SuppressLint("NewApi")
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams
        ): Boolean {
            LogUtil.i("onShowFileChooser调起摄像头")
            // Returning true takes ownership of filePathCallback, which must then get exactly one
            // onReceiveValue, possibly null, before WebView will show another chooser.
            getOnShowFileChooserPermission(filePathCallback, fileChooserParams)
            return true
        }

        override fun openFileChooser(uploadMsg: ValueCallback<Uri>?, acceptType: String, capture: String?) {
            LogUtil.i("openFileChooser调起摄像头")
            // The capture argument is not used; only acceptType decides between photo and video.
            getOpenFileChooserPermission(uploadMsg, acceptType)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
            // Every title received, including titles of later pages in the same WebView, replaces
            // the toolbar text and shows the close icon.
            setTopTitle(title)
        }
    }

    /**
     * Called only after token validation succeeds, on the main thread because of observeOn. It
     * sets up the WebView before loading mUrl.
     */
    private fun initWebView() {
        val webSettings = mWebView!!.settings
        mWebView!!.requestFocus()

        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.blockNetworkImage = false
        webSettings.useWideViewPort = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.supportMultipleWindows()
        webSettings.domStorageEnabled = true
        // The suffix is appended with no separator, e.g. "... Safari/537.36" becomes "...
        // Safari/537.36InApp", so page-side checks must match it as written.
        webSettings.userAgentString =
            webSettings.userAgentString + "InApp"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page still load some HTTP sub-resources, such as
            // images.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets pages from other domains inside the loaded page set and read their cookies in
            // this WebView.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true)
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        mWebView!!.webViewClient = MyWebViewClient()
        mWebView!!.webChromeClient = MyChromeWebClient()
        // Makes a ServicesJsInterface bound to this activity reachable from page JavaScript under
        // the WEB_VIEW_BACK_EVENTS name; it is added before loadUrl so the first page already sees
        // it.
        mWebView!!.addJavascriptInterface(ServicesJsInterface(this), WebViewFlag.WEB_VIEW_BACK_EVENTS)

        mWebView!!.webViewClient = object : WebViewClient() {
        }
        mWebView!!.loadUrl(mUrl)
    }

    inner class MyWebViewClient : WebViewClient() {
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            // Both overloads load the requested URL in this same WebView and return true, so this
            // client keeps link clicks inside the view instead of handing them to another app.
            val url = request.url.toString()
            view.loadUrl(url)
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            //证书错误时取消加载
            handler?.cancel()
        }

    }

    override fun setContentView() {
        setContentView(R.layout.webox_activity_service_web)
    }

    override fun initActionBar() {
        val webox_toolbar_name = findViewById<TextView>(R.id.webox_toolbar_name)
        // Clears the title before the base setup, so the toolbar stays blank until the page
        // reports a title through setTopTitle.
        webox_toolbar_name.text = ""
        super.initActionBar()
    }

    override fun fetchData() {
        super.fetchData()
        // The WebView must be found before validateToken, because the success path calls
        // initWebView, which uses it.
        mWebView = findViewById(R.id.wv_financial)
        // Both extras are required: a missing "source" or token throws a NullPointerException
        // through !! before any request is sent.
        mSource = intent.getStringExtra("source")!!
        mToken = intent.getStringExtra(TOKEN)!!
        validateToken()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item!!.itemId) {
            android.R.id.home -> {
                // Home walks back through the WebView history first; only with no history left
                // does it finish and report CANCEL with the user-cancel message.
                if (mWebView!!.canGoBack()) {
                    mWebView!!.goBack()
                } else {
                    finish()
                    val mServicePayCallback = mValueAddedServices.servicePayCallback
                    if (mServicePayCallback != null) {
                        mServicePayCallback.callback(mSource, Status.CANCEL, "用户取消")
                    }
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    override fun onPause() {
        //WebView，当WebView不需要使用的时候再暂停，比如切换Activity
        mWebView!!.onPause()
        super.onPause()
    }

    override fun onResume() {
        mWebView!!.onResume()
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both capture request codes are handled here and any other code goes to super. A non-OK
        // result leaves the answer null, which the page sees as a cancelled choice. Below API 21
        // one Uri goes to nFilePathCallback; otherwise an array goes to mFilePathCallback.
        if (requestCode == INPUT_FILE_REQUEST_CODE || requestCode == INPUT_VIDEO_CODE) {
            var results: Array<Uri?>? = null
            var result: Uri? = null
            if (Build.VERSION.SDK_INT < 21) {
                if (resultCode == Activity.RESULT_OK && requestCode == INPUT_FILE_REQUEST_CODE) {
                    if (data == null) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            result = photoURI
                        } else if (mCameraPhotoPath != null) {
                            result = Uri.parse(mCameraPhotoPath)
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    } else {
                        result = data.data
                    }
                } else if (resultCode == Activity.RESULT_OK && requestCode == INPUT_VIDEO_CODE) {
                    // A successful video result needs a non-null Intent; its data Uri is the
                    // recorded video.
                    results = arrayOf(data!!.data)
                    result = data.data
                }
                nFilePathCallback!!.onReceiveValue(result)
                nFilePathCallback = null
            } else {
                if (resultCode == Activity.RESULT_OK && requestCode == INPUT_FILE_REQUEST_CODE) {
                    if (data == null) {
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            // On API 24 and up the camera wrote to photoURI and may return no
                            // Intent, so that content Uri becomes the single result.
                            results = arrayOf(photoURI)
                        } else if (mCameraPhotoPath != null) {
                            // On API 23 and below the answer is rebuilt from the "file:" path,
                            // e.g. "file:/x/JPEG_a.jpg" becomes a file Uri.
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    } else {
                        // A returned Intent without a data Uri falls back to the pre-created photo
                        // location, just as when no Intent comes back at all.
                        val dataUri = data.data
                        if (dataUri != null) {
                            results = arrayOf(dataUri)
                        } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                            results = arrayOf(photoURI)
                        } else if (mCameraPhotoPath != null) {
                            results = arrayOf(Uri.parse(mCameraPhotoPath))
                        }
                    }
                } else if (resultCode == Activity.RESULT_OK && requestCode == INPUT_VIDEO_CODE) {
                    results = arrayOf(data!!.data)
                }
                // The cast succeeds because both array types are Uri[] at runtime; null stays
                // null. The callback is then cleared so the next chooser can store its own.
                mFilePathCallback!!.onReceiveValue(results as Array<Uri>?)
                mFilePathCallback = null
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * 读取接口返回的标题
     */
    fun setTopTitle(title: String) {
        // Empty titles are ignored, so the previous text and close-icon state stay as they were.
        if (!TextUtils.isEmpty(title)) {
            val webox_toolbar_name = findViewById<TextView>(R.id.webox_toolbar_name)
            webox_toolbar_name.text = title
            val toolbar_right_close = findViewById<ImageView>(R.id.toolbar_right_close)
            toolbar_right_close.visibility = View.VISIBLE
            // The listener is set again on each title; closing finishes the activity and reports
            // CANCEL, the same as backing out with no history.
            findViewById<ImageView>(R.id.toolbar_right_close)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        finish()
                        val mServicePayCallback = mValueAddedServices.servicePayCallback
                        if (mServicePayCallback != null) {
                            mServicePayCallback.callback(
                                mSource,
                                Status.CANCEL,
                                "用户取消"
                            )
                        }
                    }
                })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Same order as the home button: go back in the WebView history first, and finish with
        // CANCEL only when no history is left.
        if (mWebView!!.canGoBack()) {
            mWebView!!.goBack()
        } else {
            finish()
            val mServicePayCallback = mValueAddedServices.servicePayCallback
            if (mServicePayCallback != null) {
                mServicePayCallback.callback(mSource, Status.CANCEL, "用户取消")
            }
        }
    }

    private fun validateToken() {
        // Sends mToken for validation on an IO thread and handles the answer on the main thread.
        // Success stores urlWithParams and builds the WebView; an error reports FAIL with the
        // error message, and no page is loaded.
        RetrofitClient.getInstance()
            .create(applicationContext!!, ValueAddServiceApi::class.java)
            .serviceValidateToken(ServiceBeans.ValidateToken(mToken))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<ServiceBeans.ValidateTokenResult> {
                override fun accept(result: ServiceBeans.ValidateTokenResult) {
                    mUrl = result.urlWithParams
                    initWebView()
                }

            }, object : ExternalFlowable(this@ServicesWebActivity) {
                override fun accept(e: Throwable) {
                    val mServicePayCallback = mValueAddedServices.servicePayCallback
                    if (mServicePayCallback != null) {
                        mServicePayCallback.callback(mSource,Status.FAIL, e.message)
                    }
                }
            })
    }

    companion object {
        const val TAG = "ServicesWebActivity"
        const val URL = "url"
        /**
         * Request codes 1 and 2 are the only ones onActivityResult handles itself;
         * REQUEST_CAMERA_CODE has the same value 1, so a result with that code would be handled as
         * a photo.
         */
        const val INPUT_FILE_REQUEST_CODE = 1
        const val INPUT_VIDEO_CODE = 2
        const val APPLICATION_ID = "applicationId"
        const val MERCHANT_ID = "merchantId"
        const val WALLET_ID = "walletId"
        const val OPEN_ID = "openId"
        /**
         * TOKEN is the extra key read in fetchData; SOURCE has the same value as the "source"
         * literal read there.
         */
        const val TOKEN = "token"
        const val SOURCE = "source"
        const val REQUEST_CAMERA_CODE = 1
    }
}
