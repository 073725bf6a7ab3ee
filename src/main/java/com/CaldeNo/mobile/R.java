package com.CaldeNo.mobile;

/**
 * Wrapper class for accessing resources (drawables, layouts, strings, etc.) from the apk
 */
public final class R {
  private R() {}

  public static final class array {
    public static int Countries=0x7f030000;

    public static int Rent_Period_Names=0x7f030001;

    public static int Sort_By_Labels_For_Makes=0x7f030002;

    public static int Sort_By_Labels_For_Partners=0x7f030003;

    public static int Sort_By_Labels_For_Posts=0x7f030004;

    public static int Sort_By_Text_For_Makes=0x7f030005;

    public static int Sort_By_Text_For_Partners=0x7f030006;

    public static int Sort_By_Text_For_Posts=0x7f030007;

    private array() {}
  }

  public static final class color {
    public static int Activity_Gray_Background=0x7f060000;

    public static int Buttons_Gray=0x7f060001;

    public static int CC_Black=0x7f060002;

    public static int CS_Box_Background=0x7f060003;

    public static int DrStore_Gray_Shade_0=0x7f060004;

    public static int DrStore_Gray_Shade_1=0x7f060005;

    public static int DrStore_Gray_Shade_2=0x7f060006;

    public static int DrStore_Gray_Shade_3=0x7f060007;

    public static int DrStore_Gray_Shade_4=0x7f060008;

    public static int DrStore_Orange_Light=0x7f060009;

    public static int DrStore_White=0x7f06000a;

    public static int FadelsGadgets_Black=0x7f06000b;

    public static int FadelsGadgets_Blue=0x7f06000c;

    public static int FadelsGadgets_Orange=0x7f06000d;

    public static int FadelsGadgets_Shade_2=0x7f06000e;

    public static int FadelsGadgets_Shade_3=0x7f06000f;

    public static int FadelsGadgets_Yellow=0x7f060010;

    public static int QS_ButtonBar_Normal=0x7f060011;

    public static int QS_ButtonBar_Selected=0x7f060012;

    public static int QS_Cell_BG_Gray=0x7f060013;

    public static int QS_Danger=0x7f060014;

    public static int QS_Dark_Gray=0x7f060015;

    public static int QS_Devider=0x7f060016;

    public static int QS_Grid_Title_Background=0x7f060017;

    public static int QS_Info=0x7f060018;

    public static int QS_LightGray=0x7f060019;

    public static int QS_Logo_Gray=0x7f06001a;

    public static int QS_Logo_Orange=0x7f06001b;

    public static int QS_MutedGray=0x7f06001c;

    public static int QS_Price_Color=0x7f06001d;

    public static int QS_Star_Gray=0x7f06001e;

    public static int QS_Star_Yellow=0x7f06001f;

    public static int QS_Stays_Black=0x7f060020;

    public static int QS_Stays_White=0x7f060021;

    public static int QS_Success=0x7f060022;

    public static int QS_Text_Lines=0x7f060023;

    public static int QS_Text_Main=0x7f060024;

    public static int QS_Text_Sub=0x7f060025;

    public static int QS_Top_Box_Background=0x7f060026;

    public static int QS_Visits_Blue=0x7f060027;

    public static int QS_Visits_Gray=0x7f060028;

    public static int QS_Warning=0x7f060029;

    public static int Transparent_80=0x7f06002a;

    public static int Transparent_CB=0x7f06002b;

    public static int bottom_nav_icon_selector=0x7f06004f;

    public static int floaty_Gray=0x7f060099;

    public static int floaty_border_dark_mode=0x7f06009a;

    public static int ic_launcher_background=0x7f06009f;

    public static int purple_200=0x7f06033b;

    public static int purple_500=0x7f06033c;

    public static int purple_700=0x7f06033d;

    public static int teal_200=0x7f06035e;

    public static int teal_700=0x7f06035f;

    public static int toast_Background=0x7f060360;

    public static int toast_Message=0x7f060361;

    public static int toast_Title=0x7f060362;

    private color() {}
  }

  public static final class dimen {
    public static int activity_horizontal_margin=0x7f070051;

    public static int activity_vertical_margin=0x7f070052;

    public static int font_size_10=0x7f070099;

    public static int font_size_11=0x7f07009a;

    public static int font_size_12=0x7f07009b;

    public static int font_size_13=0x7f07009c;

    public static int font_size_14=0x7f07009d;

    public static int font_size_15=0x7f07009e;

    public static int font_size_16=0x7f07009f;

    public static int font_size_17=0x7f0700a0;

    public static int font_size_18=0x7f0700a1;

    public static int font_size_19=0x7f0700a2;

    public static int font_size_20=0x7f0700a3;

    public static int font_size_21=0x7f0700a4;

    public static int font_size_22=0x7f0700a5;

    public static int gallery_item_margin=0x7f0700a6;

    public static int gallery_item_size=0x7f0700a7;

    public static int gallery_item_spacing=0x7f0700a8;

    private dimen() {}
  }

  public static final class drawable {
    public static int all_bikes_for_make_list=0x7f080078;

    public static int all_cars_for_make_list=0x7f080079;

    public static int bg_tabbar=0x7f080083;

    public static int buy_it_with_loan=0x7f08008c;

    public static int cc_logo_with_text=0x7f08008d;

    public static int check_black=0x7f08008e;

    public static int check_green=0x7f08008f;

    public static int chooser_background=0x7f080090;

    public static int chooser_background_long=0x7f080091;

    public static int chooser_background_short=0x7f080092;

    public static int chooser_nub=0x7f080093;

    public static int download_report=0x7f0800ac;

    public static int find_me_a_car=0x7f0800ad;

    public static int flag_ae=0x7f0800ae;

    public static int flag_bh=0x7f0800af;

    public static int flag_kw=0x7f0800b0;

    public static int flag_om=0x7f0800b1;

    public static int flag_qa=0x7f0800b2;

    public static int flag_sa=0x7f0800b3;

    public static int frame_bg_silver_gray=0x7f0800b6;

    public static int frame_btn_danger=0x7f0800b7;

    public static int frame_btn_gray=0x7f0800b8;

    public static int frame_btn_green=0x7f0800b9;

    public static int frame_btn_icon_gray=0x7f0800ba;

    public static int frame_btn_orange=0x7f0800bb;

    public static int frame_btn_orange_short=0x7f0800bc;

    public static int frame_btn_primary=0x7f0800bd;

    public static int frame_car_background=0x7f0800be;

    public static int frame_car_colors=0x7f0800bf;

    public static int frame_car_inspected=0x7f0800c0;

    public static int frame_car_new=0x7f0800c1;

    public static int frame_car_sold=0x7f0800c2;

    public static int frame_dialog_background=0x7f0800c3;

    public static int frame_edit_text=0x7f0800c4;

    public static int frame_edit_text_for_dialogs=0x7f0800c5;

    public static int frame_notification_cell=0x7f0800c6;

    public static int frame_spec=0x7f0800c7;

    public static int frame_toast=0x7f0800c8;

    public static int ic_about=0x7f0800cb;

    public static int ic_add_squered=0x7f0800cc;

    public static int ic_alert=0x7f0800cd;

    public static int ic_all_bikes=0x7f0800ce;

    public static int ic_all_caravans=0x7f0800cf;

    public static int ic_all_cars=0x7f0800d0;

    public static int ic_app_menu=0x7f0800d1;

    public static int ic_arrow_back=0x7f0800d2;

    public static int ic_arrow_down=0x7f0800d5;

    public static int ic_arrow_more=0x7f0800d7;

    public static int ic_arrow_pull_down=0x7f0800d8;

    public static int ic_arrow_up=0x7f0800d9;

    public static int ic_bell_fill=0x7f0800db;

    public static int ic_big_banner_place_holder=0x7f0800dc;

    public static int ic_big_notifications_icon=0x7f0800dd;

    public static int ic_bike=0x7f0800de;

    public static int ic_bikes_showrooms=0x7f0800df;

    public static int ic_buy=0x7f0800e0;

    public static int ic_calendar=0x7f0800e1;

    public static int ic_call=0x7f0800e2;

    public static int ic_car_care=0x7f0800ea;

    public static int ic_car_for_sale=0x7f0800eb;

    public static int ic_caravan_size=0x7f0800ec;

    public static int ic_caravans=0x7f0800ed;

    public static int ic_caravans_for_rent=0x7f0800ee;

    public static int ic_caravans_showrooms=0x7f0800ef;

    public static int ic_cars_for_rent=0x7f0800f0;

    public static int ic_cars_for_sale_showrooms=0x7f0800f1;

    public static int ic_checkbox_checked=0x7f0800f2;

    public static int ic_checkbox_unchecked=0x7f0800f3;

    public static int ic_clock=0x7f0800f6;

    public static int ic_coming_soon=0x7f0800f8;

    public static int ic_contact_us=0x7f0800f9;

    public static int ic_dashboard_black_24dp=0x7f0800fd;

    public static int ic_edit_account=0x7f0800ff;

    public static int ic_featured_background=0x7f080100;

    public static int ic_filter=0x7f080101;

    public static int ic_find_me_a_car=0x7f080102;

    public static int ic_garages=0x7f080108;

    public static int ic_grid_one_column=0x7f080109;

    public static int ic_grid_two_columns=0x7f08010a;

    public static int ic_heart_2_colors=0x7f08010b;

    public static int ic_heart_fill=0x7f08010c;

    public static int ic_heart_line=0x7f08010d;

    public static int ic_help_desk=0x7f08010e;

    public static int ic_home=0x7f08010f;

    public static int ic_home_black_24dp=0x7f080110;

    public static int ic_item_image_place_holder=0x7f080112;

    public static int ic_language=0x7f080114;

    public static int ic_launcher_background=0x7f080115;

    public static int ic_launcher_foreground=0x7f080116;

    public static int ic_light_dark=0x7f080117;

    public static int ic_mileage=0x7f08011b;

    public static int ic_mobile_number=0x7f08011c;

    public static int ic_more_horizental=0x7f08011d;

    public static int ic_more_vertical=0x7f08011e;

    public static int ic_my_advertisements=0x7f080123;

    public static int ic_my_offers=0x7f080124;

    public static int ic_notifications_black_24dp=0x7f080125;

    public static int ic_orders_payments=0x7f080126;

    public static int ic_partner_location=0x7f080127;

    public static int ic_password=0x7f080128;

    public static int ic_personal_account=0x7f080129;

    public static int ic_personal_bikes=0x7f08012a;

    public static int ic_personal_caravans=0x7f08012b;

    public static int ic_personal_cars=0x7f08012c;

