/*
 * One-to-one chat screen built in code: a title, a message list and an input bar. The target id
 * from the intent is used both to load stored messages and as the recipient of each send. A
 * successful send clears the input and reloads the whole list.
 */
package com.torroria.ddgt.chat.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

/**
 * A chat with one IM account (extras "conv_title" and "targetId", as the mall's chatMessage sends them):
 * the messages so far, an input and a send button.
 */
public class ChatActivity extends AppCompatActivity {

    private String mTargetId;
    private ArrayAdapter<String> mAdapter;
    private EditText mInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves mTargetId null, and that null is passed unchanged to every
        // JMessageClient call.
        mTargetId = getIntent().getStringExtra("targetId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        title.setText(getIntent().getStringExtra("conv_title"));
        root.addView(title);
        ListView list = new ListView(this);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        // Height 0 with weight 1 lets the list take all the space left between the title and the
        // input bar.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(this);
        mInput = new EditText(this);
        // An optional "draft" extra prefills the input.
        mInput.setText(getIntent().getStringExtra("draft"));
        bar.addView(mInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        bar.addView(send);
        root.addView(bar);
        setContentView(root);
        refresh();
    }

    private void send() {
        String text = mInput.getText().toString().trim();
        // Blank or whitespace-only input sends nothing.
        if (TextUtils.isEmpty(text)) return;
        JMessageClient.sendSingleTextMessage(mTargetId, text, new BasicCallback() {
            @Override
            public void gotResult(int code, String message) {
                // Code 0 means success; on any other code the message is shown in a toast and the
                // text stays in the input.
                if (code == 0) {
                    mInput.setText("");
                    refresh();
                } else {
                    android.widget.Toast.makeText(ChatActivity.this, "发送失败：" + message, android.widget.Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void refresh() {
        // Clearing first makes each refresh show the stored history once instead of appending
        // duplicates.
        mAdapter.clear();
        mAdapter.addAll(JMessageClient.getSingleMessages(mTargetId));
    }
}
