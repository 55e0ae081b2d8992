/*
 * Declares an empty public class that has no fields or methods.
 */
package vn.com.welmenia.sctvonline.spotx;

public class AdLoader {
}
