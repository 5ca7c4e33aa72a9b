/*
 * Lists the workout playlist labels from a string array resource and, on a tap, starts
 * Youtube_list with the id stored at the tapped position of PLAYLIST_IDS. Labels and ids are tied
 * only by index, so adding, removing or reordering a playlist means editing both together.
 */
package com.dalsatia.homeworkout;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dalsatia.homeworkout.util.Constant;

/**
 * Launcher: lists the workout playlists and the favourites; a tap opens Youtube_list.
 */
public class MainActivity extends AppCompatActivity {

    // Same order as the labels in R.array.playlists.
    private static final String[] PLAYLIST_IDS = {Constant.CHEST_EXCERCISE_PLAYLIST, Constant.SHOULDER_PLAYLIST,
            Constant.ABDOMINAL_PLAYLIST, Constant.LEG_EXCERCISE_PLAYLIST, Constant.TRICEP_EXCERCISE_PLAYLIST,
            Constant.BISCEP_EXCERCISE_PLAYLIST, Constant.BACK_PLAYLIST, Constant.FAT_BURNING_PLAYLIST,
            Constant.TOGHTEHR_PLAYLIST, Constant.PUSH_PULL_PLAYLIST, Constant.SIX_PACK_PLAYLIST,
            Constant.MY_FAVOURITE_PLAYLIST};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView listView = findViewById(R.id.listView);
        // Row positions follow the resource array's order, and that position is what the click
        // listener receives.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.playlists)));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, Youtube_list.class);
                // The position indexes the ids directly: tap 0 sends the chest playlist id and tap
                // 11 the favourites id. More labels than ids would throw
                // ArrayIndexOutOfBoundsException on a tap past the end.
                intent.putExtra(Constant.PLAYLIST_ID, PLAYLIST_IDS[position]);
                startActivity(intent);
            }
        });
    }
}
