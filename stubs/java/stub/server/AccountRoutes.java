// Stand-in for the app's API server (not to be had): the account paths (captcha, SMS codes, register by phone or e-mail,
// SMS log-in, retrieve password, bind phone or e-mail, unregister), answered from Users and SmsCodes.
package stub.server;

public final class AccountRoutes {
    public static final String BIZ_REGISTER = "1";
    public static final String BIZ_RETRIEVE_PWD = "2";
    public static final String BIZ_LOGIN = "3";
    public static final String BIZ_BIND_PHONE = "4";
    public static final String BIZ_MODIFY_PHONE = "5";

    private AccountRoutes() {
    }

    static void install(ApiServer server) {
        Users users = server.users;
        SmsCodes sms = server.sms;
        ApiServer.Handler check = call -> {
            checkAddress(users, call.param("biztype"), call.param("mobile"));
            return null;
        };
        server.route("/sms/beforeCheck", check);
        server.route("/sms/send", call -> {
            String bizType = call.param("biztype");
            String address = call.param("mobile");
            checkAddress(users, bizType, address);
            if (BIZ_LOGIN.equals(bizType)) {
                server.captchas.useTicket(call.params.get("ticket"));
            }
            sms.issue(bizType, address);
            return null;
        });
        server.route("/captcha/get", call -> {
            try {
                return server.captchas.issue();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        });
        server.route("/captcha/check", call -> server.captchas.check(call.param("token"), call.param("points")));
        server.route("/sms/check", call -> {
            sms.check(call.param("biztype"), call.param("mobile"), call.param("code"));
            return null;
        });
        server.route("/register/phone", call -> {
            String phone = call.param("mobile");
            checkAddress(users, BIZ_REGISTER, phone);
            sms.check(BIZ_REGISTER, phone, call.param("code"));
            Users.User user = users.add(phone, call.param("pwd"), call.param("nick"), phone);
            return registered(user);
        });
        server.route("/register/email", call -> {
            String email = call.param("email");
            checkAddress(users, BIZ_REGISTER, email);
            sms.check(BIZ_REGISTER, email, call.param("code"));
            Users.User user = users.add(email, call.param("pwd"), call.param("nick"), null);
            return registered(user);
        });
        server.route("/login/sms", call -> {
            String phone = call.param("mobile");
            Users.User user = registeredUser(users, phone);
            sms.check(BIZ_LOGIN, phone, call.param("code"));
            call.login(user);
            return call.curr(user);
        });
        server.route("/user/resetPwd", call -> {
            String phone = call.param("mobile");
            Users.User user = registeredUser(users, phone);
            sms.check(BIZ_RETRIEVE_PWD, phone, call.param("code"));
            user.pwd = call.param("pwd");
            return null;
        });
        server.route("/user/bindPhone", call -> {
            Users.User user = call.user();
            if (!user.pwd.equals(call.param("pwd"))) {
                throw new ApiServer.Refusal("密码错误");
            }
            String phone = call.param("phone");
            checkAddress(users, BIZ_BIND_PHONE, phone);
            sms.check(BIZ_BIND_PHONE, phone, call.param("code"));
            user.phone = phone;
            return null;
        });
        server.route("/user/unregister", call -> {
            Users.User user = call.user();
            if (!user.pwd.equals(call.param("pwd"))) {
                throw new ApiServer.Refusal("密码错误");
            }
            users.remove(user);
            call.logout();
            return null;
        });
        server.route("/user/bindEmail", call -> {
            Users.User user = call.user();
            if (!user.pwd.equals(call.param("pwd"))) {
                throw new ApiServer.Refusal("密码错误");
            }
            String email = call.param("email");
            checkAddress(users, BIZ_BIND_PHONE, email);
            sms.check(BIZ_BIND_PHONE, email, call.param("code"));
            user.email = email;
            return null;
        });
    }

    private static java.util.Map<String, Object> registered(Users.User user) {
        java.util.Map<String, Object> data = new java.util.LinkedHashMap<>();
        data.put("id", user.id);
        data.put("loginname", user.loginname);
        return data;
    }

    private static Users.User registeredUser(Users users, String phone) throws ApiServer.Refusal {
        Users.User user = users.findByPhone(phone);
        if (user == null) {
            throw new ApiServer.Refusal("该手机号未注册");
        }
        return user;
    }

    private static void checkAddress(Users users, String bizType, String address) throws ApiServer.Refusal {
        boolean taken = users.find(address) != null || users.findByPhone(address) != null;
        if (BIZ_REGISTER.equals(bizType) || BIZ_BIND_PHONE.equals(bizType)) {
            if (taken) {
                throw new ApiServer.Refusal("该账号已被注册");
            }
        } else if (!taken) {
            throw new ApiServer.Refusal("该手机号未注册");
        }
    }
}
