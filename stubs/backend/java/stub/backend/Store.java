/*
 * Stand-in for the app's backend (the REST/XML API and the S3-style image store), used for local
 * runs and tests. Not the real service.
 *
 * The in-memory state: one list of records (field -> text) per data file in stubs/backend/data,
 * plus the image objects ("folder/file name" -> bytes). Data files hold records as "Field=value"
 * lines separated by blank lines ("\n" in a value is a line break); a block that starts with
 * "@defaults" gives the fields every later record of that file starts from; "#" starts a comment
 * line.
 */
package stub.backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;
import javax.imageio.ImageIO;

final class Store {
    static final String MEDIA_HOST = "https://caldeno-media.s3.me-central-1.amazonaws.com/";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Table, file-name field, image-store folder: the objects the app loads through AWSHelper. */
    static final String[][] IMAGE_FIELDS = {
            {"posts", "Rectangle_Image_FileName", "PostsPhotos"},
            {"posts", "Square_Image_FileName", "PostsPhotos"},
            {"media", "Media_FileName", "PostsPhotos"},
            {"banners", "Image_FileName_PL", "AdBanners"},
            {"banners", "Image_FileName_SL", "AdBanners"},
            {"users", "Avatar_FileName", "UserProfilePhotos"},
            {"partners", "Logo_FileName", "PartnersLogos"},
            {"partners", "Banner_FileName_PL", "PartnersBanners"},
            {"partners", "Banner_FileName_SL", "PartnersBanners"},
            {"partner_gallery", "Image_FileName", "PartnersGalleryImages"},
            {"car_categories", "Image_FileName", "CategoriesPhots"},
            {"car_makes", "Image_FileName", "MakesLogos"},
            {"bike_makes", "Image_FileName", "BikesMakesLogos"},
            {"slides", "Image_FileName", "MainSlider"},
    };

    private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
    final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    Store(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            for (Path f : files.filter(p -> p.toString().endsWith(".txt")).sorted().toList()) {
                String name = f.getFileName().toString();
                load(name.substring(0, name.length() - 4), Files.readAllLines(f, StandardCharsets.UTF_8));
            }
        }
        for (String[] spec : IMAGE_FIELDS) {
            for (Map<String, String> r : t(spec[0])) {
                String file = r.get(spec[1]);
                if (file != null && !file.isBlank() && !file.equals("NA")) {
                    objects.computeIfAbsent(spec[2] + "/" + file, Store::placeholder);
                }
            }
        }
    }

    private void load(String table, List<String> lines) {
        List<Map<String, String>> rows = t(table);
        Map<String, String> defaults = new LinkedHashMap<>();
        Map<String, String> cur = null;
        boolean isDefaults = false;
        lines = new ArrayList<>(lines);
        lines.add("");
        for (String raw : lines) {
            String line = raw.strip();
            if (line.startsWith("#")) continue;
            if (line.isEmpty()) {
                if (cur != null) {
                    if (isDefaults) defaults = cur;
                    else rows.add(cur);
                }
                cur = null;
                isDefaults = false;
                continue;
            }
            if (cur == null) cur = new LinkedHashMap<>(defaults);
            if (line.equals("@defaults")) {
                isDefaults = true;
                cur = new LinkedHashMap<>();
                continue;
            }
            int eq = line.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException(table + ": not a Field=value line: " + line);
            cur.put(line.substring(0, eq).strip(), line.substring(eq + 1).strip().replace("\\n", "\n"));
        }
    }

    /** A small solid-colour picture; the colour comes from the object key, so each looks apart. */
    static byte[] placeholder(String key) {
        boolean square = key.startsWith("PartnersLogos/") || key.startsWith("UserProfilePhotos/")
                || key.contains("MakesLogos/");
        BufferedImage img = new BufferedImage(square ? 160 : 480, square ? 160 : 320, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((Math.floorMod(key.hashCode(), 360)) / 360f, 0.55f, 0.85f);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, key.toLowerCase().endsWith(".png") ? "png" : "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    List<Map<String, String>> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Map<String, String> find(String table, String field, String value) {
        for (Map<String, String> r : t(table)) {
            if (value != null && value.equals(r.get(field))) return r;
        }
        return null;
    }

    List<Map<String, String>> all(String table, String field, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : t(table)) {
            if (value != null && value.equals(r.get(field))) out.add(r);
        }
        return out;
    }

    /** Appends a record under the next free number in idField, and returns it. */
    Map<String, String> add(String table, String idField, Map<String, String> rec) {
        long max = 0;
        for (Map<String, String> r : t(table)) max = Math.max(max, (long) num(r.get(idField)));
        Map<String, String> copy = new LinkedHashMap<>(rec);
        copy.put(idField, String.valueOf(max + 1));
        t(table).add(copy);
        return copy;
    }

    static Map<String, String> rec(String... kv) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    static String now() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    static String inDays(int days) {
        return ZonedDateTime.now(ZoneOffset.UTC).plusDays(days).format(STAMP);
    }

    /** A number from text, 0 for empty, "null" or anything that is not a number. */
    static double num(String s) {
        if (s == null) return 0;
        try {
            return Double.parseDouble(s.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Plain digits with "." for decimals, as the app's parsers read them. */
    static String fmt(double d) {
        if (d == Math.rint(d)) return String.valueOf((long) d);
        return java.math.BigDecimal.valueOf(d).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }
}
