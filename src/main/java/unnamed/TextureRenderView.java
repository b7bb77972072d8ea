/*
 * Renders a player's video onto a TextureView. When the texture becomes available, it wraps the
 * texture in a Surface and hands it to the player given through setHolder. Video size, rotation
 * and scale type are fed into a VideoSizeMeasurer, and onMeasure uses that measurer's result as
 * the view's size. The first SurfaceTexture is kept for the view's whole life.
 * onSurfaceTextureDestroyed returns false, so the platform does not free the texture, and
 * release() frees both the texture and the Surface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shows the video on a TextureView, so that it can lie under other views (a transparent page).
 */
public class TextureRenderView extends TextureView implements ThumbnailView, TextureView.SurfaceTextureListener {
    private final VideoSizeMeasurer measurer = new VideoSizeMeasurer();
    private BasePlayer player;
    private SurfaceTexture surfaceTexture;
    private Surface surface;

    public TextureRenderView(Context context) {
        super(context);
        setSurfaceTextureListener(this);
    }

    @Override
    public void setHolder(@NonNull BasePlayer player) {
        this.player = player;
    }

    @Override
    public void setSize(int width, int height) {
        // Zero or negative sizes are ignored, so the measurer keeps its last valid size and no
        // relayout is asked for.
        if (width > 0 && height > 0) {
            measurer.setVideoSize(width, height);
            requestLayout();
        }
    }

    @Override
    public void setOrientation(int degree) {
        // An unchanged angle touches neither the measurer nor the view.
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
        return super.getBitmap();
    }

    @Override
    public void release() {
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] size = measurer.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(size[0], size[1]);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
        // When the view is attached again, the platform offers a new texture. Putting back the
        // kept one keeps the Surface the player already draws to.
        if (surfaceTexture != null) {
            setSurfaceTexture(surfaceTexture);
        } else {
            surfaceTexture = texture;
            surface = new Surface(texture);
            // The player only gets the surface here, so setHolder must come before the texture is
            // available for the player to receive it.
            if (player != null) {
                player.setSurface(surface);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
    }
}
