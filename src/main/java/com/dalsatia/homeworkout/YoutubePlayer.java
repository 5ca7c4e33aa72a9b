/*
 * Plays one YouTube video full screen. onCreate reads the "VIDEO_ID" extra into videoId, then
 * starts initializing the player view with the API key and registers this activity as the
 * listener. The library calls back onInitializationSuccess, which loads that id, or
 * onInitializationFailure, which shows the result text as a long toast.
 */
package com.dalsatia.homeworkout;

import android.os.Bundle;
import android.widget.Toast;

import com.dalsatia.homeworkout.util.Constant;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class YoutubePlayer extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    YouTubePlayerView youTubePlayerView;
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        youTubePlayerView = findViewById(R.id.youtube);
        // The launching intent must carry extras, because getExtras() is dereferenced with no null
        // check. YoutubeVideoAdapter's play button puts this key.
        videoId = getIntent().getExtras().getString("VIDEO_ID");

        youTubePlayerView.initialize(Constant.GOOGLE_YOUTUBE_API_KEY, this);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean b) {
        // videoId is set in onCreate before initialize is called, so it already holds the id when
        // this callback runs.
        youTubePlayer.loadVideo(videoId);
        youTubePlayer.setFullscreen(true);
        youTubePlayer.seekToMillis(20);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Toast.makeText(this, youTubeInitializationResult.toString(), Toast.LENGTH_LONG).show();
    }
}
