/*
 * Lists the seller's notification messages and reacts to a tap. initData sets up the RecyclerView
 * and sends one request for page 1 with a page count of Integer.MAX_VALUE. onDataArray replaces
 * the adapter's contents with the reply. A tap first sends the mark-read request. It then either
 * hands the message's custom content to handleCustomContent, passing this activity as its
 * OnMallBannerClickListener, or opens the message url in WebViewActivity.
 */
package com.store.guide.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.store.guide.App;
import com.store.guide.R;
import com.store.guide.activity.base.BaseActivity;
import com.store.guide.adapter.MessageAdapter;
import com.store.guide.model.CustomContentModel;
import com.store.guide.model.MessageModel;
import com.store.guide.request.NotifyMessageAction;
import com.store.guide.widget.DividerItemDecoration;

import org.json.JSONArray;

import java.util.List;

/**
 * The seller's messages (user_get_notifymessage_tuiguangbao). A tapped message is marked read and
 * opens what its custom content names, or else its page.
 */
public class MessageActivity extends BaseActivity implements MessageAdapter.OnMessageClickListener,
        CustomContentModel.OnMallBannerClickListener {
    private MessageAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected int getTitleResId() {
        return R.string.title_message;
    }

    @Override
    protected void initData() {
        RecyclerView list = findViewById(R.id.recycler_view);
        adapter = new MessageAdapter(this);
        adapter.setListener(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(1));
        list.setAdapter(adapter);
        NotifyMessageAction action = new NotifyMessageAction(this, "user_get_notifymessage_tuiguangbao");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("page", "1");
        // Integer.MAX_VALUE as the page count asks for every message in one page, and this screen
        // has no load-more.
        action.addParam("pageCount", String.valueOf(Integer.MAX_VALUE));
        action.send();
    }

    @Override
    protected void onDataArray(String tag, JSONArray data) {
        List<MessageModel> messages = new Gson().fromJson(data.toString(), new TypeToken<List<MessageModel>>() {
        }.getType());
        // Clearing before adding makes a repeated reply replace the list rather than extend it.
        adapter.clearMessages();
        adapter.addMessages(messages);
    }

    @Override
    public void onMessageClick(MessageModel message) {
        // The read mark goes out for every tapped message, whether or not it was read already, and
        // before any navigation.
        NotifyMessageAction action = new NotifyMessageAction(this, "user_update_read_notifymessage_tuiguangbao");
        action.addParam("kxyl_user_id", String.valueOf(App.getAccountModel().getSellerId()));
        action.addParam("messageid", String.valueOf(message.getMessageId()));
        action.send();
        CustomContentModel content = message.getMessageCustomContent();
        if (content != null) {
            // The message's date is copied onto its content before handling, so the content
            // carries it when handleCustomContent runs.
            content.setDate(message.getDate());
            content.handleCustomContent(this);
        } else if (!TextUtils.isEmpty(message.getUrl())) {
            startActivity(new Intent(this, WebViewActivity.class).putExtra("url", message.getUrl()));
        }
    }

    /** A "Mall" message turns the seller's home to its mall tab. */
    @Override
    public void onMallBannerClicked() {
        startActivity(new Intent(this, SellerActivity.class).putExtra("fragment_index", SellerActivity.MALL_TAB));
    }

    @Override
    protected boolean shouldToastOnSuccess(String tag, org.json.JSONObject object) {
        // Answers false for every tag, covering both the list request and the read mark.
        return false;
    }
}
