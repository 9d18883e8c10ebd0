/*
 * Keeps at most one popup per Class key in one process-wide map, and shows, reuses, hides and
 * notifies those popups for the rest of the app. Every show-style function except the two
 * builder-keyboard overloads first calls dismiss on its key. It then builds a popup against the
 * current top activity through setContext, apply, optional dimming and touchMove, stores it under
 * the key, and shows it centred, centred horizontally or as a drop-down at a Compose position.
 * dismiss hides an entry and drops it unless its class is in popCache, so only those classes keep
 * an instance that later calls can refresh and reshow. getDialog, isShowing, the toggle functions,
 * dismissAll and onLanguageChanged all read that same map.
 */
package com.galbero.fgen.util

import android.graphics.Color
import android.view.View
import android.widget.PopupWindow

import androidx.annotation.StringRes
import androidx.compose.ui.geometry.Offset

import com.blankj.utilcode.util.ActivityUtils
import com.galbero.data.Mapping
import com.galbero.fgen.R
import com.galbero.fgen.data.memory.MemoryDataSource
import com.galbero.fgen.data.mmemory.DiskParam
import com.galbero.fgen.data.mmemory.FileParam
import com.galbero.fgen.data.utility.UtilityParam
import com.galbero.fgen.dialog.BaseChanConfirmDialog
import com.galbero.fgen.dialog.BasePopup
import com.galbero.fgen.dialog.BatteryConfirmDialog
import com.galbero.fgen.dialog.ChannelCopyLoading
import com.galbero.fgen.dialog.ClockSourceConfirmDialog
import com.galbero.fgen.dialog.CommonDialog
import com.galbero.fgen.dialog.ConfigIpLoading
import com.galbero.fgen.dialog.DebugWindow
import com.galbero.fgen.dialog.DisplayDialog
import com.galbero.fgen.dialog.ExportLoading
import com.galbero.fgen.dialog.LoadDialog
import com.galbero.fgen.dialog.OutputTypeConfirmDialog
import com.galbero.fgen.dialog.PresetLoading
import com.galbero.fgen.dialog.SeqApplyWaitLoading
import com.galbero.fgen.dialog.SourceModeTypeLoading
import com.galbero.fgen.dialog.StoreLoading
import com.galbero.fgen.dialog.SystemUpgradeConfirmationDialog
import com.galbero.fgen.dialog.keyboard.CeBoardListener
import com.galbero.fgen.dialog.keyboard.IMEKeyBoardDialog
import com.galbero.fgen.dialog.keyboard.NumDialog
import com.galbero.fgen.dialog.keyboard.NumDialogListener
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView
import com.galbero.fgen.dialog.keyboard.GalberoKeyboardView2
import com.galbero.fgen.dialog.memory.DefaultDialog
import com.galbero.fgen.dialog.memory.OutputSettingDialog
import com.galbero.fgen.dialog.memory.PresetDialog
import com.galbero.fgen.dialog.mmemory.ImportType
import com.galbero.fgen.dialog.mmemory.StoreDialog
import com.galbero.fgen.dialog.mmemory.UpgradeDialog
import com.galbero.fgen.dialog.mmemory.UpgradeQiqiuDialog
import com.galbero.fgen.dialog.spinner.PopupSpinner
import com.galbero.fgen.dialog.startMenu.ChannelBundle2Dialog
import com.galbero.fgen.dialog.startMenu.ChannelBundleDialog
import com.galbero.fgen.dialog.startMenu.CouplingAndTrackDialog
import com.galbero.fgen.dialog.startMenu.CouplingDialog
import com.galbero.fgen.dialog.startMenu.ShutDownDialog
import com.galbero.fgen.dialog.startMenu.StartMenuDialog
import com.galbero.fgen.dialog.startMenu.UserGuideDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.ArbBuildDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.CreateWaveFormDialog
import com.galbero.fgen.dialog.startMenu.arbBuild.PasteOptionsDialog
import com.galbero.fgen.dialog.utility.BatteryCompartmentDialog
import com.galbero.fgen.dialog.utility.BoardTestDebugWindow
import com.galbero.fgen.dialog.utility.BoardTestDialog
import com.galbero.fgen.dialog.utility.DateDialog
import com.galbero.fgen.dialog.utility.SelfCheckResultDialog
import com.galbero.fgen.dialog.utility.TimeDialog
import com.galbero.fgen.dialog.utility.UtilityPopupWindow
import com.galbero.fgen.dialog.waveform.BuiltInDialog
import com.galbero.fgen.dialog.waveform.ChannelCopyDialog
import com.galbero.fgen.dialog.waveform.ChannelCopyQiqiuDialog
import com.galbero.fgen.dialog.waveform.ChannelDisplayModeDialog
import com.galbero.fgen.dialog.waveform.HarmTableEditDialog
import com.galbero.fgen.dialog.waveform.IQSettingsDialog
import com.galbero.fgen.dialog.waveform.MultipulseSettingDialog
import com.galbero.fgen.dialog.waveform.MultitoneSettingDialog
import com.galbero.fgen.dialog.waveform.PatternDataKeyBoard
import com.galbero.fgen.dialog.waveform.PatternSettingsDialog
import com.galbero.fgen.dialog.waveform.SelectWaveTipDialog
import com.galbero.fgen.dialog.waveform.SeqEventDialog
import com.galbero.fgen.dialog.waveform.SeqQiqiuWaveFormDialog
import com.galbero.fgen.dialog.waveform.SeqWaveFormDialog
import com.galbero.fgen.dialog.waveform.TxtFileSettingDialog

