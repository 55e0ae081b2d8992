/*
 * Holds the app's custom permission name as a string constant.
 */
package vn.com.welmenia.sctvonline;

public final class Manifest
{
  public static final class permission
  {

    public static final String C2D_MESSAGE = "vn.com.welmenia.sctvonline.permission.C2D_MESSAGE";
  }

}
