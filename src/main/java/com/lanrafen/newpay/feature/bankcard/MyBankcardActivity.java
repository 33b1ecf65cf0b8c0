/*
 * Lists the user's bound bank cards and lets them add or unbind one. The list is fetched again on
 * every onResume, so coming back from AddBankcardActivity shows fresh data. Tapping a card stores
 * it in unbinding and asks for the pay password. The password comes back as a PayPswEvent on
 * EventBusHelper2's default bus and is turned into a signature. The unbind request for the stored
 * card is then sent, and the list reloads on success.
 */
package com.lanrafen.newpay.feature.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrafen.newpay.R;
import com.nortanex.androidutils.widget.titlebar.WtTitleBar;
import com.nortanex.httpclient.model.request.PayBankCardsReq;
import com.nortanex.httpclient.model.request.PayUnbindCardReq;
import com.nortanex.httpclient.model.response.PayBankCardResp;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.net.BankCardBinding2;
import app.net.BankCardViewModel2;
import app.net.EventBusHelper2;
import app.net.PayPswEvent;
import app.net.PayPswSendViewModel;
import app.net.ResponseCallback;

/**
 * 我的银行卡：列表、添加；解除绑定要输入支付密码
 */
public class MyBankcardActivity extends AppCompatActivity implements BankCardViewModel2.OnCardClickListener {
    /**
     * The adapter reads this list. In this class only loadCards changes it, replacing every entry
     * before notifying.
     */
    public final List<PayBankCardResp> cards = new ArrayList<>();
    /**
     * This is the card picked for unbinding. It is set in onCardClick before the password is asked
     * for, and read when the password event arrives.
     */
    public PayBankCardResp unbinding;
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each holder keeps its BankCardBinding2 as a view tag under R.id.iv_bg, so
            // onBindViewHolder can get it back without binding the view again.
            BankCardBinding2 binding = new BankCardBinding2(DataBindingUtil.getDefaultComponent(),
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.wallet_bankcard_item, parent, false));
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
            };
            holder.itemView.setTag(R.id.iv_bg, binding);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PayBankCardResp card = cards.get(position);
            BankCardBinding2 binding = (BankCardBinding2) holder.itemView.getTag(R.id.iv_bg);
            // Each bind gets a new view model holding the card, its formatted number text and this
            // activity as click listener, so a tap reaches onCardClick.
            binding.setViewModel(new BankCardViewModel2(card, getString(R.string.wallet_card_number, card.cardNo), MyBankcardActivity.this));
            binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyBankcardActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_my_bankcard_activity);
        ((WtTitleBar) findViewById(R.id.titleBar)).setTitle(getString(R.string.wallet_item_7));
        RecyclerView recyclerView = findViewById(R.id.rv_cards);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_addCard).setOnClickListener(v -> startActivity(new Intent(this, AddBankcardActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after the add screen closes.
        loadCards();
    }

    @Override
    protected void onDestroy() {
        // Unregistering here means a password event posted after the screen is gone is not
        // delivered to it.
        EventBusHelper2.getDefault().unregister(this);
        super.onDestroy();
    }

    public void loadCards() {
        PayBankCardsReq req = new PayBankCardsReq();
        req.setCancelTag(this);
        req.executeAsync(new ResponseCallback<List<PayBankCardResp>>() {
            @Override
            public void onSuccess(List<PayBankCardResp> list) {
                // Clearing and then adding makes the list match the response exactly.
                // notifyDataSetChanged then redraws all rows, since no finer change is worked out.
                cards.clear();
                cards.addAll(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCardClick(PayBankCardResp card) {
        unbinding = card;
        PayPswSendViewModel.askPayPsw(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayPswEvent(PayPswEvent event) {
        // Unregistering first means no further PayPswEvent reaches this screen until it is
        // registered again.
        EventBusHelper2.getDefault().unregister(this);
        PayPswSendViewModel.signPayPsw(this, event.getPayPsw(), sign -> {
            // The card id goes as a string together with the signature made from the entered
            // password. A successful unbind calls loadCards to refresh the list.
            PayUnbindCardReq req = new PayUnbindCardReq(String.valueOf(unbinding.id), sign);
            req.setCancelTag(MyBankcardActivity.this);
            req.executeAsync(new ResponseCallback<Object>() {
                @Override
                public void onSuccess(Object o) {
                    loadCards();
                }
            });
        });
    }
}
