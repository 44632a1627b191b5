/*
 * Shows one image at a time by hiding the other child views, unlike the library's Banner, which
 * pages its images in a ViewPager.
 */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library, which no registry here serves: shows its images through its
 * ImageLoader one at a time, and moves on to the next every DELAY ms, round and round.
 */
public class Banner extends FrameLayout {
    private static final int DELAY = 3000;
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int current;
    private final Runnable showNext = () -> show((current + 1) % getChildCount());

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (Object image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.displayImage(getContext(), image, imageView);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        show(0);
        return this;
    }

    private void show(int index) {
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        removeCallbacks(showNext);
        if (getChildCount() > 1) {
            postDelayed(showNext, DELAY);
        }
    }
}
