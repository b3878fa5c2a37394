package com.zenvatra.saib.util.log;

/** Error codes of the SDK; the ecode is "ERR_MAMSG_" and a stage, followed by the number that ETRACK carries. */
public enum AIBEcodeConst {
    ERR_MAMSG_INI00000("스크래핑 실행 중 오류가 발생하였습니다.", "작업 실행 실패"),
    ERR_MAMSG_INI10320("스크래핑 실행 중 오류가 발생하였습니다.", "엔진 정보 생성 실패"),
    ERR_MAMSG_SCR99999("메모리가 부족하여 스크래핑을 완료하지 못했습니다.", "메모리 부족");

    private final String errMsg;
    private final String eMsg;

    AIBEcodeConst(String errMsg, String eMsg) {
        this.errMsg = errMsg;
        this.eMsg = eMsg;
    }

    public String getEcode() {
        return name();
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getEMsg() {
        return eMsg;
    }

    public String getDebug() {
        return name() + ": " + eMsg;
    }
}
