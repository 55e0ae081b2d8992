/*
 * Shares four mutable static strings, all starting empty, across the app.
 */
package vn.com.welmenia.sctvonline.utls;

public class Config {


    public static String title = "";
    public static String content = "";
    public static String imageUrl = "";
    public static String gameUrl = "";
}
