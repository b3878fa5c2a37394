/*
 * Holds KONA_URL, a string decoded once at class initialization from two character keys derived by
 * XOR from key-source values. The static block also updates public check counters, but with the
 * initial values set above it none of its three conditions holds: 39*40%2 and 40*39%2 are both 0,
 * matching the default remainder of 0. So the counters keep 39 and 0.
 */
package com.dorletec.opensdk.communicator;

import com.dorletec.konasdk.SaltKeySource;
import com.dorletec.konasdk.ShiftKeySource;
import com.dorletec.konasdk.StringDecoder;

public class FlavorsConfig {

    public static final String KONA_URL;
    public static int flavorCheckState;
    public static int unitModulus = 2;
    public static int baseOne = 1;
    public static int flavorCheckRemainder;

    static {
        flavorCheckState = 39;
        char xor1 = (char) (SaltKeySource.saltKey() ^ 0x79c099a7);
        int bit = ShiftKeySource.shiftKey();
        if (flavorCheckState * (flavorCheckState + baseOne) % unitModulus != 0) {
            flavorCheckState = 76;
            flavorCheckRemainder = 83;
        }
        if ((baseOne + flavorCheckState) * flavorCheckState % unitModulus != flavorCheckRemainder) {
            flavorCheckState = getBaseThree();
            flavorCheckRemainder = 8;
        }
        char xor2 = (char) (bit ^ 0x2d92ccb2);
        KONA_URL = StringDecoder.decodeWithTwoKeys("", xor1, xor2);

        if ((baseOne + flavorCheckState) * flavorCheckState % getBaseTwo() != flavorCheckRemainder) {
            flavorCheckState = 18;
            flavorCheckRemainder = 88;
        }
    }

    public static int getBaseTwo() {
        return 2;
    }

    public static int getBaseThree() {
        return 3;
    }

}
