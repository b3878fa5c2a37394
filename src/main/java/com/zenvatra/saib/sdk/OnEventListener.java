package com.zenvatra.saib.sdk;

import com.zenvatra.saib.api.AIBResult;

/**
 * AIBTask calls this from onProgressUpdate, so events arrive on the thread AsyncTask uses for
 * progress.
 */
public interface OnEventListener{
	/**
	 * Task에서 발생한 event를 전달
	 * 
	 * @param result Task의 모든 발생 event 정보
	 * {@hide}
	 */
    void sendEvent(AIBResult result);
}
