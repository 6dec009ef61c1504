/*
 * Draws a seek bar with mNodeCount evenly spaced nodes and snaps to the nearest node when tracking
 * stops. initBoundaries splits 0..max into one range per node, and the change listener maps each
 * progress to a node index kept in mIndex. On stop tracking, progress is set to that node's value
 * and OnSeekChoiceListener receives the index. onDraw paints node circles, labels and title under
 * the standard bar, recoloring circles at or before the progress. Boundaries use getMax() at
 * construction and in setNodeCount only, so a later setMax keeps the old ranges.
 */
package com.jx.jzvoicer.SeekBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.jx.jzvoicer.R;

import java.util.ArrayList;

public class CustomNodeSeekBar extends AppCompatSeekBar {
    //节点数量
    private int mNodeCount = 4;
    /**
     * Labels drawn under each node; labels[i] is read for every node, so it needs at least
     * mNodeCount entries.
     */
    private String[] labels = null;
    private int mScaleSize = 0;
    private float mScaleOffsetY = 0;
    private String title = null;
    private float mRadius = 0;
    private OnSeekChoiceListener mSeekChoiceListener;
    /**
     * Range edges in progress units: progress in [mBoundaries[i], mBoundaries[i+1]) maps to node
     * i.
     */
    private ArrayList<Integer> mBoundaries = new ArrayList<>();
    private Paint paintText = new Paint();
    private Paint paintCircle = new Paint();
    private Paint paintTitle = new Paint();

    private int mScaleColor = 0;
    private int mTitleColor = 0;

    /**
     * Node index computed from the latest progress change; it is the index that snapping and the
     * listener use.
     */
    public int mIndex;
    private int mTitleSize = 0;
    private float mTitleOffsetY;

    /**
     * Skips initAttr and initView: there is no snapping listener and mBoundaries stays empty.
     */
    public CustomNodeSeekBar(Context context) {
        super(context);
    }

