/*
 * Stand-in for the app's own server (the drivers' backend behind util.Constance), which can't be
 * had. A small working replacement on the JDK's HTTP server: every endpoint the app calls, taking
 * the form parameters its callers send (url-encoded or multipart) and answering {code, info, data}
 * in the shapes they parse. State is kept in memory, seeded from backend/seed.json on the class
 * path; SMS codes are printed to stdout (SMS is a device), and the passenger's side (boarding,
 * cancelling, paying) and the reviews of verifications are Java methods for tests and runs.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** rows per page of the paged lists; page n answers the rows of page n alone */
    private static final int PAGE = 10;
    /** index and indexMessage: waiting passengers within this many km of the point */
    private static final double NEAR_KM = 10;
    /** searchOrder: the order's start and end each within this many km of the searched ones */
    private static final double ROUTE_KM = 30;
    /** the smallest withdrawal, yuan */
    private static final double MIN_DRAW = 10;
    /** trip states of an order the driver has not finished: 3 and 5 to pick up, 1 under way */
    private static final Set<String> UNFINISHED = Set.of("1", "3", "5");
    private static final String[] CERT_KEYS = ("u_id real_state owner_state sm_mark cz_mark id_num"
            + " id_img_just id_img_back real_time owner_time drive_num drive_img vehicle_licence car_owner"
            + " car_num car_brand car_type car_vim seat_number car_color province city district driver_name"
            + " card_num car_register_time first_receive_time").split(" ");
    private static final String[] CAR_KEYS = ("car_owner drive_num car_num car_brand car_type car_vim car_color"
            + " province city district driver_name card_num car_register_time first_receive_time").split(" ");

    interface Handler {
        JsonObject handle(Req r);
    }

    record Upload(String filename, byte[] bytes) {
    }

    static class Req {
        final Map<String, String> params = new HashMap<>();
        final Map<String, Upload> files = new HashMap<>();
        String host;
        JsonObject user;

        String p(String key) {
            String v = params.get(key);
            return v == null || v.equals("null") ? "" : v;
        }

        double d(String key) {
            try {
                return Double.parseDouble(p(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int i(String key) {
            return (int) d(key);
        }
    }

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Random random = new Random();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final List<Map<String, String>> pushes = new ArrayList<>();
    private JsonObject db;
    private int seq;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        routes();
        reset();
        http.start();
    }

    /** Starts a server on the port (0: a free one) and returns it running. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving on http://localhost:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Back to the seed state. */
    public synchronized void reset() {
        db = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        long minute = System.currentTimeMillis() / 60000 * 60;
        for (JsonObject o : list(db, "orders")) {
            long start = minute + o.get("start_min").getAsLong() * 60;
            o.addProperty("start", start);
            if (s(o, "trip_state").equals("2")) {
                o.addProperty("end", start + (long) (tripKm(o) / 60 * 3600));
            }
        }
        files.clear();
        for (Map.Entry<String, JsonElement> e : db.getAsJsonObject("images").entrySet()) {
            BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.decode(e.getValue().getAsString()).getRGB();
            for (int x = 0; x < 96; x++) {
                for (int y = 0; y < 96; y++) {
                    img.setRGB(x, y, rgb);
                }
            }
            files.put(e.getKey(), png(img));
        }
        codes.clear();
        lastCodes.clear();
        verifiedPhones.clear();
        pushes.clear();
        seq = 0;
    }

    // ---- for tests and runs: what a passenger, the SMS gateway, the push service and a reviewer do

    /** The last SMS code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        return lastCodes.get(phone);
    }

    /** A reviewer's verdict on a verification: kind "name" (real name) or "car". */
    public synchronized void review(String uid, String kind, boolean approve, String reason) {
        JsonObject u = user("u_id", uid);
        boolean name = kind.equals("name");
        u.addProperty(name ? "real_state" : "owner_state", approve ? "1" : "2");
        u.addProperty(name ? "sm_mark" : "cz_mark", approve ? "" : reason);
    }

    /** The passenger gets in: the trip is under way, and the driver hears push type 5. */
    public synchronized void board(String orderNumber) {
        JsonObject o = taken(orderNumber, "3", "5");
        o.addProperty("trip_state", "1");
        push(s(user("u_id", s(o, "driver")), "alias"), "5", o);
    }

    /** The passenger cancels the taken order, and the driver hears push type 8. */
    public synchronized void passengerCancel(String orderNumber) {
        JsonObject o = taken(orderNumber, "3", "5");
        o.addProperty("trip_state", "4");
        push(s(user("u_id", s(o, "driver")), "alias"), "8", o);
    }

    /** The passenger pays an order that reached its end: the fee becomes the driver's income. */
    public synchronized void pay(String orderNumber) {
        JsonObject o = taken(orderNumber, "2");
        o.addProperty("pay_state", "1");
        income(user("u_id", s(o, "driver")), d(o, "order_money"), s(o, "order_number"));
    }

    /** What the app last stored on a user, e.g. updatedriverPoi's lat, lng and online; "" if none. */
    public synchronized String userField(String uid, String key) {
        return s(user("u_id", uid), key);
    }

    /** The pushes sent since the last call, each with alias, jpush_type, alert, order_id, order_number. */
    public synchronized List<Map<String, String>> takePushes() {
        List<Map<String, String>> taken = new ArrayList<>(pushes);
        pushes.clear();
        return taken;
    }

    // ---- the endpoints

    private void routes() {
        open("CheckLogin", r -> {
            JsonObject u = user("phone", r.p("phone"));
            if (u == null) {
                return fail("该手机号未注册");
            } else if (!s(u, "pwd").equals(r.p("pwd"))) {
                return fail("密码错误");
            }
            if (!s(u, "alias").isEmpty()) {
                push(s(u, "alias"), "100", null);
            }
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            u.addProperty("alias", "driver" + s(u, "u_id") + "_" + (++seq));
            position(u, r);
            return ok("登录成功", obj("u_id", s(u, "u_id"), "token", s(u, "token"), "alias", s(u, "alias")));
        });
        open("ZhcYzm", r -> sendCode(r, true));
        open("sendPhoneCode", r -> sendCode(r, false));
        open("createVerify", r -> {
            if (!takeCode(r.p("phone"), r.p("code"), "找回密码")) {
                return fail("验证码错误");
            }
            verifiedPhones.add(r.p("phone"));
            return ok("验证成功", null);
        });
        open("DriverRegist", r -> {
            String phone = r.p("phone"), pwd = r.p("pwd"), invite = r.p("u_id");
            if (!phone.matches("\\d{11}")) {
                return fail("手机号码有误");
            } else if (pwd.isEmpty() || !pwd.equals(r.p("pwd2"))) {
                return fail("两次密码输入不一致");
            } else if (user("phone", phone) != null) {
                return fail("该手机号已注册");
            } else if (!invite.isEmpty() && user("u_id", invite) == null) {
                return fail("邀请码不存在");
            } else if (!takeCode(phone, r.p("code"), "注册")) {
                return fail("验证码错误");
            }
            int id = 0;
            for (JsonObject u : list(db, "users")) {
                id = Math.max(id, Integer.parseInt(s(u, "u_id")));
            }
            JsonObject u = obj("u_id", String.valueOf(id + 1), "phone", phone, "pwd", pwd,
                    "name", "司机" + phone.substring(7), "sex", "0", "age", "", "head_img", "",
                    "regist_time", time(now()), "invited_by", invite, "real_state", "", "owner_state", "",
                    "money", "0.00", "incomes", new JsonArray(), "withdrawals", new JsonArray());
            db.getAsJsonArray("users").add(u);
            return ok("注册成功", null);
        });
        open("resetPassword", r -> {
            String phone = r.p("phone"), pwd = r.p("pwd");
            if (user("phone", phone) == null) {
                return fail("该手机号未注册");
            } else if (pwd.isEmpty() || !pwd.equals(r.p("pwd2"))) {
                return fail("两次密码输入不一致");
            }
            // Changing the password sends the code with it; the forgotten-password steps sent
            // theirs to createVerify first.
            boolean withCode = r.params.containsKey("code");
            if (withCode ? !takeCode(phone, r.p("code"), "修改登录密码", "找回密码") : !verifiedPhones.remove(phone)) {
                return fail(withCode ? "验证码错误" : "请先验证手机号");
            }
            user("phone", phone).addProperty("pwd", pwd);
            return ok("密码修改成功", null);
        });
        open("userAgreement", r -> ok("", obj("driver_agreement", s(db, "agreement"))));
        open("userHelpList", r -> ok("", db.get("helps")));
        open("helpContent", r -> {
            JsonObject page = db.getAsJsonObject("pages").getAsJsonObject(r.p("flag"));
            return page == null ? fail("页面不存在") : ok("", page);
        });
        open("checkVersion", r -> {
            JsonObject v = db.getAsJsonObject("version");
            return ok("", obj("version_code", v.get("version_code").getAsInt(), "version_name", s(v, "version_name"),
                    "url", "http://" + r.host + "/" + s(v, "path"), "content", s(v, "content")));
        });
        open("GETREGION", r -> {
            JsonArray level = db.getAsJsonArray("regions");
            for (String name : new String[]{r.p("pro"), r.p("city")}) {
                if (!name.isEmpty()) {
                    JsonObject region = named(level, name);
                    level = region == null ? new JsonArray() : region.getAsJsonArray("children");
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : level) {
                rows.add(pick(e.getAsJsonObject(), "name", "lat", "lng"));
            }
            return ok("", rows);
        });
        open("index", r -> {
            double lat = r.d("lat"), lng = r.d("lng"), km = r.d("radius") > 0 ? r.d("radius") : NEAR_KM;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders(o -> s(o, "trip_state").equals("0") && km(o, "start", lat, lng) <= km)) {
                rows.add(obj("order_id", s(o, "order_id"), "lat", d(o, "start_lat"), "lng", d(o, "start_lng")));
            }
            return ok("", rows);
        });

        auth("HAVEORDER", r -> mine(r, o -> UNFINISHED.contains(s(o, "trip_state"))).isEmpty()
                ? ok("没有未完成的订单", null) : reply(202, "有未完成的订单", null));
        auth("getUserMessage", r -> ok("", pick(r.user, "u_id", "name", "head_img", "sex", "age",
                "company_name", "position", "industry", "phone")));
        auth("isCertification", r -> {
            JsonObject data = pick(r.user, CERT_KEYS);
            data.addProperty("name", s(r.user, "real_name"));
            data.add("car_imgs", r.user.has("car_imgs") ? r.user.get("car_imgs") : new JsonArray());
            return ok("", data);
        });
        auth("security", r -> ok("", s(r.user, "phone")));
        auth("updatedriverPoi", r -> {
            position(r.user, r);
            r.user.addProperty("online", r.p("online"));
            return ok("位置已更新", null);
        });
        auth("indexMessage", r -> {
            double lat = r.d("lat"), lng = r.d("lng");
            return passengers(orders(o -> s(o, "trip_state").equals("0") && km(o, "start", lat, lng) <= NEAR_KM),
                    lat, lng, r.p("sortby"));
        });
        auth("searchOrder", r -> passengers(orders(o -> s(o, "trip_state").equals("0")
                        && km(o, "start", r.d("start_add_latitude"), r.d("start_add_longitude")) <= ROUTE_KM
                        && km(o, "end", r.d("end_add_latitude"), r.d("end_add_longitude")) <= ROUTE_KM),
                r.d("lat"), r.d("lng"), r.p("sortby")));
        auth("meetUser", r -> {
            JsonObject o = order(r.p("order_id"));
            if (o == null) {
                return fail("订单不存在");
            } else if (!s(o, "trip_state").equals("0")) {
                return fail("该订单已被其他司机接走");
            }
            o.addProperty("driver", s(r.user, "u_id"));
            o.addProperty("trip_state", "3");
            o.addProperty("arrive_time", "0");
            return ok("接单成功", null);
        });
        auth("otherPassenger", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine(r, o -> UNFINISHED.contains(s(o, "trip_state")))) {
                rows.add(row(o));
            }
            return ok("", rows.isEmpty() ? null : rows);
        });
        auth("showUserMessage", r -> {
            JsonObject o = mineOrder(r);
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject data = pick(o, "order_id", "order_number", "trip_state", "ride_type", "count_num", "order_money");
            JsonObject p = passenger(o);
            for (String k : new String[]{"name", "sex", "phone", "head_img"}) {
                data.addProperty(k, s(p, k));
            }
            data.addProperty("order_start_time", time(o.get("start").getAsLong()));
            data.addProperty("time", s(o, "start"));
            data.addProperty("arrive_time", s(o, "arrive_time").isEmpty() ? "0" : s(o, "arrive_time"));
            data.addProperty("order_start_add", s(o, "start_add"));
            data.addProperty("order_end_add", s(o, "end_add"));
            data.addProperty("start_add_latitude", d(o, "start_lat"));
            data.addProperty("start_add_longitude", d(o, "start_lng"));
            data.addProperty("end_add_latitude", d(o, "end_lat"));
            data.addProperty("end_add_longitude", d(o, "end_lng"));
            return ok("", data);
        });
        auth("orderArriveUser", r -> {
            JsonObject o = mineOrder(r);
            if (o == null || !Set.of("3", "5").contains(s(o, "trip_state"))) {
                return fail(o == null ? "订单不存在" : "订单状态不正确");
            }
            if (s(o, "trip_state").equals("3")) {
                o.addProperty("arrive_time", String.valueOf(now()));
                o.addProperty("trip_state", "5");
            }
            return ok("已到达乘客上车地点", s(o, "arrive_time"));
        });
        auth("orderArriveEnd", r -> {
            JsonObject o = mineOrder(r);
            if (o == null || !s(o, "trip_state").equals("1")) {
                return fail(o == null ? "订单不存在" : "乘客未上车，不能结束行程");
            }
            o.addProperty("trip_state", "2");
            o.addProperty("pay_state", "0");
            o.addProperty("end", now());
            return ok("已到达目的地", pick(o, "order_id", "order_number", "order_money"));
        });
        auth("cancelOrder", r -> {
            JsonObject o = mineOrder(r);
            if (o == null || !Set.of("3", "5").contains(s(o, "trip_state"))) {
                return fail(o == null ? "订单不存在" : "当前订单不能取消");
            }
            String notice = r.p("driver_cancle_notice");
            o.addProperty("trip_state", "4");
            o.addProperty("driver_cancle_notice", notice);
            // After the booked time a cancel without a waiting reason costs 10% of the fare.
            if (notice.isEmpty() && now() >= o.get("start").getAsLong()) {
                income(r.user, -Math.round(d(o, "order_money") * 10) / 100.0, s(o, "order_number"));
            }
            return ok("取消成功", null);
        });
        auth("costDetails", r -> {
            JsonObject o = mineOrder(r);
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject data = pick(o, "order_id", "order_number", "order_money", "pay_state", "attitude", "content");
            JsonObject p = passenger(o);
            for (String k : new String[]{"name", "sex", "head_img"}) {
                data.addProperty(k, s(p, k));
            }
            data.add("tag_id", o.has("tag_id") ? o.get("tag_id") : new JsonArray());
            return ok("", data);
        });
        auth("getAllOrder", r -> {
            boolean unfinished = r.i("order_state") == 0;
            List<JsonObject> mine = mine(r, o -> unfinished == (UNFINISHED.contains(s(o, "trip_state"))
                    || s(o, "trip_state").equals("2") && Set.of("0", "2").contains(s(o, "pay_state"))));
            mine.sort(Comparator.comparingLong((JsonObject o) -> o.get("start").getAsLong()).reversed());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine) {
                rows.add(row(o));
            }
            return ok("", page(rows, r.i("page")));
        });

        auth("balance", r -> {
            List<JsonObject> draws = list(r.user, "withdrawals");
            JsonObject last = draws.isEmpty() ? obj("payee_real_name", "", "payee_account", "", "bankname", "")
                    : pick(draws.get(0), "payee_real_name", "payee_account", "bankname");
            return ok("", obj("money", s(r.user, "money"), "drawmoney", s(r.user, "money"),
                    "star", "单笔最低提现" + (int) MIN_DRAW + "元", "lastDrawMoney", last));
        });
        auth("inCome", r -> ok("", page(list(r.user, "incomes"), r.i("page"))));
        auth("withdrawals", r -> ok("", page(list(r.user, "withdrawals"), r.i("page"))));
        auth("drawMoney", r -> {
            double amount = r.d("draw_money"), balance = d(r.user, "money");
            if (amount < MIN_DRAW) {
                return fail("单笔提现不能少于" + (int) MIN_DRAW + "元");
            } else if (amount > balance) {
                return fail("提现金额不能超过可提现余额");
            } else if (r.p("payee_real_name").isEmpty() || r.p("payee_account").isEmpty() || r.p("bankname").isEmpty()) {
                return fail("请填写完整的收款信息");
            }
            r.user.addProperty("money", money(balance - amount));
            prepend(r.user, "withdrawals", obj("draw_money", money(amount), "draw_time", time(now()),
                    "payee_account", r.p("payee_account"), "payee_real_name", r.p("payee_real_name"),
                    "bankname", r.p("bankname"), "draw_state", "0", "reject", "", "reason", ""));
            return ok("提现申请已提交", null);
        });

        auth("Sharecode", r -> {
            String uid = s(r.user, "u_id"), url = "http://" + r.host + "/share/" + uid, path = "qr/" + uid + ".png";
            try {
                BitMatrix m = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 300, 300);
                BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
                for (int x = 0; x < m.getWidth(); x++) {
                    for (int y = 0; y < m.getHeight(); y++) {
                        img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                    }
                }
                files.put(path, png(img));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return ok("", obj("sharecode", path, "url", url, "u_id", uid));
        });
        auth("myinvited", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : list(db, "users")) {
                if (s(u, "invited_by").equals(s(r.user, "u_id"))) {
                    rows.add(pick(u, "u_id", "name", "head_img", "regist_time"));
                }
            }
            return ok("", page(rows, r.i("page")));
        });
        auth("getActivityList", r -> ok("", page(list(db, "messages"), r.i("page"))));
        auth("getActivity", r -> {
            for (JsonObject m : list(db, "messages")) {
                if (s(m, "a_id").equals(r.p("a_id"))) {
                    return ok("", m);
                }
            }
            return fail("消息不存在");
        });
        auth("Introduce", r -> ok("", obj("content", s(db, "introduce"))));

        auth("UpdatePhone", r -> {
            String phone = r.p("phone"), newPhone = r.p("newPhone");
            if (!phone.equals(s(r.user, "phone"))) {
                return fail("原手机号不正确");
            } else if (!newPhone.matches("\\d{11}")) {
                return fail("新手机号码有误");
            } else if (user("phone", newPhone) != null) {
                return fail("新手机号已被注册");
            } else if (!takeCode(phone, r.p("code"), "修改手机号")) {
                return fail("验证码错误");
            }
            r.user.addProperty("phone", newPhone);
            return ok("手机号修改成功，请重新登录", null);
        });
        auth("Certification", r -> {
            if (r.p("name").isEmpty() || r.p("id_num").isEmpty()) {
                return fail("请填写姓名和身份证号");
            }
            r.user.addProperty("real_name", r.p("name"));
            r.user.addProperty("id_num", r.p("id_num"));
            for (Map.Entry<String, Upload> f : r.files.entrySet()) {
                r.user.addProperty(f.getKey(), store(r.user, f.getKey(), f.getValue()));
            }
            r.user.addProperty("real_state", "0");
            r.user.addProperty("sm_mark", "");
            r.user.addProperty("real_time", time(now()));
            return ok("提交成功，请等待审核", null);
        });
        auth("Authentication", r -> {
            List<Upload> photos = new ArrayList<>();
            for (int i = 1; r.files.containsKey("car_imgs" + i); i++) {
                photos.add(r.files.get("car_imgs" + i));
            }
            if (r.p("car_num").isEmpty()) {
                return fail("请输入您的车牌号");
            } else if (photos.size() < 3) {
                return fail("请上传至少3张车辆照片");
            }
            for (String k : CAR_KEYS) {
                r.user.addProperty(k, r.p(k));
            }
            r.user.addProperty("seat_number", r.p("seat_num"));
            JsonArray paths = new JsonArray();
            for (Upload photo : photos) {
                paths.add(store(r.user, "car", photo));
            }
            r.user.add("car_imgs", paths);
            for (String k : new String[]{"drive_img", "vehicle_licence"}) {
                if (r.files.containsKey(k)) {
                    r.user.addProperty(k, store(r.user, "car", r.files.get(k)));
                }
            }
            r.user.addProperty("owner_state", "0");
            r.user.addProperty("cz_mark", "");
            r.user.addProperty("owner_time", time(now()));
            return ok("提交成功，请等待审核", null);
        });
        auth("PersonalData", r -> {
            for (String k : new String[]{"name", "sex", "age", "company_name", "position", "industry"}) {
                if (r.params.containsKey(k)) {
                    r.user.addProperty(k, r.p(k));
                }
            }
            if (r.files.containsKey("images")) {
                r.user.addProperty("head_img", store(r.user, "head", r.files.get("images")));
            }
            return ok("资料修改成功", null);
        });
    }

    private void open(String path, Handler h) {
        routes.put(path, h);
    }

    /** A call that carries u_id and token: the token must be the one of the user's last login. */
    private void auth(String path, Handler h) {
        routes.put(path, r -> {
            if (r.p("token").isEmpty()) {
                return reply(1003, "缺少token拒绝访问", null);
            }
            r.user = user("u_id", r.p("u_id"));
            if (r.user == null) {
                return reply(1001, "暂无此用户", null);
            } else if (!r.p("token").equals(s(r.user, "token"))) {
                return reply(1000, "您的账号已在其他设备登录", null);
            }
            return h.handle(r);
        });
    }

    private JsonObject sendCode(Req r, boolean register) {
        String phone = r.p("phone");
        if (!phone.matches("\\d{11}")) {
            return fail("手机号码有误");
        } else if (register == (user("phone", phone) != null)) {
            return fail(register ? "该手机号已注册" : "该手机号未注册");
        }
        String code = String.valueOf(1000 + random.nextInt(9000));
        codes.put(phone + "|" + r.p("product"), code);
        lastCodes.put(phone, code);
        System.out.println("[backend] SMS to " + phone + " (" + r.p("product") + "): " + code);
        return ok("验证码已发送", null);
    }

    /** True, and the code used up, when it is the one last sent to the phone for one of the purposes. */
    private boolean takeCode(String phone, String code, String... purposes) {
        for (String purpose : purposes) {
            if (!code.isEmpty() && code.equals(codes.get(phone + "|" + purpose))) {
                codes.remove(phone + "|" + purpose);
                return true;
            }
        }
        return false;
    }

    /** The rows of indexMessage and searchOrder, sorted as sortby says ("distance"/"juli" or "sortby", 1 or -1). */
    private JsonObject passengers(List<JsonObject> found, double lat, double lng, String sortby) {
        String[] sort = sortby.split(":");
        Comparator<JsonObject> by = sort[0].equals("sortby")
                ? Comparator.comparingLong(o -> o.get("start").getAsLong())
                : Comparator.comparingDouble(o -> km(o, "start", lat, lng));
        found.sort(sort.length > 1 && sort[1].equals("-1") ? by.reversed() : by);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : found) {
            JsonObject p = passenger(o);
            rows.add(obj("order_id", s(o, "order_id"), "order_number", s(o, "order_number"), "name", s(p, "name"),
                    "sex", s(p, "sex").equals("0") ? "男" : "女", "head_img", s(p, "head_img"),
                    "ride_type", s(o, "ride_type").equals("1") ? "拼车" : "包车", "count_num", s(o, "count_num"),
                    "car_seat", s(o, "car_seat"), "order_start_time", time(o.get("start").getAsLong()),
                    "address", s(o, "start_add"), "order_end_add", s(o, "end_add"),
                    "mileage", String.format(Locale.ROOT, "%.1f", km(o, "start", lat, lng)),
                    "price", s(o, "order_money"),
                    "start_add", obj("lat", d(o, "start_lat"), "lng", d(o, "start_lng")),
                    "end_add", obj("lat", d(o, "end_lat"), "lng", d(o, "end_lng"))));
        }
        return ok("", obj("count", found.isEmpty() ? "" : found.size(), "order", rows));
    }

    /** An order of the driver as getAllOrder and otherPassenger list it. */
    private JsonObject row(JsonObject o) {
        JsonObject p = passenger(o);
        long start = o.get("start").getAsLong();
        return obj("order_id", s(o, "order_id"), "order_number", s(o, "order_number"),
                "trip_state", s(o, "trip_state"), "pay_state", s(o, "pay_state"), "ride_type", s(o, "ride_type"),
                "count_num", o.get("count_num").getAsInt(), "name", s(p, "name"), "sex", s(p, "sex"),
                "phone", s(p, "phone"), "head_img", s(p, "head_img"), "date", time(start).substring(0, 10),
                "time", String.valueOf(start), "order_start_time", time(start),
                "order_end_time", o.has("end") ? time(o.get("end").getAsLong()) : "",
                "order_start_add", s(o, "start_add"), "order_end_add", s(o, "end_add"),
                "start_add_latitude", d(o, "start_lat"), "start_add_longitude", d(o, "start_lng"),
                "end_add_latitude", d(o, "end_lat"), "end_add_longitude", d(o, "end_lng"),
                "mileage", String.format(Locale.ROOT, "%.1f", tripKm(o)), "order_money", s(o, "order_money"),
                "evaluation_status_user", s(o, "attitude").isEmpty() ? "0" : "1");
    }

    private JsonObject taken(String orderNumber, String... states) {
        JsonObject o = order(orderNumber);
        if (o == null || s(o, "driver").isEmpty() || !Arrays.asList(states).contains(s(o, "trip_state"))) {
            throw new IllegalStateException("no taken order " + orderNumber + " in trip state " + Arrays.toString(states));
        }
        return o;
    }

    private void income(JsonObject u, double amount, String orderNumber) {
        u.addProperty("money", money(d(u, "money") + amount));
        prepend(u, "incomes", obj("money", money(amount), "money_time", time(now()), "order", orderNumber));
    }

    private void push(String alias, String type, JsonObject order) {
        Map<String, String> push = new LinkedHashMap<>();
        push.put("alias", alias);
        push.put("jpush_type", type);
        push.put("alert", type.equals("5") ? "乘客已上车" : type.equals("8") ? "乘客已取消订单" : "您的账号已在其他设备登录");
        if (order != null) {
            push.put("order_id", s(order, "order_id"));
            push.put("order_number", s(order, "order_number"));
        }
        pushes.add(push);
        System.out.println("[backend] push " + push);
    }

    private String store(JsonObject u, String kind, Upload f) {
        String name = f.filename() == null ? "" : f.filename().toLowerCase(Locale.ROOT);
        String path = "upload/" + s(u, "u_id") + "/" + kind + "_" + (++seq) + (name.endsWith(".png") ? ".png" : ".jpg");
        files.put(path, f.bytes());
        return path;
    }

    private void position(JsonObject u, Req r) {
        if (r.d("lat") != 0 || r.d("lng") != 0) {
            u.addProperty("lat", r.d("lat"));
            u.addProperty("lng", r.d("lng"));
        }
    }

    // ---- state look-ups

    private JsonObject user(String key, String value) {
        for (JsonObject u : list(db, "users")) {
            if (s(u, key).equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject passenger(JsonObject order) {
        for (JsonObject p : list(db, "passengers")) {
            if (s(p, "p_id").equals(s(order, "p_id"))) {
                return p;
            }
        }
        return null;
    }

    /** By order number or by order id: the app sends either under "order_id". */
    private JsonObject order(String idOrNumber) {
        List<JsonObject> found = orders(o -> s(o, "order_number").equals(idOrNumber) || s(o, "order_id").equals(idOrNumber));
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject mineOrder(Req r) {
        JsonObject o = order(r.p("order_id"));
        return o != null && s(o, "driver").equals(s(r.user, "u_id")) ? o : null;
    }

    private List<JsonObject> mine(Req r, Predicate<JsonObject> which) {
        return orders(o -> s(o, "driver").equals(s(r.user, "u_id")) && which.test(o));
    }

    private List<JsonObject> orders(Predicate<JsonObject> which) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list(db, "orders")) {
            if (which.test(o)) {
                found.add(o);
            }
        }
        return found;
    }

    /** A region by name, also when one side leaves off the 省/市/区 suffix. */
    private static JsonObject named(JsonArray regions, String name) {
        for (JsonElement e : regions) {
            String n = s(e.getAsJsonObject(), "name");
            if (n.equals(name) || n.replaceAll("[省市区]$", "").equals(name.replaceAll("[省市区]$", ""))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- small helpers

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject o, String key) {
        String v = s(o, key);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(key)) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static void prepend(JsonObject o, String key, JsonObject row) {
        JsonArray rows = new JsonArray();
        rows.add(row);
        rows.addAll(o.getAsJsonArray(key));
        o.add(key, rows);
    }

    private static List<JsonObject> page(List<JsonObject> rows, int page) {
        int from = Math.min(rows.size(), Math.max(page, 0) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject picked = new JsonObject();
        for (String k : keys) {
            picked.addProperty(k, s(o, k));
        }
        return picked;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonObject reply(int code, String info, Object data) {
        return obj("code", code, "info", info, "data", data);
    }

    private static JsonObject ok(String info, Object data) {
        return reply(200, info, data);
    }

    private static JsonObject fail(String info) {
        return reply(201, info, null);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    private static double tripKm(JsonObject o) {
        return km(o, "start", d(o, "end_lat"), d(o, "end_lng"));
    }

    /** Great-circle distance in km from the order's "start" or "end" point to lat, lng. */
    private static double km(JsonObject o, String point, double lat, double lng) {
        double lat1 = Math.toRadians(d(o, point + "_lat")), lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1, dLng = Math.toRadians(lng - d(o, point + "_lng"));
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String type = "application/json;charset=utf-8";
        int status = 200;
        byte[] out;
        try {
            Req r = parse(ex);
            synchronized (this) {
                Handler h = routes.get(path);
                if (path.startsWith("img/")) {
                    out = files.get(path.substring(4));
                    type = out != null && out.length > 1 && out[1] == 'P' ? "image/png" : "image/jpeg";
                } else if (path.startsWith("share/")) {
                    type = "text/html;charset=utf-8";
                    out = ("<html><body><h3>拼滴城际司机</h3><p>邀请码：" + path.substring(6)
                            + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
                } else if (h != null) {
                    JsonObject res = h.handle(r);
                    System.out.println("[backend] /" + path + " " + r.params + (r.files.isEmpty() ? "" : " files "
                            + r.files.keySet()) + " -> " + res.get("code") + " " + s(res, "info"));
                    out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = null;
                }
            }
            if (out == null) {
                status = 404;
                out = ("no such path: /" + path).getBytes(StandardCharsets.UTF_8);
                type = "text/plain;charset=utf-8";
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            type = "text/plain;charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(out);
        }
    }

    private Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        String host = ex.getRequestHeaders().getFirst("Host");
        r.host = host != null ? host : "localhost:" + port();
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/form-data") && boundary.find()) {
            multipart(body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    private static void form(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Parts between the boundaries: a header block, an empty line, the content, CRLF. */
    private static void multipart(byte[] body, byte[] boundary, Req r) {
        Pattern name = Pattern.compile("[;\\s]name=\"([^\"]*)\""), file = Pattern.compile("filename=\"([^\"]*)\"");
        int at = indexOf(body, boundary, 0);
        while (at >= 0) {
            int start = at + boundary.length + 2, next = indexOf(body, boundary, start);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            Matcher n = name.matcher(headers), f = file.matcher(headers);
            if (n.find()) {
                if (f.find()) {
                    r.files.put(n.group(1), new Upload(f.group(1), content));
                } else {
                    r.params.put(n.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
