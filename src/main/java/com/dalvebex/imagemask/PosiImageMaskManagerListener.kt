package com.dalvebex.imagemask

/** Told how many masks can be undone and redone after each change. */
internal interface PosiImageMaskManagerListener {
    fun onUpdateUndoRedoAvailability(undoCount: Int, redoCount: Int)
}
