/*
 * Binds SellerFragment's views and click handlers from an inflated layout, and later undoes that
 * binding. The constructor looks up each required view by id and assigns ten of them to the
 * fragment's fields. It also attaches debouncing click listeners that call thirteen fragment
 * methods, keeping each clicked view in a field of its own. unbind must run at most once, after
 * construction; it clears the fragment's fields and detaches every listener so the views no longer
 * reach the fragment.
 */
package com.store.guide.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.store.guide.R;
import com.store.guide.widget.RiseNumberTextView;

public class SellerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled and whose methods are called; unbind sets it to null, which
   * marks the binding as cleared.
   */
  private SellerFragment target;

  /**
   * This and the following View fields keep each view that got a click listener, because unbind
   * needs them to detach it; some, like this one, are also stored in a fragment field, others only
   * here.
   */
  private View changeIdentityView;

  private View userExchangeGiftView;

  private View registerUserView;

  private View enterScanningView;

  private View totalScoreView;

  private View searchView;

  private View userMobileView;

  private View scoreTaskView;

  private View signInView;

  private View dailyQuestionsView;

  private View userInquiryView;

  private View goldNumberInquiryView;

  private View returnVisitView;

  @UiThread
  public SellerFragment_ViewBinding(final SellerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a layout that declares a different
    // widget type under this id fails here instead of at first use.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvSellerMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvSellerMobile'", TextView.class);
    target.tvShopNumber = Utils.findRequiredViewAsType(source, R.id.tv_shop_number, "field 'tvShopNumber'", TextView.class);
    target.tvAreaRank = Utils.findRequiredViewAsType(source, R.id.tv_area_rank, "field 'tvAreaRank'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, R.id.tv_total_score, "field 'tvTotalScore'", RiseNumberTextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both; castView then checks the type before the field is assigned.
    view = Utils.findRequiredView(source, R.id.layout_change_identity, "field 'layoutChangeIdentity' and method 'changeIdentity'");
    target.layoutChangeIdentity = Utils.castView(view, R.id.layout_change_identity, "field 'layoutChangeIdentity'", LinearLayout.class);
    changeIdentityView = view;
    // The listener captures the final target, so the fragment stays reachable from this view until
    // unbind removes the listener; DebouncingOnClickListener drops taps that arrive right after
    // one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeIdentity();
      }
    });
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.layoutScoreExchange = Utils.findRequiredViewAsType(source, R.id.layout_score_exchange, "field 'layoutScoreExchange'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_user_exchange_gift, "field 'layoutUserExchangeGift' and method 'userExchangeGift'");
    target.layoutUserExchangeGift = Utils.castView(view, R.id.layout_user_exchange_gift, "field 'layoutUserExchangeGift'", LinearLayout.class);
    userExchangeGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userExchangeGift();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Views bound only to a method get no fragment field; the local variable and this binding's
    // field are their only references here.
    view = Utils.findRequiredView(source, R.id.layout_register_user, "method 'registerUser'");
    registerUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_scanning, "method 'enterScanning'");
    enterScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterScanning();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_total_score, "method 'totalScore'");
    totalScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.totalScore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'searchUser'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.searchUser();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_mobile, "method 'enterUserMobile'");
    userMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.enterUserMobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_score_task, "method 'scoreTask'");
    scoreTaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scoreTask();
      }
    });
    // The layout_break_egg view triggers signIn, and layout_glory below triggers dailyQuestions,
    // so these id and handler names do not match.
    view = Utils.findRequiredView(source, R.id.layout_break_egg, "method 'signIn'");
    signInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.signIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_glory, "method 'dailyQuestions'");
    dailyQuestionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dailyQuestions();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_user_inquiry, "method 'userInquiry'");
    userInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userInquiry();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_gold_number_inquiry, "method 'goldNumberInquiry'");
    goldNumberInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goldNumberInquiry();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_return_visit, "method 'returnVisit'");
    returnVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.returnVisit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first makes a second call throw
    // IllegalStateException rather than clear a fragment twice.
    SellerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared; the fragment's other members are
    // left untouched.
    target.ivPortrait = null;
    target.tvSellerMobile = null;
    target.tvShopNumber = null;
    target.tvAreaRank = null;
    target.tvTotalScore = null;
    target.layoutChangeIdentity = null;
    target.swipeToLoadLayout = null;
    target.layoutScoreExchange = null;
    target.layoutUserExchangeGift = null;
    target.recyclerView = null;

    // Removing each listener drops the fragment reference it captured; nulling the field
    // afterwards releases the view itself.
    changeIdentityView.setOnClickListener(null);
    changeIdentityView = null;
    userExchangeGiftView.setOnClickListener(null);
    userExchangeGiftView = null;
    registerUserView.setOnClickListener(null);
    registerUserView = null;
    enterScanningView.setOnClickListener(null);
    enterScanningView = null;
    totalScoreView.setOnClickListener(null);
    totalScoreView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    userMobileView.setOnClickListener(null);
    userMobileView = null;
    scoreTaskView.setOnClickListener(null);
    scoreTaskView = null;
    signInView.setOnClickListener(null);
    signInView = null;
    dailyQuestionsView.setOnClickListener(null);
    dailyQuestionsView = null;
    userInquiryView.setOnClickListener(null);
    userInquiryView = null;
    goldNumberInquiryView.setOnClickListener(null);
    goldNumberInquiryView = null;
    returnVisitView.setOnClickListener(null);
    returnVisitView = null;
  }
}
