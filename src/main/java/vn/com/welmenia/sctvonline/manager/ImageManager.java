/*
 * Loads an image from a link into an ImageView with Glide and prints any exception instead of
 * throwing it. The four-argument form picks its placeholder and error drawables from the static
 * PLACEHOLDER_DEFAULT and ERROR_DEFAULT fields, and uses ico_logo_trans where a field is not above
 * 0.
 */
package vn.com.welmenia.sctvonline.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import vn.com.welmenia.sctvonline.R;

public class ImageManager {


    /**
     * Both start at 0 and are public and mutable; their values, not the method's arguments, decide
     * which branch loadImageGilde takes.
     */
    public static int PLACEHOLDER_DEFAULT = 0;
    public static int ERROR_DEFAULT = 0;

    public static void loadImageGilde(Context context, String link, int imgDefaultPlaceHolder, int imgDefaultError, ImageView iv) {
        try {
            // Example: with both fields at their initial 0, none of the first three conditions
            // holds. The last branch then uses ico_logo_trans for both drawables and ignores the
            // two int arguments.
            if (PLACEHOLDER_DEFAULT > 0 && ERROR_DEFAULT > 0) {
                Glide.with(context)
                        .load(link)
                        .thumbnail(1f)
                        .placeholder(imgDefaultPlaceHolder)
                        .error(imgDefaultError)
                        .into(iv);
            } else if (PLACEHOLDER_DEFAULT == 0 && ERROR_DEFAULT > 0) {
                Glide.with(context)
                        .load(link)
                        .thumbnail(1f)
                        .placeholder(R.drawable.ico_logo_trans)
                        .error(imgDefaultError)
                        .into(iv);
            } else if (PLACEHOLDER_DEFAULT > 0 && ERROR_DEFAULT == 0) {
                Glide.with(context)
                        .load(link)
                        .thumbnail(1f)
                        .placeholder(imgDefaultPlaceHolder)
                        .error(R.drawable.ico_logo_trans)
                        .into(iv);
            } else {
                // A negative field value also reaches this branch, since the checks test only for
                // above 0 and equal to 0.
                Glide.with(context)
                        .load(link)
                        .thumbnail(1f)
                        .placeholder(R.drawable.ico_logo_trans)
                        .error(R.drawable.ico_logo_trans)
                        .into(iv);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Unlike the overload above, it sets no placeholder or error drawable.
     */
    public static void loadImageGilde(Context context, String link, ImageView iv) {
        try {
            Glide.with(context)
                    .load(link)
                    .thumbnail(1f)
                    .into(iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