import java.io.File
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 弹窗管理类
 */
object PopupWindowManager {

    /**
     * Public slots that callers set and read directly. No function here touches them, so
     * dismissAll and onLanguageChanged reach these windows only if the same instances were also
     * stored in map.
     */
    var debugDialog: DebugWindow? = null
    var boardTestDebugWindow: BoardTestDebugWindow? = null

    /**
     * Holds one popup per key, and storing under a key replaces the previous value. The key only
     * names the slot, so the value can be of another class: the UpgradeDialog slot holds a
     * CommonDialog. WeakHashMap holds keys weakly, but a Class key stays reachable while its class
     * is loaded, so entries leave through dismiss rather than through collection.
     */
    private val map = WeakHashMap<Class<out BasePopup<*>>, BasePopup<*>>()

    // 这些弹窗在 dismiss 时保留实例，不从缓存中移除
    private val popCache: Set<Class<out BasePopup<*>>> = setOf(
        GalberoKeyboardView::class.java,
        GalberoKeyboardView2::class.java,
        IQSettingsDialog::class.java,
        SeqQiqiuWaveFormDialog::class.java,
        PatternSettingsDialog::class.java,
        StoreDialog::class.java,
        StoreLoading::class.java,
        SourceModeTypeLoading::class.java,
        SeqApplyWaitLoading::class.java,
        PresetLoading::class.java,
        ConfigIpLoading::class.java,
        ChannelCopyLoading::class.java,
    )

