package vn.com.welmenia.sctvonline.custom;

import java.util.LinkedList;

/**
 * First in, first out queue: put adds at the tail, get takes the head.
 */
public class SimpleQueueFIFO<T> {
    private LinkedList<T> items = new LinkedList<>();

    public void put(T item) {
        items.addLast(item);
    }

    public T get() {
        return items.pollFirst();
    }

    public int size() {
        return items.size();
    }

    /**
     * The items as text, oldest first.
     */
    public String[] getAllString() {
        String[] all = new String[items.size()];
        for (int i = 0; i < all.length; i++) {
            all[i] = String.valueOf(items.get(i));
        }
        return all;
    }
}
