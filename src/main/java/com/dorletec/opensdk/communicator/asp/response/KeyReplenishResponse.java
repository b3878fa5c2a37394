/*
 * Carries card replenishment data as a Gson JsonArray, and the getter returns that same reference.
 * The getter's arithmetic only touches the shared static state.
 */
package com.dorletec.opensdk.communicator.asp.response;

import com.google.gson.JsonArray;

public class KeyReplenishResponse {

  public static int divisor = 2, state, counter = 3, flag = 1;

  public static int getOne() {
    return 1;
  }

  public static int getFortyEight() {
    return 48;
  }

    /**
     * Json array
     */
    JsonArray cardReplenishmentData;

   public JsonArray getCardReplenishmentData() {
      JsonArray jsonArray = this.cardReplenishmentData;
      // With flag 1 and divisor 2, 48 * 49 = 2352 is even, so state is left unchanged.
      if(getFortyEight() * (flag + getFortyEight()) % (divisor) != 0) {
        state = getFortyEight();
      }
      return jsonArray;
    }

}
