package unnamed;

import com.android.volley.Request;

/** What the business server's clients hand back for a queued call: the request it stands for. */
public final class ApiResponse {

    private final Request<?> request;

    private ApiResponse(Request<?> request) {
        this.request = request;
    }

    public static ApiResponse from(Request<?> request) {
        return new ApiResponse(request);
    }
}
