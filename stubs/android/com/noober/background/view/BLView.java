// Stand-in for JavaNoober BackgroundLibrary's BLView (not served by Maven Central): a View whose
// background comes from its bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    public BLView(Context context) {
        this(context, null);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }
}
