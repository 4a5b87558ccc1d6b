/*
 * One synchronized handler serves every path. It strips the base path and reads login,
 * updateprofile and banks bodies as URL-encoded forms and AEPS bodies as JSON, then writes the
 * reply as UTF-8 JSON; a banks call with an unknown token gets 401 and an unmatched path gets 404.
 * login maps a random UUID token to the user id, and updateprofile, banks, initiate and process
 * check their token against that map, answering with a FAILED reply when it is not there. initiate
 * and process take agent and transaction numbers from one shared counter, so ids rise across both
 * calls. process starts an Aadhaar number it has not seen at the opening balance, debits it for
 * WAP, credits it for DAP and leaves it unchanged for BAP and SAP; for SAP it also returns at most
 * the last five ledger rows, and a withdrawal above the balance fails without changing the
 * balance.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's backend server (https://www.backend.example), which can't be had here.
 * It answers the calls the app makes under /ws/mobile/v5: login, updateprofile, banks and the
 * AEPS initiate and process calls, keeping its state (issued tokens, one balance and ledger per
 * Aadhaar number) in memory. Start it with the port as its argument (0: any free port).
 */
public class BackendServer {
    public static final String BASE_PATH = "/ws/mobile/v5";
    public static final BigDecimal OPENING_BALANCE = new BigDecimal("10000.00");
    public static final String[][] BANKS = {
            {"1", "State Bank of India", "SBI", "607094"},
            {"2", "Punjab National Bank", "PNB", "607027"},
            {"3", "Bank of Baroda", "BOB", "606985"},
            {"4", "HDFC Bank", "HDFC", "607152"},
    };
    // Keys of the login reply besides those computed below; flags read "false", amounts "0.00".
    public static final String[] PROFILE_KEYS = {"lastname", "outletname", "pincode", "address", "dob", "showad",
            "addunitid", "backgroundimagepath", "iconpath", "aadhaarnumber", "pancard", "gstin", "aadhaarfilepath",
            "pancardfilepath", "downlinemasterdistpackage", "downlinedistributorpackage", "downlineretailerpackage",
            "razorpay_key", "razorpay_key_dmr", "kycstatus", "kycremark"};
    public static final String[] FLAG_KEYS = {"enablemobile", "enabledth", "enabledatacard", "enablepostpaid",
            "enableelectricity", "enablegas", "enablebroadband", "enableinsurance", "enablemoneytransferimps",
            "enabledthconnection", "enablebusbooking", "enablelandline", "enablewaterbill", "enableloan", "enablefastag",
            "enablecabletv", "enableclubsandassociations", "enablecreditcard", "enableeducationfees",
            "enablehealthinsurance", "enablehospital", "enablehousingsociety", "enablelifeinsurance", "enablelpggas",
            "enablemunicipalservices", "enablemunicipaltaxes", "enablemutualfund", "enablesubscriptionfees",
            "allowaddbalance", "allowreversebalance", "allowrequestpayment", "allowupdatepaymentrequests",
            "showbackground", "enableclareimps", "separatedmrbalance", "enablemembers", "isaadharverified",
            "ispancardverified", "isgstinverified", "validateaadharandpan", "showcustomermobileinelectricity",
            "enabletranservedmr", "enableekoimps", "allowcreatevendor", "allowcreatedealer", "allowcreatemdealer",
            "allowcreatesdealer", "enableinstantpaydmr", "enablemplan", "enablepg", "enablepgmain", "enablepgdmr",
            "enableaepssettlement", "enableekosettlement", "enableupinative", "enablescantopay", "showqrcode",
            "enablekyc"};
    public static final String[] AMOUNT_KEYS = {"balance", "dmrbalance", "saletarget", "totalsales",
            "remainingtarget", "totalsuccess", "totalfailed", "totalpending", "totalrefund", "pgminamt", "pgmaxamt",
            "pgupinativeminamt", "pgupinativemaxamt"};

