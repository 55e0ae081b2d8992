package vn.com.welmenia.sctvonline.restapi.favorite;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.favorite.FavoriteResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;

/**
 * Favorite APi
 */
public class FavoriteAPI extends RestAPINetworkBase {

    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    private OnErrorResponseLitener mOnErrorResponseLitener;
    private Gson mGSON = new Gson();

    /**
     * Fetches one member's favourites. A parsed FavoriteResult goes to the complete listener
     * whatever its result value; failures go to the error listener.
     */
    public void getListFavourite(String memebrID) {
        String acction = "favourite";
        HashMap<String, String> params = new HashMap<>();
        // member_id is the only parameter sent.
        params.put("member_id", memebrID);

        doCallREST(Request.Method.POST, acction, params, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                try {
                    FavoriteResult favoriteResult = mGSON.fromJson(response.toString(), FavoriteResult.class);
                    // A parse error or an unset complete listener is caught below, logged and
                    // passed to the error listener.
                    mOnCompleteResponseLitener.OnCompleteResponse(favoriteResult);
                } catch (Exception ex) {
                    Log.e(getTag("getListFavourite"), "getListFavourite");
                    mOnErrorResponseLitener.OnErrorResponse(ex.toString());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // 401 and 503 reach the caller as the bare code, e.g. "503". Other failures arrive
                // as the error's text, or "Unknown Error" when there is none.
                if (getbHttpStatusCode() == 401 || getbHttpStatusCode() == 503) {
                    mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode() + "");
                } else {
                    mOnErrorResponseLitener.OnErrorResponse((null == error) ? "Unknown Error" : error.toString());
                }
            }


        });

    }


    /**
     * set complete response litener
     *
     * @param mOnCompleteResponseLitener - complete response litener
     */
    public void setCompleteResponseLitener(OnCompleteResponseLitener mOnCompleteResponseLitener) {
        this.mOnCompleteResponseLitener = mOnCompleteResponseLitener;
    }

    /**
     * complete response litener
     */
    public interface OnCompleteResponseLitener {

        /**
         * On Complete Response
         *
         * @param object - the resposne object
         */
        void OnCompleteResponse(Object object);
    }

    /**
     * set error response litener
     *
     * @param mOnErrorResponseLitener - error response litener
     */
    public void setErrorResponseLitener(OnErrorResponseLitener mOnErrorResponseLitener) {
        // Set before calling getListFavourite: the error handler calls this listener outside any
        // try.
        this.mOnErrorResponseLitener = mOnErrorResponseLitener;
    }

    /**
     * On Error Response Listener
     */
    public interface OnErrorResponseLitener {

        /**
         * On Error Response
         *
         * @param msg - the error message
         */
        void OnErrorResponse(String msg);
    }
}
