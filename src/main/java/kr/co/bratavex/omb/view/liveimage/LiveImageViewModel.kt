/*
 * Runs the live-image engine setup on a background thread, builds an encrypted multipart upload,
 * and starts the camera screen. initKIIEngine checks device support and then either posts a result
 * right away or runs a one-time Runnable on a worker thread. That Runnable posts the engine's
 * outcome to initResult. makeRequestBody output goes to doSendLiveImage, which enqueues the call
 * with a LiveImageCallback that holds this ViewModel. Set faceImage and retrunMsg before
 * startSelfCamera, or the activity starts without extras.
 */
package kr.co.bratavex.omb.view.liveimage

import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ai.ui.LiveImageCallback
import com.ai.ui.ObjectRegistry
import com.ai.ui.AppConfig2
import com.ai.ui.EncryptionHelper
import com.ai.ui.AppLogger

import kr.co.brivelor.kiiandroidlib.KIIEngine
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResMessage
import kr.co.bratavex.omb.api.retrofit.service.CommonAPIService
import kr.co.bratavex.omb.config.AppConfig
import kr.co.bratavex.omb.data.AppConfigData
import kr.co.bratavex.omb.viewmodel.CommonViewModel

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class LiveImageViewModel : CommonViewModel(){

    /**
     * Only stored and returned here, through setDetector and getDetector.
     */
    private var detector : kr.co.brivelor.kiiaoslib.Processing.KIIEngine.Detector? = null

    private var launcher : ActivityResultLauncher<Intent>? = null

    private val result = MutableLiveData<Int>()

    private val image = MutableLiveData<ByteArray>()

    /**
     * Starts true; setCameraState uses postValue, so it may be called from any thread.
     */
    private val cameraState = MutableLiveData<Boolean>(true)

    /**
     * Held for callers through setFailCount and getFailCount; nothing here changes it on its own.
     */
    private var failCnt = 0

    var runnable : Runnable? = null

    /**
     * While this is non-null, startInit refuses to start another run.
     */
    var liveImageThread : Thread? = null

    var timeOut = 15000

    /**
     * Empty by default; startSelfCamera adds extras only when this holds bytes.
     */
    var faceImage = ByteArray(0)

    var resultMsg = ""
    var retrunMsg = ""

    private val ID_TIFF_IMAGE = ""
    private val ID_LIVE_IMAGE = ""

    /**
     * Exposed as a plain Java field and also through getSendResult, so it can be written from
     * outside this class.
     */
    @JvmField
    val sendResult = MutableLiveData<LiveImageResMessage>()

    // kii엔진 초기화 실패시 리턴
    private val initResult = MutableLiveData<String>()

    fun getInitResult() : LiveData<String> {
        return initResult
    }

    /**
     * The Runnable calls initOnlyGoogleVision(context, 1000) synchronously on whatever thread runs
     * it. It uses postValue because that thread is a worker. Codes 1 to 8 each log and post; any
     * other code posts nothing, so observers of initResult get no update.
     */
    fun setRunnable(context: Context) {
        runnable = Runnable {
            // branch on the engine's init result code
            when (KIIEngine.Init().initOnlyGoogleVision(context, 1000)) {
                1 -> {
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    initResult.postValue("")
                }

                2 -> {
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    initResult.postValue("")
                }

                3, 4, 5 -> {
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    initResult.postValue("")
                }

                6 -> {
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    initResult.postValue("")
                }

                7 -> {
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    initResult.postValue("")
                }

                // Code 8 is the only case that logs twice before posting.
                8 -> {
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
                    initResult.postValue("")
                }
            }
        }
    }

    fun getSendResult() : LiveData<LiveImageResMessage>
    {
        return sendResult
    }

    /**
     * Returns at once; the response or failure is delivered later to the LiveImageCallback built
     * with this ViewModel.
     */
    fun doSendLiveImage (mapRequestBody : LinkedHashMap<String, RequestBody>)
    {
        val call = CommonAPIService.getRetrofit().sendLiveImage(mapRequestBody)
        call.enqueue(LiveImageCallback(this))
    }

    /**
     * The image is encrypted, then all four parts share one media type. LinkedHashMap keeps
     * insertion order, so the parts stay in the order they are added below.
     */
    fun makeRequestBody ( context: Context?, liveImage : ByteArray? ) : LinkedHashMap<String, RequestBody> {
        val map = LinkedHashMap<String, RequestBody>()

        var encData : ByteArray? = null

        try
        {
            // The AES key comes from the loaded AppConfigData message. If encryption throws, the
            // exception is only logged and encData stays null.
            encData = EncryptionHelper.encrypt(liveImage, AppConfigData.getInstance().msg.body.RES_DATA_PART.AES_KEY)
        } catch(e : Exception) {
            AppLogger.log(RectangleOverlayViewForSelfCamera.decodeString(""), RectangleOverlayViewForSelfCamera.decodeString(""))
        }

        val mediaType = RectangleOverlayViewForSelfCamera.decodeString("")
        // Encryption must have succeeded, because a null encData makes this !! throw.
        val tiffType = encData!!.toRequestBody(mediaType.toMediaTypeOrNull())
        val nUserID = AppConfig.userId.toRequestBody(mediaType.toMediaTypeOrNull())
        val nUserRRN = AppConfig2.userRrn.toRequestBody(mediaType.toMediaTypeOrNull())
        val nUID = AppConfig2.uid.toRequestBody(mediaType.toMediaTypeOrNull())

        map[RectangleOverlayViewForSelfCamera.decodeString("") + ID_LIVE_IMAGE] = tiffType!!
        map[RectangleOverlayViewForSelfCamera.decodeString("")] = nUserID!!
        map[RectangleOverlayViewForSelfCamera.decodeString("")] = nUserRRN!!
        map[RectangleOverlayViewForSelfCamera.decodeString("")] = nUID!!

        return map
    }

    fun setFaceImgWithRsltMsg(resultMsg : String, faceImage : ByteArray)
    {
        this.faceImage = faceImage
        this.resultMsg = resultMsg
    }

    /**
     * Sleeps 100 ms on the caller's thread before interrupting. If the thread is already flagged
     * as interrupted, the field is not cleared, so startInit keeps returning early. Whether the
     * engine call stops on interrupt is up to that call.
     */
    fun stopInit() {
        if(liveImageThread != null){
            if(!liveImageThread!!.isInterrupted) {
                Thread.sleep(100)
                liveImageThread!!.interrupt()
                liveImageThread = null
            }
        }
    }

    fun setCallback(retrunMsg: String){
        this.retrunMsg = retrunMsg
    }

    /**
     * Setting value directly requires the main thread, unlike the postValue setters.
     */
    fun image(image: ByteArray) {
        this.image.value = image
    }

    fun startSelfCamera(context: Context) {

        // The face image goes in as the handle from ObjectRegistry.register, not as the byte
        // array.
        val intent = Intent(context,LiveImageCameraActivity::class.java)


        if(faceImage.size > 0) {
            intent.putExtra("", ObjectRegistry.register(faceImage))
            intent.putExtra(RectangleOverlayViewForSelfCamera.decodeString(""), retrunMsg)
        }

        // A non-Activity context would need FLAG_ACTIVITY_NEW_TASK, which is not set here.
        context.startActivity(intent)

    }

    fun setDetector (detector: kr.co.brivelor.kiiaoslib.Processing.KIIEngine.Detector?) {
        this.detector = detector
    }

    fun getDetector() : kr.co.brivelor.kiiaoslib.Processing.KIIEngine.Detector? {
        return detector
    }

    fun setFaceImg(faceImage: ByteArray){
        this.faceImage = faceImage
    }
    fun getCameraState() : LiveData<Boolean> {
        return cameraState
    }

    fun setFailCount(cnt : Int) {
        this.failCnt = cnt
    }

    fun initKIIEngine(context: Context)
    {
        // On unsupported devices the result is posted directly, with no worker thread.
        if (KIIEngine.Init().deviceSupportCheck())
        {
            startInit(context)
        }
        else
        {
            initResult.postValue("")
        }


    }

    private fun startInit(context: Context)
    {
        if(liveImageThread != null) {
            return
        }

        // The Runnable is built once, capturing the first context passed in; later calls reuse it.
        if (runnable == null) {
            setRunnable(context)
        }

        liveImageThread = Thread(runnable)
        liveImageThread!!.start()
    }

    fun setCameraState(bool : Boolean) {
        cameraState.postValue(bool)
    }

    fun getImage() : LiveData<ByteArray>{
        return image
    }

    fun setActivityResultListener (launcher : ActivityResultLauncher<Intent>?) {
        this.launcher = launcher
    }

    fun getResult() : LiveData<Int> {
        return result
    }

    fun result(result : Int){
        this.result.value = result
    }

    fun getFailCount() : Int {
        return failCnt
    }
}
