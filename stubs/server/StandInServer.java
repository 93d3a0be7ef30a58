/*
 * Every request goes through handle, which under the class lock either returns picture bytes or,
 * for a matching path, the JSON built by reply. Unmatched paths get a 404 with no body. reply
 * reads parameters with params, finds the user from the token and dispatches to act, which reads
 * and changes the single static JSON tree that smsCode, state and user also expose. Business
 * refusals travel as Failure and become the reply's errno and message, while other runtime errors
 * become -1. Ids, tokens and order numbers take the seq counter from that tree, and reset reparses
 * the seed, replacing the tree and its counter.
 */
package server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stands in for the app's own server, which is not to be had here: a small HTTP server on a free
 * loopback port, in the same JVM as the app. It answers POST index.php by the body's "c" action,
 * the GET index.php calls, apis/home/* and the form POST api/user/login, in the HttpResult shape
 * {"errno", "message", "data"}: 0 done, -1 refused, -3 no user for the token, -5 no more data.
 * Its data lives in memory, seeded from data.json beside this class. Pictures that the data names
 * (img/..., upload/...) are served from here too: uploads as sent, the rest one solid colour each.
 */
public class StandInServer {

    private static final String[] MALL = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消"};
    private static final String[] FOOD = {"", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "已退款"};
    private static final String[] BOOK = {"", "待付款", "待确认", "已确认", "已完成", "已取消"};
    private static final String[] WAYS = {"", "微信", "支付宝", "余额"};
    private static final int[] PALETTE = {0x8fbc8f, 0xd2b48c, 0x87aecb, 0xe0a070, 0xb39ddb, 0x9ccc65, 0xf0c05a, 0x80cbc4};

    /** Plain lists: action, reply key, data key ("@" = the user's own), request keys that filter (0 = all). */
    private static final String[][] LISTS = {
            {"sys_info-get_banner_list", "banner_list", "banners", "banner_type"},
            {"sys_info-get_notice", "notice_list", "notices", "notice_type"},
            {"sys_info-city_list", "city_list", "cities"},
            {"goods_out-goods_nav", "nav_list", "navs"},
            {"goods_out-get_goods_comment", "comment_list", "goods_comments", "goods_id"},
            {"food_out-food_cate", "food_list", "food_cates"},
            {"food_out-food_goods", "food_list", "foods", "cate_id"},
            {"food_out-food_comment", "comment_list", "food_comments"},
            {"prepare_out-cate_list", "reserve_cate", "reserve_cates", "type_id"},
            {"prepare_out-hotel_list", "hotel_list", "hotels", "cate_id"},
            {"prepare_out-foods_list", "foods_list", "dishes", "cate_id"},
            {"goods_in-cart_list", "goods_cart", "@goods_cart"},
            {"food_in-cart_list", "cart_list", "@food_cart"},
            {"user_info-get_income_log", "log_list", "@income_log"},
            {"user_info-cash_withdraw_log", "log_list", "@withdraw_log"},
            {"user_info-get_integral_log", "integral_log", "@integral_log"},
            {"goods_in-collection_log", "log_list", "@collection_log"},
            {"goods_in-exchange_log", "log_list", "@exchange_log"},
    };
    /** Settings records: action, key under "sys" (also the reply key). */
    private static final String[][] SYS = {
            {"sys_info-sys_setting", "sys_setting"}, {"sys_info-sys_img", "sys_img"},
            {"food_out-food_address", "food_address"}, {"goods_in-tea_setting", "config_val"},
    };

    private static StandInServer running;
    private static JsonObject db;
    private static final Map<String, String> codes = new HashMap<>();
    private static final Map<String, byte[]> uploads = new HashMap<>();

