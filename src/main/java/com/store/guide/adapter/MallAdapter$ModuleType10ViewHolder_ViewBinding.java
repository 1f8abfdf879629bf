/*
 * Looks up the three item containers and the title, description and image view of each of the
 * three items of a ModuleType10ViewHolder in its item view and stores them in the holder's fields;
 * unbind later sets those fields back to null. The constructor must run first, and unbind may run
 * only once for each binding.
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

public class MallAdapter$ModuleType10ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it is null once unbind has run, which is how a second
   * unbind is detected.
   */
  private MallAdapter.ModuleType10ViewHolder holder;

  /**
   * Every lookup is required: when an id is not found under the given view, the ButterKnife helper
   * throws with the quoted field name in its message, so a layout lacking one of these ids fails
   * here rather than later with a null field.
   */
  @UiThread
  public MallAdapter$ModuleType10ViewHolder_ViewBinding(MallAdapter.ModuleType10ViewHolder holder, View view) {
    this.holder = holder;
    // The three containers are kept as plain views, so no class check is made for them.
    holder.layoutItem1 = Utils.findRequiredView(view, R.id.layout_item1, "field 'layoutItem1'");
    holder.layoutItem2 = Utils.findRequiredView(view, R.id.layout_item2, "field 'layoutItem2'");
    holder.layoutItem3 = Utils.findRequiredView(view, R.id.layout_item3, "field 'layoutItem3'");
    holder.tvItem1Title = Utils.findRequiredViewAsType(view, R.id.tv_item1_title, "field 'tvItem1Title'", TextView.class);
    holder.tvItem1Description = Utils.findRequiredViewAsType(view, R.id.tv_item1_description, "field 'tvItem1Description'", TextView.class);
    holder.ivItem1 = Utils.findRequiredViewAsType(view, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
    holder.tvItem2Title = Utils.findRequiredViewAsType(view, R.id.tv_item2_title, "field 'tvItem2Title'", TextView.class);
    holder.tvItem2Description = Utils.findRequiredViewAsType(view, R.id.tv_item2_description, "field 'tvItem2Description'", TextView.class);
    holder.ivItem2 = Utils.findRequiredViewAsType(view, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    holder.tvItem3Title = Utils.findRequiredViewAsType(view, R.id.tv_item3_title, "field 'tvItem3Title'", TextView.class);
    holder.tvItem3Description = Utils.findRequiredViewAsType(view, R.id.tv_item3_description, "field 'tvItem3Description'", TextView.class);
    holder.ivItem3 = Utils.findRequiredViewAsType(view, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleType10ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layoutItem1 = null;
    holder.layoutItem2 = null;
    holder.layoutItem3 = null;
    holder.tvItem1Title = null;
    holder.tvItem1Description = null;
    holder.ivItem1 = null;
    holder.tvItem2Title = null;
    holder.tvItem2Description = null;
    holder.ivItem2 = null;
    holder.tvItem3Title = null;
    holder.tvItem3Description = null;
    holder.ivItem3 = null;
  }
}
