// Stand-in for the YouTube Android Player API's YouTubePlayerSupportFragment (a downloaded jar, never served, needing
// the YouTube app). It shows a plain placeholder view; initialisation succeeds with a player that plays nothing but
// reports, on the main thread, what a player would: loadVideo(id) reports the video loaded and started (and playing),
// setFullscreen reports the new state.
package com.google.android.youtube.player;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Player player = new Player();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View placeholder = new View(inflater.getContext());
        placeholder.setBackgroundColor(Color.BLACK);
        return placeholder;
    }

    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        main.post(() -> listener.onInitializationSuccess(this, player, false));
    }

    private class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private OnFullscreenListener fullscreenListener;
        private int fullscreenFlags;
        private String videoId;
        private boolean fullscreen;

        public void setPlayerStateChangeListener(PlayerStateChangeListener l) { stateListener = l; }

        public void setPlaybackEventListener(PlaybackEventListener l) { playbackListener = l; }

        public void setOnFullscreenListener(OnFullscreenListener l) { fullscreenListener = l; }

        public void addFullscreenControlFlag(int flag) { fullscreenFlags |= flag; }

        public void loadVideo(String id) {
            videoId = id;
            main.post(() -> {
                if (!id.equals(videoId)) return;
                if (stateListener != null) { stateListener.onLoaded(id); stateListener.onVideoStarted(); }
                if (playbackListener != null) playbackListener.onPlaying();
            });
        }

        public void setFullscreen(boolean on) {
            if (on == fullscreen) return;
            fullscreen = on;
            if (fullscreenListener != null) main.post(() -> fullscreenListener.onFullscreen(on));
        }
    }
}
