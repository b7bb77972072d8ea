package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The arguments of a signed request (DeviceInfoHelper3.buildSignedRequest): a JSON object with typed puts. */
public class SignedRequest extends JSONObject {

    public SignedRequest putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public SignedRequest putObject(String name, Object value) throws JSONException {
        put(name, value);
        return this;
    }
}
