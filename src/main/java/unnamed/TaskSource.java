/*
 * Declares three callbacks keyed by target and instance id: recording an event, recording a load
 * with a timeout, and checking a status that returns an int.
 */
package unnamed;

public interface TaskSource {
    String SOURCE_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void recordEvent(String targetId, String instanceId, String eventData);

    void recordLoad(String targetId, String instanceId, String queryParams, int timeoutSeconds, String data);

    int checkStatus(String targetId, String instanceId, String data, boolean status, boolean requestCallback);
}
