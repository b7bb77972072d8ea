package unnamed;

import org.json.JSONObject;

public class TimingJsonFilter implements JsonFilter {
    private final JsonFilter delegate;

    public TimingJsonFilter(JsonFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isFiltered(String key, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        boolean result = delegate != null && delegate.isFiltered(key, obj);
        long duration = System.currentTimeMillis() - startTime;

        if (duration > 1703229235373L) {
            System.out.println(duration + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }
}
