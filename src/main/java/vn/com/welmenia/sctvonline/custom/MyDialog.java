/*
 * Quality picker shown before a movie plays. The constructor only stores the quality list and the
 * movie details. onCreate builds the list and buttons, and OK passes the selected quality's id
 * plus every stored detail to MainActivity.playMovie before closing. The details are not read here
 * except to be forwarded in the order playMovie takes them.
 */
package vn.com.welmenia.sctvonline.custom;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.adapter.DialogQualityLVAdapter;
import vn.com.welmenia.sctvonline.model.movie.MovieQuality;

/*
    Dialog chọn chất lượng phim: OK phát phim với chất lượng đã chọn qua MainActivity.playMovie
 */
public class MyDialog extends Dialog {

    /**
     * Kept as a field because OK casts it to MainActivity and the title text is read from it.
     */
    private Context context;

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.button_ok)
    TextView buttonOk;

    @BindView(R.id.button_cancel)
    TextView buttonCancel;

    @BindView(R.id.dialog_title)
    TextView titleTextView;

    private ArrayList<MovieQuality> data;
    private DialogQualityLVAdapter adapter;

    /**
     * Movie details held only to be forwarded to playMovie; this dialog does not interpret them.
     */
    private String vodId, partition, typeId, serviceId, vodSingle, verPosterUrl, movieName, horPosterUrl,
            adTagUrl, vodDuration, vodView, vodPublishYear, vodIsAdvertisement, message18, vodActor,
            vodDirector, vodDesc, vodCountry, vodTotalPartition;

    /**
     * context must be the MainActivity: OK hands the chosen quality to its playMovie. The other
     * arguments are passed on to playMovie unchanged.
     */
    public MyDialog(Context context, ArrayList<MovieQuality> data, String vodId, String partition, String typeId,
                    String serviceId, String vodSingle, String verPosterUrl, String movieName, String horPosterUrl,
                    String adTagUrl, String vodDuration, String vodView, String vodPublishYear,
                    String vodIsAdvertisement, String message18, String vodActor, String vodDirector,
                    String vodDesc, String vodCountry, String vodTotalPartition) {
        super(context);
        this.context = context;
        this.data = data;
        this.vodId = vodId;
        this.partition = partition;
        this.typeId = typeId;
        this.serviceId = serviceId;
        this.vodSingle = vodSingle;
        this.verPosterUrl = verPosterUrl;
        this.movieName = movieName;
        this.horPosterUrl = horPosterUrl;
        this.adTagUrl = adTagUrl;
        this.vodDuration = vodDuration;
        this.vodView = vodView;
        this.vodPublishYear = vodPublishYear;
        this.vodIsAdvertisement = vodIsAdvertisement;
        this.message18 = message18;
        this.vodActor = vodActor;
        this.vodDirector = vodDirector;
        this.vodDesc = vodDesc;
        this.vodCountry = vodCountry;
        this.vodTotalPartition = vodTotalPartition;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Remove dialog title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content is set after the title feature request, because a window feature cannot be
        // requested once content exists.
        setContentView(R.layout.dialog_custom_layout);
        // Binding needs the content view in place, so it follows setContentView; the bound fields
        // are null until this line.
        ButterKnife.bind(this);
        titleTextView.setText(context.getString(R.string.choose_quality));
        // The first quality is checked until the user picks another row.
        adapter = new DialogQualityLVAdapter(data, context);
        listView.setAdapter(adapter);
        // A row click only moves the selection in the adapter; nothing plays until OK.
        listView.setOnItemClickListener((adapterView, view, i, l) -> adapter.setPositionSeleted(i));

        buttonOk.setOnClickListener(view -> {
            // The selection is read at click time, so the last row tapped is the one played.
            MovieQuality quality = adapter.getItem(adapter.getmSelectedPosition());
            ((MainActivity) context).playMovie(vodId, quality.getQUALITY_ID(), partition, typeId, serviceId,
                    false, vodSingle, verPosterUrl, movieName, horPosterUrl, adTagUrl, vodDuration, vodView,
                    vodPublishYear, vodIsAdvertisement, message18, vodActor, vodDirector, vodDesc, vodCountry,
                    vodTotalPartition);
            // The dialog closes only after playMovie has been handed the request.
            dismiss();
        });

        // Cancel closes the dialog without calling into the activity.
        buttonCancel.setOnClickListener(view -> dismiss());
    }
}