    public static int ic_personalized_notifications=0x7f08012d;

    public static int ic_plates=0x7f08012e;

    public static int ic_plus_gray=0x7f08012f;

    public static int ic_privacy=0x7f080130;

    public static int ic_rental_cars=0x7f080133;

    public static int ic_rental_showrooms=0x7f080134;

    public static int ic_request_appointment=0x7f080135;

    public static int ic_search=0x7f080138;

    public static int ic_sell=0x7f08013a;

    public static int ic_services_forms=0x7f08013b;

    public static int ic_share=0x7f08013c;

    public static int ic_sign_in=0x7f08013d;

    public static int ic_sign_out=0x7f08013e;

    public static int ic_sign_up=0x7f08013f;

    public static int ic_small_banner_place_holder=0x7f080140;

    public static int ic_small_notifications_icon=0x7f080141;

    public static int ic_social_call=0x7f080142;

    public static int ic_social_email=0x7f080143;

    public static int ic_social_facebook=0x7f080144;

    public static int ic_social_instagram=0x7f080145;

    public static int ic_social_live_chat=0x7f080146;

    public static int ic_social_snapchat=0x7f080147;

    public static int ic_social_tiktok=0x7f080148;

    public static int ic_social_whatsapp=0x7f080149;

    public static int ic_social_x=0x7f08014a;

    public static int ic_social_youtube=0x7f08014b;

    public static int ic_sort=0x7f08014c;

    public static int ic_star_gold=0x7f08014f;

    public static int ic_star_gray=0x7f080150;

    public static int ic_terms=0x7f080151;

    public static int ic_the_q=0x7f080152;

    public static int ic_top_logo_colored=0x7f080154;

    public static int ic_top_logo_colored_qs=0x7f080155;

    public static int ic_top_logo_mono_black=0x7f080156;

    public static int ic_trash=0x7f080157;

    public static int ic_triangle_down=0x7f080158;

    public static int ic_triangle_up=0x7f080159;

    public static int ic_verified=0x7f08015a;

    public static int ic_visits_eye=0x7f08015b;

    public static int ic_whatsapp_no_background=0x7f08015c;

    public static int icon_camera=0x7f08015d;

    public static int icon_camera_with_background=0x7f08015e;

    public static int icon_search=0x7f08015f;

    public static int icon_settings=0x7f080160;

    public static int logo_the_q=0x7f080162;

    public static int make_item_background=0x7f08016e;

    public static int make_name_background=0x7f08016f;

    public static int make_offer_ltr=0x7f080170;

    public static int make_offer_rtl=0x7f080171;

    public static int notification_counter_bg=0x7f0801a9;

    public static int number_picker_background=0x7f0801b0;

    public static int orange_rectangle=0x7f0801b1;

    public static int place_holder_banner=0x7f0801b2;

    public static int placeholder_for_upload_900x600=0x7f0801b3;

    public static int progress_bar_style=0x7f0801b8;

    public static int rating_box_background=0x7f0801b9;

    public static int request_new_report=0x7f0801ba;

    public static int request_to_buy=0x7f0801bb;

    public static int selector_radio_btn_bg_left=0x7f0801bc;

    public static int selector_radio_btn_bg_right=0x7f0801bd;

    public static int selector_radio_btn_text=0x7f0801be;

    public static int slider_dots_selected=0x7f0801c1;

    public static int slider_dots_selector=0x7f0801c2;

    public static int slider_dots_unselected=0x7f0801c3;

    public static int slider_thumb=0x7f0801c4;

    public static int source_individual=0x7f0801c7;

    public static int source_qarsspin=0x7f0801c8;

    public static int source_showroom=0x7f0801c9;

    public static int splash=0x7f0801ca;

    public static int tab_background_selector=0x7f0801cb;

    public static int tab_layout_background=0x7f0801cc;

    public static int tab_text_selector=0x7f0801cd;

    private drawable() {}
  }

  public static final class font {
    public static int exo_bold=0x7f090000;

    public static int exo_medium=0x7f090001;

    public static int exo_regular=0x7f090002;

    public static int gilroy_black=0x7f090003;

    public static int gilroy_bold=0x7f090004;

    public static int gilroy_extra_bold=0x7f090005;

    public static int gilroy_extra_bold_italic=0x7f090006;

    public static int gilroy_light=0x7f090007;

    public static int gilroy_medium=0x7f090008;

    public static int gilroy_regular=0x7f090009;

    public static int gilroy_semi_bold=0x7f09000a;

    public static int noor_bold=0x7f09000b;

    public static int noor_light=0x7f09000c;

    public static int noor_normal=0x7f09000d;

    public static int tajawal_bold=0x7f09000e;

    public static int tajawal_medium=0x7f09000f;

    public static int tajawal_regular=0x7f090010;

    public static int zain_bold=0x7f090011;

    public static int zain_light=0x7f090012;

    public static int zain_regular=0x7f090013;

    private font() {}
  }

  public static final class id {
    public static int action_archive_post=0x7f0a003c;

    public static int alert_cancel=0x7f0a0054;

    public static int alert_confirm=0x7f0a0055;

    public static int alert_message=0x7f0a0056;

    public static int alert_title=0x7f0a0057;

    public static int averageRatingContainer=0x7f0a0078;

    public static int bottom_app_bar=0x7f0a0084;

    public static int bottom_navigation=0x7f0a0085;

    public static int btn_Activate_Notification=0x7f0a008a;

    public static int btn_Active_Posts=0x7f0a008b;

    public static int btn_Add_Media=0x7f0a008c;

    public static int btn_Add_New_Photo=0x7f0a008d;

    public static int btn_Add_Post_Center=0x7f0a008e;

    public static int btn_Add_Post_Top=0x7f0a008f;

    public static int btn_Buy_With_Loan=0x7f0a0090;

    public static int btn_Calculate=0x7f0a0091;

    public static int btn_Call_Us=0x7f0a0092;

    public static int btn_Cancel=0x7f0a0093;

    public static int btn_Cancel_Download=0x7f0a0094;

    public static int btn_Cancel_Filter=0x7f0a0095;

    public static int btn_Cancel_Name_Email=0x7f0a0096;

    public static int btn_Cancel_Offer=0x7f0a0097;

    public static int btn_Cancel_Report=0x7f0a0098;

    public static int btn_Cancel_Sign_Out=0x7f0a0099;

    public static int btn_Cancel_Sort=0x7f0a009a;

    public static int btn_Cancel_Verification=0x7f0a009b;

    public static int btn_Change_Photo=0x7f0a009c;

    public static int btn_Choose_Arabic=0x7f0a009d;

    public static int btn_Choose_English=0x7f0a009e;

    public static int btn_Close=0x7f0a009f;

    public static int btn_Confirm=0x7f0a00a0;

    public static int btn_Confirm_Country_Market=0x7f0a00a1;

    public static int btn_Confirm_Download=0x7f0a00a2;

    public static int btn_Confirm_Filter=0x7f0a00a3;

    public static int btn_Confirm_Name_Email=0x7f0a00a4;

    public static int btn_Confirm_Offer=0x7f0a00a5;

    public static int btn_Confirm_Report=0x7f0a00a6;

    public static int btn_Confirm_Reset_Password=0x7f0a00a7;

    public static int btn_Confirm_Sign_Out=0x7f0a00a8;

    public static int btn_Confirm_Sort=0x7f0a00a9;

    public static int btn_Confirm_Verification=0x7f0a00aa;

    public static int btn_Delete=0x7f0a00ab;

    public static int btn_Details=0x7f0a00ac;

    public static int btn_Down=0x7f0a00ad;

    public static int btn_Download_Report=0x7f0a00ae;

    public static int btn_Edit=0x7f0a00af;

    public static int btn_Email_Us=0x7f0a00b0;

    public static int btn_Facebook=0x7f0a00b1;

    public static int btn_Favorite=0x7f0a00b2;

    public static int btn_Favorite_Go_Home_Fragment=0x7f0a00b3;

    public static int btn_Filter=0x7f0a00b4;

    public static int btn_Follow=0x7f0a00b5;

    public static int btn_FullScreen=0x7f0a00b6;

    public static int btn_Gallery=0x7f0a00b7;

    public static int btn_Go_Back=0x7f0a00b8;

    public static int btn_Go_Find_Me_Car=0x7f0a00b9;

    public static int btn_Go_Home_Fragment=0x7f0a00ba;

    public static int btn_Go_Notifications=0x7f0a00bb;

    public static int btn_Go_Posts=0x7f0a00bc;

    public static int btn_Grid=0x7f0a00bd;

    public static int btn_Header_Left=0x7f0a00be;

    public static int btn_Header_Right=0x7f0a00bf;

    public static int btn_Hide=0x7f0a00c0;

    public static int btn_Instagram=0x7f0a00c1;

    public static int btn_Live_Chat=0x7f0a00c2;

    public static int btn_Main_Menu=0x7f0a00c3;

    public static int btn_Make_Call=0x7f0a00c4;

    public static int btn_Make_Offer=0x7f0a00c5;

    public static int btn_Modify=0x7f0a00c6;

    public static int btn_My_Account=0x7f0a00c7;

    public static int btn_Next=0x7f0a00c8;

    public static int btn_Offers_Go_Home_Fragment=0x7f0a00c9;

    public static int btn_Partner_Location=0x7f0a00ca;

    public static int btn_Post_Your_Add=0x7f0a00cb;

    public static int btn_Publish=0x7f0a00cc;

    public static int btn_Rate_Showroom=0x7f0a00cd;

    public static int btn_ReCalculate=0x7f0a00ce;

    public static int btn_Register=0x7f0a00cf;

    public static int btn_Request_360=0x7f0a00d0;

    public static int btn_Request_Appointment=0x7f0a00d1;

    public static int btn_Request_Feature_Tag=0x7f0a00d2;

    public static int btn_Request_Inspection_Report=0x7f0a00d3;

    public static int btn_Request_New_Report=0x7f0a00d4;

    public static int btn_Request_To_Buy=0x7f0a00d5;

    public static int btn_Send_Code=0x7f0a00d6;

    public static int btn_Send_Request=0x7f0a00d7;

    public static int btn_Share=0x7f0a00d8;

    public static int btn_SignIn=0x7f0a00d9;

    public static int btn_Sold=0x7f0a00da;

    public static int btn_Sort=0x7f0a00db;

    public static int btn_Specs=0x7f0a00dc;

    public static int btn_Submit_Request=0x7f0a00dd;

    public static int btn_Tiktok=0x7f0a00de;

    public static int btn_Twitter=0x7f0a00df;

    public static int btn_Up=0x7f0a00e0;

