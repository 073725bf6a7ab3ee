/*
 * Uploads one gallery photo for a post as a multipart/form-data POST and returns the server's XML
 * verdict as a ContentValues with "Code" and "Desc". uploadPhotoAsMultipart writes the body
 * through writeFormField and writeFileField, reads the reply with convertStreamToString, then
 * passes it to parseResponse. parseResponse fills the callResult field that the upload method
 * created for this call and then returns. An exception in the request or in parsing sets Code to
 * "Error" and Desc to the exception message.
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

public class UploadPostGalleryPhoto {
	
    /**
     * Replaced with a new map at the start of every upload call and written by parseResponse, so
     * parsing must happen after that assignment.
     */
    private ContentValues callResult;
    /**
     * Compared without regard to case; the opening tag of this element clears callResult during
     * parsing.
     */
    private final String NODE_NAME = "Response";

    /**
     * Returns the server's Code and Desc when the XML holds them, or Code "Error" with an
     * exception message when a step throws; the meaning of a Code is left to the caller.
     */
    public ContentValues uploadPhotoAsMultipart(String Post_ID, Bitmap photoBitmap) {
    	
    	callResult = new ContentValues();
    	
    	DebugHelper.dprint("UploadPostGalleryPhoto", "Uploading Post Gallery Photo Starting!");
    	
        // A new random boundary is made for each call. The same string must appear in the
        // Content-Type header, before every part, and with a trailing "--" after the last part.
        String boundary = "Boundary-" + UUID.randomUUID().toString();
    	final String dFormat = "xml";
        final String API_KEY = Common.getRemoteString("Cham_Cars_API_Key");
        HttpURLConnection conn = null;
        
        try {
            String sURL = "https://api.vehiclehub.example/api/v1/BrowsingRelated/UploadPostGalleryPhoto";

            // dFormat is the constant "xml", so this branch always runs and appends "?format=xml",
            // because the base URL has no query yet.
            if (!dFormat.isEmpty()) {
                sURL += (sURL.contains("?") ? "&" : "?") +
                        "format=" + URLEncoder.encode(dFormat, "UTF-8");
            }
        			    	       	
        	conn = (HttpURLConnection) new URL(sURL).openConnection();
        	conn.setDoOutput(true);
        	conn.setDoInput(true);
        	conn.setRequestMethod("POST");
        	// Connect and read waits are each capped at 15000 ms; a slower server throws here or
        	// at getResponseCode, which leads to an Error result.
        	conn.setReadTimeout(15000);
        	conn.setConnectTimeout(15000);
        	conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        	conn.setRequestProperty("Connection", "Keep-Alive");
        	conn.setRequestProperty("Accept", "application/xml");
        	// The full key is sent; only a masked form is logged, for example "abcdefgh" logs as
        	// "abc****fgh". A key shorter than three characters makes substring throw, and the
        	// catch turns that into an Error result.
        	conn.setRequestProperty("X-Api-Key", API_KEY);
        	
            // Debug logs
            String maskedKey = API_KEY.substring(0, 3) + "****" + API_KEY.substring(API_KEY.length() - 3);
            DebugHelper.dprint("UploadPostGalleryPhoto", "Calling: " + sURL);
            DebugHelper.dprint("UploadPostGalleryPhoto", "Using header X-Api-Key=" + maskedKey);
            
        	// The body is written in order: the Post_ID text part, the photo file part, then the
        	// closing boundary.
        	DataOutputStream request = new DataOutputStream(conn.getOutputStream());
        	
        	// Post ID
        	writeFormField(request, boundary, "Post_ID", Post_ID);
        	
            // Attach Bitmap as JPG
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The image is encoded as JPEG at quality 80, wholly in memory, before any of it is
            // written. A null bitmap throws and gives an Error result.
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] fileBytes = baos.toByteArray();
            writeFileField(request, boundary, "PhotoBytes", "gallery.jpg", "image/jpeg", fileBytes);

            // End the request
            request.writeBytes("--" + boundary + "--\r\n");
            request.flush();
            // Closing finishes the body before getResponseCode waits for the reply.
            request.close();
            
            DebugHelper.dprint("UploadPostGalleryPhoto", "Inside Try - 05");

            int code = conn.getResponseCode();
            DebugHelper.dprint("UploadPostGalleryPhoto", "Response Code: " + code);

            InputStream in;
            // Non-2xx codes read the error stream, so a server error body is parsed the same way
            // and can still supply Code and Desc.
            if (code >= 200 && code < 300) {
                in = new BufferedInputStream(conn.getInputStream());
            } else {
                in = new BufferedInputStream(conn.getErrorStream());
            }

            String rawXmlResponse = convertStreamToString(in);
            DebugHelper.dprint("UploadPostGalleryPhoto", "Raw Server Response:\n" + rawXmlResponse);
            
            in.close();
            
            DebugHelper.dprint("UploadPostGalleryPhoto", "Inside Try - 06");

            // Parsing Server Response
            boolean successful = parseResponse(rawXmlResponse);
            
            if (successful) {
            	DebugHelper.dprint("UploadPostGalleryPhoto", "Photo Upload Parse Success!");
                DebugHelper.dprint("UploadPostGalleryPhoto", callResult.getAsString("Code"));
                DebugHelper.dprint("UploadPostGalleryPhoto", callResult.getAsString("Desc"));
            } else {
            	DebugHelper.dprint("UploadPostGalleryPhoto", "Photo Upload Parse Failure!");
            	DebugHelper.dprint("UploadPostGalleryPhoto", callResult.getAsString("Code"));
                DebugHelper.dprint("UploadPostGalleryPhoto", callResult.getAsString("Desc"));
            }
            
            DebugHelper.dprint("UploadPostGalleryPhoto", "Inside Try - 99");

        } catch (Exception e) {
            Log.e("UploadPostGalleryPhoto", "Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        } finally {
            // conn is still null only when the failure happened before the connection was opened.
            if (conn != null) {
                conn.disconnect();
            }
        }
        
        return callResult;
    }
    
    /**
     * writeBytes keeps only the low eight bits of each char, so characters beyond Latin-1 are not
     * sent as UTF-8. A null value is written as "null".
     */
    private void writeFormField(DataOutputStream request, String boundary, String name, String value)
            throws IOException {
        request.writeBytes("--" + boundary + "\r\n");
        request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        request.writeBytes(value + "\r\n");
    }

    /**
     * Writes the raw bytes unchanged after part headers that carry a filename, e.g.
     * name="PhotoBytes"; filename="gallery.jpg".
     */
    private void writeFileField(DataOutputStream request, String boundary, String fieldName, String fileName, String mimeType, byte[] fileBytes)
            throws IOException {
        request.writeBytes("--" + boundary + "\r\n");
        request.writeBytes("Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"\r\n");
        request.writeBytes("Content-Type: " + mimeType + "\r\n\r\n");
        request.write(fileBytes);
        request.writeBytes("\r\n");
    }
    
    /**
     * readLine strips line terminators and nothing is added back, so "<A>\n<B>" becomes "<A><B>".
     * Tags stay intact, but text that spanned lines is joined.
     */
    private String convertStreamToString(InputStream is) throws IOException {
        BufferedReader br = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }
    
    /**
     * Every start tag resets the text buffer and opens capture. Text is then gathered until an end
     * tag, which stores it when the tag is Code or Desc. Returns true once a Desc end tag is seen.
     * Example: <Response><Code>200</Code><Desc>Saved</Desc></Response> gives Code "200", Desc
     * "Saved", true.
     */
    private boolean parseResponse(String responseXml) {
    	
    	boolean processedFlag = false;
    	
    	try {
    		
    		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    		XmlPullParser xpp = factory.newPullParser();
            
            ByteArrayInputStream inputStream = new ByteArrayInputStream(responseXml.getBytes(StandardCharsets.UTF_8));
            InputStreamReader in = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            xpp.setInput(new BufferedReader(in, 8192));
    		
    		int eventType = xpp.getEventType();
    		
    		boolean isInsideFinalNode = false;
    		String currentString = "";
    		
    		while (eventType != XmlPullParser.END_DOCUMENT) {
    			
    			String nodeName = xpp.getName();
    			
    			switch (eventType) {
    				case XmlPullParser.START_TAG:
    					
    					if (NODE_NAME.equalsIgnoreCase(nodeName)) {
                            // Clear old values
                            callResult.clear(); 
                        } 

                        currentString = "";
                        // Set on any start tag, so text of other elements is captured too but
                        // stored only if it closes as Code or Desc.
                        isInsideFinalNode = true;
                        break;
                        
              	  case XmlPullParser.TEXT:
             		   
             		   if (isInsideFinalNode) {
                           // Append text to handle empty tags (<Code></Code>)
                          currentString += xpp.getText(); 
                       }
             		   
             		   break;
                        
                    case XmlPullParser.END_TAG:
                    	
                    	if ("Code".equalsIgnoreCase(nodeName)) {
                            // Code alone never sets the flag, so a reply with Code but no Desc
                            // returns false.
                            callResult.put("Code", currentString);
                            
                        } else if ("Desc".equalsIgnoreCase(nodeName)) {
                            callResult.put("Desc", currentString);
                            processedFlag = true;
                        }
                    	
                    	isInsideFinalNode = false;
                        break;
    					
    			}
    			
                eventType = xpp.next();
    		}
    		
    		
    	} catch (Exception e) {
    		
    		Log.e("UploadPostCoverPhoto", "Parsing Error " + e.getMessage());
            // The flag keeps its current value, so a failure after a Desc was read still returns
            // true.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
    
    	}
    	
    	return processedFlag;
    	
    }

	

}
