/*
 * Wraps member-account server calls (login, registration, mobile verification, password reset and
 * change, profile read and update, logout) as asynchronous POST requests sent through the
 * inherited doCallREST. Each method with arguments packs them into a string map keyed by the
 * server's field names, then hands doCallREST a success callback and an error callback. On success
 * the JSON reply is parsed by one shared Gson into a UserResult or GeneralResult and passed to the
 * completion listener; on failure a string goes to the error listener. Both listeners are instance
 * fields that the callbacks read only when a reply arrives, so one pair serves every request
 * issued from this object. Results carry no link to the call that produced them beyond their
 * runtime type.
 */
package vn.com.welmenia.sctvonline.restapi.user;

import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import vn.com.welmenia.sctvonline.model.GeneralResult;
import vn.com.welmenia.sctvonline.model.user.UserResult;
import vn.com.welmenia.sctvonline.restapi.base.RestAPINetworkBase;
import vn.com.welmenia.sctvonline.utls.AppController;

/**
 * Every request method returns before the server replies, so callers learn the outcome only
 * through the two listener fields below. The HTTP status checked on failure comes from
 * getbHttpStatusCode in the base class.
 */
public class UserAPI extends RestAPINetworkBase {
    /**
     * Gets a status-code string or exception text for a failed call. The callbacks call it without
     * a null check, so if it was never set, those paths throw a NullPointerException when they
     * run.
     */
    private OnErrorResponseLitener mOnErrorResponseLitener;
    /**
     * Gets the parsed reply of each successful call. The value is typed Object, so receivers cast
     * it to UserResult or GeneralResult depending on which method started the request.
     */
    private OnCompleteResponseLitener mOnCompleteResponseLitener;
    public static final String RESULT_SUCCESS_PROMOTE = "2";
    /**
     * One Gson instance is reused by every response callback in this class instead of being built
     * per reply.
     */
    private Gson mGSON = new Gson();

    /**
     * The argument is either "401", "503" or the text of a Volley error or reply failure. Callers can tell a status
     * code apart by comparing against those two strings.
     */
    public interface OnErrorResponseLitener {
        void OnErrorResponse(String strError);
    }

    /**
     * The argument's runtime class is fixed by the method that issued the request: UserResult for
     * the login, registration, verification, profile and reset calls, and GeneralResult for
     * changePass, logout and changeFullName.
     */
    public interface OnCompleteResponseLitener {
        void OnCompleteResponse(Object object);
    }

    /**
     * The callbacks read the field when they fire, not when the request is made, so replacing the
     * listener also redirects replies to requests that are already in flight.
     */
    public void setErrorResponseLitener(OnErrorResponseLitener onErrorResponseLitener) {
        this.mOnErrorResponseLitener = onErrorResponseLitener;
    }

    /**
     * As with the error listener, the field is read at callback time; a listener set after a
     * request is sent still receives that request's reply.
     */
    public void setCompleteResponseLitener(OnCompleteResponseLitener onCompleteResponseLitener) {
        this.mOnCompleteResponseLitener = onCompleteResponseLitener;
    }

