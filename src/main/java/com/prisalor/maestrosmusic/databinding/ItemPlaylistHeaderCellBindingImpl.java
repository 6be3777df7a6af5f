/*
 * Concrete binding for item_playlist_header_cell. mapBindings fills a two-slot array from the root
 * view, and the private constructor passes the button and root to the base class. It then tags the
 * root and calls invalidateAll. No variables or observed fields exist, so a rebind just resets
 * mDirtyFlags to 0, and hasPendingBindings is true until that happens.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class ItemPlaylistHeaderCellBindingImpl extends ItemPlaylistHeaderCellBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * -1 marks the binding pending from construction; invalidateAll sets 1 and executeBindings sets
   * 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The button goes to slot 1 and the root ConstraintLayout to slot 0, so mapBindings is called
    // with size 2.
    sViewsWithIds.put(R.id.viewButtonCreatePlayList, 1);
  }

  public ItemPlaylistHeaderCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemPlaylistHeaderCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[1]
        , (ConstraintLayout) bindings[0]
        );
    // viewParent is the root here, so its tag is cleared before setRootTag stores this binding on
    // it.
    this.viewParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and keeps no value; it returns true in every case.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
