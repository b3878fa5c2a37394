/*
 * Runs a head-turn liveness challenge on camera frames. dirStart picks a random target direction
 * and resets the session. Each putBitmap call then takes one frame, detects the face and its pose,
 * runs brightness, glare, mask and anti-spoof checks, and returns a status code. A session first
 * needs a frontal frame. After that, the target direction must be seen on two frames within four
 * seconds. In mode 10000 the stored images are also packed into one Base64 container. dirStart
 * must run before putBitmap, because it supplies the Context used to load models and assets.
 */
package kr.co.brivelor.kiiaoslib.Option.Direction

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.util.Base64
import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom
import kotlin.math.abs
import kr.co.brivelor.kiiLib.FacePrint
import kr.co.brivelor.kiiLib.FaceQualityChecker
import kr.co.brivelor.kiiLib.LivenessChecker
import kr.co.brivelor.kiiaoslib.FaceInfo

open class KF3Direction{

    /**
     * Status codes returned by dirStart and putBitmap. putBitmap also returns raw values: -1 when
     * the brightness check fails, -2 on glare or a negative anti-spoof score, -4 when a mask is
     * detected, and 10 when the challenge is passed.
     */
    companion object{
        /* check direction */
        const val DIR_LEFT_CODE = 1001
        const val DIR_RIGHT_CODE = 1002
        const val DIR_UP_CODE = 1003
        const val DIR_DOWN_CODE = 1004

        /* check center */
        const val DIR_CENTER_CODE = 1005

        /* check fake */
        const val DIR_FAKE_CODE = 1006
        /* Answer */
        const val DIR_CORRECT_CODE = 1010 // 정답
        const val DIR_WRONG_CODE = 1150 // 틀린 방향 (잘못된)
        const val DIR_ERR_CODE = 1404
        const val DIR_START_LIVENESS_CODE = 1200 // 라이브니스 시작
        const val DIR_FIRST_NO_CENTER_CODE = 1030
        const val DIR_PROCESSING_CODE = 1040
        /* Answer */
    }
    /* Face Contour Information */
    private var pitchValue = 0;
    private var yawValue = 0;
    /* Face Contour Information */

    /* for multi-angle direction detection */
    private var directions = intArrayOf(DIR_LEFT_CODE,DIR_RIGHT_CODE, DIR_UP_CODE, DIR_DOWN_CODE)
    private val directionRandom = SecureRandom()
    /**
     * Target direction of the current command. It stays at the center code until dirStart picks
     * one.
     */
    private var answerDirectionCode = DIR_CENTER_CODE
    private var liveCheckerResult = DIR_FAKE_CODE
    /**
     * Previous target, so the next command can exclude it.
     */
    private var pastDirection = 0
    /**
     * Target that was pending when a frame did not match it or the command timed out. A retry
     * after a timeout asks for it again.
     */
    private var failedDirection = 0
    /**
     * Set by the timeout in putBitmap and cleared by the next dirStart that reissues
     * failedDirection.
     */
    private var dirFailed = false
    /**
     * Frames matching the target since the last dirStart. Two are needed to pass.
     */
    private var answerCount = 0
    /**
     * The dirNumber given to dirStart. The value 10000 turns on packing of the multi-image
     * container after success.
     */
    private var replyCount = 0
    /**
     * Nothing in this class sets either flag, so the pose logging and all mask-score steps run
     * only if they are switched on.
     */
    private var DIR_LOG_ENABLE = false
    private var MASKSCORE_ENABLE = false

    private var dirImageList = ArrayList<Bitmap>()
    private var dirMultiImage64: String? = null
    private var dirResultImage: Bitmap? = null
    /**
     * Start of the four-second window. It is reset by dirStart and again when the first frontal
     * check passes.
     */
    private var dirStartTime = System.currentTimeMillis()
    /**
     * True until a frontal frame passes the first-check gate. Every dirStart sets it back to true.
     */
    private var dirFirstCheck = true

    private var dirImageMaskScore = ArrayList<Float>()
    private var dirMaskScore = 0f

    // Speed measurement
    private var dirDetectStartTime = 0L
    private var dirDetectTimeAvg = 0f
    private var dirTotalFrameCount = 0

    /* for multi-angle direction detection */

    private var context: Context? = null

