package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

import static standin.StandInServer.Envelope.PLATFORM;
import static standin.StandInServer.Envelope.WORKBENCH;
import static standin.StandInServer.arr;
import static standin.StandInServer.data;
import static standin.StandInServer.fail;
import static standin.StandInServer.fileUrl;
import static standin.StandInServer.find;
import static standin.StandInServer.nextId;
import static standin.StandInServer.obj;
import static standin.StandInServer.on;
import static standin.StandInServer.s;
import static standin.StandInServer.store;

/**
 * Stand-in routes of the platform user calls (log in and out, verify codes, forgotten and
 * changed password, phone change, avatar upload, phone book) and of the app update check.
 */
class AccountRoutes {

    private static final Random RANDOM = new Random();

    static void register() {
        String host = StandInServer.PLATFORM;

        on(PLATFORM, host, "platform/login", q -> {
            String name = q.str("loginName"), pwd = q.str("password");
            if (name.isEmpty() || pwd.isEmpty()) throw fail(40000, "用户名和密码不能为空");
            JsonObject u = find(data().getAsJsonArray("users"), "loginName", name);
            if (u == null) u = find(data().getAsJsonArray("users"), "mobile", name);
            if (u == null || !s(u, "password").equals(pwd)) throw fail(40001, "用户名或密码错误");
            String token = nextId("tok") + Long.toHexString(RANDOM.nextLong());
            data().getAsJsonObject("tokens").addProperty(token, s(u, "userId"));
            q.replyHeaders.put("Authorization", "Bearer " + token);
            q.message = "登录成功";
            return userInfo(u);
        });

        on(PLATFORM, host, "platform/appUser/appLoginOut/*", q -> {
            JsonObject u = q.user();
            if (!s(u, "userId").equals(q.param(0))) throw fail(40003, "用户信息不符");
            data().getAsJsonObject("tokens").remove(q.token);
            q.message = "退出成功";
            return null;
        });

        // 忘记密码：按手机号发验证码，再凭验证码重设密码
        on(PLATFORM, host, "platform/user/findPassword/getValidCode", q -> {
            JsonObject u = find(data().getAsJsonArray("users"), "mobile", q.str("mobile"));
            if (u == null) throw fail(40004, "该手机号未注册");
            return sendCode(q);
        });

        on(PLATFORM, host, "platform/user/updatePasswordByMobileAndCode", q -> {
            JsonObject u = find(data().getAsJsonArray("users"), "mobile", q.str("mobile"));
            if (u == null) throw fail(40004, "该手机号未注册");
            checkCode(q.str("mobile"), q.str("validateCode"));
            if (q.str("newPassword").length() < 6) throw fail(40005, "密码不能少于6位");
            u.addProperty("password", q.str("newPassword"));
            q.message = "密码重置成功";
            return null;
        });

        // 修改手机号：验证码发到当前手机，校验后绑定新号码
        on(PLATFORM, host, "platform/user/findPassword/findValidCodeWithToken", q -> {
            JsonObject u = q.user();
            if (!s(u, "mobile").equals(q.str("mobile"))) throw fail(40006, "手机号与当前账号不符");
            return sendCode(q);
        });

        on(PLATFORM, host, "platform/user/verificationsmscodeByUserId", q -> {
            JsonObject u = sameUser(q);
            if (!s(u, "mobile").equals(q.str("mobile"))) throw fail(40006, "手机号与当前账号不符");
            checkCode(q.str("mobile"), q.str("code"));
            u.addProperty("mobile_verified", true);
            q.message = "验证成功";
            return null;
        });

        on(PLATFORM, host, "platform/user/updatemobileByUserId", q -> {
            JsonObject u = sameUser(q);
            String mobile = q.str("mobileNew");
            if (!u.has("mobile_verified")) throw fail(40008, "请先验证原手机号");
            if (!s(u, "mobile").equals(q.str("mobileOld"))) throw fail(40006, "原手机号与当前账号不符");
            if (!mobile.matches("1\\d{10}")) throw fail(40009, "请输入正确的手机号码");
            if (find(data().getAsJsonArray("users"), "mobile", mobile) != null) throw fail(40010, "该手机号已被绑定");
            u.addProperty("mobile", mobile);
            u.remove("mobile_verified");
            q.message = "手机号修改成功";
            return null;
        });

        on(PLATFORM, host, "platform/user/updateUserPasswordById", q -> {
            JsonObject u = sameUser(q);
            if (!s(u, "password").equals(q.str("oriPassword"))) throw fail(40011, "原密码错误");
            if (q.str("newPassword").length() < 6) throw fail(40005, "密码不能少于6位");
            u.addProperty("password", q.str("newPassword"));
            // 改密后该用户的登录全部失效
            JsonObject tokens = data().getAsJsonObject("tokens");
            for (String t : tokens.deepCopy().keySet()) if (s(tokens, t).equals(s(u, "userId"))) tokens.remove(t);
            q.message = "密码修改成功";
            return null;
        });

        on(PLATFORM, host, "platform/user/uploadPic/*", q -> {
            JsonObject u = q.user();
            if (!s(u, "userId").equals(q.param(0))) throw fail(40003, "用户信息不符");
            StandInServer.Part pic = null;
            for (StandInServer.Part part : q.files) if (part.name.equals("picfile")) pic = part;
            if (pic == null || pic.bytes.length == 0) throw fail(40012, "请选择头像图片");
            String url = store(StandInServer.PLATFORM, pic);
            u.addProperty("avatar", url.substring(url.lastIndexOf('/') + 1));
            q.message = "头像上传成功";
            return url;
        });

        on(PLATFORM, host, "platform/user/findAllUsersByUserId/*", q -> {
            JsonObject u = q.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : data().getAsJsonArray("users")) {
                JsonObject o = e.getAsJsonObject();
                if (o != u && s(o, "companyName").equals(s(u, "companyName")))
                    out.add(obj("name", s(o, "userName"), "roleNames", roleNames(arr(o, "roles")), "mobile", s(o, "mobile")));
            }
            for (JsonElement e : data().getAsJsonArray("colleagues")) {
                JsonObject o = e.getAsJsonObject();
                if (s(o, "companyName").equals(s(u, "companyName")))
                    out.add(obj("name", s(o, "name"), "roleNames", s(o, "roleNames"), "mobile", s(o, "mobile")));
            }
            return out;
        });

