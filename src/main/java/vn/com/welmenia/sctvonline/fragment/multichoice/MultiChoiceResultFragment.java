/*
 * Shows the outcome of a multiple-choice game. It inflates a result layout, binds three views, and
 * fills the result text and a correct-answer count from string arguments in its Bundle. The bound
 * views are released again in onDestroyView.
 */
package vn.com.welmenia.sctvonline.fragment.multichoice;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.fragment.MyBaseFragment;

public class MultiChoiceResultFragment extends MyBaseFragment {
    public static final String FRAGMENT_TAG = "MultiChoiceResultFragment";

    private Unbinder unbinder;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.txtResult)
    TextView txtResult;

    @BindView(R.id.txtCountCorrect)
    TextView txtCountCorrect;

    public MultiChoiceResultFragment() {
        // Required empty public constructor
    }

    public static MultiChoiceResultFragment newInstance() {
        return new MultiChoiceResultFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Arguments are read before inflation but used only after binding, since the text views
        // are null until ButterKnife.bind returns.
        Bundle bundle = getArguments();
        View view = inflater.inflate(R.layout.multichoice_confirm_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        // With no arguments, the views keep whatever text the layout defines.
        if (bundle != null){
            String result = bundle.getString("resultwin");
            String countTrue = bundle.getString("counttrue");
            String countQuestion = bundle.getString("countquestion");
            txtResult.setText(result);
            // For example, counttrue "7" and countquestion "10" give "Đúng 7/10 câu"; a missing
            // key is concatenated as the word null.
            txtCountCorrect.setText("Đúng " + countTrue + "/" + countQuestion + " câu");

        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the fragment does not keep the destroyed view tree.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
