package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.velrotia.http.HttpProvider;

/**
 * Stand-in for the Tencent IM SDK (not served): the IM client of this process. It keeps the
 * logged-in user's conversations in memory and talks to the IM server, which is the replacement
 * backend at the address of the system property HttpProvider.BACKEND_PROPERTY ("/tim/..."
 * requests): login loads the user's messages, sending stores, reading and deleting are reported,
 * and a poll hands the messages the server has not yet delivered to the message listeners. A
 * poll refused because the account logged in elsewhere tells the user status listener.
 */
public class TIMManager {
    private static final TIMManager instance = new TIMManager();
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_NETWORK = 6012;
    private static final long POLL_MILLIS = 300;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService calls = Executors.newSingleThreadExecutor(daemon());
    private final List<TIMMessageListener> listeners = new ArrayList<>();
    /** Peer to its messages, oldest first. */
    private final Map<String, List<TIMMessage>> store = new LinkedHashMap<>();
    private TIMUserConfig userConfig = new TIMUserConfig();
    private volatile String loginUser;
    private volatile String session;
    /** The server the login was made with; a login ends when the property names another. */
    private volatile String server;
    private boolean connected;
    private Thread poller;

    /** Reads the data of a server answer into the value a callback gets. */
    interface Reader<T> {
        T read(JsonElement data);
    }

    public static TIMManager getInstance() {
        return instance;
    }

