// Stand-in for the YouTube Android Player API (a service of the YouTube app on a device).
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    /**
     * The real enum has several more values.
     */
    SERVICE_MISSING
}
