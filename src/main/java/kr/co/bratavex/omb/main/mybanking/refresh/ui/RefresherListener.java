package kr.co.bratavex.omb.main.mybanking.refresh.ui;

/**
 * 당겨서 새로고침 뷰(RecyclerRefreshLayout 의 새로고침 표시 뷰)가 받는 상태 콜백
 */
public interface RefresherListener {

    /** 당기기 시작 */
    void onReset();

    /** 당긴 거리 변경 */
    void onOffsetChanged(float offset, float baseRefreshDistance);

    /** 새로고침 시작 */
    void onRefreshStart();

    /** 로딩 표시 시작 */
    void onLoadFinish();

    /** 새로고침 완료 */
    void onRefreshComplete();

    /** 로딩 표시 정지 */
    void onLoadStart();
}
