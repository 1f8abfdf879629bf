/*
 * Binds EditBabyActivity's views and click handlers. The two-argument constructor looks up each
 * required view by id into the activity's fields. It routes clicks on tv_baby_birthday to
 * setBabyBirthday and on tv_submit to submitBabyInfo through debouncing listeners. The
 * one-argument constructor binds against the window's decor view. unbind nulls the fields,
 * detaches both listeners and then releases the base binding, and a second call throws.
 */
package com.store.guide.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity_ViewBinding;

public class EditBabyActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind. Its null value is what makes a repeated unbind throw.
     */
    private EditBabyActivity activity;
    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View birthdayView;
    private View submitView;

    @UiThread
    public EditBabyActivity_ViewBinding(EditBabyActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public EditBabyActivity_ViewBinding(final EditBabyActivity target, View source) {
        super(target, source);
        this.activity = target;

        target.etBabyName = Utils.findRequiredViewAsType(source, R.id.et_baby_name, "field 'etBabyName'", EditText.class);
        // tv_baby_birthday is both a field and a click target, so it is found once and then cast
        // to TextView.
        View view = Utils.findRequiredView(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday' and method 'setBabyBirthday'");
        target.tvBabyBirthday = Utils.castView(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setBabyBirthday();
            }
        });
        target.rgBabyGender = Utils.findRequiredViewAsType(source, R.id.rg_baby_gender, "field 'rgBabyGender'", RadioGroup.class);
        target.rgFeedType = Utils.findRequiredViewAsType(source, R.id.rg_feed_type, "field 'rgFeedType'", RadioGroup.class);
        target.etMilkConsumption = Utils.findRequiredViewAsType(source, R.id.et_milk_powder_consumption, "field 'etMilkConsumption'", EditText.class);

        // tv_submit is bound only for its click and gets no field.
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitBabyInfo'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitBabyInfo();
            }
        });
    }

    @Override
    public void unbind() {
        EditBabyActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.etBabyName = null;
        target.tvBabyBirthday = null;
        target.rgBabyGender = null;
        target.rgFeedType = null;
        target.etMilkConsumption = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        super.unbind();
    }
}
