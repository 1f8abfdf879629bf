/*
 * Shows banners in a RecyclerView, each as a rounded image whose width is an equal share of the
 * screen for the given span count. setBanners replaces the list and refreshes. Each bind loads the
 * image with Glide, then sizes the view from the bitmap's aspect ratio before showing it, and
 * points the row's click at that banner.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.store.guide.R;
import com.store.guide.util.AppUtils;
import com.store.guide.model.module.data.Banner;

import java.util.ArrayList;
import java.util.List;

public class ModuleType5Adapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<Banner> banners;
    /**
     * Screen width divided by spanCount in integer math, e.g. 1080 / 2 = 540; spanCount must be
     * positive, since 0 would throw ArithmeticException.
     */
    private int imageWidth;

    public ModuleType5Adapter(Activity activity, int spanCount) {
        this.activity = activity;
        banners = new ArrayList<>();
        imageWidth = AppUtils.getScreenWidth(activity) / spanCount;
    }

    /**
     * Copies the given items into the adapter's own list, replacing the old ones.
     */
    public void setBanners(List<Banner> banners) {
        this.banners.clear();
        this.banners.addAll(banners);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return banners.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_module_type_ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        final Banner banner = banners.get(position);
        // Null entries are left unbound.
        if (banner != null) {
            ViewHolder holder = (ViewHolder) h;
            // The application context ties the load to the application, not to this activity's
            // lifecycle. The view target cancels the row's earlier load when it is bound again.
            Glide.with(activity.getApplicationContext())
                    .load(banner.getImgUrl())
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(new ViewTarget<RoundedImageView, Bitmap>(holder.imageView) {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Keep the image's aspect ratio at the fixed column width
                            ViewGroup.LayoutParams param = new LinearLayout.LayoutParams(
                                    imageWidth,
                                    imageWidth * bitmap.getHeight() / bitmap.getWidth());
                            // Fresh params for each image, so rows with different ratios each get
                            // their own height.
                            holder.imageView.setLayoutParams(param);
                            holder.imageView.setImageBitmap(bitmap);
                        }
                    });
            // Reset on each bind, so a recycled row opens the banner now at its position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    banner.onBannerClicked(activity);
                }
            });
        }
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        RoundedImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