    /**
     * Builds the popup chosen by clazz, and a class with no branch is only dismissed.
     * isShowBackGroundColor adds a 0.5 black dim in most branches. ChannelBundleDialog,
     * ChannelBundle2Dialog and ChannelCopyQiqiuDialog dim whatever the flag says, and
     * DisplayDialog never dims.
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        isShowBackGroundColor: Boolean = false
    ) {
        // Hides any current instance first. For popCache classes the entry survives this call, and
        // the null checks below rely on that to reuse the instance. For every other class the
        // entry is gone, so their null checks always pass and a fresh popup is built.
        dismiss(clazz)
        when (clazz) {
            UtilityPopupWindow::class.java -> {
                // Skipped entirely when there is no top activity. The window is anchored on that
                // activity's decor view, and the same activity is also its context.
                ActivityUtils.getTopActivity()?.also {
                    UtilityPopupWindow.create(it.window.decorView)
                        .setContext(it)
                        .also { window ->
                            if (isShowBackGroundColor) {
                                window.setBackgroundDimEnable(true)
                                    .setDimValue(0.5f)
                                    .setDimColor(Color.BLACK)
                            }
                        }
                        .apply()
                        .touchMove(true)
                        .also { window -> map[clazz] = window }
                        .showInCenter()
                }
            }

            // UserGuideDialog, CouplingDialog, PresetDialog, SelfCheckResultDialog,
            // OutputSettingDialog and the other plain branches share one chain: context from the
            // top activity, apply(), an optional 0.5 black dim, dragging enabled, stored in map,
            // then shown centred.
            UserGuideDialog::class.java -> {
                UserGuideDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            CouplingDialog::class.java -> {
                CouplingDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            PresetDialog::class.java -> {
                PresetDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // LoadDialog takes the dim flag in its own create and is shown in the same chain. The
            // value stored is whatever showInCenter returns.
            LoadDialog::class.java -> {
                map[clazz] = LoadDialog()
                    .create(isShowBackGroundColor)
                    .showInCenter()
            }

            // Full screen, with no dim option and no touchMove call, so isShowBackGroundColor has
            // no effect on this dialog.
            DisplayDialog::class.java -> {
                DisplayDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .setFullScreen()
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // Unlike most branches, the dim settings are applied before apply() here.
            ShutDownDialog::class.java -> {
                ShutDownDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .apply()
                    .touchMove(true)
                    .also {
                        // The tip text is read from resources through the top activity each time
                        // this dialog is shown.
                        it.mBinding.tipsText.text =
                            ActivityUtils.getTopActivity()
                                .getString(R.string.msg_afg_utility_is_shut_down)
                    }
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // SourceModeTypeLoading is in popCache, so only the first call builds it. Later calls
            // reshow the kept instance, and isShowBackGroundColor counts only on that first call.
            SourceModeTypeLoading::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = SourceModeTypeLoading()
                        .create(isShowBackGroundColor)
                        .showInCenter()
                }
                map[clazz]?.showInCenter()
            }

            // Same keep-and-reuse pattern as SourceModeTypeLoading.
            SeqApplyWaitLoading::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = SeqApplyWaitLoading()
                        .create(isShowBackGroundColor)
                        .showInCenter()
                }
                map[clazz]?.showInCenter()
            }

            // ExportLoading is not in popCache, so each call builds and shows a new instance.
            ExportLoading::class.java -> {
                map[clazz] = ExportLoading()
                    .create(isShowBackGroundColor)
                    .showInCenter()
            }

            // Same keep-and-reuse pattern as SourceModeTypeLoading.
            PresetLoading::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = PresetLoading()
                        .create(isShowBackGroundColor)
                        .showInCenter()
                }
                map[clazz]?.showInCenter()
            }

            // Same keep-and-reuse pattern as SourceModeTypeLoading.
            ConfigIpLoading::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = ConfigIpLoading()
                        .create(isShowBackGroundColor)
                        .showInCenter()
                }
                map[clazz]?.showInCenter()
            }

            // Same keep-and-reuse pattern as SourceModeTypeLoading.
            ChannelCopyLoading::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = ChannelCopyLoading()
                        .create(isShowBackGroundColor)
                        .showInCenter()
                }
                map[clazz]?.showInCenter()
            }

            // IQSettingsDialog is in popCache, yet this branch builds a new instance on every call
            // and overwrites the kept one. popCache therefore only keeps the last instance
            // reachable through getDialog and onLanguageChanged after it is hidden.
            IQSettingsDialog::class.java -> {
                IQSettingsDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            SelfCheckResultDialog::class.java -> {
                SelfCheckResultDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // Full screen like DisplayDialog, but this one still dims on request and can be
            // dragged.
            ArbBuildDialog::class.java -> {
                ArbBuildDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .setFullScreen()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }.touchMove(true).also { map[clazz] = it }.showInCenter()
            }

            // update() runs right after apply() and before the optional dim, the same order used
            // by the other branches that call it.
            CreateWaveFormDialog::class.java -> {
                CreateWaveFormDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .update()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            PasteOptionsDialog::class.java -> {
                PasteOptionsDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // ChannelBundleDialog is not in popCache, so the dismiss at the top has already
            // removed its entry, and this block builds a new dialog on every call. It is always
            // dimmed and cannot be dragged, whatever isShowBackGroundColor says.
            ChannelBundleDialog::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = ChannelBundleDialog.create().apply {
                        setContext(ActivityUtils.getTopActivity())
                        apply()
                        update()
                        touchMove(false)
                        setBackgroundDimEnable(true)
                        setDimValue(0.5f)
                        setDimColor(Color.BLACK)
                    }
                }
                map[clazz]?.showInCenter()
            }

            // Built the same way as ChannelBundleDialog but shown centred only horizontally. The
            // cast relies on the block above having stored a ChannelBundle2Dialog under this key.
            ChannelBundle2Dialog::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = ChannelBundle2Dialog.create().apply {
                        setContext(ActivityUtils.getTopActivity())
                        apply()
                        update()
                        touchMove(false)
                        setBackgroundDimEnable(true)
                        setDimValue(0.5f)
                        setDimColor(Color.BLACK)
                    }
                }
                (map[clazz] as ChannelBundle2Dialog).showInCenterHorizontal()
            }

            // Always dimmed like the bundle dialogs, but this one can be dragged.
            ChannelCopyQiqiuDialog::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = ChannelCopyQiqiuDialog.create().apply {
                        setContext(ActivityUtils.getTopActivity())
                        apply()
                        touchMove(true)
                        setBackgroundDimEnable(true)
                        setDimValue(0.5f)
                        setDimColor(Color.BLACK)
                    }
                }
                map[clazz]?.showInCenter()
            }

            BatteryCompartmentDialog::class.java -> {
                BatteryCompartmentDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // BatteryConfirmDialog and ClockSourceConfirmDialog are built through an instance
            // create(). No setContext or apply() call is made for them here.
            BatteryConfirmDialog::class.java -> {
                BatteryConfirmDialog().create().also {
                    if (isShowBackGroundColor) {
                        it.setBackgroundDimEnable(true)
                            .setDimValue(0.5f)
                            .setDimColor(Color.BLACK)
                    }
                }.touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            ClockSourceConfirmDialog::class.java -> {
                ClockSourceConfirmDialog().create().also {
                    if (isShowBackGroundColor) {
                        it.setBackgroundDimEnable(true)
                            .setDimValue(0.5f)
                            .setDimColor(Color.BLACK)
                    }
                }.touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            // Same plain chain as the dialogs grouped above.
            OutputSettingDialog::class.java -> {
                OutputSettingDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            BoardTestDialog::class.java -> {
                BoardTestDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            else -> {}
        }
    }

    /**
     * 显示存储页弹窗
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        isLoad: Boolean,
        name: String,
        i: Int = -1
    ) {
        // StoreDialog is in popCache, so the instance usually survives this dismiss and one of the
        // three branches below applies. A StoreDialog is built whatever clazz is, and the casts
        // below expect the entry under clazz to be one.
        dismiss(clazz)
        // On first use, a save (isLoad false) forces the name to blank and the index to -1. For
        // example, isLoad false with name "a" and i 3 passes a blank name and -1. The reuse branch
        // further down passes ImportType.DEFAULT explicitly.
        if (map[clazz] == null) {
            map[clazz] = StoreDialog.create().apply {
                setContext(ActivityUtils.getTopActivity())
                apply()
                touchMove(true)
                setData(isLoad, if (isLoad) name else "", if (isLoad) i else -1)
            }
        } else {
            // The kept dialog was built for a different activity. Its observers are removed, and a
            // new dialog is made for the current top activity that carries over uPath and
            // diskParam.
            if (ActivityUtils.getTopActivity() != map[clazz]?.mContext) {
                (map[clazz] as StoreDialog).removeObservers()
                // Inside this apply block, map[clazz] still returns the old dialog, because the
                // assignment happens only after the whole right-hand side has run. That is how
                // uPath and diskParam are copied from it.
                map[clazz] = StoreDialog.create().apply {
                    setContext(ActivityUtils.getTopActivity())
                    uPath = (map[clazz] as StoreDialog).uPath
                    diskParam = (map[clazz] as StoreDialog).diskParam
                    apply()
                    touchMove(true)
                    setData(isLoad, if (isLoad) name else "", if (isLoad) i else -1)
                }
            } else {
                (map[clazz] as StoreDialog).setData(
                    isLoad,
                    if (isLoad) name else "",
                    if (isLoad) i else -1,
                    ImportType.DEFAULT
                )
            }
        }
        // All three branches end here, and the new or refreshed dialog is shown centred.
        map[clazz]?.showInCenter()
    }

    /**
     * 内部存储
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        typeEnum: ImportType,
        i: Int = -1,
        extra: Int = -1
    ) {
        // Internal-storage form of the same StoreDialog reuse. typeEnum, i and extra go into
        // create for a new dialog, or into setData for a kept one in the same activity. This
        // dialog is always dimmed.
        dismiss(clazz)
        if (map[clazz] == null) {
            map[clazz] = StoreDialog.create(typeEnum, i, extra)
                .setContext(ActivityUtils.getTopActivity())
                .setBackgroundDimEnable(true)
                .setDimValue(0.5f)
                .setDimColor(Color.BLACK)
                .apply()
                .touchMove(true)
        } else {
            // A change of top activity forces a rebuild, exactly as in the load/save overload.
            if (ActivityUtils.getTopActivity() != map[clazz]?.mContext) {
                (map[clazz] as StoreDialog).removeObservers()
                map[clazz] =
                    StoreDialog.create(typeEnum, i, extra)
                        .setContext(ActivityUtils.getTopActivity())
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setDimColor(Color.BLACK)
                        .apply {
                            // map[clazz] still refers to the old dialog here, since the new one is
                            // assigned only after this chain finishes.
                            this.uPath = (map[clazz] as StoreDialog).uPath
                            this.diskParam = (map[clazz] as StoreDialog).diskParam
                        }
                        .apply()
                        .touchMove(true)
            } else {
                (map[clazz] as StoreDialog).setData(channelID = i, importEnum = typeEnum, extra = extra)
            }
        }
        map[clazz]?.showInCenter()
    }

    /**
     * Utility
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        isUsedOld: Boolean = false,
        isUsedOld1: String = ""
    ) {
        // The window is always dimmed and anchored on the top activity's decor view, whatever the
        // Boolean and String arguments are. Nothing is shown when there is no top activity.
        dismiss(clazz)
        ActivityUtils.getTopActivity()?.also { activity ->
            UtilityPopupWindow.create(activity.window.decorView)
                .setContext(activity)
                .also {
                    it.setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setDimColor(Color.BLACK)
                }
                .apply()
                .touchMove(true)
                .also { map[clazz] = it }
                .showInCenter()
        }
    }

    /**
     * 正在存储中
     */
    fun show(clazz: Class<out BasePopup<*>>, onTimeOut: () -> Unit) {
        // StoreLoading is in popCache, so only the first call's onTimeOut is wired into the
        // instance. Later calls reshow the kept instance, and their lambda is not installed.
        dismiss(clazz)
        if (map[clazz] == null) {
            map[clazz] = StoreLoading { onTimeOut() }.create(false)
                .showInCenter()
        }
        map[clazz]?.showInCenter()
    }

