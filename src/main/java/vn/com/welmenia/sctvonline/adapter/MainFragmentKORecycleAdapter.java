/*
 * Lists main-page video shortcuts as poster tiles and opens a KoPlayInfoFragment in MainActivity's
 * draggable panel on tap. onBindViewHolder loads the poster, may overlay a randomly chosen frame
 * from AppController.bFrame, and shows or hides two badge images based on the item's VOD_HOT and
 * SERVICE_VOD_TYPE codes. The click handler reads the item at the current adapter position and
 * builds the fragment from its stream id and shortcut type. It then passes a numeric content type
 * to MainActivity. The context must be a MainActivity, and the list and category id are shared by
 * all holders.
 */
package vn.com.welmenia.sctvonline.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import vn.com.welmenia.sctvonline.R;
import vn.com.welmenia.sctvonline.activity.MainActivity;
import vn.com.welmenia.sctvonline.fragment.ko.KoPlayInfoFragment;
import vn.com.welmenia.sctvonline.manager.ImageManager;
import vn.com.welmenia.sctvonline.model.main_page.Data;
import vn.com.welmenia.sctvonline.utls.AppController;
import vn.com.welmenia.sctvonline.utls.Constants;
import vn.com.welmenia.sctvonline.utls.NumberUtils;

public class MainFragmentKORecycleAdapter extends RecyclerView.Adapter<MainFragmentKORecycleAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Data> mDataset;
    private String cateLogId;


    public MainFragmentKORecycleAdapter(Context mContext, ArrayList<Data> mDataset, String category) {
        this.mContext = mContext;
        this.mDataset = mDataset;
        this.cateLogId = category;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_item_movie_main_fragment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        // The poster is loaded on every bind, so a reused row is reloaded for its new item.
        ImageManager.loadImageGilde(mContext, mDataset.get(i).getSHORTCUT_IMAGE(), holder.mMovieImageView);

        /* Load frames */
        holder.frameView.setImageDrawable(null);
        // frameView was emptied just above so that a reused row never keeps an earlier item's
        // frame. A new frame is loaded only when EVENT_FRAME equals "1", and this also requires
        // bFrame itself to be set.
        if(AppController.bFrame.getEVENT_FRAME() != null && AppController.bFrame.getEVENT_FRAME().equals("1")) {
            // v selects an entry of FRAME_VER, which must therefore hold at least one item. h is a
            // second random value, and the frame is drawn only when h is non-zero, so even with
            // frames on some tiles stay without one.
            int v = NumberUtils.generateRandomIntIntRange(0, AppController.bFrame.getFRAME_VER().size() - 1);
            int h = NumberUtils.generateRandomIntIntRange(0, 2);
            if(h != 0) {
                ImageManager.loadImageGilde(mContext, AppController.bFrame.getFRAME_VER().get(v).toString(), holder.frameView);
            }
        }

        // VOD_HOT "1" and "3" each show the badge view with its own fixed image. Any other value,
        // including null, hides it. Putting the constant first keeps a null code from throwing.
        if ("1".equals(mDataset.get(i).getVOD_HOT())) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media-host.example/images/new.png", holder.hotNewImage);
        } else if("3".equals(mDataset.get(i).getVOD_HOT())) {
            holder.hotNewImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media-host.example/images/hot.png", holder.hotNewImage);
        } else {
            holder.hotNewImage.setVisibility(View.GONE);
        }
        // SERVICE_VOD_TYPE "2" shows the second badge. Every other value hides it. Setting GONE on
        // each bind also resets a reused row that showed a badge before.
        if ("2".equals(mDataset.get(i).getSERVICE_VOD_TYPE())) {
            holder.freeImage.setVisibility(View.VISIBLE);
            ImageManager.loadImageGilde(mContext, "https://static.media-host.example/images/free.png", holder.freeImage);
        } else {
            holder.freeImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so no row is ever bound from it.
        return mDataset != null ? mDataset.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.movie_image_view)
        ImageView mMovieImageView;
        @BindView(R.id.progressBar)
        ProgressBar mProgressBar;
        @BindView(R.id.hot_new_image)
        ImageView hotNewImage;
        @BindView(R.id.free_image)
        ImageView freeImage;
        @BindView(R.id.view_xuan)
        ImageView frameView;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The position is read at click time because rows can move after binding. NO_POSITION
            // means the row is not laid out or is being removed, and the click is ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            String vodId = mDataset.get(position).getOBJECT_ID_STREAMING();
            String typeID = mDataset.get(position).getSHORTCUT_TYPE();
            // The fragment receives the raw type string. The parsed number below goes only to
            // MainActivity.
            KoPlayInfoFragment fragmentPlay = KoPlayInfoFragment.newInstance(vodId, typeID);

            Log.d("aaaaaaa", vodId);
            // A type that does not parse falls back to Constants.MOVIE_KO. For example, "5"
            // becomes 5, while null or "abc" makes parseInt throw NumberFormatException, which
            // keeps the fallback.
            int contentTypeId = Constants.MOVIE_KO;
            try {
                contentTypeId = Integer.parseInt(typeID);
                Log.d("type123", "" + contentTypeId);
            } catch (NumberFormatException nfe) {
                contentTypeId = Constants.MOVIE_KO;
            }

            ((MainActivity) mContext).initializeDraggablePanel(
                    fragmentPlay,
                    KoPlayInfoFragment.FRAGMENT_TAG,
                    true,
                    vodId,
                    contentTypeId,
                    cateLogId,
                    ""
            );
        }
    }
}