    private final HttpServer http;
    private final String base;
    private String msg;
    private List<byte[]> files;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts the server once (seeding it on the first start) and returns the running one. */
    public static synchronized StandInServer start() {
        if (running == null) {
            if (db == null) reset();
            try {
                running = new StandInServer();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    /** "http://127.0.0.1:PORT/"; any path prefix works too, e.g. baseUrl() + "express/" for BASE_URL1. */
    public String baseUrl() {
        return base;
    }

    public void stop() {
        http.stop(0);
        synchronized (StandInServer.class) {
            running = null;
        }
    }

    /** Back to the seed: data.json again, no tokens, no SMS codes, no uploads. */
    public static synchronized void reset() {
        try (InputStream in = seedFile()) {
            db = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = new Date().getTime() / 1000;
        for (JsonObject k : objs(db, "seckills")) {
            k.addProperty("start_time", now + i(k, "start_in") * 3600L);
            k.addProperty("end_time", now + i(k, "end_in") * 3600L);
        }
        codes.clear();
        uploads.clear();
    }

    /** The last SMS code sent to a phone (also printed), or null. */
    public static synchronized String smsCode(String phone) {
        return codes.get(phone);
    }

    /** The live data; read it under a lock on StandInServer.class. */
    public static synchronized JsonObject state() {
        return db;
    }

    /** The live record of the user with this phone, or null. */
    public static synchronized JsonObject user(String phone) {
        for (JsonObject u : objs(db, "users")) if (s(u, "user_acc").equals(phone)) return u;
        return null;
    }

    private static InputStream seedFile() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("data.json");
        return in != null ? in : new FileInputStream("stubs/server/data.json");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out;
        synchronized (StandInServer.class) {
            int k = Math.max(path.indexOf("/img/"), path.indexOf("/upload/"));
            if (k >= 0) {
                String name = path.substring(k + 1);
                out = uploads.containsKey(name) ? uploads.get(name) : name.startsWith("img/") ? png(name) : new byte[0];
                type = "image/png";
            } else {
                out = path.matches(".*(index\\.php|api/user/login|apis/home/\\w+)") ? reply(path, ex).getBytes(StandardCharsets.UTF_8) : new byte[0];
            }
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out.length > 0 ? 200 : 404, out.length > 0 ? out.length : -1);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private String reply(String path, HttpExchange ex) throws IOException {
        JsonObject r = new JsonObject();
        msg = "操作成功";
        files = new ArrayList<>();
        try {
            JsonObject p = params(ex);
            String token = p.has("token") ? s(p, "token") : String.valueOf(ex.getRequestHeaders().getFirst("token"));
            JsonObject u = userOf(token);
            JsonElement data;
            if (path.endsWith("api/user/login")) {
                JsonObject f = signIn(s(p, "userNo"), s(p, "pwd"));
                data = o("userNo", f.get("user_acc"), "userName", f.get("nickname"), "mobile", f.get("user_acc"), "pic", f.get("thumb"));
            } else if (path.endsWith("apis/home/dologin")) {
                signIn(s(p, "user_acc"), s(p, "user_pwd"));
                data = new JsonObject();
            } else if (path.endsWith("apis/home/captchaLogin")) {
                if (user(s(p, "user_acc")) == null) throw fail(-1, "该手机号未注册");
                code(s(p, "user_acc"), s(p, "veri_code"));
                data = new JsonObject();
            } else if (path.endsWith("index.php")) {
                String c = s(p, "c").replaceFirst("^user/", "");
                if ((c.startsWith("user_info-") || c.contains("_in-")) && u == null) throw fail(-3, "请先登录");
                data = act(c, p, u);
            } else {
                throw fail(-1, "未知接口 " + path);
            }
            r.addProperty("errno", 0);
            r.addProperty("message", msg);
            r.add("data", data);
        } catch (Failure f) {
            r.addProperty("errno", f.errno);
            r.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            r.addProperty("errno", -1);
            r.addProperty("message", "请求有误: " + e);
        }
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(r);
        for (String dir : new String[]{"img/", "upload/", "video/", "apk/"}) json = json.replace("\"" + dir, "\"" + base + dir);
        return json;
    }

    /** Query parameters and the body: a JSON object, a url-encoded form, or a multipart form whose files go to {@link #files}. */
    private JsonObject params(HttpExchange ex) throws IOException {
        JsonObject p = new JsonObject();
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        boolean form = ct.contains("x-www-form-urlencoded");
        String q = form ? new String(body, StandardCharsets.UTF_8) : ex.getRequestURI().getRawQuery();
        if (q != null) for (String kv : q.split("&")) {
            int k = kv.indexOf('=');
            if (k > 0) p.addProperty(URLDecoder.decode(kv.substring(0, k), "UTF-8"), URLDecoder.decode(kv.substring(k + 1), "UTF-8"));
        }
        if (ct.contains("multipart/")) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + ct.substring(ct.indexOf("boundary=") + 9)))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = Pattern.compile("name=\"([^\"]*)\"").matcher(h < 0 ? "" : part.substring(0, h));
                if (!m.find()) continue;
                byte[] v = part.substring(h + 4, Math.max(h + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, h).contains("filename=")) files.add(v);
                else p.addProperty(m.group(1), new String(v, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0 && !form) {
            JsonElement j = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (j.isJsonObject()) for (Map.Entry<String, JsonElement> e : j.getAsJsonObject().entrySet()) p.add(e.getKey(), e.getValue());
        }
        return p;
    }

    private JsonElement act(String c, JsonObject p, JsonObject u) {
        for (String[] l : LISTS) {
            if (!l[0].equals(c)) continue;
            JsonArray src = l[2].startsWith("@") ? arr(u, l[2].substring(1)) : where(arr(db, l[2]), p, Arrays.copyOfRange(l, 3, l.length));
            return page(l[1], src, p);
        }
        for (String[] k : SYS) if (k[0].equals(c)) return o(k[1], sys(k[1]));
        switch (c) {
            // ===== system, account, settings =====
            case "sys_info-check_version":
                return sys("version");
            case "sys_info-get_register_agreement": {
                JsonElement text = sys("agreements").getAsJsonObject().get(s(p, "agreement_type"));
                if (text == null) throw fail(-1, "协议不存在");
                return o("protocol_cont", text);
            }
            case "user_acc-get_msg_code": {
                String phone = s(p, "user_acc");
                if (!phone.matches("1\\d{10}")) throw fail(-1, "手机号格式不正确");
                String code = String.format(Locale.US, "%06d", new Random().nextInt(1000000));
                codes.put(phone, code);
                System.out.println("StandInServer: SMS code for " + phone + " is " + code);
                msg = "验证码已发送";
                return new JsonPrimitive(code); // the three screens that ask fill their code field from data
            }
            case "user_acc-user_register": {
                String phone = s(p, "user_acc");
                if (user(phone) != null) throw fail(-1, "该手机号已注册");
                String pwd = newPwd(p, "user_pwd", "user_pwds");
                code(phone, s(p, "veri_code"));
                JsonObject n = db.getAsJsonObject("new_user").deepCopy();
                int id = next();
                n.addProperty("user_id", id);
                n.addProperty("user_acc", phone);
                n.addProperty("user_pwd", pwd);
                n.addProperty("nickname", "茶友" + phone.substring(phone.length() - 4));
                n.addProperty("invite_code", "YQW" + id);
                arr(db, "users").add(n);
                msg = "注册成功";
                return null;
            }
            case "user_acc-forget_pwd": {
                JsonObject f = user(s(p, "user_acc"));
                if (f == null) throw fail(-1, "该手机号未注册");
                String pwd = newPwd(p, "user_pwd", "user_pwds");
                code(s(p, "user_acc"), s(p, "veri_code"));
                f.addProperty("user_pwd", pwd);
                return null;
            }
            case "user_acc-user_login": {
                JsonObject f = signIn(s(p, "user_acc"), s(p, "user_pwd"));
                String token = Long.toHexString(new Random().nextLong()) + Integer.toHexString(next());
                db.getAsJsonObject("tokens").addProperty(token, i(f, "user_id"));
                msg = "登录成功";
                return new JsonPrimitive(token);
            }
            case "user_info-get_user_info": {
                JsonObject inviter = byId(i(u, "invite_id"));
                return o("user_info", o("nickname", u.get("nickname"), "thumb", u.get("thumb"), "identity", i(u, "identity"),
                        "identity_name", find(arr(db, "levels"), "level_id", i(u, "identity")).get("level_name"),
                        "invite_id", i(u, "invite_id"), "invite_name", inviter == null ? "" : s(inviter, "nickname")));
            }
            case "user_info-edit_user_info":
                if (s(p, "nickname").isEmpty()) throw fail(-1, "昵称不能为空");
                u.addProperty("nickname", s(p, "nickname"));
                return null;
            case "user_info-my_wallet":
                return o("wallet_info", o("user_income", money(d(u, "user_income")), "total_income", money(d(u, "total_income")),
                        "user_money", money(d(u, "user_money")), "lock_money", money(d(u, "lock_money")),
                        "total_score", i(u, "total_score"), "user_score", i(u, "user_score"), "tea_num", kg(d(u, "tea_num"))));
            case "user_info-check_pay_pwd":
                return o("pay_status", !s(u, "pay_pwd").isEmpty());
            case "user_info-edit_login_pwd":
                if (!s(u, "user_pwd").equals(s(p, "login_pwd"))) throw fail(-1, "原密码错误");
                u.addProperty("user_pwd", newPwd(p, "new_pwd", "new_pwds"));
                return null;
            case "user_info-edit_pay_pwd": {
                String pwd = newPwd(p, "new_pwd", "new_pwds");
                code(s(u, "user_acc"), s(p, "ver_code"));
                u.addProperty("pay_pwd", pwd);
                return null;
            }
            case "user_info-push_suggest":
                if (s(p, "content_info").isEmpty()) throw fail(-1, "反馈内容不能为空");
                push(db, "suggestions", o("user_id", i(u, "user_id"), "content_info", s(p, "content_info"), "contact_us", s(p, "contact_us"), "add_time", now()));
                return null;

            // ===== home, mall, seckill, points goods =====
            case "sys_info-get_notice_detail": {
                JsonObject n = find(arr(db, "notices"), "news_id", i(p, "news_id"));
                n.addProperty("view_num", i(n, "view_num") + 1);
                return o("notice_info", n);
            }
            case "sys_info-monitor_list": {
                JsonObject r = page("monitor_list", arr(db, "monitors"), p);
                r.add("access_token", sys("access_token"));
                return r;
            }
            case "sys_info-coupon_list": {
                JsonArray r = new JsonArray();
                for (JsonObject cp : objs(db, "coupons")) if ((i(cp, "scope") == 0 || i(cp, "scope") == i(p, "coupon_type")) && !expired(cp)) r.add(cp);
                return o("coupon_list", r);
            }
            case "goods_out-get_goods_list":
            case "goods_out-get_recommend_list":
            case "goods_out-get_integral_goods": {
                JsonArray r = new JsonArray();
                for (JsonObject g : objs(db, "goods"))
                    if (g.has("integral_num") == c.endsWith("integral_goods") && (!c.endsWith("recommend_list") || s(g, "recommend").equals("true"))
                            && s(g, "goods_name").contains(s(p, "goods_name")))
                        r.add(pick(g, "goods_id", "cate_id", "goods_name", "goods_img", "sale_price", "market_price", "total_sale", "integral_num"));
                return page(c.endsWith("goods_list") ? "goods_list" : c.endsWith("recommend_list") ? "recommend_list" : "integral_goods", where(r, p, "cate_id"), p);
            }
            case "goods_out-goods_detail": {
                JsonObject g = goods(i(p, "goods_id")), sp = objs(g, "specs").get(0);
                return o("goods_detail", o("goods_name", g.get("goods_name"), "goods_detail", g.get("goods_detail"), "goods_img", imgs(g),
                        "sale_price", g.get("sale_price"), "market_price", g.get("market_price"), "total_sale", g.get("total_sale"),
                        "comment_num", where(arr(db, "goods_comments"), p, "goods_id").size(), "is_spec", g.get("is_spec"),
                        "spec_info", o("specs_id", sp.get("specs_id"), "specs_name", sp.get("specs_name"))));
            }
            case "goods_out-get_attr_info": {
                JsonObject g = goods(i(p, "goods_id"));
                return o("attr_list", g.get("attr_list"), "spec_info", g.get("specs"));
            }
            case "goods_out-get_seckill_list": {
                JsonArray r = new JsonArray();
                for (JsonObject k : objs(db, "seckills")) if (d(k, "end_time") > new Date().getTime() / 1000) r.add(seckill(k, false));
                return page("seckill_list", r, p);
            }
            case "goods_out-get_seckill_detail":
                return o("seckill_detail", seckill(find(arr(db, "seckills"), "seckill_id", i(p, "seckill_id")), true));
            case "goods_out-seckill_attr_info": {
                JsonObject k = seckill(find(arr(db, "seckills"), "seckill_id", i(p, "seckill_id")), true);
                return o("attr_list", k.get("attr_list"), "spec_info", k.get("spec_info"));
            }

            // ===== cart, orders, payment, tracking, reviews, exchange =====
            case "goods_in-add_cart": {
                JsonObject sku = sku(i(p, "goods_sku_id")), g = goods(i(p, "goods_id"));
                JsonObject sp = spec(g, "specs", sku != null ? i(sku, "specs_id") : i(p, "spec_id"));
                int n = count(p);
                for (JsonObject l : objs(u, "goods_cart"))
                    if (i(l, "goods_id") == i(g, "goods_id") && i(l, "specs_id") == i(sp, "specs_id") && i(l, "goods_sku_id") == i(sku, "goods_sku_id")) {
                        l.addProperty("buy_num", i(l, "buy_num") + n);
                        return null;
                    }
                arr(u, "goods_cart").add(o("card_id", next(), "buy_num", n, "specs_id", sp.get("specs_id"), "goods_id", g.get("goods_id"),
                        "is_seckill", sku == null ? 0 : 1, "goods_sku_id", i(sku, "goods_sku_id"), "seckill_id", i(sku, "seckill_id"),
                        "sale_price", sku == null ? sp.get("sale_price") : sku.get("seckill_price"), "specs_name", sp.get("specs_name"),
                        "goods_name", g.get("goods_name"), "goods_img", g.get("goods_img"), "is_spec", g.get("is_spec")));
                msg = "添加成功";
                return null;
            }
            case "goods_in-edit_cart": {
                JsonObject l = find(arr(u, "goods_cart"), "card_id", i(p, "cart_id"));
                if (i(p, "buy_num") <= 0) {
                    arr(u, "goods_cart").remove(l);
                    return null;
                }
                l.addProperty("buy_num", i(p, "buy_num"));
                if (i(p, "spec_id") != 0 && i(p, "spec_id") != i(l, "specs_id")) {
                    JsonObject sp = spec(goods(i(l, "goods_id")), "specs", i(p, "spec_id")), sku = null;
                    if (i(l, "seckill_id") != 0)
                        for (JsonObject k : objs(find(arr(db, "seckills"), "seckill_id", i(l, "seckill_id")), "skus"))
                            if (i(k, "specs_id") == i(sp, "specs_id")) sku = k;
                    l.add("specs_id", sp.get("specs_id"));
                    l.add("specs_name", sp.get("specs_name"));
                    l.addProperty("goods_sku_id", i(sku, "goods_sku_id"));
                    l.add("sale_price", sku == null ? sp.get("sale_price") : sku.get("seckill_price"));
                }
                return null;
            }
            case "goods_in-del_cart":
                drop(arr(u, "goods_cart"), "card_id", s(p, "cart_id"));
                return null;
            case "goods_in-computed_freight":
                return o("freight_money", freight(items(u, p)));
            case "goods_in-create_order_cart":
            case "goods_in-create_orders":
            case "goods_in-exchange_order": {
                boolean ex = c.endsWith("exchange_order"), send = i(p, "delivery_type") == 1;
                JsonArray items = items(u, p);
                int points = 0;
                double total = 0;
                for (JsonObject it : objs0(items)) {
                    points += i(it, "integral_num") * i(it, "buy_num");
                    total += d(it, "goods_price") * i(it, "buy_num");
                }
                if (ex && points == 0) throw fail(-1, "该商品不是积分商品");
                if (ex) total = 0;
                if (ex) payPwd(u, p);
                if (ex && i(u, "user_score") < points) throw fail(-1, "积分不足");
                JsonObject addr = send ? find(arr(u, "addresses"), "address_id", i(p, "address_id")) : null;
                double fee = send ? freight(items) : 0, off = discount(u, p, "accept_id", 1, total), pay = total + fee - off;
                check(u, p, pay);
                JsonObject order = o("order_id", next(), "order_num", orderNum("YQ"), "order_source", ex ? 1 : 0, "order_source_text", ex ? "积分兑换" : "商城订单",
                        "delivery_type", i(p, "delivery_type"), "total_num", count(items), "order_money", money(total), "order_score", String.valueOf(points),
                        "express_money", money(fee), "discount_money", money(off), "actual_pay", money(pay), "accept_id", i(p, "accept_id"), "pay_way", 0,
                        "user_name", addr == null ? s(u, "nickname") : s(addr, "user_name"), "user_mobile", addr == null ? s(p, "user_mobile") : s(addr, "user_mobile"),
                        "user_address", addr == null ? "" : s(addr, "address_info"), "goods_address", send ? "" : sys("sys_img").getAsJsonObject().get("goods_address"),
                        "reserve_time", s(p, "receive_time"), "order_remark", s(p, "order_remark"), "add_time", now(), "goods_detail", items);
                status(order, MALL, 0);
                if (!s(p, "cart_id").isEmpty()) drop(arr(u, "goods_cart"), "card_id", s(p, "cart_id"));
                coupon(u, i(p, "accept_id"), 3);
                if (ex) score(u, -points, false, "积分兑换商品");
                push(u, "orders", order);
                msg = "下单成功";
                if (ex && pay == 0) status(order, MALL, 1);
                return ex && pay == 0 ? null : pay(u, p, order, "actual_pay", MALL, 1);
            }
            case "goods_in-pay_order":
                return pay(u, p, at(u, "orders", p, MALL, 0), "actual_pay", MALL, 1);
            case "goods_in-get_order_list": {
                JsonArray r = new JsonArray();
                for (JsonObject o : objs(u, "orders"))
                    if (i(o, "order_source") == i(p, "order_source") && (i(p, "order_status") < 0 || i(o, "order_status") == i(p, "order_status"))) r.add(o);
                return page("order_list", r, p);
            }
            case "goods_in-order_detail": {
                JsonObject d = find(arr(u, "orders"), "order_id", i(p, "order_id")).deepCopy();
                d.add("order_detail", d.get("goods_detail"));
                return o("order_info", d);
            }
            case "goods_in-cancel_order": {
                JsonObject order = move(u, "orders", p, MALL, 0, 5);
                coupon(u, i(order, "accept_id"), 1);
                if (i(order, "order_source") == 1) score(u, i(order, "order_score"), false, "取消兑换退回");
                return null;
            }
            case "goods_in-remind_send":
                move(u, "orders", p, MALL, 1, 1);
                msg = "已提醒商家发货";
                return null;
            case "goods_in-confirm_goods":
                move(u, "orders", p, MALL, 2, 3);
                return null;
            case "goods_in-push_comment": {
                JsonObject order = at(u, "orders", p, MALL, 3);
                JsonObject review = review(u, p);
                status(order, MALL, 4);
                for (JsonObject it : objs(order, "goods_detail")) {
                    JsonObject one = review.deepCopy();
                    one.add("goods_id", it.get("goods_id"));
                    push(db, "goods_comments", one);
                }
                return null;
            }
            case "goods_in-express_info": {
                JsonObject e = find(arr(u, "orders"), "order_id", i(p, "order_id")).getAsJsonObject("express");
                return e != null ? e : o("express_num", "", "state_text", "待发货", "express_info", new JsonArray());
            }

            // ===== takeaway =====
            case "food_out-food_detail":
                return o("food_info", find(arr(db, "foods"), "foods_id", i(p, "food_id")));
            case "food_in-add_cart": {
                JsonObject f = find(arr(db, "foods"), "foods_id", i(p, "foods_id")), sp = spec(f, "spec_info", i(p, "spec_id"));
                int n = count(p);
                for (JsonObject l : objs(u, "food_cart"))
                    if (i(l, "foods_id") == i(f, "foods_id") && i(l, "specs_id") == i(sp, "specs_id")) {
                        l.addProperty("buy_num", i(l, "buy_num") + n);
                        return null;
                    }
                arr(u, "food_cart").add(foodLine(f, sp, n, next()));
                return null;
            }
            case "food_in-edit_cart": {
                JsonArray cart = arr(u, "food_cart");
                JsonObject l = find(cart, "cart_id", i(p, "cart_id")), f = find(arr(db, "foods"), "foods_id", i(l, "foods_id"));
                int k = objs0(cart).indexOf(l);
                if (i(p, "buy_num") <= 0) cart.remove(k);
                else cart.set(k, foodLine(f, spec(f, "spec_info", i(p, "spec_id") != 0 ? i(p, "spec_id") : i(l, "specs_id")), i(p, "buy_num"), i(l, "cart_id")));
                return null;
            }
            case "food_in-del_cart":
                drop(arr(u, "food_cart"), "cart_id", s(p, "cart_id"));
                return null;
            case "food_in-clear_cart":
                u.add("food_cart", new JsonArray());
                return null;
            case "food_in-create_order_delivery": {
                JsonArray detail = new JsonArray();
                double total = 0, box = 0;
                for (String id : s(p, "cart_id").split(",")) {
                    JsonObject l = find(arr(u, "food_cart"), "cart_id", Integer.parseInt(id.trim())), si = l.getAsJsonObject("spec_info");
                    total += d(si, "sale_price") * i(l, "buy_num");
                    box += d(l, "packing_price") * i(l, "buy_num");
                    detail.add(o("title", l.get("foods_title"), "cover", l.get("foods_cover"), "specs_name", si.get("specs_name"),
                            "sell_price", money(d(si, "sale_price")), "number", l.get("buy_num")));
                }
                boolean send = i(p, "delivery_type") == 1;
                JsonObject addr = send ? find(arr(u, "addresses"), "address_id", i(p, "address_id")) : null;
                double fee = send ? d(sys("food_address").getAsJsonObject(), "send_cost") : 0, off = discount(u, p, "coupon_id", 2, total);
                double pay = total + box + fee - off;
                check(u, p, pay);
                JsonObject order = o("order_id", next(), "order_num", orderNum("WM"), "delivery_type", i(p, "delivery_type"), "pay_way", 0, "pay_way_text", "",
                        "add_time", now(), "reserve_time", s(p, "reserve_time"), "order_remark", s(p, "order_remark"),
                        "user_name", addr == null ? s(u, "nickname") : s(addr, "user_name"), "user_mobile", s(p, "user_mobile"),
                        "user_address", addr == null ? "" : s(addr, "address_info"), "total_money", money(total), "box_cost", money(box),
                        "send_cost", money(fee), "discount_money", money(off), "pay_money", money(pay), "accept_id", i(p, "coupon_id"), "order_detail", detail);
                status(order, FOOD, 1);
                drop(arr(u, "food_cart"), "cart_id", s(p, "cart_id"));
                coupon(u, i(p, "coupon_id"), 3);
                push(u, "food_orders", order);
                msg = "下单成功";
                return pay(u, p, order, "pay_money", FOOD, 2);
            }
            case "food_in-order_list": {
                JsonArray r = new JsonArray();
                for (JsonObject o : objs(u, "food_orders")) if (i(p, "order_status") == 0 || i(o, "order_status") == i(p, "order_status")) r.add(o);
                return page("order_list", r, p);
            }
            case "food_in-order_detail":
                return o("food_info", find(arr(u, "food_orders"), "order_id", i(p, "order_id")));
            case "food_in-pay_order":
                return pay(u, p, at(u, "food_orders", p, FOOD, 1), "pay_money", FOOD, 2);
            case "food_in-cancel_order":
                coupon(u, i(move(u, "food_orders", p, FOOD, 1, 6), "accept_id"), 1);
                return null;
            case "food_in-remind_send":
                move(u, "food_orders", p, FOOD, 2, 2);
                msg = "已提醒商家发货";
                return null;
            case "food_in-confirm_receipt":
                move(u, "food_orders", p, FOOD, 3, 4);
                return null;
            case "food_in-push_comment": {
                JsonObject order = at(u, "food_orders", p, FOOD, 4);
                push(db, "food_comments", review(u, p));
                status(order, FOOD, 5);
                return null;
            }

            // ===== hotel and dish booking =====
            case "prepare_in-create_hotel_order": {
                JsonObject h = find(arr(db, "hotels"), "hotel_id", i(p, "hotel_id")), room = find(arr(h, "hotel_info"), "info_id", i(p, "hotel_info_id"));
                int n = Math.max(1, i(p, "reserve_num"));
                if (n > i(room, "hotel_num")) throw fail(-1, "房间不足");
                StringBuilder labels = new StringBuilder();
                for (JsonElement e : arr(room, "label_info")) labels.append(labels.length() > 0 ? " " : "").append(e.getAsString());
                JsonObject info = o("hotel_title", h.get("hotel_title"), "hotel_img", h.get("hotel_img"), "hotel_price", room.get("hotel_price"),
                        "start_time", s(p, "start_time"), "end_time", s(p, "end_time"), "reserve_num", n, "label_info", labels.toString());
                return book(u, p, 1, d(room, "hotel_price") * n * nights(s(p, "start_time"), s(p, "end_time")), info);
            }
            case "prepare_in-create_foods_order": {
                JsonObject f = find(arr(db, "dishes"), "foods_id", i(p, "food_id"));
                JsonArray chosen = new JsonArray();
                double total = 0;
                for (JsonElement e : arr(p, "foods_info")) {
                    JsonObject x = find(arr(f, "foods_info"), "info_id", e.getAsInt());
                    chosen.add(o("info_id", x.get("info_id"), "foods_title", x.get("foods_title"), "foods_img", x.get("foods_img"), "foods_price", x.get("foods_price")));
                    total += d(x, "foods_price");
                }
                if (chosen.size() == 0) throw fail(-1, "请选择菜品");
                JsonObject info = o("foods_id", f.get("foods_id"), "foods_title", f.get("foods_title"), "foods_img", f.get("foods_img"), "foods_price", money(total),
                        "reserve_num", Math.max(1, i(p, "reserve_num")), "foods_info", chosen, "foods_tags", f.get("foods_tags"), "label_info", chosen.size() + "道菜");
                return book(u, p, 2, total, info);
            }
            case "prepare_in-reserve_order": {
                JsonArray r = new JsonArray();
                for (JsonObject o : objs(u, "book_orders")) if (i(p, "order_status") == 0 || i(o, "order_status") == i(p, "order_status")) r.add(o);
                return page("order_list", r, p);
            }
            case "prepare_in-order_detail": {
                JsonObject order = find(arr(u, "book_orders"), "order_id", i(p, "order_id")), d = order.deepCopy();
                for (Map.Entry<String, JsonElement> e : order.getAsJsonObject("order_info").entrySet()) d.add(e.getKey(), e.getValue());
                return o("order_detail", d);
            }
            case "prepare_in-cancel_order":
                coupon(u, i(move(u, "book_orders", p, BOOK, 1, 5), "accept_id"), 1);
                return null;
            case "prepare_in-pay_order":
                return pay(u, p, at(u, "book_orders", p, BOOK, 1), "need_pay", BOOK, 2);

            // ===== mine, wallet, coupons, team, addresses =====
            case "user_info-recharge_money": {
                double m = d(p, "money_num");
                if (m <= 0) throw fail(-1, "充值金额有误");
                String num = orderNum("CZ");
                JsonElement r = sdk(i(p, "pay_type"), num, m);
                push(u, "recharges", o("order_num", num, "money_num", money(m), "pay_type", i(p, "pay_type"), "status", 0, "add_time", now()));
                return r;
            }
            case "user_info-cash_withdraw": {
                double m = d(p, "money_num");
                int way = i(p, "pay_type");
                if (m <= 0) throw fail(-1, "提现金额有误");
                if (way < 1 || way > 3) throw fail(-1, "请选择提现方式");
                if (way == 1 && u.get("wechat").isJsonNull()) throw fail(-1, "请先绑定微信");
                if (way == 2 && u.get("alipay").isJsonNull()) throw fail(-1, "请先绑定支付宝");
                payPwd(u, p);
                if (m > d(u, "user_income") + 1e-9) throw fail(-1, "可提现金额不足");
                add(u, "user_income", -m);
                if (way == 3) add(u, "user_money", m);
                push(u, "withdraw_log", o("record_id", next(), "order_num", orderNum("TX"), "money_num", money(m), "add_time", now(),
                        "end_num", money(d(u, "user_income")), "change_info", "提现到" + WAYS[way], "leave_money", money(d(u, "user_income")), "change_money", "-" + money(m)));
                return null;
            }
            case "user_info-blink_status":
                return o("alipay_status", !u.get("alipay").isJsonNull(), "wechat_status", !u.get("wechat").isJsonNull());
            case "user_info-blink_alipay":
                if (s(p, "alipay_user").isEmpty() || s(p, "user_name").isEmpty()) throw fail(-1, "请填写支付宝账号和姓名");
                u.add("alipay", o("alipay_user", s(p, "alipay_user"), "user_name", s(p, "user_name")));
                return null;
            case "user_info-blink_wechat":
                if (s(p, "code").isEmpty()) throw fail(-1, "微信授权失败");
                u.addProperty("wechat", s(p, "code"));
                return null;
            case "user_info-binding_invite": {
                JsonObject inviter = null;
                for (JsonObject x : objs(db, "users")) if (s(x, "invite_code").equalsIgnoreCase(s(p, "invite_code").trim())) inviter = x;
                if (inviter == null) throw fail(-1, "邀请码不存在");
                if (inviter == u) throw fail(-1, "不能绑定自己的邀请码");
                if (i(u, "invite_id") != 0) throw fail(-1, "已绑定过上级");
                u.add("invite_id", inviter.get("user_id"));
                u.addProperty("invite_time", now());
                return null;
            }
            case "user_info-my_team": {
                JsonArray team = new JsonArray();
                for (JsonObject x : objs(db, "users"))
                    if (i(x, "invite_id") == i(u, "user_id")) team.add(o("nickname", x.get("nickname"), "add_time", x.get("invite_time"), "total_money", money(d(x, "spent"))));
                JsonObject r = page("my_team", team, p);
                r.addProperty("invite_num", team.size());
                return r;
            }
            case "user_info-get_invite_code":
                return o("invite_info", o("invite_code", u.get("invite_code"), "invite_url", base + "invite?code=" + s(u, "invite_code"),
                        "nickname", u.get("nickname"), "thumb", u.get("thumb")));
            case "user_info-level_list":
            case "user_info-level_info": {
                JsonArray r = new JsonArray();
                for (JsonObject l : objs(db, "levels")) {
                    JsonObject x = l.deepCopy();
                    x.addProperty("join_status", i(u, "identity") >= i(l, "level_id"));
                    if (c.endsWith("list") || i(l, "level_id") == i(p, "level_id")) r.add(x);
                }
                if (c.endsWith("list")) return o("level_list", r);
                if (r.size() == 0) throw fail(-1, "会员等级不存在");
                return o("level_info", r.get(0));
            }
            case "user_info-open_level": {
                JsonObject l = find(arr(db, "levels"), "level_id", i(p, "level_id"));
                if (i(u, "identity") >= i(l, "level_id")) throw fail(-1, "您已是" + s(l, "level_name"));
                p.addProperty("pay_way", 3);
                check(u, p, d(l, "level_price"));
                add(u, "user_money", -d(l, "level_price"));
                add(u, "spent", d(l, "level_price"));
                u.add("identity", l.get("level_id"));
                return null;
            }
            case "user_info-receive_coupon": {
                JsonObject cp = find(arr(db, "coupons"), "coupon_id", i(p, "coupon_id"));
                for (JsonObject a : objs(u, "coupons")) if (i(a, "coupon_id") == i(cp, "coupon_id")) throw fail(-1, "您已领取过该优惠券");
                push(u, "coupons", o("accept_id", next(), "coupon_id", cp.get("coupon_id"), "status", 1));
                msg = "领取成功";
                return null;
            }
            case "user_info-my_coupon": {
                JsonArray r = new JsonArray();
                for (JsonObject a : objs(u, "coupons")) {
                    JsonObject cp = find(arr(db, "coupons"), "coupon_id", i(a, "coupon_id")).deepCopy();
                    int st = i(a, "status") == 1 && expired(cp) ? 2 : i(a, "status");
                    if (st != Math.max(1, i(p, "coupon_status"))) continue;
                    if (i(p, "coupon_type") != 0 && i(cp, "scope") != 0 && i(cp, "scope") != i(p, "coupon_type")) continue;
                    cp.add("accept_id", a.get("accept_id"));
                    cp.addProperty("status", st);
                    r.add(cp);
                }
                return page("coupon_list", r, p);
            }
            case "user_info-get_user_address": {
                JsonArray r = new JsonArray();
                for (int def = 1; def >= 0; def--)
                    for (JsonObject a : objs(u, "addresses"))
                        if (i(a, "is_default") == def && (i(p, "address_type") == 0 || i(a, "address_type") == i(p, "address_type"))) r.add(a);
                return o("address_list", r);
            }
            case "user_info-address_detail":
                return o("address_detail", find(arr(u, "addresses"), "address_id", i(p, "address_id")));
            case "user_info-add_address":
            case "user_info-edit_address": {
                if (s(p, "user_name").isEmpty()) throw fail(-1, "请填写收货人");
                if (s(p, "user_mobile").isEmpty()) throw fail(-1, "请填写手机号");
                if (s(p, "province").isEmpty()) throw fail(-1, "请选择所在地区");
                JsonObject a;
                if (c.endsWith("edit_address")) {
                    a = find(arr(u, "addresses"), "address_id", i(p, "address_id"));
                } else {
                    int type = Math.max(1, i(p, "address_type"));
                    a = o("address_id", next(), "address_type", type, "is_default", where(arr(u, "addresses"), o("address_type", type), "address_type").size() == 0 ? 1 : 0);
                    arr(u, "addresses").add(a);
                }
                for (String k : new String[]{"user_name", "user_mobile", "province", "city", "area", "address", "longitude", "latitude"})
                    if (p.has(k) || !a.has(k)) a.addProperty(k, s(p, k));
                a.addProperty("address_info", s(a, "province") + s(a, "city") + s(a, "area") + s(a, "address"));
                msg = "保存成功";
                return null;
            }
            case "user_info-del_address":
                arr(u, "addresses").remove(find(arr(u, "addresses"), "address_id", i(p, "address_id")));
                return null;
            case "user_info-set_default_address":
            case "user_info-cancel_default_address": {
                JsonObject a = find(arr(u, "addresses"), "address_id", i(p, "address_id"));
                boolean set = c.startsWith("user_info-set");
                if (set) for (JsonObject x : objs(u, "addresses")) if (i(x, "address_type") == i(a, "address_type")) x.addProperty("is_default", 0);
                a.addProperty("is_default", set ? 1 : 0);
                return null;
            }
            case "user_info-upload_img": {
                if (files.isEmpty()) throw fail(-1, "请选择图片");
                String path = null;
                for (byte[] f : files) uploads.put(path = "upload/" + next() + ".jpg", f);
                return o("file_url", path, "file_path", path);
            }

            // ===== tea garden =====
            case "user_info-my_tea_info":
                return o("tea_num", kg(d(u, "tea_num")), "thumb", u.get("thumb"));
            case "goods_in-tea_info":
                return o("leave_tea", kg(d(u, "tea_num")), "picked_num", kg(d(u, "picked_num")), "tea_score_num", kg(d(u, "tea_score_num")));
            case "goods_in-my_tea_prop":
            case "goods_in-tea_prop_list": {
                JsonArray r = new JsonArray();
                for (JsonObject pr : objs(db, "props")) {
                    boolean has = arr(u, "props").contains(pr.get("prop_id"));
                    JsonObject x = pr.deepCopy();
                    x.addProperty("has_status", has);
                    if (has || c.endsWith("list")) r.add(x);
                }
                return o(c.endsWith("list") ? "prop_list" : "tea_prop", r);
            }
            case "goods_in-exchange_tea_prop": {
                JsonObject pr = find(arr(db, "props"), "prop_id", i(p, "prop_id"));
                if (arr(u, "props").contains(pr.get("prop_id"))) throw fail(-1, "您已拥有该道具");
                if (d(u, "tea_num") < d(pr, "convert_num")) throw fail(-1, "茶叶不足");
                arr(u, "props").add(pr.get("prop_id"));
                tea(u, -d(pr, "convert_num"), "兑换" + s(pr, "prop_title"));
                return null;
            }
            case "goods_in-collection_tea": {
                JsonObject pr = find(arr(db, "props"), "prop_id", i(p, "prop_id"));
                if (!arr(u, "props").remove(pr.get("prop_id"))) throw fail(-1, "您还没有该道具");
                add(u, "tea_num", d(pr, "picked_num"));
                add(u, "picked_num", d(pr, "picked_num"));
                push(u, "collection_log", o("add_time", now(), "picked_num", kg(d(pr, "picked_num"))));
                return null;
            }
            case "goods_in-tea_to_integral": {
                double n = d(p, "score_num"), need = n * d(sys("config_val").getAsJsonObject(), "tea_score");
                if (n <= 0 || n != Math.floor(n)) throw fail(-1, "兑换数量须为正整数");
                if (need > d(u, "tea_num") + 1e-9) throw fail(-1, "茶叶不足");
                tea(u, -need, "兑换积分");
                add(u, "tea_score_num", n);
                score(u, (int) n, true, "茶叶兑换积分");
                return null;
            }
        }
        throw fail(-1, "未知接口 " + c);
    }

    // ===== orders and payment =====

    /** The order lines a request names: cart lines by cart_id, or one goods by goods_id, spec_id, goods_sku_id and buy_num. */
    private JsonArray items(JsonObject u, JsonObject p) {
        JsonArray r = new JsonArray();
        if (!s(p, "cart_id").isEmpty()) {
            for (String id : s(p, "cart_id").split(",")) {
                JsonObject l = find(arr(u, "goods_cart"), "card_id", Integer.parseInt(id.trim()));
                r.add(o("goods_id", l.get("goods_id"), "goods_name", l.get("goods_name"), "goods_img", l.get("goods_img"), "attr_name", l.get("specs_name"),
                        "goods_price", l.get("sale_price"), "buy_num", l.get("buy_num"), "integral_num", i(goods(i(l, "goods_id")), "integral_num")));
            }
            return r;
        }
        JsonObject sku = sku(i(p, "goods_sku_id")), g = goods(i(p, "goods_id"));
        JsonObject sp = spec(g, "specs", sku != null ? i(sku, "specs_id") : i(p, "spec_id"));
        r.add(o("goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"), "goods_img", g.get("goods_img"), "attr_name", sp.get("specs_name"),
                "goods_price", sku != null ? sku.get("seckill_price") : sp.get("sale_price"), "buy_num", count(p), "integral_num", i(g, "integral_num")));
        return r;
    }

    /** Freight for mailed goods: free from the seeded amount on; points goods count nothing toward it. */
    private static double freight(JsonArray items) {
        double total = 0;
        for (JsonObject it : objs0(items)) if (i(it, "integral_num") == 0) total += d(it, "goods_price") * i(it, "buy_num");
        JsonObject sys = db.getAsJsonObject("sys");
        return total >= d(sys, "free_freight") ? 0 : d(sys, "freight");
    }

    /** A booking order (type 1 hotel, 2 dishes) with its contact, coupon and payment. */
    private JsonElement book(JsonObject u, JsonObject p, int type, double total, JsonObject info) {
        JsonArray names = new JsonArray();
        for (String n : s(p, "user_name").split(",")) if (!n.trim().isEmpty()) names.add(n.trim());
        if (names.size() == 0 || s(p, "user_mobile").isEmpty()) throw fail(-1, "请填写联系人和电话");
        double off = discount(u, p, "accept_id", 3, total), pay = total - off;
        check(u, p, pay);
        JsonObject order = o("order_id", next(), "order_num", orderNum("YD"), "order_type", type, "order_money", money(total), "discount_money", money(off),
                "need_pay", money(pay), "add_time", now(), "arrival_time", s(p, "arrival_time"), "reserve_num", info.get("reserve_num"), "user_name", names,
                "user_mobile", s(p, "user_mobile"), "order_remark", "", "accept_id", i(p, "accept_id"), "pay_status", 0, "pay_way", 0, "pay_way_text", "", "order_info", info);
        status(order, BOOK, 1);
        coupon(u, i(p, "accept_id"), 3);
        push(u, "book_orders", order);
        msg = "下单成功";
        return pay(u, p, order, "need_pay", BOOK, 2);
    }

    /**
     * Pays an order by the request's pay_way: 3 (balance) at once with the payment password, moving it to
     * the paid status; 1 (WeChat) and 2 (Alipay) hand back what their SDKs take and leave it unpaid.
     */
    private JsonElement pay(JsonObject u, JsonObject p, JsonObject order, String amountKey, String[] texts, int paid) {
        int way = i(p, "pay_way");
        double amount = d(order, amountKey);
        if (way != 3) {
            JsonElement r = sdk(way, s(order, "order_num"), amount);
            order.addProperty("pay_way", way);
            order.addProperty("pay_way_text", WAYS[way] + "支付");
            return r;
        }
        check(u, p, amount);
        add(u, "user_money", -amount);
        add(u, "spent", amount);
        status(order, texts, paid);
        order.addProperty("pay_way", 3);
        order.addProperty("pay_way_text", "余额支付");
        order.addProperty("pay_status", 1);
        order.addProperty("pay_time", now());
        msg = "支付成功";
        return null;
    }

    /** What the WeChat or Alipay SDK is handed for an order number and amount. */
    private static JsonElement sdk(int way, String orderNum, double amount) {
        String nonce = Long.toHexString(new Random().nextLong()), time = String.valueOf(new Date().getTime() / 1000);
        String sign = Integer.toHexString((orderNum + money(amount) + nonce + time).hashCode());
        if (way == 1) return o("pay_info", o("appid", sys("wx_appid"), "partnerid", sys("wx_partnerid"), "prepayid", "wx" + orderNum,
                "noncestr", nonce, "timestamp", time, "sign", sign));
        if (way == 2) return o("pay_info", "app_id=" + sys("alipay_appid").getAsString() + "&out_trade_no=" + orderNum
                + "&total_amount=" + money(amount) + "&timestamp=" + time + "&sign=" + sign);
        throw fail(-1, "请选择支付方式");
    }

    /** Refuses a balance payment before anything changes: payment password, then money enough. */
    private static void check(JsonObject u, JsonObject p, double amount) {
        if (i(p, "pay_way") < 1 || i(p, "pay_way") > 3) throw fail(-1, "请选择支付方式");
        if (i(p, "pay_way") != 3) return;
        payPwd(u, p);
        if (d(u, "user_money") + 1e-9 < amount) throw fail(-1, "余额不足");
    }

    private static void payPwd(JsonObject u, JsonObject p) {
        if (s(u, "pay_pwd").isEmpty()) throw fail(-1, "请先设置支付密码");
        if (!s(u, "pay_pwd").equals(s(p, "pay_pwd"))) throw fail(-1, "支付密码错误");
    }

    /** Money off by the coupon the request names under key (an accept_id of the user), for this scope and total. */
    private static double discount(JsonObject u, JsonObject p, String key, int scope, double total) {
        if (i(p, key) == 0) return 0;
        JsonObject a = find(arr(u, "coupons"), "accept_id", i(p, key)), cp = find(arr(db, "coupons"), "coupon_id", i(a, "coupon_id"));
        if (i(a, "status") != 1 || expired(cp) || (i(cp, "scope") != 0 && i(cp, "scope") != scope) || total < d(cp, "target_money")) throw fail(-1, "该优惠券不可用");
        return round(i(cp, "coupon_type") == 1 ? Math.min(total, d(cp, "discount_money")) : total * (10 - d(cp, "discount")) / 10);
    }

    /**
     * Whether a coupon is past its end_time: the centre no longer offers it, and one taken before
     * lists as expired (status 2) and takes nothing off.
     */
    private static boolean expired(JsonObject cp) {
        return s(cp, "end_time").compareTo(LocalDate.now().toString()) < 0;
    }

    private static void coupon(JsonObject u, int acceptId, int status) {
        if (acceptId != 0) find(arr(u, "coupons"), "accept_id", acceptId).addProperty("status", status);
    }

    /** The order the request names, which must be in the given status. */
    private static JsonObject at(JsonObject u, String list, JsonObject p, String[] texts, int st) {
        JsonObject order = find(arr(u, list), "order_id", i(p, "order_id"));
        if (i(order, "order_status") != st) throw fail(-1, "订单" + texts[i(order, "order_status")] + "，不能进行此操作");
        return order;
    }

    private static JsonObject move(JsonObject u, String list, JsonObject p, String[] texts, int from, int to) {
        JsonObject order = at(u, list, p, texts, from);
        status(order, texts, to);
        return order;
    }

    private static void status(JsonObject order, String[] texts, int st) {
        order.addProperty("order_status", st);
        order.addProperty("order_status_text", texts[st]);
    }

    private static JsonObject review(JsonObject u, JsonObject p) {
        if (s(p, "comment").isEmpty()) throw fail(-1, "评价内容不能为空");
        return o("nickname", u.get("nickname"), "thumb", u.get("thumb"), "content", s(p, "comment"), "add_time", now(),
                "comment_img", p.has("comment_img") ? p.get("comment_img") : new JsonArray());
    }

    private static void score(JsonObject u, int delta, boolean earned, String info) {
        add(u, "user_score", delta);
        if (earned) add(u, "total_score", delta);
        push(u, "integral_log", o("log_id", next(), "change_money", (delta > 0 ? "+" : "") + delta, "add_time", now(), "change_info", info));
    }

    private static void tea(JsonObject u, double delta, String info) {
        add(u, "tea_num", delta);
        push(u, "exchange_log", o("add_time", now(), "log_info", info, "tea_num", (delta > 0 ? "+" : "") + kg(delta) + "kg", "tag", "余" + kg(d(u, "tea_num")) + "kg"));
    }

    // ===== records =====

    private static JsonObject goods(int id) {
        return find(arr(db, "goods"), "goods_id", id);
    }

    /** A spec of goods or food by id; 0 takes the first (goods without specs have one). */
    private static JsonObject spec(JsonObject g, String key, int id) {
        return id == 0 ? objs(g, key).get(0) : find(arr(g, key), "specs_id", id);
    }

    /** A seckill SKU by goods_sku_id, with its seckill_id, while its sale runs; null for 0. */
    private static JsonObject sku(int id) {
        if (id == 0) return null;
        for (JsonObject k : objs(db, "seckills"))
            for (JsonObject x : objs(k, "skus"))
                if (i(x, "goods_sku_id") == id) {
                    if (d(k, "start_time") > new Date().getTime() / 1000) throw fail(-1, "秒杀未开始");
                    if (d(k, "end_time") <= new Date().getTime() / 1000) throw fail(-1, "秒杀已结束");
                    JsonObject r = x.deepCopy();
                    r.add("seckill_id", k.get("seckill_id"));
                    return r;
                }
        throw fail(-1, "秒杀商品不存在");
    }

    /** A seckill as its list (false) or detail screens (true) read it: the goods with the specs its SKUs sell. */
    private static JsonObject seckill(JsonObject k, boolean detail) {
        JsonObject g = goods(i(k, "goods_id"));
        JsonArray specs = new JsonArray();
        for (JsonObject x : objs(k, "skus")) {
            JsonObject sp = find(arr(g, "specs"), "specs_id", i(x, "specs_id")).deepCopy();
            for (Map.Entry<String, JsonElement> e : x.entrySet()) sp.add(e.getKey(), e.getValue());
            specs.add(sp);
        }
        JsonObject first = specs.get(0).getAsJsonObject();
        JsonObject r = o("seckill_id", k.get("seckill_id"), "goods_id", g.get("goods_id"), "goods_name", g.get("goods_name"),
                "total_sales", k.get("total_sales"), "start_time", k.get("start_time"), "end_time", k.get("end_time"));
        if (!detail) {
            r.add("goods_img", g.get("goods_img"));
            r.add("goods_info", o("seckill_price", first.get("seckill_price"), "sale_price", first.get("sale_price")));
            return r;
        }
        r.add("goods_detail", g.get("goods_detail"));
        r.add("goods_img", imgs(g));
        r.addProperty("comment_num", where(arr(db, "goods_comments"), o("goods_id", g.get("goods_id")), "goods_id").size());
        r.add("is_spec", g.get("is_spec"));
        r.add("specs_name", first.get("specs_name"));
        r.add("attr_list", g.get("attr_list"));
        r.add("spec_info", specs);
        return r;
    }

    private static JsonArray imgs(JsonObject g) {
        JsonArray r = new JsonArray();
        for (JsonElement e : arr(g, "imgs")) r.add(o("file_path", e));
        return r;
    }

    private static JsonObject foodLine(JsonObject f, JsonObject sp, int n, int id) {
        JsonObject si = sp.deepCopy();
        si.addProperty("sale_price", d(sp, "sale_price"));
        return o("cart_id", id, "foods_id", f.get("foods_id"), "foods_title", f.get("foods_title"), "foods_cover", objs(f, "foods_img").get(0).get("file_path"),
                "is_spec", f.get("is_spec"), "buy_num", n, "specs_id", sp.get("specs_id"), "on_sale", true, "packing_price", d(f, "packing_price"), "spec_info", si);
    }

    private static JsonObject signIn(String phone, String pwd) {
        JsonObject f = user(phone);
        if (f == null || pwd.isEmpty() || !s(f, "user_pwd").equals(pwd)) throw fail(-1, "账号或密码错误");
        return f;
    }

    private static JsonObject userOf(String token) {
        JsonElement id = db.getAsJsonObject("tokens").get(token);
        return id == null ? null : byId(id.getAsInt());
    }

    private static JsonObject byId(int id) {
        for (JsonObject u : objs(db, "users")) if (i(u, "user_id") == id) return u;
        return null;
    }

    private static void code(String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(phone))) throw fail(-1, "验证码错误");
        codes.remove(phone);
    }