    /**
     * 显示config license 成功 失败重启
     */
    fun show(clazz: Class<out BasePopup<*>>, tipString: String) {
        // Builds the license form of ShutDownDialog whatever clazz is. tipString is passed to
        // setTips_2 after apply(), and the key's previous popup is replaced.
        dismiss(clazz)
        map[clazz] = ShutDownDialog.createLicense().apply {
            setContext(ActivityUtils.getTopActivity())
            touchMove(true)
            apply()
            setTips_2(tipString)
        }
        map[clazz]?.showInCenter()
    }

    /**
     * 显示重置弹窗
     */
    fun show(clazz: Class<out BasePopup<*>>, isShowBackGroundColor: Boolean, isKeyBoard: Boolean) {
        dismiss(clazz)

        // Always shows DefaultDialog, whatever clazz is. Its OK button resets the instrument's
        // setup and closes the dialog itself, which leaves the entry in map until the next
        // dismiss(clazz).
        DefaultDialog.create(R.string.api_fgen_utility_default)
            .setContext(ActivityUtils.getTopActivity())
            .also {
                // The KEYBOARD popup type is set only when isKeyBoard is true; otherwise the
                // dialog keeps its default type.
                if (isKeyBoard) {
                    it.setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
                }
                if (isShowBackGroundColor) {
                    it.setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setDimColor(Color.BLACK)
                }
            }
            .apply()
            .also { dialog ->
                dialog.setOnOkClickListener(ResetMemoryOnOkClick(dialog))
            }
            .touchMove(true)
            .also { map[clazz] = it }
            .showInCenter()
    }

    /**
     * 显示删除弹窗
     */
    fun deleteShow(clazz: Class<out BasePopup<*>>): CommonDialog {
        // Returns the dialog with no OK listener set, so the caller must attach the delete action.
        // The dialog uses the KEYBOARD type and can be dragged.
        dismiss(clazz)

        val confirm = CommonDialog.create(R.string.api_fgen_memory_delete)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .apply()
            .touchMove(true)

        map[clazz] = confirm
        map[clazz]?.showInCenter()

        return confirm
    }

