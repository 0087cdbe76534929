/*
 * Builds Cache-Control directive strings. getMaxAge and getMaxStale append the given number
 * unchanged, so getMaxAge(60) gives "max-age=60". Two fixed directives are kept as constants.
 */
package net.velrotia.http;

public class CacheControlValue {

    public static  String  getMaxAge(long millisecond){
        return  "max-age="+ millisecond ;
    }

    public   static  String  getMaxStale(long millisecond){
        return "max-stale="+ millisecond;
    }

    public static final String ONLY_IF_CACHED = "only-if-cached";
    public static final String NO_CACHE = "no-cache";


}
