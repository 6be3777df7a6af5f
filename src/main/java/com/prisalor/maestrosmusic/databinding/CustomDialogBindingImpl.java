/*
 * Concrete binding for the custom dialog that finds its views by id and passes them to the
 * abstract parent. mapBindings walks the root and stores each view whose id appears in
 * sViewsWithIds at the mapped slot of a seven-element array. Slot 0 holds the root
 * ConstraintLayout. The layout has no variables or observed fields, so the dirty flag only records
 * whether the empty executeBindings pass has run.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.maestrosmusicinc.maestrosmusic.R;

public class CustomDialogBindingImpl extends CustomDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot numbers index the bindings array read in the private constructor. For example,
    // viewTextTitle lands in slot 1 and is passed as the last view argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.viewTextTitle, 1);
    sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewImage, 2);
    sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewBarrierBottom, 3);
    sViewsWithIds.put(R.id.viewTextDesc, 4);
    sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewButtonPositive, 5);
    sViewsWithIds.put(com.prisalor.maestrosmusic.R.id.viewButtonNegative, 6);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CustomDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 7 is the root slot plus the six mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CustomDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tag on the root before setRootTag stores this binding on it, so the root view can
    // be traced back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because this layout tracks nothing else.
        mDirtyFlags = 0x1L;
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
    // There are no variables, so nothing is stored and true comes back for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound here. Zeroing the flags is what makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts with all bits set, so the binding counts as pending until executeBindings runs. The
   * constructor's invalidateAll narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
