/*
 * A stand-in for the app's own backend server, which can't be had. It serves every route the
 * client calls, under each of the five base-URL prefixes and at the root, from state kept in memory
 * for the life of the process and the seed catalogue in stubs/data/catalogue.json (see Catalogue).
 * One-time passwords are written to the log ("OTP for <number>: 1234") in place of an SMS.
 * Billing always answers unpaid: no route of this server grants a subscription.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static backend.Catalogue.m;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    private static final List<String> PREFIXES = Arrays.asList("users", "collection", "playlists", "user-track", "payment");
    private static final long TOKEN_TTL_MS = 12 * 3600_000L;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d{0,9})-(\\d{0,9})");

    /** Serialised as the client's User (profile); the transient fields are this server's per-user state. */
    static final class User {
        int userID, gender;
        int rdays = 0;              // never raised: this server grants no subscription
        boolean isVipCode = false;  // likewise; paymentDetails is always absent (null)
        String mobileNumber = "", countryISOCode = "", countryCode = "", fName = "", lName = "", email = "",
                loginType = "", pushNotificationID = "", socialMediaID = "", name = "", dob = "";
        transient final Set<Integer> favourites = new LinkedHashSet<>();
        transient final LinkedList<Integer> recent = new LinkedList<>();
        transient final Map<Integer, String> downloads = new LinkedHashMap<>();
        transient final List<Map<String, Object>> notifications = new ArrayList<>();
        transient final Map<Integer, String> videoActions = new LinkedHashMap<>();
        transient Map<String, Object> device = new HashMap<>();
    }

    static final class Playlist {
        final int id, owner;
        String name;
        final List<Integer> songs = new ArrayList<>();
        Playlist(int id, int owner, String name) { this.id = id; this.owner = owner; this.name = name; }
    }

    static final class Err extends RuntimeException {
        final int status;
        final String code;
        Err(int status, String message) { this(status, message, String.valueOf(status)); }
        Err(int status, String message, String code) { super(message); this.status = status; this.code = code; }
    }

    static final class Req {
        final Map<String, String> form = new HashMap<>();
        JsonObject json;
        List<String> args;
        User user;

        /** A form field or a scalar of the JSON body; 400 if absent. */
        String f(String k) {
            String v = opt(k, null);
            if (v == null) throw new Err(400, "Missing field " + k);
            return v;
        }

        String opt(String k, String def) {
            String v = form.get(k);
            if (v == null && json != null && json.has(k) && json.get(k).isJsonPrimitive()) v = json.get(k).getAsString();
            return v == null ? def : v;
        }
    }

    interface Handler { Object on(Req r); }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean open;
        final Handler h;
        Route(String method, String path, boolean open, Handler h) { this.method = method; parts = path.split("/"); this.open = open; this.h = h; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Catalogue cat;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();

    private final Map<Integer, User> users = new HashMap<>();
    private final Map<String, Integer> userKeys = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, Object[]> tokens = new HashMap<>();   // token -> {userId, expiry millis}
    private final Map<Integer, Playlist> playlists = new LinkedHashMap<>();
    private final List<Map<String, Object>> inbox = new ArrayList<>(); // feedback, app issues, cancel requests, payment reports
    private int nextUser = 1, nextPlaylist = 1, nextNotification = 1, nextOrder = 1;

    private BackendServer(int port) throws IOException {
        cat = new Catalogue(gson);
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::api);
        http.createContext("/media/", this::media);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on 127.0.0.1 at the given port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            System.err.println("Backend stand-in listening on " + s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The code last sent (logged) for this mobile number, or null. */
    public synchronized String lastOtp(String mobile) { return otps.get(mobile); }

    /** What users sent in: feedback, app issues, cancellation requests and payment reports, oldest first. */
    public synchronized List<Map<String, Object>> inbox() { return new ArrayList<>(inbox); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("maestros.port", 8085));
        Thread.currentThread().join();
    }

    // ---- routes: paths after api/v1/; "{}" is one path segment ----

    private void open(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

    private void auth(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

    private void routes() {
        open("POST", "users/send-login-otp", r -> sendOtp(r, true));
        open("POST", "users/resend-otp", r -> sendOtp(r, false));
        open("POST", "users/verify-otp", r -> {
            String mobile = r.f("mobNum"), otp = otps.get(mobile);
            if (otp == null || !otp.equals(r.f("otp"))) throw new Err(400, "Invalid OTP", "43003");
            User u = user("mobile:" + r.opt("countryCode", "") + ":" + mobile, "0");
            u.mobileNumber = mobile;
            u.countryISOCode = r.opt("countryCode", "");
            return login(u, r);
        });
        open("POST", "users/social-media-login", r -> {
            String type = r.f("loginType"), id = r.f("socialMediaID");
            if (id.isEmpty() || !type.matches("[12]")) throw new Err(400, "Invalid social media login");
            User u = user("social:" + type + ":" + id, type);
            if (u.socialMediaID.isEmpty()) {
                u.socialMediaID = id;
                u.countryISOCode = r.opt("countryCode", "");
                u.fName = r.opt("fname", "");
                u.lName = r.opt("lname", "");
                u.email = r.opt("email", "");
                u.name = (u.fName + " " + u.lName).trim();
            }
            return login(u, r);
        });
        open("GET", "users/{}/refresh-token", r -> {   // never 401: the client's authenticator calls it
            User u = r.args.get(0).matches("\\d{1,9}") ? users.get(Integer.parseInt(r.args.get(0))) : null;
            if (u == null) throw new Err(404, "Unknown user " + r.args.get(0));
            return m("jwt", issue(u));
        });
        auth("GET", "users/profile/{}", r -> own(r, r.args.get(0)));
        auth("PATCH", "users/profile", r -> {
            User u = own(r, r.f("userId"));
            int gender = num(r.f("gender"));
            if (gender < 0 || gender > 2) throw new Err(400, "Invalid gender " + gender);
            u.name = r.opt("name", "");
            u.email = r.opt("email", "");
            u.dob = r.opt("dob", "");
            u.gender = gender;
            return msg("Profile updated successfully");
        });
        auth("PATCH", "users/pushtoken", r -> {
            own(r, r.f("userId")).pushNotificationID = r.f("pushToken");
            return msg("Push token updated");
        });
        auth("POST", "users/start-of-day", r -> m("songUrl", baseUrl() + "media/audio/", "imageUrl", baseUrl() + "media/img/",
                "videoUrl", "", "radioUrl", "", "radioAndroidUrl", baseUrl() + "media/audio/" + cat.d.radio,
                "razorpayKeyId", "rzp_stand_in", "youtubeKey", "", "isForceUpdate", 0));
        auth("POST", "users/feedback", r -> keep(r, "feedback", "Thank you for your feedback"));
        auth("POST", "users/appissue", r -> keep(r, "appissue", "Thank you, your issue has been reported"));
        auth("POST", "users/device", r -> {
            User u = own(r, r.f("userId"));
            for (String k : new String[]{"os", "appVer", "osVer", "brand", "device"}) u.device.put(k, r.opt(k, ""));
            return msg("Device information updated");
        });
        auth("GET", "favourite/{}", r -> cat.songs(own(r, r.args.get(0)).favourites));
        auth("GET", "favourite/songs/{}", r -> own(r, r.args.get(0)).favourites);
        auth("POST", "favourite", r -> favourite(r, true));
        auth("DELETE", "favourite", r -> favourite(r, false));

        auth("GET", "home", r -> home());
        auth("GET", "collection/artist", r -> map(cat.d.artists, Catalogue::artist));
        auth("GET", "collection/album", r -> map(filter(cat.d.albums, a -> !a.other), Catalogue::album));
        // Other-language albums come in name order: the app shows them as they come for its "Name A to Z" filter.
        auth("GET", "collection/otherlangalbum", r -> map(filter(cat.d.albums, a -> a.other).stream()
                .sorted(Comparator.comparing((Catalogue.Coll a) -> a.name, String.CASE_INSENSITIVE_ORDER)).collect(Collectors.toList()), Catalogue::album));
        auth("GET", "collection/songs", r -> cat.songs(cat.songs.keySet()));
        auth("GET", "program", r -> map(cat.d.programs, Catalogue::program));
        auth("GET", "collection/song/{}", r -> cat.song(song(r.args.get(0)).id, ""));
        auth("GET", "collection/album/{}", r -> cat.detail(get(cat.colls, r.args.get(0), "Collection")));
        auth("GET", "collection/album-by-song/{}", r -> cat.detail(song(r.args.get(0)).album));
        auth("GET", "exclusive-video", r -> map(cat.d.videoCategories, cat::category));
        auth("GET", "exclusive-video/action/count", r -> map(cat.videos.values(), Catalogue::videoCounts));
        auth("GET", "exclusive-video/action/{}", r -> map(own(r, r.args.get(0)).videoActions.entrySet(),
                e -> m("id", e.getKey(), "userAction", e.getValue())));
        auth("POST", "exclusive-video/action", r -> {
            User u = own(r, r.f("userId"));
            Catalogue.Video v = get(cat.videos, r.f("exclusiveVideoId"), "Video");
            String action = r.f("userAction"), old = u.videoActions.getOrDefault(v.id, "0");
            if (!action.matches("[012]")) throw new Err(400, "Invalid userAction " + action);
            v.likes += (action.equals("1") ? 1 : 0) - (old.equals("1") ? 1 : 0);
            v.dislikes += (action.equals("2") ? 1 : 0) - (old.equals("2") ? 1 : 0);
            u.videoActions.put(v.id, action);
            return Catalogue.videoCounts(v);
        });
        auth("POST", "exclusive-video/view", r -> {
            get(cat.videos, r.f("exclusiveVideoId"), "Video").views++;
            return msg("View counted");
        });
        auth("GET", "exclusive-video/{}", r -> cat.category(get(cat.categories, r.args.get(0), "Category")));

        auth("GET", "playlists/{}", r -> {
            User u = own(r, r.args.get(0));
            return map(filter(playlists.values(), p -> p.owner == u.userID), p -> m("id", p.id, "name", p.name,
                    "imageName", image(p), "songCount", p.songs.size()));
        });
        auth("POST", "playlists", r -> {
            User u = own(r, r.f("userId"));
            Playlist p = new Playlist(nextPlaylist++, u.userID, playlistName(r, u.userID, 0));
            playlists.put(p.id, p);
            return msg("Playlist " + p.name + " created");
        });
        auth("PATCH", "playlists", r -> {
            Playlist p = playlist(r, r.f("playlistId"));
            p.name = playlistName(r, p.owner, p.id);
            return msg("Playlist renamed to " + p.name);
        });
        auth("DELETE", "playlists/delete/{}", r -> {
            Playlist p = playlist(r, r.args.get(0));
            playlists.remove(p.id);
            return msg("Playlist " + p.name + " deleted");
        });
        auth("POST", "playlists/addsongs", r -> {
            Playlist p = playlist(r, r.f("playlistId"));
            for (int id : songIds(r)) if (!p.songs.contains(id)) p.songs.add(id);
            return msg("Added to " + p.name);
        });
        auth("DELETE", "playlists/removesongs", r -> {
            Playlist p = playlist(r, r.f("playlistId"));
            p.songs.removeAll(songIds(r));
            return msg("Removed from " + p.name);
        });
        auth("GET", "playlists/songs/{}", r -> {
            Playlist p = playlist(r, r.args.get(0));
            return cat.detail(p.id, p.name, image(p), 0, p.songs);
        });
        auth("GET", "playlists/popular-artist/{}", r -> cat.detail(get(cat.popular, r.args.get(0), "Popular artist")));

        auth("POST", "user-track", r -> {
            User u = own(r, r.f("userId"));
            Integer id = song(r.f("id")).id;
            u.recent.remove(id);
            u.recent.addFirst(id);
            if (u.recent.size() > 50) u.recent.removeLast();
            Map<String, Object> res = msg("Track updated");
            res.put("recentlyPlayedCount", u.recent.size());
            return res;
        });
        auth("GET", "user-track/{}", r -> cat.songs(own(r, r.args.get(0)).recent));
        auth("GET", "user-track/count/{}", r -> {
            User u = own(r, r.args.get(0));
            return m("favouriteCount", u.favourites.size(), "playlistCount", filter(playlists.values(), p -> p.owner == u.userID).size(),
                    "recentlyPlayedCount", u.recent.size(), "forceUpgradeMsg", "");
        });
        auth("GET", "notification/{}", r -> own(r, r.args.get(0)).notifications);
        auth("DELETE", "notification/{}", r -> {
            own(r, r.args.get(0)).notifications.clear();
            return msg("Notifications cleared");
        });
        auth("POST", "download", r -> {
            User u = own(r, r.f("userId"));
            for (int id : songIds(r)) u.downloads.putIfAbsent(id, now());
            return msg("Added to downloads");
        });
        auth("DELETE", "download", r -> {
            own(r, r.f("userId")).downloads.keySet().removeAll(songIds(r));
            return msg("Removed from downloads");
        });
        auth("GET", "download/{}", r -> map(own(r, r.args.get(0)).downloads.entrySet(), e -> cat.song(e.getKey(), e.getValue())));
        auth("GET", "search/{}", r -> m("song", searchSongs(r), "album", map(search(cat.d.albums, r), Catalogue::album),
                "artist", map(search(cat.d.artists, r), Catalogue::artist),
                "popularArtists", map(search(cat.popular.values(), r), Catalogue::popularArtist)));
        auth("GET", "search/album/{}", r -> map(search(cat.d.albums, r), Catalogue::album));
        auth("GET", "search/artist/{}", r -> map(search(cat.d.artists, r), Catalogue::artist));
        auth("GET", "search/song/{}", this::searchSongs);

        // Billing: always unpaid. Plans are shown, nothing is ever sold or granted.
        auth("GET", "payment/{}", r -> {
            own(r, r.args.get(0));
            return cat.d.plans;
        });
        auth("POST", "payment/couponcode", r -> {
            own(r, r.f("userId"));
            return m("message", "Invalid coupon code", "rdays", 0, "isValidCoupon", false, "couponCode", r.opt("couponCode", ""),
                    "discount", 0, "payAmountWithGST", 0, "isVipCode", false);
        });
        // Orders and subscriptions are only numbered for the checkout stand-in, which never takes a payment.
        auth("POST", "payment/generateorderid", r -> {
            own(r, r.f("userId"));
            int amount = num(r.f("amount"));
            return m("id", "order_" + nextOrder++, "entity", "order", "amount", amount, "amount_paid", 0, "amount_due", amount,
                    "currency", r.f("currency"), "receipt", "", "status", "created", "attempts", 0);
        });
        auth("POST", "payment/subscriptions", r -> {
            own(r, r.f("userId"));
            return m("id", "sub_" + nextOrder++, "entity", "subscription");
        });
        auth("POST", "payment", r -> {
            own(r, r.f("userId"));
            inbox.add(m("kind", "payment", "userId", r.user.userID, "type", r.opt("paymentStatus", ""), "msg", r.opt("paymentResponse", ""), "date", now()));
            return m("rdays", 0, "message", "Payment not verified", "isVipCode", false);
        });
        auth("POST", "payment/subscriptions/cancel", r -> {
            User u = own(r, r.f("userId"));
            keep(r, "cancel-subscription", "");
            return msg(u.rdays > 0 ? "Your cancellation request has been received" : "No active subscription");
        });
    }

    // ---- handlers' helpers ----

    private Object sendOtp(Req r, boolean fresh) {
        String mobile = r.f("mobNum"), otp = fresh ? null : otps.get(mobile);
        if (!mobile.matches("\\d{4,15}")) throw new Err(400, "Invalid mobile number");
        if (otp == null) otps.put(mobile, otp = String.format("%04d", random.nextInt(10000)));
        System.err.println("OTP for " + mobile + ": " + otp);
        return msg("OTP sent to " + mobile);
    }

    /** The user under this login key, created on first login with the welcome notifications. */
    private User user(String key, String loginType) {
        Integer id = userKeys.get(key);
        if (id != null) return users.get(id);
        User u = new User();
        u.userID = nextUser++;
        u.loginType = loginType;
        for (Catalogue.Note n : cat.d.notifications)
            u.notifications.add(m("id", nextNotification++, "msg", n.msg, "isread", 0, "type", n.type,
                    "imageName", n.imageName, "date", now(), "attrmId", 0));
        users.put(u.userID, u);
        userKeys.put(key, u.userID);
        return u;
    }

    private Object login(User u, Req r) {
        u.pushNotificationID = r.opt("pushToken", u.pushNotificationID);
        for (String k : new String[]{"os", "appVer", "osVer"}) u.device.put(k, r.opt(k, ""));
        return m("userId", u.userID, "message", "Login successful", "rdays", u.rdays, "isVipCode", u.isVipCode, "jwt", issue(u));
    }

    private String issue(User u) {
        byte[] b = new byte[24];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, new Object[]{u.userID, System.currentTimeMillis() + TOKEN_TTL_MS});
        return token;
    }

    private User authenticate(String header) {
        Object[] t = header != null && header.startsWith("Bearer ") ? tokens.get(header.substring(7).trim()) : null;
        if (t == null || (Long) t[1] < System.currentTimeMillis()) throw new Err(401, "Invalid or expired token");
        return users.get((Integer) t[0]);
    }

    /** The signed-in user, who must be the one the request names. */
    private static User own(Req r, String userId) {
        if (num(userId) != r.user.userID) throw new Err(403, "Not allowed for user " + userId);
        return r.user;
    }

    private static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            throw new Err(400, "Not a number: " + s);
        }
    }

    private static <T> T get(Map<Integer, T> map, String id, String what) {
        T t = map.get(num(id));
        if (t == null) throw new Err(404, what + " " + id + " not found");
        return t;
    }

    private Catalogue.Track song(String id) { return get(cat.songs, id, "Song"); }

    private List<Integer> songIds(Req r) {
        JsonElement a = r.json == null ? null : r.json.get("songIds");
        if (a == null || !a.isJsonArray()) throw new Err(400, "Missing field songIds");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray()) ids.add(song(e.getAsString()).id);
        return ids;
    }

    private Playlist playlist(Req r, String id) {
        Playlist p = get(playlists, id, "Playlist");
        if (p.owner != r.user.userID) throw new Err(403, "Playlist " + id + " belongs to another user");
        return p;
    }

    private String playlistName(Req r, int owner, int self) {
        String name = r.f("playlistName").trim();
        if (name.isEmpty()) throw new Err(400, "Playlist name is empty");
        for (Playlist p : playlists.values())
            if (p.owner == owner && p.id != self && p.name.equalsIgnoreCase(name)) throw new Err(409, "A playlist named " + name + " already exists");
        return name;
    }

    private String image(Playlist p) { return p.songs.isEmpty() ? "" : cat.songs.get(p.songs.get(0)).album.imageName; }

    private Object favourite(Req r, boolean add) {
        User u = own(r, r.f("userId"));
        List<Integer> ids = songIds(r);
        if (add) u.favourites.addAll(ids); else u.favourites.removeAll(ids);
        Map<String, Object> res = msg(add ? "Added to favourites" : "Removed from favourites");
        res.put("isBackGroundProcess", false);
        return res;
    }

    private Object keep(Req r, String kind, String reply) {
        User u = own(r, r.f("userId"));
        String text = r.f("msg").trim();
        if (text.isEmpty()) throw new Err(400, "Message is empty");
        inbox.add(m("kind", kind, "userId", u.userID, "type", r.opt("type", ""), "email", r.opt("email", ""), "msg", text, "date", now()));
        return msg(reply);
    }

    private Map<String, Object> home() {
        List<Catalogue.Prog> latest = new ArrayList<>(cat.d.programs);
        latest.sort(Comparator.comparing((Catalogue.Prog p) -> p.startDate).reversed());
        return m("byte", cat.d.byteBanner, "exclusiveVideo", map(cat.videos.values(), Catalogue::video),
                "otherLanguage", cat.d.otherLanguage, "popularArtists", map(cat.popular.values(), Catalogue::popularArtist),
                "programs", map(latest.subList(0, Math.min(3, latest.size())), Catalogue::liveProgram),
                "songOfDay", cat.song(cat.d.songOfDay, ""), "todayspecial", cat.d.todaySpecial);
    }

    private static boolean hit(String name, Req r) {
        String k = r.args.get(0).trim().toLowerCase(Locale.ROOT);
        return !k.isEmpty() && name.toLowerCase(Locale.ROOT).contains(k);
    }

    private static List<Catalogue.Coll> search(Collection<Catalogue.Coll> cs, Req r) { return filter(cs, c -> hit(c.name, r)); }

    private Object searchSongs(Req r) {
        return cat.songs(filter(cat.songs.values(), t -> hit(t.songName, r)).stream().map(t -> t.id).collect(Collectors.toList()));
    }

    private static <T> List<T> filter(Collection<T> c, Predicate<T> p) { return c.stream().filter(p).collect(Collectors.toList()); }

    private static <T, R> List<R> map(Collection<T> c, Function<T, R> f) { return c.stream().map(f).collect(Collectors.toList()); }

    private static Map<String, Object> msg(String message) { return m("message", message, "code", "200"); }

    private static String now() { return ISO.format(Instant.now()); }

    // ---- HTTP ----

    /** The segments after api/v1/, under one of the five prefixes or the root; null if not an API path. */
    private static List<String> segments(String rawPath) {
        List<String> s = new ArrayList<>(Arrays.asList(rawPath.split("/", -1)));
        s.remove(0);
        if (s.size() > 1 && PREFIXES.contains(s.get(0)) && s.get(1).equals("api")) s.remove(0);
        if (s.size() < 3 || !s.get(0).equals("api") || !s.get(1).equals("v1")) return null;
        return map(s.subList(2, s.size()), x -> URLDecoder.decode(x.replace("+", "%2B"), UTF_8));
    }

    private Route match(String method, List<String> segs, Req r) {
        for (Route rt : routes) {
            if (!rt.method.equals(method) || rt.parts.length != segs.size()) continue;
            List<String> args = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < segs.size() && ok; i++)
                if (rt.parts[i].equals("{}")) args.add(segs.get(i)); else ok = rt.parts[i].equals(segs.get(i));
            if (ok) {
                r.args = args;
                return rt;
            }
        }
        return null;
    }

    private void api(HttpExchange ex) throws IOException {
        int status = 200;
        String json;
        try {
            Req r = new Req();
            body(new String(ex.getRequestBody().readAllBytes(), UTF_8).trim(), r);
            String method = ex.getRequestMethod();
            List<String> segs = segments(ex.getRequestURI().getRawPath());
            Route route = segs == null ? null : match(method, segs, r);
            if (route == null && segs != null && segs.get(segs.size() - 1).isEmpty()) route = match(method, segs.subList(0, segs.size() - 1), r);
            if (route == null) throw new Err(404, "No route for " + method + " " + ex.getRequestURI().getRawPath());
            synchronized (this) {
                if (!route.open) r.user = authenticate(ex.getRequestHeaders().getFirst("Authorization"));
                json = gson.toJson(route.h.on(r));
            }
        } catch (Err e) {
            status = e.status;
            json = gson.toJson(m("message", e.getMessage(), "code", e.code));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            json = gson.toJson(m("message", "Server error: " + e, "code", "500"));
        }
        byte[] b = json.getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }

    /** Parses a JSON object body or a form body (also on DELETE). */
    private static void body(String text, Req r) {
        if (text.isEmpty()) return;
        if (text.startsWith("{")) {
            try {
                r.json = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Err(400, "Malformed JSON body");
            }
        } else for (String kv : text.split("&")) {
            int i = kv.indexOf('=');
            r.form.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
    }

    /** GET/HEAD /media/img/NAME and /media/audio/NAME, with byte ranges (206 + Content-Range). */
    private void media(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().split("/", 4);
        boolean head = ex.getRequestMethod().equals("HEAD"), image = p.length == 4 && p[2].equals("img");
        byte[] b = p.length == 4 && (image || p[2].equals("audio")) && (head || ex.getRequestMethod().equals("GET")) ? cat.file(image, p[3]) : null;
        Headers h = ex.getResponseHeaders();
        if (b == null) {
            byte[] err = gson.toJson(m("message", "Not found", "code", "404")).getBytes(UTF_8);
            h.set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(404, err.length);
            ex.getResponseBody().write(err);
            ex.close();
            return;
        }
        h.set("Content-Type", image ? "image/png" : "audio/wav");
        h.set("Accept-Ranges", "bytes");
        int from = 0, to = b.length - 1, status = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher mr = RANGE.matcher(range == null ? "" : range.trim());
        if (mr.matches() && !(mr.group(1).isEmpty() && mr.group(2).isEmpty())) {
            if (mr.group(1).isEmpty()) from = Math.max(0, b.length - Integer.parseInt(mr.group(2)));
            else {
                from = Integer.parseInt(mr.group(1));
                if (!mr.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(mr.group(2)));
            }
            if (from > to) {
                h.set("Content-Range", "bytes */" + b.length);
                ex.sendResponseHeaders(416, -1);
                ex.close();
                return;
            }
            status = 206;
            h.set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        int len = to - from + 1;
        if (head) {
            h.set("Content-Length", String.valueOf(len));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, len);
            ex.getResponseBody().write(b, from, len);
        }
        ex.close();
    }
}