    public static int btn_WhatsApp=0x7f0a00e1;

    public static int btn_hide_Bikes_For_Sale_Chooser=0x7f0a00e3;

    public static int btn_hide_Caravans_Chooser=0x7f0a00e4;

    public static int btn_hide_Cars_For_Rent_Chooser=0x7f0a00e5;

    public static int btn_hide_Cars_For_Sale_Chooser=0x7f0a00e6;

    public static int card_Bikes=0x7f0a00ee;

    public static int card_Bikes_For_Sale_All_Bikes=0x7f0a00ef;

    public static int card_Bikes_For_Sale_Personal=0x7f0a00f0;

    public static int card_Bikes_For_Sale_Showrooms=0x7f0a00f1;

    public static int card_Car_Care=0x7f0a00f2;

    public static int card_Caravans=0x7f0a00f3;

    public static int card_Caravans_All_Caravans=0x7f0a00f4;

    public static int card_Caravans_Personal=0x7f0a00f5;

    public static int card_Caravans_Rental=0x7f0a00f6;

    public static int card_Caravans_Showrooms=0x7f0a00f7;

    public static int card_Cars=0x7f0a00f8;

    public static int card_Cars_For_Rent=0x7f0a00f9;

    public static int card_Cars_For_Rent_All_Cars=0x7f0a00fa;

    public static int card_Cars_For_Rent_Showrooms=0x7f0a00fb;

    public static int card_Cars_For_Sale=0x7f0a00fc;

    public static int card_Cars_For_Sale_All_Cars=0x7f0a00fd;

    public static int card_Cars_For_Sale_Personal=0x7f0a00fe;

    public static int card_Cars_For_Sale_QarsSpin=0x7f0a00ff;

    public static int card_Cars_For_Sale_Showrooms=0x7f0a0100;

    public static int card_Garages=0x7f0a0101;

    public static int card_Plates=0x7f0a0102;

    public static int chk_Breakdown=0x7f0a010e;

    public static int chk_Inspection=0x7f0a010f;

    public static int chk_Plate_Number=0x7f0a0110;

    public static int chk_Registration=0x7f0a0111;

    public static int chk_Secured_Payment=0x7f0a0112;

    public static int circle_Exterior=0x7f0a0114;

    public static int circle_Interior=0x7f0a0115;

    public static int container=0x7f0a0122;

    public static int custom_bottom_nav=0x7f0a0135;

    public static int custom_toast_container=0x7f0a0136;

    public static int darkModeSwitch=0x7f0a0139;

    public static int edt_Advanced_Payment=0x7f0a0168;

    public static int edt_Asking_Price=0x7f0a0169;

    public static int edt_Business_Name=0x7f0a016a;

    public static int edt_Caravan_Length=0x7f0a016b;

    public static int edt_Caravan_Width=0x7f0a016c;

    public static int edt_Chassis_Number=0x7f0a016d;

    public static int edt_Currency=0x7f0a016e;

    public static int edt_Customer_Secret=0x7f0a016f;

    public static int edt_Email_Address=0x7f0a0170;

    public static int edt_Full_Name=0x7f0a0171;

    public static int edt_Instagram_Account=0x7f0a0172;

    public static int edt_Max_Rate=0x7f0a0173;

    public static int edt_Mileage=0x7f0a0174;

    public static int edt_Minimum_Price=0x7f0a0175;

    public static int edt_Mobile=0x7f0a0176;

    public static int edt_Months=0x7f0a0177;

    public static int edt_Notifications_Comments=0x7f0a0178;

    public static int edt_Offer_Price=0x7f0a0179;

    public static int edt_Password=0x7f0a017a;

    public static int edt_Phone_Code=0x7f0a017b;

    public static int edt_Plate_Number=0x7f0a017c;

    public static int edt_Price_Max=0x7f0a017d;

    public static int edt_Price_Min=0x7f0a017e;

    public static int edt_Services_Comments=0x7f0a017f;

    public static int edt_Spec_Value=0x7f0a0180;

    public static int edt_Sum_Down_Payment=0x7f0a0181;

    public static int edt_Sum_Installment_Count=0x7f0a0182;

    public static int edt_Sum_Installment_Value=0x7f0a0183;

    public static int edt_Sum_Legal_Status=0x7f0a0184;

    public static int edt_Sum_Loan_Value=0x7f0a0185;

    public static int edt_Tech_Desc=0x7f0a0186;

    public static int edt_Verification_Code=0x7f0a0187;

    public static int edt_WhatsApp=0x7f0a0188;

    public static int error_Business_Name=0x7f0a0190;

    public static int error_Email_Address=0x7f0a0191;

    public static int error_Full_Name=0x7f0a0192;

    public static int error_Instagram=0x7f0a0193;

    public static int error_Password=0x7f0a0194;

    public static int error_Verification_Code=0x7f0a0195;

    public static int error_WhatsApp=0x7f0a0196;

    public static int fab_center_button=0x7f0a019c;

    public static int imageSlide=0x7f0a01da;

    public static int img_Avatar=0x7f0a01db;

    public static int img_BigBanner=0x7f0a01dc;

    public static int img_Camera=0x7f0a01dd;

    public static int img_Category_Photo=0x7f0a01de;

    public static int img_MakeLogo=0x7f0a01df;

    public static int img_Media=0x7f0a01e0;

    public static int img_Post_Menu=0x7f0a01e1;

    public static int img_Rectangle=0x7f0a01e2;

    public static int img_SmallBanner=0x7f0a01e3;

    public static int img_Toast=0x7f0a01e4;

    public static int img_source_individual=0x7f0a01e5;

    public static int img_source_qarsspin=0x7f0a01e6;

    public static int img_source_showroom=0x7f0a01e7;

    public static int lbl_01_01=0x7f0a01fe;

    public static int lbl_01_02=0x7f0a01ff;

    public static int lbl_01_03=0x7f0a0200;

    public static int lbl_01_04=0x7f0a0201;

    public static int lbl_02_01=0x7f0a0202;

    public static int lbl_02_02=0x7f0a0203;

    public static int lbl_02_03=0x7f0a0204;

    public static int lbl_02_04=0x7f0a0205;

    public static int lbl_Account_Type=0x7f0a0206;

    public static int lbl_Advanced_Payment_Caption=0x7f0a0207;

    public static int lbl_Asking_Price=0x7f0a0208;

    public static int lbl_Business_Email=0x7f0a0209;

    public static int lbl_Business_Header=0x7f0a020a;

    public static int lbl_Business_Inquiries=0x7f0a020b;

    public static int lbl_Business_Name=0x7f0a020c;

    public static int lbl_Caravan_Length=0x7f0a020d;

    public static int lbl_Caravan_Width=0x7f0a020e;

    public static int lbl_Chassis_Number=0x7f0a020f;

    public static int lbl_Choose_Class_Caption=0x7f0a0210;

    public static int lbl_Choose_Make_Caption=0x7f0a0211;

    public static int lbl_Choose_Model_Caption=0x7f0a0212;

    public static int lbl_Choose_Type_Caption=0x7f0a0213;

    public static int lbl_City_Country=0x7f0a0214;

    public static int lbl_Comments_Caption=0x7f0a0215;

    public static int lbl_Contact_Us_Caption=0x7f0a0216;

    public static int lbl_Contact_Us_Description=0x7f0a0217;

    public static int lbl_Daily_Caption=0x7f0a0218;

    public static int lbl_Daily_Price=0x7f0a0219;

    public static int lbl_Email=0x7f0a021a;

    public static int lbl_Free_Personal_Advertisement=0x7f0a021b;

    public static int lbl_Grid_Title=0x7f0a021c;

    public static int lbl_Individual_Header=0x7f0a021d;

    public static int lbl_Individual_Name=0x7f0a021e;

    public static int lbl_Instagram_Account=0x7f0a021f;

    public static int lbl_Live_Chat=0x7f0a0220;

    public static int lbl_Loan_TC=0x7f0a0221;

    public static int lbl_Manufacture_Year=0x7f0a0222;

    public static int lbl_Mileage=0x7f0a0223;

    public static int lbl_Minimum_Price=0x7f0a0224;

    public static int lbl_Mobile=0x7f0a0225;

    public static int lbl_Monthly_Caption=0x7f0a0226;

    public static int lbl_Monthly_Price=0x7f0a0227;

    public static int lbl_Months_Question=0x7f0a0228;

    public static int lbl_Nationality_Question=0x7f0a0229;

    public static int lbl_New_Password=0x7f0a022a;

    public static int lbl_Notification_Summary=0x7f0a022b;

    public static int lbl_Page_Title=0x7f0a022c;

    public static int lbl_Password=0x7f0a022d;

    public static int lbl_Personal_Email=0x7f0a022e;

    public static int lbl_Plate_Number=0x7f0a022f;

    public static int lbl_Qars_Spin_Showroom_Advertisement=0x7f0a0230;

    public static int lbl_Rating=0x7f0a0231;

    public static int lbl_Remarks=0x7f0a0232;

    public static int lbl_Services_Caption=0x7f0a0233;

    public static int lbl_Slogan=0x7f0a0234;

    public static int lbl_Social_Media=0x7f0a0235;

    public static int lbl_Subscription_Date=0x7f0a0236;

    public static int lbl_Sum_Down_Payment=0x7f0a0237;

    public static int lbl_Sum_Installment_Count=0x7f0a0238;

    public static int lbl_Sum_Installment_Value=0x7f0a0239;

    public static int lbl_Sum_Legal_Status=0x7f0a023a;

    public static int lbl_Sum_Loan_Value=0x7f0a023b;

    public static int lbl_Under_Warranty=0x7f0a023c;

    public static int lbl_User_Location=0x7f0a023d;

    public static int lbl_User_Market=0x7f0a023e;

    public static int lbl_Verification_Code=0x7f0a023f;

    public static int lbl_Views=0x7f0a0240;

    public static int lbl_Weekly_Caption=0x7f0a0241;

    public static int lbl_Weekly_Price=0x7f0a0242;

    public static int lbl_WhatsApp_Number=0x7f0a0243;

    public static int lbl_You_Can_Change_Later_From_Settings=0x7f0a0244;

    public static int lbl_Your_Name=0x7f0a0245;

    public static int lbl_bus_01=0x7f0a0246;

    public static int lbl_bus_02=0x7f0a0247;

    public static int lbl_bus_05=0x7f0a0248;

    public static int lbl_bus_06=0x7f0a0249;

    public static int lbl_bus_07=0x7f0a024a;

    public static int lbl_bus_best_for=0x7f0a024b;

