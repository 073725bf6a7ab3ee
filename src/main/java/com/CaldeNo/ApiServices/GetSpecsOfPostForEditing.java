/*
 * Loads the spec rows of one post for editing into SpecForEditingClass objects, each with PL and
 * SL header and value text, a type, a hidden flag and IDs. Get fills a result map with error
 * defaults, sends Post_ID and Show_Hidden through PostCall.performGetCall and passes the reply to
 * ParseResponse. ParseResponse fills arrayOfSpecs and the map's Code, Desc and Count from the XML.
 * The list reaches the map only after a complete parse.
 */
package com.CaldeNo.ApiServices;

import android.util.Log;

import com.CaldeNo.common.DebugHelper;
import com.CaldeNo.common.PostCall;
import com.CaldeNo.mobile.SpecForEditingClass;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class GetSpecsOfPostForEditing
{
    /**
     * Name of the element for one spec record; its end tag appends the current spec to
     * arrayOfSpecs.
     */
    private final String NODE_NAME = "Spec";

    /**
     * Result map written by both Get and ParseResponse; each Get call replaces it, so one instance
     * handles one request at a time.
     */
    private HashMap<String, Object> callResult;

    private ArrayList<SpecForEditingClass> arrayOfSpecs;

    private SpecForEditingClass oneSpec;


    public GetSpecsOfPostForEditing()
    {

    }

    public HashMap<String, Object> Get(String thisPostID, String showAll)
    {

        DebugHelper.dprint("GetSpecsOfPostForEditing", "Get Specs For Editing Starting!");

        callResult = new HashMap<String, Object>();
        callResult.put("Code", "Error");
        callResult.put("Desc", "Time Out");
        callResult.put("Count", 0);
        callResult.put("arrayOfSpecs", new ArrayList<SpecForEditingClass>());

        arrayOfSpecs = new ArrayList<SpecForEditingClass>();
        // Gives field tags that come before any Spec start tag an object to write into, so they do
        // not hit null.
        oneSpec = new SpecForEditingClass();

        PostCall specPost = new PostCall();
        HashMap<String, String> postParams = new HashMap<String, String>();

        String methodURL = "";

        methodURL = "https://api.autolistings.example/api/v1/BrowsingRelated/GetSpecsOfPostForEditing";

        postParams.put("Post_ID", thisPostID);
        postParams.put("Show_Hidden", showAll);

        // Unlike the parse step, this call is not wrapped in a try, so a runtime exception from
        // performGetCall propagates to the caller and no result map is returned.
        String responseString = specPost.performGetCall(methodURL, postParams);

        // On failure the map keeps the Code and Desc that ParseResponse wrote from the exception,
        // plus the empty placeholder list.
        if (ParseResponse(responseString))
        {
            DebugHelper.dprint("GetSpecsOfPostForEditing", "Get Specs For Editing Parse Success!");
            callResult.put("arrayOfSpecs", arrayOfSpecs);
        }
        else
        {
            DebugHelper.dprint("GetSpecsOfPostForEditing", "Get Specs For Editing Parse Failure!");
        }

        return callResult;
    }

    /**
     * Reads the reply with a pull parser, collecting the text of each element and storing it at
     * the end tag according to the element name. Reaching END_DOCUMENT returns true; any exception
     * along the way is logged, placed into Code and Desc, and returns false.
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
            XmlPullParser specForEditingParser = xmlFactoryObject.newPullParser();
            InputStream specForEditingInputStream = new ByteArrayInputStream(xmlString.getBytes(StandardCharsets.UTF_8));

            specForEditingParser.setInput(new BufferedReader(new InputStreamReader(specForEditingInputStream, StandardCharsets.UTF_8), 8192));

            // detect the first event
            eventType = specForEditingParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT)
            {
                elementName = specForEditingParser.getName();

                switch (eventType)
                {
                    case XmlPullParser.START_TAG:
                        // Resetting here limits each value to the text since this start tag;
                        // whitespace after an end tag is ignored because inNode turns false there.
                        inNode = true;
                        elementContent = "";
                        // The match ignores case while the end-tag switch does not, so only an
                        // element named exactly Spec is both created and stored.
                        if (NODE_NAME.equalsIgnoreCase(elementName))
                        {
                            oneSpec = new SpecForEditingClass();
                        }
                        break;

                    case XmlPullParser.TEXT:
                        if (inNode)
                        {
                            elementContent += specForEditingParser.getText();
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        inNode = false;
                        // get the value of the node we just parsed closing
                        elementContent = elementContent.trim();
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
                                // Count, Spec_ID and Post_ID throw on empty or non-numeric text,
                                // failing the parse and discarding all specs gathered so far.
                                callResult.put("Count", Integer.parseInt(elementContent));
                                break;
                            case "Spec_Header_PL":
                                oneSpec.Spec_Header_PL = elementContent;
                                break;
                            case "Spec_Header_SL":
                                oneSpec.Spec_Header_SL = elementContent;
                                break;
                            case "Spec_Value_PL":
                                oneSpec.Spec_Value_PL = elementContent;
                                break;
                            case "Spec_Value_SL":
                                oneSpec.Spec_Value_SL = elementContent;
                                break;
                            case "Spec_Type":
                                oneSpec.Spec_Type = elementContent;
                                break;
                            case "isHidden":
                                // Only the exact text "1" marks a spec hidden; any other value,
                                // including "true" or an empty element, gives false.
                                oneSpec.isHidden = (elementContent.equals("1"));
                                break;
                            case "Spec_ID":
                                oneSpec.Spec_ID = Long.parseLong(elementContent);
                                break;
                            case "Post_ID":
                                oneSpec.Post_ID = Long.parseLong(elementContent);
                                break;
                        }
                        break;
                }
                eventType = specForEditingParser.next();
            }
            return true;
        }
        catch (Exception anyException)
        {
            Log.e("GetSpecsOfPostForEditing", "Parsing Error: " + anyException.getMessage());
            callResult.put("Code", "Error");
            callResult.put("Desc", anyException.getMessage());
            return false;
        }
    }
}
