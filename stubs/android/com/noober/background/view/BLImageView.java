// Stand-in for JavaNoober BackgroundLibrary's BLImageView (not served by Maven Central): a AppCompatImageView whose
// background comes from its bl_* attributes.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class BLImageView extends AppCompatImageView {
    public BLImageView(Context context) {
        this(context, null);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BLBackground.apply(this, attrs);
    }
}
