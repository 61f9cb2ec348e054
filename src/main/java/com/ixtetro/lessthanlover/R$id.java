/*
 * Maps symbolic view names to the integer resource IDs of this Android app, with one public static
 * final int per name in a single final class. Layout inflation gives views these IDs. Activity,
 * adapter and dialog code passes them to lookups such as findViewById, or compares them in click
 * handlers to tell which view fired. The class holds no state besides these constants and needs no
 * call order. Each value is a compile-time constant, so javac copies the number into every class
 * that uses it, and a renumbered ID only reaches callers that are recompiled together with this
 * file.
 */
package com.ixtetro.lessthanlover;

/**
 * Final and made only of static constants, so it serves purely as a namespace: nothing can extend
 * it, and code reads the IDs as R$id.name without creating an instance. An ID only has meaning
 * against the resources packaged in the same build. A findViewById lookup with one of these
 * numbers returns null when the inflated layout holds no view with that ID, so each caller must
 * use the constant that belongs to the layout it inflated.
 */
public final class R$id {
    /**
     * The numbers do not follow the alphabetical order of the names. action_settings is 2131362413
     * while the next field, ad_image, is 2131362314, so no code may assume that an ID grows with
     * its name or with its position in this class.
     */
    public static final int action_settings = 2131362413;
    public static final int ad_image = 2131362314;
    /**
     * Short generic names such as all, both, bottom, center and left sit in the same flat
     * namespace as screen-specific IDs. There is exactly one field per name, so every layout that
     * uses a given ID name gets this same number. A lookup returns a single view, so when two
     * views in one searched tree share an ID, only one of them is found.
     */
    public static final int all = 2131361813;
    public static final int app_panel_dot = 2131362207;
    public static final int arrow = 2131361818;
    public static final int both = 2131361801;
    public static final int bottom = 2131361814;
    /**
     * The btn_ and but prefixes are two naming styles for buttons in one table, and they are
     * separate fields. For example, btn_send is 2131361958 and butSend is 2131362206, so code that
     * wires a send button must use the constant named in the layout it inflated.
     */
    public static final int btn_complete = 2131362010;
    public static final int btn_contacts_invite = 2131362075;
    public static final int btn_crop_finish = 2131361996;
    public static final int btn_follow = 2131361827;
    public static final int btn_next_step = 2131362297;
    public static final int btn_not_shield = 2131362179;
    public static final int btn_send = 2131361958;
    public static final int btn_tiqia_login = 2131361887;
    public static final int btn_tiqia_register = 2131362283;
    public static final int butAdd = 2131362155;
    public static final int butChange = 2131361927;
    public static final int butCharge = 2131361991;
    public static final int butChat = 2131362046;
    public static final int butCommit = 2131361865;
    public static final int butContect = 2131361963;
    public static final int butCopy = 2131361960;
    public static final int butExchange = 2131361923;
    public static final int butFinish = 2131361965;
    public static final int butInvote = 2131362163;
    public static final int butLogin = 2131361977;
    public static final int butPublishMood = 2131362266;
    public static final int butPublishTask = 2131362267;
    public static final int butRegist = 2131361976;
    public static final int butRobTask = 2131361997;
    public static final int butSend = 2131362206;
    public static final int butTask = 2131362047;
    public static final int button_go = 2131361878;
    public static final int ccppage_control_img = 2131362064;
    public static final int center = 2131361793;
    /**
     * The chatting_ IDs all lie between 2131362187 (chatting_foot_bar_group) and 2131362196
     * (chatting_send_btn), but that range also holds text_panel_ll (2131362189) and
     * voice_record_bt (2131362192). A numeric range test would therefore not single out the
     * chatting_ views, and handlers have to compare against each constant.
     */
    public static final int chatting_content_et = 2131362190;
    public static final int chatting_foot_bar_group = 2131362187;
    public static final int chatting_image_btn = 2131362195;
    public static final int chatting_mode_btn = 2131362188;
    public static final int chatting_send_btn = 2131362196;
    public static final int chatting_send_group = 2131362193;
    public static final int chatting_smiley_btn = 2131362191;
    public static final int chatting_wordcount_tv = 2131362194;
    /**
     * The money options come in interleaved triples: layout_money5, txt_money5 and checkMoney5 are
     * 2131362219, 2131362220 and 2131362221, and the 10 and 50 triples follow in the same pattern.
     * So checkMoney10 is 2131362224 and checkMoney50 is 2131362227. The step of three exists only
     * in these written values, so computing one ID from another by adding 3 ties the code to this
     * exact numbering.
     */
    public static final int checkMoney10 = 2131362224;
    public static final int checkMoney5 = 2131362221;
    public static final int checkMoney50 = 2131362227;
    public static final int checkSelect = 2131361968;
    public static final int circle_imgview_user = 2131362272;
    /**
     * clamp, mirror and repeat are consecutive at 2131361810 to 2131361812, inside the lowest
     * block of values with other generic words such as flip, rotate and switchbutton. This shows
     * again that neighbouring numbers need not belong to neighbouring names.
     */
    public static final int clamp = 2131361810;
    public static final int cloud_back = 2131362260;
    public static final int cloud_front = 2131362263;
    public static final int complete_info = 2131362018;
    public static final int contact_photo_img = 2131362071;
    public static final int contact_photo_text = 2131362070;
    public static final int contacts_index_view = 2131362082;
    public static final int contacts_info = 2131362068;
    public static final int contacts_invite_more = 2131361864;
    public static final int contacts_list_view = 2131362080;
    public static final int contacts_title = 2131362138;
    /**
     * content is an app ID distinct from the platform's android.R.id.content. The two are
     * different numbers from different resource tables and are not interchangeable in a lookup.
     */
    public static final int content = 2131362090;
    public static final int crop_view = 2131361995;
    public static final int datepicker_birthday = 2131362099;
    public static final int detail_info = 2131362175;
    public static final int disabled = 2131361802;
    /**
     * Suffixed variants such as divider, divider1, divider_down and divider_up are unrelated
     * constants: 2131361953, 2131362100, 2131361855 and 2131361839. A suffix in the name implies
     * no numeric relation between the values.
     */
    public static final int divider = 2131361953;
    public static final int divider1 = 2131362100;
    public static final int divider_down = 2131361855;
    public static final int divider_up = 2131361839;
    public static final int doubleRipple = 2131361807;
    public static final int editChange = 2131361990;
    public static final int editContent = 2131361869;
    public static final int editInput = 2131362205;
    public static final int editMood = 2131362265;
    public static final int editPwd = 2131362210;
    public static final int editPwd2 = 2131362211;
    public static final int editTaskContent = 2131362269;
    public static final int editTaskTitle = 2131362268;
    public static final int editText_tiqia_login_password = 2131361884;
    public static final int editText_tiqia_login_phone = 2131361880;
    public static final int editText_true_name = 2131362275;
    public static final int edit_comment = 2131362301;
    public static final int edit_confession = 2131361957;
    public static final int edit_key = 2131362284;
    public static final int fifth_div = 2131362037;
    public static final int first_div = 2131362003;
    public static final int flayout_confession = 2131361901;
    public static final int flayout_content = 2131361891;
    public static final int flip = 2131361805;
    public static final int flowerView = 2131362054;
    public static final int footer = 2131361856;
    public static final int forth_div = 2131362036;
    /**
     * get_star, img_get_star and txt_get_star are 2131361895 to 2131361897, and my_star,
     * img_my_star and txt_my_star follow at 2131361898 to 2131361900. In each group the bare name
     * comes first, then its image, then its text, although this class lists them in other places.
     */
    public static final int get_star = 2131361895;
    public static final int get_verify_code = 2131362296;
    public static final int gridEmoji = 2131362231;
    public static final int gridFollow = 2131362270;
    public static final int gridPhotoSelect = 2131361969;
    public static final int gridPhotoWall = 2131361933;
    public static final int gridview_city = 2131362023;
    public static final int gridview_hot_city = 2131362021;
    public static final int header = 2131361837;
    public static final int imageView = 2131362111;
    public static final int imageView1 = 2131362183;
    public static final int imageView2 = 2131361982;
    /**
     * img0 to img8 happen to be consecutive, 2131362145 through 2131362153, and
     * imgAddLikeAndCommit follows at 2131362154. Code that reaches the nine views by index through
     * an int array of these constants keeps working when IDs are renumbered. Code that adds an
     * offset to img0 works only while this numbering holds.
     */
    public static final int img0 = 2131362145;
    public static final int img1 = 2131362146;
    public static final int img2 = 2131362147;
    public static final int img3 = 2131362148;
    public static final int img4 = 2131362149;
    public static final int img5 = 2131362150;
    public static final int img6 = 2131362151;
    public static final int img7 = 2131362152;
    public static final int img8 = 2131362153;
    public static final int imgAddLikeAndCommit = 2131362154;
    public static final int imgBasicEdit = 2131361934;
    public static final int imgBurn = 2131362134;
    public static final int imgChat = 2131361907;
    public static final int imgDetailEdit = 2131361944;
    public static final int imgDiscovery = 2131361913;
    public static final int imgFlower = 2131362214;
    public static final int imgHE = 2131361904;
    public static final int imgIcon = 2131361920;
    public static final int imgKettle = 2131362215;
    public static final int imgMe = 2131361916;
    public static final int imgMood = 2131362261;
    public static final int imgOnly = 2131362143;
    public static final int imgPublishTask = 2131361919;
    public static final int imgRand = 2131362180;
    public static final int imgSendFail = 2131362130;
    public static final int imgTask = 2131362262;
    public static final int imgUrl = 2131362141;
    public static final int imgView = 2131362124;
    public static final int img_contact = 2131362178;
    public static final int img_error = 2131362243;
    public static final int img_get_star = 2131361896;
    public static final int img_logo = 2131361875;
    public static final int img_my_star = 2131361899;
    public static final int img_star = 2131361893;
    public static final int imgbtn_title = 2131362089;
    public static final int imgview_add_school = 2131362014;
    public static final int imgview_comment = 2131361847;
    public static final int imgview_delete = 2131362312;
    public static final int imgview_exchange = 2131361929;
    public static final int imgview_exchange_flow = 2131361931;
    public static final int imgview_follow = 2131362176;
    public static final int imgview_heart_cover = 2131362241;
    public static final int imgview_opposition = 2131361853;
    public static final int imgview_page = 2131362410;
    public static final int imgview_star = 2131361840;
    public static final int imgview_support = 2131361850;
    public static final int imgview_title_gap = 2131362092;
    public static final int inCall = 2131361815;
    public static final int incoming = 2131361816;
    public static final int index_key_text_view = 2131362066;
    public static final int index_list_view = 2131362067;
    public static final int index_value_text_view = 2131362065;
    public static final int indicator = 2131361877;
    public static final int inside = 2131361796;
    public static final int invisible = 2131361799;
    public static final int itemRoot = 2131362171;
    /**
     * item_touch_helper_previous_elevation holds the lowest value in the table, 2131361792, and
     * action_settings the highest, 2131362413. Every field here falls between those two.
     */
    public static final int item_touch_helper_previous_elevation = 2131361792;
    public static final int layoutAge = 2131361998;
    public static final int layoutBaseInfo = 2131362114;
    public static final int layoutBg = 2131362184;
    public static final int layoutBottom = 2131362197;
    public static final int layoutBtns = 2131361975;
    public static final int layoutBurnImage = 2131361836;
    public static final int layoutCancelMark = 2131362291;
    /**
     * layoutCharge10 is 2131361981 but layoutCharge50 is 2131361984, and imageView2 (2131361982)
     * and textView6 (2131361983) are numbered between them. The charge rows therefore cannot be
     * found by stepping through consecutive values, even though layoutCharge50, layoutCharge100,
     * layoutCharge500 and layoutChargeMore do run from 2131361984 to 2131361987.
     */
    public static final int layoutCharge10 = 2131361981;
    public static final int layoutCharge100 = 2131361985;
    public static final int layoutCharge50 = 2131361984;
    public static final int layoutCharge500 = 2131361986;
    public static final int layoutChargeMore = 2131361987;
    public static final int layoutChatImageBurnFrom = 2131362127;
    public static final int layoutChatTextBurnFrom = 2131362133;
    public static final int layoutChatVoiceBurnFrom = 2131362135;
    public static final int layoutContactInfo = 2131362072;
    public static final int layoutDate = 2131361970;
    public static final int layoutDel = 2131361972;
    public static final int layoutDetail = 2131362288;
    public static final int layoutEdit = 2131362204;
    public static final int layoutEditMore = 2131361989;
    public static final int layoutExit = 2131362029;
    public static final int layoutFeedback = 2131362026;
    public static final int layoutFindClassmate = 2131361860;
    public static final int layoutFindHometownFollow = 2131361862;
    public static final int layoutFindMore = 2131361863;
    public static final int layoutFindPwd = 2131361871;
    public static final int layoutFlower = 2131362213;
    public static final int layoutHeader = 2131361994;
    public static final int layoutImage = 2131362169;
    public static final int layoutImg = 2131362129;
    public static final int layoutImgGroup = 2131362144;
    public static final int layoutInfo = 2131362159;
    public static final int layoutInput = 2131361834;
    public static final int layoutKeepers = 2131362055;
    public static final int layoutLeft = 2131362232;
    public static final int layoutLoadFail = 2131362110;
    public static final int layoutLoveCount = 2131362120;
    public static final int layoutMoney = 2131362118;
    public static final int layoutMood = 2131362264;
    public static final int layoutPhotoWall = 2131362052;
    public static final int layoutPush = 2131362025;
    public static final int layoutRemark = 2131362290;
    public static final int layoutRight = 2131362236;
    public static final int layoutRoot = 2131361832;
    public static final int layoutSelect = 2131361967;
    public static final int layoutSelectMore = 2131361988;
    public static final int layoutShield = 2131362024;
    public static final int layoutSystemMsg = 2131362132;
    /**
     * The tab IDs do not rise with their digit. Each tab layout is followed in value by its own
     * image and text, for example layoutTab0 2131361903, imgHE 2131361904, txtHe 2131361905, and
     * layoutTab1 2131361906 with imgChat and txtChat after it. layoutTab4 comes next at
     * 2131361909, ahead of layoutTab2 (2131361912) and layoutTab3 (2131361915). Mapping a tab
     * index to its layout needs an explicit table of these constants, not arithmetic on
     * layoutTab0.
     */
    public static final int layoutTab = 2131361902;
    public static final int layoutTab0 = 2131361903;
    public static final int layoutTab1 = 2131361906;
    public static final int layoutTab2 = 2131361912;
    public static final int layoutTab3 = 2131361915;
    public static final int layoutTab4 = 2131361909;
    public static final int layoutTask = 2131362049;
    public static final int layoutTitle = 2131361964;
    public static final int layoutTxt = 2131361939;
    public static final int layoutVersion = 2131362027;
    /**
     * layoutX and layout_x are two naming styles in one table, and they are unrelated fields. For
     * example, layoutMoney is 2131362118 while layout_money is 2131362042, so a mismatch between
     * the style used in code and in the layout finds nothing.
     */
    public static final int layout_add_friends = 2131361859;
    public static final int layout_add_picture = 2131362271;
    public static final int layout_add_school = 2131362013;
    public static final int layout_birthday = 2131362032;
    public static final int layout_city = 2131362040;
    public static final int layout_company = 2131362044;
    public static final int layout_contact = 2131361828;
    public static final int layout_contact_photo = 2131362069;
    public static final int layout_crop_view = 2131361993;
    public static final int layout_exchange_flow_fare = 2131361930;
    public static final int layout_exchange_phone_fare = 2131361928;
    public static final int layout_follows = 2131362106;
    public static final int layout_get_verify_code = 2131361870;
    public static final int layout_head_title = 2131361822;
    public static final int layout_hold_water = 2131362217;
    public static final int layout_hometown = 2131362034;
    public static final int layout_img = 2131362177;
    public static final int layout_invite = 2131361831;
    public static final int layout_money = 2131362042;
    public static final int layout_money10 = 2131362222;
    public static final int layout_money5 = 2131362219;
    public static final int layout_money50 = 2131362225;
    public static final int layout_money_select = 2131362218;
    public static final int layout_mygottask = 2131362122;
    public static final int layout_mytask = 2131362121;
    public static final int layout_no_info = 2131362016;
    public static final int layout_no_result = 2131361825;
    public static final int layout_notify = 2131362303;
    public static final int layout_pswd = 2131361883;
    public static final int layout_register_user = 2131361992;
    public static final int layout_search_classmate = 2131361829;
    public static final int layout_search_fellow = 2131361830;
    public static final int layout_search_phone_result = 2131361824;
    public static final int layout_select_junior_school = 2131362007;
    public static final int layout_select_senior_school = 2131362004;
    public static final int layout_select_university = 2131362001;
    public static final int layout_share = 2131362076;
    public static final int layout_sign = 2131362038;
    public static final int layout_tips = 2131362062;
    public static final int layout_true_name = 2131362274;
    public static final int layout_user_name = 2131361879;
    public static final int layout_watering = 2131362229;
    /**
     * left (2131361794) is unrelated to the leftIcon, leftLine and leftText group at 2131362233 to
     * 2131362235, which follows layoutLeft at 2131362232. The same split holds for right
     * (2131361795) and the right-side group that starts at layoutRight, 2131362236.
     */
    public static final int left = 2131361794;
    public static final int leftIcon = 2131362233;
    public static final int leftLine = 2131362234;
    public static final int leftText = 2131362235;
    public static final int linerlayout_title = 2131362088;
    public static final int listChargeRecord = 2131361833;
    public static final int listChat = 2131362101;
    public static final int listChatList = 2131361835;
    public static final int listDiscovery = 2131362115;
    public static final int listFollowMe = 2131361872;
    public static final int listKeepers = 2131361873;
    public static final int listMyFollow = 2131362116;
    public static final int listShieldList = 2131362030;
    public static final int listView = 2131362340;
    public static final int listVisitor = 2131362058;
    public static final int list_follows = 2131362109;
    public static final int listview_comments = 2131361857;
    public static final int listview_confessions = 2131362102;
    public static final int listview_mygottask = 2131361955;
    public static final int listview_mytask = 2131361956;
    public static final int listview_search_result = 2131362015;
    public static final int listview_shool = 2131362012;
    public static final int llayout_bottom = 2131361890;
    public static final int llayout_edittext = 2131362299;
    public static final int load_contacts = 2131362084;
    public static final int loading = 2131362105;
    public static final int loading_error = 2131361858;
    public static final int login_verify_code = 2131362293;
    /**
     * Each star and its cover alternate in value, so loveStarN equals 2131362246 + 2 × (N − 1) and
     * loveStarCoverN is one more. For example, loveStar3 is 2131362250 and loveStarCover3 is
     * 2131362251. loveStarView (2131362256) and txtLove (2131362257) come right after
     * loveStarCover5. The formula rests only on these written values, and lookups by computed
     * offset break once the numbers are regenerated.
     */
    public static final int loveStar1 = 2131362246;
    public static final int loveStar2 = 2131362248;
    public static final int loveStar3 = 2131362250;
    public static final int loveStar4 = 2131362252;
    public static final int loveStar5 = 2131362254;
    public static final int loveStarCover1 = 2131362247;
    public static final int loveStarCover2 = 2131362249;
    public static final int loveStarCover3 = 2131362251;
    public static final int loveStarCover4 = 2131362253;
    public static final int loveStarCover5 = 2131362255;
    public static final int loveStarView = 2131362256;
    public static final int txtLove = 2131362257;
    public static final int loveTo = 2131362048;
    public static final int lstv_all = 2131362285;
    public static final int main_layout = 2131361974;
    public static final int message = 2131362091;
    public static final int mirror = 2131361811;
    public static final int my_star = 2131361898;
    public static final int name_text_view = 2131362073;
    /**
     * The dialog button IDs run relativelayout_dialog_btns 2131362093, txtview_btn_flag
     * 2131362094, negativeLayout 2131362095, negativeButton 2131362096, positiveLayout 2131362097
     * and positiveButton 2131362098. Each button comes right after its layout, but handlers still
     * have to match each constant explicitly.
     */
    public static final int negativeButton = 2131362096;
    public static final int negativeLayout = 2131362095;
    public static final int no_result_notic = 2131362019;
    public static final int none = 2131361819;
    public static final int operation_view_image_view = 2131362074;
    public static final int outgoing = 2131361817;
    public static final int outside = 2131361797;
    public static final int photoWall = 2131362053;
    public static final int pick_view = 2131362086;
    public static final int pick_view0 = 2131362307;
    public static final int pick_view1 = 2131362308;
    public static final int pick_view2 = 2131362309;
    public static final int positiveButton = 2131362098;
    public static final int positiveLayout = 2131362097;
    public static final int process = 2131362104;
    public static final int processBar = 2131362131;
    public static final int progressBar1 = 2131362244;
    public static final int progress_bar_parent = 2131362364;
    public static final int pullDownFromTop = 2131361803;
    public static final int pullUpFromBottom = 2131361804;
    public static final int quick_alphabetic_bar = 2131362081;
    public static final int radio = 2131361820;
    public static final int radioBug = 2131361866;
    public static final int radioOther = 2131361868;
    public static final int radioSuggestion = 2131361867;
    /**
     * The five radiobtn_ IDs are consecutive, 2131362199 to 2131362203, in the order less4w,
     * 4w_8w, 8w_15w, 15w_30w, more30w. That is not their order in this class. Android's RadioGroup
     * reports -1 when nothing is checked, a value none of these positive constants takes, so a
     * handler comparing against them falls through to its default case for that state.
     */
    public static final int radiobtn_15w_30w = 2131362202;
    public static final int radiobtn_4w_8w = 2131362200;
    public static final int radiobtn_8w_15w = 2131362201;
    public static final int radiobtn_less4w = 2131362199;
    public static final int radiobtn_more30w = 2131362203;
    public static final int rectangle = 2131361808;
    public static final int relativeLayout = 2131362128;
    public static final int relativelayout_dialog_btns = 2131362093;
    public static final int repeat = 2131361812;
    public static final int right = 2131361795;
    public static final int rightBtn = 2131362237;
    public static final int rightIcon = 2131362239;
    public static final int rightLine = 2131362240;
    public static final int rightText = 2131362238;
    public static final int rlayout_comment = 2131361845;
    public static final int rlayout_comment_num = 2131361846;
    public static final int rlayout_confession = 2131361838;
    public static final int rlayout_content = 2131361841;
    public static final int rlayout_dialog_content = 2131362087;
    public static final int rlayout_loading = 2131362310;
    public static final int rlayout_loading_more = 2131362103;
    /**
     * Each vote control is a container followed by its icon and text. rlayout_support,
     * imgview_support and txtview_support are 2131361849 to 2131361851, and the opposition trio
     * repeats this at 2131361852 to 2131361854, just after the comment group at 2131361845 to
     * 2131361848. The pattern lives only in the values, so views are still fetched by their own
     * constants.
     */
    public static final int rlayout_opposition = 2131361852;
    public static final int rlayout_support = 2131361849;
    public static final int rotate = 2131361806;
    public static final int search_auto_supply_view = 2131362125;
    public static final int search_edittext = 2131362311;
    public static final int search_phone_edit = 2131361823;
    public static final int search_result_prompt_text_view = 2131362085;
    public static final int search_school_edit = 2131362011;
    public static final int search_text = 2131362339;
    public static final int sec_div = 2131362006;
    public static final int section = 2131362337;
    public static final int seekBar = 2131362186;
    public static final int seekCharm = 2131362208;
    public static final int select_char_text_view = 2131362083;
    public static final int selected_title = 2131362108;
    public static final int send_star = 2131361892;
    public static final int seprate_line_view = 2131362164;
    public static final int simpleRipple = 2131361809;
    public static final int slideBar = 2131362341;
    public static final int solo = 2131361798;
    public static final int splash_container = 2131361874;
    public static final int swipe = 2131362313;
    public static final int switchbutton = 2131361821;
    public static final int taskContent = 2131362000;
    public static final int taskTitle = 2131361999;
    public static final int textView = 2131361973;
    public static final int textView2 = 2131362056;
    public static final int textView3 = 2131362059;
    public static final int textView4 = 2131362162;
    public static final int textView5 = 2131362112;
    public static final int textView6 = 2131361983;
    public static final int text_panel_ll = 2131362189;
    public static final int text_user_birthday = 2131362278;
    public static final int text_usr_name = 2131362174;
    public static final int textview_school = 2131362172;
    public static final int third_div = 2131362009;
    public static final int title = 2131361948;
    public static final int title_brithday_title = 2131362279;
    public static final int title_city = 2131362022;
    public static final int title_hot_city = 2131362020;
    public static final int title_login_phone = 2131362292;
    public static final int title_password = 2131361885;
    public static final int title_pswd_title = 2131362277;
    public static final int title_user_name = 2131361881;
    public static final int title_user_name2 = 2131362212;
    public static final int title_user_sex = 2131362280;
    public static final int title_verify_code = 2131362294;
    /**
     * toggleNotifacation, toggleVoice and toggleVibrate are 2131361978, 2131361979 and 2131361980,
     * in an order that differs from the one here. References must use the field name
     * toggleNotifacation exactly as declared, since any other spelling does not compile.
     */
    public static final int toggleNotifacation = 2131361978;
    public static final int toggleVibrate = 2131361980;
    public static final int toggleVoice = 2131361979;
    /**
     * Three naming styles for text views share this table: txtX, txt_x and txtview_x. txtMoney
     * (2131361925), txt_money5 (2131362220) and txtview_money (2131362043) are three distinct IDs,
     * so each lookup must use the style the layout declares.
     */
    public static final int txtAge = 2131362185;
    public static final int txtArea = 2131361946;
    public static final int txtBirthDay = 2131361938;
    public static final int txtCharm = 2131361921;
    public static final int txtChat = 2131361908;
    public static final int txtCompany = 2131361947;
    public static final int txtContent = 2131362140;
    public static final int txtContributionValue = 2131362182;
    public static final int txtDate = 2131361971;
    public static final int txtDetail = 2131362302;
    public static final int txtDiscovery = 2131361914;
    public static final int txtExchangeCharm = 2131362209;
    public static final int txtFailInfo = 2131362113;
    public static final int txtFlowerCount = 2131362057;
    public static final int txtFold = 2131362142;
    public static final int txtHe = 2131361905;
    public static final int txtHighSchool = 2131361942;
    public static final int txtHomeTown = 2131361941;
    public static final int txtIcon = 2131362161;
    public static final int txtIndex = 2131361966;
    public static final int txtInfo = 2131361922;
    public static final int txtInfo2 = 2131361926;
    public static final int txtInfoBirthday = 2131361937;
    public static final int txtInfoName = 2131361935;
    public static final int txtLastTime = 2131362216;
    public static final int txtLevelTime = 2131362198;
    public static final int txtLoveCount = 2131362060;
    public static final int txtMe = 2131361917;
    public static final int txtMiddleSchool = 2131361943;
    public static final int txtMoney = 2131361925;
    public static final int txtMoneyDetail = 2131361932;
    public static final int txtMore = 2131362117;
    public static final int txtMyTaskCount = 2131362123;
    public static final int txtName = 2131361936;
    public static final int txtNum = 2131362126;
    public static final int txtOrderNum = 2131361959;
    public static final int txtOrderType = 2131361961;
    public static final int txtOrderValue = 2131361962;
    public static final int txtRand = 2131362181;
    public static final int txtRecord = 2131361924;
    public static final int txtRule = 2131362119;
    public static final int txtShield = 2131362289;
    public static final int txtSign = 2131361945;
    public static final int txtSignature = 2131362160;
    public static final int txtStatus = 2131362158;
    public static final int txtTakePhoto = 2131362170;
    public static final int txtTask = 2131362050;
    public static final int txtTaskCount = 2131362061;
    public static final int txtTime = 2131362051;
    public static final int txtTitle = 2131362139;
    public static final int txtType = 2131362157;
    public static final int txtUniversity = 2131361940;
    public static final int txtVoice = 2131362136;
    public static final int txt_error_loading = 2131362242;
    public static final int txt_find_classmate = 2131361861;
    public static final int txt_follow_Count = 2131362107;
    public static final int txt_get_star = 2131361897;
    public static final int txt_message = 2131362306;
    public static final int txt_mine = 2131361951;
    public static final int txt_mine_line = 2131361952;
    public static final int txt_money10 = 2131362223;
    public static final int txt_money5 = 2131362220;
    public static final int txt_money50 = 2131362226;
    public static final int txt_money_edit = 2131362228;
    public static final int txt_my_star = 2131361900;
    public static final int txt_no_info_warning = 2131362017;
    public static final int txt_pswd_error = 2131361886;
    public static final int txt_seen = 2131361949;
    public static final int txt_seen_line = 2131361950;
    public static final int txt_send = 2131362300;
    public static final int txt_star = 2131361894;
    public static final int txt_title = 2131362305;
    public static final int txt_true_name_error = 2131362276;
    public static final int txt_user_man = 2131362281;
    public static final int txt_user_women = 2131362282;
    public static final int txt_usr_name_error = 2131361882;
    public static final int txt_verify_code_empty = 2131362295;
    public static final int txtstar = 2131361911;
    public static final int txtview_add_pic = 2131362273;
    public static final int txtview_birthday = 2131362033;
    public static final int txtview_btn_flag = 2131362094;
    public static final int txtview_city = 2131362041;
    public static final int txtview_college_school = 2131362002;
    public static final int txtview_comment_num = 2131361848;
    public static final int txtview_company = 2131362045;
    public static final int txtview_content = 2131361842;
    public static final int txtview_content_time = 2131361843;
    public static final int txtview_cover_notice = 2131362287;
    public static final int txtview_data = 2131362137;
    public static final int txtview_delete = 2131361844;
    public static final int txtview_hometown = 2131362035;
    public static final int txtview_junior_school = 2131362008;
    public static final int txtview_loading = 2131362245;
    public static final int txtview_meili = 2131362411;
    public static final int txtview_money = 2131362043;
    public static final int txtview_opposition = 2131361854;
    public static final int txtview_save_notice = 2131362286;
    public static final int txtview_search_result = 2131362298;
    public static final int txtview_senior_school = 2131362005;
    public static final int txtview_share_circle = 2131362258;
    public static final int txtview_share_msg = 2131362077;
    public static final int txtview_share_qq = 2131362079;
    public static final int txtview_share_qqzone = 2131362259;
    public static final int txtview_share_weixin = 2131362078;
    public static final int txtview_sign = 2131362039;
    public static final int txtview_support = 2131361851;
    public static final int txtview_task_time = 2131362166;
    public static final int txtview_task_title = 2131362165;
    public static final int txtview_task_to = 2131362167;
    public static final int txtview_time = 2131362156;
    public static final int txtview_tiqia_login_forget_password = 2131361888;
    public static final int txtview_tiqia_login_register = 2131361889;
    public static final int txtview_title_sign = 2131361826;
    public static final int txtview_user_got_task = 2131362168;
    public static final int txtview_user_name = 2131362031;
    public static final int txtview_watering = 2131362230;
    /**
     * The umeng_ IDs are kept in the same flat table as the app's own. Most lie between 2131362315
     * and 2131362397, interleaved with app IDs such as section (2131362337), listView (2131362340)
     * and webView (2131362363). A test on that range would therefore also match app views.
     */
    public static final int umeng_common_icon_view = 2131362329;
    public static final int umeng_common_notification = 2131362333;
    public static final int umeng_common_notification_controller = 2131362330;
    public static final int umeng_common_progress_bar = 2131362336;
    public static final int umeng_common_progress_text = 2131362335;
    public static final int umeng_common_rich_notification_cancel = 2131362332;
    public static final int umeng_common_rich_notification_continue = 2131362331;
    public static final int umeng_common_title = 2131362334;
    public static final int umeng_socialize_alert_body = 2131362344;
    public static final int umeng_socialize_alert_button = 2131362346;
    public static final int umeng_socialize_alert_footer = 2131362345;
    public static final int umeng_socialize_avatar_imv = 2131362320;
    public static final int umeng_socialize_bind_cancel = 2131362353;
    public static final int umeng_socialize_bind_douban = 2131362351;
    public static final int umeng_socialize_bind_no_tip = 2131362352;
    public static final int umeng_socialize_bind_qzone = 2131362347;
    public static final int umeng_socialize_bind_renren = 2131362350;
    public static final int umeng_socialize_bind_sina = 2131362349;
    public static final int umeng_socialize_bind_tel = 2131362348;
    public static final int umeng_socialize_first_area = 2131362356;
    public static final int umeng_socialize_first_area_title = 2131362355;
    public static final int umeng_socialize_follow = 2131362361;
    public static final int umeng_socialize_follow_check = 2131362362;
    public static final int umeng_socialize_follow_layout = 2131362368;
    public static final int umeng_socialize_full_alert_dialog_divider = 2131362359;
    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131362322;
    public static final int umeng_socialize_full_alert_dialog_item_status = 2131362324;
    public static final int umeng_socialize_full_alert_dialog_item_text = 2131362323;
    public static final int umeng_socialize_line_serach = 2131362338;
    public static final int umeng_socialize_list_fds = 2131362317;
    public static final int umeng_socialize_list_fds_root = 2131362319;
    public static final int umeng_socialize_list_progress = 2131362318;
    public static final int umeng_socialize_list_recently_fds_root = 2131362316;
    public static final int umeng_socialize_location_ic = 2131362370;
    public static final int umeng_socialize_location_progressbar = 2131362371;
    public static final int umeng_socialize_platforms_lv = 2131362327;
    public static final int umeng_socialize_platforms_lv_second = 2131362328;
    public static final int umeng_socialize_post_fetch_image = 2131362378;
    public static final int umeng_socialize_progress = 2131362342;
    public static final int umeng_socialize_second_area = 2131362358;
    public static final int umeng_socialize_second_area_title = 2131362357;
    public static final int umeng_socialize_share_at = 2131362372;
    public static final int umeng_socialize_share_bottom_area = 2131362367;
    public static final int umeng_socialize_share_edittext = 2131362376;
    public static final int umeng_socialize_share_info = 2131362326;
    public static final int umeng_socialize_share_location = 2131362369;
    public static final int umeng_socialize_share_previewImg = 2131362373;
    public static final int umeng_socialize_share_previewImg_progressbar = 2131362375;
    public static final int umeng_socialize_share_previewImg_remove = 2131362374;
    public static final int umeng_socialize_share_root = 2131362365;
    public static final int umeng_socialize_share_titlebar = 2131362366;
    public static final int umeng_socialize_share_word_num = 2131362377;
    public static final int umeng_socialize_shareboard_image = 2131362379;
    public static final int umeng_socialize_shareboard_pltform_name = 2131362380;
    public static final int umeng_socialize_spinner_img = 2131362381;
    public static final int umeng_socialize_spinner_txt = 2131362382;
    public static final int umeng_socialize_switcher = 2131362315;
    public static final int umeng_socialize_text_view = 2131362321;
    public static final int umeng_socialize_tipinfo = 2131362343;
    public static final int umeng_socialize_title = 2131362325;
    public static final int umeng_socialize_title_bar_leftBt = 2131362383;
    public static final int umeng_socialize_title_bar_middleTv = 2131362384;
    public static final int umeng_socialize_title_bar_middle_tab = 2131362385;
    public static final int umeng_socialize_title_bar_rightBt = 2131362388;
    public static final int umeng_socialize_title_bar_rightBt_progress = 2131362389;
    public static final int umeng_socialize_title_middle_left = 2131362386;
    public static final int umeng_socialize_title_middle_right = 2131362387;
    public static final int umeng_socialize_titlebar = 2131362360;
    /**
     * umeng_update_id_check, umeng_update_id_ok, umeng_update_id_cancel and umeng_update_id_ignore
     * are 2131362394 to 2131362397 in that order, directly after umeng_update_content at
     * 2131362393. Each is still matched by its own constant.
     */
    public static final int umeng_update_content = 2131362393;
    public static final int umeng_update_frame = 2131362390;
    public static final int umeng_update_id_cancel = 2131362396;
    public static final int umeng_update_id_check = 2131362394;
    public static final int umeng_update_id_close = 2131362392;
    public static final int umeng_update_id_ignore = 2131362397;
    public static final int umeng_update_id_ok = 2131362395;
    public static final int umeng_update_wifi_indicator = 2131362391;
    public static final int umeng_xp_ScrollView = 2131362354;
    public static final int user_img = 2131362304;
    public static final int usr_photo = 2131362173;
    public static final int version_textview = 2131362028;
    public static final int viewpager = 2131361876;
    public static final int viewpager_confession = 2131361954;
    public static final int visible = 2131361800;
    /**
     * The voice_rcd_hint_ IDs run from 2131362398 to 2131362407 in the order rcding, anim_area,
     * anim, normal_wording, cancel_icon_small, cancel_area, cancel_icon, cancel_text, loading,
     * tooshort. That is unrelated to the alphabetical order in this class.
     */
    public static final int voice_rcd_hint_anim = 2131362400;
    public static final int voice_rcd_hint_anim_area = 2131362399;
    public static final int voice_rcd_hint_cancel_area = 2131362403;
    public static final int voice_rcd_hint_cancel_icon = 2131362404;
    public static final int voice_rcd_hint_cancel_icon_small = 2131362402;
    public static final int voice_rcd_hint_cancel_text = 2131362405;
    public static final int voice_rcd_hint_loading = 2131362406;
    public static final int voice_rcd_hint_rcding = 2131362398;
    public static final int voice_rcd_hint_tooshort = 2131362407;
    public static final int voice_rcd_normal_wording = 2131362401;
    public static final int voice_record_bt = 2131362192;
    public static final int vpContainer = 2131361918;
    public static final int wall_star = 2131361910;
    /**
     * webView (2131362363) and webview (2131362063) differ only in letter case, yet they are
     * separate fields with different numbers. Java names are case-sensitive, so a lookup finds the
     * view only when the constant's case matches the ID name used in its layout.
     */
    public static final int webView = 2131362363;
    public static final int webview = 2131362063;
    /**
     * welcomepage_title is 2131362408 and welcomepage_subtitle 2131362409, but welcomepage_content
     * is 2131362412, with imgview_page (2131362410) and txtview_meili (2131362411) between them.
     * The three welcome-page IDs are not a contiguous run.
     */
    public static final int welcomepage_content = 2131362412;
    public static final int welcomepage_subtitle = 2131362409;
    public static final int welcomepage_title = 2131362408;
}
