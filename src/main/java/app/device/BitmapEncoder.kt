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
        /** the lock under which the shared encoder is created */
        internal val lock = FacePrintHolder()

        /**
         * Volatile, so a new value is visible to every thread.
         */
        @Volatile
        var instance: BitmapEncoder? = null
    }
}
