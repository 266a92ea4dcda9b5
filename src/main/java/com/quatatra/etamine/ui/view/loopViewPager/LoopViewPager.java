/*
 * Wraps a ViewPager around a private adapter. When looping is on and there are two or more items,
 * the adapter repeats the creator list LOOP_TIMES times, and raw pager positions are mapped back
 * with position % size before any listener sees them. Page views come from the ItemCreator of the
 * real index and are handed back to it when the pager drops them. A main-thread Handler reposts a
 * task that moves one page at a time while auto-turning is on. Touches are also fed to a
 * GestureDetector that turns taps and drags into the click and move callbacks.
 */
package com.quatatra.etamine.ui.view.loopViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that pages through item creators endlessly and can turn pages by itself. Listeners set
 * through setOnPageChangeListener / setOnPageClickListener get the real item position (0..size-1).
 */
public class LoopViewPager extends ViewPager {

    /**
     * Builds the page view for one item.
     */
    public interface ItemCreator {
        /**
         * Called from instantiateItem with the container as view and the real item index as resId.
         * The returned view is added to the container.
         */
        View CreateView(Context context, View view, int resId);

        int GetViewPosition(View view);

        /**
         * Called after the view has left the container, with the real index.
         */
        void DestroyView(View view, int postion);
    }

    public interface OnPageClickListener {
        void onPageClick(int position);
    }

    public interface OnPageMoveListener {
        void onPageMove();
    }

    /**
     * With looping on and n > 1 items, the adapter reports n*1000 pages. Starting near the middle
     * leaves about 500 full cycles of room each way.
     */
    private static final int LOOP_TIMES = 1000;

    private final List<ItemCreator> mCreators = new ArrayList<>();
    private final LoopAdapter mAdapter = new LoopAdapter();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mCanLoop = true;
    private boolean mTurning;
    private int mTurningTime;
    private float mPageWidth = 1.0f;
    private OnPageChangeListener mOuterListener;
    private OnPageClickListener mClickListener;
    private OnPageMoveListener mMoveListener;
    private GestureDetector mGestureDetector;

    private final Runnable mTurningTask = new Runnable() {
        @Override
        public void run() {
            if (mTurning && mAdapter.getCount() > 1) {
                // Goes through super, so this is an ordinary animated step of the raw position.
                // The task reposts itself and stops once mTurning is cleared or one page or fewer
                // remain.
                LoopViewPager.super.setCurrentItem(getCurrentItem() + 1, true);
                mHandler.postDelayed(this, mTurningTime);
            }
        }
    };

    public LoopViewPager(@NonNull Context context) {
        this(context, null);
    }

    public LoopViewPager(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setAdapter(mAdapter);
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOuterListener != null && mCreators.size() > 0) {
                    // Raw positions are reduced to the real index; for example, raw 1502 with 3
                    // items reports 2.
                    mOuterListener.onPageScrolled(position % mCreators.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOuterListener != null && mCreators.size() > 0) {
                    mOuterListener.onPageSelected(position % mCreators.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterListener != null) {
                    mOuterListener.onPageScrollStateChanged(state);
                }
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mClickListener != null && mCreators.size() > 0) {
                    mClickListener.onPageClick(getCurrentItem() % mCreators.size());
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mMoveListener != null) {
                    mMoveListener.onPageMove();
                }
                return false;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event goes to the detector first. Its result is ignored, so children and the pager
        // still receive the event as usual.
        mGestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        // The listener is stored instead of registered, so only one outer listener exists. It
        // receives real indexes through the internal listener.
        mOuterListener = listener;
    }

    @Override
    public void removeOnPageChangeListener(@NonNull OnPageChangeListener listener) {
        // The outer listener isn't in the ViewPager's own list, so removing it means clearing the
        // field.
        if (listener == mOuterListener) {
            mOuterListener = null;
        } else {
            super.removeOnPageChangeListener(listener);
        }
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mClickListener = listener;
    }

    public void setOnPageMoveListener(OnPageMoveListener listener) {
        mMoveListener = listener;
    }

    /**
     * Width of one page as a fraction of the pager width.
     */
    public void setPageWidth(float pageWidth) {
        mPageWidth = pageWidth;
        // getItemPosition returns POSITION_NONE, so this notify rebuilds every page with the new
        // width.
        mAdapter.notifyDataSetChanged();
    }

    public void SetPageData(List<? extends ItemCreator> creators) {
        mCreators.clear();
        if (creators != null) {
            mCreators.addAll(creators);
        }
        mAdapter.notifyDataSetChanged();
        if (mCanLoop && mCreators.size() > 1) {
            // Starts on a multiple of the size near the middle, so the first real item shows. For
            // example, with 3 items: 3000/2 = 1500, /3 = 500, *3 = 1500, and 1500 % 3 = 0.
            super.setCurrentItem(mAdapter.getCount() / 2 / mCreators.size() * mCreators.size(), false);
        }
    }

    public void SetCanLoop(boolean canLoop) {
        if (mCanLoop == canLoop) {
            return;
        }
        mCanLoop = canLoop;
        // The real index is read before the page count changes, so the same item stays visible
        // across the switch.
        int real = mCreators.size() > 0 ? getCurrentItem() % mCreators.size() : 0;
        mAdapter.notifyDataSetChanged();
        // Going into loop mode uses the middle start plus the real index; for example, 3 items at
        // real 2 go to 1502. Going out of loop mode uses the real index directly. With no items
        // the target is 0.
        super.setCurrentItem(canLoop ? mAdapter.getCount() / 2 / Math.max(1, mCreators.size()) * mCreators.size() + real : real, false);
    }

    /**
     * Turns to the next page every turningTime milliseconds until StopTurning.
     */
    public void StartTurning(int turningTime) {
        // Removes any pending task first, so repeated calls never leave two tasks posting.
        StopTurning();
        mTurningTime = turningTime;
        mTurning = true;
        mHandler.postDelayed(mTurningTask, turningTime);
    }

    public void StopTurning() {
        mTurning = false;
        mHandler.removeCallbacks(mTurningTask);
    }

    public void ClearAll() {
        StopTurning();
        mCreators.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the pending turn so the handler no longer holds the detached view. mTurning itself
        // is left unchanged.
        mHandler.removeCallbacks(mTurningTask);
        super.onDetachedFromWindow();
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int size = mCreators.size();
            return mCanLoop && size > 1 ? size * LOOP_TIMES : size;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The real index decides which creator builds the view, so raw positions with the same
            // remainder share one creator.
            int real = position % mCreators.size();
            View view = mCreators.get(real).CreateView(getContext(), container, real);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            View view = (View) object;
            container.removeView(view);
            // Guarded because ClearAll can empty the list while the pager is still destroying its
            // old pages. Those views are then only removed.
            if (mCreators.size() > 0) {
                int real = position % mCreators.size();
                mCreators.get(real).DestroyView(view, real);
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public float getPageWidth(int position) {
            // The same fraction applies to every page. For example, 0.8 leaves a fifth of the
            // pager width for the next page.
            return mPageWidth;
        }
    }
}
