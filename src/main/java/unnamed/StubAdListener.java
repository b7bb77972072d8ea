/*
 * Handles each success, completion, error, start, failure and cancel callback from
 * PeriodicUpdateTask the same way, by calling scheduleRestart, so any outcome leads to a scheduled
 * restart.
 */
package unnamed;

import java.io.File;

/**
 * Callback that schedules a restart on every event
 */
public class StubAdListener extends PeriodicUpdateTask{

    @Override
    public void onSuccess(UpdateInfo info) {
        scheduleRestart();
    }

    @Override
    public void onComplete(File file) {
        scheduleRestart();
    }

    @Override
    public void onError(Throwable t) {
        scheduleRestart();
    }

    @Override
    public void onStart2() {
        scheduleRestart();
    }

    @Override
    public void onFailure(Throwable t) {
        scheduleRestart();
    }

    @Override
    public void onCancel() {
        scheduleRestart();
    }
}
