/*
 * Adapter exposing both the Popup and PlayerControl interfaces by forwarding every overridden call
 * to one of two delegates. Show, hide, lock, state, refresh and release calls go to the popup
 * controller, and playback, fullscreen, sizing, screenshot and gesture calls go to playerControl.
 * Helper methods on top combine a query with the matching command, such as play/pause, visibility
 * and lock toggles. Two orientation helpers set the activity's requested orientation together with
 * the fullscreen calls.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class PlayerControlWrapper implements Popup, PlayerControl {
    private Popup controller;
    private PlayerControl playerControl;

    public PlayerControlWrapper(@NonNull PlayerControl playerControl, @NonNull Popup controller) {
        this.playerControl = playerControl;
        this.controller = controller;
    }

    @Override
    public void start() {
        this.playerControl.start();
    }

    @Override
    public void pause() {
        this.playerControl.pause();
    }

    @Override
    public void stopPlayback(boolean resetPosition) {
        this.playerControl.stopPlayback(resetPosition);
    }

    @Override
    public void seekTo(long pos) {
        this.playerControl.seekTo(pos);
    }

    @Override
    public boolean isPlaying() {
        return this.playerControl.isPlaying();
    }

    @Override
    public void startFullScreen() {
        this.playerControl.startFullScreen();
    }

    @Override
    public void exitFullScreen() {
        this.playerControl.exitFullScreen();
    }

    @Override
    public void setScreenScaleType(int screenScaleType) {
        this.playerControl.setScreenScaleType(screenScaleType);
    }

    @Override
    public void startPlayback() {
        this.playerControl.startPlayback();
    }

    @Override
    public void setMute(boolean isMute) {
        this.playerControl.setMute(isMute);
    }

    @Override
    public void setRotation(float rotation) {
        this.playerControl.setRotation(rotation);
    }

    @Override
    public void setSpeed(float speed) {
        this.playerControl.setSpeed(speed);
    }

    @Override
    public long getCurrentPosition() {
        return this.playerControl.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return this.playerControl.getDuration();
    }

    @Override
    public int getPlayerState() {
        return this.playerControl.getPlayerState();
    }

    @Override
    public long getBufferedPosition() {
        return this.playerControl.getBufferedPosition();
    }

    @Override
    public float getSpeed() {
        return this.playerControl.getSpeed();
    }

    @Override
    public boolean isFullScreen() {
        return this.playerControl.isFullScreen();
    }

    @Override
    public boolean isFullScreenMode() {
        return this.playerControl.isFullScreenMode();
    }

    @Override
    public boolean isTinyScreen() {
        return this.playerControl.isTinyScreen();
    }

    @Override
    public int[] getVideoSize() {
        return this.playerControl.getVideoSize();
    }

    @Override
    public void setCancelable(boolean locked) {
        this.controller.setCancelable(locked);
    }

    @Override
    public void update() {
        this.controller.update();
    }

    @Override
    public void refresh() {
        this.controller.refresh();
    }

    @Override
    public void show() {
        this.controller.show();
    }

    @Override
    public void hide() {
        this.controller.hide();
    }

    @Override
    public boolean isShowing() {
        return this.controller.isShowing();
    }

    @Override
    public boolean isEnabled() {
        return this.controller.isEnabled();
    }

    @Override
    public boolean isLoading() {
        return this.controller.isLoading();
    }

    @Override
    public int getState() {
        return this.controller.getState();
    }

    @Override
    public void release() {
        this.controller.release();
    }

    @Override
    public void clearState() {
        this.controller.clearState();
    }

    @Override
    public Bitmap getScreenshot() {
        return this.playerControl.getScreenshot();
    }

    @Override
    public void enableGestures(boolean enable) {
        this.playerControl.enableGestures(enable);
    }

    @Override
    public void showBottomBar() {
        this.playerControl.showBottomBar();
    }

    /**
     * Reads the state from playerControl and sends the opposite command to it.
     */
    public void togglePlayPause() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public void toggleFullScreen() {
        if (isFullScreen()) {
            startFullScreen();
        } else {
            exitFullScreen();
        }
    }

    /**
     * Passes the negation of the controller's isEnabled to setCancelable; for example, enabled
     * true leads to setCancelable(false).
     */
    public void toggleLock() {
        setCancelable(!isEnabled());
    }

    /**
     * Both the query and the command go to the popup controller, not to the player.
     */
    public void toggleVisibility() {
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

    /**
     * A null or finishing activity is left untouched. Requested orientation 1 is portrait and 0 is
     * landscape in ActivityInfo, and each branch pairs one of them with a fullscreen call.
     */
    public void switchOrientation(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            activity.setRequestedOrientation(1);
            startFullScreen();
            return;
        }
        activity.setRequestedOrientation(0);
        exitFullScreen();
    }

    public void adjustOrientation(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // getVideoSize is read as width then height, so it must return at least two elements.
        int[] videoSize = getVideoSize();
        int videoWidth = videoSize[0];
        int videoHeight = videoSize[1];
        // The fullscreen call is always made, but the orientation changes only for wider-than-tall
        // video. For example, 1920x1080 in the fullscreen branch requests portrait (1), while
        // 720x1280 requests nothing.
        if (isFullScreen()) {
            startFullScreen();
            if (videoWidth <= videoHeight) {
                return;
            }
            activity.setRequestedOrientation(1);
            return;
        }
        // In the other branch, a wider-than-tall video requests landscape (0) after
        // exitFullScreen; a square or tall video keeps the current orientation.
        exitFullScreen();
        if (videoWidth <= videoHeight) {
            return;
        }
        activity.setRequestedOrientation(0);
    }
}
