/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree steps. A repeating ValueAnimator
 * feeds onAnimationUpdate, which snaps the value into rotationAngle and invalidates. draw then
 * rotates the cached spoke path around the centre by that angle.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

/**
 * 无限循环加载动画
 */
public class LoadingSpinnerDrawable extends SolidColorDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

  public int lastWidth = 0;
  public int lastHeight = 0;
  public int rotationAngle = 0;

  public ValueAnimator animator;

  public Path spokePath = new Path();

  public LoadingSpinnerDrawable() {
    // The value runs linearly from 30 to 3600 over 10 s and restarts forever, so a new 30-unit
    // step arrives about every 84 ms.
    animator = ValueAnimator.ofInt(30, 3600);
    animator.setDuration(10000);
    animator.setInterpolator(new LinearInterpolator());
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    Rect bounds = getBounds();
    int width = bounds.width();
    int height = bounds.height();
    int spokeRadius = Math.max(1, width / 20);
    // The spoke path is rebuilt only when the bounds size changes. Example: width 100 gives
    // spokeRadius 5, a bar from x 75 to 95 capped by circles at both ends, centred vertically.
    if (lastWidth != width || lastHeight != height) {
      spokePath.reset();
      spokePath.addCircle(width - spokeRadius, height / 2, spokeRadius, Path.Direction.CW);
      spokePath.addRect(width - spokeRadius * 5, height / 2 - spokeRadius, width - spokeRadius, height / 2 + spokeRadius, Path.Direction.CW);
      spokePath.addCircle(width - spokeRadius * 5, height / 2, spokeRadius, Path.Direction.CW);
      lastWidth = width;
      lastHeight = height;
    }
    canvas.save();
    canvas.rotate(rotationAngle, width / 2, height / 2);
    // Each spoke turns a further 30 degrees before drawing and gets a higher alpha: 85 for the
    // first, rising to 255 at i = 10. save and restore keep these rotations off the caller's
    // canvas.
    for (int i = 0; i < 12; i++) {
      paint.setAlpha(17 * (i + 5));
      canvas.rotate(360f / 12, width / 2, height / 2);
      canvas.drawPath(spokePath, paint);
    }
    canvas.restore();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    int value = (Integer) animation.getAnimatedValue();
    // Integer division snaps the value down to a multiple of 30, so the spinner jumps spoke by
    // spoke instead of turning smoothly. For example, 47 becomes 30.
    rotationAngle = (value / 30) * 30;
    invalidateSelf();
  }

  @Override
  public void start() {
    if (!animator.isRunning()) {
      animator.addUpdateListener(this);
      animator.start();
    }
  }

  @Override
  public void stop() {
    if (animator.isRunning()) {
      // Removing the update listeners here lets start add this drawable again without registering
      // it twice.
      animator.removeAllListeners();
      animator.removeAllUpdateListeners();
      animator.cancel();
    }
  }
}
