package kr.co.bratavex.omb.view.liveimage

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.ai.ui.CameraDeviceStateCallback
import com.ai.ui.CameraSessionStateCallback
import com.ai.ui.CountdownProgressTimer
import com.ai.ui.ProgressRingUpdater
import com.ai.ui.SurfaceTextureListenerImpl
import kr.co.brivelor.kiiaoslib.Processing.KIIEngine
import kr.co.bratavex.omb.databinding.FragmentLiveimgCameraBinding
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * The live image camera: the front camera's preview (camera2) in a texture view, under the face
 * guide and a ring counting down the detection time. Every FRAME_INTERVAL_MS the preview's
 * picture goes to the activity's KII detector; a live face hands the face image to the view
 * model, a fake face or a time-out hands it the result code, and the capture ends.
 */
class CameraFragment : Fragment() {
    private lateinit var binding: FragmentLiveimgCameraBinding
    private val cameraOpenCloseLock = Semaphore(1)
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private lateinit var previewRequestBuilder: CaptureRequest.Builder
    private lateinit var previewRequest: CaptureRequest
    private val captureCallback = object : CameraCaptureSession.CaptureCallback() {}
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    private val frameHandler = Handler(Looper.getMainLooper())
    private val frameTask = Runnable { takeFrame() }
    private var timer: CountdownProgressTimer? = null
    private var finished = false

    fun create(): CameraFragment {
        arguments = Bundle()
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLiveimgCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        startBackgroundThread()
        if (binding.textureView.isAvailable) {
            openCamera(binding.textureView.width, binding.textureView.height)
        } else {
            binding.textureView.surfaceTextureListener = SurfaceTextureListenerImpl(this)
        }
        val viewModel = (requireActivity() as LiveImageCameraActivity).viewModel
        binding.progressRing.setMax(viewModel.timeOut)
        timer = CountdownProgressTimer(viewModel.timeOut.toLong(), 100).also {
            it.listener = ProgressRingUpdater(this)
            it.start()
        }
        frameHandler.postDelayed(frameTask, FRAME_INTERVAL_MS)
    }

    override fun onPause() {
        frameHandler.removeCallbacks(frameTask)
        timer?.cancel()
        closeCamera()
        stopBackgroundThread()
        super.onPause()
    }

    private fun takeFrame() {
        if (finished || !isAdded) return
        val viewModel = (requireActivity() as LiveImageCameraActivity).viewModel
        val detector = viewModel.getDetector() ?: return
        val frame = binding.textureView.bitmap
        if (frame != null) {
            when (val code = detector.putBitmap(frame)) {
                KIIEngine.LIVE_FACE_CODE -> {
                    finished = true
                    viewModel.image(detector.getResultFaceBitmap()!!)
                }
                KIIEngine.FAKE_FACE_CODE, KIIEngine.TIME_OUT_CODE, KIIEngine.DETECT_TIME_OUT_CODE -> {
                    finished = true
                    viewModel.result(code)
                }
            }
        }
        if (!finished) frameHandler.postDelayed(frameTask, FRAME_INTERVAL_MS)
    }

    /** Opens the front camera into the preview, once the permission is granted. */
    private fun openCamera(width: Int, height: Int) {
        val activity = activity ?: return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val id = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT
        } ?: return
        if (!cameraOpenCloseLock.tryAcquire(2500, TimeUnit.MILLISECONDS)) return
        binding.textureView.setAspectRatio(height, width)
        manager.openCamera(id, CameraDeviceStateCallback(this), backgroundHandler)
    }

    private fun closeCamera() {
        cameraOpenCloseLock.acquire()
        try {
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
        } finally {
            cameraOpenCloseLock.release()
        }
    }

    fun createPreviewSession() {
        val texture = binding.textureView.surfaceTexture ?: return
        texture.setDefaultBufferSize(binding.textureView.width, binding.textureView.height)
        val surface = Surface(texture)
        previewRequestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        previewRequestBuilder.addTarget(surface)
        @Suppress("DEPRECATION")
        cameraDevice!!.createCaptureSession(listOf(surface), CameraSessionStateCallback(this), null)
    }

    private fun startBackgroundThread() {
        backgroundThread = HandlerThread("LiveImageCamera").also { it.start() }
        backgroundHandler = Handler(backgroundThread!!.looper)
    }

    private fun stopBackgroundThread() {
        backgroundThread?.quitSafely()
        backgroundThread = null
        backgroundHandler = null
    }

    fun setCameraDevice(device: CameraDevice) {
        cameraDevice = device
    }

    fun getCameraOpenCloseLock(): Semaphore = cameraOpenCloseLock

    fun setCaptureSession(session: CameraCaptureSession) {
        captureSession = session
    }

    fun getCaptureSession(): CameraCaptureSession = captureSession!!

    fun getPreviewRequestBuilder(): CaptureRequest.Builder = previewRequestBuilder

    fun setPreviewRequest(request: CaptureRequest) {
        previewRequest = request
    }

    fun getPreviewRequest(): CaptureRequest = previewRequest

    fun getCaptureCallback(): CameraCaptureSession.CaptureCallback = captureCallback

    fun getBackgroundHandler(): Handler? = backgroundHandler

    fun getLogTag(): String = "CameraFragment"

    fun getBinding(): FragmentLiveimgCameraBinding = binding

    companion object {
        const val FRAME_INTERVAL_MS = 100L

        @JvmStatic
        fun onSurfaceAvailable(fragment: CameraFragment, width: Int, height: Int) {
            fragment.openCamera(width, height)
        }

        @JvmStatic
        fun onSurfaceSizeChanged(fragment: CameraFragment, width: Int, height: Int) {
            fragment.binding.textureView.setAspectRatio(height, width)
        }
    }
}