    /**
     * 显示应用弹窗
     */
    fun showPresetApply(clazz: Class<out BasePopup<*>>, memoryDataSource: MemoryDataSource) {
        // The listener captures memoryDataSource, so the OK action works on the source passed to
        // this call.
        dismiss(clazz)

        val confirm = CommonDialog.create(R.string.api_fgen_memory_apply)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .apply()
        confirm.setOnOkClickListener(PresetApplyClickListener(memoryDataSource))
        confirm.touchMove(true)

        map[clazz] = confirm
        map[clazz]?.showInCenter()
    }

    /**
     * 显示应用弹窗
     */
    fun showOutputTypeApply(
        clazz: Class<out BasePopup<*>>,
        utilityParam: UtilityParam,
        outputType: Int
    ) {
        dismiss(clazz)

        // OutputTypeConfirmDialog configures itself from utilityParam and outputType in create. No
        // context, dim or touchMove is set here.
        map[clazz] = OutputTypeConfirmDialog().create(utilityParam, outputType)
        map[clazz]?.showInCenter()
    }

    /**
     * 显示删除弹窗
     */
    fun showPresetDelete(clazz: Class<out BasePopup<*>>, memoryDataSource: MemoryDataSource) {
        // Same as showPresetApply except for the delete message and the delete listener.
        dismiss(clazz)

        val confirm = CommonDialog.create(R.string.api_fgen_memory_delete)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .apply()
        confirm.setOnOkClickListener(PresetDeleteClickListener(memoryDataSource))
        confirm.touchMove(true)

        map[clazz] = confirm
        map[clazz]?.showInCenter()
    }

    /**
     * 显示升级弹窗
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        files: CopyOnWriteArrayList<FileParam>,
        diskParam: DiskParam
    ) {
        dismiss(clazz)

        // Both branches store a CommonDialog with the same question, and only the OK listener
        // differs. Any other clazz is dismissed and nothing is shown.
        when (clazz) {
            UpgradeDialog::class.java -> {
                val confirm = CommonDialog.create(R.string.que_will_update)
                    .setContext(ActivityUtils.getTopActivity())
                    .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
                    .apply()
                // The listener keeps the file list and the disk. Iterating a CopyOnWriteArrayList
                // sees a snapshot even if the list changes meanwhile.
                confirm.setOnOkClickListener(UpgradeGelOnOkClick(files, diskParam))

                map[clazz] = confirm
                map[clazz]?.showInCenter()
            }

            UpgradeQiqiuDialog::class.java -> {
                val confirm = CommonDialog.create(R.string.que_will_update)
                    .setContext(ActivityUtils.getTopActivity())
                    .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
                    .apply()
                confirm.setOnOkClickListener(UpgradeQiqiuOnOkClick(files, diskParam))

                map[clazz] = confirm
                map[clazz]?.showInCenter()
            }

            else -> {}
        }
    }


    /**
     * 显示任意波形标签点击弹窗
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        onSelectWaveClickListener: SelectWaveTipDialog.OnSelectWaveClickListener,
        isNight: Boolean = true
    ) {
        dismiss(clazz)

        // Dimmed at 0.5 and drawn with the colour scheme chosen by isNight, which defaults to true
        // in this overload.
        val bubbleTip = SelectWaveTipDialog.create(onSelectWaveClickListener)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .setBackgroundDimEnable(true)
            .setDimValue(0.5f)
            .setDimColor(Color.BLACK)
            .apply()
            .setBackgroundColor(isNight)
        bubbleTip.touchMove(true)

        map[clazz] = bubbleTip
        map[clazz]?.showInCenter()
    }

    /**
     * 显示样例波形
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        item: Int,
        number: Int = -1,
        dimValue: Float = 0f,
        isArb: Boolean = false,
        isArbBuild: Boolean = false,
        isAdvArb: Boolean = false,
        isModArb: Boolean = false,
    ) {
        dismiss(clazz)

        // dimValue defaults to 0f, so dimming is switched on but at level 0 unless the caller
        // passes a value such as 0.5f. The four flags go to create in the order isArb, isArbBuild,
        // isAdvArb, isModArb.
        map[clazz] = BuiltInDialog.create(item, number, isArb, isArbBuild, isAdvArb, isModArb)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .setBackgroundDimEnable(true)
            .setDimValue(dimValue)
            .setDimColor(Color.BLACK)
            .apply()
            .touchMove(true)

        map[clazz]?.showInCenter()
    }

    /**
     * 显示txt导入
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        typeEnum: ImportType,
        channelID: Int = -1,
        extra: Int = -1,
        isNight: Boolean = false
    ) {
        dismiss(clazz)

        // isNight defaults to false here, unlike in the SelectWaveTipDialog overload. The key's
        // previous popup is replaced each call.
        map[clazz] = TxtFileSettingDialog.create(typeEnum, channelID, extra)
            .setContext(ActivityUtils.getTopActivity())
            .apply()
            .setBackgroundColor(isNight)
            .touchMove(true)
            .showInCenter()
    }

    /**
     * 显示升级系统弹窗
     */
    fun show(clazz: Class<out BasePopup<*>>, file: File) {
        dismiss(clazz)

        // The dialog receives the file in its constructor and builds itself in create(), with no
        // context set here.
        map[clazz] = SystemUpgradeConfirmationDialog(file).create()
        map[clazz]?.showInCenter()
    }

