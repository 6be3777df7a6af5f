/*
 * Holds the queue screen's eight id'd views as final public fields, plus a nullable QueueViewModel
 * slot that the subclass setter fills. inflate builds a fresh tree from activity_queue, and bind
 * wraps a tree that already exists. Both use the default binding component and return the result
 * typed as this class.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.prisalor.maestrosmusic.R;
import com.prisalor.maestrosmusic.redesign.ui.landingpage.home.queue.QueueViewModel;

/**
 * Binding for activity_queue: the playing song, the up-next list and the multi-select bottom tab.
 */
public abstract class ActivityQueueBinding extends ViewDataBinding {
  @NonNull
  public final CardView viewCardImage;

  @NonNull
  public final AppCompatImageView viewImageSong;

  @NonNull
  public final LinearLayout viewLayLinBottomTab;

  @NonNull
  public final AppCompatTextView viewNowPlayingLabel;

  @NonNull
  public final RecyclerView viewRecyclerSongs;

  @NonNull
  public final AppCompatTextView viewTextArtist;

  @NonNull
  public final AppCompatTextView viewTextSongName;

  @NonNull
  public final AppCompatTextView viewTextUpNxt;

  @Bindable
  protected QueueViewModel mQueueViewModel;

  /**
   * Parameter order must match the casts in ActivityQueueBindingImpl's constructor. There, for
   * example, the song name comes from slot 7 and the artist from slot 8.
   */
  protected ActivityQueueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView viewCardImage,
      AppCompatImageView viewImageSong,
      LinearLayout viewLayLinBottomTab,
      AppCompatTextView viewNowPlayingLabel,
      RecyclerView viewRecyclerSongs,
      AppCompatTextView viewTextArtist,
      AppCompatTextView viewTextSongName,
      AppCompatTextView viewTextUpNxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewCardImage = viewCardImage;
    this.viewImageSong = viewImageSong;
    this.viewLayLinBottomTab = viewLayLinBottomTab;
    this.viewNowPlayingLabel = viewNowPlayingLabel;
    this.viewRecyclerSongs = viewRecyclerSongs;
    this.viewTextArtist = viewTextArtist;
    this.viewTextSongName = viewTextSongName;
    this.viewTextUpNxt = viewTextUpNxt;
  }

  public abstract void setQueueViewModel(@Nullable QueueViewModel queueViewModel);

  @Nullable
  public QueueViewModel getQueueViewModel() {
    // Null until setQueueViewModel runs, and again after it is called with null.
    return mQueueViewModel;
  }

  @NonNull
  public static ActivityQueueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Following LayoutInflater, a non-null root with attachToRoot false lends its layout
    // parameters without adding the tree; true adds it.
    return ViewDataBinding.<ActivityQueueBinding>inflateInternal(inflater, R.layout.activity_queue, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityQueueBinding bind(@NonNull View view) {
    // The view must have been laid out from activity_queue, since that layout id selects the
    // binding and the result is cast to this type.
    return (ActivityQueueBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_queue);
  }
}
