// Stand-in for the AUI video-list kit's AVToast: a plain toast (long when isLong).
package com.alivc.player.videolist.auivideolistcommon.widget;

import android.content.Context;
import android.widget.Toast;

public class AVToast {
    public static void show(Context context, boolean isLong, String msg) {
        if (context == null) return;
        Toast.makeText(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
