/*
 * Shows banners as ViewPager pages and keeps a row of indicator dots, held in a separate
 * container, matched to them. setBanners replaces the list and goes through notifyDataSetChanged,
 * which also rebuilds the dots. getView inflates or reuses a page, loads its image with Glide and
 * wires its click to the banner; the first image to arrive fixes one shared layout size for the
 * pager and every page. onPageSelected moves the activated state from the previously selected dot
 * to the new one, tracked by currentPosition.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.store.guide.R;
import com.store.guide.util.AppUtils;
import com.store.guide.model.module.data.Banner;

import java.util.ArrayList;
import java.util.List;

public class LoopViewPagerAdapter extends BasePagerAdapter {

    private Activity activity;
    /**
     * Gets one dot per banner, in banner order, so a page index is also a child index.
     */
    private ViewGroup indicatorContainer;
    private List<Banner> banners;
    private ViewPager viewPager;

    private int currentPosition;
    /**
     * Pixels from the banner_view_pager_height dimension until the first image loads, then the
     * screen width scaled by that image's aspect ratio.
     */
    private int bannerHeight;
    /**
     * Null until the first image arrives; afterwards the one object shared by the pager and every
     * page image.
     */
    private RelativeLayout.LayoutParams bannerLayoutParams;

    public LoopViewPagerAdapter(Activity activity, ViewPager viewPager, ViewGroup indicatorContainer) {
        super(viewPager);
        this.viewPager = viewPager;
        this.activity = activity;
        this.indicatorContainer = indicatorContainer;
        banners = new ArrayList<>();
        bannerHeight = (int) this.activity.getResources().getDimension(R.dimen.banner_view_pager_height);
    }

    public void setBanners(List<Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    private void updateIndicators() {
        // Rebuilds only when the dot count differs and there are at least two banners: 4 banners
        // with 0 dots gives 4 new dots, while 4 banners with 4 dots keeps them.
        if (indicatorContainer.getChildCount() != banners.size() && banners.size() > 1) {
            indicatorContainer.removeAllViews();
            Resources resource = indicatorContainer.getResources();
            int indicatorSize = resource.getDimensionPixelOffset(R.dimen.indicator_size);
            int margin = resource.getDimensionPixelOffset(R.dimen.indicator_margin);
            for (int i = 0; i < getCount(); i++) {
                ImageView imageView = new ImageView(indicatorContainer.getContext());
                // ImageView.setAlpha(int) takes 0 to 255, so the dots are drawn partly
                // transparent.
                imageView.setAlpha(180);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
                layoutParams.setMargins(margin, 0, 0, 0);
                layoutParams.gravity = Gravity.CENTER;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageDrawable(resource.getDrawable(R.drawable.selector_indicator));
                indicatorContainer.addView(imageView);
            }
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Dots are rebuilt before the base class is told, so they already match the new count when
        // the pages refresh.
        updateIndicators();
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    public Banner getBanner(int position) {
        return banners.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getBanner(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_module_type_banner_item, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final Banner banner = banners.get(position);

        // The view target cancels the page's earlier load when the view is reused.
        Glide.with(activity)
                .load(banner.getImgUrl())
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new ViewTarget<ImageView, Bitmap>(holder.ivBanner) {
                    @Override
                    public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                        // The first loaded banner fixes the pager size to screen width and the image's aspect ratio
                        if (bannerLayoutParams == null) {
                            // Integer math, multiplying first: a 1080-pixel screen and a 750×300
                            // bitmap give 1080 * 300 / 750 = 432.
                            bannerHeight = AppUtils.getScreenWidth(activity) * bitmap.getHeight() / bitmap.getWidth();
                            bannerLayoutParams = new RelativeLayout.LayoutParams(AppUtils.getScreenWidth(activity), bannerHeight);
                            viewPager.setLayoutParams(bannerLayoutParams);
                        }
                        // Later pages get this same size even when their image has a different
                        // aspect ratio.
                        holder.ivBanner.setLayoutParams(bannerLayoutParams);
                        holder.ivBanner.setImageBitmap(bitmap);
                    }
                });
        // Set on every call, so a reused view opens the banner now at this position.
        holder.ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                banner.onBannerClicked(activity);
            }
        });
        return view;
    }

    @Override
    public void onPageSelected(int position) {
        // currentPosition starts at 0. Banners replaced by fewer, or a single banner, leave no dot
        // at one index or the other.
        View previous = indicatorContainer.getChildAt(currentPosition);
        if (previous != null) {
            previous.setActivated(false);
        }
        // A position with no dot gives null and is skipped.
        View current = indicatorContainer.getChildAt(position);
        if (current != null) {
            current.setActivated(true);
        }
        currentPosition = position;
    }

    /**
     * Returns the dimension-based height until an image has loaded.
     */
    public int getBannerHeight() {
        return bannerHeight;
    }

    public static class ViewHolder {

        @BindView(R.id.iv_banner)
        ImageView ivBanner;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
