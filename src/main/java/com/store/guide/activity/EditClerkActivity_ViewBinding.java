/*
 * Looks up the clerk-editing screen's views by id, stores them in the activity's fields, and wires
 * four clickable views to the activity's handler methods through debounced listeners. The
 * constructor runs the base binding first, then binds this screen's own views. Each clickable view
 * is kept in a field of this class so that unbind can detach its listener later. unbind may run
 * only once per binding: it clears the activity's fields and listeners, then hands off to the base
 * class.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class EditClerkActivity_ViewBinding extends BaseActivity_ViewBinding {
  private EditClerkActivity target;

  /**
   * The clickable views are held here because three of them exist only as click sources and are
   * not stored on the activity; tvSet is the only one that is also an activity field.
   */
  private View setClerkView;

  private View clerkNameLayout;

  private View clerkMobileLayout;

  private View relatedStoreLayout;

  @UiThread
  public EditClerkActivity_ViewBinding(EditClerkActivity target) {
    // Binds against the window's decor view, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditClerkActivity_ViewBinding(final EditClerkActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or has
    // another view type, so a layout change shows up at bind time rather than as a null later.
    target.tvClerkName = Utils.findRequiredViewAsType(source, R.id.tv_clerk_name, "field 'tvClerkName'", TextView.class);
    target.ivArrowName = Utils.findRequiredViewAsType(source, R.id.iv_arrow_name, "field 'ivArrowName'", ImageView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.ivArrowMobile = Utils.findRequiredViewAsType(source, R.id.iv_arrow_mobile, "field 'ivArrowMobile'", ImageView.class);
    target.tvStoreCount = Utils.findRequiredViewAsType(source, R.id.tv_related_store_count, "field 'tvStoreCount'", TextView.class);
    // The set button is both a field and a click source, so it is found once as a plain View and
    // then cast, and that same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_set_clerk, "field 'tvSet' and method 'setClerk'");
    target.tvSet = Utils.castView(view, R.id.tv_set_clerk, "field 'tvSet'", TextView.class);
    setClerkView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the last one, so a rapid double tap calls setClerk once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClerk();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clerk_name, "method 'setSellerName'");
    clerkNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSellerName();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_clerk_mobile, "method 'setSellerMobile'");
    clerkMobileLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSellerMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_related_store, "method 'setSellerRelatedStore'");
    relatedStoreLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setSellerRelatedStore();
      }
    });
  }

  @Override
  public void unbind() {
    EditClerkActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClerkName = null;
    target.ivArrowName = null;
    target.tvMobile = null;
    target.ivArrowMobile = null;
    target.tvStoreCount = null;
    target.tvSet = null;

    // The anonymous listeners reference the activity, so removing them stops these views from
    // keeping it alive after unbind.
    setClerkView.setOnClickListener(null);
    setClerkView = null;
    clerkNameLayout.setOnClickListener(null);
    clerkNameLayout = null;
    clerkMobileLayout.setOnClickListener(null);
    clerkMobileLayout = null;
    relatedStoreLayout.setOnClickListener(null);
    relatedStoreLayout = null;

    // The base unbind runs last, after this class has released its own views.
    super.unbind();
  }
}
