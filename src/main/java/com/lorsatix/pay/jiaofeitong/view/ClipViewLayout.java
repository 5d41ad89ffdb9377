/*
 * A child ImageView with MATRIX scale type fills the layout, and this class owns its matrix;
 * dispatchDraw paints a dark mask and a white outline over the child around the frame. The frame
 * is computed in onSizeChanged, and the matrix is reset to cover it there or in setImageSrc,
 * whichever runs once both size and bitmap are known. Each gesture rebuilds the matrix from
 * savedMatrix, taken when the gesture starts, and keepFrameCovered corrects it before it is
 * applied. clip draws the same bitmap with the same matrix into a frame-sized canvas, so the
 * output matches what the frame shows.
 */
package com.lorsatix.pay.jiaofeitong.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorsatix.pay.jiaofeitong.Utils.DebugLog;

import java.io.IOException;
import java.io.InputStream;

/**
 * 头像裁剪控件。
 * Shows an image under a square clip frame. One finger moves the image, two fingers zoom it; the
 * image always covers the frame. clip returns the part of the image inside the frame.
 */
public class ClipViewLayout extends FrameLayout {

    private static final String TAG = "ClipViewLayout";

    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;

    private ImageView imageView;
    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to the child's coordinates; clip uses it as this layout's coordinates.
     */
    private Matrix matrix = new Matrix();
    /**
     * Each move starts again from this copy, so offsets and scales are measured from the gesture's
     * start and do not accumulate.
     */
    private Matrix savedMatrix = new Matrix();

    /** The clip frame, in this view's coordinates. */
    private RectF frame = new RectF();
    /** Space between the frame and the left and right edges. */
    private int horizontalPadding;
    private Paint maskPaint;
    private Paint borderPaint;

    private int mode = NONE;
    /**
     * Where the first finger went down.
     */
    private PointF start = new PointF();
    /**
     * Midpoint of the two fingers when zoom began; the pivot for scaling.
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing when zoom began.
     */
    private float oldDist;

    public ClipViewLayout(Context context) {
        super(context);
        init(context);
    }

    public ClipViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClipViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        horizontalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, metrics);

        imageView = new ImageView(context);
        // MATRIX makes the child draw the bitmap exactly by setImageMatrix.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        maskPaint = new Paint();
        // Black at alpha 0x99, so the image still shows through the mask.
        maskPaint.setColor(Color.parseColor("#99000000"));
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, metrics));
        setWillNotDraw(false);
    }

    /**
     * Loads the image at uri (file or content) and fits it to cover the frame.
     */
    public void setImageSrc(Uri uri) {
        bitmap = decodeUri(uri);
        if (bitmap == null) {
            DebugLog.error(TAG, "cannot load " + uri);
            return;
        }
        imageView.setImageBitmap(bitmap);
        // Before the first layout the width is 0 and the frame empty; onSizeChanged does the reset
        // then.
        if (getWidth() > 0) {
            resetMatrix();
        }
    }

    /**
     * Returns the part of the image inside the frame, at the size the frame has on screen, or
     * null when no image is loaded.
     */
    public Bitmap clip() {
        // The frame is empty until the first layout.
        if (bitmap == null || frame.isEmpty()) {
            return null;
        }
        // Output is at on-screen size, truncated to whole pixels, not at the bitmap's resolution.
        Bitmap clipped = Bitmap.createBitmap((int) frame.width(), (int) frame.height(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(clipped);
        // Moves the frame's top-left corner to the new bitmap's origin.
        canvas.translate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return clipped;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A square as wide as the view less the padding, centred.
        float side = Math.min(w - 2 * horizontalPadding, h);
        // Example: a 1080x1920 view at density 3 has 90 px padding, side = min(900, 1920) = 900,
        // frame (90, 510, 990, 1410). A wide, short view gets a frame limited by its height.
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        if (bitmap != null) {
            resetMatrix();
        }
    }

    /** Scales the image to just cover the frame and centres it on the frame. */
    private void resetMatrix() {
        // A 1000x500 bitmap and a 900 frame give max(0.9, 1.8) = 1.8, so the image is 1800x900,
        // the short side exactly fills the frame.
        float scale = Math.max(frame.width() / bitmap.getWidth(), frame.height() / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate(frame.centerX() - bitmap.getWidth() * scale / 2,
                frame.centerY() - bitmap.getHeight() * scale / 2);
        imageView.setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return super.onTouchEvent(event);
        }
        // The masked action is needed so a second finger's ACTION_POINTER_DOWN is seen despite its
        // pointer index bits.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom only starts with fingers over 10 px apart, which keeps newDist / oldDist
                // from jumping on a tiny start distance; otherwise dragging goes on.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // Offset from the down point applied to the saved matrix.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // Fingers 100 px apart at start and 150 now give 1.5, applied about mid.
                        float scale = newDist / oldDist;
                        matrix.set(savedMatrix);
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                // Runs after every move, so no step can leave part of the frame uncovered.
                keepFrameCovered();
                imageView.setImageMatrix(matrix);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                // After one finger lifts, the other does not drag until a new gesture starts.
                mode = NONE;
                break;
        }
        return true;
    }

    /** Scales up and moves the image where needed so it covers the whole frame. */
    private void keepFrameCovered() {
        // The bitmap's bounds mapped through the matrix give where it shows on screen.
        RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(rect);
        float scale = Math.max(frame.width() / rect.width(), frame.height() / rect.height());
        // A scale above 1 means the image is smaller than the frame, e.g. 800 wide against 900
        // gives 1.125 about the frame's centre.
        if (scale > 1) {
            matrix.postScale(scale, scale, frame.centerX(), frame.centerY());
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
            matrix.mapRect(rect);
        }
        float dx = 0;
        float dy = 0;
        // The image is now at least as large as the frame, so per axis only one side can show a
        // gap; the shift closes exactly that gap.
        if (rect.left > frame.left) {
            dx = frame.left - rect.left;
        } else if (rect.right < frame.right) {
            dx = frame.right - rect.right;
        }
        if (rect.top > frame.top) {
            dy = frame.top - rect.top;
        } else if (rect.bottom < frame.bottom) {
            dy = frame.bottom - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The mask and outline are drawn after the child so they lie on top of the image.
        super.dispatchDraw(canvas);
        // Darkens everything outside the frame and outlines the frame.
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        canvas.drawRect(frame, borderPaint);
    }

    /**
     * Decodes the image at uri, sampled down to about the screen's size.
     * Returns null when it cannot be read.
     */
    private Bitmap decodeUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        ContentResolver resolver = getContext().getContentResolver();
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass only reads the size, without pixel memory.
            options.inJustDecodeBounds = true;
            in = resolver.openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            // The first stream has been consumed, so the data is opened again for the real decode.
            in.close();

            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int reqSize = Math.max(metrics.widthPixels, metrics.heightPixels);
            int longSide = Math.max(options.outWidth, options.outHeight);
            int sampleSize = 1;
            // Halves while the long side stays at least the screen's: a 4000 px image with reqSize
            // 1920 gets 2 (2000 px), since 1000 would be too small. An image no larger keeps 1.
            while (longSide / (sampleSize * 2) >= reqSize) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = resolver.openInputStream(uri);
            Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            in = null;
            // decodeStream gives null when the data is not an image it can read.
            if (decoded == null) {
                return null;
            }

            return decoded;
        } catch (IOException | SecurityException e) {
            DebugLog.error(TAG, "decode failed: " + e);
            return null;
        } finally {
            // Reached with an open stream only when an exception came between opening and closing
            // it.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
