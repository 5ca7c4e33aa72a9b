/*
 * Builds MainActivity through Robolectric's full setup and checks that the list holds twelve
 * labels, with Chest first and the favourites title last. It then taps the first and last rows and
 * reads the intent each tap started.
 */
package com.dalsatia.homeworkout;

import android.content.Intent;
import android.widget.ListView;

import com.dalsatia.homeworkout.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startListsThePlaylistsAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView listView = activity.findViewById(R.id.listView);
        // Twelve matches the length of PLAYLIST_IDS, so every row has an id.
        assertEquals(12, listView.getAdapter().getCount());
        assertEquals("Chest", listView.getAdapter().getItem(0));
        assertEquals(Constant.MY_FAVOURITE_TITLE, listView.getAdapter().getItem(11));

        // Calls the item-click listener for position 0 with a null view, which the listener never
        // reads.
        listView.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Youtube_list.class.getName(), intent.getComponent().getClassName());
        assertEquals(Constant.CHEST_EXCERCISE_PLAYLIST, intent.getStringExtra(Constant.PLAYLIST_ID));
        // getNextStartedActivity takes intents off a queue in start order, so the next call
        // returns the one from this tap.
        listView.performItemClick(null, 11, 11);
        assertEquals(Constant.MY_FAVOURITE_PLAYLIST,
                shadowOf(activity).getNextStartedActivity().getStringExtra(Constant.PLAYLIST_ID));
    }
}
