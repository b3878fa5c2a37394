/*
 * Shared constants for task interaction: the JSON replies an interaction callback returns (empty,
 * queued, error), keys and codes for the cloud-certificate step, and two lookup enums.
 * InteractionEventType maps an action code from the core to the event type number stored in
 * AIBResult. InteractionEventResponseCode maps a response code to cancel, retry or success. Both
 * lookups fall back to a default member when nothing matches.
 */
package com.zenvatra.saib.sdk;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public interface AIBConstant {
	public static final String KW_INTERACTION_DEFAULT_MSG = "{}";
	public static final String KW_INTERACTION_QUEUED_MSG = "{\"STATUS\":\"QUEUED\"}";
	public static final String KW_INTERACTION_ERROR_MSG = "{\"ISSUCCESS\":\"N\",\"STATUS\":\"DONE\",\"RESULTMSG\":\"ERROR\"}"; 
	
	public static final String KW_CLOUD_INPUTS = "INPUTS";
	public static final String KW_CLOUD_CERTTYPE = "CERTTYPE";
	public static final String KW_CLOUD_CERTTYPE_VALUE = "3"; 
	public static final String KW_CLOUD_CERT_INTERACTION_CODE = "0400"; 
	/**
	 * Built by prefixing "M" to the single cloud code, giving "M0400".
	 */
	public static final String KW_MULTI_CLOUD_CERT_INTERACTION_CODE = "M" + KW_CLOUD_CERT_INTERACTION_CODE; 
	
	/**
	 * {@hide}
	 */
	enum InteractionEventType {
		RESULT(Collections.singletonList("INTERACTION_RESULT"), -1),
		CAPTCHA(Collections.singletonList("0100"), 2),
		SMS(Collections.singletonList("0200"), 3),
		/**
		 * AIBTask uses DEFAULT's type number 7 to recognise cloud-certificate requests, since
		 * "0400" matches no listed code.
		 */
		DEFAULT(Collections.singletonList("undefined"), 7);
		
		int eventType;
		List<String> actionType;
		InteractionEventType(List<String> actionType, int eventType){
			this.actionType = actionType;
			this.eventType = eventType;

		}
		/**
		 * Members are scanned in declaration order and the first matching code wins. For example,
		 * "0200" returns SMS with type 3, while "0400" or a null action matches nothing and
		 * returns DEFAULT with type 7.
		 */
		static InteractionEventType getEventTypeByAction(String action){
			for(InteractionEventType et : InteractionEventType.values()) {
				for(String code : et.actionType){
					if(code.equals(action)){
						return et;
					}
				}
				
			}
			
			return InteractionEventType.DEFAULT;
		}
	}
	
	enum InteractionEventResponseCode {
		/**
		 * CANCEL is the only member with two codes; either one maps to it.
		 */
		CANCEL(Arrays.asList("#98#","#99#"), "CANCEL", false),
		RETRY(Collections.singletonList("#97#"), "RETRY", false),
		/**
		 * "undefined" is listed only to fill the list; every unmatched code, null included, ends
		 * at SUCCESS through the fallback below.
		 */
		SUCCESS(Collections.singletonList("undefined"), "SUCCESS", true);
		
		private List<String> responseCodes;
		private String message;
		private boolean isSuccess;
		
		InteractionEventResponseCode(List<String> responseCodes, String message, boolean isSuccess) {
			this.responseCodes = responseCodes;
			this.message = message;
			this.isSuccess = isSuccess;
		}
		
		/**
		 * @description 인터랙션 응답코드를 기반으로 한 response type 가져오기
		 * input이 response type에 정의된 값이면 response type을 return한다, 정의되지 않은 값이면 success로 default 리턴
		 * @param eventCode 
		 * @return response type
		 */
		
		public static InteractionEventResponseCode getEventResponseTypeByCode(String eventCode){
			// For example, "#97#" returns RETRY with isSuccess false, while "" returns SUCCESS
			// with isSuccess true.
			for(InteractionEventResponseCode type : InteractionEventResponseCode.values()) {
				for(String code : type.responseCodes){
					if(code.equals(eventCode)){
						return type;
					}
				}
				
			}
			return InteractionEventResponseCode.SUCCESS;
		}

		public String getMessage() {
        	return message;
        }

		public boolean isSuccess() {
			return isSuccess;
        }
		
	}
}
