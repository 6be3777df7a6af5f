/*
 * Concrete binding for item_plan_list_cell, built from a root view that already exists.
 * mapBindings fills a six-slot array whose indexes come from sViewsWithIds. The private
 * constructor casts each slot into the matching base constructor parameter, tags the root with
 * this binding and calls invalidateAll. With no variables or observed fields, executeBindings only
 * clears mDirtyFlags.
 */
package com.prisalor.maestrosmusic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisalor.maestrosmusic.R;

public class ItemPlanListCellBindingImpl extends ItemPlanListCellBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewTextPlanName, 1);
    sViewsWithIds.put(R.id.viewTextPlanAmt, 2);
    sViewsWithIds.put(R.id.viewTextPlanStrikeAmt, 3);
    sViewsWithIds.put(R.id.viewTextDiscount, 4);
    // Slots: 0 root, 1 viewTextPlanName, 2 viewTextPlanAmt, 3 viewTextPlanStrikeAmt, 4
    // viewTextDiscount, 5 viewImageStatus; the constructor reads them in field order 0, 5, 4, 2,
    // 1, 3.
    sViewsWithIds.put(R.id.viewImageStatus, 5);
  }

  public ItemPlanListCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemPlanListCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (AppCompatTextView) bindings[3]
        );
    // viewConstraintParent is the root here, so its tag is cleared before setRootTag stores this
    // binding on it.
    this.viewConstraintParent.setTag(null);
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
      // mDirtyFlags is read under the same lock that invalidateAll and executeBindings hold when
      // they write it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      // Nothing is written to the views; clearing the flag is the whole rebind, and
      // hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
