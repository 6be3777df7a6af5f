// Stand-in for the YouTube Android Player API's YouTubeInitializationResult (the API was a downloaded jar, never
// served): the stand-in player always initialises, so no failure is ever reported.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult { SUCCESS }
