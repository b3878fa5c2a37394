package app.device;

public final class ResultWindow {
    /**
     * A value of 9 is counted as neither fake (0) nor real (1).
     */
    public final int[] flags = {9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
    public final float[] scores = {9.0F, 9.0F, 9.0F, 9.0F, 9.0F, 9.0F, 9.0F, 9.0F, 9.0F, 9.0F};

    public int index;

    /**
     * Takes a majority vote over the rng+1 slots ending at index, with index capped at the last
     * slot. A higher real_age gives a shorter window. A tie, including no votes counted, returns
     * IS_REAL.
     */
    public final boolean decide(boolean IS_REAL, double real_age) {
        int rng;

        if (real_age > 160) rng = 3;
        else if (real_age > 80) rng = 5;
        else rng = 9;

        boolean isMask = true;

        int window_rightCursor = (index >= flags.length)? (flags.length - 1) : (index);
        int window_leftCursor  = (window_rightCursor - rng < 0)? 0 : (window_rightCursor - rng);


        int num_real = 0;
        int num_fake = 0;

        for( int i = window_leftCursor ; i <= window_rightCursor ;  i++) {
            if (flags[i] == 0) num_fake += 1;
            else if (flags[i] == 1) num_real += 1;

        }


        if (num_fake == num_real)
            isMask = IS_REAL;

        else if (num_fake <= num_real)
            isMask = true;

        else if (num_real <= num_fake)
            isMask = false;

        return isMask;
    }
}