    public static int lbl_bus_subtitle=0x7f0a024c;

    public static int lbl_ind_01=0x7f0a024d;

    public static int lbl_ind_02=0x7f0a024e;

    public static int lbl_ind_03=0x7f0a024f;

    public static int lbl_ind_04=0x7f0a0250;

    public static int lbl_ind_05=0x7f0a0251;

    public static int lbl_ind_best_for=0x7f0a0252;

    public static int lbl_ind_subtitle=0x7f0a0253;

    public static int lv_Favorites=0x7f0a025f;

    public static int lv_Notifications=0x7f0a0260;

    public static int lv_Offers=0x7f0a0261;

    public static int lv_Offers_Specs=0x7f0a0262;

    public static int lv_Orders=0x7f0a0263;

    public static int lv_Photos=0x7f0a0264;

    public static int lv_Posts=0x7f0a0265;

    public static int lv_Specs=0x7f0a0266;

    public static int ly_About=0x7f0a0267;

    public static int ly_About_App=0x7f0a0268;

    public static int ly_Account=0x7f0a0269;

    public static int ly_Account_Type=0x7f0a026a;

    public static int ly_Advanced_Payment=0x7f0a026b;

    public static int ly_Bikes_For_Sale_Chooser=0x7f0a026c;

    public static int ly_Bikes_For_Sale_Chooser_First_Row=0x7f0a026d;

    public static int ly_Business_Features=0x7f0a026e;

    public static int ly_Buttons=0x7f0a026f;

    public static int ly_Buttons_1=0x7f0a0270;

    public static int ly_Buttons_Bar=0x7f0a0271;

    public static int ly_Calculate=0x7f0a0272;

    public static int ly_Caravans_Chooser=0x7f0a0273;

    public static int ly_Caravans_Chooser_First_Row=0x7f0a0274;

    public static int ly_Cars_For_Rent_Chooser=0x7f0a0275;

    public static int ly_Cars_For_Rent_Chooser_First_Row=0x7f0a0276;

    public static int ly_Cars_For_Sale_Chooser=0x7f0a0277;

    public static int ly_Cars_For_Sale_Chooser_First_Row=0x7f0a0278;

    public static int ly_Change_Language=0x7f0a0279;

    public static int ly_City_Country=0x7f0a027a;

    public static int ly_Counters=0x7f0a027b;

    public static int ly_Download_Report=0x7f0a027c;

    public static int ly_Favorites_No_Results_Found=0x7f0a027d;

    public static int ly_Favorites_Offers_Chooser=0x7f0a027e;

    public static int ly_Filter=0x7f0a027f;

    public static int ly_Follow=0x7f0a0280;

    public static int ly_Functions_Bar1=0x7f0a0281;

    public static int ly_Functions_Bar2=0x7f0a0282;

    public static int ly_Gallery=0x7f0a0283;

    public static int ly_Go_Find_Me_Car=0x7f0a0284;

    public static int ly_Grid_Container=0x7f0a0285;

    public static int ly_Grid_Title=0x7f0a0286;

    public static int ly_Individual_Details=0x7f0a0287;

    public static int ly_Individual_Features=0x7f0a0288;

    public static int ly_Installments_Count=0x7f0a0289;

    public static int ly_Internal_Page_Header=0x7f0a028a;

    public static int ly_Lease_Options=0x7f0a028b;

    public static int ly_Main_Container=0x7f0a028c;

    public static int ly_Make_Offer=0x7f0a028d;

    public static int ly_Mobile_Container=0x7f0a028e;

    public static int ly_Months_Container=0x7f0a028f;

    public static int ly_Nationality=0x7f0a0290;

    public static int ly_No_Results_Found=0x7f0a0291;

    public static int ly_Offer_Container=0x7f0a0292;

    public static int ly_Offers_No_Results_Found=0x7f0a0293;

    public static int ly_Offers_Specs_Chooser=0x7f0a0294;

    public static int ly_Orders_Payment=0x7f0a0295;

    public static int ly_Owner_Posts=0x7f0a0296;

    public static int ly_Page_Title_On_Floor=0x7f0a0297;

    public static int ly_Personalized_Notifications=0x7f0a0298;

    public static int ly_Post_Owner=0x7f0a0299;

    public static int ly_Post_Source=0x7f0a029a;

    public static int ly_Post_Your_Add=0x7f0a029b;

    public static int ly_Privacy_Policy=0x7f0a029c;

    public static int ly_Ratings=0x7f0a029d;

    public static int ly_Registered_Customer=0x7f0a029e;

    public static int ly_Rent_Prices=0x7f0a029f;

    public static int ly_Request_Appointment=0x7f0a02a0;

    public static int ly_Request_Inspection_Report=0x7f0a02a1;

    public static int ly_Request_New_Report=0x7f0a02a2;

    public static int ly_Requests_Bar=0x7f0a02a3;

    public static int ly_Reset_Password=0x7f0a02a4;

    public static int ly_Search_Bar=0x7f0a02a5;

    public static int ly_Sell_No_Results_Found=0x7f0a02a6;

    public static int ly_Sign_In=0x7f0a02a7;

    public static int ly_Sign_Out=0x7f0a02a8;

    public static int ly_Sign_Up=0x7f0a02a9;

    public static int ly_Similar_Cars=0x7f0a02aa;

    public static int ly_Slider_Promotion_Top=0x7f0a02ab;

    public static int ly_Specs=0x7f0a02ac;

    public static int ly_Summary=0x7f0a02ad;

    public static int ly_Terms_Conditions=0x7f0a02ae;

    public static int ly_Top_Bar_White=0x7f0a02af;

    public static int ly_Touch_Blocker=0x7f0a02b0;

    public static int ly_User_Info=0x7f0a02b1;

    public static int ly_WhatsApp=0x7f0a02b2;

    public static int main=0x7f0a02b4;

    public static int media_Container=0x7f0a02d3;

    public static int mobile_navigation=0x7f0a02dd;

    public static int nav_host_fragment_activity_main=0x7f0a02ff;

    public static int navigation_buy=0x7f0a0307;

    public static int navigation_home=0x7f0a0309;

    public static int navigation_search=0x7f0a030a;

    public static int navigation_sell=0x7f0a030b;

    public static int navigation_settings=0x7f0a030c;

    public static int nestedScrollView=0x7f0a030d;

    public static int nestedScrollView_Home_Page=0x7f0a030e;

    public static int page_Progress_Bar=0x7f0a0331;

    public static int pb_1Star=0x7f0a033a;

    public static int pb_2Stars=0x7f0a033b;

    public static int pb_3Stars=0x7f0a033c;

    public static int pb_4Stars=0x7f0a033d;

    public static int pb_5Stars=0x7f0a033e;

    public static int pb_Car=0x7f0a033f;

    public static int pb_Favorites=0x7f0a0340;

    public static int pb_Offers=0x7f0a0341;

    public static int pb_Services=0x7f0a0342;

    public static int picker_SortBy=0x7f0a0345;

    public static int progressBar=0x7f0a0351;

    public static int rb_Business=0x7f0a0358;

    public static int rb_In_Country=0x7f0a0359;

    public static int rb_Individual=0x7f0a035a;

    public static int rb_Out_Country=0x7f0a035b;

    public static int rb_Qatari=0x7f0a035c;

    public static int rb_Resident=0x7f0a035d;

    public static int rg_AccountType=0x7f0a0365;

    public static int rg_User_Location=0x7f0a0366;

    public static int rv_Gallery=0x7f0a0370;

    public static int rv_Owner_Posts=0x7f0a0371;

    public static int rv_Posts=0x7f0a0372;

    public static int rv_Similar_Cars=0x7f0a0373;

    public static int slider_Container=0x7f0a039a;

    public static int slider_Months=0x7f0a039b;

    public static int sp_Categories=0x7f0a03a5;

    public static int sp_City_Country=0x7f0a03a6;

    public static int sp_Classes=0x7f0a03a7;

    public static int sp_Makes=0x7f0a03a8;

    public static int sp_Manufacture_Year=0x7f0a03a9;

    public static int sp_Models=0x7f0a03aa;

    public static int sp_Rental_Period=0x7f0a03ab;

    public static int sp_Under_Warranty=0x7f0a03ac;

    public static int sp_User_Location=0x7f0a03ad;

    public static int sp_User_Market=0x7f0a03ae;

    public static int sp_Year_Max=0x7f0a03af;

    public static int sp_Year_Min=0x7f0a03b0;

    public static int sv_Services=0x7f0a03cd;

    public static int sv_two_buttons=0x7f0a03ce;

    public static int tabLayout=0x7f0a03d0;

    public static int tab_Favorites_Offers=0x7f0a03d2;

    public static int tab_Offers_Specs=0x7f0a03d3;

    public static int til_Password=0x7f0a03f3;

    public static int tv_Account_Status=0x7f0a040d;

    public static int tv_Account_Type=0x7f0a040e;

    public static int tv_Active_Posts=0x7f0a040f;

    public static int tv_All_Bikes=0x7f0a0410;

    public static int tv_All_Caravans=0x7f0a0411;

    public static int tv_All_Cars=0x7f0a0412;

    public static int tv_All_Rental_Cars=0x7f0a0413;

    public static int tv_Asking_Price=0x7f0a0414;

    public static int tv_Avg_Rating=0x7f0a0415;

    public static int tv_Bidders_Count=0x7f0a0416;

    public static int tv_Bikes=0x7f0a0417;

    public static int tv_Bikes_For_Sale=0x7f0a0418;

    public static int tv_Bikes_ShowRooms=0x7f0a0419;

    public static int tv_Car_Care=0x7f0a041a;

    public static int tv_Car_Description=0x7f0a041b;

    public static int tv_Car_Name=0x7f0a041c;

    public static int tv_Car_Views=0x7f0a041d;

    public static int tv_Caravans=0x7f0a041e;

    public static int tv_Caravans_For_Rent=0x7f0a041f;

    public static int tv_Caravans_For_Sale=0x7f0a0420;

    public static int tv_Caravans_Showrooms=0x7f0a0421;

    public static int tv_Cars_For_Rent=0x7f0a0422;

    public static int tv_Cars_For_Sale=0x7f0a0423;

    public static int tv_Cars_For_Sale_Showrooms=0x7f0a0424;

    public static int tv_Category=0x7f0a0425;

    public static int tv_Category_Name=0x7f0a0426;

    public static int tv_Click_Here_To_Choose=0x7f0a0427;

    public static int tv_Cover_Image_Caption=0x7f0a0428;

    public static int tv_Customer_Name=0x7f0a0429;

    public static int tv_Daily_Rate=0x7f0a042a;

