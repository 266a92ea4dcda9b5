/*
 * A circular progress view drawn entirely in onDraw: an optional outer ring, a full background
 * ring, a progress arc, and centered text. setPercent caps the value at 1 and starts a
 * ValueAnimator whose updates write drawPercent and invalidate the view, so drawing always uses
 * the animated value rather than percent itself. When a radius is set, onMeasure makes the view a
 * square of side 2 * radius, and onDraw centers everything on the view's middle. The constructor
 * reads attributes, starts the first animation, and then creates the paint, typeface and number
 * format that onDraw relies on.
 */
package com.quatatra.etamine.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.quatatra.etamine.R;

import java.text.DecimalFormat;

public class ProgressView extends View {

    private int innerLineW; // 内部圆圈的宽度
    private int outlineW; // 最外圆圈的宽度
    private int radius; //半径
    /**
     * 比例 0 ~ 1
     */
    private float percent = 0f;
    private int textSize; // 文字大小
    private float drawPercent; // 本次绘制的比率
    private ColorStateList innerLineColor; // 内层圆圈 颜色
    private ColorStateList outLineColor; //外层圆圈颜色
    private ColorStateList innerBg; // 最内层圆圈的背景颜色
    private ColorStateList textColor; // 文字颜色
    private String text; // 显示的文字，若要使用自定义的文字，null表示显示 int(percent) + %
    private float startAngle = -90;
    /**
     * 是否逆时针，默认逆时针
     */
    private boolean anticlockwise = true;

