/*
 * Adds a data string to the gateway response, which getData returns unchanged. getData updates its
 * own statics flag and state2, which are separate from the inherited ones.
 */
package com.dorletec.opensdk.communicator.asp.response;

public class SecureFilterResponse extends ApiGateWayResponse {
   public static int getSeventySeven() {
    return 77;
  }


    private String data;

    /**
     * flag here hides the parent's static flag, and divisor2 and state2 are distinct from the
     * parent's divisor and state.
     */
    public static int divisor2 = 2, state2, counter = 1, flag = 71;

    public String getData() {
    int k = flag;
    // With flag 71 and counter 1, 72 * 71 = 5112 is even, and state2 starts at 0. So with the
    // initial values neither check is taken. They run only once state2 holds a nonzero value.
    if((counter + k) * k % (divisor2) != state2) {
      flag = getSeventySeven();
      state2 = 50;
    }
        String decryptedFilePath;
                try {
                    decryptedFilePath = data;
                }  catch(Exception ex) {
                        throw ex;
                }
    int m = flag;
    if((counter + m) * m % (divisor2) != state2) {
      flag = getSeventySeven();
      state2 = getSeventySeven();
    }
	return decryptedFilePath;
  }
}
