/*
 * Custom EditText that takes up to four digits and paints them itself. The constructor limits
 * input and hides the stock cursor and background; onDraw splits the width into four outlined
 * cells and centres one character in each. When animation is enabled, onTextChanged runs a short
 * animator whose value scales the last character and redraws on each frame.
 */
package in.entrar.elearningapp.model;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OTP entry box: a numeric EditText that draws each digit of the code in its own cell.
 * With the animation enabled, a newly typed digit grows into its cell.
 */
public class PinView extends AppCompatEditText {

    /**
     * Sets both the number of cells drawn in onDraw and the input length limit.
     */
    private static final int ITEM_COUNT = 4;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean animationEnable;
    /**
     * Each animation ends at 1f, so the digit settles at full size.
     */
    private float lastDigitScale = 1f;

    public PinView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(ITEM_COUNT)});
        setCursorVisible(false);
        setBackground(null);
        linePaint.setStyle(Paint.Style.STROKE);
        // Two density-independent pixels, e.g. 4 px on a density of 2.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        linePaint.setColor(0xFF38B4AA);
    }

    public void setAnimationEnable(boolean enable) {
        animationEnable = enable;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Only a longer text starts an animation; deleting a digit redraws without one.
        if (animationEnable && lengthAfter > lengthBefore) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.5f, 1f);
            animator.setDuration(150);
            animator.addUpdateListener(a -> {
                lastDigitScale = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / ITEM_COUNT;
        // With a 400 px width each cell is 100 px and its outline is inset 12.5 px on every side.
        float gap = cell / 8;
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        CharSequence text = getText() == null ? "" : getText();
        // Shifts the baseline so the glyphs' vertical middle sits at the view's middle.
        float baseline = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2;
        for (int i = 0; i < ITEM_COUNT; i++) {
            canvas.drawRect(i * cell + gap, gap, (i + 1) * cell - gap, getHeight() - gap, linePaint);
            if (i < text.length()) {
                // The newest digit, at index length minus one, is drawn at the animated scale
                // about its cell centre.
                float scale = i == text.length() - 1 ? lastDigitScale : 1f;
                canvas.save();
                canvas.scale(scale, scale, i * cell + cell / 2, getHeight() / 2f);
                canvas.drawText(text, i, i + 1, i * cell + cell / 2, baseline, textPaint);
                canvas.restore();
            }
        }
    }
}
