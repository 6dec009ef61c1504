/*
 * Draws a seek bar that adds, beneath the standard track and thumb, node circles at fractional
 * track positions with labels, an optional title, and, while a finger is down, a bubble showing a
 * value derived from progress. XML attributes read in initAttr set colors, unit, number format,
 * start value, divisor and a scaled bubble bitmap. setSize, setNumArray, setPositionArray,
 * setTitle and setRadius supply text sizes, offsets, labels and the circle radius. onTouchEvent
 * toggles isDrag and, on lift, sets mLifted and invalidates, so the next onDraw recomputes the
 * bubble text and hands it to OnSeekPositionListener.
 */
package com.jx.jzvoicer.SeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsSeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jx.jzvoicer.R;

import java.lang.reflect.Method;

/**
 * seekbar+自定义刻度
 */
public class BubbleSeekBar extends AppCompatSeekBar {

    //单位
    private String mUnit;
    //位置
    private float mOffsetY = 0;
    //字体大小
    private int mScaleSize = 0;
    //缩放宽
    private float mZoomWidth = 0;
    //缩放高
    private float mZoomHeight = 0;
    //字体颜色
    private int mBubbleTextColor = 0;
    //字体颜色
    private int mScaleColor = 0;
    //放大图片
    private Bitmap mThumbBitmap;
    /**
     * Radius of every node circle; zero skips all circles, both unselected and selected.
     */
    private float mRadius = 0;
    /**
     * True from a down or move until up, outside or cancel; the bubble is drawn only while it is
     * set.
     */
    private boolean isDrag = false;
    private static final String TAG = "BubbleSeekBar";
    /**
     * Text under each node; labels[i] is read for every index of position, so it needs at least as
     * many entries.
     */
    private String[] labels = null;
    /**
     * Node positions as fraction strings of the track width, parsed on every draw; the first and
     * last entries are drawn at the padding edges whatever their value.
     */
    private String[] position = null;

    private String title = null;
    private float mOffsetTitleY = 0;
    private int mTitleSize = 0;
    private int mTitleColor = 0;

    //未选圆圈的底色
    private int mCircleBeforeColor = 0;
    //选中圆圈的底色
    private int mCircleAfterColor = 0;

    //Bubble文字
    private String mBubbleText;
    //Bubble决定是否显示小数
    private String mBubbleWordType = "0";
    //Bubble文字的偏移量
    private float mOffsetBubbleY = 0;
    //Bubble文字的大小
    private int mBubbleTextSize = 0;
    //是否透明
    private boolean mLucency;
    /**
     * Receives the bubble text once per lift; null means lifts are not reported.
     */
    private OnSeekPositionListener mSeekPositionListener;
    //手指抬起后，下一次绘制把该位置的文字交给监听
    private boolean mLifted = false;

    //参数
    //起始值
    private int mStart = 0;
    //在怎么多的基础上
    private float multiple = 0;

    /**
     * Paints are reused across draws and reconfigured at the start of each onDraw.
     */
    Paint paintScale = new Paint();
    Paint paintCircle = new Paint();
    Paint paintBubble = new Paint();
    Paint paintTitle = new Paint();

