/*
 * Resolves this module's layout resource IDs to generated data binding classes, and back from
 * root-view tag strings to layout IDs. A layout ID is first turned into a small local number by
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch then checks the root view's tag against one exact string and
 * builds the matching binding with the component and view. InnerLayoutIdLookup answers the reverse
 * question for getLayoutId, and InnerBrLookup turns binding variable indices into names.
 * collectDependencies supplies the mappers of other modules, so layouts unknown here yield null
 * rather than an error. Every table is filled once, in static initializers, when the class loads.
 */
package com.lanrafen.chat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.chat.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.ActivityAtBinding;
import app.net.ActivityShareFriendBinding;
import app.net.ActivityShareGroupBinding;
import app.net.ActivityShareMsgBinding;
import app.net.FragmentNonFriendApplyBinding;
import app.net.FragmentShareGroupRecentBinding;
import app.net.FragmentShareGroupResultBinding;
import app.net.RecyclerBinding;
import app.net.FragmentShareMsgResultBinding;
import app.net.FragmentShareSessionRecentBinding;
import app.net.FragmentShareSessionResultBinding;
import app.net.HeaderNumCountBinding;
import app.net.HeaderShareGroupRecentBinding;
import app.net.HeaderShareSessionRecentBinding;
import app.net.MainTabFragmentContainerBinding;
import app.net.TioAboutappActivityBinding;
import app.net.TioAddFriendFragmentBinding;
import app.net.TioChatFragmentBinding;
import app.net.TioCurrInfoActivityBinding;
import app.net.TioFriendFragmentBinding;
import app.net.ContactInfoBinding;
import app.net.TioGroupMgrActivityBinding;
import app.net.TioHomeTitleBarBinding;
import app.net.TioLoginActivityBinding;
import app.net.TioMainActivityBinding;
import app.net.TioMyselfInfoFragmentBinding;
import app.net.TioP2pMoreinfoBottomDialogBinding;
import app.net.TioRegisterActivityBinding;
import app.net.TioRetrievePwdActivityBinding;
import app.net.TioSilentMgrActivityBinding;
import app.net.TioUserFragmentBinding;
import app.net.TioUserInfoActivityBinding;
import app.net.TitlebarSessionBinding;