    public static int tv_Dates=0x7f0a042b;

    public static int tv_Dialog_Message=0x7f0a042c;

    public static int tv_Dialog_Title=0x7f0a042d;

    public static int tv_Dialog_Title_ar=0x7f0a042e;

    public static int tv_Dialog_Title_en=0x7f0a042f;

    public static int tv_Dimensions=0x7f0a0430;

    public static int tv_Dimensions_Caption=0x7f0a0431;

    public static int tv_Email=0x7f0a0432;

    public static int tv_Exterior_Caption=0x7f0a0433;

    public static int tv_Followers_Caption=0x7f0a0434;

    public static int tv_Followers_Count=0x7f0a0435;

    public static int tv_For_Leasing=0x7f0a0436;

    public static int tv_For_Rent=0x7f0a0437;

    public static int tv_Garages=0x7f0a0438;

    public static int tv_Header=0x7f0a0439;

    public static int tv_Help_Phone_No=0x7f0a043a;

    public static int tv_Highest_Offer_Caption=0x7f0a043b;

    public static int tv_Highest_Price=0x7f0a043c;

    public static int tv_Interior_Caption=0x7f0a043d;

    public static int tv_Joining_Date=0x7f0a043e;

    public static int tv_Leasing_Option=0x7f0a043f;

    public static int tv_Leasing_Option_Caption=0x7f0a0440;

    public static int tv_Loading=0x7f0a0441;

    public static int tv_Make_Count=0x7f0a0442;

    public static int tv_Make_Name=0x7f0a0443;

    public static int tv_Master_ID=0x7f0a0444;

    public static int tv_Max_Rate_Caption=0x7f0a0445;

    public static int tv_Mileage=0x7f0a0446;

    public static int tv_Mileage_Caption=0x7f0a0447;

    public static int tv_Mobile_Number=0x7f0a0448;

    public static int tv_Monthly_Rate=0x7f0a0449;

    public static int tv_Net_Value=0x7f0a044a;

    public static int tv_No_Results_Favorites_Message=0x7f0a044b;

    public static int tv_No_Results_Favorites_Title=0x7f0a044c;

    public static int tv_No_Results_Gallery_Message=0x7f0a044d;

    public static int tv_No_Results_Gallery_Title=0x7f0a044e;

    public static int tv_No_Results_Message=0x7f0a044f;

    public static int tv_No_Results_Offers_Message=0x7f0a0450;

    public static int tv_No_Results_Offers_Title=0x7f0a0451;

    public static int tv_No_Results_Sell_Message=0x7f0a0452;

    public static int tv_No_Results_Sell_Title=0x7f0a0453;

    public static int tv_No_Results_Title=0x7f0a0454;

    public static int tv_Notification_Body=0x7f0a0455;

    public static int tv_Notification_Counter=0x7f0a0456;

    public static int tv_Notification_Date_Time=0x7f0a0457;

    public static int tv_Notification_Title=0x7f0a0458;

    public static int tv_Offer_Date_Time=0x7f0a0459;

    public static int tv_Offer_Price=0x7f0a045a;

    public static int tv_Offers_Caption=0x7f0a045b;

    public static int tv_Offers_Count=0x7f0a045c;

    public static int tv_Order_Date=0x7f0a045d;

    public static int tv_Order_Status=0x7f0a045e;

    public static int tv_Out_Of_Five=0x7f0a045f;

    public static int tv_Owner_Posts=0x7f0a0460;

    public static int tv_Page_Title=0x7f0a0461;

    public static int tv_Page_Visits=0x7f0a0462;

    public static int tv_Partner_Description=0x7f0a0463;

    public static int tv_Partner_Name=0x7f0a0464;

    public static int tv_Personal_Bikes=0x7f0a0465;

    public static int tv_Personal_Caravans=0x7f0a0466;

    public static int tv_Personal_Cars=0x7f0a0467;

    public static int tv_Pin_To_Top=0x7f0a0468;

    public static int tv_Plates=0x7f0a0469;

    public static int tv_Policy_Text=0x7f0a046a;

    public static int tv_Policy_Title=0x7f0a046b;

    public static int tv_Post_Date=0x7f0a046c;

    public static int tv_Post_Kind=0x7f0a046d;

    public static int tv_Post_Owner_Aux=0x7f0a046e;

    public static int tv_Post_Owner_Name=0x7f0a046f;

    public static int tv_Post_Status=0x7f0a0470;

    public static int tv_Post_Status_Desc=0x7f0a0471;

    public static int tv_Price_Caption=0x7f0a0472;

    public static int tv_Price_Max_Caption=0x7f0a0473;

    public static int tv_Price_Min_Caption=0x7f0a0474;

    public static int tv_QarsSpin_Showroom=0x7f0a0475;

    public static int tv_Rent_Price_Notice=0x7f0a0476;

    public static int tv_Rental_Period_Caption=0x7f0a0477;

    public static int tv_Rental_Prices_Caption=0x7f0a0478;

    public static int tv_Rental_Showrooms=0x7f0a0479;

    public static int tv_SKU=0x7f0a047a;

    public static int tv_SKU_Caption=0x7f0a047b;

    public static int tv_Similar_Cars=0x7f0a047c;

    public static int tv_Spec_Header=0x7f0a047d;

    public static int tv_Spec_Value=0x7f0a047e;

    public static int tv_Specs_Caption=0x7f0a047f;

    public static int tv_Tag=0x7f0a0480;

    public static int tv_Terms_Conditions=0x7f0a0481;

    public static int tv_Terms_Line=0x7f0a0482;

    public static int tv_Toast=0x7f0a0483;

    public static int tv_Total_Ratings=0x7f0a0484;

    public static int tv_Value=0x7f0a0485;

    public static int tv_Verified_Badge=0x7f0a0486;

    public static int tv_Views_Caption=0x7f0a0487;

    public static int tv_Visits_Count=0x7f0a0488;

    public static int tv_Warranty=0x7f0a0489;

    public static int tv_Warranty_Caption=0x7f0a048a;

    public static int tv_Weekly_Rate=0x7f0a048b;

    public static int tv_Year=0x7f0a048c;

    public static int tv_Year_Caption=0x7f0a048d;

    public static int tv_Year_Max_Caption=0x7f0a048e;

    public static int tv_Year_Min_Caption=0x7f0a048f;

    public static int video_surface=0x7f0a049d;

    public static int viewPager_Main=0x7f0a049f;

    public static int view_Personalized_Notifications=0x7f0a04a0;

    public static int view_Rating_Breakdown_Container=0x7f0a04a1;

    public static int view_Rating_Stars_Big=0x7f0a04a2;

    public static int view_Rating_Stars_Small=0x7f0a04a3;

    public static int view_Reset_Password=0x7f0a04a4;

    public static int wv_360=0x7f0a04cf;

    public static int wv_Container=0x7f0a04d0;

    public static int zoomageView=0x7f0a04d6;

    private id() {}
  }

  public static final class layout {
    public static int activity_account_business=0x7f0d001c;

    public static int activity_account_individual=0x7f0d001d;

    public static int activity_account_type=0x7f0d001e;

    public static int activity_ad_bike_create=0x7f0d001f;

    public static int activity_ad_bike_modify=0x7f0d0020;

    public static int activity_ad_car_create=0x7f0d0021;

    public static int activity_ad_car_modify=0x7f0d0022;

    public static int activity_ad_caravan_create=0x7f0d0023;

    public static int activity_ad_caravan_modify=0x7f0d0024;

    public static int activity_ad_list=0x7f0d0025;

    public static int activity_bike_for_sale=0x7f0d0026;

    public static int activity_bikes_for_sale_list=0x7f0d0027;

    public static int activity_bikes_makes_list=0x7f0d0028;

    public static int activity_call_us=0x7f0d0029;

    public static int activity_car=0x7f0d002a;

    public static int activity_car_for_rent=0x7f0d002b;

    public static int activity_car_for_sale_normal=0x7f0d002c;

    public static int activity_caravan_for_rent=0x7f0d002d;

    public static int activity_caravan_for_sale=0x7f0d002e;

    public static int activity_caravans_for_rent_list=0x7f0d002f;

    public static int activity_caravans_for_sale_list=0x7f0d0030;

    public static int activity_card_payment=0x7f0d0031;

    public static int activity_cars_for_rent_list=0x7f0d0032;

    public static int activity_cars_for_sale_list=0x7f0d0033;

    public static int activity_cars_makes_list=0x7f0d0034;

    public static int activity_deep_link=0x7f0d0035;

    public static int activity_entry_screen=0x7f0d0036;

    public static int activity_favorites=0x7f0d0037;

    public static int activity_filter_bikes_for_sale=0x7f0d0038;

    public static int activity_filter_caravans_for_rent=0x7f0d0039;

    public static int activity_filter_caravans_for_sale=0x7f0d003a;

    public static int activity_filter_cars_for_rent=0x7f0d003b;

    public static int activity_filter_cars_for_sale=0x7f0d003c;

    public static int activity_find_me_car=0x7f0d003d;

    public static int activity_full_screen=0x7f0d003e;

    public static int activity_gallery_management=0x7f0d003f;

    public static int activity_individual_details=0x7f0d0040;

    public static int activity_loan=0x7f0d0041;

    public static int activity_main=0x7f0d0042;

    public static int activity_main_menu=0x7f0d0043;

    public static int activity_my_account_create=0x7f0d0045;

    public static int activity_my_account_create_original=0x7f0d0046;

    public static int activity_notifications=0x7f0d0047;

    public static int activity_notifications_settings=0x7f0d0048;

    public static int activity_offers=0x7f0d0049;

    public static int activity_orders_master=0x7f0d004a;

    public static int activity_partner_details=0x7f0d004b;

    public static int activity_partners_list=0x7f0d004c;

    public static int activity_payment=0x7f0d004d;

    public static int activity_personal_information=0x7f0d004e;

    public static int activity_policy=0x7f0d004f;

    public static int activity_reset_password=0x7f0d0050;

    public static int activity_sign_in=0x7f0d0052;

    public static int activity_specs_management=0x7f0d0053;

    public static int bottom_sheet_partner_gallery=0x7f0d0057;

    public static int center_button_navigation=0x7f0d005c;

    public static int custom_alert_dialog=0x7f0d005f;

    public static int dialog_choose_language=0x7f0d0070;

    public static int dialog_confirm_download=0x7f0d0071;

    public static int dialog_confirm_report=0x7f0d0072;

    public static int dialog_confirm_sign_out=0x7f0d0073;

    public static int dialog_country_market=0x7f0d0074;

    public static int dialog_general_confirmation=0x7f0d0078;

