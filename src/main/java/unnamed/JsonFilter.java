package unnamed;

import org.json.JSONObject;

/** Decides whether an event (its platform or name, and its data) is filtered out before upload (ChainedAdFilter, TimingJsonFilter). */
public interface JsonFilter {
    boolean isFiltered(String platform, JSONObject data);
}
