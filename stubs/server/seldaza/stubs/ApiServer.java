package seldaza.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the app's API server (the real one cannot be had here). It answers the form POSTs
 * of WebServices on /rms/api/index.php from the seed data in seed.json beside it, keeps users,
 * credit, coupon use and orders in a state file, and serves one placeholder PNG for every
 * /img/ URL it hands out. It listens on 127.0.0.1 only.
 */
public class ApiServer {

    private final HttpServer server;
    private final JSONObject seed;
    private JSONObject state;
    private final File stateFile;
    private final byte[] placeholder;
    private String host;

    /** Starts a server on a free port of 127.0.0.1, with the state kept in stateFile. */
    public static ApiServer start(File stubsDir, File stateFile) throws IOException, JSONException {
        return new ApiServer(stubsDir, stateFile);
    }

    private ApiServer(File stubsDir, File stateFile) throws IOException, JSONException {
        this.stateFile = stateFile;
        seed = new JSONObject(read(new File(stubsDir, "seed.json")));
        placeholder = Files.readAllBytes(new File(stubsDir, "placeholder.png").toPath());
        if (stateFile.exists()) {
            state = new JSONObject(read(stateFile));
        } else {
            reset();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        server.start();
    }

    /** Puts users, credit, coupon use and orders back as the seed has them. */
    public synchronized void reset() throws JSONException {
        state = new JSONObject().put("users", new JSONArray(seed.getJSONArray("users").toString()))
                .put("orders", new JSONArray()).put("nextorder", 5001)
                .put("coupons_used", new JSONObject()).put("referral_used", new JSONObject());
        save();
    }

    /** The address WebServices.postURL takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/rms/api/index.php?";
    }

    public void stop() {
        server.stop(0);
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            send(exchange, "image/png", placeholder);
            return;
        }
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String reply;
        try {
            synchronized (this) {
                host = exchange.getRequestHeaders().getFirst("Host");
                reply = answer(form.get("method"), form.get("parse")).toString();
            }
        } catch (JSONException e) {
            reply = "{\"status\":\"0\",\"error\":\"Server error\"}";
        }
        send(exchange, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private static JSONObject error(String text) throws JSONException {
        return new JSONObject().put("status", "0").put("error", text);
    }

    private static JSONObject ok() throws JSONException {
        return new JSONObject().put("status", "1").put("error", "");
    }

    /** The "parse" field: the first object of its array, a bare object, or {} when unreadable. */
    private static JSONObject request(String parse) {
        try {
            Object value = new org.json.JSONTokener(parse).nextValue();
            if (value instanceof JSONArray) {
                return ((JSONArray) value).length() == 0 ? null : ((JSONArray) value).optJSONObject(0);
            }
            return value instanceof JSONObject ? (JSONObject) value : new JSONObject();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    JSONObject answer(String method, String parse) throws JSONException {
        JSONObject p = request(parse == null ? "" : parse);
        if (p == null && !"aboutus".equals(method)) {
            return error("Invalid request");
        }
        switch (method == null ? "" : method) {
            case "accessnversion":
                return ok().put("accesscode", seed.getJSONObject("settings").getString("accesscode"))
                        .put("app_version", seed.getJSONObject("settings").getInt("app_version"));
            case "catandadv":
                return ok().put("Ads", images(seed.getJSONArray("ads"), "imagepath"))
                        .put("category", images(seed.getJSONArray("categories"), "catimage"));
            case "subcatanditem":
                return items(p.optString("catid"), p.optString("subcatid"));
            case "subitem":
                return cuts(p.optString("itemid"));
            case "deal":
                return deals();
            case "locations":
                return ok().put("locations", seed.getJSONArray("locations")).put("standard", seed.getJSONArray("standard"))
                        .put("express", seed.getJSONArray("express"));
            case "country":
                JSONArray countries = seed.getJSONArray("countries");
                return countries.length() == 0 ? error("No countries") : ok().put("country", countries);
            case "login":
                return login(p);
            case "registration":
                return register(p);
            case "edit_details":
                return edit(p);
            case "forgot_pass":
                return forgot(p.optString("email"));
            case "usercredit":
                return credit(p.optString("userid"));
            case "earnkeyvalidation":
                String reason = couponRefusal(p.optString("userid"), p.optString("coupon"));
                return reason == null ? ok().put("error", "Coupon code accepted") : error(reason);
            case "bookmyorder":
                return book(p);
            case "orderlist":
                return orders(p.optString("userid"));
            case "orderlistdetails":
                return orderLines(p.optString("orderid"));
            case "cancelreasons":
                return ok().put("cancel_reasonlist", seed.getJSONArray("cancel_reasons"));
            case "ordercancellation":
                return cancel(p);
            case "aboutus":
                if (seed.optJSONObject("about") == null) {
                    return error("Not available");
                }
                JSONObject about = new JSONObject(seed.getJSONObject("about").toString());
                about.put("photo", image(about.getString("photo")));
                return ok().put("hospital_detail", new JSONArray().put(about));
            default:
                return error("Unknown method");
        }
    }

    private String image(String relative) {
        return "http://" + host + "/" + relative;
    }

    /** Copies of the rows with their image field made absolute. */
    private JSONArray images(JSONArray rows, String... fields) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = new JSONObject(rows.getJSONObject(i).toString());
            for (String field : fields) {
                row.put(field, image(row.getString(field)));
            }
            out.put(row);
        }
        return out;
    }

    private static JSONObject find(JSONArray rows, String key, String value) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equalsIgnoreCase(value)) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject items(String catid, String subcatid) throws JSONException {
        JSONArray subcats = new JSONArray();
        for (int i = 0; i < seed.getJSONArray("subcategories").length(); i++) {
            JSONObject sub = seed.getJSONArray("subcategories").getJSONObject(i);
            if (sub.getString("catid").equals(catid)) {
                subcats.put(new JSONObject().put("subcatid", sub.getString("subcatid")).put("subcatname", sub.getString("subcatname")));
            }
        }
        boolean all = subcatid.equals("") || subcatid.equals("0");
        JSONArray items = new JSONArray();
        JSONArray seedItems = images(seed.getJSONArray("items"), "image", "descriptionimage");
        for (int i = 0; i < seedItems.length(); i++) {
            JSONObject item = seedItems.getJSONObject(i);
            if (item.getString("catid").equals(catid) && (all || item.getString("subcatid").equals(subcatid))) {
                items.put(item);
            }
        }
        if (items.length() == 0) {
            return error("No items found");
        }
        return ok().put("Subcat", subcats).put("item", items);
    }

