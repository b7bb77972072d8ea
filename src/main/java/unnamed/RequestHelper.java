/*
 * Wraps a network call made through a presenter's request builder, turning the JSON reply into a
 * typed model and handing the caller a Response2 through one callback. executeRequest signs the
 * URL through the presenter and builds the body with fillJsonObject. It attaches a success
 * listener that parses the JSON into mClass with Gson and an error listener that turns a
 * YGServerError's code into a model, then sets the HTTP method and executes. Each step measures
 * its own elapsed milliseconds and prints them only above a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class RequestHelper {

    /**
     * mClass must match the reply's JSON shape and, for the server-error path, have an accessible
     * no-argument constructor. When paramsInit is null, the body is an empty JSON object.
     */
    public static <T extends BaseModel> void executeRequest(BaseNetworkPresenter context,
                                                            Object tag,
                                                            int method,
                                                            String urlApi,
                                                            final Class<T> mClass,
                                                            @Nullable Callback2<JSONObject> paramsInit,
                                                            @NonNull Callback2<Response2<T>> responseCallback
    ) {
        long time1 = System.currentTimeMillis();
        // The body is filled synchronously here, before the listeners, method, build and execute
        // are applied.
        context.createRequestHelper()
                .url(context.sign(urlApi))
                .body(fillJsonObject(paramsInit))
                .onSuccess(new Response.Listener() {
                    @Override
                    public void onResponse(Object response) {
                        long timeMills = System.currentTimeMillis();
                        // The listener is raw, so the reply arrives as Object, and this cast sits
                        // outside handleResponse's try, so a reply that is not a JSONObject throws
                        // ClassCastException from here.
                        handleResponse((JSONObject) response);
                        long timeConsum = System.currentTimeMillis() - timeMills;
                        if (timeConsum > 1703229235321L) {
                            System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    public void handleResponse(JSONObject jsonObject) {
                        long timeMills = System.currentTimeMillis();
                        try {
                            // Gson reads text, so the JSONObject goes through toString, and a
                            // shape mismatch throws into the catch, which delivers
                            // Response2.failure() instead.
                            T bean = new GsonBuilder().create().fromJson(jsonObject.toString(), mClass);
                            // The success flag is forced to true after parsing, overriding any
                            // value the JSON set.
                            bean.setSuccess(true);
                            responseCallback.accept(Response2.success(mClass.cast(bean)));
                        } catch (Exception e) {
                            e.printStackTrace();
                            responseCallback.accept(Response2.failure());
                        }
                        long timeConsum = System.currentTimeMillis() - timeMills;
                        if (timeConsum > 1703229235321L) {
                            System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                })
                .onError(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long timeMills = System.currentTimeMillis();
                        // Only YGServerError carries a server error code, and other Volley errors
                        // skip this block.
                        if (error instanceof YGServerError) {
                            try {
                                YGServerError serverError = (YGServerError) error;
                                // newInstance uses the no-argument constructor, and if that is
                                // missing or not accessible, the exception is printed and this
                                // block delivers no model.
                                T bean = mClass.newInstance();
                                bean.setCode(serverError.getErrorCode());
                                bean.setSuccess(false);
                                // A server error travels inside Response2.success as a model whose
                                // success flag is false and whose code comes from the error, so
                                // the caller reads the outcome from the model.
                                responseCallback.accept(Response2.success(mClass.cast(bean)));
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        responseCallback.accept(Response2.failure());
                        long timeConsum = System.currentTimeMillis() - timeMills;
                        if (timeConsum > 1703229235321L) {
                            System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                })
                .method(method)
                .build()
                .execute();

        // This covers only building and starting the request, measured from time1 at the top of
        // the method.
        long timeConsum = System.currentTimeMillis() - time1;
        if (timeConsum > 1703229235322L) {
            System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

    }

    public static <T> void timeRequest(Object tag, String urlApi,
                                       final Class<T> mClass,
                                       Callback2<JSONObject> paramsInit,
                                       Callback2<Response2<T>> responseCallback

    ) {
        long timeMills = System.currentTimeMillis();

        long timeConsum = System.currentTimeMillis() - timeMills;
        if (timeConsum > 1703229235322L) {
            System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }


    }

    /**
     * Returns a new JSONObject that is empty when paramsInit is null and otherwise holds whatever
     * paramsInit put into it.
     */
    private static JSONObject fillJsonObject(@Nullable Callback2<JSONObject> paramsInit) {
        long timeMills = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        if (paramsInit == null) {
            long timeConsum = System.currentTimeMillis() - timeMills;
            if (timeConsum > 1703229235322L) {
                System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return json;
        }
        try {
            // If paramsInit throws partway, the exception is printed and the keys added before the
            // throw stay, so a callback that puts "a" then throws yields a body holding only "a".
            paramsInit.accept(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timeConsum = System.currentTimeMillis() - timeMills;
        if (timeConsum > 1703229235322L) {
            System.out.println(timeConsum + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return json;
    }
}
