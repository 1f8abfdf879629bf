/*
 * Attaches the province screen's list and loading indicator to views found under a root view, by
 * default the window's decor view, and detaches them on unbind. Both lookups are required and fail
 * with the field name if the view is missing or of the wrong type.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class ProvinceActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ProvinceActivity target;

    @UiThread
    public ProvinceActivity_ViewBinding(ProvinceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProvinceActivity_ViewBinding(ProvinceActivity target, View source) {
        super(target, source);

        this.target = target;
        target.lvProvince = Utils.findRequiredViewAsType(source, R.id.listview_province, "field 'lvProvince'", ListView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ProvinceActivity target = this.target;
        // Calling unbind a second time throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvProvince = null;
        target.loadingLayout = null;

        super.unbind();
    }
}
