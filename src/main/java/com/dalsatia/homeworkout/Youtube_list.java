/*
 * Lists YouTube videos for a playlist id passed in the intent. The videos come either from the
 * YouTube Data API playlistItems endpoint through Volley or, for the favourites id, from the local
 * "favorit" table in "project_db". onCreate sets up a banner ad and the RecyclerView, and makeDB
 * ensures the table exists. onCreate then loads favourites when they are asked for, and always
 * calls parseVideoFromAPI, which shows a spinner and returns early for favourites. Rows become
 * YoutubeDataModel objects in arrayList and are shown through YoutubeVideoAdapter. The adapter's
 * last argument is false for API lists and true for favourites, so unfavouriting on the favourites
 * screen drops the row.
 */
package com.dalsatia.homeworkout;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.dalsatia.homeworkout.adapter.YoutubeVideoAdapter;
import com.dalsatia.homeworkout.model.YoutubeDataModel;
import com.dalsatia.homeworkout.util.Constant;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Youtube_list extends AppCompatActivity {

    private RecyclerView recyclerView = null;
    RequestQueue requestQueue;
    JsonObjectRequest request;
    SQLiteDatabase projectDB;
    KProgressHUD hud;
    String playlistId;
    /**
     * Holds the shown videos. populateFavouriteVideos replaces it with a new list, while the API
     * response appends to the list made in onCreate.
     */
    private ArrayList<YoutubeDataModel> arrayList;
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_list);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        arrayList = new ArrayList<>();
        requestQueue = Volley.newRequestQueue(this);
        // Must run before populateFavouriteVideos, whose SELECT on favorit needs the table to
        // exist.
        makeDB();
        // The intent must carry extras and Constant.PLAYLIST_ID, because the value is dereferenced
        // by equals below with no null check.
        playlistId = getIntent().getExtras().getString(Constant.PLAYLIST_ID, null);
        if (playlistId.equals(Constant.MY_FAVOURITE_PLAYLIST)) {
            populateFavouriteVideos();
        }
        // Also called for favourites, where it only shows the spinner and dismisses it at once.
        parseVideoFromAPI();
    }

    private void parseVideoFromAPI() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setDetailsLabel("Loading Videos")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setDimAmount(0.5f);
        hud.show();
        // The favourites list comes from the database, so the spinner is closed at once and no
        // playlist is requested.
        if (playlistId.equals(Constant.MY_FAVOURITE_PLAYLIST)) {
            hud.dismiss();
            return;
        }
        // The "youtube.api.url" system property can replace the base URL. The request asks for the
        // snippet part of at most 20 playlist items and sends no page token, so only the first 20
        // are listed.
        String url = System.getProperty("youtube.api.url", "https://www.googleapis.com/youtube/v3/") + "playlistItems?part=snippet&playlistId=" + playlistId + "&maxResults=20&key=" + Constant.GOOGLE_YOUTUBE_API_KEY;
        request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // Dismissed before parsing, so the spinner closes even when the body has no
                // "items" or parsing throws.
                hud.dismiss();
                if (response.has("items")) {
                    try {
                        JSONArray jsonArray = response.getJSONArray("items");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            // Items without "kind" are skipped entirely. Items with another kind
                            // add nothing but still trigger the adapter rebuild below.
                            if (jsonObject.has("kind")) {
                                if (jsonObject.getString("kind").equals("youtube#playlistItem")) {
                                    JSONObject snippetObj = jsonObject.getJSONObject("snippet");
                                    // If the snippet lacks resourceId, the item is still added
                                    // with this empty id.
                                    String videoId = "";
                                    if (snippetObj.has("resourceId")) {
                                        videoId = snippetObj
                                                .getJSONObject("resourceId")
                                                .getString("videoId");
                                    }
                                    // getString and getJSONObject throw JSONException on a missing
                                    // key. The catch below then ends the whole loop, so items
                                    // before the bad one stay listed and later ones are dropped.
                                    String title = snippetObj.getString("title");
                                    String description = snippetObj.getString("description");
                                    snippetObj.getString("publishedAt");
                                    // Only the "high" thumbnail size is read.
                                    String thumbnailURL = snippetObj.getJSONObject("thumbnails")
                                            .getJSONObject("high")
                                            .getString("url");
                                    YoutubeDataModel youtubeVideoData = new YoutubeDataModel();
                                    youtubeVideoData.setTitle(title);
                                    youtubeVideoData.setDescription(description);
                                    youtubeVideoData.setThumbnail(thumbnailURL);
                                    youtubeVideoData.setVideoId(videoId);
                                    arrayList.add(youtubeVideoData);
                                }
                                // Runs for every item that has a kind. The adapter is rebuilt each
                                // time with the list so far.
                                YoutubeVideoAdapter youtubeVideoAdapter = new YoutubeVideoAdapter(arrayList, Youtube_list.this, false);
                                recyclerView.setAdapter(youtubeVideoAdapter);
                            }
                        }
                    } catch (JSONException e) {
                        // JSON errors are only logged, and the user sees no message.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                // On a network or HTTP error the spinner closes and the error text appears as a
                // short toast.
                hud.dismiss();
                Toast.makeText(Youtube_list.this, error.toString(), Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(request);
    }

    private void makeDB() {
        // Opens the private database "project_db", creating it on first use. YoutubeVideoAdapter
        // reads and writes the same table.
        projectDB = this.openOrCreateDatabase("project_db", MODE_PRIVATE, null);
        // Column order matters. populateFavouriteVideos reads columns by index 0 to 3, and the
        // adapter inserts positional values in this order.
        projectDB.execSQL("CREATE TABLE if not exists favorit( title varchar, description varchar, thumbnail varchar, videoId varchar)");
        // Closed right away. Every other user of the database reopens and closes it around its own
        // work.
        projectDB.close();
    }

    private void populateFavouriteVideos() {
        projectDB = this.openOrCreateDatabase("project_db", MODE_PRIVATE, null);
        String query = "SELECT * from favorit";
        Cursor cursor = projectDB.rawQuery(query, null);
        // Because parseVideoFromAPI returns early for favourites, this list is the only content
        // the screen shows.
        arrayList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                // Passes the columns in table order (title, description, thumbnail, videoId) to
                // the four-argument constructor.
                arrayList.add(new YoutubeDataModel(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            } while (cursor.moveToNext());
            // true, so removing a favourite also removes its row from this list.
            YoutubeVideoAdapter youtubeVideoAdapter = new YoutubeVideoAdapter(arrayList, this, true);
            recyclerView.setAdapter(youtubeVideoAdapter);
            // Replaces the layout manager set in onCreate with an explicitly vertical one.
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        } else {
            // With an empty table, no adapter is set, so the list stays blank behind this dialog.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Youtube_list.this);
            alertDialog.setTitle("You have no favourite videos so far");
            alertDialog.setPositiveButton("Okay", null);
            alertDialog.show();
        }
        cursor.close();
        projectDB.close();
    }
}