    /**
     * Skips initAttr, so every attribute-driven field keeps its field default: no unit, no bubble
     * bitmap, zero colors and zero divisor.
     */
    public BubbleSeekBar(Context context) {
        super(context);
    }


    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }


    /**
     * use this block to init common attribute
     */
    private void initAttr(Context context, AttributeSet attrs) {
        // Every XML-driven setting comes from this one styled-attribute read; the array is
        // released after the last getter.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleSeekBar);
        mUnit = typedArray.getString(R.styleable.BubbleSeekBar_bsb_value_unit);
        mLucency = typedArray.getBoolean(R.styleable.BubbleSeekBar_bsb_transparent, false);
        // Without a zoom attribute the thumb image keeps its size on that side.
        mZoomHeight = typedArray.getFloat(R.styleable.BubbleSeekBar_bsb_image_scale_height, 1);
        mZoomWidth = typedArray.getFloat(R.styleable.BubbleSeekBar_bsb_image_scale_width, 1);
        mBubbleTextColor = typedArray.getColor(R.styleable.BubbleSeekBar_bsb_digit_color, Color.BLACK);
        mScaleColor = typedArray.getColor(R.styleable.BubbleSeekBar_bsb_color_scale, Color.BLACK);

        // mStart is added to progress before formatting, and a nonzero multiple divides that sum
        // by multiple * 100.
        mStart = typedArray.getInteger(R.styleable.BubbleSeekBar_bsb_value_start, 0);
        multiple = typedArray.getFloat(R.styleable.BubbleSeekBar_bsb_value_multiple, 0);

        mTitleColor = typedArray.getColor(R.styleable.BubbleSeekBar_bsb_color_title, Color.BLACK);

        mCircleBeforeColor = typedArray.getColor(R.styleable.BubbleSeekBar_bsb_node_color_before, Color.BLACK);
        mCircleAfterColor = typedArray.getColor(R.styleable.BubbleSeekBar_bsb_node_color_after, Color.BLACK);
        // Without the attribute the "0" default stays.
        if (typedArray.hasValue(R.styleable.BubbleSeekBar_bsb_digit_type)) {
            mBubbleWordType=typedArray.getString(R.styleable.BubbleSeekBar_bsb_digit_type);
        }
        // A resource id of 0 means no bubble image; with one, the bitmap is rescaled once here,
        // e.g. a 100x40 image with width zoom 1.5 and height zoom 1 becomes 150x40.
        int id = typedArray.getResourceId(R.styleable.BubbleSeekBar_bsb_bubble_image, 0);
        if (id != 0) {
            mThumbBitmap = BitmapFactory.decodeResource(getResources(), id);

            Matrix matrix = new Matrix();
            matrix.postScale(mZoomWidth, mZoomHeight); //长和宽放大缩小的比例
            mThumbBitmap = Bitmap.createBitmap(mThumbBitmap, 0, 0, mThumbBitmap.getWidth(), mThumbBitmap.getHeight(), matrix, true);
        }
        typedArray.recycle();

        // A set unit is padded with a space on each side so it stands apart from the number, e.g.
        // value "5" and unit "x" show as "5 x ".
        if (mUnit == null) {
            mUnit = "";
        } else {
            mUnit = " " + mUnit + " ";
        }
    }


    public void setOnPositionListener(OnSeekPositionListener l) {
        mSeekPositionListener = l;
    }


    /**
     * All values are pixels used directly: sizes become Paint text sizes, the scale offset moves
     * labels down from the center line, and the title and bubble offsets move them up.
     */
    public void setSize(int mScaleSize, float mOffsetY, int mTitleSize, float mOffsetTitleY, int mBubbleTextSize, float mOffsetBubbleY) {
        this.mScaleSize = mScaleSize;
        this.mOffsetY = mOffsetY;
        this.mTitleSize = mTitleSize;
        this.mOffsetTitleY = mOffsetTitleY;
        this.mBubbleTextSize = mBubbleTextSize;
        this.mOffsetBubbleY = mOffsetBubbleY;
    }

    public void setNumArray(String... array) {
        this.labels = array;
    }

    /**
     * Each entry must parse as a float, or onDraw throws NumberFormatException.
     */
    public void setPositionArray(String... array) {
        this.position = array;
    }

    public void setTitle(String key) {
        this.title = key;
    }


    public void setRadius(float mRadius) {
        this.mRadius = mRadius;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        Log.d(TAG, "执行onDraw");
        // 禁用父类的裁剪功能
        ((ViewGroup) getParent()).setClipChildren(false);

        //坐标及坐标字体
        paintScale.setAntiAlias(true);
        paintScale.setDither(true);
        paintScale.setStyle(Paint.Style.FILL);
        paintScale.setColor(mScaleColor);
        paintScale.setTextSize(mScaleSize);

        //绘制圆圈
        paintCircle.setAntiAlias(true);
        paintCircle.setDither(true);
        paintCircle.setColor(mCircleBeforeColor);

        //气泡
        paintBubble.setStyle(Paint.Style.FILL);
        paintBubble.setAntiAlias(true);
        paintBubble.setDither(true);

        //标题
        paintTitle.setAntiAlias(true);
        paintTitle.setDither(true);
        paintTitle.setStyle(Paint.Style.FILL);
        paintTitle.setColor(mTitleColor);
        paintTitle.setTextSize(mTitleSize);

        //尺寸参数
        int paddingLeft = getPaddingLeft();
        //根据进度计算气泡的位置
        int sliderBarLength = getMeasuredWidth() - paddingLeft * 2;
        // Integer math: width 600 with padding 50 gives a length of 500, and progress 30 of max
        // 100 puts the bubble 150 px right of the left padding.
        int textX = sliderBarLength * this.getProgress() / this.getMax();

        // Type "0" truncates the value to an integer and "1" keeps it as a double; any other type
        // leaves mBubbleText as it was after the previous draw.
        if (mBubbleWordType != null) {
            switch (mBubbleWordType) {
                case "0":
                    if (multiple != 0) {
                        // Example: progress 150, start 50, multiple 1 gives 200 / 100 = 2.0, shown
                        // as "2".
                        mBubbleText = (int) ((this.getProgress() + mStart) / (multiple * 100)) + "";
                    } else {
                        mBubbleText = (this.getProgress() + mStart) + "";
                    }
                    Log.d("TTT", mBubbleText);
                    break;
                case "1":
                    if (multiple != 0) {
                        // Example: progress 200, start 50, multiple 1 gives 2.5, shown as "2.5";
                        // with multiple 0 the same sum shows as "250.0".
                        mBubbleText = (double) (this.getProgress() + mStart) / (multiple * 100) + "";
                    } else {
                        mBubbleText = (double) (this.getProgress() + mStart) + "";
                    }
                    break;

            }

        }
        // The draw after a lift has the lift's position, so its text goes to the listener.
        if (mLifted && mSeekPositionListener != null) {
            // Cleared before the callback so each lift is reported exactly once.
            mLifted = false;
            mSeekPositionListener.onSeekPosition(mBubbleText);
        }


        //绘制刻度
        int textY = this.getMeasuredHeight() / 2;
        Paint.FontMetrics fm = paintScale.getFontMetrics();
        // fmb is read before the drag branch sets the bubble text size, so it reflects the size
        // left on the paint by the previous draw.
        Paint.FontMetrics fmb = paintBubble.getFontMetrics();

        if (this.position != null) {
            for (int i = 0; i < this.position.length; i++) {
                //坐标
                String string = this.position[i].trim();
                float parseFloat = Float.parseFloat(string);
                Log.d(TAG, parseFloat + "");
                // The first node sits at the left padding edge, where the track starts.
                if (i == 0) {
                    paintScale.setTextAlign(Paint.Align.CENTER);
                    //绘制圆圈
                    if (mRadius != 0) {
                        canvas.drawCircle(paddingLeft, textY, mRadius, paintCircle);
                    }
                    //绘制标题
                    if (title != null) {
                        // The title starts at the circle's left edge; its baseline is
                        // mOffsetTitleY above the center, less the scale paint's descent.
                        canvas.drawText(title, paddingLeft - mRadius, textY - mOffsetTitleY - fm.descent, paintTitle);
                    }
                    //绘制坐标
                    if (labels != null) {
                        // Subtracting the ascent (a negative value) puts the label's top mOffsetY
                        // below the center line.
                        canvas.drawText(labels[i], paddingLeft, textY + mOffsetY - fm.ascent, paintScale);
                    }

                } else if (i == (position.length - 1)) {
                    paintScale.setTextAlign(Paint.Align.CENTER);
                    //绘制圆圈
                    if (mRadius != 0) {
                        canvas.drawCircle(this.getWidth() - getPaddingRight(), textY, mRadius, paintCircle);
                    }
                    //绘制坐标
                    if (labels != null) {
                        canvas.drawText(labels[i], this.getWidth() - getPaddingRight(), textY + mOffsetY - fm.ascent, paintScale);
                    }

                } else {
                    paintScale.setTextAlign(Paint.Align.CENTER);
                    //绘制锚点
                    if (mRadius != 0) {
                        // Example: width 600, paddings 50 and 50, fraction 0.25 gives 500 * 0.25 +
                        // 50 = 175.
                        canvas.drawCircle((this.getWidth() - getPaddingRight() - this.getPaddingLeft()) * Float.parseFloat(this.position[i]) + this.getPaddingLeft(), textY, mRadius, paintCircle);
                    }
                    //绘制坐标
                    if (labels != null) {
                        canvas.drawText(labels[i], (this.getWidth() - getPaddingRight() - this.getPaddingLeft()) * Float.parseFloat(this.position[i]) + this.getPaddingLeft(), textY + mOffsetY - fm.ascent, paintScale);
                    }

                }
            }
        }

        //绘制滑块
        if (isDrag) {
            //Bubble文字
            paintBubble.setTextSize(mBubbleTextSize);
            // The bubble paint carries both the bitmap and the text, so the text color also
            // becomes the bitmap paint's color.
            paintBubble.setColor(mBubbleTextColor);
            paintBubble.setTextAlign(Paint.Align.CENTER);
            if (!mLucency && mThumbBitmap != null) {
                // The bitmap's bottom sits mOffsetBubbleY above the center line, centered on the
                // thumb. Without a bitmap only the text is drawn, as for a transparent bubble.
                float offsetY = textY - mThumbBitmap.getHeight() - mOffsetBubbleY;
                canvas.drawBitmap(mThumbBitmap, paddingLeft + textX - mThumbBitmap.getWidth() / 2, offsetY, this.paintBubble);// 画中间方块
                // The text baseline is lifted by 40% of the bitmap height, placing the value
                // inside the bitmap.
                canvas.drawText(mBubbleText + mUnit, paddingLeft + textX, (float) (textY - fmb.descent - mOffsetBubbleY - mThumbBitmap.getHeight() * 0.4), paintBubble);
            } else {
                canvas.drawText(mBubbleText + mUnit, paddingLeft + textX, textY - fmb.descent - mOffsetBubbleY, paintBubble);
            }
        }

        //绘制锚点
        if (mRadius != 0&&position!=null) {
            //选择的圆圈
            paintCircle.setColor(mCircleAfterColor);
            canvas.drawCircle(paddingLeft, textY, mRadius, paintCircle);
            for (String s : this.position) {

                if (this.getProgress() >= this.getMax() * Float.parseFloat(s)) {
                    canvas.drawCircle((this.getWidth() - getPaddingLeft() - getPaddingRight()) * Float.parseFloat(s) + this.getPaddingLeft(), textY, mRadius, paintCircle);
                }
            }

        }
        // Called last, so the standard track and thumb are painted over everything drawn above.
        super.onDraw(canvas);
    }


    /**
     * Every event still reaches the base class; this method only adds the jump on down, the drag
     * flag and the lift report.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                try {
                    // Calls AbsSeekBar's non-public trackTouchEvent on down so progress jumps to
                    // the touch point at once; if the lookup or call fails, the exception is
                    // printed and handling continues.
                    Method m = AbsSeekBar.class.getDeclaredMethod("trackTouchEvent", MotionEvent.class);
                    m.setAccessible(true);
                    m.invoke(this, event);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.d(TAG, "DOWN");
                isDrag = true;
                break;
            case MotionEvent.ACTION_MOVE:
                isDrag = true;
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                Log.d(TAG, mSeekPositionListener + "");
                // The text is computed only in onDraw. The base class applies the lift position
                // below, and the next draw gives the listener that position's text.
                mLifted = true;
                invalidate();

                Log.d(TAG, "OUTSIDE");
                isDrag = false;
                break;
            // Cancel only ends the drag and does not report a position to the listener.
            case MotionEvent.ACTION_CANCEL:
                isDrag = false;
                break;
            default:
                break;
        }

        return super.onTouchEvent(event);
    }





}