    fun show(
        clazz: Class<out BasePopup<*>>,
        positionInRoot: Offset
    ) {
        dismiss(clazz)

        // Both branches show the popup as a non-draggable drop-down at positionInRoot. toInt()
        // truncates the float coordinates, so (120.7, 200.9) becomes (120, 200). Any other class
        // is only dismissed.
        when (clazz) {
            ChannelCopyDialog::class.java -> {
                map[clazz] = ChannelCopyDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply().touchMove(false)

                map[clazz]?.showAsDropDownInCompose(
                    positionInRoot.x.toInt(),
                    positionInRoot.y.toInt()
                )
            }

            ChannelDisplayModeDialog::class.java -> {
                map[clazz] = ChannelDisplayModeDialog.create()
                    .setContext(ActivityUtils.getTopActivity())
                    .apply().touchMove(false)

                // Placed 10 units higher than the copy dialog: a root y of 200 is passed as 190.
                map[clazz]?.showAsDropDownInCompose(
                    positionInRoot.x.toInt(),
                    positionInRoot.y.toInt() - 10
                )
            }

            else -> {}
        }
    }

    /**
     * 显示
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        channelID: Int
    ) {
        dismiss(clazz)

        when (clazz) {
            HarmTableEditDialog::class.java -> {
                // HarmTableEditDialog and CouplingAndTrackDialog are rebuilt for channelID on
                // every call, shown centred without dimming.
                map[clazz] = HarmTableEditDialog.create(channelID).setContext(
                    ActivityUtils.getTopActivity()
                ).apply().touchMove(true).showInCenter()
            }

            CouplingAndTrackDialog::class.java -> {
                map[clazz] = CouplingAndTrackDialog.create(channelID).setContext(
                    ActivityUtils.getTopActivity()
                ).apply().touchMove(true).showInCenter()
            }

            // MultitoneSettingDialog is not in popCache, so the dismiss above leaves no entry.
            // This block builds a new dialog for channelID on every call, dimmed at 0.5.
            MultitoneSettingDialog::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = MultitoneSettingDialog.create(channelID)
                        .setContext(ActivityUtils.getTopActivity())
                        .apply()
                        .touchMove(true)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setDimColor(Color.BLACK)
                }
                map[clazz]?.showInCenter()
            }

            // Same as the multitone branch, and likewise rebuilt on every call.
            MultipulseSettingDialog::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = MultipulseSettingDialog.create(channelID)
                        .setContext(ActivityUtils.getTopActivity())
                        .apply()
                        .touchMove(true)
                        .setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setDimColor(Color.BLACK)
                }
                map[clazz]?.showInCenter()
            }

            // PatternSettingsDialog is in popCache. The first call builds it; later calls keep the
            // instance and only reload it for the new channelID through initData.
            PatternSettingsDialog::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = PatternSettingsDialog.create(
                        channelID
                    ).setContext(
                        ActivityUtils.getTopActivity()
                    ).apply().update().touchMove(true).setBackgroundDimEnable(true)
                        .setDimValue(0.5f).setDimColor(Color.BLACK)
                } else {
                    (map[clazz] as PatternSettingsDialog).initData(channelID)
                }
                map[clazz]?.showInCenter()
            }

            // PatternDataKeyBoard is not in popCache, so the dismiss above leaves no entry and the
            // first branch runs each time.
            PatternDataKeyBoard::class.java -> {
                if (map[clazz] == null) {
                    map[clazz] = PatternDataKeyBoard.create(
                        channelID
                    ).setContext(
                        ActivityUtils.getTopActivity()
                    ).apply().update().touchMove(true).setBackgroundDimEnable(true)
                        .setDimValue(0.5f).setDimColor(Color.BLACK)
                } else {
                    (map[clazz] as PatternDataKeyBoard).initData(channelID)
                }
                map[clazz]?.showInCenter()
            }

            // Built through an instance create(channelID) followed by setBackground(). No context
            // is set here.
            BaseChanConfirmDialog::class.java -> {
                BaseChanConfirmDialog().create(channelID).setBackground()
                    .touchMove(true).also { map[clazz] = it }.showInCenter()
            }

            else -> {}
        }
    }

    /**
     * 显示时间选择弹窗
     */
    fun show(clazz: Class<out BasePopup<*>>, hour: Int, minute: Int) {
        dismiss(clazz)

        // Passes true as the picker's third argument, and the dialog is shown before its button
        // listener is attached.
        val timeDialog = TimeDialog.create(hour, minute, true)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .apply()
        timeDialog.touchMove(true)
        map[clazz] = timeDialog
        timeDialog.showInCenter()
        // The button sets the time, then dismisses the entry under TimeDialog::class.java, so
        // clazz must be that key for the click to close this dialog and drop its entry.
        timeDialog.setPositiveButton(TimeDialog.AntTimePickerDialogClickListener { view, hour, minute ->
            SetSystemTimeOnClick().onClick(view, hour, minute)
            dismiss(TimeDialog::class.java)
        })
    }

