// Stand-in for the app's own backend, which can't be had: every reply is computed from stubs/server/data.json.
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    private static final String KEY = "bfb-team-mobile!";
    private final Gson gson = new Gson();
    private final HttpServer http;
    public Data data;
    public LocalDate today;

    public static class Data {
        public int copyMobileSwitch;
        public User user;
        public Person recommender, superior_recommender;
        public List<Person> team;
        public List<Entry> income, records;
        public Dividend dividend;
        public String team_tips, recommender_tips, query_url;
    }

    public static class User {
        public String alipay_name, balance;
    }

    public static class Person {
        public String nickname, mobile, profit, avatar, we_chat;
        public boolean direct;
        public int days;
    }

    public static class Entry {
        public int days_ago;
        public String amount;
    }

    public static class Dividend {
        public boolean showReport;
        public String url;
    }

    /** Listens on loopback at the port of the app's api_base setting. */
    public StandInServer() throws IOException {
        reload();
        Matcher setting = Pattern.compile("api_base\">[^<]*:(\\d+)/").matcher(read("src/main/res/values/values.xml"));
        setting.find();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(setting.group(1))), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void reload() throws IOException {
        data = gson.fromJson(read("stubs/server/data.json"), Data.class);
        today = LocalDate.now();
    }

    public void stop() {
        http.stop(0);
    }

    private static String read(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        int code = 200;
        String msg = "success";
        Object results = null;
        List<Person> team = new ArrayList<>(data.team);
        switch (exchange.getRequestURI().getPath()) {
            case "/app/config":
                results = map("copyMobileSwitch", data.copyMobileSwitch);
                break;
            case "/member/info":
                results = data.user;
                break;
            case "/wallet/withdraw":
                if (new BigDecimal(data.user.balance).signum() <= 0) {
                    code = 400;
                    msg = "没有可提现的余额";
                    break;
                }
                Entry record = new Entry();
                results = record.amount = data.user.balance;
                data.records.add(0, record);
                data.user.balance = "0.00";
                break;
            case "/wallet/records":
                results = data.records.stream().sorted(Comparator.comparingInt(r -> r.days_ago))
                        .map(r -> map("date", today.minusDays(r.days_ago).toString(), "amount", r.amount)).collect(Collectors.toList());
                break;
            case "/wallet/income":
                int index = Integer.parseInt(query.get("index"));
                YearMonth month = YearMonth.from(today).minusMonths(index == 3 ? 1 : 0);
                List<Entry> period = data.income.stream().filter(r -> index < 2 ? r.days_ago == index
                        : YearMonth.from(today.minusDays(r.days_ago)).equals(month)).collect(Collectors.toList());
                results = map("estimate", period.stream().map(r -> new BigDecimal(r.amount)).reduce(new BigDecimal("0.00"), BigDecimal::add).toPlainString(),
                        "order_count", period.size());
                break;
            case "/wallet/query_url":
                results = base + data.query_url;
                break;
            case "/team/dividend":
                results = map("showReport", data.dividend.showReport, "url", base + data.dividend.url);
                break;
            case "/team/counts":
                results = map("team_count", team.size(), "direct_count", team.stream().filter(m -> m.direct).count(),
                        "today_count", team.stream().filter(m -> m.days == 0).count());
                break;
            case "/team/tips":
                results = map("tips", data.team_tips);
                break;
            case "/team/summary":
                Person recommender = data.recommender, superior = data.superior_recommender;
                results = map("recommend_mobile", mask(recommender.mobile), "superior_recommend_mobile", mask(superior.mobile),
                        "signRecommendMobile", encrypt(recommender.mobile), "signSuperiorRecommendMobile", encrypt(superior.mobile),
                        "we_chat", recommender.we_chat, "recommend_img", base + recommender.avatar,
                        "superior_recommend_img", base + superior.avatar, "tips", data.recommender_tips);
                break;
            case "/team/profit":
                team.sort(Comparator.comparing((Person m) -> new BigDecimal(m.profit)).reversed());
                results = members(team);
                break;
            case "/team/search":
                String keyword = query.getOrDefault("keyword", "");
                team.removeIf(m -> !"1".equals(query.get("type")) && !m.direct
                        || !m.nickname.contains(keyword) && !m.mobile.contains(keyword));
                results = members(team);
                break;
            default:
                code = 404;
                msg = "not found";
        }
        byte[] body = gson.toJson(map("meta", map("code", code, "msg", msg), "results", results)).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static List<Map<String, Object>> members(List<Person> team) {
        return team.stream().map(m -> map("nickname", m.nickname, "profit", m.profit)).collect(Collectors.toList());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static String mask(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    private static String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
