/*
 * Holds the access token read from the OAuth token answer, with a getter only.
 */
package net.velrotia.http;

/**
 * The OAuth token answer.
 */
public class TokenEntity {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }
}
