// Stand-in for the app's API server (not to be had): the wallets (real name, pay password, balance in fen), their
// bills, withdrawals, red packets, transfers between users and bank cards, kept in memory; register() adds the wallet paths to the server.
// A red packet sent to a friend or a group is posted on that chat link through the IM server stand-in (RED_PAPER).
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import com.nortanex.imclient.model.body.wx.msg.InnerMsgType;
import com.nortanex.imclient.model.body.wx.msg.MsgContents;

public class Wallets {
    public static final int PAGE_SIZE = 10;
    /** The smallest withdrawal, in fen. */
    public static final long MIN_WITHDRAW = 1000;
    /** A recharge above this (fen) is refused by the bank; from REVIEW_RECHARGE on it waits for the bank. */
    public static final long MAX_RECHARGE = 500000;
    public static final long REVIEW_RECHARGE = 100000;
    /** Bill modes: 1 all, 2 income, 3 expense. */
    public static final String BIZ_BIND_CARD = "bindcard";
    public static final int MAX_GROUP_PACKETS = 100;
    public static final String BIZ_RESET_PAY_PWD = "resetpaypwd";
    public static final int MODE_ALL = 1;
    public static final int MODE_INCOME = 2;
    public static final int MODE_EXPENSE = 3;

    public static class Bill {
        public final int id;
        public final String title;
        public final long amount;
        public final String time;
        public final String status;
        public final String serialNumber;

        Bill(int id, String title, long amount, String status) {
            this.id = id;
            this.title = title;
            this.amount = amount;
            this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            this.status = status;
            this.serialNumber = String.format(Locale.ROOT, "%012d", id);
        }

        Map<String, Object> toItem() {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", id);
            item.put("title", title);
            item.put("amount", amount);
            item.put("time", time);
            item.put("status", status);
            item.put("serialNumber", serialNumber);
            return item;
        }
    }

    public static class RedPacket {
        public final int id;
        public final int fromUid;
        public final int toUid;
        public final long amount;
        public final String remark;
        public final String time;
        public boolean received;
        public int groupId;
        public final List<Long> shares = new ArrayList<>();
        public final Map<Integer, Long> grabs = new LinkedHashMap<>();

        RedPacket(int id, int fromUid, int toUid, long amount, String remark, String time) {
            this.id = id;
            this.fromUid = fromUid;
            this.toUid = toUid;
            this.amount = amount;
            this.remark = remark;
            this.time = time;
        }
    }

    public static class Wallet {
        public boolean open;
        public String name;
        public String idNumber;
        public String phone;
        public String payPwd;
        public long balance;
        public String withdrawAddress;
        public final List<Bill> bills = new ArrayList<>();
        public final List<Map<String, Object>> withdrawals = new ArrayList<>();
        public final List<Card> cards = new ArrayList<>();
    }

    public static class Card {
        public final int id;
        public final String cardNo;
        public final boolean credit;
        public final String phone;

        public Card(int id, String cardNo, boolean credit, String phone) {
            this.id = id;
            this.cardNo = cardNo;
            this.credit = credit;
            this.phone = phone;
        }
    }

    private final Map<Integer, Wallet> wallets = new ConcurrentHashMap<>();
    private final AtomicInteger nextBillId = new AtomicInteger(1);
    private final AtomicInteger nextCardId = new AtomicInteger(1);
    private final java.util.Random random = new java.util.Random();
    public final Map<Integer, RedPacket> redPackets = new ConcurrentHashMap<>();

    public Wallet get(int uid) {
        return wallets.computeIfAbsent(uid, key -> new Wallet());
    }

    /** Books an amount (fen, negative for an expense) on the user's wallet with its bill. */
    public synchronized Bill book(int uid, String title, long amount) {
        Wallet wallet = get(uid);
        wallet.balance += amount;
        Bill bill = new Bill(nextBillId.getAndIncrement(), title, amount, "成功");
        wallet.bills.add(0, bill);
        return bill;
    }

    /** Takes a red packet's amount (fen) from the sender's wallet and keeps the packet for its receiver. */
    public synchronized RedPacket sendRedPacket(int fromUid, int toUid, long amount, String remark) {
        Bill bill = book(fromUid, "发红包", -amount);
        RedPacket packet = new RedPacket(bill.id, fromUid, toUid, amount, remark, bill.time);
        redPackets.put(packet.id, packet);
        return packet;
    }