    /**
     * Tests left and right before up and down, and falls back to center. Roll is compared by its
     * absolute value, while yaw and pitch are compared signed. For example, yaw -35, pitch 5,
     * roll 2 gives LEFT. Yaw -20, pitch 20 gives UP, because -20 is below 5 and fails the left
     * test.
     */
    private fun checkDirection(faceInfo: FaceInfo): Int{
        if(faceInfo.yaw <= -30f && faceInfo.pitch < 12f && abs(faceInfo.roll) < 10f) return DIR_LEFT_CODE
        else if(faceInfo.yaw >= 30f && faceInfo.pitch < 12f && abs(faceInfo.roll) < 10f) return DIR_RIGHT_CODE
        else if(faceInfo.yaw < 5f && faceInfo.pitch > 15f && abs(faceInfo.roll) < 10f) return DIR_UP_CODE
        else if(faceInfo.yaw < 5f && faceInfo.pitch < -12f && abs(faceInfo.roll) < 10f) return DIR_DOWN_CODE
        if (DIR_LOG_ENABLE){
            var msg = "[DIRECTION] yaw: "+faceInfo.yaw+" pitch: "+faceInfo.pitch+" roll: " + faceInfo.roll
            Log.d("KF3AOS_LOG",msg)
        }
        return DIR_CENTER_CODE
    }

    /**
     * Returns -2 when a face is present and the "DXXS" model gives a negative score, and 10 when
     * the score is not negative. When no face is found, it returns DIR_FAKE_CODE. The model is loaded again on
     * every call.
     */
    @Throws(IOException::class)
    private fun checkingHuman(faceInfo: FaceInfo): Int{
        // shared checker instance, created on first use
        val checker = synchronized(LivenessChecker.lock) {
            LivenessChecker.instance ?: LivenessChecker().also { LivenessChecker.instance = it }
        }
        // context is set only by dirStart, so calling this earlier throws a NullPointerException.
        val assetMgr: AssetManager = context!!.assets

        if (faceInfo.faceCount > 0) {
            var model = checker.loadModel(context!!, "DXXS")
            val score = checker.getScore(faceInfo, assetMgr, model.first!!, model.second)
            if (score < 0f) { // fake
                return -2
            }
            return 10
        }
		return DIR_FAKE_CODE;
    }

    /**
     * Returns the new target code. dirNumber 0 starts a fresh session with any of the four
     * directions and clears the stored images. 1 to 10 or 10000 issues the next command, picking
     * from the three directions other than the previous target, or repeats the failed one after a
     * timeout. Any other value keeps the current target and only resets the count, timer and
     * result image.
     */
    open fun dirStart(context: Context, dirNumber: Int): Int{
        this.context = context

        dirFirstCheck = true

        replyCount = dirNumber; // number of commands
        when (replyCount) {
            0 -> {
                directions = intArrayOf(DIR_UP_CODE,DIR_DOWN_CODE,DIR_LEFT_CODE,DIR_RIGHT_CODE)
                answerDirectionCode = directions[directionRandom.nextInt(directions.size)]

                dirImageList = ArrayList<Bitmap>()
                dirImageMaskScore = ArrayList<Float>()

                pastDirection = answerDirectionCode
                failedDirection = answerDirectionCode
                answerCount = 0
                dirStartTime = System.currentTimeMillis()
                dirResultImage = null
                return answerDirectionCode // 최초 시작
            }
            in 1..10, 10000 -> {
                // Check for single command retry
                if (dirFailed) {
                    answerDirectionCode = failedDirection
                    dirFailed = false
                }
                else {
                    // If pastDirection is none of the four codes, for example 0 before any session
                    // has started, the target is left unchanged.
                    when (pastDirection) {
                        DIR_LEFT_CODE -> {
                            directions = intArrayOf(DIR_RIGHT_CODE, DIR_UP_CODE, DIR_DOWN_CODE)
                            answerDirectionCode = directions[directionRandom.nextInt(directions.size)]
                        }
                        DIR_RIGHT_CODE -> {
                            directions = intArrayOf(DIR_LEFT_CODE, DIR_UP_CODE, DIR_DOWN_CODE)
                            answerDirectionCode = directions[directionRandom.nextInt(directions.size)]
                        }
                        DIR_UP_CODE -> {
                            directions = intArrayOf(DIR_RIGHT_CODE, DIR_LEFT_CODE, DIR_DOWN_CODE)
                            answerDirectionCode = directions[directionRandom.nextInt(directions.size)]
                        }
                        DIR_DOWN_CODE -> {
                            directions = intArrayOf(DIR_LEFT_CODE, DIR_RIGHT_CODE, DIR_UP_CODE)
                            answerDirectionCode = directions[directionRandom.nextInt(directions.size)]
                        }
                    }
                }
                pastDirection = answerDirectionCode
                answerCount = 0
                dirStartTime = System.currentTimeMillis()
                dirResultImage = null
                return answerDirectionCode // single command
            }
        }
        // Reached only for dirNumber values outside 0, 1..10 and 10000.
        answerCount = 0
        dirStartTime = System.currentTimeMillis()
        dirResultImage = null

        return answerDirectionCode
    }

