/*
 * Produces a fixed 32-bit key from a generator whose state is sixteen 64-bit words held in static
 * fields. The static initializer seeds those words with constants. mixNext performs one step: it
 * reads the word at position, moves position one slot around the ring, rewrites the word there,
 * and returns that word times a constant. getStateWord and setStateWord map an index to the
 * matching field. The first call to nextInt (or to getKey, which calls it) runs ten steps under a
 * lock; every call then returns the low half of the last result.
 */
package com.dorletec.konasdk;

public class XorKeyProviderA {
    public static long stateWord0;
    public static long stateWord1;
    public static long stateWord2;
    public static long stateWord3;
    public static long stateWord4;
    public static long stateWord5;
    public static long stateWord6;
    public static long stateWord7;
    public static long stateWord8;
    public static long stateWord9;
    public static long stateWord10;
    public static long stateWord11;
    public static long stateWord12;
    public static long stateWord13;
    public static long stateWord14;
    public static long stateWord15;
    /**
     * Holds the result of the last warm-up step; nextInt returns its low 32 bits.
     */
    public static long output;
    /**
     * Index of the word read as the first input of the next step; mixNext keeps it in 0..15 by
     * masking.
     */
    public static int position;
    /**
     * Because this flag is volatile, a thread that reads true also sees the value nextInt wrote to
     * output before setting it.
     */
    public static volatile boolean initialized;
    public static Object lock;

    public static int offsetA = 1;
    public static int modulusA;
    public static int cursorA;
    public static int cursorB;

    static {
        // 추가 상태 수학적 더미 로직 (영향 없음)
        cursorA = 32;
        modulusA = 2;

        if ((cursorA + offsetA) * cursorA % modulusA != getZero()) {
            // 아무 효과 없음 (dummy)
            cursorA = 77;
            cursorB = getConstant76();
        }

        // 상태 초기화
        stateWord0  = 0x0L;
        stateWord1  = 0x1L;
        stateWord2  = 0x2L;
        stateWord3  = 0x3L;
        stateWord4  = 0x4L;
        stateWord5  = 0x5L;
        stateWord6  = 0x6L;
        stateWord7  = 0x7L;
        stateWord8  = 0x8L;
        stateWord9  = 0x9L;
        stateWord10 = 0xaL;
        stateWord11 = 0xbL;
        stateWord12 = 0xcL;
        stateWord13 = 0xdL;
        stateWord14 = 0xeL;
        stateWord15 = 0xfL;

        output = 0x10L;
        position = 0;
        initialized = false;
        lock = new Object();

        // 특정 상태 값 재설정
        stateWord0  = -2915002281644776761L;
        stateWord1  = 3256552994129905314L;
        stateWord2  = 1207279534765778844L;
        stateWord3  = -146122595882446388L;
        stateWord4  = 2596259062854448568L;
        stateWord5  = -1968385201797791166L;
        stateWord6  = 1889337214005028671L;
        stateWord7  = -6906419446478158345L;
        stateWord8  = -3891442429263971096L;
        stateWord9  = 14755669445295748L;
        stateWord10 = 3431962685757640379L;
        stateWord11 = 3208870403552602515L;
        stateWord12 = 3855373322630710556L;
        stateWord13 = 1540860775496952704L;
        stateWord14 = -5042387502133830137L;
        cursorA = 30;
        stateWord15 = -2804035238880354244L;
    }

    // 더미 분기에서 쓰이는 상수 메서드
    public static int getConstant76() { return 76; }
    public static int getZero() { return 0; }

