/*
 * Stand-in for the OmniOne SDK's key description: the key algorithms of the wallet.
 */
package com.dalleria.omnione.core.key.data;

public class IWKey {
    public enum ALGORITHM_TYPE {
        ALGORITHM_SECP256k1(0),
        ALGORITHM_SECP256r1(1);

        private final int value;

        ALGORITHM_TYPE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /** The JCA curve name of the algorithm value. */
        public static String curveOf(int value) {
            return value == ALGORITHM_SECP256r1.value ? "secp256r1" : "secp256k1";
        }
    }
}
