/*
 * Binds the dialog_store views to the count variable: a reading of 0 shows the empty text and
 * hides the selectAll icon, and any other value does the reverse. setCount and changes reported by
 * the registered ObservableInt set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object's lock and applies the visibility. A null count
 * reads as 0, so it shows the empty text.
 */
package com.galbero.fgen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.BR;
import com.galbero.fgen.R;

public class DialogStoreBindingImpl extends DialogStoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and returns 26 slots: the 23 ids listed above, the
        // root and the two tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots must be passed in the base constructor's parameter order. For example, backward is
        // slot 6 because sViewsWithIds maps R.id.backward to 6, and a wrong index would cast or
        // store the wrong view. The 1 is the number of observable sources, here the count.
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
        // Clears the tags used to locate the tagged views and the root; setRootTag then records
        // this binding on the root view.
        this.empty.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectAll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It passes the 0x3 test in executeBindings on its
                // own, so the first pass sets both visibilities before any setter runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.count == variableId) {
            setCount((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCount(@Nullable ObservableInt Count) {
        // Moves the change listener at local field 0 to the new ObservableInt, so its later
        // changes reach onFieldChange. Setting 0x1 and calling requestRebind then schedules
        // executeBindings.
        updateRegistration(0, Count);
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.count);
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
        // Only BR._all is handled: it marks count dirty and returns true so a rebind follows.
        // Other field ids are ignored.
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets setters running meanwhile set fresh
        // bits that the next pass will see.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt count = mCount;
        int countGet = 0;
        boolean countGetInVISIBLE0 = false;
        int viewVISIBLE20 = 0;
        boolean countGetNOTInVISIBLE0 = false;
        int viewVISIBLE1 = 0;

        // 0x3 covers count (0x1) and the full refresh (0x2). With neither bit set, the views keep
        // their last visibility.
        if ((dirtyFlags & 0x3L) != 0) {


            // Example: count 0 gives empty VISIBLE and selectAll GONE, and count 3 gives empty
            // GONE and selectAll VISIBLE. A null count leaves countGet at 0, which is the first
            // case.
            if (count != null) {
                // read Count.get()
                countGet = count.get();
            }


            // read Count.get() == 0
            countGetInVISIBLE0 = (countGet) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(countGetInVISIBLE0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read Count.get() == 0  ? View.VISIBLE : View.GONE
            viewVISIBLE20 = ((countGetInVISIBLE0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read !(Count.get() == 0)
            countGetNOTInVISIBLE0 = !countGetInVISIBLE0;
            // read !(Count.get() == 0)  ? View.VISIBLE : View.GONE
            viewVISIBLE1 = ((countGetNOTInVISIBLE0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are set from the same reading with opposite conditions, so exactly one of
            // them is visible after each pass.
            this.empty.setVisibility(viewVISIBLE20);
            this.selectAll.setVisibility(viewVISIBLE1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): count
        flag 1 (0x2L): null
        flags 2-5 (0x4L-0x20L): branches of count.get() == 0
    flag mapping end*/
}
