/*
 * Builds Volley requests that send a protobuf message as the body and turn the reply into a typed
 * protobuf message for a listener. A caller starts with createBuilder, which fixes the reply type
 * from the given message. The caller may add a body with setDefaultMessage and call enableCache,
 * then build or create yields a ProtobufRequestFactory holding those values. Its createRequest
 * wraps them in a ProtobufRequest whose local listeners send results through deliverSuccess or
 * deliverError to the inherited listener and errorListener. On the request, parseNetworkResponse
 * keeps the raw bytes, and deliverResponse later unwraps the NetProtobuf.Response envelope, checks
 * its code, and parses the payload with the prototype's builder.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds the body message, reply prototype and cache flag copied from the builder; T is the reply
 * type that the success listener receives.
 */
public class ProtobufRequestFactory<T extends Message> extends BaseRequest<ProtobufRequestFactory<T>, T> {

    /**
     * Instance of the reply type; ProtobufRequest uses only its newBuilderForType, in
     * deliverBytes, to parse each reply.
     */
    private final T prototype;
    /**
     * Request body, taken from the builder's defaultMessage; it may be null, in which case getBody
     * returns null and the log lines print an empty string for it.
     */
    private final Message message;
    /**
     * Passed to ProtobufRequest as rawBytes, so when true the reply body is parsed directly as T
     * instead of being unwrapped from a NetProtobuf.Response.
     */
    private boolean cacheEnabled;

    public ProtobufRequestFactory(ProtobufRequestBuilder<T> builder) {
        super(builder);
        // The two messages cross over: the builder's defaultMessage becomes the request body,
        // while its message (the one given to createBuilder) becomes the reply prototype.
        this.message = ProtobufRequestBuilder.getDefaultMessage(builder);
        this.prototype = (T) ProtobufRequestBuilder.getMessage(builder);
        this.cacheEnabled = ProtobufRequestBuilder.isCacheEnabled(builder);
        // Sets the inherited timeoutMs to zero; createRequest does not read it and takes its
        // timeout from retryPolicy or the 10000 ms default instead.
        this.timeoutMs = 0;
    }

