package com.dalvebex.imagemask

/** Told how many masks of a PosiMaskableView can be undone and redone after each change. */
interface PosiMaskableViewListener {
    fun onUpdateUndoRedoAvailability(undoCount: Int, redoCount: Int)
}
