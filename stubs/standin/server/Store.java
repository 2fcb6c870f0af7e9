package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * The stand-in server's state, all in memory: tables of rows (users, categories, projects,
 * returns, articles, banks, express companies, FAQ... and whatever later actions add), single
 * objects (app_info, pages), verification codes and stored files. Seeded from seed.json, in
 * which "{host}" stands for the server's base URL. Every value is a String.
 */
public class Store {

    /** Rows per page of a paged list. */
    public static final int PAGE_SIZE = 10;
    /** Keys of a user row that never leave the server. */
    public static final Set<String> PRIVATE_USER_KEYS = new HashSet<>(Arrays.asList("pwd", "pay_pwd"));

    private static final String SEED = "/standin/server/seed.json";
    private static final String SEED_FILE = "stubs/standin/server/seed.json";

    /** The server's base URL, e.g. "http://127.0.0.1:8080/". */
    public final String host;

    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    private final Map<String, Map<String, Object>> objects = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Random random = new Random();

    Store(String host) throws IOException {
        this.host = host;
        load();
    }

    /** A table by name; an unknown name gives a new empty table. */
    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** A single seeded object (app_info, pages), or null. */
    public Map<String, Object> object(String name) {
        return objects.get(name);
    }

    /** The first row whose key equals value, or null. */
    public Map<String, Object> find(String table, String key, String value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(row.get(key))) {
                return row;
            }
        }
        return null;
    }

    /** Every row whose key equals value, in table order. */
    public List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && value.equals(row.get(key))) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Adds row to the table with the next free numeric id, and returns it. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> r : table(table)) {
            try {
                max = Math.max(max, Integer.parseInt(String.valueOf(r.get("id"))));
            } catch (NumberFormatException ignored) {
            }
        }
        row.put("id", String.valueOf(max + 1));
        table(table).add(row);
        return row;
    }

    /** Page p (1-based, as sent) of rows, PAGE_SIZE each; a bad or missing p is page 1. */
    public static <T> List<T> page(List<T> rows, String p) {
        int page;
        try {
            page = Math.max(1, Integer.parseInt(p));
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * PAGE_SIZE);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE_SIZE)));
    }

    public Map<String, Object> user(String id) {
        return find("users", "id", id);
    }

    /** The user whose phone or e-mail is account, or null. */
    public Map<String, Object> userByAccount(String account) {
        if (account == null || account.isEmpty()) {
            return null;
        }
        Map<String, Object> user = find("users", "phone", account);
        return user != null ? user : find("users", "email", account);
    }

    /** The user as the app receives it: the row without its private keys. */
    public Map<String, Object> userView(Map<String, Object> user) {
        Map<String, Object> view = new LinkedHashMap<>(user);
        view.keySet().removeAll(PRIVATE_USER_KEYS);
        return view;
    }

    /** Issues a new 6-digit verification code for key (a phone, an e-mail...). */
    public String issueCode(String key) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(key, code);
        return code;
    }

    /** True if code is the one issued for key; the code is then used up. */
    public boolean useCode(String key, String code) {
        if (code == null || code.isEmpty() || !code.equals(codes.get(key))) {
            return false;
        }
        codes.remove(key);
        return true;
    }

    /** A row's value as the app reads it: "" when missing. */
    public static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    /** The paid orders of project pid. */
    public List<Map<String, Object>> paidOrders(String pid) {
        List<Map<String, Object>> paid = new ArrayList<>();
        for (Map<String, Object> order : where("orders", "pid", pid)) {
            if ("1".equals(order.get("status"))) {
                paid.add(order);
            }
        }
        return paid;
    }

    /** What these orders raised: the sum of their money. */
    public static BigDecimal raised(List<Map<String, Object>> orders) {
        BigDecimal raised = BigDecimal.ZERO;
        for (Map<String, Object> order : orders) {
            raised = raised.add(new BigDecimal(String.valueOf(order.get("money"))));
        }
        return raised;
    }

    /** Raised as a whole percentage of the target, rounded down, e.g. "37%"; "0%" without a target. */
    public static String rate(BigDecimal raised, BigDecimal target) {
        return (target.signum() > 0
                ? raised.multiply(BigDecimal.valueOf(100)).divide(target, 0, BigDecimal.ROUND_DOWN) : 0) + "%";
    }

    /** The server time the app signs its token with: Unix seconds. */
    public String time() {
        return String.valueOf(now() / 1000);
    }

    /**
     * The real time in milliseconds. Use it rather than System.currentTimeMillis(), which
     * Robolectric replaces with its own clock in the classes it loads (this server, in tests).
     */
    public static long now() {
        return new Date().getTime();
    }

    /** The time now as the app shows it, e.g. "2026-12-17 12:00". */
    public static String date() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now()));
    }

    /** MD5 in lower-case hex, as the app's MD5Utils gives it. */
    public static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
        return String.format("%032x", new BigInteger(1, digest));
    }

    /** Stores a file served at host + "files/" + name, and returns that URL. */
    public String putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        return host + "files/" + name;
    }

    public byte[] file(String name) {
        return files.get(name);
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) {
            return "image/png";
        } else if (lower.endsWith(".gif")) {
            return "image/gif";
        } else if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }

    private void load() throws IOException {
        InputStream in = Store.class.getResourceAsStream(SEED);
        if (in == null) {
            in = new FileInputStream(new File(SEED_FILE));
        }
        JsonObject seed;
        Reader reader = new InputStreamReader(in, "UTF-8");
        try {
            seed = new Gson().fromJson(reader, JsonObject.class);
        } finally {
            reader.close();
        }
        Gson gson = new Gson();
        Type rowsType = new TypeToken<List<LinkedHashMap<String, Object>>>() {}.getType();
        Type rowType = new TypeToken<LinkedHashMap<String, Object>>() {}.getType();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            String json = entry.getValue().toString().replace("{host}", host);
            if (entry.getKey().equals("images")) {
                // Placeholder art: one solid colour per image name.
                List<LinkedHashMap<String, Object>> images = gson.fromJson(json, rowsType);
                for (Map<String, Object> image : images) {
                    String name = (String) image.get("name");
                    putFile(name, solidImage(name, Color.decode((String) image.get("color"))));
                }
            } else if (entry.getValue().isJsonArray()) {
                List<Map<String, Object>> rows = gson.fromJson(json, rowsType);
                table(entry.getKey()).addAll(rows);
            } else {
                Map<String, Object> object = gson.fromJson(json, rowType);
                objects.put(entry.getKey(), object);
            }
        }
    }

    private static byte[] solidImage(String name, Color color) throws IOException {
        BufferedImage image = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String format = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        ImageIO.write(image, format.equals("jpg") ? "jpeg" : format, out);
        return out.toByteArray();
    }
}
