package com.solsatro.app.views;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * The theme's list divider between rows. orientation is the list's, OrientationHelper.VERTICAL
 * or HORIZONTAL.
 */
public class MyItemDecoration extends DividerItemDecoration {

    public MyItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
