/*
 * Stand-in for the app's backend (the REST/XML API and the S3-style image store), used for local
 * runs and tests. Not the real service.
 *
 * The smallest JSON reader the request fields need: Filter_Details, Post_Details, UserDetails and
 * FindDetails are objects of strings (numbers, true/false and null are read as their text), and
 * Post_Details nests one object ({"dic_PostDetails":{...}}).
 */
package stub.backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    /** Reads an object; the entries of nested objects are merged into the result (inner wins). */
    static Map<String, String> flat(String text) {
        Map<String, String> out = new LinkedHashMap<>();
        if (text == null || text.isBlank()) return out;
        Json p = new Json(text.trim());
        p.object(out);
        return out;
    }

    private void object(Map<String, String> out) {
        expect('{');
        if (peek() == '}') { i++; return; }
        while (true) {
            String key = string();
            expect(':');
            char c = peek();
            if (c == '{') object(out);
            else if (c == '[') skipArray();
            else out.put(key, c == '"' ? string() : bare());
            char next = next();
            if (next == '}') return;
            if (next != ',') throw new IllegalArgumentException("bad JSON at " + i);
        }
    }

    private void skipArray() {
        int depth = 0;
        do {
            char c = s.charAt(i++);
            if (c == '"') { i--; string(); }
            else if (c == '[') depth++;
            else if (c == ']') depth--;
        } while (depth > 0);
    }

    private String bare() {
        int start = i;
        while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
        String v = s.substring(start, i);
        return v.equals("null") ? null : v;
    }

    private String string() {
        expect('"');
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = s.charAt(i++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n' -> b.append('\n');
                case 't' -> b.append('\t');
                case 'r' -> b.append('\r');
                case 'b' -> b.append('\b');
                case 'f' -> b.append('\f');
                case 'u' -> { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                default -> b.append(e);
            }
        }
    }

    private char peek() {
        while (Character.isWhitespace(s.charAt(i))) i++;
        return s.charAt(i);
    }

    private char next() {
        char c = peek();
        i++;
        return c;
    }

    private void expect(char c) {
        if (next() != c) throw new IllegalArgumentException("JSON: expected '" + c + "' at " + (i - 1));
    }
}
