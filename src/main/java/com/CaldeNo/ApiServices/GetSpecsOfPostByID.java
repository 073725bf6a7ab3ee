/*
 * Asks the remote service for the spec lines of one post in a chosen language and returns them as
 * SpecClass objects in a result map. Get fills callResult with error defaults, sends Post_ID and
 * Selected_Language through PostCall.performGetCall and passes the reply to ParseResponse.
 * ParseResponse fills arrayOfSpecs and overwrites the Code, Desc and Count entries of the same
 * map. The specs list goes into the map only when parsing completes, so a failed parse leaves the
 * empty placeholder list.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.SpecClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetSpecsOfPostByID
{
    /**
     * Name of the element that wraps one header and value pair.
     */
    private final String NODE_NAME = "Spec";

    /**
     * Shared with ParseResponse, which overwrites Code, Desc and Count in place; recreated at the
     * start of each Get call.
     */
    private HashMap<String, Object> callResult;

    private ArrayList<SpecClass> arrayOfSpecs;

    /**
     * Spec being filled between a Spec start tag and its end tag; Get gives it an initial object
     * so header or value tags outside any Spec do not dereference null.
     */
    private SpecClass oneSpec;

    public GetSpecsOfPostByID()
    {

    }

    public HashMap<String, Object> Get(String thisPostID, String selectedLanguage)
    {
        DebugHelper.dprint("GetSpecsOfPostByID", "Get Specs Of Post By ID Starting!");

        callResult = new HashMap<String, Object>();
        // Code reads "Error" unless the reply itself supplies a Code element, even after a clean
        // parse.
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfSpecs", new ArrayList<SpecClass>());

        arrayOfSpecs = new ArrayList<SpecClass>();
        oneSpec = new SpecClass();

        PostCall specPost = new PostCall();
        HashMap<String, String> postParams = new HashMap<String, String>();

        String methodURL = "", responseString = "";

        methodURL = "https://api.autolistings.example/api/v1/BrowsingRelated/GetSpecsOfPostByID";

        postParams.put("Post_ID", thisPostID);
        postParams.put("Selected_Language", selectedLanguage);

        try
        {
            // An exception thrown by performGetCall lands in the catch below; parse errors are
            // caught inside ParseResponse and reported through its false result.
            responseString = specPost.performGetCall(methodURL, postParams);

            if (ParseResponse(responseString))
            {
                DebugHelper.dprint("GetSpecsOfPostByID", "Get Specs Of Post By ID Parse Success!");
                callResult.put("arrayOfSpecs", arrayOfSpecs);
            }
            else
            {
                DebugHelper.dprint("GetSpecsOfPostByID", "Get Specs Of Post By ID Parse Failure!");
                DebugHelper.dprint("Code", callResult.get("Code"));
                DebugHelper.dprint("Desc", callResult.get("Desc"));
            }
        }
        catch (Exception anyException)
        {
            Log.e("GetSpecsOfPostByID", "Request Failed: " + anyException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", anyException.getMessage());
        }

        return callResult;
    }

    /**
     * Pull-parser loop that gathers text from each start tag up to the next tag and acts on it at
     * the end tag by element name. It returns true at END_DOCUMENT; any exception, such as a null
     * reply or malformed XML, is logged, copied into Code and Desc, and gives false.
     */
    private boolean ParseResponse(String xmlString)
    {

        try
        {
            boolean inNode = false;
            String elementContent = "";

            int eventType;
            String elementName = "";

            XmlPullParserFactory xmlFactoryObject = XmlPullParserFactory.newInstance();
            XmlPullParser carSpecsParser = xmlFactoryObject.newPullParser();
            InputStream carSpecsInputStream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));

            carSpecsParser.setInput(new BufferedReader(new InputStreamReader(carSpecsInputStream, StandardCharsets.UTF_8), 8192));

            // detect the first event
            eventType = carSpecsParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                elementName = carSpecsParser.getName();

                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        inNode = true;
                        elementContent = "";
                        // Case is ignored when starting a spec but not when the end-tag switch
                        // stores it, so a tag spelled differently from Spec starts an object that
                        // is never added.
                        if (NODE_NAME.equalsIgnoreCase(elementName))
                        {
                            oneSpec = new SpecClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (inNode)
                        {
                            // Text reported in several events is joined; text after a child end
                            // tag is skipped because inNode is then false.
                            elementContent += carSpecsParser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        inNode = false;
                        // get the value of the node we just parsed closing

                        elementContent = elementContent.trim();
                        // elementName is non-null here because END_TAG events always carry a name;
                        // element names not listed fall through untouched.
                        switch (elementName)
                        {
                            case "Code":
                                callResult.put("Code", elementContent);
                                break;
                            case "Desc":
                                callResult.put("Desc", elementContent);
                                break;
                            case NODE_NAME:
                                arrayOfSpecs.add(oneSpec);
                                break;
                            case "Count":
                                // An empty or non-numeric Count throws NumberFormatException,
                                // which fails the whole parse and discards every spec.
                                callResult.put("Count", Integer.parseInt(elementContent));
                                break;
                            case "Spec_Header":
                                // A repeated header inside one Spec keeps the last value.
                                oneSpec.Spec_Header = elementContent;
                                break;
                            case "Spec_Value":
                                oneSpec.Spec_Value = elementContent;
                                break;
                        }
                        break;
                }
                eventType = carSpecsParser.next();
            }
            return true;
        }
        catch (Exception anyException)
        {
            Log.e("GetSpecsOfPostByID", "Parsing Error: " + anyException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", anyException.getMessage());
            return false;
        }

    }

}
