/*
 * Adds a full-screen toggle button to the media controller bar and reports clicks and visibility
 * changes to a listener taken from the Context. setAnchorView builds the button. Each click flips
 * a Boolean kept in the button's tag and passes it to onFullScreenClick. hide and show run the
 * platform behavior first, then call onFullScreenHideShow, but only when the two-argument
 * constructor supplied that listener.
 */
package com.prisalor.maestrosmusic.core.general;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController;

import com.prisalor.maestrosmusic.R;

public class FullScreenMediaController extends MediaController {

    /**
     * Both listener references point at the Context, so it must implement
     * fullScreenOnClickListener or the cast throws ClassCastException.
     */
    public FullScreenMediaController(Context context, boolean useFastForward) {
        super(context, useFastForward);
        fullScreenController = (fullScreenOnClickListener) context;
        fullScreenControllerHideShow = fullScreenController;
    }

    public FullScreenMediaController(Context context) {
        super(context);
        // Only the click listener is set here; fullScreenControllerHideShow stays null, so hide
        // and show notify nobody.
        fullScreenController = (fullScreenOnClickListener) context;
    }

    /**
     * Consumes every touch without calling super, so MediaController's own touch handling never
     * runs for this view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Leaves both listeners null, so clicks and visibility changes are only logged.
     */
    public FullScreenMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void hide() {
        super.hide();
        Log.d("FullScreenMedia", "hide");
        if (fullScreenControllerHideShow != null) fullScreenControllerHideShow.onFullScreenHideShow(true, false);
    }

    private fullScreenOnClickListener fullScreenController, fullScreenControllerHideShow;
    private boolean isFullScreen = false;

    @Override
    public void setAnchorView(View view) {
        // The button is added after super because the parent's setAnchorView replaces the frame's
        // children with its own controller view. The button then sits over that view at the right
        // edge.
        super.setAnchorView(view);
        ImageButton fullScreenButton = new ImageButton(getContext());
        fullScreenButton.setImageResource(R.drawable.ic_fullscreen);
        fullScreenButton.setBackground(null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        addView(fullScreenButton, params);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The tag toggles the full screen state; the first click stores false.
                                                    if (view.getTag() != null) {
                                                        view.setTag(!(boolean) view.getTag());
                                                    } else {
                                                        view.setTag(false);
                                                    }
                                                    Log.d("fullscreen", "onClick: ===" + (boolean) view.getTag());
                                                    // Trace: the first click stores and reports false,
                                                    // the second true, the third false again, so reports
                                                    // alternate starting with false.
                                                    if (fullScreenController != null) fullScreenController.onFullScreenClick(view, (boolean) view.getTag());

                                                }
                                            }

        );
    }

    @Override
    public void show() {
        super.show();
        Log.d("FullScreenMedia", "show");
        if (fullScreenControllerHideShow != null) fullScreenControllerHideShow.onFullScreenHideShow(false, true);
    }

    /**
     * Implemented by the hosting Context. isFullScreen carries the tag value after toggling, and
     * in hide and show the two flags are always each other's opposite.
     */
    public interface fullScreenOnClickListener {
        void onFullScreenClick(View view, boolean isFullScreen);

        void onFullScreenHideShow(boolean isHide, boolean isShow);
    }
}
