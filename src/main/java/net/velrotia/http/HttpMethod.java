/*
 * Integer codes for three request kinds, GET, POST and JSON, numbered 1 to 3.
 */
package net.velrotia.http;

public class HttpMethod {

    public static final int GET = 1;
    public static final int POST = 2;
    public static final int JSON = 3;

}
