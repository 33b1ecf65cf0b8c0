/*
 * Resolves this module's data-binding layouts in both directions: from a layout resource id plus
 * its inflated root view to a constructed binding object, and from a tag string back to a layout
 * resource id. Three static tables are filled once when the classes load:
 * INTERNAL_LAYOUT_ID_LOOKUP maps resource ids to local indexes 1 to 24, InnerLayoutIdLookup maps
 * tag strings to resource ids, and InnerBrLookup maps variable ids to names. getDataBinder turns
 * the resource id into a local index, then checks that the view's tag equals the exact
 * "layout/<name>_0" string for that index before it builds the binding. collectDependencies lists
 * the mappers of other modules alongside this one.
 */
package com.lanrafen.account;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.DialogOkBinding;
import app.net.AccountTBindPhoneFragmentBinding;
import app.net.AccountPhoneRegisterBindEmailFragmentBinding;
import app.net.AccountUnregisterActivityBinding;
import app.net.ActivityRegisterBinding;
import app.net.AccountUnregisterReadItemFragmentBinding;
import app.net.ProtocolViewBindingImpl;
import app.net.AccountUnregisterVerifySafeFragmentBinding;
import app.net.RegisterBindingImpl;
import app.net.RetrievePwdBinding;
import app.net.AccountBinding;
import app.net.AccountRetrievePwdInputPhoneFragmentBinding;
import app.net.LoginBinding;
import app.net.AccountRetrievePwdResetPwdFragmentBinding;
import app.net.AccountBindPhoneActivityBinding;
import app.net.AccountRetrievePwdSmsCodeFragmentBinding;
import app.net.LoginFormBinding;
import app.net.SmsLoginBinding;
import app.net.FormBinding;
import app.net.AccountSmsLoginInputCodeFragmentBinding;
import app.net.LoginPageBinding;
import app.net.AccountSmsLoginInputPhoneFragmentBinding;
import app.net.AccountModifyActivityBinding;
import app.net.AccountTBindPhoneActivityBinding;

