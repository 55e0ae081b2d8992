/*
 * Starts the app against the local backend and reports what its main screen shows. It waits until
 * the home list has more than one row, then waits one more second for drawing. It prints the
 * toolbar title, or "[logo]" when the title view is not visible, then the drawer menu texts and
 * the home texts. Finally it draws the whole window into a bitmap and writes it out as a PNG.
 */
package vn.com.welmenia.sctvonline;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import vn.com.welmenia.sctvonline.activity.MainActivity;

/**
 * The README's start command (mvn test -Dtest=StartApp): the local backend, then the app from its
 * launcher intent to the main screen; prints what the screen shows and saves a screenshot to
 * target/start-screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        MainActivity main = startApp();
        android.support.v7.widget.RecyclerView rows = main.findViewById(R.id.recycle_view);
        waitFor("the home rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1);
        // The deadline is fixed when this supplier is created, so the wait ends about one second
        // after this line whatever the screen does.
        waitFor("a moment for the rows to draw", new java.util.function.BooleanSupplier() {
            final long until = System.currentTimeMillis() + 1000;
            public boolean getAsBoolean() {
                return System.currentTimeMillis() > until;
            }
        });

        TextView title = main.findViewById(R.id.title_text_view);
        System.out.println("== Toolbar: " + (title.getVisibility() == View.VISIBLE ? title.getText() : "[logo]"));
        System.out.println("== Menu:");
        // The drawer is printed with withHidden so its texts appear even though the closed drawer
        // is not VISIBLE; GONE views are still left out.
        print(main.findViewById(R.id.left_drawer), "   ", true);
        System.out.println("== Home:");
        print(main.findViewById(R.id.fragment_container), "   ", false);

        View screen = main.getWindow().getDecorView();
        // The bitmap takes the decor view's current size, so the window must already be laid out;
        // a zero width or height would make createBitmap fail.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target", "start-screenshot.png");
        // The file is opened relative to the working directory, so the target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + file.getAbsolutePath());
    }

    /** Prints the texts of the visible views (the closed drawer is hidden as a whole: withHidden). */
    private static void print(View view, String indent, boolean withHidden) {
        // A GONE view and all its children are always skipped, while an INVISIBLE one is skipped
        // only when withHidden is false; either way the return prunes the whole subtree.
        if (view.getVisibility() == View.GONE || (!withHidden && view.getVisibility() != View.VISIBLE)) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent, withHidden);
            }
        }
    }
}
