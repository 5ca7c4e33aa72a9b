// Stand-in for the YouTube Android Player API (a service of the YouTube app on a device): initialize()
// always succeeds, and its player shows the id of the video it loads as the view's text.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView here; the real view is a ViewGroup.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {
    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new YouTubePlayer() {
            @Override
            public void loadVideo(String videoId) {
                setText(videoId);
            }

            @Override
            public void setFullscreen(boolean fullscreen) {
            }

            @Override
            public void seekToMillis(int millis) {
            }
        }, false);
    }
}
