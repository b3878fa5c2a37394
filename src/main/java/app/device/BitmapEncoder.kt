package app.device

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

class BitmapEncoder {
    fun compressToJpeg(bitmap: Bitmap): ByteArray {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    }

    internal class FacePrintHolder

    companion object {
        private val printHolder = FacePrintHolder()

        /**
         * Volatile, so a new value is visible to every thread. Only this class can assign it.
         */
        @Volatile
        var instance: BitmapEncoder? = null
            private set
    }
}
