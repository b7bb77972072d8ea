package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.android.volley.Response;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The app's config request to its business server (AdConfigManager -> ApiRequestManager), started from the app's own Application. */
@RunWith(RobolectricTestRunner.class)
public class AppConfigRequestTest {

    /** A listener that records each error message, and a success as "unexpected success". */
    private static ConfigListener recordingInto(List<String> errors) {
        return new ConfigListener() {
            @Override
            public void onSuccess(AppConfig config) {
                errors.add("unexpected success");
            }

            @Override
            public void onError(String msg) {
                errors.add(String.valueOf(msg));
            }
        };
    }

    @Test
    public void everyWaitingListenerHearsTheBuildFailureAndNothingIsCached() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        ConfigListener listener = recordingInto(errors);
        AdConfigManager manager = AdConfigManager.getInstance();
        manager.requestConfig(listener);
        manager.requestConfig(listener);
        // both requests wait before the answer is let through on the main looper
        Field waiting = AdConfigManager.class.getDeclaredField("listeners");
        waiting.setAccessible(true);
        for (int i = 0; i < 1000 && ((List<?>) waiting.get(manager)).size() < 2; i++) {
            Thread.sleep(10);
        }
        assertEquals(2, ((List<?>) waiting.get(manager)).size());
        for (int i = 0; i < 400 && errors.size() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // the request can't even be built (its device info reads the screen size through a hidden WindowManager lookup):
        // each waiting listener hears the build failure, ""
        assertEquals(List.of("", ""), errors);
        assertNull(manager.getCachedConfig());
    }

    @Test
    public void anAnswerWithoutTheConfigFailsTheWaitingListenerAndLetsTheNextRequestGo() throws Exception {
        List<String> errors = new CopyOnWriteArrayList<>();
        ConfigListener listener = recordingInto(errors);
        Field shared = ApiRequestManager.class.getDeclaredField("sharedInstance");
        shared.setAccessible(true);
        shared.set(null, new ApiRequestManager() {
            @Override
            public ApiResponse postDeviceInfo(Response.Listener<JSONObject> callbackSuccess, Response.ErrorListener errorListener) {
                callbackSuccess.onResponse(new JSONObject()); // the server answers without the config field
                return null;
            }
        });
        try {
            AdConfigManager.releaseInstance();
            AdConfigManager manager = AdConfigManager.getInstance();
            for (int round = 1; round <= 2; round++) {
                manager.requestConfig(listener);
                for (int i = 0; i < 400 && errors.size() < round; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
            }
            // each request's listener hears the failure, and the second request is sent, not left waiting
            assertEquals(List.of("", ""), errors);
            assertNull(manager.getCachedConfig());
        } finally {
            shared.set(null, null);
            AdConfigManager.releaseInstance();
        }
    }
}
