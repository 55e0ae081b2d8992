package vn.com.welmenia.sctvonline.utls;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.activity.MyBaseActivity;
import vn.com.welmenia.sctvonline.fragment.multichoice.MultiChoiceFragment;
import vn.com.welmenia.sctvonline.model.game.Question;
import vn.com.welmenia.sctvonline.model.game.SocketAuthenGame;

/**
 * Process-wide holder for the quiz game's own socket.io connection, opened to the same server as
 * SocketSingleton's. Callbacks cast the stored context to the activity hosting the game, so the
 * context passed last must be that activity (MainActivity) whenever game events arrive.
 *
 * Events: the app emits "authen game" {MEMBER_ID, DEVICE_ID}; the server answers "authenticated
 * game" (SocketAuthenGame) and pushes each new question as "notify question game" (Question).
 */
public class SocketGameMultiChoice {
    private static SocketGameMultiChoice instance = null;

    static Socket mSocket;

    Gson mGSON = new Gson();

    static Context context;

    /**
     * The first call takes AppController.context. Later calls return the existing instance and
     * leave the context unchanged.
     */
    public static synchronized SocketGameMultiChoice getInstance() {
        if (null == instance) {
            instance = new SocketGameMultiChoice(AppController.context);
        }
        return instance;
    }

    /**
     * Unlike the no-argument overload, this replaces the stored context on every later call.
     */
    public static synchronized SocketGameMultiChoice getInstance(Context appContext) {
        if (null == instance) {
            instance = new SocketGameMultiChoice(appContext);
        } else {
            context = appContext;
        }
        return instance;
    }

    private SocketGameMultiChoice(Context appContext) {
        SocketGameMultiChoice.context = appContext;
    }

    /**
     * Creates and connects the game socket. A socket that is still connected is left untouched.
     */
    public void initSocket() {
        try {
            Log.e("SocketGame", "initSocket");
            if (mSocket != null && mSocket.connected()) {
                Log.e("SocketGame", "connected");
            } else {
                MCrypt mcrypt = new MCrypt();
                // Same server address as SocketSingleton, kept encrypted in the source and
                // decrypted at runtime.
                String link = new String(mcrypt.decrypt("66e4d0265713d0c0ccc63d70422235673b13599c32debf77eb8f40e85b161511")).trim();
                if (mSocket != null) {
                    mSocket.off();
                    mSocket.disconnect();
                }
                mSocket = IO.socket(link);
                mSocket.connect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins this member to the game. The reply is kept in AppController (authenSocketMultiChoice,
     * messageMultiChoice): STATUS "1" opens the game screen, any other shows the server's
     * MESSAGE. Emitted before the connection is up, the request waits in the socket's buffer.
     */
    public void authenGame() {
        try {
            JSONObject authen = new JSONObject();
            authen.put("MEMBER_ID", "" + AppController.bUser.getMEMBER_ID());
            authen.put("DEVICE_ID", AppController.bUser.getDEVICE_ID());
            // One-shot: removed after the first reply, and registered again by the next call.
            mSocket.on("authenticated game", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        final SocketAuthenGame auth = mGSON.fromJson(args[0].toString(), SocketAuthenGame.class);
                        AppController.authenSocketMultiChoice = auth.getSTATUS();
                        AppController.messageMultiChoice = auth.getMESSAGE();
                        final MyBaseActivity activity = (MyBaseActivity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if ("1".equals(auth.getSTATUS())) {
                                    if (!activity.checkFragmentIsVisible(MultiChoiceFragment.FRAGMENT_TAG)) {
                                        activity.changeFragment(MultiChoiceFragment.newInstance(), MultiChoiceFragment.FRAGMENT_TAG);
                                    }
                                } else {
                                    Toast.makeText(activity, auth.getMESSAGE(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mSocket.off("authenticated game");
                }
            });
            mSocket.emit("authen game", authen);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands every question the server pushes to the game screen, which shows it the same way as
     * one fetched by REST. A push arriving while the screen is not shown is dropped.
     */
    public void showQuestionMultiChoice() {
        try {
            mSocket.off("notify question game");
            mSocket.on("notify question game", new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    try {
                        final Question question = mGSON.fromJson(args[0].toString(), Question.class);
                        final MyBaseActivity activity = (MyBaseActivity) context;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(MultiChoiceFragment.FRAGMENT_TAG);
                                if (fragment instanceof MultiChoiceFragment && fragment.isVisible()) {
                                    ((MultiChoiceFragment) fragment).getQuestionSocket(question);
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes every listener and closes the socket, also one still connecting, so the next
     * initSocket starts a fresh connection.
     */
    public void destroySocket() {
        Log.e("SocketGame", "destroySocket");
        if (mSocket != null) {
            mSocket.off();
            mSocket.disconnect();
            // disconnect() runs later on the socket's own thread: forget the socket now, so that
            // an initSocket right after this does not keep the closing one.
            mSocket = null;
        }
    }
}