    /**
     * Accepts a frame whose absolute yaw is below 5, absolute pitch below 10 and absolute roll
     * below 5. At the first check it
     * serves as a second way, besides checkDirection returning center, to count a frame as
     * frontal.
     */
    private fun checkCenterOfFace(faceInfo: FaceInfo): Boolean{
        if( abs(faceInfo.yaw) < 5f &&
            abs(faceInfo.pitch) < 10f &&
            abs(faceInfo.roll) < 5f) return true
        else return false
    }

    @Throws(IOException::class)
    open fun putBitmap(bitmap: Bitmap): Int {
        // Once four seconds have passed since dirStartTime, every frame returns DIR_WRONG_CODE
        // without any detection until dirStart runs again. dirFailed makes that next dirStart
        // reissue failedDirection.
        if(dirStartTime + 4000 < System.currentTimeMillis()) { // 4-second timeout
            dirFailed = true // failed status
            failedDirection = answerDirectionCode
            return DIR_WRONG_CODE
        } // If the command speed is slow.

        // Direction Command
        val facePrint = FacePrint()
        // shared checker instance, created on first use
        val qualityChecker = synchronized(FaceQualityChecker.lock) {
            FaceQualityChecker.instance ?: FaceQualityChecker().also { FaceQualityChecker.instance = it }
        }

        // resizing
        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, 600, bitmap.height * 600 / bitmap.width, true);
        val assetMgr: AssetManager = context!!.getAssets();

        dirDetectStartTime = System.currentTimeMillis() // Time measurement
        val info: FaceInfo = facePrint.getFaceInfo(scaledBitmap, assetMgr)

        // Running-mean update, avg += (t - avg)/n, done in two steps. The Long-by-Int division
        // truncates. For example, with an average of 100 over three frames and t = 150 at n = 4:
        // 100 - 25 = 75, then 75 + 37 = 112, where the exact mean is 112.5.
        val dirDetectEndTime = System.currentTimeMillis() - dirDetectStartTime
        dirTotalFrameCount++
        dirDetectTimeAvg -= (dirDetectTimeAvg / dirTotalFrameCount)
        dirDetectTimeAvg += (dirDetectEndTime / dirTotalFrameCount)

        // face detection
        if( info.faceCount == 0)  return DIR_ERR_CODE
    
        /* check face contour information */
        yawValue = info.yaw.toInt()
        pitchValue = info.pitch.toInt()
        /* check face contour information */

        // face illumination check
        val brightnessOk = qualityChecker.checkBrightness(info, false) // If false, check based on brightness.

        if (!brightnessOk) // brightness
            return -1;
        
        // Whether the glare was directly captured
        val glareOk = qualityChecker.checkGlare(info)
        
        if (!glareOk)
            return -2;
        
        val result = checkDirection(info) // Check the face direction

        // The face box is grown by 10 px on each side before cropping. The detector's mask score
        // and the cropped image's score are averaged. For example, 0.02 and 0.10 average to 0.06,
        // which reaches the 0.05 mask threshold.
        if (MASKSCORE_ENABLE) {
            // crop and resize
            val crop = Bitmap.createBitmap(bitmap, (info.x - 10).toInt(), (info.y-10).toInt(), (info.width + 20).toInt(), (info.height + 20).toInt())
            val resized = Bitmap.createScaledBitmap(crop, crop.width, crop.height, true)

            // crop mask score
            val dirMaskScore1 = info.maskScore
            val dirMaskScore2 = facePrint.getMaskScore(resized, assetMgr)
            dirMaskScore = (dirMaskScore1 + dirMaskScore2)/2
        }

        
        // The first frame of a session must be frontal, mask-free and pass the anti-spoof check.
        // It is then stored as the result image, and the four-second timer restarts for the
        // direction command.
        if (dirFirstCheck) { // When performing the first task in a session
            if(!(result == DIR_CENTER_CODE || checkCenterOfFace(info))) {
                return DIR_FIRST_NO_CENTER_CODE // The first command must be the front.
            }

            if (dirMaskScore >= 0.05 && MASKSCORE_ENABLE) // Mask detection
                return -4;
            
            // TX
            val tx = checkingHuman(info)
            // Any value other than 10 from checkingHuman becomes putBitmap's result.
            if (tx != 10)
                return tx;

            dirImageList.add(bitmap)
            if (MASKSCORE_ENABLE)
                dirImageMaskScore.add(dirMaskScore)
            
            dirResultImage = bitmap
            dirFirstCheck = false
            dirStartTime = System.currentTimeMillis()
            return DIR_START_LIVENESS_CODE
        }