    void register(ApiServer server) {
        server.route("/pay/getWalletInfo", call -> {
            Wallet wallet = get(call.user().id);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("openflag", wallet.open ? 1 : 0);
            info.put("cny", wallet.balance);
            info.put("name", wallet.name);
            info.put("phone", wallet.phone);
            info.put("paypwdflag", wallet.payPwd != null ? 1 : 0);
            return info;
        });
        server.route("/pay/open", call -> {
            Wallet wallet = get(call.user().id);
            String name = call.param("name");
            String idNumber = call.param("idNumber");
            String phone = call.param("phone");
            synchronized (this) {
                if (wallet.open) {
                    throw new ApiServer.Refusal("钱包已开通");
                }
                if (!idNumber.matches("\\d{17}[\\dXx]")) {
                    throw new ApiServer.Refusal("身份证号码格式不正确");
                }
                if (!phone.matches("1\\d{10}")) {
                    throw new ApiServer.Refusal("手机号码格式不正确");
                }
                wallet.name = name;
                wallet.idNumber = idNumber;
                wallet.phone = phone;
                wallet.open = true;
            }
            return null;
        });
        server.route("/pay/setPayPwd", call -> {
            Wallet wallet = opened(call);
            String payPwd = call.param("payPwd");
            synchronized (this) {
                if (wallet.payPwd != null) {
                    throw new ApiServer.Refusal("支付密码已设置");
                }
                if (!payPwd.matches("\\d{6}")) {
                    throw new ApiServer.Refusal("支付密码为6位数字");
                }
                wallet.payPwd = payPwd;
            }
            return null;
        });
        server.route("/pay/modifyPayPwd", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            synchronized (this) {
                checkPayPwd(user, wallet, call.param("sign"));
                wallet.payPwd = newPayPwd(call.param("payPwd"));
            }
            return null;
        });
        server.route("/pay/resetPayPwdSms", call -> {
            Wallet wallet = opened(call);
            server.sms.issue(BIZ_RESET_PAY_PWD, wallet.phone);
            return null;
        });
        server.route("/pay/resetPayPwd", call -> {
            Wallet wallet = opened(call);
            synchronized (this) {
                if (!call.param("idNumber").equalsIgnoreCase(String.valueOf(wallet.idNumber))) {
                    throw new ApiServer.Refusal("身份证号码与实名信息不一致");
                }
                server.sms.check(BIZ_RESET_PAY_PWD, wallet.phone, call.param("code"));
                wallet.payPwd = newPayPwd(call.param("payPwd"));
            }
            return null;
        });
        server.route("/pay/getWalletItems", call -> {
            Wallet wallet = opened(call);
            int mode = Integer.parseInt(call.param("mode"));
            int page = Math.max(1, Integer.parseInt(call.param("pageNumber")));
            List<Bill> matching = new ArrayList<>();
            synchronized (this) {
                for (Bill bill : wallet.bills) {
                    if (mode == MODE_ALL || (mode == MODE_INCOME) == (bill.amount > 0)) {
                        matching.add(bill);
                    }
                }
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
                list.add(matching.get(i).toItem());
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("list", list);
            answer.put("pageNumber", page);
            answer.put("firstPage", page == 1);
            answer.put("lastPage", page * PAGE_SIZE >= matching.size());
            return answer;
        });
        server.route("/pay/getWalletItemInfo", call -> {
            Wallet wallet = opened(call);
            int id = Integer.parseInt(call.param("id"));
            synchronized (this) {
                for (Bill bill : wallet.bills) {
                    if (bill.id == id) {
                        return bill.toItem();
                    }
                }
            }
            throw new ApiServer.Refusal("账单不存在");
        });
        server.route("/pay/minWithdraw", call -> fen(MIN_WITHDRAW));
        server.route("/pay/myWalletInfo", call -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("coin", opened(call).balance);
            return info;
        });
        server.route("/pay/queryBindAddr", call -> {
            Wallet wallet = opened(call);
            if (wallet.withdrawAddress == null) {
                return null;
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("address", wallet.withdrawAddress);
            return info;
        });
        server.route("/pay/bindAddr", call -> {
            Wallet wallet = opened(call);
            wallet.withdrawAddress = call.param("address");
            return null;
        });
        server.route("/pay/withdraw", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            String address = call.param("address");
            long amount = parseFen(call.param("amount"));
            String sign = call.param("sign");
            synchronized (this) {
                checkPayPwd(user, wallet, sign);
                if (!address.equals(wallet.withdrawAddress)) {
                    throw new ApiServer.Refusal("请先绑定提现地址");
                }
                if (amount < MIN_WITHDRAW) {
                    throw new ApiServer.Refusal("提现金额不能低于" + fen(MIN_WITHDRAW) + "元");
                }
                if (amount > wallet.balance) {
                    throw new ApiServer.Refusal("余额不足");
                }
                Bill bill = book(user.id, "提现", -amount);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", String.valueOf(bill.id));
                record.put("flowNum", bill.serialNumber);
                record.put("accountNum", address);
                record.put("accountName", wallet.name);
                record.put("amount", fen(amount));
                record.put("createTime", bill.time);
                record.put("requestTime", bill.time);
                record.put("remarks", call.params.get("remark"));
                record.put("status", "处理中");
                record.put("userId", String.valueOf(user.id));
                record.put("userName", call.params.get("nickName"));
                wallet.withdrawals.add(0, record);
            }
            return null;
        });
        server.route("/pay/sendRedPacket", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            int toUid = Integer.parseInt(call.param("toUid"));
            long amount = parseFen(call.param("amount"));
            String sign = call.param("sign");
            RedPacket packet;
            synchronized (this) {
                checkPayPwd(user, wallet, sign);
                if (amount <= 0) {
                    throw new ApiServer.Refusal("请输入红包金额");
                }
                if (amount > wallet.balance) {
                    throw new ApiServer.Refusal("余额不足");
                }
                packet = sendRedPacket(user.id, toUid, amount, call.params.get("remark"));
            }
            return announce(server, packet, server.chats.linkOf(user.id, toUid, server.im));
        });
        server.route("/pay/transfer", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            Users.User to = server.users.get(Integer.parseInt(call.param("toUid")));
            long amount = parseFen(call.param("amount"));
            synchronized (this) {
                checkPayPwd(user, wallet, call.param("sign"));
                if (to == null || to.id == user.id) {
                    throw new ApiServer.Refusal("收款人不存在");
                }
                if (amount <= 0) {
                    throw new ApiServer.Refusal("请输入转账金额");
                }
                if (amount > wallet.balance) {
                    throw new ApiServer.Refusal("余额不足");
                }
                book(to.id, "转账", amount);
                return String.valueOf(book(user.id, "转账", -amount).id);
            }
        });
        server.route("/pay/sendGroupRedPacket", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            Groups.Group group = server.groups.get(Integer.parseInt(call.param("groupId")));
            int count = Integer.parseInt(call.param("count"));
            long amount = parseFen(call.param("amount"));
            boolean lucky = "1".equals(call.param("lucky"));
            RedPacket packet;
            synchronized (this) {
                checkPayPwd(user, wallet, call.param("sign"));
                if (group == null || !group.roles.containsKey(user.id)) {
                    throw new ApiServer.Refusal("你不在该群中");
                }
                if (count < 1 || count > MAX_GROUP_PACKETS) {
                    throw new ApiServer.Refusal("红包个数为1-" + MAX_GROUP_PACKETS + "个");
                }
                long total = lucky ? amount : amount * count;
                if (amount <= 0 || total < count) {
                    throw new ApiServer.Refusal("单个红包金额不能低于0.01元");
                }
                if (total > wallet.balance) {
                    throw new ApiServer.Refusal("余额不足");
                }
                Bill bill = book(user.id, "发红包", -total);
                packet = new RedPacket(bill.id, user.id, 0, total, call.params.get("remark"), bill.time);
                packet.groupId = group.id;
                java.util.TreeSet<Long> cuts = new java.util.TreeSet<>();
                while (lucky && cuts.size() < count - 1) {
                    cuts.add(1 + (long) (random.nextDouble() * (total - 1)));
                }
                long last = 0;
                for (int i = 0; i < count; i++) {
                    long cut = lucky ? (i < count - 1 ? cuts.pollFirst() : total) : amount * (i + 1);
                    packet.shares.add(cut - last);
                    last = cut;
                }
                redPackets.put(packet.id, packet);
            }
            return announce(server, packet, group.id);
        });
        server.route("/pay/redPacketInfo", call -> {
            RedPacket packet = packet(call);
            Map<String, Object> info = redPacketInfo(server, packet);
            Long share = packet.grabs.get(call.user().id);
            if (share != null && packet.fromUid != call.user().id) {
                info.put("amount", share);
            }
            return info;
        });
        server.route("/pay/grabRedPacket", call -> {
            Users.User user = call.user();
            RedPacket packet = packet(call);
            synchronized (this) {
                if (packet.groupId != 0) {
                    if (!server.groups.get(packet.groupId).roles.containsKey(user.id)) {
                        throw new ApiServer.Refusal("你不在该群中");
                    }
                    if (packet.grabs.containsKey(user.id)) {
                        throw new ApiServer.Refusal("红包已领取");
                    }
                    if (packet.grabs.size() == packet.shares.size()) {
                        throw new ApiServer.Refusal("红包已抢完");
                    }
                    long share = packet.shares.get(packet.grabs.size());
                    packet.grabs.put(user.id, share);
                    book(user.id, "红包", share);
                    Map<String, Object> info = redPacketInfo(server, packet);
                    info.put("amount", share);
                    info.put("received", true);
                    return info;
                }
                if (packet.toUid != user.id) {
                    throw new ApiServer.Refusal("这不是发给你的红包");
                }
                if (packet.received) {
                    throw new ApiServer.Refusal("红包已领取");
                }
                packet.received = true;
                book(user.id, "红包", packet.amount);
            }
            return redPacketInfo(server, packet);
        });
        server.route("/pay/redPacketRecords", call -> {
            Users.User user = call.user();
            boolean sent = "send".equals(call.param("mode"));
            List<Map<String, Object>> list = new ArrayList<>();
            long total = 0;
            synchronized (this) {
                for (RedPacket packet : redPackets.values()) {
                    if (sent ? packet.fromUid == user.id : packet.toUid == user.id && packet.received || packet.grabs.containsKey(user.id)) {
                        Map<String, Object> record = new LinkedHashMap<>();
                        record.put("id", packet.id);
                        record.put("nick", sent && packet.groupId != 0 ? server.groups.get(packet.groupId).name
                                : server.users.get(sent ? packet.toUid : packet.fromUid).nick);
                        record.put("amount", sent ? packet.amount : packet.grabs.getOrDefault(user.id, packet.amount));
                        record.put("time", packet.time);
                        record.put("remark", packet.remark);
                        list.add(record);
                        total += (long) record.get("amount");
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("nick", user.nick);
            answer.put("count", list.size());
            answer.put("total", total);
            answer.put("list", list);
            return answer;
        });
        server.route("/pay/bankCards", call -> {
            Wallet wallet = opened(call);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (this) {
                for (Card card : wallet.cards) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("id", card.id);
                    item.put("cardType", card.credit ? "信用卡" : "储蓄卡");
                    item.put("cardNo", card.cardNo.substring(card.cardNo.length() - 4));
                    list.add(item);
                }
            }
            return list;
        });
        server.route("/pay/bindCardSms", call -> {
            opened(call);
            String phone = call.param("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new ApiServer.Refusal("手机号码格式不正确");
            }
            server.sms.issue(BIZ_BIND_CARD, phone);
            return null;
        });
        server.route("/pay/bindCard", call -> {
            Wallet wallet = opened(call);
            String cardNo = call.param("cardNo");
            String expiry = call.params.get("expiry");
            String cvv = call.params.get("cvv");
            String phone = call.param("phone");
            boolean credit = expiry != null && !expiry.isEmpty();
            if (!luhn(cardNo)) {
                throw new ApiServer.Refusal("银行卡号不正确");
            }
            if (credit && (!expiry.matches("(0[1-9]|1[0-2])/\\d{2}") || cvv == null || !cvv.matches("\\d{3}"))) {
                throw new ApiServer.Refusal("信用卡有效期或安全码不正确");
            }
            if (!call.param("name").equals(wallet.name) || !call.param("idNumber").equalsIgnoreCase(String.valueOf(wallet.idNumber))) {
                throw new ApiServer.Refusal("持卡人信息与实名信息不一致");
            }
            server.sms.check(BIZ_BIND_CARD, phone, call.param("code"));
            synchronized (this) {
                for (Card card : wallet.cards) {
                    if (card.cardNo.equals(cardNo)) {
                        throw new ApiServer.Refusal("该银行卡已绑定");
                    }
                }
                wallet.cards.add(new Card(nextCardId.getAndIncrement(), cardNo, credit, phone));
            }
            return null;
        });
        server.route("/pay/unbindCard", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            int id = Integer.parseInt(call.param("id"));
            synchronized (this) {
                checkPayPwd(user, wallet, call.param("sign"));
                if (!wallet.cards.removeIf(card -> card.id == id)) {
                    throw new ApiServer.Refusal("银行卡不存在");
                }
            }
            return null;
        });
        server.route("/pay/recharge", call -> {
            Users.User user = call.user();
            Wallet wallet = opened(call);
            int cardId = Integer.parseInt(call.param("cardId"));
            long amount = parseFen(call.param("amount"));
            synchronized (this) {
                checkPayPwd(user, wallet, call.param("sign"));
                if (wallet.cards.stream().noneMatch(card -> card.id == cardId)) {
                    throw new ApiServer.Refusal("银行卡不存在");
                }
                if (amount <= 0) {
                    throw new ApiServer.Refusal("请输入充值金额");
                }
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("amount", fen(amount));
                if (amount > MAX_RECHARGE) {
                    result.put("status", "failed");
                    result.put("msg", "超出银行卡单笔限额" + fen(MAX_RECHARGE) + "元");
                } else if (amount >= REVIEW_RECHARGE) {
                    result.put("status", "process");
                } else {
                    book(user.id, "充值", amount);
                    result.put("status", "success");
                }
                return result;
            }
        });
        server.route("/pay/withdrawLog", call -> {
            Wallet wallet = opened(call);
            synchronized (this) {
                return new ArrayList<>(wallet.withdrawals);
            }
        });
    }

    /** Posts the red packet (its id and greeting) on the chat link as the sender's RED_PAPER message; answers its id. */
    private static String announce(ApiServer server, RedPacket packet, int chatLinkId) {
        MsgContents.RedPaper red = new MsgContents.RedPaper();
        red.serialnumber = String.valueOf(packet.id);
        red.text = packet.remark;
        server.im.post(packet.fromUid, chatLinkId, InnerMsgType.RED_PAPER.value, "[红包]" + (packet.remark == null ? "" : packet.remark), red);
        return red.serialnumber;
    }

    private RedPacket packet(ApiServer.Call call) throws ApiServer.Refusal {
        call.user();
        RedPacket packet = redPackets.get(Integer.parseInt(call.param("id")));
        if (packet == null) {
            throw new ApiServer.Refusal("红包不存在");
        }
        return packet;
    }

    private static Map<String, Object> redPacketInfo(ApiServer server, RedPacket packet) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", packet.id);
        info.put("fromNick", server.users.get(packet.fromUid).nick);
        info.put("amount", packet.amount);
        info.put("remark", packet.remark);
        info.put("received", packet.received);
        return info;
    }

    /** The pay password's proof: SHA-256 of "${phone}" followed by the pay password. */
    private static String newPayPwd(String payPwd) throws ApiServer.Refusal {
        if (!payPwd.matches("\\d{6}")) {
            throw new ApiServer.Refusal("支付密码为6位数字");
        }
        return payPwd;
    }

    private static boolean luhn(String cardNo) {
        if (!cardNo.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < cardNo.length(); i++) {
            int digit = cardNo.charAt(cardNo.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static void checkPayPwd(Users.User user, Wallet wallet, String sign) throws ApiServer.Refusal {
        if (wallet.payPwd == null || !sign.equals(sha256("${" + user.phone + "}" + wallet.payPwd))) {
            throw new ApiServer.Refusal("支付密码错误");
        }
    }

    private Wallet opened(ApiServer.Call call) throws ApiServer.Refusal {
        Wallet wallet = get(call.user().id);
        if (!wallet.open) {
            throw new ApiServer.Refusal("钱包未开通");
        }
        return wallet;
    }

    static String fen(long fen) {
        return String.format(Locale.ROOT, "%d.%02d", fen / 100, Math.abs(fen % 100));
    }

    static long parseFen(String yuan) throws ApiServer.Refusal {
        try {
            return new java.math.BigDecimal(yuan).movePointRight(2).longValueExact();
        } catch (ArithmeticException | NumberFormatException e) {
            throw new ApiServer.Refusal("金额格式不正确");
        }
    }

    static String sha256(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
