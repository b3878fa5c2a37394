package com.ai.ui;

/**
 * 패턴 뷰를 초기화하는 작업.
 */
	public class ClearPatternTask implements Runnable {
		public void run()
		{
			PatternLockActivity.getBinding(owner).patternView.clearPattern();
		}

		public final PatternLockActivity owner;

		public ClearPatternTask(PatternLockActivity owner) {
		this.owner = owner;
	}
}
