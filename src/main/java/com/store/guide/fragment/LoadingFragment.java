package com.store.guide.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;

/**
 * Modal loading dialog with a spinning image and a message line.
 */
public class LoadingFragment extends DialogFragment {
	@BindView(R.id.loading_img)
	ImageView loadingImg;
	@BindView(R.id.tip_text)
	TextView loadingMsg;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
		// Only taps outside the dialog are blocked from dismissing it; cancelling by other means
		// is left as default.
		getDialog().setCanceledOnTouchOutside(false);

		View view = inflater.inflate(R.layout.layout_loading_dialog, container);
		ButterKnife.bind(this, view);

		Animation loadingAnimation = AnimationUtils.loadAnimation(getActivity(),R.anim.anim_dialog_loading);
		loadingImg.startAnimation(loadingAnimation);

		return view;
	}

	/**
	 * loadingMsg is bound in onCreateView, so call setMessage only after the view exists.
	 */
	public void setMessage(String message) {
		loadingMsg.setText(message);
	}

	public void setMessage(int messageResId) {
		loadingMsg.setText(messageResId);
	}

	public void show(FragmentActivity activity) {
		try {
			// show throws IllegalStateException once the activity has saved its state. The
			// exception is caught here, so the dialog is just not shown. It is added at once, so a
			// second request that starts right after sees it and does not add it again.
			showNow(activity.getSupportFragmentManager(), null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops the looping animation on the image when the view goes away.
		loadingImg.clearAnimation();
	}
}
