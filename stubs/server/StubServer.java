// Stand-in for the app's backend API (the paths of net/services UserService, CommonService and PayService):
// a plain HTTP server on 127.0.0.1 whose state lives in memory, seeded from seed.json beside this file at
// each start. Run from the project root: java stubs/server/StubServer.java [port]   (default port 8080).
// Replies are {"code":200,"msg":..,"rows":..,"total":..}; errors code 500, a missing/unknown token 401.
// Extra paths for the stand-in player and tests: vod/playInfo, img/WxH/RRGGBB.png, POST __reset, __events,
// __sms, __feedback/reply; feedback/img/N serves the pictures sent with feedback/send.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class StubServer {
    static final long DAY = 86_400_000L;
    static Path seedFile;
    static Map<String, Object> seed;
    // state
    static Map<String, User> byKey, byToken;
    static Map<String, String> purchaseTokens, playAuths, smsCodes;
    static Map<String, byte[]> pictures;
    static Set<String> fulfilledOrders;
    static List<Object> events;
    static long seq;

    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static class User {
        String id, key, nick, email, phone, lang, fcm, inviteCode, invitedBy;
        boolean tourist, autoUnlock, vipSub, iconSeen;
        int gold, reward, invites, purchases, adsDone, adUnlocks;
        long vipUntil, online, collectSeq;
        LocalDate signDay, doubleDay, adDay, adUnlockDay;
        int signStreak;
        Set<Integer> paid = new HashSet<>();
        Map<String, Long> favs = new LinkedHashMap<>();
        Set<String> likes = new HashSet<>(), subs = new HashSet<>(), redeemed = new HashSet<>();
        Map<String, Integer> history = new LinkedHashMap<>(), dramaAds = new HashMap<>();
        Map<String, LocalDate> claims = new HashMap<>();
        List<String> tags = new ArrayList<>();
        List<Map<String, Object>> goldRec = new ArrayList<>(), rewardRec = new ArrayList<>(), feedback = new ArrayList<>();

        boolean vip() { return vipUntil > System.currentTimeMillis(); }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        seedFile = Files.exists(Path.of("stubs/server/seed.json")) ? Path.of("stubs/server/seed.json") : Path.of("seed.json");
        reset();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", StubServer::handle);
        server.start();
        System.out.println("StubServer listening on http://127.0.0.1:" + port + "/");
    }

    @SuppressWarnings("unchecked")
    static void reset() throws IOException {
        seed = (Map<String, Object>) new Json(Files.readString(seedFile)).value();
        byKey = new HashMap<>();
        byToken = new HashMap<>();
        purchaseTokens = new HashMap<>();
        playAuths = new HashMap<>();
        smsCodes = new HashMap<>();
        pictures = new HashMap<>();
        fulfilledOrders = new HashSet<>();
        events = new ArrayList<>();
        seq = 10000;
    }

    // ---------------------------------------------------------------- HTTP

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "").replaceFirst("^prod-api/", "");
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Ctx c = new Ctx(ex, path);
            if (path.startsWith("img/")) {
                out = png(path);
                type = "image/png";
            } else if (pictures.containsKey(path)) {
                out = pictures.get(path);
                type = Optional.ofNullable(URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(out))).orElse("application/octet-stream");
            } else if (path.equals("shop") || path.startsWith("share/") || path.startsWith("invite/")) {
                out = page(c).getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                Map<String, Object> resp = new LinkedHashMap<>();
                try {
                    Object rows = route(c);
                    resp.put("code", 200);
                    resp.put("msg", c.msg);
                    if (rows != null) {
                        resp.put("rows", rows);
                        resp.put("total", c.total >= 0 ? c.total : rows instanceof List ? ((List<?>) rows).size() : 1);
                    }
                } catch (Fail f) {
                    if (f.code == 404) status = 404;
                    resp.put("code", f.code);
                    resp.put("msg", f.getMessage());
                }
                out = Json.write(resp).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Json.write(Map.of("code", 500, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    static class Ctx {
        final String path, host, lang, dramaLang;
        final Map<String, Object> body = new LinkedHashMap<>();
        final User user;
        String msg = "success";
        int total = -1;

        @SuppressWarnings("unchecked")
        Ctx(HttpExchange ex, String path) throws IOException {
            this.path = path;
            host = "http://" + Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("127.0.0.1:8080") + "/";
            lang = ex.getRequestHeaders().getFirst("language");
            dramaLang = Optional.ofNullable(ex.getRequestHeaders().getFirst("dramaLang")).filter(l -> !l.isEmpty()).orElse(str(map("countries").get("defaultLanguage")));
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) body.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) body.putAll((Map<String, Object>) new Json(text).value());
            String token = ex.getRequestHeaders().getFirst("Authorization");
            if (token == null) token = ex.getRequestHeaders().getFirst("token");
            user = token == null ? null : byToken.get(token.replaceFirst("^Bearer\\s+", "").trim());
            if (user != null && lang != null) user.lang = lang;
        }

        User me() {
            if (user == null) throw new Fail(401, "Please log in again");
            return user;
        }

        String s(String k) {
            Object v = body.get(k);
            if (v instanceof Double && (Double) v == Math.floor((Double) v)) v = ((Double) v).longValue();
            return v == null ? null : v.toString();
        }

        int i(String k, int def) {
            String v = s(k);
            try { return v == null || v.isEmpty() ? def : Integer.parseInt(v); } catch (NumberFormatException e) { throw new Fail(500, "Bad value for " + k); }
        }

        List<?> list(String k) {
            Object v = body.get(k);
            return v instanceof List ? (List<?>) v : List.of();
        }

        List<?> page(List<?> all) {
            int size = Math.max(1, i("pageSize", 10)), from = (Math.max(1, i("pageNum", 1)) - 1) * size;
            total = all.size();
            return all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()));
        }
    }

    // ---------------------------------------------------------------- routes

    static Object route(Ctx c) throws IOException {
        switch (c.path) {
            // ---- accounts
            case "static/login": {
                String id = need(c, "loginId");
                User u = byKey.get("device:" + id);
                return login(u != null ? u : newUser("device:" + id, true));
            }
            case "google/login": {
                String email = c.s("email"), key = email != null && !email.isEmpty() ? email : c.s("idToken");
                if (key == null || key.isEmpty()) throw new Fail(500, "Missing Google account");
                return social(c, "google:" + key, email);
            }
            case "facebook/login": return social(c, "facebook:" + need(c, "authToken"), null);
            case "userInfo": return userInfo(c.me());
            case "updateProfile": {
                User u = c.me();
                if (c.s("isUnlock") != null) u.autoUnlock = c.i("isUnlock", 0) == 1;
                return null;
            }
            case "delUser": {
                User u = c.me();
                byKey.values().remove(u);
                byToken.values().removeIf(x -> x == u);
                return null;
            }
            case "sms/send": {
                String code = String.format("%06d", new Random().nextInt(1_000_000));
                smsCodes.put(need(c, "phone"), code);
                System.out.println("SMS to " + c.s("phone") + ": verification code " + code);
                return null;
            }
            case "bindMobile": {
                User u = c.me();
                String phone = need(c, "phone");
                if (!Objects.equals(smsCodes.get(phone), c.s("code"))) throw new Fail(500, "Wrong verification code");
                smsCodes.remove(phone);
                u.phone = phone;
                return null;
            }
            case "updateFirebaseToken": c.me().fcm = c.s("firebaseToken"); return null;

            // ---- catalogue
            case "banner/list": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> b : maps("banners")) {
                    if (c.s("status") != null && !c.s("status").equals(b.get("status")) || !inLang(c, drama(str(b.get("dramaId"))))) continue;
                    out.add(obj("id", b.get("id"), "value", b.get("dramaId"), "name", b.get("name"), "image", img(c, 160, 90, b.get("color")), "episodeNo", 1));
                }
                return out;
            }
            case "displayTag/list": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> t : maps("displayTags")) {
                    Map<String, Object> m = new LinkedHashMap<>(t);
                    List<Object> vos = new ArrayList<>();
                    for (Object id : (List<?>) t.get("dramaIds")) if (inLang(c, drama(str(id)))) vos.add(dramaOut(c, drama(str(id)), false));
                    if (vos.isEmpty()) continue;
                    m.put("dramaVos", vos);
                    m.put("status", 0);
                    m.put("delFlag", 0);
                    out.add(m);
                }
                return out;
            }
            case "drama/module/recommend": {
                Set<String> shown = ids(c.s("showDramaIds"));
                List<Map<String, Object>> pool = pool(c, c.s("recStrategy"));
                List<Object> out = new ArrayList<>();
                int want = shown.isEmpty() ? 6 : shown.size();
                for (Map<String, Object> d : pool) if (!shown.contains(str(d.get("id"))) && out.size() < want) out.add(dramaOut(c, d, false));
                for (Map<String, Object> d : pool) if (out.size() < Math.min(want, pool.size()) && shown.contains(str(d.get("id")))) out.add(dramaOut(c, d, false));
                return out;
            }
            case "drama/list/recommend": {
                Set<String> shown = ids(c.s("showDramaIds"));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> d : released(c)) if (!shown.contains(str(d.get("id")))) out.add(dramaOut(c, d, false));
                return c.page(out);
            }
            case "drama/detail": return dramaOut(c, drama(need(c, "dramaId")), true);
            case "episode/detail": {
                Map<String, Object> d = drama(need(c, "dramaId"));
                int no = c.i("episodeNo", 1);
                if (no < 1 || no > num(d, "episodes")) throw new Fail(500, "Episode not found");
                Map<String, Object> e = episode(c, d, no);
                e.put("dramaId", d.get("id"));
                e.put("dramaName", d.get("name"));
                return e;
            }
            case "drama/next/recommend": {
                String id = need(c, "dramaId");
                Map<String, Object> cur = drama(id), next = null;
                List<Map<String, Object>> rel = released(c);
                for (Map<String, Object> d : rel)
                    if (!d.get("id").equals(id) && d.get("cat").equals(cur.get("cat")) && !(c.user != null && c.user.history.containsKey(str(d.get("id"))))) { next = d; break; }
                if (next == null) for (int k = 1; k <= rel.size() && next == null; k++) {
                    Map<String, Object> d = rel.get((rel.indexOf(cur) + k) % rel.size());
                    if (!d.get("id").equals(id)) next = d;
                }
                if (next == null) throw new Fail(500, "No other drama");
                return dramaOut(c, next, true);
            }
            case "drama/recommend": {
                String id = need(c, "dramaId");
                drama(id);
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> d : released(c)) if (!d.get("id").equals(id)) list.add(listBO(c, d));
                return obj("dramaId", id, "isLike", c.user != null && c.user.favs.containsKey(id), "list", list);
            }
            case "drama/search/hot": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> d : pool(c, "hot")) out.add(listBO(c, d));
                return out;
            }
            case "drama/search": {
                String f = Optional.ofNullable(c.s("field")).orElse("").trim().toLowerCase();
                List<Object> out = new ArrayList<>();
                if (!f.isEmpty()) for (Map<String, Object> d : released(c))
                    if (str(d.get("name")).toLowerCase().contains(f)) out.add(listBO(c, d));
                return out;
            }
            case "drama/newest/sub": {
                User u = c.me();
                Map<String, Object> d = drama(need(c, "id"));
                if (!Boolean.TRUE.equals(d.get("upcoming"))) throw new Fail(500, "Only upcoming dramas can be subscribed");
                if (c.i("subStatus", 1) == 1) u.subs.add(str(d.get("id"))); else u.subs.remove(str(d.get("id")));
                return null;
            }
            case "drama/getPlayAuth": {
                Map<String, Object> d = drama(need(c, "dramaId"));
                int no = c.i("episodeNo", 1);
                if (no < 1 || no > num(d, "episodes")) throw new Fail(500, "Episode not found");
                if (!open(c.user, d, no)) throw new Fail(500, "This episode is locked");
                String auth = UUID.randomUUID().toString(), vid = "v" + epId(d, no);
                playAuths.put(auth, vid);
                return obj("playAuth", auth, "videoId", vid);
            }
            case "vod/playInfo": {
                String vid = need(c, "videoId");
                if (!vid.equals(playAuths.get(c.s("playAuth")))) throw new Fail(500, "Invalid play auth");
                int ep = Integer.parseInt(vid.substring(1));
                Map<String, Object> d = drama(String.valueOf(ep / 100));
                return obj("videoId", vid, "duration", num(d, "duration") * 1000L, "title", d.get("name") + " " + (ep % 100), "coverUrl", img(c, 90, 120, d.get("color")));
            }
            case "advManage/advDramaInfo": {
                Map<String, Object> a = map("firstAd");
                int dramaId = num(a, "dramaId");
                return obj("dramaId", dramaId, "episodeId", dramaId * 100 + num(a, "episodeNo"), "picture", img(c, 160, 90, a.get("color")), "description", a.get("description"));
            }
            case "advManage/queryAdv": {
                for (Object p : c.list("positionList")) {
                    Map<String, Object> a = cast(map("topAds").get(str(p)));
                    if (a != null) return obj("picture", img(c, 320, 80, a.get("color")), "jumpLink", c.host + a.get("jumpLink"));
                }
                return null;
            }
            case "common/getFunctionSwitchConfig": return map("config");
            case "common/getDynamicConfig": return Optional.ofNullable(map("dynamicConfig").get(c.s("configCode"))).orElseThrow(() -> new Fail(500, "Unknown config"));
            case "common/getDynamicText": return Optional.ofNullable(map("texts").get(c.s("textCode"))).orElseThrow(() -> new Fail(500, "Unknown text"));
            case "version/latest": return map("version");
            case "dict/data/country": return langs(c, map("countries"));
            case "dict/data/language": return langs(c, map("dramaLanguages"));

            // ---- interests, favourites, likes, history
            case "userTag/options/list": {
                Map<String, Object> t = map("likeTags");
                List<String> mine = c.user == null ? List.of() : c.user.tags;
                return obj("genderTagList", tagBeans(t.get("genderTagList"), mine), "tagList", tagBeans(t.get("tagList"), mine), "maxOptionTagNum", t.get("maxOptionTagNum"));
            }
            case "userTag/add": {
                User u = c.me();
                Map<String, Object> t = map("likeTags");
                List<String> codes = new ArrayList<>();
                int others = 0;
                for (Object o : c.list("tagCodeList")) {
                    String code = str(o);
                    boolean gender = hasTag(t.get("genderTagList"), code);
                    if (!gender && !hasTag(t.get("tagList"), code)) throw new Fail(500, "Unknown tag " + code);
                    if (!gender) others++;
                    codes.add(code);
                }
                if (others > num(t, "maxOptionTagNum")) throw new Fail(500, "Too many tags");
                u.tags = codes;
                return null;
            }
            case "collect/collect":
            case "collect/cancelCollect": {
                User u = c.me();
                String id = str(drama(need(c, "targetId")).get("id"));
                boolean add = c.path.equals("collect/collect");
                if (c.i("collectType", 2) == 1) {
                    if (add) u.likes.add(id); else u.likes.remove(id);
                } else if (add) u.favs.putIfAbsent(id, ++u.collectSeq);
                else u.favs.remove(id);
                return null;
            }
            case "collect/removeCollect": {
                User u = c.me();
                Set<String> collectIds = new HashSet<>(), targets = new HashSet<>();
                for (Object o : c.list("idList")) collectIds.add(str(o));
                for (Object o : c.list("targetIdList")) targets.add(str(o));
                u.favs.entrySet().removeIf(e -> targets.contains(e.getKey()) || collectIds.contains(String.valueOf(e.getValue())));
                return null;
            }
            case "collect/myCollect": {
                User u = c.me();
                List<Object> out = new ArrayList<>();
                for (String id : u.favs.keySet()) out.add(0, dramaOut(c, drama(id), false));
                return out;
            }
            case "history/add": {
                int ep = c.i("dramaEpisodeId", -1);
                watched(c.me(), c.s("id") != null ? drama(c.s("id")) : dramaOfEpisode(ep), ep);
                return null;
            }
            case "dramaHistory/add": {
                int ep = c.i("dramaEpisodeId", -1);
                watched(c.me(), dramaOfEpisode(ep), ep);
                return event(c);
            }
            case "history/list": {
                List<Object> out = new ArrayList<>();
                for (String id : c.me().history.keySet()) out.add(0, dramaOut(c, drama(id), false));
                return out;
            }
            case "history/deleteHistory": {
                User u = c.me();
                for (Object o : c.list("delHisParamList")) {
                    if (o instanceof Map) o = Optional.ofNullable(((Map<?, ?>) o).get("dramaId")).orElse(((Map<?, ?>) o).get("id"));
                    u.history.remove(str(o));
                }
                return null;
            }

            // ---- coins, unlocking, ads
            case "tradeRecords/getUnlock": return unlock(c);
            case "tradeRecords/getRemainAds": {
                User u = c.me();
                Map<String, Object> d = dramaOfEpisode(c.i("episodeId", -1));
                adDay(u);
                Map<String, Object> q = map("adUnlock");
                return obj("totalMax", q.get("totalMax"), "totalRemain", num(q, "totalMax") - u.adUnlocks,
                        "dramaMax", q.get("dramaMax"), "dramaRemain", num(q, "dramaMax") - u.dramaAds.getOrDefault(str(d.get("id")), 0));
            }
            case "tradeRecords/getGoldRecords": return c.page(reversed(c.me().goldRec));
            case "tradeRecords/getRewardRecords": return c.page(reversed(c.me().rewardRec));
            case "adRule/list": {
                User u = c.me();
                adRules(u);
                List<Object> out = new ArrayList<>();
                List<Map<String, Object>> rules = maps("adRules");
                for (int k = 0; k < rules.size(); k++) {
                    Map<String, Object> r = new LinkedHashMap<>(rules.get(k));
                    r.put("lookStatus", k < u.adsDone ? 0 : k == u.adsDone ? 1 : 2);
                    out.add(r);
                }
                return out;
            }
            case "adRule/adReward": {
                User u = c.me();
                adRules(u);
                List<Map<String, Object>> rules = maps("adRules");
                if (u.adsDone >= rules.size()) throw new Fail(500, "No more ad rewards today");
                Map<String, Object> r = rules.get(u.adsDone++);
                credit(u, 0, num(r, "reward") + num(r, "additional"), 3, "Ad reward", null);
                return null;
            }
            case "sign/list": return signList(c.me());
            case "sign/add": {
                User u = c.me();
                LocalDate today = today();
                if (today.equals(u.signDay)) throw new Fail(500, "Already signed in today");
                List<?> amounts = (List<?>) seed.get("signAmounts");
                int slot = today.minusDays(1).equals(u.signDay) ? u.signStreak % amounts.size() : 0;
                u.signStreak = slot + 1;
                u.signDay = today;
                int amount = num(amounts.get(slot));
                credit(u, 0, amount, 1, "Daily sign-in", null);
                c.msg = "Signed in: +" + amount;
                return null;
            }
            case "sign/addSignDouble": {
                User u = c.me();
                if (!today().equals(u.signDay)) throw new Fail(500, "Sign in first");
                if (today().equals(u.doubleDay)) throw new Fail(500, "Already doubled today");
                u.doubleDay = today();
                credit(u, 0, num(((List<?>) seed.get("signAmounts")).get(u.signStreak - 1)), 2, "Sign-in doubled", null);
                return null;
            }
            case "personalCenter/getSameDayRewardInfo": {
                int sum = 0;
                String day = today().toString();
                for (Map<String, Object> r : c.me().rewardRec)
                    if (num(r, "tradeStatus") == 0 && str(r.get("tradeTime")).startsWith(day)) sum += num(r, "amount");
                return obj("rewardCoins", sum);
            }
            case "reward/getRewardCoins": {
                Map<String, Object> t = rewardType(c);
                return today().equals(c.me().claims.get(c.s("rewardType"))) ? 0 : t.get("coins");
            }
            case "reward/addRewardCoins": {
                User u = c.me();
                Map<String, Object> t = rewardType(c);
                if (today().equals(u.claims.get(c.s("rewardType")))) throw new Fail(500, "Already rewarded today");
                u.claims.put(c.s("rewardType"), today());
                credit(u, 0, num(t, "coins"), c.i("rewardType", 0), str(t.get("desc")), null);
                return null;
            }
            case "redeemCode/redeem": {
                User u = c.me();
                String code = Optional.ofNullable(c.s("redeemCode")).orElse("").trim().toUpperCase();
                Object coins = map("redeemCodes").get(code);
                if (coins == null) return obj("redeemResult", false, "rewardCoins", 0);
                if (!u.redeemed.add(code)) throw new Fail(500, "This code has already been used");
                credit(u, 0, num(coins), 4, "Redeem code", null);
                return obj("redeemResult", true, "rewardCoins", coins);
            }
            case "link/invite-link-config": {
                Map<String, Object> inv = map("invite");
                return obj("rewardCoins", inv.get("rewardCoins"), "rewardArriveNum", c.me().invites, "rewardTotalNum", inv.get("rewardTotalNum"));
            }
            case "link/invite-link-info": {
                User u = c.me();
                return obj("linkUrl", c.host + "invite/" + u.inviteCode, "rewardingNum", u.invites * num(map("invite"), "rewardCoins"));
            }
            case "event/deepLink": {
                User u = c.me();
                String link = Optional.ofNullable(c.s("deepLink")).orElse("");
                int at = link.indexOf("invite/");
                if (at >= 0 && u.invitedBy == null) {
                    String code = link.substring(at + 7).replaceAll("[^A-Za-z0-9].*", "");
                    Map<String, Object> inv = map("invite");
                    for (User v : new HashSet<>(byKey.values()))
                        if (v != u && code.equals(v.inviteCode) && v.invites < num(inv, "rewardTotalNum")) {
                            u.invitedBy = code;
                            v.invites++;
                            credit(v, 0, num(inv, "rewardCoins"), 5, "Invite reward", null);
                        }
                }
                return event(c);
            }

            // ---- recharge, VIP, payment
            case "rechargeRule/list": {
                Set<String> types = new HashSet<>();
                for (Object o : c.list("supportRechargeTypes")) types.add(str(o));
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> r : maps("rechargeRules"))
                    if ((types.isEmpty() || types.contains(str(r.get("rechargeType")))) && (!Boolean.TRUE.equals(r.get("firstOnly")) || firstCharge(c.user))) out.add(r);
                return out;
            }
            case "rechargeRule/newUserDiscount": {
                if (c.s("rechargeType") == null) return map("leaveOffer");
                if (!firstCharge(c.user)) return null;
                for (Map<String, Object> r : maps("rechargeRules")) if (Boolean.TRUE.equals(r.get("firstOnly"))) return r;
                return null;
            }
            case "rechargeRule/episodesUnlock": {
                User u = c.me();
                int ep = c.i("episodeId", -1);
                Map<String, Object> d = dramaOfEpisode(ep);
                List<Integer> locked = lockedFrom(u, d, ep % 100);
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> b : maps("episodeBundles")) {
                    int n = "all".equals(b.get("episodesNum")) ? locked.size() : Math.min(num(b, "episodesNum"), locked.size());
                    if (n == 0) continue;
                    Map<String, Object> m = new LinkedHashMap<>(b);
                    m.put("originalGold", n * num(d, "priceCoins"));
                    m.put("gold", n * num(d, "priceCoins") * (100 - num(b, "discountPercentage")) / 100);
                    out.add(m);
                }
                return out;
            }
            case "rechargeRule/shopUrl": return obj("url", c.host + "shop");
            case "rechargeIcon/getRewardRecords": return c.me().iconSeen;
            case "rechargeIcon/report": c.me().iconSeen = true; return event(c);
            case "vip/ruleList": return map("vip");
            case "pay/google/verify": return payVerify(c);
            case "pay/google/checkOrder": {
                List<Object> done = new ArrayList<>();
                for (Object o : c.list("orders")) if (fulfilledOrders.contains(str(o))) done.add(o);
                return obj("orders", done);
            }

            // ---- feedback
            case "feedback/send": {
                User u = c.me();
                if (c.s("content") == null && c.list("base64imgList").isEmpty()) throw new Fail(500, "Please describe the problem");
                List<String> imgs = new ArrayList<>();
                for (Object b64 : c.list("base64imgList")) {
                    String path = "feedback/img/" + ++seq;
                    pictures.put(path, Base64.getMimeDecoder().decode(str(b64)));
                    imgs.add(c.host + path);
                }
                u.feedback.add(obj("id", String.valueOf(++seq), "content", c.s("content"), "email", c.s("email"), "problemType", c.i("problemType", 0),
                        "imgList", imgs, "createTime", now(), "answer", null, "answerTime", null, "read", true));
                return null;
            }
            case "feedback/list": return c.page(reversed(c.me().feedback));
            case "feedback/redDot": {
                int n = 0;
                for (Map<String, Object> f : c.me().feedback) if (Boolean.FALSE.equals(f.get("read"))) n++;
                return obj("hasRedDot", n > 0, "num", n);
            }
            case "feedback/report": {
                for (Map<String, Object> f : c.me().feedback) f.put("read", true);
                return null;
            }

            // ---- reports kept as events
            case "onlineTime/report": {
                User u = c.me();
                u.online += c.i("onlineTime", 0);
                return event(c);
            }
            case "event/report": case "event/process": case "event/limitedTime": case "push/callback": case "advManage/report":
                return event(c);

            // ---- stand-in control
            case "__reset": reset(); return null;
            case "__events": return events;
            case "__sms": return smsCodes.get(need(c, "phone"));
            case "__feedback/reply": {
                for (User u : byKey.values())
                    for (Map<String, Object> f : u.feedback)
                        if (f.get("id").equals(c.s("id"))) {
                            f.put("answer", need(c, "answer"));
                            f.put("answerTime", now());
                            f.put("read", false);
                            return null;
                        }
                throw new Fail(500, "Feedback not found");
            }
            default: throw new Fail(404, "No such path: " + c.path);
        }
    }

    // ---------------------------------------------------------------- accounts

    static User newUser(String key, boolean tourist) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.key = key;
        u.tourist = tourist;
        u.nick = "User" + u.id;
        u.inviteCode = "I" + u.id;
        Map<String, Object> n = map("newUser");
        credit(u, num(n, "gold"), num(n, "reward"), 6, "New user gift", null);
        byKey.put(key, u);
        return u;
    }

    static Object social(Ctx c, String key, String email) {
        User u = byKey.get(key);
        if (u == null && c.user != null && c.user.tourist) {
            u = c.user;
            byKey.remove(u.key);
            u.key = key;
            u.tourist = false;
            byKey.put(key, u);
        } else if (u == null) u = newUser(key, false);
        if (email != null && !email.isEmpty()) u.email = email;
        return login(u);
    }

    static Object login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(token, u);
        return obj("token", token, "userInfo", userInfo(u), "isSilent", u.tourist ? 1 : 0);
    }

    static Object userInfo(User u) {
        String exp = u.vipUntil == 0 ? null : LocalDate.ofEpochDay(u.vipUntil / DAY).toString();
        return obj("userId", u.id, "userName", u.key, "nickName", u.nick, "email", u.email, "phonenumber", u.phone, "sex", "0", "avatar", null,
                "loginIp", "127.0.0.1", "loginDate", now(), "isUnlock", u.autoUnlock ? 1 : 0, "goldAmount", u.gold, "rewardAmount", u.reward,
                "vipInfo", obj("vipStatus", u.vip(), "subStatus", u.vip() && u.vipSub, "expireDate", exp, "nextOrderDate", u.vipSub ? exp : null));
    }

    // ---------------------------------------------------------------- coins

    static void credit(User u, int gold, int reward, int rewardType, String desc, String orderId) {
        if (gold > 0) {
            u.gold += gold;
            u.goldRec.add(record(u, 1, gold, u.gold, 0, 0, null, orderId));
        }
        if (reward > 0) {
            u.reward += reward;
            u.rewardRec.add(record(u, 2, reward, u.reward, 0, rewardType, desc, orderId));
        }
    }

    static void spend(User u, int price) {
        int fromReward = Math.min(price, u.reward), fromGold = price - fromReward;
        if (fromReward > 0) u.rewardRec.add(record(u, 2, fromReward, u.reward -= fromReward, 1, 0, null, null));
        if (fromGold > 0) u.goldRec.add(record(u, 1, fromGold, u.gold -= fromGold, 1, 0, null, null));
    }

    static Map<String, Object> record(User u, int tradeType, int amount, int balance, int tradeStatus, int rewardType, String desc, String orderId) {
        return obj("id", String.valueOf(++seq), "userId", u.id, "orderId", orderId, "tradeType", tradeType, "tradeTime", now(),
                "consumeType", tradeStatus == 1 ? "unlock" : tradeType == 1 ? "recharge" : "reward", "amount", amount, "balance", balance, "status", 1,
                "consumeStatus", tradeStatus, "payStatus", 0, "rechargeStatus", 0, "tradeStatus", tradeStatus, "isExpire", 0,
                "rewardType", rewardType, "rewardTypeDesc", desc);
    }

    static Object unlock(Ctx c) {
        User u = c.me();
        int ep = c.i("episodeId", -1);
        Map<String, Object> d = dramaOfEpisode(ep);
        if (c.s("id") != null && !c.s("id").equals(d.get("id"))) throw new Fail(500, "Episode not in this drama");
        int no = ep % 100, type = c.i("chargeType", 1), ct = num(d, "chargeType");
        if (open(u, d, no)) {
            c.msg = "Already unlocked";
            return u.gold + u.reward;
        }
        if (!open(u, d, no - 1)) throw new Fail(500, "Please unlock the previous episode first");
        if (type == 1) {
            if (ct == 2) throw new Fail(500, "This episode can only be unlocked with ads");
            if (u.gold + u.reward < num(d, "priceCoins")) throw new Fail(500, "Not enough coins");
            spend(u, num(d, "priceCoins"));
        } else if (type == 2 || type == 3) {
            if (ct != 2 && ct != 3) throw new Fail(500, "This episode cannot be unlocked with ads");
            adDay(u);
            Map<String, Object> q = map("adUnlock");
            String id = str(d.get("id"));
            if (u.adUnlocks >= num(q, "totalMax") || u.dramaAds.getOrDefault(id, 0) >= num(q, "dramaMax"))
                throw new Fail(500, "No ad unlocks left today");
            u.adUnlocks++;
            u.dramaAds.merge(id, 1, Integer::sum);
        } else throw new Fail(500, "Unknown charge type");
        u.paid.add(ep);
        return u.gold + u.reward;
    }

    static Object payVerify(Ctx c) {
        User u = c.me();
        String token = need(c, "purchaseToken"), pid = need(c, "productId"), order = c.s("orderId");
        Map<String, Object> charge = null, vip = null, bundle = null;
        for (Map<String, Object> r : maps("rechargeRules")) if (pid.equals(r.get("productId")) || pid.equals(r.get("androidProductId"))) charge = r;
        Map<String, Object> leave = map("leaveOffer");
        if (pid.equals(leave.get("productId")) || pid.equals(leave.get("androidProductId"))) charge = leave;
        for (String k : List.of("list", "subList"))
            for (Object o : (List<?>) map("vip").get(k)) if (pid.equals(((Map<?, ?>) o).get("productId"))) { vip = new LinkedHashMap<>(cast(o)); vip.put("sub", k.equals("subList")); }
        for (Map<String, Object> b : maps("episodeBundles")) if (pid.equals(b.get("productId")) || pid.equals(b.get("androidProductId"))) bundle = b;
        if (charge == null && vip == null && bundle == null) throw new Fail(500, "Unknown product");
        if (purchaseTokens.containsKey(token)) {
            c.msg = "Order already processed";
            return null;
        }
        purchaseTokens.put(token, u.id);
        if (order != null) fulfilledOrders.add(order);
        u.purchases++;
        Map<String, Object> d = c.s("episodeId") == null ? null : dramaOfEpisode(c.i("episodeId", -1));
        if (charge != null) credit(u, num(charge, "gold"), num(charge, "reward"), 7, "Recharge bonus", order);
        if (vip != null) {
            u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + num(vip, "days") * DAY;
            u.vipSub = (Boolean) vip.get("sub");
        }
        if (bundle != null) {
            if (d == null) throw new Fail(500, "Missing episode");
            List<Integer> locked = lockedFrom(u, d, c.i("episodeId", -1) % 100);
            String n = Optional.ofNullable(c.s("episodesNum")).orElse(str(bundle.get("episodesNum")));
            u.paid.addAll(locked.subList(0, "all".equals(n) ? locked.size() : Math.min(Integer.parseInt(n), locked.size())));
        } else if (d != null && charge != null) {
            int ep = c.i("episodeId", -1);
            if (!open(u, d, ep % 100) && open(u, d, ep % 100 - 1) && num(d, "chargeType") != 2 && u.gold + u.reward >= num(d, "priceCoins")) {
                spend(u, num(d, "priceCoins"));
                u.paid.add(ep);
            }
        }
        return null;
    }

    static boolean firstCharge(User u) { return u == null || u.purchases == 0; }

    static void adDay(User u) {
        if (!today().equals(u.adUnlockDay)) {
            u.adUnlockDay = today();
            u.adUnlocks = 0;
            u.dramaAds.clear();
        }
    }

    static void adRules(User u) {
        if (!today().equals(u.adDay)) {
            u.adDay = today();
            u.adsDone = 0;
        }
    }

    static Object signList(User u) {
        List<?> amounts = (List<?>) seed.get("signAmounts");
        LocalDate today = today();
        boolean signed = today.equals(u.signDay);
        int slot = signed ? u.signStreak - 1 : today.minusDays(1).equals(u.signDay) ? u.signStreak % amounts.size() : 0;
        long untilMidnight = (today.plusDays(1).toEpochDay() * DAY) - System.currentTimeMillis();
        List<Object> out = new ArrayList<>();
        for (int k = 0; k < amounts.size(); k++) {
            boolean isDay = k == slot;
            int status = k < slot ? 1 : isDay ? (signed ? 0 : 1) : 0;
            out.add(obj("amount", amounts.get(k), "isDay", isDay ? 1 : 0, "status", status,
                    "isSignDouble", isDay && signed && !today.equals(u.doubleDay) ? 1 : 0, "time", isDay && signed ? untilMidnight : 0));
        }
        return out;
    }

    static Map<String, Object> rewardType(Ctx c) {
        Object t = map("rewardTypes").get(need(c, "rewardType"));
        if (t == null) throw new Fail(500, "Unknown reward type");
        return cast(t);
    }

    // ---------------------------------------------------------------- dramas

    static Map<String, Object> drama(String id) {
        for (Map<String, Object> d : maps("dramas")) if (d.get("id").equals(id)) return d;
        throw new Fail(500, "Drama not found");
    }

    static Map<String, Object> dramaOfEpisode(int ep) {
        Map<String, Object> d = drama(String.valueOf(ep / 100));
        if (ep % 100 < 1 || ep % 100 > num(d, "episodes")) throw new Fail(500, "Episode not found");
        return d;
    }

    /** The released dramas in the asked drama language. */
    static List<Map<String, Object>> released(Ctx c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> d : maps("dramas")) if (!Boolean.TRUE.equals(d.get("upcoming")) && inLang(c, d)) out.add(d);
        return out;
    }

    static List<Map<String, Object>> pool(Ctx c, String strategy) {
        List<Map<String, Object>> out = released(c);
        switch (Optional.ofNullable(strategy).orElse("")) {
            case "hot": out.sort((a, b) -> num(b, "likes") - num(a, "likes")); break;
            case "newest": Collections.reverse(out); break;
            case "newestTrailer": out = new ArrayList<>(maps("dramas")); out.removeAll(released(c)); out.removeIf(d -> !inLang(c, d)); break;
            case "guessYouLike":
                List<String> mine = c.user == null ? List.of() : c.user.tags;
                out.sort(Comparator.comparing(d -> Collections.disjoint((List<?>) d.get("tags"), mine)));
                break;
            default:
        }
        return out;
    }

    static boolean inLang(Ctx c, Map<String, Object> d) { return c.dramaLang.equals(d.get("lang")); }

    static int epId(Map<String, Object> d, int no) { return Integer.parseInt(str(d.get("id"))) * 100 + no; }

    static boolean open(User u, Map<String, Object> d, int no) {
        return no <= num(d, "free") || u != null && (u.vip() || u.paid.contains(epId(d, no)));
    }

    static List<Integer> lockedFrom(User u, Map<String, Object> d, int from) {
        List<Integer> out = new ArrayList<>();
        for (int no = Math.max(1, from); no <= num(d, "episodes"); no++) if (!open(u, d, no)) out.add(epId(d, no));
        return out;
    }

    static void watched(User u, Map<String, Object> d, int ep) {
        String id = str(d.get("id"));
        if (ep / 100 != Integer.parseInt(id) || ep % 100 < 1 || ep % 100 > num(d, "episodes")) ep = epId(d, 1);
        u.history.remove(id);
        u.history.put(id, ep);
    }

    static Map<String, Object> episode(Ctx c, Map<String, Object> d, int no) {
        int id = epId(d, no);
        boolean free = no <= num(d, "free");
        return obj("id", String.valueOf(id), "episodeNo", no, "videoId", "v" + id, "coverUrl", img(c, 90, 120, d.get("color")), "shelfStat", "1",
                "shareUrl", c.host + "share/" + d.get("id"), "chargeType", free ? 0 : d.get("chargeType"), "paid", open(c.user, d, no) && !free ? "Y" : "N",
                "charge", free ? "N" : "Y", "firstFrame", img(c, 90, 160, d.get("color")), "priceAds", d.get("priceAds"), "priceCoins", d.get("priceCoins"));
    }

    static Map<String, Object> dramaOut(Ctx c, Map<String, Object> d, boolean withEpisodes) {
        String id = str(d.get("id"));
        User u = c.user;
        int likes = num(d, "likes"), favs = num(d, "favorites");
        for (User v : byKey.values()) {
            if (v.likes.contains(id)) likes++;
            if (v.favs.containsKey(id)) favs++;
        }
        int ep = u != null && u.history.containsKey(id) ? u.history.get(id) : epId(d, 1);
        boolean upcoming = Boolean.TRUE.equals(d.get("upcoming"));
        Map<String, Object> m = obj("id", id, "videoId", upcoming ? null : "v" + ep, "collectId", u != null && u.favs.containsKey(id) ? String.valueOf(u.favs.get(id)) : null,
                "episodeId", upcoming ? 0 : ep, "episodeNo", upcoming ? 0 : ep % 100, "name", d.get("name"), "description", d.get("description"),
                "coverUrl", img(c, 90, 120, d.get("color")), "cat", d.get("cat"), "likes", likes, "favorites", favs,
                "liked", u != null && u.likes.contains(id) ? "Y" : "N", "favorited", u != null && u.favs.containsKey(id) ? "Y" : "N",
                "shareUrl", c.host + "share/" + id, "episodes", d.get("episodes"), "maxEpisodeNo", d.get("episodes"),
                "subStatus", upcoming ? (u != null && u.subs.contains(id) ? 1 : 0) : null);
        if (withEpisodes) {
            List<Object> eps = new ArrayList<>();
            for (int no = 1; no <= num(d, "episodes"); no++) eps.add(episode(c, d, no));
            m.put("episodeList", eps);
        }
        return m;
    }

    static Map<String, Object> listBO(Ctx c, Map<String, Object> d) {
        Map<String, Object> m = dramaOut(c, d, false);
        List<Object> tagNames = new ArrayList<>();
        for (Object code : (List<?>) d.get("tags"))
            for (Object t : (List<?>) map("likeTags").get("tagList")) if (code.equals(((Map<?, ?>) t).get("tagCode"))) tagNames.add(((Map<?, ?>) t).get("tagName"));
        return obj("dramaId", m.get("id"), "episodeNo", String.valueOf(m.get("episodeNo")), "videoId", m.get("videoId"), "coverUrl", m.get("coverUrl"),
                "dramaName", d.get("name"), "dramaTags", tagNames, "description", d.get("description"));
    }

    static Object langs(Ctx c, Map<String, Object> seedLangs) {
        String lang = c.user != null ? c.user.lang : c.lang;
        List<?> types = (List<?>) seedLangs.get("languageTypes");
        return obj("defaultLanguage", types.contains(lang) ? lang : seedLangs.get("defaultLanguage"), "languageTypes", types);
    }

    static List<Object> tagBeans(Object list, List<String> mine) {
        List<Object> out = new ArrayList<>();
        for (Object o : (List<?>) list) {
            Map<String, Object> m = new LinkedHashMap<>(cast(o));
            m.put("isSelect", mine.contains(m.get("tagCode")));
            out.add(m);
        }
        return out;
    }

    static boolean hasTag(Object list, String code) {
        for (Object o : (List<?>) list) if (code.equals(((Map<?, ?>) o).get("tagCode"))) return true;
        return false;
    }

    static Object event(Ctx c) {
        events.add(obj("path", c.path, "userId", c.user == null ? null : c.user.id, "time", now(), "body", c.body));
        return null;
    }

    static String page(Ctx c) {
        StringBuilder b = new StringBuilder("<!doctype html><meta name=viewport content='width=device-width'><body>");
        if (c.path.equals("shop")) {
            for (Map<String, Object> r : maps("rechargeRules"))
                b.append("<p><button onclick='ralbenor.useLocalPay(this.value)' value='").append(Json.write(r).replace("'", "&#39;")).append("'>")
                        .append(r.get("gold")).append(" coins ").append(r.get("symbol")).append(r.get("amount")).append("</button>");
        } else if (c.path.startsWith("share/")) b.append("<h1>").append(drama(c.path.substring(6)).get("name")).append("</h1>");
        else b.append("<h1>Invitation ").append(c.path.substring(7).replaceAll("[^A-Za-z0-9]", "")).append("</h1>");
        return b.toString();
    }

    // ---------------------------------------------------------------- small helpers

    static String need(Ctx c, String k) {
        String v = c.s(k);
        if (v == null || v.isEmpty()) throw new Fail(500, k + " is required");
        return v;
    }

    static LocalDate today() { return LocalDate.now(ZoneOffset.UTC); }

    static String now() { return LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    static String img(Ctx c, int w, int h, Object color) { return c.host + "img/" + w + "x" + h + "/" + color + ".png"; }

    static Set<String> ids(String csv) {
        Set<String> s = new HashSet<>();
        if (csv != null) for (String p : csv.split(",")) if (!p.isBlank()) s.add(p.trim());
        return s;
    }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    static Map<String, Object> map(String k) { return cast(seed.get(k)); }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(String k) { return (List<Map<String, Object>>) seed.get(k); }

    static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.floor((Double) o)) o = ((Double) o).longValue();
        return String.valueOf(o);
    }

    static int num(Object o) { return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(str(o)); }

    static int num(Map<String, Object> m, String k) { return m.get(k) == null ? 0 : num(m.get(k)); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    /** img/WxH/RRGGBB.png: a plain one-colour PNG. */
    static byte[] png(String path) throws IOException {
        String[] p = path.split("/");
        if (p.length != 3 || !p[1].matches("\\d{1,3}x\\d{1,3}") || !p[2].matches("[0-9a-fA-F]{6}\\.png")) throw new Fail(404, "No such image");
        int w = Integer.parseInt(p[1].split("x")[0]), h = Integer.parseInt(p[1].split("x")[1]), rgb = Integer.parseInt(p[2].substring(0, 6), 16);
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < h; y++) {
                z.write(0);
                for (int x = 0; x < w; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(ihdr);
        d.writeInt(w);
        d.writeInt(h);
        d.write(new byte[]{8, 2, 0, 0, 0});
        chunk(out, "IHDR", ihdr.toByteArray());
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t);
        d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }

    /** Minimal JSON: objects become LinkedHashMap, arrays ArrayList, integers Long, other numbers Double. */
    static class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            ws();
            char ch = s.charAt(i);
            if (ch == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = (String) value();
                    ws();
                    i++; // ':'
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (ch == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (ch == '"') {
                StringBuilder b = new StringBuilder();
                i++;
                while ((ch = s.charAt(i++)) != '"') {
                    if (ch == '\\') {
                        ch = s.charAt(i++);
                        switch (ch) {
                            case 'n': ch = '\n'; break;
                            case 't': ch = '\t'; break;
                            case 'r': ch = '\r'; break;
                            case 'b': ch = '\b'; break;
                            case 'f': ch = '\f'; break;
                            case 'u': ch = (char) Integer.parseInt(s.substring(i, i + 4), 16); i += 4; break;
                            default:
                        }
                    }
                    b.append(ch);
                }
                return b.toString();
            }
            if (s.startsWith("true", i)) { i += 4; return true; }
            if (s.startsWith("false", i)) { i += 5; return false; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
        }

        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(b, o);
            return b.toString();
        }

        static void write(StringBuilder b, Object o) {
            if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (e.getValue() == null) continue;
                    if (!first) b.append(',');
                    first = false;
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                }
                b.append('}');
            } else if (o instanceof Collection) {
                b.append('[');
                boolean first = true;
                for (Object e : (Collection<?>) o) {
                    if (!first) b.append(',');
                    first = false;
                    write(b, e);
                }
                b.append(']');
            } else if (o instanceof String) {
                b.append('"');
                for (char ch : ((String) o).toCharArray()) {
                    if (ch == '"' || ch == '\\') b.append('\\').append(ch);
                    else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
                    else b.append(ch);
                }
                b.append('"');
            } else if (o instanceof Double && (Double) o == Math.floor((Double) o) && !Double.isInfinite((Double) o)) {
                b.append(((Double) o).longValue());
            } else b.append(o);
        }
    }
}
