/*
 * Initializes the Kakao SDK at startup through AndroidX App Startup, using the app key from the
 * kakao_app_key string resource. create only forwards to initKakao, and no dependencies are
 * declared.
 */
package kr.co.bratavex.omb.base.startup

import android.content.Context

import androidx.startup.Initializer

import com.ai.obf.StringDecoder
import com.kakao.sdk.common.KakaoSdk

import kr.co.bratavex.omb.R
import kr.co.bratavex.omb.util.AppLogger

class KaKaoInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = mutableListOf()
    fun initKakao(context: Context) {
        AppLogger.log(StringDecoder.decode(""))
        val appKey = context.getString(R.string.kakao_app_key)
        KakaoSdk.init(context, appKey)
    }

    override fun create(context: Context) {
        initKakao(context)
    }
}
