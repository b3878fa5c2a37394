/*
 * Contract for supplying a token string, implemented by AppIntClass.
 */
package kr.or.alvivik.fdid.api;

public interface AppIntService {

    String getToken();

}
