package vn.com.welmenia.sctvonline.custom;

/**
 * Swipe callback for the KO queue. The listener gets the direction (right: move to the top, left:
 * remove) and the row's position.
 */
public class RecyclerItemQueueTouchHelper extends RecyclerItemTouchHelper {

    public RecyclerItemQueueTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener) {
        super(dragDirs, swipeDirs, listener);
    }
}