    public static int dialog_modify_spec=0x7f0d007d;

    public static int dialog_name_email=0x7f0d007e;

    public static int dialog_offer=0x7f0d007f;

    public static int dialog_rating=0x7f0d0080;

    public static int dialog_sort=0x7f0d0081;

    public static int dialog_toast=0x7f0d0082;

    public static int dialog_verify_email=0x7f0d0083;

    public static int dialog_verify_mobile=0x7f0d0084;

    public static int fragment_buy=0x7f0d0086;

    public static int fragment_call_us=0x7f0d0087;

    public static int fragment_create_post_home=0x7f0d0089;

    public static int fragment_create_post_home_original=0x7f0d008a;

    public static int fragment_favorites=0x7f0d008b;

    public static int fragment_find_me_car=0x7f0d008c;

    public static int fragment_home=0x7f0d008d;

    public static int fragment_home_original=0x7f0d008e;

    public static int fragment_main=0x7f0d008f;

    public static int fragment_offeres=0x7f0d0091;

    public static int fragment_search=0x7f0d0092;

    public static int fragment_sell=0x7f0d0093;

    public static int fragment_services=0x7f0d0094;

    public static int fragment_settings=0x7f0d0095;

    public static int internal_page_header=0x7f0d0099;

    public static int item_small_banner=0x7f0d009b;

    public static int layout_no_results_found=0x7f0d009c;

    public static int row_bike_for_sale_narrow=0x7f0d00f2;

    public static int row_bike_for_sale_similar=0x7f0d00f3;

    public static int row_car_card_wide=0x7f0d00f4;

    public static int row_car_for_rent_narrow=0x7f0d00f5;

    public static int row_car_for_rent_similar=0x7f0d00f6;

    public static int row_car_for_sale_line=0x7f0d00f7;

    public static int row_car_for_sale_narrow=0x7f0d00f8;

    public static int row_car_for_sale_similar=0x7f0d00f9;

    public static int row_caravan_for_rent_narrow=0x7f0d00fa;

    public static int row_caravan_for_rent_similar=0x7f0d00fb;

    public static int row_caravan_for_sale_narrow=0x7f0d00fc;

    public static int row_caravan_for_sale_similar=0x7f0d00fd;

    public static int row_category=0x7f0d00fe;

    public static int row_favorite=0x7f0d00ff;

    public static int row_find_me_car=0x7f0d0100;

    public static int row_gallery_photo=0x7f0d0101;

    public static int row_make=0x7f0d0102;

    public static int row_notification=0x7f0d0103;

    public static int row_offer=0x7f0d0104;

    public static int row_offer_for_post_details=0x7f0d0105;

    public static int row_order_master=0x7f0d0106;

    public static int row_partner_media=0x7f0d0107;

    public static int row_partner_service=0x7f0d0108;

    public static int row_partner_showroom=0x7f0d0109;

    public static int row_spec=0x7f0d010a;

    public static int row_spec_for_editing=0x7f0d010b;

    public static int row_user_post=0x7f0d010c;

    public static int row_user_post_for_edit=0x7f0d010d;

    public static int slide_item_container=0x7f0d0111;

    public static int toast_custom=0x7f0d0118;

    private layout() {}
  }

  public static final class menu {
    public static int bottom_nav_menu=0x7f0f0000;

    public static int post_menu=0x7f0f0005;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f100001;

    public static int ic_launcher_foreground=0x7f100002;

    public static int ic_launcher_round=0x7f100003;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation=0x7f110000;

    private navigation() {}
  }

  public static final class raw {
    public static int awsconfiguration=0x7f130000;

    public static int caldeno=0x7f130001;

    public static int countries_ar=0x7f130002;

    public static int countries_en=0x7f130003;

    public static int into1=0x7f130005;

    private raw() {}
  }

  public static final class string {
    public static int All_Bikes=0x7f140000;

    public static int All_Caravans=0x7f140001;

    public static int All_Cars=0x7f140002;

    public static int All_Rental_Cars=0x7f140003;

    public static int Bike=0x7f140004;

    public static int Bikes=0x7f140005;

    public static int Bikes_Showrooms=0x7f140006;

    public static int Car=0x7f140007;

    public static int Car_Care=0x7f140008;

    public static int Caravans=0x7f140009;

    public static int Caravans_For_Rent=0x7f14000a;

    public static int Caravans_Showrooms=0x7f14000b;

    public static int Cars_Showrooms=0x7f14000c;

    public static int Country_AE=0x7f14000d;

    public static int Country_BH=0x7f14000e;

    public static int Country_KW=0x7f14000f;

    public static int Country_OM=0x7f140010;

    public static int Country_QA=0x7f140011;

    public static int Country_SA=0x7f140012;

    public static int Currency_Symbol=0x7f140013;

    public static int Default_Country_Code=0x7f140014;

    public static int Default_Currency_Code=0x7f140015;

    public static int Default_Phone_Code=0x7f140016;

    public static int FindCar_Comments_Placeholder=0x7f140017;

    public static int Follow=0x7f140018;

    public static int Following=0x7f140019;

    public static int Garages=0x7f14001a;

    public static int Language_Dialog_Title_ar=0x7f14001b;

    public static int Language_Dialog_Title_en=0x7f14001c;

    public static int Language_Dialog_btn_Choose_Arabic=0x7f14001d;

    public static int Language_Dialog_btn_Choose_English=0x7f14001e;

    public static int Make_Offer_One_Line=0x7f14001f;

    public static int Mileage_Unit=0x7f140020;

    public static int Offers=0x7f140021;

    public static int Page_Title_Creat_Ads=0x7f140022;

    public static int Page_Title_Find_Car=0x7f140023;

    public static int Page_Title_Loan_Activity=0x7f140024;

    public static int Page_Title_Reset_Password=0x7f140025;

    public static int Personal_Bikes=0x7f140026;

    public static int Personal_Caravans=0x7f140027;

    public static int Personal_Cars=0x7f140028;

    public static int Plates=0x7f140029;

    public static int PostStatus_Active=0x7f14002a;

    public static int PostStatus_Approved=0x7f14002b;

    public static int PostStatus_Archived=0x7f14002c;

    public static int PostStatus_Draft=0x7f14002d;

    public static int PostStatus_Pending_Approval=0x7f14002e;

    public static int PostStatus_Rejected=0x7f14002f;

    public static int PostStatus_Rejected_Permanently=0x7f140030;

    public static int PostStatus_Suspended=0x7f140031;

    public static int PostStatus_Suspended_Permanently=0x7f140032;

    public static int Qars_Spin_Showroom=0x7f140033;

    public static int Rental_Showrooms=0x7f140034;

    public static int Reset_Password_Message=0x7f140035;

    public static int Specs=0x7f140036;

    public static int Tag_Featured=0x7f140037;

    public static int Tag_Inspected=0x7f140038;

    public static int Tag_New=0x7f140039;

    public static int Tag_Sold=0x7f14003a;

    public static int Unit_Months=0x7f14003b;

    public static int _1_8_after_sale_on_the_sold_price=0x7f14003c;

    public static int a_verification_code_has_been_sent_to_your_email=0x7f14003d;

    public static int account_status_s=0x7f140059;

    public static int account_type_s=0x7f14005a;

    public static int ad_photos=0x7f14005b;

    public static int add_new_photo=0x7f14005c;

    public static int add_the_information_below_to_prepare_your_ad=0x7f14005d;

    public static int all_permissions_granted=0x7f14005e;

    public static int always_free=0x7f140060;

    public static int any_class=0x7f140063;

    public static int any_make=0x7f140064;

    public static int any_model=0x7f140065;

    public static int any_type=0x7f140066;

    public static int app_name=0x7f140067;

    public static int archive=0x7f140069;

    public static int archive_ad=0x7f14006a;

    public static int are_you_sure_you_want_to_archive_this_ad=0x7f14006b;

    public static int are_you_sure_you_want_to_delete_this_photo=0x7f14006c;

    public static int are_you_sure_you_want_to_publish_this_ad=0x7f14006d;

    public static int asking_price_required=0x7f14006e;

    public static int boldFont=0x7f14006f;

    public static int browse_cars=0x7f140076;

    public static int btn_Activate_Notification=0x7f140077;

    public static int btn_Active_Bikes=0x7f140078;

    public static int btn_Active_Caravans=0x7f140079;

    public static int btn_Active_Cars=0x7f14007a;

    public static int btn_Add_Post_Center=0x7f14007b;

    public static int btn_Buy_With_Loan=0x7f14007c;

    public static int btn_Calculate=0x7f14007d;

    public static int btn_Cancel=0x7f14007e;

    public static int btn_Close=0x7f14007f;

    public static int btn_Confirm=0x7f140080;

    public static int btn_Download=0x7f140081;

    public static int btn_Download_Report=0x7f140082;

    public static int btn_Filter=0x7f140083;

    public static int btn_Make_Offer_Two_Lines=0x7f140084;

    public static int btn_Next=0x7f140085;

    public static int btn_Not_Now=0x7f140086;

    public static int btn_Post_Your_Add=0x7f140087;

    public static int btn_ReCalculate=0x7f140088;

    public static int btn_Request_Appointment=0x7f140089;

    public static int btn_Request_Inspection_Report=0x7f14008a;

    public static int btn_Request_New_Report=0x7f14008b;

    public static int btn_Request_To_Buy=0x7f14008c;

    public static int btn_Send_Code=0x7f14008d;

    public static int btn_Send_Request=0x7f14008e;

    public static int btn_Sold=0x7f14008f;

    public static int btn_Verify=0x7f140090;

    public static int btn_find_me_a_car=0x7f140091;

    public static int call_now=0x7f140099;

    public static int car_care=0x7f1400a0;

    public static int car_code=0x7f1400a1;

    public static int caravan_length_required=0x7f1400a2;

    public static int caravan_specifications=0x7f1400a3;

    public static int caravan_width_required=0x7f1400a4;

    public static int cars_for_rent=0x7f1400a5;

    public static int cars_for_sale=0x7f1400a6;

    public static int change_photo=0x7f1400a7;

    public static int chassis_number=0x7f1400ab;

    public static int chk_Breakdown=0x7f1400ac;

    public static int chk_Inspection=0x7f1400ad;

    public static int chk_Plate_Number=0x7f1400ae;

    public static int chk_Registration=0x7f1400af;

    public static int chk_Secured_Payment=0x7f1400b0;

    public static int choose_class_required=0x7f1400b1;

    public static int choose_make=0x7f1400b2;

    public static int choose_make_required=0x7f1400b3;

    public static int choose_model=0x7f1400b4;

