/*
 * The app's backend stand-in, for running the app here: a small in-memory HTTP server (JDK HttpServer
 * + Gson) serving the endpoints that net/service/*.java declare under /api/, and the OSS path-style
 * PUT/GET /{bucket}/{key}. All state lives in memory; fixed data (cities, services, news, ...) comes
 * from /backend/seed.json, and GET /img/{name} sends the pictures it names from /backend/img/.
 * Alone: java backend.Backend [port]; tests: Backend.start(0) in the same JVM.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class Backend {
    static {
        System.setProperty("java.awt.headless", "true");
    }

    /** One user's state; tests may read and change it. */
    public static class Account {
        public JsonObject user;
        public List<JsonObject> cars = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>(),
                coupons = new ArrayList<>(), walletLogs = new ArrayList<>(), messages = new ArrayList<>(),
                appraisals = new ArrayList<>();
        public double balance;
    }

    /** A refusal: answered as HTTP 200 with this status_code and message in the envelope. */
    static class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    interface Handler {
        Object handle(Account a, Map<String, String> p, List<String> v);
    }

    static class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler h;

        Route(String method, String path, boolean open, Handler h) {
            this.method = method;
            this.parts = path.split("/");
            this.open = open;
            this.h = h;
        }

        boolean match(String method, String[] segs, List<String> vars) {
            vars.clear();
            if (!this.method.equals(method) || segs.length != parts.length) return false;
            for (int i = 0; i < parts.length; i++) {
                if (parts[i].startsWith("{")) vars.add(decode(segs[i]));
                else if (!parts[i].equals(segs[i])) return false;
            }
            return true;
        }
    }

    private static final String BUCKET = "washing";
    private static final String UNPAID = "未付款", PAID = "已付款", WAITING = "待洗车", DONE = "已完成", CANCELLED = "已取消";
    private static final String[] ADDRESS = {"poi", "title", "address", "contact_name", "contact_phone", "province", "city", "district"};
    private static final int PAGE = 10;

    public String latestVersion;

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Random rnd = new Random();
    private final Object lock = new Object();
    public final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Account> tokens = new HashMap<>(), mobiles = new HashMap<>();
    private final Map<String, String> pictureCodes = new HashMap<>(), smsCodes = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> stsTokens = new HashMap<>();
    private HttpServer server;
    private ExecutorService pool;
    private int ids, orderSeq, riderSeq;

    private Backend() {
        InputStream in = Backend.class.getResourceAsStream("/backend/seed.json");
        if (in == null) throw new IllegalStateException("/backend/seed.json not on the class path");
        seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        int i = 0;
        for (JsonElement n : seed.getAsJsonArray("news")) n.getAsJsonObject().addProperty("id", ++i);
        latestVersion = s(seed.getAsJsonObject("version"), "latest");
        routes();
    }

    public static Backend start(int port) {
        try {
            Backend b = new Backend();
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b::handle);
            b.pool = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            });
            b.server.setExecutor(b.pool);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("backend stand-in at " + b.host());
        Thread.currentThread().join();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String host() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public String pictureCode(String mobile) {
        synchronized (lock) {
            return pictureCodes.get(mobile);
        }
    }

    public String smsCode(String mobile) {
        synchronized (lock) {
            return smsCodes.get(mobile);
        }
    }

    /** The captcha + SMS + login path done in-process; returns the api_token. */
    public String signIn(String mobile) {
        synchronized (lock) {
            captcha(mobile);
            sendSms(mobile, pictureCodes.get(mobile));
            return s(login(mobile, smsCodes.get(mobile)), "api_token");
        }
    }

    public JsonObject user(String token) {
        Account a = account(token);
        return a == null ? null : a.user;
    }

    public Account account(String token) {
        synchronized (lock) {
            return tokens.get(token);
        }
    }

    public byte[] object(String key) {
        synchronized (lock) {
            return objects.get(key);
        }
    }

    // ---- endpoints ----

    private void route(String method, String path, boolean open, Handler h) {
        routes.add(new Route(method, path, open, h));
    }

    private void routes() {
        route("GET", "captcha", true, (a, p, v) -> captcha(f(p, "mobile")));
        route("POST", "captcha", true, (a, p, v) -> sendSms(f(p, "mobile"), f(p, "captcha")));
        route("POST", "v2/login", true, (a, p, v) -> login(f(p, "mobile"), f(p, "code")));
        route("PUT", "user", false, (a, p, v) -> {
            if (p.containsKey("name")) a.user.addProperty("name", p.get("name"));
            if (p.containsKey("avatar")) a.user.addProperty("avatar", url(p.get("avatar")));
            return a.user;
        });
        route("GET", "opened/cities/api", true, (a, p, v) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement c : seed.getAsJsonArray("cities")) list.add(o("text", c.getAsString()));
            return list;
        });
        route("GET", "weather/carWashIndex", true, (a, p, v) -> {
            String city = openCity(f(p, "location"));
            if (city == null || !seed.getAsJsonObject("weather").has(city)) throw new Refusal(404, "暂无该城市的洗车指数");
            return seed.getAsJsonObject("weather").get(city);
        });
        route("GET", "adv", true, (a, p, v) -> o("banner", pictures("banners", "image"), "activity", pictures("activities", "image")));
        route("GET", "news", true, (a, p, v) -> page(pictures("news", "image"), p));
        route("GET", "version/{version}", true, (a, p, v) -> {
            JsonObject ver = seed.getAsJsonObject("version");
            return o("msg", newer(latestVersion, v.get(0)) ? s(ver, "msg") : "", "url", s(ver, "url"));
        });
        route("GET", "services", true, (a, p, v) -> {
            open(f(p, "city"));
            return seed.get("services");
        });
        route("GET", "business/hours", true, (a, p, v) -> {
            open(f(p, "city_name"));
            return seed.get("hours");
        });
        route("GET", "appraise/tags", true, (a, p, v) -> seed.get("tags"));
        route("GET", "v2/recharge", true, (a, p, v) -> seed.get("recharge"));

        route("GET", "v2/count", false, (a, p, v) -> o("is_vip", s(a.user, "is_vip"), "vip_remaining_days", 0,
                "order_count", "" + a.orders.size(), "car_count", "" + a.cars.size(),
                "address_count", "" + a.addresses.size(), "coupon_count", "" + validCoupons(a),
                "customer_service_phone", s(seed, "service_phone")));
        route("GET", "coupons", false, (a, p, v) -> {
            validCoupons(a);
            return newest(a.coupons);
        });
        route("GET", "cars", false, (a, p, v) -> a.cars);
        route("POST", "cars", false, (a, p, v) -> {
            if (f(p, "car_number").trim().isEmpty()) throw new Refusal(400, "请输入车牌号");
            JsonObject car = o("id", ++ids, "car_number", f(p, "car_number").trim(), "car_size", f(p, "car_size"),
                    "car_color", f(p, "car_color"));
            a.cars.add(car);
            return car;
        });
        route("GET", "addresses", false, (a, p, v) -> a.addresses);
        route("POST", "addresses", false, (a, p, v) -> {
            JsonObject ad = o("id", ++ids, "coordinate", coordinate(f(p, "coordinate")));
            for (String k : ADDRESS) ad.addProperty(k, f(p, k));
            a.addresses.add(ad);
            return ad;
        });

        route("POST", "orders", false, this::newOrder);
        route("GET", "orders/list/{order_state_index}", false, (a, p, v) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newest(a.orders)) {
                String st = s(o, "state");
                if ("2".equals(v.get(0)) ? st.equals(UNPAID) : !st.equals(UNPAID) && !st.equals(CANCELLED)) {
                    list.add(o("order_id", s(o, "order_id"), "state", st, "service_name", s(o, "service_name"),
                            "car_number", s(o.getAsJsonObject("car"), "car_number"), "payment", money(payment(o)),
                            "created_at", s(o, "created_at")));
                }
            }
            return page(list, p);
        });
        route("GET", "orders/executing", false, (a, p, v) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : newest(a.orders)) {
                if (s(o, "state").equals(PAID) || s(o, "state").equals(WAITING)) {
                    list.add(pick(o, "order_id", "service_name", "state", "wash_time"));
                }
            }
            if (list.isEmpty()) throw new Refusal(404, "暂无进行中订单");
            return list;
        });
        route("GET", "orders/store/{order_id}", false, (a, p, v) -> orderModel(unpaid(a, v.get(0))));
        route("PUT", "orders/cancel/{order_id}", false, (a, p, v) -> {
            JsonObject o = order(a, v.get(0));
            String st = s(o, "state");
            if (!st.equals(UNPAID) && !st.equals(PAID) && !st.equals(WAITING)) throw new Refusal(400, "该订单不能取消");
            o.addProperty("state", CANCELLED);
            if (!st.equals(UNPAID) && payment(o) > 0) {
                a.balance = round(a.balance + payment(o));
                log(a, "订单取消退款", payment(o));
            }
            return "";
        });
        route("GET", "orders/{order_id}", false, (a, p, v) -> detail(a, order(a, v.get(0))));

        route("POST", "wallet/app/order", false, (a, p, v) -> {
            JsonObject o = unpaid(a, f(p, "order_id"));
            if (a.balance + 1e-9 < payment(o)) throw new Refusal(400, "余额不足");
            a.balance = round(a.balance - payment(o));
            log(a, "洗车订单支付", -payment(o));
            paid(a, o);
            return "";
        });
        route("POST", "free/wash/order", false, (a, p, v) -> {
            JsonObject o = unpaid(a, f(p, "order_id"));
            if (payment(o) > 0) throw new Refusal(400, "该订单不是免费订单");
            paid(a, o);
            return "";
        });
        route("POST", "alipay/app/order", false, (a, p, v) -> {
            JsonObject o = unpaid(a, f(p, "order_id"));
            return alipay(s(o, "order_id"), payment(o), s(o, "service_name"));
        });
        route("POST", "alipay/app/wallet", false, (a, p, v) -> {
            JsonObject r = recharge(f(p, "recharge_id"));
            return alipay(rechargeNo(a, r), Double.parseDouble(s(r, "money")), "钱包充值");
        });
        route("POST", "wxpay/app/order", false, (a, p, v) -> wx(s(unpaid(a, f(p, "order_id")), "order_id")));
        route("POST", "wxpay/app/wallet", false, (a, p, v) -> wx(rechargeNo(a, recharge(f(p, "recharge_id")))));
        route("POST", "share_red", false, (a, p, v) -> {
            JsonObject o = order(a, f(p, "order_id"));
            String st = s(o, "state");
            if (!st.equals(PAID) && !st.equals(WAITING) && !st.equals(DONE)) throw new Refusal(400, "订单未支付，暂无红包");
            JsonObject sh = seed.getAsJsonObject("share");
            return o("url", s(sh, "base") + s(o, "order_id"), "title", s(sh, "title"), "content", s(sh, "content"),
                    "image", host() + s(sh, "image"));
        });
        route("GET", "wallet", false, (a, p, v) -> o("money", money(a.balance)));
        route("GET", "wallet/logs", false, (a, p, v) -> page(newest(a.walletLogs), p));
        // messages answer an empty page past the end (MessageActivity keeps what it has)
        route("GET", "push_logs", false, (a, p, v) -> page(newest(a.messages), p, false));

        route("GET", "nav/{order_id}", false, (a, p, v) -> {
            JsonObject o = withRider(a, v.get(0));
            return o("order_id", s(o, "order_id"), "rider", rider(o),
                    "address", o("coordinate", o.getAsJsonObject("address").get("coordinate")));
        });
        route("GET", "rider/coordinate/{order_id}", false, (a, p, v) -> {
            JsonObject o = withRider(a, v.get(0));
            JsonObject to = o.getAsJsonObject("address").getAsJsonObject("coordinate");
            JsonObject at = o.getAsJsonObject("rider_coordinate");
            double lat = d(at, "lat") + (d(to, "lat") - d(at, "lat")) * 0.3;
            double lng = d(at, "lng") + (d(to, "lng") - d(at, "lng")) * 0.3;
            long dist = Math.round(haversine(lat, lng, d(to, "lat"), d(to, "lng")));
            if (dist < 30) {
                lat = d(to, "lat");
                lng = d(to, "lng");
                dist = 0;
            }
            at.addProperty("lat", String.format(Locale.US, "%.6f", lat));
            at.addProperty("lng", String.format(Locale.US, "%.6f", lng));
            return o("coordinate", at.deepCopy(), "state", dist == 0 ? "洗车师傅已到达" : "洗车师傅正在赶来", "dist", dist + "米");
        });

        route("POST", "appraises", false, (a, p, v) -> {
            JsonObject o = order(a, f(p, "order_id"));
            if (appraisal(a, s(o, "order_id")) != null) throw new Refusal(400, "该订单已评价");
            JsonArray tags = new JsonArray();
            for (String t : f(p, "tags").split(",")) if (!t.trim().isEmpty()) tags.add(t.trim());
            JsonArray images = new JsonArray();
            if (!f(p, "images").isEmpty()) {
                for (JsonElement e : json(p.get("images")).getAsJsonArray()) images.add(url(e.getAsString()));
            }
            float star;
            try {
                star = Float.parseFloat(f(p, "star_level"));
            } catch (NumberFormatException e) {
                throw new Refusal(400, "请选择评分");
            }
            JsonObject ap = o("id", ++ids, "order_id", s(o, "order_id"), "rider_id", f(p, "rider_id"), "star_level", star,
                    "comment", f(p, "comment"), "tags", tags, "images", images, "created_at", time(now()));
            a.appraisals.add(ap);
            o.addProperty("is_appraise", true);
            return ap;
        });

        route("GET", "aliyun/STS/assumeRole", false, (a, p, v) -> {
            long expiry = now() / 1000 + 3600;
            SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            utc.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject sts = o("AccessKeyId", "STS." + hex(8), "AccessKeySecret", hex(16), "SecurityToken", hex(32),
                    "Expiration", utc.format(new Date(expiry * 1000)), "ChinaExpiration", "" + expiry);
            stsTokens.put(s(sts, "AccessKeyId"), s(sts, "SecurityToken"));
            return sts;
        });
    }

    private String captcha(String mobile) {
        if (mobile.isEmpty()) throw new Refusal(400, "请输入正确手机号");
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code = "";
        for (int i = 0; i < 4; i++) code += chars.charAt(rnd.nextInt(chars.length()));
        pictureCodes.put(mobile, code);
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(rnd.nextInt(200), rnd.nextInt(200), rnd.nextInt(200)));
            g.drawLine(rnd.nextInt(100), rnd.nextInt(40), rnd.nextInt(100), rnd.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(rnd.nextInt(150), rnd.nextInt(150), rnd.nextInt(150)));
            g.drawString(code.substring(i, i + 1), 8 + i * 22, 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private String sendSms(String mobile, String captcha) {
        String code = pictureCodes.get(mobile);
        if (code == null || !code.equalsIgnoreCase(captcha)) throw new Refusal(400, "图形验证码错误");
        String sms = String.format(Locale.US, "%06d", rnd.nextInt(1000000));
        smsCodes.put(mobile, sms);
        System.out.println("[sms] " + mobile + " -> " + sms);
        return "验证码已发送";
    }

    private JsonObject login(String mobile, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(mobile))) throw new Refusal(400, "验证码错误");
        Account a = mobiles.get(mobile);
        if (a == null) {
            a = new Account();
            String name = mobile.length() >= 7 ? mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4) : mobile;
            a.user = o("id", ++ids, "name", name, "avatar", "", "is_vip", "0", "mobile", mobile, "api_token", "");
            for (JsonElement e : seed.getAsJsonArray("welcome_coupons")) {
                JsonObject c = e.getAsJsonObject();
                a.coupons.add(o("id", ++ids, "title", s(c, "title"), "money", s(c, "money"), "status", 1,
                        "end_time", date(now() + c.get("days").getAsLong() * 86400000L)));
            }
            JsonObject m = seed.getAsJsonObject("welcome_message");
            message(a, s(m, "title"), s(m, "content"));
            mobiles.put(mobile, a);
        }
        String token = UUID.randomUUID().toString();
        a.user.addProperty("api_token", token);
        tokens.put(token, a);
        return a.user;
    }

    private Object newOrder(Account a, Map<String, String> p, List<String> v) {
        JsonObject car = byId(a.cars, "id", f(p, "car_id"), "请选择车辆");
        JsonObject item = null;
        for (JsonElement group : seed.getAsJsonArray("services")) {
            for (JsonElement i : group.getAsJsonObject().getAsJsonArray("items")) {
                if (s(i.getAsJsonObject(), "service_id").equals(f(p, "service_id"))) item = i.getAsJsonObject();
            }
        }
        if (item == null) throw new Refusal(400, "请选择服务项目");
        boolean reserve = "1".equals(f(p, "wash_type"));
        String reserveTime = "";
        if (reserve) {
            try {
                reserveTime = time(Long.parseLong(f(p, "reserve_time")) * 1000).substring(0, 16);
            } catch (NumberFormatException e) {
                throw new Refusal(400, "请选择预约时间");
            }
        }
        JsonObject address = o("coordinate", coordinate(f(p, "coordinate")));
        for (String k : ADDRESS) address.addProperty(k, f(p, k));
        double pay = Double.parseDouble(s(item, "service_price"));
        JsonElement coupon = o("title", "未使用优惠券");
        if (!f(p, "coupon_id").isEmpty()) {
            JsonObject c = byId(a.coupons, "id", f(p, "coupon_id"), "优惠券不可用");
            validCoupons(a);
            if (c.get("status").getAsInt() != 1) throw new Refusal(400, "优惠券不可用");
            c.addProperty("status", 2);
            pay -= Double.parseDouble(s(c, "money"));
            coupon = o("title", s(c, "title"));
        }
        long now = now();
        JsonObject o = o("order_id", "W" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(now))
                        + String.format(Locale.US, "%04d", ++orderSeq),
                "state", UNPAID, "created_at", time(now), "wash_type", reserve ? 1 : 0, "reserve_time", reserveTime,
                "wash_time", reserve ? reserveTime : time(now).substring(0, 16),
                "service_id", item.get("service_id").getAsInt(), "service_name", s(item, "service_name"),
                "service_price", s(item, "service_price"), "payment", round(Math.max(0, pay)), "coupon", coupon,
                "car", pick(car, "car_number", "car_color", "car_size"), "address", address,
                "pay_time", "", "rider_id", "", "take_time", "", "work_time", "", "end_time", "",
                "is_appraise", false, "photos", new JsonArray());
        a.orders.add(o);
        return orderModel(o);
    }

    private JsonObject orderModel(JsonObject o) {
        return o("order_id", s(o, "order_id"), "order_created", s(o, "created_at"),
                "wash", o.get("wash_type").getAsInt() == 1 ? "预约洗车" : "立即洗车", "wash_time", s(o, "wash_time"),
                "service_name", s(o, "service_name"), "service_price", s(o, "service_price"), "payment", payment(o),
                "address", pick(o.getAsJsonObject("address"), "poi", "title", "address"), "car", o.get("car"),
                "coupon", o.get("coupon"));
    }

    private JsonObject detail(Account a, JsonObject o) {
        JsonObject order = pick(o, "wash_type", "reserve_time", "order_id", "created_at", "state", "pay_time", "rider_id",
                "take_time", "work_time", "end_time");
        order.add("car", pick(o.getAsJsonObject("car"), "car_number", "car_size"));
        order.addProperty("payment", money(payment(o)));
        JsonObject ap = appraisal(a, s(o, "order_id"));
        boolean ridden = !s(o, "rider_id").isEmpty();
        return o("order", order,
                "order_address", pick(o.getAsJsonObject("address"), "city", "district", "poi", "contact_name", "contact_phone"),
                "order_item", pick(o, "service_name", "service_price"),
                "is_appraise", ap != null, "appraise", ap == null ? null : pick(ap, "comment", "created_at", "star_level", "images", "tags"),
                "is_rider", ridden, "rider", ridden ? rider(o) : null, "photos", o.get("photos"));
    }

    /** Marks an order paid and sends it a rider, who starts about 2 km north of the order. */
    private void paid(Account a, JsonObject o) {
        JsonArray riders = seed.getAsJsonArray("riders");
        JsonObject r = riders.get(riderSeq++ % riders.size()).getAsJsonObject();
        String now = time(now());
        o.addProperty("state", PAID);
        o.addProperty("pay_time", now);
        o.addProperty("rider_id", s(r, "id"));
        o.addProperty("take_time", now);
        JsonObject c = o.getAsJsonObject("address").getAsJsonObject("coordinate");
        o.add("rider_coordinate", o("lat", String.format(Locale.US, "%.6f", d(c, "lat") + 0.018), "lng", s(c, "lng")));
        message(a, "订单支付成功", "订单" + s(o, "order_id") + "已支付，洗车师傅" + s(r, "name") + "正在赶来。");
    }

    private JsonObject order(Account a, String id) {
        return byId(a.orders, "order_id", id, "订单不存在");
    }

    private JsonObject unpaid(Account a, String id) {
        JsonObject o = order(a, id);
        if (!s(o, "state").equals(UNPAID)) throw new Refusal(400, "订单已支付或已取消");
        return o;
    }

    private JsonObject withRider(Account a, String id) {
        JsonObject o = order(a, id);
        if (s(o, "rider_id").isEmpty()) throw new Refusal(400, "订单暂无洗车师傅");
        return o;
    }

    private JsonObject rider(JsonObject o) {
        return pick(byId(pictures("riders", "avatar"), "id", s(o, "rider_id"), "洗车师傅不存在"), "name", "avatar", "mobile", "praise_rate");
    }

    /** Copies of a seed list, each with its picture (a path on this stand-in) as a full URL. */
    private List<JsonObject> pictures(String name, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(name)) {
            JsonObject j = e.getAsJsonObject().deepCopy();
            j.addProperty(key, host() + s(j, key));
            list.add(j);
        }
        return list;
    }

    private JsonObject appraisal(Account a, String orderId) {
        for (JsonObject ap : a.appraisals) if (s(ap, "order_id").equals(orderId)) return ap;
        return null;
    }

    private JsonObject recharge(String id) {
        for (JsonElement e : seed.getAsJsonArray("recharge")) {
            if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new Refusal(400, "请选择充值金额");
    }

    private String rechargeNo(Account a, JsonObject r) {
        return "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date(now())) + s(a.user, "id") + "x" + s(r, "id");
    }

    /** An Alipay order string for the trade, with no real signature. */
    private String alipay(String tradeNo, double amount, String subject) {
        JsonObject biz = o("out_trade_no", tradeNo, "total_amount", money(amount), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY");
        return "app_id=" + s(seed, "alipay_appid") + "&biz_content=" + gson.toJson(biz)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + time(now()) + "&version=1.0";
    }

    /** WeChat APP-pay fields for the trade; sign is an MD5 of the others, not a real signature. */
    private JsonObject wx(String tradeNo) {
        JsonObject w = seed.getAsJsonObject("wx");
        String secs = "" + now() / 1000;
        JsonObject m = o("appid", s(w, "appid"), "noncestr", hex(16), "package", "Sign=WXPay",
                "partnerid", s(w, "partnerid"), "prepayid", "wx" + tradeNo + secs, "timestamp", secs);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : m.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue().getAsString());
        }
        // The signed string is the fields joined in insertion order, which here is alphabetical,
        // with no merchant key. WeChat Pay's MD5 sign appends &key= and the merchant's API key
        // before hashing.
        m.addProperty("sign", md5(sb.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase(Locale.US));
        return m;
    }

    /** Marks expired coupons (status 3) and returns the number still valid. */
    private int validCoupons(Account a) {
        String today = date(now());
        int n = 0;
        for (JsonObject c : a.coupons) {
            if (c.get("status").getAsInt() == 1 && s(c, "end_time").compareTo(today) < 0) c.addProperty("status", 3);
            if (c.get("status").getAsInt() == 1) n++;
        }
        return n;
    }

    private void log(Account a, String title, double amount) {
        a.walletLogs.add(o("id", ++ids, "title", title, "money", (amount < 0 ? "-" : "+") + money(Math.abs(amount)),
                "created_at", time(now())));
    }

    private void message(Account a, String title, String content) {
        a.messages.add(o("id", ++ids, "title", title, "content", content, "created_at", time(now())));
    }

    private String openCity(String name) {
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            if (c.getAsString().equals(name) || c.getAsString().equals(name + "市")) return c.getAsString();
        }
        return null;
    }

    private void open(String city) {
        if (openCity(city) == null) throw new Refusal(400, "该城市暂未开通服务");
    }

    private JsonObject coordinate(String s) {
        try {
            JsonObject c = json(s).getAsJsonObject();
            Double.parseDouble(c.get("lat").getAsString());
            Double.parseDouble(c.get("lng").getAsString());
            return o("lat", c.get("lat").getAsString(), "lng", c.get("lng").getAsString());
        } catch (RuntimeException e) {
            throw new Refusal(400, "请选择地址");
        }
    }

    /** The full URL of an uploaded key (kept as is when it already is a URL or empty). */
    private String url(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : host() + BUCKET + "/" + key;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            byte[] body = read(ex.getRequestBody());
            if (path.startsWith("/api/")) api(ex, path.substring(5), body);
            else if (path.startsWith("/img/")) picture(ex, path.substring(5));
            else oss(ex, path, body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "application/json;charset=UTF-8",
                    gson.toJson(envelope(500, "服务器错误", null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, byte[] body) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        form(new String(body, StandardCharsets.UTF_8), p);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        String[] segs = path.split("/");
        int http = 200;
        byte[] out;
        synchronized (lock) {
            Route route = null;
            List<String> vars = new ArrayList<>();
            for (Route r : routes) {
                if (r.match(ex.getRequestMethod(), segs, vars)) {
                    route = r;
                    break;
                }
            }
            Account a = tokens.get(token);
            JsonObject env;
            if (route == null) {
                http = 404;
                env = envelope(404, "接口不存在", null);
            } else if (!route.open && a == null) {
                http = 401;
                env = envelope(401, "请先登录", null);
            } else {
                try {
                    env = envelope(200, "", route.h.handle(a, p, vars));
                } catch (Refusal e) {
                    env = envelope(e.code, e.getMessage(), null);
                }
            }
            out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        }
        reply(ex, http, "application/json;charset=UTF-8", out);
    }

    /** Path-style OSS: PUT /{bucket}/{key} keeps the bytes, GET gives them back. */
    private void oss(HttpExchange ex, String path, byte[] body) throws IOException {
        String[] parts = path.substring(1).split("/", 2);
        String key = parts.length == 2 ? decode(parts[1]) : "";
        String method = ex.getRequestMethod();
        if (key.isEmpty() || !parts[0].equals(BUCKET)) {
            // Refusals here have empty bodies, unlike OSS, which answers errors such as a missing
            // object (NoSuchKey) with an XML error document.
            reply(ex, 404, null, new byte[0]);
        } else if (method.equals("PUT") && !issued(ex)) {
            reply(ex, 403, null, new byte[0]);
        } else if (method.equals("PUT")) {
            synchronized (lock) {
                objects.put(key, body);
            }
            ex.getResponseHeaders().set("ETag", "\"" + md5(body).toUpperCase(Locale.US) + "\"");
            ex.getResponseHeaders().set("x-oss-request-id", hex(12));
            reply(ex, 200, null, new byte[0]);
        } else if (method.equals("GET")) {
            byte[] b = object(key);
            String type = URLConnection.guessContentTypeFromName(key);
            if (b == null) reply(ex, 404, null, new byte[0]);
            else reply(ex, 200, type == null ? "application/octet-stream" : type, b);
        } else {
            // Only PUT and GET are served, so HEAD, DELETE and other object calls that OSS
            // supports get 405 here.
            reply(ex, 405, null, new byte[0]);
        }
    }

    /** A picture kept beside the seed, or 404. */
    private void picture(HttpExchange ex, String name) throws IOException {
        InputStream in = name.contains("/") ? null : Backend.class.getResourceAsStream("/backend/img/" + name);
        if (in == null) {
            reply(ex, 404, null, new byte[0]);
            return;
        }
        try (InputStream i = in) {
            reply(ex, 200, "image/png", read(i));
        }
    }

    /** Like OSS: a PUT must carry STS credentials this stand-in issued ("OSS <AccessKeyId>:<sig>" + its token). */
    private boolean issued(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        int colon = auth == null ? -1 : auth.indexOf(':');
        // Only the AccessKeyId and the security token are compared here. The signature after the
        // colon is never checked, and issued credentials never expire. OSS recomputes the
        // signature with the key secret and refuses a mismatch or an expired token with 403.
        if (colon < 4 || !auth.startsWith("OSS ")) return false;
        synchronized (lock) {
            String token = stsTokens.get(auth.substring(4, colon));
            return token != null && token.equals(ex.getRequestHeaders().getFirst("x-oss-security-token"));
        }
    }

    private JsonObject envelope(int code, String message, Object data) {
        return o("status_code", code, "message", message, "data", data);
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- small helpers ----

    /** A JsonObject from key, value pairs. */
    private JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            j.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        }
        return j;
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject j = new JsonObject();
        for (String k : keys) j.add(k, src.has(k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        return j;
    }

    private static String s(JsonObject j, String k) {
        return j == null || !j.has(k) || j.get(k).isJsonNull() ? "" : j.get(k).getAsString();
    }

    private static double d(JsonObject j, String k) {
        return Double.parseDouble(s(j, k));
    }

    private static String f(Map<String, String> p, String k) {
        String v = p.get(k);
        return v == null ? "" : v;
    }

    private static JsonObject byId(List<JsonObject> list, String key, String id, String refusal) {
        for (JsonObject j : list) if (s(j, key).equals(id)) return j;
        throw new Refusal(404, refusal);
    }

    private static List<JsonObject> newest(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p) {
        return page(all, p, true);
    }

    /** Page ?page=N (from 1) of 10; an empty page after the first is refused when refuse is set. */
    private static List<JsonObject> page(List<JsonObject> all, Map<String, String> p, boolean refuse) {
        int n = 1;
        try {
            n = Math.max(1, Integer.parseInt(f(p, "page")));
        } catch (NumberFormatException ignored) {
        }
        int from = (n - 1) * PAGE;
        if (refuse && from >= all.size() && n > 1) throw new Refusal(404, "没有更多数据了");
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
    }

    private static JsonElement json(String s) {
        try {
            return JsonParser.parseString(s);
        } catch (RuntimeException e) {
            throw new Refusal(400, "参数格式有误");
        }
    }

    private static double payment(JsonObject o) {
        return o.get("payment").getAsDouble();
    }

    /** True when version a is newer than b (dotted numbers). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c > 0;
        }
        return false;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double haversine(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(ms));
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", rnd.nextInt(256)));
        return sb.toString();
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