    private static String newPwd(JsonObject p, String key, String again) {
        if (s(p, key).isEmpty()) throw fail(-1, "密码不能为空");
        if (!s(p, key).equals(s(p, again))) throw fail(-1, "两次密码不一致");
        return s(p, key);
    }

    private static long nights(String start, String end) {
        try {
            return Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(start.trim()), LocalDate.parse(end.trim())));
        } catch (RuntimeException e) {
            return 1;
        }
    }

    // ===== JSON helpers =====

    private static class Failure extends RuntimeException {
        final int errno;

        Failure(int errno, String message) {
            super(message);
            this.errno = errno;
        }
    }

    private static Failure fail(int errno, String message) {
        return new Failure(errno, message);
    }

    /** One page of a list: page (from 1) and page_size or limit (10) when page is sent; an empty page past the first is -5. */
    private static JsonObject page(String key, JsonArray src, JsonObject p) {
        int page = Math.max(1, i(p, "page")), size = !p.has("page") ? Integer.MAX_VALUE : i(p, "page_size") > 0 ? i(p, "page_size") : i(p, "limit") > 0 ? i(p, "limit") : 10;
        JsonArray r = new JsonArray();
        for (int k = (int) Math.min(src.size(), (long) (page - 1) * size); k < src.size() && r.size() < size; k++) r.add(src.get(k));
        if (r.size() == 0 && page > 1) throw fail(-5, "没有更多数据了");
        return o(key, r);
    }

    private static JsonArray where(JsonArray src, JsonObject p, String... keys) {
        JsonArray r = new JsonArray();
        for (JsonObject x : objs0(src)) {
            boolean ok = true;
            for (String k : keys) ok &= i(p, k) == 0 || i(x, k) == i(p, k);
            if (ok) r.add(x);
        }
        return r;
    }

    private static JsonObject pick(JsonObject j, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) if (j.has(k)) r.add(k, j.get(k));
        return r;
    }

    private static JsonObject find(JsonArray a, String key, int value) {
        for (JsonObject x : objs0(a)) if (i(x, key) == value) return x;
        throw fail(-1, "记录不存在(" + key + "=" + value + ")");
    }

    /** Counts items by buy_num: a request's own, or the sum over order lines. */
    private static int count(Object x) {
        if (x instanceof JsonArray) {
            int n = 0;
            for (JsonObject it : objs0((JsonArray) x)) n += i(it, "buy_num");
            return n;
        }
        int n = i((JsonObject) x, "buy_num");
        if (n <= 0) throw fail(-1, "购买数量有误");
        return n;
    }

    private static void drop(JsonArray a, String key, String ids) {
        List<String> l = new ArrayList<>();
        for (String id : ids.split(",")) l.add(id.trim());
        for (int k = a.size() - 1; k >= 0; k--) if (l.contains(String.valueOf(i(a.get(k).getAsJsonObject(), key)))) a.remove(k);
    }

    /** Adds at the front, so logs, orders and comments list newest first. */
    private static void push(JsonObject j, String key, JsonElement x) {
        JsonArray a = new JsonArray();
        a.add(x);
        a.addAll(arr(j, key));
        j.add(key, a);
    }

    private static void add(JsonObject j, String key, double delta) {
        j.addProperty(key, round(d(j, key) + delta));
    }

    private static int next() {
        int n = i(db, "seq") + 1;
        db.addProperty("seq", n);
        return n;
    }

    private static JsonElement sys(String key) {
        return db.getAsJsonObject("sys").get(key);
    }

    private static JsonArray arr(JsonObject j, String key) {
        JsonArray a = j.getAsJsonArray(key);
        if (a == null) j.add(key, a = new JsonArray());
        return a;
    }

    private static List<JsonObject> objs(JsonObject j, String key) {
        return objs0(arr(j, key));
    }

    private static List<JsonObject> objs0(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            j.add((String) kv[k], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return j;
    }

    private static String s(JsonObject j, String key) {
        JsonElement e = j == null ? null : j.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static double d(JsonObject j, String key) {
        String v = s(j, key).trim();
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail(-1, "参数有误: " + key + "=" + v);
        }
    }

    private static int i(JsonObject j, String key) {
        return (int) Math.round(d(j, key));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static String kg(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String orderNum(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + next();
    }

    /** A 16 x 16 picture in one colour that the name picks. */
    private static byte[] png(String name) {
        int rgb = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[16 * 49];
        for (int k = 0; k < raw.length; k++) if (k % 49 != 0) raw[k] = (byte) (rgb >> (16 - ((k % 49 - 1) % 3) * 8));
        ByteArrayOutputStream out = new ByteArrayOutputStream(), z = new ByteArrayOutputStream();
        try (DeflaterOutputStream def = new DeflaterOutputStream(z)) {
            def.write(raw);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        CRC32 crc = new CRC32();
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
