/*
 * Shows a popup file browser for a local disk and at most one removable USB disk. It lists entries
 * from the catalog in the shared MMemoryParamWrapper and turns user actions into folder changes
 * and ":MMEM:MOVE" or ":MMEM:COPY" command strings sent through save(SocketClient, ...).
 * Navigation writes an "INT:" or "USB:" path to currentCdir, and the cdir observer maps each
 * reported cdir back to a local path in diskParam. loadFiles rebuilds fileList from the catalog on
 * an IO thread and refreshes the adapter on the UI thread. A State value (DEFAULT, SELECTING,
 * PASTING) together with importEnum decides which action buttons setButtonsState shows. Copy or
 * cut records the source folder, and paste sends one command per selected file; finish observers
 * count the replies, then reload the folder once every selected file is handled.
 */
package com.galbero.afg.dialog.mmemory

import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.galbero.afg.R
import com.galbero.afg.cil.MessageID
import com.galbero.afg.data.SocketClient
import com.galbero.afg.data.mmemory.DiskParam
import com.galbero.afg.data.mmemory.FileParam
import com.galbero.afg.data.mmemory.MMemoryParamWrapper
import com.galbero.afg.data.mmemory.getFormattedPath
import com.galbero.afg.data.mmemory.getUIDevelopPath
import com.galbero.afg.data.save
import com.galbero.afg.databinding.DialogStoreBinding
import com.galbero.afg.dialog.BasePopup
import com.galbero.afg.dialog.CommonDialog
import com.galbero.afg.dialog.StoreLoading
import com.galbero.afg.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.afg.dialog.mmemory.ImportType.ADV_ARB
import com.galbero.afg.dialog.mmemory.ImportType.CONT_ARB
import com.galbero.afg.dialog.mmemory.ImportType.DEFAULT
import com.galbero.afg.dialog.mmemory.ImportType.SEQ_ARB
import com.galbero.afg.dialog.mmemory.ImportType.SEQ_LOAD
import com.galbero.afg.util.getMMemoryDataSource
import com.galbero.afg.util.PopupWindowManager
import com.galbero.afg.util.ViewUtil
import com.galbero.afg.view.RecyclerViewAdapter
import com.galbero.common.util.StorageUtil
import com.galbero.common.util.StorageVolumeInfo
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.ReflectUtil
import com.galbero.util.ToastUtil
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Launch options come from the companion object rather than the instance, so a create overload or
 * setData must write them before the options are read; initViews uses mBinding and storeParam2,
 * which initAttributes sets.
 */
class StoreDialog : BasePopup<StoreDialog>() {

    lateinit var mBinding: DialogStoreBinding

    private var storeAdapter: StoreAdapter? = null
    /**
     * Snapshot of the data source's param value taken in initAttributes. Every use goes through
     * ?., so a null value leaves the dialog with no observers and no commands.
     */
    var storeParam2: MMemoryParamWrapper? = null

    /**
     * copied and cut are set as opposites by the copy and cut buttons and are both cleared by
     * reset. onCopy sends COPY commands when copied is true and MOVE commands when cut is true.
     */
    private var copied = false
    private var cut = false
    /**
     * Replies counted by the finish observers for the current batch; onCopy sets it to 0 before
     * sending, and it goes back to 0 once it reaches selectedCount.
     */
    var successCount = 0
    /**
     * Index in fileList of the item picked for rename, or -1. A value other than -1 makes the next
     * move-finish reply patch that item in place instead of counting as a batch reply; the cut
     * button sets it back to -1.
     */
    private var selectedPosition = -1
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Bound to the layout through mBinding.count and set to fileList.size at the end of every
     * load, including one that threw.
     */
    private var count = ObservableInt(0)
    var diskParam: DiskParam = DiskParam()
    /**
     * Copy-on-write, so UI-thread loops such as setButtonsState and onItemSelected can iterate
     * while the IO pool clears and refills it without a ConcurrentModificationException.
     */
    val fileList = CopyOnWriteArrayList<FileParam>()
    /**
     * DEFAULT shows create-folder and an optional save, SELECTING shows actions for the current
     * selection, and PASTING shows only paste and cancel; setButtonsState applies these layouts.
     */
    private var state = State.DEFAULT
    /**
     * Set to BACK by backward and to CLICK by folder taps just before changeCdir is called.
     */
    var type: Type = Type.REFRESH//task type

    val scopeIO = CoroutineScope(Dispatchers.IO)
    val scopeMain = CoroutineScope(Dispatchers.Main)

    /**
     * Stored statically, so every StoreDialog reads the values most recently written by any create
     * overload or setData, not values tied to one instance.
     */
    companion object {
        var name = ""
        var channelID = -1
        var isLoad = false
        var importEnum = DEFAULT
        var extra = -1

        // Sets isLoad, name and channelID but leaves importEnum and extra as they were after any
        // earlier call.
        fun create(isLoad: Boolean, name: String, channelID: Int): StoreDialog {
            this.isLoad = isLoad
            this.name = name
            this.channelID = channelID
            return StoreDialog()
        }

        // Sets importEnum, channelID and extra (default -1) and leaves isLoad and name unchanged.
        // Any importEnum other than DEFAULT puts the list into single-selection mode with load as
        // the only action button.
        fun create(importEnum: ImportType, channelID: Int, extra: Int = -1): StoreDialog {
            this.importEnum = importEnum
            this.channelID = channelID
            this.extra = extra
            return StoreDialog()
        }

        // Only resets importEnum to DEFAULT; isLoad, name, channelID and extra keep their last
        // values.
        fun create(): StoreDialog {
            this.importEnum = DEFAULT
            return StoreDialog()
        }
    }

