/*
 * Shows the signed-in member's devices in a list and lets the user make a non-master device
 * primary or delete it. init sets up the RecyclerView around an adapter that shares
 * mArrListDevice, then loadData fetches the list through the single mDeviceAPI object.
 * callDeleteDevice, callSetPrimaryDevice and loadData each replace that object's complete and
 * error listeners before sending their request, so only the most recently registered pair handles
 * a response. A row tap opens a popup menu, then a confirm dialog, and only then a delete or
 * set-primary request; a successful request reloads the list.
 */
package vn.com.welmenia.sctvonline.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.LoginActivity;
import vn.com.welmenia.sctvonline.adapter.DevicesRecyclerAdapter;
import vn.com.welmenia.sctvonline.custom.DividerItemDecoration2;
import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.device.Device;
import vn.com.welmenia.sctvonline.model.device.DeviceResult;
import vn.com.welmenia.sctvonline.restapi.device.DeviceAPI;
import vn.com.welmenia.sctvonline.utls.AppController;

public class DevicesFragment extends MyBaseFragment {
    
    /**
     * Assigned by the generated binding in onCreateView and set back to null by unbind in
     * onDestroyView, so callbacks that arrive later must null-check these views.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progressBar)
    ProgressView mProgressBar;

    private Unbinder unbinder;

    /**
     * Set in init by casting the host activity, so this fragment only works inside a
     * LoginActivity.
     */
    private LoginActivity mActivity;
    private DevicesRecyclerAdapter mAdapter;
    /**
     * The adapter holds this same list object; loadData clears and refills it in place, so
     * reassigning the field would leave the adapter showing a stale list.
     */
    private ArrayList<Device> mArrListDevice = new ArrayList<Device>();
    /**
     * Shared by all three requests; each request overwrites the listeners the previous one
     * registered.
     */
    private DeviceAPI mDeviceAPI = new DeviceAPI();
    /**
     * Holds the last server message or error text; showErrorDialog reads it, so it must be set
     * before that call.
     */
    private String mMessage = "";
    public static final String FRAGMENT_TAG = "DevicesFragment";

    /**
     * rowPosition is already an index into mArrListDevice, not an adapter position. The device ID
     * is read from the list when the request is built, so the index must still be valid at that
     * moment.
     */
    private void callDeleteDevice(final int rowPosition) {

        mDeviceAPI
                .setCompleteResponseLitener(new DeviceAPI.OnCompleteResponseLitener() {
                    @Override
                    public void OnCompleteResponse(Object result) {
                        // Assumes DeviceAPI delivers a GeneralResult for this request; any other
                        // type throws ClassCastException inside the callback.
                        GeneralResult objResult = (GeneralResult) result;
                        mMessage = objResult.getMessage();
                        // Result "1" means success. loadData then registers its own listeners on
                        // mDeviceAPI, so this callback's listeners no longer apply to the list
                        // fetch it starts.
                        if (objResult.getResult().equals("1")) {
                            loadData();

                            mActivity
                                    .getInstanceAlertDialog(mActivity,
                                            getString(R.string.dialog_title_info),
                                            getString(R.string.toast_0002),
                                            getActivity().getString(R.string.dialog_button_close),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        } else {
                            showErrorDialog();
                        }
                    }
                });

        mDeviceAPI
                .setErrorResponseLitener(new DeviceAPI.OnErrorResponseLitener() {
                    @Override
                    public void OnErrorResponse(String error) {
                        // After the fragment is detached, getString and the activity cast would
                        // fail, so the callback stops here.
                        if (!isAdded()) return;
                        mMessage = error;
                        showErrorDialog();
                        // On a failed delete the list is also reloaded, unlike the set-primary
                        // error path, which leaves the list as it is.
                        loadData();
                    }
                });

        mDeviceAPI.deleteDevice(
                AppController.bUser.getMEMBER_ID() + "",
                mArrListDevice.get(rowPosition).getDEVICE_ID());

    }

    /**
     * Same flow as callDeleteDevice, but it calls setPrimaryDevice. On failure it shows the error
     * without reloading the list.
     */
    private void callSetPrimaryDevice(final int rowPosition) {

        mDeviceAPI
                .setCompleteResponseLitener(new DeviceAPI.OnCompleteResponseLitener() {
                    @Override
                    public void OnCompleteResponse(Object result) {
                        GeneralResult objResult = (GeneralResult) result;
                        mMessage = objResult.getMessage();
                        if (objResult.getResult().equals("1")) {
                            loadData();

                            mActivity
                                    .getInstanceAlertDialog(mActivity,
                                            getString(R.string.dialog_title_info),
                                            getString(R.string.toast_0002),
                                            getActivity().getString(R.string.dialog_button_close),
                                            new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            }).show();
                        } else {
                            showErrorDialog();
                        }
                    }
                });

        mDeviceAPI
                .setErrorResponseLitener(new DeviceAPI.OnErrorResponseLitener() {
                    @Override
                    public void OnErrorResponse(String error) {
                        // Same detach guard as in callDeleteDevice.
                        if (!isAdded()) return;
                        mMessage = error;
                        showErrorDialog();
                    }
                });

        mDeviceAPI.setPrimaryDevice(
                AppController.bUser.getMEMBER_ID() + "",
                mArrListDevice.get(rowPosition).getDEVICE_ID());

    }

