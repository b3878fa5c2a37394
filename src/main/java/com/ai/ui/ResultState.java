/*
 * One shared holder for the counts and result of a run. getInstance creates it on the first call
 * and returns that same object afterwards. Callers set each counter, the code value and the
 * message separately, read them back, and call reset to zero every counter and the code value
 * before a new run.
 */
package com.ai.ui;

public class ResultState {

    private static ResultState instance = null;

    /**
     * The setters accept any int, including negatives, and no rule ties the counters to one
     * another.
     */
    private int attemptCount = 0;   //실행 건수
    private int successCount = 0;   //성공 건수
    private int retryCount = 0;     //재시도 건수
    private int errorCount = 0;     //오류 건수
    private int pendingCount = 0;   //대기 건수
    private int skippedCount = 0;   //취소 건수
    private int codeValue = 0;   // 결과 반환값

    /**
     * Stays "failed" until a caller sets another message.
     */
    private String resultMessage = "failed";

    public static ResultState getInstance() {
        if(instance == null) {
            instance = new ResultState();
        }
        return instance;
    }

    public void setAttemptCount(int cnt) {
        this.attemptCount = cnt;
    }

    public void setSuccessCount(int cnt) {
        this.successCount = cnt;
    }

    public void setRetryCount(int cnt) {
        this.retryCount = cnt;
    }

    public void setPendingCount(int cnt) {
        this.pendingCount = cnt;
    }

    public void setSkippedCount(int cnt) {
        this.skippedCount = cnt;
    }

    public void setErrorCount(int cnt) {
        this.errorCount = cnt;
    }

    public void setResultMessage(String msg) {
        this.resultMessage = msg;
    }

    public int getAttemptCount() {
        return this.attemptCount;
    }

    public int getSuccessCount() {
        return this.successCount;
    }

    public int getRetryCount() {
        return this.retryCount;
    }

    public int getCodeValue() {
        return this.codeValue;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public int getSkippedCount() {
        return this.skippedCount;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    public String getResultMessage() {
        return this.resultMessage;
    }

    public void setCodeValue(int codeValue) {
        this.codeValue = codeValue;
    }

    /**
     * resultMessage is not touched here, so the previous message remains until setResultMessage is
     * called.
     */
    public void reset() {
        this.attemptCount = 0;
        this.successCount = 0;
        this.retryCount = 0;
        this.pendingCount = 0;
        this.skippedCount = 0;
        this.errorCount = 0;
        this.codeValue = 0;
    }
}
