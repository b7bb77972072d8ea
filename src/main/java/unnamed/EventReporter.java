/*
 * Sends event reports to a remote endpoint as JSON through the JsonApi builder. getEndpointKey
 * picks one of two decoded keys based on the AppConfig6 environment. sign passes that key,
 * getBaseUrl and a body string to DeviceInfoHelper.buildSignature, and the result serves as the
 * request URL. reportEventWithLevel and reportError each build a two-field JSON object, sign a
 * decoded constant, and send the object with method 1, using the context inherited from
 * BaseNetworkPresenter.
 */
package unnamed;

import com.android.volley.Response;
import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter extends BaseNetworkPresenter {

    public EventReporter(Context context) {
        super(context);
    }

    /**
     * Environment 0 selects the first decoded key and any other value selects the second. The
     * AppConfig6 instance is fetched from AdModuleRegistry on each call.
     */
    private String getEndpointKey() {
        long cT = System.currentTimeMillis() ;
        AppConfig6 appConfig6 = AdModuleRegistry.getInstance(AppConfig6.class);
        String result;
        if (appConfig6.getEnvironment() == 0) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            long l = System.currentTimeMillis() -cT ;
            if (l > 1703229235092L) {
                System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return result ;
        } else {
            result = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
            long l = System.currentTimeMillis() -cT ;
            if (l > 1703229235092L) {
                System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
            return result ;
        }

    }

    /**
     * Overrides the base signing hook. It combines the key from getEndpointKey, the constant base
     * URL and bodyString through DeviceInfoHelper.buildSignature, and the report methods pass the
     * result to setUrl.
     */
    @Override
    public String sign(String bodyString) {
        long cT = System.currentTimeMillis() ;
        String result = DeviceInfoHelper.buildSignature(getEndpointKey(), getBaseUrl(), bodyString);
        long l = System.currentTimeMillis() - cT;
        if (l > 1703229235092L) {
            System.out.println(l + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The base URL is a decoded constant, rebuilt on every call, and sign also uses it.
     */
    @Override
    public String getBaseUrl() {
        long cT = System.currentTimeMillis() ;
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229235092L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return result ;
    }

    /**
     * StatsReporter2.labelFor turns logLevel into a label before it goes into the JSON object.
     */
    public void reportEventWithLevel(String eventStr, int logLevel) {
        long cT = System.currentTimeMillis() ;
        JSONObject jsonObject = new JSONObject() ;
        // A JSONException is printed and not rethrown, so the request still goes out with
        // whichever fields were put before the failure.
        try {
            jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , StatsReporter2.labelFor(logLevel));
            jsonObject.put( StringDecoder.decode(new byte[]{}, new byte[]{}) , eventStr);
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // The signed string is a decoded constant, not jsonObject, so the signature does not
        // depend on the event contents.
        String signVal = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Method code 1 matches Volley's Request.Method.POST value, and the JSON object is passed
        // through setParams.
        JsonApi.createBuilder(context).setUrl(signVal)
                .setParams(jsonObject)
                .method(1)
                .setListener(new Response.Listener() {
                    // The response is cast to JSONObject, so a response of any other type throws
                    // ClassCastException here. handleResponse reads nothing from it.
                    @Override
                    public void onResponse(Object response) {
                        long cT = System.currentTimeMillis() ;
                        handleResponse((JSONObject) response) ;
                        long l = System.currentTimeMillis() -cT ;
                        if (l > 1703229235092L) {
                            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    public void handleResponse(JSONObject jsonObject) {
                        long cT = System.currentTimeMillis() ;
                        long l = System.currentTimeMillis() -cT ;
                        if (l > 1703229235092L) {
                            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                }).
                setErrorListener(new Response.ErrorListener() {
                    // Volley errors stop here: nothing is retried or reported back to the caller.
                    @Override
                    public void onErrorResponse(VolleyError VolleyError) {
                        long cT = System.currentTimeMillis() ;
                        long l = System.currentTimeMillis() -cT ;
                        if (l > 1703229235092L) {
                            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                })
                .build().request() ;

        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229235092L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

    /**
     * Sends the same request as reportEventWithLevel, except that the level field is the integer 2
     * rather than a label from StatsReporter2.labelFor.
     */
    public void reportError(String eventStr) {
        long cT = System.currentTimeMillis() ;
        JSONObject jsonObject = new JSONObject() ;
        try {
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), 2);
            jsonObject.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String signVal = sign(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonApi.createBuilder(context).setUrl(signVal)
                .setParams(jsonObject)
                .method(1).setListener(new Response.Listener() {
                    // Applies the same JSONObject cast and does as little with the result as
                    // reportEventWithLevel.
                    @Override
                    public void onResponse(Object response) {
                        long cT = System.currentTimeMillis() ;
                        handleResponse((JSONObject) response);
                        long l = System.currentTimeMillis() -cT ;
                        if (l > 1703229235092L) {
                            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }

                    public void handleResponse(JSONObject jsonObject) {
                        long cT = System.currentTimeMillis() ;
                        long l = System.currentTimeMillis() -cT ;
                        if (l > 1703229235092L) {
                            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                }).setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError VolleyError) {
                        long cT = System.currentTimeMillis() ;
                        long l = System.currentTimeMillis() -cT ;
                        if (l > 1703229235091L) {
                            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
                        }
                    }
                })
                .build()
        .request();
        long l = System.currentTimeMillis() -cT ;
        if (l > 1703229235092L) {
            System.out.println( l +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
    }

}
