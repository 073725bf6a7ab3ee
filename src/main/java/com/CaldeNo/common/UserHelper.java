/*
 * Turns user-type and user-status codes into localized display strings from the app's resources,
 * returning "NA" for any code not matched.
 */
package com.CaldeNo.common;

import android.content.Context;

import com.CaldeNo.mobile.R;

public class UserHelper {
	
	
			
	/**
	 * Matching is exact and case-sensitive, so "business" gives "NA". A null code makes the String
	 * switch throw NullPointerException.
	 */
	public static String mapUserType(Context context, String code) {
		String userTypeString = "NA";
		switch (code) {
		
			case "Individual":
				userTypeString = context.getString(R.string.rb_Individual);
				break;
			
			case "Business":
				userTypeString = context.getString(R.string.rb_Business);
				break;
				
		}
					
		return userTypeString;	
		
	}
	
    public static String mapUserStatus(Context context, String code) {
    	
    	int status = 0;
    	
        switch (code) {
        
        	case "Active":
        		status = R.string.PostStatus_Active;
        		break;
            
        	case "Pending Approval":
        		status = R.string.PostStatus_Pending_Approval;
        		break;
        			
        	case "Suspended":
        		status = R.string.PostStatus_Suspended;
        		break;
        		
            case "Suspended Permanently":
            	status = R.string.PostStatus_Suspended_Permanently;
            	break;
           
            // Returning early keeps the placeholder id 0 from reaching getString, which has no
            // resource for it.
            default:
            	return "NA";
            	
        }
        
        return context.getResources().getString(status);
        
    }

}
