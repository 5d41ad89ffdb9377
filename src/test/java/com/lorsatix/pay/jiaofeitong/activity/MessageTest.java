/*
 * Opens the message center from the mine tab and checks its system list against the notes the stub
 * server stores for the user; a new user starts with a welcome note. The first test adds a note
 * and opens it. It then checks that only that note is flagged read, and switches to the activity
 * tab and back. The second test clears all notes to see the empty state. It then removes the
 * user's token to check that the next request sends the app back to login.
 */
package com.lorsatix.pay.jiaofeitong.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.lorsatix.pay.jiaofeitong.AppFlow;
import com.lorsatix.pay.jiaofeitong.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.ApiServer;
import stubs.server.Host;

/** Job 8: the message center lists the server's notes; opening one shows it and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /**
     * Shared path for both tests: main screen, mine tab, then the message entry; it returns the
     * message list screen.
     */
    static Activity messages(ApiServer.User user) {
        Activity main = AppFlow.mainScreen(user);
        main.findViewById(R.id.tab_mine_rb).performClick();
        return AppFlow.tap(main, R.id.message_linear);
    }

    @Test
    public void openingANoteShowsItAndMarksItRead() {
        ApiServer.User user = AppFlow.verifiedUser();
        Map<String, Object> note = AppFlow.server().account.addNote(user, "充值到账", "您的账户充值100.00元已到账");
        Activity list = messages(user);
        assertEquals(View.VISIBLE, list.findViewById(R.id.system_new_message).getVisibility());
        String texts = Host.texts(list).toString();
        // The whole text list is the failure message, so a wrong order shows what was on screen.
        assertTrue(texts, texts.indexOf("充值到账") < texts.indexOf("欢迎注册"));   // newest first

        ListView rows = list.findViewById(R.id.system_message_list);
        // Clicking the first child at position 0 opens the newest note, the one this test just
        // added.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        Host.settle();
        Activity details = Host.next(list);
        assertEquals(MessageDetailsActivity.class, details.getClass());
        assertTrue(Host.texts(details).containsAll(java.util.Arrays.asList(
                "充值到账", "您的账户充值100.00元已到账", "示例科技 " + note.get("InsertDate"))));
        // The opened note's own map now holds 1, while the first entry in the server's list still
        // reads 0, so only the opened note was marked.
        assertEquals(1, note.get("IsRead"));
        assertEquals(0, AppFlow.server().account.notes.get(user.id).get(0).get("IsRead"));

        // The activity tab has no messages; the system tab lists them again.
        list.findViewById(R.id.action_message).performClick();
        Host.settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_action_message).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.system_list).getVisibility());
        list.findViewById(R.id.system_message).performClick();
        Host.settle();
        // Back on the system tab the list is loaded again and holds both notes, the welcome one
        // and the added one.
        assertEquals(2, ((ListView) list.findViewById(R.id.system_message_list)).getAdapter().getCount());
    }

    @Test
    public void noMessagesAndAnExpiredLogin() {
        ApiServer.User user = AppFlow.newUser();
        AppFlow.server().account.notes.get(user.id).clear();
        Activity list = messages(user);
        assertEquals(View.GONE, list.findViewById(R.id.system_new_message).getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_system_message).getVisibility());

        // Tokens are keyed by "token-" plus the mobile; removing the user's token makes the next
        // request fail as an expired login, which must lead to LoginActivity.
        AppFlow.server().tokens.remove("token-" + user.mobile);
        list.findViewById(R.id.system_message).performClick();
        Host.settle();
        assertEquals(LoginActivity.class, Host.next(list).getClass());
    }
}
