/*
 * Runs a camera capture screen: onCreate reads an error-count limit from the shared app config,
 * builds a detector for the view model, adds a camera fragment and raises the screen to full
 * brightness. Captured images and result codes from the view model, and the back press, go to
 * handler objects that are given this activity. Every exit path through doCancel removes the
 * fragment, returns brightness to the system default, sets a canceled result and finishes. The
 * companion functions let outside code remove the preview or send a log through private members.
 */
package kr.co.bratavex.omb.view.liveimage

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.style.StyleSpan
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ai.obf.sa
import com.ai.ui.CameraBackPressedCallback
import com.ai.ui.ImageCaptureHandler
import com.ai.ui.ResultCodeHandler
import kr.co.brivelor.kiiaoslib.Processing.KIIEngine
import kr.co.bratavex.omb.R
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit
import kr.co.bratavex.omb.base.BaseActivity
import kr.co.bratavex.omb.data.AppConfigData
import kr.co.bratavex.omb.data.FakeFinderData
import kr.co.bratavex.omb.databinding.ActivityLiveimgCameraBinding
import kr.co.bratavex.omb.util.AppLogger

/**
 * 실시간 이미지 촬영 뷰
 */
class LiveImageCameraActivity : BaseActivity() {
    lateinit var binding: ActivityLiveimgCameraBinding
    lateinit var viewModel: LiveImageViewModel
    private lateinit var detector: KIIEngine.Detector

    var logPage = ""
    var logAction = ""
    private lateinit var fragment: CameraFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
        window.setBackgroundDrawable(ColorDrawable(Color.BLACK))

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_liveimg_camera
        )
        binding.setActivity(this)
        viewModel = ViewModelProvider(this).get(LiveImageViewModel::class.java)

        // If any link in the config chain is null, the screen goes back to the intro and the rest
        // of setup is skipped.
        var limit = ""
        try {
            limit = AppConfigData.getInstance().msg.body.RES_DATA_PART.LIVE_IMAGE_ERROR_CNT
        } catch (e: NullPointerException) {
            startIntroActivity()
            return
        }
        binding.tvErrorCnt.text = "" + limit + ""

        // On failure it logs and cancels, but onCreate still carries on below.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        } catch (e: RuntimeException) {
            AppLogger.e(sa.G(""))
            doCancel()
        }

        // A missing extra gives null, and toString turns that into the text "null", never a Kotlin
        // null.
        logPage = intent.getStringExtra(sa.G("")).toString()
        logAction = intent.getStringExtra(sa.G("")).toString()

        // Bolds characters 0 to 3; the cast throws if the bound text is not a Spannable.
        val text = binding.selfInfoText.getText() as Spannable
        text.setSpan(
            StyleSpan(R.font.nanum_extra_bold),
            0,
            4,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // setupFragment builds the detector first, so the view model holds it before the fragment
        // exists.
        setupFragment()
        viewModel.getImage().observe(this, ImageCaptureHandler(this))
        viewModel.getResult().observe(this, ResultCodeHandler(this))

        onBackPressedDispatcher.addCallback(this, CameraBackPressedCallback(this))
    }

    private fun removeFragment() {
        // -1 gives a negative screenBrightness (-1/255), which tells the window to use the
        // preferred brightness again.
        setScreenBrightness(-1)
        supportFragmentManager.beginTransaction()
            .remove(fragment)
            .commit()
    }

    private fun initDetector() {
        detector =
            KIIEngine.Builder(this@LiveImageCameraActivity)
                .setDetectMaxTime(viewModel.timeOut)
                .setMaskingImageMode(false)
                .setMultiImageMode(false) //멀티이미지 생성 모드
                .setLogSave(true)
                .build()
        viewModel.setDetector(detector)
    }

    /**
     * The fourth argument to the log request is always empty here.
     */
    private fun sendLiveImageLog(jsonRequestId: String, jsonAppSeqNo: String, detectResult: String) {
        AppLogger.d(TAG, "" + detectResult)
        AppConfigRetrofit.getInstance()
            .requestLiveimageLog(this, jsonRequestId, jsonAppSeqNo, "", detectResult)
    }

    private fun setupFragment() {
        initDetector()
        fragment = CameraFragment().create()

        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()

        setScreenBrightness(255) // 화면 밝기
    }

    /**
     * Maps 0..255 onto the 0.0..1.0 window range; for example 255 gives 1.0 and 128 gives about
     * 0.5.
     */
    private fun setScreenBrightness(brightnessValue: Int) {
        val window = window
        val layoutParams = window.attributes
        layoutParams.screenBrightness = brightnessValue * 1.0f / 255
        window.attributes = layoutParams
    }

    fun cancelCapture() = doCancel()

    /**
     * The view argument is unused, so this can be bound to a click or called directly.
     */
    fun doCancel(v: View? = null) {
        removeFragment()
        setResult(Activity.RESULT_CANCELED, Intent(sa.G("")))
        finish()
    }

    /**
     * Any non-empty data list ends the screen; an empty list is ignored.
     */
    override fun onResult(result: String?, data: ArrayList<FakeFinderData>, isChange: Boolean?) {
        if (data.isNotEmpty()) {
            doCancel()
        }
    }

    companion object {
        /** The capture is over: the camera preview goes. */
        @JvmStatic
        fun onCaptureFinished(activity: LiveImageCameraActivity) {
            activity.removeFragment()
        }

        @JvmStatic
        fun sendLog(activity: LiveImageCameraActivity, page: String, action: String, result: String) {
            activity.sendLiveImageLog(page, action, result)
        }
    }
}