    /**
     * 显示日期选择器弹窗
     */
    fun show(clazz: Class<out BasePopup<*>>, year: Int, month: Int, day: Int) {
        dismiss(clazz)

        // The month passed in is reduced by one before it reaches DateDialog, so 3 arrives as 2.
        val dateDialog = DateDialog.create(year, month - 1, day)
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .apply()
        dateDialog.touchMove(true)
        map[clazz] = dateDialog
        dateDialog.showInCenter()
        // The button sets the date, then dismisses the entry under DateDialog::class.java, so
        // clazz must be that key for the click to close this dialog and drop its entry.
        dateDialog.setPositiveButton(object : DateDialog.AntDatePickerDialogClickListener {
            // Runs the date-setting listener with the picked values exactly as the picker reports
            // them, then closes the dialog.
            override fun onClick(view: View?, selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
                DateSetListener().onClick(view, selectedYear, selectedMonth, selectedDay)
                dismiss(DateDialog::class.java)
            }
        })
    }

    /**
     * 开始页底部菜单弹窗
     */
    fun showStartMenu(
        clazz: Class<out BasePopup<*>>,
        positionInRoot: Offset,
        menuList: List<Mapping>,
        onItemClick: (Int) -> Unit = {}
    ) {
        dismiss(clazz)

        // onItemClick receives the Int passed back by StartMenuDialog. The default lambda does
        // nothing.
        val startMenuDialog = StartMenuDialog(menuList) { onItemClick(it) }
            .setContext(ActivityUtils.getTopActivity())
            .apply()
        startMenuDialog.touchMove(false)

        map[clazz] = startMenuDialog
        // Shown as a drop-down at the truncated positionInRoot. touchMove(false) above keeps it
        // from being dragged.
        map[clazz]?.showAsDropDownInCompose(positionInRoot.x.toInt(), positionInRoot.y.toInt())
    }

    /**
     * 显示数值输入弹窗
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        num: String,
        numDialogListener: NumDialogListener,
        onDismissListener: PopupWindow.OnDismissListener
    ) {
        dismiss(clazz)

        // The caller's onDismissListener is attached before showing, so it is registered for every
        // way this NumDialog closes.
        val confirm = NumDialog.create(num, numDialogListener)
            .setContext(ActivityUtils.getTopActivity())
            .apply().also { it.setOnDismissListener(onDismissListener) }

        map[clazz] = confirm
        map[clazz]?.showInCenter()
    }

    /**
     * 显示数值输入弹窗
     */
    fun showHarm(
        clazz: Class<out BasePopup<*>>,
        num: String,
        numDialogListener: NumDialogListener,
        onDismissListener: PopupWindow.OnDismissListener
    ) {
        dismiss(clazz)
        // Same as the number-input show overload, but built with createHarm.
        val confirm = NumDialog.createHarm(num, numDialogListener)
            .setContext(ActivityUtils.getTopActivity())
            .apply().also { it.setOnDismissListener(onDismissListener) }

        map[clazz] = confirm
        map[clazz]?.showInCenter()
    }