        // 升级校验：HomeTabActivity 直接 POST 到 update.example，Retrofit 版本走工作台
        StandInServer.Handler update = q -> {
            JsonObject latest = data().getAsJsonObject("app_version");
            boolean newest = compareVersion(q.str("current_version"), s(latest, "versionName")) >= 0;
            q.message = newest ? "已是最新版本" : "发现新版本";
            return obj("is_newest", newest ? "1" : "0", "newest_info", latest);
        };
        on(WORKBENCH, StandInServer.UPDATE, "api-common/has-update", update);
        on(WORKBENCH, StandInServer.WORKBENCH, "api-common/has-update", update);
    }

    /** The login reply (UserInfo). */
    static JsonObject userInfo(JsonObject u) {
        String avatar = s(u, "avatar");
        return obj("userId", s(u, "userId"), "userName", s(u, "userName"), "companyName", s(u, "companyName"),
                "imageUrl", avatar.isEmpty() ? "" : fileUrl(StandInServer.PLATFORM, avatar), "mobile", s(u, "mobile"));
    }

    /** The role names of role codes, joined by "、". */
    static String roleNames(JsonArray codes) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement c : codes) {
            JsonObject role = find(data().getAsJsonArray("roles"), "code", c.getAsString());
            if (sb.length() > 0) sb.append("、");
            sb.append(role == null ? c.getAsString() : s(role, "name"));
        }
        return sb.toString();
    }

    /** The token's user, which must be the userId of the body. */
    private static JsonObject sameUser(StandInServer.Req q) {
        JsonObject u = q.user();
        if (!s(u, "userId").equals(q.str("userId"))) throw fail(40003, "用户信息不符");
        return u;
    }

    private static Object sendCode(StandInServer.Req q) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        data().getAsJsonObject("verify_codes").addProperty(q.str("mobile"), code);
        q.message = "OK";
        return null;
    }

    private static void checkCode(String mobile, String code) {
        JsonObject codes = data().getAsJsonObject("verify_codes");
        if (code.isEmpty() || !s(codes, mobile).equals(code)) throw fail(40007, "验证码错误");
        codes.remove(mobile);
    }

    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int n = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (m != n) return Integer.compare(m, n);
        }
        return 0;
    }
}
