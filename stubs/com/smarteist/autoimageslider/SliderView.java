// A small working replacement for the slider library's SliderView, not the real library: it shows
// one slide of its adapter at a time and, with auto cycle on, moves to the next every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows the adapter's slide for the current position. startAutoCycle steps the position every
 * scrollTimeInSec seconds, forward for direction 0 and backward otherwise, wrapping at the ends.
 */
public class SliderView extends FrameLayout {

    public SliderViewAdapter<?> adapter;
    public int position;
    public int direction;
    public int scrollTimeInSec;
    public boolean autoCycle;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable cycle = new Runnable() {
        @Override
        public void run() {
            if (autoCycle) {
                int count = adapter.getCount();
                showPosition((position + (direction == 0 ? 1 : count - 1)) % count);
                handler.postDelayed(this, scrollTimeInSec * 1000L);
            }
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        showPosition(0);
    }

    public void setScrollTimeInSec(int scrollTimeInSec) {
        this.scrollTimeInSec = scrollTimeInSec;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
    }

    public void startAutoCycle() {
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public int getCurrentPagePosition() {
        return position;
    }

    private void showPosition(int position) {
        this.position = position;
        removeAllViews();
        bind(adapter, position);
    }

    private <VH extends SliderViewAdapter.ViewHolder> void bind(SliderViewAdapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, position);
        addView(holder.itemView);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
