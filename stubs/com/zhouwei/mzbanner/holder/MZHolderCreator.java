/* Stand-in for MZBannerView's holder factory (the library is not served). */
package com.zhouwei.mzbanner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {

    VH createViewHolder();
}
