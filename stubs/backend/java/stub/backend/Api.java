/*
 * Stand-in for the app's backend (the REST/XML API and the S3-style image store), used for local
 * runs and tests. Not the real service.
 *
 * The operations, keyed by the last path segment. Every reply is
 * <root>records<response><Code>..</Code><Desc>..</Desc><Count>n</Count>[<ID>..</ID>]</response></root>
 * with the record and field names that the app's parsers read; empty values are left out.
 */
package stub.backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class Api {
    /** An answer with a Code other than OK. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    /** Records written so far, the Desc, the record count and an optional new ID. */
    private static final class Reply {
        final StringBuilder body = new StringBuilder();
        String desc = "Success";
        String id;
        int count;

        Reply add(String node, Map<String, String> v, String[] fields) {
            body.append('<').append(node).append('>');
            for (String f : fields) {
                String x = v.get(f);
                if (x != null && !x.isBlank()) {
                    body.append('<').append(f).append('>').append(esc(x.strip())).append("</").append(f).append('>');
                }
            }
            body.append("</").append(node).append('>');
            count++;
            return this;
        }

        Reply addAll(String node, List<Map<String, String>> rows, String[] fields) {
            for (Map<String, String> r : rows) add(node, r, fields);
            return this;
        }

        Reply desc(String d) {
            desc = d;
            return this;
        }

        /** One record changed or added. */
        Reply done(String d) {
            count = 1;
            return desc(d);
        }
    }

    private static String[] f(String s) {
        return s.trim().split("\\s+");
    }

    static final String[] SETTING = f("Rec_ID Parameter_Kind Parameter_Code Parameter_Value");
    static final String[] CAR_CATEGORY = f("Category_ID Theme Category_Name_PL Category_Name_SL Image_FileName Display_Order isActive");
    static final String[] CATEGORY = f("Category_ID Category_Name_PL Category_Name_SL");
    static final String[] MAKE = f("Make_ID Make_Name_PL Make_Name_SL Image_FileName Image_URL Make_Count isActive");
    static final String[] BIKE_MAKE = f("Make_ID Make_Name_PL Make_Name_SL Image_FileName Image_URL Make_Count");
    static final String[] CLASS = f("Class_ID Make_ID Class_Name_PL Class_Name_SL isActive");
    static final String[] MODEL = f("Model_ID Class_ID Make_ID Model_Name_PL Model_Name_SL isActive");
    static final String[] BANNER = f("Banner_ID Banner_Type Target_Type Image_FileName_PL Image_URL_PL Image_FileName_SL Image_URL_SL Target_URL_PL Target_URL_SL");
    static final String[] SLIDE = f("Slider_Link Image_FileName Image_URL");
    static final String[] POLICY = f("Policy_Header Policy_Text");
    static final String[] PROFILE = f("UserName Email Full_Name Mobile Country_Code User_Type User_Status_Code User_Status_Desc CreateDate Avatar_FileName Avatar_URL Active_Posts Verified_Padge");
    static final String[] INDIVIDUAL = f("UserName Full_Name Mobile Country_Code Avatar_FileName Avatar_URL Verified_Padge");
    static final String[] PARTNER_INFO = f("Partner_ID Partner_Name_PL Partner_Name_SL Branch_Name_PL Branch_Name_SL Contact_Phone Contact_WhatsApp Logo_URL Logo_FileName");
    static final String[] PARTNER = f("Partner_ID Country_Code Partner_Kind Joining_Date Pin_To_Top Partner_Name_PL Partner_Name_SL Partner_Desc_PL Partner_Desc_SL Logo_FileName Logo_URL Banner_FileName_PL Banner_URL_PL Banner_FileName_SL Banner_URL_SL Spin360_URL Contact_Phone Contact_WhatsApp Maps_URL Visits_Count Active_Posts Followers_Count Avg_Rating IsFollower");
    static final String[] GALLERY = f("Image_ID Partner_ID Display_Order Image_URL Image_FileName");
    static final String[] RATING = f("Partner_ID Count_Rating_1 Count_Rating_2 Count_Rating_3 Count_Rating_4 Count_Rating_5");
    static final String[] SPEC = f("Spec_Header Spec_Value");
    static final String[] SPEC_EDIT = f("Spec_ID Post_ID Spec_Header_PL Spec_Header_SL Spec_Value_PL Spec_Value_SL Spec_Type isHidden");
    static final String[] MEDIA = f("Media_ID Media_FileName Media_URL Display_Order");
    static final String[] POST_OFFER = f("Offer_ID Post_ID Offer_Price Full_Name Avatar_URL Avatar_FileName UserName Offer_DateTime Offer_Origin");
    static final String[] MASTER = f("Master_ID Major_State Minor_State Minor_State_SL Minor_State_PL Major_State_SL Major_State_PL Order_Origin Order_PayOption Net_Value Grand_Value Discount Order_Date Financial_State");
    static final String[] ENTRY = f("Notification_ID Subscription_Date Notification_Summary_PL Notification_Summary_SL Remarks");
    static final String[] LEGACY_CAR = f("Car_ID Pin_To_Top SKU Car_Name_PL Car_Name_SL Tag Manufacture_Year Asking_Price Mileage Rectangle_Image_FileName");

    private static final String LIST_HEAD = "Post_ID Country_Code Post_Code Post_Kind Post_Status Pin_To_Top Tag Source_Kind ";
    private static final String RENT = " Rent_Per_Day Rent_Per_Week Rent_Per_Month Available_For_Daily_Rent Available_For_Weekly_Rent Available_For_Monthly_Rent Available_For_Lease";
    static final String[] SIMPLE_CAR = f("Post_ID Pin_To_Top Post_Code Source_Kind Tag Car_Name_PL Car_Name_SL Manufacture_Year Asking_Price Mileage Rectangle_Image_FileName");
    static final String[] CAR_SALE_LIST = f(String.join(" ", SIMPLE_CAR) + " Category_Name_PL Category_Name_SL Theme");
    static final String[] CAR_RENT_LIST = f("Post_ID Pin_To_Top Post_Code Source_Kind Tag Car_Name_PL Car_Name_SL Car_Name_With_Year_PL Car_Name_With_Year_SL Manufacture_Year Rectangle_Image_FileName" + RENT);
    static final String[] BIKE_LIST = f(LIST_HEAD + "Bike_Name_PL Bike_Name_SL Bike_Name_With_Year_PL Bike_Name_With_Year_SL Category_Name_PL Category_Name_SL Manufacture_Year Asking_Price Mileage Rectangle_Image_FileName");
    static final String[] SIMILAR_BIKE = f("Post_ID Pin_To_Top Post_Code Source_Kind Tag Bike_Name_PL Bike_Name_SL Manufacture_Year Mileage Asking_Price Rectangle_Image_FileName");
    private static final String CARAVAN = LIST_HEAD + "Caravan_Name_With_Year_PL Caravan_Name_With_Year_SL Category_Name_PL Category_Name_SL Manufacture_Year Caravan_Length Caravan_Width Rectangle_Image_FileName ";
    static final String[] CARAVAN_SALE_LIST = f(CARAVAN + "Asking_Price Minimum_Price");
    static final String[] CARAVAN_RENT_LIST = f(CARAVAN + "isReady_For_Rent" + RENT);
    static final String[] SIMILAR_CARAVAN = f("Post_ID Pin_To_Top Post_Code Source_Kind Tag Category_Name_PL Category_Name_SL Manufacture_Year Caravan_Length Caravan_Width Asking_Price Rectangle_Image_FileName");

    private static final String DETAIL = "Post_ID Post_Status Post_Code Post_Kind Category_ID Category_Name_PL Category_Name_SL Manufacture_Year Tag Video_FileName Video_URL Rectangle_Image_FileName Rectangle_Image_URL Square_Image_FileName Square_Image_URL Spin360_URL Technical_Description_PL Technical_Description_SL Approved_DateTime Visits_Count isFavorite Pin_To_Top UserName Source_Kind Country_Code Partner_ID ";
    private static final String CAR_COMMON = "Make_ID Model_ID Class_ID Car_ID Mileage Color_Exterior Color_Interior Car_Name_PL Car_Name_SL Car_Name_With_Year_PL Car_Name_With_Year_SL Interior_Color_Name_PL Interior_Color_Name_SL Exterior_Color_Name_PL Exterior_Color_Name_SL Plate_Number Chassis_Number Internal_Remarks ";
    private static final String SALE = " Asking_Price Minimum_Price Highest_Price Offers_Count Bidders_Count isReady_For_Sale Warranty_isAvailable Is_Bidding_Enabled isSold";
    private static final String REPORT = " Inspection_Report_isAvailable Inspection_Report_URL Inspection_Report_FileName Inspection_Report_Date";
    static final Map<String, String[]> DETAILS = Map.of(
            "CarForSale", f(DETAIL + CAR_COMMON + "Theme Inspection_Report_isBought Owner_Name Owner_Mobile" + SALE + REPORT),
            "CarForRent", f(DETAIL + CAR_COMMON + "isReady_For_Rent" + RENT),
            "BikeForSale", f(DETAIL + "Bike_ID Make_ID Mileage Bike_Name_PL Bike_Name_SL Bike_Name_With_Year_PL Bike_Name_With_Year_SL Plate_Number Chassis_Number" + SALE + REPORT),
            "CaravanForSale", f(DETAIL + "Caravan_ID Caravan_Name_With_Year_PL Caravan_Name_With_Year_SL Caravan_Length Caravan_Width" + SALE),
            "CaravanForRent", f(DETAIL + "Caravan_ID Caravan_Name_With_Year_PL Caravan_Name_With_Year_SL Caravan_Length Caravan_Width isReady_For_Rent" + RENT));
    private static final String ACTIVE = LIST_HEAD + "Source_Name UserName Rectangle_Image_FileName Rectangle_Image_URL Square_Image_FileName Square_Image_URL Video_FileName Video_URL Spin360_URL Created_By Created_DateTime Expiration_Date Approved_By Approved_DateTime Rejected_By Rejected_DateTime Rejected_Reason Suspended_By Suspended_DateTime Suspended_Reason Archived_By Archived_DateTime Archived_Reason Visits_Count Bidders_Count Offers_Count Least_Price Highest_Price Avg_Price First_Offer Latest_Offer ";
    static final String[] ACTIVE_POST = f(ACTIVE);
    static final String[] USER_POST = f(ACTIVE + "Category_ID Car_Name_PL Car_Name_SL Theme Category_Name_PL Category_Name_SL");
    private static final String SHORT_POST = "Post_ID Partner_ID Car_Name_With_Year_PL Car_Name_With_Year_SL Car_Name_PL Car_Name_SL Manufacture_Year Asking_Price Post_Code Mileage Post_Status Rectangle_Image_URL Rectangle_Image_FileName Pin_To_Top Post_Kind Source_Kind Tag Post_Owner_UserName ";
    static final String[] FAVORITE = f(SHORT_POST);
    static final String[] USER_OFFER = f(SHORT_POST + "Offer_ID Offer_Price Offer_DateTime");

    /** Record element per post kind, and the fields of search results, of similar ads and of the owner's ads. */
    private static final Map<String, Object[]> LISTS = Map.of(
            "CarForSale", new Object[]{"Car", CAR_SALE_LIST, SIMPLE_CAR, SIMPLE_CAR},
            "CarForRent", new Object[]{"Car", CAR_RENT_LIST, CAR_RENT_LIST, CAR_RENT_LIST},
            "BikeForSale", new Object[]{"Bike", BIKE_LIST, SIMILAR_BIKE, BIKE_LIST},
            "CaravanForSale", new Object[]{"Caravan", CARAVAN_SALE_LIST, SIMILAR_CARAVAN, CARAVAN_SALE_LIST},
            "CaravanForRent", new Object[]{"Caravan", CARAVAN_RENT_LIST, CARAVAN_RENT_LIST, CARAVAN_RENT_LIST});

    /** Fields written as whole numbers and as decimals; absent ones are written as 0. */
    private static final Set<String> INTS = Set.of(f("Pin_To_Top Mileage Visits_Count Partner_ID Category_ID Make_ID Class_ID Model_ID Warranty_isAvailable isReady_For_Sale isReady_For_Rent isSold Is_Bidding_Enabled Inspection_Report_isAvailable Inspection_Report_isBought Available_For_Daily_Rent Available_For_Weekly_Rent Available_For_Monthly_Rent Available_For_Lease"));
    private static final Set<String> DECIMALS = Set.of(f("Asking_Price Minimum_Price Rent_Per_Day Rent_Per_Week Rent_Per_Month Caravan_Length Caravan_Width"));

    static final List<String> POST_SORTS = List.of("lb_Sort_By_Post_Date_Desc", "lb_Sort_By_Post_Date_Asc",
            "lb_Sort_By_Price_Asc", "lb_Sort_By_Price_Desc", "lb_Sort_By_Year_Desc", "lb_Sort_By_Year_Asc",
            "lb_Sort_By_Mileage_Asc");
    static final List<String> PARTNER_SORTS = List.of("lb_Sort_By_Active_Posts_Desc", "lb_Sort_By_Rating_Desc",
            "lb_Sort_By_Followers_Desc", "lb_Sort_By_Name_Asc", "lb_Sort_By_Joining_Date_Desc");

    private final Store db;
    private final AtomicLong uploads = new AtomicLong();

    Api(Store db) {
        this.db = db;
        for (Map<String, String> p : db.t("posts")) writeBaseSpecs(p);
    }

    synchronized String handle(String op, Map<String, String> p, byte[] photo) {
        try {
            Reply r = dispatch(op, p, photo);
            return envelope(r.body, "OK", r.desc, r.count, r.id);
        } catch (Fail e) {
            return envelope("", e.code, e.getMessage(), 0, null);
        }
    }

    static String envelope(CharSequence records, String code, String desc, int count, String id) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root>" + records + "<response><Code>" + esc(code)
                + "</Code><Desc>" + esc(desc) + "</Desc><Count>" + count + "</Count>"
                + (id == null ? "" : "<ID>" + id + "</ID>") + "</response></root>";
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&' -> b.append("&amp;");
                case '<' -> b.append("&lt;");
                case '>' -> b.append("&gt;");
                case '"' -> b.append("&quot;");
                case '\n' -> b.append("&#10;");
                case '\r' -> { }
                default -> { if (c >= 0x20 || c == '\t') b.append(c); }
            }
        }
        return b.toString();
    }

    private Reply dispatch(String op, Map<String, String> p, byte[] photo) {
        Reply r = new Reply();
        switch (op) {
            // ---- start path and reference data
            case "GetApiStatus" -> r.desc("The API is running");
            case "GetAppSettings" -> r.addAll("Parameter", since(db.t("settings"), p), SETTING);
            case "GetListOfCarCategories" -> r.addAll("Category", since(db.t("car_categories"), p), CAR_CATEGORY);
            case "GetListOfCarMakes" -> r.addAll("Make", since(makes("car_makes", p.get("Order_By")), p), MAKE);
            case "GetListOfCarClasses" -> r.addAll("Class", since(under("car_classes", "Make_ID", p.get("Make_ID")), p), CLASS);
            case "GetListOfCarModels" -> r.addAll("Model", since(under("car_models", "Class_ID", p.get("Class_ID")), p), MODEL);
            case "GetListOfBikeMakes" -> r.addAll("Make", makes("bike_makes", p.get("Order_By")), BIKE_MAKE);
            case "GetListOfBikeCategories" -> r.addAll("Category", db.t("bike_categories"), CATEGORY);
            case "GetListOfCaravanCategories" -> r.addAll("Category", db.t("caravan_categories"), CATEGORY);
            case "GetListOfActiveBanners" -> r.addAll("Banner", banners(p.get("Client_Date")), BANNER);
            case "GetMobileSlider" -> r.addAll("Slide", slides(p.get("Selected_Language")), SLIDE);
            case "GetPolicy" -> r.add("Policy", need(policy(p.get("Policy_Type"), p.get("Policy_Language")), "Policy"), POLICY);
            case "RegDeviceToken" -> {
                Map<String, String> d = db.find("devices", "Token_ID", p.get("Token_ID"));
                if (d == null) d = db.add("devices", "Device_No", Store.rec("Token_ID", p.get("Token_ID")));
                d.putAll(Store.rec("OS_Type", p.get("OS_Type"), "Device_Info", p.get("Device_Info"),
                        "App_Language", p.get("App_Language"), "Last_Seen", Store.now()));
                r.desc("Device registered");
            }
            // ---- accounts
            case "RequestVerificationCode" -> requestCode(p, r);
            case "RequestOTP" -> {
                Map<String, String> u = db.find("users", "UserName", p.get("UserName"));
                if (u == null) u = db.find("users", "Mobile", p.get("UserName"));
                System.out.println("OTP for " + (u != null ? u.get("Email") : p.get("UserName")) + ": " + p.get("OTP_Secret"));
                if (u != null) r.add("Profile", u, f("UserName Full_Name Country_Code Email Mobile"));
                r.count = u == null ? 0 : 1;
                r.desc("The code was sent");
            }
            case "ValidateUserByEmail" -> {
                Map<String, String> u = userByEmail(p.get("email"), true);
                if (!u.get("Password").equals(p.get("Provided_Password"))) throw new Fail("WRONG_PASSWORD", "The e-mail or the password is wrong");
                if (u.get("User_Status_Code").startsWith("Suspended")) throw new Fail("USER_SUSPENDED", "This account is suspended");
                r.add("Profile", profile(u), PROFILE).desc("Signed in");
            }
            case "ResetPasswordByEmail" -> {
                Map<String, String> u = userByEmail(p.get("email"), true);
                u.put("Password", need(p.get("Provided_Password"), "Provided_Password"));
                r.add("Profile", profile(u), PROFILE).desc("The password was changed");
            }
            case "RegisterNewUser" -> register(json(p, "UserDetails"), r);
            case "FetchUserDataByUserName" -> r.add("Profile", profile(user(p.get("UserName"))), PROFILE);
            case "UpdateUserToken" -> {
                if (!"0".equals(p.get("UserName"))) {
                    Map<String, String> u = user(p.get("UserName"));
                    u.put("Firebase_Token", p.get("New_Token"));
                    if (p.get("Prefered_Language") != null) u.put("Prefered_Language", p.get("Prefered_Language"));
                }
                Map<String, String> d = db.find("devices", "Token_ID", p.get("Old_Token"));
                if (d != null) d.put("Token_ID", p.get("New_Token"));
                r.desc("Token updated");
            }
            case "UpdateUserLanguage" -> {
                user(p.get("UserName")).put("Prefered_Language", need(p.get("New_Language"), "New_Language"));
                r.desc("Language updated");
            }
            case "UploadUserProfilePhoto" -> {
                Map<String, String> u = user(p.get("UserName"));
                u.put("Avatar_FileName", store("UserProfilePhotos", u.get("UserName"), photo));
                r.desc("Photo saved");
            }
            // ---- searching
            case "GetListOfCarsForSale" -> search("CarForSale", json(p, "Filter_Details"), r);
            case "GetListOfCarsForRent" -> search("CarForRent", json(p, "Filter_Details"), r);
            case "GetListOfBikesForSale" -> search("BikeForSale", json(p, "Filter_Details"), r);
            case "GetListOfCaravansForSale" -> search("CaravanForSale", json(p, "Filter_Details"), r);
            case "GetListOfCaravansForRent" -> search("CaravanForRent", json(p, "Filter_Details"), r);
            case "GetListOfCars" -> {
                Map<String, String> q = new HashMap<>(p);
                q.put("Category_ID", p.get("Type_ID"));
                q.put("Limit", p.get("Result_Count"));
                for (Map<String, String> v : find("CarForSale", q)) {
                    v.put("Car_ID", v.get("Post_ID"));
                    v.put("SKU", v.get("Post_Code"));
                    r.add("Car", v, LEGACY_CAR);
                }
            }
            // ---- one post
            case "GetPostByID" -> {
                Map<String, String> post = post(p.get("Post_ID"));
                String viewer = p.get("Logged_In_User");
                if (p.get("Post_Kind") != null && !p.get("Post_Kind").equals(post.get("Post_Kind"))
                        || !"Approved".equals(post.get("Post_Status")) && !post.get("UserName").equals(viewer)) {
                    throw new Fail("NOT_FOUND", "This post is not available");
                }
                r.add("Post", view(post, viewer), DETAILS.get(post.get("Post_Kind")));
            }
            case "GetSpecsOfPostByID" -> {
                String l = "ar".equals(p.get("Selected_Language")) ? "_SL" : "_PL";
                for (Map<String, String> s : specs(post(p.get("Post_ID")), false)) {
                    r.add("Spec", Store.rec("Spec_Header", s.get("Spec_Header" + l), "Spec_Value", s.get("Spec_Value" + l)), SPEC);
                }
            }
            case "GetMediaOfPostByID" -> r.addAll("Media", media(post(p.get("Post_ID"))), MEDIA);
            case "GetOffersOfPostByID" -> {
                List<Map<String, String>> offers = db.all("offers", "Post_ID", post(p.get("Post_ID")).get("Post_ID"));
                offers.sort(Comparator.comparing((Map<String, String> o) -> o.get("Offer_DateTime")).reversed());
                for (Map<String, String> o : offers) {
                    Map<String, String> v = new HashMap<>(o);
                    Map<String, String> u = db.find("users", "UserName", o.get("UserName"));
                    if (u != null) v.putAll(pick(profile(u), "Full_Name", "Avatar_FileName", "Avatar_URL"));
                    v.put("Offer_Price", Store.fmt(Store.num(o.get("Offer_Price"))));
                    r.add("Offer", v, POST_OFFER);
                }
            }
            case "GetSimilarCarsForSale" -> similar("CarForSale", p, "Make_ID", "Class_ID", r);
            case "GetSimilarCarsForRent" -> similar("CarForRent", p, "Make_ID", "Class_ID", r);
            case "GetSimilarBikesForSale" -> similar("BikeForSale", p, "Make_ID", null, r);
            case "GetSimilarCaravansForSale" -> similar("CaravanForSale", p, "Category_ID", null, r);
            case "GetSimilarCaravansForRent" -> similar("CaravanForRent", p, "Category_ID", null, r);
            case "GetOwnerCarsForSale" -> owner("CarForSale", p, r);
            case "GetOwnerCarsForRent" -> owner("CarForRent", p, r);
            case "GetOwnerBikesForSale" -> owner("BikeForSale", p, r);
            case "GetOwnerCaravanForSale" -> owner("CaravanForSale", p, r);
            case "GetOwnerCaravansForRent" -> owner("CaravanForRent", p, r);
            case "GetIndividualInfoForPost" -> r.add("IndividualInfo", profile(user(p.get("UserName"))), INDIVIDUAL);
            case "GetPartnerInfoForPost" -> r.add("PartnerInfo", partnerView(partner(p.get("Partner_ID")), null), PARTNER_INFO);
            // ---- selling
            case "InsertCarForSalePost" -> insert("CarForSale", p, r);
            case "InsertBikeForSalePost" -> insert("BikeForSale", p, r);
            case "InsertCaravanForSalePost" -> insert("CaravanForSale", p, r);
            case "UpdateCarForSalePost", "UpdateBikeForSalePost", "UpdateCaravanForSalePost" -> {
                Map<String, String> post = ownPost(p);
                if (!op.equals("Update" + post.get("Post_Kind") + "Post")) throw new Fail("WRONG_KIND", "This ad is not a " + op.replaceAll("Update|ForSalePost", "").toLowerCase() + " for sale");
                if ("Archived".equals(post.get("Post_Status"))) throw new Fail("POST_ARCHIVED", "An archived ad can't be changed");
                Map<String, String> changed = new HashMap<>(post);
                changed.putAll(details(json(p, "Post_Details")));
                check(changed);
                post.putAll(changed);
                writeBaseSpecs(touch(post));
                r.desc("The ad was updated");
            }
            case "UploadPostCoverPhoto" -> {
                Map<String, String> post = post(p.get("Post_ID"));
                String file = store("PostsPhotos", "post-" + post.get("Post_ID"), photo);
                touch(post).put("Rectangle_Image_FileName", file);
                post.put("Square_Image_FileName", file);
                r.desc("Cover photo saved");
            }
            case "UploadPostGalleryPhoto" -> {
                Map<String, String> post = post(p.get("Post_ID"));
                int order = media(post).size() + 1;
                r.id = db.add("media", "Media_ID", Store.rec("Post_ID", post.get("Post_ID"), "Display_Order", String.valueOf(order),
                        "Media_FileName", store("PostsPhotos", "post-" + post.get("Post_ID"), photo))).get("Media_ID");
                r.done("Photo added");
            }
            case "DeleteGalleryImage" -> {
                Map<String, String> m = need(db.find("media", "Media_ID", p.get("Media_ID")), "Photo");
                db.t("media").remove(m);
                renumber(media(post(m.get("Post_ID"))));
                r.done("Photo deleted");
            }
            case "UpdateDisplayOrderForGalleryImage" -> {
                List<Map<String, String>> list = media(post(p.get("Post_ID")));
                int i = list.indexOf(need(db.find("media", "Media_ID", p.get("Media_ID")), "Photo"));
                int j = "Up".equalsIgnoreCase(p.get("Direction")) ? i - 1 : "Down".equalsIgnoreCase(p.get("Direction")) ? i + 1 : -2;
                if (i < 0 || j == -2) throw new Fail("INVALID_REQUEST", "Direction must be Up or Down, for a photo of this post");
                if (j >= 0 && j < list.size()) list.add(j, list.remove(i));
                renumber(list);
                r.done("Order updated");
            }
            case "GetSpecsOfPostForEditing" -> {
                for (Map<String, String> s : specs(post(p.get("Post_ID")), "Yes".equalsIgnoreCase(p.get("Show_Hidden")))) {
                    Map<String, String> v = new HashMap<>(s);
                    if ("1".equals(s.get("isHidden"))) { v.remove("Spec_Value_PL"); v.remove("Spec_Value_SL"); }
                    r.add("Spec", v, SPEC_EDIT);
                }
            }
            case "UpdateSpecValue" -> {
                Map<String, String> s = spec(p);
                String value = need(blank(p.get("Spec_Value")), "Spec_Value");
                boolean same = s.get("Spec_Value_PL").equals(s.get("Spec_Value_SL"));
                String l = "ar".equals(p.get("Selected_Language")) ? "_SL" : "_PL";
                s.put("Spec_Value" + l, value);
                if (same) s.put("Spec_Value" + (l.equals("_SL") ? "_PL" : "_SL"), value);
                s.put("isHidden", "0");
                s.remove("Spec_Key");
                r.done("The value was saved");
            }
            case "MarkSpecAsHidden" -> {
                spec(p).put("isHidden", "1");
                r.done("The spec is hidden");
            }
            case "GetListOfPostsByUserName", "GetListOfActivePostsByUserName" -> {
                boolean active = op.equals("GetListOfActivePostsByUserName");
                List<Map<String, String>> mine = new ArrayList<>();
                for (Map<String, String> post : db.all("posts", "UserName", p.get("UserName"))) {
                    if (!active || "Approved".equals(post.get("Post_Status")) && !"1".equals(post.get("isSold"))) mine.add(view(post, null));
                }
                mine.sort(Comparator.comparing((Map<String, String> v) -> v.get("Created_DateTime")).reversed());
                r.addAll("Post", mine, active ? ACTIVE_POST : USER_POST);
            }
            case "RegisterPostAsSold" -> {
                Map<String, String> post = ownPost(p);
                if (!"Approved".equals(post.get("Post_Status")) || "1".equals(post.get("isSold"))) {
                    throw new Fail("INVALID_STATUS", "Only a published ad that is not sold yet can be marked as sold");
                }
                touch(post).putAll(Store.rec("isSold", "1", "Sold_Price", p.get("Sold_Price"), "Sold_DateTime", Store.now()));
                r.done("The ad is marked as sold");
            }
            case "RegisterPostAsArchived" -> {
                Map<String, String> post = ownPost(p);
                if ("Archived".equals(post.get("Post_Status"))) throw new Fail("INVALID_STATUS", "The ad is already archived");
                touch(post).putAll(Store.rec("Post_Status", "Archived", "Archived_By", post.get("UserName"),
                        "Archived_DateTime", Store.now(), "Archived_Reason", "Archived by the owner"));
                r.done("The ad is archived");
            }
            case "RequestPostApproval1" -> {
                Map<String, String> post = ownPost(p);
                String status = post.get("Post_Status");
                if (status.equals("Approved")) throw new Fail("INVALID_STATUS", "The ad is already published");
                if (status.equals("Pending Approval")) throw new Fail("INVALID_STATUS", "The ad is waiting for review");
                if (status.equals("Archived") || status.endsWith("Permanently")) throw new Fail("INVALID_STATUS", "This ad can't be published");
                if (blank(post.get("Rectangle_Image_FileName")) == null) throw new Fail("NO_COVER_PHOTO", "Add a cover photo before publishing");
                // The automatic review passes every ad that has a cover photo.
                touch(post).putAll(Store.rec("Post_Status", "Approved", "Approved_By", "Automatic review",
                        "Approved_DateTime", Store.now(), "Expiration_Date", Store.inDays(90)));
                r.done("The ad is published");
            }
            case "RegisterPostRequest" -> {
                Map<String, String> post = ownPost(p);
                r.id = db.add("post_requests", "Request_ID", Store.rec("Post_ID", post.get("Post_ID"), "UserName", post.get("UserName"),
                        "Request_Type", need(p.get("Request_Type"), "Request_Type"), "Request_DateTime", Store.now())).get("Request_ID");
                r.done("We have received your request");
            }
            // ---- buying
            case "AlterPostFavorite" -> {
                String u = user(p.get("UserName")).get("UserName");
                String id = post(p.get("Post_ID")).get("Post_ID");
                Map<String, String> fav = null;
                for (Map<String, String> x : db.all("favorites", "UserName", u)) if (id.equals(x.get("Post_ID"))) fav = x;
                if ("Add".equalsIgnoreCase(p.get("Operation"))) {
                    if (fav == null) db.t("favorites").add(Store.rec("UserName", u, "Post_ID", id, "Added_DateTime", Store.now()));
                } else if ("Remove".equalsIgnoreCase(p.get("Operation"))) {
                    db.t("favorites").remove(fav);
                } else {
                    throw new Fail("INVALID_REQUEST", "Operation must be Add or Remove");
                }
                r.done("Favorites updated");
            }
            case "GetFavoritesByUser" -> {
                for (Map<String, String> x : db.all("favorites", "UserName", p.get("UserName"))) {
                    Map<String, String> post = db.find("posts", "Post_ID", x.get("Post_ID"));
                    if (post != null) r.add("Favorite", view(post, null), FAVORITE);
                }
            }
            case "RegisterOfferFromUser" -> offer(p, r);
            case "GetOffersByUser" -> {
                List<Map<String, String>> offers = db.all("offers", "UserName", p.get("UserName"));
                offers.sort(Comparator.comparing((Map<String, String> o) -> o.get("Offer_DateTime")).reversed());
                for (Map<String, String> o : offers) {
                    Map<String, String> v = view(db.find("posts", "Post_ID", o.get("Post_ID")), null);
                    v.putAll(pick(o, "Offer_ID", "Offer_DateTime"));
                    v.put("Offer_Price", Store.fmt(Store.num(o.get("Offer_Price"))));
                    r.add("Offer", v, USER_OFFER);
                }
            }
            case "GetRecentOrders" -> {
                List<Map<String, String>> orders = db.all("orders", "UserName", p.get("UserName"));
                orders.sort(Comparator.comparing((Map<String, String> o) -> o.get("Order_Date")).reversed());
                int max = (int) Store.num(p.get("Count"));
                r.addAll("Master", orders.subList(0, max > 0 ? Math.min(max, orders.size()) : orders.size()), MASTER);
            }
            case "GetNotificationsListByUser" -> r.addAll("Entry", db.all("alerts", "UserName", p.get("UserName")), ENTRY);
            case "DeleteNotificationEntry" -> {
                Map<String, String> a = need(db.find("alerts", "Notification_ID", p.get("Notification_ID")), "Alert");
                if (!a.get("UserName").equals(p.get("UserName"))) throw new Fail("NOT_OWNER", "This alert belongs to another user");
                db.t("alerts").remove(a);
                r.done("The alert was deleted");
            }
            case "RegisterFindCar" -> findCar(p, r);
            case "RequestService" -> request("service_requests", p, r, "UserName", "Comments", "Inspection", "Breakdown", "Registration", "Plate_Number", "Secured_Payment");
            case "RequestForLoan" -> {
                post(p.get("Post_ID"));
                if (Store.num(p.get("Down_Payment")) < 0 || Store.num(p.get("Installments_Count")) <= 0) {
                    throw new Fail("INVALID_REQUEST", "Down payment and number of installments are needed");
                }
                request("loan_requests", p, r, "Post_ID", "UserName", "Asking_Price", "Down_Payment", "Installments_Count", "Nationality");
            }
            case "RequestNewInspectionReport" -> {
                post(p.get("Post_ID"));
                request("inspection_requests", p, r, "Post_ID", "UserName");
            }
            case "RegisterCarVisit" -> count(post(p.get("Car_ID")), "Visits_Count", r);
            // ---- partners
            case "GetListOfApprovedPartners" -> partners(p, r);
            case "GetPartnerByID" -> r.add("Partner", partnerView(partner(p.get("Partner_ID")), p.get("UserName")), PARTNER);
            case "GetPartnerGallery" -> {
                List<Map<String, String>> images = db.all("partner_gallery", "Partner_ID", partner(p.get("Partner_ID")).get("Partner_ID"));
                images.sort(Comparator.comparingDouble(m -> Store.num(m.get("Display_Order"))));
                for (Map<String, String> m : images) {
                    Map<String, String> v = new HashMap<>(m);
                    v.put("Image_URL", url("PartnersGalleryImages", m.get("Image_FileName")));
                    r.add("Image", v, GALLERY);
                }
            }
            case "GetPartnerRating" -> {
                Map<String, String> v = Store.rec("Partner_ID", partner(p.get("Partner_ID")).get("Partner_ID"));
                for (int i = 1; i <= 5; i++) v.put("Count_Rating_" + i, "0");
                for (Map<String, String> x : db.all("ratings", "Partner_ID", v.get("Partner_ID"))) {
                    v.merge("Count_Rating_" + x.get("Rating_Value"), "1", (a, b) -> String.valueOf(Integer.parseInt(a) + 1));
                }
                r.add("Rating", v, RATING);
            }
            case "RegisterPartnerFollower", "RegisterPartnerUnFollow" -> {
                String u = user(p.get("UserName")).get("UserName");
                String id = partner(p.get("Partner_ID")).get("Partner_ID");
                db.t("followers").removeIf(x -> u.equals(x.get("UserName")) && id.equals(x.get("Partner_ID")));
                if (op.equals("RegisterPartnerFollower")) {
                    db.t("followers").add(Store.rec("Partner_ID", id, "UserName", u, "Follow_Date", Store.now(), "Follow_Source", p.get("Follow_Source")));
                }
                r.done(op.equals("RegisterPartnerFollower") ? "You follow this partner" : "You no longer follow this partner");
            }
            case "RegisterPartnerRating" -> {
                String u = user(p.get("UserName")).get("UserName");
                String id = partner(p.get("Partner_ID")).get("Partner_ID");
                int value = (int) Store.num(p.get("Rating_Value"));
                if (value < 1 || value > 5) throw new Fail("INVALID_RATING", "The rating must be from 1 to 5");
                db.t("ratings").removeIf(x -> u.equals(x.get("UserName")) && id.equals(x.get("Partner_ID")));
                db.t("ratings").add(Store.rec("Partner_ID", id, "UserName", u, "Rating_Value", String.valueOf(value), "Rating_Date", Store.now()));
                r.done("Thank you for your rating");
            }
            // ---- counters
            case "LogPostVisit" -> count(post(p.get("Post_ID")), "Visits_Count", r);
            case "LogPartnerVisit" -> count(partner(p.get("Partner_ID")), "Visits_Count", r);
            case "InsertAdBannerImpression" -> count(banner(p.get("Banner_ID")), "Impressions_Count", r);
            case "InsertAdBannerClick" -> count(banner(p.get("Banner_ID")), "Clicks_Count", r);
            default -> throw new Fail("UNKNOWN_OPERATION", "No operation named " + op);
        }
        return r;
    }

    // ------------------------------------------------------------------ reference data

    /** Rows changed after the caller's userLastUpdate ("yyyy-MM-dd HH:mm:ss"); all rows without one. */
    private static List<Map<String, String>> since(List<Map<String, String>> rows, Map<String, String> p) {
        String last = p.get("userLastUpdate");
        if (last == null || !last.matches("\\d{4}-\\d{2}-\\d{2}.*")) return rows;
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) if (r.getOrDefault("Last_Update", "").compareTo(last) > 0) out.add(r);
        return out;
    }

    private List<Map<String, String>> under(String table, String field, String id) {
        return Store.num(id) > 0 ? db.all(table, field, String.valueOf((long) Store.num(id))) : db.t(table);
    }

    /** Makes with Make_Count = published ads of that make; changed when one of those ads changed. */
    private List<Map<String, String>> makes(String table, String orderBy) {
        boolean bikes = table.equals("bike_makes");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> m : db.t(table)) {
            Map<String, String> v = new HashMap<>(m);
            int n = 0;
            String changed = m.getOrDefault("Last_Update", "");
            for (Map<String, String> post : db.all("posts", "Make_ID", m.get("Make_ID"))) {
                if (isBike(post.get("Post_Kind")) != bikes || isCaravan(post.get("Post_Kind"))) continue;
                if (live(post)) n++;
                if (post.getOrDefault("Last_Change", "").compareTo(changed) > 0) changed = post.get("Last_Change");
            }
            v.put("Make_Count", String.valueOf(n));
            v.put("Last_Update", changed);
            v.put("Image_URL", url(bikes ? "BikesMakesLogos" : "MakesLogos", m.get("Image_FileName")));
            out.add(v);
        }
        Comparator<Map<String, String>> byName = Comparator.comparing(v -> v.get("Make_Name_PL"));
        if ("Make_Name".equals(orderBy)) out.sort(byName);
        else out.sort(Comparator.comparingInt((Map<String, String> v) -> -Integer.parseInt(v.get("Make_Count"))).thenComparing(byName));
        return out;
    }

    private List<Map<String, String>> banners(String clientDate) {
        String day = clientDate == null || clientDate.isBlank() ? Store.now().substring(0, 10) : clientDate;
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> b : db.t("banners")) {
            if (b.getOrDefault("Start_Date", "").compareTo(day) > 0 || b.getOrDefault("End_Date", "9999").compareTo(day) < 0) continue;
            Map<String, String> v = new HashMap<>(b);
            v.put("Image_URL_PL", url("AdBanners", b.get("Image_FileName_PL")));
            v.put("Image_URL_SL", url("AdBanners", b.get("Image_FileName_SL")));
            out.add(v);
        }
        return out;
    }

    private List<Map<String, String>> slides(String lang) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> s : db.t("slides")) {
            if (lang != null && !lang.equals(s.getOrDefault("Language", lang))) continue;
            Map<String, String> v = new HashMap<>(s);
            v.put("Image_URL", url("MainSlider", s.get("Image_FileName")));
            out.add(v);
        }
        return out;
    }

    private Map<String, String> policy(String type, String lang) {
        for (Map<String, String> x : db.all("policies", "Policy_Type", type)) {
            if (x.get("Policy_Language").equals(lang)) return x;
        }
        return null;
    }

    // ------------------------------------------------------------------ accounts

    private void requestCode(Map<String, String> p, Reply r) {
        String email = need(blank(p.get("Email")), "Email");
        String code = need(blank(p.get("OTP_Secret")), "OTP_Secret");
        Map<String, String> u = userByEmail(email, false);
        if (u != null && "true".equalsIgnoreCase(p.get("Error_On_Exists"))) {
            throw new Fail("USER_EXISTS", "An account already uses this e-mail");
        }
        if (u == null && "true".equalsIgnoreCase(p.get("Error_On_Not_Found"))) {
            throw new Fail("USER_NOT_FOUND", "No account uses this e-mail");
        }
        // Instead of sending an e-mail, the stand-in writes the code to its log.
        System.out.println("OTP for " + email + ": " + code);
        r.count = u == null ? 0 : 1;
        r.desc("A verification code was sent to " + email);
    }

    private void register(Map<String, String> d, Reply r) {
        String email = need(blank(d.get("Email_Address")), "Email_Address");
        if (userByEmail(email, false) != null) throw new Fail("USER_EXISTS", "An account already uses this e-mail");
        need(blank(d.get("Full_Name")), "Full_Name");
        need(blank(d.get("Supplied_Password")), "Supplied_Password");
        String type = "Business".equalsIgnoreCase(d.get("User_Type")) ? "Business" : "Individual";
        String country = blank(d.get("Country_Code")) == null ? "QA" : d.get("Country_Code").toUpperCase();
        if (db.find("countries", "Country_Code", country) == null) throw new Fail("INVALID_DETAILS", "Unknown Country_Code " + country);
        long next = 10001;
        for (Map<String, String> u : db.t("users")) next = Math.max(next, (long) Store.num(u.get("UserName").replaceAll("\\D", "")) + 1);
        Map<String, String> u = Store.rec("UserName", country.substring(0, Math.min(2, country.length())) + next,
                "Email", email, "Password", d.get("Supplied_Password"), "Full_Name", d.get("Full_Name"), "Mobile", d.get("Mobile"),
                "Country_Code", country, "City_ID", d.get("City_ID"), "User_Type", type, "User_Status_Code", "Active",
                "User_Status_Desc", "Active", "CreateDate", Store.now(), "Verified_Padge", "0",
                "Organization_Type_ID", d.get("Organization_Type_ID"), "Website_URL", d.get("Website_URL"),
                "Firebase_Token", d.get("Firebase_Token"), "Prefered_Language", d.get("Prefered_Language"));
        db.t("users").add(u);
        if (type.equals("Business")) {
            // A business account posts as a partner; its partner page waits for approval.
            db.add("partners", "Partner_ID", Store.rec("Owner_UserName", u.get("UserName"), "Partner_Kind", "Car Showroom",
                    "Partner_Status", "Pending Approval", "Partner_Name_PL", u.get("Full_Name"), "Partner_Name_SL", u.get("Full_Name"),
                    "Contact_Phone", u.get("Mobile"), "Contact_WhatsApp", u.get("Mobile"), "Country_Code", country,
                    "Joining_Date", u.get("CreateDate")));
        }
        r.add("Profile", u, f("UserName Full_Name Country_Code Mobile Email")).desc("Welcome " + u.get("Full_Name"));
    }

    private Map<String, String> userByEmail(String email, boolean required) {
        for (Map<String, String> u : db.t("users")) {
            if (email != null && email.trim().equalsIgnoreCase(u.get("Email"))) return u;
        }
        if (required) throw new Fail("USER_NOT_FOUND", "No account uses this e-mail");
        return null;
    }

    private Map<String, String> user(String userName) {
        Map<String, String> u = db.find("users", "UserName", userName);
        if (u == null) throw new Fail("USER_NOT_FOUND", "No account has the user name " + userName);
        return u;
    }

    private Map<String, String> profile(Map<String, String> u) {
        Map<String, String> v = new HashMap<>(u);
        int n = 0;
        for (Map<String, String> post : db.all("posts", "UserName", u.get("UserName"))) if (live(post)) n++;
        v.put("Active_Posts", String.valueOf(n));
        v.put("Avatar_URL", url("UserProfilePhotos", u.get("Avatar_FileName")));
        v.putIfAbsent("Verified_Padge", "0");
        return v;
    }

    // ------------------------------------------------------------------ posts

    private static boolean isBike(String kind) {
        return kind.startsWith("Bike");
    }

    private static boolean isCaravan(String kind) {
        return kind.startsWith("Caravan");
    }

    private static boolean isCar(String kind) {
        return kind.equals("CarForSale") || kind.equals("CarForRent");
    }

    /** Published, not sold: counted on makes, partners and profiles. */
    private static boolean live(Map<String, String> post) {
        return "Approved".equals(post.get("Post_Status")) && !"1".equals(post.get("isSold"));
    }

    private Map<String, String> post(String id) {
        return need(db.find("posts", "Post_ID", id == null ? null : String.valueOf((long) Store.num(id))), "Post");
    }

    private Map<String, String> ownPost(Map<String, String> p) {
        Map<String, String> post = post(p.get("Post_ID"));
        if (!post.get("UserName").equals(p.get("UserName"))) throw new Fail("NOT_OWNER", "This ad belongs to another user");
        return post;
    }

    private static Map<String, String> touch(Map<String, String> post) {
        post.put("Last_Change", Store.now());
        return post;
    }

    private String categoryTable(String kind) {
        return isCar(kind) ? "car_categories" : isBike(kind) ? "bike_categories" : "caravan_categories";
    }

    private String name(String table, String idField, String id, String field) {
        Map<String, String> r = db.find(table, idField, id);
        return r == null ? "" : r.getOrDefault(field, "");
    }

    /** The post as the parsers read it: names, counts, URLs and the viewer's favourite flag. */
    private Map<String, String> view(Map<String, String> post, String viewer) {
        Map<String, String> v = new HashMap<>(post);
        String kind = post.get("Post_Kind");
        for (String f : INTS) v.put(f, String.valueOf((long) Store.num(post.get(f))));
        for (String f : DECIMALS) v.put(f, Store.fmt(Store.num(post.get(f))));
        for (String l : new String[]{"_PL", "_SL"}) {
            String cat = name(categoryTable(kind), "Category_ID", v.get("Category_ID"), "Category_Name" + l);
            v.put("Category_Name" + l, cat);
            String title = post.get("Name" + l);
            if (title == null && isCar(kind)) {
                title = String.join(" ", name("car_makes", "Make_ID", v.get("Make_ID"), "Make_Name" + l),
                        name("car_classes", "Class_ID", v.get("Class_ID"), "Class_Name" + l),
                        name("car_models", "Model_ID", v.get("Model_ID"), "Model_Name" + l));
            } else if (title == null) {
                title = isBike(kind) ? name("bike_makes", "Make_ID", v.get("Make_ID"), "Make_Name" + l) + " " + cat : cat;
            }
            title = title.strip();
            String withYear = (title + " " + v.getOrDefault("Manufacture_Year", "")).strip();
            for (String base : new String[]{"Car_Name", "Bike_Name"}) {
                v.put(base + l, title);
                v.put(base + "_With_Year" + l, withYear);
            }
            v.put("Caravan_Name_With_Year" + l, withYear);
            v.put("Exterior_Color_Name" + l, name("colors", "Color", post.get("Color_Exterior"), "Color_Name" + l));
            v.put("Interior_Color_Name" + l, name("colors", "Color", post.get("Color_Interior"), "Color_Name" + l));
        }
        if (isCar(kind)) v.put("Theme", name("car_categories", "Category_ID", v.get("Category_ID"), "Theme"));
        v.put("Car_ID", post.get("Post_ID"));
        v.put("Bike_ID", post.get("Post_ID"));
        v.put("Caravan_ID", post.get("Post_ID"));
        if ("1".equals(v.get("isSold"))) v.put("Tag", "Sold");
        v.put("Rectangle_Image_URL", url("PostsPhotos", post.get("Rectangle_Image_FileName")));
        v.put("Square_Image_URL", url("PostsPhotos", post.get("Square_Image_FileName")));
        Map<String, String> owner = db.find("users", "UserName", post.get("UserName"));
        Map<String, String> partner = db.find("partners", "Partner_ID", v.get("Partner_ID"));
        if (owner != null) v.putAll(Store.rec("Owner_Name", owner.get("Full_Name"), "Owner_Mobile", owner.get("Mobile")));
        v.put("Source_Name", partner != null && "Partner".equals(post.get("Source_Kind")) ? partner.get("Partner_Name_PL") : v.get("Owner_Name"));
        v.put("Post_Owner_UserName", post.get("UserName"));
        List<Map<String, String>> offers = db.all("offers", "Post_ID", post.get("Post_ID"));
        offers.sort(Comparator.comparing(o -> o.get("Offer_DateTime")));
        Set<String> bidders = new HashSet<>();
        double hi = 0, lo = 0, sum = 0;
        for (Map<String, String> o : offers) {
            double price = Store.num(o.get("Offer_Price"));
            bidders.add(o.get("UserName"));
            hi = Math.max(hi, price);
            lo = lo == 0 ? price : Math.min(lo, price);
            sum += price;
        }
        v.put("Offers_Count", String.valueOf(offers.size()));
        v.put("Bidders_Count", String.valueOf(bidders.size()));
        v.put("Highest_Price", Store.fmt(hi));
        v.put("Least_Price", Store.fmt(lo));
        v.put("Avg_Price", Store.fmt(offers.isEmpty() ? 0 : sum / offers.size()));
        if (!offers.isEmpty()) {
            v.put("First_Offer", offers.get(0).get("Offer_DateTime"));
            v.put("Latest_Offer", offers.get(offers.size() - 1).get("Offer_DateTime"));
        }
        boolean fav = false;
        for (Map<String, String> x : db.all("favorites", "UserName", viewer)) fav |= post.get("Post_ID").equals(x.get("Post_ID"));
        v.put("isFavorite", fav ? "1" : "0");
        return v;
    }

    /** The JSON object sent in a form field. */
    private static Map<String, String> json(Map<String, String> p, String field) {
        try {
            return Json.flat(p.get(field));
        } catch (RuntimeException e) {
            throw new Fail("INVALID_DETAILS", field + " is not a JSON object: " + e);
        }
    }

    private void search(String kind, Map<String, String> f, Reply r) {
        Object[] shape = LISTS.get(kind);
        r.addAll((String) shape[0], find(kind, f), (String[]) shape[1]);
    }

    /** Published posts of a kind that match the filter, sorted by Sort_By and cut to Offset/Limit. */
    private List<Map<String, String>> find(String kind, Map<String, String> f) {
        List<Map<String, String>> out = new ArrayList<>();
        String source = blank(f.get("Source_Kind"));
        for (Map<String, String> post : db.t("posts")) {
            if (!kind.equals(post.get("Post_Kind")) || !"Approved".equals(post.get("Post_Status"))) continue;
            if (source != null && !source.equalsIgnoreCase("All") && !source.equalsIgnoreCase(post.get("Source_Kind"))) continue;
            boolean ok = true;
            for (String id : new String[]{"Make_ID", "Class_ID", "Model_ID", "Category_ID", "Partner_ID"}) {
                double want = Store.num(f.get(id));
                ok &= want <= 0 || want == Store.num(post.get(id));
            }
            ok &= within(post.get("Manufacture_Year"), f.get("Year_Min"), f.get("Year_Max"));
            ok &= within(post.get("Asking_Price"), f.get("Price_Min"), f.get("Price_Max"));
            for (String[] period : new String[][]{{"Day", "Daily"}, {"Week", "Weekly"}, {"Month", "Monthly"}}) {
                if (Store.num(f.get("Rent_Per_" + period[0] + "_Max")) > 0) {
                    ok &= "1".equals(post.get("Available_For_" + period[1] + "_Rent"))
                            && within(post.get("Rent_Per_" + period[0]), null, f.get("Rent_Per_" + period[0] + "_Max"));
                }
            }
            if (ok) out.add(view(post, null));
        }
        String sort = blank(f.get("Sort_By")) == null ? POST_SORTS.get(0) : f.get("Sort_By");
        if (!POST_SORTS.contains(sort)) throw new Fail("INVALID_SORT", "Unknown sort key " + sort);
        String key = sort.contains("Price") ? (kind.endsWith("Rent") ? "Rent_Per_Day" : "Asking_Price")
                : sort.contains("Year") ? "Manufacture_Year" : sort.contains("Mileage") ? "Mileage" : null;
        Comparator<Map<String, String>> c = key == null ? NEWEST.reversed() : Comparator.comparingDouble(v -> Store.num(v.get(key)));
        if (sort.endsWith("_Desc")) c = c.reversed();
        out.sort(Comparator.comparing((Map<String, String> v) -> !"1".equals(v.get("Pin_To_Top"))).thenComparing(c));
        int offset = (int) Math.max(0, Store.num(f.get("Offset")));
        int limit = Store.num(f.get("Limit")) > 0 ? (int) Store.num(f.get("Limit")) : 100;
        return offset >= out.size() ? List.of() : out.subList(offset, Math.min(out.size(), offset + limit));
    }

    private static final Comparator<Map<String, String>> NEWEST = Comparator.comparing(
            (Map<String, String> v) -> v.getOrDefault("Approved_DateTime", v.getOrDefault("Created_DateTime", ""))).reversed();

    private static boolean within(String value, String min, String max) {
        double v = Store.num(value), lo = Store.num(min), hi = Store.num(max);
        return (lo <= 0 || v >= lo) && (hi <= 0 || v <= hi);
    }

    private void similar(String kind, Map<String, String> p, String same, String prefer, Reply r) {
        String self = String.valueOf((long) Store.num(p.get("Post_ID")));
        double want = Store.num(p.get(same));
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> post : db.t("posts")) {
            if (kind.equals(post.get("Post_Kind")) && live(post) && !self.equals(post.get("Post_ID"))
                    && (want <= 0 || want == Store.num(post.get(same)))) out.add(view(post, null));
        }
        out.sort(NEWEST);
        if (prefer != null) {
            double pref = Store.num(p.get(prefer));
            out.sort(Comparator.comparing(v -> Store.num(v.get(prefer)) != pref));
        }
        Object[] shape = LISTS.get(kind);
        r.addAll((String) shape[0], out.subList(0, Math.min(10, out.size())), (String[]) shape[2]);
    }

    /** The owner's other published posts: the partner's when Source_Kind is Partner, else the user's. */
    private void owner(String kind, Map<String, String> p, Reply r) {
        String self = String.valueOf((long) Store.num(p.get("Post_ID")));
        boolean byPartner = "Partner".equalsIgnoreCase(p.get("Source_Kind")) && Store.num(p.get("Partner_ID")) > 0;
        String field = byPartner ? "Partner_ID" : "UserName";
        String want = byPartner ? String.valueOf((long) Store.num(p.get("Partner_ID"))) : p.get("UserName");
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> post : db.all("posts", field, want)) {
            if (kind.equals(post.get("Post_Kind")) && live(post) && !self.equals(post.get("Post_ID"))) out.add(view(post, null));
        }
        out.sort(NEWEST);
        Object[] shape = LISTS.get(kind);
        r.addAll((String) shape[0], out, (String[]) shape[3]);
    }

    private List<Map<String, String>> media(Map<String, String> post) {
        List<Map<String, String>> list = db.all("media", "Post_ID", post.get("Post_ID"));
        list.sort(Comparator.comparingDouble(m -> Store.num(m.get("Display_Order"))));
        for (Map<String, String> m : list) m.put("Media_URL", url("PostsPhotos", m.get("Media_FileName")));
        return list;
    }

    private static void renumber(List<Map<String, String>> list) {
        for (int i = 0; i < list.size(); i++) list.get(i).put("Display_Order", String.valueOf(i + 1));
    }

    private List<Map<String, String>> specs(Map<String, String> post, boolean withHidden) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> s : db.all("specs", "Post_ID", post.get("Post_ID"))) {
            if (withHidden || !"1".equals(s.get("isHidden"))) list.add(s);
        }
        list.sort(Comparator.comparingDouble((Map<String, String> s) -> Store.num(s.get("Display_Order")))
                .thenComparingDouble(s -> Store.num(s.get("Spec_ID"))));
        return list;
    }

    private Map<String, String> spec(Map<String, String> p) {
        Map<String, String> s = db.find("specs", "Spec_ID", p.get("Spec_ID"));
        if (s == null || !s.get("Post_ID").equals(post(p.get("Post_ID")).get("Post_ID"))) throw new Fail("NOT_FOUND", "No such spec on this post");
        return s;
    }

    /**
     * The specs that follow from the post's own fields (make, year, mileage...). They are kept in
     * step with the post until the owner edits one of them.
     */
    private void writeBaseSpecs(Map<String, String> post) {
        Map<String, String> v = view(post, null);
        String kind = post.get("Post_Kind");
        List<String[]> rows = new ArrayList<>();
        if (!isCaravan(kind)) rows.add(new String[]{"Make", "Make", "الشركة المصنعة", nameOfMake(v, "_PL"), nameOfMake(v, "_SL")});
        if (isCar(kind)) {
            rows.add(new String[]{"Class", "Class", "الفئة", name("car_classes", "Class_ID", v.get("Class_ID"), "Class_Name_PL"), name("car_classes", "Class_ID", v.get("Class_ID"), "Class_Name_SL")});
            rows.add(new String[]{"Model", "Model", "الطراز", name("car_models", "Model_ID", v.get("Model_ID"), "Model_Name_PL"), name("car_models", "Model_ID", v.get("Model_ID"), "Model_Name_SL")});
        }
        rows.add(new String[]{"Category", "Type", "النوع", v.get("Category_Name_PL"), v.get("Category_Name_SL")});
        rows.add(new String[]{"Year", "Year", "سنة الصنع", v.get("Manufacture_Year"), v.get("Manufacture_Year")});
        if (!isCaravan(kind)) rows.add(new String[]{"Mileage", "Mileage (km)", "المسافة المقطوعة (كم)", v.get("Mileage"), v.get("Mileage")});
        if (isCar(kind)) {
            rows.add(new String[]{"Exterior", "Exterior colour", "اللون الخارجي", v.get("Exterior_Color_Name_PL"), v.get("Exterior_Color_Name_SL")});
            rows.add(new String[]{"Interior", "Interior colour", "اللون الداخلي", v.get("Interior_Color_Name_PL"), v.get("Interior_Color_Name_SL")});
        }
        if (isCaravan(kind)) {
            rows.add(new String[]{"Length", "Length (m)", "الطول (م)", v.get("Caravan_Length"), v.get("Caravan_Length")});
            rows.add(new String[]{"Width", "Width (m)", "العرض (م)", v.get("Caravan_Width"), v.get("Caravan_Width")});
        }
        if (kind.endsWith("Sale")) {
            boolean w = "1".equals(v.get("Warranty_isAvailable"));
            rows.add(new String[]{"Warranty", "Warranty", "الضمان", w ? "Yes" : "No", w ? "نعم" : "لا"});
        }
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            Map<String, String> s = null;
            for (Map<String, String> x : db.all("specs", "Post_ID", post.get("Post_ID"))) if (row[0].equals(x.get("Spec_Key"))) s = x;
            boolean fresh = s == null;
            if (fresh && db.t("specs").stream().anyMatch(x -> post.get("Post_ID").equals(x.get("Post_ID")) && row[1].equals(x.get("Spec_Header_PL")))) {
                continue; // edited by the owner: left as it is
            }
            if (fresh) s = db.add("specs", "Spec_ID", Store.rec("Post_ID", post.get("Post_ID"), "Spec_Key", row[0],
                    "Spec_Type", "Text", "isHidden", "0", "Display_Order", String.valueOf(i + 1)));
            s.putAll(Store.rec("Spec_Header_PL", row[1], "Spec_Header_SL", row[2], "Spec_Value_PL", row[3], "Spec_Value_SL", row[4]));
        }
    }

    private String nameOfMake(Map<String, String> v, String l) {
        return name(isBike(v.get("Post_Kind")) ? "bike_makes" : "car_makes", "Make_ID", v.get("Make_ID"), "Make_Name" + l);
    }

    /** Post fields from a Post_Details object, under the names the posts keep them. */
    private static Map<String, String> details(Map<String, String> d) {
        Map<String, String> out = new HashMap<>();
        for (String k : f("Make_ID Class_ID Model_ID Category_ID Manufacture_Year Minimum_Price Asking_Price Mileage Plate_Number Chassis_Number Caravan_Length Caravan_Width Warranty_isAvailable")) {
            if (d.containsKey(k)) out.put(k, d.get(k) == null ? "" : d.get(k).replace(",", "").strip());
        }
        if (d.containsKey("Exterior_Color")) out.put("Color_Exterior", d.get("Exterior_Color"));
        if (d.containsKey("Interior_Color")) out.put("Color_Interior", d.get("Interior_Color"));
        if (d.get("Post_Description") != null) {
            out.put("Technical_Description_PL", d.get("Post_Description"));
            out.put("Technical_Description_SL", d.get("Post_Description"));
        }
        return out;
    }

    /** The references an ad of its kind needs, and a price. */
    private void check(Map<String, String> post) {
        String kind = post.get("Post_Kind");
        List<String[]> refs = new ArrayList<>();
        if (isCar(kind)) {
            refs.add(new String[]{"car_makes", "Make_ID"});
            refs.add(new String[]{"car_classes", "Class_ID"});
            refs.add(new String[]{"car_models", "Model_ID"});
        }
        if (isBike(kind)) refs.add(new String[]{"bike_makes", "Make_ID"});
        refs.add(new String[]{categoryTable(kind), "Category_ID"});
        for (String[] ref : refs) {
            if (db.find(ref[0], ref[1], post.get(ref[1])) == null) {
                throw new Fail("INVALID_DETAILS", "Unknown " + ref[1] + " " + post.get(ref[1]) + " for a " + kind + " ad");
            }
        }
        if (Store.num(post.get("Asking_Price")) <= 0) throw new Fail("INVALID_DETAILS", "An asking price is needed");
        if (!post.getOrDefault("Manufacture_Year", "").matches("\\d{4}")) throw new Fail("INVALID_DETAILS", "A manufacture year is needed");
    }

    private void insert(String kind, Map<String, String> p, Reply r) {
        Map<String, String> u = user(p.get("UserName"));
        Map<String, String> d = json(p, "Post_Details");
        Map<String, String> post = details(d);
        String source = d.getOrDefault("Source_Kind", "Business".equals(u.get("User_Type")) ? "Partner" : "Individual");
        Map<String, String> partner = db.find("partners", "Owner_UserName", u.get("UserName"));
        post.putAll(Store.rec("Post_Kind", kind, "Post_Status", "Draft", "UserName", u.get("UserName"), "Source_Kind", source,
                "Partner_ID", source.equals("Partner") && partner != null ? partner.get("Partner_ID") : "0",
                "Country_Code", u.get("Country_Code"), "Created_By", u.get("UserName"), "Created_DateTime", Store.now(),
                "isReady_For_Sale", "1", "Pin_To_Top", "0", "Visits_Count", "0"));
        check(post);
        post = db.add("posts", "Post_ID", touch(post));
        post.put("Post_Code", code(kind) + post.get("Post_ID"));
        writeBaseSpecs(post);
        r.id = post.get("Post_ID");
        r.done("The ad was saved as a draft");
    }

    private static String code(String kind) {
        return switch (kind) {
            case "CarForSale" -> "CS-";
            case "CarForRent" -> "CR-";
            case "BikeForSale" -> "BS-";
            case "CaravanForSale" -> "VS-";
            default -> "VR-";
        };
    }

    private void offer(Map<String, String> p, Reply r) {
        Map<String, String> u = user(p.get("UserName"));
        Map<String, String> post = post(p.get("Post_ID"));
        if (!post.get("Post_Kind").endsWith("Sale") || !live(post)) throw new Fail("NOT_AVAILABLE", "This ad is not for sale anymore");
        if (post.get("UserName").equals(u.get("UserName"))) throw new Fail("OWN_POST", "You can't make an offer on your own ad");
        double price = Store.num(p.get("Offer_Price"));
        if (price <= 0) throw new Fail("INVALID_PRICE", "The offer price is not a number above 0");
        if (price < Store.num(post.get("Minimum_Price"))) throw new Fail("OFFER_TOO_LOW", "The offer is below the lowest price the seller accepts");
        r.id = db.add("offers", "Offer_ID", Store.rec("Post_ID", post.get("Post_ID"), "UserName", u.get("UserName"),
                "Offer_Price", Store.fmt(price), "Offer_DateTime", Store.now(),
                "Offer_Origin", p.getOrDefault("Offer_Origin", "Android"))).get("Offer_ID");
        touch(post);
        r.done("Your offer was registered");
    }

    private void findCar(Map<String, String> p, Reply r) {
        Map<String, String> u = user(p.get("UserName"));
        Map<String, String> d = json(p, "FindDetails");
        Map<String, String> a = new HashMap<>(d);
        for (String l : new String[]{"_PL", "_SL"}) {
            boolean ar = l.equals("_SL");
            List<String> parts = new ArrayList<>();
            String car = String.join(" ", name("car_makes", "Make_ID", d.get("Make_ID"), "Make_Name" + l),
                    name("car_classes", "Class_ID", d.get("Class_ID"), "Class_Name" + l),
                    name("car_models", "Model_ID", d.get("Model_ID"), "Model_Name" + l)).strip();
            parts.add(car.isEmpty() ? (ar ? "أي سيارة" : "Any car") : car);
            String type = name("car_categories", "Category_ID", d.get("Type_ID"), "Category_Name" + l);
            if (!type.isEmpty()) parts.add(type);
            if (Store.num(d.get("Year_Min")) > 0 || Store.num(d.get("Year_Max")) > 0) {
                parts.add((ar ? "سنة " : "year ") + range(d.get("Year_Min"), d.get("Year_Max")));
            }
            if (Store.num(d.get("Price_Min")) > 0 || Store.num(d.get("Price_Max")) > 0) {
                parts.add((ar ? "السعر " : "price ") + range(d.get("Price_Min"), d.get("Price_Max")));
            }
            a.put("Notification_Summary" + l, String.join(ar ? "، " : ", ", parts));
        }
        a.putAll(Store.rec("UserName", u.get("UserName"), "Subscription_Date", Store.now(), "Remarks", blank(d.get("Remarks"))));
        r.id = db.add("alerts", "Notification_ID", a).get("Notification_ID");
        r.done("We will let you know when a matching car is posted");
    }

    private static String range(String min, String max) {
        String lo = Store.num(min) > 0 ? Store.fmt(Store.num(min)) : "…";
        String hi = Store.num(max) > 0 ? Store.fmt(Store.num(max)) : "…";
        return lo + " - " + hi;
    }

    private void request(String table, Map<String, String> p, Reply r, String... fields) {
        Map<String, String> rec = Store.rec("Request_DateTime", Store.now());
        for (String f : fields) rec.put(f, p.get(f));
        if (rec.get("UserName") != null) user(rec.get("UserName"));
        r.id = db.add(table, "Request_ID", rec).get("Request_ID");
        r.done("We have received your request");
    }

    // ------------------------------------------------------------------ partners

    private Map<String, String> partner(String id) {
        return need(db.find("partners", "Partner_ID", id == null ? null : String.valueOf((long) Store.num(id))), "Partner");
    }

    private Map<String, String> partnerView(Map<String, String> partner, String viewer) {
        Map<String, String> v = new HashMap<>(partner);
        String id = partner.get("Partner_ID");
        int posts = 0, followers = 0;
        for (Map<String, String> post : db.all("posts", "Partner_ID", id)) if (live(post)) posts++;
        boolean follows = false;
        for (Map<String, String> x : db.all("followers", "Partner_ID", id)) {
            followers++;
            follows |= x.get("UserName").equals(viewer);
        }
        double sum = 0;
        List<Map<String, String>> ratings = db.all("ratings", "Partner_ID", id);
        for (Map<String, String> x : ratings) sum += Store.num(x.get("Rating_Value"));
        v.putAll(Store.rec("Active_Posts", String.valueOf(posts), "Followers_Count", String.valueOf(followers),
                "IsFollower", follows ? "1" : "0", "Pin_To_Top", partner.getOrDefault("Pin_To_Top", "0"),
                "Visits_Count", partner.getOrDefault("Visits_Count", "0"),
                "Avg_Rating", ratings.isEmpty() ? "0" : Store.fmt(Math.round(sum / ratings.size() * 10) / 10.0),
                "Logo_URL", url("PartnersLogos", partner.get("Logo_FileName")),
                "Banner_URL_PL", url("PartnersBanners", partner.get("Banner_FileName_PL")),
                "Banner_URL_SL", url("PartnersBanners", partner.get("Banner_FileName_SL"))));
        return v;
    }

    private void partners(Map<String, String> p, Reply r) {
        String kind = blank(p.get("Partner_Kind"));
        String sort = blank(p.get("Sort_By")) == null ? PARTNER_SORTS.get(0) : p.get("Sort_By");
        if (!PARTNER_SORTS.contains(sort)) throw new Fail("INVALID_SORT", "Unknown sort key " + sort);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> x : db.t("partners")) {
            if ("Approved".equals(x.get("Partner_Status")) && (kind == null || kind.equals(x.get("Partner_Kind")))) {
                out.add(partnerView(x, p.get("UserName")));
            }
        }
        Comparator<Map<String, String>> c = switch (sort) {
            case "lb_Sort_By_Rating_Desc" -> Comparator.comparingDouble(v -> -Store.num(v.get("Avg_Rating")));
            case "lb_Sort_By_Followers_Desc" -> Comparator.comparingDouble(v -> -Store.num(v.get("Followers_Count")));
            case "lb_Sort_By_Name_Asc" -> Comparator.comparing(v -> v.get("Partner_Name_PL"));
            case "lb_Sort_By_Joining_Date_Desc" -> Comparator.comparing((Map<String, String> v) -> v.get("Joining_Date")).reversed();
            default -> Comparator.comparingDouble(v -> -Store.num(v.get("Active_Posts")));
        };
        out.sort(Comparator.comparing((Map<String, String> v) -> !"1".equals(v.get("Pin_To_Top"))).thenComparing(c));
        r.addAll("Partner", out, PARTNER);
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, String> banner(String id) {
        return need(db.find("banners", "Banner_ID", id), "Banner");
    }

    private static void count(Map<String, String> rec, String field, Reply r) {
        rec.put(field, String.valueOf((long) Store.num(rec.get(field)) + 1));
        r.done("Counted");
    }

    /** Keeps the bytes sent as PhotoBytes under folder/prefix-n.jpg and returns the file name. */
    private String store(String folder, String prefix, byte[] photo) {
        if (photo == null || photo.length == 0) throw new Fail("NO_PHOTO", "No PhotoBytes part was sent");
        String file = prefix + "-u" + uploads.incrementAndGet() + ".jpg";
        db.objects.put(folder + "/" + file, photo);
        return file;
    }

    private static String url(String folder, String file) {
        return file == null || file.isBlank() || file.equals("NA") ? null : Store.MEDIA_HOST + folder + "/" + file;
    }

    private static <T> T need(T value, String what) {
        if (value == null) throw new Fail("NOT_FOUND", what + " was not found or not given");
        return value;
    }

    private static String blank(String s) {
        return s == null || s.isBlank() || s.equals("null") ? null : s;
    }

    private static Map<String, String> pick(Map<String, String> from, String... keys) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String k : keys) if (from.get(k) != null) out.put(k, from.get(k));
        return out;
    }
}
