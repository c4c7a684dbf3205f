// Stand-in for JavaNoober BackgroundLibrary's attribute parsing (not served by Maven Central): turns the
// bl_* attributes of a BL* view into its background, with a colour per selected/disabled state.
package com.noober.background.view;

import android.content.res.TypedArray;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.noober.background.drawable.DrawableCreator;
import com.ralbenor.client.R;

final class BLBackground {
    private BLBackground() {}

    static void apply(View view, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.background);
        try {
            if (!a.hasValue(R.styleable.background_bl_solid_color)
                    && !a.hasValue(R.styleable.background_bl_stroke_color)) return;
            float radius = a.getDimension(R.styleable.background_bl_corners_radius, 0f);
            float strokeWidth = a.getDimension(R.styleable.background_bl_stroke_width, 0f);
            int strokeColor = a.getColor(R.styleable.background_bl_stroke_color, 0);
            int solid = a.getColor(R.styleable.background_bl_solid_color, 0);
            StateListDrawable states = new StateListDrawable();
            if (a.hasValue(R.styleable.background_bl_unEnabled_solid_color)) {
                states.addState(new int[]{-android.R.attr.state_enabled}, shape(radius, strokeWidth, strokeColor,
                        a.getColor(R.styleable.background_bl_unEnabled_solid_color, solid)));
            }
            if (a.hasValue(R.styleable.background_bl_selected_solid_color)) {
                states.addState(new int[]{android.R.attr.state_selected}, shape(radius, strokeWidth, strokeColor,
                        a.getColor(R.styleable.background_bl_selected_solid_color, solid)));
            }
            states.addState(new int[]{}, shape(radius, strokeWidth, strokeColor, solid));
            view.setBackground(states);
        } finally {
            a.recycle();
        }
    }

    private static android.graphics.drawable.Drawable shape(float radius, float strokeWidth, int strokeColor, int solid) {
        return new DrawableCreator.Builder().setCornersRadius(radius).setStrokeWidth(strokeWidth)
                .setStrokeColor(strokeColor).setSolidColor(solid).build();
    }
}
