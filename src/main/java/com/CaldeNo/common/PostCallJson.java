/*
 * Posts a caller-supplied JSON string as the raw request body and returns the response text. It
 * reads the body from the normal stream on 200 and from the error stream otherwise. Exceptions are
 * logged and swallowed.
 */
package com.CaldeNo.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PostCallJson {
    private String tag = "Post Call Json";

    /**
     * Returns what was read so far when an exception occurs, for example "" if the connection
     * fails.
     */
    public String performPostCall(String requestURL, String json){
        StringBuilder response  = new StringBuilder();
        HttpURLConnection conn = null;

        try {
            conn = (HttpURLConnection) new URL(requestURL)
                    .openConnection();
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("POST");

            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, StandardCharsets.UTF_8));

            DebugHelper.dprint(tag,json);

            // The stream is closed before getResponseCode, so the full body is sent first.
            writer.write(json);
            writer.flush();
            writer.close();
            os.close();

            int responseCode = conn.getResponseCode();

             // Only 200 counts as success here. Any other code, including 201 or 204, reads the
             // error stream.
             if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(
                                conn.getInputStream()));
                int c;

                // Reads one character at a time, so newlines stay in the result. The reader uses
                // the platform default charset.
                while((c=in.read())!=-1){
                    response.append((char)c);
                }
                in.close();
            }
            else{
                BufferedReader in;

                in=new BufferedReader(new InputStreamReader(conn.getErrorStream()));
             int c;
                while((c=in.read())!=-1){
                    response.append((char)c);

                }
                in.close();
            }
            } catch (Exception e) {
                // Only the exception's toString is logged. The caller gets a string rather than an
                // exception.
                Log.e(tag,e.toString());
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }

        return response.toString();
    }

    /**
     * Joins the entries as URL-encoded key=value pairs separated by "&", putting the separator
     * before every pair after the first. A null map throws.
     */
    private String getPostData(HashMap<String, String> parameters) throws UnsupportedEncodingException
    {
        StringBuilder result = new StringBuilder();
        boolean first = true;

        for (Map.Entry<String, String> entry : parameters.entrySet())
        {
            if (first)
                first = false;
            else
                result.append("&");
            result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }

        return result.toString();
    }
}
