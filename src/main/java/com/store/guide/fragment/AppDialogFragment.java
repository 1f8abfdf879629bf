/*
 * Shows a configurable alert dialog whose title, message, button texts, custom view, listeners and
 * display flags sit in fields filled by setters. onCreate puts default title and button texts from
 * string resources in place of missing ones, onCreateDialog turns the fields into an AlertDialog,
 * and onDismiss passes every close on to the dismiss listener. Instances must come from
 * newInstance, because show reads its tag from the arguments that newInstance sets up. Every
 * setter must run before show, because the fields are read when the dialog is built.
 */
package com.store.guide.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.View;

import com.store.guide.R;

public class AppDialogFragment extends AppCompatDialogFragment {

    /**
     * Null or empty texts are replaced by defaults in onCreate; customView stays null unless set,
     * and then no view is added.
     */
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;
    private View customView;

    private DismissListener dismissListener;
    private ClickListener positiveListener;
    private ClickListener negativeListener;

    /**
     * The defaults give a titled, cancelable dialog with both buttons, closed by an outside touch,
     * on the normal background.
     */
    private boolean titleHidden = false;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private boolean transparentBackground = false;
    private boolean showPositive = true;
    private boolean showNegative = true;

    public interface DismissListener {
        void onDismiss();
    }

    public interface ClickListener {
        void onClick();
    }

    /**
     * The tag is kept in the arguments so that show can add the fragment under it.
     */
    public static AppDialogFragment newInstance(String tag) {
        AppDialogFragment fragment = new AppDialogFragment();
        Bundle args = new Bundle();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system, after a rotation say, the dialog has lost what its setters
        // gave it: its texts, view and listeners. It closes rather than show without them.
        if (savedInstanceState != null) {
            dismiss();
        }
        // A hidden title gets no default, and an empty string counts the same as null, so
        // setTitle("") still ends with the default title.
        if (TextUtils.isEmpty(title) && !titleHidden) {
            title = this.getString(R.string.txt_dialog_title);
        }
        if (TextUtils.isEmpty(positiveText)) {
            positiveText = this.getString(R.string.ok);
        }
        if (TextUtils.isEmpty(negativeText)) {
            negativeText = this.getString(R.string.cancel);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // With titleHidden no title is set at all, so the dialog has no title area even if title
        // holds text.
        if (!titleHidden) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        if (customView != null) {
            builder.setView(customView);
        }
        if (showPositive) {
            // An AlertDialog closes itself after a button click, so a click runs the click
            // listener and then onDismiss with its dismiss listener.
            builder.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (positiveListener != null) {
                        positiveListener.onClick();
                    }

                }
            });
        }
        if (showNegative) {
            builder.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (negativeListener != null) {
                        negativeListener.onClick();
                    }

                }
            });
        }

        builder.setCancelable(cancelable);
        AlertDialog dialog = builder.create();
        // The window can be null, and then the background is left as it is.
        if (transparentBackground && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        }

        // This is set on the built dialog, because the builder has no option for touches outside.
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every close, whether by a button, back, an outside touch or dismiss(), so the
        // listener cannot tell which one it was.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitleHidden(boolean titleHidden) {
        this.titleHidden = titleHidden;
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // The base class applies its own flag to the dialog once it is made, so it must know it.
        super.setCancelable(cancelable);
        this.cancelable = cancelable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
    }

    public void setCustomView(View customView) {
        this.customView = customView;
    }

    public void setShowPositive(boolean showPositive) {
        this.showPositive = showPositive;
    }

    public void setShowNegative(boolean showNegative) {
        this.showNegative = showNegative;
    }

    public void setPositiveListener(ClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setNegativeListener(ClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setTransparentBackground(boolean transparentBackground) {
        this.transparentBackground = transparentBackground;
    }

    /**
     * Adds the fragment under the tag from its arguments with no container, which makes it show
     * its dialog; commitAllowingStateLoss lets this run even after the host has saved its state,
     * where a plain commit would throw.
     */
    public void show(FragmentManager fragmentManager) {
        String tag = this.getArguments().getString("tag");
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(this, tag);
        fragmentTransaction.commitAllowingStateLoss();
    }
}
