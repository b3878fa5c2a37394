/*
 * Concrete AppIntService implementation supplying the token through getToken.
 */
package kr.or.alvivik.fdid.api;

public class AppIntClass implements AppIntService {

    @Override
    public String getToken() {
        String token = null;
        return token;
    }
}
