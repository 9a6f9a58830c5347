package com.melrivex.abhinav.mypanchyat.dynamicReport.beans;

import android.content.Context;

/**
 * The divider drawn between the rows of a list, in the given orientation.
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
