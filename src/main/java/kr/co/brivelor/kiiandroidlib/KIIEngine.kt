/*
 * Runs a frame-by-frame face liveness check on Android and returns integer status codes from the
 * companion object. Builder calls Init.init, which loads the analysis models once and records that
 * in static DeviceSupport flags, then creates a MotionLogger registered for light-sensor updates
 * and wraps it in a Detector. Each Detector.putBitmap call takes one camera frame and checks
 * light, face size, position, tilt and head turn, frame-to-frame movement and a sliding window of
 * mask scores. It then runs a Vision detection on the cropped face and averages anti-spoofing
 * scores. All progress between calls lives in the shared MotionLogger, so codes such as
 * PROCESSING_CODE or WAIT_FOR_FAS_CODE leave accumulated samples for the next frame, while a live,
 * fake or timeout result ends that detector's run.
 */
package kr.co.brivelor.kiiandroidlib

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorManager
import android.util.Log
import app.device.BitmapEncoder
import app.device.DeviceSupport
import app.device.FaceAnalyzer
import app.device.FaceVerifier
import app.device.MotionLogger
import app.device.ResultWindow
import app.device.face.core.vision.FaceDetectorHolder
import face.detect.lib.MovementCheck
import com.google.android.gms.vision.face.FaceDetector
import kr.co.brivelor.kiiandroidlib.antiSpoofing.AntiSpoofingWrapper

/**
 * Builder, FaceScore and Detector extend this open base and share the status codes in its
 * companion object; Init is a plain nested class and does not extend it.
 */
open class KIIEngine {

    /**
     * The code groups overlap in value: INIT_FAIL1 and OUT_PUT_FEATURE are both 3, and
     * PROCESSING_CODE is 40, the same value putBitmap's verdict uses for a mid-range score. A code
     * can only be read against the method that returned it. Negative values reject the current
     * frame, Init methods return 1 to 8, and putBitmap returns the codes from 10 to 80.
     */
    companion object {
        const val NON_FACE_CODE = -3
        const val MIN_FACE_SIZE = -1
        const val FACE_DIRECTION_ERR_CODE = -5
        const val FACE_LOCATION_ERR_CODE = -2
        const val FAKE_FACE_CODE = -6
        const val ABNORMAL_APPROACH_FACE_CODE = -4
        const val FACE_ANGLE_ERR_CODE = -7
        const val TIME_OUT = 100
        const val OUT_PUT_FEATURE = 3
        const val LICENSE_EXPIRATION = 2
        const val INIT_SUCCESS = 1
        const val INIT_FAIL1 = 3
        const val INIT_FAIL2 = 4
        const val INIT_FAIL3 = 5
        const val LICENSE_FAIL = 6
        const val PLAY_SERVICE_FAIL = 7
        const val NO_SUPPORT_DEVICE = 8
        const val LIVE_FACE_CODE = 10
        const val LIVE_FEATURE_CODE = 20
        const val NONE_CODE = 80
        const val WAIT_FOR_FAS_CODE = 30
        const val LOOK_AT_CENTER_CODE = 60
        const val LIGHT_IS_DARK_CODE = 70
        const val DETECT_TIME_OUT_CODE = 50
        const val PROCESSING_CODE = 40

        /**
         * This is process-wide state shared by every Detector. It stays empty until some putBitmap
         * call returns LIVE_FACE_CODE, and each later live result overwrites it.
         */
        var multiData64 = ""
    }

    class Builder(private val context: Context) : KIIEngine() {
        /**
         * This is passed as the first MotionLogger argument. The default of 1500 is also the floor
         * that the setter enforces.
         */
        private var detectMaxTime = 1500
        private var cameraFullSizePreview = false
        private var logSave = true
        private var kf3Process: MotionLogger? = null
        private var multiImageMode = false
        /**
         * Only values strictly above 1500 are stored. For example, 1000 or 1500 leaves 1500 in
         * place, while 3000 replaces it.
         */
        fun setDetectMaxTime(detectMaxTime: Int): Builder {
            if (detectMaxTime > 1500) this@Builder.detectMaxTime = detectMaxTime
            return this@Builder
        }

        /**
         * build copies this into MotionLogger.isLedOn, and putBitmap uses that to pick its
         * darkness cut-off of 12 instead of 10.
         */
        fun setCameraFullSizePreview(cameraFullSizePreview: Boolean): Builder {
            this@Builder.cameraFullSizePreview = cameraFullSizePreview
            return this@Builder
        }

        fun setLogSave(logSave: Boolean): Builder {
            this@Builder.logSave = logSave
            return this@Builder
        }

        fun setMultiImageMode(multiImageMode: Boolean): Builder {
            this@Builder.multiImageMode = multiImageMode
            return this@Builder
        }

