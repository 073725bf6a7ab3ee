/*
 * Uploads a user's profile photo, with UserName and Our_Secret as text fields, as a
 * multipart/form-data POST and returns the XML reply's Code and Desc in a ContentValues.
 * uploadPhotoAsMultipart builds the body with writeFormField and writeFileField, reads the reply
 * through convertStreamToString and hands it to parseResponse. parseResponse writes into the
 * callResult field created at the start of the call. If parsing yields no Desc, default values
 * fill in any missing keys; any exception yields Code "Error" with the exception message.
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

public class UploadProfilePhoto {
	
	/**
	 * Replaced at the start of each upload call; parseResponse stores into the map made for the
	 * current call.
	 */
	private ContentValues callResult; 
	private final String NODE_NAME = "Response"; 
	
	public UploadProfilePhoto () { }

    /**
     * Returns the map built for this call, holding Code and Desc in every path except when the
     * exception message itself is null.
     */
    public ContentValues uploadPhotoAsMultipart(String UserName, String Our_Secret, Bitmap photoBitmap) {
    	
    	callResult = new ContentValues();
    	
    	DebugHelper.dprint("UploadProfilePhoto", "Uploading Profile Photo Starting!");
    	
        // The boundary must match between the Content-Type header, each part and the closing "--"
        // line.
        String boundary = "Boundary-" + UUID.randomUUID().toString();
        final String dFormat = "xml";
        final String API_KEY = Common.getRemoteString("Cham_Cars_API_Key");
        HttpURLConnection conn = null;
        
        try {
            String sURL = "https://api.vehiclehub.example/api/v1/UserRelated/UploadUserProfilePhoto";

            // Always true for the constant "xml", giving a "?format=xml" query.
            if (!dFormat.isEmpty()) {
                sURL += (sURL.contains("?") ? "&" : "?") +
                        "format=" + URLEncoder.encode(dFormat, "UTF-8");
            }
            
            // Only the masked key is logged, e.g. "abcdefgh" as "abc****fgh". A key shorter than
            // three characters throws and becomes an Error result.
            DebugHelper.dprint("UploadProfilePhoto", "Calling URL: " + sURL);
            
            // Debug logs
            String maskedKey = API_KEY.substring(0, 3) + "****" + API_KEY.substring(API_KEY.length() - 3);
            DebugHelper.dprint("UploadProfilePhoto", "Using header X-Api-Key=" + maskedKey);

            conn = (HttpURLConnection) new URL(sURL).openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            // No connect or read timeout is set here, so the connection's defaults apply.
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Accept", "application/xml");
            conn.setRequestProperty("X-Api-Key", API_KEY);

            // Parts are written in order: UserName, Our_Secret, then the photo, then the closing
            // boundary.
            DataOutputStream request = new DataOutputStream(conn.getOutputStream());

            // User Name
        	writeFormField(request, boundary, "UserName", UserName);
        	// Our Secret
        	writeFormField(request, boundary, "Our_Secret", Our_Secret);

            // Attach Bitmap as JPG
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The JPEG at quality 80 is built fully in memory before writing; a null bitmap throws
            // and ends in an Error result.
            photoBitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
            byte[] fileBytes = baos.toByteArray();
            writeFileField(request, boundary, "PhotoBytes", "avatar.jpg", "image/jpeg", fileBytes);

            // End the request
            request.writeBytes("--" + boundary + "--\r\n");
            request.flush();
            // Closing completes the body before getResponseCode waits for the reply.
            request.close();

            int code = conn.getResponseCode();
            
            DebugHelper.dprint("UploadProfilePhoto", "Response Code: " + code);
            
            InputStream in;
            // Error statuses read the error stream, so a server's error XML is parsed like a
            // success reply.
            if (code >= 200 && code < 300) {
                in = new BufferedInputStream(conn.getInputStream());
            } else {
                in = new BufferedInputStream(conn.getErrorStream());
            }
            
            // Get the raw XML string
            String rawXmlResponse = convertStreamToString(in);
            in.close();
            
            DebugHelper.dprint("UploadProfilePhoto", "Raw Server Response:\n" + rawXmlResponse);
            
            // Parsing Server Response
            boolean successfulParse = parseResponse(rawXmlResponse);
            
            if (successfulParse) {
            	DebugHelper.dprint("UploadProfilePhoto", "Photo Upload Parse Success!");
            } else {
            	DebugHelper.dprint("UploadProfilePhoto", "Photo Upload Parse Failure!");
            	
            	// Only missing keys get defaults. A reply with Code "500" but no Desc keeps "500"
            	// and gets Desc "Failed to parse XML". After a parse exception, both keys already
            	// hold "Error" and its message.
            	if (!callResult.containsKey("Code")) {
            		callResult.put("Code", "Error");
            	}
            	
            	if (!callResult.containsKey("Desc")) {
            		callResult.put("Desc", "Failed to parse XML");
            	}
            	
            }
        	
        
        } catch (Exception e) {
            Log.e("UploadProfilePhoto", "Error: " + e.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
        } finally {
        	// Runs on success and failure; conn is still null only if the failure came before the
        	// connection was opened.
        	if (conn != null) {
        		conn.disconnect();
        	}
        }

        return callResult;
    }
    
    /**
     * The value is sent as UTF-8 bytes. A null
     * value is sent as "null".
     */
    private void writeFormField(DataOutputStream request, String boundary, String name, String value)
            throws IOException {
        request.writeBytes("--" + boundary + "\r\n");
        request.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
        request.write((value + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The file bytes are written unchanged between the part headers and the closing CRLF.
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
     * Line terminators are dropped and not replaced, so text spread across lines is joined without
     * a separator.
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
     * Any start tag resets the buffer and starts capture, and text is gathered until the next end
     * tag. A Code or Desc end tag, in any case, stores the buffer; a Desc end tag also makes the
     * result true. Example: <Response><Code>OK</Code><Desc>Done</Desc></Response> gives Code "OK",
     * Desc "Done", true.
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
    					
    					// A Response start tag wipes the Code and Desc stored so far, so a later
    					// Response element replaces earlier values.
    					if (NODE_NAME.equalsIgnoreCase(nodeName)) {
                            // Clear old values
                            callResult.clear(); 
                        } 

                        currentString = "";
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
                            callResult.put("Code", currentString);
                            
                        } else if ("Desc".equalsIgnoreCase(nodeName)) {
                            callResult.put("Desc", currentString);
                            processedFlag = true;
                        }
                    	
                    	// Closing capture on every end tag drops whitespace between sibling
                    	// elements until the next start tag.
                    	isInsideFinalNode = false;
                        break;
    					
    			}
    			
                eventType = xpp.next();
                
    		}
            
            
    	} catch (Exception e) {
    		
    		Log.e("UploadProfilePhoto", "Parsing Error " + e.getMessage());
            // The returned flag keeps its value, so a failure after a Desc was read still returns
            // true.
            callResult.put("Code", "Error");
            callResult.put("Desc", e.getMessage());
    	
    	}
    	
    	return processedFlag;
    	
    }

}
