/*
 * Uploads a bitmap as a JPEG cover photo for a post, in a multipart/form-data POST that carries an
 * API key header taken from Common.getRemoteString. It returns the server's XML Code and Desc
 * values in a ContentValues. uploadPhotoAsMultipart writes a text part and a file part through
 * writeFormField and writeFileField, closes the body, and reads the reply from the success or
 * error stream. convertStreamToString turns the reply into one string, and parseResponse fills the
 * shared callResult field from it. Any exception becomes Code "Error", with the exception message
 * as Desc. The method blocks on network I/O, and Android rejects network calls on the main thread,
 * so callers must run it in the background.
 */
package com.CaldeNo.common;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class UploadPostCoverPhoto {

    /**
     * Root element name. Its start tag clears whatever callResult held before.
     */
    private final String NODE_NAME = "Response";
    /**
     * Reset at the start of each upload, then filled by parseResponse or by the catch blocks. The
     * upload method returns this same object.
     */
    private ContentValues callResult;

    public ContentValues uploadPhotoAsMultipart(String Post_ID, Bitmap Photo_Bitmap) {

        HttpURLConnection connection = null;
        DataOutputStream outputStream = null;

        // A random UUID makes it very unlikely that the boundary text also appears inside the JPEG
        // bytes.
        String boundary = "Boundary-" + UUID.randomUUID().toString();

        callResult = new ContentValues();
        DebugHelper.dprint("UploadPostCoverPhoto","Uploading Post Cover Photo Starting!");

        String APIKEY = Common.getRemoteString("Cham_Cars_API_Key");

        try {
            String format = "xml";
            String urlStr = "https://api.listings.example/api/v1/BrowsingRelated/UploadPostCoverPhoto";

            // format is always "xml", and the URL has no "?", so this appends "?format=xml".
            if (!format.isEmpty()) {
                urlStr += (urlStr.contains("?") ? "&" : "?") + "format=" + URLEncoder.encode(format, "UTF-8");
            }
            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 00, URL: " + urlStr);

            URL url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestMethod("POST");
            // 15-second limits for connecting and for each read.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(15000);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Accept", "application/xml");

            // --- Add API Key header ---
            connection.setRequestProperty("X-Api-Key", APIKEY);
            // Safe log
            String maskedKey = APIKEY.substring(0, 3) + "****" + APIKEY.substring(APIKEY.length() - 3);
            // Only the first and last three characters are logged. For example, a 10-character key
            // "abcdefghij" is logged as "abc****hij".
            DebugHelper.dprint("UploadPostCoverPhoto","Using header X-Api-Key=" + maskedKey);

            // getOutputStream starts the request, so every header must be set before this line.
            outputStream = new DataOutputStream(connection.getOutputStream());

            // writeBytes keeps only the low byte of each char, so field values are expected to be
            // ASCII.
            writeFormField(outputStream, boundary, "Post_ID", Post_ID);
            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 01");

            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 02 (format via query)");

            // Convert Bitmap to byte[]
            ByteArrayOutputStream photoStream = new ByteArrayOutputStream();
            // Compresses to JPEG at quality 80 and holds the whole image in memory before writing
            // it.
            Photo_Bitmap.compress(Bitmap.CompressFormat.JPEG, 80, photoStream);
            byte[] photoBytes = photoStream.toByteArray();
            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 03");
            writeFileField(outputStream, boundary, "PhotoBytes", "cover.jpg", "image/jpeg", photoBytes);
            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 04");

            // The final boundary carries a trailing "--", which marks the end of the multipart
            // body.
            outputStream.writeBytes("--" + boundary + "--\r\n");
            outputStream.flush();
            // Closing the stream completes the request body before getResponseCode waits for the
            // reply.
            outputStream.close();

            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 05");

            int responseCode = connection.getResponseCode();
            DebugHelper.dprint("UploadPostCoverPhoto","Response Code: " + responseCode);

            // Any 2xx code reads the normal body. Other codes read the error body, which is still
            // parsed, so a Code/Desc sent with an error status is kept.
            InputStream is = (responseCode >= 200 && responseCode < 300)
                    ? new BufferedInputStream(connection.getInputStream())
                    : new BufferedInputStream(connection.getErrorStream());

            // Line breaks are dropped while reading, which only removes whitespace between XML
            // tags.
            String result = convertStreamToString(is);
            DebugHelper.dprint("UploadPostCoverPhoto","Raw Server Response:\n" + result);

            is.close();

            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 06");

            // True only if a Desc end tag was seen. Either way, callResult is returned, so callers
            // must check Code.
            boolean parseSuccess = parseResponse(result);
            if (parseSuccess) {
                DebugHelper.dprint("UploadPostCoverPhoto","Photo Upload Parse Success!");
                DebugHelper.dprint("UploadPostCoverPhoto",callResult.getAsString("Code"));
                DebugHelper.dprint("UploadPostCoverPhoto",callResult.getAsString("Desc"));
            } else {
                DebugHelper.dprint("UploadPostCoverPhoto","Photo Upload Parse Failure!");
                DebugHelper.dprint("UploadPostCoverPhoto",callResult.getAsString("Code"));
                DebugHelper.dprint("UploadPostCoverPhoto",callResult.getAsString("Desc"));
            }

            DebugHelper.dprint("UploadPostCoverPhoto","Inside Try - 99");

        } catch (Exception e) {
            DebugHelper.dprint("UploadPostCoverPhoto","Exception: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        } finally {
            // Disconnects on every path, including after an exception.
            if (connection != null) connection.disconnect();
        }

        return callResult;
    }

    /**
     * One text part: boundary line, Content-Disposition header, blank line, value, CRLF.
     */
    private void writeFormField(DataOutputStream out, String boundary, String name, String value) throws IOException {
        out.writeBytes("--" + boundary + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        out.writeBytes(value + "\r\n");
    }

    /**
     * Same layout as a text part, plus a filename and a Content-Type header. The raw bytes are
     * written as-is.
     */
    private void writeFileField(DataOutputStream out, String boundary, String fieldName, String fileName, String mimeType, byte[] data) throws IOException {
        out.writeBytes("--" + boundary + "\r\n");
        out.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"\r\n");
        out.writeBytes("Content-Type: " + mimeType + "\r\n\r\n");
        out.write(data);
        out.writeBytes("\r\n");
    }

    /**
     * Joins lines with no separator between them.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * The pull parser collects TEXT between a start tag and the next end tag. At a Code or Desc
     * end tag, that text is stored. Example:
     * <Response><Code>OK</Code><Desc>Saved</Desc></Response> gives Code "OK" and Desc "Saved", and
     * returns true.
     */
    private boolean parseResponse(String xmlData) {
        boolean responseFound = false;
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();

            ByteArrayInputStream byteStream = new ByteArrayInputStream(xmlData.getBytes(StandardCharsets.UTF_8));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(byteStream, StandardCharsets.UTF_8), 8192);
            parser.setInput(bufferedReader);

            boolean inElement = false;
            String text = "";
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (NODE_NAME.equalsIgnoreCase(name)) {
                            callResult.clear();
                        }
                        // Text resets at every start tag, so a nested element keeps only its
                        // innermost text.
                        text = "";
                        inElement = true;
                        break;
                    case XmlPullParser.TEXT:
                        // After an end tag inElement is false, so whitespace between a closing tag
                        // and the next opening tag is ignored.
                        if (inElement) text += parser.getText();
                        break;
                    case XmlPullParser.END_TAG:
                        if ("Code".equalsIgnoreCase(name)) {
                            callResult.put("Code", text);
                        } else if ("Desc".equalsIgnoreCase(name)) {
                            callResult.put("Desc", text);
                            // Only Desc marks success; a reply with Code but no Desc returns
                            // false.
                            responseFound = true;
                        }
                        inElement = false;
                        break;
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            // Uses Android's Log directly rather than DebugHelper.
            Log.e("UploadPostCoverPhoto", "Parsing Error " + e.getMessage());
            // A parse error replaces any Code already read with "Error". The return value stays
            // whatever responseFound was when parsing stopped.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        }
        return responseFound;
    }
}
