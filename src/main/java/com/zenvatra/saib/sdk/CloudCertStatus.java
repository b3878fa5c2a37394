/*
 * States of AIBTask's combined cloud-certificate event; the int argument is not stored.
 */
package com.zenvatra.saib.sdk;

/**
 * {@hide}
 */
enum CloudCertStatus {
	NONE(0), READY(1), QUEUE(2), START(3), ERROR(4), DONE(5);
	
	CloudCertStatus(int cloudcertstatus){
	}
}
