/*
 * Lists messages in a RecyclerView, one row each with an unread marker, date, title and content.
 * Callers page data in with addMessages, which appends, and start over with clearMessages. Tapping
 * a row, once a listener is set, marks the message read, refreshes the list so the marker hides,
 * and then hands the message to the listener.
 */
package com.store.guide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.store.guide.R;
import com.store.guide.model.MessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<MessageModel> messages;
    /**
     * Null until setListener; while null, taps neither mark a message read nor report it.
     */
    private OnMessageClickListener listener;

    public MessageAdapter(Activity activity) {
        this.activity = activity;
        messages = new ArrayList<>();
    }

    public void setListener(OnMessageClickListener listener) {
        this.listener = listener;
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public void addMessages(List<MessageModel> messages) {
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.layout_message_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MessageModel message = messages.get(position);
        // Null entries are skipped without binding.
        if (message != null) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The marker is shown only for unread messages and removed from layout (GONE) once
            // read.
            viewHolder.imageView.setVisibility(message.isRead() ? View.GONE : View.VISIBLE);
            viewHolder.tvDate.setText(message.getDate());
            viewHolder.tvMessageTitle.setText(message.getMessageTitle());
            viewHolder.tvMessageContent.setText(message.getMessageContent());
            // The listener is replaced on each bind and captures this position's message.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Marked read before the refresh so the rebind hides its marker before the
                        // listener runs.
                        message.setRead(true);
                        notifyDataSetChanged();
                        listener.onMessageClick(message);
                    }
                }
            });
        }
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_message_status)
        ImageView imageView;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMessageClickListener {
        void onMessageClick(MessageModel messageModel);
    }
}