/**
 * Both getDataBinder overloads return null rather than throwing when the layout ID is not in this
 * module's table, which leaves room for another mapper to answer. A known ID whose root view has a
 * missing or unexpected tag throws instead.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local IDs start at 1 because SparseIntArray.get returns 0 for a key it lacks, so 0 is kept
   * free to mean "not a layout of this module". Each constant is also a case label in
   * getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYAT = 1;

  private static final int LAYOUT_ACTIVITYSHAREFRIEND = 2;

  private static final int LAYOUT_ACTIVITYSHAREGROUP = 3;

  private static final int LAYOUT_ACTIVITYSHAREMSG = 4;

  private static final int LAYOUT_FRAGMENTNONFRIENDAPPLY = 5;

  private static final int LAYOUT_FRAGMENTSHAREGROUPRECENT = 6;

  private static final int LAYOUT_FRAGMENTSHAREGROUPRESULT = 7;

  private static final int LAYOUT_FRAGMENTSHAREMSGRECENT = 8;

  private static final int LAYOUT_FRAGMENTSHAREMSGRESULT = 9;

  private static final int LAYOUT_FRAGMENTSHARESESSIONRECENT = 10;

  private static final int LAYOUT_FRAGMENTSHARESESSIONRESULT = 11;

  private static final int LAYOUT_HEADERNUMCOUNT = 12;

  private static final int LAYOUT_HEADERSHAREGROUPRECENT = 13;

  private static final int LAYOUT_HEADERSHARESESSIONRECENT = 14;

  private static final int LAYOUT_MAINTABFRAGMENTCONTAINER = 15;

  private static final int LAYOUT_TIOABOUTAPPACTIVITY = 16;

  private static final int LAYOUT_TIOADDFRIENDFRAGMENT = 17;

  private static final int LAYOUT_TIOCHATFRAGMENT = 18;

  private static final int LAYOUT_TIOCURRINFOACTIVITY = 19;

  private static final int LAYOUT_TIOFRIENDFRAGMENT = 20;

  private static final int LAYOUT_TIOFRIENDINFOFRAGMENT = 21;

  private static final int LAYOUT_TIOGROUPMGRACTIVITY = 22;

  private static final int LAYOUT_TIOHOMETITLEBAR = 23;

  private static final int LAYOUT_TIOLOGINACTIVITY = 24;

  private static final int LAYOUT_TIOMAINACTIVITY = 25;

  private static final int LAYOUT_TIOMYSELFINFOFRAGMENT = 26;

  private static final int LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG = 27;

  private static final int LAYOUT_TIOREGISTERACTIVITY = 28;

  private static final int LAYOUT_TIORETRIEVEPWDACTIVITY = 29;

  private static final int LAYOUT_TIOSILENTMGRACTIVITY = 30;

  private static final int LAYOUT_TIOUSERFRAGMENT = 31;

  private static final int LAYOUT_TIOUSERINFOACTIVITY = 32;

  /**
   * The highest local ID, 33, equals the number of layouts, the number of switch cases and the
   * initial capacity of both lookup tables.
   */
  private static final int LAYOUT_TITLEBARSESSION = 33;

  /**
   * Keyed by R.layout resource ID, with one of the local constants above as value; the 33 entries
   * are added in the static block below.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each layout listed here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. An entry here with no case makes getDataBinder fall out of the switch
    // and return null. A layout left out of InnerLayoutIdLookup makes getLayoutId return 0 for its
    // tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_at, LAYOUT_ACTIVITYAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_friend, LAYOUT_ACTIVITYSHAREFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_group, LAYOUT_ACTIVITYSHAREGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_msg, LAYOUT_ACTIVITYSHAREMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_non_friend_apply, LAYOUT_FRAGMENTNONFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_group_recent, LAYOUT_FRAGMENTSHAREGROUPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_group_result, LAYOUT_FRAGMENTSHAREGROUPRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_msg_recent, LAYOUT_FRAGMENTSHAREMSGRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_msg_result, LAYOUT_FRAGMENTSHAREMSGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_session_recent, LAYOUT_FRAGMENTSHARESESSIONRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_session_result, LAYOUT_FRAGMENTSHARESESSIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_num_count, LAYOUT_HEADERNUMCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_share_group_recent, LAYOUT_HEADERSHAREGROUPRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_share_session_recent, LAYOUT_HEADERSHARESESSIONRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_tab_fragment_container, LAYOUT_MAINTABFRAGMENTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_aboutapp_activity, LAYOUT_TIOABOUTAPPACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_add_friend_fragment, LAYOUT_TIOADDFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_chat_fragment, LAYOUT_TIOCHATFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_curr_info_activity, LAYOUT_TIOCURRINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_friend_fragment, LAYOUT_TIOFRIENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_friend_info_fragment, LAYOUT_TIOFRIENDINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_group_mgr_activity, LAYOUT_TIOGROUPMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_home_title_bar, LAYOUT_TIOHOMETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_login_activity, LAYOUT_TIOLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_main_activity, LAYOUT_TIOMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_myself_info_fragment, LAYOUT_TIOMYSELFINFOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_p2p_moreinfo_bottom_dialog, LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_register_activity, LAYOUT_TIOREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_retrieve_pwd_activity, LAYOUT_TIORETRIEVEPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_silent_mgr_activity, LAYOUT_TIOSILENTMGRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_user_fragment, LAYOUT_TIOUSERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tio_user_info_activity, LAYOUT_TIOUSERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.titlebar_session, LAYOUT_TITLEBARSESSION);
  }

  /**
   * Builds the binding for a single-root layout. It resolves the local ID, requires the root view
   * to carry the exact tag string for that layout, then constructs the generated binding class
   * from the component and the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.tio_chat_fragment gives 18, which selects the tio_chat_fragment case. A
    // layout ID absent from the table gives 0, and the method returns null without reading the
    // view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the ID is known to belong here, so this mapper never rejects a
      // view from a layout it does not own. A null tag throws a RuntimeException, which is a
      // different error from the IllegalArgumentException thrown for a wrong tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals on a string literal, so a tag that is not a String, or any
      // other string, falls through to the throw. The message includes the received tag, so the
      // inflated view can be identified.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAT: {
          if("layout/activity_at_0".equals(tag)) {
            return new ActivityAtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_at is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREFRIEND: {
          if("layout/activity_share_friend_0".equals(tag)) {
            return new ActivityShareFriendBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREGROUP: {
          if("layout/activity_share_group_0".equals(tag)) {
            return new ActivityShareGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREMSG: {
          if("layout/activity_share_msg_0".equals(tag)) {
            return new ActivityShareMsgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNONFRIENDAPPLY: {
          if("layout/fragment_non_friend_apply_0".equals(tag)) {
            return new FragmentNonFriendApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_non_friend_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREGROUPRECENT: {
          if("layout/fragment_share_group_recent_0".equals(tag)) {
            return new FragmentShareGroupRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREGROUPRESULT: {
          if("layout/fragment_share_group_result_0".equals(tag)) {
            return new FragmentShareGroupResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_group_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMSGRECENT: {
          if("layout/fragment_share_msg_recent_0".equals(tag)) {
            // The class built here is RecyclerBinding, not a class named after
            // fragment_share_msg_recent, so a caller that casts the result must expect
            // RecyclerBinding.
            return new RecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHAREMSGRESULT: {
          if("layout/fragment_share_msg_result_0".equals(tag)) {
            return new FragmentShareMsgResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_msg_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESESSIONRECENT: {
          if("layout/fragment_share_session_recent_0".equals(tag)) {
            return new FragmentShareSessionRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARESESSIONRESULT: {
          if("layout/fragment_share_session_result_0".equals(tag)) {
            return new FragmentShareSessionResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share_session_result is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERNUMCOUNT: {
          if("layout/header_num_count_0".equals(tag)) {
            return new HeaderNumCountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_num_count is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHAREGROUPRECENT: {
          if("layout/header_share_group_recent_0".equals(tag)) {
            return new HeaderShareGroupRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_group_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERSHARESESSIONRECENT: {
          if("layout/header_share_session_recent_0".equals(tag)) {
            return new HeaderShareSessionRecentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_share_session_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINTABFRAGMENTCONTAINER: {
          if("layout/main_tab_fragment_container_0".equals(tag)) {
            return new MainTabFragmentContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_tab_fragment_container is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOABOUTAPPACTIVITY: {
          if("layout/tio_aboutapp_activity_0".equals(tag)) {
            return new TioAboutappActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_aboutapp_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOADDFRIENDFRAGMENT: {
          if("layout/tio_add_friend_fragment_0".equals(tag)) {
            return new TioAddFriendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_add_friend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCHATFRAGMENT: {
          if("layout/tio_chat_fragment_0".equals(tag)) {
            return new TioChatFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_chat_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOCURRINFOACTIVITY: {
          if("layout/tio_curr_info_activity_0".equals(tag)) {
            return new TioCurrInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_curr_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOFRIENDFRAGMENT: {
          if("layout/tio_friend_fragment_0".equals(tag)) {
            return new TioFriendFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_friend_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOFRIENDINFOFRAGMENT: {
          if("layout/tio_friend_info_fragment_0".equals(tag)) {
            // Likewise, tio_friend_info_fragment yields a ContactInfoBinding rather than a class
            // named after the layout.
            return new ContactInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_friend_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOGROUPMGRACTIVITY: {
          if("layout/tio_group_mgr_activity_0".equals(tag)) {
            return new TioGroupMgrActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_group_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOHOMETITLEBAR: {
          if("layout/tio_home_title_bar_0".equals(tag)) {
            return new TioHomeTitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_home_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOLOGINACTIVITY: {
          if("layout/tio_login_activity_0".equals(tag)) {
            return new TioLoginActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOMAINACTIVITY: {
          if("layout/tio_main_activity_0".equals(tag)) {
            return new TioMainActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOMYSELFINFOFRAGMENT: {
          if("layout/tio_myself_info_fragment_0".equals(tag)) {
            return new TioMyselfInfoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_myself_info_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOP2PMOREINFOBOTTOMDIALOG: {
          if("layout/tio_p2p_moreinfo_bottom_dialog_0".equals(tag)) {
            return new TioP2pMoreinfoBottomDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_p2p_moreinfo_bottom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOREGISTERACTIVITY: {
          if("layout/tio_register_activity_0".equals(tag)) {
            return new TioRegisterActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIORETRIEVEPWDACTIVITY: {
          if("layout/tio_retrieve_pwd_activity_0".equals(tag)) {
            return new TioRetrievePwdActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_retrieve_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOSILENTMGRACTIVITY: {
          if("layout/tio_silent_mgr_activity_0".equals(tag)) {
            return new TioSilentMgrActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_silent_mgr_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOUSERFRAGMENT: {
          if("layout/tio_user_fragment_0".equals(tag)) {
            return new TioUserFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_user_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TIOUSERINFOACTIVITY: {
          if("layout/tio_user_info_activity_0".equals(tag)) {
            return new TioUserInfoActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tio_user_info_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEBARSESSION: {
          if("layout/titlebar_session_0".equals(tag)) {
            return new TitlebarSessionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_session is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an unknown layout (local ID 0). All 33 constants have a case, and each case
    // either returns or throws, so a known ID never gets here.
    return null;
  }

  /**
   * Multi-root variant, in which views[0] is treated as the view whose tag is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a layout of this module the first view must still carry a tag, or a RuntimeException
      // is thrown. If it has a tag, or the layout is unknown, the result is null either way.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds to multiple root views.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string into its R.layout resource ID, or 0 when the
   * tag is null or is not one of this module's 33 tags. Example: "layout/header_num_count_0" gives
   * R.layout.header_num_count, while "layout/header_num_count_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is handled here, so it returns 0 in the same way as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map stores boxed Integer values, and a missing key yields null. That null is mapped to 0
    // instead of being unboxed, which would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the index up in InnerBrLookup and returns null for any index without an entry. Example:
   * 3 gives "vm", and 4 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight back to the
    // caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a freshly constructed mapper for each of 24 modules,
   * including the data binding library's base adapters mapper. The data binding framework can
   * consult these for layouts this class does not know, which fits getDataBinder returning null
   * for such IDs.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 24 matches the number of add calls below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(24);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrafen.account.DataBinderMapperImpl());
    result.add(new com.lanrafen.common.DataBinderMapperImpl());
    result.add(new com.lanrafen.commonwallet.DataBinderMapperImpl());
    result.add(new com.lanrafen.jpush.DataBinderMapperImpl());
    result.add(new com.lanrafen.newpay.DataBinderMapperImpl());
    result.add(new com.lanrafen.session.DataBinderMapperImpl());
    result.add(new com.lanrafen.social.DataBinderMapperImpl());
    result.add(new com.lanrafen.verification.DataBinderMapperImpl());
    result.add(new com.lanrafen.webrtc.DataBinderMapperImpl());
    result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
    result.add(new com.nortanex.appupdate.DataBinderMapperImpl());
    result.add(new com.nortanex.audiorecord.DataBinderMapperImpl());
    result.add(new com.nortanex.base.DataBinderMapperImpl());
    result.add(new com.nortanex.common.DataBinderMapperImpl());
    result.add(new com.nortanex.db.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.export.DataBinderMapperImpl());
    result.add(new com.nortanex.feature0.pkg.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    result.add(new com.nortanex.imclient.DataBinderMapperImpl());
    result.add(new com.nortanex.qrcode.DataBinderMapperImpl());
    result.add(new com.nortanex.social.DataBinderMapperImpl());
    result.add(new com.nortanex.wallet.DataBinderMapperImpl());
    result.add(new com.nortanex.webrtclib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable index to name, read by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Sized for its four entries, indices 0 to 3.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // convertBrIdToString returns whatever name is stored at the index it is given, so these
      // indices must match the numbers callers pass.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Table from tag string to resource ID, used by getLayoutId. Each key is the same literal that
   * getDataBinder compares against, and each value is the R.layout ID used as a key in
   * INTERNAL_LAYOUT_ID_LOOKUP, so the two tables are opposite paths over the same 33 layouts.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity of 33, one slot per layout.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Each key has the form layout/<name>_0. A key changed here but not in the matching
      // getDataBinder case would let getLayoutId resolve a tag that getDataBinder then rejects.
      sKeys.put("layout/activity_at_0", R.layout.activity_at);
      sKeys.put("layout/activity_share_friend_0", R.layout.activity_share_friend);
      sKeys.put("layout/activity_share_group_0", R.layout.activity_share_group);
      sKeys.put("layout/activity_share_msg_0", R.layout.activity_share_msg);
      sKeys.put("layout/fragment_non_friend_apply_0", R.layout.fragment_non_friend_apply);
      sKeys.put("layout/fragment_share_group_recent_0", R.layout.fragment_share_group_recent);
      sKeys.put("layout/fragment_share_group_result_0", R.layout.fragment_share_group_result);
      sKeys.put("layout/fragment_share_msg_recent_0", R.layout.fragment_share_msg_recent);
      sKeys.put("layout/fragment_share_msg_result_0", R.layout.fragment_share_msg_result);
      sKeys.put("layout/fragment_share_session_recent_0", R.layout.fragment_share_session_recent);
      sKeys.put("layout/fragment_share_session_result_0", R.layout.fragment_share_session_result);
      sKeys.put("layout/header_num_count_0", R.layout.header_num_count);
      sKeys.put("layout/header_share_group_recent_0", R.layout.header_share_group_recent);
      sKeys.put("layout/header_share_session_recent_0", R.layout.header_share_session_recent);
      sKeys.put("layout/main_tab_fragment_container_0", R.layout.main_tab_fragment_container);
      sKeys.put("layout/tio_aboutapp_activity_0", R.layout.tio_aboutapp_activity);
      sKeys.put("layout/tio_add_friend_fragment_0", R.layout.tio_add_friend_fragment);
      sKeys.put("layout/tio_chat_fragment_0", R.layout.tio_chat_fragment);
      sKeys.put("layout/tio_curr_info_activity_0", R.layout.tio_curr_info_activity);
      sKeys.put("layout/tio_friend_fragment_0", R.layout.tio_friend_fragment);
      sKeys.put("layout/tio_friend_info_fragment_0", R.layout.tio_friend_info_fragment);
      sKeys.put("layout/tio_group_mgr_activity_0", R.layout.tio_group_mgr_activity);
      sKeys.put("layout/tio_home_title_bar_0", R.layout.tio_home_title_bar);
      sKeys.put("layout/tio_login_activity_0", R.layout.tio_login_activity);
      sKeys.put("layout/tio_main_activity_0", R.layout.tio_main_activity);
      sKeys.put("layout/tio_myself_info_fragment_0", R.layout.tio_myself_info_fragment);
      sKeys.put("layout/tio_p2p_moreinfo_bottom_dialog_0", R.layout.tio_p2p_moreinfo_bottom_dialog);
      sKeys.put("layout/tio_register_activity_0", R.layout.tio_register_activity);
      sKeys.put("layout/tio_retrieve_pwd_activity_0", R.layout.tio_retrieve_pwd_activity);
      sKeys.put("layout/tio_silent_mgr_activity_0", R.layout.tio_silent_mgr_activity);
      sKeys.put("layout/tio_user_fragment_0", R.layout.tio_user_fragment);
      sKeys.put("layout/tio_user_info_activity_0", R.layout.tio_user_info_activity);
      sKeys.put("layout/titlebar_session_0", R.layout.titlebar_session);
    }
  }
}
