// Stand-in for the app's backend (the paths of api/ApiService.kt), for the tests and the start
// command: a small HTTP server on 127.0.0.1 working on /stubserver/data.json, with users, tokens,
// favourites, PDD binding and withdrawals kept in memory while it runs. Every answer is the envelope
// {"code", "msg", "data"} with HTTP 200: 200 ok, 401 not signed in, 7001 PDD not bound, 500 other
// errors. Member endpoints read the token from "Authorization: Bearer <token>". Money is in fen.
package com.jallanor.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.IntPredicate;
import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubServer {
    public static final int OK = 200, NOT_SIGNED_IN = 401, PDD_NOT_BOUND = 7001, ERROR = 500, PAGE_SIZE = 10;
    private static final String V = "/api/mmrj/v1", APK = "/app/mmrj.apk", HTML = "text/html; charset=utf-8";
    private static final Set<String> MEMBER = Set.of(V + "/member/member/index", V + "/member/app/collect",
            V + "/member/app/collect_list", V + "/member/app/order_list", V + "/product/myincome",
            V + "/member/teacher_code", V + "/member/member/withdraw", V + "/third-party/wx/withdraw_income",
            V + "/product/creator", V + "/product/tk/creator", V + "/pdd/bind", "/api/common/h5/publisher");
    /** Pages the app opens in its web view: path to title. */
    private static final Map<String, String> PAGES = Map.of("/mmrj/us/agree.html", "用户协议",
            "/mmrj/us/privacy.html", "隐私政策", "/mmrj/us/duty.html", "免责声明", "/mmrj/flxz/index.html", "返利须知",
            "/h5/pdd/channel", "拼多多频道", "/h5/pdd/theme", "拼多多主题活动", "/h5/pdd/goods", "拼多多商品",
            "/h5/tb/goods", "淘宝商品");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    record Reply(int code, String msg, Object data) {}

    static final class Product {
        String id, name, mall_name, total_sales, picture;
        List<String> details = List.of();
        int shopping_type, price, market_price, coupon_discount, bonus;
        boolean predict_flag;
    }

    /** An order every new user gets: its product, period ("today" .. "older"), place in it (0..1), state. */
    static final class OrderTemplate { String product, when; double at; int state; }

    static final class Data {
        JsonObject config, index, teacher;
        Map<String, String> publishers;
        List<Product> products;
        List<OrderTemplate> orders;
    }

    record Order(Product product, long time, int state, String id) {}

    static final class User {
        String id, nick, avatar, gender, country, province, city, shareCode, token, refresh, bindKey, rid;
        boolean pddBound;
        int withdrawn;
        final LinkedHashSet<String> collects = new LinkedHashSet<>();
        final List<Order> orders = new ArrayList<>();
    }

    private final Data data;
    private final HttpServer server;
    private final ExecutorService pool;
    private final Map<String, User> users = new HashMap<>(), byToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private StubServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(StubServer.class.getResourceAsStream("/stubserver/data.json"), UTF_8)) {
            data = GSON.fromJson(r, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the port (0 picks a free one). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath(), host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            Map<String, String> q = query(uri.getRawQuery());
            if (path.matches("/img/[\\w-]+\\.png") || path.equals(APK)) {
                byte[] b = resource(path.equals(APK) ? "/mmrj.apk" : path);
                send(ex, b == null ? 404 : 200,
                        path.equals(APK) ? "application/vnd.android.package-archive" : "image/png", b);
            } else if (path.equals("/pdd/auth")) {
                send(ex, 200, HTML, page(bindPdd(q.get("key")) ? "拼多多授权成功" : "授权链接无效", ""));
            } else if (PAGES.containsKey(path)) {
                send(ex, 200, HTML, page(PAGES.get(path), uri.getQuery() == null ? "" : uri.getQuery()));
            } else {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                Reply r;
                try {
                    r = api(path, q, token, new String(ex.getRequestBody().readAllBytes(), UTF_8));
                } catch (RuntimeException e) {
                    r = error("服务器错误: " + e);
                }
                send(ex, r.code() == 404 ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(r).replace("{base}", base).getBytes(UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private synchronized Reply api(String path, Map<String, String> q, String token, String body) {
        User u = token == null ? null : byToken.get(token);
        String id = q.getOrDefault("id", "");
        switch (path) {
            case V + "/member/app/config": return config(q.getOrDefault("ver", ""));
            case V + "/product/index": return ok(data.index);
            case V + "/pdd/rank/app/list":
                return productPage(find(false, "", false), num(q, "sort", 0), num(q, "page", 1), "rank");
            case V + "/product/search":
            case V + "/product/tk/search": {
                boolean tk = path.contains("/tk/");
                String keyword = q.getOrDefault("keyword", "").trim();
                String with = q.getOrDefault("with_coupon", "");
                return productPage(find(tk, keyword, with.equals("true") || with.equals("1")), num(q, "sort", 0),
                        num(q, "page", 1), "s" + Integer.toHexString((tk + keyword).hashCode()));
            }
            case V + "/product/detail": return detail(id, false, u);
            case V + "/product/tk/detail": return detail(id, true, u);
            case V + "/pdd/channel/list":
                return ok(urlBean("{base}/h5/pdd/channel?id=" + num(q, "id", -1) + "&search_id="
                        + enc(q.get("search_id")), "拼多多频道"));
            case V + "/product/theme_shop": {
                boolean known = data.index.getAsJsonObject("adv").getAsJsonArray("index_top").asList().stream()
                        .anyMatch(b -> b.getAsJsonObject().get("id").getAsString().equals(id));
                if (!known) return error("活动不存在");
                return ok(urlBean("{base}/h5/pdd/theme?id=" + enc(id) + "&web_url=" + enc(q.get("web_url")), "拼多多主题活动"));
            }
            case V + "/third-party/app/wechat-mp": return login(body);
            case "/api/common/wx-min-code": {
                String p = q.getOrDefault("path", ""), scene = q.getOrDefault("sceneParams", "");
                return p.isEmpty() ? error("缺少小程序页面路径") : qr(scene.isEmpty() ? p : p + "?" + scene);
            }
            case "/api/common/wx-huihuicode": {
                String url = q.getOrDefault("url", "");
                return url.isEmpty() ? error("缺少商品链接") : qr(url);
            }
            default:
        }
        if (!MEMBER.contains(path)) return new Reply(404, "没有这个接口: " + path, null);
        if (u == null) return new Reply(NOT_SIGNED_IN, "请先登录", null);
        switch (path) {
            case V + "/member/member/index": return userInfo(u);
            case V + "/member/app/collect": {
                if (product(id) == null) return error("商品不存在");
                boolean collected = !u.collects.remove(id) && u.collects.add(id);
                return new Reply(OK, collected ? "收藏成功" : "已取消收藏", collected);
            }
            case V + "/member/app/collect_list": {
                List<Object> rows = new ArrayList<>();
                for (String c : u.collects) rows.add(0, row(product(c), ""));
                return ok(records(rows, num(q, "page", 1)));
            }
            case V + "/member/app/order_list": {
                int state = num(q, "state", -1);
                List<Object> rows = new ArrayList<>();
                u.orders.stream().filter(o -> state == -1 || o.state() == state)
                        .sorted(Comparator.comparingLong(Order::time).reversed()).forEach(o -> rows.add(orderRow(o)));
                return ok(records(rows, num(q, "page", 1)));
            }
            case V + "/product/myincome":
                return ok(Map.of("pdd", income(u, t -> t == 0), "tb", income(u, t -> t != 0)));
            case V + "/member/teacher_code": return ok(data.teacher);
            case V + "/member/member/withdraw": {
                int a = available(u);
                return ok(Map.of("js_zi_gou", a, "js_zhi_tui", 0, "js_zu_yuan", 0, "jie_suan", a));
            }
            case V + "/third-party/wx/withdraw_income": {
                int a = available(u);
                if (a <= 0) return error("暂无可提现金额");
                u.withdrawn += a;
                return new Reply(OK, "提现成功", a);
            }
            case V + "/product/creator": {
                Product p = product(id);
                if (p == null || p.shopping_type != 0) return error("商品不存在");
                if (!u.pddBound) return new Reply(PDD_NOT_BOUND, "请先授权拼多多", null);
                String url = "{base}/h5/pdd/goods?id=" + enc(id) + "&search_id=" + enc(q.get("search_id"))
                        + "&uid=" + u.id;
                Map<String, Object> m = new LinkedHashMap<>(urlFields(url));
                m.put("schema_url", url);
                m.put("we_app_info", appInfo("we_app_icon_url", p.name));
                m.put("qq_app_info", appInfo("qq_app_icon_url", p.name));
                return ok(m);
            }
            case V + "/product/tk/creator": {
                Product p = product(id);
                if (p == null || p.shopping_type == 0) return error("商品不存在");
                return ok("{base}/h5/tb/goods?id=" + enc(id) + "&type=" + num(q, "type", 1) + "&uid=" + u.id
                        + (u.rid == null ? "" : "&rid=" + u.rid));
            }
            case V + "/pdd/bind": {
                Map<String, Object> m = new LinkedHashMap<>(urlFields("{base}/pdd/auth?key=" + u.bindKey));
                m.put("we_app_info", appInfo("we_app_icon_url", "拼多多授权"));
                return ok(Map.of("rp_promotion_url_generate_response", Map.of("url_list", List.of(m))));
            }
            default: { // "/api/common/h5/publisher"
                String code = q.getOrDefault("code", "").trim(), rid = data.publishers.get(code);
                if (rid == null) return error(code.isEmpty() ? "推广码不能为空" : "推广码无效");
                u.rid = rid;
                return new Reply(OK, "绑定成功", true);
            }
        }
    }

    private Reply config(String ver) {
        JsonObject c = data.config.deepCopy();
        boolean offer = older(ver, c.get("version").getAsString());
        c.addProperty("upload_app_url", offer ? "{base}" + APK : "");
        if (!offer) {
            c.addProperty("upload_title", "");
            c.addProperty("upload_content", "");
            c.addProperty("update_force", false);
        }
        return ok(c);
    }

    /** Whether dotted version a is older than b; a blank or unreadable a counts as older. */
    private static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i], -1) : 0, r = i < y.length ? parse(y[i], 0) : 0;
            if (p != r) return p < r;
        }
        return false;
    }

    private Reply login(String body) {
        JsonObject p = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        String key = str(p, "unionid", "openid", "uid");
        if (key.isEmpty()) return error("缺少微信用户标识");
        User u = users.get(key);
        if (u == null) {
            users.put(key, u = new User());
            u.id = String.valueOf(100000 + users.size());
            u.shareCode = Long.toString(100000000L + random.nextInt(900000000), 36).toUpperCase();
            u.bindKey = hex(8);
            long[] b = bounds();
            for (OrderTemplate t : data.orders) {
                int i = List.of("today", "yesterday", "month", "last_month", "older").indexOf(t.when);
                long from = b[i], time = from + (long) ((new long[]{b[5], b[0], b[5], b[2], b[3]}[i] - from) * t.at);
                String orderId = String.format("%d%s%02d", time / 1000, u.id, u.orders.size());
                u.orders.add(new Order(product(t.product), time, t.state, orderId));
            }
        }
        u.nick = str(p, "screen_name", "name");
        u.nick = u.nick.isEmpty() ? "微信用户" + u.id : u.nick;
        u.avatar = str(p, "iconurl", "profile_image_url");
        u.avatar = u.avatar.isEmpty() ? "{base}/img/avatar.png" : u.avatar;
        u.gender = str(p, "gender");
        u.country = str(p, "country");
        u.province = str(p, "province");
        u.city = str(p, "city");
        if (u.token != null) byToken.remove(u.token);
        u.token = hex(16);
        u.refresh = hex(16);
        byToken.put(u.token, u);
        Map<String, Object> user = Map.of("country", u.country, "avatar_url", u.avatar, "gender", u.gender,
                "province", u.province, "city", u.city, "user_id", u.id, "nick_name", u.nick);
        return ok(Map.of("login", true, "user_info", Map.of("access_token", u.token, "refresh_token", u.refresh,
                "share_code", u.shareCode, "user", user)));
    }

    private synchronized boolean bindPdd(String key) {
        for (User u : users.values()) if (u.bindKey.equals(key)) return u.pddBound = true;
        return false;
    }

    private Reply userInfo(User u) {
        int[] est = sums(u, t -> true, s -> s != 3).stream().mapToInt(Integer::intValue).toArray();
        int[] settled = sums(u, t -> true, s -> s == 2).stream().mapToInt(Integer::intValue).toArray();
        List<Integer> counts = new ArrayList<>(List.of(u.orders.size()));
        for (int s : new int[]{0, 2, 3}) counts.add((int) u.orders.stream().filter(o -> o.state() == s).count());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("role", 2);
        m.put("current_level", 1);
        m.put("nickname", u.nick);
        m.put("order_synthesize_num", counts);
        m.put("account", Map.of("user_money", available(u), "last_month_jiesuan", settled[3], "last_month_yugu", est[3],
                "month_yugu", est[2], "today_yugu", est[0]));
        m.put("cart_num", String.valueOf(u.collects.size()));
        m.put("head_portrait", u.avatar);
        return ok(m);
    }

    /** Commissions of u's orders on the platforms and in the states given: today, yesterday, this month, last month. */
    private static List<Integer> sums(User u, IntPredicate platform, IntPredicate state) {
        long[] b = bounds();
        int[] s = new int[4];
        for (Order o : u.orders) {
            if (!platform.test(o.product().shopping_type) || !state.test(o.state())) continue;
            long t = o.time();
            if (t >= b[0]) s[0] += o.product().bonus;
            if (t >= b[1] && t < b[0]) s[1] += o.product().bonus;
            if (t >= b[2]) s[2] += o.product().bonus;
            if (t >= b[3] && t < b[2]) s[3] += o.product().bonus;
        }
        return List.of(s[0], s[1], s[2], s[3]);
    }

    /** For today, yesterday, this month and last month in turn: the estimated, settled and invalid commissions. */
    private static List<Integer> income(User u, IntPredicate platform) {
        List<Integer> est = sums(u, platform, s -> s != 3), settled = sums(u, platform, s -> s == 2),
                invalid = sums(u, platform, s -> s == 3), l = new ArrayList<>();
        for (int i = 0; i < 4; i++) l.addAll(List.of(est.get(i), settled.get(i), invalid.get(i)));
        return l;
    }

    /** Settled commissions not yet withdrawn. */
    private static int available(User u) {
        return u.orders.stream().filter(o -> o.state() == 2).mapToInt(o -> o.product().bonus).sum() - u.withdrawn;
    }

    /** Starts of today, yesterday, this month, last month and the month before, then now (ms). */
    private static long[] bounds() {
        ZonedDateTime d = LocalDate.now().atStartOfDay(ZoneId.systemDefault()), m = d.withDayOfMonth(1);
        return new long[]{ms(d), ms(d.minusDays(1)), ms(m), ms(m.minusMonths(1)), ms(m.minusMonths(2)),
                System.currentTimeMillis()};
    }

    private static long ms(ZonedDateTime t) { return t.toInstant().toEpochMilli(); }

    private List<Product> find(boolean tk, String keyword, boolean withCoupon) {
        return data.products.stream().filter(p -> (p.shopping_type != 0) == tk
                && p.name.toLowerCase().contains(keyword.toLowerCase()) && (!withCoupon || p.coupon_discount > 0)).toList();
    }

    private Product product(String id) {
        return data.products.stream().filter(p -> p.id.equals(id)).findFirst().orElse(null);
    }

    /** Sort codes: 0 as listed, 6 commission high to low, 3 price high to low, 4 price low to high, 5 sales high to low. */
    private static Reply productPage(List<Product> found, int sort, int page, String searchId) {
        List<Product> l = new ArrayList<>(found);
        Comparator<Product> c = switch (sort) {
            case 6 -> Comparator.comparingInt(p -> -p.bonus);
            case 3 -> Comparator.comparingInt(p -> -p.price);
            case 4 -> Comparator.comparingInt(p -> p.price);
            case 5 -> Comparator.comparingInt(p -> -parse(p.total_sales, 0));
            default -> null;
        };
        if (c != null) l.sort(c);
        List<Object> rows = new ArrayList<>();
        for (Product p : slice(l, page)) rows.add(row(p, searchId));
        return ok(Map.of("list", rows, "page", Math.max(page, 1), "search_id", searchId));
    }

    private static Map<String, Object> row(Product p, String searchId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", p.id);
        m.put("zs_duo_id", p.shopping_type == 0 ? "0" : "");
        m.put("name", p.name);
        m.put("picture", img(p.picture));
        m.put("price", p.price);
        m.put("market_price", p.market_price);
        m.put("coupon_discount", p.coupon_discount);
        m.put("bonus", p.bonus);
        m.put("total_sales", p.total_sales);
        m.put("mall_name", p.mall_name);
        m.put("shopping_type", p.shopping_type);
        m.put("predict_flag", p.predict_flag);
        m.put("search_id", searchId);
        return m;
    }

    private static Map<String, Object> orderRow(Order o) {
        Map<String, Object> m = row(o.product(), "");
        m.keySet().removeAll(List.of("total_sales", "mall_name", "search_id"));
        m.put("order_id", o.id());
        m.put("order_type", o.state());
        m.put("create_time", o.time());
        return m;
    }

    private Reply detail(String id, boolean tk, User u) {
        Product p = product(id);
        if (p == null || (p.shopping_type != 0) != tk) return error("商品不存在");
        Map<String, Object> m = row(p, tk ? "" : "d" + p.id);
        m.remove("coupon_discount");
        m.put("coupon", p.coupon_discount);
        List<String> covers = new ArrayList<>(List.of(img(p.picture)));
        p.details.forEach(d -> covers.add(img(d)));
        m.put("covers", covers);
        m.put("details", covers.subList(1, covers.size()));
        m.put("mall_logo", "{base}/img/shop.png");
        m.put("collect", u != null && u.collects.contains(id));
        if (p.coupon_discount > 0) {
            long start = bounds()[0];
            m.put("coupon_start_time", start);
            m.put("coupon_end_time", start + 7 * 86_400_000L);
        }
        if (tk) {
            m.put("jump_url", "{base}/h5/tb/goods?id=" + p.id);
            if (u != null && u.rid != null) m.put("tb_rid", u.rid);
        }
        return ok(m);
    }

    private static Map<String, Object> urlBean(String url, String title) {
        return Map.of("single_url_list", Map.of("url", url, "short_url", url), "sign", Integer.toHexString(url.hashCode()),
                "we_app_info", appInfo("we_app_icon_url", title));
    }

    private static Map<String, Object> urlFields(String url) {
        return Map.of("url", url, "short_url", url, "mobile_url", url, "mobile_short_url", url);
    }

    private static Map<String, Object> appInfo(String iconKey, String title) {
        return Map.of(iconKey, "{base}/img/shop.png", "user_name", "gh_mmrj_stub@app", "page_path", "pages/index/index",
                "source_display_name", "拼多多", "title", title, "app_id", "wx_mmrj_stub", "desc", title);
    }

    private static Map<String, Object> records(List<Object> all, int page) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("current", Math.max(page, 1));
        m.put("total", all.size());
        m.put("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        m.put("size", PAGE_SIZE);
        m.put("records", slice(all, page));
        m.put("orders", List.of());
        m.put("search_count", true);
        return m;
    }

    private static <T> List<T> slice(List<T> l, int page) {
        int from = (Math.max(page, 1) - 1) * PAGE_SIZE;
        return from >= l.size() ? List.of() : l.subList(from, Math.min(from + PAGE_SIZE, l.size()));
    }

    /** A base64 PNG QR code of the text. */
    private static Reply qr(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                    Map.of(EncodeHintType.CHARACTER_SET, "UTF-8", EncodeHintType.MARGIN, 1));
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++)
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return ok(Base64.getEncoder().encodeToString(out.toByteArray()));
        } catch (Exception e) {
            return error("生成二维码失败: " + e.getMessage());
        }
    }

    private static Reply ok(Object data) { return new Reply(OK, "success", data); }

    private static Reply error(String msg) { return new Reply(ERROR, msg, null); }

    private static String img(String name) { return "{base}/img/" + name + ".png"; }

    private static String str(JsonObject o, String... keys) {
        for (String k : keys)
            if (o.has(k) && o.get(k).isJsonPrimitive() && !o.get(k).getAsString().isEmpty()) return o.get(k).getAsString();
        return "";
    }

    private static int parse(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static int num(Map<String, String> q, String key, int def) { return parse(q.getOrDefault(key, ""), def); }

    private static String enc(String s) { return URLEncoder.encode(s == null ? "" : s, UTF_8); }

    private String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (!kv.isEmpty()) q.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return q;
    }

    private static byte[] resource(String path) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stubserver" + path)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    private static byte[] page(String title, String text) {
        String t = text.replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + t + "</p></body></html>").getBytes(UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        byte[] b = body == null ? new byte[0] : body;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
