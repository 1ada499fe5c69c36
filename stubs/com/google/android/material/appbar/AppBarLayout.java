/*
 * Stand-in for Material's AppBarLayout: SmartRefreshLayout links against it when it sits in a
 * CoordinatorLayout. This app uses no app bar; only the members SmartRefreshLayout names are here.
 */
package com.google.android.material.appbar;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    public AppBarLayout(Context context) {
        super(context);
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }
}
