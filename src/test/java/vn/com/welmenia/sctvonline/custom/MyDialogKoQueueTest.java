package vn.com.welmenia.sctvonline.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyDialogKoQueueTest {

    @Test
    public void addToQueueButtonReportsTwoAndCloses() {
        MyDialogKoQueue dialog = new MyDialogKoQueue(RuntimeEnvironment.getApplication());
        List<Integer> clicks = new ArrayList<>();
        dialog.setButtonClickListener(clicks::add);
        dialog.show();

        Button add = dialog.findViewById(vn.com.welmenia.sctvonline.R.id.button_add_queue);
        add.performClick();

        assertEquals(1, clicks.size());
        assertEquals(2, (int) clicks.get(0));
        assertFalse(dialog.isShowing());
    }
}
