/*
 * Binds the three item containers, the three title TextViews and the three ImageViews of a
 * ModuleType7ViewHolder from its item view, and unbind clears all nine fields. The title views
 * come from the title_item ids, not the tv_item title ids the type 8 and type 10 bindings use.
 */
package com.store.guide.adapter;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.store.guide.R;

public class MallAdapter$ModuleType7ViewHolder_ViewBinding implements Unbinder {
  private MallAdapter.ModuleType7ViewHolder holder;

  @UiThread
  public MallAdapter$ModuleType7ViewHolder_ViewBinding(MallAdapter.ModuleType7ViewHolder holder, View view) {
    this.holder = holder;
    // The containers take no class check; in MallAdapter they only receive click listeners.
    holder.layoutItem1 = Utils.findRequiredView(view, R.id.layout_item1, "field 'layoutItem1'");
    holder.layoutItem2 = Utils.findRequiredView(view, R.id.layout_item2, "field 'layoutItem2'");
    holder.layoutItem3 = Utils.findRequiredView(view, R.id.layout_item3, "field 'layoutItem3'");
    // These ids must match the @BindView ids on ModuleType7ViewHolder, so a layout using the
    // tv_item naming makes this lookup throw.
    holder.tvItem1Title = Utils.findRequiredViewAsType(view, R.id.title_item1, "field 'tvItem1Title'", TextView.class);
    holder.tvItem2Title = Utils.findRequiredViewAsType(view, R.id.title_item2, "field 'tvItem2Title'", TextView.class);
    holder.tvItem3Title = Utils.findRequiredViewAsType(view, R.id.title_item3, "field 'tvItem3Title'", TextView.class);
    holder.ivItem1 = Utils.findRequiredViewAsType(view, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
    holder.ivItem2 = Utils.findRequiredViewAsType(view, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    holder.ivItem3 = Utils.findRequiredViewAsType(view, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleType7ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the stored holder first means a repeated unbind throws before touching any field.
    this.holder = null;

    holder.layoutItem1 = null;
    holder.layoutItem2 = null;
    holder.layoutItem3 = null;
    holder.tvItem1Title = null;
    holder.tvItem2Title = null;
    holder.tvItem3Title = null;
    holder.ivItem1 = null;
    holder.ivItem2 = null;
    holder.ivItem3 = null;
  }
}
