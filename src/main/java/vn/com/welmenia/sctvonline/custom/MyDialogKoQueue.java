/*
 * Shows a two-button dialog that offers play-now or add-to-queue and reports the choice as a
 * Constants code. onCreate inflates the layout and binds the views and the click handler. Each
 * button tap forwards its code to the listener, if one is set, and then dismisses.
 */
package vn.com.welmenia.sctvonline.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.utls.Constants;

public class MyDialogKoQueue extends Dialog {

    private Context context;

    @BindView(R.id.button_play_now)
    Button buttonPlayNow;
    @BindView(R.id.button_add_queue)
    Button buttonAddQueue;
    private buttonClickListener buttonClickListener;
    public MyDialogKoQueue(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ko_queue);
        ButterKnife.bind(this);
    }

    /**
     * Both buttons share this handler; the view's ID picks BUTON_PLAY_NOW or BUTON_ADD_QUEUE. The
     * dialog closes even with no listener set, while any other ID returns without closing.
     */
    @OnClick({R.id.button_play_now, R.id.button_add_queue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_play_now:
                if(buttonClickListener != null){
                    buttonClickListener.onButtonClick(Constants.BUTON_PLAY_NOW);
                }
                break;
            case R.id.button_add_queue:
                if(buttonClickListener != null){
                    buttonClickListener.onButtonClick(Constants.BUTON_ADD_QUEUE);
                }
                break;
            default:
                return;
        }
        dismiss();
    }

    public void setButtonClickListener(MyDialogKoQueue.buttonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * pos carries the Constants code of the tapped button, not a list index.
     */
    public interface buttonClickListener{
        void onButtonClick(int pos);
    }

}
