package com.torroro.washing.user;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.view.MessageActivity;
import com.torroro.washing.user.view.MyActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My's 系统消息 row opens the messages, 10 a page; load-more brings the next page. */
public class MessageTest extends UserBase {

    @Test
    public void messagesFromMyListAndPage() {
        List<JsonObject> messages = backend.account(signIn()).messages; // the welcome message
        for (int i = 1; i <= 11; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("id", 1000 + i);
            m.addProperty("title", "消息" + i);
            m.addProperty("content", "内容" + i);
            m.addProperty("created_at", "2020-01-01 10:00:00");
            messages.add(m);
        }
        MyActivity my = start(MyActivity.class, new Intent(app(), MyActivity.class));
        Intent toMessages = clickNext(my.findViewById(R.id.rl_my_message));
        final MessageActivity activity = start(MessageActivity.class, toMessages);
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_message);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the rows out
        assertEquals("消息11", text(list.getChildAt(0), R.id.tv_item_message_title));
        assertEquals("内容11", text(list.getChildAt(0), R.id.tv_item_message_content));

        list.scrollToPosition(9); // at the end of the list, a drag up loads the next page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dragUp(activity.findViewById(R.id.srl_message));
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(backend.seed.getAsJsonObject("welcome_message").get("title").getAsString(), text(list.getLayoutManager().findViewByPosition(11), R.id.tv_item_message_title));

        // a pull at the top refreshes page 1; the user scrolls before it comes back
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dragDown(activity.findViewById(R.id.srl_message));
        list.scrollBy(0, 300);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
    }
}
