/*
 * Computes the width and height for a video view from the parent's MeasureSpecs, the stored video
 * size, its rotation and a scale mode set through setScreenScale. measure reads the setters' state
 * on every call, so setVideoSize, setVideoRotation and setScreenScale must run first for their
 * values to apply. Until both video dimensions are non-zero, measure returns the spec sizes
 * unchanged.
 */
package unnamed;

import android.view.View;

/**
 * 视频大小测量工具类
 */
public class VideoSizeMeasurer {

    private int videoRotation;
    private int screenScale;
    private int videoWidth;
    private int videoHeight;

    public void setVideoRotation(int videoRotation) {
        this.videoRotation = videoRotation;
    }

    public void setScreenScale(int screenScale) {
        this.screenScale = screenScale;
    }

    public int[] measure(int widthMeasureSpec, int heightMeasureSpec) {
        // A quarter-turn swaps the two specs so the rest of the method measures against the
        // rotated space. Rotations of 0 and 180 leave the specs as given.
        if (videoRotation == 90 || videoRotation == 270) {
            final int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSpecSize;
        int height = heightSpecSize;
        // Both dimensions must be non-zero before any mode runs, which keeps the divisions by
        // videoWidth and videoHeight below from dividing by zero.
        if (videoHeight != 0 && videoWidth != 0) {
            switch (this.screenScale)  {
                // Mode 1 fits a 16:9 box. For a 1080x1920 space, height = 1080*9/16 = 607 fits
                // under 1920, so the result is 1080x607. Otherwise the box is sized from the
                // height.
                case 1:
                    height = widthSpecSize * 9 / 16;
                    if (heightSpecSize > height) {
                        width = widthSpecSize;
                    } else {
                        width = heightSpecSize * 16 / 9;
                        height = heightSpecSize;
                    }
                    break;
                // Mode 2 is the same fit with a 4:3 box; for example, a width of 1080 gives a
                // height of 810.
                case 2:
                    height = widthSpecSize * 3 / 4;
                    if (heightSpecSize > height) {
                        width = widthSpecSize;
                    } else {
                        width = heightSpecSize * 4 / 3;
                        height = heightSpecSize;
                    }
                    break;
                case 3:
                    // 直接返回传入的 MeasureSpec 值
                    width = widthMeasureSpec;
                    height = heightMeasureSpec;
                    break;
                // Mode 4 ignores the available space and uses the raw video size.
                case 4:
                    width = videoWidth;
                    height = videoHeight;
                    break;
                // Mode 5 fills the space and lets the other side overflow. A 1920x1080 video in a
                // 1080x1920 space gives width 1920*1920/1080 = 3413 with height 1920.
                case 5:
                    if (videoWidth * heightSpecSize > videoHeight * widthSpecSize) {
                        width = videoWidth * heightSpecSize / videoHeight;
                    } else {
                        height = videoHeight * widthSpecSize / videoWidth;
                        width = widthSpecSize;
                    }
                    break;
                // Mode 6 scales against height3, a 9:16 reference height. When videoHeight*9 >
                // videoWidth*16, width is scaled to the full height. Portrait videos between 3:4
                // and 9:16, and square ones, get width*height/height3 at full height. The rest
                // also scale height2 by heightSpecSize/height3; for a 1920x1080 video in a
                // 1080x1920 space, height3 = 1920, so the result is 1080x607.
                case 6: {
                    int height2 = videoHeight * widthSpecSize / videoWidth;
                    int height3 = widthSpecSize * 16 / 9; // 按屏幕宽比获取屏幕高度
                    if (videoHeight * 9 > videoWidth * 16) {
                        width = videoWidth * heightSpecSize / videoHeight;
                    } else if ((videoHeight * 3 > videoWidth * 4 && videoHeight * 9 <= videoWidth * 16) || videoHeight == videoWidth) {
                        // height3 is zero only when widthSpecSize is 0, and then the full spec
                        // width is kept instead of dividing.
                        if (height3 != 0) {
                            width = widthSpecSize * heightSpecSize / height3;
                        } else {
                            width = widthSpecSize;
                        }
                    } else if (height3 != 0) {
                        width = widthSpecSize * heightSpecSize / height3;
                        height = height2 * heightSpecSize / height3;
                    } else {
                        width = widthSpecSize;
                    }
                    break;
                }
                // The default fits the whole video inside the space. For a 1920x1080 video in a
                // 1080x1920 space, 3686400 > 1166400, so height = 1080*1080/1920 = 607 with width
                // 1080. Equal ratios keep the spec size.
                default:
                    if (videoWidth * heightSpecSize < videoHeight * widthSpecSize) {
                        width = videoWidth * heightSpecSize / videoHeight;
                    } else if (videoWidth * heightSpecSize > videoHeight * widthSpecSize) {
                        height = videoHeight * widthSpecSize / videoWidth;
                        width = widthSpecSize;
                    } else {
                        width = widthSpecSize;
                    }
                    break;
            }
        }
        return new int[] { width, height };
    }

    /**
     * The values are stored as given, and measure scales by them only when both are non-zero.
     */
    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }
}
