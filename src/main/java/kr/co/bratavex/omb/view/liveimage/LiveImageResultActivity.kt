/*
 * Shows a sending screen with a shaking red dot and, as soon as it is created, uploads a captured
 * photo. doSendLiveImage reads the photo path from the intent, loads the file bytes, asks the view
 * model for a request body and sends it. The outcome arrives through the view model's sendResult,
 * which SendResultHandler observes. onDestroy stops the animation and deletes any photo or video
 * file whose path was set.
 */
package kr.co.bratavex.omb.view.liveimage

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ai.obf.sa
import com.ai.ui.ResultBackPressedCallback
import kr.co.bratavex.omb.R
import kr.co.bratavex.omb.api.retrofit.AppConfigRetrofit
import kr.co.bratavex.omb.api.retrofit.response.LiveImageResData
import kr.co.bratavex.omb.base.BaseActivity
import kr.co.bratavex.omb.databinding.ActivityLiveimgResultBinding
import kr.co.bratavex.omb.util.AppLogger
import kr.co.bratavex.omb.util.FileUtil

/**
 * 실시간 이미지 전송 확인 뷰
 */
class LiveImageResultActivity : BaseActivity() {
    lateinit var binding: ActivityLiveimgResultBinding
    lateinit var viewModel: LiveImageViewModel
    var animation: Animation? = null

    var photoPath = ""
    var videoPath = ""

    lateinit var resData: LiveImageResData
    var resultKey = ""

    var requestKey = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_liveimg_result
        )
        binding.setActivity(this)
        viewModel = ViewModelProvider(this).get(LiveImageViewModel::class.java)

        // A missing extra becomes the text "null", not an empty string.
        requestKey = intent.getStringExtra(sa.G("")).toString()
        resultKey = intent.getStringExtra(sa.G("")).toString()

        startRedDotAnimation()

        viewModel.sendResult.observe(this, SendResultHandler(this))
        onBackPressedDispatcher.addCallback(this, ResultBackPressedCallback(this))
        doSendLiveImage(null)
    }

    fun doSendLiveImage(v: View?) {
        AppLogger.d(sa.G(""))
        try {
            // photoPath is set before the read, so onDestroy deletes the file even when the send
            // fails.
            photoPath = intent.getStringExtra("").toString()
            // A null read fails the cast with a NullPointerException, as does a null request body
            // at the !! below; both reach the catch.
            val file = FileUtil.readFileBytes(photoPath) as ByteArray
            val request = viewModel.makeRequestBody(this, file)!!
            viewModel.doSendLiveImage(request)
        } catch (e: NullPointerException) {
            // Only the result is set here; the activity stays open.
            setResult(Activity.RESULT_CANCELED, Intent().apply {
                putExtra(sa.G(""), intent.getStringExtra(sa.G("")))
            })
        }
    }

    override fun onDestroy() {
        animation?.cancel()
        // Deletion happens only for non-empty paths, so an unset path is left alone.
        if (photoPath.isNotEmpty()) FileUtil.deleteFile(photoPath)
        if (videoPath.isNotEmpty()) FileUtil.deleteFile(videoPath)
        super.onDestroy()
    }

    fun startRedDotAnimation() {
        animation = AnimationUtils.loadAnimation(this@LiveImageResultActivity, R.anim.shake_dot_bold)
        binding.redDot.startAnimation(animation)
    }

    private fun sendLiveImageLog(jsonRequestId: String, jsonAppSeqNo: String, detectResult: String) {
        AppConfigRetrofit.getInstance()
            .requestLiveimageLog(this, jsonRequestId, jsonAppSeqNo, "", detectResult)
    }

    /**
     * Finishes without setting a result, so whatever result was set before, by default
     * RESULT_CANCELED, is returned.
     */
    fun doCancel(view: View) {
        finish()
    }
}
