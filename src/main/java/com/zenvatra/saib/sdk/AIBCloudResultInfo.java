/*
 * Pairs a task id with the interaction result it raised, for AIBTask's combined cloud-certificate
 * event.
 */
package com.zenvatra.saib.sdk;

import com.zenvatra.saib.api.AIBResult;

public class AIBCloudResultInfo {
	protected String taskid;
	public AIBResult result;
	
	public AIBCloudResultInfo(String taskid, AIBResult result) {
		this.taskid = taskid;
		this.result = result;
	}
}