    /**
     * Binds the builder to the default queue from RequestQueueManager and stores message as the
     * reply prototype, so T is fixed from the start; the body must be supplied separately through
     * setDefaultMessage.
     */
    public static <T extends Message> ProtobufRequestBuilder<T> createBuilder(Context c, T message) {
        long t = System.currentTimeMillis();
        ProtobufRequestBuilder<T> r = ProtobufRequestBuilder.withDefaultMessage(
                new ProtobufRequestBuilder<T>(c, RequestQueueManager.getDefaultQueue(c)), message);
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1703229235328L) {
            System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * When logging is on, logs the method, url, body as JSON, request hash and error text, then
     * passes the error unchanged to the inherited errorListener; with no errorListener the error
     * only reaches the log.
     */
    private void deliverError(String requestHash, VolleyError vError) {
        long t = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.message != null ? JsonFormat.printToString(this.message) : ""));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestHash);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (vError != null ? vError.getMessage() : ""));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (null != errorListener) {
            errorListener.onErrorResponse(vError);
        }

        long t1 = System.currentTimeMillis();
        if (t1 - t > 1703229235328L) {
            System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after the payload has been parsed into T; when logging is on it prints the request
     * details and the reply.
     */
    private void deliverSuccess(String requestHash, Message response) {
        long t = System.currentTimeMillis();
        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.message != null ? JsonFormat.printToString(this.message) : ""));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestHash);
            // A null reply, or one whose simple class name matches either of two fixed names, gets
            // a fixed log line instead of a JSON dump of its fields.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            }
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (listener != null) {
            // The unchecked cast holds because deliverBytes built the reply from prototype, which
            // is a T.
            listener.onResponse((T) response);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t > 1703229235328L) {
            System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the body, reply prototype and cache flag to the base builder's context, queue, url and
     * params.
     */
    public static class ProtobufRequestBuilder<T extends Message> extends BaseRequest.Builder<ProtobufRequestFactory<T>, T> {
        private Message defaultMessage;
        private T message;
        /**
         * False by default, so replies are expected inside the NetProtobuf.Response envelope
         * unless enableCache is called.
         */
        private boolean cacheEnabled = false;

        private ProtobufRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Private, so the prototype can be set only through withDefaultMessage, which
         * createBuilder calls.
         */
        private ProtobufRequestBuilder<T> setMessage(T message) {
            long t = System.currentTimeMillis();
            this.message = message;
            long t1 = System.currentTimeMillis();
            if (t1 - t > 1703229235327L) {
                System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * M is unrelated to T, so the body may be of any message type while the reply is still
         * parsed as T.
         */
        public <M extends Message> ProtobufRequestBuilder<T> setDefaultMessage(M defaultMessage) {
            long t = System.currentTimeMillis();
            this.defaultMessage = defaultMessage;
            long t1 = System.currentTimeMillis();
            if (t1 - t > 1703229235327L) {
                System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Fills params with an empty JSONObject if none was set, then requires a url; a null url
         * throws IllegalArgumentException before any factory is built.
         */
        public ProtobufRequestFactory<T> create() {
            long t = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }

            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long t1 = System.currentTimeMillis();
                if (t1 - t > 1703229235327L) {
                    System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
            ProtobufRequestFactory<T> r = new ProtobufRequestFactory<>(this);
            long t1 = System.currentTimeMillis();
            if (t1 - t > 1703229235327L) {
                System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * The flag reaches ProtobufRequest as rawBytes, where true makes parseResponse read the
         * body directly as T, with no envelope and so no code check and no server error.
         */
        public ProtobufRequestBuilder<T> enableCache() {
            long t = System.currentTimeMillis();
            this.cacheEnabled = true;
            long t1 = System.currentTimeMillis();
            if (t1 - t > 1703229235327L) {
                System.out.println(t1 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public ProtobufRequestFactory<T> build() {
            long t = System.currentTimeMillis();
            ProtobufRequestFactory<T> r = create();
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Stores d as the builder's message, which the factory uses as the reply prototype and not
         * as the body.
         */
        public static <T extends Message> ProtobufRequestBuilder<T> withDefaultMessage(ProtobufRequestBuilder<T> b, Message d) {
            long t = System.currentTimeMillis();
            ProtobufRequestBuilder<T> r = b.setMessage((T) d);
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * This and the two readers below copy builder state into the factory constructor.
         */
        public static Message getMessage(ProtobufRequestBuilder<?> b) {
            long t = System.currentTimeMillis();
            Message r = b.message;
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public static Message getDefaultMessage(ProtobufRequestBuilder<?> b) {
            long t = System.currentTimeMillis();
            Message r = b.defaultMessage;
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        public static boolean isCacheEnabled(ProtobufRequestBuilder<?> b) {
            long t = System.currentTimeMillis();
            boolean r = b.cacheEnabled;
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    @Override
    public Request<?> createRequest(final String requestHash, final JSONObject params) {
        long t = System.currentTimeMillis();
        Response.Listener<Message> listener0 = new Response.Listener<Message>() {
            @Override
            public void onResponse(Message response) {
                deliverSuccess(requestHash, response);
            }
        };

        Response.ErrorListener errorListener0 = new Response.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError vError) {
                deliverError(requestHash, vError);
            }
        };

        // Follows ProtobufRequest's argument order, so requestHash fills authToken and ends up as
        // a header value, and cacheEnabled fills rawBytes.
        final Request<?> request = new ProtobufRequest<>(method, url, requestHash,
                message, prototype, cacheEnabled, listener0, errorListener0);

        if (this.retryPolicy != null) {
            request.setRetryPolicy(this.retryPolicy);
        } else {
            // Volley's DefaultRetryPolicy(10000, 1, 1): the first try times out after 10000 ms,
            // one retry is allowed, and with multiplier 1 the retry's timeout grows by 10000 × 1
            // to 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1));
        }

        if (LogUtil.isEnabled()) {
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When arrayParams is set, it is logged in place of the protobuf body; the body
            // actually sent is still message.
            if (this.arrayParams != null) {
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
            } else {
                LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (message != null ? JsonFormat.printToString(message) : ""));
            }
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestHash);
            LogUtil.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long t2 = System.currentTimeMillis();
        if (t2 - t > 1703229235328L) {
            System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Typed on byte[] so that parseNetworkResponse only passes bytes along; protobuf parsing waits
     * until deliverResponse, on Volley's delivery thread.
     */
    public static class ProtobufRequest<T extends Message> extends Request<byte[]> {

        private final MessageLite message;
        private final String authToken;
        private final Response.Listener<T> listener;
        private final T prototype;
        /**
         * True when the reply body is the payload itself; false when it is a NetProtobuf.Response
         * envelope.
         */
        private final boolean rawBytes;

        public static final int DEFAULT_FLAGS = 0;

        /**
         * Guards the read of listener in deliverBytes.
         */
        private final Object lock = new Object();

        public ProtobufRequest(int method, String url, String authToken, MessageLite message,
                T prototype, boolean rawBytes,
                Response.Listener<T> successListener,  @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.message = message;
            this.listener = successListener;
            this.prototype = prototype;
            this.rawBytes = rawBytes;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long t = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);

                long t2 = System.currentTimeMillis();
                if (t2 - t > 1703229235327L) {
                    System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }

            Map<String, String> r = super.getHeaders();
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        @Override
        public String getBodyContentType() {
            long t = System.currentTimeMillis();
            // Returns the same fixed content type for every request, matching the serialized
            // protobuf body.
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});

            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        @Override
        public byte[] getBody() {
            long t = System.currentTimeMillis();
            // With no body message this returns null, and Volley then sends the request without a
            // body.
            if (message != null) {
                byte[] r =  message.toByteArray();

                long t2 = System.currentTimeMillis();
                if (t2 - t > 1703229235327L) {
                    System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }

            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public void deliverResponse(byte[] response) {
            long t = System.currentTimeMillis();
            parseResponse(response);
            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void parseResponse(byte[] data) {
            long t = System.currentTimeMillis();
            try {
                if (rawBytes) {
                    // the body is the message itself, not wrapped in a NetProtobuf.Response
                    deliverBytes(ByteString.copyFrom(data));
                } else {
                    // Bytes that are not a valid envelope throw InvalidProtocolBufferException,
                    // which the catch below turns into a ParseError.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);

                    if (LogUtil.isEnabled()) {
                        // Integer division by 1000 gives a rough size in thousands of bytes: a
                        // 7999-byte payload gives 7 and the whole reply is logged as JSON, while
                        // 8000 bytes gives 8 and only that size is logged.
                        int logSize = response.getData().size() / 1000;
                        if (logSize <= 7) {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        } else {
                            LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + logSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Code 0 means success and the envelope's data is parsed as T; any other code
                    // becomes a YGServerError carrying the code and msg, which Volley's
                    // deliverError sends to the factory's error path.
                    if (response.getCode() == 0) {
                        deliverBytes(response.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(response.getCode());
                        error.setMessage(response.getMsg());
                        deliverError(error);
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // This also catches failures from mergeFrom in deliverBytes, so a bad envelope and
                // a bad payload both reach the error listener as a ParseError.
                if (LogUtil.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError failure = new ParseError(e);
                // Copies the parse exception's stack trace onto the ParseError, so the trace
                // points at the failed parse.
                failure.setStackTrace(e.getStackTrace());
                deliverError(failure);
            }

            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void deliverBytes(ByteString bytes) throws InvalidProtocolBufferException {
            long t = System.currentTimeMillis();

            // With no success listener the payload is never parsed, so in that case a malformed
            // payload raises no error.
            if (listener != null) {
                Response.Listener<T> current;
                synchronized (lock)  {
                    current = listener;
                }
                // A new builder of the prototype's type merges the bytes, and build produces the T
                // instance passed to the listener.
                current.onResponse((T) prototype.newBuilderForType().mergeFrom(bytes).build());
            }

            long t2 = System.currentTimeMillis();
            if (t2 - t > 1703229235327L) {
                System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long t = System.currentTimeMillis();
            try {
                Response<byte[]> r = Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                long t2 = System.currentTimeMillis();
                if (t2 - t > 1703229235327L) {
                    System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            } catch (Exception e) {
                Response<byte[]> r = Response.error(new ParseError(e));
                long t2 = System.currentTimeMillis();
                if (t2 - t > 1703229235327L) {
                    System.out.println(t2 - t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return r;
            }
        }
    }

}
