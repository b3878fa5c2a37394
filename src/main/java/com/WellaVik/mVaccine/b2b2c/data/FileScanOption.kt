/*
 * Holds three scan settings (whether to update patterns, an optional update URL and whether to
 * check the network), set either through the mutable constructor properties or through the nested
 * Builder, whose build() copies its fields onto a default instance. The companion adds one
 * character-wise XOR transform, reachable under three names.
 */
package com.WellaVik.mVaccine.b2b2c.data

class FileScanOption(
    var updatePattern: Boolean = true,
    var updateUrl: String? = null,
    var checkNetwork: Boolean = true
){
    class Builder{
        private var updatePattern : Boolean = true
        /**
         * Starts as an empty string, so an instance from build() never has a null updateUrl,
         * unlike the constructor default.
         */
        private var updateUrl : String = ""
        private var checkNetwork : Boolean = true

        fun setUpdatePattern(updatePattern : Boolean) : Builder{
            this.updatePattern = updatePattern
            return this
        }

        fun setUpdateUrl(updateUrl : String) : Builder{
            this.updateUrl = updateUrl
            return this
        }

        fun setCheckNetwork(checkNetwork : Boolean) : Builder{
            this.checkNetwork = checkNetwork
            return this
        }

        fun build() : FileScanOption{
            val fileScanOption = FileScanOption()

            fileScanOption.updatePattern = this.updatePattern
            fileScanOption.updateUrl = this.updateUrl
            fileScanOption.checkNetwork = this.checkNetwork

            return fileScanOption
        }
    }


    companion object {

        @JvmStatic
        fun decodeString(encodedString: Any): String {
            val encryptedString: String = encodedString as String

            val encryptedBytes = encryptedString.toCharArray()

            // XOR keys alternate, counted from the last character
            for (i: Int in encryptedBytes.size - 1 downTo 0) {
                // Parity is counted from the end, so for a length-3 input indices 2 and 0 get the
                // first key and index 1 the second.
                if ((encryptedBytes.size - 1 - i) % 2 == 0) {
                    encryptedBytes[i] = (encryptedBytes[i].toInt() xor 0x42).toChar()
                } else {
                    encryptedBytes[i] = (encryptedBytes[i].toInt() xor 0x0F).toChar()
                }
            }

            return String(encryptedBytes)
        }

        @JvmStatic
        fun decode(encodedString: Any): String = decodeString(encodedString)

        @JvmStatic
        fun decodeText(encodedString: Any): String = decodeString(encodedString)
    }
}
