package vn.com.welmenia.sctvonline.manager;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.activity.MyBaseActivity;
import vn.com.welmenia.sctvonline.custom.MyDialogKoQueue;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoFavoriteFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoFragment;
import vn.com.welmenia.sctvonline.fragment.ko.KoPlayInfoFragment;
import vn.com.welmenia.sctvonline.model.ko.Ko;
import vn.com.welmenia.sctvonline.model.ko.KoQueue;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.PreferenceConnector;

/**
 * Single instance. The queue itself lives in the static AppController.bKoQueue2, so it is shared
 * app-wide.
 */
public class KoManager {

    private static KoManager koManager;

    public static KoManager getInstance() {
        if (koManager == null) {
            koManager = new KoManager();
        }
        return koManager;
    }

    /**
     * The list is created on first use, so this never returns null. It starts with the queue saved
     * before the app last closed (KO_QUEUE_KEY, loaded by AppController into bKoQueue).
     */
    public static ArrayList<Ko> getKoQueue() {
        if (AppController.bKoQueue2 == null) {
            AppController.bKoQueue2 = new ArrayList<>();
            for (KoQueue saved; AppController.bKoQueue != null && (saved = AppController.bKoQueue.get()) != null; ) {
                Ko ko = new Ko();
                ko.setKARAOKEID(saved.getkARAOKEID());
                ko.setKARAOKENAME(saved.getkARAOKENAME());
                ko.setKARAOKESINGER(saved.getkARAOKESINGER());
                ko.setKARAOKEPOSTER(saved.getkARAOKEPOSTER());
                // KoQueue keeps only the four above. Every queued song is a karaoke song; its
                // service and favourite state are not kept, so the play check and the like button
                // send "" and "0" and the server answers from its own record of the song.
                ko.setTYPEID(String.valueOf(Constants.MOVIE_KO));
                ko.setSERVICEID("");
                ko.setkARAOKE_FAVOURITE("0");
                AppController.bKoQueue2.add(ko);
            }
        }
        return AppController.bKoQueue2;
    }

    /**
     * Saves the queue under KO_QUEUE_KEY, in the form AppController loads at the app's start.
     * Called wherever the queue changes.
     */
    public static void saveKoQueue() {
        ArrayList<KoQueue> saved = new ArrayList<>();
        for (Ko ko : getKoQueue()) {
            saved.add(new KoQueue(ko.getKARAOKEID(), ko.getKARAOKENAME(), ko.getKARAOKESINGER(), ko.getKARAOKEPOSTER()));
        }
        PreferenceConnector.writeObject(AppController.context, Constants.KO_QUEUE_KEY, saved);
    }

    private void addToKoQueue(Ko ko) {
        getKoQueue().add(ko);
        saveKoQueue();
    }

    /**
     * Throws IndexOutOfBoundsException when the queue is empty.
     */
    public Ko getKoQueueFirst() {
        return getKoQueue().get(0);
    }

    /**
     * Throws IndexOutOfBoundsException when i is outside 0 to size-1.
     */
    public Ko getKoQueueAt(int i) {
        return getKoQueue().get(i);
    }

    /**
     * Button 1 plays ko at once and button 2 appends it to the queue. Other buttons do nothing.
     * The listener runs after show() returns, so its exceptions, such as parseInt on a non-numeric
     * type id, are not caught here.
     */
    public void askPlayNextKo(final MainActivity mActivity, final MyBaseFragment myBaseFragment, final Ko ko) {
        try {
            MyDialogKoQueue myDialogKoQueue = new MyDialogKoQueue(mActivity);
            myDialogKoQueue.setButtonClickListener(btn -> {
                switch (btn) {
                    case Constants.BUTON_PLAY_NOW: //"Nghe ngay";
                        mActivity.initializeDraggablePanel(myBaseFragment, KoPlayInfoFragment.FRAGMENT_TAG, true, ko.getKARAOKEID(), Integer.parseInt(ko.getTYPEID()), "0", ko.getKARAOKENAME());
                        break;
                    case Constants.BUTON_ADD_QUEUE: //"Thêm vào danh sách nghe";
                        processPlayNextKo(mActivity, ko);
                        break;
                }
            });
            myDialogKoQueue.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void processPlayNextKo(MainActivity mActivity, Ko ko) {
        try {
            // add to list
            addToKoQueue(ko);
            // The tab is refreshed after adding so it shows the new entry. If the refresh throws,
            // no toast is shown.
            mActivity.refeshKoQueueTab();
            Toast.makeText(mActivity, mActivity.getString(R.string.toast_added_ko_queue), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * context must be a MyBaseActivity, or the cast throws and is only printed. The favourites
     * page is index 1 of KoFragment. Nothing happens if either fragment is absent.
     */
    public void reloadDataFavourite(Context context) {
        try {
            KoFragment koFragment = (KoFragment) ((MyBaseActivity) context).getSupportFragmentManager().findFragmentByTag(KoFragment.FRAGMENT_TAG);
            if (koFragment != null && koFragment.getFragment(1) instanceof KoFavoriteFragment) {
                final KoFavoriteFragment favoriteFragment = (KoFavoriteFragment) koFragment.getFragment(1);
                if (favoriteFragment != null) {
                    favoriteFragment.reloadData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
