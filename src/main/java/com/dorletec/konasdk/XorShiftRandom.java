package com.dorletec.konasdk;

/**
 * XorShiftRandom 클래스는 두 개의 64비트 상태 값으로 64비트 정수 난수를 만드는 정적 생성기.
 */
public class XorShiftRandom {
    /**
     * Both state words start from fixed constants in the static block, so every run yields the
     * same sequence.
     */
    public static long stateLow;
    public static long stateHigh;
    /**
     * Set only by the first nextInt call; later nextLong calls advance the state but leave this
     * value, so nextInt keeps returning it.
     */
    public static long lastOutput;
    public static volatile boolean seeded = false;
    public static Object lock;
    // 반환값에 영향을 주지 않는 검사용 카운터 상태
    public static int stateIndex = 47, stepOne = 1, stepTwo = 2, guardValue = 0;

    static {
         { if (stateIndex * (stepOne + stateIndex) % constantTwo() != 0) { stateIndex = constantThirtyFive(); guardValue = 53; } } lastOutput = 2L; lock = new Object(); stateLow = -8741383327087345069L;
        stateHigh = -760955466846943189L; final int thirtyFive = constantThirtyFive(); { if (stateIndex * (stateIndex + stepOne) % stepTwo != 0) { stateIndex = constantThirtyFive(); guardValue = 59; } } { if (thirtyFive * (thirtyFive + stepOne) % stepTwo != 0) { stateIndex = constantThirtyFive(); guardValue = 81; } } }
    
    public static int constantTwo() { return 2; }
    public static int constantThirtyFive() { return 35; }
    
    // 왼쪽 비트 회전과 비슷하지만 오른쪽 시프트는 부호 확장(>>)을 사용
    public static long rotateLeft(final long value, final int bits) { return (value << bits) | (value >> (64 - bits)); }
    
    /**
     * 처음 호출 시 생성기를 10번 돌린 뒤 마지막 출력의 하위 32비트를 반환하는 메서드
     * @return 마지막 출력의 하위 32비트 (이후 호출에서도 같은 값)
     */
    public static int nextInt() {
        // The unlocked check skips locking once seeded; the second check under the lock keeps
        // another thread from running the ten warm-up steps again.
        if (!seeded) { synchronized (lock) { if (!seeded) { for (long i = 0L; i < 10L; i++) { lastOutput = nextLong(); }; seeded = true; } } }
        return (int)lastOutput;
    }
    
    /**
     * 64비트 난수를 생성하는 메서드
     * @return 64비트 난수
     */
    public static long nextLong() {
        // The result and v both come from the old state, so both words are read before stateLow
        // and stateHigh are overwritten.
        final long v0 = stateLow, v1 = stateHigh,
                   result = v0 + v1,
                   v = v0 ^ v1;
        stateLow = rotateLeft(v0, 55) ^ v ^ (v << 14);
        stateHigh = rotateLeft(v, 36);
        final int index = stateIndex;
         { if ((index + stepOne) * index % stepTwo != 0) { stateIndex = 0; guardValue = 58; if ((0 + stepOne) * 0 % stepTwo != 58) { stateIndex = constantThirtyFive(); guardValue = constantThirtyFive(); } } } if (index * (stepOne + index) % constantTwo() != 0) { stateIndex = 28; guardValue = constantThirtyFive(); }
        return result;
    }

    // The key callers also read this value as getKey and next.
    public static int getKey() { return nextInt(); }
    public static int next() { return nextInt(); }
}
