/*
 * Binds YoutubeDataModel entries to item_row views and handles each row's play, favourite and
 * share buttons. Each bind queries the "favorit" table in "project_db" by video id to choose the
 * filled or empty icon, so the icon follows the database rather than the model. The favourite
 * button inserts the video when it is absent. When it is present, the button asks for confirmation
 * and then deletes it, and with removeUnfavourite true the row also leaves the list. Each view
 * holder loads an interstitial ad, which the play button shows after starting the player activity
 * if it is ready.
 */
package com.dalsatia.homeworkout.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.dalsatia.homeworkout.R;
import com.dalsatia.homeworkout.YoutubePlayer;
import com.dalsatia.homeworkout.Youtube_list;
import com.dalsatia.homeworkout.model.YoutubeDataModel;

import java.util.ArrayList;
import java.util.List;

public class YoutubeVideoAdapter extends RecyclerView.Adapter<YoutubeVideoAdapter.YoutubeViewHolder> {

    /**
     * Kept by reference, so removals made here also change the caller's list.
     */
    List<YoutubeDataModel> arrayList;
    Context context;
    /**
     * Share text is this prefix followed by the video id.
     */
    String videoLink = "https://www.youtube.com/watch?v=";
    /**
     * True on the favourites screen, where deleting a favourite removes the row instead of only
     * switching its icon.
     */
    boolean removeUnfavourite;
    /**
     * One handle shared by bind and click code. Each path opens it and closes it when done, so it
     * is valid only within those spans.
     */
    SQLiteDatabase projectDB;
    InterstitialAd mInterstitialAd;

    public YoutubeVideoAdapter(ArrayList<YoutubeDataModel> arrayList, Youtube_list youtube_list) {
    }

    public YoutubeVideoAdapter(List<YoutubeDataModel> arrayList, Context context, boolean removeUnfavourite) {
        this.arrayList = arrayList;
        this.context = context;
        this.removeUnfavourite = removeUnfavourite;
    }

    public YoutubeVideoAdapter(Context mainActivity, ArrayList<YoutubeDataModel> arrayList) {

    }

    @NonNull
    @Override
    public YoutubeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new YoutubeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull YoutubeViewHolder holder, int position) {
        YoutubeDataModel videoData = arrayList.get(position);
        holder.tvTitle.setText(videoData.getTitle());
        Glide.with(context).load(videoData.getThumbnail()).into(holder.ivThumbnail);
        // One query per bind, so the icon also reflects favourites changed on another screen.
        projectDB = context.openOrCreateDatabase("project_db", Context.MODE_PRIVATE, null);
        String query = "SELECT * from favorit where videoId=?";
        // String.valueOf turns a null id into the text "null" instead of passing null as a bind
        // argument.
        Cursor cursor = projectDB.rawQuery(query, new String[]{String.valueOf(videoData.getVideoId())});
        // Any matching row counts as a favourite.
        if (cursor.moveToFirst()) {
            holder.btnFav.setBackgroundResource(R.drawable.favourite_icon);
        } else {
            holder.btnFav.setBackgroundResource(R.drawable.unfavourite);
        }
        cursor.close();
        projectDB.close();
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class YoutubeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tvTitle;
        ImageView ivThumbnail;
        Button btnShare, btnFav, btnPlay;


        public YoutubeViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivThumbnail = itemView.findViewById(R.id.ivThumb);
            btnShare = itemView.findViewById(R.id.btnShare);
            btnFav = itemView.findViewById(R.id.btnFav);
            btnPlay = itemView.findViewById(R.id.btnPlay);
            btnPlay.setOnClickListener(this);
            btnFav.setOnClickListener(this);
            btnShare.setOnClickListener(this);

            // Runs for every holder created. mInterstitialAd is an adapter field, so each new
            // holder replaces it, and clicks in all rows use the ad created last.
            MobileAds.initialize(context.getApplicationContext(), "YOUR_ADMOB_APP_ID");
            mInterstitialAd = new InterstitialAd(context.getApplicationContext());
            mInterstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Reloads after the ad closes, so a later play click can show a fresh ad.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        @Override
        public void onClick(View view) {
            int position;
            switch (view.getId()) {
                case R.id.btnPlay:
                    // getAdapterPosition gives the row's current index, which stays correct after
                    // earlier rows are removed.
                    position = getAdapterPosition();
                    String videoId = arrayList.get(position).getVideoId();
                    Intent intent = new Intent(context, YoutubePlayer.class);
                    intent.putExtra("VIDEO_ID", videoId);
                    context.startActivity(intent);
                    // Shown only if already loaded; otherwise the player opens without an ad.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    break;
                case R.id.btnFav:
                    // final, so the dialog listener can delete and remove this same model later,
                    // even if positions have shifted by then.
                    final YoutubeDataModel youtubeDataModel = arrayList.get(getAdapterPosition());
                    projectDB = context.openOrCreateDatabase("project_db", Context.MODE_PRIVATE, null);
                    String query = "SELECT * from favorit where videoId=?";
                    Cursor cursor = projectDB.rawQuery(query, new String[]{String.valueOf(youtubeDataModel.getVideoId())});
                    // No row with this id yet, so the video is added.
                    if (!cursor.moveToFirst()) {
                        String videoTitle = youtubeDataModel.getTitle();
                        String videoThumb = youtubeDataModel.getThumbnail();
                        String favouriteVideoId = youtubeDataModel.getVideoId();
                        // The stored description is "na", not the model's description.
                        String videoDesc = "na";
                        String statement = "INSERT INTO favorit values (?, ?, ?, ?)";
                        // Values follow the table's column order: title, description, thumbnail,
                        // videoId.
                        projectDB.execSQL(statement, new Object[]{videoTitle, videoDesc, videoThumb, favouriteVideoId});
                        // Closed here on this branch. On the other branch the dialog buttons close
                        // the database instead.
                        projectDB.close();
                        Toast.makeText(context, "Video is Added to Your Favourites List", Toast.LENGTH_LONG).show();
                        btnFav.setBackgroundResource(R.drawable.favourite_icon);
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
                        // Not cancelable, so the user must press Remove or Cancel, and each of
                        // those closes projectDB.
                        alertDialog.setCancelable(false);
                        alertDialog.setMessage("Do You Want To Delete Video From Favourites List?");
                        alertDialog.setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Deletes every row with this id.
                                projectDB.delete("favorit", "videoId=?", new String[]{youtubeDataModel.getVideoId()});
                                if (removeUnfavourite) {
                                    // remove(Object) drops the first equal element, and
                                    // notifyDataSetChanged rebinds every row.
                                    arrayList.remove(youtubeDataModel);
                                    notifyDataSetChanged();
                                } else {
                                    btnFav.setBackgroundResource(R.drawable.unfavourite);
                                }
                                projectDB.close();
                            }
                        });
                        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                projectDB.close();
                            }
                        });
                        AlertDialog dialog = alertDialog.create();
                        dialog.show();
                    }
                    // The cursor is closed right after the dialog is shown, while the database
                    // stays open until a dialog button closes it.
                    cursor.close();
                    break;
                case R.id.btnShare:
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    // The shared text is the watch prefix in videoLink followed by this row's
                    // video id.
                    shareIntent.putExtra(Intent.EXTRA_TEXT, videoLink + arrayList.get(getAdapterPosition()).getVideoId());
                    context.startActivity(Intent.createChooser(shareIntent, "Share"));
                    break;
            }
        }
    }
}
