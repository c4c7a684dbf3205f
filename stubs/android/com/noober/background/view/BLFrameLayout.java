// Stand-in for JavaNoober BackgroundLibrary's BLFrameLayout (not served by Maven Central): a FrameLayout whose
// background comes from its bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        this(context, null);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }
}