    override fun initAttributes() {
        mBinding = DialogStoreBinding.inflate(LayoutInflater.from(mContext))
        mBinding.count = count
        setContentView(mBinding.root)
        // The as cast throws if the top activity is null or does not implement LifecycleOwner.
        lifecycleOwner = ActivityUtils.getTopActivity() as LifecycleOwner
        // Read once; every observer registered later subscribes to LiveData fields of this same
        // wrapper.
        storeParam2 = mContext.getMMemoryDataSource().param.value
        setFocusAndOutsideEnable(true)
    }

    /**
     * Order matters: the adapter must exist before listeners attach to it, since the ?. calls
     * would otherwise skip silently, and observers are registered before initData starts the first
     * load.
     */
    override fun initViews(findViewById: View, self: StoreDialog) {
        initStoreAdapter()
        initListeners()
        initObserves()
        initData()
    }

    /**
     * Rewrites the shared companion options for a dialog that already exists, relabels the views,
     * and re-queries without the loading popup. Unlike the create overloads, an omitted argument
     * falls back to its default; for example channelID becomes 1 instead of keeping its previous
     * value.
     */
    fun setData(
        isLoad: Boolean = false,
        name: String = "",
        channelID: Int = 1,
        importEnum: ImportType = DEFAULT,
        extra: Int = -1
    ) {
        LogUtil.TimberWrapper.w("setData importEnum: $importEnum")
        Companion.isLoad = isLoad
        Companion.name = name
        Companion.channelID = channelID
        Companion.importEnum = importEnum
        Companion.extra = extra
        setLanguageChangedText()

        queryFiles(false)
    }

    private var imeDialog: IMEKeyBoardDialog? = null

    /**
     * Observers are tied to the top activity's lifecycle. With no lifecycle owner or a null
     * storeParam2, nothing is observed.
     */
    private fun initObserves() {
        lifecycleOwner?.let {
            storeParam2?.currentCdir?.value?.observe(it) { cdir ->
                dismissDialog(false)
                // An empty cdir is ignored, so diskParam.path keeps its previous value.
                if (cdir.isEmpty()){
                    return@observe
                }
                // getUIDevelopPath turns the reported cdir into a local path. backward,
                // onItemClick and onCopy later split that path back into INT: or USB: form.
                diskParam.path = getUIDevelopPath(cdir)
                LogUtil.TimberWrapper.d("StoreDialog", "diskParamPath: ${diskParam.path}, uPath: $uPath, path: $cdir")
                scopeIO.launch {
                    cdirChangedCoroutine(this@StoreDialog)
                }
            }
        }
        lifecycleOwner?.let {
            storeParam2?.catalog?.value?.observe(it) {
                scopeMain.launch {
                    catalogChangedCoroutine(this@StoreDialog)
                }
            }
            // Delete, paste and non-rename move replies follow one pattern: replies are ignored
            // while nothing is selected, the rest are counted, and after exactly selectedCount
            // replies the count is cleared, the loading popup is hidden and the folder is queried
            // again. For example, with 3 selected files the third true reply triggers the reload.
            storeParam2?.isDeleteFinish?.value?.observe(it) {
                if (it) {
                    if (selectedCount == 0) {
                        return@observe
                    }
                    // each finished command counts once until all selected files are handled
                    successCount += 1
                    if (successCount == selectedCount) {
                        selectedCount = 0
                        dismissDialog()
                        successCount = 0
                    }
                }
            }
            storeParam2?.isMoveFinish?.value?.observe(it) {
                LogUtil.TimberWrapper.w("isMoveFinish observe: $it")
                if (it) {
                    // A move reply while selectedPosition is set belongs to a rename. The list
                    // item is patched in place from renameFilePath, with a leading / added to its
                    // path, and the selection is reset without a new query.
                    if (selectedPosition != -1) {
                        dismissDialog(false)
                        fileList[selectedPosition].name = renameFilePath
                        fileList[selectedPosition].path = "/$renameFilePath"
                        selectedPosition = -1
                        reset()
                        return@observe
                    }
                    if (selectedCount == 0) {
                        return@observe
                    }
                    successCount += 1
                    if (successCount == selectedCount) {
                        selectedCount = 0
                        dismissDialog()
                        successCount = 0
                    }
                }
            }
            storeParam2?.isPasteFinish?.value?.observe(it) {
                if (it) {
                    if (selectedCount == 0) {
                        return@observe
                    }
                    successCount += 1
                    if (successCount == selectedCount) {
                        selectedCount = 0
                        dismissDialog()
                        successCount = 0
                    }
                }
            }
            // The flag is cleared on the source param before the toast is shown. The toast text is
            // the string resource whose name is the lowercased name returned for messageID from
            // MessageID, and the dialog then closes.
            storeParam2?.isSeqSaved?.value?.observe(it) {
                if (it) {
                    storeParam2?.param?.isSeqSaved?.setValue(false)
                    ToastUtil.showShort(
                        ContextUtil.getIdentifier(
                            mContext,
                            ReflectUtil.getVariableNameByValue(
                                MessageID::class.java,
                                storeParam2?.param?.isSeqSaved?.messageID
                            ).lowercase(),
                            "string"
                        )
                    )
                    this.dismiss()
                }
            }
        }
    }

