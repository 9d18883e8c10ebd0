/*
 * Turns Android layout resource ids into data-binding objects for this package's layouts, and
 * turns tag strings and property indexes back into ids and names. getDataBinder first maps a
 * layout id to a dense internal number from 1 to 71 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * sends that number, by (number − 1) / 50, to one of two switch methods, and each checks the root
 * view's tag before building the binding. getLayoutId goes the other way, from a tag string to a
 * resource id, and convertBrIdToString maps a property index to its name. The static tables,
 * internal constants, case labels and tag literals must all stay in step.
 */
package com.galbero.fgen;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galbero.fgen.databinding.ActivityLcdTestBindingImpl;
import com.galbero.fgen.databinding.ActivityGalberoKeyTest2BindingImpl;
import com.galbero.fgen.databinding.ActivityGalberoKeyTestBindingImpl;
import com.galbero.fgen.databinding.ActivityGalberoQiQiuKeyTestBindingImpl;
import com.galbero.fgen.databinding.ActivityTouchTestBindingImpl;
import com.galbero.fgen.databinding.AdapterItemSelfTestBindingImpl;
import com.galbero.fgen.databinding.AdapterSeqWaveItemBindingImpl;
import com.galbero.fgen.databinding.AdapterSimpleListItemBindingImpl;
import com.galbero.fgen.databinding.AdapterSpinnerItemBindingImpl;
import com.galbero.fgen.databinding.AdapterStartmenuBindingImpl;
import com.galbero.fgen.databinding.AdapterStoreBindingImpl;
import com.galbero.fgen.databinding.AdapterTableBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityAboutItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityDebugItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityEthernetItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityLxiItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityOpenSourceItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityOptionItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityPrintScreenItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilityPrintScreenItemFormatItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilitySelfcheckBindingImpl;
import com.galbero.fgen.databinding.AdapterUtilitySetupItemBindingImpl;
import com.galbero.fgen.databinding.AdapterUtiltyPowerItemBindingImpl;
import com.galbero.fgen.databinding.DialogArbBuildBindingImpl;
import com.galbero.fgen.databinding.DialogArbSelectBindingImpl;
import com.galbero.fgen.databinding.DialogBatteryCompartmentBindingImpl;
import com.galbero.fgen.databinding.DialogBleBindingImpl;
import com.galbero.fgen.databinding.DialogBoardTestBindingImpl;
import com.galbero.fgen.databinding.DialogBuiltInBindingImpl;
import com.galbero.fgen.databinding.DialogChannelBundle2BindingImpl;
import com.galbero.fgen.databinding.DialogChannelBundleBindingImpl;
import com.galbero.fgen.databinding.DialogChannelCopyBindingImpl;
import com.galbero.fgen.databinding.DialogChannelCopyQiqiuBindingImpl;
import com.galbero.fgen.databinding.DialogChannelDisplayModeBindingImpl;
import com.galbero.fgen.databinding.DialogCouplingAndTrackBindingImpl;
import com.galbero.fgen.databinding.DialogCouplingBindingImpl;
import com.galbero.fgen.databinding.DialogCreateWaveFormBindingImpl;
import com.galbero.fgen.databinding.DialogDateBindingImpl;
import com.galbero.fgen.databinding.DialogDisplayBindingImpl;
import com.galbero.fgen.databinding.DialogIqSettingsBindingImpl;
import com.galbero.fgen.databinding.DialogLoadingBindingImpl;
import com.galbero.fgen.databinding.DialogMultipluseSettingBindingImpl;
import com.galbero.fgen.databinding.DialogMultitoneSettingBindingImpl;
import com.galbero.fgen.databinding.DialogNumBindingImpl;
import com.galbero.fgen.databinding.DialogOutputSettingBindingImpl;
import com.galbero.fgen.databinding.DialogPasteOptionsBindingImpl;
import com.galbero.fgen.databinding.DialogPatternSettingsBindingImpl;
import com.galbero.fgen.databinding.DialogPresetBindingImpl;
import com.galbero.fgen.databinding.DialogSelectWaveTipBindingImpl;
import com.galbero.fgen.databinding.DialogSelfCheckResultBindingImpl;
import com.galbero.fgen.databinding.DialogSeqEventBindingImpl;
import com.galbero.fgen.databinding.DialogSeqQiqiuWaveFormBindingImpl;
import com.galbero.fgen.databinding.DialogSeqQiqiuWaveFormTestBindingImpl;
import com.galbero.fgen.databinding.DialogSeqWaveFormBindingImpl;
import com.galbero.fgen.databinding.DialogShutdownBindingImpl;
import com.galbero.fgen.databinding.DialogStartMenuBindingImpl;
import com.galbero.fgen.databinding.DialogStoreBindingImpl;
import com.galbero.fgen.databinding.DialogTableEditBindingImpl;
import com.galbero.fgen.databinding.DialogTimeBindingImpl;
import com.galbero.fgen.databinding.DialogTipsBindingImpl;
import com.galbero.fgen.databinding.DialogTxtFileSettingBindingImpl;
import com.galbero.fgen.databinding.DialogUpgradeBindingImpl;
import com.galbero.fgen.databinding.DialogUserGuideBindingImpl;
import com.galbero.fgen.databinding.DialogWifiBindingImpl;
import com.galbero.fgen.databinding.LayoutFloatingWindowBindingImpl;
import com.galbero.fgen.databinding.PatternKeyoardBindingImpl;
import com.galbero.fgen.databinding.PopupviewKeyboard2BindingImpl;
import com.galbero.fgen.databinding.PopupviewKeyboardBindingImpl;
import com.galbero.fgen.databinding.PopupviewSpinnerBindingImpl;
import com.galbero.fgen.databinding.SettingCouplingPopupLayoutBindingImpl;
import com.galbero.fgen.databinding.UtilityLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every table is static and filled once in a static initializer, so one
 * instance or many behave the same, and the methods only read shared data after class
 * initialization. The class answers only for layouts listed in INTERNAL_LAYOUT_ID_LOOKUP. For any
 * other layout id, getDataBinder returns null. The mappers of three other packages are handed back
 * separately by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 and rise by one with no gaps up to 71. Zero is never used because
   * SparseIntArray.get returns 0 for a key it lacks, and getDataBinder reads 0 as "not a layout of
   * this class". Giving any layout the number 0 would make that layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYLCDTEST = 1;

  private static final int LAYOUT_ACTIVITYRIGOLKEYTEST = 2;

  private static final int LAYOUT_ACTIVITYRIGOLKEYTEST2 = 3;

  private static final int LAYOUT_ACTIVITYRIGOLQIQIUKEYTEST = 4;

  private static final int LAYOUT_ACTIVITYTOUCHTEST = 5;

  private static final int LAYOUT_ADAPTERITEMSELFTEST = 6;

  private static final int LAYOUT_ADAPTERSEQWAVEITEM = 7;

  private static final int LAYOUT_ADAPTERSIMPLELISTITEM = 8;

  private static final int LAYOUT_ADAPTERSPINNERITEM = 9;

  private static final int LAYOUT_ADAPTERSTARTMENU = 10;

  private static final int LAYOUT_ADAPTERSTORE = 11;

  private static final int LAYOUT_ADAPTERTABLE = 12;

  private static final int LAYOUT_ADAPTERUTILITYABOUTITEM = 13;

  private static final int LAYOUT_ADAPTERUTILITYDEBUGITEM = 14;

  private static final int LAYOUT_ADAPTERUTILITYETHERNETITEM = 15;

  private static final int LAYOUT_ADAPTERUTILITYLXIITEM = 16;

  private static final int LAYOUT_ADAPTERUTILITYOPENSOURCEITEM = 17;

  private static final int LAYOUT_ADAPTERUTILITYOPTIONITEM = 18;

  private static final int LAYOUT_ADAPTERUTILITYPRINTSCREENITEM = 19;

  private static final int LAYOUT_ADAPTERUTILITYPRINTSCREENITEMFORMATITEM = 20;

  private static final int LAYOUT_ADAPTERUTILITYSELFCHECK = 21;

  private static final int LAYOUT_ADAPTERUTILITYSETUPITEM = 22;

  private static final int LAYOUT_ADAPTERUTILTYPOWERITEM = 23;

  /**
   * The dialog_* layouts run from 24 to 64 in the same alphabetical order as their lookup entries
   * and switch cases. Keeping that order makes it easy to check a new entry against the other
   * three places that must agree with it.
   */
  private static final int LAYOUT_DIALOGARBBUILD = 24;

  private static final int LAYOUT_DIALOGARBSELECT = 25;

  private static final int LAYOUT_DIALOGBATTERYCOMPARTMENT = 26;

  private static final int LAYOUT_DIALOGBLE = 27;

  private static final int LAYOUT_DIALOGBOARDTEST = 28;

  private static final int LAYOUT_DIALOGBUILTIN = 29;

  private static final int LAYOUT_DIALOGCHANNELBUNDLE = 30;

  private static final int LAYOUT_DIALOGCHANNELBUNDLE2 = 31;

  private static final int LAYOUT_DIALOGCHANNELCOPY = 32;

  private static final int LAYOUT_DIALOGCHANNELCOPYQIQIU = 33;

  private static final int LAYOUT_DIALOGCHANNELDISPLAYMODE = 34;

  private static final int LAYOUT_DIALOGCOUPLING = 35;

  private static final int LAYOUT_DIALOGCOUPLINGANDTRACK = 36;

  private static final int LAYOUT_DIALOGCREATEWAVEFORM = 37;

  private static final int LAYOUT_DIALOGDATE = 38;

  private static final int LAYOUT_DIALOGDISPLAY = 39;

  private static final int LAYOUT_DIALOGIQSETTINGS = 40;

  private static final int LAYOUT_DIALOGLOADING = 41;

  private static final int LAYOUT_DIALOGMULTIPLUSESETTING = 42;

  private static final int LAYOUT_DIALOGMULTITONESETTING = 43;

  private static final int LAYOUT_DIALOGNUM = 44;

  private static final int LAYOUT_DIALOGOUTPUTSETTING = 45;

  private static final int LAYOUT_DIALOGPASTEOPTIONS = 46;

  private static final int LAYOUT_DIALOGPATTERNSETTINGS = 47;

  private static final int LAYOUT_DIALOGPRESET = 48;

  private static final int LAYOUT_DIALOGSELECTWAVETIP = 49;

  /**
   * 50 is the highest number served by internalGetViewDataBinding0, since (50 − 1) / 50 = 0.
   * Moving this layout to a different number means moving its case to whichever method that
   * quotient selects.
   */
  private static final int LAYOUT_DIALOGSELFCHECKRESULT = 50;

  /**
   * 51 is the first number served by internalGetViewDataBinding1, because (51 − 1) / 50 = 1. Every
   * constant from here to 71 must have its case in that method and not in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGSEQEVENT = 51;

  private static final int LAYOUT_DIALOGSEQQIQIUWAVEFORM = 52;

  private static final int LAYOUT_DIALOGSEQQIQIUWAVEFORMTEST = 53;

  private static final int LAYOUT_DIALOGSEQWAVEFORM = 54;

  private static final int LAYOUT_DIALOGSHUTDOWN = 55;

  private static final int LAYOUT_DIALOGSTARTMENU = 56;

  private static final int LAYOUT_DIALOGSTORE = 57;

  private static final int LAYOUT_DIALOGTABLEEDIT = 58;

  private static final int LAYOUT_DIALOGTIME = 59;

  private static final int LAYOUT_DIALOGTIPS = 60;

  private static final int LAYOUT_DIALOGTXTFILESETTING = 61;

  private static final int LAYOUT_DIALOGUPGRADE = 62;

  private static final int LAYOUT_DIALOGUSERGUIDE = 63;

  private static final int LAYOUT_DIALOGWIFI = 64;

  private static final int LAYOUT_LAYOUTFLOATINGWINDOW = 65;

  private static final int LAYOUT_PATTERNKEYOARD = 66;

  private static final int LAYOUT_POPUPVIEWKEYBOARD = 67;

  private static final int LAYOUT_POPUPVIEWKEYBOARD2 = 68;

  private static final int LAYOUT_POPUPVIEWSPINNER = 69;

  private static final int LAYOUT_SETTINGCOUPLINGPOPUPLAYOUT = 70;

  /**
   * 71 is the highest number in use. Numbers up to 100 would still give a quotient of 1 and reach
   * internalGetViewDataBinding1. Number 101 would give 2, which getDataBinder's switch has no case
   * for, so it would return null.
   */
  private static final int LAYOUT_UTILITYLAYOUT = 71;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The initial capacity
   * of 71 equals the number of put calls below, so the array never has to grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each line pairs one layout resource with its internal number. A layout left out of this
    // block is never bound by this class, even if it has a case and a tag entry, because the
    // lookup returns 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lcd_test, LAYOUT_ACTIVITYLCDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galbero_key_test, LAYOUT_ACTIVITYRIGOLKEYTEST);
    // The "2" layout gets number 3, one above the plain key_test layout's 2. The case labelled 3
    // must therefore build the key_test2 binding and check the key_test2 tag, or the two layouts
    // would get each other's bindings.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galbero_key_test2, LAYOUT_ACTIVITYRIGOLKEYTEST2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_galbero_qi_qiu_key_test, LAYOUT_ACTIVITYRIGOLQIQIUKEYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_touch_test, LAYOUT_ACTIVITYTOUCHTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_item_self_test, LAYOUT_ADAPTERITEMSELFTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_seq_wave_item, LAYOUT_ADAPTERSEQWAVEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_simple_list_item, LAYOUT_ADAPTERSIMPLELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_spinner_item, LAYOUT_ADAPTERSPINNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_startmenu, LAYOUT_ADAPTERSTARTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_store, LAYOUT_ADAPTERSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_table, LAYOUT_ADAPTERTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_about_item, LAYOUT_ADAPTERUTILITYABOUTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_debug_item, LAYOUT_ADAPTERUTILITYDEBUGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_ethernet_item, LAYOUT_ADAPTERUTILITYETHERNETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_lxi_item, LAYOUT_ADAPTERUTILITYLXIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_open_source_item, LAYOUT_ADAPTERUTILITYOPENSOURCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_option_item, LAYOUT_ADAPTERUTILITYOPTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_print_screen_item, LAYOUT_ADAPTERUTILITYPRINTSCREENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_print_screen_item_format_item, LAYOUT_ADAPTERUTILITYPRINTSCREENITEMFORMATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_selfcheck, LAYOUT_ADAPTERUTILITYSELFCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utility_setup_item, LAYOUT_ADAPTERUTILITYSETUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_utilty_power_item, LAYOUT_ADAPTERUTILTYPOWERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_arb_build, LAYOUT_DIALOGARBBUILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_arb_select, LAYOUT_DIALOGARBSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_battery_compartment, LAYOUT_DIALOGBATTERYCOMPARTMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ble, LAYOUT_DIALOGBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_board_test, LAYOUT_DIALOGBOARDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_built_in, LAYOUT_DIALOGBUILTIN);
    // dialog_channel_bundle and dialog_channel_bundle2 are separate resources with numbers 30 and
    // 31. Their cases and tags differ only in the trailing 2, so an edit to one must not spill
    // into the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_bundle, LAYOUT_DIALOGCHANNELBUNDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_bundle2, LAYOUT_DIALOGCHANNELBUNDLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_copy, LAYOUT_DIALOGCHANNELCOPY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_copy_qiqiu, LAYOUT_DIALOGCHANNELCOPYQIQIU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_channel_display_mode, LAYOUT_DIALOGCHANNELDISPLAYMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupling, LAYOUT_DIALOGCOUPLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coupling_and_track, LAYOUT_DIALOGCOUPLINGANDTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_wave_form, LAYOUT_DIALOGCREATEWAVEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date, LAYOUT_DIALOGDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_display, LAYOUT_DIALOGDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_iq_settings, LAYOUT_DIALOGIQSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multipluse_setting, LAYOUT_DIALOGMULTIPLUSESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_multitone_setting, LAYOUT_DIALOGMULTITONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_num, LAYOUT_DIALOGNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_output_setting, LAYOUT_DIALOGOUTPUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_paste_options, LAYOUT_DIALOGPASTEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pattern_settings, LAYOUT_DIALOGPATTERNSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preset, LAYOUT_DIALOGPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_wave_tip, LAYOUT_DIALOGSELECTWAVETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_self_check_result, LAYOUT_DIALOGSELFCHECKRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seq_event, LAYOUT_DIALOGSEQEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seq_qiqiu_wave_form, LAYOUT_DIALOGSEQQIQIUWAVEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seq_qiqiu_wave_form_test, LAYOUT_DIALOGSEQQIQIUWAVEFORMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_seq_wave_form, LAYOUT_DIALOGSEQWAVEFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_shutdown, LAYOUT_DIALOGSHUTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_start_menu, LAYOUT_DIALOGSTARTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_store, LAYOUT_DIALOGSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_table_edit, LAYOUT_DIALOGTABLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time, LAYOUT_DIALOGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_txt_file_setting, LAYOUT_DIALOGTXTFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_upgrade, LAYOUT_DIALOGUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_user_guide, LAYOUT_DIALOGUSERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi, LAYOUT_DIALOGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_floating_window, LAYOUT_LAYOUTFLOATINGWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pattern_keyoard, LAYOUT_PATTERNKEYOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupview_keyboard, LAYOUT_POPUPVIEWKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupview_keyboard2, LAYOUT_POPUPVIEWKEYBOARD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popupview_spinner, LAYOUT_POPUPVIEWSPINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_coupling_popup_layout, LAYOUT_SETTINGCOUPLINGPOPUPLAYOUT);
    // Last entry. Adding a layout takes four matching edits: a new constant, a put here, a case in
    // the switch method chosen by (number − 1) / 50, and a tag entry in InnerLayoutIdLookup. Any
    // one left out makes getDataBinder or getLayoutId miss that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.utility_layout, LAYOUT_UTILITYLAYOUT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the root view's tag with
   * one exact string. A match constructs that layout's binding from component and view. Any other
   * tag throws IllegalArgumentException naming the layout and echoing the tag received. Numbers
   * with no case drop out of the switch to the final null.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch uses the dense internal number rather than the resource id, so its labels are the
    // constants 1 to 50 declared above. The layout's identity here rests entirely on the lookup
    // table having mapped the id correctly.
    switch(internalId) {
      case  LAYOUT_ACTIVITYLCDTEST: {
        // equals is called on the string literal, not on tag. A tag of another type, such as an
        // Integer, therefore just fails the match and reaches the throw, with no
        // ClassCastException. getDataBinder has already made sure tag is not null.
        if ("layout/activity_lcd_test_0".equals(tag)) {
          // component and view are handed to the binding constructor unchanged; this method
          // neither reads nor keeps them.
          return new ActivityLcdTestBindingImpl(component, view);
        }
        // For example, a root view of this layout tagged "layout/activity_lcd_test_1" fails the
        // equals check. The exception message then ends "Received: layout/activity_lcd_test_1",
        // which shows the mismatch directly.
        throw new IllegalArgumentException("The tag for activity_lcd_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIGOLKEYTEST: {
        if ("layout/activity_galbero_key_test_0".equals(tag)) {
          return new ActivityGalberoKeyTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_galbero_key_test is invalid. Received: " + tag);
      }
      // Case 3 pairs with the key_test2 tag and ActivityGalberoKeyTest2BindingImpl. The unsuffixed
      // key_test layout belongs to case 2. If the suffix in the tag does not match the case, every
      // inflation of that layout throws.
      case  LAYOUT_ACTIVITYRIGOLKEYTEST2: {
        if ("layout/activity_galbero_key_test2_0".equals(tag)) {
          return new ActivityGalberoKeyTest2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_galbero_key_test2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRIGOLQIQIUKEYTEST: {
        if ("layout/activity_galbero_qi_qiu_key_test_0".equals(tag)) {
          return new ActivityGalberoQiQiuKeyTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_galbero_qi_qiu_key_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOUCHTEST: {
        if ("layout/activity_touch_test_0".equals(tag)) {
          return new ActivityTouchTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_touch_test is invalid. Received: " + tag);
      }
      // The adapter_* cases (6 to 23) follow the same pattern as the rest: one exact tag literal
      // and one binding class per layout, with a throw for any other tag.
      case  LAYOUT_ADAPTERITEMSELFTEST: {
        if ("layout/adapter_item_self_test_0".equals(tag)) {
          return new AdapterItemSelfTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_item_self_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSEQWAVEITEM: {
        if ("layout/adapter_seq_wave_item_0".equals(tag)) {
          return new AdapterSeqWaveItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_seq_wave_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSIMPLELISTITEM: {
        if ("layout/adapter_simple_list_item_0".equals(tag)) {
          return new AdapterSimpleListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_simple_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSPINNERITEM: {
        if ("layout/adapter_spinner_item_0".equals(tag)) {
          return new AdapterSpinnerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_spinner_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTARTMENU: {
        if ("layout/adapter_startmenu_0".equals(tag)) {
          return new AdapterStartmenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_startmenu is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERSTORE: {
        if ("layout/adapter_store_0".equals(tag)) {
          return new AdapterStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERTABLE: {
        if ("layout/adapter_table_0".equals(tag)) {
          return new AdapterTableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_table is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYABOUTITEM: {
        if ("layout/adapter_utility_about_item_0".equals(tag)) {
          return new AdapterUtilityAboutItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_about_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYDEBUGITEM: {
        if ("layout/adapter_utility_debug_item_0".equals(tag)) {
          return new AdapterUtilityDebugItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_debug_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYETHERNETITEM: {
        if ("layout/adapter_utility_ethernet_item_0".equals(tag)) {
          return new AdapterUtilityEthernetItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_ethernet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYLXIITEM: {
        if ("layout/adapter_utility_lxi_item_0".equals(tag)) {
          return new AdapterUtilityLxiItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_lxi_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYOPENSOURCEITEM: {
        if ("layout/adapter_utility_open_source_item_0".equals(tag)) {
          return new AdapterUtilityOpenSourceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_open_source_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYOPTIONITEM: {
        if ("layout/adapter_utility_option_item_0".equals(tag)) {
          return new AdapterUtilityOptionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_option_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYPRINTSCREENITEM: {
        if ("layout/adapter_utility_print_screen_item_0".equals(tag)) {
          return new AdapterUtilityPrintScreenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_print_screen_item is invalid. Received: " + tag);
      }
      // equals needs the whole string to match. The tag
      // "layout/adapter_utility_print_screen_item_0" of case 19 therefore never matches here, even
      // though the two names share a long prefix.
      case  LAYOUT_ADAPTERUTILITYPRINTSCREENITEMFORMATITEM: {
        if ("layout/adapter_utility_print_screen_item_format_item_0".equals(tag)) {
          return new AdapterUtilityPrintScreenItemFormatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_print_screen_item_format_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYSELFCHECK: {
        if ("layout/adapter_utility_selfcheck_0".equals(tag)) {
          return new AdapterUtilitySelfcheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_selfcheck is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILITYSETUPITEM: {
        if ("layout/adapter_utility_setup_item_0".equals(tag)) {
          return new AdapterUtilitySetupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utility_setup_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERUTILTYPOWERITEM: {
        if ("layout/adapter_utilty_power_item_0".equals(tag)) {
          return new AdapterUtiltyPowerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for adapter_utilty_power_item is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARBBUILD: {
        if ("layout/dialog_arb_build_0".equals(tag)) {
          return new DialogArbBuildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_arb_build is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGARBSELECT: {
        if ("layout/dialog_arb_select_0".equals(tag)) {
          return new DialogArbSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_arb_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBATTERYCOMPARTMENT: {
        if ("layout/dialog_battery_compartment_0".equals(tag)) {
          return new DialogBatteryCompartmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_battery_compartment is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBLE: {
        if ("layout/dialog_ble_0".equals(tag)) {
          return new DialogBleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBOARDTEST: {
        if ("layout/dialog_board_test_0".equals(tag)) {
          return new DialogBoardTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_board_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBUILTIN: {
        if ("layout/dialog_built_in_0".equals(tag)) {
          return new DialogBuiltInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_built_in is invalid. Received: " + tag);
      }
      // Numbers 30 and 31 are next to each other, and their tags differ only by the "2" before
      // "_0". Each case accepts only its own tag and throws on the other's.
      case  LAYOUT_DIALOGCHANNELBUNDLE: {
        if ("layout/dialog_channel_bundle_0".equals(tag)) {
          return new DialogChannelBundleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_bundle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELBUNDLE2: {
        if ("layout/dialog_channel_bundle2_0".equals(tag)) {
          return new DialogChannelBundle2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_bundle2 is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELCOPY: {
        if ("layout/dialog_channel_copy_0".equals(tag)) {
          return new DialogChannelCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_copy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELCOPYQIQIU: {
        if ("layout/dialog_channel_copy_qiqiu_0".equals(tag)) {
          return new DialogChannelCopyQiqiuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_copy_qiqiu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANNELDISPLAYMODE: {
        if ("layout/dialog_channel_display_mode_0".equals(tag)) {
          return new DialogChannelDisplayModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_channel_display_mode is invalid. Received: " + tag);
      }
      // dialog_coupling (35) and dialog_coupling_and_track (36) are matched on whole tags. Neither
      // case accepts the other layout's tag, even though one name starts with the other.
      case  LAYOUT_DIALOGCOUPLING: {
        if ("layout/dialog_coupling_0".equals(tag)) {
          return new DialogCouplingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupling is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCOUPLINGANDTRACK: {
        if ("layout/dialog_coupling_and_track_0".equals(tag)) {
          return new DialogCouplingAndTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupling_and_track is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCREATEWAVEFORM: {
        if ("layout/dialog_create_wave_form_0".equals(tag)) {
          return new DialogCreateWaveFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_wave_form is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDATE: {
        if ("layout/dialog_date_0".equals(tag)) {
          return new DialogDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDISPLAY: {
        if ("layout/dialog_display_0".equals(tag)) {
          return new DialogDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_display is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGIQSETTINGS: {
        if ("layout/dialog_iq_settings_0".equals(tag)) {
          return new DialogIqSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_iq_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTIPLUSESETTING: {
        if ("layout/dialog_multipluse_setting_0".equals(tag)) {
          return new DialogMultipluseSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multipluse_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMULTITONESETTING: {
        if ("layout/dialog_multitone_setting_0".equals(tag)) {
          return new DialogMultitoneSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_multitone_setting is invalid. Received: " + tag);
      }
      // A tag that names the right layout but with a different trailing part still throws here.
      // Only the exact literal below produces a DialogNumBindingImpl.
      case  LAYOUT_DIALOGNUM: {
        if ("layout/dialog_num_0".equals(tag)) {
          return new DialogNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_num is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGOUTPUTSETTING: {
        if ("layout/dialog_output_setting_0".equals(tag)) {
          return new DialogOutputSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_output_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPASTEOPTIONS: {
        if ("layout/dialog_paste_options_0".equals(tag)) {
          return new DialogPasteOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_paste_options is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPATTERNSETTINGS: {
        if ("layout/dialog_pattern_settings_0".equals(tag)) {
          return new DialogPatternSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pattern_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPRESET: {
        if ("layout/dialog_preset_0".equals(tag)) {
          return new DialogPresetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_preset is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSELECTWAVETIP: {
        if ("layout/dialog_select_wave_tip_0".equals(tag)) {
          return new DialogSelectWaveTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_wave_tip is invalid. Received: " + tag);
      }
      // Last case in this method: internal number 50, the top of the range that getDataBinder
      // sends here.
      case  LAYOUT_DIALOGSELFCHECKRESULT: {
        if ("layout/dialog_self_check_result_0".equals(tag)) {
          return new DialogSelfCheckResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_self_check_result is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. Every number from 1 to 50 has a case, and
    // getDataBinder sends only that range here, so through getDataBinder this line is hit only if
    // a number in that range loses its case.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 71: an exact tag
   * match builds the binding, a wrong tag throws IllegalArgumentException, and a number without a
   * case returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // First case of this method, number 51, because (51 − 1) / 50 = 1 sends it here.
      case  LAYOUT_DIALOGSEQEVENT: {
        if ("layout/dialog_seq_event_0".equals(tag)) {
          return new DialogSeqEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seq_event is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEQQIQIUWAVEFORM: {
        if ("layout/dialog_seq_qiqiu_wave_form_0".equals(tag)) {
          return new DialogSeqQiqiuWaveFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seq_qiqiu_wave_form is invalid. Received: " + tag);
      }
      // The "_test" variant has its own number, 53, and its own tag. The exact equals keeps it
      // apart from case 52, whose tag lacks "_test".
      case  LAYOUT_DIALOGSEQQIQIUWAVEFORMTEST: {
        if ("layout/dialog_seq_qiqiu_wave_form_test_0".equals(tag)) {
          return new DialogSeqQiqiuWaveFormTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seq_qiqiu_wave_form_test is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEQWAVEFORM: {
        if ("layout/dialog_seq_wave_form_0".equals(tag)) {
          return new DialogSeqWaveFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_seq_wave_form is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSHUTDOWN: {
        if ("layout/dialog_shutdown_0".equals(tag)) {
          return new DialogShutdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_shutdown is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTARTMENU: {
        if ("layout/dialog_start_menu_0".equals(tag)) {
          return new DialogStartMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_start_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTORE: {
        if ("layout/dialog_store_0".equals(tag)) {
          return new DialogStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTABLEEDIT: {
        if ("layout/dialog_table_edit_0".equals(tag)) {
          return new DialogTableEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_table_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIME: {
        if ("layout/dialog_time_0".equals(tag)) {
          return new DialogTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_time is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTIPS: {
        if ("layout/dialog_tips_0".equals(tag)) {
          return new DialogTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGTXTFILESETTING: {
        if ("layout/dialog_txt_file_setting_0".equals(tag)) {
          return new DialogTxtFileSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_txt_file_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPGRADE: {
        if ("layout/dialog_upgrade_0".equals(tag)) {
          return new DialogUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_upgrade is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUSERGUIDE: {
        if ("layout/dialog_user_guide_0".equals(tag)) {
          return new DialogUserGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_user_guide is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWIFI: {
        if ("layout/dialog_wifi_0".equals(tag)) {
          return new DialogWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFLOATINGWINDOW: {
        if ("layout/layout_floating_window_0".equals(tag)) {
          return new LayoutFloatingWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_floating_window is invalid. Received: " + tag);
      }
      // The literal must match the resource name exactly as written in R.layout, including its
      // spelling. Otherwise a view tagged for this layout would reach the throw.
      case  LAYOUT_PATTERNKEYOARD: {
        if ("layout/pattern_keyoard_0".equals(tag)) {
          return new PatternKeyoardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pattern_keyoard is invalid. Received: " + tag);
      }
      // popupview_keyboard (67) and popupview_keyboard2 (68) are separate layouts, each with its
      // own binding class. Only the trailing 2 separates their tags.
      case  LAYOUT_POPUPVIEWKEYBOARD: {
        if ("layout/popupview_keyboard_0".equals(tag)) {
          return new PopupviewKeyboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupview_keyboard is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVIEWKEYBOARD2: {
        if ("layout/popupview_keyboard2_0".equals(tag)) {
          return new PopupviewKeyboard2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupview_keyboard2 is invalid. Received: " + tag);
      }
      case  LAYOUT_POPUPVIEWSPINNER: {
        if ("layout/popupview_spinner_0".equals(tag)) {
          return new PopupviewSpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popupview_spinner is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGCOUPLINGPOPUPLAYOUT: {
        if ("layout/setting_coupling_popup_layout_0".equals(tag)) {
          return new SettingCouplingPopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_coupling_popup_layout is invalid. Received: " + tag);
      }
      // Last case, number 71. It is the top of the numbering and still falls in this method's
      // range.
      case  LAYOUT_UTILITYLAYOUT: {
        if ("layout/utility_layout_0".equals(tag)) {
          return new UtilityLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for utility_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for a number with no case here. From getDataBinder that is only a number from
    // 51 to 100 that lacks a case.
    return null;
  }

  /**
   * Resolves the layout id to an internal number, requires the root view to carry a tag, then
   * hands off to the switch method for that number's block of fifty. It returns the constructed
   * binding, or null for a layout id this class does not list. It throws RuntimeException for an
   * untagged view of a listed layout, and the switch methods throw IllegalArgumentException for a
   * wrongly tagged one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table, such as one that belongs to another package's mapper,
    // comes back as 0 from SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Layouts not in this table skip the tag check entirely and fall through to null. An untagged
    // view of such a layout therefore never throws here.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here. A null tag is rejected
      // before the switch methods run, so they never have to handle null.
      final Object tag = view.getTag();
      if(tag == null) {
        // The message is fixed and does not name the layout. Unlike a wrong tag, a missing tag is
        // reported with a plain RuntimeException.
        throw new RuntimeException("view must have a tag");
      }
      // Splits the 1-to-71 range into blocks of fifty. Number 1 gives (0) / 50 = 0, 50 gives 49 /
      // 50 = 0, 51 gives 50 / 50 = 1, and 71 gives 70 / 50 = 1. The first two examples go to
      // internalGetViewDataBinding0 and the last two to internalGetViewDataBinding1.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for layout ids this class does not list, and for any quotient other than 0 or 1.
    return null;
  }

  /**
   * The variant that takes several root views. It performs the same lookup and checks the tag of
   * the first view only. For a listed layout whose first view is tagged, control leaves the empty
   * switch and reaches the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: a layout id this class does not list gives 0
    // and goes straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view is read; the other elements of views are neither inspected nor checked
      // for null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same fixed message as the single-view overload. A null first element would instead fail
        // on the getTag call just above.
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    // Reached for layout ids this class does not list, and for every listed layout once the tag
    // check passes.
    return null;
  }

  /**
   * Reverses the tag strings used in the switch cases. For example, "layout/dialog_wifi_0" gives
   * R.layout.dialog_wifi. The bare name "dialog_wifi", or any string not stored in
   * InnerLayoutIdLookup, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map or causing InnerLayoutIdLookup to be
    // initialized.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static block, so its map is built on the
    // first non-null call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id. A missing key becomes 0, the same "not found" value the
    // other lookups in this class use.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name stored for localId in InnerBrLookup. Indexes 0 to 36 have names; for
   * example, 36 gives "value". SparseArray.get returns null for any other index, such as 37 or a
   * negative number, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table; later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call. It holds a fresh instance of each of the three mappers, in
   * the order they are added, and nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of add calls below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.galbero.core.DataBinderMapperImpl());
    result.add(new com.galbero.keyboard.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested class used as a holder. Its static block runs on first access, from
   * convertBrIdToString, and not when the outer class loads. Its keys are the dense indexes 0 to
   * 36 in ascending order, each paired with one property name.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 37 covers exactly indexes 0 to 36, so the array does not grow while it is
     * filled.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(37);

    static {
      // Index 0 holds "_all". Each later index holds one name, in alphabetical order. Renumbering
      // any entry changes what convertBrIdToString returns for that index.
      sKeys.put(0, "_all");
      sKeys.put(1, "available");
      sKeys.put(2, "baseChannelParamWrapper");
      sKeys.put(3, "baseSi");
      sKeys.put(4, "batteryParamWrapper");
      sKeys.put(5, "channelID");
      sKeys.put(6, "channelParamWrapper");
      sKeys.put(7, "contParam");
      sKeys.put(8, "contParamWrapper");
      sKeys.put(9, "count");
      sKeys.put(10, "coupleParamWrapper");
      sKeys.put(11, "defaultValue");
      sKeys.put(12, "displayParamWrapper");
      sKeys.put(13, "first");
      sKeys.put(14, "fourth");
      sKeys.put(15, "index");
      sKeys.put(16, "item");
      sKeys.put(17, "maxValue");
      sKeys.put(18, "minValue");
      sKeys.put(19, "name");
      sKeys.put(20, "onClickListener");
      sKeys.put(21, "outputParamWrapper");
      sKeys.put(22, "param");
      sKeys.put(23, "paramWrapper");
      sKeys.put(24, "path");
      sKeys.put(25, "removable");
      sKeys.put(26, "root");
      sKeys.put(27, "scaleMode");
      sKeys.put(28, "second");
      sKeys.put(29, "selectDigit");
      sKeys.put(30, "seqParamWrapper");
      sKeys.put(31, "sequenceParamWrapper");
      sKeys.put(32, "third");
      sKeys.put(33, "unitSiList");
      sKeys.put(34, "utilityParam");
      sKeys.put(35, "utilityParamWrapper");
      // Last entry, index 36. A new name goes after it with the next index, and the capacity above
      // grows with it.
      sKeys.put(36, "value");
    }
  }

  /**
   * A holder initialized on first use by getLayoutId. It maps each exact tag string to its layout
   * resource id. Every key must equal, character for character, the literal in the matching switch
   * case. Otherwise getLayoutId and getDataBinder would disagree about which tag belongs to which
   * layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 71 entries, the same count as INTERNAL_LAYOUT_ID_LOOKUP. HashMap rounds the requested
     * capacity up to a power of two, so the 71 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key is "layout/" plus the resource name plus "_0", the same shape as every literal
      // compared in the switch cases.
      sKeys.put("layout/activity_lcd_test_0", R.layout.activity_lcd_test);
      sKeys.put("layout/activity_galbero_key_test_0", R.layout.activity_galbero_key_test);
      sKeys.put("layout/activity_galbero_key_test2_0", R.layout.activity_galbero_key_test2);
      sKeys.put("layout/activity_galbero_qi_qiu_key_test_0", R.layout.activity_galbero_qi_qiu_key_test);
      sKeys.put("layout/activity_touch_test_0", R.layout.activity_touch_test);
      sKeys.put("layout/adapter_item_self_test_0", R.layout.adapter_item_self_test);
      sKeys.put("layout/adapter_seq_wave_item_0", R.layout.adapter_seq_wave_item);
      sKeys.put("layout/adapter_simple_list_item_0", R.layout.adapter_simple_list_item);
      sKeys.put("layout/adapter_spinner_item_0", R.layout.adapter_spinner_item);
      sKeys.put("layout/adapter_startmenu_0", R.layout.adapter_startmenu);
      sKeys.put("layout/adapter_store_0", R.layout.adapter_store);
      sKeys.put("layout/adapter_table_0", R.layout.adapter_table);
      sKeys.put("layout/adapter_utility_about_item_0", R.layout.adapter_utility_about_item);
      sKeys.put("layout/adapter_utility_debug_item_0", R.layout.adapter_utility_debug_item);
      sKeys.put("layout/adapter_utility_ethernet_item_0", R.layout.adapter_utility_ethernet_item);
      sKeys.put("layout/adapter_utility_lxi_item_0", R.layout.adapter_utility_lxi_item);
      sKeys.put("layout/adapter_utility_open_source_item_0", R.layout.adapter_utility_open_source_item);
      sKeys.put("layout/adapter_utility_option_item_0", R.layout.adapter_utility_option_item);
      sKeys.put("layout/adapter_utility_print_screen_item_0", R.layout.adapter_utility_print_screen_item);
      sKeys.put("layout/adapter_utility_print_screen_item_format_item_0", R.layout.adapter_utility_print_screen_item_format_item);
      sKeys.put("layout/adapter_utility_selfcheck_0", R.layout.adapter_utility_selfcheck);
      sKeys.put("layout/adapter_utility_setup_item_0", R.layout.adapter_utility_setup_item);
      sKeys.put("layout/adapter_utilty_power_item_0", R.layout.adapter_utilty_power_item);
      sKeys.put("layout/dialog_arb_build_0", R.layout.dialog_arb_build);
      sKeys.put("layout/dialog_arb_select_0", R.layout.dialog_arb_select);
      sKeys.put("layout/dialog_battery_compartment_0", R.layout.dialog_battery_compartment);
      sKeys.put("layout/dialog_ble_0", R.layout.dialog_ble);
      sKeys.put("layout/dialog_board_test_0", R.layout.dialog_board_test);
      sKeys.put("layout/dialog_built_in_0", R.layout.dialog_built_in);
      sKeys.put("layout/dialog_channel_bundle_0", R.layout.dialog_channel_bundle);
      sKeys.put("layout/dialog_channel_bundle2_0", R.layout.dialog_channel_bundle2);
      sKeys.put("layout/dialog_channel_copy_0", R.layout.dialog_channel_copy);
      sKeys.put("layout/dialog_channel_copy_qiqiu_0", R.layout.dialog_channel_copy_qiqiu);
      sKeys.put("layout/dialog_channel_display_mode_0", R.layout.dialog_channel_display_mode);
      sKeys.put("layout/dialog_coupling_0", R.layout.dialog_coupling);
      sKeys.put("layout/dialog_coupling_and_track_0", R.layout.dialog_coupling_and_track);
      sKeys.put("layout/dialog_create_wave_form_0", R.layout.dialog_create_wave_form);
      sKeys.put("layout/dialog_date_0", R.layout.dialog_date);
      sKeys.put("layout/dialog_display_0", R.layout.dialog_display);
      sKeys.put("layout/dialog_iq_settings_0", R.layout.dialog_iq_settings);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_multipluse_setting_0", R.layout.dialog_multipluse_setting);
      sKeys.put("layout/dialog_multitone_setting_0", R.layout.dialog_multitone_setting);
      sKeys.put("layout/dialog_num_0", R.layout.dialog_num);
      sKeys.put("layout/dialog_output_setting_0", R.layout.dialog_output_setting);
      sKeys.put("layout/dialog_paste_options_0", R.layout.dialog_paste_options);
      sKeys.put("layout/dialog_pattern_settings_0", R.layout.dialog_pattern_settings);
      sKeys.put("layout/dialog_preset_0", R.layout.dialog_preset);
      sKeys.put("layout/dialog_select_wave_tip_0", R.layout.dialog_select_wave_tip);
      sKeys.put("layout/dialog_self_check_result_0", R.layout.dialog_self_check_result);
      sKeys.put("layout/dialog_seq_event_0", R.layout.dialog_seq_event);
      sKeys.put("layout/dialog_seq_qiqiu_wave_form_0", R.layout.dialog_seq_qiqiu_wave_form);
      // The "_test" and plain seq_qiqiu tags are separate keys. Each resolves to its own resource
      // id, because HashMap compares whole strings.
      sKeys.put("layout/dialog_seq_qiqiu_wave_form_test_0", R.layout.dialog_seq_qiqiu_wave_form_test);
      sKeys.put("layout/dialog_seq_wave_form_0", R.layout.dialog_seq_wave_form);
      sKeys.put("layout/dialog_shutdown_0", R.layout.dialog_shutdown);
      sKeys.put("layout/dialog_start_menu_0", R.layout.dialog_start_menu);
      sKeys.put("layout/dialog_store_0", R.layout.dialog_store);
      sKeys.put("layout/dialog_table_edit_0", R.layout.dialog_table_edit);
      sKeys.put("layout/dialog_time_0", R.layout.dialog_time);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_txt_file_setting_0", R.layout.dialog_txt_file_setting);
      sKeys.put("layout/dialog_upgrade_0", R.layout.dialog_upgrade);
      sKeys.put("layout/dialog_user_guide_0", R.layout.dialog_user_guide);
      sKeys.put("layout/dialog_wifi_0", R.layout.dialog_wifi);
      sKeys.put("layout/layout_floating_window_0", R.layout.layout_floating_window);
      sKeys.put("layout/pattern_keyoard_0", R.layout.pattern_keyoard);
      sKeys.put("layout/popupview_keyboard_0", R.layout.popupview_keyboard);
      sKeys.put("layout/popupview_keyboard2_0", R.layout.popupview_keyboard2);
      sKeys.put("layout/popupview_spinner_0", R.layout.popupview_spinner);
      sKeys.put("layout/setting_coupling_popup_layout_0", R.layout.setting_coupling_popup_layout);
      // Last entry. A layout added to INTERNAL_LAYOUT_ID_LOOKUP also needs its tag here, or
      // getLayoutId returns 0 for that tag.
      sKeys.put("layout/utility_layout_0", R.layout.utility_layout);
    }
  }
}
