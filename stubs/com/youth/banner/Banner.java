// Stand-in for youth banner's Banner view: shows one image at a time through the given ImageLoader,
// advancing every delayTime ms, and reports a tap on the shown page with a 1-based position.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one picture at a time in a single ImageView filled by the ImageLoader and steps to the
 * next every delayTime ms; the animation and indicator setters ignore their arguments here, unlike
 * youth banner, which animates pages and draws an indicator.
 */
public class Banner extends FrameLayout {
    private ImageLoader loader;
    private List<?> images = new ArrayList<>();
    private int delayTime = 2000;
    private int current;
    private ImageView page;
    private OnBannerClickListener clickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % images.size());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageLoader(ImageLoader loader) {
        this.loader = loader;
    }

    public void setImages(List<?> images) {
        this.images = images;
    }

    public void setBannerAnimation(int transformer) {
    }

    public void setIndicatorGravity(int gravity) {
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    public void start() {
        removeCallbacks(next);
        removeAllViews();
        if (images.isEmpty()) return;
        page = loader.createImageView(getContext());
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.OnBannerClick(current + 1);
            }
        });
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        show(0);
        if (images.size() > 1) postDelayed(next, delayTime);
    }

    private void show(int index) {
        current = index;
        loader.displayImage(getContext(), images.get(index), page);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
