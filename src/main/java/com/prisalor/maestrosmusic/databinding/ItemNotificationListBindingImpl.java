/*
 * Concrete binding for item_notification_list. Its public constructor has mapBindings fill a
 * six-slot array from the root view, using sViewsWithIds to place each child that has an id. The
 * private constructor casts each slot to its view type and keeps the root ConstraintLayout
 * privately. It then tags the root and calls invalidateAll. With no variables or observed fields,
 * a rebind only resets mDirtyFlags to 0.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class ItemNotificationListBindingImpl extends ItemNotificationListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  /**
   * The layout's root, index 0 of the bindings array, kept here because the base class has no
   * field for it.
   */
  @NonNull
  private final ConstraintLayout boundRootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewCardImage, 1);
    sViewsWithIds.put(R.id.viewImage, 2);
    sViewsWithIds.put(R.id.viewTextMessage, 3);
    sViewsWithIds.put(R.id.viewTextTime, 4);
    // Slots follow this table, not the constructor's argument order; for example, the Barrier is
    // slot 5 yet is the first view argument.
    sViewsWithIds.put(R.id.viewBarrierBottom, 5);
  }

  public ItemNotificationListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemNotificationListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
        , (Barrier) bindings[5]
        , (CardView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        );
    this.boundRootLayout = (ConstraintLayout) bindings[0];
    this.boundRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Called after the lock is released, so the flag is already 1 when the rebind is requested.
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
    // Returns true for every id without storing the value.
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