    public CustomNodeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
        initView();
    }


    public CustomNodeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
        initView();
    }

    /**
     * Pixel values used directly as text sizes and as vertical offsets below (labels) or above
     * (title) the center line.
     */
    public void setSize(int scaleSize, float scaleOffsetY, int titleSize, float titleOffsetY) {
        this.mScaleSize = scaleSize;
        this.mScaleOffsetY = scaleOffsetY;
        this.mTitleSize = titleSize;
        this.mTitleOffsetY = titleOffsetY;
    }

    /**
     * Only the node count and two colors come from XML; radius, labels, title and sizes come only
     * from setters.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NodeSeekBar);
        mNodeCount = typedArray.getInteger(R.styleable.NodeSeekBar_nsb_node_count, 4);
        mScaleColor = typedArray.getColor(R.styleable.NodeSeekBar_nsb_scale_color, Color.BLACK);
        mTitleColor = typedArray.getColor(R.styleable.NodeSeekBar_nsb_title_color, Color.BLACK);
        typedArray.recycle();
    }

    public void setOnChoiceListener(OnSeekChoiceListener onChoiceListener) {
        this.mSeekChoiceListener = onChoiceListener;
    }

    private void initView() {
        initBoundaries();
        // Replaces any change listener, so an outside OnSeekBarChangeListener set later would
        // disable snapping.
        this.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                Log.d("jz", "progress:" + progress);
                mIndex = getClosedNodeIndex(progress);
                Log.d("jz", "index:" + mIndex);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: max 100, 4 nodes, index 1 sets progress 100 / 3 = 33; that change
                // re-enters onProgressChanged and keeps index 1.
                CustomNodeSeekBar.this.setProgress((mIndex) * getMax() / (mNodeCount - 1));
                if (mSeekChoiceListener != null) {
                    mSeekChoiceListener.onSeekChoosen(mIndex);
                }
            }
        });
    }

    private int getClosedNodeIndex(int progress) {
        // Example with boundaries [0,16,49,82,100]: progress 10 gives 0, 20 gives 1, 90 gives 3;
        // progress equal to max returns size - 2 = 3 on the first pass.
        for (int i = 0; i < mBoundaries.size() - 1; i++) {
            int indexStart = mBoundaries.get(i);
            int indexEnd = mBoundaries.get(i + 1);
            if (indexStart <= progress && progress < indexEnd) {
                Log.d("NODE", "i:" + i);
                return i;
            }
            if (progress == getMax()) {
                Log.d("NODE", "mBoundaries.size() - 2:" + (mBoundaries.size() - 2));
                return mBoundaries.size() - 2;
            }
        }
        // Reached when mBoundaries is empty or shorter than three entries, or when progress
        // matches no range.
        return 0;
    }

    public void setNodeCount(int nodeCount) {
        // Two nodes is the minimum, keeping mNodeCount - 1 at least 1 for the divisions below.
        if (nodeCount < 2) {
            nodeCount = 2;
        }
        this.mNodeCount = nodeCount;
        initBoundaries();
    }

    private void initBoundaries() {
        mBoundaries.clear();
        mBoundaries.add(0);
        // Example: max 100 and 4 nodes give step 100 / 3 / 2 = 16 and edges 0, 16, 49, 82, 100,
        // each midway-ish between neighbouring node values 0, 33, 66, 100.
        int step = getMax() / (mNodeCount - 1) / 2;
        Log.d("NODE", "getMax()" + getMax());
        Log.d("NODE", "mNodeCount" + ":" + mNodeCount);
        Log.d("NODE", "step" + ":" + step);
        for (int i = 0; i < mNodeCount - 1; i++) {
            Log.d("NODE", "param" + ":" + (getMax() / (mNodeCount - 1) * i + step));
            mBoundaries.add(getMax() / (mNodeCount - 1) * i + step);
        }
        mBoundaries.add(getMax());
    }

    public void setArray(String... array) {
        this.labels = array;
    }

    public void setTitle(String key) {
        this.title = key;
    }

    public void setRadius(float radius) {
        this.mRadius = radius;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        //坐标
        paintText.setTextSize(mScaleSize);
        paintText.setAntiAlias(true);
        paintText.setDither(true);
        paintText.setColor(mScaleColor);

        Paint.FontMetrics fm = paintText.getFontMetrics();
        Log.d("VIEW", "------------------------------");
        //圆圈
        paintCircle.setAntiAlias(true);
        paintCircle.setDither(true);
        // Unselected circles use a fixed color; the selected color later is also fixed, not taken
        // from attributes.
        paintCircle.setColor(Color.parseColor("#E5E5E5"));

        //标题
        paintTitle.setAntiAlias(true);
        paintTitle.setDither(true);
        paintTitle.setTextSize(mTitleSize);
        paintTitle.setColor(mTitleColor);


        //尺寸参数
        int paddingLeft = getPaddingLeft();

        int width = getMeasuredWidth();
        int height = getHeight();
        // Integer spacing: width 600 with paddings 50 and 50 and 4 nodes gives 500 / 3 = 166, so
        // middle nodes sit at 216 and 382.
        int area = (width - paddingLeft - getPaddingRight()) / (mNodeCount - 1);

        if (labels != null) {
            // Unselected circles, labels and title are drawn only once labels are set and the view
            // has size; the selected circles below are drawn regardless.
            if (width != 0 && height / 2 != 0) {
                for (int i = 0; i < mNodeCount; i++) {
                    if (i == 0) {
                        paintText.setTextAlign(Paint.Align.CENTER);
                        canvas.drawCircle(paddingLeft, height / 2, mRadius, paintCircle);
                        canvas.drawText(labels[i], paddingLeft, height / 2 + mScaleOffsetY - fm.ascent, paintText);
                        if (title != null) {
                            canvas.drawText(title, paddingLeft - mRadius, height / 2 - mTitleOffsetY - fm.descent, paintTitle);
                        }
                    } else if (i == mNodeCount - 1) {
                        paintText.setTextAlign(Paint.Align.CENTER);
                        // The last node is placed at the right padding edge instead of area * i,
                        // so integer spacing cannot move it off the track end.
                        canvas.drawCircle(width - getPaddingRight(), height / 2, mRadius, paintCircle);
                        canvas.drawText(labels[i], width - getPaddingRight(), height / 2 + mScaleOffsetY - fm.ascent, paintText);
                    } else {
                        paintText.setTextAlign(Paint.Align.CENTER);
                        canvas.drawCircle(area * i + paddingLeft, height / 2, mRadius, paintCircle);
                        canvas.drawText(labels[i], area * i + paddingLeft, height / 2 + mScaleOffsetY - fm.ascent, paintText);
                    }
                }
            }
        }
        //绘制选择的圆圈
        paintCircle.setColor(Color.parseColor("#FF9623"));
        canvas.drawCircle(paddingLeft, height / 2, mRadius, paintCircle);
        Log.d("VIEW", getProgress() + "");

        for (int i = 0; i < mNodeCount; i++) {
            // A node is filled once progress reaches its value, e.g. max 100, 4 nodes, progress 33
            // fills nodes 0 and 1.
            if (getProgress() >= getMax() / (mNodeCount - 1) * i) {
                canvas.drawCircle(area * i + paddingLeft, height / 2, mRadius, paintCircle);
                Log.d("VIEW", "绘制第一个圆");
                Log.d("VIEW", getProgress() + " " + 1);
            }
        }


        super.onDraw(canvas);
    }


    public interface OnSeekChoiceListener {
        void onSeekChoosen(int index);
    }
}
