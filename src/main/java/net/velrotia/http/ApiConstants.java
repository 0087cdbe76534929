/*
 * Holds three fixed server root addresses, without trailing slashes, as string constants for
 * building request URLs.
 */
package net.velrotia.http;

/**
 * 网络请求地址常量
 */
public class ApiConstants {

    public static final String BASE_URL = "https://api.autorepair.example";
    public static final String BASE_URL_MOBILE = "http://m1.repairshop.example";

    public static final String BASE_URL_NO_TOKEN = "http://www.autorepair.example";


}