    /**
     * Ignores context and config and always returns true, where the IM SDK initialises itself
     * here.
     */
    public boolean init(Context context, TIMSdkConfig config) {
        return true;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void setUserConfig(TIMUserConfig userConfig) {
        this.userConfig = userConfig;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        listeners.remove(listener);
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }

    /** Logs in with the user's IM name and signature and loads the user's conversations. */
    public void login(final String identifier, final String userSig, final TIMCallBack callBack) {
        calls.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("identifier", identifier);
                    body.addProperty("userSig", userSig);
                    JsonObject answer = post("/tim/login", body);
                    if (!answer.get("success").getAsBoolean()) {
                        fail(callBack, answer.get("msg").getAsString());
                        return;
                    }
                    final String newSession = answer.getAsJsonObject("data").get("session").getAsString();
                    body = new JsonObject();
                    body.addProperty("identifier", identifier);
                    body.addProperty("session", newSession);
                    body.addProperty("all", true);
                    final JsonArray history = post("/tim/sync", body).getAsJsonObject("data").getAsJsonArray("messages");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            server = System.getProperty(HttpProvider.BACKEND_PROPERTY);
                            session = newSession;
                            loginUser = identifier;
                            store.clear();
                            merge(history);
                            callBack.onSuccess();
                            setConnected(true);
                            startPolling();
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, String.valueOf(e.getMessage()));
                }
            }
        });
    }

    public void logout(TIMCallBack callBack) {
        if (loginUser != null) {
            call("/tim/logout", new JsonObject(), null, null);
        }
        loginUser = null;
        session = null;
        store.clear();
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    // ---- the local store, for the ext classes

    /** The conversations that hold messages, the latest first. */
    public List<TIMConversation> conversations() {
        List<String> peers = new ArrayList<>(store.keySet());
        Collections.sort(peers, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                return Long.compare(last(b), last(a));
            }
        });
        List<TIMConversation> out = new ArrayList<>();
        for (String peer : peers) {
            out.add(new TIMConversation(TIMConversationType.C2C, peer));
        }
        return out;
    }

    private long last(String peer) {
        List<TIMMessage> list = store.get(peer);
        return list.get(list.size() - 1).time;
    }

    /** The messages with peer, oldest first (empty if none). */
    public List<TIMMessage> messages(String peer) {
        List<TIMMessage> list = store.get(peer);
        return list == null ? new ArrayList<TIMMessage>() : list;
    }

    /** Marks the messages from peer read, here and on the server. */
    public void read(String peer) {
        for (TIMMessage m : messages(peer)) {
            m.read = true;
        }
        JsonObject body = new JsonObject();
        body.addProperty("peer", peer);
        call("/tim/read", body, null, null);
    }

    /** Removes the conversation with peer, here and on the server. */
    public boolean delete(String peer) {
        JsonObject body = new JsonObject();
        body.addProperty("peer", peer);
        call("/tim/delete", body, null, null);
        return store.remove(peer) != null;
    }

    /** Runs callback on the main thread with value. */
    public <T> void answer(final TIMValueCallBack<T> callback, final T value) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(value);
            }
        });
    }

    // ---- sending

    void send(final String peer, final TIMMessage msg, final TIMValueCallBack<TIMMessage> callback) {
        msg.sender = loginUser;
        msg.peer = peer;
        msg.self = true;
        msg.read = true;
        msg.status = TIMMessageStatus.Sending;
        add(msg);
        JsonObject body = new JsonObject();
        body.addProperty("to", peer);
        // Only the first element is sent; the IM SDK sends every element of a message.
        TIMElem elem = msg.getElement(0);
        body.addProperty("type", elem.getType().name());
        if (elem instanceof TIMTextElem) {
            body.addProperty("text", ((TIMTextElem) elem).getText());
        } else if (elem instanceof TIMCustomElem) {
            TIMCustomElem custom = (TIMCustomElem) elem;
            body.addProperty("data", new String(custom.getData(), StandardCharsets.UTF_8));
            body.addProperty("desc", custom.getDesc());
            body.addProperty("ext", new String(custom.getExt(), StandardCharsets.UTF_8));
        }
        call("/tim/send", body, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                msg.status = TIMMessageStatus.SendFail;
                callback.onError(code, desc);
            }

            @Override
            public void onSuccess(TIMMessage stored) {
                callback.onSuccess(stored);
            }
        }, new Reader<TIMMessage>() {
            @Override
            public TIMMessage read(JsonElement data) {
                msg.id = data.getAsJsonObject().get("id").getAsLong();
                msg.time = data.getAsJsonObject().get("time").getAsLong();
                msg.status = TIMMessageStatus.SendSucc;
                return msg;
            }
        });
    }

    // ---- the IM server

    /**
     * Posts body, with the login, to the server on the call thread; the callback (may be null)
     * gets reader's value of the answer's data, or the error, on the main thread.
     */
    <T> void call(final String path, final JsonObject body, final TIMValueCallBack<T> callback, final Reader<T> reader) {
        if (loginUser == null) {
            if (callback != null) {
                error(callback, ERR_NOT_LOGGED_IN, "not logged in");
            }
            return;
        }
        body.addProperty("identifier", loginUser);
        body.addProperty("session", session);
        calls.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JsonObject answer = post(path, body);
                    if (callback == null) {
                        return;
                    }
                    if (answer.get("success").getAsBoolean()) {
                        final T value = reader.read(answer.get("data"));
                        answer(callback, value);
                    } else {
                        // Every refusal by the server comes back as ERR_NOT_LOGGED_IN, whatever
                        // its cause, where the IM SDK reports distinct codes.
                        error(callback, ERR_NOT_LOGGED_IN, answer.get("msg").getAsString());
                    }
                } catch (IOException e) {
                    if (callback != null) {
                        error(callback, ERR_NETWORK, String.valueOf(e.getMessage()));
                    }
                }
            }
        });
    }

    private static JsonObject post(String path, JsonObject body) throws IOException {
        String server = System.getProperty(HttpProvider.BACKEND_PROPERTY);
        if (server == null || server.isEmpty()) {
            throw new IOException("no IM server");
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server + path).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(10000);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private <T> void error(final TIMValueCallBack<T> callback, final int code, final String desc) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(code, desc);
            }
        });
    }

    private void fail(final TIMCallBack callBack, final String desc) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(ERR_NOT_LOGGED_IN, desc);
            }
        });
    }

    /** Polls the server for the messages it has not yet delivered, while a user is logged in. */
    private void startPolling() {
        if (poller != null) {
            return;
        }
        poller = daemon().newThread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(POLL_MILLIS);
                    } catch (InterruptedException e) {
                        return;
                    }
                    poll();
                }
            }
        });
        poller.start();
    }

    private void poll() {
        final String user = loginUser;
        final String current = session;
        if (user == null) {
            return;
        }
        if (!server.equals(System.getProperty(HttpProvider.BACKEND_PROPERTY))) {
            loginUser = null;
            session = null;
            return;
        }
        JsonObject body = new JsonObject();
        body.addProperty("identifier", user);
        body.addProperty("session", current);
        try {
            final JsonObject answer = post("/tim/sync", body);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (!current.equals(session)) {
                        return;
                    }
                    if (!answer.get("success").getAsBoolean()) {
                        loginUser = null;
                        session = null;
                        if (userConfig.userStatusListener != null) {
                            userConfig.userStatusListener.onForceOffline();
                        }
                        return;
                    }
                    setConnected(true);
                    List<TIMMessage> fresh = merge(answer.getAsJsonObject("data").getAsJsonArray("fresh"));
                    if (!fresh.isEmpty()) {
                        for (TIMMessageListener l : new ArrayList<>(listeners)) {
                            if (l.onNewMessages(fresh)) {
                                break;
                            }
                        }
                    }
                }
            });
        } catch (IOException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (current.equals(session)) {
                        setConnected(false);
                    }
                }
            });
        }
    }

    private void setConnected(boolean now) {
        if (now != connected) {
            connected = now;
            TIMConnListener l = userConfig.connectionListener;
            if (l != null && now) {
                l.onConnected();
            } else if (l != null) {
                l.onDisconnected(ERR_NETWORK, "网络连接已断开");
            }
        }
    }

    /** Adds the server's messages to the store; returns those it did not hold yet. */
    private List<TIMMessage> merge(JsonArray messages) {
        List<TIMMessage> added = new ArrayList<>();
        for (JsonElement e : messages) {
            JsonObject o = e.getAsJsonObject();
            TIMMessage m = new TIMMessage();
            m.id = o.get("id").getAsLong();
            m.sender = text(o, "from");
            m.self = m.sender.equals(loginUser);
            m.peer = m.self ? text(o, "to") : m.sender;
            m.time = o.get("time").getAsLong();
            m.read = m.self || o.get("read").getAsBoolean();
            m.status = TIMMessageStatus.SendSucc;
            if ("Text".equals(text(o, "type"))) {
                TIMTextElem text = new TIMTextElem();
                text.setText(text(o, "text"));
                m.addElement(text);
            } else {
                TIMCustomElem custom = new TIMCustomElem();
                custom.setData(String.valueOf(text(o, "data")).getBytes(StandardCharsets.UTF_8));
                custom.setDesc(text(o, "desc"));
                custom.setExt(String.valueOf(text(o, "ext")).getBytes(StandardCharsets.UTF_8));
                m.addElement(custom);
            }
            if (add(m)) {
                added.add(m);
            }
        }
        return added;
    }

    private boolean add(TIMMessage m) {
        List<TIMMessage> list = store.get(m.peer);
        if (list == null) {
            list = new ArrayList<>();
            store.put(m.peer, list);
        }
        int at = list.size();
        for (int i = 0; i < list.size(); i++) {
            TIMMessage o = list.get(i);
            if (m.id != 0 && o.id == m.id) {
                return false;
            }
            if (at == list.size() && (o.time > m.time || o.time == m.time && o.id > m.id && m.id != 0)) {
                at = i;
            }
        }
        list.add(at, m);
        return true;
    }

    static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static java.util.concurrent.ThreadFactory daemon() {
        return new java.util.concurrent.ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "tim");
                t.setDaemon(true);
                return t;
            }
        };
    }
}
