package com.prisalor.maestrosmusic.redesign.ui.landingpage.home.albumdetail;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class AlbumFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AlbumFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AlbumFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AlbumFragmentArgs __result = new AlbumFragmentArgs();
    bundle.setClassLoader(AlbumFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      String type;
      type = bundle.getString("type");
      if (type == null) {
        throw new IllegalArgumentException(
            "Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("title")) {
      String title;
      title = bundle.getString("title");
      if (title == null) {
        throw new IllegalArgumentException(
            "Argument \"title\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("title", title);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"title\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("desc")) {
      String desc;
      desc = bundle.getString("desc");
      if (desc == null) {
        throw new IllegalArgumentException(
            "Argument \"desc\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("desc", desc);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"desc\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("albumId")) {
      String albumId;
      albumId = bundle.getString("albumId");
      if (albumId == null) {
        throw new IllegalArgumentException(
            "Argument \"albumId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("albumId", albumId);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"albumId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("featureName")) {
      String featureName;
      featureName = bundle.getString("featureName");
      if (featureName == null) {
        throw new IllegalArgumentException(
            "Argument \"featureName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("featureName", featureName);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"featureName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("songId")) {
      String songId;
      songId = bundle.getString("songId");
      if (songId == null) {
        throw new IllegalArgumentException(
            "Argument \"songId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("songId", songId);
    } else {
      throw new IllegalArgumentException(
          "Required argument \"songId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getType() {
    return (String) arguments.get("type");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTitle() {
    return (String) arguments.get("title");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getAlbumId() {
    return (String) arguments.get("albumId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getFeatureName() {
    return (String) arguments.get("featureName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSongId() {
    return (String) arguments.get("songId");
  }
}
