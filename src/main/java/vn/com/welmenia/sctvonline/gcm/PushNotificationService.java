/*
 * Declares an empty class with no fields or methods.
 */
package vn.com.welmenia.sctvonline.gcm;

public class PushNotificationService {
}
