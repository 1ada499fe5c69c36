/* Stand-in for MZBannerView's page holder (the library is not served). */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {

    /** Makes the page's view. */
    View createView(Context context);

    /** Shows the data of one page in the view that createView made. */
    void onBind(Context context, int position, T data);
}
