/*
 * Keeps one Socket.IO connection for the whole app and drives every real-time exchange with the
 * server through it. The socket is static and shared; initSocket creates it, and every emitter
 * here assumes it has already run. Requests are app_* events whose JSON is built by Gson from
 * model objects filled from AppController.bUser, and replies arrive as srv_* events. Most
 * request/reply pairs register a one-shot listener, often with a Handler timeout, then remove that
 * listener when the reply or the timeout comes. Results go back to the stored context cast to
 * MainActivity, mostly on its UI thread, and Wi-Fi and wake locks are held while paired with
 * another device.
 */
package vn.com.welmenia.sctvonline.utls;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.activity.SplashScreenActivity;
import vn.com.welmenia.sctvonline.custom.MyCustomInterface;
import vn.com.welmenia.sctvonline.custom.MyDialog3;
import vn.com.welmenia.sctvonline.fragment.CatchupScheduleFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragment;
import vn.com.welmenia.sctvonline.fragment.movie.MoviePlayFragmentLiveStream;
import vn.com.welmenia.sctvonline.model.game.NotifyGame;
import vn.com.welmenia.sctvonline.model.share.Authenticated;
import vn.com.welmenia.sctvonline.model.share.BoxPlay;
import vn.com.welmenia.sctvonline.model.share.CheckStatus;
import vn.com.welmenia.sctvonline.model.share.Device;
import vn.com.welmenia.sctvonline.model.share.DeviceList;
import vn.com.welmenia.sctvonline.model.share.SocketPlay;
import vn.com.welmenia.sctvonline.model.share.SocketPosition;
import vn.com.welmenia.sctvonline.model.share.SocketSend;
import vn.com.welmenia.sctvonline.model.share.SocketShareAuthen;
import vn.com.welmenia.sctvonline.model.share.SocketShowMember;

public class SocketSingleton {
    /**
     * Created lazily by either getInstance overload; both are static synchronized, so two threads
     * cannot build two instances.
     */
    private static SocketSingleton instance = null;

    /**
     * Static and shared by every caller. It stays null until initSocket first runs, and initSocket
     * replaces it with a new object whenever the old one is not connected, so no reference to it
     * should be cached elsewhere.
     */
    static Socket mSocket;

    /**
     * Set through setInterFace and may be null. When set, it receives the raw JSON text of each
     * livestream_send_list_watcher event, on the socket's thread rather than the UI thread.
     */
    private MyCustomInterface2 watcherListReceiver;
    private MyCustomInterface countview;

    /**
     * Both locks are created, not acquired, in the constructor, and stay null if the system
     * service is missing or creation throws. They are acquired on srv_connect_success and released
     * in disconnectDevice and destroySocket.
     */
    private WifiManager.WifiLock wifiLock;
    private PowerManager.WakeLock wakeLock;

    /**
     * One Gson instance both serialises every outgoing model and parses every incoming srv_*
     * payload.
     */
    Gson mGSON = new Gson();

    /**
     * Static and replaced by getInstance(Context). Almost every callback casts it to MainActivity,
     * so whatever context was set last must be a MainActivity by the time socket events or
     * timeouts fire, or the cast throws inside those handlers.
     */
    static Context context;

    /**
     * The AppController context is used only when this call creates the instance. Later calls
     * leave the current context unchanged, whichever overload set it.
     */
    public static synchronized SocketSingleton getInstance() {
        if (null == instance) {
            instance = new SocketSingleton(AppController.context);
        }
        return instance;
    }

    /**
     * The first call creates the instance with this context. Every later call swaps in the new
     * context but does not rebuild the locks, which stay bound to the first context's services.
     */
    public static synchronized SocketSingleton getInstance(Context appContext) {
        if (null == instance) {
            instance = new SocketSingleton(appContext);
        } else {
            context = appContext;
        }
        return instance;
    }

    /**
     * Only prepares the locks. The Wi-Fi lock comes from the application context and the wake lock
     * from the given context. Any exception is printed and leaves the affected lock null, which
     * every later lock use checks for.
     */
    @SuppressLint("InvalidWakeLockTag")
    private SocketSingleton(Context appContext) {
        SocketSingleton.context = appContext;
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                wifiLock = wifi.createWifiLock("MyWifiLock");
            }
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyWakeLock");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Emits with no payload. This method has no try block, so it needs initSocket to have created
     * the socket, and any exception from emit reaches the caller.
     */
    public void liveStreamRemoveWatch() {
        mSocket.emit("livestream_remove_watcher");
    }

