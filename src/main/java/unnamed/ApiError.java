/*
 * Holds a code and a message describing a failed request. fromError turns a Volley error into one:
 * a YGServerError keeps its own error code and message, and any other error becomes code -1 with
 * an empty message. Both fields stay mutable through setters.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ApiError {

    /**
     * -1 marks an error that was not a YGServerError; server codes are kept as they came.
     */
    private int errorCode;

    private String message;

    public ApiError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /**
     * A null error also fails the instanceof test and so gives -1 with an empty message.
     */
    public static ApiError fromError(VolleyError err) {
        long startTime = System.currentTimeMillis();
        
        if (err instanceof YGServerError) {
            // For example, a YGServerError with code 5 and message timeout yields code 5 and
            // message timeout; the message is null if the error carried none.
            ApiError errorInfo = new ApiError(((YGServerError) err).getErrorCode(), err.getMessage());
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1703229235334L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorInfo;
        }
        ApiError errorInfo = new ApiError(-1, "");
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703229235334L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorInfo;
    }

    public String getMessage() {
        long startTime = System.currentTimeMillis();
        // Null when the source error had no message.
        String str = this.message;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703229235334L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public int getErrorCode() {
        long startTime = System.currentTimeMillis();
        int i = this.errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703229235334L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setMessage(String message) {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703229235334L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setErrorCode(int errorCode) {
        long startTime = System.currentTimeMillis();
        this.errorCode = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1703229235334L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
