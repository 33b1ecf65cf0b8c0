package com.nortanex.wallet;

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
import app.net.WalletBillActivityBinding;
import app.net.WalletBillDetailActivityBinding;
import app.net.BillFragmentBinding;
import app.net.RedPaperDialogBinding;
import app.net.OpenWalletBinding;
import app.net.PaperDetailBinding;
import app.net.WalletRechargeActivityBinding;
import app.net.WalletRechargeResultActivityBinding;
import app.net.WalletRechargeResultFragmentFailedBinding;
import app.net.WalletRechargeResultFragmentProcessBinding;
import app.net.WalletRechargeResultFragmentSuccessBinding;
import app.net.WalletRedpacketActivityBinding;
import app.net.WalletRedpacketReceiveFragmentBinding;
import app.net.WalletRedpacketSendFragmentBinding;
import app.net.WalletRedpaperActivityBinding;
import app.net.WalletRedpaperDialogBinding;
import app.net.WalletRedpaperP2pFragmentBinding;
import app.net.WalletRedpaperPinFragmentBinding;
import app.net.WalletRedpaperSingleFragmentBinding;
import app.net.TestCollapsingBinding;
import app.net.WalletActivityBinding;
import app.net.WalletWithdrawActivityBinding;
import app.net.WalletWithdrawDetailActivityBinding;
import app.net.WalletWithdrawDetailFragmentBinding;
import app.net.WalletWithdrawRecordActivityBinding;
import app.net.WalletWithdrawResultActivityBinding;
import app.net.WalletWithdrawResultFragmentBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the local indexes used in getDataBinder
  public static final SparseIntArray layoutIdMap = new SparseIntArray(28);

  static {
    layoutIdMap.put(R.layout.wallet_account_activity, 1);
    layoutIdMap.put(R.layout.wallet_bill_activity, 2);
    layoutIdMap.put(R.layout.wallet_bill_detail_activity, 3);
    layoutIdMap.put(R.layout.wallet_bill_fragment, 4);
    layoutIdMap.put(R.layout.wallet_open_redpaper_dialog, 5);
    layoutIdMap.put(R.layout.wallet_open_wallet_activity, 6);
    layoutIdMap.put(R.layout.wallet_paperdetail_activity, 7);
    layoutIdMap.put(R.layout.wallet_recharge_activity, 8);
    layoutIdMap.put(R.layout.wallet_recharge_result_activity, 9);
    layoutIdMap.put(R.layout.wallet_recharge_result_fragment_failed, 10);
    layoutIdMap.put(R.layout.wallet_recharge_result_fragment_process, 11);
    layoutIdMap.put(R.layout.wallet_recharge_result_fragment_success, 12);
    layoutIdMap.put(R.layout.wallet_redpacket_activity, 13);
    layoutIdMap.put(R.layout.wallet_redpacket_receive_fragment, 14);
    layoutIdMap.put(R.layout.wallet_redpacket_send_fragment, 15);
    layoutIdMap.put(R.layout.wallet_redpaper_activity, 16);
    layoutIdMap.put(R.layout.wallet_redpaper_dialog, 17);
    layoutIdMap.put(R.layout.wallet_redpaper_p2p_fragment, 18);
    layoutIdMap.put(R.layout.wallet_redpaper_pin_fragment, 19);
    layoutIdMap.put(R.layout.wallet_redpaper_single_fragment, 20);
    layoutIdMap.put(R.layout.wallet_test_collapsing, 21);
    layoutIdMap.put(R.layout.wallet_wallet_activity, 22);
    layoutIdMap.put(R.layout.wallet_withdraw_activity, 23);
    layoutIdMap.put(R.layout.wallet_withdraw_detail_activity, 24);
    layoutIdMap.put(R.layout.wallet_withdraw_detail_fragment, 25);
    layoutIdMap.put(R.layout.wallet_withdraw_record_activity, 26);
    layoutIdMap.put(R.layout.wallet_withdraw_result_activity, 27);
    layoutIdMap.put(R.layout.wallet_withdraw_result_fragment, 28);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.sensetime.sample.common.DataBinderMapperImpl());
    result.add(new com.lanrafen.payease.DataBinderMapperImpl());
    result.add(new com.nortanex.androidutils.DataBinderMapperImpl());
    result.add(new com.nortanex.db.DataBinderMapperImpl());
    result.add(new com.nortanex.httpclient.DataBinderMapperImpl());
    result.add(new com.nortanex.imclient.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if("layout/wallet_account_activity_0".equals(tag)) {
            return new AccountActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_account_activity is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/wallet_bill_activity_0".equals(tag)) {
            return new WalletBillActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bill_activity is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/wallet_bill_detail_activity_0".equals(tag)) {
            return new WalletBillDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bill_detail_activity is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/wallet_bill_fragment_0".equals(tag)) {
            return new BillFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_bill_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/wallet_open_redpaper_dialog_0".equals(tag)) {
            return new RedPaperDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_open_redpaper_dialog is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/wallet_open_wallet_activity_0".equals(tag)) {
            return new OpenWalletBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_open_wallet_activity is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/wallet_paperdetail_activity_0".equals(tag)) {
            return new PaperDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_paperdetail_activity is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/wallet_recharge_activity_0".equals(tag)) {
            return new WalletRechargeActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_activity is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/wallet_recharge_result_activity_0".equals(tag)) {
            return new WalletRechargeResultActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_activity is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/wallet_recharge_result_fragment_failed_0".equals(tag)) {
            return new WalletRechargeResultFragmentFailedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_fragment_failed is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/wallet_recharge_result_fragment_process_0".equals(tag)) {
            return new WalletRechargeResultFragmentProcessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_fragment_process is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/wallet_recharge_result_fragment_success_0".equals(tag)) {
            return new WalletRechargeResultFragmentSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_recharge_result_fragment_success is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/wallet_redpacket_activity_0".equals(tag)) {
            return new WalletRedpacketActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpacket_activity is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/wallet_redpacket_receive_fragment_0".equals(tag)) {
            return new WalletRedpacketReceiveFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpacket_receive_fragment is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/wallet_redpacket_send_fragment_0".equals(tag)) {
            return new WalletRedpacketSendFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpacket_send_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/wallet_redpaper_activity_0".equals(tag)) {
            return new WalletRedpaperActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_activity is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/wallet_redpaper_dialog_0".equals(tag)) {
            return new WalletRedpaperDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_dialog is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/wallet_redpaper_p2p_fragment_0".equals(tag)) {
            return new WalletRedpaperP2pFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_p2p_fragment is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/wallet_redpaper_pin_fragment_0".equals(tag)) {
            return new WalletRedpaperPinFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_pin_fragment is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/wallet_redpaper_single_fragment_0".equals(tag)) {
            return new WalletRedpaperSingleFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_redpaper_single_fragment is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/wallet_test_collapsing_0".equals(tag)) {
            return new TestCollapsingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_test_collapsing is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/wallet_wallet_activity_0".equals(tag)) {
            return new WalletActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_wallet_activity is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/wallet_withdraw_activity_0".equals(tag)) {
            return new WalletWithdrawActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_activity is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/wallet_withdraw_detail_activity_0".equals(tag)) {
            return new WalletWithdrawDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_detail_activity is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/wallet_withdraw_detail_fragment_0".equals(tag)) {
            return new WalletWithdrawDetailFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_detail_fragment is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/wallet_withdraw_record_activity_0".equals(tag)) {
            return new WalletWithdrawRecordActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_record_activity is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/wallet_withdraw_result_activity_0".equals(tag)) {
            return new WalletWithdrawResultActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_result_activity is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/wallet_withdraw_result_fragment_0".equals(tag)) {
            return new WalletWithdrawResultFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for wallet_withdraw_result_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "view");
      sKeys.put(3, "vm");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(28);

    static {
      sKeys.put("layout/wallet_account_activity_0", R.layout.wallet_account_activity);
      sKeys.put("layout/wallet_bill_activity_0", R.layout.wallet_bill_activity);
      sKeys.put("layout/wallet_bill_detail_activity_0", R.layout.wallet_bill_detail_activity);
      sKeys.put("layout/wallet_bill_fragment_0", R.layout.wallet_bill_fragment);
      sKeys.put("layout/wallet_open_redpaper_dialog_0", R.layout.wallet_open_redpaper_dialog);
      sKeys.put("layout/wallet_open_wallet_activity_0", R.layout.wallet_open_wallet_activity);
      sKeys.put("layout/wallet_paperdetail_activity_0", R.layout.wallet_paperdetail_activity);
      sKeys.put("layout/wallet_recharge_activity_0", R.layout.wallet_recharge_activity);
      sKeys.put("layout/wallet_recharge_result_activity_0", R.layout.wallet_recharge_result_activity);
      sKeys.put("layout/wallet_recharge_result_fragment_failed_0", R.layout.wallet_recharge_result_fragment_failed);
      sKeys.put("layout/wallet_recharge_result_fragment_process_0", R.layout.wallet_recharge_result_fragment_process);
      sKeys.put("layout/wallet_recharge_result_fragment_success_0", R.layout.wallet_recharge_result_fragment_success);
      sKeys.put("layout/wallet_redpacket_activity_0", R.layout.wallet_redpacket_activity);
      sKeys.put("layout/wallet_redpacket_receive_fragment_0", R.layout.wallet_redpacket_receive_fragment);
      sKeys.put("layout/wallet_redpacket_send_fragment_0", R.layout.wallet_redpacket_send_fragment);
      sKeys.put("layout/wallet_redpaper_activity_0", R.layout.wallet_redpaper_activity);
      sKeys.put("layout/wallet_redpaper_dialog_0", R.layout.wallet_redpaper_dialog);
      sKeys.put("layout/wallet_redpaper_p2p_fragment_0", R.layout.wallet_redpaper_p2p_fragment);
      sKeys.put("layout/wallet_redpaper_pin_fragment_0", R.layout.wallet_redpaper_pin_fragment);
      sKeys.put("layout/wallet_redpaper_single_fragment_0", R.layout.wallet_redpaper_single_fragment);
      sKeys.put("layout/wallet_test_collapsing_0", R.layout.wallet_test_collapsing);
      sKeys.put("layout/wallet_wallet_activity_0", R.layout.wallet_wallet_activity);
      sKeys.put("layout/wallet_withdraw_activity_0", R.layout.wallet_withdraw_activity);
      sKeys.put("layout/wallet_withdraw_detail_activity_0", R.layout.wallet_withdraw_detail_activity);
      sKeys.put("layout/wallet_withdraw_detail_fragment_0", R.layout.wallet_withdraw_detail_fragment);
      sKeys.put("layout/wallet_withdraw_record_activity_0", R.layout.wallet_withdraw_record_activity);
      sKeys.put("layout/wallet_withdraw_result_activity_0", R.layout.wallet_withdraw_result_activity);
      sKeys.put("layout/wallet_withdraw_result_fragment_0", R.layout.wallet_withdraw_result_fragment);
    }
  }
}