    /**
     * Sends this device's ids together with the paired member and device ids and the product id.
     * Unlike the other emitters, member_id_connect is sent even when the paired member id is "0".
     * No reply listener is registered here.
     */
    public void updatePairingStatus() {
        try {
            SocketShareAuthen status = new SocketShareAuthen();
            status.setDevice_id(AppController.bUser.getDEVICE_ID());
            // Prefixing with "" turns the member id into a String whatever type the getter
            // returns; every payload in this class builds member_id the same way.
            status.setMember_id("" + AppController.bUser.getMEMBER_ID());
            status.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            status.setDevice_id_connect(AppController.bUser.getDEVICE_ID_STB());
            status.setProduct_id(AppController.bUser.getPRODUCT_ID());
            mSocket.emit("app_set_member_pairing", new JSONObject(mGSON.toJson(status)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server which of the member's devices is playing, and gives the server one second to
     * answer. Every path but the dialog ends in MainActivity.resumeAfterCheck: check turned off,
     * timeout, same device, status other than "1", or an unparsable reply. If the dialog appears,
     * neither button resumes. OK opens the other device's content and Cancel opens the draggable
     * view instead.
     */
    public void checkMemberStatus(String deviceId) {
        try {
            if (AppController.isCheckMemberStatus) {
                SocketShareAuthen authen = new SocketShareAuthen();
                authen.setDevice_id(AppController.bUser.getDEVICE_ID());
                authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
                mSocket.emit("app_get_member_status", new JSONObject(mGSON.toJson(authen)));
                // Handler() binds to the Looper of the calling thread, so this method must be
                // called from a thread that has one, normally the main thread. The timeout
                // runnable then runs there.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            // Removing the listener when the timeout fires means a late reply
                            // cannot resume MainActivity a second time.
                            mSocket.off("srv_get_member_status");
                            ((MainActivity) context).resumeAfterCheck();
                        } catch (Exception e) {
                            Log.e("Runnable get device", "Error");
                        }
                    }
                };
                // 1000 ms window. For example, a reply at 300 ms cancels this runnable through
                // removeCallbacks, while a reply at 1200 ms finds the listener already removed and
                // is ignored.
                handler.postDelayed(runnable, 1000);
                // All four check methods listen on this same event name, and off(event) drops
                // every listener for it. Starting a second check before the first ends removes the
                // first check's listener too.
                mSocket.on("srv_get_member_status", new Emitter.Listener() {
                    public void call(final Object... args) {
                        try {
                            // The timeout is cancelled before parsing, so a reply that then fails
                            // to parse is handled by the catch block rather than by the timeout.
                            handler.removeCallbacks(runnable);
                            CheckStatus status = mGSON.fromJson(args[0].toString(), CheckStatus.class);
                            // The dialog is shown only when status is "1" and the reported device
                            // id differs from deviceId. For example, status "1" with device "A"
                            // while deviceId is "B" asks the user, and status "1" with device "B"
                            // resumes. A null status or device throws and ends in the catch block.
                            if (status.getStatus().equals("1")) {
                                if (!status.getDevice().getId().equals(deviceId)) {
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the UI thread because the listener itself is
                                            // called on the socket's thread. The message names the
                                            // other device and what it is watching.
                                            getInstanceAlertDialog(context,
                                                    context.getString(R.string.dialog_title_info),
                                                    "Device " + status.getDevice().getDevice_name() + " is playing " + status.getDevice().getWatching(),
                                                    context.getString(R.string.action_ok),
                                                    context.getString(R.string.action_cancel),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Device device = status.getDevice();
                                                            // Opens the content the other device reported,
                                                            // chosen by that device's status string in
                                                            // initPanel.
                                                            initPanel(device.getStatus(), device.getId(), device.getWatching(), device.getVod_single(), device.getType_id());
                                                        }
                                                    },
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            ((MainActivity) context).initializeDraggableView();
                                                        }
                                                    }).show();
                                        }
                                    });
                                } else {
                                    ((MainActivity) context).resumeAfterCheck();
                                }
                            } else {
                                ((MainActivity) context).resumeAfterCheck();
                            }
                        } catch (Exception e) {
                            // A malformed reply (for example a missing device object) ends here.
                            // The timeout is already cancelled, so MainActivity is resumed here
                            // instead.
                            e.printStackTrace();
                            try {
                                ((MainActivity) context).resumeAfterCheck();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Runs on every reply path, including after a caught exception, so each
                        // check handles at most one reply.
                        mSocket.off("srv_get_member_status");
                    }
                });
            } else {
                ((MainActivity) context).resumeAfterCheck();
            }
        } catch (Exception e) {
            // Exceptions while building or emitting the request are only printed. No resume
            // happens on this path, so the caller is left waiting.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as checkMemberStatus(String), but every continuing path calls startAfterCheck with
     * the caller's params and request code, passed back unchanged.
     */
    public void checkMemberStatus(final HashMap<String, String> par, final int request, String deviceId) {
        try {
            if (AppController.isCheckMemberStatus) {
                SocketShareAuthen authen = new SocketShareAuthen();
                authen.setDevice_id(AppController.bUser.getDEVICE_ID());
                authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
                mSocket.emit("app_get_member_status", new JSONObject(mGSON.toJson(authen)));
                // Needs a Looper on the calling thread, as in the other overload.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            mSocket.off("srv_get_member_status");
                            ((MainActivity) context).startAfterCheck(par, request);
                        } catch (Exception e) {
                            Log.e("Runnable get device", "Error");
                        }
                    }
                };
                // One-second timeout. If it fires, the listener is removed and startAfterCheck
                // runs with the original par and request.
                handler.postDelayed(runnable, 1000);
                mSocket.on("srv_get_member_status", new Emitter.Listener() {
                    public void call(final Object... args) {
                        try {
                            // Cancels the pending start so that only this reply decides what
                            // happens next.
                            handler.removeCallbacks(runnable);
                            CheckStatus status = mGSON.fromJson(args[0].toString(), CheckStatus.class);
                            // The dialog is shown only for status "1" from a device other than
                            // deviceId. Every other reply goes straight to startAfterCheck.
                            if (status.getStatus().equals("1")) {
                                if (!status.getDevice().getId().equals(deviceId)) {
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getInstanceAlertDialog(context,
                                                    context.getString(R.string.dialog_title_info),
                                                    "Device " + status.getDevice().getDevice_name() + " is playing " + status.getDevice().getWatching(),
                                                    context.getString(R.string.action_ok),
                                                    context.getString(R.string.action_cancel),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Device device = status.getDevice();
                                                            // OK opens the other device's content instead of
                                                            // starting the request held in par, so that request
                                                            // is dropped on this path.
                                                            initPanel(device.getStatus(), device.getId(), device.getWatching(), device.getVod_single(), device.getType_id());
                                                        }
                                                    },
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            ((MainActivity) context).initializeDraggableView();
                                                        }
                                                    }).show();
                                        }
                                    });
                                } else {
                                    ((MainActivity) context).startAfterCheck(par, request);
                                }
                            } else {
                                ((MainActivity) context).startAfterCheck(par, request);
                            }
                        } catch (Exception e) {
                            // A malformed reply still lets the caller's request go ahead, because
                            // the timeout was already cancelled above.
                            e.printStackTrace();
                            try {
                                ((MainActivity) context).startAfterCheck(par, request);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Drops every srv_get_member_status listener, including any set by another
                        // check still in progress.
                        mSocket.off("srv_get_member_status");
                    }
                });
            } else {
                ((MainActivity) context).startAfterCheck(par, request);
            }
        } catch (Exception e) {
            // Only exceptions thrown before the listener exists land here. The request in par is
            // then not started.
            e.printStackTrace();
        }
    }

    /**
     * Live-stream variant of checkMemberStatus(String). The continuing paths call
     * resumeAfterCheckLiveStream, and OK opens content through initPanelLiveStream, so a movie
     * opens in the live-stream player fragment.
     */
    public void checkMemberStatusLiveStream(String deviceId) {
        try {
            if (AppController.isCheckMemberStatus) {
                SocketShareAuthen authen = new SocketShareAuthen();
                authen.setDevice_id(AppController.bUser.getDEVICE_ID());
                authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
                mSocket.emit("app_get_member_status", new JSONObject(mGSON.toJson(authen)));
                // Bound to the calling thread's Looper, like the other checks.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            mSocket.off("srv_get_member_status");
                            ((MainActivity) context).resumeAfterCheckLiveStream();
                        } catch (Exception e) {
                            Log.e("Runnable get device", "Error");
                        }
                    }
                };
                // The same one-second window as the other checks. When it expires, the live-stream
                // resume path runs.
                handler.postDelayed(runnable, 1000);
                mSocket.on("srv_get_member_status", new Emitter.Listener() {
                    public void call(final Object... args) {
                        try {
                            // Cancelling first means a parse failure below is handled only by the
                            // catch block.
                            handler.removeCallbacks(runnable);
                            CheckStatus status = mGSON.fromJson(args[0].toString(), CheckStatus.class);
                            if (status.getStatus().equals("1")) {
                                if (!status.getDevice().getId().equals(deviceId)) {
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getInstanceAlertDialog(context,
                                                    context.getString(R.string.dialog_title_info),
                                                    "Device " + status.getDevice().getDevice_name() + " is playing " + status.getDevice().getWatching(),
                                                    context.getString(R.string.action_ok),
                                                    context.getString(R.string.action_cancel),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Device device = status.getDevice();
                                                            // Unlike checkMemberStatus, this uses the
                                                            // live-stream panel builder for the other device's
                                                            // content.
                                                            initPanelLiveStream(device.getStatus(), device.getId(), device.getWatching(), device.getVod_single(), device.getType_id());
                                                        }
                                                    },
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            ((MainActivity) context).initializeDraggableView();
                                                        }
                                                    }).show();
                                        }
                                    });
                                } else {
                                    ((MainActivity) context).resumeAfterCheckLiveStream();
                                }
                            } else {
                                ((MainActivity) context).resumeAfterCheckLiveStream();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                ((MainActivity) context).resumeAfterCheckLiveStream();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Shares the event name with the other three checks, so this also removes
                        // their listeners.
                        mSocket.off("srv_get_member_status");
                    }
                });
            } else {
                ((MainActivity) context).resumeAfterCheckLiveStream();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Live-stream variant of the request-carrying check. The continuing paths call
     * startAfterCheckLiveStream with the caller's par and request unchanged, and OK opens content
     * through initPanelLiveStream.
     */
    public void checkMemberStatusLiveStream(final HashMap<String, String> par, final int request, String deviceId) {
        try {
            if (AppController.isCheckMemberStatus) {
                SocketShareAuthen authen = new SocketShareAuthen();
                authen.setDevice_id(AppController.bUser.getDEVICE_ID());
                authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
                mSocket.emit("app_get_member_status", new JSONObject(mGSON.toJson(authen)));
                // Needs a Looper on the calling thread.
                Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    public void run() {
                        try {
                            mSocket.off("srv_get_member_status");
                            ((MainActivity) context).startAfterCheckLiveStream(par, request);
                        } catch (Exception e) {
                            Log.e("Runnable get device", "Error");
                        }
                    }
                };
                // After one second without a reply, the request is started anyway.
                handler.postDelayed(runnable, 1000);
                mSocket.on("srv_get_member_status", new Emitter.Listener() {
                    public void call(final Object... args) {
                        try {
                            // From here on, the reply alone decides between the dialog and
                            // starting the request.
                            handler.removeCallbacks(runnable);
                            CheckStatus status = mGSON.fromJson(args[0].toString(), CheckStatus.class);
                            if (status.getStatus().equals("1")) {
                                if (!status.getDevice().getId().equals(deviceId)) {
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getInstanceAlertDialog(context,
                                                    context.getString(R.string.dialog_title_info),
                                                    "Device " + status.getDevice().getDevice_name() + " is playing " + status.getDevice().getWatching(),
                                                    context.getString(R.string.action_ok),
                                                    context.getString(R.string.action_cancel),
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Device device = status.getDevice();
                                                            // Choosing OK replaces the caller's pending request
                                                            // with the other device's content.
                                                            initPanelLiveStream(device.getStatus(), device.getId(), device.getWatching(), device.getVod_single(), device.getType_id());
                                                        }
                                                    },
                                                    new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            ((MainActivity) context).initializeDraggableView();
                                                        }
                                                    }).show();
                                        }
                                    });
                                } else {
                                    ((MainActivity) context).startAfterCheckLiveStream(par, request);
                                }
                            } else {
                                ((MainActivity) context).startAfterCheckLiveStream(par, request);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                ((MainActivity) context).startAfterCheckLiveStream(par, request);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // Removes every srv_get_member_status listener, whichever check registered
                        // it.
                        mSocket.off("srv_get_member_status");
                    }
                });
            } else {
                ((MainActivity) context).startAfterCheckLiveStream(par, request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports this viewer to the live-stream count. device_type is always "9" and device_name is
     * empty here, unlike authentication, which sends AppController.REGISTER_TYPE_ID and the model
     * name. No reply listener is registered by this method.
     */
    public void countViewLiveStream() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            authen.setDevice_type("9");
            authen.setDevice_name("");
            mSocket.emit("livestream_update", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call adds another listener, so calling it twice delivers every list twice. The listener
     * lives on the current socket only: off() in initSocket and destroySocket, or a rebuilt
     * socket, drops it, and the method must then be called again.
     */
    public void receiveCountViewLiveStream() {
        mSocket.on("livestream_send_list_watcher", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The null check lets the listener stay registered while no receiver is set. The
                // payload is passed on as raw JSON text, and the call is made on the socket's
                // thread.
                if (watcherListReceiver != null)
                    watcherListReceiver.sendData(args[0].toString());
            }
        });
    }

    public void sendDataViewLive(String data) {
    }

    /**
     * Fills the device picker dialog with the member's devices. The socket is rebuilt first if it
     * is not connected. A five-second timeout treats silence as no devices, marking this device
     * unpaired and telling the server to disconnect. The reply listener is registered before the
     * request is emitted, so a quick reply cannot arrive unheard.
     */
    public void getListDevice(final MyDialog3 dialog, final String vodId, final String vodSingle, final String typeId, final String posterUrl, final String vodName) {
        try {
            if (!mSocket.connected()) {
                initSocket();
            }
            // The timeout runs on the calling thread's Looper, so this must be called from a
            // thread that has one.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    try {
                        ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                        disconnectDevice();
                        dialog.setMessage(context.getString(R.string.no_device));
                    } catch (Exception e) {
                        Log.e("Runnable get device", "Error");
                    }
                }
            };
            // 5000 ms, five times the window used by the member-status checks.
            handler.postDelayed(runnable, 5000);
            registerGetListDeviceListenner(dialog, vodId, vodSingle, typeId, handler, runnable, posterUrl, vodName);
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            // A paired member id of "0" counts as no pairing, so member_id_connect is left unset.
            // Any other value, including null, is copied into the payload.
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_get_list_device", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A one-shot handler for srv_get_member_status's sibling srv_get_list_device. It adds a final
     * "disconnect" row to the reply's list, installs the OK handler that pairs with or disconnects
     * from the chosen row, preselects the currently paired row, and then reloads the dialog. All
     * work touching the dialog runs on the UI thread.
     */
    private void registerGetListDeviceListenner(final MyDialog3 dialog, final String vodId, final String vodSingle, final String typeId, final Handler handler, final Runnable runnable, final String posterUrl, final String vodName) {
        mSocket.on("srv_get_list_device", new Emitter.Listener() {
            public void call(final Object... args) {
                // Any reply cancels the five-second timeout, even one that later fails to parse.
                handler.removeCallbacks(runnable);
                try {
                    DeviceList list = mGSON.fromJson(args[0].toString(), DeviceList.class);
                    ((MainActivity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Replaced below in both branches before it is used.
                            int connectedPosition = 0;
                            if (list.getDevice_array().size() > 0) {
                                // device_array and list.getDevice_array() are the same list
                                // object, so the row added next also counts in every
                                // list.getDevice_array().size() and get(position) call below.
                                ArrayList<Device> device_array = list.getDevice_array();
                                // The last entry acts as the "disconnect" choice
                                Device device = new Device();
                                device.setDevice_name(context.getString(R.string.disconnect));
                                device_array.add(device);
                                dialog.setOkClickListener(new MyDialog3.OnOkClickListener() {
                                    @Override
                                    public void OnOkClick(int pos) {
                                        // The chosen row index. Index size-1 is always the added
                                        // disconnect row.
                                        final int position = pos;
                                        try {
                                            // For example, with three real devices the list holds
                                            // four rows, and pos 3 disconnects.
                                            if (position == device_array.size() - 1) {
                                                ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                                                disconnectDevice();
                                            } else {
                                                // Only for these device_type values, and only when
                                                // the chosen device is not already
                                                // AppController.deviceIdConnected, does the code
                                                // wait for a busy or success reply. Any other choice
                                                // just emits app_send_vod with no reply listener.
                                                if ((device_array.get(position).getDevice_type().equals("9")
                                                        || device_array.get(position).getDevice_type().equals("10")
                                                        || device_array.get(position).getDevice_type().equals("13")
                                                        || device_array.get(position).getDevice_type().equals("8")
                                                        || device_array.get(position).getDevice_type().equals("11"))
                                                        && !device_array.get(position).getDevice_id().equals(AppController.deviceIdConnected)) {
                                                    // A busy reply undoes the pairing, both locally and
                                                    // on the server, and tells the user.
                                                    mSocket.on("srv_device_busy", new Emitter.Listener() {
                                                        @Override
                                                        public void call(final Object... args) {
                                                            try {
                                                                ((MainActivity) context).runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                                                                        disconnectDevice();
                                                                        getInstanceAlertDialog(context,
                                                                                context.getString(R.string.dialog_title_info),
                                                                                context.getString(R.string.device_busy),
                                                                                context.getString(R.string.dialog_button_agree),
                                                                                new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                    }
                                                                                }).show();
                                                                    }
                                                                });
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Both listeners are removed whichever reply arrives
                                                            // first, so exactly one of busy or success is
                                                            // handled.
                                                            mSocket.off("srv_device_busy");
                                                            mSocket.off("srv_connect_success");
                                                        }
                                                    });
                                                    // A success reply acquires the locks and records the
                                                    // chosen row's id, name and image, plus the caller's
                                                    // poster and title, as the paired device.
                                                    mSocket.on("srv_connect_success", new Emitter.Listener() {
                                                        @Override
                                                        public void call(final Object... args) {
                                                            try {
                                                                ((MainActivity) context).runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Held while paired to a box and released in
                                                                        // disconnectDevice or destroySocket. Acquire is
                                                                        // skipped while already held, so each release
                                                                        // site below needs to release only once.
                                                                        if (wifiLock != null && !wifiLock.isHeld()) {
                                                                            wifiLock.acquire();
                                                                        }
                                                                        if (wakeLock != null && !wakeLock.isHeld()) {
                                                                            wakeLock.acquire();
                                                                        }
                                                                        ((MainActivity) context).setConnectedDevice(true, list.getDevice_array().get(position).getDevice_id(), posterUrl, vodName, list.getDevice_array().get(position).getDevice_name(), list.getDevice_array().get(position).getDevice_image());
                                                                    }
                                                                });
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                            // Removes the busy listener as well, so a later busy
                                                            // event cannot undo this pairing.
                                                            mSocket.off("srv_device_busy");
                                                            mSocket.off("srv_connect_success");
                                                        }
                                                    });
                                                }
                                                // Emitted after the listeners above are registered,
                                                // so the reply cannot be missed. The target's id and
                                                // type are read from the same row the user chose.
                                                getInstance().sendVod(vodId, vodSingle, typeId, list.getDevice_array().get(position).getDevice_id(), list.getDevice_array().get(position).getDevice_type());
                                            }
                                        } catch (Exception e) {
                                            // Covers failures such as an out-of-range position or
                                            // a row with a null device_type. The choice is then
                                            // ignored.
                                            Log.e("Socket get device", "Error");
                                        }
                                    }
                                });
                                // A non-empty device_id_connect in the reply means the server has
                                // a current pairing, whose row is searched for.
                                if (list.getDevice_id_connect() != null && !list.getDevice_id_connect().isEmpty()) {
                                    // The fallback when no row matches. For example, three devices
                                    // plus the disconnect row give size 4, so the fallback is 5,
                                    // which is past the last row.
                                    connectedPosition = list.getDevice_array().size() + 1;
                                    for (int i = 0; i < list.getDevice_array().size(); i++) {
                                        // Rows with a null id are skipped, so the id comparison
                                        // below never runs on null.
                                        if (list.getDevice_array().get(i).getDevice_id() != null)
                                            if (list.getDevice_array().get(i).getDevice_id().equals(list.getDevice_id_connect())) {
                                                connectedPosition = i;
                                                break;
                                            }
                                    }
                                    // Receives either the matching row index or the fallback value
                                    // set above.
                                    dialog.setDefaultPos(connectedPosition);
                                } else {
                                    ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                                    // With no pairing reported, this device tells the server to
                                    // disconnect and preselects the disconnect row.
                                    disconnectDevice();
                                    dialog.setDefaultPos(device_array.size() - 1);
                                }
                                // Called last, so the OK handler and the default row are already
                                // in place when the rows appear.
                                dialog.reloadData(device_array);
                            } else {
                                ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                                // An empty device list is handled like the timeout.
                                disconnectDevice();
                                dialog.setMessage(context.getString(R.string.no_device));
                            }
                        }
                    });
                } catch (Exception e) {
                    // A reply that fails to parse is treated like an empty list.
                    try {
                        ((MainActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                                disconnectDevice();
                                dialog.setMessage(context.getString(R.string.no_device));
                            }
                        });
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                // Runs whether or not parsing succeeded, so each getListDevice call handles one
                // reply at most.
                mSocket.off("srv_get_list_device");
            }
        });
    }

    /**
     * Hands a VOD to the chosen device: the server passes it on as srv_send_vod, whose dialog
     * names this device by device_name.
     */
    public void sendVod(String vodId, String vodSingle, String typeId, String deviceIdConnect, String deviceConnectType) {
        // Fire-and-forget: no listener is registered here. Only registerGetListDeviceListenner
        // waits for replies, and only for some device types.
        try {
            SocketSend send = new SocketSend();
            send.setId(vodId);
            send.setVod_single(vodSingle);
            send.setType_id(typeId);
            send.setDevice_id_connect(deviceIdConnect);
            send.setDevice_connect_type(deviceConnectType);
            send.setMember_id("" + AppController.bUser.getMEMBER_ID());
            send.setDevice_id(AppController.bUser.getDEVICE_ID());
            send.setDevice_name(Build.MODEL);
            // The paired member id is attached only when it is not "0", as in the other playback
            // commands.
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                send.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_send_vod", new JSONObject(mGSON.toJson(send)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Listeners are cleared and the socket closed whenever one exists, connected or not. The locks
     * and the pairing flag are reset in every case.
     */
    public void destroySocket() {
        Log.e("Socket", "destroySocket");
        if (mSocket != null) {
            // Listeners are removed before disconnecting, so none of this class's handlers run
            // during the teardown. The object stays non-null but unconnected, so the next
            // initSocket builds a new socket.
            mSocket.off();
            mSocket.disconnect();
        }
        // Releases only locks that are currently held, so calling destroySocket twice, or after
        // disconnectDevice, does not release a lock that is not held.
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        AppController.isConnectedOtherDevice = false;
    }

    /**
     * Tells the paired player to stop and drops the four playback listeners that sendPlayVod's
     * srv_start_play handler registered. Unlike disconnectDevice, the pairing and locks are left
     * as they are.
     */
    public void stopPlayVod() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_stop_vod", new JSONObject(mGSON.toJson(authen)));
            mSocket.off("srv_pause_vod");
            mSocket.off("srv_resume_vod");
            mSocket.off("srv_stop_vod");
            mSocket.off("srv_time_change");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the server this member's password changed. The server pushes srv_change_password to
     * the member's other devices (not this device id), which then ask to log in again.
     */
    public void sendChangePass() {
        // Fire-and-forget: no reply listener is registered.
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            mSocket.emit("app_change_password", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No listener is registered here. A srv_pause_vod from the server is handled only if
     * sendPlayVod's start reply has set that listener.
     */
    public void pauseVod() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_pause_vod", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The counterpart of pauseVod. A srv_resume_vod is handled only by the listener set after
     * srv_start_play.
     */
    public void continuePlayVod() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_resume_vod", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentTime is sent as given, with no parsing or range check. BoxPlay is also the type
     * parsed from srv_time_change.
     */
    public void seekVod(String currentTime) {
        try {
            BoxPlay play = new BoxPlay();
            play.setMember_id("" + AppController.bUser.getMEMBER_ID());
            play.setDevice_id(AppController.bUser.getDEVICE_ID());
            play.setCurrent_time(currentTime);
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                play.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_time_change", new JSONObject(mGSON.toJson(play)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps playType to an event and status. 1 sends app_view_livetv with status "1". 24 sends
     * app_start_play with status "3". Anything else sends app_start_play with status "4" when
     * deviceConnectType is "3", and "2" otherwise. These are the same status strings initPanel
     * branches on when another device reports them.
     */
    public void trackingPlay(int playType, String id, String partition, String epgWatching, String vodSingle, String typeId, String deviceConnectType) {
        try {
            SocketPlay pos = new SocketPlay();
            pos.setMember_id("" + AppController.bUser.getMEMBER_ID());
            pos.setDevice_id(AppController.bUser.getDEVICE_ID());
            pos.setId(id);
            pos.setPartition(partition);
            pos.setWatching(epgWatching);
            pos.setVod_single(vodSingle);
            pos.setType_id(typeId);
            if (playType == 1) {
                pos.setStatus("1");
                mSocket.emit("app_view_livetv", new JSONObject(mGSON.toJson(pos)));
            } else if (playType == 24) {
                pos.setStatus("3");
                mSocket.emit("app_start_play", new JSONObject(mGSON.toJson(pos)));
            } else {
                // Written as a constant-first equals, so a null deviceConnectType takes the "2"
                // branch instead of throwing.
                if ("3".equals(deviceConnectType)) {
                    pos.setStatus("4");
                } else {
                    pos.setStatus("2");
                }
                mSocket.emit("app_start_play", new JSONObject(mGSON.toJson(pos)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackingPosition(String seekCurrent) {
        try {
            SocketPosition pos = new SocketPosition();
            pos.setMember_id("" + AppController.bUser.getMEMBER_ID());
            pos.setDevice_id(AppController.bUser.getDEVICE_ID());
            pos.setPosition(seekCurrent);
            mSocket.emit("app_update_position", new JSONObject(mGSON.toJson(pos)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends status "0", ids "0" and an empty watching string as app_stop_livetv. The same event is
     * sent whichever event trackingPlay used to start.
     */
    public void trackingStop() {
        try {
            SocketPlay pos = new SocketPlay();
            pos.setMember_id("" + AppController.bUser.getMEMBER_ID());
            pos.setDevice_id(AppController.bUser.getDEVICE_ID());
            pos.setStatus("0");
            pos.setId("0");
            pos.setPartition("0");
            pos.setWatching("");
            mSocket.emit("app_stop_livetv", new JSONObject(mGSON.toJson(pos)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while a socket is connected. Otherwise it marks MainActivity unpaired, tears
     * down any old socket, builds and connects a new one, and registers every long-lived listener.
     * The authenticate step runs on each connect event.
     */
    public void initSocket() {
        try {
            Log.e("Socket", "initSocket");
            if (mSocket != null && mSocket.connected()) {
                Log.e("Socket", "connected");
            } else {
                MCrypt mcrypt = new MCrypt();
                // The server address is kept encrypted and decrypted here by MCrypt. trim() strips
                // surrounding characters at or below space from the decrypted text.
                String link = new String(mcrypt.decrypt("66e4d0265713d0c0ccc63d70422235673b13599c32debf77eb8f40e85b161511")).trim();
                ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                Log.e("ss", link);
                // Tearing down the old socket stops it reconnecting, or firing old listeners,
                // alongside the new one.
                if (mSocket != null) {
                    mSocket.off();
                    mSocket.disconnect();
                }
                mSocket = IO.socket(link);
                mSocket.connect();
                mSocket.off();
                // Fires on each connect of this socket. Each time, it sends authentication and
                // registers a fresh one-shot authenticated listener.
                mSocket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            Log.e("Socket", "1st connected");
                            SocketShareAuthen authen = new SocketShareAuthen();
                            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
                            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
                            authen.setDevice_name(Build.MODEL);
                            // Authentication reports the registered device type, while
                            // countViewLiveStream always reports "9".
                            authen.setDevice_type(AppController.REGISTER_TYPE_ID);
                            // As in the playback commands, a paired member id of "0" means no
                            // pairing is sent.
                            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
                            }
                            mSocket.emit("authentication", new JSONObject(mGSON.toJson(authen)));
                            // Registered after the emit and removed after one reply. If two
                            // connect events arrive before a reply, two listeners exist until the
                            // first reply removes both.
                            mSocket.on("authenticated", new Emitter.Listener() {
                                @Override
                                public void call(Object... args) {
                                    try {
                                        Authenticated auth = mGSON.fromJson(args[0].toString(), Authenticated.class);
                                        // The server says whether to check the member's other
                                        // devices before playing. A parse failure turns the check
                                        // off and also clears isServerShow.
                                        AppController.isCheckMemberStatus = auth.isCheck_status_member();
                                        // channelIds is also overwritten by srv_show_member_id, so
                                        // the latest of the two events wins.
                                        AppController.channelIds = auth.getChannel_ids();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        AppController.isServerShow = false;
                                        AppController.isCheckMemberStatus = false;
                                    }
                                    mSocket.off("authenticated");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Updates the flag and channel ids, then calls checkServerShow directly on the
                // socket's thread, not through runOnUiThread.
                mSocket.on("srv_show_member_id", new Emitter.Listener() {
                    public void call(final Object... args) {
                        try {
                            SocketShowMember member = mGSON.fromJson(args[0].toString(), SocketShowMember.class);
                            AppController.isServerShow = member.isShow_member_id();
                            AppController.channelIds = member.getChannel_ids();
                            ((MainActivity) context).checkServerShow();
                        } catch (Exception e) {
                            // A parse failure clears only isServerShow. channelIds keeps its
                            // previous value, and checkServerShow is not called.
                            AppController.isServerShow = false;
                        }
                    }
                });
                // Shows a toast naming the device that logged out, using device_name from the
                // payload.
                mSocket.on("srv_log_out", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            final SocketShareAuthen auth = mGSON.fromJson(args[0].toString(), SocketShareAuthen.class);
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Toasts must be shown on the UI thread, which is why this
                                    // runs through runOnUiThread.
                                    Toast.makeText(context, context.getString(R.string.account_log_out, auth.getDevice_name()), Toast.LENGTH_SHORT).show();
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Same as srv_log_out, but uses the login message.
                mSocket.on("srv_log_in", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            final SocketShareAuthen auth = mGSON.fromJson(args[0].toString(), SocketShareAuthen.class);
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, context.getString(R.string.account_log_in, auth.getDevice_name()), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The dialog cannot be cancelled, so its one button is the only way out. It ends
                // MainActivity and restarts through SplashScreenActivity.
                mSocket.on("srv_change_password", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getInstanceAlertDialog(context,
                                            context.getString(R.string.dialog_title_info),
                                            context.getString(R.string.account_change_pass),
                                            context.getString(R.string.dialog_button_agree),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Bundle bundle = new Bundle();
                                                    // The splash screen receives SOCKET_LOGIN_KEY = 1.
                                                    // The srv_set_member_pairing path restarts without
                                                    // this bundle.
                                                    bundle.putInt("SOCKET_LOGIN_KEY", 1);
                                                    ((MainActivity) context).finish();
                                                    ((MainActivity) context).baseStartActivity((MainActivity) context, SplashScreenActivity.class, bundle);
                                                }
                                            }).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Offers a movie another device sent. OK opens it in MoviePlayFragment, and Cancel
                // only dismisses.
                mSocket.on("srv_send_vod", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            final SocketSend send = mGSON.fromJson(args[0].toString(), SocketSend.class);
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getInstanceAlertDialog(context,
                                            context.getString(R.string.dialog_title_info),
                                            context.getString(R.string.receive_movie, send.getDevice_name()),
                                            context.getString(R.string.action_ok),
                                            context.getString(R.string.action_cancel),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    MoviePlayFragment fragment = MoviePlayFragment.newInstance();
                                                    Bundle args = new Bundle();
                                                    args.putString("vodId", send.getId());
                                                    args.putString("vodSingle", send.getVod_single());
                                                    args.putString("typeId", send.getType_id());
                                                    fragment.setArguments(args);
                                                    // type falls back to Constants.MOVIE_TYPE when
                                                    // type_id is not a number. For example, "12" gives
                                                    // 12, while "abc" or null, which parseInt rejects
                                                    // with NumberFormatException, keeps MOVIE_TYPE.
                                                    int type = Constants.MOVIE_TYPE;
                                                    try {
                                                        type = Integer.parseInt(send.getType_id());
                                                    } catch (NumberFormatException ignored) {
                                                    }
                                                    ((MainActivity) context).initializeDraggablePanel(fragment, "MoviePlayFragment", true, send.getId(), type, "-99", "");
                                                }
                                            },
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // When the server ends the pairing, this device clears it locally, echoes
                // app_disconnect_pairing, and releases its locks through disconnectDevice.
                mSocket.on("srv_disconnect_pairing", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ((MainActivity) context).setConnectedDevice(false, "", "", "", "", "");
                                    disconnectDevice();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Shows a non-cancelable notice. OK finishes MainActivity and starts the splash
                // screen with no extras.
                mSocket.on("srv_set_member_pairing", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getInstanceAlertDialog(context,
                                            context.getString(R.string.dialog_title_info),
                                            context.getString(R.string.account_change_product),
                                            context.getString(R.string.dialog_button_agree),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    ((MainActivity) context).finish();
                                                    ((MainActivity) context).baseStartActivity((MainActivity) context, SplashScreenActivity.class);
                                                }
                                            }).show();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // The event name contains spaces and must match the server's exactly. Parsing
                // happens on the socket thread, and the notification is built on the UI thread.
                mSocket.on("notify time start game", new Emitter.Listener() {
                    public void call(Object... args) {
                        try {
                            // A payload that fails to parse is logged in the catch block and shows
                            // nothing.
                            final NotifyGame notifyGame = mGSON.fromJson(args[0].toString(), NotifyGame.class);
                            ((MainActivity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("sssssssss",args[0].toString());
                                    getNotify(notifyGame);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.d("Erro notify",e.toString());
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget. The paired member id is sent only when it is not "0".
     */
    public void volumeUp() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_volume_up", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors volumeUp with the app_volume_down event.
     */
    public void volumeDown() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setMember_id("" + AppController.bUser.getMEMBER_ID());
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                authen.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            mSocket.emit("app_volume_down", new JSONObject(mGSON.toJson(authen)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the paired device to play a VOD with its full metadata. On the first srv_start_play
     * reply, it starts the local remote-control UI and registers the pause, resume, stop and
     * time-change listeners. Those stay until srv_stop_vod, stopPlayVod, disconnectDevice,
     * destroySocket or a socket rebuild removes them.
     */
    public void sendPlayVod(String id, String url, String breakPoint, String logId, String recentId, String deviceIdConnect, String serviceId, String partition, String qualityId, String price, String vodSingle, String resolutionId, String vodName, String posterUrl, String vodDuration, String vodView, String vodPublishYear, String isAdvetisement, String typeId, String vodActor, String vodDirector, String vodDesc, String vodCountry, String vodTotalPartition, String cateId) {
        try {
            SocketPlay play = new SocketPlay();
            play.setVod_id(id);
            play.setBreak_point(breakPoint);
            play.setLog_id(logId);
            play.setRecent_id(recentId);
            play.setDevice_id_connect(deviceIdConnect);
            play.setMember_id("" + AppController.bUser.getMEMBER_ID());
            play.setDevice_id(AppController.bUser.getDEVICE_ID());
            play.setService_id(serviceId);
            play.setPartition(partition);
            play.setQuality_id(qualityId);
            play.setPrice(price);
            play.setVod_single(vodSingle);
            play.setPoster_url(posterUrl);
            play.setVod_name(vodName);
            play.setVod_duration(vodDuration);
            play.setVod_view(vodView);
            play.setVod_publish_year(vodPublishYear);
            play.setIs_advertisement(isAdvetisement);
            play.setType_id(typeId);
            play.setVodActor(vodActor);
            play.setVodDirector(vodDirector);
            play.setVodDesc(vodDesc);
            play.setVodCountry(vodCountry);
            play.setVodTotalPartition(vodTotalPartition);
            play.setCateId(cateId);
            // status and id are fixed at "0" for this request. The VOD itself travels in vod_id.
            play.setStatus("0");
            play.setId("0");
            if (!String.valueOf(0).equals(AppController.bUser.getMEMBER_ID_STB())) {
                play.setMember_id_connect(AppController.bUser.getMEMBER_ID_STB());
            }
            // The request is emitted before srv_start_play is registered below.
            mSocket.emit("app_start_play", new JSONObject(mGSON.toJson(play)));

            ((MainActivity) context).setControlVod(false);
            // One-shot: removed at the end of its first call. Each handled reply adds a fresh set
            // of the four playback listeners, and off(event) later removes a set as a whole.
            mSocket.on("srv_start_play", new Emitter.Listener() {
                public void call(Object... args) {
                    try {
                        // Shadows the outer SocketPlay. vodName and posterUrl come from this
                        // call's arguments, not from the reply.
                        final BoxPlay play = mGSON.fromJson(args[0].toString(), BoxPlay.class);
                        ((MainActivity) context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((MainActivity) context).startPlayVod(play, vodName, posterUrl);
                            }
                        });
                        // false pauses the local playback UI. srv_resume_vod below passes true.
                        mSocket.on("srv_pause_vod", new Emitter.Listener() {
                            public void call(Object... args) {
                                try {
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MainActivity) context).pauseResumeVod(false);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        mSocket.on("srv_resume_vod", new Emitter.Listener() {
                            public void call(Object... args) {
                                try {
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MainActivity) context).pauseResumeVod(true);
                                        }
                                    });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // A stop tells MainActivity and then removes all four playback listeners,
                        // this one included.
                        mSocket.on("srv_stop_vod", args1 -> {
                            try {
                                ((MainActivity) context).runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((MainActivity) context).sendStopVod(false);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            mSocket.off("srv_pause_vod");
                            mSocket.off("srv_resume_vod");
                            mSocket.off("srv_stop_vod");
                            mSocket.off("srv_time_change");
                        });

                        // Each time change carries a BoxPlay that MainActivity uses to move its
                        // seek bar.
                        mSocket.on("srv_time_change", new Emitter.Listener() {
                            public void call(Object... args) {
                                try {
                                    final BoxPlay play = mGSON.fromJson(args[0].toString(), BoxPlay.class);
                                    ((MainActivity) context).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((MainActivity) context).updateCurrentSeekBar(play);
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
                    // Runs even when parsing failed. In that case no playback listeners are
                    // registered, because the exception comes before them.
                    mSocket.off("srv_start_play");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the single receiver, and null is allowed. The listener is registered separately by
     * receiveCountViewLiveStream.
     */
    public void setInterFace(MyCustomInterface2 countview) {
        watcherListReceiver = countview;
    }

    /**
     * One-button alert that cannot be dismissed by back or by tapping outside. builder.show()
     * creates and displays the dialog before it is returned.
     */
    private AlertDialog getInstanceAlertDialog(Context context, String title, String msg, String positiveButton, final DialogInterface.OnClickListener positiveButtonEvent) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ico_warning);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveButton, positiveButtonEvent);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        // Looks up the framework's "titleDivider" id by name at runtime. Where no such view
        // exists, findViewById finds nothing and the divider colour is left alone.
        int dividerId = context.getResources().getIdentifier("titleDivider",
                "id", "android");

        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
        }
        return dialog;
    }

    /**
     * Two-button variant used by the member-status and received-VOD dialogs. It is also
     * non-cancelable, so one of the two buttons must be pressed.
     */
    private AlertDialog getInstanceAlertDialog(Context context, String title, String msg, String positiveButton, String negativeButton, final DialogInterface.OnClickListener positiveButtonEvent, final DialogInterface.OnClickListener negativeButtonEvent) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.ico_warning);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveButton, positiveButtonEvent);
        builder.setNegativeButton(negativeButton, negativeButtonEvent);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();

        int dividerId = context.getResources().getIdentifier("titleDivider",
                "id", "android");

        View divider = dialog.findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
        }
        return dialog;
    }

    /**
     * Opens another device's content by its status string. "2" opens MoviePlayFragment with the
     * VOD arguments. "1" or "3" opens CatchupScheduleFragment for channel id with type 1 and the
     * watching text. Any other status opens nothing. For example, status "3" with id "15" opens
     * the schedule for channel "15".
     */
    private void initPanel(String status, String id, String watching, String vodSingle, String typeId) {
        if (status.equals("2")) {
            MoviePlayFragment fragment = MoviePlayFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("vodId", id);
            bundle.putString("vodSingle", vodSingle);
            bundle.putString("typeId", typeId);
            fragment.setArguments(bundle);
            // type is parsed from typeId and falls back to Constants.MOVIE_TYPE when it is not
            // numeric, as in the srv_send_vod handler.
            int type = Constants.MOVIE_TYPE;
            try {
                type = Integer.parseInt(typeId);
            } catch (NumberFormatException ignored) {
            }
            ((MainActivity) context).initializeDraggablePanel(fragment, "MoviePlayFragment", true, id, type, "", "");
        } else if (status.equals("1") || status.equals("3")) {
            CatchupScheduleFragment fragment = CatchupScheduleFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("channelId", id);
            fragment.setArguments(bundle);
            ((MainActivity) context).initializeDraggablePanel(fragment, "CatchupScheduleFragment", true, id, 1, "", watching);
        }
    }

    /**
     * Same branching as initPanel, but the movie case uses MoviePlayFragmentLiveStream, and both
     * cases go through initializeDraggablePanelLiveStream.
     */
    private void initPanelLiveStream(String status, String id, String watching, String vodSingle, String typeId) {
        if (status.equals("2")) {
            MoviePlayFragmentLiveStream fragment = MoviePlayFragmentLiveStream.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("vodId", id);
            bundle.putString("vodSingle", vodSingle);
            bundle.putString("typeId", typeId);
            fragment.setArguments(bundle);
            // A non-numeric typeId keeps Constants.MOVIE_TYPE.
            int type = Constants.MOVIE_TYPE;
            try {
                type = Integer.parseInt(typeId);
            } catch (NumberFormatException ignored) {
            }
            ((MainActivity) context).initializeDraggablePanelLiveStream(fragment, "MoviePlayFragment", true, id, type, "", "");
        } else if (status.equals("1") || status.equals("3")) {
            CatchupScheduleFragment fragment = CatchupScheduleFragment.newInstance();
            Bundle bundle = new Bundle();
            bundle.putString("channelId", id);
            fragment.setArguments(bundle);
            ((MainActivity) context).initializeDraggablePanelLiveStream(fragment, "CatchupScheduleFragment", true, id, 1, "", watching);
        }
    }

    /**
     * Tells the server this device leaves its pairing, drops the playback listeners, and releases
     * any held locks. It does not touch MainActivity, so each caller in this class calls
     * setConnectedDevice(false, ...) right before it.
     */
    private void disconnectDevice() {
        try {
            SocketShareAuthen authen = new SocketShareAuthen();
            authen.setDevice_id(AppController.bUser.getDEVICE_ID());
            // Only device_id is sent, with no member ids.
            mSocket.emit("app_disconnect_pairing", new JSONObject(mGSON.toJson(authen)));
            mSocket.off("srv_pause_vod");
            mSocket.off("srv_resume_vod");
            mSocket.off("srv_stop_vod");
            mSocket.off("srv_time_change");
            // The isHeld checks let this run repeatedly, for example after a timeout and again on
            // a later empty list, without releasing a lock that is not held.
            if (wifiLock != null && wifiLock.isHeld()) {
                wifiLock.release();
            }
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a game notification only when PUSH_TYPE is "7". A null type is ignored. The switch
     * tests the hash first and then equals, as a string switch does: "7" hashes to 55 and matches,
     * giving 0. "8" hashes to 56 and takes default, giving -1.
     */
    private void getNotify(NotifyGame login) {
        String pushType = login.getPUSH_TYPE();
        if (pushType != null) {
            // Stays 1, and so falls to the default case, only when some other string shares the
            // hash 55 without equalling "7".
            int switchString = 1;
            switch (pushType.hashCode()) {
                case 55: // "7"
                    if (pushType.equals("7")) {
                        switchString = 0;
                    }
                    break;
                default:
                    switchString = -1;
                    break;
            }
            switch (switchString) {
                case 0:
                    showGameNotification(login);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Builds and posts the game notification. A tap opens SplashScreenActivity with SHOW_GAME = 1.
     */
    private void showGameNotification(NotifyGame login) {
        // A fixed id, so each new game notification replaces the previous one instead of stacking.
        int notifyID = 1;
        Intent intent = new Intent(context, SplashScreenActivity.class);
        intent.putExtra("SHOW_GAME", 1);
        Log.d("sssssss1","show game");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The same channel as the push notifications; from Android 8 a notification needs one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && mNotificationManager != null) {
            // Creating a channel whose id already exists does not add a second channel, so this
            // can run on every notification.
            mNotificationManager.createNotificationChannel(new NotificationChannel("channel_id", "channel_name",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, "channel_id")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(login.getTITLE())
                        .setContentText(login.getBODY())
                        .setAutoCancel(true)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);

        // Adds default sound and vibration on top of the sound set above. Before Android 8 these
        // flags apply directly, and from Android 8 the channel's settings govern.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);

        if (mNotificationManager != null) {
            mNotificationManager.notify(notifyID, mBuilder.build());
        }
    }


    /**
     * The callback for live-stream watcher lists. sendData gets the event's raw JSON text and is
     * called on the socket's thread.
     */
    public interface MyCustomInterface2 {
        void sendData(String data);
    }
}
