/*
 * Wraps the KI-FACE detection engine in three nested classes: Init checks device support and the
 * package identifier, Builder collects options into a configured Kf3Process, and Detector feeds
 * bitmaps to that process and keeps the last good result. Callers run Init.initialize, proceed on
 * code 1, then build a Detector and call putBitmap for each frame. The encoded image, test score
 * and liveness flag live in the companion object, so every Detector shares them.
 */
package kr.co.brivelor.kiiaoslib.Processing

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import kr.co.brivelor.kiiLib.ConfigHolder
import kr.co.brivelor.kiiLib.DeviceChecker
import kr.co.brivelor.kiiLib.Kf3Process
import kr.co.brivelor.kiiLib.StateHolder

open class KIIEngine {

    /**
     * Stateless; each check creates a fresh DeviceChecker.
     */
    class Init() {

        /**
         * KI-FACE 3.0 초기화 메소드
         * @param context 사용하는 Application Context
         * @return 초기화 시 결과코드 (1 : 성공 / 2 : 실패(식별자 불일치) ) + 지원불가 디바이스 \
         *
         * 성공 처리를 받고 라이브러리를 사용하시면 됩니다. \
         * 2 : KI-FACE 사용이 허가되지 않은 식별자 입니다. 확인 후 초기화를 진행해주세요. \
         * 8 : 현재 디바이스는 KI-FACE가 지원되지 않는 디바이스입니다.
         *
         */
        fun initialize(context: Context): Int {
            // Device support is checked first, so an unsupported device returns 8 even when the
            // package name matches.
            val isDeviceSupport = DeviceChecker().isSupported()
            if (!isDeviceSupport) {
                return NO_SUPPORT_DEVICE
            } else {
                // Authorization only compares the running package name with the expected
                // identifier; any other package gets 2, which is named LICENSE_EXPIRED here.
                val result =  if ("kr.co.bratavex.omb" == context.packageName) {
                    Log.d("", "====== IDENTIFIER AUTHORIZED ======")
                    Log.d("", "======= KI-FACE 3.0.3_fix4.1 =======")

                    INIT_SUCCESS
                } else {
                    Log.d("", "====== CHECK YOUR IDENTIFIER ======")
                    Log.d("", "======= KI-FACE 3.0.3_fix4.1 =======")

                    LICENSE_EXPIRED
                }

                return result
            }
        }

        /**
         * KI-FACE 3.0 지원여부 확인 메소드
         * @return Boolean 값으로 현재 디바이스의 엔진 사용 지원 여부
         *
         * 일반적 사용상 사용할 필요가 거의 없는 메소드 입니다. 개발자가 필요한 부분에서 현재 디바이스의 보유 성능을 체크할 용도로 사용합니다.
         * Return 값이 true인 경우 추후 사용에 영향을 주지 않습니다.
         *
         */
        fun deviceSupportCheck(): Boolean {
            return DeviceChecker().isSupported()
        }

        /**
         * KI-FACE 3.0 엔진 버전 고유번호
         * @return 엔진 프레임워크 버전 문자열을 반환합니다.
         */
        fun getFrameWorkVersion() : String {

            // Keep this in step with the version string that initialize logs.
            return "3.0.3_fix4.1"

        }

        // 만료일 (yyyyMMdd 형식)
        fun getExpiredDay(): Int {
            return 20241206
        }

    }

    /**
     * Each setter returns this so calls can be chained; nothing reaches the engine until build.
     */
    class Builder(private val context: Context) : KIIEngine() {

        /**
         * Set only in build; calling build again replaces it with a new Kf3Process.
         */
        private var kf3Process: Kf3Process? = null

        private var detectMaxTime : Int = 6200
        private var isLogSave : Boolean = false
        private var isTestLogType : String = ""
        private var isManualShot : Boolean = false
        private var isMaskingImage : Boolean = false
        private var isLevelDown : Boolean = false

        private var isMultiImage : Boolean = false


        fun setLogSave(isSave : Boolean): Builder{
            isLogSave = isSave
            return this
        }
        fun setManualShotMode(isManual : Boolean) : Builder{
            isManualShot = isManual
            return this
        }
        fun setMaskingImageMode(isMask : Boolean) : Builder{
            isMaskingImage = isMask
            return this
        }
        fun setMultiImageMode(isMulti : Boolean) : Builder{
            isMultiImage = isMulti
            return this
        }

        /**
         * Only values above 6200 are stored, so the limit can be raised but never lowered.
         * setDetectMaxTime(8000) stores 8000, while 6200 or 3000 keeps the current value.
         */
        fun setDetectMaxTime(maxTime : Int) : Builder{
            if (maxTime > 6200) {
                detectMaxTime = maxTime
            }
            return this
        }

        fun build() : KIIEngine.Detector {

            // Each build makes fresh state and config holders, so Detectors from separate builds
            // do not share them.
            val progressMsg = StateHolder()
            val setConfig = ConfigHolder()

            kf3Process = Kf3Process(context, detectMaxTime, isLogSave, isManualShot, isMaskingImage, isMultiImage, isTestLogType, progressMsg,setConfig)

            // Models whose name is shorter than nine characters get a face threshold of 0.5 and a
            // liveness threshold of 0.7. Longer model names keep whatever thresholds Kf3Process
            // set.
            if (Build.MODEL.length < 9) {
                Log.d("TEST","setThreshold: normal")
                kf3Process!!.faceThreshold = 0.5f
                kf3Process!!.liveThreshold = 0.7f
            }

            if (Build.MODEL == "") {
                Log.d("TEST","setThreshold: V30 ")
                kf3Process!!.faceThreshold = 0.3f
            }

            return Detector(kf3Process!!)
        }


    }

