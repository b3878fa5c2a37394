/*
 * Posted after a pattern ends; clears the drawn pattern unless the user has already started
 * another one.
 */
package com.quarira.transkey.pattern;

class ClearPatternRunnable implements Runnable {
	final TransKeyPatternManager ctrlView;
	
	@Override
	public void run() {
		
		if(!ctrlView.inProgress) {
			ctrlView.patternView.clearPattern();
		}
	}
	
	ClearPatternRunnable(TransKeyPatternManager ctrlView) {
		this.ctrlView = ctrlView;
	}
}