    /**
     * 显示序列编辑弹窗
     */
    fun showSeqWave(
        clazz: Class<out BasePopup<*>>,
        channelID: Int,
        isShowBackGroundColor: Boolean
    ) {
        dismiss(clazz)

        // SeqQiqiuWaveFormDialog is in popCache, yet it is rebuilt here on each call and replaces
        // the kept instance. SeqWaveFormDialog is dropped by dismiss and rebuilt too. Any other
        // class is only dismissed.
        when (clazz) {
            SeqWaveFormDialog::class.java -> {
                SeqWaveFormDialog.create(channelID)
                    .setContext(ActivityUtils.getTopActivity())
                    .apply().also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            SeqQiqiuWaveFormDialog::class.java -> {
                // update() runs after apply() and before the optional dim.
                SeqQiqiuWaveFormDialog.create(channelID)
                    .setContext(ActivityUtils.getTopActivity())
                    .apply()
                    .update()
                    .also {
                        if (isShowBackGroundColor) {
                            it.setBackgroundDimEnable(true)
                                .setDimValue(0.5f)
                                .setDimColor(Color.BLACK)
                        }
                    }
                    .touchMove(true)
                    .also { map[clazz] = it }
                    .showInCenter()
            }

            else -> {}
        }
    }

    /**
     * 显示序列编辑弹窗
     */
    fun showSeqEvent(
        clazz: Class<out BasePopup<*>>,
        extra: Int,
        isShowBackGroundColor: Boolean
    ) {
        dismiss(clazz)

        // A SeqEventDialog is built for extra whatever clazz is.
        SeqEventDialog.create(extra)
            .setContext(ActivityUtils.getTopActivity())
            .apply().also {
                if (isShowBackGroundColor) {
                    it.setBackgroundDimEnable(true)
                        .setDimValue(0.5f)
                        .setDimColor(Color.BLACK)
                }
            }
            .touchMove(true)
            .also { map[clazz] = it }
            .showInCenter()
    }

    /**
     * 显示键盘弹窗
     */
    fun show(
        clazz: Class<out BasePopup<*>>,
        defValue: String,
        isEnabledLanguage: Boolean,
        ceBoardListener: CeBoardListener
    ): IMEKeyBoardDialog {
        dismiss(clazz)

        // Built fresh on each call from the default value, the language flag and the listener. It
        // is returned so the caller can work with it.
        val keyBoard = IMEKeyBoardDialog(
            defValue,
            isEnabledLanguage,
            ceBoardListener
        )
            .setContext(ActivityUtils.getTopActivity())
            .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
            .apply()
        keyBoard?.touchMove(true)
        map[clazz] = keyBoard
        keyBoard?.showInCenter()

        // !! throws a NullPointerException if the chain produced null; otherwise the shown dialog
        // is returned.
        return keyBoard!!
    }

    fun show(
        clazz: Class<out BasePopup<*>>,
        builder: GalberoKeyboardView2.Builder,
        @StringRes titleResId: Int,
        isShowBackgroundColor: Boolean
    ): GalberoKeyboardView2 {
        // There is no dismiss here. GalberoKeyboardView2 is in popCache, so after the first call
        // the same instance is reinitialised with the new builder and title and shown again. The
        // popup type and dimming are set only when it is first built, and this function never sets
        // a context on it.
        if (map[clazz] == null) {
            map[clazz] = GalberoKeyboardView2.create(builder)
                .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
                .setTitle(titleResId)
                .also {
                    if (isShowBackgroundColor) {
                        it.setBackgroundDimEnable(true)
                            .setDimValue(0.5f)
                            .setDimColor(Color.BLACK)
                    }
                }
                .apply().touchMove(true)
        } else {
            (map[clazz] as GalberoKeyboardView2).also {
                // init runs before setTitle, so the kept keyboard takes the new builder and then
                // the new title.
                it.init(builder)
                it.setTitle(titleResId)
            }
        }
        map[clazz]?.showInCenter()

        // Returns the instance now in map, whether it was newly built or reused.
        return map[clazz] as GalberoKeyboardView2
    }

    fun show(
        clazz: Class<out BasePopup<*>>,
        builder: GalberoKeyboardView.Builder,
        @StringRes titleResId: Int,
        isShowBackgroundColor: Boolean
    ): GalberoKeyboardView {
        // Same reuse as the GalberoKeyboardView2 overload above. Only the first call's
        // isShowBackgroundColor takes effect.
        if (map[clazz] == null) {
            map[clazz] = GalberoKeyboardView.create(builder)
                .setPopupWindowType(BasePopup.PopViewEnum.KEYBOARD)
                .setTitle(titleResId)
                .also {
                    if (isShowBackgroundColor) {
                        it.setBackgroundDimEnable(true)
                            .setDimValue(0.5f)
                            .setDimColor(Color.BLACK)
                    }
                }
                .apply().touchMove(true)
        } else {
            (map[clazz] as GalberoKeyboardView).also {
                it.init(builder)
                it.setTitle(titleResId)
            }
        }
        map[clazz]?.showInCenter()

        return map[clazz] as GalberoKeyboardView
    }

    /**
     * 保存spinner
     */
    fun saveSpinner(clazz: Class<out BasePopup<*>>, spinner: PopupSpinner) {
        // Any popup already under clazz is hidden first. The spinner is only registered, not
        // shown, so dismiss, isShowing and dismissAll can reach it later.
        dismiss(clazz)
        map[clazz] = spinner
    }

    /**
     * Hides the popup under clazz, if any. popCache classes keep their entry, so later show calls
     * and onLanguageChanged can reuse or update the hidden instance. Every other entry is removed,
     * and getDialog then returns null.
     */
    fun dismiss(clazz: Class<out BasePopup<*>>) {
        map[clazz]?.dismiss()

        if(popCache.contains(clazz)) {
            return
        }
        map.remove(clazz)
    }

    /**
     * Hides every showing popup but leaves all entries in map. getDialog still returns them,
     * isShowing reports false, and the next show for a key runs dismiss, which clears non-cached
     * entries.
     */
    fun dismissAll() {
        map.values.forEach { popup ->
            if (popup.isShowing) {
                popup.dismiss()
            }
        }
    }

    /**
     * Closes the popup under clazz when it is showing, otherwise opens it. With one Boolean
     * argument, Kotlin picks the first show overload because it leaves no default parameter
     * unfilled. clazz then selects a branch there, and the background is dimmed.
     */
    fun toggleUtilityPop(clazz: Class<out BasePopup<*>>) {
        if (map[clazz] != null && map[clazz]!!.isShowing) {
            dismiss(clazz)
        } else {
            show(clazz, true)
        }
    }

    /**
     * The same toggle for StoreDialog. name defaults to blank and i to -1, and show forces those
     * values anyway when isLoad is false.
     */
    fun toggleStore(
        clazz: Class<out BasePopup<*>>,
        isLoad: Boolean,
        name: String = "",
        i: Int = -1
    ) {
        if (map[clazz] != null && map[clazz]!!.isShowing) {
            dismiss(clazz)
        } else {
            show(clazz, isLoad, name, i)
        }
    }

    /**
     * Returns the stored instance. It may be hidden (a popCache class, or anything after
     * dismissAll) or of a different class than the key.
     */
    fun getDialog(clazz: Class<out BasePopup<*>>): BasePopup<*>? {
        return map[clazz]
    }

    /**
     * False when there is no entry; otherwise the popup's own isShowing.
     */
    fun isShowing(clazz: Class<out BasePopup<*>>): Boolean {
        return map[clazz] != null && map[clazz]!!.isShowing
    }

    /**
     * Showing popups are told first. Then every popCache class that has an entry is told even
     * while hidden, so a reused instance shows current text when it is reopened.
     */
    fun onLanguageChanged() {
        map.values.forEach {
            if (it.isShowing) {
                it.onLanguageChanged()
            }
        }

        popCache.forEach {
            getDialog(it)?.onLanguageChanged()
        }
    }
}
