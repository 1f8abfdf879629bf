/*
 * Binds the fifteen views of a ModuleType8ViewHolder, three containers plus a name, remark, gold
 * and image view for each of three items, and unbind nulls all fifteen fields again. The name and
 * remark fields are looked up under the title and description ids, the same ids the type 10
 * binding uses, so the layouts share id names while each holder keeps its own field names.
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

public class MallAdapter$ModuleType8ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding owns; null after unbind.
   */
  private MallAdapter.ModuleType8ViewHolder holder;

  /**
   * Every id must be present under the item view, and each text or image id must name a TextView
   * or ImageView; otherwise the lookup throws with the quoted field name.
   */
  @UiThread
  public MallAdapter$ModuleType8ViewHolder_ViewBinding(MallAdapter.ModuleType8ViewHolder holder, View view) {
    this.holder = holder;
    holder.layoutItem1 = Utils.findRequiredView(view, R.id.layout_item1, "field 'layoutItem1'");
    holder.layoutItem2 = Utils.findRequiredView(view, R.id.layout_item2, "field 'layoutItem2'");
    holder.layoutItem3 = Utils.findRequiredView(view, R.id.layout_item3, "field 'layoutItem3'");
    holder.tvItem1Name = Utils.findRequiredViewAsType(view, R.id.tv_item1_title, "field 'tvItem1Name'", TextView.class);
    holder.tvItem1Remark = Utils.findRequiredViewAsType(view, R.id.tv_item1_description, "field 'tvItem1Remark'", TextView.class);
    // The gold views have no counterpart in the type 10 lookups, so the type 8 layout must provide
    // tv_item1_gold to tv_item3_gold.
    holder.tvItem1Gold = Utils.findRequiredViewAsType(view, R.id.tv_item1_gold, "field 'tvItem1Gold'", TextView.class);
    holder.ivItem1 = Utils.findRequiredViewAsType(view, R.id.iv_item1, "field 'ivItem1'", ImageView.class);
    holder.tvItem2Name = Utils.findRequiredViewAsType(view, R.id.tv_item2_title, "field 'tvItem2Name'", TextView.class);
    holder.tvItem2Remark = Utils.findRequiredViewAsType(view, R.id.tv_item2_description, "field 'tvItem2Remark'", TextView.class);
    holder.tvItem2Gold = Utils.findRequiredViewAsType(view, R.id.tv_item2_gold, "field 'tvItem2Gold'", TextView.class);
    holder.ivItem2 = Utils.findRequiredViewAsType(view, R.id.iv_item2, "field 'ivItem2'", ImageView.class);
    holder.tvItem3Name = Utils.findRequiredViewAsType(view, R.id.tv_item3_title, "field 'tvItem3Name'", TextView.class);
    holder.tvItem3Remark = Utils.findRequiredViewAsType(view, R.id.tv_item3_description, "field 'tvItem3Remark'", TextView.class);
    holder.tvItem3Gold = Utils.findRequiredViewAsType(view, R.id.tv_item3_gold, "field 'tvItem3Gold'", TextView.class);
    holder.ivItem3 = Utils.findRequiredViewAsType(view, R.id.iv_item3, "field 'ivItem3'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallAdapter.ModuleType8ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.layoutItem1 = null;
    holder.layoutItem2 = null;
    holder.layoutItem3 = null;
    holder.tvItem1Name = null;
    holder.tvItem1Remark = null;
    holder.tvItem1Gold = null;
    holder.ivItem1 = null;
    holder.tvItem2Name = null;
    holder.tvItem2Remark = null;
    holder.tvItem2Gold = null;
    holder.ivItem2 = null;
    holder.tvItem3Name = null;
    holder.tvItem3Remark = null;
    holder.tvItem3Gold = null;
    holder.ivItem3 = null;
  }
}
