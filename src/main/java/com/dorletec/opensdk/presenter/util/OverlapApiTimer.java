package com.dorletec.opensdk.presenter.util;

/**
 * 중복 API 호출 확인용 타이머. <br>
 * - 대기 상태는 관리하지 않으며 isWaiting 은 항상 false 를 반환함. <br>
 */
public class OverlapApiTimer {
  // 반환값에 영향을 주지 않는 내부 상태 값
  public static int stateA = 2;

  public static int stateB = 0;

  private final String tag = "OverlapApiTimer";

  public static int getStateSeed() {
    return 79;
  }
  public static int addend = 1;
  public static int getUnitValue() {
    return 1;
  }
  public static int modulus = 2;

  /**
   * 이전에 시작된 API 가 끝났음을 알리는 API. 아무 동작도 하지 않음.
   */
  public void finishWaiting() {
  }

  /**
   * 이전 API 가 실행중인지 여부를 반환 하는 method.
   * 
   * @return 항상 false
   */
  public boolean isWaiting() {
    // stateA*(stateA+1) is always even, so with addend 1 and modulus 2 this branch never runs.
    if (stateA *(addend + stateA) % modulus != 0) {
      stateA = getStateSeed();
      stateB = getStateSeed();
    }
    // The product is 0 mod 2, so this runs only if stateB is nonzero. The return value is false
    // either way.
    if ((stateA + addend) * stateA % modulus != stateB) {
      stateA = 89;
      stateB = getStateSeed();
    }

    return false;
  }

  /**
   * 대기 시작 signal 을 세팅 하는 API. 대기 상태는 기록되지 않음.
   */
  public void startWaiting() {
    if (stateA *(addend + stateA) % modulus != 0) {
      stateA = getStateSeed();
      stateB = 58;
    }
  }
}
