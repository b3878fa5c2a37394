/*
 * Holds the message, developer message and failure reason from an API gateway call, behind plain
 * getters and setters. Each accessor also runs modular arithmetic over the public static ints
 * divisor, state, checkResult and flag. These ints are shared by all instances and by subclasses.
 * The arithmetic never changes what a getter returns or what a setter stores. Because these fields
 * are public and mutable, their current values depend on every earlier call on any instance.
 */
package com.dorletec.opensdk.communicator.asp.response;

public class ApiGateWayResponse {

    private String message;

    private String devMessage;

    private String reason;


    public static int getTwo() {
                return 2;
    }

    public static int getOne() {
                return 1;
    }

    public static int getSeventyFive() {
                return 75;
    }

    public static int getZero() {
                return 0;
    }

    /**
     * Class-wide values start at divisor 2, state 12, checkResult 0 and flag 1. If divisor were
     * set to 0, every accessor's % would throw ArithmeticException.
     */
    public static int divisor = getTwo(), state = 10 + getTwo(), checkResult, flag = 1;

public String getDevMessage() {
        // The field is read before any static update, so the caller always gets the stored
        // devMessage whatever branches run below.
        String returnString = devMessage;
        if((flag + state) * (state) % (divisor) != checkResult) {
          state = 4;
          checkResult = getSeventyFive();
        }
        int fourth = getSeventyFive();
        // While divisor is 2, 75 * 76 = 5700 is even, so this block is skipped.
        if(fourth * (getOne() + fourth) % (divisor) != 0){
          if(state * (flag + state) % (divisor) != 0){
             state = getSeventyFive();
             checkResult = 36;
          }
          state = 21;
          checkResult = getSeventyFive();
        }
	return returnString;
  }


    public String getMessage() {
        // With state 12 on first use, 13 * 12 = 156 is even, so the block is skipped.
        if((state + getOne()) * (state) % (divisor) != getZero()) {
          state = getSeventyFive();
          checkResult = getSeventyFive();
        }
        String returnString = message;
        int third = state;
        if((flag + third) * (third) % (divisor) != checkResult) {
          state = 29;
          checkResult = getSeventyFive();
          if(state * (flag + state) % (divisor) != 0){
            state = getSeventyFive();
            checkResult = 89;
          }
        }
	return returnString;
      }


    public String getReason() {
	String returnString = reason;

    int fourth = getSeventyFive();
    // 75 * 76 = 5700 leaves 0 mod 2, so state and checkResult are unchanged here while divisor
    // stays 2.
    if(fourth * (flag + fourth) % (divisor) != 0){
    state = 80;
    checkResult = getSeventyFive();
    }
	return returnString;
  }

    /**
     * 개발자용 메시지
     */
    public void setDevMessage(final String devMessage) {
            state = 81;
            // 82 * 81 = 6642 is even, so this branch runs only when checkResult is nonzero.
            if((flag + 81) * 81 % (divisor) != checkResult) {
              state = getSeventyFive();
              checkResult = 31;
            }
            this.devMessage = devMessage;
    }


    /**
     * 응답 메시지
     */
    public void setMessage(final String message) {
        int second = state;
        if(second * (flag + second) % (divisor) != 0) {
          state = getSeventyFive();
          checkResult = 10;
        }
                try {
                    this.message = message;
                } catch(Exception ex) {
                    throw ex;
                }
        // 76 * 75 = 5700 gives 0 mod 2, so state becomes 46 and checkResult 0 only when
        // checkResult is nonzero at this point.
        if((getSeventyFive() + flag) * getSeventyFive() % (divisor) != checkResult){
          state = 46;
          checkResult = 0;
	}
  }


    /**
     * 실패 사유
     */
    public void setReason(final String reason) {
    try{
        this.reason = reason;
    } catch(Exception ex) {
      throw ex;
    }
    // With flag 1, (state + 1) * state multiplies two consecutive ints and is always even, even
    // after overflow wraps it, so with divisor 2 this block is skipped.
    if((flag + state) * (state) % (divisor) != getZero()){
      if((flag + state) * (state) % (divisor) != checkResult){
        state = 79;
        checkResult = 9;
              }
            final int fourth = getSeventyFive();
            state = fourth;
            checkResult = 23;
            if((flag + fourth) * fourth % (divisor) != 23){
              state = 64;
              checkResult = getSeventyFive();
            }
      }

    }

}