    /**
     * Runs from onActivityCreated, after ButterKnife has bound the views. Any exception is printed
     * and swallowed, which can leave the screen partly set up, for example without an adapter.
     */
    private void init() {

        try {

            mActivity = (LoginActivity) getActivity();
            mActivity.setTitle(getString(R.string.title_devices));

            /*
             * Set up for RecyclerView
             */
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // Item changes never resize the RecyclerView itself, so layout can skip measuring it
            // again when items change.
            mRecyclerView.setHasFixedSize(true);

            /*
             * Draw line view separator for RecyclerView
             */
            Drawable divider = ContextCompat.getDrawable(mActivity, R.drawable.line_divider_recycler);
            // With both flags false, dividers are drawn only between rows, never above the first
            // or below the last.
            boolean showLastSeparator = false;
            boolean showFirstSeparator = false;
            DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(divider, showFirstSeparator, showLastSeparator);
            mRecyclerView.addItemDecoration(itemDecoration);

            // Must be created before loadData, which calls notifyDataSetChanged on it.
            mAdapter = new DevicesRecyclerAdapter(mActivity, mArrListDevice);

            mAdapter.setOnItemClickLitener(new DevicesRecyclerAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int rowPosition) {
                    Log.e("rowPosition", "" + rowPosition);
                    // Adapter positions are one ahead of list indexes, and position 0 is ignored.
                    // Example: tapping position 3 looks at mArrListDevice index 2, and opens the
                    // menu only if that device's IS_MASTER is "0". The master device therefore
                    // gets no menu, and "0".equals avoids a crash when IS_MASTER is null.
                    if (rowPosition > 0) {
                        if ("0".equals(mArrListDevice.get(rowPosition - 1).getIS_MASTER())) {
                            openPopupMenu(view, rowPosition - 1);
                        }
                    }

                }
            });

            mRecyclerView.setAdapter(mAdapter);

            // First fetch; later fetches come from successful delete or set-primary calls and from
            // a failed delete.
            loadData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the list and notifies the adapter before requesting, so old rows disappear while the
     * spinner runs. If mAdapter is still null because init failed, the exception is caught and
     * printed.
     */
    private void loadData() {
        try {

            mProgressBar.start();

            if (mArrListDevice != null)
                mArrListDevice.clear();
            mAdapter.notifyDataSetChanged();

            mDeviceAPI
                    .setCompleteResponseLitener(new DeviceAPI.OnCompleteResponseLitener() {
                        @Override
                        public void OnCompleteResponse(Object result) {

                            DeviceResult objResult = (DeviceResult) result;
                            // An empty result leaves the list empty; the earlier notify has
                            // already shown the empty state.
                            if (objResult.getData().size() > 0) {
                                mArrListDevice.addAll(objResult.getData());
                                mAdapter.notifyDataSetChanged();
                            }
                            // The response can arrive after onDestroyView has nulled the bound
                            // views, hence the check.
                            if (mProgressBar != null)
                                mProgressBar.stop();
                        }
                    });

            mDeviceAPI
                    .setErrorResponseLitener(new DeviceAPI.OnErrorResponseLitener() {
                        @Override
                        public void OnErrorResponse(String error) {
                            // A failed fetch only stops the spinner; the list stays empty and no
                            // message is shown.
                            if (mProgressBar != null)
                                mProgressBar.stop();
                        }
                    });

            mDeviceAPI
                    .getDeviceList(AppController.bUser.getMEMBER_ID() + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return A new instance of fragment DevicesFragment.
     */
    public static DevicesFragment newInstance() {
        return new DevicesFragment();
    }

    /**
     * view is the tapped row, and the popup is anchored to its imageView_menu child. rowPosition
     * is the list index already adjusted by the click listener.
     */
    private void openPopupMenu(View view, final int rowPosition) {


        ImageView menuView = (ImageView) view.findViewById(R.id.imageView_menu);
        PopupMenu popupMenu = new PopupMenu(mActivity, menuView);
        popupMenu.getMenuInflater()
                .inflate(R.menu.popup_menu_devices, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {

                AlertDialog dialog = null;
                // Only the set-primary item is matched by ID; any other item in popup_menu_devices
                // leads to the delete confirmation. Both confirmations use the same toast_0001
                // text.
                if (item.getItemId() == R.id.menu_set_primary_device) {
                    dialog = mActivity.getInstanceAlertDialog(mActivity,
                            getString(R.string.dialog_title_info),
                            getString(R.string.toast_0001),
                            getActivity().getString(R.string.dialog_button_agree),
                            getActivity().getString(R.string.dialog_button_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The request is sent only from the agree button; cancel just
                                    // dismisses.
                                    callSetPrimaryDevice(rowPosition);
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                } else {
                    dialog = mActivity.getInstanceAlertDialog(mActivity,
                            getString(R.string.dialog_title_info),
                            getString(R.string.toast_0001),
                            getActivity().getString(R.string.dialog_button_agree),
                            getActivity().getString(R.string.dialog_button_cancel),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    callDeleteDevice(rowPosition);
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                }

                dialog.show();
                // Returning true marks the menu click as handled.
                return true;
            }
        });

        popupMenu.show();

    }

    /**
     * Shows whatever mMessage holds at call time, with a single close button.
     */
    private void showErrorDialog() {
        mActivity
                .getInstanceAlertDialog(mActivity,
                        getString(R.string.dialog_title_info),
                        mMessage,
                        getActivity().getString(R.string.dialog_button_close),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     *
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onActivityCreated(android.os.Bundle)
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        // init needs both the host activity and the views bound in onCreateView, which this
        // callback guarantees.
        init();
    }

    /**
     *
     * (non-Javadoc)
     *
     * @see
     * android.support.v4.app.Fragment#onCreate(android.os.Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_devices, container, false);
        // The Unbinder is kept so onDestroyView can release the views bound to this inflated
        // layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, mProgressBar and mRecyclerView are null until the next onCreateView.
        unbinder.unbind();
    }



}
