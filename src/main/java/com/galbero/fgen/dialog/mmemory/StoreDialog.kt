/*
 * Implements a file-browser popup for internal storage and one USB disk, where the user can
 * select, copy, cut, paste, delete, rename, create folders, save waveform or sequence files, and
 * import them. Navigation and file operations are not done on the file system directly. Instead
 * they are sent as SCPI-style commands through the memory data source. The dialog then reacts to
 * that source's LiveData (current directory, catalog and finish flags) by rebuilding fileList and
 * closing the loading popup. The opening options live in companion fields set by create or
 * setData. Selection is tracked through isSelected flags plus selectedCount, and state decides
 * which buttons setButtonsState shows.
 */
package com.galbero.fgen.dialog.mmemory

import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ShellUtils
import com.blankj.utilcode.util.ThreadUtils
import com.galbero.common.util.StorageUtil
import com.galbero.fgen.R
import com.galbero.fgen.cil.MessageID
import com.galbero.fgen.cil.TUIKeyEnum
import com.galbero.fgen.data.SocketClient
import com.galbero.fgen.data.key.KeyHelper
import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.FileParam
import com.galbero.fgen.data.mmemory.MMemoryParamWrapper
import com.galbero.fgen.data.mmemory.USB_PATH
import com.galbero.fgen.data.mmemory.getFolderPath
import com.galbero.fgen.data.mmemory.getFormattedPath
import com.galbero.fgen.data.mmemory.getUIDevelopPath
import com.galbero.fgen.data.save
import com.galbero.fgen.databinding.DialogStoreBinding
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.fgen.dialog.StoreLoading
import com.galbero.fgen.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.fgen.util.GL2JNILib
import com.galbero.fgen.util.PopupWindowManager
import com.galbero.fgen.util.ViewUtil
import com.galbero.fgen.util.getMMemoryDataSource
import com.galbero.fgen.view.RecyclerViewAdapter
import com.galbero.util.ContextUtil
import com.galbero.util.LogUtil
import com.galbero.util.ReflectUtil
import com.galbero.util.ToastUtil
import com.galbero.util.containInValid
import com.galbero.util.formatFilePath
import com.galbero.util.isArbFile
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val DEFAULT_POSITION = -1

class StoreDialog : BasePopup<StoreDialog>() {
    /**
     * Set to the entry that was last clicked or picked for renaming, before any other code reads
     * it.
     */
    lateinit var fileParam: FileParam
    /**
     * Memory parameters fetched in initAttributes. All observers and directory changes go through
     * this field, and every access is null-safe.
     */
    var storeParam2: MMemoryParamWrapper? = null

    private var storeAdapter: StoreAdapter? = null
    private var imeDialog: IMEKeyBoardDialog? = null
    private var lifecycleOwner: LifecycleOwner? = null
    lateinit var mBinding: DialogStoreBinding
    /**
     * Compared against selectedCount by the finish observers. It is set back to 0 when the two
     * match, and before each paste batch.
     */
    var successCount = 0//粘贴，删除，移动成功的个数

    /**
     * Written by the rename flow and read by the move-finish observer, which updates the renamed
     * entry in place.
     */
    internal var renameFilePath = ""//改名后新的名称

    /**
     * 当前磁盘路径
     */
    var diskParam = DiskParam()

    /**
     * 所需的文件列表
     */
    internal val fileList = CopyOnWriteArrayList<FileParam>()

    /**
     * 当前状态
     */
    private var state = State.DEFAULT

    /**
     * 类型
     */
    internal var type = Type.REFRESH

    /**
     * 被选中的文件
     */
    internal val selectedFiles = CopyOnWriteArrayList<FileParam>()

    /**
     * 选择的数量
     */
    internal var selectedCount = 0

    /**
     * Index in fileList of the file being renamed. A value of -1 means no rename is pending, so
     * move-finish events count toward a paste instead.
     */
    private var selectedPosition = -1

    /**
     * The source folder and its INT:/USB: prefix, recorded when copy or cut is pressed. onCopy
     * puts them in front of each selected file's path.
     */
    internal var cutPath = ""
    internal var cutPathType = "INT:"

    /**
     * 是否拷贝
     */
    private var copied = false

    /**
     * 是否剪切
     */
    private var cut = false

    /**
     * Root used to build USB command paths. It takes the value of USB_PATH when the dialog is
     * created.
     */
    var uPath: String = USB_PATH
    /**
     * The IO scope carries command sending and listing jobs; the main scope carries view updates.
     */
    internal val scopeIO = CoroutineScope(Dispatchers.IO)

    internal val scopeMain = CoroutineScope(Dispatchers.Main)


    /**
     * The opening options are static. They are shared by every StoreDialog and keep their last
     * value until a create overload or setData writes them again.
     */
    companion object {
        /**
         * 是否是加载或者保存文件对话框
         */
        var isLoad = false
        var name = ""
        var channelID = -1
        var importEnum = ImportType.DEFAULT
        var extra = -1

        private const val DATA_LOCAL_USER_DATA = "/data/UserData"

        // Opens in save or load browse mode. importEnum is not touched, so an earlier import
        // setting stays in effect.
        fun create(isLoad: Boolean, name: String, channelID: Int): StoreDialog {
            this.isLoad = isLoad
            this.name = name
            this.channelID = channelID
            return StoreDialog()
        }

        // Opens in import mode. isLoad and name keep their earlier values.
        fun create(importEnum: ImportType, channelID: Int, extra: Int = -1): StoreDialog {
            this.importEnum = importEnum
            this.channelID = channelID
            this.extra = extra
            return StoreDialog()
        }

        // Resets only importEnum; every other companion field keeps its previous value.
        fun create(): StoreDialog {
            importEnum = ImportType.DEFAULT
            return StoreDialog()
        }
    }