    /**
     * fileList is handed to the adapter by reference, so later in-place changes to it appear after
     * a notify call; the buttons start in the layout for the current state.
     */
    private fun initStoreAdapter() {
        storeAdapter = StoreAdapter().apply {
            storeAdapter(fileList)
        }
        mBinding.fileRecycler.layoutManager = StoreLayoutManager(mContext)
        mBinding.fileRecycler.adapter = storeAdapter
        setButtonsState()
    }

    private fun initListeners() {
        storeAdapter?.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                this@StoreDialog.onItemClick(position)
            }
        })

        // Selection taps from the adapter go to the single-select checkItemSelected in import mode
        // and to the multi-select onItemSelected otherwise; item must be non-null or !! throws.
        storeAdapter?.setOnSelectedListener(object : StoreAdapter.OnSelectedListener {
            override fun onSelected(position: Int, item: FileParam?) {
                if (importEnum != DEFAULT) {
                    checkItemSelected(position, item!!)
                } else {
                    onItemSelected(position, item!!)
                }
            }
        })

        // In SELECTING state, back clears the selection instead of leaving the folder.
        mBinding.backward.setOnClickListener {
            if (state == State.SELECTING) {
                reset()
            } else {
                backward()
            }
        }

        mBinding.selectAll.setOnClickListener {
            mBinding.selectAll.let {
                // The toggle state is read from the icon itself. If it still shows
                // ic_storage_select_all, the tap selects everything and switches the icon;
                // otherwise it resets. Comparing constantState is what tells the two drawables
                // apart.
                if (it.drawable.current.constantState == mContext.resources.getDrawable(
                        R.drawable.ic_storage_select_all,
                        null
                    ).constantState
                ) {
                    it.setImageResource(R.drawable.ic_storage_not_select_all)
                    selectAll()
                    storeAdapter?.notifyDataSetChanged()
                    state = State.SELECTING
                } else {
                    it.setImageResource(R.drawable.ic_storage_select_all)
                    reset()
                    storeAdapter?.notifyDataSetChanged()
                }
                setButtonsState()
            }
        }

        mBinding.selectCancel.setOnClickListener {
            queryFiles()
        }

        // Any open keyboard popup is closed first so imeDialog tracks only one; rename and save
        // use the same pattern.
        mBinding.createFolder.setOnClickListener {
            if (imeDialog?.isShowing == true) {
                imeDialog?.dismiss()
                imeDialog = null
            }
            imeDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java, "",
                true, CreateFolderBoardListener(this@StoreDialog)
            )
        }

        // selectedFiles is refreshed before the confirmation listener is attached, which captures
        // the items selected at the moment delete was pressed.
        mBinding.delete.setOnClickListener {
            PopupWindowManager.deleteShow(CommonDialog::class.java).run {
                refreshSelectedFiles()
                setOnOkClickListener(
                    DeleteOkListener(
                        this@StoreDialog
                    )
                )
            }
        }

        // Copy records the source: selectedFiles is captured now and cutPath holds the folder
        // relative to its disk root, so the user can browse elsewhere before pasting. For example,
        // /data/UserData/docs gives cutPathType INT: and cutPath /docs, and the disk root itself
        // gives an empty cutPath.
        mBinding.copy.setOnClickListener {
            copied = true
            cut = false
            state = State.PASTING
            refreshSelectedFiles()
            setButtonsState()
            if (diskParam.path.startsWith("/data/UserData")) {
                cutPath = diskParam.path.split("/data/UserData")[1]
                cutPathType = "INT:"
            } else {
                // This branch requires diskParam.path to contain uPath; split on a missing
                // delimiter yields one element, and index 1 then throws.
                cutPath = diskParam.path.split(uPath)[1]
                cutPathType = "USB:"
            }
        }

        // Same capture as copy but marks a move; clearing selectedPosition makes the move replies
        // count as batch replies rather than as a rename.
        mBinding.cut.setOnClickListener {
            copied = false
            cut = true
            selectedPosition = -1
            state = State.PASTING
            refreshSelectedFiles()
            setButtonsState()
            if (diskParam.path.startsWith("/data/UserData")) {
                cutPath = diskParam.path.split("/data/UserData")[1]
                cutPathType = "INT:"
            } else {
                cutPath = diskParam.path.split(uPath)[1]
                cutPathType = "USB:"
            }
        }

        // Paste only sends the commands; the list refresh comes later from the finish observers
        // through dismissDialog.
        mBinding.paste.setOnClickListener {
            onCopy()
        }

        mBinding.cancel.setOnClickListener {
            reset()
            storeAdapter?.notifyDataSetChanged()
        }

        mBinding.rename.setOnClickListener {
            // Rename works on one item only: with more than one selected it does nothing;
            // otherwise the first selected item becomes fileParam and its index becomes
            // selectedPosition.
            if (selectedCount > 1) return@setOnClickListener
            var selected: FileParam? = null
            for ((index, item) in fileList.withIndex()) {
                if (item.isSelected) {
                    selectedPosition = index
                    fileParam = item
                    selected = item
                    break
                }
            }
            selected?.let {
                val path = it.path
                // Only the base name is offered for editing, and the suffix is split off at the
                // last dot and passed on separately. For example, wave.v2.arb gives fileName
                // wave.v2 and suffix .arb, while a name without a dot has a null suffix.
                val hasSuffix = it.name.contains(".")
                var suffix: String? = null
                val fileName: String?
                if (hasSuffix) {
                    suffix = it.name.substring(it.name.lastIndexOf("."))
                    fileName = it.name.substring(0, it.name.lastIndexOf("."))
                } else {
                    fileName = it.name
                }

                if (imeDialog?.isShowing == true) {
                    imeDialog?.dismiss()
                    imeDialog = null
                }
                imeDialog = fileName?.let { name ->
                    PopupWindowManager.show(
                        IMEKeyBoardDialog::class.java, name,
                        true, RenameBoardListener(hasSuffix, suffix, this@StoreDialog, path)
                    )
                }
            }

        }

        mBinding.update.setOnClickListener {
            PopupWindowManager.show(CommonDialog::class.java, fileList, diskParam)
        }

        mBinding.lic.setOnClickListener {
            scopeIO.launch {
                licCoroutine(this@StoreDialog)
            }
        }

        // The load coroutine is launched on scopeIO before dismiss is called.
        mBinding.load.setOnClickListener {
            scopeIO.launch {
                loadCoroutine(this@StoreDialog)
            }
            dismiss()
        }

        mBinding.save.setOnClickListener {
            if (imeDialog?.isShowing == true) {
                imeDialog?.dismiss()
                imeDialog = null
            }
            // The suggested name is Seq_ followed by the smallest positive number not used by a
            // .seq entry in this folder; for example, with Seq_1.seq and Seq_3.seq present it
            // offers Seq_2.
            imeDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java,
                "Seq_" + getMinNameNum(fileList.getNumsArr()),
                true, SaveBoardListener(this@StoreDialog)
            )
        }

        mBinding.currentPath.setOnClickListener { view ->
            val diskList = getDiskList()
            ViewUtil.showPopupSpinner(mAnchorView, mBinding.currentPath, height, yBottom, diskList) { view, holder, index ->
                showStoreLoading()
                LogUtil.TimberWrapper.d("state", "state = $state")
                // Picking a disk clears the selection unless a copy or cut is pending. Skipping
                // reset keeps cutPath and cutPathType, so a paste can target the other disk.
                if (state != State.PASTING) reset()
                // The chosen entry replaces diskParam; in getDiskList only the USB entry has its
                // path set.
                diskParam = diskList[index]
                scopeIO.launch {
                    diskChangeCoroutine(this@StoreDialog, diskList)
                }
                mBinding.currentPath.text = diskParam.getFormattedPath()
            }
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    private fun initData() {

        loadFiles()

        setLanguageChangedText()
    }

    fun imeDismiss() {
        imeDialog?.dismiss()
    }

    /**
     * Set on every item tap and by rename; it is lateinit, so reading it before either of those
     * throws.
     */
    lateinit var fileParam: FileParam
    var renameFilePath: String = ""
    /**
     * Number of selected items, kept in step with isSelected by onItemSelected, checkItemSelected
     * and selectAll; the finish observers compare successCount against it.
     */
    var selectedCount: Int = 0
    /**
     * Snapshot of the selected items taken by refreshSelectedFiles when copy, cut or delete is
     * pressed; onCopy sends one command for each entry.
     */
    private val selectedFiles = CopyOnWriteArrayList<FileParam>()

    private fun refreshSelectedFiles() {
        selectedFiles.clear()
        fileList.forEach {
            if (it.isSelected) {
                selectedFiles.add(it)
            }
        }
    }

    /**
     * Picks the first disk whose root is a prefix of path, then stores path on it. With no match,
     * diskParam keeps its current disk and only its path changes.
     */
    private fun setPath(path: String) {
        for (it in getDiskList()) {
            if (!TextUtils.isEmpty(it.root) && path.startsWith(it.root)) {
                diskParam = it
                break
            }
        }
        diskParam.path = path
        mBinding.currentPath.text = diskParam.getFormattedPath()
        LogUtil.TimberWrapper.d("StoreDialog", "setPath: ${diskParam.getFormattedPath()}")
    }

    /**
     * Like setPath but leaves diskParam.path untouched. When only the local disk exists and the
     * current path is not under /data/UserData, it falls back to the local disk entry.
     */
    fun setPath1(path: String) {
        val diskList = getDiskList()
        for (it in diskList) {
            if (!TextUtils.isEmpty(it.root) && path.startsWith(it.root)) {
                diskParam = it
                break
            }
        }
        LogUtil.TimberWrapper.d("StoreDialog", "setPath1: ${diskParam.path}")
        if (getDiskList().size == 1 && !diskParam.path.contains("/data/UserData")) {
            diskParam = diskList[0]
        }
        mBinding.currentPath.text = diskParam.getFormattedPath()
        LogUtil.TimberWrapper.d("StoreDialog", "setPath1: ${diskParam.getFormattedPath()}")
    }

    private fun backward() {
        val path = diskParam.path.split(File.separator)
        // Drops the last segment and its separator: /data/UserData/a/b (18 characters, last
        // segment b) becomes /data/UserData/a, and a one-level path such as /x becomes empty.
        val substringPath = diskParam.path.substring(0, diskParam.path.length - path[path.size - 1].length - 1)
        diskParam.path = substringPath
        mBinding.currentPath.text = diskParam.getFormattedPath()
        // An empty result means the top of the path was passed, so the view jumps to the disk root
        // and reloads the list.
        if (TextUtils.isEmpty(diskParam.path)) {
            setPath(diskParam.root)
            loadFiles()
            return
        }
        // A path that falls outside both roots is mapped back to a root. Going back from
        // /data/UserData gives /data, which is a prefix of /data/UserData, so the local root is
        // reloaded; any other such path returns to the USB root.
        if (TextUtils.isEmpty(diskParam.path) || diskParam.path.startsWith(
                "/data/UserData"
            ).not() && diskParam.path.startsWith(getUSB_PATH()).not()
        ) {
            if (diskParam.path.startsWith("/data/UserData").not()
                && "/data/UserData".startsWith(diskParam.path).not()
            ) {
                setPath(getUSB_PATH())
                loadFiles()
            } else {
                setPath("/data/UserData")
                loadFiles()
            }
            return
        }
        // Inside a root, the parent folder is requested through changeCdir: /data/UserData/a
        // becomes INT:/a/, and a USB path becomes USB: plus the part after uPath and a trailing
        // separator.
        scopeIO.launch {
            type = Type.BACK
            val scpiPath =
                if (diskParam.path.startsWith("/data/UserData")) {
                    "INT:" + diskParam.path.split("/data/UserData")[1] + File.separator
                } else {
                    "USB:" + diskParam.path.split(uPath)[1] + File.separator
                }
            changeCdir(scpiPath)
        }
    }

    /**
     * Marks every item, so selectedCount equals fileList.size; callers notify the adapter
     * themselves.
     */
    private fun selectAll() {
        fileList.forEach { it: FileParam ->
            it.isSelected = true
        }
        selectedCount = fileList.size
    }

    /**
     * Returns to DEFAULT and drops any pending copy or cut. Unselecting and the button refresh run
     * as main-scope coroutines, so selectedCount, the icon and the buttons change after reset
     * returns, not during it.
     */
    fun reset() {
        LogUtil.TimberWrapper.d("StoreDialog", "reset: ${diskParam.path}")
        unSelectAll()
        copied = false
        cut = false
        state = State.DEFAULT
        selectedFiles.clear()

        scopeMain.launch {
            mBinding.selectAll.setImageResource(R.drawable.ic_storage_select_all)
            setButtonsState()
        }

        cutPath = ""
        // cutPathType is recomputed from the current folder, while cutPath is emptied.
        cutPathType = if (diskParam.path.startsWith("/data/UserData")) {
            "INT:"
        } else {
            "USB:"
        }
    }

    private fun unSelectAll() {
        scopeMain.launch {
            fileList.forEachIndexed { position, it ->
                if (it.isSelected) {
                    it.isSelected = false
                    storeAdapter?.notifyItemChanged(position)
                }
            }
            selectedCount = 0
        }
    }

    private fun onItemSelected(position: Int, item: FileParam) {
        // The caller has already flipped item.isSelected, so the count moves by one in the same
        // direction; for example, 2 selected plus a tap that selects a third gives 3.
        selectedCount = if (item.isSelected) selectedCount.inc() else selectedCount.dec()
        state = if (selectedCount == 0) {
            State.DEFAULT
        } else {
            State.SELECTING
        }
        // When every item ends up selected, the select-all icon switches to its undo form;
        // selectAll reapplies the marks and sets the count to fileList.size.
        if (fileList.size == selectedCount) {
            mBinding.selectAll.setImageResource(R.drawable.ic_storage_not_select_all)
            selectAll()
            state = State.SELECTING
        } else {
            mBinding.selectAll.setImageResource(R.drawable.ic_storage_select_all)
        }
        storeAdapter?.notifyItemChanged(position)

        setButtonsState()
    }

    /**
     * Single selection for import mode: every other item is unselected, and selectedCount becomes
     * 1 or 0 from the tapped item, so a second tap on the same item clears the selection.
     */
    private fun checkItemSelected(position: Int, item: FileParam) {
        fileList.forEachIndexed { index, it ->
            if (index != position) {
                it.isSelected = false
            }
        }
        selectedCount = if (item.isSelected) 1 else 0
        state = if (selectedCount == 0) {
            State.DEFAULT
        } else {
            State.SELECTING
        }
        storeAdapter?.notifyDataSetChanged()

        setButtonsState()
    }

    /**
     * Computes button visibility from state, then lets any import mode override it so that load is
     * the only visible action.
     */
    fun setButtonsState() {
        when (state) {
            State.SELECTING -> {
                mBinding.paste.visibility = GONE
                mBinding.cancel.visibility = GONE
                mBinding.createFolder.visibility = GONE
                mBinding.delete.visibility = VISIBLE
                mBinding.save.visibility = GONE
                mBinding.update.visibility = GONE
                mBinding.lic.visibility = GONE

                // Selected items are checked in list order. A selected folder hides copy, cut,
                // rename and load and returns at once, which also skips the importEnum block at
                // the end. For files, copy and cut show, while rename and load show only for a
                // single selection.
                fileList.forEach {
                    if (it.isSelected) {
                        if (it.type == "FOLD") {
                            mBinding.copy.visibility = GONE
                            mBinding.cut.visibility = GONE
                            mBinding.rename.visibility = GONE
                            mBinding.load.visibility = GONE
                            return
                        } else {
                            mBinding.copy.visibility = VISIBLE
                            mBinding.cut.visibility = VISIBLE
                        }
                        if (selectedCount > 1) {
                            mBinding.rename.visibility = GONE
                            mBinding.load.visibility = GONE
                        } else {
                            mBinding.rename.visibility = VISIBLE
                            // The single-file action follows the path suffix, matched
                            // case-sensitively: .GEL shows update, .seq shows load, .lic shows
                            // lic, and any other suffix shows none of the three.
                            if (it.path.endsWith(".GEL")) {
                                mBinding.update.visibility = VISIBLE
                                mBinding.load.visibility = GONE
                                mBinding.lic.visibility = GONE
                            } else if (it.path.endsWith(".seq")) {
                                mBinding.update.visibility = GONE
                                mBinding.load.visibility = VISIBLE
                                mBinding.lic.visibility = GONE
                            } else if (it.path.endsWith(".lic")) {
                                mBinding.update.visibility = GONE
                                mBinding.load.visibility = GONE
                                mBinding.lic.visibility = VISIBLE
                            } else {
                                mBinding.update.visibility = GONE
                                mBinding.load.visibility = GONE
                                mBinding.lic.visibility = GONE
                            }
                        }
                    }
                }
            }
            State.PASTING -> {
                mBinding.paste.visibility = VISIBLE
                mBinding.cancel.visibility = VISIBLE
                mBinding.copy.visibility = GONE
                mBinding.cut.visibility = GONE
                mBinding.createFolder.visibility = GONE
                mBinding.delete.visibility = GONE
                mBinding.rename.visibility = GONE
                mBinding.load.visibility = GONE
                mBinding.save.visibility = GONE
                mBinding.update.visibility = GONE
                mBinding.lic.visibility = GONE
            }
            else -> {
                mBinding.copy.visibility = GONE
                mBinding.cut.visibility = GONE
                mBinding.createFolder.visibility = VISIBLE
                mBinding.paste.visibility = GONE
                mBinding.cancel.visibility = GONE
                mBinding.delete.visibility = GONE
                mBinding.rename.visibility = GONE
                mBinding.load.visibility = GONE
                // Save shows only when the dialog was opened for loading or for sequence import.
                mBinding.save.visibility = if (isLoad || importEnum == SEQ_LOAD) VISIBLE else GONE
                mBinding.update.visibility = GONE
                mBinding.lic.visibility = GONE
            }
        }
        if (importEnum != DEFAULT) {
            mBinding.paste.visibility = GONE
            mBinding.cancel.visibility = GONE
            mBinding.copy.visibility = GONE
            mBinding.cut.visibility = GONE
            mBinding.createFolder.visibility = GONE
            mBinding.delete.visibility = GONE
            mBinding.rename.visibility = GONE
            mBinding.load.visibility = VISIBLE
            mBinding.save.visibility = GONE
            mBinding.update.visibility = GONE
            mBinding.lic.visibility = GONE
        }
    }

    private fun onItemClick(position: Int) {
        LogUtil.TimberWrapper.w("onItemClick start")
        fileParam = fileList[position]
        // Items with an empty path ignore taps.
        if (TextUtils.isEmpty(fileParam.path)) return
        // While selecting, a tap toggles selection, folders included.
        if (state == State.SELECTING){
            if (importEnum != DEFAULT) {
                fileParam.isSelected = !fileParam.isSelected
                checkItemSelected(position, fileParam)
            } else {
                fileParam.isSelected = !fileParam.isSelected
                onItemSelected(position, fileParam)
            }
        } else {
            // Outside selection, a folder tap requests that folder through changeCdir; for
            // example, /data/UserData/a with item path /b gives INT:/a/b/. The loading popup stays
            // up until the cdir observer hides it.
            if (fileParam.type == "FOLD") {
                scopeIO.launch {
                    showStoreLoading()
                    type = Type.CLICK
                    val scpiPath =
                        if (diskParam.path.startsWith("/data/UserData")) {
                            "INT:" + diskParam.path.split("/data/UserData")[1] + fileParam.path + File.separator
                        } else {
                            "USB:" + diskParam.path.split(uPath)[1] + fileParam.path + File.separator
                        }
                    changeCdir(scpiPath)
                    LogUtil.TimberWrapper.w("onItemClick: ${fileParam.type}, scpiPath: $scpiPath")
                }
            } else {
                if (importEnum != DEFAULT) {
                    fileParam.isSelected = !fileParam.isSelected
                    checkItemSelected(position, fileParam)
                } else {
                    fileParam.isSelected = !fileParam.isSelected
                    onItemSelected(position, fileParam)
                }
            }
        }
    }

    private val loadFilesRunnable = Runnable {
        // this is the dialog, which is the same monitor that the @Synchronized loadFiles uses, so
        // two submitted loads rebuild fileList one after the other instead of interleaving.
        synchronized(this) {
            try {
                fileList.clear()
                LogUtil.TimberWrapper.d("StoreDialog", "initAttributes: ---${storeParam2?.catalog?.value?.value?.size}")
                storeParam2?.catalog?.value?.value?.forEach {
                    val fileParam = FileParam()
                    fileParam.name = it.name
                    // Only the first slash is removed: //a.seq becomes /a.seq.
                    if (it.path.contains("//")) {
                        fileParam.path = it.path.replaceFirst("/", "")
                    } else {
                        fileParam.path = it.path
                    }
                    fileParam.type = it.type
                    fileParam.pic = ViewUtil.isImageFile(it.path)
                    // importEnum filters the entries, and DEFAULT keeps all of them.
                    when (importEnum) {
                        SEQ_ARB, CONT_ARB, ADV_ARB -> {
                            // Arb imports keep .arb, .txt and .csv files plus entries whose type
                            // is "FOLD". Sequence loading keeps .seq files and entries whose type
                            // is "FOLD".
                            if (fileParam.path.endsWith(".arb")
                                || fileParam.path.endsWith(".txt")
                                || fileParam.path.endsWith(".csv")
                                || fileParam.type == "FOLD"
                            ) {
                                fileList.add(fileParam)
                            }
                        }
                        SEQ_LOAD -> {
                            if (fileParam.path.endsWith(".seq") || fileParam.type == "FOLD") {
                                fileList.add(fileParam)
                            }
                        }
                        else -> {
                            fileList.add(fileParam)
                        }
                    }
                }
            } catch (e: Throwable) {
                LogUtil.TimberWrapper.w("StoreDialog -> loadFilesRunnable -> $e")
            } finally {
                // Runs in finally, so even after a failure while reading the catalog the count and
                // the list view reflect whatever fileList holds.
                count.set(fileList.size)
                onFilesLoaded()
            }
        }
    }

    /**
     * Posted to the UI thread after each load; it scrolls back to the top only when the list has
     * items.
     */
    private val refreshListRunnable = Runnable {
        storeAdapter?.notifyDataSetChanged()
        if (fileList.isNotEmpty()) {
            mBinding.fileRecycler.scrollToPosition(0)
        }
    }

    @Synchronized
    fun loadFiles() {
        // Only submits the work and returns; the rebuild itself runs on the IO pool.
        ThreadUtils.getIoPool().submit(loadFilesRunnable)
    }

    private fun onFilesLoaded() {
        ThreadUtils.runOnUiThread(refreshListRunnable)
    }

    /**
     * Source folder relative to its disk root, plus its INT: or USB: prefix, set by copy and cut
     * and used as the source half of each paste command.
     */
    var cutPath = ""
    var cutPathType = "INT:"
    /**
     * Read once when the dialog is constructed.
     */
    var uPath = getUSB_PATH()

    private fun onCopy() {
        // Nothing is sent unless selectedCount is positive and selectedFiles holds the captured
        // items.
        if (selectedCount <= 0) return
        if (selectedFiles.isEmpty()) return
        if (cut) {
            scopeIO.launch {
                successCount = 0
                showStoreLoading()
                selectedFiles.forEachIndexed { index, fileParam ->
                    if (diskParam.path.startsWith("/data/UserData")) {
                        // One command per file, source first, then destination: from cutPath /docs
                        // with file /wave.arb into /data/UserData/new it sends :MMEM:MOVE
                        // INT:/docs/wave.arb,INT:/new/.
                        val scpiAddress =
                            ":MMEM:MOVE " + cutPathType + cutPath + fileParam.path + "," + "INT:" + diskParam.path.split(
                                "/data/UserData"
                            )[1] + File.separator
                        save(SocketClient, scpiAddress)
                    } else {
                        val scpiAddress =
                            ":MMEM:MOVE " + cutPathType + cutPath + fileParam.path + "," + "USB:" + diskParam.path.split(
                                uPath
                            )[1] + File.separator
                        save(SocketClient, scpiAddress)
                    }
                    // A 300 ms pause separates consecutive commands, with no pause after the last
                    // one.
                    if (index != selectedFiles.size - 1) {
                        delay(300L)
                    }
                }
            }
        }
        // Copy mirrors cut with :MMEM:COPY; since the buttons set copied and cut as opposites,
        // only one of the two loops runs.
        if (copied) {
            scopeIO.launch {
                successCount = 0
                showStoreLoading()
                selectedFiles.forEachIndexed { index, fileParam ->
                    if (diskParam.path.startsWith("/data/UserData")) {
                        val scpiAddress =
                            ":MMEM:COPY " + cutPathType + cutPath + fileParam.path + "," + "INT:" + diskParam.path.split(
                                "/data/UserData"
                            )[1] + File.separator
                        save(SocketClient, scpiAddress)
                        LogUtil.TimberWrapper.w("MMEM:COPY cutPathType: $cutPathType, cutPath: $cutPath, fileParam.path ${fileParam.path}, diskParam.path ${diskParam.path}, ${diskParam.path.split("/data/UserData")[1]}")
                    } else {
                        val scpiAddress =
                            ":MMEM:COPY " + cutPathType + cutPath + fileParam.path + "," + "USB:" + diskParam.path.split(
                                uPath
                            )[1] + File.separator
                        save(SocketClient, scpiAddress)
                    }
                    if (index != selectedFiles.size - 1) {
                        delay(300L)
                    }
                }
            }
        }
    }

    /**
     * Shows the loading popup unless it is already showing.
     */
    fun showStoreLoading() {
        // Runs on the main scope, so IO coroutines can call it; the isShowing check keeps repeated
        // calls from stacking popups.
        scopeMain.launch {
            if (PopupWindowManager.isShowing(StoreLoading::class.java)) return@launch
            PopupWindowManager.show(
                StoreLoading::class.java,
                showStoreLoadingCallback(this@StoreDialog)
            )
        }
    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        setLanguageChangedText()
    }

    private fun setLanguageChangedText() {
        // Guards calls such as the one in setData that can arrive before the binding exists;
        // relabelling is skipped then.
        if (this::mBinding.isInitialized) {
            mBinding.title.text = mContext.getString(R.string.msg_fgen_mmemory_store)
            mBinding.empty.text = mContext.getString(R.string.msg_fgen_mmemory_is_empty)
            mBinding.loading.text = mContext.getString(R.string.msg_fgen_mmemory_loading)
            mBinding.save.text = mContext.getString(R.string.msg_afg_preset_save)
            mBinding.copy.text = mContext.getString(R.string.msg_fgen_mmemory_copy)
            mBinding.cut.text = mContext.getString(R.string.msg_fgen_mmemory_cut)
            mBinding.paste.text = mContext.getString(R.string.msg_fgen_mmemory_paste)
            mBinding.createFile.text = mContext.getString(R.string.msg_fgen_mmemory_new_file)
            mBinding.createFolder.text = mContext.getString(R.string.msg_fgen_mmemory_new_directory)
            mBinding.cancel.text = mContext.getString(R.string.msg_fgen_mmemory_new_cancel)
            mBinding.delete.text = mContext.getString(R.string.msg_fgen_mmemory_new_delete)
            mBinding.rename.text = mContext.getString(R.string.msg_fgen_mmemory_new_rename)
            mBinding.update.text = mContext.getString(R.string.msg_fgen_mmemory_new_renew)
        }
    }

    /**
     * Closing the dialog also hides the loading popup, without querying again.
     */
    override fun onDismiss() {
        super.onDismiss()
        dismissDialog(false)
    }

    /**
     * isInit only decides whether the loading popup is shown; the query coroutine is launched on
     * scopeIO in both cases.
     */
    private fun queryFiles(isInit: Boolean = true) {
        if (isInit) {
            showStoreLoading()
        }
        scopeIO.launch {
            queryFilesCoroutine(isInit, this@StoreDialog)
        }
    }

    /**
     * Writes the INT: or USB: path to the shared currentCdir param; the dialog reacts to cdir
     * updates through the observer registered in initObserves.
     */
    fun changeCdir(scpiPath: String) {
        LogUtil.TimberWrapper.e("changeCdir path: $scpiPath")
        storeParam2?.param?.currentCdir?.save(scpiPath, false)
    }

    /**
     * keyUpCoroutine is launched for every key release; key code 38 also closes the dialog and
     * consumes the event.
     */
    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        scopeIO.launch {
            keyUpCoroutine()
        }
        if (keyCode == 38) {
            this@StoreDialog.dismiss()
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    /**
     * Hides the loading popup if it is showing and, by default, queries the current folder again
     * with the loading popup; passing false only hides it.
     */
    fun dismissDialog(isNeedQuery: Boolean = true) {
        if (PopupWindowManager.isShowing(StoreLoading::class.java)) {
            PopupWindowManager.dismiss(StoreLoading::class.java)
        }
        if (isNeedQuery) {
            queryFiles()
        }
    }

    // smallest positive number not present in the list
    private fun getMinNameNum(nums: MutableList<Int>): Int {
        // Mutates nums in place: each value v in 1..size is swapped into index v-1, and the !=
        // check stops the swapping on duplicates. The first index holding the wrong value gives
        // the answer. For example, [3, 1, 5] becomes [1, 5, 3], index 1 holds 5 instead of 2, so 2
        // is returned; [1, 2] returns 3 and an empty list returns 1.
        for (i in nums.indices) {
            while (nums[i] in 1..nums.size && nums[nums[i] - 1] != nums[i]) {
                swap(nums, nums[i] - 1, i)
            }
        }
        for (i in nums.indices) {
            if (nums[i] != i + 1) {
                return i + 1
            }
        }
        return nums.size + 1
    }

    private fun List<FileParam>.getNumsArr(type: String = ".seq"):MutableList<Int>{
        val nums = mutableListOf<Int>()
        this.forEach {
            if (it.name.contains(type)) {
                val split = it.name.split("_")
                // Uses the text after the last _ and before the next dot. Seq_12.seq gives 12, a
                // name without _ uses everything before its first dot, and Seq_a.seq is skipped. A
                // negative value such as -3 is added, but getMinNameNum ignores values outside
                // 1..size.
                if (split.isNotEmpty() && Regex("-?\\d+(\\.\\d+)?").matches(split[split.size - 1].split(".")[0])) {
                    split[split.size - 1].split(".")[0].toIntOrNull()?.let { nums.add(it) }
                }
            }
        }
        return nums
    }

    private fun swap(nums: MutableList<Int>, a: Int, b: Int) {
        val temp = nums[a]
        nums[a] = nums[b]
        nums[b] = temp
    }

    /**
     * The local disk entry rooted at /data/UserData always comes first, and at most one USB entry
     * follows it.
     */
    fun getDiskList(): List<DiskParam> {
        val list = ArrayList<DiskParam>()
        run {
            val diskParam = DiskParam()
            diskParam.root = "/data/UserData"
            diskParam.name = "Local Disk (C)"
            diskParam.isRemovable = false
            list.add(diskParam)
        }
        try {
            val volumeList: MutableList<StorageVolumeInfo> = StorageUtil.getVolumeList(mContext)
            // The volume list is reversed, and only the entry now at index 0 is added, and only if
            // it is removable and mounted; its root is also passed to setUSB_PATH.
            Collections.reverse(volumeList)
            var index = 0
            for (i in volumeList.indices) {
                val storageVolumeInfo = volumeList[i]
                if (storageVolumeInfo != null && storageVolumeInfo.isRemovable) {
                    val state = storageVolumeInfo.state
                    if (Environment.MEDIA_MOUNTED == state) {
                        val diskParam = DiskParam()
                        diskParam.path = storageVolumeInfo.path
                        // index starts at 0 and i == 0 is the first volume examined, so the one
                        // entry that gets added is named USB Disk (D).
                        diskParam.name = "USB Disk (" + ('D' + index) + ")"
                        diskParam.isRemovable = storageVolumeInfo.isRemovable
                        diskParam.root = storageVolumeInfo.path
                        if (i == 0) {
                            list.add(diskParam)
                            setUSB_PATH(diskParam.root)
                        }
                        index++
                    }
                }
            }
        } catch (e: Exception) {
            // If reading the volumes throws, the list keeps the local disk and any USB entry
            // already added.
            e.printStackTrace()
        }
        return list
    }
}
