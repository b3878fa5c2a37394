package com.dalvebex.imagemask

import android.graphics.RectF

/**
 * 마스킹 관리를 담당하는 매니저 클래스
 *
 */
internal class PosiImageMaskManager(private val listener: PosiImageMaskManagerListener?) {
    // 현재까지 적용된 마스크 리스트
    private val masks = mutableListOf<RectF>()
    // Undo로 취소된 마스크를 보관하여 Redo할 때 사용
    private val redoStack = mutableListOf<RectF>()

    /**
     * 현재까지 적용된 마스크 리스트 반환 (읽기 전용 복사본)
     * @return 현재 마스크 리스트 (읽기 전용)
     */
    val currentMasks: List<RectF>
        get() = masks.toList()

    /**
     * 새로운 마스크 추가
     * @param mask 추가할 마스크 영역
     */
    fun addMask(mask: RectF) {
        // 새 마스크 추가
        masks.add(mask)
        // 새 마스크 추가 시 redoStack 초기화
        redoStack.removeAll { true }
        // 상태 업데이트 알림
        notifyUndoRedoAvailability()
    }

    /**
     * 마지막 마스크 실행 취소
     */
    fun undo() {
        // 스택에서 마스크가 있을 경우에만 실행
        masks.removeLastOrNull()?.let {
            // 마지막으로 적용된 마스크를 꺼내어 redoStack에 추가
            redoStack.add(it)
            // 상태 업데이트 알림
            notifyUndoRedoAvailability()
        }
    }

    /**
     * 마지막으로 취소한 마스크 다시 실행
     */
    fun redo() {
        // 스택에 취소된 마스크가 있을 경우에만 실행
        redoStack.removeLastOrNull()?.let {
            // 취소된 마스크를 꺼내어 다시 마스크 리스트에 추가
            masks.add(it)
            // 상태 업데이트 알림
            notifyUndoRedoAvailability()
        }
    }

    /**
     * 리스너에 현재 Undo/Redo 가능 상태 알림
     */
    private fun notifyUndoRedoAvailability() {
        // listener가 설정된 경우에만 동작
        listener?.onUpdateUndoRedoAvailability(masks.size, redoStack.size)
    }
}
