/*
 * Counts null or a zero-length sequence as empty; a sequence made only of whitespace is not empty.
 */
package com.dalleria.omnione.core.eoscommander.util;

public class StringUtils {
    public static boolean isEmpty(CharSequence key){
        if((key == null ) || key.length() <= 0 ){
            return true;
        }
        return false;
    }
}
