package com.galretra.development;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/** An ImageView that zooms with two fingers, between 1x and 4x, and still takes single taps as clicks. */
public class ZoomableImageView extends ImageView {

    private static final float MIN_SCALE = 1f, MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = MIN_SCALE;
    private boolean zooming;

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                scale = Math.max(MIN_SCALE, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            zooming = false;
        }
        if (event.getPointerCount() > 1 && !zooming) {
            // A second finger makes it a zoom: the tap begun by the first one is cancelled.
            zooming = true;
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        return zooming || super.onTouchEvent(event);
    }
}
