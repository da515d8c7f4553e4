package com.fenritro.games.kr.client.view.chat;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenritro.games.kr.client.R;
import com.fenritro.games.kr.client.view.PlayersListView;

import unnamed.ChatCommand;
import unnamed.ChatListener;
import unnamed.MessageState;
import unnamed.PlayerProfile;

/**
 * The round's chat: the messages (each with its sender's name and colours from the players list,
 * marked by the painter as close or wrong), and the line to write in. Sending and clicks on the
 * line go to the listener (the game screen).
 */
public class ChatView extends LinearLayout {
    public ChatListener listener;
    public PlayersListView playersList;
    public final ScrollView scrollView;
    public final LinearLayout messagesLayout;
    public final EditText input;
    public final SparseArray<TextView> messages = new SparseArray<>();

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.kr_chat_control, this);
        this.scrollView = findViewById(R.id.kr_chat_scroll);
        this.messagesLayout = findViewById(R.id.kr_chat_messages);
        this.input = findViewById(R.id.kr_chat_input);
        findViewById(R.id.kr_chat_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatView.this.listener.onChatMessageSend();
            }
        });
        this.input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    ChatView.this.listener.onChatMessageSend();
                    return true;
                }
                return false;
            }
        });
        this.input.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // The listener may take the click, and then the line does not get the focus.
                return event.getActionMasked() == MotionEvent.ACTION_DOWN && ChatView.this.listener.onChatTextFieldClicked();
            }
        });
    }

    /** Shows a message; the sender is looked up in the players list. */
    public void addMessage(ChatCommand message) {
        PlayerProfile sender = this.playersList.getPlayer(message.playerId);
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (sender != null) {
            text.append(sender.nick).append(": ");
            text.setSpan(new ForegroundColorSpan(sender.nickColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int start = text.length();
        text.append(message.text);
        text.setSpan(new ForegroundColorSpan(sender == null ? Color.BLACK : sender.messageColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.kr_chat_message, this.messagesLayout, false);
        row.setText(text);
        this.messagesLayout.addView(row);
        this.messages.put(message.messageId, row);
        this.scrollView.post(new Runnable() {
            @Override
            public void run() {
                ChatView.this.scrollView.fullScroll(FOCUS_DOWN);
            }
        });
    }

    /** Shows the painter's mark on a message. */
    public void changeMessageState(int messageId, MessageState state) {
        TextView row = this.messages.get(messageId);
        if (row != null) {
            row.setBackgroundResource(state == MessageState.PLUS ? R.color.kr_chat_mark_plus
                    : state == MessageState.MINUS ? R.color.kr_chat_mark_minus : android.R.color.transparent);
        }
    }

    /** The text written, which leaves the line empty. */
    public String takeInputText() {
        String text = this.input.getText().toString().trim();
        this.input.setText("");
        return text;
    }
}
