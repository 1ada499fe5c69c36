/*
 * Stand-in for MZBannerView (the library is not served): a ViewPager of pages made by a holder
 * creator, turning on by itself once started, with a page counter as its own indicator.
 */
package com.zhouwei.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MZBannerView<T> extends FrameLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private static final int DELAY = 3000;
    private final ViewPager viewPager;
    private final TextView counter;
    private final List<T> pages = new ArrayList<>();
    private MZHolderCreator<?> creator;
    private BannerPageClickListener clickListener;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % pages.size());
            postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain full-width pager with no page transformer, whereas the library by default shows
        // the neighbouring pages at the sides in its Meizu-style mode.
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setBackgroundColor(0x80000000);
        counter.setPadding(12, 4, 12, 4);
        addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCounter();
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        clickListener = listener;
    }

    /** Shows one page for each item, each made by a new holder from the creator. */
    public void setPages(List<T> data, MZHolderCreator<?> holderCreator) {
        pages.clear();
        if (data != null) pages.addAll(data);
        creator = holderCreator;
        viewPager.setAdapter(new Adapter());
        showCounter();
    }

    /** Turns to the next page every few seconds. */
    public void start() {
        removeCallbacks(turn);
        postDelayed(turn, DELAY);
    }

    public void setIndicatorVisible(boolean visible) {
        counter.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void showCounter() {
        // Text such as 2/5 for the second of five pages, or blank when there are none, where the
        // library draws a row of indicator dots.
        counter.setText(pages.isEmpty() ? "" : (viewPager.getCurrentItem() + 1) + "/" + pages.size());
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Exactly one page per item, so swiping by hand stops at the first and last page and
            // only the timer wraps round, unlike the library, which loops endlessly by default.
            return pages.size();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            MZViewHolder<T> holder = (MZViewHolder<T>) creator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, pages.get(position));
            view.setOnClickListener(v -> {
                if (clickListener != null) clickListener.onPageClick(v, position);
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
