package com.lorsatix.pay.jiaofeitong.view;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;

import java.io.IOException;
import java.util.List;

/**
 * 拍摄身份证、银行卡用的相机预览。
 * Opens the back camera when its surface is created, shows the preview in portrait and asks its
 * IAutoFocus to focus once the preview runs and on each tap. The JPEG from takePicture keeps the
 * sensor's landscape orientation. With no camera (none on the device, or held by another app)
 * the view stays blank and takePicture and setAutoFocus do nothing.
 */
public class ClipCamera extends SurfaceView implements SurfaceHolder.Callback, Camera.AutoFocusCallback {

    private static final String TAG = "ClipCamera";
    /** Widest preview and picture size chosen, in pixels. */
    private static final int MAX_WIDTH = 1920;

    private Camera camera;
    private IAutoFocus mIAutoFocus;

    public ClipCamera(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    public ClipCamera(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public ClipCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
    }

    public void setIAutoFocus(IAutoFocus mIAutoFocus) {
        this.mIAutoFocus = mIAutoFocus;
    }

    /** Starts one auto focus of the open camera. */
    public void setAutoFocus() {
        if (camera != null) {
            try {
                camera.autoFocus(this);
            } catch (RuntimeException e) {
                DebugLog.error(TAG, "autoFocus failed: " + e);
            }
        }
    }

    /**
     * Takes a JPEG picture and hands its bytes to callback, which saves them itself.
     *
     * @param path where the caller means to keep the picture
     */
    public void takePicture(String path, Camera.PictureCallback callback) {
        DebugLog.info(TAG, "takePicture(); path = " + path);
        if (camera != null) {
            camera.takePicture(null, null, callback);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            if (camera != null) {
                camera.setPreviewDisplay(holder);
            }
        } catch (IOException | RuntimeException e) {
            DebugLog.error(TAG, "camera not available: " + e);
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (camera == null) {
            return;
        }
        try {
            camera.stopPreview();
            Camera.Parameters parameters = camera.getParameters();
            // The preview is turned to portrait, so the sensor's width runs along the view's height.
            float ratio = (float) Math.max(width, height) / Math.min(width, height);
            Camera.Size previewSize = chooseSize(parameters.getSupportedPreviewSizes(), ratio);
            if (previewSize != null) {
                parameters.setPreviewSize(previewSize.width, previewSize.height);
            }
            Camera.Size pictureSize = chooseSize(parameters.getSupportedPictureSizes(), ratio);
            if (pictureSize != null) {
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
            }
            parameters.setPictureFormat(ImageFormat.JPEG);
            camera.setParameters(parameters);
            camera.setDisplayOrientation(90);
            camera.startPreview();
            if (mIAutoFocus != null) {
                mIAutoFocus.autoFocus();
            }
        } catch (RuntimeException e) {
            DebugLog.error(TAG, "preview failed: " + e);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * The size whose width-to-height ratio is nearest to ratio, the largest of those up to
     * MAX_WIDTH wide.
     */
    private Camera.Size chooseSize(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            if (size.width > MAX_WIDTH) {
                continue;
            }
            float diff = Math.abs((float) size.width / size.height - ratio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width > best.width)) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap focuses again.
        if (event.getAction() == MotionEvent.ACTION_UP && mIAutoFocus != null) {
            mIAutoFocus.autoFocus();
        }
        return true;
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        DebugLog.debug(TAG, "onAutoFocus(); success = " + success);
    }

    /** Asked to focus; the receiver calls setAutoFocus. */
    public interface IAutoFocus {
        void autoFocus();
    }
}