        /**
         * build returns null for every Init.init result except INIT_SUCCESS, so the specific
         * failure code is lost. Calling Init().init directly reports it. Each call creates a fresh
         * MotionLogger and registers it as a light listener, so two builds give two detectors with
         * independent state but both read and write the shared multiData64.
         */
        fun build(): Detector? {
            val initState = Init().init(context)
            if (initState != INIT_SUCCESS) {
                return null
            }
            kf3Process = MotionLogger(
                detectMaxTime,
                MovementCheck(),
                context,
                ResultWindow(),
                logSave,
                multiImageMode
            )
            // The system service is fetched through the logger's own context. The `!!` on
            // sensorManager in the next line throws if that service comes back null.
            kf3Process!!.sensorManager = kf3Process!!.context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
            kf3Process!!.lightSensor = kf3Process!!.sensorManager!!.getDefaultSensor(Sensor.TYPE_LIGHT)
            // When there is no light sensor, no listener is registered, so putBitmap's darkness
            // and face-size thresholds read whatever lightValue MotionLogger starts with.
            if (kf3Process!!.lightSensor == null) {
                Log.d("KF3AOS", "No light sensor found!")
            } else {
                // The logger itself is the listener. putBitmap unregisters it when it reaches a
                // final verdict or a timeout, and after that lightValue no longer changes.
                kf3Process!!.sensorManager!!.registerListener(kf3Process, kf3Process!!.lightSensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
            kf3Process!!.isLedOn = cameraFullSizePreview
            return Detector(kf3Process!!)
        }
    }

    class FaceScore : KIIEngine() {
        /**
         * Only an INIT_FAIL1 result from init2 yields -99999. Other results, including
         * LICENSE_FAIL or NO_SUPPORT_DEVICE, still fall through to getFaceProb on the bitmap.
         */
        fun getFaceScore(bitmap: Bitmap, context: Context): Int {
            val initState = Init().init2(context)
            return if (initState == INIT_FAIL1) {
                -99999
            } else FaceAnalyzer().getFaceProb(bitmap)
        }
    }

    /**
     * DeviceSupport holds static flags that mark what has already been loaded, so repeated calls
     * skip reloading. unsupportedFlag covers the anti-spoofing model, unsupportedTablet covers
     * FaceAnalyzer and unsupportedLegacy covers the Vision detector. Each flag is set only after
     * its load succeeds.
     */
    class Init {
        /**
         * The checks run in this order and the first failure is returned: device support,
         * anti-spoofing model, package name, then FaceAnalyzer. Because the anti-spoofing model
         * loads before the package check, a LICENSE_FAIL result can still leave that model loaded
         * and its flag set.
         */
        fun init(context: Context): Int {
            val ds = DeviceSupport.instance
            Log.d("KF3AOS", "2.0.3.5.21v release ")
            if (!ds.isSupportedDevice()) {
                return NO_SUPPORT_DEVICE
            }
            val antiSpoofing = AntiSpoofingWrapper.getInstance()
            // destroy never resets this flag, so once the model has loaded successfully it is not
            // loaded again for the life of the process.
            if (!DeviceSupport.unsupportedFlag) {
                if (!antiSpoofing.init(context.assets)) {
                    return INIT_FAIL3
                }
                DeviceSupport.unsupportedFlag = true
            }
            val chk = context.packageName
            // The application id must equal this fixed value exactly; any other package gets
            // LICENSE_FAIL.
            if ("kr.co.bratavex.omb" != chk) {
                return LICENSE_FAIL
            }
            val faceAnalyzer = FaceAnalyzer()
            if (!DeviceSupport.unsupportedTablet) {
                // Any result other than INIT_SUCCESS from FaceAnalyzer.init is passed back to the
                // caller unchanged, so callers can see codes that this class does not set itself.
                val result = faceAnalyzer.init(context.assets, 1)
                if (result != INIT_SUCCESS) {
                    return result
                }
                DeviceSupport.unsupportedTablet = true
            }
            return INIT_SUCCESS
        }

        /**
         * This does the same work as init without the anti-spoofing model, and it checks the
         * package name before device support, so an unlicensed app on an unsupported device gets
         * LICENSE_FAIL here but NO_SUPPORT_DEVICE from init.
         */
        fun init2(context: Context): Int {
            val ds = DeviceSupport.instance
            Log.d("KF3AOS", "2.0.3.5.21v release ")
            val chk = context.packageName
            if ("kr.co.bratavex.omb" != chk) {
                return LICENSE_FAIL
            }
            if (!ds.isSupportedDevice()) {
                return NO_SUPPORT_DEVICE
            }
            val detector = FaceAnalyzer()
            if (!DeviceSupport.unsupportedTablet) {
                val result = detector.init(context.assets, 1)
                if (result != INIT_SUCCESS) {
                    return result
                }
                DeviceSupport.unsupportedTablet = true
            }
            return INIT_SUCCESS
        }

        /**
         * This is the only method shown that assigns FaceDetectorHolder.detector, which putBitmap
         * later uses through FaceDetectorHolder.detect. Builder.build does not call it. The
         * detector is built without tracking but with all landmarks and classifications.
         */
        fun initOnlyGoogleVision(context: Context, maxTime: Int): Int {
            val ds = DeviceSupport.instance
            val chk = context.packageName
            if ("kr.co.bratavex.omb" != chk) {
                return LICENSE_FAIL
            }
            if (!ds.isSupportedDevice()) {
                return NO_SUPPORT_DEVICE
            }
            if (!DeviceSupport.unsupportedLegacy) {
                var operational: Boolean
                try {
                    FaceDetectorHolder.detector = FaceDetector.Builder(context)
                        .setTrackingEnabled(false)
                        .setLandmarkType(FaceDetector.ALL_LANDMARKS)
                        .setClassificationType(FaceDetector.ALL_CLASSIFICATIONS)
                        .build()
                    operational = FaceDetectorHolder.detector!!.isOperational
                    if (!operational) {
                        // The loop spins on the calling thread without sleeping and polls
                        // isOperational only after each further 5 seconds have passed. For
                        // example, with maxTime 12000 it polls just after 5000 ms and just after
                        // 10000 ms, then once more after the loop. With maxTime below 5000 there
                        // is no poll inside the loop at all.
                        val beginTime = System.currentTimeMillis()
                        var count = 1
                        var duration = System.currentTimeMillis() - beginTime
                        while (duration <= maxTime) {
                            if (count * 5 * 1000 < duration) {
                                if (FaceDetectorHolder.detector!!.isOperational) {
                                    break
                                }
                                count++
                            }
                            duration = System.currentTimeMillis() - beginTime
                        }
                        operational = FaceDetectorHolder.detector!!.isOperational
                    }
                } catch (exception: Exception) {
                    operational = false
                    exception.printStackTrace()
                }
                if (!operational) {
                    return PLAY_SERVICE_FAIL
                }
                DeviceSupport.unsupportedLegacy = true
            }
            return INIT_SUCCESS
        }

        /**
         * This only checks the package name and device support, and loads no model.
         */
        fun initOnlyLicense(context: Context): Int {
            val ds = DeviceSupport.instance
            val chk = context.packageName
            if ("kr.co.bratavex.omb" != chk) {
                return LICENSE_FAIL
            }
            return if (!ds.isSupportedDevice()) {
                NO_SUPPORT_DEVICE
            } else INIT_SUCCESS
        }

        /**
         * This runs System.gc and FaceAnalyzer().destroy on a fresh instance, then clears
         * unsupportedLegacy and unsupportedTablet so the next init or initOnlyGoogleVision loads
         * again. unsupportedFlag and FaceDetectorHolder.detector are left as they are. It returns
         * false only if destroy throws, and in that case both flags keep their values.
         */
        fun destroy(): Boolean {
            var init = false
            System.gc()
            try {
                val faceAnalyzer = FaceAnalyzer()
                faceAnalyzer.destroy()
                DeviceSupport.unsupportedLegacy = false
                DeviceSupport.unsupportedTablet = false
                init = true
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            return init
        }

        fun deviceSupportCheck(): Boolean {
            val ds = DeviceSupport.instance
            return ds.isSupportedDevice()
        }
    }

    /**
     * A working Detector comes from Builder.build through the MotionLogger constructor. The no-arg
     * constructor leaves kf3Process null, and every `kf3Process!!` in putBitmap would then throw.
     */
    class Detector internal constructor() : KIIEngine() {
        private var kf3Process: MotionLogger? = null

        /**
         * This holds the JPEG bytes of the cropped face. It is cleared at the start of every
         * putBitmap call and set only when that call returns LIVE_FACE_CODE.
         */
        var faceImage: ByteArray? = null
            private set

        internal constructor(kf3Process: MotionLogger) : this() {
            this.kf3Process = kf3Process
        }

        /**
         * This reads the companion's static value, so every Detector sees the last live result
         * from any detector.
         */
        val multiData: String
            get() = multiData64

        /**
         * The while loop exists only as a break target: every branch inside it returns or breaks,
         * so it runs once per call and each call handles exactly one frame. Rejections return
         * early and leave MotionLogger's accumulated state in place for the next frame.
         */
        fun putBitmap(bitmap: Bitmap): Int {
            if (faceImage != null) {
                faceImage = null
            }
            // every path below either sets it or returns
            var ret = DETECT_TIME_OUT_CODE
            Log.d("KF3AOS", "Bitmap Size 1 : " + bitmap.width + " .. " + bitmap.height)
            // The encoder is created lazily under BitmapEncoder.lock, so concurrent callers share
            // a single instance instead of each creating one.
            val compressor: BitmapEncoder = synchronized(BitmapEncoder.lock) {
                var encoder = BitmapEncoder.instance
                if (encoder == null) {
                    encoder = BitmapEncoder()
                    BitmapEncoder.instance = encoder
                }
                encoder
            }
            val faceAnalyzer = FaceAnalyzer()
            var input: Bitmap
            val antiSpoofing = AntiSpoofingWrapper.getInstance()
            // Clearing output here means an earlier run's JPEG can never be copied into faceImage
            // by a later non-live call.
            kf3Process!!.output = null
            while (true) {
                val beginTime: Long
                if (kf3Process!!.logEnabled) Log.d("Bitmap size ", "bitmap = " + bitmap.width + " , " + bitmap.height + " ")
                // Portrait frames are scaled to width 600, or 580 when 600 px wide or narrower,
                // keeping the aspect ratio with integer division. Other frames scale their height
                // the same way, so small frames are enlarged. For example, 1080x1920 becomes
                // 600x1066, 480x640 becomes 580x773 and 1280x720 becomes 1066x600.
                if (bitmap.height > bitmap.width) {
                    if (bitmap.width > 600) {
                        input = Bitmap.createScaledBitmap(bitmap, 600, bitmap.height * 600 / bitmap.width, true)
                    } else {
                        input = Bitmap.createScaledBitmap(bitmap, 580, bitmap.height * 580 / bitmap.width, true)
                    }
                } else if (bitmap.height > 600) {
                    input = Bitmap.createScaledBitmap(bitmap, bitmap.width * 600 / bitmap.height, 600, true)
                } else {
                    input = Bitmap.createScaledBitmap(bitmap, bitmap.width * 580 / bitmap.height, 580, true)
                }
                Log.d("KF3AOS","Bitmap Size 2(scaled) : " + input.width + " .. " + input.height)
                if (kf3Process!!.logEnabled) Log.d("Bitmap size ", "scaledBitmap = " + input.width + " , " + input.height + " ")
                val currentTime = System.currentTimeMillis()
                // Before the first frame clears the mask window, isPass is false and no timeout
                // applies. Once it is true, frames are processed only until timeoutMs past
                // startTime. For example, with startTime 0 and timeoutMs 1500, a frame at 1600 ms
                // unregisters the sensor, logs and returns DETECT_TIME_OUT_CODE.
                if (currentTime <= kf3Process!!.timeoutMs + kf3Process!!.startTime || !kf3Process!!.isPass) {
                    // In full-size preview mode a light reading below 12 is too dark, otherwise
                    // below 10. Both checks run before detection, so a dark frame does not touch
                    // the timing mean.
                    if (kf3Process!!.isLedOn) {
                        if (kf3Process!!.lightValue < 12) return LIGHT_IS_DARK_CODE
                    } else {
                        if (kf3Process!!.lightValue < 10) return LIGHT_IS_DARK_CODE
                    }
                    beginTime = System.currentTimeMillis()
                    val face = faceAnalyzer.detectLargestFace(input)
                    val endTime = System.currentTimeMillis()
                    // incremental mean of detection time in ms: new = old - old/n + t/n, e.g. old
                    // 100, n 4, t 140 gives 100 - 25 + 35 = 110; it later picks 3 or 5 scored
                    // frames and feeds window.decide
                    kf3Process!!.count++
                    kf3Process!!.threshold = kf3Process!!.threshold - kf3Process!!.threshold / kf3Process!!.count
                    kf3Process!!.threshold = kf3Process!!.threshold + (endTime - beginTime) / kf3Process!!.count
                    if (face != null) {
                        // Both sides must exceed the base in scaled-image pixels: 180 when the
                        // light reading is below 30, otherwise 140. For example, a 160x200 face at
                        // light 20 returns MIN_FACE_SIZE, while at light 50 it passes.
                        val base = if (kf3Process!!.lightValue < 30f) 180f else 140f
                        if (face.width <= base || face.height <= base) return MIN_FACE_SIZE
                        val scaledBitmapWidth = face.bitmap.width
                        val scaledBitmapHeight = face.bitmap.height
                        // Integer division sets a margin of one tenth on each side of face.bitmap.
                        // For a width of 600 that is 600/10*9 = 540, so rLeft is 60 and rRight is
                        // 540. For 1066 it is 106*9 = 954, so rLeft is 112 and rRight is 960. The
                        // whole face box must lie inside this rectangle.
                        val rLeft = (scaledBitmapWidth - scaledBitmapWidth / 10 * 9).toFloat()
                        val rTop = (scaledBitmapHeight - scaledBitmapHeight / 10 * 9).toFloat()
                        val rRight = (scaledBitmapWidth - scaledBitmapWidth / 10 * 1).toFloat()
                        val rBottom = (scaledBitmapHeight - scaledBitmapHeight / 10 * 1).toFloat()
                        val rect = RectF(rLeft, rTop, rRight, rBottom)
                        val faceRect = RectF(face.x, face.y, face.x + face.width, face.y + face.height)
                        if (!rect.contains(faceRect)) return FACE_LOCATION_ERR_CODE
                        // Each eye point is the midpoint of a landmark pair, 0 and 1 or 3 and 4.
                        // The angle between them is turned into degrees and compared with 90, so
                        // the eye line must point within 20 degrees of +y. For example, eyes at
                        // (100,100) and (105,160) give about 85.2 degrees, a deviation of 4.8,
                        // which passes. Eyes at (100,100) and (160,105) give 4.8 degrees, a
                        // deviation of 85.2, which is rejected.
                        val leftEye = PointF(face.landmark_x[0] + (face.landmark_x[1] - face.landmark_x[0]) / 2, face.landmark_y[0] + (face.landmark_y[1] - face.landmark_y[0]) / 2)
                        val rightEye = PointF(face.landmark_x[3] + (face.landmark_x[4] - face.landmark_x[3]) / 2, face.landmark_y[3] + (face.landmark_y[4] - face.landmark_y[3]) / 2)
                        val fishEye = Math.atan2((rightEye.y - leftEye.y).toDouble(), (rightEye.x - leftEye.x).toDouble()).toFloat()
                        val degree = Math.abs(fishEye * 57.29577951308232 - 90)
                        if (degree > 20) return FACE_DIRECTION_ERR_CODE
                        // This compares how far landmark 2 sits from landmarks 0 and 1 along x,
                        // relative to the face width, and rejects a landmark 2 that sits far to
                        // one side. For example, with width 200, x0 50, x2 110 and x1 115, the
                        // ratio is 0.30, above .2772, and (115-110)/200 = 0.025 is below .0909, so
                        // the frame is rejected.
                        val widthRatio = ((face.landmark_x[2] - face.landmark_x[0]) / face.width).toDouble()
                        if (widthRatio > .2772 && (face.landmark_x[1] - face.landmark_x[2]) / face.width < .0909 || widthRatio < .0612 && (face.landmark_x[1] - face.landmark_x[2]) / face.width > .2816)
                            return FACE_DIRECTION_ERR_CODE
                        // This is the same lopsidedness test along y, using landmarks 0, 2 and 3
                        // against the face height.
                        val heightRatio = ((face.landmark_y[2] - face.landmark_y[0]) / face.height).toDouble()
                        if (heightRatio > .2520 && (face.landmark_y[3] - face.landmark_y[2]) / face.height < .1515 || heightRatio < .1391 && (face.landmark_y[3] - face.landmark_y[2]) / face.height > .2578)
                            return FACE_DIRECTION_ERR_CODE

                        // compares the first landmarks with the previous frame to notice a moving face
                        val movement = kf3Process!!.movementCheck
                        val started = kf3Process!!.isPass
                        val logEnabled = kf3Process!!.logEnabled
                        val notCentered: Boolean
                        // A reset stores landmarks 0 to 2 as the new baseline and sets frameCount
                        // to zero. isMoved is cleared only before the first passing frame. After
                        // detection has started, the reset frame itself returns
                        // LOOK_AT_CENTER_CODE.
                        if (movement.needsReset) {
                            movement.needsReset = true
                            if (!started) {
                                movement.isMoved = false
                            }
                            movement.prevX0 = 0f
                            movement.prevY0 = 0f
                            movement.prevX1 = 0f
                            movement.prevY1 = 0f
                            movement.prevX2 = 0f
                            movement.prevY2 = 0f
                            movement.frameCount = 0
                            movement.needsReset = false
                            movement.prevX0 = face.landmark_x[0]
                            movement.prevY0 = face.landmark_y[0]
                            movement.prevX1 = face.landmark_x[1]
                            movement.prevY1 = face.landmark_y[1]
                            movement.prevX2 = face.landmark_x[2]
                            movement.prevY2 = face.landmark_y[2]
                            notCentered = started
                        } else {
                            // Only landmarks 0 and 1 count as movement, at more than 30 px on
                            // either axis. Landmark 2 is stored and logged but never compared.
                            val movedX0 = Math.abs(movement.prevX0 - face.landmark_x[0]) > 30f
                            val movedY0 = Math.abs(movement.prevY0 - face.landmark_y[0]) > 30f
                            val movedX1 = Math.abs(movement.prevX1 - face.landmark_x[1]) > 30f
                            val movedY1 = Math.abs(movement.prevY1 - face.landmark_y[1]) > 30f
                            if (logEnabled) {
                                Log.d(
                                    "KF3AOS",
                                    "${Math.abs(movement.prevX0 - face.landmark_x[0])}, " +
                                        "${Math.abs(movement.prevY0 - face.landmark_y[0])}, " +
                                        "${Math.abs(movement.prevX1 - face.landmark_x[1])}, " +
                                        "${Math.abs(movement.prevY1 - face.landmark_y[1])}" +
                                        "${Math.abs(movement.prevX2 - face.landmark_x[2])}, " +
                                        "${Math.abs(movement.prevY2 - face.landmark_y[2])}"
                                )
                            }
                            // The faster frames arrive, the more still frames are required before
                            // isMoved is set. More than 200 ms since the previous frame allows 1
                            // frame, more than 70 ms allows 2, and anything faster allows 3.
                            val elapsed = System.currentTimeMillis() - movement.lastTime
                            val allowedFrames = if (elapsed > 200) {
                                1
                            } else if (elapsed > 70) {
                                2
                            } else {
                                3
                            }
                            movement.lastTime = System.currentTimeMillis()
                            if (logEnabled) Log.d("KF3AOS", "$elapsed, $allowedFrames")
                            val frames = movement.frameCount
                            val moved = movedX0 || movedY0 || movedX1 || movedY1
                            // Any move sets needsReset and rejects the frame; otherwise frameCount
                            // grows. Once frameCount exceeds allowedFrames, isMoved is set and
                            // frames pass. For example, at 100 ms intervals (allowed 2), still
                            // frames with counts 0, 1 and 2 pass only if isMoved was already true,
                            // and count 3 sets it and passes.
                            if (frames > allowedFrames) {
                                if (!movement.needsReset && moved) {
                                    notCentered = true
                                    movement.needsReset = true
                                } else {
                                    movement.isMoved = true
                                    movement.frameCount = frames + 1
                                    notCentered = false
                                }
                            } else if (!movement.needsReset && moved) {
                                movement.needsReset = true
                                notCentered = true
                            } else {
                                movement.frameCount = frames + 1
                                notCentered = movement.isMoved
                            }
                        }
                        if (notCentered) return LOOK_AT_CENTER_CODE

                        // createBitmap throws if the padded rectangle leaves input; the location
                        // check keeps the face a tenth of face.bitmap's size from each edge
                        val changedBitmap = Bitmap.createBitmap(
                            input,
                            (face.x - 10).toInt(),
                            (face.y - 10).toInt(),
                            (face.width + 20).toInt(),
                            (face.height + 20).toInt()
                        )
                        val croppingBitmap = Bitmap.createScaledBitmap(
                            changedBitmap,
                            (face.width + 20).toInt(),
                            (face.height + 20).toInt(),
                            true)
                        if (kf3Process!!.logEnabled) Log.d("KF3AOS", "mask = " + face.maskScore)
                        // The mask score is the mean of the detector's own maskScore and a second
                        // score taken on the padded crop. A score below .04 sets the frame's flag
                        // to 1.
                        val finalMask = (face.maskScore + faceAnalyzer.getMaskScore(croppingBitmap)) / 2
                        kf3Process!!.magnitudes.add(finalMask)
                        kf3Process!!.extraList.add(kf3Process!!.lightValue)
                        if (kf3Process!!.logEnabled) Log.d("KF3AOS", "light = " + kf3Process!!.lightValue + " ")
                        val window = kf3Process!!.maskCheck
                        val maskFlag = if (finalMask < .04f) 1 else 0
                        // a flag of 9 marks a slot that has not been filled yet; once full, the window slides
                        if (window.flags.contains(9)) {
                            window.scores[window.index] = finalMask
                            window.flags[window.index] = maskFlag
                            window.index++
                        } else {
                            // Once every slot is filled, entries shift left by one, the oldest is
                            // dropped and the new one goes last. For example, flags [1,0,1] with a
                            // new 0 become [0,1,0]. index only advances while the window is still
                            // filling.
                            for (slot in 0..window.flags.size - 2) {
                                window.flags[slot] = window.flags[slot + 1]
                                window.scores[slot] = window.scores[slot + 1]
                            }
                            window.flags[window.flags.size - 1] = maskFlag
                            window.scores[window.scores.size - 1] = finalMask
                        }
                        // decide receives whether this frame was flagged and the mean detection
                        // time. When it returns false the frame is rejected before any
                        // anti-spoofing work.
                        val isPass = window.decide(maskFlag != 0, kf3Process!!.threshold)
                        if (!isPass) return ABNORMAL_APPROACH_FACE_CODE
                        // The first frame to pass here starts the timeout clock and clears every
                        // sample list. The mask score and light value appended for this same frame
                        // are discarded with them.
                        if (!kf3Process!!.isPass) {
                            kf3Process!!.isPass = true
                            kf3Process!!.startTime = System.currentTimeMillis()
                            kf3Process!!.counter = 0
                            kf3Process!!.average = 0.0
                            kf3Process!!.magnitudes = ArrayList()
                            kf3Process!!.extraList = ArrayList()
                            kf3Process!!.avgList = ArrayList()
                            kf3Process!!.valueList = ArrayList()
                            kf3Process!!.images = ArrayList()
                        }
                        // An exception from the Vision detection is reported as NON_FACE_CODE. A
                        // true result takes the other branch and skips anti-spoofing for this
                        // frame.
                        val result = try {
                            FaceDetectorHolder.detect(croppingBitmap)
                        } catch (exception: Exception) {
                            Log.d("KF3AOS", " GOOGLEVISION ")
                            ret = NON_FACE_CODE
                            break
                        }
                        // On a false result the scaled frame is kept for buildMultiData. Five
                        // anti-spoofing scores are taken with model indices 0 to 4, calling
                        // checkFace again for each one, and their plain average becomes lastValue.
                        if (!result) {
                            kf3Process!!.images.add(input)
                            val lastProb = floatArrayOf(0f, 0f, 0f, 0f, 0f)
                            for (ii in 0..4) {
                                val detectionList = antiSpoofing.checkFace(face)
                                lastProb[ii] = antiSpoofing.antiSpoofingFunction.detectOne(face.bitmap, detectionList!!, ii)
                            }
                            kf3Process!!.lastValue = lastProb.average().toFloat()
                            // A negative average ends the frame with FACE_LOCATION_ERR_CODE before
                            // it is added to any list or to the running mean.
                            if (kf3Process!!.lastValue < 0) {
                                ret = FACE_LOCATION_ERR_CODE
                                break
                            }

                            kf3Process!!.valueList.add(lastProb)
                            kf3Process!!.avgList.add(kf3Process!!.lastValue)
                            // This is the same incremental mean as the timing mean, applied to the
                            // per-frame scores. For example, an average of 0.8 over 2 frames
                            // followed by a new score of 0.5 gives 0.8 - 0.267 + 0.167 = 0.7.
                            kf3Process!!.counter++
                            kf3Process!!.average = kf3Process!!.average - kf3Process!!.average / kf3Process!!.counter
                            kf3Process!!.average = kf3Process!!.average + kf3Process!!.lastValue / kf3Process!!.counter
                            // When detection is slow (a mean time above 160) a verdict needs 3
                            // scored frames, otherwise 5. Until then each scored frame returns
                            // PROCESSING_CODE.
                            val counts = if (kf3Process!!.threshold > 160) {
                                3
                            } else {
                                5
                            }
                            if (kf3Process!!.isPass && kf3Process!!.counter >= counts) {
                                if (kf3Process!!.logEnabled) Log.d(
                                    "KF3AOS",
                                    "a_f = " + kf3Process!!.average + ", f = " + kf3Process!!.counter + ", a= " + kf3Process!!.average
                                )
                                // The checks run in order. An average above 0.7 ends the run.
                                // Above 0.6 it ends the run when visionCount is positive. Above
                                // 0.5 it waits while visionCount is 0 or 1 and ends the run when
                                // visionCount is above 1. For example, 0.65 with visionCount 0
                                // waits, while 0.55 with visionCount 2 ends the run.
                                if (kf3Process!!.average > 0.7) {
                                    // Ending the run stops the light listener, crops the face from
                                    // the scaled frame into output as JPEG, builds the label when
                                    // isCheck is set, and then scores the face once more with
                                    // detectPre.
                                    kf3Process!!.sensorManager!!.unregisterListener(kf3Process)
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS", "Start reverseAndCroppingImage()")
                                    val mirror = FaceAnalyzer()
                                    val flip = mirror.cropFace(input)
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS", "END reverseAndCroppingImage()")

                                    kf3Process!!.output = compressor.compressToJpeg(flip)
                                    if (kf3Process!!.isCheck) kf3Process!!.label = FaceVerifier().buildMultiData(kf3Process!!.images, kf3Process!!.logEnabled)

                                    val antiSpoofing2 = AntiSpoofingWrapper.getInstance()
                                    val detectionList = antiSpoofing2.checkFace(face)
                                    val fakeProbability = antiSpoofing2.antiSpoofingFunction.detectPre(face.bitmap, detectionList!!)

                                    // Despite the name, a higher value leads to a live result.
                                    // Above 0.96 gives flag 10, which equals LIVE_FACE_CODE. Above
                                    // 0.8 gives 40, and anything lower gives -6. For example, 0.9
                                    // gives flag 40, which is not 10, so the call returns
                                    // FAKE_FACE_CODE.
                                    val verdict = if (fakeProbability > 0.96) {
                                        floatArrayOf(10f, fakeProbability)
                                    } else if (fakeProbability > 0.8) {
                                        floatArrayOf(40f, fakeProbability)
                                    } else {
                                        floatArrayOf(-6f, fakeProbability)
                                    }
                                    val flag = verdict[0].toInt()
                                    kf3Process!!.prob = verdict[1]
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS ", kf3Process!!.prob.toString()+"")
                                    kf3Process!!.log()
                                    System.gc()
                                    // A live result also needs a non-null label whenever isCheck
                                    // is set. Without isCheck, the label is not consulted.
                                    if (flag == LIVE_FACE_CODE && (kf3Process!!.label != null || !kf3Process!!.isCheck)) {
                                        ret = LIVE_FACE_CODE
                                        break
                                    } else {
                                        ret = FAKE_FACE_CODE
                                        break
                                    }
                                } else if (kf3Process!!.average > 0.6 && kf3Process!!.visionCount > 0) {
                                    kf3Process!!.sensorManager!!.unregisterListener(kf3Process)

                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS", "Start reverseAndCroppingImage()")
                                    val mirror = FaceAnalyzer()
                                    val flip = mirror.cropFace(input)
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS", "END reverseAndCroppingImage()")
                                    kf3Process!!.output = compressor.compressToJpeg(flip)

                                    if (kf3Process!!.isCheck) kf3Process!!.label = FaceVerifier().buildMultiData(kf3Process!!.images, kf3Process!!.logEnabled)
                                    val antiSpoofing2 = AntiSpoofingWrapper.getInstance()
                                    val detectionList = antiSpoofing2.checkFace(face)
                                    val fakeProbability = antiSpoofing2.antiSpoofingFunction.detectPre(face.bitmap, detectionList!!)
                                    val verdict = if (fakeProbability > 0.96) {
                                        floatArrayOf(10f, fakeProbability)
                                    } else if (fakeProbability > 0.8) {
                                        floatArrayOf(40f, fakeProbability)
                                    } else {
                                        floatArrayOf(-6f, fakeProbability)
                                    }
                                    val flag = verdict[0].toInt()
                                    kf3Process!!.prob = verdict[1]
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS ", kf3Process!!.prob.toString()+"")
                                    kf3Process!!.log()
                                    System.gc()
                                    if (flag == LIVE_FACE_CODE && (kf3Process!!.label != null || !kf3Process!!.isCheck)) {
                                        ret = LIVE_FACE_CODE
                                        break
                                    } else {
                                        ret = FAKE_FACE_CODE
                                        break
                                    }
                                } else if (kf3Process!!.average > 0.5 && (kf3Process!!.visionCount == 0 || kf3Process!!.visionCount == 1)) {
                                    kf3Process!!.waitForFas = true
                                    ret = WAIT_FOR_FAS_CODE
                                    break
                                } else if (kf3Process!!.average > 0.5 && kf3Process!!.visionCount > 1) {
                                    kf3Process!!.sensorManager!!.unregisterListener(kf3Process)
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS", "Start reverseAndCroppingImage()")
                                    val mirror = FaceAnalyzer()
                                    val flip = mirror.cropFace(input)
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS", "END reverseAndCroppingImage()")
                                    kf3Process!!.output = compressor.compressToJpeg(flip)

                                    if (kf3Process!!.isCheck) kf3Process!!.label = FaceVerifier().buildMultiData(kf3Process!!.images, kf3Process!!.logEnabled)
                                    val antiSpoofing2 = AntiSpoofingWrapper.getInstance()

                                    val detectionList = antiSpoofing2.checkFace(face)

                                    val fakeProbability = antiSpoofing2.antiSpoofingFunction.detectPre(face.bitmap, detectionList!!)
                                    val verdict = if (fakeProbability > 0.96) {
                                        floatArrayOf(10f, fakeProbability)
                                    } else if (fakeProbability > 0.8) {
                                        floatArrayOf(40f, fakeProbability)
                                    } else {
                                        floatArrayOf(-6f, fakeProbability)
                                    }
                                    val flag = verdict[0].toInt()
                                    kf3Process!!.prob = verdict[1]
                                    if (kf3Process!!.logEnabled) Log.d("KF3AOS ", kf3Process!!.prob.toString()+"")
                                    kf3Process!!.log()
                                    System.gc()
                                    if (flag == LIVE_FACE_CODE && (kf3Process!!.label != null || !kf3Process!!.isCheck)) {
                                        ret = LIVE_FACE_CODE
                                        break
                                    } else {
                                        ret = FAKE_FACE_CODE
                                        break
                                    }
                                } else {
                                    kf3Process!!.sensorManager!!.unregisterListener(kf3Process)
                                    kf3Process!!.output = null
                                    kf3Process!!.log()
                                    System.gc()
                                    ret = FAKE_FACE_CODE
                                    break
                                }
                            }
                            ret = PROCESSING_CODE
                            break

                        } else {
                            // Each true result from the Vision detection raises visionCount, which
                            // the average thresholds above depend on. Once waitForFas is set,
                            // these frames report WAIT_FOR_FAS_CODE instead of PROCESSING_CODE.
                            kf3Process!!.visionCount++
                            ret = if (kf3Process!!.waitForFas) WAIT_FOR_FAS_CODE else PROCESSING_CODE
                            break
                        }

                    } else {
                        // No face was found, but the count and timing mean were already updated
                        // for this frame.
                        ret = NON_FACE_CODE
                        break
                    }

                } else {
                    kf3Process!!.sensorManager!!.unregisterListener(kf3Process)
                    kf3Process!!.log()
                    ret = DETECT_TIME_OUT_CODE
                    break
                }

            }

            // Only a live result publishes output and label. If isCheck is off, label can be null,
            // and Kotlin's toString on null stores the text "null" in multiData64.
            if(ret == LIVE_FACE_CODE) {
                faceImage = kf3Process!!.output
                multiData64 = kf3Process!!.label.toString()
            }
            return ret
        }
    }
}
