/*
 * Concrete binding for the store dialog that ties one ObservableInt to two views. setCount
 * registers the value in observable slot 0 and sets dirty bit 0x1; later changes to the value come
 * back through onFieldChange and onChangeCount and set the same bit. On the rebind,
 * executeBindings copies and clears the mask under the instance lock and reads the count. When bit
 * 0x1 or 0x2 is set, it shows the empty text and hides selectAll for a zero count, and does the
 * reverse otherwise.
 */
package com.galbero.afg.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.afg.BR;
import com.galbero.afg.R;

public class DialogStoreBindingImpl extends DialogStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent from this table. They hold selectAll and empty, which are found
        // by their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.leftBgView, 5);
        sViewsWithIds.put(R.id.backward, 6);
        sViewsWithIds.put(R.id.forward, 7);
        sViewsWithIds.put(R.id.current_path, 8);
        sViewsWithIds.put(R.id.select_cancel, 9);
        sViewsWithIds.put(R.id.dividing_line, 10);
        sViewsWithIds.put(R.id.fileRecycler, 11);
        sViewsWithIds.put(R.id.loading, 12);
        sViewsWithIds.put(R.id.bottom_layout, 13);
        sViewsWithIds.put(R.id.load, 14);
        sViewsWithIds.put(R.id.save, 15);
        sViewsWithIds.put(R.id.copy, 16);
        sViewsWithIds.put(R.id.cut, 17);
        sViewsWithIds.put(R.id.paste, 18);
        sViewsWithIds.put(R.id.create_file, 19);
        sViewsWithIds.put(R.id.create_folder, 20);
        sViewsWithIds.put(R.id.cancel, 21);
        sViewsWithIds.put(R.id.delete, 22);
        sViewsWithIds.put(R.id.rename, 23);
        sViewsWithIds.put(R.id.update, 24);
        sViewsWithIds.put(R.id.lic, 25);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DialogStoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root, the two tagged views and the 23 ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogStoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, is reserved for count.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[22]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[18]
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[24]
            );
        // empty, rootLayout and selectAll carry binding tags that mapBindings has already read, so
        // each tag is cleared here.
        this.empty.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the general invalidation bit. executeBindings tests mask 0x3, so this
                // bit alone recomputes both visibilities.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 6 is the only accepted variable, and setCount sends the same id through
        // notifyPropertyChanged.
        if (6 == variableId) {
            setCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable androidx.databinding.ObservableInt Count) {
        // Moves observable slot 0 to the new value and drops the listener on any old one, so only
        // the current count triggers onChangeCount; passing null leaves nothing registered.
        updateRegistration(0, Count);
        this.mCount = Count;
        synchronized(this) {
            // Bit 0x1 marks count as changed, so the next executeBindings pass reads it again.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 6 changed, then schedules the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCount(androidx.databinding.ObservableInt Count, int fieldId) {
        // Only a whole-object notification sets bit 0x1. ObservableInt.set reports its change that
        // way, so each set(n) with a new value leads to a fresh pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock, so changes that arrive during the pass set
        // fresh bits for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt count = mCount;
        int countIntGet = 0;
        int countVisibilityInt1VisibleInt0Gone = 0;
        boolean countIntGet0 = false;
        int countIntEmpty8Empty0 = 0;

        // 0x3 covers bit 0x1 (count) and bit 0x2 (invalidateAll).
        if ((dirtyFlags & 0x3L) != 0) {

                // A null count leaves countIntGet at 0, so it is treated as empty.
                if (count != null) {
                    // read count.get()
                    countIntGet = count.get();
                }

                // read count == 0
                countIntGet0 = (countIntGet) == (0);
            // The bits set here change only the local copy; mDirtyFlags was already cleared.
            if((dirtyFlags & 0x3L) != 0) {
                if(countIntGet0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // read count == 0 ? View.GONE : View.VISIBLE
            countVisibilityInt1VisibleInt0Gone = ((countIntGet0) ? (8) : (0));
            // read count == 0 ? View.VISIBLE : View.GONE
            countIntEmpty8Empty0 = ((countIntGet0) ? (0) : (8));
        }

        // Views are touched only when a tracked bit was set, so a pass with a clear mask leaves
        // them as they were.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: count 0 gives empty 0 (VISIBLE) and selectAll 8 (GONE); count 5 gives empty
            // 8 and selectAll 0.
            this.empty.setVisibility(countIntEmpty8Empty0);
            this.selectAll.setVisibility(countVisibilityInt1VisibleInt0Gone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
    flag mapping end*/
}
