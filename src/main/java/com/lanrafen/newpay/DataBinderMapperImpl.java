/*
 * Maps this module's layout resource IDs and root-view tags to the binding classes for its wallet
 * screens, and maps its binding variable IDs to names. A layout ID goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 49. The single-view getDataBinder switches
 * on that number, checks the root view's tag against the one exact tag string for that layout, and
 * constructs the matching binding, or throws when the tag is missing or different. getLayoutId
 * goes the other way, from a tag string to a layout ID through LayoutTagMap, and
 * convertBrIdToString reads BrNames. All tables are static and filled once, so the LAYOUT_
 * constants, INTERNAL_LAYOUT_ID_LOOKUP, the switch and LayoutTagMap must be changed together
 * whenever a layout is added, removed or renamed.
 */
package com.lanrafen.newpay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.net.AccountActivityBinding;
import app.net.ModifyPayPwdFragmentTwoBinding;
import app.net.RedpacketActivityBinding;
import app.net.TestCollapsingBinding;
import app.net.AddBankcardActivityBinding;
import app.net.MyBankcardActivityBinding;
import app.net.WalletRedpacketReceiveFragmentBinding;
import app.net.VerifyPayPwdBinding;
import app.net.BankCardBinding;
import app.net.RedPaperDialogBinding;
import app.net.RecordListBinding;
import app.net.WalletActivityBinding;
import app.net.WalletBillActivityBinding;
import app.net.OpenWalletBinding;
import app.net.RedpaperActivityBinding;
import app.net.WithdrawActivityBinding;
import app.net.WalletBillDetailActivityBinding;
import app.net.PaperCardDialogBinding;
import app.net.WalletRedpaperDialogBinding;
import app.net.WithdrawDetailActivityBinding;
import app.net.BillFragmentBinding;
import app.net.PaperPacketDialogBinding;
import app.net.RedpaperP2pFragmentBinding;
import app.net.WalletWithdrawDetailFragmentBinding;
import app.net.ChooseBankcardDialogBinding;
import app.net.PaperDetailBinding;
import app.net.WalletRedpaperPinFragmentBinding;
import app.net.WithdrawDialogBinding;
import app.net.FindPayPwdActivityBinding;
import app.net.RechargeActivityBinding;
import app.net.PayAmountBinding;
import app.net.WithdrawRecordActivityBinding;
import app.net.FindPayPwdFragmentOneBinding;
import app.net.RechargeDialogBinding;
import app.net.RemoveBankcardActivityBinding;
import app.net.WalletWithdrawResultActivityBinding;
import app.net.WalletWithdrawResultFragmentBinding;
import app.net.FindPayPwdFragmentThreeBinding;
import app.net.RechargeResultActivityBinding;
import app.net.TitleBarBinding;
import app.net.FindPayPwdFragmentTwoBinding;
import app.net.WalletRechargeResultFragmentFailedBinding;
import app.net.EmptyBinding;
import app.net.ModifyPayPwdActivityBinding;
import app.net.WalletRechargeResultFragmentProcessBinding;
import app.net.SetupPayPwdFragmentOneBinding;
import app.net.ModifyPayPwdFragmentThreeBinding;
import app.net.WalletRechargeResultFragmentSuccessBinding;
import app.net.SetupPayPwdFragmentTwoBinding;

