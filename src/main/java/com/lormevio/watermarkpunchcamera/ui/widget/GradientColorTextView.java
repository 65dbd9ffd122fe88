package com.lormevio.watermarkpunchcamera.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lormevio.watermarkpunchcamera.R;

/**
 * A TextView whose text is painted with a top-to-bottom gradient, from its own text colour to the
 * watermark yellow (R.color.title2).
 */
public class GradientColorTextView extends AppCompatTextView {

    private int shaderColor;
    private int shaderHeight;

    public GradientColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt only when the height or the text colour has changed.
        int color = getCurrentTextColor();
        if (getHeight() != shaderHeight || color != shaderColor || getPaint().getShader() == null) {
            shaderHeight = getHeight();
            shaderColor = color;
            int end = getResources().getColor(R.color.title2);
            getPaint().setShader(new LinearGradient(0, getPaddingTop(), 0, getHeight() - getPaddingBottom(),
                    color, end, Shader.TileMode.CLAMP));
        }
        super.onDraw(canvas);
    }
}
