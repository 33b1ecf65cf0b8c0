// Stand-in for the wepay payment gateway (the endpoints of com.fenretix.sdk.wepay.net.api.WepayApi), which can't be
// had: speaks RetrofitClient's protocol (AES body with an RSA-wrapped key in header encryptKey, SHA-256 hmac, signed
// with the device certificate once installed, answers encrypted for that certificate), issues device certificates
// (PKCS12), and keeps wallets, cards, pay passwords (as the keyboard sends them), SMS codes and orders in memory.
// A certificate asked for with a wrong SMS code or id number is refused with HTTP 400 and its cause.
// Face checks (authPerson, turning face pay on) compare the photo's face with the id photo kept for the wallet's
// id card number (idPhotos): each face, the box of what stands out from the picture's corners, as 16x16 gray cells.
// Runs on 127.0.0.1 with a free port; its RSA key pair is a test key (GATEWAY_TEST_KEY and
// src/main/assets/120140417.cer).
package com.fenretix.sdk.wepay.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WepayGatewayServer {

    /** Prefix of the PKCS12 password: MD5(prefix + deviceNo), as WalletPay opens the certificate. */
    public static final String KEYSTORE_PASSWORD_PREFIX = "examplepay-wallet_";
    public static final int MAX_PASSWORD_ERRORS = 5;

    public static class Card {
        public String id;
        public String number;
        public String mobile;
        public String bankCardType;
        public boolean bound;
        public String smsCode;
    }

    public static class Wallet {
        public String walletId;
        public String name;
        public String idCardNo;
        public String mobile;
        public long balance;
        public String payPassword;
        public int passwordErrors;
        public boolean faceScan;
        /** The owner still has to pass a face check (authItems AUTH_PERSON). */
        public boolean authPersonPending;
        public final List<Card> cards = new ArrayList<>();
        public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    }

    public static class Order {
        public String token;
        public String walletId;
        public String businessType;
        public long amount;
        public long fee;
        public String payeeWalletId;
        public String remark;
        public String status = "INIT";
    }

    /** PKCS8 private key of the gateway's TEST key pair; its certificate is src/main/assets/120140417.cer. */
    private static final String GATEWAY_TEST_KEY = ""
            + "MIIEvQIBADANBgkqhkiG9w0BAQEFAASCBKcwggSjAgEAAoIBAQDkQGlxq4naDzYW"
            + "aecDreEIDKsvJczxyZ80I0IctViHxdMJgtOedjkrsUnL4gE60CGsOSNIOHb3phgv"
            + "Zhrr6U8itDRgo3kpclxdmZqNtYV9DJeRbr02ANghdWy62VYl6BYvhnCgsD3b//x5"
            + "Y+iSKoG37rwbjzVTLXCBBBmFK8KW79EqLTUCm/wpjx50dpXi7egKzJC8XxkVn/7/"
            + "wHIoBFhmIEbGrTmK/keETTL3MnweXQcXVr8zwEJNgJXg+C79LQAG5hrGib+OSpgr"
            + "rs3fs+EeJKXzUqlfQsaqjI0dcdu1wYtfyd3kBERApT3u5brX9RkjRahbp5DNBszH"
            + "9v1zjMOJAgMBAAECggEAAc1J39A6PX7U/xqNLLPi1MbP06aVXnvIXlegahxa43CB"
            + "/N9b5xJ5G1GSGvJQ7utNdr/5ObTbaJNWucoRMJdWDPi1+KTVvChnVwRTSmbaU81F"
            + "hYwFoZ9iVWpJRlTYp6I0SaICsdwOUvYrgrRRldTQ0xhHAyMvaTWQv639+xWIOtuM"
            + "PTulOYZ4bt1x4x56/ThiNtJTbPK6aH7MO2LLSoUJCD0wu2j6yurvjtRluP7b9I87"
            + "eeS8b31aFsHKokUfyQi3UReDLpsRL/Hnb/HVdZNm4SJWaLSum7MS9/3ydo+HLGxk"
            + "nc6vIFQu621FyX1bbR7dtwOhULpINSObEfpx2zwMcQKBgQD/gwYPai/DNyYMhGcQ"
            + "FGeRN+KwIvSFe8KlI0TF8E+skrZdaz5zqyDHrHVEObXxZ90ustoFfoSNB6skzaB3"
            + "eIk7WurTo9eOUza7FddtcCAgXn43EG8V95cVq1SrnNcw/hT/jxuLtUo6gJbyzLZT"
            + "UY6vH9lPmCK99jljNZknpX0XmQKBgQDksA3+m1tbmlVmhJFbB8yyIzzh4uF2e4SL"
            + "b7yXGE9FssUn1qiAxrPiy+2tmkDBrTDYJQwOZL85w9In4DAqusImHqzmtrSFdya5"
            + "eOppkpdsnSde2HP3Krgp8bbxw+bvxFIJ9AjXZwsQMKcVIb4isjszNggrzoq7QEnQ"
            + "cx/hd8PBcQKBgASUvcwS9E5Es9rvmMVyCDVTUi4kQkwOXvwE+Nuvpk4Kx1g/bvw1"
            + "6j2KOwQBIOD2IsIOlNgaX5gDti7PvPvHXnaA98rZmijEFywdhSJCK2FJMGweUE+N"
            + "g9jwnHEDO9x2AbxfPXgwxObtnUc3ImG2CZ/cK1JBAQZ03qyHrnpGfkqpAoGBALK9"
            + "ZALHPI2JQAyDuvRyUSw+XHyVDvHDMuKk77sM1hC83Fn57fPQ2pJ+H4Pbl5eJHS8j"
            + "LZwmZEvq4Nwn3p3XIJ4Yxb0BunDCozK97kGbwNy0rCv2dBUQf6bQ9NNb8akfQZvj"
            + "7/Ej6cK6tCzRFcIamii5p4NNyKL4aXkSMi3QpOERAoGAbDKZ2VLjuOVW1ShkbP1B"
            + "j8W8M1BoM+/fqftpP7hVsCOsuRoYM2IOojk/lFL5nm9exNT9jUmLbBKezT5dCsuF"
            + "yZ+OeAEtHkV5h8jA7IEgWs0eOa3W1yNDXUyejZpLe7IFDiPAO2klrBq/jo4ZU6fz"
            + "ut54dVDM92zsw0PBVKwCd2c=";

    private final HttpServer server;
    private final PrivateKey gatewayKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Wallet> wallets = new ConcurrentHashMap<>();
    private final Map<String, Order> orders = new ConcurrentHashMap<>();
    private final Map<String, PublicKey> deviceKeys = new ConcurrentHashMap<>();
    private final Map<String, String> secretKeys = new ConcurrentHashMap<>();
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    private final List<String[]> sms = new ArrayList<>();
    /** The id photo (PNG or JPEG) on record for each id card number. */
    public final Map<String, byte[]> idPhotos = new ConcurrentHashMap<>();

    private WepayGatewayServer() throws IOException {
        gatewayKey = loadGatewayKey();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
    }

    public static WepayGatewayServer start() throws IOException {
        WepayGatewayServer s = new WepayGatewayServer();
        s.server.start();
        return s;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // ---- what the merchant's back end sets up before the app evokes the SDK ----

    public Wallet openWallet(String walletId, String name, String idCardNo, String mobile, long balance) {
        Wallet w = new Wallet();
        w.walletId = walletId;
        w.name = name;
        w.idCardNo = idCardNo;
        w.mobile = mobile;
        w.balance = balance;
        wallets.put(walletId, w);
        return w;
    }

    /** A card the wallet has already bound (at the bank's counter, say). */
    public String addCard(String walletId, String number, String mobile) {
        Card c = new Card();
        c.id = "BC" + new BigInteger(48, random).toString(16);
        c.number = number;
        c.mobile = mobile;
        c.bankCardType = number.startsWith("4") || number.startsWith("5") ? "CREDIT_CARD" : "DEBIT_CARD";
        c.bound = true;
        wallets.get(walletId).cards.add(c);
        return c.id;
    }

    public Wallet wallet(String walletId) {
        return wallets.get(walletId);
    }

    /** A secret key the merchant hands to the app for installing the device certificate (AUTO_CHECK_CER). */
    public String issueSecretKey(String walletId) {
        String key = "SK" + new BigInteger(64, random).toString(16);
        secretKeys.put(key, walletId);
        return key;
    }

    public String createOrder(String walletId, String businessType, long amount) {
        return createOrder(walletId, businessType, amount, 0, null, null);
    }

    public String createOrder(String walletId, String businessType, long amount, long fee, String payeeWalletId,
                              String remark) {
        Order o = new Order();
        o.token = "TK" + new BigInteger(80, random).toString(16);
        o.walletId = walletId;
        o.businessType = businessType;
        o.amount = amount;
        o.fee = fee;
        o.payeeWalletId = payeeWalletId;
        o.remark = remark;
        orders.put(o.token, o);
        return o.token;
    }

    public Order order(String token) {
        return orders.get(token);
    }

    /** The last SMS code sent to the mobile number, as the user would read it. */
    public synchronized String lastSmsCode(String mobile) {
        for (int i = sms.size() - 1; i >= 0; i--) {
            if (sms.get(i)[0].equals(mobile)) {
                return sms.get(i)[1];
            }
        }
        return null;
    }

    // ---- transport ----

    private static class Reply {
        final int httpStatus;
        final JSONObject body;

        Reply(int httpStatus, JSONObject body) {
            this.httpStatus = httpStatus;
            this.body = body;
        }
    }

    private static class Request {
        String path;
        String walletId;
        String deviceNo;
        boolean signed;
        JSONObject json;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Request req = new Request();
        try {
            req.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if ("GET".equals(ex.getRequestMethod()) && req.path.equals("services/page")) {
                servicePage(ex);
                return;
            }
            req.walletId = ex.getRequestHeaders().getFirst("walletId");
            req.deviceNo = ex.getRequestHeaders().getFirst("deviceNo");
            String wrapped = ex.getRequestHeaders().getFirst("encryptKey");
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            if (wrapped == null) {
                reply = error(400, "EJ0000001", "请求未加密");
            } else {
                String aesKey = rsaDecrypt(wrapped, gatewayKey);
                req.json = JSON.parseObject(aesDecrypt(body, aesKey));
                reply = checkHmac(req);
                if (reply == null) {
                    reply = dispatch(req);
                }
            }
        } catch (Exception e) {
            reply = error(400, "EJ0000001", "请求解析失败:" + e.getMessage());
        }
        byte[] out;
        PublicKey deviceKey = deviceKeys.get(req.walletId + "/" + req.deviceNo);
        try {
            if (req.signed && deviceKey != null && reply.httpStatus == 200) {
                JSONObject answer = reply.body;
                answer.put("hmac", sign(sha256Hex(sortValue(answer, new TreeSet<>(answer.keySet()))), gatewayKey));
                String aesKey = randomKey();
                JSONObject envelope = new JSONObject();
                envelope.put("data", aesEncrypt(answer.toJSONString(), aesKey));
                ex.getResponseHeaders().add("encryptKey", rsaEncrypt(aesKey, deviceKey));
                out = envelope.toJSONString().getBytes(StandardCharsets.UTF_8);
            } else {
                out = reply.body.toJSONString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(reply.httpStatus, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply checkHmac(Request req) throws Exception {
        String hmac = req.json.getString("hmac");
        req.json.remove("hmac");
        TreeSet<String> keys = new TreeSet<>(req.json.keySet());
        keys.remove("isEncryption");
        String digest = sha256Hex(sortValue(req.json, keys));
        if (digest.equals(hmac)) {
            return null;
        }
        PublicKey deviceKey = deviceKeys.get(req.walletId + "/" + req.deviceNo);
        if (hmac == null || deviceKey == null) {
            return error(401, "EJ0000002", "设备证书不存在");
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(deviceKey);
        signature.update(digest.getBytes(StandardCharsets.UTF_8));
        if (!signature.verify(Base64.getMimeDecoder().decode(hmac))) {
            return error(401, "EJ0000003", "签名校验失败");
        }
        req.signed = true;
        return null;
    }

    private Reply dispatch(Request req) throws Exception {
        JSONObject j = req.json;
        switch (req.path) {
            case "wallet/cert/generateCertBySecretKey": {
                String walletId = secretKeys.remove(j.getString("secretKey"));
                if (walletId == null || !walletId.equals(req.walletId)) {
                    return ok(fail("EJ0000201", "密钥无效"));
                }
                return ok(generateCert(req));
            }
            case "wallet/cert/authSms":
            case "wallet/auth/sendCaptcha": {
                Wallet w = wallets.get(req.walletId);
                if (w == null) {
                    return ok(fail("EJ0000100", "钱包不存在"));
                }
                String kaptchaId = sendSms(w, w.mobile);
                JSONObject r = success();
                r.put("kaptchaId", kaptchaId);
                r.put("nameDesc", mask(w.name, 1, 0));
                r.put("idCardNoDesc", mask(w.idCardNo, 3, 4));
                r.put("mobileDesc", mask(w.mobile, 3, 4));
                return ok(r);
            }
            case "wallet/cert/generateCert": {
                Wallet w = wallets.get(req.walletId);
                if (w == null || !checkSms(w, j.getString("kaptchaId"), j.getString("captcha"))) {
                    return error(400, "EJ0000202", "验证码错误");
                }
                if (!w.idCardNo.equalsIgnoreCase(j.getString("idCardNo"))) {
                    return error(400, "EJ0000203", "身份证号与实名信息不一致");
                }
                return ok(generateCert(req));
            }
            default:
                break;
        }
        if (!req.signed) {
            return error(401, "EJ0000002", "设备证书不存在");
        }
        Wallet w = wallets.get(req.walletId);
        if (w == null) {
            return ok(fail("EJ0000100", "钱包不存在"));
        }
        switch (req.path) {
            case "clientToken/validateAndQueryInfo":
                return validateAndQueryInfo(w, j);
            case "wallet/safe/setPayPassWord": {
                if (w.payPassword != null) {
                    return ok(fail("EJ0000301", "已设置支付密码"));
                }
                w.payPassword = j.getString("payPassWord");
                return ok(safe(true));
            }
            case "wallet/safe/validatePassWord":
                return ok(checkPassword(w, j.getString("payPassWord")));
            case "wallet/safe/setPayPassWordValidOriginal": {
                JSONObject r = checkPassword(w, j.getString("originalPayPassWord"));
                if ("SUCCESS".equals(r.getString("safeStatus"))) {
                    w.payPassword = j.getString("payPassWord");
                }
                return ok(r);
            }
            case "wallet/safe/setPayPassWordForForgetPassword": {
                if (!req.walletId.equals(resetTokens.remove(String.valueOf(j.getString("token"))))) {
                    return ok(fail("EJ0000304", "找回密码凭证无效"));
                }
                w.payPassword = j.getString("payPassWord");
                w.passwordErrors = 0;
                return ok(safe(true));
            }
            case "wallet/auth/authSingleIdCardNo": {
                boolean same = w.idCardNo.equalsIgnoreCase(j.getString("idCardNo"));
                JSONObject r = same ? success() : fail("EJ0000203", "身份证号与实名信息不一致");
                r.put("authStatus", same ? "SUCCESS" : "FAIL");
                return ok(r);
            }
            case "wallet/bindcard/queryList":
                return ok(cardList(w, null));
            case "wallet/bindcard/queryPaymentModelList": {
                Order o = validOrder(w, j.getString("token"));
                if (o == null) {
                    return tokenExpired();
                }
                return ok(cardList(w, o));
            }
            case "wallet/bindcard/submit":
                return ok(bindSubmit(w, j));
            case "wallet/bindcard/confirm":
                return ok(bindConfirm(w, j));
            case "wallet/bindcard/unbind": {
                boolean removed = w.cards.removeIf(c -> c.bound && c.id.equals(j.getString("bindCardId")));
                JSONObject r = removed ? success() : fail("EJ0000122", "银行卡不存在");
                r.put("bindStatus", removed ? "UNBIND" : "FAIL");
                return ok(r);
            }
            case "wallet/recharge/confirm":
                return pay(w, j, "RECHARGE", "orderStatus", "SUCCESS");
            case "wallet/withholding/confirm":
                return pay(w, j, "WITHHOLDING", "withholdingStatus", "SUCCESS");
            case "wallet/transfer/confirmTransfer":
                return pay(w, j, "TRANSFER", "transferStatus", "SEND");
            case "wallet/redpacket/confirm":
                return pay(w, j, "REDPACKET", "orderStatus", "SEND");
            case "wallet/onlinepay/confirm":
                return pay(w, j, "ONLINEPAY", "onlinePayStatus", "SUCCESS");
            case "wallet/apppay/confirm":
                return pay(w, j, "APP_PAY", "appPayStatus", "SUCCESS");
            case "valueAdded/validateToken": {
                Order o = validOrder(w, j.getString("token"));
                if (o == null) {
                    return tokenExpired();
                }
                JSONObject r = success();
                r.put("tokenStatus", "VALID");
                r.put("businessType", o.businessType);
                r.put("requestId", o.token);
                r.put("amount", String.valueOf(o.amount));
                r.put("walletId", w.walletId);
                r.put("openId", req.walletId);
                r.put("hasPassword", w.payPassword != null);
                r.put("businessUrl", url() + "services/page");
                r.put("urlWithParams", url() + "services/page?walletId=" + w.walletId + "&token=" + o.token);
                return ok(r);
            }
            case "wallet/payPassword/validateForMerchant": {
                Order o = validOrder(w, j.getString("token"));
                if (o == null) {
                    return tokenExpired();
                }
                JSONObject r = checkPassword(w, j.getString("payPassWord"));
                boolean passed = "SUCCESS".equals(r.getString("safeStatus"));
                if (passed) {
                    o.status = "SUCCESS";
                }
                r.put("orderStatus", passed ? "SUCCESS" : "FAIL");
                r.put("errorCount", String.valueOf(r.getIntValue("errorCount")));
                r.put("walletId", w.walletId);
                return ok(r);
            }
            case "wallet/auth/authPerson": {
                String refusal = checkFace(w, j.getString("photo"));
                JSONObject r = refusal == null ? success() : fail("EJ0000410", refusal);
                r.put("authStatus", refusal == null ? "SUCCESS" : "FAIL");
                w.authPersonPending &= refusal != null;
                return ok(r);
            }
            case "wallet/faceScanConfig/open":
            case "wallet/faceScanConfig/close": {
                boolean open = req.path.endsWith("open");
                String refusal = open ? checkFace(w, j.getString("facePhoto")) : null;
                if (refusal != null) {
                    return ok(fail("EJ0000410", refusal));
                }
                w.faceScan = open;
                JSONObject r = success();
                r.put("faceScanSwitch", open ? "OPEN" : "CLOSE");
                return ok(r);
            }
            default:
                return error(404, "EJ0000404", "接口不存在:" + req.path);
        }
    }

    /** The value-added service's page: the service's order is paid with an APP_PAY order through walletEvents. */
    private void servicePage(HttpExchange ex) throws IOException {
        Map<String, String> query = new java.util.HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Order service = orders.get(String.valueOf(query.get("token")));
        int status = 200;
        String html;
        if (service == null || !service.walletId.equals(query.get("walletId")) || !"INIT".equals(service.status)) {
            status = 404;
            html = "<html><head><title>服务不存在</title></head><body></body></html>";
        } else {
            String payToken = createOrder(service.walletId, "APP_PAY", service.amount, 0, null, "增值服务");
            html = "<html><head><title>增值服务</title><script>function payResult(r){document.body.innerText=r;}</script>"
                    + "</head><body><button onclick=\"walletEvents.servicesPayEvent('" + payToken + "')\">支付 "
                    + service.amount + "</button></body></html>";
        }
        byte[] out = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply validateAndQueryInfo(Wallet w, JSONObject j) {
        Order o = validOrder(w, j.getString("token"));
        if (o == null) {
            return tokenExpired();
        }
        JSONObject r = success();
        r.put("tokenStatus", "VALID");
        r.put("businessType", o.businessType);
        r.put("amount", String.valueOf(o.amount));
        r.put("walletId", w.walletId);
        r.put("hasPassword", w.payPassword != null);
        r.put("payAuthType", w.faceScan ? "PAY_PASSWORD" : "FORCE_PAY_PASSWORD");
        r.put("availBankCardType", "APP_PAY".equals(o.businessType) ? "ALL" : "DEBIT_CARD");
        r.put("paymentModel", "ALL");
        JSONObject wallet = new JSONObject();
        wallet.put("walletId", w.walletId);
        wallet.put("status", "SUCCESS");
        wallet.put("balance", String.valueOf(w.balance));
        wallet.put("nameDesc", mask(w.name, 1, 0));
        wallet.put("idCardNoDesc", mask(w.idCardNo, 3, 4));
        wallet.put("mobileDesc", mask(w.mobile, 3, 4));
        r.put("wallet", wallet);
        r.put("bindCards", cardList(w, o).getJSONArray("bindCards"));
        JSONObject safety = new JSONObject();
        safety.put("faceScanSwitch", w.faceScan ? "OPEN" : "CLOSE");
        safety.put("hasFaceScan", "true");
        r.put("walletSafety", safety);
        if (w.authPersonPending) {
            r.put("authItems", JSONArray.parseArray("[\"AUTH_PERSON\"]"));
        }
        if ("WITHHOLDING".equals(o.businessType)) {
            JSONObject withholding = new JSONObject();
            withholding.put("feeAmount", String.valueOf(o.fee));
            withholding.put("amount", String.valueOf(o.amount));
            withholding.put("arrivalAmount", String.valueOf(o.amount - o.fee));
            r.put("withholdingOrder", withholding);
        }
        if (o.remark != null) {
            JSONObject remark = new JSONObject();
            remark.put("remark", o.remark);
            r.put("APP_PAY".equals(o.businessType) ? "appPayOrder" : "onlinePayOrder", remark);
        }
        return ok(r);
    }

    private Reply pay(Wallet w, JSONObject j, String businessType, String statusField, String doneStatus) {
        Order o = validOrder(w, j.getString("token"));
        if (o == null || !businessType.equals(o.businessType)) {
            return tokenExpired();
        }
        JSONObject check = checkPassword(w, j.getString("payPassWord"));
        if (!"SUCCESS".equals(check.getString("safeStatus"))) {
            check.put(statusField, "FAIL");
            return ok(check);
        }
        boolean fromBalance = "BALANCE".equals(j.getString("paymentModel"))
                || j.getString("bindCardId") == null || j.getString("bindCardId").isEmpty();
        boolean needsCard = "RECHARGE".equals(businessType) || "WITHHOLDING".equals(businessType);
        Card card = null;
        for (Card c : w.cards) {
            if (c.bound && c.id.equals(j.getString("bindCardId"))) {
                card = c;
            }
        }
        if ((needsCard || !fromBalance) && card == null) {
            JSONObject r = fail("EJ0000121", "请先绑定银行卡");
            r.put(statusField, "FAIL");
            return ok(r);
        }
        long debit = "RECHARGE".equals(businessType) ? 0 : o.amount + o.fee;
        if ((fromBalance && !needsCard || "WITHHOLDING".equals(businessType)) && w.balance < debit) {
            JSONObject r = fail("EJ0000120", "余额不足");
            r.put(statusField, "FAIL");
            return ok(r);
        }
        if ("RECHARGE".equals(businessType)) {
            w.balance += o.amount;
        } else if ("WITHHOLDING".equals(businessType) || fromBalance) {
            w.balance -= debit;
        }
        Wallet payee = o.payeeWalletId == null ? null : wallets.get(o.payeeWalletId);
        if (payee != null) {
            payee.balance += o.amount;
        }
        o.status = "SUCCESS";
        JSONObject r = success();
        r.put(statusField, doneStatus);
        r.put("balance", String.valueOf(w.balance));
        return ok(r);
    }

    private JSONObject checkPassword(Wallet w, String payPassword) {
        if (w.payPassword == null) {
            JSONObject r = fail("EJ0000303", "未设置支付密码");
            r.put("safeStatus", "FAIL");
            return r;
        }
        if (w.passwordErrors >= MAX_PASSWORD_ERRORS) {
            JSONObject r = fail("EJ0000305", "支付密码已锁定");
            r.put("safeStatus", "FREEZE");
            r.put("errorCount", w.passwordErrors);
            return r;
        }
        if (!w.payPassword.equals(payPassword)) {
            w.passwordErrors++;
            int left = MAX_PASSWORD_ERRORS - w.passwordErrors;
            JSONObject r = fail("EJ0000302", left > 0 ? "支付密码错误，您还可以输入" + left + "次" : "支付密码已锁定");
            r.put("safeStatus", "FAIL");
            r.put("errorCount", w.passwordErrors);
            return r;
        }
        w.passwordErrors = 0;
        return safe(true);
    }

    private JSONObject cardList(Wallet w, Order o) {
        JSONArray cards = new JSONArray();
        boolean allowCredit = o != null && "APP_PAY".equals(o.businessType);
        boolean paysFromBalance = o != null && !"RECHARGE".equals(o.businessType) && !"WITHHOLDING".equals(o.businessType);
        if (paysFromBalance) {
            JSONObject balance = new JSONObject();
            balance.put("id", "");
            balance.put("bankName", "余额");
            balance.put("bankCardType", "BALANCE");
            balance.put("usable", w.balance >= o.amount + o.fee);
            cards.add(balance);
        }
        for (Card c : w.cards) {
            if (!c.bound) {
                continue;
            }
            JSONObject card = new JSONObject();
            card.put("id", c.id);
            card.put("bankName", "测试银行");
            card.put("bankCardType", c.bankCardType);
            card.put("bankCardNumberDesc", mask(c.number, 4, 4));
            card.put("bankLogoUrl", "");
            boolean usable = o == null || !"CREDIT_CARD".equals(c.bankCardType) || allowCredit;
            card.put("usable", usable);
            card.put("isSupportCredit", allowCredit);
            if (!usable) {
                card.put("usableMessage", "此交易不支持使用信用卡");
            }
            cards.add(card);
        }
        JSONObject r = success();
        r.put("queryStatus", "SUCCESS");
        r.put("balance", String.valueOf(w.balance));
        r.put("bindCards", cards);
        r.put("availBankCardType", allowCredit ? "ALL" : "DEBIT_CARD");
        return r;
    }

    private JSONObject bindSubmit(Wallet w, JSONObject j) {
        String number = j.getString("bankCardNumber");
        if (number == null || !number.matches("\\d{12,19}")) {
            return fail("EJ0000123", "银行卡号格式不正确");
        }
        String type = number.startsWith("4") || number.startsWith("5") ? "CREDIT_CARD" : "DEBIT_CARD";
        if ("CREDIT_CARD".equals(type) && !"true".equals(j.getString("allowCredit"))) {
            return fail("EJ0000124", "暂不支持绑定信用卡");
        }
        Card c = new Card();
        c.id = "BC" + new BigInteger(48, random).toString(16);
        c.number = number;
        c.mobile = j.getString("phoneNumber");
        c.bankCardType = type;
        c.smsCode = sendSms(w, c.mobile);
        w.cards.add(c);
        JSONObject r = success();
        r.put("bindStatus", "PROCESS");
        r.put("bindCardId", c.id);
        r.put("kaptchaId", c.id);
        r.put("cardType", type);
        r.put("bankName", "测试银行");
        r.put("needRedirect", "false");
        return r;
    }

    private JSONObject bindConfirm(Wallet w, JSONObject j) {
        for (Card c : w.cards) {
            if (c.id.equals(j.getString("bindCardId"))) {
                if (!checkSms(w, c.smsCode, j.getString("kaptchaCode"))) {
                    JSONObject r = fail("EJ0000202", "验证码错误");
                    r.put("bindStatus", "FAIL");
                    return r;
                }
                c.bound = true;
                JSONObject r = success();
                r.put("bindStatus", "SUCCESS");
                r.put("bindCardId", c.id);
                r.put("cardType", c.bankCardType);
                r.put("bankName", "测试银行");
                if ("FORGETPASSWORD".equals(j.getString("businessType"))) {
                    String token = "RT" + new BigInteger(64, random).toString(16);
                    resetTokens.put(token, w.walletId);
                    r.put("token", token);
                }
                return r;
            }
        }
        JSONObject r = fail("EJ0000122", "银行卡不存在");
        r.put("bindStatus", "FAIL");
        return r;
    }

    private JSONObject generateCert(Request req) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        KeyPair pair = generator.generateKeyPair();
        Certificate cert = selfSigned(pair, "wallet-" + req.walletId);
        char[] password = md5Hex(KEYSTORE_PASSWORD_PREFIX + (req.deviceNo == null ? "" : req.deviceNo)).toCharArray();
        KeyStore p12 = KeyStore.getInstance("PKCS12");
        p12.load(null, null);
        p12.setKeyEntry("wallet", pair.getPrivate(), password, new Certificate[]{cert});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        p12.store(bytes, password);
        deviceKeys.put(req.walletId + "/" + req.deviceNo, pair.getPublic());
        JSONObject r = success();
        r.put("deviceNo", req.deviceNo);
        r.put("cerToken", "CT" + new BigInteger(48, random).toString(16));
        r.put("pfx", Base64.getEncoder().encodeToString(bytes.toByteArray()));
        return r;
    }

    /** Why the photo is refused as the wallet owner's face, or null. */
    private String checkFace(Wallet w, String photo) {
        int[] face = faceCells(photo == null ? new byte[0] : Base64.getMimeDecoder().decode(photo));
        if (face == null) {
            return "未检测到人脸";
        }
        int[] known = faceCells(idPhotos.getOrDefault(w.idCardNo, new byte[0]));
        if (known == null) {
            return "无实名照片";
        }
        int diff = 0;
        for (int i = 0; i < face.length; i++) {
            diff += Math.abs(face[i] - known[i]);
        }
        return diff / face.length > 24 ? "人脸与实名信息不一致" : null;
    }

    private static int[] faceCells(byte[] picture) {
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(picture));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth(), height = image.getHeight();
        int[][] gray = new int[height][width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int p = image.getRGB(x, y);
                gray[y][x] = (((p >> 16) & 0xff) * 299 + ((p >> 8) & 0xff) * 587 + (p & 0xff) * 114) / 1000;
            }
        }
        int background = (gray[0][0] + gray[0][width - 1] + gray[height - 1][0] + gray[height - 1][width - 1]) / 4;
        int left = width, top = height, right = -1, bottom = -1;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (Math.abs(gray[y][x] - background) > 48) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right - left < 8 || bottom - top < 8) {
            return null;
        }
        int[] cells = new int[256];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = gray[top + (2 * (i / 16) + 1) * (bottom - top) / 32][left + (2 * (i % 16) + 1) * (right - left) / 32];
        }
        return cells;
    }

    private synchronized String sendSms(Wallet w, String mobile) {
        String kaptchaId = "KC" + new BigInteger(48, random).toString(16);
        String code = String.format("%06d", random.nextInt(1000000));
        w.smsCodes.put(kaptchaId, code);
        sms.add(new String[]{mobile, code});
        return kaptchaId;
    }

    private boolean checkSms(Wallet w, String kaptchaId, String code) {
        String expected = kaptchaId == null ? null : w.smsCodes.get(kaptchaId);
        if (expected == null) {
            expected = kaptchaId;
        }
        return expected != null && expected.equals(code);
    }

    private Order validOrder(Wallet w, String token) {
        Order o = token == null ? null : orders.get(token);
        if (o == null || !o.walletId.equals(w.walletId) || !"INIT".equals(o.status)) {
            return null;
        }
        return o;
    }

    private static Reply tokenExpired() {
        return error(401, "EJ0000101", "token已失效");
    }

    private static Reply ok(JSONObject body) {
        return new Reply(200, body);
    }

    private static Reply error(int status, String code, String cause) {
        return new Reply(status, fail(code, cause));
    }

    private static JSONObject success() {
        JSONObject r = new JSONObject();
        r.put("status", "SUCCESS");
        r.put("code", "0000000");
        return r;
    }

    private static JSONObject safe(boolean passed) {
        JSONObject r = success();
        r.put("safeStatus", passed ? "SUCCESS" : "FAIL");
        r.put("errorCount", 0);
        return r;
    }

    private static JSONObject fail(String code, String cause) {
        JSONObject r = new JSONObject();
        r.put("status", "FAIL");
        r.put("code", code);
        r.put("cause", cause);
        return r;
    }

    private static String mask(String s, int head, int tail) {
        if (s == null || s.length() <= head + tail) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.substring(0, head));
        for (int i = head; i < s.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - tail)).toString();
    }

    // ---- the client's signing string: values of the sorted keys, each followed by '#' ----

    private static String sortValue(JSONObject json, TreeSet<String> keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            Object o = json.get(k);
            if (o instanceof JSONObject) {
                String nested = sortValue((JSONObject) o, new TreeSet<>(((JSONObject) o).keySet()));
                sb.append(nested);
                if (!nested.isEmpty()) {
                    sb.append('#');
                }
            } else if (o instanceof JSONArray) {
                JSONArray a = (JSONArray) o;
                for (int i = 0; i < a.size(); i++) {
                    if (a.get(i) instanceof JSONObject) {
                        JSONObject e = a.getJSONObject(i);
                        sb.append(sortValue(e, new TreeSet<>(e.keySet())));
                    } else {
                        sb.append(a.get(i)).append('#');
                    }
                }
            } else {
                sb.append(o);
                if (o != null && !"".equals(o)) {
                    sb.append('#');
                }
            }
        }
        return sb.toString();
    }

    // ---- crypto, as com.fenretix.crypt's Java implementations do it ----

    private static PrivateKey loadGatewayKey() throws IOException {
        try {
            byte[] der = Base64.getDecoder().decode(GATEWAY_TEST_KEY);
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (Exception e) {
            throw new IOException("gateway test key", e);
        }
    }

    private String randomKey() {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String aesEncrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static String aesDecrypt(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    private static String rsaDecrypt(String cipherText, PrivateKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }

    private static String rsaEncrypt(String plain, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    private static String sign(String data, PrivateKey key) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private static String sha256Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String md5Hex(String s) throws Exception {
        return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- a self-signed X.509 v1 certificate for the device key pair, DER-encoded by hand ----

    private static Certificate selfSigned(KeyPair pair, String cn) throws Exception {
        byte[] sha256WithRsa = der(0x30, cat(der(0x06, new byte[]{0x2a, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xf7,
                0x0d, 0x01, 0x01, 0x0b}), new byte[]{0x05, 0x00}));
        byte[] name = der(0x30, der(0x31, der(0x30, cat(der(0x06, new byte[]{0x55, 0x04, 0x03}),
                der(0x0c, cn.getBytes(StandardCharsets.UTF_8))))));
        SimpleDateFormat utc = new SimpleDateFormat("yyMMddHHmmss'Z'");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        byte[] validity = der(0x30, cat(der(0x17, utc.format(new Date(now - 3600_000L)).getBytes(StandardCharsets.US_ASCII)),
                der(0x17, utc.format(new Date(now + 3650L * 86400_000L)).getBytes(StandardCharsets.US_ASCII))));
        byte[] tbs = der(0x30, cat(der(0x02, BigInteger.valueOf(now).toByteArray()), sha256WithRsa, name, validity,
                name, pair.getPublic().getEncoded()));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(pair.getPrivate());
        signature.update(tbs);
        byte[] sig = signature.sign();
        byte[] bitString = new byte[sig.length + 1];
        System.arraycopy(sig, 0, bitString, 1, sig.length);
        byte[] cert = der(0x30, cat(tbs, sha256WithRsa, der(0x03, bitString)));
        return CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(cert));
    }

    private static byte[] der(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int len = content.length;
        if (len < 0x80) {
            out.write(len);
        } else if (len < 0x100) {
            out.write(0x81);
            out.write(len);
        } else {
            out.write(0x82);
            out.write(len >> 8);
            out.write(len & 0xFF);
        }
        out.write(content, 0, len);
        return out.toByteArray();
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }
}
