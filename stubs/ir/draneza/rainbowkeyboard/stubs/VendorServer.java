package ir.draneza.rainbowkeyboard.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

import ir.draneza.rainbowkeyboard.model.BillingModel;
import ir.draneza.rainbowkeyboard.model.ContactModel;
import ir.draneza.rainbowkeyboard.model.DeviceInfoModel;
import ir.draneza.rainbowkeyboard.model.NotificationModel;

/**
 * Stand-in for the vendor's server behind bindAPI.BillingBindAPI and bindAPI.ContactApi (the real
 * one can't be had here). A JDK HttpServer on 127.0.0.1 that keeps everything in memory: it stores
 * the contact messages it receives, registers devices, answers their status from what it holds,
 * hands out the notifications it was given (each once per device) and lists the devices an
 * account's purchases came from. As a licence server it always refuses: activation, purchase
 * verification and device requests never answer OK, so the app stays unpaid.
 * Every answer is {"status": "OK"|"NO"|"ERROR", "message": "...", "data": {...}}; BillingBindAPI
 * makes the calls.
 */
public class VendorServer {
    static final Gson GSON = new Gson();

    HttpServer server;
    final List<ContactModel> contacts = new ArrayList<>();
    /**
     * Registered devices by device UUID.
     */
    final Map<String, DeviceInfoModel> devices = new LinkedHashMap<>();
    /**
     * Account (purchase payload) -> UUIDs of the devices that sent a purchase of it.
     */
    final Map<String, List<String>> accounts = new HashMap<>();
    final List<NotificationModel> notifications = new ArrayList<>();
    /**
     * Device UUID -> ids of the notifications already sent to it.
     */
    final Map<String, Set<Integer>> delivered = new HashMap<>();

    /**
     * Listens on the given port; 0 takes a free one.
     */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void start() throws IOException {
        start(0);
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The value for the system property rainbow.baseUrl, ending in "/".
     */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized List<ContactModel> contacts() {
        return new ArrayList<>(contacts);
    }

    public synchronized List<DeviceInfoModel> devices() {
        return new ArrayList<>(devices.values());
    }

    public synchronized void addNotification(NotificationModel notification) {
        notifications.add(notification);
    }

    void handle(HttpExchange exchange) throws IOException {
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        JsonObject answer;
        try {
            synchronized (this) {
                switch (exchange.getRequestURI().getPath()) {
                    case "/contact/send":
                        answer = sendContact(body);
                        break;
                    case "/device/status":
                        answer = deviceStatus(body);
                        break;
                    case "/billing/init":
                        answer = initBilling(body);
                        break;
                    case "/billing/verify":
                        answer = verify(body);
                        break;
                    case "/billing/request":
                        answer = answer("NO", "request refused", new JsonObject());
                        break;
                    default:
                        exchange.sendResponseHeaders(404, -1);
                        exchange.close();
                        return;
                }
            }
        } catch (RuntimeException e) {
            answer = answer("ERROR", "bad request", new JsonObject());
        }
        byte[] bytes = GSON.toJson(answer).getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    static JsonObject answer(String status, String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        answer.add("data", data);
        return answer;
    }

    JsonObject sendContact(String body) {
        ContactModel contact = GSON.fromJson(body, ContactModel.class);
        if (contact.getContactsContent() == null || contact.getContactsContent().trim().isEmpty())
            return answer("ERROR", "empty message", new JsonObject());
        contacts.add(contact);
        return answer("OK", "received", new JsonObject());
    }

    /**
     * Registers or updates the device (keeping its billing id); the message is the account the
     * device sent a purchase of, or "".
     */
    JsonObject deviceStatus(String body) {
        DeviceInfoModel device = GSON.fromJson(body, DeviceInfoModel.class);
        String uuid = device.getDeviceUUID();
        if (uuid == null)
            return answer("ERROR", "no device id", new JsonObject());
        DeviceInfoModel known = devices.get(uuid);
        device.setBillingID(known != null ? known.getBillingID() : devices.size() + 1);
        devices.put(uuid, device);
        String account = "";
        for (Map.Entry<String, List<String>> entry : accounts.entrySet()) {
            if (entry.getValue().contains(uuid))
                account = entry.getKey();
        }
        return answer("OK", account, GSON.toJsonTree(device).getAsJsonObject());
    }

    /**
     * The licence is never active. The answer carries the first notification this device has not
     * been sent yet.
     */
    JsonObject initBilling(String body) {
        BillingModel billing = GSON.fromJson(body, BillingModel.class);
        Set<Integer> sent = delivered.computeIfAbsent(String.valueOf(billing.getBillingUUID()), k -> new HashSet<>());
        JsonObject data = new JsonObject();
        for (NotificationModel notification : notifications) {
            if (sent.add(notification.getNotificationID())) {
                data.add("notification", GSON.toJsonTree(notification));
                break;
            }
        }
        return answer("NO", "licence not active", data);
    }

    /**
     * Never verifies a purchase. If other registered devices sent a purchase of the same account,
     * they are listed (the app offers to free one); the message is then the account.
     */
    JsonObject verify(String body) {
        BillingModel billing = GSON.fromJson(body, BillingModel.class);
        String account = billing.getBillingDeveloperPayload();
        if (account == null || billing.getBillingUUID() == null)
            return answer("ERROR", "no account", new JsonObject());
        List<String> uuids = accounts.computeIfAbsent(account, k -> new ArrayList<>());
        JsonArray others = new JsonArray();
        for (String uuid : uuids) {
            if (!uuid.equals(billing.getBillingUUID()) && devices.containsKey(uuid))
                others.add(GSON.toJsonTree(devices.get(uuid)));
        }
        if (!uuids.contains(billing.getBillingUUID()))
            uuids.add(billing.getBillingUUID());
        if (others.size() > 0) {
            JsonObject data = new JsonObject();
            data.add("devices", others);
            return answer("NO", account, data);
        }
        return answer("NO", "purchase not verified", new JsonObject());
    }

    /**
     * Runs the server by hand: java VendorServer [port], default 8765 (config stand-in's default).
     */
    public static void main(String[] args) throws IOException {
        VendorServer vendorServer = new VendorServer();
        vendorServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println(vendorServer.baseUrl());
    }
}
