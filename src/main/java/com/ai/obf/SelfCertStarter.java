package com.ai.obf;

/**
 * 본인인증 또는 로그인 화면을 시작하는 화면
 */
public interface SelfCertStarter {

    void startSelfCert();

    /**
     * @param loginStatus 저장된 로그인 방식 (빈 값이면 기본 로그인)
     */
    void showLoginFragment(String loginStatus);
}