    public static int choose_model_required=0x7f1400b5;

    public static int choose_type=0x7f1400b6;

    public static int cover_photo_required=0x7f1400cb;

    public static int create_bike_ads=0x7f1400cc;

    public static int create_car_ads=0x7f1400cd;

    public static int create_caravan_ads=0x7f1400ce;

    public static int create_plate_ads=0x7f1400cf;

    public static int creation_date=0x7f1400d0;

    public static int d_active_posts=0x7f1400d9;

    public static int d_ratings=0x7f1400da;

    public static int dark_mode=0x7f1400db;

    public static int delete_photo=0x7f1400de;

    public static int description_required=0x7f1400df;

    public static int details=0x7f1400e1;

    public static int dialog_msg_This_Email_Exists=0x7f1400e2;

    public static int dialog_title_This_Email_Exists=0x7f1400e3;

    public static int do_you_want_to_mark_this_ad_as_sold=0x7f1400e5;

    public static int edt_Password_Hint=0x7f1400e7;

    public static int edt_User_Verification_Code_Hint=0x7f1400e8;

    public static int enter_your_business_email=0x7f1400e9;

    public static int enter_your_business_whatsapp_number=0x7f1400ea;

    public static int error_Display_Name=0x7f1400eb;

    public static int error_Email=0x7f1400ec;

    public static int error_Instagram=0x7f1400ed;

    public static int error_Password=0x7f1400ee;

    public static int error_WebsiteURL=0x7f1400ef;

    public static int error_WhatsApp=0x7f1400f0;

    public static int error_choose_car_category=0x7f1400f2;

    public static int error_choose_car_class=0x7f1400f3;

    public static int error_choose_car_make=0x7f1400f4;

    public static int error_choose_car_model=0x7f1400f5;

    public static int error_enter_car_mileage=0x7f1400f6;

    public static int error_enter_description=0x7f1400f7;

    public static int expiry_date=0x7f1400fb;

    public static int exterior_color=0x7f1400fd;

    public static int featuring_your_post_ensures_it_stands_out_at_the_top_for_everyone_to_see_additional_charges_may_apply_click_confirm_to_proceed=0x7f140101;

    public static int follow=0x7f140102;

    public static int followers=0x7f140103;

    public static int free_360_shooting_session=0x7f140104;

    public static int free_ads=0x7f140105;

    public static int free_personal_advertisement=0x7f140106;

    public static int freshchat_file_provider_authority=0x7f140107;

    public static int gallery=0x7f140108;

    public static int gcm_defaultSenderId=0x7f140109;

    public static int give_your_rating=0x7f14010a;

    public static int google_api_key=0x7f14010b;

    public static int google_app_id=0x7f14010c;

    public static int google_crash_reporting_api_key=0x7f14010d;

    public static int google_storage_bucket=0x7f14010e;

    public static int hello_blank_fragment=0x7f14010f;

    public static int hint_Business_Name=0x7f140111;

    public static int hint_Instagram_Account=0x7f140112;

    public static int hint_Search=0x7f140113;

    public static int hint_Services_Comments=0x7f140114;

    public static int hint_choose_your_country=0x7f140115;

    public static int hint_enter_you_email=0x7f140116;

    public static int hint_enter_you_name=0x7f140117;

    public static int hint_enter_your_mobile_number=0x7f140118;

    public static int information=0x7f14011f;

    public static int interior_color=0x7f140120;

    public static int invalid_verification_code=0x7f140121;

    public static int join_date_s=0x7f140123;

    public static int lbl_Account_Type=0x7f140125;

    public static int lbl_Advanced_Payment_Caption=0x7f140126;

    public static int lbl_Business_Email=0x7f140127;

    public static int lbl_Business_Inquiries=0x7f140128;

    public static int lbl_Business_Name=0x7f140129;

    public static int lbl_Call_Us=0x7f14012a;

    public static int lbl_Choose_Category_Caption=0x7f14012b;

    public static int lbl_Choose_Class_Caption=0x7f14012c;

    public static int lbl_Choose_Make_Caption=0x7f14012d;

    public static int lbl_Choose_Model_Caption=0x7f14012e;

    public static int lbl_City=0x7f14012f;

    public static int lbl_Comments_Caption=0x7f140130;

    public static int lbl_Contact_Us=0x7f140131;

    public static int lbl_Contact_Us_Description=0x7f140132;

    public static int lbl_Country=0x7f140133;

    public static int lbl_Daily_Caption=0x7f140134;

    public static int lbl_FindCar_Page_Description=0x7f140135;

    public static int lbl_Individual_Name=0x7f140136;

    public static int lbl_Instagram_Account=0x7f140137;

    public static int lbl_Loan_TC=0x7f140138;

    public static int lbl_Monthly_Caption=0x7f140139;

    public static int lbl_Months_Question=0x7f14013a;

    public static int lbl_Nationality_Question=0x7f14013b;

    public static int lbl_New_Password=0x7f14013c;

    public static int lbl_Page_Title_My_Orders=0x7f14013d;

    public static int lbl_Password=0x7f14013e;

    public static int lbl_Personal_Email=0x7f14013f;

    public static int lbl_Services_Caption=0x7f140140;

    public static int lbl_Sign_In=0x7f140141;

    public static int lbl_Slogan=0x7f140142;

    public static int lbl_Social_Media=0x7f140143;

    public static int lbl_Sum_Down_Payment=0x7f140144;

    public static int lbl_Sum_Installment_Count=0x7f140145;

    public static int lbl_Sum_Installment_Value=0x7f140146;

    public static int lbl_Sum_Legal_Status=0x7f140147;

    public static int lbl_Sum_Loan_Value=0x7f140148;

    public static int lbl_User_Location=0x7f140149;

    public static int lbl_User_Market=0x7f14014a;

    public static int lbl_Verification_Code=0x7f14014b;

    public static int lbl_Weekly_Caption=0x7f14014c;

    public static int lbl_WhatsApp_Number=0x7f14014d;

    public static int lbl_You_Can_Change_Later_From_Settings=0x7f14014e;

    public static int lbl_about_qars_spin=0x7f14014f;

    public static int lbl_bus_01=0x7f140150;

    public static int lbl_bus_02=0x7f140151;

    public static int lbl_bus_03=0x7f140152;

    public static int lbl_bus_04=0x7f140153;

    public static int lbl_bus_05=0x7f140154;

    public static int lbl_bus_06=0x7f140155;

    public static int lbl_bus_07=0x7f140156;

    public static int lbl_bus_best_for=0x7f140157;

    public static int lbl_bus_subtitle=0x7f140158;

    public static int lbl_change_language=0x7f140159;

    public static int lbl_check_all_services_that_you_need=0x7f14015a;

    public static int lbl_choose_account_type=0x7f14015b;

    public static int lbl_create_business_account=0x7f14015c;

    public static int lbl_create_individual_account=0x7f14015d;

    public static int lbl_ind_01=0x7f14015e;

    public static int lbl_ind_02=0x7f14015f;

    public static int lbl_ind_03=0x7f140160;

    public static int lbl_ind_05=0x7f140161;

    public static int lbl_ind_best_for=0x7f140162;

    public static int lbl_ind_subtitle=0x7f140163;

    public static int lbl_my_offer=0x7f140164;

    public static int lbl_my_offers=0x7f140165;

    public static int lbl_notifications=0x7f140166;

    public static int lbl_privacy_policy=0x7f140167;

    public static int lbl_register_now=0x7f140168;

    public static int lbl_reset_password=0x7f140169;

    public static int lbl_sign_out=0x7f14016a;

    public static int lbl_support_help_desk=0x7f14016b;

    public static int lbl_terms_and_conditions=0x7f14016c;

    public static int lbl_your_country=0x7f14016d;

    public static int lbl_your_email=0x7f14016e;

    public static int lbl_your_mobile_number=0x7f14016f;

    public static int lbl_your_name=0x7f140170;

    public static int let_s_make_your_post_the_center_of_attention=0x7f140171;

    public static int lightFont=0x7f14017c;

    public static int live_chat=0x7f14017d;

    public static int manufacture_year_required=0x7f140190;

    public static int mark_as_sold=0x7f140191;

    public static int mileage_required=0x7f1401a8;

    public static int minimum_price_required=0x7f1401aa;

    public static int mobile_number_s=0x7f1401ab;

    public static int modify=0x7f1401ac;

    public static int msg_Confirmation=0x7f1401ad;

    public static int msg_Download_Inspection_Report_Confirmation=0x7f1401ae;

    public static int msg_Generic_Error=0x7f1401af;

    public static int msg_Invalid_Offer=0x7f1401b0;

    public static int msg_Loading=0x7f1401b1;

    public static int msg_No_Internet=0x7f1401b2;

    public static int msg_Offer_is_too_low=0x7f1401b3;

    public static int msg_Please_Choose_Country=0x7f1401b4;

    public static int msg_Please_Confirm=0x7f1401b5;

    public static int msg_Please_Provide_Mobile_Number=0x7f1401b6;

    public static int msg_Please_enter_advanced_payment=0x7f1401b7;

    public static int msg_Received=0x7f1401b8;

    public static int msg_Request_New_Inspection_Report=0x7f1401b9;

    public static int msg_Request_Received=0x7f1401ba;

    public static int msg_Requesting_Verification_Code=0x7f1401bb;

    public static int msg_Sign_Out=0x7f1401bc;

    public static int msg_This_Version_is_Very_Old=0x7f1401bd;

    public static int msg_This_car_is_not_available_for_sale_anymore=0x7f1401be;

    public static int msg_Verification_Code_Is_Empty=0x7f1401bf;

    public static int msg_Verification_Code_Is_wrong=0x7f1401c0;

    public static int msg_Verification_In_Progress=0x7f1401c1;

    public static int msg_We_have_received_your_request=0x7f1401c2;

    public static int msg_Working_Hard_To_Make_Feature_Ready=0x7f1401c3;

    public static int msg_You_Are_Not_Registered_Yet=0x7f1401c4;

    public static int msg_Your_offer_was_registered_successfully=0x7f1401c5;

    public static int msg_enter_you_email=0x7f1401c6;

    public static int msg_enter_you_name=0x7f1401c7;

    public static int msg_please_choose_one_or_more_services=0x7f1401c8;

    public static int msg_registering_new_user=0x7f1401c9;

    public static int msg_what_is_your_offer=0x7f1401ca;

    public static int msg_you_are_making_an_offer_matching_the_requested_price=0x7f1401cb;

    public static int my_advertisements=0x7f14020a;

    public static int navigation_buy=0x7f14020d;

    public static int navigation_call_us=0x7f14020e;

