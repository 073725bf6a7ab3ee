/*
 * Sends form-encoded POST requests and GET requests to a remote API, authenticating each with an
 * X-Api-Key header, and returns the response body as one string. The public overloads default the
 * format to "xml" and hand off to two private workers. Each worker appends a format query
 * parameter, picks the Accept type, follows a single 307/308 redirect by hand, and reads the
 * success or error body. Both workers use getPostData for parameter encoding. Caught exceptions
 * are not passed on; they come back as an XML string whose Code is Error.
 */
package com.CaldeNo.common;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PostCall {
    /**
     * Same as the three-argument overload with format "xml", so the URL gets "format=xml" and
     * Accept becomes application/xml.
     */
    public String performPostCall(String requestURL, HashMap<String, String> postDataParams) {
        return performPostCall(requestURL, postDataParams, "xml");
    }

    public String performPostCall(String requestURL, HashMap<String, String> postDataParams, String format) {
        return performPostCallInternal(requestURL, postDataParams, format);
    }
    
    /**
     * GET counterpart of the default overload; the format is fixed to "xml".
     */
    public String performGetCall(String requestURL, HashMap<String, String> requestParams) {
        return performGetCall(requestURL, requestParams, "xml");
    }
    
    public String performGetCall(String requestURL, HashMap<String, String> requestParams, String format) {
        return performGetCallInternal(requestURL, requestParams, format);
    }

    /**
     * Returns the response body, whether the status is success or error, or an XML error string if
     * an exception occurs. A null or empty format skips the format query parameter.
     */
    private String performPostCallInternal(String requestURL, HashMap<String, String> postDataParams, String format) {
        StringBuilder response = new StringBuilder();
        // The token is fetched once and reused for the first request and for any redirected
        // request.
        String apiToken = Common.getRemoteString("Cham_Cars_API_Key");
        
        HttpURLConnection conn = null;
        try {
            String finalUrl = requestURL;
            
            if (format != null && !format.isEmpty()) {
                finalUrl = finalUrl + (requestURL.contains("?") ? "&" : "?") + "format=" + java.net.URLEncoder.encode(format, "UTF-8");
                // remove any stale 'format' param value from postDataParams, as it will be in the URL
                if (postDataParams != null) {
                    // This removes the entry from the caller's own map, so the caller sees it gone
                    // after the call.
                    postDataParams.remove("format");
                }
            }
            
            String postData = getPostData(postDataParams);

            DebugHelper.dprint("Post Call", "Sending request: " + finalUrl + " with data: " + postData);
            // Keeps the first and last three characters for the debug log, e.g. "abcdef123xyz"
            // logs as "abc****xyz". A token shorter than three characters makes substring throw,
            // which ends in the generic catch's error XML.
            String maskedToken = apiToken.substring(0, 3) + "****" + apiToken.substring(apiToken.length() - 3);
            DebugHelper.dprint("Post Call", "Using header X-Api-Key=" + maskedToken);
            
            URL url = new URL(finalUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(4000);
            conn.setConnectTimeout(3000);
            // Automatic redirects are off so that a 307/308 is handled below, where the body and
            // headers are sent again explicitly.
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            
            // Set default headers
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Any format other than "json", ignoring case, falls back to xml, including null and
            // empty.
            String accept = "json".equalsIgnoreCase(format) ? "json" : "xml";
            conn.setRequestProperty("Accept", "application/" + accept);

            // Authentication via header only
            conn.setRequestProperty("X-Api-Key", apiToken);
            
            // Write POST data
            try (OutputStream os = conn.getOutputStream();
                 BufferedWriter writer = new BufferedWriter(
                     new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                // The try-with-resources closes the stream before getResponseCode is called, so
                // the whole body is sent first.
                writer.write(postData);
                writer.flush();
            }
            
            // Get response
            int responseCode = conn.getResponseCode();
            // Only 307 and 308 are followed, and only one hop. Any other status, including other
            // 3xx codes, falls through to the body read below.
            DebugHelper.dprint("Post Call", "Response code: " + responseCode);
            
            // Handle redirects (307, 308) by re-POSTing to the new location preserving headers
            if (responseCode == 307 || responseCode == 308) {
                String location = conn.getHeaderField("Location");
                DebugHelper.dprint("Post Call", "Redirecting to: " + location);
                // Close current connection
                conn.disconnect();
                // Prepare new connection
                conn = (HttpURLConnection) new URL(url, location).openConnection();
                // Location is resolved against the original URL, so a relative path works. The
                // redirected request gets 15-second timeouts instead of the first request's 4 and
                // 3 seconds.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setInstanceFollowRedirects(false);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                String acceptRedirect = "json".equalsIgnoreCase(format) ? "json" : "xml";
                conn.setRequestProperty("Accept", "application/" + acceptRedirect);
                conn.setRequestProperty("X-Api-Key", apiToken);
                // Write same POST data
                try (OutputStream os = conn.getOutputStream();
                     BufferedWriter writer = new BufferedWriter(
                         new OutputStreamWriter(os, StandardCharsets.UTF_8))) {
                    writer.write(postData);
                    writer.flush();
                }
                responseCode = conn.getResponseCode();
                DebugHelper.dprint("Post Call", "Response code (after redirect): " + responseCode);
            }
            
            InputStream inputStream;
            // Statuses 200 through 299 read the normal stream. Anything else reads getErrorStream,
            // so error bodies are returned to the caller as ordinary text.
            if (responseCode >= 200 && responseCode < 300) {
                inputStream = conn.getInputStream();
            } else {
                inputStream = conn.getErrorStream();
            }
            
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;
                // readLine drops line terminators, so a multi-line body comes back joined without
                // newlines.
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            }

            DebugHelper.dprint("Post Call", "Response length: " + response.length());
            
        } catch (SocketTimeoutException e) {
            Log.e("Post Call", "Timeout: " + e.getMessage());
            // A timeout on connect or read gets a fixed Desc of "Timeout" instead of the exception
            // message.
            return "<root><response><Code>Error</Code><Desc>Timeout</Desc></response></root>";
        } catch (Exception e) {
            Log.e("Post Call", "Error in PostCall: " + e.getMessage());
            // The exception message is concatenated into Desc as is.
            return "<root><response><Code>Error</Code><Desc>" + e.getMessage() + "</Desc></response></root>";
        } finally {
            // Runs on success and on every error path. After a redirect, conn refers to the second
            // connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
        
        return response.toString();
    }

    /**
     * GET version of the POST worker. Parameters go into the query string, no body is written, and
     * Content-Type is not set.
     */
    private String performGetCallInternal(String requestURL, HashMap<String, String> requestParams, String format) {
        StringBuilder response = new StringBuilder();
        String apiToken = Common.getRemoteString("Cham_Cars_API_Key");
        
        HttpURLConnection conn = null;
        try {
            String queryString = getPostData(requestParams); // Reuse this method for query string creation
            
            // Build URL with query parameters
            String finalUrl = requestURL + 
                (requestURL.contains("?") ? (queryString.isEmpty() ? "" : "&") : 
                    (queryString.isEmpty() ? "" : "?")) + queryString;
                    
            if (format != null && !format.isEmpty()) {
                finalUrl = finalUrl + (finalUrl.contains("?") ? "&" : "?") + 
                    "format=" + java.net.URLEncoder.encode(format, "UTF-8");
            }
            
            DebugHelper.dprint("Get Call", "Sending request: " + finalUrl);
            String maskedToken = apiToken.substring(0, 3) + "****" + apiToken.substring(apiToken.length() - 3);
            DebugHelper.dprint("Get Call", "Using header X-Api-Key=" + maskedToken);
            
            URL url = new URL(finalUrl);
            conn = (HttpURLConnection) url.openConnection();
            conn.setReadTimeout(4000);
            conn.setConnectTimeout(3000);
            conn.setInstanceFollowRedirects(false);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setDoOutput(false);
            
            String accept = "json".equalsIgnoreCase(format) ? "json" : "xml";
            conn.setRequestProperty("Accept", "application/" + accept);
            conn.setRequestProperty("X-Api-Key", apiToken);
            
            int responseCode = conn.getResponseCode();
            DebugHelper.dprint("Get Call", "Response code: " + responseCode);
            
            // Same single-hop redirect handling as in the POST path. Only the headers are sent
            // again, since there is no body.
            if (responseCode == 307 || responseCode == 308) {
                String location = conn.getHeaderField("Location");
                DebugHelper.dprint("Get Call", "Redirecting to: " + location);
                
                conn.disconnect();
                conn = (HttpURLConnection) new URL(url, location).openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setInstanceFollowRedirects(false);
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setDoOutput(false);
                String acceptRedirect = "json".equalsIgnoreCase(format) ? "json" : "xml";
                conn.setRequestProperty("Accept", "application/" + acceptRedirect);
                conn.setRequestProperty("X-Api-Key", apiToken);
                
                responseCode = conn.getResponseCode();
                DebugHelper.dprint("Get Call", "Response code (after redirect): " + responseCode);
            }
            
            InputStream inputStream;
            // Same success and error stream choice as in POST, with the same newline-dropping
            // read.
            if (responseCode >= 200 && responseCode < 300) {
                inputStream = conn.getInputStream();
            } else {
                inputStream = conn.getErrorStream();
            }
            
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    response.append(line);
                }
            }

            DebugHelper.dprint("Get Call", "Response length: " + response.length());
            
        } catch (SocketTimeoutException e) {
            Log.e("Get Call", "Timeout: " + e.getMessage());
            return "<root><response><Code>Error</Code><Desc>Timeout</Desc></response></root>";
        } catch (Exception e) {
            Log.e("Get Call", "Error in GetCall: " + e.getMessage());
            return "<root><response><Code>Error</Code><Desc>" + e.getMessage() + "</Desc></response></root>";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        
        return response.toString();
    }

    /**
     * Builds "k1=v1&k2=v2" with UTF-8 URL encoding. A null map gives "". Pair order follows
     * HashMap iteration, which is unspecified.
     */
    private String getPostData(HashMap<String, String> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (result.length() > 0) {
                    result.append("&");
                }
                // URLEncoder turns spaces into "+" and reserved characters into percent escapes,
                // e.g. key "a b" with value "c&d" becomes "a+b=c%26d". A null key or value makes
                // encode throw.
                result.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8"))
                      .append("=")
                      .append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        return result.toString();
    }
}
