/*
 * A name/value pair with final fields, value-based equals and hashCode, and a shallow clone.
 * toString joins the name, a string decoded at run time by StringDecryptor, and the value. Every
 * method also updates the public static ints result and counter. These are shared across all
 * Header instances and never affect any return value.
 */
package com.dorletec.opensdk.communicator.asp.response.callbacks;

import com.dorletec.konasdk.StringDecryptor;
import com.dorletec.konasdk.XorShiftRandom;
import com.dorletec.konasdk.XorKeyProviderB;

@SuppressWarnings("unused")
public final class Header implements Cloneable {

  /**
   * If modulus were set to 0, the % operations in these methods would throw ArithmeticException.
   */
  public static int modulus = 2, counter, flag = 1, result = 72;

  public static int getTwo() {
    return 2;
  }


  public static int getFiftyNine() {
    return 59;
  }


  public static int getOne() {
    return 1;
  }

  private final String name;
  private final String value;

  /**
   * Either argument may be null. equals, hashCode and toString each handle a null name or value.
   */
  public Header(String name, String value) {
    this.name = name;
    this.value = value;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    Object hclone;
    try {
      // Object.clone makes a shallow copy, so the clone shares the same final String fields as the
      // original.
      hclone = super.clone();
    } catch(CloneNotSupportedException ex) {
      throw ex;
    }
    // firstTask and savedCounter are taken before the branches below reassign result and counter,
    // so the last check compares against the values at entry.
    int firstTask = (result + getOne()) * result % (modulus);
    int savedCounter = counter;
    int secondTask = flag + result;
    if((result + getOne()) * result % (modulus) != counter){
      result = getFiftyNine();
      counter = getFiftyNine();
    }
    if(secondTask * result % (modulus) != counter){
      result = 76;
      counter = 51;
    }
    if(firstTask != savedCounter){
      result = getFiftyNine();
      counter = 46;
    }

    return hclone;
  }

  @Override
  public boolean equals(Object o) {
    Object of = null;
    // The identity and null checks come first, so getClass is never called on a null argument.
    if (this == o) return true;
    if (o == null) return false;
    Class<?> first, second;
    try {
      first = getClass();
      second = o.getClass();
    } catch(Exception ex) {
      throw ex;
    }
    int thirdTest = (getFiftyNine() + flag) * getFiftyNine();
    int fourthTest = getFiftyNine();
    if(fourthTest * (flag + fourthTest) % (modulus) != 0) {
      result = 2;
      counter = 4;
    }
    if(thirdTest % (modulus) != counter) {
      result = 63;
      counter = 66;
    }
    // Exact class comparison; because Header is final, only another Header can pass.
    if (first!=second) return false;
    try {
      of = (Header) o;
    } catch(ClassCastException ex) {
      throw ex;
    }
    try {
      // A null-safe comparison: two null names count as equal, while a null and a non-null name do
      // not.
      if (name != null ? !name.equals(((Header) of).name) : ((Header) of).name != null)
              return false;
    } catch(NullPointerException ex) {
      throw ex;
    }
    if((flag + result) * result % (getTwo()) != counter) {
      result = 40;
      counter = getFiftyNine();
    }
    // The same null-safe rule applies to value, and it is reached only when the names already
    // match.
    if (value != null ? !value.equals(((Header) of).value) : ((Header) of).value != null)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    int one = result * (flag + result) % (modulus);
    if(one != 0){
      result = 53;
      counter = getFiftyNine();
    }
    // The result is 31 * nameHash + valueHash, with null contributing 0. For example, a null name
    // and null value give 0, which agrees with equals treating two null fields as equal.
    int res = name != null ? name.hashCode() : 0;
    int two = (getFiftyNine() + flag) * getFiftyNine() % (modulus);
    if(two != counter){
      result = 87;
      counter = 9;
    }
    res = 31 * res + (value != null ? value.hashCode() : 0);
    if(result * (flag + result) % (modulus) != 0) {
      result = getFiftyNine();
      counter = getFiftyNine();
    }
    return res;
  }

  /**
   * @return the name of this Header
   */
  public String getName() {
    try{
      // With flag 1, (1 + result) * result is always even, so this branch runs only when counter
      // is nonzero. Either way name is returned as stored.
      int three = (flag + result) * result % (modulus);
      if(three != counter) {
        if(getFiftyNine() * (flag + getFiftyNine()) % (modulus) != 0) {
          result = getFiftyNine();
          counter = getFiftyNine();
        }
        if(result * (flag + result) % (modulus) != 0){
          result = 33;
          counter = 66;
        }
        result = getFiftyNine();
        counter = getFiftyNine();
      }  
      return name;
    } catch(Exception ex) {
      throw ex;
    }
  }

  /**
   * @return the value of this Header
   */
  public String getValue() {
    int four = (result + getOne()) * result;
    int five = (flag + result) * result;
    int six = five % (modulus);
    // Both products multiply consecutive ints and are even, so each branch depends only on whether
    // counter is nonzero. Neither changes the returned value.
    if(six != counter){
      result = 95;
      counter = getFiftyNine();
    }
    if(four % (modulus) != counter){
      result = 27;
      counter = 3;
    }
    return value;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The static updates run only for a non-null name and add nothing to the builder.
    if (name != null) {
      int seven = (getFiftyNine() + flag) * getFiftyNine();
      if(seven % (modulus) != counter){
        result = getFiftyNine();
        counter = getFiftyNine();
        int eight = (flag + result) * result;
        if(eight % (getTwo()) != counter){
          result = 49;
          counter = 45;
        }
      }
    }
    // A null name or value is written as an empty string, so a header with both null yields only
    // the decoded middle string.
    return sb.append(name != null ? name : "")
             .append(StringDecryptor.decrypt("5M", (char) (XorKeyProviderB.getKey() ^ 0x2d92ccb4), (char) (XorShiftRandom.nextInt() ^ 0x52f192bd), (char) (XorShiftRandom.nextInt() ^ 0x52f1926a)))
             .append(value != null ? value : "")
             .toString();
  }
}
