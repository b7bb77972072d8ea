/*
 * Shows a player's video on a SurfaceView and sizes and rotates the view to fit that video. The
 * view registers itself as its holder's callback when built. When the surface is created, it hands
 * the holder to the player set by setHolder, and release unregisters the callback. setSize,
 * setOrientation and setScaleType feed the VideoSizeMeasurer, and onMeasure takes the view's size
 * from it, so the layout requests after size and scale changes apply the new values.
 */
package xyz.doikki.videoplayer.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;

import unnamed.BasePlayer;
import unnamed.ThumbnailView;
import unnamed.VideoSizeMeasurer;

/**
 * Shows the video on a SurfaceView: the player draws into the view's holder once it exists.
 */
public class SurfaceRenderView extends SurfaceView implements ThumbnailView, SurfaceHolder.Callback {
    private final VideoSizeMeasurer measurer = new VideoSizeMeasurer();
    private BasePlayer player;

    public SurfaceRenderView(Context context) {
        super(context);
        // Without this registration surfaceCreated never fires, and the player gets no display.
        getHolder().addCallback(this);
    }

    @Override
    public void setHolder(@NonNull BasePlayer player) {
        this.player = player;
    }

    @Override
    public void setSize(int width, int height) {
        // A zero or negative width or height is ignored, so the measurer keeps its last usable
        // video size.
        if (width > 0 && height > 0) {
            measurer.setVideoSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setOrientation(int degree) {
        // getRotation returns a float, so degree is widened for the comparison, and an unchanged
        // rotation does nothing.
        if (degree != getRotation()) {
            measurer.setVideoRotation(degree);
            setRotation(degree);
        }
    }

    @Override
    public void setScaleType(int scaleType) {
        measurer.setScreenScale(scaleType);
        requestLayout();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

    @Override
    public void release() {
        getHolder().removeCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measurer returns width at index 0 and height at index 1.
        int[] size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        // Only this callback hands the holder to the player, so setHolder has to come before the
        // surface is created.
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
    }
}