    private JSONObject cuts(String itemid) throws JSONException {
        JSONArray cuts = new JSONArray();
        JSONArray seedCuts = images(seed.getJSONArray("cuts"), "itemcutimg");
        for (int i = 0; i < seedCuts.length(); i++) {
            if (seedCuts.getJSONObject(i).getString("itemid").equals(itemid)) {
                cuts.put(seedCuts.getJSONObject(i));
            }
        }
        return cuts.length() == 0 ? error("No cut types for this item") : ok().put("subitem", cuts);
    }

    private JSONObject deals() throws JSONException {
        JSONArray deals = new JSONArray();
        JSONArray seedItems = images(seed.getJSONArray("items"), "image");
        for (int i = 0; i < seed.getJSONArray("deals").length(); i++) {
            JSONObject deal = seed.getJSONArray("deals").getJSONObject(i);
            JSONObject item = find(seedItems, "itemid", deal.getString("itemid"));
            if (item != null) {
                item.remove("descriptionimage");
                deals.put(item.put("discountper", deal.getDouble("discountper")));
            }
        }
        return deals.length() == 0 ? error("No deals available") : ok().put("deal", deals);
    }

    private JSONArray users() throws JSONException {
        return state.getJSONArray("users");
    }

    private static String decoded(String base64) {
        try {
            return new String(java.util.Base64.getDecoder().decode(base64.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static JSONObject userDetails(JSONObject user) throws JSONException {
        JSONObject details = new JSONObject();
        for (String key : new String[]{"pid", "name", "email", "mobile", "password", "countrycode"}) {
            details.put(key, user.getString(key));
        }
        return ok().put("User_details", new JSONArray().put(details));
    }

    private JSONObject login(JSONObject p) throws JSONException {
        JSONObject user = find(users(), "email", p.optString("email").trim());
        if (user == null || !user.getString("password").equals(decoded(p.optString("password")))) {
            return error("Invalid email or password");
        }
        return userDetails(user);
    }

    private JSONObject register(JSONObject p) throws JSONException {
        String email = p.optString("email").trim();
        if (email.equals("")) {
            return error("Email is required");
        }
        if (find(users(), "email", email) != null) {
            return error("Email already registered");
        }
        String password = decoded(p.optString("password"));
        if (password == null || password.equals("")) {
            return error("Password is required");
        }
        int pid = 0;
        for (int i = 0; i < users().length(); i++) {
            pid = Math.max(pid, Integer.parseInt(users().getJSONObject(i).getString("pid")));
        }
        JSONObject user = new JSONObject().put("pid", String.valueOf(pid + 1))
                .put("name", p.optString("firstname").trim() + " " + p.optString("lastname").trim())
                .put("email", email).put("mobile", p.optString("mobileno")).put("password", password)
                .put("countrycode", p.optString("countrycode")).put("credit", 0);
        users().put(user);
        save();
        return userDetails(user);
    }

    private JSONObject edit(JSONObject p) throws JSONException {
        JSONObject user = find(users(), "pid", p.optString("user_id"));
        if (user == null) {
            return error("User not found");
        }
        String password = decoded(p.optString("password"));
        if (password == null || password.equals("")) {
            return error("Password is required");
        }
        user.put("name", (p.optString("firstname") + " " + p.optString("lastname")).trim())
                .put("mobile", p.optString("mobile")).put("countrycode", p.optString("countrycode"))
                .put("password", password);
        save();
        return userDetails(user);
    }

    private JSONObject forgot(String email) throws JSONException {
        JSONObject user = find(users(), "email", email.trim());
        if (user == null) {
            return error("Email not registered").put("message", "");
        }
        return ok().put("message", "Reset instructions were sent to " + user.getString("email"));
    }

    private JSONObject credit(String userid) throws JSONException {
        JSONObject user = userid.equals("") ? null : find(users(), "pid", userid);
        if (user == null) {
            return error("Please log in to see your credit");
        }
        return ok().put("earnamount", String.format(Locale.US, "%.2f", user.getDouble("credit")));
    }

    /** Why the user may not use the code, or null when it is accepted (validation uses nothing). */
    private String couponRefusal(String userid, String coupon) throws JSONException {
        String code = coupon.trim();
        if (find(users(), "pid", userid) == null) {
            return "Please log in to use a code";
        }
        if (code.toUpperCase(Locale.US).startsWith("EAT") && find(users(), "pid", code.substring(3)) != null) {
            if (code.substring(3).equals(userid)) {
                return "You cannot use your own referral code";
            }
            return state.getJSONObject("referral_used").has(userid) ? "You have already used a referral code" : null;
        }
        JSONObject seedCoupon = find(seed.getJSONArray("coupons"), "code", code);
        if (seedCoupon == null || !seedCoupon.getBoolean("active")) {
            return "Invalid coupon code";
        }
        JSONArray used = state.getJSONObject("coupons_used").optJSONArray(userid);
        for (int i = 0; used != null && i < used.length(); i++) {
            if (used.getString(i).equalsIgnoreCase(code)) {
                return "You have already used this coupon";
            }
        }
        return null;
    }

    private JSONObject book(JSONObject p) throws JSONException {
        String userid = p.optString("user_id");
        JSONObject user = find(users(), "pid", userid);
        if (user == null) {
            return error("Please log in to place an order");
        }
        if (find(seed.getJSONArray("locations"), "locid", p.optString("locid")) == null) {
            return error("Unknown location");
        }
        if (find(seed.getJSONArray("standard"), "deliverytypeid", p.optString("deltype")) == null
                && find(seed.getJSONArray("express"), "deliverytypeid", p.optString("deltype")) == null) {
            return error("Unknown delivery type");
        }
        String mode = p.optString("paymentmode");
        if (!mode.equals("CD") && !mode.equals("PG") && !mode.equals("CP")) {
            return error("Unknown payment mode");
        }
        JSONArray itemids = p.optJSONArray("itemid");
        if (itemids == null || itemids.length() == 0) {
            return error("The cart is empty");
        }
        String[] keys = {"itemname", "cuttypeid", "cuttypedesc", "subitem", "baseunit", "quantity", "rate", "price"};
        for (String key : keys) {
            if (p.optJSONArray(key) == null || p.getJSONArray(key).length() != itemids.length()) {
                return error("Order lines do not match");
            }
        }
        JSONArray lines = new JSONArray();
        for (int i = 0; i < itemids.length(); i++) {
            JSONObject item = find(seed.getJSONArray("items"), "itemid", itemids.getString(i));
            if (item == null) {
                return error("Unknown item");
            }
            String image = item.getString("descriptionimage");
            JSONObject line = new JSONObject();
            if (p.getJSONArray("subitem").getString(i).equals("Yes")) {
                JSONObject cut = find(seed.getJSONArray("cuts"), "cuttypeid", p.getJSONArray("cuttypeid").getString(i));
                if (cut == null || !cut.getString("itemid").equals(item.getString("itemid"))) {
                    return error("Unknown cut type");
                }
                image = cut.getString("itemcutimg");
                line.put("cuttypeid", cut.getString("cuttypeid"));
            }
            lines.put(line.put("itemname", p.getJSONArray("itemname").getString(i))
                    .put("quantity", p.getJSONArray("quantity").getDouble(i))
                    .put("baseunit", p.getJSONArray("baseunit").getString(i))
                    .put("rate", p.getJSONArray("rate").getDouble(i))
                    .put("price", p.getJSONArray("price").getDouble(i)).put("image", image));
        }
        String coupon = p.optString("coupon").trim();
        if (!coupon.equals("") && couponRefusal(userid, coupon) != null) {
            coupon = "";
        }
        double amountTotal = p.optDouble("amount_total", 0);
        double creditUsed = Math.max(0, Math.min(p.optDouble("creditval", 0), Math.min(amountTotal, user.getDouble("credit"))));
        user.put("credit", user.getDouble("credit") - creditUsed);
        int orderid = state.getInt("nextorder");
        state.put("nextorder", orderid + 1);
        JSONObject order = new JSONObject().put("orderid", String.valueOf(orderid)).put("user_id", userid)
                .put("idate", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()))
                .put("orderstatus", "Pending").put("paymentmode", mode).put("locid", p.optString("locid"))
                .put("deltype", p.optString("deltype")).put("deladd", p.optString("deladd"))
                .put("alertmobile", p.optString("alertmobile")).put("timeslot", p.optString("timeslot"))
                .put("coupon", coupon).put("creditused", creditUsed).put("netamt", p.optDouble("netamt", 0))
                .put("totalitemprice", p.optDouble("totalitemprice", 0)).put("amount_total", amountTotal)
                .put("lines", lines);
        state.getJSONArray("orders").put(order);
        if (coupon.toUpperCase(Locale.US).startsWith("EAT") && find(users(), "pid", coupon.substring(3)) != null) {
            JSONObject referrer = find(users(), "pid", coupon.substring(3));
            referrer.put("credit", referrer.getDouble("credit") + seed.getJSONObject("settings").getDouble("referral_bonus"));
            state.getJSONObject("referral_used").put(userid, coupon);
        } else if (!coupon.equals("")) {
            JSONObject used = state.getJSONObject("coupons_used");
            used.put(userid, (used.optJSONArray(userid) == null ? new JSONArray() : used.getJSONArray(userid)).put(coupon));
        }
        save();
        return ok().put("Order_details", new JSONArray().put(new JSONObject().put("orderid", String.valueOf(orderid))));
    }

    private JSONObject orders(String userid) throws JSONException {
        JSONArray list = new JSONArray();
        JSONArray all = state.getJSONArray("orders");
        for (int i = all.length() - 1; i >= 0; i--) {
            JSONObject order = all.getJSONObject(i);
            if (order.getString("user_id").equals(userid)) {
                list.put(new JSONObject().put("orderid", order.getString("orderid")).put("idate", order.getString("idate"))
                        .put("despatchdate", "").put("orderstatus", order.getString("orderstatus"))
                        .put("price", order.getDouble("amount_total"))
                        .put("deliverycharge", order.getDouble("amount_total") - order.getDouble("totalitemprice")));
            }
        }
        return list.length() == 0 ? error("You have no orders yet") : ok().put("orderlist", list);
    }

    private JSONObject orderLines(String orderid) throws JSONException {
        JSONObject order = find(state.getJSONArray("orders"), "orderid", orderid);
        if (order == null) {
            return error("Order not found");
        }
        JSONArray details = new JSONArray();
        JSONArray lines = order.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            details.put(new JSONObject().put("orderid", orderid).put("itemname", line.getString("itemname"))
                    .put("quantity", line.getDouble("quantity")).put("baseunit", line.getString("baseunit"))
                    .put("price", line.getDouble("price")).put("image", image(line.getString("image"))));
        }
        return ok().put("orderdetails", details);
    }

    private JSONObject cancel(JSONObject p) throws JSONException {
        JSONObject order = find(state.getJSONArray("orders"), "orderid", p.optString("orderid"));
        if (order == null || !order.getString("user_id").equals(p.optString("userid"))) {
            return error("Order not found");
        }
        if (!order.getString("orderstatus").equals("Pending")) {
            return error("Only pending orders can be cancelled");
        }
        order.put("orderstatus", "Cancelled").put("reasonid", p.optString("reasonid"));
        save();
        return ok();
    }

    private void save() throws JSONException {
        try {
            Files.write(stateFile.toPath(), state.toString(2).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new JSONException("State not saved: " + e.getMessage());
        }
    }
}
