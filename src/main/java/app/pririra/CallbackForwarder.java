package app.pririra;

/**
 * CallbackHandler 이벤트를 JsCallHandler로 전달하는 어댑터
 */
public class CallbackForwarder implements CallbackHandler {

    // 실제 처리 담당 핸들러
    public final JsCallHandler target;

    /**
     * 생성자
     * 
     * @param target 이벤트를 받을 JsCallHandler
     */
    public CallbackForwarder(JsCallHandler target) {
        this.target = target;
    }

    /**
     * 작업 완료 시 호출
     */
    @Override
    public void onComplete() {
        JsCallHandler.getDelegate(target).complete();
    }

    /**
     * 에러 발생 시 호출
     */
    @Override
    public void onError() {
        JsCallHandler.handleError(target);
    }

    /**
     * 처리 상태 이벤트 전달
     * 
     * @param code 처리 상태 코드
     * @param message 메시지
     * @param param 콜백 파라미터 (CallbackParam 또는 null)
     */
    @Override
    public void onEvent(int code, String message, Object param) {
        // param은 CallbackParam 또는 null이며, 한 개짜리 배열로 감싸 전달
        CallbackParam[] params = new CallbackParam[]{(CallbackParam) param};
        JsCallHandler.sendCallback(target, code, message, params);
    }
}
