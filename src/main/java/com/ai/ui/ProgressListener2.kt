/*
 * Callback that receives an integer progress value, such as the remaining countdown milliseconds.
 */
package com.ai.ui

interface ProgressListener2 {
    fun onProgress(progress: Int)
}