        // Matching frames do not have to be consecutive, because a mismatch does not reset
        // answerCount. For example, with target LEFT, the frames LEFT, CENTER, LEFT return 10 on
        // the second LEFT.
        if(result == answerDirectionCode) {
            answerCount++

            if (answerCount >= 2) { // answer count of two or more
                // In mode 10000, the result image becomes the first stored frame whose mask score
                // is below 0.05. The stored images are then packed.
                if (replyCount == 10000){
                    for (i in dirImageMaskScore.indices) {
                        if (MASKSCORE_ENABLE && dirImageMaskScore[i] < 0.05) {
                            dirResultImage = dirImageList[i]
                            break
                        }
                    }

                    // Container layout: the 9 bytes "multidata", the 2 bytes "03", then for each
                    // of three images a 10-digit zero-padded decimal byte length followed by its
                    // quality-100 JPEG bytes. The whole is encoded as Base64 with NO_WRAP. For
                    // example, a 48213-byte JPEG gets the length field "0000048213".
                    var multiImage64: String?
                    try {
                        // Multi_File
                        val srcBytes = "multidata".toByteArray()
                        val version = "03".toByteArray()
                        val firLen: ByteArray;
                        val secLen: ByteArray;
                        val thiLen: ByteArray;
                        val firBytes: ByteArray;
                        val secBytes: ByteArray;
                        val thiBytes: ByteArray;

                        // With three or more stored images, the last three are packed newest
                        // first. Otherwise the newest image goes in the first slot, and the
                        // oldest stored image fills both the second and third slots.
                        if (dirImageList.size >= 3) {
                            val fir = dirImageList[dirImageList.size - 1]
                            // To bytes
                            ByteArrayOutputStream().apply {
                                fir.compress(Bitmap.CompressFormat.JPEG, 100, this);
                                firBytes = this.toByteArray();
                                firLen = firBytes.size.toString().padStart(10, '0').toByteArray()
                                close()
                            }
                            val sec = dirImageList[dirImageList.size - 2]
                            // To bytes
                            ByteArrayOutputStream().apply {
                                sec.compress(Bitmap.CompressFormat.JPEG, 100, this);
                                secBytes = this.toByteArray();
                                secLen = secBytes.size.toString().padStart(10, '0').toByteArray()
                                close()
                            }
                            val thi = dirImageList[dirImageList.size - 3]
                            // To bytes
                            ByteArrayOutputStream().apply {
                                thi.compress(Bitmap.CompressFormat.JPEG, 100, this);
                                thiBytes = this.toByteArray();
                                thiLen = thiBytes.size.toString().padStart(10, '0').toByteArray()
                                close()
                            }
                        } else {
                            val fir = dirImageList[dirImageList.size - 1]
                            // To bytes
                            ByteArrayOutputStream().apply {
                                fir.compress(Bitmap.CompressFormat.JPEG, 100, this);
                                firBytes = this.toByteArray();
                                firLen = firBytes.size.toString().padStart(10, '0').toByteArray()
                                close()
                            }
                            val sec = dirImageList[maxOf(dirImageList.size - 2, 0)]
                            // To bytes
                            ByteArrayOutputStream().apply {
                                sec.compress(Bitmap.CompressFormat.JPEG, 100, this);
                                secBytes = this.toByteArray();
                                secLen = secBytes.size.toString().padStart(10, '0').toByteArray()
                                close()
                            }
                            val thi = dirImageList[maxOf(dirImageList.size - 2, 0)]
                            // To bytes
                            ByteArrayOutputStream().apply {
                                thi.compress(Bitmap.CompressFormat.JPEG, 100, this);
                                thiBytes = this.toByteArray();
                                thiLen = thiBytes.size.toString().padStart(10, '0').toByteArray()
                                close()
                            }
                        }

                        multiImage64 = Base64.encodeToString(
                            srcBytes + version + firLen + firBytes + secLen + secBytes + thiLen + thiBytes, Base64.NO_WRAP
                        )
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                        multiImage64 = null;
                    }
                    dirMultiImage64 = multiImage64!!
                    if( dirMultiImage64 == null)
                        return DIR_FAKE_CODE;
                    // 10 signals that the challenge passed and the container is stored.
                    return 10
                } else
                    return 10;
            }
        } else failedDirection = answerDirectionCode
        return DIR_PROCESSING_CODE    // processing
    }

    /**
     * Container from the last success in mode 10000. dirStart does not clear it.
     */
    fun dirGetMultiImage64(): String? {
        return dirMultiImage64
    }

    /**
     * Quality-100 JPEG of the result image. dirStart sets that image to null, so this throws a
     * NullPointerException until a first check has passed again.
     */
    fun dirGetFaceImage(): ByteArray{
        val dirGetFaceImageByte = ByteArrayOutputStream()
        dirResultImage!!.compress(Bitmap.CompressFormat.JPEG, 100, dirGetFaceImageByte)
        return dirGetFaceImageByte.toByteArray()
    }

    /**
     * Never returns null. The value is the truncated pitch of the last frame with a face, or 0
     * before any such frame. getYawValue works the same way for yaw.
     */
    fun getPitchValue(): Int? {
        return pitchValue
    }

    fun getYawValue(): Int? {
        return yawValue
    }
    
}
