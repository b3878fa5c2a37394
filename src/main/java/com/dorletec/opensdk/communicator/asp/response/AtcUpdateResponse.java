/*
 * Wraps the ATC expiry time as a long that the getter returns unchanged. Along the way the getter
 * updates the shared static ints state and flag.
 */
package com.dorletec.opensdk.communicator.asp.response;

public class AtcUpdateResponse {
    public static int getTwo() {
        return 2;
    }

    public static int getFortyTwo() {
        return 42;
    }


    private long atcExpiryTime;

    public static int divisor = getTwo(), state = 46, flag, counter = 1;

    public long getAtcExpiryTime() {
        int current = state;
        if(current * (counter + current) % (divisor) != 0) {
          state = 53;
          flag = getFortyTwo();
	}
        // 43 * 42 = 1806 is even, so this branch runs only once flag is nonzero, for example after
        // the assignment of 42 above.
        if((getFortyTwo() + counter) * getFortyTwo() % (getTwo()) != flag) {
          state = getFortyTwo();
          flag = 95;
        }
	return atcExpiryTime;
  }

}
