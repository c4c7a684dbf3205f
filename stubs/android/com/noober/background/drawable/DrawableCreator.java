// Stand-in for JavaNoober BackgroundLibrary's DrawableCreator (not served by Maven Central):
// builds the GradientDrawable its callers describe.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import java.util.Arrays;

public class DrawableCreator {

    public static class Builder {
        private final float[] radii = new float[8];
        private Integer solidColor;
        private int strokeWidth;
        private int strokeColor;

        public Builder setCornersRadius(float radius) {
            Arrays.fill(radii, radius);
            return this;
        }

        /** Corners clockwise from the top left, as GradientDrawable orders them. */
        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            float[] r = {topLeft, topRight, bottomRight, bottomLeft};
            for (int i = 0; i < 4; i++) {
                radii[2 * i] = r[i];
                radii[2 * i + 1] = r[i];
            }
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = (int) width;
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadii(radii.clone());
            if (solidColor != null) drawable.setColor(solidColor);
            if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor);
            return drawable;
        }
    }
}