    public final Gson gson = new Gson();
    public final HttpServer server;
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, BigDecimal> balances = new HashMap<>();
    public final Map<String, List<JsonObject>> ledgers = new HashMap<>();
    public int nextId = 1;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String reply;
        int status = 200;
        switch (path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path) {
            case "/login":
                reply = login(form(body)).toString();
                break;
            case "/updateprofile":
                reply = updateProfile(form(body)).toString();
                break;
            case "/banks":
                if (tokens.containsKey(form(body).get("apiToken"))) {
                    reply = banks().toString();
                } else {
                    status = 401;
                    reply = failed("Invalid token").toString();
                }
                break;
            case "/aeps/initiate":
                reply = initiate(gson.fromJson(body, JsonObject.class)).toString();
                break;
            case "/aeps/process":
                reply = process(gson.fromJson(body, JsonObject.class)).toString();
                break;
            default:
                status = 404;
                reply = failed("Not found: " + path).toString();
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static Map<String, String> form(String body) {
        Map<String, String> values = new HashMap<>();
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public static JsonObject failed(String status) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", "FAILED");
        reply.addProperty("statusCode", "FAILED");
        reply.addProperty("status", status);
        return reply;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public JsonObject login(Map<String, String> params) {
        String uid = params.get("uid");
        if (isBlank(uid) || isBlank(params.get("pwd"))) {
            return failed("User id and password are required");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, uid);
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", "SUCCESS");
        reply.addProperty("status", "Welcome " + uid);
        for (String key : PROFILE_KEYS) {
            reply.addProperty(key, "");
        }
        for (String key : FLAG_KEYS) {
            reply.addProperty(key, "false");
        }
        for (String key : AMOUNT_KEYS) {
            reply.addProperty(key, "0.00");
        }
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        reply.addProperty("lastlogin", now);
        reply.addProperty("lastactivity", now);
        reply.addProperty("firstname", uid);
        reply.addProperty("email", uid + "@backend.example");
        reply.addProperty("role", "Retailer");
        reply.addProperty("enableaeps", "true");
        reply.addProperty("otpstatus", "false");
        reply.addProperty("apiToken", token);
        reply.addProperty("kyc", "null");
        reply.addProperty("lastrecharge", "null");
        reply.add("notices", new JsonArray());
        return reply;
    }

    public JsonObject updateProfile(Map<String, String> params) {
        if (!tokens.containsKey(params.get("apiToken"))) {
            return failed("Invalid token");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("statuscode", "SUCCESS");
        reply.addProperty("status", "Profile updated");
        return reply;
    }

    public JsonArray banks() {
        JsonArray banks = new JsonArray();
        for (String[] row : BANKS) {
            JsonObject bank = new JsonObject();
            bank.addProperty("id", row[0]);
            bank.addProperty("bankName", row[1]);
            bank.addProperty("bankSortName", row[2]);
            bank.addProperty("bankIin", row[3]);
            bank.addProperty("aepsEnabled", 1);
            bank.addProperty("impsEnabled", 1);
            bank.addProperty("isDown", 0);
            banks.add(bank);
        }
        return banks;
    }

    /** Whether an AEPS request carries a token that login issued. */
    public boolean issued(JsonObject body) {
        return body != null && body.has("apiToken") && tokens.containsKey(body.get("apiToken").getAsString());
    }

    public JsonObject initiate(JsonObject request) {
        if (!issued(request)) {
            return failed("Invalid token");
        }
        JsonObject agent = new JsonObject();
        agent.addProperty("agentId", "AG" + (nextId++));
        JsonArray transactions = new JsonArray();
        transactions.add(agent);
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", "TXN");
        reply.addProperty("status", "Transaction initiated");
        reply.add("transactions", transactions);
        return reply;
    }

    public JsonObject process(JsonObject body) {
        if (!issued(body)) {
            return failed("Invalid token");
        }
        JsonObject request = body.getAsJsonObject("request");
        String aadhaar = request.get("aadhaarUid").getAsString();
        String spKey = request.get("spKey").getAsString();
        BigDecimal amount = new BigDecimal(request.get("amount").getAsString()).setScale(2);
        BigDecimal balance = balances.getOrDefault(aadhaar, OPENING_BALANCE);
        List<JsonObject> ledger = ledgers.computeIfAbsent(aadhaar, key -> new ArrayList<>());
        String transactionId = "TX" + (nextId++);
        if (spKey.equals("WAP")) {
            if (balance.compareTo(amount) < 0) {
                return failed("Insufficient balance");
            }
            balance = balance.subtract(amount);
            ledger.add(entry("DR", amount, "AEPS cash withdrawal " + transactionId));
        } else if (spKey.equals("DAP")) {
            balance = balance.add(amount);
            ledger.add(entry("CR", amount, "AEPS cash deposit " + transactionId));
        } else if (!spKey.equals("BAP") && !spKey.equals("SAP")) {
            return failed("Unknown service " + spKey);
        }
        balances.put(aadhaar, balance);
        JsonObject data = new JsonObject();
        data.addProperty("amount", spKey.equals("WAP") || spKey.equals("DAP") ? amount.toPlainString() : "0.00");
        data.addProperty("bankBalance", balance.toPlainString());
        data.addProperty("transactionId", transactionId);
        data.addProperty("closingAmount", balance.toPlainString());
        JsonArray statementList = new JsonArray();
        if (spKey.equals("SAP")) {
            for (JsonObject row : ledger.subList(Math.max(0, ledger.size() - 5), ledger.size())) {
                statementList.add(row);
            }
        }
        data.add("statementList", statementList);
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", "TXN");
        reply.addProperty("status", "Transaction successful");
        reply.add("data", data);
        reply.addProperty("orderid", transactionId);
        return reply;
    }

    public static JsonObject entry(String type, BigDecimal amount, String narration) {
        JsonObject row = new JsonObject();
        row.addProperty("date", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        row.addProperty("txnType", type);
        row.addProperty("amount", amount.toPlainString());
        row.addProperty("narration", narration);
        return row;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening on " + server.getBaseUrl());
    }
}
