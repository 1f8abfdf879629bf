/*
 * Shows score records in a RecyclerView, one row per ScoreModel, in the order they were added.
 * Callers append with addScores or empty the list with clear, and both refresh the whole list.
 * Each bound row shows the record's time and remark. The record's sign picks a blue or orange
 * background, an add or minus icon and a matching string, and the number shown is the value's
 * magnitude.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.ScoreModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 积分流水adapter
 */

public class ScoreAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<ScoreModel> scoreList;

    public ScoreAdapter(Activity activity) {
        this.activity = activity;
        scoreList = new ArrayList<>();
    }

    /**
     * Appends after any rows already held, so call clear first to replace them. A null argument
     * makes addAll throw.
     */
    public void addScores(List<ScoreModel> scores) {
        scoreList.addAll(scores);
        notifyDataSetChanged();
    }

    public void clear() {
        scoreList.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_score_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreModel score = scoreList.get(position);
        if (score != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvDate.setText(score.getTime());
            int scoreValue = score.getScoreValue();
            // Zero counts as a gain: a value of 0 gets the blue background, the added string and
            // the add icon, the same as any positive value.
            int bgRes = scoreValue >= 0 ? R.drawable.drawable_oval_bg_blue : R.drawable.drawable_oval_bg_orange;
            int textResId = scoreValue >= 0 ? R.string.txt_score_added : R.string.txt_score_minus;
            int iconRes = scoreValue >= 0 ? R.mipmap.icon_score_add : R.mipmap.icon_score_minus;
            Drawable drawable = activity.getResources().getDrawable(iconRes);
            // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon is
            // sized here to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.scoreLayout.setBackgroundResource(bgRes);
            // The sign is carried by the string and the icon, so only the absolute value is
            // formatted: -15 and 15 both print 15.
            viewHolder.tvScoreValue.setText(activity.getString(textResId, Math.abs(score.getScoreValue())));
            viewHolder.tvScoreValue.setCompoundDrawables(drawable, null, null, null);
            viewHolder.tvScoreRemark.setText(score.getScoreRemark());
        }
    }

    @Override
    public int getItemCount() {
        return scoreList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tvDate;


        @BindView(R.id.layout_score)
        LinearLayout scoreLayout;

        @BindView(R.id.tv_score_value)
        TextView tvScoreValue;

        @BindView(R.id.tv_score_remark)
        TextView tvScoreRemark;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; binding fails if any of the four ids is
            // missing from the inflated row layout.
            ButterKnife.bind(this, itemView);
        }


    }
}
