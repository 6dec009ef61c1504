package start;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** A finger on a seek bar (slide, flick), or on a window (drag). */
public class Touch {
    public static void slide(View bar, float fraction) {
        flick(bar, fraction, fraction);
    }

    /** A finger on a seek bar that moves to one fraction, where the bar draws, and lifts at another; the bar draws again. */
    public static void flick(View bar, float moved, float lifted) {
        if (bar.getWidth() == 0) {
            bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            bar.layout(0, 0, 600, 120);
        }
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + moved * width, 60, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, bar.getPaddingLeft() + moved * width, 60, 0));
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, bar.getPaddingLeft() + lifted * width, 60, 0));
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    /** A finger on a window: down at one point, held for holdMs, moved to the other in steps a frame apart, then up. */
    public static void drag(Device device, View window, float[] from, float[] to, long holdMs) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        device.waitFor(holdMs);
        for (int step = 1; step <= 10; step++) {
            float x = from[0] + step * (to[0] - from[0]) / 10, y = from[1] + step * (to[1] - from[1]) / 10;
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            device.waitFor(20);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, to[0], to[1], 0));
    }
}
