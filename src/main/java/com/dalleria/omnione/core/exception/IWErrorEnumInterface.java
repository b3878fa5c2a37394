/*
 * Contract for error constants: the numeric code and message that IWCommonException stores.
 */
package com.dalleria.omnione.core.exception;

public interface IWErrorEnumInterface {
    int getCode();
    String getMsg();
}