    public static int navigation_drawer_close=0x7f14020f;

    public static int navigation_drawer_open=0x7f140210;

    public static int navigation_favorites=0x7f140211;

    public static int navigation_find_me_car=0x7f140212;

    public static int navigation_home=0x7f140213;

    public static int navigation_sell=0x7f140214;

    public static int navigation_services=0x7f140215;

    public static int net_value=0x7f140216;

    public static int nothing=0x7f140219;

    public static int online_payment=0x7f14021b;

    public static int optional_360_shooting_session=0x7f14021c;

    public static int orders_and_payments=0x7f14021d;

    public static int our_360_photo_session_will_beautifully_highlight_your_post_click_confirm_and_we_ll_handle_the_rest_additional_charges_may_apply=0x7f14021e;

    public static int out_of_5=0x7f14021f;

    public static int people_can_see_your_contact_details=0x7f140225;

    public static int people_made_an_offer_on_this_car=0x7f140226;

    public static int people_viewed_this_car=0x7f140227;

    public static int permissions_denied_you_need_to_grant_them_to_proceed=0x7f140228;

    public static int personalized_notifications=0x7f140229;

    public static int photos=0x7f14022a;

    public static int plate_number=0x7f14022f;

    public static int please_enter_asking_price=0x7f140230;

    public static int please_enter_caravan_length=0x7f140231;

    public static int please_enter_caravan_width=0x7f140232;

    public static int please_provide_cover_image=0x7f140233;

    public static int privacy_policy=0x7f140235;

    public static int project_id=0x7f140236;

    public static int publish=0x7f140237;

    public static int publish_ad=0x7f140238;

    public static int qars_spin_showroom_advertisement=0x7f140239;

    public static int rate_showroom=0x7f14023a;

    public static int rating=0x7f14023b;

    public static int rb_Business=0x7f14023c;

    public static int rb_In_Country=0x7f14023d;

    public static int rb_Individual=0x7f14023e;

    public static int rb_Out_Country=0x7f14023f;

    public static int rb_Qatari=0x7f140240;

    public static int rb_Resident=0x7f140241;

    public static int ready_to_showcase_your_vehicle_like_a_pro=0x7f140244;

    public static int regularFont=0x7f140245;

    public static int request_featured_tag=0x7f140246;

    public static int request_photo_shoot=0x7f140247;

    public static int reset_done_successfully=0x7f140248;

    public static int search_results=0x7f14024b;

    public static int sell_your_bike=0x7f140251;

    public static int sell_your_car=0x7f140252;

    public static int sell_your_caravan=0x7f140253;

    public static int seller_information_stay_private_buyers_can_t_see_your_contact_details=0x7f140254;

    public static int settings=0x7f140255;

    public static int similar_bikes=0x7f140259;

    public static int similar_caravans=0x7f14025a;

    public static int specs=0x7f14025f;

    public static int specs_management=0x7f140260;

    public static int standard_advertise=0x7f140261;

    public static int tap_to_choose_a_cover_photo=0x7f140265;

    public static int template_whatsapp=0x7f140266;

    public static int terms_conditions_joining=0x7f140267;

    public static int terms_conditions_video=0x7f140268;

    public static int terms_of_service=0x7f140269;

    public static int this_ad_can_t_be_archived=0x7f14026a;

    public static int this_ad_can_t_be_sold=0x7f14026b;

    public static int this_ad_is_already_archived_please_post_a_new_ad=0x7f14026c;

    public static int this_ad_is_pending_approval_please_wait_while_we_review_your_ad=0x7f14026d;

    public static int this_is_a_verified_seller=0x7f14026e;

    public static int timeAgo_days_ago=0x7f14026f;

    public static int timeAgo_hours_ago=0x7f140270;

    public static int timeAgo_invalid_date=0x7f140271;

    public static int timeAgo_just_now=0x7f140272;

    public static int timeAgo_minutes_ago=0x7f140273;

    public static int timeAgo_months_ago=0x7f140274;

    public static int timeAgo_weeks_ago=0x7f140275;

    public static int timeAgo_years_ago=0x7f140276;

    public static int timeAgo_yesterday=0x7f140277;

    public static int title_Error=0x7f140278;

    public static int title_Invalid_Offer=0x7f140279;

    public static int title_Main_Menu=0x7f14027a;

    public static int title_Offer_is_too_low=0x7f14027b;

    public static int title_Personal_Information=0x7f14027c;

    public static int title_Search_DDL_Dialog=0x7f14027d;

    public static int title_Search_in_Results=0x7f14027e;

    public static int title_Sort_Results_By=0x7f14027f;

    public static int title_create_new_account=0x7f140280;

    public static int title_my_favorites=0x7f140281;

    public static int title_request_a_service=0x7f140282;

    public static int title_tell_us_more_about_you=0x7f140283;

    public static int tv_Cancel_Order_Terms_Line=0x7f140284;

    public static int tv_DatePicker_Dialog_Title=0x7f140285;

    public static int tv_Dimensions_Caption=0x7f140286;

    public static int tv_Email_s=0x7f140287;

    public static int tv_Exterior_Caption=0x7f140288;

    public static int tv_For_Leasing=0x7f140289;

    public static int tv_For_Rent=0x7f14028a;

    public static int tv_Help_Email_Address=0x7f14028b;

    public static int tv_Help_Phone_No=0x7f14028c;

    public static int tv_Highest_Offer_Caption=0x7f14028d;

    public static int tv_Interior_Caption=0x7f14028e;

    public static int tv_Leasing_Option_Caption=0x7f14028f;

    public static int tv_Max_Rate_Caption=0x7f140290;

    public static int tv_Mileage_Caption=0x7f140291;

    public static int tv_No_Data_Was_Found=0x7f140292;

    public static int tv_No_Results_Favorites_Message=0x7f140293;

    public static int tv_No_Results_Favorites_Title=0x7f140294;

    public static int tv_No_Results_Gallery_Message=0x7f140295;

    public static int tv_No_Results_Gallery_Title=0x7f140296;

    public static int tv_No_Results_Message=0x7f140297;

    public static int tv_No_Results_Offers_Message=0x7f140298;

    public static int tv_No_Results_Offers_Title=0x7f140299;

    public static int tv_No_Results_Sell_Message=0x7f14029a;

    public static int tv_No_Results_Sell_Title=0x7f14029b;

    public static int tv_No_Results_Title=0x7f14029c;

    public static int tv_Offers_Caption=0x7f14029d;

    public static int tv_Owner_Posts=0x7f14029e;

    public static int tv_Price_Caption=0x7f14029f;

    public static int tv_Price_Max_Caption=0x7f1402a0;

    public static int tv_Price_Min_Caption=0x7f1402a1;

    public static int tv_Rent_Price_Notice=0x7f1402a2;

    public static int tv_Rental_Period_Caption=0x7f1402a3;

    public static int tv_Rental_Prices_Caption=0x7f1402a4;

    public static int tv_SKU_Caption=0x7f1402a5;

    public static int tv_Similar_Cars=0x7f1402a6;

    public static int tv_Specs_Caption=0x7f1402a7;

    public static int tv_Terms_Line=0x7f1402a8;

    public static int tv_Terms_Line_Confirm=0x7f1402a9;

    public static int tv_Verify_Email_Address_Dialog_Title=0x7f1402aa;

    public static int tv_Verify_Mobile_Number_Dialog_Title=0x7f1402ab;

    public static int tv_Views_Caption=0x7f1402ac;

    public static int tv_Warranty_Caption=0x7f1402ad;

    public static int tv_Year_Caption=0x7f1402ae;

    public static int tv_Year_Max_Caption=0x7f1402af;

    public static int tv_Year_Min_Caption=0x7f1402b0;

    public static int tv_nothing=0x7f1402b1;

    public static int user_s_advertisements=0x7f1402b2;

    public static int value_No=0x7f1402b5;

    public static int value_Not_Yet=0x7f1402b6;

    public static int value_Yes=0x7f1402b7;

    public static int verification_code=0x7f1402b8;

    public static int verification_code_is_required=0x7f1402b9;

    public static int views_count=0x7f1402ba;

    public static int whatsapp=0x7f1402bb;

    public static int where_are_you_located=0x7f1402bc;

    public static int you_can_t_make_an_offer_for_your_own_ad=0x7f1402bd;

    public static int you_can_upload_pictures=0x7f1402be;

    public static int your_ad_can_t_be_published=0x7f1402bf;

    public static int your_ad_is_already_published=0x7f1402c0;

    public static int your_password_has_been_reset_successfully=0x7f1402c1;

    private string() {}
  }

  public static final class style {
    public static int AppDialogTheme=0x7f15000b;

    public static int AppTheme=0x7f15000c;

    public static int BottomAppBarStyle=0x7f150123;

    public static int BottomNavigationView=0x7f150124;

    public static int CustomTabLayout=0x7f150128;

    public static int CustomTabTextAppearance=0x7f150129;

    public static int Font_Family_Bold=0x7f15012f;

    public static int Font_Family_Light=0x7f150130;

    public static int Font_Family_Regular=0x7f150131;

    public static int MyPopupMenuItemTextAppearance=0x7f150146;

    public static int MyPopupMenuTheme=0x7f150147;

    public static int MyPopupMenuWidgetStyle=0x7f150148;

    public static int NumberPickerText=0x7f150149;

    public static int SplashTheme=0x7f1501ca;

    public static int Style_Bottom_Bar_Font=0x7f1501cb;

    public static int Style_Price_Edit=0x7f1501cc;

    public static int Style_SmartSpinner_No_Search=0x7f1501cd;

    public static int Style_SmartSpinner_With_Search=0x7f1501ce;

    public static int Style_btn_Primary=0x7f1501cf;

    public static int Style_btn_Secondary=0x7f1501d0;

    public static int avatarImageStyle=0x7f1504ab;

    public static int bannerImageStyle=0x7f1504ac;

    public static int bigAvatarImageStyle=0x7f1504ad;

    public static int carColorsView=0x7f1504ae;

    public static int carImageForFavorite=0x7f1504af;

    public static int carImageForHomePage=0x7f1504b0;

    public static int makeImageStyle=0x7f1504b2;

    public static int np_edit_text_style=0x7f1504b3;

    public static int partnerLogoStyle=0x7f1504b4;

    public static int slideImage=0x7f1504b5;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f170000;

    public static int data_extraction_rules=0x7f170001;

    public static int locales_config=0x7f170002;

    public static int network_security_config=0x7f170003;

    public static int preferences=0x7f170004;

    public static int remote_config_defaults=0x7f170006;

    private xml() {}
  }
}