/**
 * Holds no instance state: every method reads only the static tables below. Any number of
 * instances can therefore share the same data, and collectDependencies builds fresh mapper objects
 * on each call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 49 with no gaps, in alphabetical order of layout name.
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a key it does not hold, so 0
   * must stay free to mean "not a layout of this module".
   */
  private static final int LAYOUT_WALLETACCOUNTACTIVITY = 1;

  private static final int LAYOUT_WALLETADDBANKCARDACTIVITY = 2;

  /**
   * The add-bankcard fragment layout is served by BankCardBinding, not by a class named after the
   * layout; see its case in getDataBinder.
   */
  private static final int LAYOUT_WALLETADDBANKCARDFRAGMENT = 3;

  private static final int LAYOUT_WALLETBILLACTIVITY = 4;

  private static final int LAYOUT_WALLETBILLDETAILACTIVITY = 5;

  private static final int LAYOUT_WALLETBILLFRAGMENT = 6;

  private static final int LAYOUT_WALLETCHOOSEBANKCARDDIALOG = 7;

  private static final int LAYOUT_WALLETFINDPAYPWDACTIVITY = 8;

  private static final int LAYOUT_WALLETFINDPAYPWDFRAGMENTONE = 9;

  private static final int LAYOUT_WALLETFINDPAYPWDFRAGMENTTHREE = 10;

  private static final int LAYOUT_WALLETFINDPAYPWDFRAGMENTTWO = 11;

  private static final int LAYOUT_WALLETMODIFYPAYPWDACTIVITY = 12;

  private static final int LAYOUT_WALLETMODIFYPAYPWDFRAGMENTTHREE = 13;

  private static final int LAYOUT_WALLETMODIFYPAYPWDFRAGMENTTWO = 14;

  private static final int LAYOUT_WALLETMYBANKCARDACTIVITY = 15;

  /**
   * The open-redpaper dialog layout is built as RedPaperDialogBinding, while the plain redpaper
   * dialog (number 31) uses WalletRedpaperDialogBinding; the two must not be swapped when editing
   * cases.
   */
  private static final int LAYOUT_WALLETOPENREDPAPERDIALOG = 16;

  private static final int LAYOUT_WALLETOPENWALLETACTIVITY = 17;

  private static final int LAYOUT_WALLETPAPERCARDDIALOG = 18;

  private static final int LAYOUT_WALLETPAPERPACKETDIALOG = 19;

  /**
   * The resource name here is wallet_paperdetail_activity, with no underscore between paper and
   * detail, and both the tag string and the error text use that exact spelling.
   */
  private static final int LAYOUT_WALLETPAPERDETAILACTIVITY = 20;

  private static final int LAYOUT_WALLETRECHARGEACTIVITY = 21;

  private static final int LAYOUT_WALLETRECHARGEDIALOG = 22;

  private static final int LAYOUT_WALLETRECHARGERESULTACTIVITY = 23;

  private static final int LAYOUT_WALLETRECHARGERESULTFRAGMENTFAILED = 24;

  private static final int LAYOUT_WALLETRECHARGERESULTFRAGMENTPROCESS = 25;

  private static final int LAYOUT_WALLETRECHARGERESULTFRAGMENTSUCCESS = 26;

  private static final int LAYOUT_WALLETREDPACKETACTIVITY = 27;

  private static final int LAYOUT_WALLETREDPACKETRECEIVEFRAGMENT = 28;

  /**
   * The redpacket send fragment layout is constructed as RecordListBinding in the switch.
   */
  private static final int LAYOUT_WALLETREDPACKETSENDFRAGMENT = 29;

  private static final int LAYOUT_WALLETREDPAPERACTIVITY = 30;

  private static final int LAYOUT_WALLETREDPAPERDIALOG = 31;

  private static final int LAYOUT_WALLETREDPAPERP2PFRAGMENT = 32;

  private static final int LAYOUT_WALLETREDPAPERPINFRAGMENT = 33;

  /**
   * The redpaper single fragment layout is constructed as PayAmountBinding in the switch.
   */
  private static final int LAYOUT_WALLETREDPAPERSINGLEFRAGMENT = 34;

  private static final int LAYOUT_WALLETREMOVEBANKCARDACTIVITY = 35;

  /**
   * The safe-setting activity layout is constructed as TitleBarBinding, and the setup-pay-pwd
   * activity (next constant) as EmptyBinding.
   */
  private static final int LAYOUT_WALLETSAFESETTINGACTIVITY = 36;

  private static final int LAYOUT_WALLETSETUPPAYPWDACTIVITY = 37;

  private static final int LAYOUT_WALLETSETUPPAYPWDFRAGMENTONE = 38;

  private static final int LAYOUT_WALLETSETUPPAYPWDFRAGMENTTWO = 39;

  private static final int LAYOUT_WALLETTESTCOLLAPSING = 40;

  private static final int LAYOUT_WALLETVERIFYPAYPWDFRAGMENT = 41;

  private static final int LAYOUT_WALLETWALLETACTIVITY = 42;

  private static final int LAYOUT_WALLETWITHDRAWACTIVITY = 43;

  private static final int LAYOUT_WALLETWITHDRAWDETAILACTIVITY = 44;

  private static final int LAYOUT_WALLETWITHDRAWDETAILFRAGMENT = 45;

  private static final int LAYOUT_WALLETWITHDRAWDIALOG = 46;

  private static final int LAYOUT_WALLETWITHDRAWRECORDACTIVITY = 47;

  private static final int LAYOUT_WALLETWITHDRAWRESULTACTIVITY = 48;

  /**
   * The highest local number, 49, equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * and to LayoutTagMap, so a new layout should take 50 and those capacities should grow with it.
   */
  private static final int LAYOUT_WALLETWITHDRAWRESULTFRAGMENT = 49;

  /**
   * Resource ID to local number. It is declared before the static block so that it is already
   * constructed when the block's put calls run; Java runs static initializers in source order.
   * Being public and mutable, any later put changes how getDataBinder dispatches.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(49);

  static {
    // Each put pairs an R.layout value with its LAYOUT_ constant. A layout left out here is never
    // dispatched, because getDataBinder sees 0 and returns null, even when its switch case and tag
    // entry exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_account_activity, LAYOUT_WALLETACCOUNTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_bankcard_activity, LAYOUT_WALLETADDBANKCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_add_bankcard_fragment, LAYOUT_WALLETADDBANKCARDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_bill_activity, LAYOUT_WALLETBILLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_bill_detail_activity, LAYOUT_WALLETBILLDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_bill_fragment, LAYOUT_WALLETBILLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_choose_bankcard_dialog, LAYOUT_WALLETCHOOSEBANKCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_find_pay_pwd_activity, LAYOUT_WALLETFINDPAYPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_find_pay_pwd_fragment_one, LAYOUT_WALLETFINDPAYPWDFRAGMENTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_find_pay_pwd_fragment_three, LAYOUT_WALLETFINDPAYPWDFRAGMENTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_find_pay_pwd_fragment_two, LAYOUT_WALLETFINDPAYPWDFRAGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_modify_pay_pwd_activity, LAYOUT_WALLETMODIFYPAYPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_modify_pay_pwd_fragment_three, LAYOUT_WALLETMODIFYPAYPWDFRAGMENTTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_modify_pay_pwd_fragment_two, LAYOUT_WALLETMODIFYPAYPWDFRAGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_my_bankcard_activity, LAYOUT_WALLETMYBANKCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_open_redpaper_dialog, LAYOUT_WALLETOPENREDPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_open_wallet_activity, LAYOUT_WALLETOPENWALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_paper_card_dialog, LAYOUT_WALLETPAPERCARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_paper_packet_dialog, LAYOUT_WALLETPAPERPACKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_paperdetail_activity, LAYOUT_WALLETPAPERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recharge_activity, LAYOUT_WALLETRECHARGEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recharge_dialog, LAYOUT_WALLETRECHARGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recharge_result_activity, LAYOUT_WALLETRECHARGERESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recharge_result_fragment_failed, LAYOUT_WALLETRECHARGERESULTFRAGMENTFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recharge_result_fragment_process, LAYOUT_WALLETRECHARGERESULTFRAGMENTPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_recharge_result_fragment_success, LAYOUT_WALLETRECHARGERESULTFRAGMENTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpacket_activity, LAYOUT_WALLETREDPACKETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpacket_receive_fragment, LAYOUT_WALLETREDPACKETRECEIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpacket_send_fragment, LAYOUT_WALLETREDPACKETSENDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpaper_activity, LAYOUT_WALLETREDPAPERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpaper_dialog, LAYOUT_WALLETREDPAPERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpaper_p2p_fragment, LAYOUT_WALLETREDPAPERP2PFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpaper_pin_fragment, LAYOUT_WALLETREDPAPERPINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_redpaper_single_fragment, LAYOUT_WALLETREDPAPERSINGLEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_remove_bankcard_activity, LAYOUT_WALLETREMOVEBANKCARDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_safe_setting_activity, LAYOUT_WALLETSAFESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_setup_pay_pwd_activity, LAYOUT_WALLETSETUPPAYPWDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_setup_pay_pwd_fragment_one, LAYOUT_WALLETSETUPPAYPWDFRAGMENTONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_setup_pay_pwd_fragment_two, LAYOUT_WALLETSETUPPAYPWDFRAGMENTTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_test_collapsing, LAYOUT_WALLETTESTCOLLAPSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_verify_paypwd_fragment, LAYOUT_WALLETVERIFYPAYPWDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_wallet_activity, LAYOUT_WALLETWALLETACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_activity, LAYOUT_WALLETWITHDRAWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_detail_activity, LAYOUT_WALLETWITHDRAWDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_detail_fragment, LAYOUT_WALLETWITHDRAWDETAILFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_dialog, LAYOUT_WALLETWITHDRAWDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_record_activity, LAYOUT_WALLETWITHDRAWRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_result_activity, LAYOUT_WALLETWITHDRAWRESULTACTIVITY);
    // This is the forty-ninth entry. If two R.layout values were ever equal, the later put would
    // overwrite the earlier one, but distinct layout resources have distinct IDs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wallet_withdraw_result_fragment, LAYOUT_WALLETWITHDRAWRESULTFRAGMENT);
  }

  /**
   * Returns seven other mappers: the androidx base adapters mapper and six mappers from other
   * modules of the program. A new list and new mapper instances are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 7 equals the number of add calls below, so the list does not need to
    // grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lanrafen.common.DataBinderMapperImpl());
    result.add(new com.lanrafen.verification.DataBinderMapperImpl());
    result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
    result.add(new com.nortanex.db.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    result.add(new com.nortanex.imclient.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID that BR_NAMES does not hold, so any localId outside 0
    // to 3 gives null rather than an exception.
    return BrNames.BR_NAMES.get(localId);
  }

  /**
   * Returns null for a layout ID this module does not own, and otherwise either a new binding for
   * the view or an exception. For example, R.layout.wallet_bill_activity becomes local number 4; a
   * view tagged "layout/wallet_bill_activity_0" gives a new WalletBillActivityBinding, a view
   * tagged anything else gives IllegalArgumentException, and a view with no tag gives
   * RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unknown layoutId this returns SparseIntArray's default of 0, which the next check
    // turns into a null result.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive local number reaches the tag check, so a view with a null tag is still
    // accepted here, giving null, when its layout is not one of the 49 listed.
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by value in each case. Passing a null view throws
      // NullPointerException at this call.
      final Object tag = view.getTag();
      // A missing tag is reported separately from a wrong tag, using the less specific
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 49 cases has the same shape: one equals check against a literal tag, then a
      // return or a throw. No case falls through to another, and the default path is the return
      // null at the end of the method.
      switch(localizedLayoutId) {
        // The literal is placed first in equals, so a non-String tag such as an Integer just
        // compares unequal and leads to the throw instead of a ClassCastException.
        case  LAYOUT_WALLETACCOUNTACTIVITY: {
          if ("layout/wallet_account_activity_0".equals(tag)) {
            return new AccountActivityBinding(component, view);
          }
          // The message names the layout and echoes the received tag through its toString, which
          // helps find a view inflated from a different layout or carrying a hand-set tag.
          throw new IllegalArgumentException("The tag for wallet_account_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETADDBANKCARDACTIVITY: {
          if ("layout/wallet_add_bankcard_activity_0".equals(tag)) {
            return new AddBankcardActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_bankcard_activity is invalid. Received: " + tag);
        }
        // Here the layout name and the binding class differ: the add-bankcard fragment layout
        // yields BankCardBinding.
        case  LAYOUT_WALLETADDBANKCARDFRAGMENT: {
          if ("layout/wallet_add_bankcard_fragment_0".equals(tag)) {
            return new BankCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_add_bankcard_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBILLACTIVITY: {
          if ("layout/wallet_bill_activity_0".equals(tag)) {
            return new WalletBillActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bill_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBILLDETAILACTIVITY: {
          if ("layout/wallet_bill_detail_activity_0".equals(tag)) {
            return new WalletBillDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bill_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETBILLFRAGMENT: {
          if ("layout/wallet_bill_fragment_0".equals(tag)) {
            return new BillFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bill_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETCHOOSEBANKCARDDIALOG: {
          if ("layout/wallet_choose_bankcard_dialog_0".equals(tag)) {
            return new ChooseBankcardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_choose_bankcard_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFINDPAYPWDACTIVITY: {
          if ("layout/wallet_find_pay_pwd_activity_0".equals(tag)) {
            return new FindPayPwdActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_find_pay_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFINDPAYPWDFRAGMENTONE: {
          if ("layout/wallet_find_pay_pwd_fragment_one_0".equals(tag)) {
            return new FindPayPwdFragmentOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_find_pay_pwd_fragment_one is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFINDPAYPWDFRAGMENTTHREE: {
          if ("layout/wallet_find_pay_pwd_fragment_three_0".equals(tag)) {
            return new FindPayPwdFragmentThreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_find_pay_pwd_fragment_three is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETFINDPAYPWDFRAGMENTTWO: {
          if ("layout/wallet_find_pay_pwd_fragment_two_0".equals(tag)) {
            return new FindPayPwdFragmentTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_find_pay_pwd_fragment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMODIFYPAYPWDACTIVITY: {
          if ("layout/wallet_modify_pay_pwd_activity_0".equals(tag)) {
            return new ModifyPayPwdActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_modify_pay_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMODIFYPAYPWDFRAGMENTTHREE: {
          if ("layout/wallet_modify_pay_pwd_fragment_three_0".equals(tag)) {
            return new ModifyPayPwdFragmentThreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_modify_pay_pwd_fragment_three is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMODIFYPAYPWDFRAGMENTTWO: {
          if ("layout/wallet_modify_pay_pwd_fragment_two_0".equals(tag)) {
            return new ModifyPayPwdFragmentTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_modify_pay_pwd_fragment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETMYBANKCARDACTIVITY: {
          if ("layout/wallet_my_bankcard_activity_0".equals(tag)) {
            return new MyBankcardActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_my_bankcard_activity is invalid. Received: " + tag);
        }
        // The open-redpaper dialog layout yields RedPaperDialogBinding.
        case  LAYOUT_WALLETOPENREDPAPERDIALOG: {
          if ("layout/wallet_open_redpaper_dialog_0".equals(tag)) {
            return new RedPaperDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_open_redpaper_dialog is invalid. Received: " + tag);
        }
        // The open-wallet activity layout yields OpenWalletBinding, whose name leaves out the word
        // Activity.
        case  LAYOUT_WALLETOPENWALLETACTIVITY: {
          if ("layout/wallet_open_wallet_activity_0".equals(tag)) {
            return new OpenWalletBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_open_wallet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETPAPERCARDDIALOG: {
          if ("layout/wallet_paper_card_dialog_0".equals(tag)) {
            return new PaperCardDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_paper_card_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETPAPERPACKETDIALOG: {
          if ("layout/wallet_paper_packet_dialog_0".equals(tag)) {
            return new PaperPacketDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_paper_packet_dialog is invalid. Received: " + tag);
        }
        // The tag checked here spells paperdetail as one word, matching the resource name
        // wallet_paperdetail_activity.
        case  LAYOUT_WALLETPAPERDETAILACTIVITY: {
          if ("layout/wallet_paperdetail_activity_0".equals(tag)) {
            return new PaperDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_paperdetail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETRECHARGEACTIVITY: {
          if ("layout/wallet_recharge_activity_0".equals(tag)) {
            return new RechargeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETRECHARGEDIALOG: {
          if ("layout/wallet_recharge_dialog_0".equals(tag)) {
            return new RechargeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETRECHARGERESULTACTIVITY: {
          if ("layout/wallet_recharge_result_activity_0".equals(tag)) {
            return new RechargeResultActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETRECHARGERESULTFRAGMENTFAILED: {
          if ("layout/wallet_recharge_result_fragment_failed_0".equals(tag)) {
            return new WalletRechargeResultFragmentFailedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_fragment_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETRECHARGERESULTFRAGMENTPROCESS: {
          if ("layout/wallet_recharge_result_fragment_process_0".equals(tag)) {
            return new WalletRechargeResultFragmentProcessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_fragment_process is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETRECHARGERESULTFRAGMENTSUCCESS: {
          if ("layout/wallet_recharge_result_fragment_success_0".equals(tag)) {
            return new WalletRechargeResultFragmentSuccessBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_fragment_success is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREDPACKETACTIVITY: {
          if ("layout/wallet_redpacket_activity_0".equals(tag)) {
            return new RedpacketActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpacket_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREDPACKETRECEIVEFRAGMENT: {
          if ("layout/wallet_redpacket_receive_fragment_0".equals(tag)) {
            return new WalletRedpacketReceiveFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpacket_receive_fragment is invalid. Received: " + tag);
        }
        // The redpacket send fragment layout yields RecordListBinding.
        case  LAYOUT_WALLETREDPACKETSENDFRAGMENT: {
          if ("layout/wallet_redpacket_send_fragment_0".equals(tag)) {
            return new RecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpacket_send_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREDPAPERACTIVITY: {
          if ("layout/wallet_redpaper_activity_0".equals(tag)) {
            return new RedpaperActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREDPAPERDIALOG: {
          if ("layout/wallet_redpaper_dialog_0".equals(tag)) {
            return new WalletRedpaperDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREDPAPERP2PFRAGMENT: {
          if ("layout/wallet_redpaper_p2p_fragment_0".equals(tag)) {
            return new RedpaperP2pFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_p2p_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREDPAPERPINFRAGMENT: {
          if ("layout/wallet_redpaper_pin_fragment_0".equals(tag)) {
            return new WalletRedpaperPinFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_pin_fragment is invalid. Received: " + tag);
        }
        // The redpaper single fragment layout yields PayAmountBinding.
        case  LAYOUT_WALLETREDPAPERSINGLEFRAGMENT: {
          if ("layout/wallet_redpaper_single_fragment_0".equals(tag)) {
            return new PayAmountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_single_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETREMOVEBANKCARDACTIVITY: {
          if ("layout/wallet_remove_bankcard_activity_0".equals(tag)) {
            return new RemoveBankcardActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_remove_bankcard_activity is invalid. Received: " + tag);
        }
        // The safe-setting activity layout yields TitleBarBinding.
        case  LAYOUT_WALLETSAFESETTINGACTIVITY: {
          if ("layout/wallet_safe_setting_activity_0".equals(tag)) {
            return new TitleBarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_safe_setting_activity is invalid. Received: " + tag);
        }
        // The setup-pay-pwd activity layout yields EmptyBinding.
        case  LAYOUT_WALLETSETUPPAYPWDACTIVITY: {
          if ("layout/wallet_setup_pay_pwd_activity_0".equals(tag)) {
            return new EmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_setup_pay_pwd_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETSETUPPAYPWDFRAGMENTONE: {
          if ("layout/wallet_setup_pay_pwd_fragment_one_0".equals(tag)) {
            return new SetupPayPwdFragmentOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_setup_pay_pwd_fragment_one is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETSETUPPAYPWDFRAGMENTTWO: {
          if ("layout/wallet_setup_pay_pwd_fragment_two_0".equals(tag)) {
            return new SetupPayPwdFragmentTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_setup_pay_pwd_fragment_two is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETTESTCOLLAPSING: {
          if ("layout/wallet_test_collapsing_0".equals(tag)) {
            return new TestCollapsingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_test_collapsing is invalid. Received: " + tag);
        }
        // The verify-paypwd fragment layout, whose name spells paypwd as one word, yields
        // VerifyPayPwdBinding.
        case  LAYOUT_WALLETVERIFYPAYPWDFRAGMENT: {
          if ("layout/wallet_verify_paypwd_fragment_0".equals(tag)) {
            return new VerifyPayPwdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_verify_paypwd_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWALLETACTIVITY: {
          if ("layout/wallet_wallet_activity_0".equals(tag)) {
            return new WalletActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_wallet_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWACTIVITY: {
          if ("layout/wallet_withdraw_activity_0".equals(tag)) {
            return new WithdrawActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWDETAILACTIVITY: {
          if ("layout/wallet_withdraw_detail_activity_0".equals(tag)) {
            return new WithdrawDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWDETAILFRAGMENT: {
          if ("layout/wallet_withdraw_detail_fragment_0".equals(tag)) {
            return new WalletWithdrawDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWDIALOG: {
          if ("layout/wallet_withdraw_dialog_0".equals(tag)) {
            return new WithdrawDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWRECORDACTIVITY: {
          if ("layout/wallet_withdraw_record_activity_0".equals(tag)) {
            return new WithdrawRecordActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLETWITHDRAWRESULTACTIVITY: {
          if ("layout/wallet_withdraw_result_activity_0".equals(tag)) {
            return new WalletWithdrawResultActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_result_activity is invalid. Received: " + tag);
        }
        // The last case, local number 49. A new layout needs its own case added here with a
        // matching constant, lookup entry and tag entry.
        case  LAYOUT_WALLETWITHDRAWRESULTFRAGMENT: {
          if ("layout/wallet_withdraw_result_fragment_0".equals(tag)) {
            return new WalletWithdrawResultFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_result_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout ID is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case inside
    // the switch either returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to an R.layout value. It returns 0 both for a null tag and
   * for a tag that is not in the table, so callers cannot tell those two cases apart.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map lookup, so a null tag returns 0 at once and never reaches the
    // HashMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.TAG_TO_LAYOUT_ID.get(tag);
    // The null check has to come before unboxing, because unboxing a null Integer throws
    // NullPointerException. A found Integer is unboxed to its int layout ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The multi-view form. A null or empty array returns null. For a known layout it reads the tag
   * of the first view only and requires that tag to be non-null, but its switch has no cases, so
   * even with a tag it returns null. For example, a known layout ID with views[0] tagged returns
   * null, and with views[0] untagged throws RuntimeException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guarding the length first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same lookup as in the single-view form; an unknown layout skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. A null element at index 0 throws NullPointerException here,
      // and the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so control always leaves it and reaches the return null below.
      switch(localizedLayoutId) {
      }
    }
    // Returned for every input that does not throw earlier.
    return null;
  }

  /**
   * Tag string to R.layout value, used by getLayoutId. As a nested class, its static block runs
   * when TAG_TO_LAYOUT_ID is first accessed, not when the outer class loads.
   */
  public static class LayoutTagMap {
    /**
     * Each key has the form "layout/" plus the resource name plus "_0", and it must match
     * character for character the literal that the matching getDataBinder case compares against.
     */
    public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID;
    static {
      // The value 49 matches the number of entries put below and is unboxed when passed to the
      // HashMap constructor.
      Integer initMapCapacity = 49;
      TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(initMapCapacity);
      // Forty-nine puts follow, one per layout, in the same alphabetical order as the LAYOUT_
      // constants. A repeated key would silently replace the earlier value.
      TAG_TO_LAYOUT_ID.put("layout/wallet_account_activity_0", R.layout.wallet_account_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_add_bankcard_activity_0", R.layout.wallet_add_bankcard_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_add_bankcard_fragment_0", R.layout.wallet_add_bankcard_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_bill_activity_0", R.layout.wallet_bill_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_bill_detail_activity_0", R.layout.wallet_bill_detail_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_bill_fragment_0", R.layout.wallet_bill_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_choose_bankcard_dialog_0", R.layout.wallet_choose_bankcard_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_find_pay_pwd_activity_0", R.layout.wallet_find_pay_pwd_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_find_pay_pwd_fragment_one_0", R.layout.wallet_find_pay_pwd_fragment_one);
      TAG_TO_LAYOUT_ID.put("layout/wallet_find_pay_pwd_fragment_three_0", R.layout.wallet_find_pay_pwd_fragment_three);
      TAG_TO_LAYOUT_ID.put("layout/wallet_find_pay_pwd_fragment_two_0", R.layout.wallet_find_pay_pwd_fragment_two);
      TAG_TO_LAYOUT_ID.put("layout/wallet_modify_pay_pwd_activity_0", R.layout.wallet_modify_pay_pwd_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_modify_pay_pwd_fragment_three_0", R.layout.wallet_modify_pay_pwd_fragment_three);
      TAG_TO_LAYOUT_ID.put("layout/wallet_modify_pay_pwd_fragment_two_0", R.layout.wallet_modify_pay_pwd_fragment_two);
      TAG_TO_LAYOUT_ID.put("layout/wallet_my_bankcard_activity_0", R.layout.wallet_my_bankcard_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_open_redpaper_dialog_0", R.layout.wallet_open_redpaper_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_open_wallet_activity_0", R.layout.wallet_open_wallet_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_paper_card_dialog_0", R.layout.wallet_paper_card_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_paper_packet_dialog_0", R.layout.wallet_paper_packet_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_paperdetail_activity_0", R.layout.wallet_paperdetail_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_recharge_activity_0", R.layout.wallet_recharge_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_recharge_dialog_0", R.layout.wallet_recharge_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_recharge_result_activity_0", R.layout.wallet_recharge_result_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_recharge_result_fragment_failed_0", R.layout.wallet_recharge_result_fragment_failed);
      TAG_TO_LAYOUT_ID.put("layout/wallet_recharge_result_fragment_process_0", R.layout.wallet_recharge_result_fragment_process);
      TAG_TO_LAYOUT_ID.put("layout/wallet_recharge_result_fragment_success_0", R.layout.wallet_recharge_result_fragment_success);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpacket_activity_0", R.layout.wallet_redpacket_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpacket_receive_fragment_0", R.layout.wallet_redpacket_receive_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpacket_send_fragment_0", R.layout.wallet_redpacket_send_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpaper_activity_0", R.layout.wallet_redpaper_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpaper_dialog_0", R.layout.wallet_redpaper_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpaper_p2p_fragment_0", R.layout.wallet_redpaper_p2p_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpaper_pin_fragment_0", R.layout.wallet_redpaper_pin_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_redpaper_single_fragment_0", R.layout.wallet_redpaper_single_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_remove_bankcard_activity_0", R.layout.wallet_remove_bankcard_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_safe_setting_activity_0", R.layout.wallet_safe_setting_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_setup_pay_pwd_activity_0", R.layout.wallet_setup_pay_pwd_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_setup_pay_pwd_fragment_one_0", R.layout.wallet_setup_pay_pwd_fragment_one);
      TAG_TO_LAYOUT_ID.put("layout/wallet_setup_pay_pwd_fragment_two_0", R.layout.wallet_setup_pay_pwd_fragment_two);
      TAG_TO_LAYOUT_ID.put("layout/wallet_test_collapsing_0", R.layout.wallet_test_collapsing);
      TAG_TO_LAYOUT_ID.put("layout/wallet_verify_paypwd_fragment_0", R.layout.wallet_verify_paypwd_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_wallet_activity_0", R.layout.wallet_wallet_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_activity_0", R.layout.wallet_withdraw_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_detail_activity_0", R.layout.wallet_withdraw_detail_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_detail_fragment_0", R.layout.wallet_withdraw_detail_fragment);
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_dialog_0", R.layout.wallet_withdraw_dialog);
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_record_activity_0", R.layout.wallet_withdraw_record_activity);
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_result_activity_0", R.layout.wallet_withdraw_result_activity);
      // The final entry. This map, INTERNAL_LAYOUT_ID_LOOKUP and the switch must all list the same
      // 49 layouts.
      TAG_TO_LAYOUT_ID.put("layout/wallet_withdraw_result_fragment_0", R.layout.wallet_withdraw_result_fragment);
    }
  }

  /**
   * Binding variable ID to name, read by convertBrIdToString.
   */
  public static class BrNames {
    /**
     * Capacity 4 equals the four IDs, 0 through 3, put in the static block.
     */
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(4);
    static {
      // ID 0 is mapped to "_all". Names are returned exactly as stored here.
      BR_NAMES.put(0, "_all");
      BR_NAMES.put(1, "data");
      BR_NAMES.put(2, "view");
      // vm, at ID 3, is the highest ID, so any ID above 3 gets null from convertBrIdToString.
      BR_NAMES.put(3, "vm");
    }
  }
}
