/*
 * setTags rebuilds one RadioButton per tag and links each button back to its tag, so the tag list
 * itself records the user's pick.
 */
package com.store.guide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.store.guide.model.GiftDetailModel;

import java.util.List;

/**
 * A row of tags of which one can be picked; the pick is kept in the tags' checked state.
 */
public class SingleRadioButton extends RadioGroup {

    public SingleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTags(List<GiftDetailModel.Tag> tags) {
        // The old buttons are removed first, so repeated calls do not pile up rows.
        removeAllViews();
        for (final GiftDetailModel.Tag tag : tags) {
            RadioButton button = new RadioButton(getContext());
            button.setText(tag.getTag());
            // The checked state is set before the listener is attached, so this first state is not
            // written back to the tag.
            button.setChecked(tag.isChecked());
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // This is written for both true and false, so a tag loses its flag whenever
                    // its button becomes unchecked.
                    tag.setChecked(isChecked);
                }
            });
            addView(button);
        }
    }
}
