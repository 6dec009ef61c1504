/*
 * A LinearLayout whose children can be dragged by touch within its bounds through a
 * ViewDragHelper. Touch events first reach onInterceptTouchEvent, where the helper decides whether
 * to take over, then onTouchEvent, which feeds them to the helper. The helper in turn calls back
 * to clamp each move and to report the new left edge to an optional listener.
 */
package com.jx.jzvoicer.Dubbing;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

public class MoveLayout extends LinearLayout {
    private ViewDragHelper mDrag;
    private OnPositionChangeListener mPositionChangeListener;
    /**
     * Receives the dragged child's new left offset in pixels after each move, already clamped.
     */
    interface OnPositionChangeListener{
        void getPosition(int position);
    }
    public void setOnPositionChangeListener(OnPositionChangeListener positionChangeListener){
        this.mPositionChangeListener = positionChangeListener;
    }
    public MoveLayout(Context context) {
        this(context, null);
    }

    public MoveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both constructors create the drag helper here. A sensitivity of 1.0f keeps the helper's
        // default touch slop.
        mDrag = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                Log.d("KHK","capture");
                // Any child under the finger may be captured; no view is filtered out.
                return true;
            }
            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                // The left edge stays between the left padding and the parent width minus the
                // child width; right padding is not subtracted. With width 300, child 100 and
                // padding 10, left stays within 10..200.
                int leftBound = getPaddingLeft();
                int rightBound = getWidth() - child.getWidth();

                final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
                return newLeft;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                int topBound = getPaddingTop();
                int bottomBound = getHeight() - child.getHeight();
                // The same clamp applied vertically: with height 400, child 50 and top padding 0,
                // top stays within 0..350.
                final int newTop = Math.min(Math.max(top, topBound), bottomBound);
                return newTop;
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                if (mPositionChangeListener != null) {
                    mPositionChangeListener.getPosition(left);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mDrag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDrag.processTouchEvent(event);
        // Returning true claims the whole gesture, so this layout keeps receiving the moves after
        // the down event even when no child was captured.
        return true;
    }
}