/**
 * Holds no instance state; every method reads only the static tables, so instances are
 * interchangeable and can be created freely.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indexes run from 1 to 24 with no gaps and no duplicates, and none is 0, because a
   * SparseIntArray lookup for an absent key yields 0 and getDataBinder treats 0 as "not one of
   * this module's layouts".
   */
  private static final int LAYOUT_ACCOUNTACCOUNTACTIVITY = 1;

  private static final int LAYOUT_ACCOUNTBINDNEWPHONEFRAGMENT = 2;

  private static final int LAYOUT_ACCOUNTBINDPHONEACTIVITY = 3;

  private static final int LAYOUT_ACCOUNTBINDPHONEFRAGMENT = 4;

  private static final int LAYOUT_ACCOUNTCONFIRMOLDPHONEFRAGMENT = 5;

  private static final int LAYOUT_ACCOUNTLOGINACTIVITY = 6;

  private static final int LAYOUT_ACCOUNTMODIFYACTIVITY = 7;

  private static final int LAYOUT_ACCOUNTMODIFYPHONEOKFRAGMENT = 8;

  private static final int LAYOUT_ACCOUNTPHONEREGISTERBINDEMAILFRAGMENT = 9;

  private static final int LAYOUT_ACCOUNTPHONEREGISTERFRAGMENT = 10;

  private static final int LAYOUT_ACCOUNTPROTOCOLVIEW = 11;

  private static final int LAYOUT_ACCOUNTREGISTERACTIVITY = 12;

  private static final int LAYOUT_ACCOUNTRETRIEVEPWDACTIVITY = 13;

  private static final int LAYOUT_ACCOUNTRETRIEVEPWDINPUTPHONEFRAGMENT = 14;

  private static final int LAYOUT_ACCOUNTRETRIEVEPWDRESETPWDFRAGMENT = 15;

  private static final int LAYOUT_ACCOUNTRETRIEVEPWDSMSCODEFRAGMENT = 16;

  private static final int LAYOUT_ACCOUNTSMSLOGINACTIVITY = 17;

  private static final int LAYOUT_ACCOUNTSMSLOGININPUTCODEFRAGMENT = 18;

  private static final int LAYOUT_ACCOUNTSMSLOGININPUTPHONEFRAGMENT = 19;

  private static final int LAYOUT_ACCOUNTTBINDPHONEACTIVITY = 20;

  private static final int LAYOUT_ACCOUNTTBINDPHONEFRAGMENT = 21;

  private static final int LAYOUT_ACCOUNTUNREGISTERACTIVITY = 22;

  private static final int LAYOUT_ACCOUNTUNREGISTERREADITEMFRAGMENT = 23;

  private static final int LAYOUT_ACCOUNTUNREGISTERVERIFYSAFEFRAGMENT = 24;

  // Maps layout resource ids to the local indexes used in getDataBinder
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // Every layout listed here needs a matching case in getDataBinder and a matching tag entry in
    // InnerLayoutIdLookup; a layout missing from this block makes getDataBinder return null for it
    // even if the other two places know it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_account_activity, LAYOUT_ACCOUNTACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_bind_new_phone_fragment, LAYOUT_ACCOUNTBINDNEWPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_bind_phone_activity, LAYOUT_ACCOUNTBINDPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_bind_phone_fragment, LAYOUT_ACCOUNTBINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_confirm_old_phone_fragment, LAYOUT_ACCOUNTCONFIRMOLDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_login_activity, LAYOUT_ACCOUNTLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_modify_activity, LAYOUT_ACCOUNTMODIFYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_modify_phone_ok_fragment, LAYOUT_ACCOUNTMODIFYPHONEOKFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_phone_register_bind_email_fragment, LAYOUT_ACCOUNTPHONEREGISTERBINDEMAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_phone_register_fragment, LAYOUT_ACCOUNTPHONEREGISTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_protocol_view, LAYOUT_ACCOUNTPROTOCOLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_register_activity, LAYOUT_ACCOUNTREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_retrieve_pwd_activity, LAYOUT_ACCOUNTRETRIEVEPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_retrieve_pwd_input_phone_fragment, LAYOUT_ACCOUNTRETRIEVEPWDINPUTPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_retrieve_pwd_reset_pwd_fragment, LAYOUT_ACCOUNTRETRIEVEPWDRESETPWDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_retrieve_pwd_sms_code_fragment, LAYOUT_ACCOUNTRETRIEVEPWDSMSCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_sms_login_activity, LAYOUT_ACCOUNTSMSLOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_sms_login_input_code_fragment, LAYOUT_ACCOUNTSMSLOGININPUTCODEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_sms_login_input_phone_fragment, LAYOUT_ACCOUNTSMSLOGININPUTPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_t_bind_phone_activity, LAYOUT_ACCOUNTTBINDPHONEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_t_bind_phone_fragment, LAYOUT_ACCOUNTTBINDPHONEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_unregister_activity, LAYOUT_ACCOUNTUNREGISTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_unregister_readitem_fragment, LAYOUT_ACCOUNTUNREGISTERREADITEMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_unregister_verifysafe_fragment, LAYOUT_ACCOUNTUNREGISTERVERIFYSAFEFRAGMENT);
  }

  /**
   * Each call builds a new list with new mapper instances; nothing is cached between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 11 equals the number of mappers added below, so the list never has
    // to grow; it is only a sizing hint and does not limit additions.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The base adapters mapper from the AndroidX data binding library comes first, followed by the
    // mappers of the other modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrafen.common.DataBinderMapperImpl());
    result.add(new com.lanrafen.jpush.DataBinderMapperImpl());
    result.add(new com.lanrafen.newpay.DataBinderMapperImpl());
    result.add(new com.lanrafen.social.DataBinderMapperImpl());
    result.add(new com.lanrafen.verification.DataBinderMapperImpl());
    result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
    result.add(new com.nortanex.db.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    result.add(new com.nortanex.imclient.DataBinderMapperImpl());
    result.add(new com.nortanex.social.DataBinderMapperImpl());
    return result;
  }

  /**
   * Translates a variable id into its name through InnerBrLookup; ids 0 to 3 give "_all", "data",
   * "view" and "vm", and any other id gives null, since SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Builds the binding for a single root view: the layout resource id picks the case, and the
   * view's tag must confirm which layout the view was inflated from.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that was never put in the table comes back as 0; for example,
    // R.layout.account_login_activity yields 6, while a resource id from another module yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive index belongs to this module; anything else skips the whole block and falls
    // through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this module's, so views from
      // other layouts are never required to carry a tag here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as an error instead of a miss, so the
      // caller gets a RuntimeException, not null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case handles exactly one local index, and each case either returns a binding or
      // throws, so no case falls through to the next.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTACCOUNTACTIVITY: {
          // The literal is compared with equals, so a tag that is not a String, or a String with a
          // different name or suffix, fails the check; "layout/account_account_activity_0" is the
          // only tag accepted for index 1.
          if ("layout/account_account_activity_0".equals(tag)) {
            return new AccountBinding(component, view);
          }
          // A wrong tag throws IllegalArgumentException and includes the received tag in the
          // message; this applies to every case below as well.
          throw new IllegalArgumentException("The tag for account_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTBINDNEWPHONEFRAGMENT: {
          if ("layout/account_bind_new_phone_fragment_0".equals(tag)) {
            return new LoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_bind_new_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTBINDPHONEACTIVITY: {
          if ("layout/account_bind_phone_activity_0".equals(tag)) {
            return new AccountBindPhoneActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_bind_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTBINDPHONEFRAGMENT: {
          if ("layout/account_bind_phone_fragment_0".equals(tag)) {
            return new LoginFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_bind_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTCONFIRMOLDPHONEFRAGMENT: {
          if ("layout/account_confirm_old_phone_fragment_0".equals(tag)) {
            return new FormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_confirm_old_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTLOGINACTIVITY: {
          if ("layout/account_login_activity_0".equals(tag)) {
            return new LoginPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTMODIFYACTIVITY: {
          if ("layout/account_modify_activity_0".equals(tag)) {
            return new AccountModifyActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_modify_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTMODIFYPHONEOKFRAGMENT: {
          if ("layout/account_modify_phone_ok_fragment_0".equals(tag)) {
            return new DialogOkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_modify_phone_ok_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPHONEREGISTERBINDEMAILFRAGMENT: {
          if ("layout/account_phone_register_bind_email_fragment_0".equals(tag)) {
            return new AccountPhoneRegisterBindEmailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_phone_register_bind_email_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTPHONEREGISTERFRAGMENT: {
          if ("layout/account_phone_register_fragment_0".equals(tag)) {
            return new ActivityRegisterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_phone_register_fragment is invalid. Received: " + tag);
        }
        // Index 11 and index 12 build the only two classes in this switch whose names end in Impl;
        // every other case builds a class without that suffix.
        case  LAYOUT_ACCOUNTPROTOCOLVIEW: {
          if ("layout/account_protocol_view_0".equals(tag)) {
            return new ProtocolViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_protocol_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTREGISTERACTIVITY: {
          if ("layout/account_register_activity_0".equals(tag)) {
            return new RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_register_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTRETRIEVEPWDACTIVITY: {
          if ("layout/account_retrieve_pwd_activity_0".equals(tag)) {
            return new RetrievePwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_retrieve_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTRETRIEVEPWDINPUTPHONEFRAGMENT: {
          if ("layout/account_retrieve_pwd_input_phone_fragment_0".equals(tag)) {
            return new AccountRetrievePwdInputPhoneFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_retrieve_pwd_input_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTRETRIEVEPWDRESETPWDFRAGMENT: {
          if ("layout/account_retrieve_pwd_reset_pwd_fragment_0".equals(tag)) {
            return new AccountRetrievePwdResetPwdFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_retrieve_pwd_reset_pwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTRETRIEVEPWDSMSCODEFRAGMENT: {
          if ("layout/account_retrieve_pwd_sms_code_fragment_0".equals(tag)) {
            return new AccountRetrievePwdSmsCodeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_retrieve_pwd_sms_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSMSLOGINACTIVITY: {
          if ("layout/account_sms_login_activity_0".equals(tag)) {
            return new SmsLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_sms_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSMSLOGININPUTCODEFRAGMENT: {
          if ("layout/account_sms_login_input_code_fragment_0".equals(tag)) {
            return new AccountSmsLoginInputCodeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_sms_login_input_code_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTSMSLOGININPUTPHONEFRAGMENT: {
          if ("layout/account_sms_login_input_phone_fragment_0".equals(tag)) {
            return new AccountSmsLoginInputPhoneFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_sms_login_input_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTTBINDPHONEACTIVITY: {
          if ("layout/account_t_bind_phone_activity_0".equals(tag)) {
            return new AccountTBindPhoneActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_t_bind_phone_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTTBINDPHONEFRAGMENT: {
          if ("layout/account_t_bind_phone_fragment_0".equals(tag)) {
            return new AccountTBindPhoneFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_t_bind_phone_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTUNREGISTERACTIVITY: {
          if ("layout/account_unregister_activity_0".equals(tag)) {
            return new AccountUnregisterActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_unregister_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACCOUNTUNREGISTERREADITEMFRAGMENT: {
          if ("layout/account_unregister_readitem_fragment_0".equals(tag)) {
            return new AccountUnregisterReadItemFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_unregister_readitem_fragment is invalid. Received: " + tag);
        }
        // Index 24, the last case; a new layout needs a new constant above 24, an entry in each of
        // the lookup tables, and a case here.
        case  LAYOUT_ACCOUNTUNREGISTERVERIFYSAFEFRAGMENT: {
          if ("layout/account_unregister_verifysafe_fragment_0".equals(tag)) {
            return new AccountUnregisterVerifySafeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for account_unregister_verifysafe_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout index is 0, meaning the resource id is not among the 24
    // registered in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, with 0 as the result for anything
   * not registered in this module.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, so the HashMap lookup below never sees a null key.
    if (tag == null) {
      return 0;
    }
    // The map holds exactly the 24 "layout/<name>_0" strings, so any other string, such as a tag
    // with a different suffix, gives null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing; returning tmpVal directly for a missing tag would
    // throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for layouts whose binding spans several root views; it reads the tag only from the
   * first element of the array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always safe to
    // read.
    if (views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-index table as the single-view overload, so unknown ids again
    // give 0 and skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag on the first view of a known layout throws, matching the single-view overload;
      // a non-null tag is not compared with any expected string here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here and returns null, whether or not the layout belongs
    // to this module.
    return null;
  }

  /**
   * Static table from variable ids to their names, read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries below; ids are dense from 0 to 3.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is "_all", and each later id maps to one variable name; adding a variable means
      // adding an id and name here.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Static table from tag strings to layout resource ids, read only by getLayoutId; it holds the
   * same 24 layouts as INTERNAL_LAYOUT_ID_LOOKUP.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 24 matches the number of entries below; it is a sizing hint only.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same string getDataBinder
      // expects as the view tag for that layout, so the two tables must agree key for key.
      sKeys.put("layout/account_account_activity_0", R.layout.account_account_activity);
      sKeys.put("layout/account_bind_new_phone_fragment_0", R.layout.account_bind_new_phone_fragment);
      sKeys.put("layout/account_bind_phone_activity_0", R.layout.account_bind_phone_activity);
      sKeys.put("layout/account_bind_phone_fragment_0", R.layout.account_bind_phone_fragment);
      sKeys.put("layout/account_confirm_old_phone_fragment_0", R.layout.account_confirm_old_phone_fragment);
      sKeys.put("layout/account_login_activity_0", R.layout.account_login_activity);
      sKeys.put("layout/account_modify_activity_0", R.layout.account_modify_activity);
      sKeys.put("layout/account_modify_phone_ok_fragment_0", R.layout.account_modify_phone_ok_fragment);
      sKeys.put("layout/account_phone_register_bind_email_fragment_0", R.layout.account_phone_register_bind_email_fragment);
      sKeys.put("layout/account_phone_register_fragment_0", R.layout.account_phone_register_fragment);
      sKeys.put("layout/account_protocol_view_0", R.layout.account_protocol_view);
      sKeys.put("layout/account_register_activity_0", R.layout.account_register_activity);
      sKeys.put("layout/account_retrieve_pwd_activity_0", R.layout.account_retrieve_pwd_activity);
      sKeys.put("layout/account_retrieve_pwd_input_phone_fragment_0", R.layout.account_retrieve_pwd_input_phone_fragment);
      sKeys.put("layout/account_retrieve_pwd_reset_pwd_fragment_0", R.layout.account_retrieve_pwd_reset_pwd_fragment);
      sKeys.put("layout/account_retrieve_pwd_sms_code_fragment_0", R.layout.account_retrieve_pwd_sms_code_fragment);
      sKeys.put("layout/account_sms_login_activity_0", R.layout.account_sms_login_activity);
      sKeys.put("layout/account_sms_login_input_code_fragment_0", R.layout.account_sms_login_input_code_fragment);
      sKeys.put("layout/account_sms_login_input_phone_fragment_0", R.layout.account_sms_login_input_phone_fragment);
      sKeys.put("layout/account_t_bind_phone_activity_0", R.layout.account_t_bind_phone_activity);
      sKeys.put("layout/account_t_bind_phone_fragment_0", R.layout.account_t_bind_phone_fragment);
      sKeys.put("layout/account_unregister_activity_0", R.layout.account_unregister_activity);
      sKeys.put("layout/account_unregister_readitem_fragment_0", R.layout.account_unregister_readitem_fragment);
      sKeys.put("layout/account_unregister_verifysafe_fragment_0", R.layout.account_unregister_verifysafe_fragment);
    }
  }
}