    /**
     * Runs before initViews. The binding, the lifecycle owner used by all observers, and
     * storeParam2 must all exist before initViews uses them. The top activity is cast to
     * LifecycleOwner.
     */
    override fun initAttributes() {
        mBinding = DialogStoreBinding.inflate(LayoutInflater.from(mContext))
        mBinding.count = count
        setContentView(mBinding.root)
        lifecycleOwner = ActivityUtils.getTopActivity() as LifecycleOwner
        storeParam2 =
            getMMemoryDataSource(mContext).param.value
        setFocusAndOutsideEnable(true)
    }

    /**
     * The adapter is built first because initListeners registers callbacks on it. initData then
     * starts the first listing.
     */
    override fun initViews(view: View, popup: StoreDialog) {
        initStoreAdapter()
        initListeners()
        initObserves()
        initData()
    }

    /**
     * Overwrites every companion option, filling in defaults for any argument not passed
     * (channelID defaults to 1). It then requeries without showing the loading popup.
     */
    fun setData(
        isLoad: Boolean = false,
        name: String = "",
        channelID: Int = 1,
        importEnum: ImportType = ImportType.DEFAULT,
        extra: Int = -1,
    ) {
        StoreDialog.isLoad = isLoad
        StoreDialog.name = name
        StoreDialog.channelID = channelID
        StoreDialog.importEnum = importEnum
        StoreDialog.extra = extra
        queryFiles(
            false
        )
    }

    private fun initObserves() {
        lifecycleOwner?.let { lifecycleOwner ->
            storeParam2?.currentCdir?.value?.observe(lifecycleOwner) { cdir ->
                mBinding.fileRecycler.stopScroll()
                // An empty directory reply closes the loading popup through dismissDialog(false)
                // and leaves the list unchanged.
                if (cdir.isEmpty()) {
                    dismissDialog(false)
                    return@observe
                }
                // After a folder click (Type.CLICK), the path label is not rewritten here.
                if (type != Type.CLICK) {
                    mBinding.currentPath.text = cdir.getFormattedPath()
                }
                // diskParam.path takes the local form of the directory. cdirChangeJob then
                // continues on the IO scope.
                diskParam.path = cdir.getUIDevelopPath()
                LogUtil.d(
                    "StoreDialog",
                    "diskParamPath: ${diskParam.path}, uPath: $uPath, path: $cdir, currentPathText: ${mBinding.currentPath.text}"
                )
                scopeIO.launch {
                    cdirChangeJob(this@StoreDialog)
                }
            }
        }

        lifecycleOwner?.let { lifecycleOwner ->
            storeParam2?.catalog?.value?.observe(lifecycleOwner) {
                LogUtil.w("catalog type: $type")
                // catalogChangeJob runs on the main scope each time a new catalog arrives.
                scopeMain.launch{
                    catalogChangeJob(this@StoreDialog)
                }
            }

            // Each finished delete reports once. When the number of reports reaches selectedCount,
            // both counters are cleared and dismissDialog() requeries. For example, with 3 files
            // selected, the third true event triggers the reload. If selectedCount is 0, the event
            // is ignored.
            storeParam2?.isDeleteFinish?.value?.observe(lifecycleOwner) { isDeleteFinish ->
                if (isDeleteFinish) {
                    if (selectedCount == 0) return@observe
                    successCount += 1
                    LogUtil.d("isDeleteFinish: selectedCount: $selectedCount, successCount:$successCount")
                    if (successCount == selectedCount) {
                        selectedCount = 0
                        dismissDialog()
                        successCount = 0
                    }
                }
            }

            storeParam2?.isMoveFinish?.value?.observe(lifecycleOwner) {
                if (it == FileMoveType.FAIL) return@observe
                // A pending rename sets selectedPosition. Only MOVE_SUCCESS updates that entry in
                // place, giving it the new name and a path of "/" plus that name, with no requery.
                // Any other non-fail code returns with the position still set.
                if (selectedPosition != -1) {//当前点击的是重命名
                    if (it == FileMoveType.MOVE_SUCCESS) {
                        dismissDialog(false)
                        fileList[selectedPosition].name = renameFilePath
                        fileList[selectedPosition].path = "/$renameFilePath"
                        selectedPosition = -1
                        reset()
                    }
                    return@observe
                }
                // With no rename pending, the move counts toward a cut-and-paste batch, in the
                // same way as deletes.
                if (selectedCount == 0) return@observe
                successCount += 1
                LogUtil.d("isMoveFinish: selectedCount: $selectedCount, successCount:$successCount")
                if (successCount == selectedCount) {
                    selectedCount = 0
                    dismissDialog()
                    successCount = 0
                }
            }

            storeParam2?.isPasteFinish?.value?.observe(lifecycleOwner) { isPasteFinish ->
                if (isPasteFinish) {
                    if (selectedCount == 0) return@observe
                    successCount += 1
                    LogUtil.d("isPasteFinish: selectedCount: $selectedCount, successCount:$successCount")
                    if (successCount == selectedCount) {
                        selectedCount = 0
                        dismissDialog()
                        successCount = 0
                    }
                }
            }

            storeParam2?.isSeqSaved?.value?.observe(lifecycleOwner) { isSaved ->
                if (isSaved) {
                    // The flag is cleared before the toast is shown and the dialog closes.
                    storeParam2?.param?.isSeqSaved?.setValue(false)
                    val messageID = storeParam2?.param?.isSeqSaved?.messageID
                    // The toast text is found by looking up the MessageID field whose value equals
                    // the message id, lowercasing that field's name, and using it as a string
                    // resource name. If no field matches, the !! throws.
                    val variableName = ReflectUtil.getVariableNameByValue(MessageID::class.java, messageID)
                    ToastUtil.showShort(
                        ContextUtil.getIdentifier(mContext, variableName!!.lowercase(Locale.ROOT), "string")
                    )
                    dismiss()
                }
            }
        }

    }