    /**
     * Returns the field for indexes 0..15 and 0 for any other index; mixNext only passes masked
     * indexes.
     */
    public static long getStateWord(int idx) {
        long value;
        switch (idx) {
            case 0: value = stateWord0; break;
            case 1: value = stateWord1; break;
            case 2: value = stateWord2; break;
            case 3: value = stateWord3; break;
            case 4: value = stateWord4; break;
            case 5: value = stateWord5; break;
            case 6: value = stateWord6; break;
            case 7: value = stateWord7;
                // 아무 효과 없는 더미 계산
                if ((cursorA + offsetA) * cursorA % modulusA != cursorB) {
                    cursorA = 92;
                    cursorB = 15;
                    if ((cursorA + offsetA) * cursorA % modulusA != 0) {
                        cursorA = getConstant76();
                        cursorB = getConstant76();
                    }
                }

                if ((cursorA + offsetA) * cursorA % modulusA != cursorB) {
                    cursorA = 83;
                    cursorB = getConstant76();
                }
                break;
            case 8: value = stateWord8; break;
            case 9: value = stateWord9; break;
            case 10: value = stateWord10; break;
            case 11: value = stateWord11; break;
            case 12: value = stateWord12; break;
            case 13: value = stateWord13; break;
            case 14: value = stateWord14; break;
            case 15: value = stateWord15; break;
            default: value = 0; break;
        }

        return value;
    }

    /**
     * One step reads two neighbouring words, replaces the second, and returns the replaced word
     * multiplied by a constant; position always ends one slot further on.
     */
    public static long mixNext() {
        long first = getStateWord(position);
        int next = position + 1;

        // dummy block
        int cursor = cursorA;
        if ((cursor + offsetA) * cursor % modulusA != 0) {
            int product = (offsetA + cursor) * cursor;
            if ((getConstant76() + offsetA) * getConstant76() % modulusA != cursorB) {
                cursorA = getConstant76();
                cursorB = 48;
            }
            if (product % modulusA != getZero()) {
                cursorA = getConstant76();
                cursorB = getConstant76();
            }
            cursorA = getConstant76();
            cursorB = getConstant76();
        }

        // Wraps around the ring: for example, position 15 gives next 16, and 16 & 15 = 0, so the
        // step after stateWord15 updates stateWord0.
        position = next & 15;

        long temp = getStateWord(position);
        // The new word mixes the word just left (first) with the word now pointed to, after
        // shifting the latter left by 31. The right shifts use >>, which copies the sign bit, so
        // negative words fill their top bits with ones.
        temp ^= temp << 31;
        setStateWord(position, (first >> 30) ^ ((temp >> 11) ^ (temp ^ first)));

        // Reads back the value stored just above, so the returned number is derived from the
        // updated state.
        temp = getStateWord(position);

        // 마지막 연산 (곱셈)
        return temp * 0x106689d45497fdb5L;
    }

    /**
     * An index outside 0..15 is ignored and stores nothing.
     */
    public static void setStateWord(int idx, long value) {
        switch (idx) {
            case 0: stateWord0 = value; break;
            case 1: stateWord1 = value;
                // dummy block
                if ((cursorA + offsetA) * cursorA % modulusA != cursorB) {
                    cursorA = getConstant76();
                    cursorB = 58;
                }
                break;
            case 2: stateWord2 = value; break;
            case 3: stateWord3 = value; break;
            case 4: stateWord4 = value; break;
            case 5: stateWord5 = value; break;
            case 6: stateWord6 = value; break;
            case 7: stateWord7 = value; break;
            case 8: stateWord8 = value; break;
            case 9: stateWord9 = value; break;
            case 10: stateWord10 = value; break;
            case 11: stateWord11 = value; break;
            case 12: stateWord12 = value; break;
            case 13: stateWord13 = value; break;
            case 14: stateWord14 = value; break;
            case 15: stateWord15 = value;
                if ((cursorA + offsetA) * cursorA % modulusA != cursorB) {
                    cursorA = 2;
                    cursorB = getConstant76();
                }
                break;
            default: break;
        }
    }

    /**
     * Double-checked locking runs the warm-up once, even when several threads call at the same
     * time; later calls skip the lock.
     */
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    // Starting from position 0, ten steps update words 1 through 10 in order and
                    // leave position at 10. Only the tenth result is kept in output.
                    for (long i = 0; i < 10; i++) {
                        output = mixNext();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps the low 32 bits. After the first call, nextInt never steps the state
        // again, so repeated calls return the same int.
        return (int) output;
    }

    // The key callers also read this value as getKey.
    public static int getKey() { return nextInt(); }
}
