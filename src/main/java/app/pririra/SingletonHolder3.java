package app.pririra;

/**
 * FallbackLauncher 싱글톤
 * 
 * 역할:
 * - FallbackLauncher 인스턴스를 하나만 만들어 공유
 * - 클래스 로드 시 생성
 */
public class SingletonHolder3 {

    // 인스턴스 저장소 - 한 번만 생성됨
    private static final FallbackLauncher instance = new FallbackLauncher();

    /**
     * private 생성자 - 외부에서 인스턴스 생성 불가능하도록 제한
     */
    private SingletonHolder3() {
    }

    /**
     * 싱글톤 인스턴스 반환
     * 
     * @return FallbackLauncher 인스턴스
     */
    public static FallbackLauncher getInstance() {
        return instance;
    }
}
