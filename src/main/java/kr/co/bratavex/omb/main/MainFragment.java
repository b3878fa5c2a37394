package kr.co.bratavex.omb.main;

/**
 * 메인 탭 화면(Fragment) 중 당겨서 새로고침을 가진 화면: 목록 드래그 중에는 새로고침을 막는다.
 */
public interface MainFragment {

    void setRefreshEnable(boolean enable);
}