    override fun onLanguageChanged() {
        super.onLanguageChanged()
        // The language can change before initAttributes has inflated the binding; in that case
        // relabeling is skipped.
        if (!this::mBinding.isInitialized)
            return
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
        mBinding.load.text = mContext.getString(R.string.api_fgen_source_sequence_load)
    }


    private fun initStoreAdapter() {
        storeAdapter = StoreAdapter().apply {
            storeAdapter(fileList)
        }
        mBinding.fileRecycler.layoutManager = fileLayoutManager(mContext)
        mBinding.fileRecycler.adapter = storeAdapter
        setButtonsState()
    }

    private fun initListeners() {
        storeAdapter?.setOnItemClickListener(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                this@StoreDialog.onItemClick(position)
            }
        })
        storeAdapter?.setOnSelectedListener(object : StoreAdapter.OnSelectedListener {
            override fun onSelected(position: Int, item: FileParam) {
                if (importEnum != ImportType.DEFAULT) {
                    // In import mode only one entry may be selected at a time; otherwise
                    // selections add up.
                    checkItemSelected(position, item!!)
                } else {
                    onItemSelected(position, item!!)
                }
            }
        })
        mBinding.backward.setOnClickListener {
            // While a selection is active, backward clears the selection instead of leaving the
            // folder.
            if (state == State.SELECTING) {
                reset()
            } else {
                backward()
            }
        }
        mBinding.selectAll.setOnClickListener {
            val iconResource2 = mBinding.selectAll.drawable
            // The icon currently shown decides the direction. Comparing constantState tells
            // whether the select-all picture is up; the icon then swaps to the other picture.
            if (iconResource2.current.constantState
                == mContext.resources.getDrawable(R.drawable.ic_storage_select_all, null).constantState
            ) {
                mBinding.selectAll.setImageResource(R.drawable.ic_storage_not_select_all)
                selectAll()
                storeAdapter?.notifyDataSetChanged()
                state = State.SELECTING
            } else {
                mBinding.selectAll.setImageResource(R.drawable.ic_storage_select_all)
                reset()
                storeAdapter?.notifyDataSetChanged()
            }
            setButtonsState()
        }
        mBinding.selectCancel.setOnClickListener {
            // Cancelling a selection reloads the folder and shows the loading popup.
            queryFiles()
        }

        mBinding.createFolder.setOnClickListener {
            // Any open keyboard dialog is closed and dropped first, so only one exists at a time.
            // The new one passes the entered folder name to MinUnitValueListener.
            imeDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                imeDialog = null
            }
            imeDialog =
                PopupWindowManager.show(IMEKeyBoardDialog::class.java, "", true, MinUnitValueListener(this))
        }

        mBinding.delete.setOnClickListener {
            val mDeleteDialog = PopupWindowManager.deleteShow(CommonDialog::class.java)
            // selectedFiles is rebuilt before the confirm listener is attached, so it holds the
            // selection as it was when delete was pressed.
            refreshSelectedFiles()
            mDeleteDialog.setOnOkClickListener(DeleteOkClickListener(this))
        }
        mBinding.copy.setOnClickListener {
            copied = true
            cut = false
            state = State.PASTING
            refreshSelectedFiles()
            setButtonsState()
            // The source is recorded now, before the user browses to a destination. Under
            // /data/UserData the folder is taken relative to that root with the prefix INT:;
            // anywhere else it is taken relative to uPath with the prefix USB:.
            if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) {//是否在内存下
                cutPath = diskParam.getFolderPath(DATA_LOCAL_USER_DATA)
                cutPathType = "INT:"
            } else {
                cutPath = diskParam.getFolderPath(uPath)
                cutPathType = "USB:"
            }
        }
        mBinding.cut.setOnClickListener {
            copied = false
            cut = true
            // Clearing selectedPosition makes later move-finish events count as pasted files
            // rather than as a rename.
            selectedPosition = -1
            state = State.PASTING
            refreshSelectedFiles()
            setButtonsState()
            if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) {
                cutPath = diskParam.getFolderPath(DATA_LOCAL_USER_DATA)
                cutPathType = "INT:"
            } else {
                cutPath = diskParam.getFolderPath(uPath)
                cutPathType = "USB:"
            }
        }
        mBinding.paste.setOnClickListener {
            onCopy()
        }

        mBinding.cancel.setOnClickListener {
            reset()
            storeAdapter?.notifyDataSetChanged()
        }

        mBinding.rename.setOnClickListener {
            // Rename works only with a single selection. With nothing selected, the lookup below
            // returns null and the click does nothing.
            if (selectedCount > 1) return@setOnClickListener
            // Takes the first selected entry and records its index in selectedPosition for the
            // move-finish observer.
            val selectedFile = fileList.run {
                var file: FileParam? = null
                forEachIndexed { index, fileParam ->
                    if (fileParam.isSelected) {
                        selectedPosition = index
                        file = fileParam
                        return@run file
                    }
                }
                return@run file
            } ?: return@setOnClickListener
            fileParam = selectedFile
            var suffix: String? = null
            // Splits the name at the last dot so only the base name is edited. "wave.v2.arb" gives
            // the name "wave.v2" and the suffix ".arb". "notes" has no suffix, so the listener
            // gets false and an empty string.
            val name = selectedFile.name.let {
                if (it.contains(".")) {
                    suffix = it.substring(it.lastIndexOf("."))
                    it.substring(0, it.lastIndexOf("."))
                } else {
                    it
                }
            }
            val path = selectedFile.path
            imeDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                imeDialog = null
            }
            imeDialog = PopupWindowManager.show(IMEKeyBoardDialog::class.java, name, true,
                StoreDialogRenameListener(suffix != null, suffix ?: "", this, path)
            )
        }

        mBinding.update.setOnClickListener {
            PopupWindowManager.show(UpgradeQiqiuDialog::class.java, fileList, diskParam)
        }
        mBinding.lic.setOnClickListener {
            scopeIO.launch{
                // License registration for the selection runs on the IO scope.
                registerSelectedLicenses()
            }
        }
        mBinding.load.setOnClickListener {
            scopeIO.launch {
                // The import task starts on the IO scope and the dialog is dismissed at once,
                // without waiting for the task to finish.
                ImportFilesTask(this@StoreDialog).run()
            }
            dismiss()
        }

        mBinding.save.setOnClickListener {
            imeDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
                imeDialog = null
            }
            // Proposes the smallest unused positive number. When name is empty, .seq files are
            // counted; otherwise .arb files are. For example, Seq_1.seq, Seq_2.seq and Seq_4.seq
            // give the numbers [1, 2, 4] and the default "Seq_3". A folder with no matching files
            // gives "Seq_1".
            val defaultValue = if (name.isEmpty()) {
                "Seq_" + getMinNameNum(getNumsArr(fileList))
            } else {
                "Arb_" + getMinNameNum(getNumsArr(fileList, ".arb"))
            }

            imeDialog = PopupWindowManager.show(
                IMEKeyBoardDialog::class.java,
                defaultValue,
                true,
                MachineValueListener(this, name.isEmpty())
            )

        }

        mBinding.currentPath.setOnClickListener {
            // The disk list is rebuilt on every tap, so a USB disk mounted since the last tap
            // shows up.
            val diskList = getDiskList()
            ViewUtil.showPopupSpinner(
                mAnchorView,
                mBinding.currentPath,
                height,
                yBottom,
                diskList
            ) { _, _, position ->
                showStoreLoading()
                LogUtil.d("state", "state = ${state}")
                // Switching disks clears the selection unless a copy or cut is pending, so the
                // recorded source survives for pasting onto the other disk.
                if (state != State.PASTING) reset()
                diskParam = diskList[position]
                scopeIO.launch {
                    // The disk change is finished on the IO scope; the label below is updated
                    // right away.
                    diskChange(diskList)
                }
                mBinding.currentPath.text = diskParam.getFormattedPath()
            }
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }
    }

    internal suspend fun saveArbFile(machineValue: String) {
        // The duplicate check compares this folder plus each listed name against the full target.
        // So entering "Arb_2" collides with an existing Arb_2.arb, and the method returns after
        // the toast.
        val folderPath = formatFilePath(diskParam.path + File.separator)
        val filePath = folderPath + machineValue + ".arb"
        fileList.forEach {
            if (folderPath + it.name == filePath) {
                ToastUtil.showShort(R.string.err_file_name_exist)
                return
            }
        }
        // The checks run in order: duplicate name, illegal characters anywhere in the path, then a
        // name starting with a dot. Only a name that passes all three is saved.
        if (containInValid(filePath)) {
            ToastUtil.showShort(R.string.err_folder_name_illegal)
        } else if (machineValue.startsWith(".")) {
            ToastUtil.showShort(R.string.err_file_folder_rename)
        } else {
            // GL2JNILib.save reports failure with the literal text "fail"; any other value is
            // taken as the saved file's path.
            val savedPath = GL2JNILib.save(filePath)
            if (savedPath != "fail") {
                ToastUtil.showShort(R.string.arb_file_save_suc)
                // 路径加引号，避免文件名中的字符被 shell 解析
                ShellUtils.execCmd("chmod a+rw '" + savedPath.replace("'", "'\\''") + "'", true)
                // This function runs inside a coroutine and dismiss touches views, so it switches
                // to the main dispatcher.
                withContext(Dispatchers.Main) {
                    dismiss()
                }
                return
            }
            ToastUtil.showShort(R.string.err_savefile_failed)
        }
    }

    private fun initData() {
        loadFiles()
    }

    internal fun imeDismiss() {
        imeDialog?.dismiss()
    }

    private fun refreshSelectedFiles() {
        // Rebuilds the snapshot from the isSelected flags. onCopy and the delete confirmation read
        // this list, not fileList.
        selectedFiles.clear()
        fileList.forEach { it ->
            if (it.isSelected) {
                selectedFiles.add(it)
            }
        }
    }

    private fun setPath(path: String) {
        // The first disk whose non-empty root is a prefix of path becomes diskParam. If none
        // matches, the current disk stays and only its path changes.
        getDiskList().run {
            forEach {
                if (!TextUtils.isEmpty(it?.root)) {
                    if (path.startsWith(it.root)) {
                        diskParam = it
                        return@run
                    }
                }
            }
        }
        diskParam.path = path
        mBinding.currentPath.text = diskParam.getFormattedPath()
        LogUtil.d("StoreDialog", "setPath: ${diskParam.getFormattedPath()}")
    }

    internal fun setPath1(path: String) {
        val diskList = getDiskList()
        diskList.run {
            forEach {
                if (!TextUtils.isEmpty(it?.root)) {
                    if (path.startsWith(it.root)) {
                        diskParam = it
                        return@run
                    }
                }
            }
        }
        LogUtil.d("StoreDialog", "before setPath1: ${diskParam.path}, uPath: $uPath")
        // If only the internal disk is listed (no USB mounted) and the path is outside
        // /data/UserData, the dialog falls back to the internal disk. Unlike setPath, this does
        // not set diskParam.path, so the chosen DiskParam keeps whatever path it already had.
        if (getDiskList().size == 1 && !diskParam.path.contains(DATA_LOCAL_USER_DATA)) {
            diskParam = diskList[0]
            LogUtil.d("StoreDialog", "in setPath1: ${diskParam.path}")
        }
        mBinding.currentPath.text = diskParam.getFormattedPath()
        LogUtil.d("StoreDialog", "end setPath1: ${diskParam.getFormattedPath()}, uPath: $uPath")
    }

    /**
     * 向上一级目录
     */
    private fun backward() {
        showStoreLoading()
        // Removes the last separator-delimited segment. "/data/UserData/wave" splits into ["",
        // "data", "UserData", "wave"] and becomes "/data/UserData". A path with no separator gives
        // a single segment and ends in dismissDialog(), which requeries.
        val paths = diskParam.path.split(File.separator)
        if (paths.size == 1) {
            dismissDialog()
            return
        }
        val len = paths.size
        diskParam.path =
            diskParam.path.substring(0, diskParam.path.length - paths[len - 1].length - 1)
        mBinding.currentPath.text = diskParam.getFormattedPath()
        // A path cut down to nothing, such as "/x" becoming "", snaps back to the disk root.
        if (TextUtils.isEmpty(diskParam.path)) {
            setPath(diskParam.root)
            loadFiles()
            return
        }

        // Still under a disk root: the parent folder is requested from the instrument, with its
        // INT: or USB: prefix and a trailing separator, and marked as Type.BACK.
        if (!TextUtils.isEmpty(diskParam.path) && (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)
                    || diskParam.path.startsWith(USB_PATH))
        ) {
            scopeIO.launch {
                type = Type.BACK
                val back =
                    if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) {
                        "INT:" + diskParam.getFolderPath(DATA_LOCAL_USER_DATA) + File.separator
                    } else {
                        "USB:" + diskParam.getFolderPath(uPath) + File.separator
                    }
                changeCdir(back)
            }
        } else if (!diskParam.path.startsWith(DATA_LOCAL_USER_DATA) && !DATA_LOCAL_USER_DATA.startsWith(
                diskParam.path
            )
        ) {
            setPath(USB_PATH)
            loadFiles()
        } else {
            setPath(DATA_LOCAL_USER_DATA)
            loadFiles()
        }
    }

    /**
     * 全选
     */
    private fun selectAll() {
        LogUtil.w("selectAll isDeleteFinish: ${fileList.size}")
        fileList.forEach {
            it.isSelected = true
        }
        // selectedCount now equals the list size, which is how onItemSelected recognises a full
        // selection.
        selectedCount = fileList.size
    }

    /**
     * 复位
     */
    internal fun reset() {
        LogUtil.d("StoreDialog", "reset: ${diskParam.path}")
        // unSelectAll clears the flags and selectedCount inside a main-thread coroutine, so
        // selectedCount may still hold its old value right after reset returns.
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
        // The paste prefix falls back to the disk currently shown.
        cutPathType = if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) "INT:" else "USB:"
    }

    private fun unSelectAll() {
        scopeMain.launch {
            fileList.forEachIndexed { index, fileParam ->
                if (fileParam.isSelected) {
                    fileParam.isSelected = false
                    storeAdapter?.notifyItemChanged(index)
                }
            }
            selectedCount = 0
        }

    }

    /**
     * item选中状态改变
     */
    private fun onItemSelected(position: Int, item: FileParam) {
        // The caller has already flipped the flag, so a newly selected entry adds one and a
        // deselected entry subtracts one. state then follows the count.
        selectedCount = if (item.isSelected) selectedCount + 1 else selectedCount - 1
        state = if (selectedCount == 0) State.DEFAULT else State.SELECTING
        // When every entry ends up selected, the select-all icon switches to its deselect form,
        // the same as pressing select-all.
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
     * item选中状态改变,只能选中单选
     * @param item 传入进来的与需要变化的项
     */
    private fun checkItemSelected(position: Int, item: FileParam) {
        // Single-select rule: every other entry is cleared, and the tapped entry keeps the flag
        // its caller set.
        fileList.forEachIndexed { index, fileParam ->
            if (index != position) {
                fileParam.isSelected = false
            }
        }
        // In this mode the count can only be 0 or 1.
        selectedCount = if (item.isSelected) 1 else 0
        state = if (selectedCount == 0) State.DEFAULT else State.SELECTING
        storeAdapter?.notifyDataSetChanged()
        setButtonsState()
    }

    /**
     * 根据不同自由显示按钮
     */
    internal fun setButtonsState() {
        when (state) {
            // Any selected folder hides copy, cut, rename and load and returns at once, so the
            // import-mode block at the end is skipped in that case. With exactly one selected
            // file, its extension decides which of update, load or lic is shown.
            State.SELECTING -> {
                mBinding.paste.visibility = View.GONE
                mBinding.cancel.visibility = View.GONE
                mBinding.createFolder.visibility = View.GONE
                mBinding.delete.visibility = View.VISIBLE//删除要一直显示
                mBinding.save.visibility = View.GONE
                mBinding.update.visibility = View.GONE
                mBinding.lic.visibility = View.GONE
                for (file in fileList) {
                    if (file.isSelected) {//选中项
                        if (file.type == "FOLD") {//文件夹不能重命名，拷贝，移动。只能删除
                            mBinding.copy.visibility = View.GONE
                            mBinding.cut.visibility = View.GONE
                            mBinding.rename.visibility = View.GONE
                            mBinding.load.visibility = View.GONE
                            return
                        }
                        mBinding.copy.visibility = View.VISIBLE
                        mBinding.cut.visibility = View.VISIBLE
                        if (selectedCount > 1) {//多选时，不能重命名和加载文件
                            mBinding.rename.visibility = View.GONE
                            mBinding.load.visibility = View.GONE
                        } else {
                            mBinding.rename.visibility = View.VISIBLE
                            when {
                                file.path.endsWith(".GEL") -> {//只有单选GEL文件才显示
                                    mBinding.update.visibility = View.VISIBLE
                                    mBinding.load.visibility = View.GONE
                                    mBinding.lic.visibility = View.GONE
                                }
                                file.path.endsWith(".seq") -> {//只有单选Sequence文件才显示
                                    mBinding.update.visibility = View.GONE
                                    mBinding.load.visibility = View.VISIBLE
                                    mBinding.lic.visibility = View.GONE
                                }
                                file.path.endsWith(".lic") -> {//只有单选lic文件才显示
                                    mBinding.update.visibility = View.GONE
                                    mBinding.load.visibility = View.GONE
                                    mBinding.lic.visibility = View.VISIBLE
                                }
                                else -> {
                                    mBinding.update.visibility = View.GONE
                                    mBinding.load.visibility = View.GONE
                                    mBinding.lic.visibility = View.GONE
                                }
                            }
                        }

                    }
                }
            }
            State.PASTING -> {
                mBinding.paste.visibility = View.VISIBLE//显示粘贴和取消按钮
                mBinding.cancel.visibility = View.VISIBLE//显示粘贴和取消按钮
                mBinding.copy.visibility = View.GONE
                mBinding.cut.visibility = View.GONE
                mBinding.createFolder.visibility = View.GONE
                mBinding.delete.visibility = View.GONE
                mBinding.rename.visibility = View.GONE
                mBinding.load.visibility = View.GONE
                mBinding.save.visibility = View.GONE
                mBinding.update.visibility = View.GONE
                mBinding.lic.visibility = View.GONE
            }
            else -> {
                mBinding.copy.visibility = View.GONE
                mBinding.cut.visibility = View.GONE
                mBinding.createFolder.visibility = View.VISIBLE//默认显示createFolder
                mBinding.paste.visibility = View.GONE
                mBinding.cancel.visibility = View.GONE
                mBinding.delete.visibility = View.GONE
                mBinding.rename.visibility = View.GONE
                mBinding.load.visibility = View.GONE
                // Save appears only when browsing to load, or during a sequence import.
                if (isLoad || importEnum == ImportType.SEQ_LOAD) {
                    mBinding.save.visibility = View.VISIBLE
                }else{
                    mBinding.save.visibility = View.GONE
                }
                mBinding.update.visibility = View.GONE
                mBinding.lic.visibility = View.GONE
            }
        }
        // Import mode overrides whatever the state branch chose, leaving only load visible.
        if (importEnum != ImportType.DEFAULT) {//此为模式导入接口的状态
            mBinding.paste.visibility = View.GONE
            mBinding.cancel.visibility = View.GONE
            mBinding.copy.visibility = View.GONE
            mBinding.cut.visibility = View.GONE
            mBinding.createFolder.visibility = View.GONE
            mBinding.delete.visibility = View.GONE
            mBinding.rename.visibility = View.GONE
            mBinding.load.visibility = View.VISIBLE
            mBinding.save.visibility = View.GONE
            mBinding.update.visibility = View.GONE
            mBinding.lic.visibility = View.GONE
        }
    }

    /**
     * item点击事件
     */
    private fun onItemClick(position: Int) {
        fileParam = fileList[position]
        // Entries with an empty path are ignored.
        if (TextUtils.isEmpty(fileParam.path)) return
        // While a selection is active, a tap toggles the entry instead of opening it.
        if (state == State.SELECTING) {
            fileParam.isSelected = !fileParam.isSelected
            if (importEnum != ImportType.DEFAULT) {
                checkItemSelected(position, fileParam)
            } else {
                onItemSelected(position, fileParam)
            }
            return
        }
        // Opening a folder asks the instrument to change to the current folder plus the entry's
        // path, with the INT: or USB: prefix. Type.CLICK stops the currentCdir observer from
        // rewriting the path label.
        if (fileParam.type == "FOLD") {
            scopeIO.launch {
                showStoreLoading()
                type = Type.CLICK
                val path =
                    if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) {
                        "INT:" + diskParam.getFolderPath(DATA_LOCAL_USER_DATA) + fileParam.path + File.separator
                    } else {
                        "USB:" + diskParam.getFolderPath(uPath) + fileParam.path + File.separator
                    }
                changeCdir(path)
            }
        } else {
            // Tapping a file outside a selection selects it and so starts a selection.
            if (importEnum != ImportType.DEFAULT) {
                fileParam.isSelected = !fileParam.isSelected
                checkItemSelected(position, fileParam)
                return
            }
            fileParam.isSelected = !fileParam.isSelected
            onItemSelected(position, fileParam)
        }
    }

    /**
     * Only submits the work to the IO pool; the lock covers the submit call, not the listing
     * itself.
     */
    @Synchronized
    fun loadFiles() {
        ThreadUtils.getIoPool().submit(loadFilesRunnable)
    }

    private val loadFilesRunnable = Runnable {
        refreshLoadFiles()
    }

    /**
     * Synchronized so that two listings on pool threads cannot build at the same time.
     */
    @Synchronized
    private fun refreshLoadFiles() {
        // The listing is built apart and swapped into the adapter's list on the UI thread, where
        // the adapter is told of it.
        val files = ArrayList<FileParam>()
        try {
            LogUtil.d("StoreDialog", "initAttributes: ---${storeParam2?.catalog?.value?.value?.size}")
            storeParam2?.catalog?.value?.value?.forEach {
                val fileParam = FileParam()
                fileParam.name = it.name
                // Paths containing "//" lose their first slash, so "//a.arb" becomes "/a.arb".
                fileParam.path = if (it.path.contains("//")) it.path.replaceFirst("/", "") else it.path
                fileParam.type = it.type
                fileParam.pic = ViewUtil.isImageFile(it.path)
                // Import modes keep folders plus matching files: waveform files for the three ARB
                // modes, .seq for sequence load, and .txt for pattern. DEFAULT keeps every entry.
                when(importEnum) {
                    ImportType.SEQ_ARB, ImportType.CONT_ARB, ImportType.ADV_ARB -> {
                        if(isArbFile(fileParam.path) || fileParam.type == "FOLD")
                            files.add(fileParam)
                    }
                    ImportType.SEQ_LOAD -> {
                        if(fileParam.path.endsWith(".seq") || fileParam.type == "FOLD")
                            files.add(fileParam)
                    }
                    ImportType.PATTERN -> {
                        if(fileParam.path.endsWith(".txt") || fileParam.type == "FOLD")
                            files.add(fileParam)
                    }
                    else -> files.add(fileParam)
                }
            }
        } catch (t: Throwable) {
            // On any error the listing stops. The finally block still publishes what was
            // collected, so the list and the loading popup are updated even after a failure.
            LogUtil.w("StoreDialog -> loadFilesRunnable -> $t")
        } finally {
            count.set(files.size)
            // fileList is replaced on the UI thread, and onFilesLoaded then notifies the adapter.
            ThreadUtils.runOnUiThread {
                //全部清除后刷新
                fileList.clear()
                fileList.addAll(files)
                onFilesLoaded()
            }
        }
    }

    /**
     * 加载磁盘所有文件完成
     *
     */
    private fun onFilesLoaded() {
        // The refresh is posted to the UI thread as a separate runnable, after the list swap.
        ThreadUtils.runOnUiThread(refreshListRunnable)
    }

    private val refreshListRunnable = Runnable {
        storeAdapter?.notifyDataSetChanged()
        if (fileList.isNotEmpty()) {
            mBinding.fileRecycler.scrollToPosition(0)
        }
        // Closes the loading popup without starting another query.
        dismissDialog(false)
    }

    private fun onCopy() {
        // Nothing is sent unless copy or cut has both counted and snapshotted a selection.
        if (selectedCount <= 0) return
        if (selectedFiles.isEmpty()) return
        var file: FileParam
        if (cut) {
            // Each selected file becomes one :MMEM:MOVE command. The source is cutPathType +
            // cutPath + file path; the destination is INT: or USB: + current folder + separator,
            // chosen by where the dialog is now. Commands are spaced 120 ms apart on internal
            // storage and 200 ms apart on USB, with no wait after the last one.
            scopeIO.launch {
                // successCount restarts before sending, so the finish observers count this batch
                // from zero.
                successCount = 0
                showStoreLoading()
                selectedFiles.forEachIndexed { index, it ->
                    file = it
                    if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) {//粘贴到内存目录
                        val command =
                            ":MMEM:MOVE " + cutPathType + cutPath + file.path + ",INT:" + diskParam.getFolderPath(
                                DATA_LOCAL_USER_DATA
                            ) + File.separator
                        SocketClient.save(command)
                        if (index != selectedFiles.size - 1) delay(120)
                    } else {//粘贴U盘目录
                        val command =
                            ":MMEM:MOVE " + cutPathType + cutPath + file.path + ",USB:" + diskParam.getFolderPath(
                                uPath
                            ) + File.separator
                        SocketClient.save(command)
                        if (index != selectedFiles.size - 1) delay(200)
                    }
                }
            }
        }

        // The same loop, but with :MMEM:COPY. Pressing copy or cut sets one of copied and cut and
        // clears the other, so only one batch is sent.
        if (copied) {
            scopeIO.launch {
                successCount = 0
                showStoreLoading()
                selectedFiles.forEachIndexed { index, it ->
                    file = it
                    if (diskParam.path.startsWith(DATA_LOCAL_USER_DATA)) {//粘贴到内存目录
                        val command =
                            ":MMEM:COPY " + cutPathType + cutPath + file.path + ",INT:" + diskParam.getFolderPath(
                                DATA_LOCAL_USER_DATA
                            ) + File.separator
                        SocketClient.save(command)
                        if (index != selectedFiles.size - 1) delay(120)
                    } else {
                        val command =
                            ":MMEM:COPY " + cutPathType + cutPath + file.path + ",USB:" + diskParam.getFolderPath(
                                uPath
                            ) + File.separator
                        SocketClient.save(command)
                        if (index != selectedFiles.size - 1) delay(200)
                    }
                }
            }
        }
    }

    internal fun showStoreLoading() {
        scopeMain.launch{
            // Checked so that repeated calls do not stack loading popups.
            if (!PopupWindowManager.isShowing(StoreLoading::class.java))
                PopupWindowManager.show(StoreLoading::class.java, storeLoadingCallback(this@StoreDialog))
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Closing the dialog also runs dismissJob, through dismissDialog(false).
        dismissDialog(false)
    }

    fun removeObservers() {
        // Detaches every observer added in initObserves, using the same lifecycle owner.
        lifecycleOwner?.let { owner ->
            storeParam2?.currentCdir?.value?.removeObservers(owner)
            storeParam2?.catalog?.value?.removeObservers(owner)
            storeParam2?.isMoveFinish?.value?.removeObservers(owner)
            storeParam2?.isPasteFinish?.value?.removeObservers(owner)
            storeParam2?.isDeleteFinish?.value?.removeObservers(owner)
            storeParam2?.isSeqSaved?.value?.removeObservers(owner)
        }
    }

    /**
     * isInit true shows the loading popup first; setData passes false to refresh without it.
     */
    internal fun queryFiles(isInit: Boolean = true) {
        mBinding.fileRecycler.stopScroll()
        if (isInit)
            showStoreLoading()
        scopeIO.launch {
            queryFilesJob(isInit, this@StoreDialog)
        }
    }

    internal fun changeCdir(scpiPath: String) {
        // Sends the SCPI-form path, which starts with INT: or USB:, as the new current directory.
        storeParam2?.param?.currentCdir?.save(scpiPath, false)
    }


    override fun onPanelKeyUp(keyCode: Int, hasKeyDownEvent: Boolean): Boolean {
        // keyUpJob runs for every key. The save/recall key also closes the dialog and is consumed.
        val key = KeyHelper.keyMap[keyCode] as TUIKeyEnum?
        scopeIO.launch{
            keyUpJob()
        }
        if (key == TUIKeyEnum.KEY_SAVE_RECALL) {
            dismiss()
            return true
        }
        return super.onPanelKeyUp(keyCode, hasKeyDownEvent)
    }

    internal fun dismissDialog(isNeedQuery: Boolean = true) {
        // true reloads the folder through queryFiles; false runs dismissJob on the main scope.
        if (isNeedQuery) {
            queryFiles()
        }else {
            scopeMain.launch{
                dismissJob()
            }

        }
    }


    /**
     * Returns the smallest positive integer missing from arr, using cyclic placement: each value v
     * in 1..size is swapped to index v-1, then the first index i where arr[i] != i+1 gives i+1.
     * The list is reordered in place. For example, [3, 1, 5] becomes [1, 5, 3], so 2 is returned.
     * An empty list gives 1, and [1, 2] gives 3.
     */
    private fun getMinNameNum(arr: MutableList<Int>): Int {
        // 哈希表,这里的索引代表1~N
        // 哈希表存放的都是1~N范围内的数据,
        // 其中任意数据不能超出1~N的范围
        val len: Int = arr.size
        // 遍历数组,处理每个元素
        for (i in 0 until len) {
            // 设置数组中的元素不能大于哈希表的长度(保证当前数值与数组索引相差1)
            // 数组大于0 且 不超过数组长度，当前数组内容与数组索引相差1
            while (arr[i] in 1..len
                && arr[arr[i] - 1] != arr[i]
            ) {
                // 当前arr[i]的值 不与 数组索引相差1（或有其他值错位了），将这个值 与 他应该在的位置 交换
                // 例如：arr[i] = 5，那么当前位置不能放5，那么与arr[4]交换
                swap(arr, arr[i] - 1, i)
            }

        }
        var firstMissingPositive: Int = len + 1 // 初始化为数组长度的下一个整数
        // 遍历哈希表,找到哈希表中缺失的最小值
        for (i in 0 until len) {
            if (arr[i] != i + 1) { // 如果哈希表中元素大小与索引不对应,则说明缺失的最小值为对应的索引
                firstMissingPositive = i + 1
                break
            }
        }
        return firstMissingPositive
    }

    /**
     * For each name that contains fileType anywhere, takes the number after the last underscore
     * and before the first dot. "Seq_12.seq" yields 12, and "Arb_x.arb" yields nothing. The tested
     * text never holds a dot, so only whole numbers pass. Negative numbers pass too and are
     * skipped by getMinNameNum. Values beyond Int range are dropped by toIntOrNull.
     */
    private fun getNumsArr(file: List<FileParam>, fileType: String = ".seq"): MutableList<Int> {
        val numArr = mutableListOf<Int>()
        file.forEach {
            if (it.name.contains(fileType)) {
                val split = it.name.split("_")
                if (split.isNotEmpty() && split[split.size - 1].split(".")[0].matches(Regex("-?\\d+(\\.\\d+)?"))) {
                    split[split.size - 1].split(".")[0].toIntOrNull()?.let { numArr.add(it) }
                }
            }
        }
        return numArr
    }

    private fun swap(arr: MutableList<Int>, sourcePos: Int, targetPos: Int) {
        val temp = arr[sourcePos]
        arr[sourcePos] = arr[targetPos]
        arr[targetPos] = temp
    }

    /**
     * The list always starts with the internal disk at /data/UserData. The volume list is
     * reversed, and only its first entry is added, as "USB Disk (D)", if it is removable and
     * mounted; its root also becomes the global USB_PATH. Later removable volumes still raise
     * count but are not added. Any exception leaves only what was built so far.
     */
    internal fun getDiskList(): List<DiskParam> {
        val diskList = mutableListOf<DiskParam>()
        val diskParam = DiskParam()
        diskParam.root = DATA_LOCAL_USER_DATA
        diskParam.name = "Local Disk (C)"
        diskParam.removable = false
        diskList.add(diskParam)
        try {
            var count = 0
            val list = StorageUtil.getVolumeList(mContext)
            Collections.reverse(list)
            list.forEachIndexed { index, it ->
                if (it != null && it.isRemovable && Environment.MEDIA_MOUNTED == it.state) {
                    val diskdiskParam = DiskParam()
                    diskdiskParam.path = it.path
                    diskdiskParam.name = "USB Disk (${'D' + count})"
                    diskdiskParam.removable = it.isRemovable
                    diskdiskParam.root = it.path
                    if (index == 0) {
                        diskList.add(diskdiskParam)
                        USB_PATH = diskdiskParam.root
                    }
                    count++
                }
            }
            diskList.forEach {
                LogUtil.d("diskParam: $it")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return diskList
    }


    /**
     * Bound to the layout in initAttributes and set to the number of listed entries after each
     * load.
     */
    private val count = ObservableInt(0)


}
