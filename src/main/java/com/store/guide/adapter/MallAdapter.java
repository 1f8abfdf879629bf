/*
 * Shows a list of store modules in a RecyclerView, one row per ModuleData, choosing each row's
 * layout and holder class from the module's type. setModules replaces the list and redraws;
 * onCreateViewHolder picks a holder from the type that getItemViewType reports, and
 * onBindViewHolder dispatches on the holder's class to one bind method per module kind. Those
 * methods fill text, load images with Glide through the application context, and attach listeners
 * that open a gift detail page by gift id or a web page by url, both started from the adapter's
 * activity. The nested adapters of the banner pager and the gift grid are created on a holder's
 * first bind and reused after that.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.makeramen.roundedimageview.RoundedImageView;
import com.store.guide.R;
import com.store.guide.activity.GiftDetailActivity;
import com.store.guide.activity.WebViewActivity;
import com.store.guide.model.CustomContentModel;
import com.store.guide.model.module.ModuleData;
import com.store.guide.model.module.data.Banner;
import com.store.guide.model.module.data.Gift;
import com.store.guide.model.module.data.RecommendSale;
import com.store.guide.util.AppUtils;
import com.store.guide.widget.SpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private LayoutInflater inflater;
  /**
   * Rows in display order; setModules only copies elements into this list, so later changes to the
   * list passed in do not show until it is set again.
   */
  private List<ModuleData> modules = new ArrayList<>();
  private Activity activity;
  /**
   * Application context used only for Glide loads, so those loads follow the application's
   * lifecycle, while the activity field starts pages and builds the nested adapters.
   */
  private Context context;
  /**
   * Column count handed to each nested GiftAdapter.
   */
  private int columnCount = 1;


  /**
   * The argument must be an activity; its application context is kept separately for image loads.
   */
  public MallAdapter(Activity context) {
    this.activity = context;
    this.context = context.getApplicationContext();
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Replaces every row with the given list and redraws all of them; an empty list leaves no rows.
   */
  public void setModules(List<ModuleData> dataList) {
    modules.clear();
    modules.addAll(dataList);
    this.notifyDataSetChanged();
  }

  /**
   * Reaches only GiftAdapters built after this call, since bindGiftModule applies it only when it
   * creates the nested adapter; nothing is redrawn here.
   */
  public void setColumnCount(int columnCount) {
    this.columnCount = columnCount;
  }

  /**
   * Stores the score on the first module of type 3 or 16 only, the types shown with the gift
   * holder, then redraws every row so bindGiftModule renders the new value. With no such module
   * the score is dropped.
   */
  public void updateAvailableScore(int availableScore) {
    for (ModuleData data : modules) {
      if (data.getType() == ModuleData.MODULE_DATA_TYPE_MODULE_3 || data.getType() == ModuleData.MODULE_DATA_TYPE_MODULE_16) {
        data.setAvailableScore(availableScore);
        break;
      }
    }
    this.notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return modules.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The module's own type is the viewType key for onCreateViewHolder; the guard returns 0 on an
    // empty list instead of indexing into it.
    if (modules.size() > 0) {
      return modules.get(position).getType();
    }
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    // Types 3 and 16 share one layout and holder. Type 17 and every unknown type get a
    // FakeViewHolder with no bound fields, but type 17 inflates its own grid layout. The holder's
    // class, not the type, later selects the bind method.
    switch (viewType) {
      case ModuleData.MODULE_DATA_TYPE_BANNER:
        holder = new ModuleTypeBannerViewHolder(inflater.inflate(R.layout.layout_module_type_banner, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_3:
      case ModuleData.MODULE_DATA_TYPE_MODULE_16:
        holder = new ModuleType3ViewHolder(inflater.inflate(R.layout.layout_module_type_3_item, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_5:
        holder = new ModuleType5ViewHolder(inflater.inflate(R.layout.layout_module_type_5_item, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_7:
        holder = new ModuleType7ViewHolder(inflater.inflate(R.layout.layout_module_type_7_item, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_8:
        holder = new ModuleType8ViewHolder(inflater.inflate(R.layout.layout_module_type_8_item, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_10:
        holder = new ModuleType10ViewHolder(inflater.inflate(R.layout.layout_module_type_10_item, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_13:
        holder = new ModuleType13ViewHolder(inflater.inflate(R.layout.layout_module_type_13_item, parent, false));
        break;
      case ModuleData.MODULE_DATA_TYPE_MODULE_17:
        holder = new FakeViewHolder(inflater.inflate(R.layout.layout_module_type_17_item, parent, false));
        break;
      default:
        holder = new FakeViewHolder(inflater.inflate(R.layout.layout_module_type_fake_item, parent, false));
        break;
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (modules.size() == 0) {
      return;
    }

    // Since the holder class decides what is bound, a type 16 row is bound exactly like type 3. A
    // FakeViewHolder reaches the last branch only for type 17; for an unknown type nothing is
    // bound.
    final ModuleData data = modules.get(position);
    if (holder instanceof ModuleTypeBannerViewHolder) {
      final ModuleTypeBannerViewHolder holderBanner = (ModuleTypeBannerViewHolder) holder;
      bindBannerModule(holderBanner, data.getBannerList());
    } else if (holder instanceof ModuleType3ViewHolder) {
      final ModuleType3ViewHolder holder3 = (ModuleType3ViewHolder) holder;
      bindGiftModule(holder3, data);
    } else if (holder instanceof ModuleType5ViewHolder) {
      final ModuleType5ViewHolder holder5 = (ModuleType5ViewHolder) holder;
      bindAdModule(holder5, data);
    } else if (holder instanceof ModuleType7ViewHolder) {
      ModuleType7ViewHolder holder7 = (ModuleType7ViewHolder) holder;
      bindThreeGiftItems(holder7, data.getGiftList());
    } else if (holder instanceof ModuleType8ViewHolder) {
      final ModuleType8ViewHolder holder8 = (ModuleType8ViewHolder) holder;
      bindRecommendSale(holder8, data);
    } else if (holder instanceof ModuleType10ViewHolder) {
      ModuleType10ViewHolder holder10 = (ModuleType10ViewHolder) holder;
      bindGiftItemsWithDescription(holder10, data.getGiftList());
    } else if (holder instanceof ModuleType13ViewHolder) {
      final ModuleType13ViewHolder holder13 = (ModuleType13ViewHolder) holder;
      bindBannerImages(holder13, data.getBannerList());
    } else if (data.getType() == ModuleData.MODULE_DATA_TYPE_MODULE_17) {
      // Type 17's gifts fill a grid of three columns, tall enough to show every row.
      GridView grid = holder.itemView.findViewById(R.id.grid_view);
      // A new grid adapter and click listener are made on every bind, so a reused row shows only
      // the current module's gifts.
      ModuleType17Adapter adapter17 = new ModuleType17Adapter(activity);
      adapter17.setGifts(data.getGiftList());
      // Integer division drops a partial row: 9 gifts give 9 / 3 = 3 item heights, while 7 gifts
      // would give only 2.
      grid.getLayoutParams().height = adapter17.getCount() / 3 * activity.getResources().getDimensionPixelSize(R.dimen.module_17_item_height);
      grid.setAdapter(adapter17);
      grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          Gift gift = (Gift) parent.getItemAtPosition(position);
          // The empty tiles that fill the last row are no gifts.
          if (gift.getId() > 0) {
            new GiftClickListener(String.valueOf(gift.getId())).onClick(view);
          }
        }
      });
    }
  }

  /**
   * A null or empty banner list leaves the pager as it was, so a reused row keeps its earlier
   * banners. On first bind the pager gets a LoopViewPagerAdapter that is also its page-change
   * listener and a height taken from that adapter; later binds only swap the banners.
   */
  private void bindBannerModule(ModuleTypeBannerViewHolder holder, List<Banner> bannerList) {
    if (bannerList != null && bannerList.size() > 0) {
      LoopViewPagerAdapter adapter = (LoopViewPagerAdapter) holder.viewPager.getAdapter();
      if (adapter == null) {
        adapter = new LoopViewPagerAdapter(activity, holder.viewPager, holder.indicator);
        // These are RelativeLayout params, so the pager's parent in the banner layout must be a
        // RelativeLayout.
        holder.viewPager.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, adapter.getBannerHeight()));
        holder.viewPager.addOnPageChangeListener(adapter);
        holder.viewPager.setAdapter(adapter);
      }
      adapter.setBanners(bannerList);
    }
  }

  /**
   * Does nothing, not even the gold text, when the module has no gifts. The nested grid's layout
   * manager always has two columns; columnCount is only handed to the GiftAdapter.
   */
  private void bindGiftModule(ModuleType3ViewHolder holder, ModuleData data) {
    List<Gift> gifts = data.getGiftList();
    if (gifts == null || gifts.size() == 0) {
      return;
    }
    GiftAdapter adapter = (GiftAdapter) holder.recyclerView.getAdapter();
    if (adapter == null) {
      // Added only on the first bind, because adding a decoration on every bind would stack the
      // spacing.
      holder.recyclerView.addItemDecoration(new SpacingItemDecoration(activity));
      holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
      adapter = new GiftAdapter(activity);
      adapter.setColumnCount(columnCount);
      holder.recyclerView.setAdapter(adapter);
    }
    adapter.setGifts(gifts);

    // A score of 0 or less leaves the gold text untouched.
    if (data.getAvailableScore() > 0) {
      String sourceString = activity.getResources().getString(R.string.txt_score_available, data.getAvailableScore());
      // The text after the first space gets the orange colour resource: for a string such as
      // "Gold: 120", indexOf(" ") is 5, so colouring runs from index 6 to the end and covers
      // "120". With no space, indexOf gives -1 and the whole string is coloured.
      holder.tvGoldAvailable.setText(AppUtils.getColoredText(sourceString, sourceString.indexOf(" ") + 1,
          sourceString.length(), activity.getResources().getColor(R.color.orange), Typeface.NORMAL));
    }
  }

  /**
   * The banner image is loaded as a bitmap so its size is known before the view is sized. The view
   * target cancels the holder's earlier load when it is bound again.
   */
  private void bindAdModule(final ModuleType5ViewHolder holder, final ModuleData data) {
    if (data == null) {
      return;
    }
    Glide.with(context).load(data.getImageUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new ViewTarget<RoundedImageView, Bitmap>(holder.imageView) {
      @Override
      public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        // The image is scaled to screen width with its aspect ratio kept: a 600 by 300 bitmap on a
        // 1080-pixel-wide screen gets 1080 * 300 / 600 = 540 pixels of height. Multiplying before
        // dividing keeps integer precision.
        int imageHeight = AppUtils.getScreenWidth(activity) * resource.getHeight() / resource.getWidth();
        // LinearLayout params require the image's parent in the type 5 layout to be a
        // LinearLayout.
        LinearLayout.LayoutParams ivPromotionParam = new LinearLayout.LayoutParams(AppUtils.getScreenWidth(activity), imageHeight);
        holder.imageView.setLayoutParams(ivPromotionParam);
        holder.imageView.setImageBitmap(resource);
      }
    });

    holder.imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A custom content model on the module takes precedence over its extra url; with neither,
        // the tap does nothing.
        CustomContentModel ccm = data.getCustomContentModel();
        if (ccm != null) {
          ccm.handleCustomContent(activity);
        } else if (!TextUtils.isEmpty(data.getExtraUrl())) {
          handleUrl(data.getExtraUrl());
        }
      }
    });

    holder.imageView.setVisibility(View.VISIBLE);
    ModuleType5Adapter adapter = (ModuleType5Adapter) holder.recyclerView.getAdapter();
    List<Banner> bannerList = data.getBannerList();
    // The column count is chosen only when the holder has no adapter yet: one column per banner,
    // one for an empty list and three for a null list. With 4 banners the grid has 4 columns, and
    // later binds keep that count even if the banner count changes.
    if (adapter == null) {
      int columnCount;
      if (bannerList == null) {
        columnCount = 3;
      } else if (bannerList.size() == 0) {
        columnCount = 1;
      } else {
        columnCount = bannerList.size();
      }
      adapter = new ModuleType5Adapter(activity, columnCount);
      holder.recyclerView.setNestedScrollingEnabled(false);
      holder.recyclerView.setLayoutManager(new GridLayoutManager(activity, columnCount));
    }
    adapter.setBanners(bannerList);
    holder.recyclerView.setAdapter(adapter);
  }

  /**
   * Fills up to three slots from the first three gifts; extra gifts are ignored, and a slot
   * without a gift keeps whatever an earlier bind put there. A tap opens the gift's url in the web
   * page, or does nothing if it has none.
   */
  private void bindThreeGiftItems(ModuleType7ViewHolder holder, List<Gift> gifts) {
    if (gifts.size() >= 1) {
      Gift item1 = gifts.get(0);
      holder.tvItem1Title.setText(item1.getTitle());
      Glide.with(context).load(item1.getImageUrl())
          .crossFade()
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(holder.ivItem1);
      holder.layoutItem1.setOnClickListener(new UrlClickListener(item1.getUrl()));
    }
    if (gifts.size() >= 2) {
      Gift item2 = gifts.get(1);
      holder.tvItem2Title.setText(item2.getTitle());
      Glide.with(context).load(item2.getImageUrl())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .crossFade()
          .into(holder.ivItem2);
      holder.layoutItem2.setOnClickListener(new UrlClickListener(item2.getUrl()));
    }
    if (gifts.size() >= 3) {
      Gift item3 = gifts.get(2);
      holder.tvItem3Title.setText(item3.getTitle());
      Glide.with(context).load(item3.getImageUrl())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .crossFade()
          .into(holder.ivItem3);
      holder.layoutItem3.setOnClickListener(new UrlClickListener(item3.getUrl()));
    }
  }


  /**
   * Shows only the first RecommendSale, and only its first three gifts, each with name,
   * description, gold price and image; a tap opens that gift's detail page by id. An empty sale
   * list leaves the row as it was.
   */
  private void bindRecommendSale(ModuleType8ViewHolder holder, ModuleData data) {
    List<RecommendSale> recommendSales = data.getRecommendSaleList();
    if (recommendSales.size() == 0) {
      return;
    }
    List<Gift> gifts = recommendSales.get(0).getGiftList();
    if (gifts.size() >= 1) {
      Gift item1 = gifts.get(0);
      holder.tvItem1Name.setText(item1.getGiftName());
      holder.tvItem1Remark.setText(item1.getDescription());
      holder.tvItem1Gold.setText(activity.getResources().getString(R.string.txt_gift_price_value_gold, item1.getGold()));
      Glide.with(context).load(item1.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.ivItem1);
      holder.layoutItem1.setOnClickListener(new GiftClickListener(String.valueOf(item1.getId())));
    }
    if (gifts.size() >= 2) {
      Gift item2 = gifts.get(1);
      holder.tvItem2Name.setText(item2.getGiftName());
      holder.tvItem2Remark.setText(item2.getDescription());
      holder.tvItem2Gold.setText(activity.getResources().getString(R.string.txt_gift_price_value_gold, item2.getGold()));
      Glide.with(context).load(item2.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.ivItem2);
      holder.layoutItem2.setOnClickListener(new GiftClickListener(String.valueOf(item2.getId())));
    }
    if (gifts.size() >= 3) {
      Gift item3 = gifts.get(2);
      holder.tvItem3Name.setText(item3.getGiftName());
      holder.tvItem3Remark.setText(item3.getDescription());
      holder.tvItem3Gold.setText(activity.getResources().getString(R.string.txt_gift_price_value_gold, item3.getGold()));
      Glide.with(context).load(item3.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.ivItem3);
      holder.layoutItem3.setOnClickListener(new GiftClickListener(String.valueOf(item3.getId())));
    }
  }

  /**
   * Works like bindThreeGiftItems, but each of up to three slots also shows the gift's
   * description.
   */
  private void bindGiftItemsWithDescription(ModuleType10ViewHolder holder, List<Gift> gifts) {
    if (gifts.size() >= 1) {
      Gift item1 = gifts.get(0);
      holder.tvItem1Title.setText(item1.getTitle());
      holder.tvItem1Description.setText(item1.getDescription());
      Glide.with(context).load(item1.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.ivItem1);
      holder.layoutItem1.setOnClickListener(new UrlClickListener(item1.getUrl()));
    }
    if (gifts.size() >= 2) {
      Gift item2 = gifts.get(1);
      holder.tvItem2Title.setText(item2.getTitle());
      holder.tvItem2Description.setText(item2.getDescription());
      Glide.with(context).load(item2.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.ivItem2);
      holder.layoutItem2.setOnClickListener(new UrlClickListener(item2.getUrl()));
    }
    if (gifts.size() >= 3) {
      Gift item3 = gifts.get(2);
      holder.tvItem3Title.setText(item3.getTitle());
      holder.tvItem3Description.setText(item3.getDescription());
      Glide.with(context).load(item3.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into(holder.ivItem3);
      holder.layoutItem3.setOnClickListener(new UrlClickListener(item3.getUrl()));
    }
  }

  /**
   * Rebuilds the image column on each bind: old image views are removed, then one image view per
   * banner is added in list order, each opening its banner's url on tap. An empty list returns
   * before the removal, so the previous images stay.
   */
  private void bindBannerImages(ModuleType13ViewHolder holder, List<Banner> bannerList) {
    if (bannerList.size() == 0) {
      return;
    }
    if (holder.imageLayout != null) {
      holder.imageLayout.removeAllViews();
    }

    for (Banner banner : bannerList) {
      // Each image view is added at once with the layout's default size and is resized only when
      // its bitmap arrives.
      final ImageView imageView = new ImageView(activity);
      imageView.setScaleType(ImageView.ScaleType.FIT_XY);
      imageView.setBackgroundColor(Color.WHITE);
      // The SimpleTarget is not attached to the view, so Glide does not cancel these loads when
      // the row is reused; each load resizes only its own image view.
      Glide.with(context).load(banner.getImgUrl()).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
              // The height follows the bitmap's aspect ratio at screen width, as in bindAdModule,
              // while the width matches the parent.
              int imageHeight = AppUtils.getScreenWidth(activity) * resource.getHeight() / resource.getWidth();
              imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight));
              imageView.setImageBitmap(resource);
            }
          });

      imageView.setOnClickListener(new UrlClickListener(banner.getUrl()));
      holder.imageLayout.addView(imageView);
    }
  }

  /**
   * Opens the url's page.
   */
  private void handleUrl(String url) {
    Intent intent = new Intent(activity, WebViewActivity.class);
    // The address travels under the extra key "url", which the receiving page must read.
    intent.putExtra("url", url);
    activity.startActivity(intent);
  }

  /**
   * A holder without fields: the placeholder for unknown module types, to which onBindViewHolder
   * binds no data, and type 17, whose grid is looked up when it is bound.
   */
  public static class FakeViewHolder extends RecyclerView.ViewHolder {
    public FakeViewHolder(View itemView) {
      super(itemView);
    }
  }

  /**
   * Holds the banner pager and its indicator layout; ButterKnife.bind in the constructor fills
   * them through MallAdapter$ModuleTypeBannerViewHolder_ViewBinding.
   */
  public static class ModuleTypeBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_indicator)
    LinearLayout indicator;

    public ModuleTypeBannerViewHolder(View view) {
      super(view);
      // The item view must contain both ids; a missing one throws while the holder is being
      // created.
      ButterKnife.bind(this, view);
    }
  }

  public static class ModuleType3ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_gold_available)
    TextView tvGoldAvailable;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public ModuleType3ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * imageView is the single picture at the top of the ad module; recyclerView holds its banner
   * grid.
   */
  public static class ModuleType5ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_ad)
    RoundedImageView imageView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public ModuleType5ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ModuleType7ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_item1)
    View layoutItem1;
    @BindView(R.id.layout_item2)
    View layoutItem2;
    @BindView(R.id.layout_item3)
    View layoutItem3;
    @BindView(R.id.title_item1)
    TextView tvItem1Title;
    @BindView(R.id.title_item2)
    TextView tvItem2Title;
    @BindView(R.id.title_item3)
    TextView tvItem3Title;
    @BindView(R.id.iv_item1)
    ImageView ivItem1;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;

    public ModuleType7ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * The Name and Remark fields bind the layout's title and description ids.
   */
  public static class ModuleType8ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_item1)
    View layoutItem1;
    @BindView(R.id.layout_item2)
    View layoutItem2;
    @BindView(R.id.layout_item3)
    View layoutItem3;
    @BindView(R.id.tv_item1_title)
    TextView tvItem1Name;
    @BindView(R.id.tv_item1_description)
    TextView tvItem1Remark;
    @BindView(R.id.tv_item1_gold)
    TextView tvItem1Gold;
    @BindView(R.id.tv_item2_title)
    TextView tvItem2Name;
    @BindView(R.id.tv_item2_description)
    TextView tvItem2Remark;
    @BindView(R.id.tv_item2_gold)
    TextView tvItem2Gold;
    @BindView(R.id.tv_item3_title)
    TextView tvItem3Name;
    @BindView(R.id.tv_item3_description)
    TextView tvItem3Remark;
    @BindView(R.id.tv_item3_gold)
    TextView tvItem3Gold;
    @BindView(R.id.iv_item1)
    ImageView ivItem1;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;

    public ModuleType8ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  public static class ModuleType10ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_item1)
    View layoutItem1;
    @BindView(R.id.layout_item2)
    View layoutItem2;
    @BindView(R.id.layout_item3)
    View layoutItem3;
    @BindView(R.id.tv_item1_title)
    TextView tvItem1Title;
    @BindView(R.id.tv_item1_description)
    TextView tvItem1Description;
    @BindView(R.id.tv_item2_title)
    TextView tvItem2Title;
    @BindView(R.id.tv_item2_description)
    TextView tvItem2Description;
    @BindView(R.id.tv_item3_title)
    TextView tvItem3Title;
    @BindView(R.id.tv_item3_description)
    TextView tvItem3Description;
    @BindView(R.id.iv_item1)
    ImageView ivItem1;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;

    public ModuleType10ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * imageLayout receives one image view per banner, added in bindBannerImages.
   */
  public static class ModuleType13ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.image_layout)
    LinearLayout imageLayout;

    public ModuleType13ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Opens the gift detail page for one gift id, passed as a string under the "gift_id" extra.
   */
  private class GiftClickListener implements View.OnClickListener {
    private String giftId;

    GiftClickListener(String giftId) {
      this.giftId = giftId;
    }

    @Override
    public void onClick(View v) {
      Intent intent = new Intent(activity, GiftDetailActivity.class);
      intent.putExtra("gift_id", giftId);
      activity.startActivity(intent);
    }
  }

  /**
   * Opens the url in the web page; a null or empty url makes the tap do nothing, which covers
   * gifts and banners without a link.
   */
  private class UrlClickListener implements View.OnClickListener {
    private String url;

    UrlClickListener(String url) {
      this.url = url;
    }

    @Override
    public void onClick(View v) {
      if (!TextUtils.isEmpty(url)) {
        handleUrl(url);
      }
    }
  }
}
