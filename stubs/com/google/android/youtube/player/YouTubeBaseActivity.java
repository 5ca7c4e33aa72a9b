// Stand-in for the YouTube Android Player API (a service of the YouTube app on a device): a plain Activity.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
