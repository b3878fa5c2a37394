/*
 * Starts a live image capture and passes its string result back to the calling screen. onCreate
 * binds the layout, gets the view model, hands it an optional callback extra, starts the red dot
 * animation, observes the init result and initializes the KII engine, and onStop stops that init.
 * Results from activityLauncher go through handleActivityResult, which shows a bottom sheet or a
 * toast chosen by an int extra, then finishes with RESULT_OK when a given string extra is present.
 */
package kr.co.bratavex.omb.view.liveimage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.ai.obf.sa
import kr.co.bratavex.omb.R
import kr.co.bratavex.omb.base.BaseActivity
import kr.co.bratavex.omb.databinding.ActivityLiveimgStartBinding
import kr.co.bratavex.omb.util.AppLogger
import kr.co.bratavex.omb.view.bottomsheet.MessageBottomSheet

class LiveImageStartActivity : BaseActivity() {

    lateinit var binding: ActivityLiveimgStartBinding
    lateinit var viewModel: LiveImageViewModel

    // 비대면 고객 확인  시 사용 할 값
    var selfCamera = false          //  기기 카메라 사용 or App 카메라 사용
    var animation: Animation? = null

    /**
     * Registered as a field because registerForActivityResult must be called before the activity
     * reaches STARTED; every result it returns goes to handleActivityResult.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }

    /**
     * selfCamera starts as false, so unless it is set elsewhere this takes the KII branch, which
     * initializes the engine again after onCreate did.
     */
    fun goToLiveImage(v: View) {
        // 1. 폰카 사용
        if (selfCamera) { // Phone
            viewModel.startSelfCamera(this)
        } else { // KII Liveness
            viewModel.initKIIEngine(this)
            showToast2()
        }
    }

    private fun showToast2() {
        Toast.makeText(this, sa.G(""), Toast.LENGTH_SHORT).show()
    }

    /** 라이브 이미지 인식 결과 처리 */
    private fun handleActivityResult(result: ActivityResult) {
        AppLogger.logInfo(sa.G(""))

        if (result.resultCode == RESULT_OK) {
            // The !! throws if an OK result arrives without a data intent.
            val receivedData = result.data!!

            // 1. 결과 코드에 따른 안내
            when (receivedData.getIntExtra("", -99)) {
                // Codes 100 and 50 each open a bottom sheet, -99 is the default when the int extra
                // is absent and shows a toast, and any other value shows nothing.
                100 -> {
                    showBottomSheet("", sa.G(""))
                }
                50 -> {
                    showBottomSheet("", sa.G(""))
                }
                -99 -> {
                    Toast.makeText(
                        this,
                        sa.G(""),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }


            // 2. 호출한 화면으로 결과 전달
            val result = Intent()
            // Only when this extra exists does the activity return RESULT_OK and close; otherwise
            // it stays open. A null string becomes "null" through toString.
            if (receivedData.hasExtra(sa.G(""))
            ) {
                result.putExtra(
                    sa.G(""),
                    receivedData.getStringExtra(sa.G("")).toString()
                )
                setResult(RESULT_OK, result)
                finish()
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            // A cancelled capture only shows a toast and keeps this screen open.
            Toast.makeText(this, sa.G(""), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_liveimg_start)
        binding.setActivity(this)
        viewModel = ViewModelProvider(this).get(LiveImageViewModel::class.java)


        // The callback is passed to the view model only when the launching intent carries the
        // extra.
        if (intent.hasExtra(sa.G(""))) {
            viewModel.setCallback(intent.getStringExtra(sa.G("")).toString())
        }

        startRedDotAnimation()

        /** KII Liveness */
        viewModel.getInitResult().observe(this, InitResultCallback(activity = this))

        viewModel.initKIIEngine(this)
    }

    fun doCancel(v: View) {
        finish()
    }

    private fun showBottomSheet(statusCode: String, message: String) {
        AppLogger.logInfo(sa.G(""))
        val popUpBottomsheet = MessageBottomSheet()
        // Not cancelable, so only the confirm button dismisses the sheet.
        popUpBottomsheet.isCancelable = false
        popUpBottomsheet.setContent(statusCode, message)
        popUpBottomsheet.setOnConfirmListener {
            popUpBottomsheet.dismiss()
        }
        popUpBottomsheet.show(supportFragmentManager, sa.G(""))
    }

    /** 라이브 이미지 버전 애니메이션 */
    fun startRedDotAnimation() {
        animation = AnimationUtils.loadAnimation(this, R.anim.shake_dot_bold)
        binding.redDot.startAnimation(animation)
    }

    /** 외부 앱 실행 */
    fun openExternalApp() {
        val intent = Intent(sa.G(""), Uri.parse(sa.G("")))
        intent.setPackage(sa.G(""))
        startActivity(intent)
    }

    override fun onStop() {
        // Stops engine init whenever the activity leaves view, before the superclass handles
        // onStop.
        viewModel.stopInit()
        super.onStop()
    }
}
