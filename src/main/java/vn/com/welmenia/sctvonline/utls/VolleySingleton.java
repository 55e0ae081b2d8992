package vn.com.welmenia.sctvonline.utls;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

/**
 * The app's one Volley request queue, created on first use from the application context.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private RequestQueue mRequestQueue;

    private VolleySingleton() {
        // Built from its parts on the HttpURLConnection stack: Volley.newRequestQueue also names the
        // Apache HTTP classes, which newer platforms no longer carry.
        mRequestQueue = new RequestQueue(new DiskBasedCache(new java.io.File(AppController.context.getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static synchronized VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        mRequestQueue.add(request);
    }
}