    private Paint mPaint;
    private Typeface mTypeface;
    /**
     * Only one animator is kept; starting a new one cancels the old one and removes its listeners
     * so it stops changing drawPercent.
     */
    ValueAnimator mAnimator;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressView);
        if (ta == null) {
            return;
        }
        final int indexCount = ta.getIndexCount();
        int index;
        // Only the attributes actually present are visited; each case copies one attribute into a
        // field, and the percent case is capped at 1 just as setPercent does.
        for (int i = 0; i < indexCount; i++) {
            index = ta.getIndex(i);
            switch (index) {
                case 2:
                    this.innerLineColor = ta.getColorStateList(index);
                    break;
                case 5:
                    this.outLineColor = ta.getColorStateList(index);
                    break;
                case 1:
                    this.innerBg = ta.getColorStateList(index);
                    break;
                case 9:
                    this.textColor = ta.getColorStateList(index);
                    break;
                case 7:
                    this.radius = ta.getDimensionPixelSize(index, 24);
                    break;
                case 10:
                    this.textSize = ta.getDimensionPixelSize(index, 10);
                    break;
                case 6:
                    this.percent = ta.getFloat(index, 0);
                    if (percent >= 1) {
                        percent = 1;
                    }
                    break;
                case 3:
                    this.innerLineW = ta.getDimensionPixelSize(index, 10);
                    break;
                case 4:
                    this.outlineW = ta.getDimensionPixelSize(index, 1);
                    break;
                case 0:
                    this.anticlockwise = ta.getBoolean(index, true);
                    break;
                case 8:
                    this.startAngle = ta.getFloat(index, -90); // 默认从正上方起始绘制
                    break;
                default:
                    break;
            }
        }
        ta.recycle();
        // Animating the initial percent here lets the view open with its arc growing into place.
        setPercent(percent);
        mPaint = new Paint();
        mTypeface = readFont(getContext(), "ysbth.ttf");
        initFormat();
    }

    /**
     * The two named system fonts map to the default typeface; anything else is loaded from assets,
     * and a failed load returns null, which the paint treats as the default typeface.
     */
    private Typeface readFont(Context context, String name) {
        if (name.equals("LiHei Pro") || name.equals("Heiti SC")) {
            return Typeface.DEFAULT;
        }
        AssetManager mgr = context.getAssets();
        Typeface result = null;
        try {
            result = Typeface.createFromAsset(mgr, name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * 获取百分比
     */
    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
        if (this.percent >= 1) {
            this.percent = 1;
        }
        startAnim();
    }

    private void startAnim() {
        cancelAnim();
        // Passing a single value makes it the animation's end value.
        mAnimator = ValueAnimator.ofFloat(this.percent);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                drawPercent = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // The duration scales with the value: 0.5 gives 300 ms, 1 gives 600 ms, and 0 gives an
        // instant update.
        mAnimator.setDuration((int) (percent * 600));
        mAnimator.start();
    }

    public void cancelAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a positive radius nothing is drawn, matching onMeasure's fallback to the normal
        // measure spec.
        if (radius <= 0) {
            return;
        }
        int cWidth = getWidth();
        int cHeight = getHeight();
        mPaint.reset();
        mPaint.setTypeface(mTypeface);
        mPaint.setAntiAlias(true);
        if (outLineColor != null && outlineW != 0) { // 绘制大圆圈
            mPaint.setColor(outLineColor.getDefaultColor());
            mPaint.setStrokeWidth(outlineW);
            mPaint.setStyle(Paint.Style.STROKE);
            // The circle is drawn at radius minus half the stroke so the stroke stays inside the
            // view: radius 24 and outlineW 2 put the centerline at 23, covering 22 to 24.
            canvas.drawCircle(cWidth / 2f, cHeight / 2f, radius - outlineW / 2f, mPaint);
        }

        // The inset places the progress stroke just inside the outer ring: outlineW 2 and
        // innerLineW 10 give inR 7, so the stroke spans 2 to 12 from each edge.
        float inR = outlineW + innerLineW / 2f;
        // 绘制进度圆 边长
        RectF rectF = new RectF(inR, inR, cWidth - inR, cHeight - inR);
        if (innerBg != null) {// 绘制最内层甜甜圈
            mPaint.setColor(innerBg.getDefaultColor());
            mPaint.setStrokeWidth(innerLineW);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            canvas.drawArc(rectF, 0, 360, false, mPaint);
        }
        if (innerLineColor != null && innerLineW != 0) { // 绘制甜甜圈
            mPaint.setColor(innerLineColor.getDefaultColor());
            mPaint.setStrokeWidth(innerLineW);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeJoin(Paint.Join.ROUND);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            // Android measures angles clockwise from three o'clock, so a negative sweep runs
            // anticlockwise. With startAngle -90 (the top) and drawPercent 0.25, an anticlockwise
            // arc sweeps -90 degrees and ends at the left side.
            float swip = anticlockwise ? -1 * drawPercent : drawPercent;
            canvas.drawArc(rectF, startAngle, swip * 360, false, mPaint);
        }

        // 绘制文字
        mPaint.setColor(textColor != null ? textColor.getDefaultColor() : Color.BLACK);
        mPaint.setTextSize(textSize);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        float temp = (drawPercent * 100);
        String str = this.text;
        // With no custom text, the animated fraction is shown as a whole percentage, so 0.456
        // becomes 45.6 and is formatted as "46%".
        if (TextUtils.isEmpty(str)) {
            str = format.format(temp) + "%";
        }
        final Rect r = new Rect();
        mPaint.getTextBounds(str, 0, str.length(), r);
        // Adding half the text's bounding height to the middle puts the baseline low enough that
        // the glyphs sit roughly centered vertically.
        canvas.drawText(str, cWidth / 2f, cHeight / 2f + r.height() / 2f, mPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (radius > 0) {
            // The parent's measure spec is ignored whenever a radius is set.
            setMeasuredDimension(radius * 2, radius * 2);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * New colors take effect on the next draw.
     */
    public void setInnerBg(ColorStateList innerBg) {
        this.innerBg = innerBg;
    }

    public void setInnerLineColor(ColorStateList innerLineColor) {
        this.innerLineColor = innerLineColor;
    }

    public void setOutLineColor(ColorStateList outLineColor) {
        this.outLineColor = outLineColor;
    }

    /**
     * Created by initFormat in the constructor; onDraw uses it to format the percentage text.
     */
    DecimalFormat format;

    private void initFormat() {
        format = new DecimalFormat();
        // Setting both fraction limits to zero formats the percentage as a whole number.
        format.setMaximumFractionDigits(0);
        format.setMinimumFractionDigits(0);
    }
}
