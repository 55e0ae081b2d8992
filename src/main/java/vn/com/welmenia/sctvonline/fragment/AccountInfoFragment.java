/*
 * Shows the logged-in user's account details and a menu of account actions inside LoginActivity.
 * onCreateView binds the views and wires inline editing of the display name. It also wires the
 * set-top-box links: connect asks for the camera and then opens PairingFragment, and disconnect
 * confirms and then calls STBLogoutAPI. onActivityCreated calls init, which rebuilds the action
 * menu and then initUserInfo loads balance and product through ProductAPI. All of these paths read
 * and update the shared user object AppController.bUser. Permission results reach PermissionHelper
 * through onRequestPermissionsResult.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.master.permissionhelper.PermissionHelper;
import com.rey.material.widget.ProgressView;

import java.util.ArrayList;
import java.util.HashMap;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.activity.MyBaseActivity;
import vn.com.welmenia.sctvonline.adapter.AccountActionRecyclerAdapter;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.product.ProductResult;
import vn.com.welmenia.sctvonline.model.stb.STBLoginResult;
import vn.com.welmenia.sctvonline.model.user.AccountActionItem;
import vn.com.welmenia.sctvonline.restapi.product.ProductAPI;
import vn.com.welmenia.sctvonline.restapi.stb.STBLogoutAPI;
import vn.com.welmenia.sctvonline.restapi.user.UserAPI;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.SocketSingleton;

public class AccountInfoFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "AccountInfoFragment";
    @BindView(R.id.textView_money)
    TextView mTextViewMoney;
    @BindView(R.id.textView_member)
    TextView mTextViewMember;
    @BindView(R.id.textView_product)
    TextView mTextViewProduct;
    @BindView(R.id.textView_expire_date)
    TextView mTextViewExpireDate;
    /**
     * Bound to the name view and holds the user's TITLE; it stays disabled except while being
     * edited in place.
     */
    @BindView(R.id.textView_name)
    EditText mTextViewEmail;
    @BindView(R.id.textView_device)
    TextView mTextViewDevice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;
    @BindView(R.id.textView_scoin)
    TextView textViewScoin;
    @BindView(R.id.textView_label_expire_date)
    TextView textViewLabelExpireDate;
    @BindView(R.id.textView_label_money)
    TextView textViewLabelMoney;
    @BindView(R.id.textView_scoin_extra)
    TextView txtScoinExtra;
    @BindView(R.id.textView_label_scoin_extra)
    TextView txtLabelScoinExtra;
    @BindView(R.id.parent_layout)
    LinearLayout mParentLayout;
    @BindView(R.id.imageView_editName)
    ImageView mImageViewEditName;
    ProgressDialog progressDialog;
    @BindView(R.id.stb_id)
    TextView stbId;
    @BindView(R.id.textView_connect)
    TextView textViewConnect;
    @BindView(R.id.textView_disconnect)
    TextView textViewDisConnect;
    /**
     * Assigned in init; the pairing dialog action and showErrorDialog use it, so they depend on
     * init having run first.
     */
    LoginActivity mActivity;
    private Unbinder unbinder;

    private ArrayList<AccountActionItem> arrListAccountAction = new ArrayList<>();
    private ProductAPI mProductAPI = new ProductAPI();
    private UserAPI mUserAPI = new UserAPI();
    /**
     * Last server message from either the product request or the rename request.
     */
    private String mMessage = "";

    private PermissionHelper permissionHelper;
    /**
     * Set when READ_PHONE_STATE appears among the individually granted permissions;
     * onPermissionDenied uses it to choose between re-running init and asking again.
     */
    boolean isGrantedImportantPermission = false;

    /**
     * Requests the camera with request code 100; the outcome arrives through
     * onRequestPermissionsResult, which forwards it to permissionHelper so one of these callbacks
     * runs.
     */
    final void askPermission() {

        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, 100);

        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                ((MyBaseActivity) getActivity()).getInstanceAlertDialog(getActivity(),
                        getString(R.string.dialog_title_info),
                        getString(R.string.qr_code_intro), getString(R.string.dialog_button_agree), getString(R.string.dialog_button_cancel),
                        (di, i) -> {
                            // The visibility check keeps repeated confirmations from stacking a
                            // second PairingFragment.
                            if (!mActivity.checkFragmentIsVisible("PairingFragment")) {
                                mActivity.changeFragment(PairingFragment.newInstance(), "PairingFragment");
                            }
                        }, (dialogInterface, i) -> {
                        });
            }

            // The system will no longer prompt, so the only path offered is the app's settings
            // page.
            @Override
            public void onPermissionDeniedBySystem() {
                ((MyBaseActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                        getString(R.string.dialog_ask_permission_disable_camera), getString(R.string.dialog_button_agree),
                        (di, i) -> {
                            di.dismiss();
                            ((MyBaseActivity) getActivity()).openAppSettingPermission();
                        }).show();
            }

            @Override
            public void onPermissionDenied() {
                // On an ordinary denial without the flag, the explanation dialog calls
                // askPermission again, so the user is re-asked until they grant or the system
                // blocks the prompt.
                if (isGrantedImportantPermission) {
                    init();
                } else {
                    ((MyBaseActivity) getActivity()).getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                            getString(R.string.dialog_ask_permission_camera), getString(R.string.dialog_button_agree), (di, i) -> {
                                di.dismiss();
                                askPermission();
                            }).show();
                }
            }

            @Override
            public void onIndividualPermissionGranted(@NonNull String[] grantedPermission) {
                for (String permission : grantedPermission) {
                    if (permission.contains(Manifest.permission.READ_PHONE_STATE)) {
                        isGrantedImportantPermission = true;
                    }
                }
            }
        });
    }


    /**
     * Shows a non-cancellable progress dialog, sends the member id, and dismisses the dialog in
     * both the success and the error listener.
     */
    private void disConnectSTB() {
        try {
            progressDialog = ProgressDialog.show(getActivity(), getString(R.string.dialog_title), getString(R.string.processing), true);
            STBLogoutAPI myAPI = new STBLogoutAPI();
            HashMap<String, String> hashMap = new HashMap<>();

            // Prefixing with "" turns the numeric member id into the string value the request map
            // needs, e.g. 42 becomes "42".
            hashMap.put("member_id_ott", "" + AppController.bUser.getMEMBER_ID());

            final AccountInfoFragment fragment = this;
            myAPI.setCompleteResponseListener(baseResult -> {
                try {
                    STBLoginResult result = (STBLoginResult) baseResult;
                    // Any result other than "1" only shows the server message and leaves the
                    // pairing untouched.
                    switch (result.getResult()) {
                        case "1":
                            fragment.showDialog(result.getMessage());
                            // The first data entry carries the product the account holds after
                            // unpairing. An empty list throws here, so the remaining steps and the
                            // dismissal below are skipped and the error is only logged.
                            AppController.bUser.setPRODUCT_ID(result.getData().get(0).getPRODUCT_ID());
                            AppController.bUser.setPRODUCT_CHARGE_TYPE(result.getData().get(0).getPRODUCT_CHARGE_TYPE());
                            // "0" is the unpaired marker; onCreateView treats a pairing as present
                            // only when both STB ids differ from "0".
                            AppController.bUser.setMEMBER_ID_STB("0");
                            AppController.bUser.setDEVICE_ID_STB("0");
                            // Pushed after bUser is updated so the socket reports the new unpaired
                            // state.
                            SocketSingleton.getInstance().updatePairingStatus();
                            fragment.textViewConnect.setVisibility(View.VISIBLE);
                            fragment.stbId.setText("");
                            fragment.stbId.setVisibility(View.GONE);
                            fragment.textViewDisConnect.setVisibility(View.GONE);
                            // Re-evaluates expiry visibility for the new charge type and reloads
                            // the menu and product info.
                            fragment.toogleChareType();
                            fragment.init();
                            break;
                        default:
                            fragment.showDialog(result.getMessage());
                            break;
                    }
                    fragment.progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "error api complete");
                }

            });
            myAPI.setErrorResponseListener(s -> {
                try {
                    fragment.showDialog(fragment.getString(R.string.error_server));
                    fragment.progressDialog.dismiss();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "error api error");
                }
            });
            myAPI.logout(hashMap);
        } catch (Exception e) {
            Log.e(FRAGMENT_TAG, "error api");
        }
    }

    @Override
    public String getFragmentTag() {
        return AccountInfoFragment.FRAGMENT_TAG;
    }

    /**
     * Rebuilds the menu from scratch (clear first) because it runs again after a disconnect and
     * after a denied permission with the flag set.
     */
    final void init() {
        try {
            mActivity = ((LoginActivity) getActivity());
            mActivity.setTitle(getString(R.string.title_account_info));

            arrListAccountAction.clear();
            AccountActionItem item_1, item_3, item_4, item6;
            // Change password (id 1) is offered only to non-OpenId logins. Devices (3), update
            // profile (4) and transactions (6) are always added. For an OpenId login, list
            // position 0 is therefore id 3.
            if (!AppController.isLoginedOpenId()) {
                item_1 = new AccountActionItem(1, getString(R.string.account_action_item_change_pass), R.drawable.ico_acount_info_change_pass);
                arrListAccountAction.add(item_1);
            }
            item_3 = new AccountActionItem(3, getString(R.string.account_action_item_devices), R.drawable.ico_devices);
            arrListAccountAction.add(item_3);
            item_4 = new AccountActionItem(4, getString(R.string.account_action_item_update_profile), R.drawable.ico_update);
            arrListAccountAction.add(item_4);
            item6 = new AccountActionItem(6, getString(R.string.account_action_item_transaction), R.drawable.ico_transaction);
            arrListAccountAction.add(item6);
            // API call history is only offered to one specific member account
            if (AppController.isUserLogined() && AppController.bUser.getMEMBER_ID() == 1073) {
                item6 = new AccountActionItem(7, "API Call History", R.drawable.ico_transaction);
                arrListAccountAction.add(item6);
            }
            AccountActionRecyclerAdapter accountActionRecyclerAdapter = new AccountActionRecyclerAdapter(mActivity, arrListAccountAction);
            // Dispatches on the item id rather than on its position, since positions shift when
            // the change-password item is absent.
            accountActionRecyclerAdapter.setOnItemClickLitener((view, position) -> {
                if (arrListAccountAction.get(position).getId() == 1) {
                    if (!mActivity.checkFragmentIsVisible("ChangePassFragment")) {
                        mActivity.changeFragment(ChangePassFragment.newInstance(), "ChangePassFragment");
                    }
                } else if (arrListAccountAction.get(position).getId() == 2) {
                    if (!mActivity.checkFragmentIsVisible("ChangeProductFragment")) {
                        mActivity.changeFragment(ChangeProductFragment.newInstance(), "ChangeProductFragment");
                    }
                } else if (arrListAccountAction.get(position).getId() == 3) {
                    if (!mActivity.checkFragmentIsVisible("DevicesFragment")) {
                        mActivity.changeFragment(DevicesFragment.newInstance(), "DevicesFragment");
                    }
                } else if (arrListAccountAction.get(position).getId() == 6) {
                    if (!mActivity.checkFragmentIsVisible("TransactionHistoryFragment")) {
                        mActivity.changeFragment(TransactionHistoryFragment.newInstance(), "TransactionHistoryFragment");
                    }
                } else if (arrListAccountAction.get(position).getId() == 4) {
                    if (!mActivity.checkFragmentIsVisible("ChangeProfileFragment")) {
                        mActivity.changeFragment(ChangeProfileFragment.newInstance(), "ChangeProfileFragment");
                    }
                } else if (arrListAccountAction.get(position).getId() == 7) {
                    if (!mActivity.checkFragmentIsVisible("ShowLogFragment")) {
                        mActivity.changeFragment(ShowLogFragment.newInstance(), "ShowLogFragment");
                    }
                }
            });
            mRecyclerView.setHasFixedSize(true);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setAdapter(accountActionRecyclerAdapter);

            // Runs after the menu is built; it fills the account fields only for a logged-in user.
            initUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For a logged-in user, fills name, member id and device id at once, then starts the spinner
     * while ProductAPI fetches balance, product and expiry. The spinner stops on success, or
     * through showErrorDialog on failure.
     */
    private void initUserInfo() {
        if (AppController.isUserLogined()) {
            mTextViewEmail.setText(AppController.bUser.getTITLE());
            // Formats the id through the blank string resource rather than setting a number
            // directly on the TextView.
            mTextViewMember.setText(getString(R.string.blank, AppController.bUser.getMEMBER_ID()));
            mTextViewDevice.setText(getString(R.string.blank, AppController.bUser.getDEVICE_ID()));

            mProgressBar.start();

            final AccountInfoFragment fragment = this;
            mProductAPI.setCompleteResponseLitener(o -> {
                try {
                    final ProductResult result = (ProductResult) o;
                    mMessage = result.getMessage();
                    if (result.getResult().equals("1")) {
                        // The same scoin value goes to both the scoin and money fields.
                        textViewScoin.setText(result.getData().getMEMBER_SCOIN());
                        mTextViewProduct.setText(result.getData().getPRODUCT_NAME());
                        mTextViewExpireDate.setText(result.getData().getPRODUCT_EXPIRY_DATE());
                        mTextViewMoney.setText(result.getData().getMEMBER_SCOIN());

                        // The promotion label and value are shown only when the server sends a
                        // non-null promotion amount.
                        if (result.getData().getMEMBER_SCOIN_PROMOTION() != null) {
                            txtLabelScoinExtra.setVisibility(View.VISIBLE);
                            txtScoinExtra.setVisibility(View.VISIBLE);
                            txtScoinExtra.setText(result.getData().getMEMBER_SCOIN_PROMOTION());
                        } else {
                            txtLabelScoinExtra.setVisibility(View.GONE);
                            txtScoinExtra.setVisibility(View.GONE);
                        }

                        mProgressBar.stop();
                    } else {
                        // showErrorDialog also stops the spinner, so every branch ends with it
                        // stopped.
                        showErrorDialog(mMessage);
                    }

                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "null data");
                }
            });

            mProductAPI.setErrorResponseLitener(s -> {
                try {
                    fragment.showErrorDialog(s);
                    fragment.mProgressBar.stop();
                } catch (Exception e) {
                    Log.e(FRAGMENT_TAG, "get product error");
                }
            });

            // Listeners are registered above before this request is sent.
            mProductAPI.getListProduct("" + AppController.bUser.getMEMBER_ID());
        }
    }

    public static AccountInfoFragment newInstance() {
        return new AccountInfoFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init casts the activity to LoginActivity and uses bound views, so it runs only after
        // both exist.
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account_info, container,
                false);
        unbinder = ButterKnife.bind(this, rootView);
        final AccountInfoFragment fragment = this;
        // Makes the name field editable, focuses it and puts the cursor after the last character.
        mImageViewEditName.setOnClickListener(view -> {
            mTextViewEmail.setEnabled(true);
            mTextViewEmail.setFocusable(true);
            mTextViewEmail.setFocusableInTouchMode(true);
            mTextViewEmail.requestFocus();
            mTextViewEmail.setSelection(mTextViewEmail.getText().length());
        });

        // Gaining focus opens the soft keyboard. Losing focus sends a rename only when the text
        // differs from the stored title, and it disables the field in either case.
        mTextViewEmail.setOnFocusChangeListener((view, b) -> {
            try {
                if (b) {
                    InputMethodManager mgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (mgr != null) {
                        mgr.showSoftInput(mTextViewEmail, InputMethodManager.SHOW_IMPLICIT);
                    }
                } else {
                    //focus lost

                    if (!AppController.bUser.getTITLE().equals(mTextViewEmail.getText().toString())) {
                        // The rename listeners are re-registered on the shared mUserAPI at each
                        // focus loss, replacing the previous ones.
                        mUserAPI.setCompleteResponseLitener(o -> {
                            try {
                                final GeneralResult result = (GeneralResult) o;
                                mMessage = result.getMessage();
                                if (result.getResult().equals("1")) {
                                    // Reads the field at response time, so the stored title takes
                                    // whatever the field holds when the "1" reply arrives.
                                    AppController.bUser.setTITLE(mTextViewEmail.getText().toString());
                                }
                            } catch (Exception e) {
                                Log.e("change full name", "error");
                            }
                        });

                        mUserAPI.setErrorResponseLitener(s -> {
                            try {
                                Toast.makeText(getActivity(), "Error Connection", Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.e("change full name", "error");
                            }
                        });

                        mUserAPI.changeFullName("" + AppController.bUser.getMEMBER_ID(), mTextViewEmail.getText().toString());
                    }
                    mTextViewEmail.setEnabled(false);
                    mTextViewEmail.setFocusable(false);
                }
            } catch (Exception e) {
                Log.e("Lost Focus", "Error");
            }
        });

        // A tap outside while editing discards the edit by restoring the stored title first. Any
        // focus loss that disabling causes then finds the text unchanged and sends no rename.
        mParentLayout.setOnClickListener(view -> {
            if (mTextViewEmail.isEnabled()) {
                mTextViewEmail.setText(AppController.bUser.getTITLE());
                mTextViewEmail.setEnabled(false);
                mTextViewEmail.setFocusable(false);
            }
        });

        // Applies expiry visibility for the current charge type when the view is created.
        toogleChareType();
        // Shows the paired STB device id and the disconnect link only when both STB ids differ
        // from the "0" unpaired marker.
        if (!(AppController.bUser.getMEMBER_ID_STB().equals("0")) && !(AppController.bUser.getDEVICE_ID_STB().equals("0"))) {
            this.textViewConnect.setVisibility(View.GONE);
            this.stbId.setText(AppController.bUser.getDEVICE_ID_STB());
            this.stbId.setVisibility(View.VISIBLE);
            this.textViewDisConnect.setVisibility(View.VISIBLE);
        }

        textViewConnect.setOnClickListener(view -> {
            askPermission();
        });
        // Disconnect runs only after the user agrees in a confirmation dialog; cancel does
        // nothing.
        textViewDisConnect.setOnClickListener(view -> ((MyBaseActivity) fragment.getActivity()).getInstanceAlertDialog(fragment.getActivity(),
                fragment.getString(R.string.dialog_title_info),
                fragment.getString(R.string.toast_0001),
                fragment.getString(R.string.dialog_button_agree),
                fragment.getString(R.string.dialog_button_cancel),
                (dialogInterface, i) -> fragment.disConnectSTB(),
                (dialogInterface, i) -> {
                }));
        return rootView;
    }

    /**
     * Builds an info dialog through the base activity with a single agree button whose action does
     * nothing further.
     */
    private void showDialog(String mess) {
        ((MyBaseActivity) getActivity())
                .getInstanceAlertDialog(getActivity(), getString(R.string.dialog_title_info),
                        mess, getString(R.string.dialog_button_agree), (di, i) -> {
                });
    }

    /**
     * Depends on mActivity set in init, and stops the spinner so callers need not.
     */
    private void showErrorDialog(String message) {
        mActivity.getInstanceAlertDialog(getActivity(),
                getActivity().getString(R.string.dialog_title_info), message,
                getActivity().getString(R.string.dialog_button_close), (dialogInterface, i) -> dialogInterface.dismiss())
                .show();
        mProgressBar.stop();
    }

    /**
     * Charge type "2" hides the expiry date and "1" shows it. Any other value, including null,
     * returns early and leaves the visibility unchanged, because the constant-first equals never
     * throws.
     */
    private void toogleChareType() {
        if ("2".equals(AppController.bUser.getPRODUCT_CHARGE_TYPE())) {
            textViewLabelExpireDate.setVisibility(View.GONE);
            mTextViewExpireDate.setVisibility(View.GONE);
        } else {
            if (!"1".equals(AppController.bUser.getPRODUCT_CHARGE_TYPE())) {
                return;
            }
            textViewLabelExpireDate.setVisibility(View.VISIBLE);
            mTextViewExpireDate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; callbacks arriving later fall into their catch blocks and only
        // log.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissionHelper is null until askPermission has run, so results for other requests are
        // not forwarded.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
