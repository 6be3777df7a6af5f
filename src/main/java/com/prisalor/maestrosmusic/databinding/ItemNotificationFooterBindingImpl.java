/*
 * Concrete binding for item_notification_footer, built from a root view. mapBindings collects the
 * views into a two-slot array, and the private constructor hands them to the base class. It then
 * tags the root and calls invalidateAll to mark the binding dirty and request a rebind. No
 * variables or observed fields exist, so executeBindings only clears mDirtyFlags, and
 * hasPendingBindings reports whether that has happened yet.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class ItemNotificationFooterBindingImpl extends ItemNotificationFooterBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
   * narrows it to 1; 0 means nothing to rebind.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The view with this id goes into slot 1 of the bindings array; slot 0 is the root.
    sViewsWithIds.put(R.id.viewTextMessage, 1);
  }

  public ItemNotificationFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 2: the root at index 0 and viewTextMessage at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemNotificationFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatTextView) bindings[1]
        );
    // Clears the root's tag before setRootTag records this binding on the root view.
    this.viewParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags against callers on other threads; requestRebind runs after it is
    // released.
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
    // Stores nothing and returns true for any id or value.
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