    /**
     * Posts only the mobile number to member_reset_pass, using the doCallREST overload that takes
     * no explicit base URL. The login, verification and registration calls pass
     * AppController.aaaUrl instead.
     */
    public void forgotPass(String mobile) {

        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        // Volley delivers either the success listener or the error listener for a request, so each
        // call produces one of the two callback paths.
        doCallREST(Request.Method.POST,
                "member_reset_pass",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Gson builds a UserResult here although the variable is declared as
                            // GeneralResult. That compiles only because UserResult is a
                            // GeneralResult subtype, so the listener receives a UserResult object
                            // at runtime.
                            GeneralResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            // Both a JSON parse failure and any exception thrown inside the
                            // complete listener end up here. These are logged and passed to the
                            // error listener. This includes the case where no complete listener
                            // was set, since the call to it sits inside this try.
                            Log.e(getTag("member_reset_pass"), "member_reset_pass");
                            // Throwable.toString() yields the exception class name followed by its
                            // message. A parse failure therefore reaches the listener as that
                            // text, never as "401" or "503".
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The status is read from the base class when this callback runs. Example:
                        // for a 503 the listener receives the string "503"; for a 404 or any other
                        // value it receives the VolleyError's text instead.
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }

                    }
                });


    }

    /**
     * Sends the mobile number together with the code under the key verify_code to
     * member_reset_pass_verify_mobile. It uses the overload without a base URL, and the reply is
     * parsed as UserResult.
     */
    public void verifyForgotPassword(String mobile,String verifyCode) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verify_code", verifyCode);
        doCallREST(Request.Method.POST,
                "member_reset_pass_verify_mobile",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("forgetPass"), "forgetPass");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }

                    }
                });
    }
    /**
     * Sends the mobile number, the current password under pass and the new one under newpass to
     * change_password. The reply is parsed only as GeneralResult, so receivers must not cast it to
     * UserResult.
     */
    public void changePass(String mobile, String pass, String newpass) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("pass", pass);
        param.put("newpass", newpass);
        doCallREST(Request.Method.POST,
                "change_password",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            GeneralResult userResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("changePass"), "changePass");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }

                    }
                });
    }

    /**
     * Passes a null map, so this request carries no member identifier or other field of its own.
     */
    public void logout() {
        doCallREST(Request.Method.POST,
                "logout",
                null,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            GeneralResult userResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            // Unlike most handlers here, a parse or listener failure is only
                            // logged. The error listener is not called, so the caller receives no
                            // callback at all in that case.
                            Log.e(getTag("logout"), "logout");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            // Status mapping is the same as in the other handlers: 401 and 503
                            // become their numeric strings, and everything else becomes the
                            // VolleyError's text.
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }
                    }
                });
    }


    /**
     * All six values are put into the map on every call; none is optional at this layer. The reply
     * is parsed as UserResult.
     */
    public void updateProfile(String member_id, String member_name,  String member_email,  String member_address,  String member_birthday, int member_gender) {
        HashMap<String, String> param = new HashMap<>();
        param.put("member_id", member_id);
        param.put("member_name", member_name);
        param.put("member_email", member_email);
        param.put("member_address", member_address);
        param.put("member_birthday", member_birthday);

        // The map holds only strings, so the int becomes its decimal text: 1 is sent as "1", 0 as
        // "0" and -1 as "-1".
        param.put("member_gender", member_gender + "");

        doCallREST(Request.Method.POST,
                "acc_update_info",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {


                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {

                            Log.e(getTag("updateProfile"), "updateProfile");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());

                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }
                    }
                });
    }

    /**
     * This is the only method here that passes AppController.apiUrl as the base URL; acc_get_info
     * is sent with just the member_id field.
     */
    public void getUserInfo(String member_id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("member_id", member_id);
        doCallREST(Request.Method.POST,
                AppController.apiUrl,
                "acc_get_info",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The raw reply is logged before parsing, so it appears in the log even
                        // when Gson then fails and the error listener is called.
                        Log.d("infomationa", response.toString());
                        try {


                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {

                            Log.e(getTag("getUserInfo"), "getUserInfo");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }
                    }
                });
    }

    /**
     * Authenticates using only device data (model, manufacturer, type, version, gcm, MAC and UID),
     * with no mobile or password. The seven fields are posted to simple_authen under
     * AppController.aaaUrl.
     */
    public void simpleAuthenUser(String device_model,String manufacturer_id,String type_id,String version,String gcm,String mac_device,String uid_device) {
        HashMap<String, String> param = new HashMap<>();
        param.put("device_model", device_model);
        param.put("manufacturer_id", manufacturer_id);
        param.put("type_id", type_id);
        param.put("version", version);
        param.put("gcm", gcm);
        param.put("mac_device", mac_device);
        param.put("uid_device", uid_device);

        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "simple_authen",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("loginUser"), "loginUser");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            // The error object is checked for null, falling back to the literal
                            // "Unknown Error". The handlers of loginMobile, authenOpenID,
                            // VerifyMobileRegister and registerByMobile do the same.
                            mOnErrorResponseLitener.OnErrorResponse(error == null?"Unknown Error":error.toString());
                        }

                    }
                });
    }
    /**
     * Sends the mobile number, password and three device fields to member_login under aaaUrl.
     * Unlike authen and simpleAuthenUser, it carries no version, gcm, MAC or UID fields.
     */
    public void loginMobile(String mobile, String password,String manufacturer_id,String device_model,String type_id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("manufacturer_id", manufacturer_id);
        param.put("device_model", device_model);
        param.put("type_id", type_id);

        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "member_login",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("loginMobile"), "loginMobile");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            // Same null fallback as in simpleAuthenUser, so a null error still
                            // gives the listener a non-null string.
                            mOnErrorResponseLitener.OnErrorResponse(error == null?"Unknown Error":error.toString());
                        }

                    }
                });
    }

    /**
     * The put calls run in a different order from the parameters, which has no effect because
     * HashMap keeps no ordering. All eight values, including ip and open_id, go to authen_openid
     * under aaaUrl.
     */
    public void authenOpenID( String email,String account_id,String fullname,String manufacturer_id,String ip,String device_model,String type_id,String open_id) {
        HashMap<String, String> param = new HashMap<>();

        param.put("account_id", account_id);
        param.put("fullname", fullname);
        param.put("email", email);
        param.put("manufacturer_id", manufacturer_id);
        param.put("ip",ip);
        param.put("device_model", device_model);
        param.put("type_id", type_id);
        param.put("open_id", open_id);

        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "authen_openid",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            // As in logout, a failure here is only logged and the error listener
                            // is not called, so a reply that Gson cannot parse produces no
                            // callback.
                            Log.e(getTag("loginUser"), "loginUser");
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error == null?"Unknown Error":error.toString());
                        }

                    }
                });
    }

    /**
     * Sends the new name under the key title to update_title, not to acc_update_info. It uses the
     * overload without a base URL, and the raw reply is logged before it is parsed as
     * GeneralResult.
     */
    public void changeFullName(String member_id,String title) {
        HashMap<String, String> param = new HashMap<>();
        param.put("member_id", member_id);
        param.put("title", title);
        doCallREST(Request.Method.POST,
                "update_title",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("changefullname",response.toString());
                        try {
                            GeneralResult userResult = mGSON.fromJson(response.toString(), GeneralResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("update_title"), "update_title");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }
                    }
                });
    }



    /**
     * Sends the mobile number, verify_code and manufacturer_id to member_login_verify_mobile under
     * aaaUrl. Its parameters match VerifyMobileRegister; only the endpoint differs.
     */
    public void VerifyMobileLogin(String mobile, String verify_code,String manufacturer_id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verify_code", verify_code);
        param.put("manufacturer_id", manufacturer_id);
        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "member_login_verify_mobile",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("VerifyMobileLogin"), "VerifyMobileLogin");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }
                    }
                });
    }

    /**
     * Same three fields as VerifyMobileLogin, posted to member_verify_mobile, with the
     * null-guarded error text.
     */
    public void VerifyMobileRegister(String mobile, String verify_code,String manufacturer_id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("verify_code", verify_code);
        param.put("manufacturer_id", manufacturer_id);
        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "member_verify_mobile",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("VerifyMobileRegister"), "VerifyMobileRegister");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error == null?"Unknown Error":error.toString());
                        }
                    }
                });
    }

    /**
     * Combines open_id, data and password with the same seven device fields that simpleAuthenUser
     * sends, posting all ten to authen under aaaUrl.
     */
    public void authen(String open_id, String data,String password, String manufacturer_id,String device_model,String type_id,String version,String gcm,String mac_device,String uid_device) {
        HashMap<String, String> param = new HashMap<>();
        param.put("open_id", open_id);
        param.put("data", data);
        param.put("password", password);

        param.put("manufacturer_id", manufacturer_id);
        param.put("device_model", device_model);
        param.put("type_id", type_id);
        param.put("version", version);
        param.put("gcm", gcm);
        param.put("mac_device", mac_device);
        param.put("uid_device", uid_device);

        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "authen",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // The debug log sits inside the try before parsing, so the raw reply
                            // is still logged when Gson throws.
                            Log.d("reponselink",response.toString());
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);

                        } catch (Exception ec) {
                            Log.e(getTag("authen"), "authen");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error.toString());
                        }
                    }
                });
    }
    /**
     * Posts ten fields, profile data included, to member_register_by_mobile under aaaUrl. Gender
     * is converted to text as in updateProfile, and a successful reply reaches the listener as a
     * UserResult.
     */
    public void registerByMobile(String mobile, String password,String manufacturer_id,String device_model,String register_type_id,String member_fullname,String member_email,String member_address,String member_birthday,int member_gender) {
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", mobile);
        param.put("password", password);
        param.put("manufacturer_id", manufacturer_id);
        param.put("device_model", device_model);
        param.put("register_type_id", register_type_id);
        param.put("member_fullname", member_fullname);
        param.put("member_email", member_email);
        param.put("member_address", member_address);
        param.put("member_birthday", member_birthday);
        param.put("member_gender", member_gender+"");
        doCallREST(Request.Method.POST,
                AppController.aaaUrl,
                "member_register_by_mobile",
                param,
                null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            UserResult userResult = mGSON.fromJson(response.toString(), UserResult.class);
                            // A parse failure or an exception thrown by the completion listener is
                            // caught below and reported to the error listener as exception text.
                            mOnCompleteResponseLitener.OnCompleteResponse(userResult);
                        } catch (Exception ec) {
                            Log.e(getTag("registerUser"), "registerUser");
                            mOnErrorResponseLitener.OnErrorResponse(ec.toString());
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (getbHttpStatusCode() ==401 || getbHttpStatusCode() == 503) {
                            mOnErrorResponseLitener.OnErrorResponse(getbHttpStatusCode()+"");
                        } else {
                            mOnErrorResponseLitener.OnErrorResponse(error == null?"Unknown Error":error.toString());
                        }
                    }
                });
    }

}
