/*
 * Binds the For You screen. It maps 41 view slots, including eight nested layout bindings, keeps
 * one ForYouViewModel, and wires twelve click listeners that end in methods on that view model.
 * The listeners are attached in executeBindings only while the full-invalidate bit 0x2 is set,
 * which invalidateAll does at construction. Each click is routed by number through
 * _internalCallbackOnClick. Because the view model is read at click time, replacing it through
 * setForYouViewModel needs no reattachment. Invalidation, pending checks, the lifecycle owner and
 * binding execution are each passed on to all eight included bindings.
 */
package com.prisalor.maestrosmusic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prisalor.maestrosmusic.R;

public class FragmentForYouBindingImpl extends FragmentForYouBinding implements com.prisalor.maestrosmusic.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 41 is the slot count, and it matches the size the public constructor passes to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(41);
        // Layouts included under the view in slot 1 take slots 9 to 12: one today_program and
        // three program_header_cell. Each becomes its own binding object rather than a plain view.
        sIncludes.setIncludes(1, 
            new String[] {"today_program", "program_header_cell", "program_header_cell", "program_header_cell"},
            new int[] {9, 10, 11, 12},
            new int[] {R.layout.today_program, R.layout.program_header_cell, R.layout.program_header_cell, R.layout.program_header_cell});
        // The view in slot 3 holds two item_my_music includes, stored in slots 13 and 14.
        sIncludes.setIncludes(3, 
            new String[] {"item_my_music", "item_my_music"},
            new int[] {13, 14},
            new int[] {R.layout.item_my_music, R.layout.item_my_music});
        // Slot 4 likewise holds two more item_my_music includes, in slots 15 and 16, for four item
        // bindings in all.
        sIncludes.setIncludes(4, 
            new String[] {"item_my_music", "item_my_music"},
            new int[] {15, 16},
            new int[] {R.layout.item_my_music, R.layout.item_my_music});
        // Views found by ID take slots 17 to 40. Slots 0 to 8 appear in neither table; they are
        // reached through the layout's own tags, which the constructor clears once mapping is
        // done.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewNestedScrollView, 17);
        sViewsWithIds.put(R.id.viewConstraintPayment, 18);
        sViewsWithIds.put(R.id.viewImageLogo, 19);
        sViewsWithIds.put(R.id.viewTextLabel1, 20);
        sViewsWithIds.put(R.id.viewTextLabel2, 21);
        sViewsWithIds.put(R.id.viewButtonUpgradePremium, 22);
        sViewsWithIds.put(R.id.viewRecyclerProgram, 23);
        sViewsWithIds.put(R.id.viewImageRadio, 24);
        sViewsWithIds.put(R.id.viewTextRadioLabel, 25);
        sViewsWithIds.put(R.id.viewTextRadioDesc, 26);
        sViewsWithIds.put(R.id.viewTextMMRadioLabel, 27);
        sViewsWithIds.put(R.id.viewImagePlay, 28);
        sViewsWithIds.put(R.id.viewRecyclerPopularArtist, 29);
        sViewsWithIds.put(R.id.viewImageBytes, 30);
        sViewsWithIds.put(R.id.viewRecyclerExclVideo, 31);
        sViewsWithIds.put(R.id.viewTextMyMusicLabel, 32);
        sViewsWithIds.put(R.id.viewImageOtherLang, 33);
        sViewsWithIds.put(R.id.viewTextOtherLangLabel, 34);
        sViewsWithIds.put(R.id.viewConstraintSubscribe, 35);
        sViewsWithIds.put(R.id.viewImage1, 36);
        sViewsWithIds.put(R.id.viewTextIll, 37);
        sViewsWithIds.put(R.id.viewTextIllDes, 38);
        sViewsWithIds.put(R.id.viewTextSubscribe, 39);
        sViewsWithIds.put(R.id.viewTextQuickSettings, 40);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * This field and the other two mboundView fields are the parents of the included layouts
     * (slots 1, 3 and 4 in sIncludes). The binding keeps them only to clear their tags.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentForYouBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Delegates to the private constructor once mapBindings has walked root and returned all
        // 41 slots, with the included layouts already turned into their own bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private FragmentForYouBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, so onFieldChange has no cases. Each cast
        // must match the view type at its slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (com.prisalor.maestrosmusic.databinding.ProgramHeaderCellBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[36]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (com.prisalor.maestrosmusic.databinding.ItemMyMusicBinding) bindings[16]
            , (com.prisalor.maestrosmusic.databinding.ItemMyMusicBinding) bindings[13]
            , (com.prisalor.maestrosmusic.databinding.ItemMyMusicBinding) bindings[15]
            , (com.prisalor.maestrosmusic.databinding.ItemMyMusicBinding) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.prisalor.maestrosmusic.databinding.ProgramHeaderCellBinding) bindings[11]
            , (com.prisalor.maestrosmusic.databinding.ProgramHeaderCellBinding) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (com.prisalor.maestrosmusic.databinding.TodayProgramBinding) bindings[9]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared on nine views after mapping: the three include parents, the root and
        // the five views that receive click listeners directly in executeBindings.
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.viewCardOtherLang.setTag(null);
        this.viewConstraintRadio.setTag(null);
        this.viewParent.setTag(null);
        this.viewTextAppIssues.setTag(null);
        this.viewTextGiveFeedback.setTag(null);
        this.viewTextNotificationHistory.setTag(null);
        // Marks each of the eight includes as contained by this binding, so a rebind that one of
        // them requests is routed to this parent, whose executeBindings runs them all.
        setContainedBinding(this.viewTodayProgram);
        setContainedBinding(this.viewProgramHeader);
        setContainedBinding(this.viewPopularArtistsHeader);
        setContainedBinding(this.viewExclVideoHeader);
        setContainedBinding(this.viewIncludeFavourites);
        setContainedBinding(this.viewIncludeRecentlyPlayed);
        setContainedBinding(this.viewIncludePlayist);
        setContainedBinding(this.viewIncludeDownloads);
        setRootTag(root);
        // listeners
        mCallback1 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 1);
        // Each listener is built with this binding as its target and a number from 1 to 12. That
        // number is the sourceId that _internalCallbackOnClick switches on, so renumbering one
        // side without the other sends a click to the wrong view-model method.
        mCallback2 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 8);
        mCallback9 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 10);
        mCallback11 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.prisalor.maestrosmusic.generated.callback.OnClickListener(this, 12);
        // Runs after every listener field is assigned, since the rebind it requests attaches those
        // listeners to views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings tests before attaching listeners. Any
                // pending 0x1 is dropped, which loses nothing because no binding step reads bit
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        // Each include is invalidated too, so a full rebind of this screen also redraws every
        // nested layout.
        viewTodayProgram.invalidateAll();
        viewProgramHeader.invalidateAll();
        viewPopularArtistsHeader.invalidateAll();
        viewExclVideoHeader.invalidateAll();
        viewIncludeFavourites.invalidateAll();
        viewIncludeRecentlyPlayed.invalidateAll();
        viewIncludePlayist.invalidateAll();
        viewIncludeDownloads.invalidateAll();
        // The rebind is requested only after all includes are dirtied, so the single scheduled
        // pass finds every one of them pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock first. Then the includes are asked
        // one by one, and the first one that reports pending ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewTodayProgram.hasPendingBindings()) {
            return true;
        }
        if (viewProgramHeader.hasPendingBindings()) {
            return true;
        }
        if (viewPopularArtistsHeader.hasPendingBindings()) {
            return true;
        }
        if (viewExclVideoHeader.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeFavourites.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeRecentlyPlayed.hasPendingBindings()) {
            return true;
        }
        if (viewIncludePlayist.hasPendingBindings()) {
            return true;
        }
        if (viewIncludeDownloads.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all eight includes are clean.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the forYouViewModel id is recognised; every other id falls to the else branch.
        if (com.prisalor.maestrosmusic.BR.forYouViewModel == variableId) {
            setForYouViewModel((com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel) variable);
        }
        else {
            // Returning false tells the caller that the variable does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setForYouViewModel(@Nullable com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel ForYouViewModel) {
        // Null is accepted. Clicks then still reach the callbacks but call nothing, because each
        // case checks the view model before using it.
        this.mForYouViewModel = ForYouViewModel;
        synchronized(this) {
            // Sets bit 0x1, the forYouViewModel bit in the flag map below. For example, with flags
            // at 0 this gives 0x1, and the next executeBindings tests 0x1 & 0x2 = 0, so listeners
            // are not reattached and only the includes run. The existing listeners still reach the
            // new model, because they read mForYouViewModel when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that its forYouViewModel property changed.
        notifyPropertyChanged(com.prisalor.maestrosmusic.BR.forYouViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to the superclass first and then to each include, so LiveData observed in
        // the nested layouts follows the same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        viewTodayProgram.setLifecycleOwner(lifecycleOwner);
        viewProgramHeader.setLifecycleOwner(lifecycleOwner);
        viewPopularArtistsHeader.setLifecycleOwner(lifecycleOwner);
        viewExclVideoHeader.setLifecycleOwner(lifecycleOwner);
        viewIncludeFavourites.setLifecycleOwner(lifecycleOwner);
        viewIncludeRecentlyPlayed.setLifecycleOwner(lifecycleOwner);
        viewIncludePlayist.setLifecycleOwner(lifecycleOwner);
        viewIncludeDownloads.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields no id matches, so a change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The dirty bits are copied and cleared in one locked step. A bit that another thread
            // sets after this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the full-invalidate bit is present: on the first pass
        // after construction and on any pass after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.viewConstraintRadio.setOnClickListener(mCallback1);
            this.viewCardOtherLang.setOnClickListener(mCallback2);
            this.viewTextNotificationHistory.setOnClickListener(mCallback3);
            this.viewTextGiveFeedback.setOnClickListener(mCallback4);
            this.viewTextAppIssues.setOnClickListener(mCallback5);
            // Clicks on the four item_my_music includes are caught on each include's root view, as
            // listeners 6 to 9.
            this.viewIncludeFavourites.getRoot().setOnClickListener(mCallback6);
            this.viewIncludeRecentlyPlayed.getRoot().setOnClickListener(mCallback7);
            this.viewIncludePlayist.getRoot().setOnClickListener(mCallback8);
            this.viewIncludeDownloads.getRoot().setOnClickListener(mCallback9);
            // Listeners 10 to 12 reach two levels down, onto the roots of views held by the
            // today_program binding, so those fields must exist on that binding.
            this.viewTodayProgram.viewIncludeAOD.getRoot().setOnClickListener(mCallback10);
            this.viewTodayProgram.viewIncludeSOD.getRoot().setOnClickListener(mCallback11);
            this.viewTodayProgram.viewIncludeTrendingSongs.getRoot().setOnClickListener(mCallback12);
        }
        // Included bindings execute on every pass, whatever bits are set, so their own pending
        // changes are applied together with the parent's.
        executeBindingsOn(viewTodayProgram);
        executeBindingsOn(viewProgramHeader);
        executeBindingsOn(viewPopularArtistsHeader);
        executeBindingsOn(viewExclVideoHeader);
        executeBindingsOn(viewIncludeFavourites);
        executeBindingsOn(viewIncludeRecentlyPlayed);
        executeBindingsOn(viewIncludePlayist);
        executeBindingsOn(viewIncludeDownloads);
    }

    /**
     * Every bit starts set, so the binding reads as pending until the constructor's invalidateAll
     * replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): forYouViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was created with. An id outside 1 to 12 matches no
        // case, and the click does nothing. The clicked view argument is not used.
        switch(sourceId) {
            case 1: {
                // The field is read once into a local, so the null check and the call use the same
                // reference even if setForYouViewModel runs on another thread in between.
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickRadio();
                }
                break;
            }
            case 2: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickOtherLang();
                }
                break;
            }
            case 3: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickNotification();
                }
                break;
            }
            case 4: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickFeedback();
                }
                break;
            }
            case 5: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickAppIssues();
                }
                break;
            }
            // Cases 6 to 9 come from the item_my_music include roots, and cases 10 to 12 come from
            // views inside today_program.
            case 6: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickFavourite();
                }
                break;
            }
            case 7: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickRecentlyPlayed();
                }
                break;
            }
            case 8: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickPlaylist();
                }
                break;
            }
            case 9: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickDownload();
                }
                break;
            }
            case 10: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickAOD();
                }
                break;
            }
            case 11: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickSOD();
                }
                break;
            }
            case 12: {
                com.prisalor.maestrosmusic.redesign.ui.landingpage.home.foryou.ForYouViewModel forYouViewModel = mForYouViewModel;
                if (forYouViewModel != null) {
                    forYouViewModel.onClickTrendingSong();
                }
                break;
            }
        }
    }
}
