package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.manager.KoManager;
import vn.com.welmenia.sctvonline.model.ko.Ko;

/**
 * Songs waiting in the KO queue, shown like the favourites rows. The list is the queue itself
 * (KoManager.getKoQueue()), so add and removeAt change the queue, and save it.
 */
public class KoQueueRecyclerHorizonAdapter extends KoFavouriteRecyclerHorizonAdapter {

    public KoQueueRecyclerHorizonAdapter(Context context, ArrayList<Ko> dataset) {
        super(context, dataset);
    }

    /**
     * position must be in 0..size.
     */
    public void add(int position, Ko item) {
        mDataset.add(position, item);
        KoManager.saveKoQueue();
        notifyItemInserted(position);
    }

    @Override
    public void removeAt(int position) {
        super.removeAt(position);
        KoManager.saveKoQueue();
    }
}
