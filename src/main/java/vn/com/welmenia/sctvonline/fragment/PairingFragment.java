/*
 * Pairs this app's account with a set-top box by scanning a QR code and sending both sides'
 * identifiers through STBLoginAPI. The whole view is a camera scanner; handleResult splits the
 * code's text into box device id, box member id and time, then init sends the request with
 * contract code "-1". The reply's result code picks the next step: success stores product and box
 * ids on AppController.bUser and notifies the socket, "-2" asks the user for a contract code and
 * retries, and anything else shows an error. Dialogs that keep the user on this screen restart
 * scanning through resumeScanner.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.zxing.Result;

import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MyBaseActivity;
import vn.com.welmenia.sctvonline.model.stb.STBLogin;
import vn.com.welmenia.sctvonline.model.stb.STBLoginResult;
import vn.com.welmenia.sctvonline.restapi.stb.STBLoginAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class PairingFragment extends MyBaseFragment implements ZXingScannerView.ResultHandler {
    public static final String FRAGMENT_TAG = "PairingFragment";
    private ZXingScannerView mScannerView;
    /**
     * The last scanned values are kept so that a retry with a typed contract code can send them
     * again.
     */
    private String deviceIdSTB = "";
    private String memberIdSTB = "";
    private String timeSTB = "";
    /**
     * True while the scanner is paused and for the first second after each resume; callers read it
     * through isLoading.
     */
    private boolean isLoading = true;
    /**
     * Bound to the main looper so clearLoading runs on the main thread.
     */
    private final Handler loadingHandler = new Handler(Looper.getMainLooper());
    private final Runnable clearLoading = () -> isLoading = false;
    ProgressDialog progressDialog;

    /**
     * Shows an indeterminate progress dialog, builds the request map from the logged-in user and
     * the scanned values, registers listeners and calls login; the listeners dismiss the dialog
     * when a reply or error arrives.
     */
    private void init(String deviceIdSTB, String memberIdSTB, String timeSTB, String contractCode) {
        try {
            //init Progress dialog
            progressDialog = ProgressDialog.show(getActivity(),
                    getString(R.string.dialog_title), getString(R.string.processing), true);

            STBLoginAPI loginAPI = new STBLoginAPI();
            HashMap<String, String> dataSend = new HashMap<>();
            // The app user's member id is turned into text by string concatenation; the device id
            // is put as it is.
            dataSend.put("member_id_ott", AppController.bUser.getMEMBER_ID() + "");
            dataSend.put("member_id_stb", memberIdSTB);
            dataSend.put("device_id_ott", AppController.bUser.getDEVICE_ID());
            dataSend.put("device_id_stb", deviceIdSTB);
            dataSend.put("contract_code", contractCode);
            dataSend.put("time", timeSTB);

            loginAPI.setCompleteResponseListener(result -> {
                try {
                    STBLoginResult response = (STBLoginResult) result;
                    switch (response.getResult()) {
                        // On success the agree button leaves the screen through a back press, and
                        // the first data item supplies the user's product id and charge type.
                        case "1":
                            ((MyBaseActivity) getActivity())
                                    .getInstanceAlertDialog(getActivity(),
                                            getString(R.string.dialog_title_info),
                                            response.getMessage(),
                                            getString(R.string.dialog_button_agree),
                                            (dialog, which) -> {
                                                getActivity().onBackPressed();
                                            });
                            AppController.bUser.setPRODUCT_ID(response.getData().get(0).getPRODUCT_ID());
                            AppController.bUser.setPRODUCT_CHARGE_TYPE(response.getData().get(0).getPRODUCT_CHARGE_TYPE());
                            AppController.bUser.setMEMBER_ID_STB(memberIdSTB);
                            AppController.bUser.setDEVICE_ID_STB(deviceIdSTB);
                            // Lets the socket side learn that the pairing state changed.
                            SocketSingleton.getInstance().updatePairingStatus();
                            break;
                        // The server wants a contract code, so the user is asked to type one.
                        case "-2":
                            showInputDialog(response.getMessage());
                            break;
                        default:
                            showError(response.getMessage());
                            break;
                    }
                    // Closing the progress dialog after the switch covers all three outcomes.
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "error api complete");
                }
            });
            loginAPI.setErrorResponseListener(error -> {
                try {
                    showError(getString(R.string.error_server));
                    progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "error api error");
                }

            });
            loginAPI.login(dataSend);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "error api");
        }
    }

    public static PairingFragment newInstance() {
        return new PairingFragment();
    }

    public PairingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        mScannerView = new ZXingScannerView(getActivity());
        return mScannerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the pending clear before setting the flag stops a delayed runnable from an
        // earlier resume clearing it while the fragment is paused.
        loadingHandler.removeCallbacks(clearLoading);
        isLoading = true;
        mScannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        mScannerView.setResultHandler(this);
        mScannerView.startCamera();
        // isLoading stays true for 1000 ms after each resume, e.g. a resume at t = 0 clears it at
        // t = 1000 ms.
        loadingHandler.postDelayed(clearLoading, 1000);

    }

    @Override
    public void handleResult(Result rawResult) {
        // contractCode is -1 if it's not exist
        String[] strings = rawResult.getText().split(",");
        // For a code "A,B,C" the device id is "A", the member id "B" and the time "C"; further
        // comma-separated parts are ignored, and fewer than three parts shows the QR help text
        // instead.
        if (strings.length < 3) {
            showError(getString(R.string.qr_code_error) + "\n" + getString(R.string.qr_code_intro));
        } else {
            deviceIdSTB = strings[0];
            memberIdSTB = strings[1];
            timeSTB = strings[2];
            init(deviceIdSTB, memberIdSTB, timeSTB, "-1");
        }
    }

    private void resumeScanner() {

        // The Handler is created on the calling thread; the preview resumes after 2000 ms, and
        // only if the scanner view still exists.
        final Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (mScannerView != null) {
                mScannerView.resumeCameraPreview(PairingFragment.this);
            }
        }, 2000);
    }

    private void showInputDialog(String message) {
        // The text field is handed to the dialog so its content can be read when agree is pressed.
        final EditText input = new EditText(getActivity());

        ((MyBaseActivity) getActivity())
                .getInstanceAlertDialog(getActivity(),
                        getString(R.string.dialog_title_info),
                        message,
                        getString(R.string.dialog_button_agree),
                        getString(R.string.dialog_button_cancel),
                        (dialog, which) -> {
                            // Retries pairing with the same scanned values and the contract code
                            // the user typed.
                            init(deviceIdSTB, memberIdSTB, timeSTB, input.getText().toString());
                        },
                        (dialog, which) -> {
                            resumeScanner();
                        }, input);
    }

    /**
     * Shows the message with a single agree button that resumes scanning.
     */
    private void showError(String message) {
        ((MyBaseActivity) getActivity())
                .getInstanceAlertDialog(getActivity(),
                        getString(R.string.dialog_title_info),
                        message,
                        getString(R.string.dialog_button_agree),
                        (dialog, which) -> {
                            resumeScanner();
                        });
    }

    /**
     * return status {@code isLoading}
     */
    public boolean isLoading() {
        return isLoading;
    }
}
