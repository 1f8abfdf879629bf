/*
 * Binds EditAddressActivity's views and click handlers. The two-argument constructor looks up each
 * required view by id and stores it in the activity's package-visible fields. It routes clicks on
 * tv_location to setLocation and on tv_submit_edit to saveAddress through debouncing listeners.
 * The one-argument constructor binds against the window's decor view. unbind clears the fields and
 * listeners and can run only once.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class EditAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind. The two views are kept only so that unbind can detach their listeners.
     */
    private EditAddressActivity target;
    private View locationView;
    private View submitView;

    @UiThread
    public EditAddressActivity_ViewBinding(EditAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        super(target, source);
        this.target = target;

        // ButterKnife throws when a required id is absent, and the description string names the
        // field in that message.
        target.etEditReceiver = Utils.findRequiredViewAsType(source, R.id.et_store_receiver, "field 'etEditReceiver'", EditText.class);
        target.etEditMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etEditMobile'", EditText.class);
        // tv_location is both a field and a click target, so it is looked up once and then cast.
        View view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'setLocation'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setLocation();
            }
        });
        target.etEditAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etEditAddress'", EditText.class);
        target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);

        // tv_submit_edit is bound only for its click and gets no field.
        view = Utils.findRequiredView(source, R.id.tv_submit_edit, "method 'saveAddress'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveAddress();
            }
        });
    }

    @Override
    public void unbind() {
        EditAddressActivity target = this.target;
        // unbind nulls target, so a second call ends up here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etEditReceiver = null;
        target.etEditMobile = null;
        target.tvLocation = null;
        target.etEditAddress = null;
        target.cbDefault = null;

        locationView.setOnClickListener(null);
        locationView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // The base binding is released after this class's fields and listeners are cleared.
        super.unbind();
    }
}
