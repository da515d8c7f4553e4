/*
 * Checks the client's side of the round protocol: how it answers room statuses, error lines, items
 * it does not know, and moderation items. Each test queues statuses, errors or extra items in the
 * script, joins a room, and then reads the order of the requests in the server log. roomRequests
 * reduces the log to the room requests, so searching and asking for the room can be told apart.
 * setUp keeps the round open so that items can be added while it runs.
 */
package com.fenritro.games.kr.client.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fenritro.games.kr.client.KrActivity;
import com.fenritro.games.kr.client.TestServer;
import com.fenritro.games.kr.client.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import krserver.RoomHandlers;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The round protocol's branches: room statuses, server errors, unknown and moderation items. */
public class ProtocolTest extends GameTest {

    @Before
    public void setUp() {
        // An open round leaves room for errors and items to be injected after joining.
        Game.script().finish = false;
        Game.script().pollMs = 100;
    }

    /** The room requests (new_game, get_info_room) in order. */
    private static List<String> roomRequests() {
        List<String> found = new ArrayList<>();
        // The empty prefix matches every line, so this walks the whole log in order.
        for (String line : Game.requests("")) {
            if (line.startsWith("new_game") || line.startsWith("get_info_room")) {
                // Only the first word is kept: a new_game line with its sizes becomes just
                // new_game.
                found.add(line.split(" ")[0]);
            }
        }
        return found;
    }

    @Test
    public void roomStatusThreeSearchesAgainOtherStatusesAskAgain() {
        // Statuses are used in order: 3 first, then 7, before the normal answers.
        Game.script().roomStatuses.add(3);
        Game.script().roomStatuses.add(7);
        Game.joined();
        // 3: a new search; 7: the room is asked for again; then "repeat:"; then the room.
        assertEquals(List.of("new_game", "get_info_room", "new_game", "get_info_room", "get_info_room", "get_info_room"), roomRequests());
    }

    @Test
    public void serverErrorsReconnectRetryTheRoomOrSearchAgain() {
        KrActivity activity = Game.joined();
        // The round must be fully on screen before the error, so the checks below can show that
        // the replay did not add to it.
        Game.await(() -> activity.chatView.messages.size() == 2 && activity.chartView.getPaths().size() == 2);
        // 4 in the middle of the round: the room is asked for again and the round comes again
        // from its first item, shown once.
        TestServer.server.log.clear();
        // Errors are queued and sent in place of the next poll answers.
        Game.script().errors.add("error: 4 no room");
        // The round's item count is read now; the last id sent back after a full replay equals it.
        int items = RoomHandlers.round(TestServer.player()).items.size();
        Game.await(() -> {
            List<String> polls = Game.requests("what_to_do");
            // "what_to_do 0 0" marks the restart from the first item, and a later poll carrying
            // the item count shows that the whole round was read again.
            int first = polls.indexOf("what_to_do 0 0");
            return first >= 0 && polls.subList(first, polls.size()).contains("what_to_do 0 " + items);
        });
        // Error 4 only asks for the room again and starts no new search.
        assertEquals(List.of("get_info_room"), roomRequests());
        // Two paths, two chat rows and three players, as before the error: the replayed items are
        // not shown twice.
        assertEquals(2, activity.chartView.getPaths().size());
        assertEquals(2, activity.chatView.messagesLayout.getChildCount());
        assertEquals(3, activity.playersListView.getChildCount());

        TestServer.server.log.clear();
        // The three errors come one after another: 1 first, then 4, then 2.
        Game.script().errors.add("error: 1 connection lost");
        Game.script().errors.add("error: 4 no room");
        Game.script().errors.add("error: 2 game over");
        Game.await(() -> Game.requests("new_game").size() == 1 && activity.roomSettings != null);
        // The log is copied so that lines added later cannot change the indices taken below.
        List<String> log = new ArrayList<>(TestServer.server.log);
        // The hello line marks the new connection made after error 1.
        int hello = log.indexOf("hello android 35");
        int room = log.indexOf("get_info_room");
        int search = log.indexOf(Game.requests("new_game").get(0));
        // 1: the connection is dropped and made again, then the polling goes on; 4: the room is
        // asked for; anything else: a new search.
        assertTrue(hello >= 0 && log.get(hello + 2).startsWith("what_to_do"));
        assertTrue(hello < room && room < search);
    }

    @Test
    public void unknownItemsAreSkippedAndLastIdIsSentBack() {
        KrActivity activity = Game.joined();
        Game.await(() -> Game.session().dataLoaded);
        // An item the client does not know, made of several lines; the chat item after it has to
        // be read correctly.
        Game.script().extraItems.add("fly_away 1 2 \\\n2\nspeed: 3\nheight: 4");
        Game.script().extraItems.add("add_message_to_chat 77 " + RoomHandlers.BOB + " still here");
        // Message 77 arriving shows that reading went on past the unknown item.
        Game.await(() -> activity.chatView.messages.get(77) != null);
        int items = RoomHandlers.round(TestServer.player()).items.size();
        // The poll that follows sends the round's item count as the last id, unknown item
        // included.
        Game.await(() -> Game.requests("what_to_do 0 " + items).size() > 0);
    }

    @Test
    public void complaintsAndBanReachTheScreen() {
        KrActivity activity = Game.joined();
        // With the room's limit of 5, two complaints give the toast "2 of 5".
        Game.script().extraItems.add("add_complaint 2");
        Game.script().extraItems.add("show_ban_message You are banned for drawing letters");
        // The alert is awaited first; by then the complaint's toast has already been shown.
        TestServer.awaitShown(AlertDialog.class, Game.TIMEOUT);
        assertEquals("Complaints against the painter: 2 of 5", ShadowToast.getTextOfLatestToast());
        assertEquals("You are banned for drawing letters", TestServer.shownMessage());
    }
}