    /**
     * Only the Kf3Process constructor makes putBitmap usable. With the no-argument constructor,
     * the !! inside putBitmap's try fails and the call returns -5.
     */
    class Detector() : KIIEngine() {

        private var kf3Process: Kf3Process? = null
        /**
         * Face image from the last frame that returned LIVE_FACE_CODE (10).
         */
        private var faceBitmap: ByteArray? = null
        private var faceFeature: ByteArray? = null

        constructor(kf3Process: Kf3Process) : this() {
            this.kf3Process = kf3Process
        }

        fun putBitmap(bitmap: Bitmap): Int {

            // The previous result is dropped before detection, so after a frame that does not
            // return 10 the getters give null instead of the old face. Clearing multiImage64 also
            // affects every other Detector, because it is companion state.
            if(faceBitmap != null){
                faceBitmap = null
                multiImage64 = null
            }

            try {
                // Any exception maps to -5, which is also the value of FACE_DIRECTION_ERR_CODE.
                val code =  kf3Process!!.detect(bitmap)
                if (code == LIVE_FACE_CODE) {
                    faceBitmap = kf3Process!!.faceBitmap
                    multiImage64 = kf3Process!!.encodedImage64
                }
                return code
            }catch (e : Exception) {
                return -5
            }
        }

        /**
         * 디바이스 카메라 지원 여부 체크를 위해서 사용하는 별도 메소드
         */
        fun cameraSupportCheck(): Boolean {

            var result = false
            var count = 0

            // Returns true only when Build.MODEL exactly matches one of these entries.
            val isMembers = arrayOf<String>(
                "",
                "",
                "",
                "",
                "Nexus 6P"
            )

            for (i in isMembers.indices) {
                if (Build.MODEL == isMembers[i]) {
                    count++
                }
            }

            if (count > 0) {
                result = true
            }

            return result
        }

        fun getResultFaceBitmap(): ByteArray? {
            return faceBitmap
        }

        fun getResultFaceFeature(): ByteArray? {
            return faceFeature
        }

        /**
         * Reads the shared companion field, so it returns the last image stored by any Detector.
         */
        fun getEncodedImage64(): ByteArray? {
            return multiImage64
        }

        fun getTestScore() : String{
            return testString
        }

        fun liveNessAvailableCheck(): Boolean {
            return liveNessAvailableCheck
        }


    }


    /**
     * Process-wide state shared by all instances, plus the numeric codes returned by initialize
     * and putBitmap.
     */
    companion object {
        private var liveNessAvailableCheck = false
        private var multiImage64: ByteArray? = null
        private var testString = ""
        private var setAntiSpoofingUse = true

        /**
         * KI-FACE 3.0 엔진 초기화 결과별 상수값
         */
        const val NO_SUPPORT_DEVICE = 8
        const val SUPPORT_DEVICE = 7

        const val INIT_SUCCESS = 1         // Init 성공
        const val LICENSE_EXPIRED = 2
        const val INIT_FAIL1 = 3
        const val INIT_FAIL3 = 5

        /**
         * ================================================================
         * Status Message
         */


        const val LIVE_FACE_CODE = 10 // 양호한 이미지 전송
        const val LIVE_FEATURE_CODE = 20 // 양호한 얼굴사전

        const val WAIT_FOR_FAS_CODE = 30 // 페이크 판별 대기
        const val PROCESSING_CODE = 40

        const val DETECT_TIME_OUT_CODE = 50

        const val BRIGHTNESS_BAD_CODE = 90 // 어두움
        const val CLOSE_CODE = 110 //  거리
        const val ABNORMAL_STATE_CODE = 404 // 상태가 안좋거나, 쓰레기이미지 입력시
        /**
         * The sign of a code does not separate success from error: 10 marks a good frame, but 90
         * and 110 are positive problem codes too, so compare exact values.
         */
        const val ABNORMAL_APPROACH_FACE_CODE = -4 // 접근하는 얼굴이 감지 되고 있음..
        const val LOOK_AT_CENTER_CODE = 60// 중앙 주시
        const val LIGHT_IS_DARK_CODE = 80
        const val BAD_DEGREE_CODE = 8090
        const val WAITING_SECOND_CODE = 8080
        const val BIG_FACE_SIZE = -11
        const val MIN_FACE_SIZE = -1
        const val FAKE_FACE_CODE = -6
        const val CHECK_YOUR_FACE_IMAGE_CODE = -999999
        const val FACE_LOCATION_ERR_CODE = -2
        const val FACE_DIRECTION_ERR_CODE = -5
        const val TIME_OUT_CODE = 100

        const val FACE_IN_CIRCLE_CODE = 8070
        const val NON_FACE_CODE = -3 // 사진 아님

        const val TEST_LIVE_CODE = 5050
        const val TEST_FAKE_CODE = 5060
        const val TEST_IMAGE_ERR_CODE = 5070
    }

}
