/*
 * Runs Youtube_list under Robolectric against YoutubeApiServer on a free loopback port. Before
 * each test, a temporary JSON file holding one chest playlist of five items is served and the
 * server's URL is put in the youtube.api.url system property; after each test, the server stops.
 * open() starts the activity and waits on the main looper for rows or a toast, and the helpers
 * read the laid-out rows.
 */
package com.dalsatia.homeworkout;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsatia.homeworkout.adapter.YoutubeVideoAdapter;
import com.dalsatia.homeworkout.util.Constant;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import youtubeapi.YoutubeApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Youtube_list and its rows, with the YouTube Data API replacement on a loopback port. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeListTest {

    private HttpServer server;
    /**
     * Replaced on each open(), so the helpers always act on the most recently opened list.
     */
    private Youtube_list activity;
    private RecyclerView recyclerView;

    @Before
    public void startServer() throws Exception {
        // v1, an item of another kind (passed over), v2, an item without thumbnails.high (ends the loop), v3.
        JSONArray items = new JSONArray().put(item("v1", true)).put(item("c1", true).put("kind", "youtube#channel"))
                .put(item("v2", true)).put(item("v9", false)).put(item("v3", true));
        Path data = Files.createTempFile("playlists", ".json");
        // Any playlist id other than the chest one is absent from this file, so the server answers
        // it with 404.
        Files.write(data, new JSONObject().put(Constant.CHEST_EXCERCISE_PLAYLIST, items).toString().getBytes());
        // Port 0 lets the system pick a free port, which is read back for the URL on the next
        // line.
        server = YoutubeApiServer.start(data, 0);
        System.setProperty("youtube.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/youtube/v3/");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Builds one playlistItem in the API's shape; without the high thumbnail, the thumbnails
     * object is left empty.
     */
    private static JSONObject item(String videoId, boolean withHighThumbnail) throws Exception {
        JSONObject thumbnails = new JSONObject();
        if (withHighThumbnail) {
            thumbnails.put("high", new JSONObject().put("url", "http://127.0.0.1:1/" + videoId));
        }
        return new JSONObject().put("kind", "youtube#playlistItem").put("snippet", new JSONObject()
                .put("title", "Title " + videoId).put("description", "About " + videoId).put("thumbnails", thumbnails)
                .put("publishedAt", "2020-01-01T00:00:00Z").put("resourceId", new JSONObject().put("videoId", videoId)));
    }

    /** Opens the list as the launcher does and waits for the API's answer: rows, or the error toast. */
    private void open(String playlistId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Youtube_list.class)
                .putExtra(Constant.PLAYLIST_ID, playlistId);
        // Clears toasts from any earlier open in the same test, which would otherwise end the wait
        // below at once.
        ShadowToast.reset();
        activity = Robolectric.buildActivity(Youtube_list.class, intent).setup().get();
        recyclerView = activity.findViewById(R.id.recyclerView);
        // The favourites' rows come from the table at once, with no API request.
        boolean favourites = playlistId.equals(Constant.MY_FAVOURITE_PLAYLIST);
        // Runs up to 100 rounds of 50 ms, about five seconds, each running whatever the request
        // posted back to the main thread. The loop stops early on a toast or once an adapter is
        // set.
        for (int i = 0; i < 100 && !favourites && ShadowToast.shownToastCount() == 0
                && recyclerView.getAdapter() == null; i++) {
            idle();
            Thread.sleep(50);
        }
        // Runs anything posted after the last check, such as the first layout of the rows.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> titles() {
        // Idles first so the RecyclerView lays out its children; only laid-out rows are read, not
        // every adapter item.
        idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            titles.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return titles;
    }

    private View button(int row, int id) {
        return recyclerView.getChildAt(row).findViewById(id);
    }

    private int favouriteIcon(int row) {
        // Compares by the drawable resource the button background was created from, so the result
        // matches R.drawable ids.
        return shadowOf(button(row, R.id.btnFav).getBackground()).getCreatedFromResId();
    }

    @Test
    public void playlistItemsBecomeRowsUntilOneLacksItsThumbnail() throws Exception {
        open(Constant.CHEST_EXCERCISE_PLAYLIST);
        // Of the five items, v1 is kept, the channel item is skipped and v2 is kept. v9 has no
        // high thumbnail and ends the loop, so v3 is never read.
        assertEquals(Arrays.asList("Title v1", "Title v2"), titles());
        // Robolectric starts each test with empty app data, so no video is in the favorit table
        // yet.
        assertEquals(R.drawable.unfavourite, favouriteIcon(0));
        // Each bind closes the database that it opened for the icon.
        Field database = YoutubeVideoAdapter.class.getDeclaredField("projectDB");
        database.setAccessible(true);
        // Reads the adapter's private projectDB field by reflection; after binding, it must be
        // closed.
        assertFalse(((SQLiteDatabase) database.get(recyclerView.getAdapter())).isOpen());
    }

    @Test
    public void unknownPlaylistShowsAToast() throws Exception {
        open("unknown");
        // Any toast passes here; the 404 answer must leave no rows.
        assertNotNull(ShadowToast.getLatestToast());
        assertEquals(0, recyclerView.getChildCount());
    }

    @Test
    public void favouritesListShowsTheSavedRowsOrSaysThereAreNone() throws Exception {
        open(Constant.MY_FAVOURITE_PLAYLIST);
        // The first dialog shown; the progress HUD follows it.
        TextView dialogTitle = ShadowDialog.getShownDialogs().get(0).findViewById(R.id.alertTitle);
        assertEquals("You have no favourite videos so far", dialogTitle.getText().toString());

        // Opens the app's own project_db to seed favourites; the values are positional, and the
        // first is the title that is shown.
        SQLiteDatabase db = activity.openOrCreateDatabase("project_db", 0, null);
        db.execSQL("INSERT INTO favorit values (?, ?, ?, ?)", new Object[]{"Second", "na", "", "s"});
        db.execSQL("INSERT INTO favorit values (?, ?, ?, ?)", new Object[]{"First", "na", "", "f"});
        db.close();
        open(Constant.MY_FAVOURITE_PLAYLIST);
        // Rows keep insertion order, and each favourites row shows the favourite icon.
        assertEquals(Arrays.asList("Second", "First"), titles());
        assertEquals(R.drawable.favourite_icon, favouriteIcon(0));
    }

    @Test
    public void favouriteButtonSavesAVideoAndRemovesItAfterAsking() throws Exception {
        open(Constant.CHEST_EXCERCISE_PLAYLIST);
        // Row 1 is v2; the click stores it, shows a toast and swaps the row's icon.
        button(1, R.id.btnFav).performClick();
        assertEquals("Video is Added to Your Favourites List", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.favourite_icon, favouriteIcon(1));

        open(Constant.MY_FAVOURITE_PLAYLIST);
        // Only v2 was saved in this test, so the favourites list has one row.
        assertEquals(Arrays.asList("Title v2"), titles());
        button(0, R.id.btnFav).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do You Want To Delete Video From Favourites List?", shadowOf(dialog).getMessage());
        // The negative button leaves the video saved and the row in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(Arrays.asList("Title v2"), titles());

        // Still saved: the button asks again.
        button(0, R.id.btnFav).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        // Each click builds a new dialog, so the latest one differs from the first.
        assertNotSame(dialog, again);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button deletes at once: the adapter is empty without reopening.
        assertEquals(0, recyclerView.getAdapter().getItemCount());
        open(Constant.MY_FAVOURITE_PLAYLIST);
        // With the table empty again, opening favourites sets no adapter and shows the
        // no-favourites dialog instead.
        assertNull(recyclerView.getAdapter());
    }

    @Test
    public void playButtonOpensThePlayerOnTheRowsVideo() throws Exception {
        open(Constant.CHEST_EXCERCISE_PLAYLIST);
        button(1, R.id.btnPlay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The play intent carries the row's video id under VIDEO_ID.
        assertEquals("v2", intent.getStringExtra("VIDEO_ID"));

        YoutubePlayer player = Robolectric.buildActivity(YoutubePlayer.class, intent).setup().get();
        // YouTubePlayerView sets its text to each loaded id, so the text shows which video the
        // player was given.
        assertEquals("v2", ((TextView) player.findViewById(R.id.youtube)).getText().toString());
        // Calls the failure callback directly; the toast text is the result's enum name.
        player.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        assertEquals("SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonSendsTheWatchLink() throws Exception {
        open(Constant.CHEST_EXCERCISE_PLAYLIST);
        button(1, R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the watch URL built from the row's video id.
        assertEquals("https://www.youtube.com/watch?v=v2", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
