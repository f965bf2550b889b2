/*
 * A FrameLayout that inflates the view_splash layout into itself when built, so it can sit in XML
 * or be made in code.
 */
package com.code.splitters.alphacomm.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.medion.alditalknl.R;

/**
 * The splash screen's logo view: a frame holding the view_splash layout.
 */
public class SplashView extends FrameLayout {

    public SplashView(Context context) {
        this(context, null);
    }

    public SplashView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors end here with null attributes and style 0; the true argument
     * attaches the inflated views to this frame.
     */
    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_splash, this, true);
    }
}
