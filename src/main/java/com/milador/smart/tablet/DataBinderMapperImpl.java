/*
 * Maps this module's data-binding layouts to the binding classes that wrap their inflated views,
 * and answers the reverse and helper lookups that a DataBinderMapper must provide. A layout
 * resource id is first turned into a dense internal id from 1 to 124 through a static sparse
 * table. That id then picks one of three case methods in blocks of 50, and the chosen case checks
 * the root view's tag before building the binding. Tag strings are mapped back to resource ids,
 * and small binding-variable ids to their names, through two nested holder classes whose tables
 * are filled in static initializers. All state is static, written only during class initialization
 * and read by every instance afterwards. The mappers of three other modules are returned as
 * dependencies so the binding runtime can consult them as well.
 */
package com.milador.smart.tablet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.milador.smart.tablet.databinding.ActivityAccountInfoBindingImpl;
import com.milador.smart.tablet.databinding.ActivityBathroomProtectBindingImpl;
import com.milador.smart.tablet.databinding.ActivityBirthdaySetBindingImpl;
import com.milador.smart.tablet.databinding.ActivityBraceletHelperBindingImpl;
import com.milador.smart.tablet.databinding.ActivityChangePasswordBindingImpl;
import com.milador.smart.tablet.databinding.ActivityComplaintsBindingImpl;
import com.milador.smart.tablet.databinding.ActivityDeviceBindingImpl;
import com.milador.smart.tablet.databinding.ActivityDeviceSettingsBindingImpl;
import com.milador.smart.tablet.databinding.ActivityDiscoveryDetailBindingImpl;
import com.milador.smart.tablet.databinding.ActivityEmergencyPhoneBindingImpl;
import com.milador.smart.tablet.databinding.ActivityFamilyCallBindingImpl;
import com.milador.smart.tablet.databinding.ActivityFamilyCallDetailBindingImpl;
import com.milador.smart.tablet.databinding.ActivityFamilyDelBindingImpl;
import com.milador.smart.tablet.databinding.ActivityForgetBindingImpl;
import com.milador.smart.tablet.databinding.ActivityHealthHistoryBindingImpl;
import com.milador.smart.tablet.databinding.ActivityHealthMangeBindingImpl;
import com.milador.smart.tablet.databinding.ActivityHelperBindingImpl;
import com.milador.smart.tablet.databinding.ActivityHelperDetailBindingImpl;
import com.milador.smart.tablet.databinding.ActivityKitchenProtectBindingImpl;
import com.milador.smart.tablet.databinding.ActivityLifeDeviceMsgBindingImpl;
import com.milador.smart.tablet.databinding.ActivityLifeHistoryBindingImpl;
import com.milador.smart.tablet.databinding.ActivityLifeTrackBindingImpl;
import com.milador.smart.tablet.databinding.ActivityLoginBindingImpl;
import com.milador.smart.tablet.databinding.ActivityLoginPhoneBindingImpl;
import com.milador.smart.tablet.databinding.ActivityLoginVerificBindingImpl;
import com.milador.smart.tablet.databinding.ActivityMainBindingImpl;
import com.milador.smart.tablet.databinding.ActivityMechanicalValveBindingImpl;
import com.milador.smart.tablet.databinding.ActivityMsgBindingImpl;
import com.milador.smart.tablet.databinding.ActivityNeighborBindingImpl;
import com.milador.smart.tablet.databinding.ActivityNeighborDelBindingImpl;
import com.milador.smart.tablet.databinding.ActivityNeighborDetailBindingImpl;
import com.milador.smart.tablet.databinding.ActivityNickNameBindingImpl;
import com.milador.smart.tablet.databinding.ActivityPrivacyAgreeBindingImpl;
import com.milador.smart.tablet.databinding.ActivityRegisterBindingImpl;
import com.milador.smart.tablet.databinding.ActivityRegisterPasswordBindingImpl;
import com.milador.smart.tablet.databinding.ActivityResetPasswordBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySafeAreaBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetBraceletBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetEmergencyPhoneBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetFamilyCallNameBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetFamilyCallPhoneBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetNeighborNameBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetNeighborPhoneBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySetThingNameBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySleepHistoryBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySleepReportBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySmartBraceletBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySosCallBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySplashBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepBloodoxygenBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepBraceletBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepBsBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepEcgBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepMattressBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepMedicBoxBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepMsgBindingImpl;
import com.milador.smart.tablet.databinding.ActivityStepPbBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySubSystemHistoryBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySwitchDeviceBindingImpl;
import com.milador.smart.tablet.databinding.ActivitySytemWarningBindingImpl;
import com.milador.smart.tablet.databinding.ActivityToUsBindingImpl;
import com.milador.smart.tablet.databinding.ActivityTrackHistoryBindingImpl;
import com.milador.smart.tablet.databinding.ActivityUpgradedBindingImpl;
import com.milador.smart.tablet.databinding.ActivityVideoCallBindingImpl;
import com.milador.smart.tablet.databinding.ActivityVoiceCallBindingImpl;
import com.milador.smart.tablet.databinding.ActivityWindowsDeviceBindingImpl;
import com.milador.smart.tablet.databinding.FragmentDevBindingImpl;
import com.milador.smart.tablet.databinding.FragmentDiscoveryBindingImpl;
import com.milador.smart.tablet.databinding.FragmentMainDevBindingImpl;
import com.milador.smart.tablet.databinding.FragmentMineBindingImpl;
import com.milador.smart.tablet.databinding.FragmentSmartHomeBindingImpl;
import com.milador.smart.tablet.databinding.LayoutBottomDialogBindingImpl;
import com.milador.smart.tablet.databinding.LayoutBottomNavBindingImpl;
import com.milador.smart.tablet.databinding.LayoutConfirmDialogBindingImpl;
import com.milador.smart.tablet.databinding.LayoutDevListEmptyBindingImpl;
import com.milador.smart.tablet.databinding.LayoutDeviceItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutDiscoveryItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutEmergencyContactEmptyBindingImpl;
import com.milador.smart.tablet.databinding.LayoutEmptyBindingImpl;
import com.milador.smart.tablet.databinding.LayoutFamilyCallEmptyBindingImpl;
import com.milador.smart.tablet.databinding.LayoutFamilyCallItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutFamilyDelItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutFamilySosEmptyBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthHistoryItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepBloodoxygenItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepBraceletItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepBsItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepEcgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepMattressItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepMedicBoxItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHealthStepPbItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutHelperItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutLifeDeviceMsgHeaderBindingImpl;
import com.milador.smart.tablet.databinding.LayoutLifeDeviceMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutLifeHistoryItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutLifeHistoryMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutLifeTrackItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutMainDevItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutMainGatewayItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutMechanicalValveControlMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutMineItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutMineMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutMoreItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutNeighborContactEmptyBindingImpl;
import com.milador.smart.tablet.databinding.LayoutNeighborContactItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutNeighborDelItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutNoMoreDataBindingImpl;
import com.milador.smart.tablet.databinding.LayoutPhotoBottomDialogBindingImpl;
import com.milador.smart.tablet.databinding.LayoutPicItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSettingLocServiceDialogBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSettingPermissionDialogBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSleepHistoryItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSmartHomeHeaderBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSmartSubSystemItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutStartSafeAreaDialogBindingImpl;
import com.milador.smart.tablet.databinding.LayoutStepMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSwitchDeviceMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutSystemWarningItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutTopBarBindingImpl;
import com.milador.smart.tablet.databinding.LayoutTrackHistoryItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutWarnHistoryItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutWarnHistoryMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.LayoutWindowsDeviceMsgItemBindingImpl;
import com.milador.smart.tablet.databinding.MoreLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout must agree across three tables. The first is the R.layout key in
 * INTERNAL_LAYOUT_ID_LOOKUP with its internal id. The second is the case for that id inside the
 * method chosen by (id - 1) / 50. The third is the tag string in InnerLayoutIdLookup, which must
 * equal the string that case compares against. A layout entered in only some of them is either
 * ignored (getDataBinder returns null), rejected with IllegalArgumentException, or unknown to
 * getLayoutId.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run consecutively from 1 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not one of this
   * module's layouts". The numbering also drives dispatch: (id - 1) / 50 selects the case method,
   * so ids 1 to 50 are handled by internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFO = 1;

  private static final int LAYOUT_ACTIVITYBATHROOMPROTECT = 2;

  private static final int LAYOUT_ACTIVITYBIRTHDAYSET = 3;

  private static final int LAYOUT_ACTIVITYBRACELETHELPER = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCOMPLAINTS = 6;

  private static final int LAYOUT_ACTIVITYDEVICE = 7;

  private static final int LAYOUT_ACTIVITYDEVICESETTINGS = 8;

  private static final int LAYOUT_ACTIVITYDISCOVERYDETAIL = 9;

  private static final int LAYOUT_ACTIVITYEMERGENCYPHONE = 10;

  private static final int LAYOUT_ACTIVITYFAMILYCALL = 11;

  private static final int LAYOUT_ACTIVITYFAMILYCALLDETAIL = 12;

  private static final int LAYOUT_ACTIVITYFAMILYDEL = 13;

  private static final int LAYOUT_ACTIVITYFORGET = 14;

  private static final int LAYOUT_ACTIVITYHEALTHHISTORY = 15;

  private static final int LAYOUT_ACTIVITYHEALTHMANGE = 16;

  private static final int LAYOUT_ACTIVITYHELPER = 17;

  private static final int LAYOUT_ACTIVITYHELPERDETAIL = 18;

  private static final int LAYOUT_ACTIVITYKITCHENPROTECT = 19;

  private static final int LAYOUT_ACTIVITYLIFEDEVICEMSG = 20;

  private static final int LAYOUT_ACTIVITYLIFEHISTORY = 21;

  private static final int LAYOUT_ACTIVITYLIFETRACK = 22;

  /**
   * The values are positions only and bear no relation to the R.layout values paired with them in
   * the static block. activity_login is 23 because it is the 23rd entry in this sequence, and (23
   * - 1) / 50 = 0 keeps it in the first case method.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 23;

  private static final int LAYOUT_ACTIVITYLOGINPHONE = 24;

  private static final int LAYOUT_ACTIVITYLOGINVERIFIC = 25;

  private static final int LAYOUT_ACTIVITYMAIN = 26;

  private static final int LAYOUT_ACTIVITYMECHANICALVALVE = 27;

  private static final int LAYOUT_ACTIVITYMSG = 28;

  private static final int LAYOUT_ACTIVITYNEIGHBOR = 29;

  private static final int LAYOUT_ACTIVITYNEIGHBORDEL = 30;

  private static final int LAYOUT_ACTIVITYNEIGHBORDETAIL = 31;

  private static final int LAYOUT_ACTIVITYNICKNAME = 32;

  private static final int LAYOUT_ACTIVITYPRIVACYAGREE = 33;

  private static final int LAYOUT_ACTIVITYREGISTER = 34;

  private static final int LAYOUT_ACTIVITYREGISTERPASSWORD = 35;

  private static final int LAYOUT_ACTIVITYRESETPASSWORD = 36;

  private static final int LAYOUT_ACTIVITYSAFEAREA = 37;

  private static final int LAYOUT_ACTIVITYSETBRACELET = 38;

  private static final int LAYOUT_ACTIVITYSETEMERGENCYPHONE = 39;

  private static final int LAYOUT_ACTIVITYSETFAMILYCALLNAME = 40;

  private static final int LAYOUT_ACTIVITYSETFAMILYCALLPHONE = 41;

  private static final int LAYOUT_ACTIVITYSETNEIGHBORNAME = 42;

  private static final int LAYOUT_ACTIVITYSETNEIGHBORPHONE = 43;

  private static final int LAYOUT_ACTIVITYSETTHINGNAME = 44;

  private static final int LAYOUT_ACTIVITYSLEEPHISTORY = 45;

  private static final int LAYOUT_ACTIVITYSLEEPREPORT = 46;

  private static final int LAYOUT_ACTIVITYSMARTBRACELET = 47;

  private static final int LAYOUT_ACTIVITYSOSCALL = 48;

  private static final int LAYOUT_ACTIVITYSPLASH = 49;

  /**
   * This is the last id of the first block: (50 - 1) / 50 = 0, so activity_step_bloodoxygen is
   * served by internalGetViewDataBinding0. Inserting a new constant earlier in the sequence would
   * push this layout to 51, and its case would then have to move to the next method.
   */
  private static final int LAYOUT_ACTIVITYSTEPBLOODOXYGEN = 50;

  /**
   * (51 - 1) / 50 = 1, so from this id through 100 the cases live in internalGetViewDataBinding1.
   * The block boundary falls in the middle of the activity layouts; the kind of layout plays no
   * part in the split.
   */
  private static final int LAYOUT_ACTIVITYSTEPBRACELET = 51;

  private static final int LAYOUT_ACTIVITYSTEPBS = 52;

  private static final int LAYOUT_ACTIVITYSTEPECG = 53;

  private static final int LAYOUT_ACTIVITYSTEPMATTRESS = 54;

  private static final int LAYOUT_ACTIVITYSTEPMEDICBOX = 55;

  private static final int LAYOUT_ACTIVITYSTEPMSG = 56;

  private static final int LAYOUT_ACTIVITYSTEPPB = 57;

  private static final int LAYOUT_ACTIVITYSUBSYSTEMHISTORY = 58;

  private static final int LAYOUT_ACTIVITYSWITCHDEVICE = 59;

  private static final int LAYOUT_ACTIVITYSYTEMWARNING = 60;

  private static final int LAYOUT_ACTIVITYTOUS = 61;

  private static final int LAYOUT_ACTIVITYTRACKHISTORY = 62;

  private static final int LAYOUT_ACTIVITYUPGRADED = 63;

  private static final int LAYOUT_ACTIVITYVIDEOCALL = 64;

  private static final int LAYOUT_ACTIVITYVOICECALL = 65;

  private static final int LAYOUT_ACTIVITYWINDOWSDEVICE = 66;

  /**
   * Fragment layouts continue the same sequence from 67, and the id carries no notion of kind.
   * fragment_dev gives (67 - 1) / 50 = 1 and belongs to the second case method.
   */
  private static final int LAYOUT_FRAGMENTDEV = 67;

  private static final int LAYOUT_FRAGMENTDISCOVERY = 68;

  private static final int LAYOUT_FRAGMENTMAINDEV = 69;

  private static final int LAYOUT_FRAGMENTMINE = 70;

  private static final int LAYOUT_FRAGMENTSMARTHOME = 71;

  /**
   * The layout_ files start at 72. Like every id here, this value is only a switch label and a
   * table value, and it is never compared with an R.layout value directly.
   */
  private static final int LAYOUT_LAYOUTBOTTOMDIALOG = 72;

  private static final int LAYOUT_LAYOUTBOTTOMNAV = 73;

  private static final int LAYOUT_LAYOUTCONFIRMDIALOG = 74;

  private static final int LAYOUT_LAYOUTDEVLISTEMPTY = 75;

  private static final int LAYOUT_LAYOUTDEVICEITEM = 76;

  private static final int LAYOUT_LAYOUTDISCOVERYITEM = 77;

  private static final int LAYOUT_LAYOUTEMERGENCYCONTACTEMPTY = 78;

  private static final int LAYOUT_LAYOUTEMPTY = 79;

  private static final int LAYOUT_LAYOUTFAMILYCALLEMPTY = 80;

  private static final int LAYOUT_LAYOUTFAMILYCALLITEM = 81;

  private static final int LAYOUT_LAYOUTFAMILYDELITEM = 82;

  private static final int LAYOUT_LAYOUTFAMILYSOSEMPTY = 83;

  private static final int LAYOUT_LAYOUTHEALTHHISTORYITEM = 84;

  private static final int LAYOUT_LAYOUTHEALTHSTEPBLOODOXYGENITEM = 85;

  private static final int LAYOUT_LAYOUTHEALTHSTEPBRACELETITEM = 86;

  private static final int LAYOUT_LAYOUTHEALTHSTEPBSITEM = 87;

  private static final int LAYOUT_LAYOUTHEALTHSTEPECGITEM = 88;

  private static final int LAYOUT_LAYOUTHEALTHSTEPMATTRESSITEM = 89;

  private static final int LAYOUT_LAYOUTHEALTHSTEPMEDICBOXITEM = 90;

  private static final int LAYOUT_LAYOUTHEALTHSTEPPBITEM = 91;

  private static final int LAYOUT_LAYOUTHELPERITEM = 92;

  private static final int LAYOUT_LAYOUTLIFEDEVICEMSGHEADER = 93;

  private static final int LAYOUT_LAYOUTLIFEDEVICEMSGITEM = 94;

  private static final int LAYOUT_LAYOUTLIFEHISTORYITEM = 95;

  private static final int LAYOUT_LAYOUTLIFEHISTORYMSGITEM = 96;

  private static final int LAYOUT_LAYOUTLIFETRACKITEM = 97;

  private static final int LAYOUT_LAYOUTMAINDEVITEM = 98;

  private static final int LAYOUT_LAYOUTMAINGATEWAYITEM = 99;

  /**
   * Id 100 closes the second block: (100 - 1) / 50 = 1. Its case must therefore stay in
   * internalGetViewDataBinding1, even though it is the last layout_ entry before the third method
   * begins.
   */
  private static final int LAYOUT_LAYOUTMECHANICALVALVECONTROLMSGITEM = 100;

  /**
   * (101 - 1) / 50 = 2 sends this id and every later one to internalGetViewDataBinding2.
   */
  private static final int LAYOUT_LAYOUTMINEITEM = 101;

  private static final int LAYOUT_LAYOUTMINEMSGITEM = 102;

  private static final int LAYOUT_LAYOUTMOREITEM = 103;

  private static final int LAYOUT_LAYOUTNEIGHBORCONTACTEMPTY = 104;

  private static final int LAYOUT_LAYOUTNEIGHBORCONTACTITEM = 105;

  private static final int LAYOUT_LAYOUTNEIGHBORDELITEM = 106;

  private static final int LAYOUT_LAYOUTNOMOREDATA = 107;

  private static final int LAYOUT_LAYOUTPHOTOBOTTOMDIALOG = 108;

  private static final int LAYOUT_LAYOUTPICITEM = 109;

  private static final int LAYOUT_LAYOUTSETTINGLOCSERVICEDIALOG = 110;

  private static final int LAYOUT_LAYOUTSETTINGPERMISSIONDIALOG = 111;

  private static final int LAYOUT_LAYOUTSLEEPHISTORYITEM = 112;

  private static final int LAYOUT_LAYOUTSMARTHOMEHEADER = 113;

  private static final int LAYOUT_LAYOUTSMARTSUBSYSTEMITEM = 114;

  private static final int LAYOUT_LAYOUTSTARTSAFEAREADIALOG = 115;

  private static final int LAYOUT_LAYOUTSTEPMSGITEM = 116;

  private static final int LAYOUT_LAYOUTSWITCHDEVICEMSGITEM = 117;

  private static final int LAYOUT_LAYOUTSYSTEMWARNINGITEM = 118;

  private static final int LAYOUT_LAYOUTTOPBAR = 119;

  private static final int LAYOUT_LAYOUTTRACKHISTORYITEM = 120;

  private static final int LAYOUT_LAYOUTWARNHISTORYITEM = 121;

  private static final int LAYOUT_LAYOUTWARNHISTORYMSGITEM = 122;

  private static final int LAYOUT_LAYOUTWINDOWSDEVICEMSGITEM = 123;

  /**
   * This is the highest id; it equals the number of layouts and the starting capacity given to
   * both 124-sized tables. Ids 125 to 150 would still map to block 2. Id 151 would give (151 - 1)
   * / 50 = 3, which getDataBinder has no branch for, so it would fall through to null unless a
   * fourth method and branch were added.
   */
  private static final int LAYOUT_MORELAYOUT = 124;

  /**
   * Keyed by R.layout resource id and valued by the internal ids above. SparseIntArray keeps its
   * int keys sorted, searches them by binary search and avoids boxing; 124 is only the starting
   * capacity. The table is filled once, when the outer class is initialized, and is then only read
   * by the two getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);

  static {
    // Worked path: inflating activity_account_info with layoutId R.layout.activity_account_info
    // makes getDataBinder read 1 here. Then (1 - 1) / 50 = 0, and internalGetViewDataBinding0
    // builds ActivityAccountInfoBindingImpl. The order of these puts does not affect any lookup.
    // Each key must be a distinct resource id, because a second put with the same key would
    // replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_account_info, LAYOUT_ACTIVITYACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_bathroom_protect, LAYOUT_ACTIVITYBATHROOMPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_birthday_set, LAYOUT_ACTIVITYBIRTHDAYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_bracelet_helper, LAYOUT_ACTIVITYBRACELETHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_complaints, LAYOUT_ACTIVITYCOMPLAINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_device, LAYOUT_ACTIVITYDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_device_settings, LAYOUT_ACTIVITYDEVICESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_discovery_detail, LAYOUT_ACTIVITYDISCOVERYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_emergency_phone, LAYOUT_ACTIVITYEMERGENCYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_family_call, LAYOUT_ACTIVITYFAMILYCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_family_call_detail, LAYOUT_ACTIVITYFAMILYCALLDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_family_del, LAYOUT_ACTIVITYFAMILYDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_forget, LAYOUT_ACTIVITYFORGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_health_history, LAYOUT_ACTIVITYHEALTHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_health_mange, LAYOUT_ACTIVITYHEALTHMANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_helper, LAYOUT_ACTIVITYHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_helper_detail, LAYOUT_ACTIVITYHELPERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_kitchen_protect, LAYOUT_ACTIVITYKITCHENPROTECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_life_device_msg, LAYOUT_ACTIVITYLIFEDEVICEMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_life_history, LAYOUT_ACTIVITYLIFEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_life_track, LAYOUT_ACTIVITYLIFETRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_login_phone, LAYOUT_ACTIVITYLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_login_verific, LAYOUT_ACTIVITYLOGINVERIFIC);
    // activity_main maps to 26, and (26 - 1) / 50 = 0 sends it to the first case method, where its
    // tag must be "layout/activity_main_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_mechanical_valve, LAYOUT_ACTIVITYMECHANICALVALVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_neighbor, LAYOUT_ACTIVITYNEIGHBOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_neighbor_del, LAYOUT_ACTIVITYNEIGHBORDEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_neighbor_detail, LAYOUT_ACTIVITYNEIGHBORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_nick_name, LAYOUT_ACTIVITYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_privacy_agree, LAYOUT_ACTIVITYPRIVACYAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_register_password, LAYOUT_ACTIVITYREGISTERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_reset_password, LAYOUT_ACTIVITYRESETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_safe_area, LAYOUT_ACTIVITYSAFEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_bracelet, LAYOUT_ACTIVITYSETBRACELET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_emergency_phone, LAYOUT_ACTIVITYSETEMERGENCYPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_family_call_name, LAYOUT_ACTIVITYSETFAMILYCALLNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_family_call_phone, LAYOUT_ACTIVITYSETFAMILYCALLPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_neighbor_name, LAYOUT_ACTIVITYSETNEIGHBORNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_neighbor_phone, LAYOUT_ACTIVITYSETNEIGHBORPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_set_thing_name, LAYOUT_ACTIVITYSETTHINGNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_sleep_history, LAYOUT_ACTIVITYSLEEPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_sleep_report, LAYOUT_ACTIVITYSLEEPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_smart_bracelet, LAYOUT_ACTIVITYSMARTBRACELET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_sos_call, LAYOUT_ACTIVITYSOSCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    // activity_step_bloodoxygen maps to 50, the last id served by internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_bloodoxygen, LAYOUT_ACTIVITYSTEPBLOODOXYGEN);
    // activity_step_bracelet maps to 51, the first id served by internalGetViewDataBinding1. This
    // adjacent pair is where the first block boundary lies in resource-name order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_bracelet, LAYOUT_ACTIVITYSTEPBRACELET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_bs, LAYOUT_ACTIVITYSTEPBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_ecg, LAYOUT_ACTIVITYSTEPECG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_mattress, LAYOUT_ACTIVITYSTEPMATTRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_medic_box, LAYOUT_ACTIVITYSTEPMEDICBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_msg, LAYOUT_ACTIVITYSTEPMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_step_pb, LAYOUT_ACTIVITYSTEPPB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_sub_system_history, LAYOUT_ACTIVITYSUBSYSTEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_switch_device, LAYOUT_ACTIVITYSWITCHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_sytem_warning, LAYOUT_ACTIVITYSYTEMWARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_to_us, LAYOUT_ACTIVITYTOUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_track_history, LAYOUT_ACTIVITYTRACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_upgraded, LAYOUT_ACTIVITYUPGRADED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_video_call, LAYOUT_ACTIVITYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_voice_call, LAYOUT_ACTIVITYVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.activity_windows_device, LAYOUT_ACTIVITYWINDOWSDEVICE);
    // fragment_dev maps to 67. The fragment layouts sit in the middle of the second block and get
    // no special handling anywhere in this class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.fragment_dev, LAYOUT_FRAGMENTDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.fragment_discovery, LAYOUT_FRAGMENTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.fragment_main_dev, LAYOUT_FRAGMENTMAINDEV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.fragment_smart_home, LAYOUT_FRAGMENTSMARTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_bottom_dialog, LAYOUT_LAYOUTBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_bottom_nav, LAYOUT_LAYOUTBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_confirm_dialog, LAYOUT_LAYOUTCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_dev_list_empty, LAYOUT_LAYOUTDEVLISTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_device_item, LAYOUT_LAYOUTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_discovery_item, LAYOUT_LAYOUTDISCOVERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_emergency_contact_empty, LAYOUT_LAYOUTEMERGENCYCONTACTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_family_call_empty, LAYOUT_LAYOUTFAMILYCALLEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_family_call_item, LAYOUT_LAYOUTFAMILYCALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_family_del_item, LAYOUT_LAYOUTFAMILYDELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_family_sos_empty, LAYOUT_LAYOUTFAMILYSOSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_history_item, LAYOUT_LAYOUTHEALTHHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_bloodoxygen_item, LAYOUT_LAYOUTHEALTHSTEPBLOODOXYGENITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_bracelet_item, LAYOUT_LAYOUTHEALTHSTEPBRACELETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_bs_item, LAYOUT_LAYOUTHEALTHSTEPBSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_ecg_item, LAYOUT_LAYOUTHEALTHSTEPECGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_mattress_item, LAYOUT_LAYOUTHEALTHSTEPMATTRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_medic_box_item, LAYOUT_LAYOUTHEALTHSTEPMEDICBOXITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_health_step_pb_item, LAYOUT_LAYOUTHEALTHSTEPPBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_helper_item, LAYOUT_LAYOUTHELPERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_life_device_msg_header, LAYOUT_LAYOUTLIFEDEVICEMSGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_life_device_msg_item, LAYOUT_LAYOUTLIFEDEVICEMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_life_history_item, LAYOUT_LAYOUTLIFEHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_life_history_msg_item, LAYOUT_LAYOUTLIFEHISTORYMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_life_track_item, LAYOUT_LAYOUTLIFETRACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_main_dev_item, LAYOUT_LAYOUTMAINDEVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_main_gateway_item, LAYOUT_LAYOUTMAINGATEWAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_mechanical_valve_control_msg_item, LAYOUT_LAYOUTMECHANICALVALVECONTROLMSGITEM);
    // layout_mine_item maps to 101, the first id handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_mine_item, LAYOUT_LAYOUTMINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_mine_msg_item, LAYOUT_LAYOUTMINEMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_more_item, LAYOUT_LAYOUTMOREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_neighbor_contact_empty, LAYOUT_LAYOUTNEIGHBORCONTACTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_neighbor_contact_item, LAYOUT_LAYOUTNEIGHBORCONTACTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_neighbor_del_item, LAYOUT_LAYOUTNEIGHBORDELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_no_more_data, LAYOUT_LAYOUTNOMOREDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_photo_bottom_dialog, LAYOUT_LAYOUTPHOTOBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_pic_item, LAYOUT_LAYOUTPICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_setting_loc_service_dialog, LAYOUT_LAYOUTSETTINGLOCSERVICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_setting_permission_dialog, LAYOUT_LAYOUTSETTINGPERMISSIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_sleep_history_item, LAYOUT_LAYOUTSLEEPHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_smart_home_header, LAYOUT_LAYOUTSMARTHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_smart_sub_system_item, LAYOUT_LAYOUTSMARTSUBSYSTEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_start_safe_area_dialog, LAYOUT_LAYOUTSTARTSAFEAREADIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_step_msg_item, LAYOUT_LAYOUTSTEPMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_switch_device_msg_item, LAYOUT_LAYOUTSWITCHDEVICEMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_system_warning_item, LAYOUT_LAYOUTSYSTEMWARNINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_top_bar, LAYOUT_LAYOUTTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_track_history_item, LAYOUT_LAYOUTTRACKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_warn_history_item, LAYOUT_LAYOUTWARNHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_warn_history_msg_item, LAYOUT_LAYOUTWARNHISTORYMSGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.layout_windows_device_msg_item, LAYOUT_LAYOUTWINDOWSDEVICEMSGITEM);
    // more_layout maps to 124, the last entry. Together the puts give exactly one key for each
    // internal id from 1 to 124, so no internal id is shared by two layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.milador.smart.tablet.R.layout.more_layout, LAYOUT_MORELAYOUT);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares the root view's tag with the
   * single string expected for that layout. On a match it returns a new binding built from the
   * component and view; otherwise it throws IllegalArgumentException naming the layout and the tag
   * received. No case falls through, because every branch ends in return or throw.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId is the dense id from INTERNAL_LAYOUT_ID_LOOKUP, not the R.layout id. Passing a
    // resource id here would match no case and end at the return null below.
    switch(internalId) {
      case  LAYOUT_ACTIVITYACCOUNTINFO: {
        // The string literal sits on the left of equals, so any tag object can be compared. A
        // non-String tag such as an Integer simply compares unequal and leads to the throw. A null
        // tag would not fault here either, although getDataBinder already rejects null before
        // calling.
        if ("layout/activity_account_info_0".equals(tag)) {
          // A fresh binding object is created on every call; this mapper keeps no reference to it
          // and caches nothing.
          return new ActivityAccountInfoBindingImpl(component, view);
        }
        // Example: an activity_account_info root tagged "layout/activity_main_0" ends here with
        // the message "The tag for activity_account_info is invalid. Received:
        // layout/activity_main_0". String concatenation uses the tag's toString to produce the
        // received part.
        throw new IllegalArgumentException("The tag for activity_account_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATHROOMPROTECT: {
        if ("layout/activity_bathroom_protect_0".equals(tag)) {
          return new ActivityBathroomProtectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bathroom_protect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBIRTHDAYSET: {
        if ("layout/activity_birthday_set_0".equals(tag)) {
          return new ActivityBirthdaySetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_birthday_set is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRACELETHELPER: {
        if ("layout/activity_bracelet_helper_0".equals(tag)) {
          return new ActivityBraceletHelperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bracelet_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
        if ("layout/activity_change_password_0".equals(tag)) {
          return new ActivityChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAINTS: {
        if ("layout/activity_complaints_0".equals(tag)) {
          return new ActivityComplaintsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaints is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICE: {
        if ("layout/activity_device_0".equals(tag)) {
          return new ActivityDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVICESETTINGS: {
        if ("layout/activity_device_settings_0".equals(tag)) {
          return new ActivityDeviceSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOVERYDETAIL: {
        if ("layout/activity_discovery_detail_0".equals(tag)) {
          return new ActivityDiscoveryDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discovery_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEMERGENCYPHONE: {
        if ("layout/activity_emergency_phone_0".equals(tag)) {
          return new ActivityEmergencyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_emergency_phone is invalid. Received: " + tag);
      }
      // activity_family_call is id 11, and its case accepts only "layout/activity_family_call_0".
      // A root tagged with the tag for activity_family_call_detail (id 12) fails here even though
      // the names share a prefix, because the comparison is an exact equals.
      case  LAYOUT_ACTIVITYFAMILYCALL: {
        if ("layout/activity_family_call_0".equals(tag)) {
          return new ActivityFamilyCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYCALLDETAIL: {
        if ("layout/activity_family_call_detail_0".equals(tag)) {
          return new ActivityFamilyCallDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_call_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFAMILYDEL: {
        if ("layout/activity_family_del_0".equals(tag)) {
          return new ActivityFamilyDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_family_del is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGET: {
        if ("layout/activity_forget_0".equals(tag)) {
          return new ActivityForgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHHISTORY: {
        if ("layout/activity_health_history_0".equals(tag)) {
          return new ActivityHealthHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHEALTHMANGE: {
        if ("layout/activity_health_mange_0".equals(tag)) {
          return new ActivityHealthMangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_health_mange is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPER: {
        if ("layout/activity_helper_0".equals(tag)) {
          return new ActivityHelperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPERDETAIL: {
        if ("layout/activity_helper_detail_0".equals(tag)) {
          return new ActivityHelperDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_helper_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYKITCHENPROTECT: {
        if ("layout/activity_kitchen_protect_0".equals(tag)) {
          return new ActivityKitchenProtectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_kitchen_protect is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFEDEVICEMSG: {
        if ("layout/activity_life_device_msg_0".equals(tag)) {
          return new ActivityLifeDeviceMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_device_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFEHISTORY: {
        if ("layout/activity_life_history_0".equals(tag)) {
          return new ActivityLifeHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIFETRACK: {
        if ("layout/activity_life_track_0".equals(tag)) {
          return new ActivityLifeTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_life_track is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINPHONE: {
        if ("layout/activity_login_phone_0".equals(tag)) {
          return new ActivityLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGINVERIFIC: {
        if ("layout/activity_login_verific_0".equals(tag)) {
          return new ActivityLoginVerificBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_verific is invalid. Received: " + tag);
      }
      // Reached for R.layout.activity_main: the table gives 26, and (26 - 1) / 50 = 0 routes it to
      // this method.
      case  LAYOUT_ACTIVITYMAIN: {
        // The tag comparison is case-sensitive and exact. "layout/activity_main_0" matches, while
        // "Layout/activity_main_0" or "layout/activity_main_1" both lead to the throw.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMECHANICALVALVE: {
        if ("layout/activity_mechanical_valve_0".equals(tag)) {
          return new ActivityMechanicalValveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mechanical_valve is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMSG: {
        if ("layout/activity_msg_0".equals(tag)) {
          return new ActivityMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEIGHBOR: {
        if ("layout/activity_neighbor_0".equals(tag)) {
          return new ActivityNeighborBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_neighbor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEIGHBORDEL: {
        if ("layout/activity_neighbor_del_0".equals(tag)) {
          return new ActivityNeighborDelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_neighbor_del is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEIGHBORDETAIL: {
        if ("layout/activity_neighbor_detail_0".equals(tag)) {
          return new ActivityNeighborDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_neighbor_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNICKNAME: {
        if ("layout/activity_nick_name_0".equals(tag)) {
          return new ActivityNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_nick_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRIVACYAGREE: {
        if ("layout/activity_privacy_agree_0".equals(tag)) {
          return new ActivityPrivacyAgreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_privacy_agree is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTER: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERPASSWORD: {
        if ("layout/activity_register_password_0".equals(tag)) {
          return new ActivityRegisterPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESETPASSWORD: {
        if ("layout/activity_reset_password_0".equals(tag)) {
          return new ActivityResetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSAFEAREA: {
        if ("layout/activity_safe_area_0".equals(tag)) {
          return new ActivitySafeAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_safe_area is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETBRACELET: {
        if ("layout/activity_set_bracelet_0".equals(tag)) {
          return new ActivitySetBraceletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_bracelet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETEMERGENCYPHONE: {
        if ("layout/activity_set_emergency_phone_0".equals(tag)) {
          return new ActivitySetEmergencyPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_emergency_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETFAMILYCALLNAME: {
        if ("layout/activity_set_family_call_name_0".equals(tag)) {
          return new ActivitySetFamilyCallNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_family_call_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETFAMILYCALLPHONE: {
        if ("layout/activity_set_family_call_phone_0".equals(tag)) {
          return new ActivitySetFamilyCallPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_family_call_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEIGHBORNAME: {
        if ("layout/activity_set_neighbor_name_0".equals(tag)) {
          return new ActivitySetNeighborNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_neighbor_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETNEIGHBORPHONE: {
        if ("layout/activity_set_neighbor_phone_0".equals(tag)) {
          return new ActivitySetNeighborPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_neighbor_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTHINGNAME: {
        if ("layout/activity_set_thing_name_0".equals(tag)) {
          return new ActivitySetThingNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_thing_name is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPHISTORY: {
        if ("layout/activity_sleep_history_0".equals(tag)) {
          return new ActivitySleepHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSLEEPREPORT: {
        if ("layout/activity_sleep_report_0".equals(tag)) {
          return new ActivitySleepReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSMARTBRACELET: {
        if ("layout/activity_smart_bracelet_0".equals(tag)) {
          return new ActivitySmartBraceletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_smart_bracelet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOSCALL: {
        if ("layout/activity_sos_call_0".equals(tag)) {
          return new ActivitySosCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sos_call is invalid. Received: " + tag);
      }
      // activity_splash is id 49, one below the block boundary, so its case must remain in this
      // method alongside id 50.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. A case with an id of 51 or more placed here would
      // never be reached, because getDataBinder sends such ids to internalGetViewDataBinding1.
      case  LAYOUT_ACTIVITYSTEPBLOODOXYGEN: {
        if ("layout/activity_step_bloodoxygen_0".equals(tag)) {
          return new ActivityStepBloodoxygenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_bloodoxygen is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50, which getDataBinder never passes here; if it did,
    // getDataBinder would return this null unchanged.
    return null;
  }

  /**
   * Uses the same tag-check pattern for ids 51 to 100. These cover the activities from
   * activity_step_bracelet onward, the five fragment layouts, and the layout_ files up to
   * layout_mechanical_valve_control_msg_item.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // This is the first case here: id 51 gives (51 - 1) / 50 = 1.
      case  LAYOUT_ACTIVITYSTEPBRACELET: {
        if ("layout/activity_step_bracelet_0".equals(tag)) {
          return new ActivityStepBraceletBindingImpl(component, view);
        }
        // Example: a root tagged "layout/activity_step_bs_0" that is inflated as
        // activity_step_bracelet gets id 51 from the table and ends here. The binding class is
        // chosen by the layout id, and the tag only confirms it, so a mismatch is an error rather
        // than a switch to the other layout.
        throw new IllegalArgumentException("The tag for activity_step_bracelet is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPBS: {
        if ("layout/activity_step_bs_0".equals(tag)) {
          return new ActivityStepBsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_bs is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPECG: {
        if ("layout/activity_step_ecg_0".equals(tag)) {
          return new ActivityStepEcgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_ecg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPMATTRESS: {
        if ("layout/activity_step_mattress_0".equals(tag)) {
          return new ActivityStepMattressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_mattress is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPMEDICBOX: {
        if ("layout/activity_step_medic_box_0".equals(tag)) {
          return new ActivityStepMedicBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_medic_box is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPMSG: {
        if ("layout/activity_step_msg_0".equals(tag)) {
          return new ActivityStepMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTEPPB: {
        if ("layout/activity_step_pb_0".equals(tag)) {
          return new ActivityStepPbBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_step_pb is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSUBSYSTEMHISTORY: {
        if ("layout/activity_sub_system_history_0".equals(tag)) {
          return new ActivitySubSystemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sub_system_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSWITCHDEVICE: {
        if ("layout/activity_switch_device_0".equals(tag)) {
          return new ActivitySwitchDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_device is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSYTEMWARNING: {
        if ("layout/activity_sytem_warning_0".equals(tag)) {
          return new ActivitySytemWarningBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sytem_warning is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTOUS: {
        if ("layout/activity_to_us_0".equals(tag)) {
          return new ActivityToUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_to_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRACKHISTORY: {
        if ("layout/activity_track_history_0".equals(tag)) {
          return new ActivityTrackHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_track_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUPGRADED: {
        if ("layout/activity_upgraded_0".equals(tag)) {
          return new ActivityUpgradedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_upgraded is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOCALL: {
        if ("layout/activity_video_call_0".equals(tag)) {
          return new ActivityVideoCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOICECALL: {
        if ("layout/activity_voice_call_0".equals(tag)) {
          return new ActivityVoiceCallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voice_call is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWINDOWSDEVICE: {
        if ("layout/activity_windows_device_0".equals(tag)) {
          return new ActivityWindowsDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_windows_device is invalid. Received: " + tag);
      }
      // fragment_dev is id 67, and (67 - 1) / 50 = 1 routes it here. Fragment and activity layouts
      // are handled identically, since the mapper sees only a root view and its tag.
      case  LAYOUT_FRAGMENTDEV: {
        if ("layout/fragment_dev_0".equals(tag)) {
          // The component argument is passed through unchanged to each binding constructor; this
          // method neither checks nor stores it.
          return new FragmentDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOVERY: {
        if ("layout/fragment_discovery_0".equals(tag)) {
          return new FragmentDiscoveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discovery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINDEV: {
        if ("layout/fragment_main_dev_0".equals(tag)) {
          return new FragmentMainDevBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main_dev is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTHOME: {
        if ("layout/fragment_smart_home_0".equals(tag)) {
          return new FragmentSmartHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smart_home is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMDIALOG: {
        if ("layout/layout_bottom_dialog_0".equals(tag)) {
          return new LayoutBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMNAV: {
        if ("layout/layout_bottom_nav_0".equals(tag)) {
          return new LayoutBottomNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCONFIRMDIALOG: {
        if ("layout/layout_confirm_dialog_0".equals(tag)) {
          return new LayoutConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVLISTEMPTY: {
        if ("layout/layout_dev_list_empty_0".equals(tag)) {
          return new LayoutDevListEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_dev_list_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDEVICEITEM: {
        if ("layout/layout_device_item_0".equals(tag)) {
          return new LayoutDeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_device_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDISCOVERYITEM: {
        if ("layout/layout_discovery_item_0".equals(tag)) {
          return new LayoutDiscoveryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_discovery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEMERGENCYCONTACTEMPTY: {
        if ("layout/layout_emergency_contact_empty_0".equals(tag)) {
          return new LayoutEmergencyContactEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_emergency_contact_empty is invalid. Received: " + tag);
      }
      // layout_empty is id 79. Only the exact string "layout/layout_empty_0" is accepted; a tag
      // with extra whitespace or a different trailing number throws below.
      case  LAYOUT_LAYOUTEMPTY: {
        if ("layout/layout_empty_0".equals(tag)) {
          return new LayoutEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAMILYCALLEMPTY: {
        if ("layout/layout_family_call_empty_0".equals(tag)) {
          return new LayoutFamilyCallEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_family_call_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAMILYCALLITEM: {
        if ("layout/layout_family_call_item_0".equals(tag)) {
          return new LayoutFamilyCallItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_family_call_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAMILYDELITEM: {
        if ("layout/layout_family_del_item_0".equals(tag)) {
          return new LayoutFamilyDelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_family_del_item is invalid. Received: " + tag);
      }
      // layout_family_sos_empty is id 83. Layouts with similar names, such as
      // layout_family_call_empty (80), have their own ids, cases and tag strings, and do not share
      // a branch.
      case  LAYOUT_LAYOUTFAMILYSOSEMPTY: {
        if ("layout/layout_family_sos_empty_0".equals(tag)) {
          return new LayoutFamilySosEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_family_sos_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHHISTORYITEM: {
        if ("layout/layout_health_history_item_0".equals(tag)) {
          return new LayoutHealthHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPBLOODOXYGENITEM: {
        if ("layout/layout_health_step_bloodoxygen_item_0".equals(tag)) {
          return new LayoutHealthStepBloodoxygenItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_bloodoxygen_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPBRACELETITEM: {
        if ("layout/layout_health_step_bracelet_item_0".equals(tag)) {
          return new LayoutHealthStepBraceletItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_bracelet_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPBSITEM: {
        if ("layout/layout_health_step_bs_item_0".equals(tag)) {
          return new LayoutHealthStepBsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_bs_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPECGITEM: {
        if ("layout/layout_health_step_ecg_item_0".equals(tag)) {
          return new LayoutHealthStepEcgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_ecg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPMATTRESSITEM: {
        if ("layout/layout_health_step_mattress_item_0".equals(tag)) {
          return new LayoutHealthStepMattressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_mattress_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPMEDICBOXITEM: {
        if ("layout/layout_health_step_medic_box_item_0".equals(tag)) {
          return new LayoutHealthStepMedicBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_medic_box_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEALTHSTEPPBITEM: {
        if ("layout/layout_health_step_pb_item_0".equals(tag)) {
          return new LayoutHealthStepPbItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_health_step_pb_item is invalid. Received: " + tag);
      }
      // layout_helper_item is id 92. It is reached only when getDataBinder is called with
      // R.layout.layout_helper_item, since the switch label comes from that lookup and not from
      // the tag.
      case  LAYOUT_LAYOUTHELPERITEM: {
        if ("layout/layout_helper_item_0".equals(tag)) {
          return new LayoutHelperItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_helper_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIFEDEVICEMSGHEADER: {
        if ("layout/layout_life_device_msg_header_0".equals(tag)) {
          return new LayoutLifeDeviceMsgHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_life_device_msg_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIFEDEVICEMSGITEM: {
        if ("layout/layout_life_device_msg_item_0".equals(tag)) {
          return new LayoutLifeDeviceMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_life_device_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIFEHISTORYITEM: {
        if ("layout/layout_life_history_item_0".equals(tag)) {
          return new LayoutLifeHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_life_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIFEHISTORYMSGITEM: {
        if ("layout/layout_life_history_msg_item_0".equals(tag)) {
          return new LayoutLifeHistoryMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_life_history_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTLIFETRACKITEM: {
        if ("layout/layout_life_track_item_0".equals(tag)) {
          return new LayoutLifeTrackItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_life_track_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINDEVITEM: {
        if ("layout/layout_main_dev_item_0".equals(tag)) {
          return new LayoutMainDevItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_dev_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINGATEWAYITEM: {
        if ("layout/layout_main_gateway_item_0".equals(tag)) {
          return new LayoutMainGatewayItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_gateway_item is invalid. Received: " + tag);
      }
      // Id 100 closes this method: (100 - 1) / 50 = 1, whereas 101 goes to
      // internalGetViewDataBinding2.
      case  LAYOUT_LAYOUTMECHANICALVALVECONTROLMSGITEM: {
        if ("layout/layout_mechanical_valve_control_msg_item_0".equals(tag)) {
          return new LayoutMechanicalValveControlMsgItemBindingImpl(component, view);
        }
        // The message names the layout in the same snake_case form as the resource, followed by
        // the tag as received, so the log shows which layout expected which tag.
        throw new IllegalArgumentException("The tag for layout_mechanical_valve_control_msg_item is invalid. Received: " + tag);
      }
    }
    // As in the first method, only an id outside this method's range of 51 to 100 ends here.
    return null;
  }

  /**
   * Handles the last block, ids 101 to 124, with 24 cases rather than 50. New layouts numbered 125
   * to 150 would also be routed here, since (id - 1) / 50 = 2 for them, and their cases would have
   * to be added to this switch.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2, which makes this the first case of the third block.
      case  LAYOUT_LAYOUTMINEITEM: {
        if ("layout/layout_mine_item_0".equals(tag)) {
          return new LayoutMineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMINEMSGITEM: {
        if ("layout/layout_mine_msg_item_0".equals(tag)) {
          return new LayoutMineMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mine_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMOREITEM: {
        if ("layout/layout_more_item_0".equals(tag)) {
          return new LayoutMoreItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_more_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEIGHBORCONTACTEMPTY: {
        if ("layout/layout_neighbor_contact_empty_0".equals(tag)) {
          return new LayoutNeighborContactEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbor_contact_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEIGHBORCONTACTITEM: {
        if ("layout/layout_neighbor_contact_item_0".equals(tag)) {
          return new LayoutNeighborContactItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbor_contact_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEIGHBORDELITEM: {
        if ("layout/layout_neighbor_del_item_0".equals(tag)) {
          return new LayoutNeighborDelItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_neighbor_del_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNOMOREDATA: {
        if ("layout/layout_no_more_data_0".equals(tag)) {
          return new LayoutNoMoreDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_more_data is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPHOTOBOTTOMDIALOG: {
        if ("layout/layout_photo_bottom_dialog_0".equals(tag)) {
          return new LayoutPhotoBottomDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_photo_bottom_dialog is invalid. Received: " + tag);
      }
      // layout_pic_item is id 109. As in every case, a new binding is built for each call with a
      // matching tag, so two views inflated from this layout get two separate bindings.
      case  LAYOUT_LAYOUTPICITEM: {
        if ("layout/layout_pic_item_0".equals(tag)) {
          return new LayoutPicItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pic_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGLOCSERVICEDIALOG: {
        if ("layout/layout_setting_loc_service_dialog_0".equals(tag)) {
          return new LayoutSettingLocServiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_loc_service_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSETTINGPERMISSIONDIALOG: {
        if ("layout/layout_setting_permission_dialog_0".equals(tag)) {
          return new LayoutSettingPermissionDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_setting_permission_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSLEEPHISTORYITEM: {
        if ("layout/layout_sleep_history_item_0".equals(tag)) {
          return new LayoutSleepHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_sleep_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTHOMEHEADER: {
        if ("layout/layout_smart_home_header_0".equals(tag)) {
          return new LayoutSmartHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_home_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSMARTSUBSYSTEMITEM: {
        if ("layout/layout_smart_sub_system_item_0".equals(tag)) {
          return new LayoutSmartSubSystemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_smart_sub_system_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTARTSAFEAREADIALOG: {
        if ("layout/layout_start_safe_area_dialog_0".equals(tag)) {
          return new LayoutStartSafeAreaDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_start_safe_area_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTEPMSGITEM: {
        if ("layout/layout_step_msg_item_0".equals(tag)) {
          return new LayoutStepMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_step_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHDEVICEMSGITEM: {
        if ("layout/layout_switch_device_msg_item_0".equals(tag)) {
          return new LayoutSwitchDeviceMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_device_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSYSTEMWARNINGITEM: {
        if ("layout/layout_system_warning_item_0".equals(tag)) {
          return new LayoutSystemWarningItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_system_warning_item is invalid. Received: " + tag);
      }
      // layout_top_bar is id 119, and (119 - 1) / 50 = 2 routes it here.
      case  LAYOUT_LAYOUTTOPBAR: {
        if ("layout/layout_top_bar_0".equals(tag)) {
          return new LayoutTopBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTRACKHISTORYITEM: {
        if ("layout/layout_track_history_item_0".equals(tag)) {
          return new LayoutTrackHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_track_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWARNHISTORYITEM: {
        if ("layout/layout_warn_history_item_0".equals(tag)) {
          return new LayoutWarnHistoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warn_history_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWARNHISTORYMSGITEM: {
        if ("layout/layout_warn_history_msg_item_0".equals(tag)) {
          return new LayoutWarnHistoryMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_warn_history_msg_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWINDOWSDEVICEMSGITEM: {
        if ("layout/layout_windows_device_msg_item_0".equals(tag)) {
          return new LayoutWindowsDeviceMsgItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_windows_device_msg_item is invalid. Received: " + tag);
      }
      // more_layout is id 124, the highest id the table produces and the last case of any method.
      case  LAYOUT_MORELAYOUT: {
        if ("layout/more_layout_0".equals(tag)) {
          return new MoreLayoutBindingImpl(component, view);
        }
        // Example: a more_layout root tagged "layout/layout_more_item_0" throws with "The tag for
        // more_layout is invalid. Received: layout/layout_more_item_0", even though that tag is
        // valid for layout_more_item (id 103).
        throw new IllegalArgumentException("The tag for more_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 101 to 124, which getDataBinder does not send here.
    return null;
  }

  /**
   * Returns the mappers of three other modules so the runtime can resolve their layouts and
   * binding ids alongside this module's. The list and all three mapper objects are created anew on
   * each call, so a caller may keep or modify the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three adds below. Adding another module's mapper needs only
    // one more add, since ArrayList grows on demand.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // This is the base adapters mapper from the androidx data binding library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.milador.mvvm.base.DataBinderMapperImpl());
    // The list order is the androidx base adapters mapper, then com.milador.mvvm.base, then
    // com.library; nothing in this class reads the list back.
    result.add(new com.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Main entry point: layoutId is an R.layout id. The method returns a new binding when the id
   * belongs to this module and the root view's tag matches. It returns null when the id is not one
   * of this module's 124 layouts. It throws when the view has no tag or the tag does not match the
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id absent from the table, SparseIntArray.get returns 0. That includes a layout from
    // one of the modules in collectDependencies.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 124 pass this test, and the view is not touched at all for an unknown layout.
    if(localizedLayoutId > 0) {
      // The tag is read only for recognized layouts; for activity_main the case method expects it
      // to be "layout/activity_main_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // A recognized layout whose root has no tag is rejected here, before any case method runs.
        // This path throws RuntimeException, whereas a tag that is present but wrong causes
        // IllegalArgumentException inside the case method.
        throw new RuntimeException("view must have a tag");
      }
      // Worked dispatch: id 1 gives 0 / 50 = 0, and id 50 gives 49 / 50 = 0. Id 51 gives 50 / 50 =
      // 1, and id 100 gives 99 / 50 = 1. Id 101 gives 100 / 50 = 2, and id 124 gives 123 / 50 = 2.
      // Because the ids stop at 124, no quotient above 2 occurs, so the three branches cover every
      // value that reaches this switch.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          // The result is returned as is. For ids 1 to 50 the first method has a case for each id,
          // so it returns a binding or throws and never hands back null.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // The same applies to ids 51 to 100 in the second method.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // The same applies to ids 101 to 124 in the third method.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when layoutId is not a key in the table, because any id that is found lies
    // between 1 and 124 and every branch above returns a binding or throws.
    return null;
  }

  /**
   * This overload takes an array of root views instead of one. It applies the same lookup and tag
   * check, but reads the tag from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or zero-length array returns null before any lookup, so views[0] below is always a
    // valid index.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule applies as in the single-view form, so layouts that are not in
    // the table return null without the array being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later entries in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A null tag throws just as in the single-view form, so a recognized layout with an
        // untagged first view fails here rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any recognized layout with a tagged first view, control
      // falls through to the final return. No layout in this module is mapped to a binding through
      // this form.
      switch ((localizedLayoutId - 1) / 50) {
      }
    }
    // In summary, the method returns null for empty input, for an unknown layout, and for a
    // recognized layout with a tagged first view. It throws only when the first view of a
    // recognized layout has no tag.
    return null;
  }

  /**
   * Converts a tag string back into its layout resource id, for example "layout/fragment_mine_0"
   * into R.layout.fragment_mine, through InnerLayoutIdLookup. It returns 0 for a null or unknown
   * tag. The first call initializes the nested holder class, so the 124-entry map is built only if
   * this method is used.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here; the early return simply skips the lookup and
    // gives the same 0.
    if (tag == null) {
      return 0;
    }
    // The value is held as an Integer so that a miss can be detected. HashMap.get returns null for
    // any tag that is not a key, such as "layout/activity_main_1" or a tag belonging to another
    // module.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null. 0 is the not-found value here, the same value
    // the layout table uses for misses in getDataBinder.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, for example 23 to "viewModel", 8 to "title" and 0 to
   * "_all". Any id outside 0 to 28 yields null, which SparseArray.get returns for a missing key
   * and which is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of sKeys initializes InnerBrLookup, so that table is built lazily, on the
    // first conversion, rather than together with the outer class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the id-to-name table used only by convertBrIdToString. A nested class is initialized on
   * its first active use, so the static block below runs once, on the first conversion. After that
   * the same table serves every instance of the outer class.
   */
  private static class InnerBrLookup {
    /**
     * SparseArray keeps int keys unboxed; 30 is only the starting capacity for the entries added
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(30);

    static {
      // Keys run consecutively from 0 to 28 with no gaps, so every id in that range converts to a
      // name. The names are returned exactly as stored, and any caller comparing them must use the
      // same spelling.
      sKeys.put(0, "_all");
      sKeys.put(1, "date");
      sKeys.put(2, "deviceItem");
      sKeys.put(3, "lifDeviceMsgCount");
      sKeys.put(4, "city");
      sKeys.put(5, "smartSub");
      sKeys.put(6, "detailEntity");
      sKeys.put(7, "icon");
      sKeys.put(8, "title");
      sKeys.put(9, "viewData");
      sKeys.put(10, "mediaItem");
      sKeys.put(11, "temperature");
      sKeys.put(12, "weather");
      sKeys.put(13, "tempState");
      sKeys.put(14, "thingEntity");
      sKeys.put(15, "devItem");
      sKeys.put(16, "moreItem");
      sKeys.put(17, "backgroud");
      sKeys.put(18, "check");
      sKeys.put(19, "label");
      sKeys.put(20, "message");
      sKeys.put(21, "areaEntity");
      sKeys.put(22, "pm25");
      // Example: convertBrIdToString(23) returns "viewModel".
      sKeys.put(23, "viewModel");
      sKeys.put(24, "weatherData");
      sKeys.put(25, "delEntity");
      sKeys.put(26, "healthMangeEntity");
      sKeys.put(27, "entity");
      // 28 is the largest key, so 29 or any higher or negative id returns null.
      sKeys.put(28, "gatewayItem");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId and, like InnerBrLookup, is initialized
   * only on first access. Its keys are the same strings the case methods compare against. For each
   * layout the two must agree; otherwise a tag accepted by getLayoutId could be rejected by
   * getDataBinder.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is keyed by the full tag string, including the "layout/" prefix and the "_0" suffix,
     * and valued by the boxed R.layout id. 124 is the initial capacity, and one entry is added per
     * layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // Example: "layout/activity_account_info_0" maps to R.layout.activity_account_info, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 1. Together, getLayoutId and getDataBinder lead from
      // this tag back to internal id 1 and ActivityAccountInfoBindingImpl.
      sKeys.put("layout/activity_account_info_0", com.milador.smart.tablet.R.layout.activity_account_info);
      sKeys.put("layout/activity_bathroom_protect_0", com.milador.smart.tablet.R.layout.activity_bathroom_protect);
      sKeys.put("layout/activity_birthday_set_0", com.milador.smart.tablet.R.layout.activity_birthday_set);
      sKeys.put("layout/activity_bracelet_helper_0", com.milador.smart.tablet.R.layout.activity_bracelet_helper);
      sKeys.put("layout/activity_change_password_0", com.milador.smart.tablet.R.layout.activity_change_password);
      sKeys.put("layout/activity_complaints_0", com.milador.smart.tablet.R.layout.activity_complaints);
      sKeys.put("layout/activity_device_0", com.milador.smart.tablet.R.layout.activity_device);
      sKeys.put("layout/activity_device_settings_0", com.milador.smart.tablet.R.layout.activity_device_settings);
      sKeys.put("layout/activity_discovery_detail_0", com.milador.smart.tablet.R.layout.activity_discovery_detail);
      sKeys.put("layout/activity_emergency_phone_0", com.milador.smart.tablet.R.layout.activity_emergency_phone);
      sKeys.put("layout/activity_family_call_0", com.milador.smart.tablet.R.layout.activity_family_call);
      sKeys.put("layout/activity_family_call_detail_0", com.milador.smart.tablet.R.layout.activity_family_call_detail);
      sKeys.put("layout/activity_family_del_0", com.milador.smart.tablet.R.layout.activity_family_del);
      sKeys.put("layout/activity_forget_0", com.milador.smart.tablet.R.layout.activity_forget);
      sKeys.put("layout/activity_health_history_0", com.milador.smart.tablet.R.layout.activity_health_history);
      sKeys.put("layout/activity_health_mange_0", com.milador.smart.tablet.R.layout.activity_health_mange);
      sKeys.put("layout/activity_helper_0", com.milador.smart.tablet.R.layout.activity_helper);
      sKeys.put("layout/activity_helper_detail_0", com.milador.smart.tablet.R.layout.activity_helper_detail);
      sKeys.put("layout/activity_kitchen_protect_0", com.milador.smart.tablet.R.layout.activity_kitchen_protect);
      sKeys.put("layout/activity_life_device_msg_0", com.milador.smart.tablet.R.layout.activity_life_device_msg);
      sKeys.put("layout/activity_life_history_0", com.milador.smart.tablet.R.layout.activity_life_history);
      sKeys.put("layout/activity_life_track_0", com.milador.smart.tablet.R.layout.activity_life_track);
      sKeys.put("layout/activity_login_0", com.milador.smart.tablet.R.layout.activity_login);
      sKeys.put("layout/activity_login_phone_0", com.milador.smart.tablet.R.layout.activity_login_phone);
      sKeys.put("layout/activity_login_verific_0", com.milador.smart.tablet.R.layout.activity_login_verific);
      sKeys.put("layout/activity_main_0", com.milador.smart.tablet.R.layout.activity_main);
      sKeys.put("layout/activity_mechanical_valve_0", com.milador.smart.tablet.R.layout.activity_mechanical_valve);
      sKeys.put("layout/activity_msg_0", com.milador.smart.tablet.R.layout.activity_msg);
      sKeys.put("layout/activity_neighbor_0", com.milador.smart.tablet.R.layout.activity_neighbor);
      sKeys.put("layout/activity_neighbor_del_0", com.milador.smart.tablet.R.layout.activity_neighbor_del);
      sKeys.put("layout/activity_neighbor_detail_0", com.milador.smart.tablet.R.layout.activity_neighbor_detail);
      sKeys.put("layout/activity_nick_name_0", com.milador.smart.tablet.R.layout.activity_nick_name);
      sKeys.put("layout/activity_privacy_agree_0", com.milador.smart.tablet.R.layout.activity_privacy_agree);
      sKeys.put("layout/activity_register_0", com.milador.smart.tablet.R.layout.activity_register);
      sKeys.put("layout/activity_register_password_0", com.milador.smart.tablet.R.layout.activity_register_password);
      sKeys.put("layout/activity_reset_password_0", com.milador.smart.tablet.R.layout.activity_reset_password);
      sKeys.put("layout/activity_safe_area_0", com.milador.smart.tablet.R.layout.activity_safe_area);
      sKeys.put("layout/activity_set_bracelet_0", com.milador.smart.tablet.R.layout.activity_set_bracelet);
      sKeys.put("layout/activity_set_emergency_phone_0", com.milador.smart.tablet.R.layout.activity_set_emergency_phone);
      sKeys.put("layout/activity_set_family_call_name_0", com.milador.smart.tablet.R.layout.activity_set_family_call_name);
      sKeys.put("layout/activity_set_family_call_phone_0", com.milador.smart.tablet.R.layout.activity_set_family_call_phone);
      sKeys.put("layout/activity_set_neighbor_name_0", com.milador.smart.tablet.R.layout.activity_set_neighbor_name);
      sKeys.put("layout/activity_set_neighbor_phone_0", com.milador.smart.tablet.R.layout.activity_set_neighbor_phone);
      sKeys.put("layout/activity_set_thing_name_0", com.milador.smart.tablet.R.layout.activity_set_thing_name);
      sKeys.put("layout/activity_sleep_history_0", com.milador.smart.tablet.R.layout.activity_sleep_history);
      sKeys.put("layout/activity_sleep_report_0", com.milador.smart.tablet.R.layout.activity_sleep_report);
      sKeys.put("layout/activity_smart_bracelet_0", com.milador.smart.tablet.R.layout.activity_smart_bracelet);
      sKeys.put("layout/activity_sos_call_0", com.milador.smart.tablet.R.layout.activity_sos_call);
      sKeys.put("layout/activity_splash_0", com.milador.smart.tablet.R.layout.activity_splash);
      sKeys.put("layout/activity_step_bloodoxygen_0", com.milador.smart.tablet.R.layout.activity_step_bloodoxygen);
      sKeys.put("layout/activity_step_bracelet_0", com.milador.smart.tablet.R.layout.activity_step_bracelet);
      sKeys.put("layout/activity_step_bs_0", com.milador.smart.tablet.R.layout.activity_step_bs);
      sKeys.put("layout/activity_step_ecg_0", com.milador.smart.tablet.R.layout.activity_step_ecg);
      sKeys.put("layout/activity_step_mattress_0", com.milador.smart.tablet.R.layout.activity_step_mattress);
      sKeys.put("layout/activity_step_medic_box_0", com.milador.smart.tablet.R.layout.activity_step_medic_box);
      sKeys.put("layout/activity_step_msg_0", com.milador.smart.tablet.R.layout.activity_step_msg);
      sKeys.put("layout/activity_step_pb_0", com.milador.smart.tablet.R.layout.activity_step_pb);
      sKeys.put("layout/activity_sub_system_history_0", com.milador.smart.tablet.R.layout.activity_sub_system_history);
      sKeys.put("layout/activity_switch_device_0", com.milador.smart.tablet.R.layout.activity_switch_device);
      sKeys.put("layout/activity_sytem_warning_0", com.milador.smart.tablet.R.layout.activity_sytem_warning);
      sKeys.put("layout/activity_to_us_0", com.milador.smart.tablet.R.layout.activity_to_us);
      sKeys.put("layout/activity_track_history_0", com.milador.smart.tablet.R.layout.activity_track_history);
      sKeys.put("layout/activity_upgraded_0", com.milador.smart.tablet.R.layout.activity_upgraded);
      sKeys.put("layout/activity_video_call_0", com.milador.smart.tablet.R.layout.activity_video_call);
      sKeys.put("layout/activity_voice_call_0", com.milador.smart.tablet.R.layout.activity_voice_call);
      sKeys.put("layout/activity_windows_device_0", com.milador.smart.tablet.R.layout.activity_windows_device);
      // Full path for fragment_dev: this tag maps to R.layout.fragment_dev, which maps to internal
      // id 67, and (67 - 1) / 50 = 1 selects internalGetViewDataBinding1.
      sKeys.put("layout/fragment_dev_0", com.milador.smart.tablet.R.layout.fragment_dev);
      sKeys.put("layout/fragment_discovery_0", com.milador.smart.tablet.R.layout.fragment_discovery);
      sKeys.put("layout/fragment_main_dev_0", com.milador.smart.tablet.R.layout.fragment_main_dev);
      sKeys.put("layout/fragment_mine_0", com.milador.smart.tablet.R.layout.fragment_mine);
      sKeys.put("layout/fragment_smart_home_0", com.milador.smart.tablet.R.layout.fragment_smart_home);
      sKeys.put("layout/layout_bottom_dialog_0", com.milador.smart.tablet.R.layout.layout_bottom_dialog);
      sKeys.put("layout/layout_bottom_nav_0", com.milador.smart.tablet.R.layout.layout_bottom_nav);
      sKeys.put("layout/layout_confirm_dialog_0", com.milador.smart.tablet.R.layout.layout_confirm_dialog);
      sKeys.put("layout/layout_dev_list_empty_0", com.milador.smart.tablet.R.layout.layout_dev_list_empty);
      sKeys.put("layout/layout_device_item_0", com.milador.smart.tablet.R.layout.layout_device_item);
      sKeys.put("layout/layout_discovery_item_0", com.milador.smart.tablet.R.layout.layout_discovery_item);
      sKeys.put("layout/layout_emergency_contact_empty_0", com.milador.smart.tablet.R.layout.layout_emergency_contact_empty);
      sKeys.put("layout/layout_empty_0", com.milador.smart.tablet.R.layout.layout_empty);
      sKeys.put("layout/layout_family_call_empty_0", com.milador.smart.tablet.R.layout.layout_family_call_empty);
      sKeys.put("layout/layout_family_call_item_0", com.milador.smart.tablet.R.layout.layout_family_call_item);
      sKeys.put("layout/layout_family_del_item_0", com.milador.smart.tablet.R.layout.layout_family_del_item);
      sKeys.put("layout/layout_family_sos_empty_0", com.milador.smart.tablet.R.layout.layout_family_sos_empty);
      sKeys.put("layout/layout_health_history_item_0", com.milador.smart.tablet.R.layout.layout_health_history_item);
      sKeys.put("layout/layout_health_step_bloodoxygen_item_0", com.milador.smart.tablet.R.layout.layout_health_step_bloodoxygen_item);
      sKeys.put("layout/layout_health_step_bracelet_item_0", com.milador.smart.tablet.R.layout.layout_health_step_bracelet_item);
      sKeys.put("layout/layout_health_step_bs_item_0", com.milador.smart.tablet.R.layout.layout_health_step_bs_item);
      sKeys.put("layout/layout_health_step_ecg_item_0", com.milador.smart.tablet.R.layout.layout_health_step_ecg_item);
      sKeys.put("layout/layout_health_step_mattress_item_0", com.milador.smart.tablet.R.layout.layout_health_step_mattress_item);
      sKeys.put("layout/layout_health_step_medic_box_item_0", com.milador.smart.tablet.R.layout.layout_health_step_medic_box_item);
      sKeys.put("layout/layout_health_step_pb_item_0", com.milador.smart.tablet.R.layout.layout_health_step_pb_item);
      sKeys.put("layout/layout_helper_item_0", com.milador.smart.tablet.R.layout.layout_helper_item);
      sKeys.put("layout/layout_life_device_msg_header_0", com.milador.smart.tablet.R.layout.layout_life_device_msg_header);
      sKeys.put("layout/layout_life_device_msg_item_0", com.milador.smart.tablet.R.layout.layout_life_device_msg_item);
      sKeys.put("layout/layout_life_history_item_0", com.milador.smart.tablet.R.layout.layout_life_history_item);
      sKeys.put("layout/layout_life_history_msg_item_0", com.milador.smart.tablet.R.layout.layout_life_history_msg_item);
      sKeys.put("layout/layout_life_track_item_0", com.milador.smart.tablet.R.layout.layout_life_track_item);
      sKeys.put("layout/layout_main_dev_item_0", com.milador.smart.tablet.R.layout.layout_main_dev_item);
      sKeys.put("layout/layout_main_gateway_item_0", com.milador.smart.tablet.R.layout.layout_main_gateway_item);
      sKeys.put("layout/layout_mechanical_valve_control_msg_item_0", com.milador.smart.tablet.R.layout.layout_mechanical_valve_control_msg_item);
      sKeys.put("layout/layout_mine_item_0", com.milador.smart.tablet.R.layout.layout_mine_item);
      sKeys.put("layout/layout_mine_msg_item_0", com.milador.smart.tablet.R.layout.layout_mine_msg_item);
      sKeys.put("layout/layout_more_item_0", com.milador.smart.tablet.R.layout.layout_more_item);
      sKeys.put("layout/layout_neighbor_contact_empty_0", com.milador.smart.tablet.R.layout.layout_neighbor_contact_empty);
      sKeys.put("layout/layout_neighbor_contact_item_0", com.milador.smart.tablet.R.layout.layout_neighbor_contact_item);
      sKeys.put("layout/layout_neighbor_del_item_0", com.milador.smart.tablet.R.layout.layout_neighbor_del_item);
      sKeys.put("layout/layout_no_more_data_0", com.milador.smart.tablet.R.layout.layout_no_more_data);
      sKeys.put("layout/layout_photo_bottom_dialog_0", com.milador.smart.tablet.R.layout.layout_photo_bottom_dialog);
      sKeys.put("layout/layout_pic_item_0", com.milador.smart.tablet.R.layout.layout_pic_item);
      sKeys.put("layout/layout_setting_loc_service_dialog_0", com.milador.smart.tablet.R.layout.layout_setting_loc_service_dialog);
      sKeys.put("layout/layout_setting_permission_dialog_0", com.milador.smart.tablet.R.layout.layout_setting_permission_dialog);
      sKeys.put("layout/layout_sleep_history_item_0", com.milador.smart.tablet.R.layout.layout_sleep_history_item);
      sKeys.put("layout/layout_smart_home_header_0", com.milador.smart.tablet.R.layout.layout_smart_home_header);
      sKeys.put("layout/layout_smart_sub_system_item_0", com.milador.smart.tablet.R.layout.layout_smart_sub_system_item);
      sKeys.put("layout/layout_start_safe_area_dialog_0", com.milador.smart.tablet.R.layout.layout_start_safe_area_dialog);
      sKeys.put("layout/layout_step_msg_item_0", com.milador.smart.tablet.R.layout.layout_step_msg_item);
      sKeys.put("layout/layout_switch_device_msg_item_0", com.milador.smart.tablet.R.layout.layout_switch_device_msg_item);
      sKeys.put("layout/layout_system_warning_item_0", com.milador.smart.tablet.R.layout.layout_system_warning_item);
      sKeys.put("layout/layout_top_bar_0", com.milador.smart.tablet.R.layout.layout_top_bar);
      sKeys.put("layout/layout_track_history_item_0", com.milador.smart.tablet.R.layout.layout_track_history_item);
      sKeys.put("layout/layout_warn_history_item_0", com.milador.smart.tablet.R.layout.layout_warn_history_item);
      sKeys.put("layout/layout_warn_history_msg_item_0", com.milador.smart.tablet.R.layout.layout_warn_history_msg_item);
      sKeys.put("layout/layout_windows_device_msg_item_0", com.milador.smart.tablet.R.layout.layout_windows_device_msg_item);
      // This is the last of the 124 entries. A HashMap keeps no order, so only the key-value pairs
      // matter, not the sequence in which they are put.
      sKeys.put("layout/more_layout_0", com.milador.smart.tablet.R.layout.more_layout);
    }
  }
}
