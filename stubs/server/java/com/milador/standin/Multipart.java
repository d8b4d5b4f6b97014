/*
 * Stand-in server for the app's two servers (cloud API https://service.example with the avatar host
 * cloud.example, and care API http://api.example), for runs and tests here. Not part of the app.
 *
 * Multipart: reads the parts of a multipart/form-data body (the uploads of the avatar and attachments).
 */
package com.milador.standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    static final class Part {
        String name = "";
        String filename = "";
        String contentType = "";
        byte[] data = new byte[0];

        /** File extension from the file name, else from the content, else ".bin". */
        String extension() {
            int dot = filename.lastIndexOf('.');
            if (dot >= 0 && filename.length() - dot <= 6) {
                return filename.substring(dot).toLowerCase(Locale.ROOT);
            }
            String t = type();
            return t.equals("image/png") ? ".png" : t.equals("image/jpeg") ? ".jpg" : t.equals("image/gif") ? ".gif" : ".bin";
        }

        /** Image type told by the bytes themselves (the app sends "multipart/form-data" as the part type). */
        String type() {
            if (data.length > 8 && (data[0] & 0xff) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G') {
                return "image/png";
            }
            if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) {
                return "image/jpeg";
            }
            if (data.length > 4 && data[0] == 'G' && data[1] == 'I' && data[2] == 'F') {
                return "image/gif";
            }
            if (data.length > 12 && data[0] == 'R' && data[1] == 'I' && data[8] == 'W' && data[9] == 'E') {
                return "image/webp";
            }
            return contentType.startsWith("image/") ? contentType : "application/octet-stream";
        }
    }

    static List<Part> parse(Http h) {
        List<Part> parts = new ArrayList<>();
        Matcher bm = BOUNDARY.matcher(h.contentType().isEmpty() ? "" : h.header("Content-Type"));
        if (!h.contentType().startsWith("multipart/") || !bm.find()) {
            return parts;
        }
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = h.body;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headersStart = start + 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headersEnd + 4);
            if (next < 0) {
                break;
            }
            Part part = new Part();
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            for (String line : headers.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = NAME.matcher(line);
                    if (n.find()) {
                        part.name = n.group(1);
                    }
                    Matcher f = FILENAME.matcher(line);
                    if (f.find()) {
                        part.filename = f.group(1);
                    }
                } else if (lower.startsWith("content-type:")) {
                    part.contentType = lower.substring("content-type:".length()).trim();
                }
            }
            int dataEnd = next - 2; // CRLF before the next delimiter
            part.data = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, dataEnd));
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    /** The part with that name, else the first part with a file name. */
    static Part find(Http h, String name) {
        Part withFile = null;
        for (Part p : parse(h)) {
            if (p.name.equals(name)) {
                return p;
            }
            if (withFile == null && !p.filename.isEmpty()) {
                withFile = p;
            }
        }
        return withFile;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
