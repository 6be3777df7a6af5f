/*
 * Concrete binding for fragment_album that resolves its 21 id-bearing views in one pass and hands
 * them to the abstract parent. mapBindings walks the root and places each view listed in
 * sViewsWithIds at its mapped slot of a 22-element array. Slot 0 holds the root CoordinatorLayout.
 * With no variables or observed fields, executeBindings has nothing to apply and only clears the
 * dirty flag.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class FragmentAlbumBindingImpl extends FragmentAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the bindings array read in the private constructor. For example,
    // viewTextTitle maps to slot 7, and bindings[7] is passed as the eighteenth view argument to
    // match the parent's alphabetical parameter order.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.viewAppBarLayout, 1);
    sViewsWithIds.put(R.id.viewCollapsingToolbarLayout, 2);
    sViewsWithIds.put(R.id.viewConstraintCollapsingToolbar, 3);
    sViewsWithIds.put(R.id.viewNoImage, 4);
    sViewsWithIds.put(R.id.viewImage, 5);
    sViewsWithIds.put(R.id.viewBarrierBottom, 6);
    sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextTitle, 7);
    sViewsWithIds.put(com.maestrosmusicinc.maestrosmusic.R.id.viewTextDesc, 8);
    sViewsWithIds.put(R.id.viewToolBar, 9);
    sViewsWithIds.put(R.id.viewTextToolbarTitle, 10);
    sViewsWithIds.put(R.id.viewRecyclerSongs, 11);
    sViewsWithIds.put(R.id.viewNestedScrollView, 12);
    sViewsWithIds.put(R.id.viewLayPlayPause, 13);
    sViewsWithIds.put(R.id.viewImagePlayPause, 14);
    sViewsWithIds.put(R.id.viewTextPlayPause, 15);
    sViewsWithIds.put(R.id.viewConstraintAddSong, 16);
    sViewsWithIds.put(R.id.viewImageAddSong, 17);
    sViewsWithIds.put(R.id.viewTextTitleAddSong, 18);
    sViewsWithIds.put(R.id.viewTextDescAddDesc, 19);
    sViewsWithIds.put(R.id.viewButtonAddSong, 20);
    sViewsWithIds.put(R.id.viewLayProgressBar, 21);
  }
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the root slot plus the 21 table entries. It must grow with the table because slot
    // numbers index this array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentAlbumBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 is the local field count, since nothing observable is tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[20]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.RelativeLayout) bindings[21]
        , (androidx.core.widget.NestedScrollView) bindings[12]
        , (android.view.View) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.Toolbar) bindings[9]
        );
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    // Removes the root's layout tag before setRootTag attaches this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the binding pending so the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reads the flag under the same lock the writers use, so a concurrent invalidateAll or
        // executeBindings is seen consistently.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist here. Every id is accepted, nothing is kept and the result is true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole bind step and ends the pending state.
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set until the constructor's invalidateAll narrows the value to 0x1 and
   * executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
