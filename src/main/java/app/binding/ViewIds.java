/*
 * Maps 1432 names to int ids through public static final fields, with no methods and no instance
 * state, so code elsewhere reads an id by writing the class name and the field name. Values begin
 * at 2131361792 for ALT and rise by exactly one per declaration down to 2131363223 for
 * yellowLayout, so no two fields share a value. Most fields get their value from a literal
 * initializer, while six are blank finals that the static block at the end fills during class
 * initialization. Nothing assigns the fields afterwards; callers only read them.
 */
package app.binding;

/**
 * Declares no constructor, so Java supplies a public no-argument one, yet an instance would carry
 * nothing because every member is static; read the fields through the class name. A final field
 * with a literal initializer is a constant variable, so javac copies its value into each class
 * that reads it. Editing such a number here therefore does not reach callers compiled earlier
 * until they are recompiled as well. The six fields assigned in the static block are the
 * exception, because callers fetch those at run time.
 */
public final class ViewIds {
    /**
     * Holds the lowest value, 2131361792; every later field equals this base plus its zero-based
     * position in declaration order. For example TOP_START, the fourteenth field, gets 2131361792
     * + 13 = 2131361805. Names starting with a capital letter come before all lowercase names, so
     * the fourteen all-caps fields occupy 2131361792 through 2131361805.
     */
    public static final int ALT = 2131361792;
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CTRL = 2131361795;
    public static final int FUNCTION = 2131361796;
    public static final int META = 2131361797;
    public static final int NO_DEBUG = 2131361798;
    public static final int SHIFT = 2131361799;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int SYM = 2131361803;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * First lowercase name, 2131361806, immediately after TOP_START. From here on almost all names
     * follow character-code order, where digits come before capitals, capitals before the
     * underscore, and the underscore before lowercase letters.
     */
    public static final int accelerate = 2131361806;
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * Thirty-two fields run from 2131361808 to 2131361839, ordered by comparing names as text, so
     * the numeric suffixes are not in counting order: _0, _1, _10 through _19, then _2, _20
     * through _29, then _3, _30, _31, _4 and so on. Adding n to accessibility_custom_action_0
     * gives the right field only for n of 0 or 1. For n = 2 it yields 2131361810, which is
     * accessibility_custom_action_10, while accessibility_custom_action_2 is 2131361820. Look each
     * id up by its name.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * Characters compare by code, so a capital letter sorts before the underscore. That puts
     * accountItem (2131361841) and accountLabel (2131361842) ahead of account_icon (2131361843)
     * and account_label (2131361844). accountLabel and account_label are separate ids that differ
     * only in spelling, and Java names are case- and underscore-sensitive. Swapping one for the
     * other still compiles but yields the other number.
     */
    public static final int account = 2131361840;
    public static final int accountItem = 2131361841;
    public static final int accountLabel = 2131361842;
    public static final int account_icon = 2131361843;
    public static final int account_label = 2131361844;
    /**
     * A digit sorts before a capital letter, which sorts before an underscore, so action0
     * (2131361845) precedes actionButton (2131361846) and its suffixed forms, and those precede
     * action_bar (2131361852). The run of names starting with action ends at action_text,
     * 2131361876, thirty-two fields in all.
     */
    public static final int action0 = 2131361845;
    public static final int actionButton = 2131361846;
    public static final int actionButtonAdmin = 2131361847;
    public static final int actionButtonAfterOrder = 2131361848;
    public static final int actionButtonClick = 2131361849;
    public static final int actionButtonQr = 2131361850;
    public static final int actionButtonSuccess = 2131361851;
    /**
     * The seven action_bar names are adjacent, 2131361852 to 2131361858, only because they share a
     * prefix; action_bar_root, for example, is 2131361855, three above action_bar.
     */
    public static final int action_bar = 2131361852;
    public static final int action_bar_activity_content = 2131361853;
    public static final int action_bar_container = 2131361854;
    public static final int action_bar_root = 2131361855;
    public static final int action_bar_spinner = 2131361856;
    public static final int action_bar_subtitle = 2131361857;
    public static final int action_bar_title = 2131361858;
    public static final int action_button = 2131361859;
    public static final int action_button2 = 2131361860;
    public static final int action_close = 2131361861;
    public static final int action_container = 2131361862;
    public static final int action_context_bar = 2131361863;
    public static final int action_divider = 2131361864;
    public static final int action_image = 2131361865;
    public static final int action_list = 2131361866;
    public static final int action_map = 2131361867;
    public static final int action_menu_divider = 2131361868;
    public static final int action_menu_presenter = 2131361869;
    public static final int action_mode_bar = 2131361870;
    public static final int action_mode_bar_stub = 2131361871;
    public static final int action_mode_close_button = 2131361872;
    public static final int action_search = 2131361873;
    public static final int action_store_list = 2131361874;
    public static final int action_stores_locator = 2131361875;
    public static final int action_text = 2131361876;
    public static final int actions = 2131361877;
    public static final int activity_chooser_view_content = 2131361878;
    public static final int add = 2131361879;
    public static final int additionalContentContainer = 2131361880;
    public static final int adjust_height = 2131361881;
    public static final int adjust_width = 2131361882;
    public static final int adminLayout = 2131361883;
    public static final int afterOrderContent = 2131361884;
    public static final int alertText = 2131361885;
    public static final int alertTitle = 2131361886;
    public static final int alertTriangle = 2131361887;
    public static final int alert_light_outage = 2131361888;
    public static final int alert_no_offers = 2131361889;
    public static final int alignBounds = 2131361890;
    public static final int alignMargins = 2131361891;
    public static final int aligned = 2131361892;
    public static final int all = 2131361893;
    public static final int always = 2131361894;
    public static final int amount = 2131361895;
    public static final int amountLabel = 2131361896;
    public static final int amountText = 2131361897;
    public static final int amountUnit = 2131361898;
    public static final int android = 2131361899;
    public static final int animateToEnd = 2131361900;
    public static final int animateToStart = 2131361901;
    /**
     * Four spellings of the app bar name sit side by side with distinct ids: appBarCloseIcon
     * 2131361902, app_bar_layout 2131361903, appbarLayout 2131361904 and appbar_content
     * 2131361905. Because app_bar_layout and appbarLayout name different ids, a reference must use
     * the exact spelling wanted; the compiler cannot tell a right name from a wrong one that also
     * exists.
     */
    public static final int appBarCloseIcon = 2131361902;
    public static final int app_bar_layout = 2131361903;
    public static final int appbarLayout = 2131361904;
    public static final int appbar_content = 2131361905;
    public static final int arrow = 2131361906;
    public static final int arrowIcon = 2131361907;
    public static final int asConfigured = 2131361908;
    public static final int async = 2131361909;
    public static final int auto = 2131361910;
    public static final int autoComplete = 2131361911;
    public static final int autoCompleteToEnd = 2131361912;
    public static final int autoCompleteToStart = 2131361913;
    public static final int automatic = 2131361914;
    public static final int availability_date = 2131361915;
    public static final int availability_title = 2131361916;
    public static final int badgeBarier = 2131361917;
    public static final int bannerImage = 2131361918;
    public static final int bannerLayout = 2131361919;
    public static final int bannerVideo = 2131361920;
    public static final int bar = 2131361921;
    public static final int barrier = 2131361922;
    public static final int baseline = 2131361923;
    public static final int basic_info = 2131361924;
    public static final int beginning = 2131361925;
    public static final int bill_graph = 2131361926;
    public static final int bindingcollectiondapter_list_id = 2131361927;
    public static final int blocking = 2131361928;
    public static final int blueBox = 2131361929;
    public static final int bottom = 2131361930;
    /**
     * bottomBarier (2131361931) and bottomBarrier (2131361932) are separate neighbouring ids whose
     * spellings differ by one letter. Both exist, so either compiles, and only the exact name
     * decides which value a caller gets. The single-r spelling also appears in badgeBarier
     * (2131361917), horButtonBarier (2131362290) and menuBarier (2131362496).
     */
    public static final int bottomBarier = 2131361931;
    public static final int bottomBarrier = 2131361932;
    public static final int bottomDescription = 2131361933;
    public static final int bottomGreenLabel = 2131361934;
    public static final int bottomLabel = 2131361935;
    public static final int bottomNavigationViewContainer = 2131361936;
    public static final int bottomTextBarrier = 2131361937;
    public static final int bottomTextButton = 2131361938;
    public static final int bottom_navigation = 2131361939;
    public static final int bottom_sheet = 2131361940;
    public static final int bottom_to_top = 2131361941;
    public static final int bounce = 2131361942;
    /**
     * The five browser_actions fields run from browser_actions_header_text at 2131361943 to
     * browser_actions_menu_view at 2131361947, ordered by the text after the shared prefix.
     */
    public static final int browser_actions_header_text = 2131361943;
    public static final int browser_actions_menu_item_icon = 2131361944;
    public static final int browser_actions_menu_item_text = 2131361945;
    public static final int browser_actions_menu_items = 2131361946;
    public static final int browser_actions_menu_view = 2131361947;
    /**
     * btnAction (2131361948) and btn_action (2131361949) are neighbours but different ids. The
     * btn_ prefix then covers thirty-one fields, from btn_action through btn_widget_transparent at
     * 2131361979. Order follows the letters after the prefix, so btn_widget_dark, btn_widget_light
     * and btn_widget_transparent take 2131361977, 2131361978 and 2131361979.
     */
    public static final int btnAction = 2131361948;
    public static final int btn_action = 2131361949;
    public static final int btn_agree = 2131361950;
    public static final int btn_confirm = 2131361951;
    public static final int btn_continue = 2131361952;
    public static final int btn_continue_restricted = 2131361953;
    public static final int btn_disagree = 2131361954;
    public static final int btn_finish = 2131361955;
    public static final int btn_forgot_password = 2131361956;
    public static final int btn_invoice_detail = 2131361957;
    public static final int btn_login = 2131361958;
    public static final int btn_logout = 2131361959;
    public static final int btn_measure_start = 2131361960;
    public static final int btn_navigate = 2131361961;
    public static final int btn_other_settings = 2131361962;
    public static final int btn_pay_invoice = 2131361963;
    public static final int btn_payment_pay = 2131361964;
    public static final int btn_pdf_invoice = 2131361965;
    public static final int btn_qr = 2131361966;
    public static final int btn_radio = 2131361967;
    public static final int btn_refresh = 2131361968;
    public static final int btn_reserve = 2131361969;
    public static final int btn_reset_password = 2131361970;
    public static final int btn_save = 2131361971;
    public static final int btn_scan = 2131361972;
    public static final int btn_select = 2131361973;
    public static final int btn_send = 2131361974;
    public static final int btn_setup = 2131361975;
    public static final int btn_stop = 2131361976;
    public static final int btn_widget_dark = 2131361977;
    public static final int btn_widget_light = 2131361978;
    public static final int btn_widget_transparent = 2131361979;
    public static final int bubble_total_spending = 2131361980;
    /**
     * With single-digit suffixes, text order and number order agree, so bulletPoint n equals
     * 2131361980 + n; bulletPoint3, for example, is 2131361983. chip1 to chip3 follow the same
     * pattern starting from chip at 2131362013, which gives chip1 the value 2131362014.
     */
    public static final int bulletPoint1 = 2131361981;
    public static final int bulletPoint2 = 2131361982;
    public static final int bulletPoint3 = 2131361983;
    /**
     * button (2131361984) precedes buttonPanel, the four button_ fields and buttonsContainer,
     * which take 2131361985 to 2131361991, because P sorts before the underscore and the
     * underscore sorts before s. button_show_password and button_show_repeatPassword are
     * consecutive at 2131361989 and 2131361990.
     */
    public static final int button = 2131361984;
    public static final int buttonPanel = 2131361985;
    public static final int button_change_charge_number = 2131361986;
    public static final int button_expand = 2131361987;
    public static final int button_info = 2131361988;
    public static final int button_show_password = 2131361989;
    public static final int button_show_repeatPassword = 2131361990;
    public static final int buttonsContainer = 2131361991;
    public static final int camera_source_view = 2131361992;
    public static final int cancel_action = 2131361993;
    public static final int cancel_button = 2131361994;
    public static final int cardIcon = 2131361995;
    public static final int card_stepper_icon = 2131361996;
    public static final int cardsContainer = 2131361997;
    public static final int center = 2131361998;
    public static final int centerBottom = 2131361999;
    public static final int centerCircle = 2131362000;
    public static final int centerHorizontalGuideline = 2131362001;
    public static final int centerIcon = 2131362002;
    public static final int centerLottie = 2131362003;
    public static final int center_horizontal = 2131362004;
    public static final int center_vertical = 2131362005;
    public static final int centeredDescription = 2131362006;
    public static final int chain = 2131362007;
    public static final int chains = 2131362008;
    public static final int checkIcon = 2131362009;
    public static final int checkbox = 2131362010;
    public static final int checked = 2131362011;
    public static final int chevron = 2131362012;
    public static final int chip = 2131362013;
    public static final int chip1 = 2131362014;
    public static final int chip2 = 2131362015;
    public static final int chip3 = 2131362016;
    public static final int chip_group = 2131362017;
    public static final int chk_settings_widget = 2131362018;
    public static final int chronometer = 2131362019;
    public static final int clear_text = 2131362020;
    public static final int click_overlay = 2131362021;
    public static final int clip_horizontal = 2131362022;
    public static final int clip_vertical = 2131362023;
    public static final int clockIcon = 2131362024;
    public static final int close = 2131362025;
    public static final int closeIcon = 2131362026;
    public static final int close_button = 2131362027;
    public static final int coil_request_manager = 2131362028;
    public static final int collapseActionView = 2131362029;
    public static final int collapsing_layout = 2131362030;
    public static final int collapsing_toolbar = 2131362031;
    public static final int color_status_strip = 2131362032;
    public static final int column = 2131362033;
    public static final int column_reverse = 2131362034;
    public static final int company = 2131362035;
    public static final int confirm_button = 2131362036;
    public static final int connectedAccountsList = 2131362037;
    public static final int connectedAccountsTitleTextView = 2131362038;
    public static final int cont_header = 2131362039;
    public static final int cont_shop = 2131362040;
    public static final int contact = 2131362041;
    /**
     * container (2131362042) comes before its five underscore forms, container_daily_section
     * through container_services, at 2131362043 to 2131362047, because a name that is a prefix of
     * another sorts first. Names that merely contain the word, such as cardsContainer (2131361997)
     * and contentContainer (2131362050), land elsewhere, so related meaning cannot be inferred
     * from nearby values.
     */
    public static final int container = 2131362042;
    public static final int container_daily_section = 2131362043;
    public static final int container_daily_services = 2131362044;
    public static final int container_monthly_section = 2131362045;
    public static final int container_monthly_services = 2131362046;
    public static final int container_services = 2131362047;
    public static final int content = 2131362048;
    public static final int contentCard = 2131362049;
    public static final int contentContainer = 2131362050;
    public static final int contentImage = 2131362051;
    public static final int contentPanel = 2131362052;
    public static final int contentScroll = 2131362053;
    public static final int contentText = 2131362054;
    public static final int contentTitle = 2131362055;
    public static final int content_root = 2131362056;
    public static final int content_settings = 2131362057;
    public static final int content_with_footer = 2131362058;
    public static final int contractNumber = 2131362059;
    public static final int contractNumberLabel = 2131362060;
    public static final int contract_item = 2131362061;
    public static final int coordinator = 2131362062;
    public static final int copyAccountSymbol = 2131362063;
    public static final int copySpecSymbol = 2131362064;
    public static final int copyVarSymbol = 2131362065;
    public static final int cos = 2131362066;
    public static final int creditValidity = 2131362067;
    public static final int creditValidityLabel = 2131362068;
    public static final int credit_notes_recycler = 2131362069;
    public static final int credit_spending = 2131362070;
    public static final int ctrls_page = 2131362071;
    public static final int curr_spending_amount = 2131362072;
    public static final int curr_spending_txt = 2131362073;
    public static final int custom = 2131362074;
    public static final int customPanel = 2131362075;
    public static final int cut = 2131362076;
    public static final int cvm = 2131362077;
    public static final int daily_spending_row = 2131362078;
    public static final int dark = 2131362079;
    public static final int dashboard = 2131362080;
    public static final int dashboardContentContainer = 2131362081;
    public static final int dashboardContentView = 2131362082;
    public static final int dataBinding = 2131362083;
    public static final int dataCeilingButton = 2131362084;
    public static final int data_offers = 2131362085;
    public static final int date = 2131362086;
    public static final int date_picker = 2131362087;
    public static final int date_picker_actions = 2131362088;
    public static final int debugDevOptions = 2131362089;
    public static final int debugGwOptions = 2131362090;
    public static final int decelerate = 2131362091;
    public static final int decelerateAndComplete = 2131362092;
    public static final int decor_content_parent = 2131362093;
    public static final int default_activity_button = 2131362094;
    public static final int delayImage = 2131362095;
    public static final int delete_picture = 2131362096;
    public static final int deltaRelative = 2131362097;
    public static final int demote_common_words = 2131362098;
    public static final int demote_rfc822_hostnames = 2131362099;
    public static final int descr2Admin = 2131362100;
    public static final int descrAdmin = 2131362101;
    public static final int description = 2131362102;
    public static final int descriptionDividerLine = 2131362103;
    public static final int design_bottom_sheet = 2131362104;
    public static final int design_menu_item_action_area = 2131362105;
    public static final int design_menu_item_action_area_stub = 2131362106;
    public static final int design_menu_item_text = 2131362107;
    public static final int design_navigation_view = 2131362108;
    public static final int detailNoteLabel = 2131362109;
    public static final int detailsItemsContainer = 2131362110;
    public static final int devFeatureArrow = 2131362111;
    public static final int devFeatureLavel = 2131362112;
    public static final int deviceImage = 2131362113;
    public static final int deviceLabel = 2131362114;
    public static final int deviceName = 2131362115;
    public static final int deviceNameLabel = 2131362116;
    public static final int dialogOnClose = 2131362117;
    public static final int dialog_button = 2131362118;
    public static final int dimensions = 2131362119;
    public static final int direct = 2131362120;
    public static final int disableHome = 2131362121;
    public static final int disablePostScroll = 2131362122;
    /**
     * Ten divider-led fields run from 2131362123 to 2131362132. dividerLineFirst,
     * dividerLineSecond and dividerLineThird are consecutive (2131362125 to 2131362127) only
     * because those words happen to sort in that order. The underscore forms divider_email_phone,
     * divider_password and divider_repeatPassword follow every camelCase form.
     */
    public static final int divider = 2131362123;
    public static final int dividerLine = 2131362124;
    public static final int dividerLineFirst = 2131362125;
    public static final int dividerLineSecond = 2131362126;
    public static final int dividerLineThird = 2131362127;
    public static final int dividerLineUnderAmount = 2131362128;
    public static final int dividerLineUnderHugeImage = 2131362129;
    public static final int divider_email_phone = 2131362130;
    public static final int divider_password = 2131362131;
    public static final int divider_repeatPassword = 2131362132;
    public static final int docArrow = 2131362133;
    public static final int docLabel = 2131362134;
    public static final int downloadButton = 2131362135;
    /**
     * The six drag fields take 2131362136 to 2131362141 in letter order Down, End, Left, Right,
     * Start, Up, so their values carry no directional pairing. dragLeft is 2131362138 and
     * dragRight 2131362139, while dragEnd is 2131362137 and dragStart 2131362140.
     */
    public static final int dragDown = 2131362136;
    public static final int dragEnd = 2131362137;
    public static final int dragLeft = 2131362138;
    public static final int dragRight = 2131362139;
    public static final int dragStart = 2131362140;
    public static final int dragUp = 2131362141;
    public static final int dropdown_menu = 2131362142;
    public static final int dummyClickView = 2131362143;
    public static final int eSim = 2131362144;
    public static final int eSimImage = 2131362145;
    public static final int eSimLabel = 2131362146;
    public static final int easeIn = 2131362147;
    public static final int easeInOut = 2131362148;
    public static final int easeOut = 2131362149;
    /**
     * Two prefixes coexist here: six edit_ fields (2131362150 to 2131362155) and sixteen edt_
     * fields (2131362156 to 2131362171). Alike names under different prefixes get unrelated
     * numbers. For example, edit_password is 2131362152 while edt_confirm_password is 2131362158
     * and edt_new_password is 2131362163.
     */
    public static final int edit_eid = 2131362150;
    public static final int edit_msisdn_or_email = 2131362151;
    public static final int edit_password = 2131362152;
    public static final int edit_query = 2131362153;
    public static final int edit_repeatPassword = 2131362154;
    public static final int edit_verification = 2131362155;
    public static final int edt_city = 2131362156;
    public static final int edt_company = 2131362157;
    public static final int edt_confirm_password = 2131362158;
    public static final int edt_contact_name = 2131362159;
    public static final int edt_description = 2131362160;
    public static final int edt_email = 2131362161;
    public static final int edt_name = 2131362162;
    public static final int edt_new_password = 2131362163;
    public static final int edt_old_password = 2131362164;
    public static final int edt_phone = 2131362165;
    public static final int edt_sim_code = 2131362166;
    public static final int edt_street = 2131362167;
    public static final int edt_street_number = 2131362168;
    public static final int edt_value = 2131362169;
    public static final int edt_voucher = 2131362170;
    public static final int edt_zip = 2131362171;
    public static final int eidInput = 2131362172;
    public static final int eightSeparator = 2131362173;
    public static final int eioTitle = 2131362174;
    public static final int email = 2131362175;
    public static final int emptyView = 2131362176;
    public static final int end = 2131362177;
    public static final int end_padder = 2131362178;
    public static final int enterAlways = 2131362179;
    public static final int enterAlwaysCollapsed = 2131362180;
    /**
     * errorActionButton through errorTitle take 2131362181 to 2131362186. ic_error_amount
     * (2131362298) and ic_error_phone (2131362299) sit under the ic_ prefix instead, far from this
     * run.
     */
    public static final int errorActionButton = 2131362181;
    public static final int errorContainer = 2131362182;
    public static final int errorContent = 2131362183;
    public static final int errorDescription = 2131362184;
    public static final int errorImage = 2131362185;
    public static final int errorTitle = 2131362186;
    /**
     * These four names differ only in one digit, from 1 to 4, so the value for step n is
     * 2131362186 + n; step 3, for instance, is 2131362189. The formula rests on the digits being
     * single, as the accessibility_custom_action fields show, where _10 follows _1.
     */
    public static final int esim_purchase_step_1_dest = 2131362187;
    public static final int esim_purchase_step_2_dest = 2131362188;
    public static final int esim_purchase_step_3_dest = 2131362189;
    public static final int esim_purchase_step_4_dest = 2131362190;
    public static final int exitUntilCollapsed = 2131362191;
    public static final int expandDescription = 2131362192;
    public static final int expandDescriptionSubTitle = 2131362193;
    public static final int expandDescriptionTitle = 2131362194;
    public static final int expand_activities_button = 2131362195;
    public static final int expand_view = 2131362196;
    public static final int expanded_menu = 2131362197;
    public static final int expert = 2131362198;
    public static final int extraCreditLabel = 2131362199;
    public static final int extraCreditValidity = 2131362200;
    public static final int extraHintLogin = 2131362201;
    public static final int extraHintPassword = 2131362202;
    public static final int fab = 2131362203;
    public static final int fab_sheet = 2131362204;
    public static final int fade = 2131362205;
    public static final int fill = 2131362206;
    public static final int fill_horizontal = 2131362207;
    public static final int fill_vertical = 2131362208;
    public static final int filled = 2131362209;
    /**
     * firstActionButton through firstWifiStatus fill 2131362210 to 2131362219, while the names
     * that begin with second sit at 2131362735 to 2131362745. The two members of a first/second
     * pair are therefore not a fixed distance apart: firstIcon is 2131362214 and secondIcon is
     * 2131362741, a gap of 527, while firstText is 2131362218 and secondText is 2131362744, a gap
     * of 526.
     */
    public static final int firstActionButton = 2131362210;
    public static final int firstDescr = 2131362211;
    public static final int firstDetailAmount = 2131362212;
    public static final int firstDetailLabel = 2131362213;
    public static final int firstIcon = 2131362214;
    public static final int firstRadioOption = 2131362215;
    public static final int firstSeparator = 2131362216;
    public static final int firstStep = 2131362217;
    public static final int firstText = 2131362218;
    public static final int firstWifiStatus = 2131362219;
    public static final int fitToContents = 2131362220;
    public static final int fixed = 2131362221;
    public static final int flex_end = 2131362222;
    public static final int flex_start = 2131362223;
    public static final int flip = 2131362224;
    public static final int footer_box = 2131362225;
    public static final int forNumber = 2131362226;
    public static final int forever = 2131362227;
    public static final int form = 2131362228;
    public static final int formContainer = 2131362229;
    /**
     * The form_ prefix covers twenty-two fields, from form_absence_reason_detail at 2131362230 to
     * form_whitelists at 2131362251, after form (2131362228) and formContainer (2131362229).
     * form_first, form_second and form_third are 2131362236, 2131362246 and 2131362250: ordinal
     * words sort alphabetically, not by rank.
     */
    public static final int form_absence_reason_detail = 2131362230;
    public static final int form_choice = 2131362231;
    public static final int form_contact = 2131362232;
    public static final int form_content = 2131362233;
    public static final int form_credit_notes = 2131362234;
    public static final int form_date = 2131362235;
    public static final int form_first = 2131362236;
    public static final int form_internet_products = 2131362237;
    public static final int form_internet_subscriptions = 2131362238;
    public static final int form_login = 2131362239;
    public static final int form_members = 2131362240;
    public static final int form_navigation = 2131362241;
    public static final int form_non_internet_products = 2131362242;
    public static final int form_non_internet_subscriptions = 2131362243;
    public static final int form_other_services = 2131362244;
    public static final int form_products = 2131362245;
    public static final int form_second = 2131362246;
    public static final int form_selector = 2131362247;
    public static final int form_speed_available = 2131362248;
    public static final int form_speed_current = 2131362249;
    public static final int form_third = 2131362250;
    public static final int form_whitelists = 2131362251;
    /**
     * fourthIcon is 2131362252. That is above firstIcon (2131362214) but below secondIcon
     * (2131362741) and thirdIcon (2131362944), so the four icon ids cannot be walked in rank order
     * by value. fourthSeparator, at 2131362253, likewise comes before secondSeparator (2131362743)
     * and thirdSeparator (2131362945).
     */
    public static final int fourthIcon = 2131362252;
    public static final int fourthSeparator = 2131362253;
    public static final int fragment_container_view_tag = 2131362254;
    public static final int gcm_all = 2131362255;
    public static final int gcm_self = 2131362256;
    public static final int ghost_view = 2131362257;
    public static final int ghost_view_holder = 2131362258;
    public static final int gone = 2131362259;
    public static final int graph = 2131362260;
    public static final int graph_download = 2131362261;
    public static final int graph_upload = 2131362262;
    public static final int graph_wrap = 2131362263;
    /**
     * Nine green-led fields fill 2131362264 to 2131362272. greenBox and greenBoxBanner, and
     * likewise greenLayout and greenLayoutBanner, are adjacent pairs because a name sorts directly
     * before its own longer forms when nothing else shares that prefix.
     */
    public static final int greenBox = 2131362264;
    public static final int greenBoxBanner = 2131362265;
    public static final int greenDot = 2131362266;
    public static final int greenDotFirst = 2131362267;
    public static final int greenDotSecond = 2131362268;
    public static final int greenLabel = 2131362269;
    public static final int greenLayout = 2131362270;
    public static final int greenLayoutBanner = 2131362271;
    public static final int greenSubLabel = 2131362272;
    public static final int group_divider = 2131362273;
    public static final int group_for_content = 2131362274;
    public static final int groups = 2131362275;
    public static final int guideline = 2131362276;
    public static final int guideline_50 = 2131362277;
    public static final int guideline_xbot = 2131362278;
    public static final int h_guideline = 2131362279;
    public static final int hardware = 2131362280;
    public static final int header = 2131362281;
    public static final int headerMotionLayout = 2131362282;
    public static final int helpView = 2131362283;
    public static final int hideable = 2131362284;
    public static final int history_container = 2131362285;
    public static final int history_order = 2131362286;
    public static final int home = 2131362287;
    public static final int homeAsUp = 2131362288;
    public static final int honorRequest = 2131362289;
    public static final int horButtonBarier = 2131362290;
    public static final int horizontal = 2131362291;
    public static final int horizontalGuideline = 2131362292;
    public static final int html = 2131362293;
    public static final int hugeImage = 2131362294;
    public static final int hybrid = 2131362295;
    public static final int ic_check = 2131362296;
    public static final int ic_close = 2131362297;
    public static final int ic_error_amount = 2131362298;
    public static final int ic_error_phone = 2131362299;
    public static final int iccid = 2131362300;
    /**
     * The static block gives this field 2131362301, one more than iccid (2131362300) and one less
     * than iconLabelAmountItemsContainer (2131362302), keeping the sequence unbroken. As a switch
     * label, case ViewIds.icon does not compile, while case ViewIds.iccid does.
     */
    public static final int icon;
    public static final int iconLabelAmountItemsContainer = 2131362302;
    public static final int icon_group = 2131362303;
    public static final int icon_inner = 2131362304;
    public static final int icon_only = 2131362305;
    public static final int icon_outer = 2131362306;
    public static final int icon_uri = 2131362307;
    public static final int iconsMotionContainer = 2131362308;
    public static final int ifRoom = 2131362309;
    public static final int ignore = 2131362310;
    public static final int ignoreRequest = 2131362311;
    public static final int image = 2131362312;
    public static final int imageAfterOrder = 2131362313;
    public static final int imageSuccess = 2131362314;
    public static final int imageView = 2131362315;
    public static final int imageView2 = 2131362316;
    public static final int imageView3 = 2131362317;
    public static final int imageView5 = 2131362318;
    public static final int img = 2131362319;
    public static final int imgClose = 2131362320;
    public static final int imgOrderForm = 2131362321;
    public static final int imgTextBottom = 2131362322;
    public static final int imgTextDescription = 2131362323;
    public static final int imgTextTitle = 2131362324;
    /**
     * The img_ prefix spans forty-six fields, from img_account at 2131362325 to
     * img_widget_grid_view at 2131362370. img, imgClose and the other camelCase img names come
     * first, at 2131362319 to 2131362324, because a capital letter sorts before an underscore.
     */
    public static final int img_account = 2131362325;
    public static final int img_actual_payment = 2131362326;
    public static final int img_app_name = 2131362327;
    public static final int img_app_usage_stats = 2131362328;
    public static final int img_arrow = 2131362329;
    public static final int img_biometric = 2131362330;
    public static final int img_camera = 2131362331;
    public static final int img_change = 2131362332;
    public static final int img_check = 2131362333;
    public static final int img_checkmark = 2131362334;
    public static final int img_close = 2131362335;
    public static final int img_copy_account = 2131362336;
    public static final int img_copy_specific = 2131362337;
    public static final int img_copy_variable = 2131362338;
    public static final int img_credit = 2131362339;
    public static final int img_doc = 2131362340;
    public static final int img_document = 2131362341;
    public static final int img_drag = 2131362342;
    public static final int img_edit = 2131362343;
    public static final int img_expert = 2131362344;
    public static final int img_expert_arrow = 2131362345;
    public static final int img_fingerprint = 2131362346;
    public static final int img_icon = 2131362347;
    public static final int img_icon_add = 2131362348;
    public static final int img_location = 2131362349;
    public static final int img_my_location = 2131362350;
    public static final int img_network = 2131362351;
    public static final int img_overview_arrow = 2131362352;
    public static final int img_permanent_login = 2131362353;
    public static final int img_phone = 2131362354;
    public static final int img_price_doc = 2131362355;
    public static final int img_profile = 2131362356;
    public static final int img_protocol = 2131362357;
    public static final int img_refresh_state = 2131362358;
    public static final int img_regular_payment = 2131362359;
    public static final int img_right = 2131362360;
    public static final int img_specialist = 2131362361;
    public static final int img_specialist_arrow = 2131362362;
    public static final int img_state = 2131362363;
    public static final int img_title_icon = 2131362364;
    public static final int img_toolbar_profile = 2131362365;
    public static final int img_unlimited = 2131362366;
    public static final int img_update_date = 2131362367;
    public static final int img_usage_above_charges_dot = 2131362368;
    public static final int img_value = 2131362369;
    public static final int img_widget_grid_view = 2131362370;
    public static final int immage_view = 2131362371;
    public static final int inAmountIncluded = 2131362372;
    public static final int in_creation_item = 2131362373;
    public static final int index_entity_types = 2131362374;
    public static final int indicator = 2131362375;
    public static final int info = 2131362376;
    public static final int info1 = 2131362377;
    public static final int infoSectionSubtitle = 2131362378;
    public static final int infoSectionTitle = 2131362379;
    public static final int input_layout = 2131362380;
    public static final int instant_message = 2131362381;
    /**
     * intent_action, intent_activity, intent_data, intent_data_id and intent_extra_data take
     * 2131362382 to 2131362386. intent_data_id follows intent_data directly because a name is
     * placed before its own longer forms.
     */
    public static final int intent_action = 2131362382;
    public static final int intent_activity = 2131362383;
    public static final int intent_data = 2131362384;
    public static final int intent_data_id = 2131362385;
    public static final int intent_extra_data = 2131362386;
    public static final int interaction_point = 2131362387;
    public static final int internetItem = 2131362388;
    public static final int invisible = 2131362389;
    public static final int ipAddress = 2131362390;
    public static final int ipTitle = 2131362391;
    public static final int italic = 2131362392;
    public static final int itemContentContainer = 2131362393;
    public static final int item_touch_helper_previous_elevation = 2131362394;
    public static final int itemsLabel = 2131362395;
    public static final int itemsRecycler = 2131362396;
    public static final int jumpToEnd = 2131362397;
    public static final int jumpToStart = 2131362398;
    public static final int labelAboveTitle = 2131362399;
    public static final int labelBellovTitleUnderHugeImage = 2131362400;
    public static final int labelBelowTitle = 2131362401;
    public static final int label_fix_3_party = 2131362402;
    public static final int label_fix_email = 2131362403;
    public static final int label_fix_phone = 2131362404;
    public static final int labeled = 2131362405;
    public static final int largeLabel = 2131362406;
    public static final int large_icon_uri = 2131362407;
    /**
     * Two prefixes again: fourteen lay_ fields (2131362408 to 2131362421), and the layout_ family
     * after layout at 2131362422, running from layout_background at 2131362423 to layout_user at
     * 2131362441. Within that family the six layout_perm_ fields sit together at 2131362432 to
     * 2131362437, while the five switch_perm_ fields occupy 2131362884 to 2131362888.
     */
    public static final int lay_additional_settings = 2131362408;
    public static final int lay_alert = 2131362409;
    public static final int lay_app_name = 2131362410;
    public static final int lay_calls_blocking = 2131362411;
    public static final int lay_content = 2131362412;
    public static final int lay_content_one_net = 2131362413;
    public static final int lay_grid_view = 2131362414;
    public static final int lay_info = 2131362415;
    public static final int lay_login = 2131362416;
    public static final int lay_refresh = 2131362417;
    public static final int lay_standard_login = 2131362418;
    public static final int lay_top = 2131362419;
    public static final int lay_troubleshooting = 2131362420;
    public static final int lay_usage_boost = 2131362421;
    public static final int layout = 2131362422;
    public static final int layout_background = 2131362423;
    public static final int layout_edit = 2131362424;
    public static final int layout_empty_list = 2131362425;
    public static final int layout_form_usage_label = 2131362426;
    public static final int layout_header_item = 2131362427;
    public static final int layout_included_amount = 2131362428;
    public static final int layout_invoice_pay = 2131362429;
    public static final int layout_names = 2131362430;
    public static final int layout_payment_item = 2131362431;
    public static final int layout_perm_app_usage_stats = 2131362432;
    public static final int layout_perm_biometric = 2131362433;
    public static final int layout_perm_camera = 2131362434;
    public static final int layout_perm_location = 2131362435;
    public static final int layout_perm_permanent = 2131362436;
    public static final int layout_perm_phone = 2131362437;
    public static final int layout_progress = 2131362438;
    public static final int layout_secondary_progress = 2131362439;
    public static final int layout_smart_overview = 2131362440;
    public static final int layout_user = 2131362441;
    /**
     * lblNumber to lblRemainingPayment (2131362442 to 2131362447) precede the fourteen lbl_ fields
     * (2131362448 to 2131362461). So lbl_amount and lblRemainingAmount, though alike in spelling,
     * are 2131362450 and 2131362446.
     */
    public static final int lblNumber = 2131362442;
    public static final int lblPeriod = 2131362443;
    public static final int lblPeriodLength = 2131362444;
    public static final int lblRegularPayment = 2131362445;
    public static final int lblRemainingAmount = 2131362446;
    public static final int lblRemainingPayment = 2131362447;
    public static final int lbl_account_age = 2131362448;
    public static final int lbl_account_type = 2131362449;
    public static final int lbl_amount = 2131362450;
    public static final int lbl_billing_start_date = 2131362451;
    public static final int lbl_confirm_password = 2131362452;
    public static final int lbl_description = 2131362453;
    public static final int lbl_message = 2131362454;
    public static final int lbl_name = 2131362455;
    public static final int lbl_new_password = 2131362456;
    public static final int lbl_old_password = 2131362457;
    public static final int lbl_phone = 2131362458;
    public static final int lbl_remaining = 2131362459;
    public static final int lbl_title = 2131362460;
    public static final int lbl_value = 2131362461;
    public static final int left = 2131362462;
    public static final int left_barrier = 2131362463;
    public static final int left_to_right = 2131362464;
    public static final int light = 2131362465;
    public static final int line1 = 2131362466;
    public static final int line3 = 2131362467;
    public static final int linear = 2131362468;
    public static final int list = 2131362469;
    public static final int listMode = 2131362470;
    public static final int list_applications = 2131362471;
    public static final int list_item = 2131362472;
    public static final int loader = 2131362473;
    public static final int loaderCard = 2131362474;
    public static final int loadingLayout = 2131362475;
    /**
     * The four InputLayout names are spread out by their leading word: loginInputLayout
     * 2131362476, passwordInputLayout 2131362600, repeatPasswordInputLayout 2131362685 and
     * verCodeInputLayout 2131363182, the last set in the static block. input_layout, at
     * 2131362380, is yet another id.
     */
    public static final int loginInputLayout = 2131362476;
    public static final int logo = 2131362477;
    public static final int logoRecyclerView = 2131362478;
    public static final int logout = 2131362479;
    public static final int lottieLoader = 2131362480;
    public static final int lottie_layer_name = 2131362481;
    public static final int lv_items = 2131362482;
    public static final int mCareWebView = 2131362483;
    public static final int mainCard = 2131362484;
    public static final int mainSubTitle = 2131362485;
    public static final int mainTitle = 2131362486;
    public static final int main_message = 2131362487;
    public static final int main_message_title = 2131362488;
    public static final int manuals = 2131362489;
    public static final int map = 2131362490;
    public static final int masked = 2131362491;
    public static final int match_global_nicknames = 2131362492;
    public static final int match_parent = 2131362493;
    public static final int max_value = 2131362494;
    public static final int media_actions = 2131362495;
    public static final int menuBarier = 2131362496;
    public static final int menuDividerLine = 2131362497;
    public static final int menuItem = 2131362498;
    public static final int menuItemViewContainer = 2131362499;
    public static final int menuItems = 2131362500;
    public static final int message = 2131362501;
    public static final int middle = 2131362502;
    public static final int min_value = 2131362503;
    public static final int mini = 2131362504;
    public static final int minimap = 2131362505;
    public static final int modemDetailContent = 2131362506;
    /**
     * month_grid through month_title fill 2131362507 to 2131362512, with the three
     * month_navigation_ forms after month_navigation_bar at 2131362509 to 2131362511.
     * monthlyPayment and monthlyPaymentLabel follow at 2131362513 and 2131362514 because l sorts
     * after the underscore.
     */
    public static final int month_grid = 2131362507;
    public static final int month_navigation_bar = 2131362508;
    public static final int month_navigation_fragment_toggle = 2131362509;
    public static final int month_navigation_next = 2131362510;
    public static final int month_navigation_previous = 2131362511;
    public static final int month_title = 2131362512;
    public static final int monthlyPayment = 2131362513;
    public static final int monthlyPaymentLabel = 2131362514;
    public static final int moreButton = 2131362515;
    public static final int motionContainer = 2131362516;
    public static final int motion_base = 2131362517;
    public static final int msisdn = 2131362518;
    public static final int msisdnSubscriptionsList = 2131362519;
    public static final int msisdn_selector = 2131362520;
    /**
     * Twenty fields share the mtrl_ prefix and fill 2131362521 to 2131362540. The eight
     * mtrl_calendar_ names come first (2131362521 to 2131362528), then the card, child and
     * internal forms, and the nine mtrl_picker_ names come last (2131362532 to 2131362540).
     */
    public static final int mtrl_calendar_day_selector_frame = 2131362521;
    public static final int mtrl_calendar_days_of_week = 2131362522;
    public static final int mtrl_calendar_frame = 2131362523;
    public static final int mtrl_calendar_main_pane = 2131362524;
    public static final int mtrl_calendar_months = 2131362525;
    public static final int mtrl_calendar_selection_frame = 2131362526;
    public static final int mtrl_calendar_text_input_frame = 2131362527;
    public static final int mtrl_calendar_year_selector_frame = 2131362528;
    public static final int mtrl_card_checked_layer_id = 2131362529;
    public static final int mtrl_child_content_container = 2131362530;
    public static final int mtrl_internal_children_alpha_tag = 2131362531;
    public static final int mtrl_picker_fullscreen = 2131362532;
    public static final int mtrl_picker_header = 2131362533;
    public static final int mtrl_picker_header_selection_text = 2131362534;
    public static final int mtrl_picker_header_title_and_selection = 2131362535;
    public static final int mtrl_picker_header_toggle = 2131362536;
    public static final int mtrl_picker_text_input_date = 2131362537;
    public static final int mtrl_picker_text_input_range_end = 2131362538;
    public static final int mtrl_picker_text_input_range_start = 2131362539;
    public static final int mtrl_picker_title_text = 2131362540;
    public static final int multiply = 2131362541;
    public static final int myAccountMenuItem = 2131362542;
    public static final int myServices = 2131362543;
    public static final int myServicesMenuItem = 2131362544;
    public static final int my_services_icon = 2131362545;
    public static final int my_services_label = 2131362546;
    /**
     * The four nav_ fields take 2131362547 to 2131362550 and come before
     * navigation_header_container (2131362551), because the underscore in nav_ sorts before the i
     * of navigation. nav_host_fragment and nav_host_fragment_container are distinct, consecutive
     * ids.
     */
    public static final int nav_controller_view_tag = 2131362547;
    public static final int nav_esim_purchase_stepper = 2131362548;
    public static final int nav_host_fragment = 2131362549;
    public static final int nav_host_fragment_container = 2131362550;
    public static final int navigation_header_container = 2131362551;
    public static final int never = 2131362552;
    public static final int new_pin = 2131362553;
    public static final int nextDescr = 2131362554;
    public static final int noScroll = 2131362555;
    public static final int none = 2131362556;
    public static final int normal = 2131362557;
    public static final int note_under_button = 2131362558;
    public static final int notification_background = 2131362559;
    public static final int notification_main_column = 2131362560;
    public static final int notification_main_column_container = 2131362561;
    public static final int nowrap = 2131362562;
    public static final int number = 2131362563;
    public static final int off = 2131362564;
    public static final int omnibox_title_section = 2131362565;
    public static final int omnibox_url_section = 2131362566;
    public static final int on = 2131362567;
    /**
     * Eight names made of on plus a capital letter, from onAttachStateChangeListener to onStart,
     * fill 2131362568 to 2131362575 after the shorter field declared just above. onRestart
     * (2131362574) sits before onStart (2131362575) purely by spelling.
     */
    public static final int onAttachStateChangeListener = 2131362568;
    public static final int onBack = 2131362569;
    public static final int onClose = 2131362570;
    public static final int onDateChanged = 2131362571;
    public static final int onInfoClick = 2131362572;
    public static final int onNextPage = 2131362573;
    public static final int onRestart = 2131362574;
    public static final int onStart = 2131362575;
    public static final int one_services_toolbar = 2131362576;
    public static final int openWebView = 2131362577;
    public static final int opening_hours = 2131362578;
    public static final int orderFormLabel = 2131362579;
    public static final int otherLayout = 2131362580;
    public static final int otherLayoutDescr = 2131362581;
    public static final int otherLayoutTitle = 2131362582;
    public static final int outerSubTitle = 2131362583;
    public static final int outerTitle = 2131362584;
    public static final int outline = 2131362585;
    public static final int overlay = 2131362586;
    public static final int overview_label = 2131362587;
    public static final int overview_value = 2131362588;
    public static final int packageBottomSheetAcceptClick = 2131362589;
    public static final int packed = 2131362590;
    public static final int pageIndicator = 2131362591;
    public static final int pager_changes = 2131362592;
    public static final int parallax = 2131362593;
    public static final int parent = 2131362594;
    public static final int parentPanel = 2131362595;
    public static final int parentRelative = 2131362596;
    public static final int parent_matrix = 2131362597;
    public static final int partnersSpecialOffers = 2131362598;
    public static final int partners_offers = 2131362599;
    public static final int passwordInputLayout = 2131362600;
    public static final int passwordRoot = 2131362601;
    public static final int password_toggle = 2131362602;
    public static final int path = 2131362603;
    public static final int pathRelative = 2131362604;
    public static final int payers_list_title = 2131362605;
    public static final int payment_due = 2131362606;
    public static final int paymentsRecycler = 2131362607;
    public static final int peekHeight = 2131362608;
    public static final int percent = 2131362609;
    public static final int phone = 2131362610;
    public static final int phoneInfo = 2131362611;
    public static final int phoneInfoCard = 2131362612;
    public static final int picker = 2131362613;
    public static final int picker_overcharge_limit = 2131362614;
    public static final int pin = 2131362615;
    public static final int pinCode = 2131362616;
    public static final int pinCodeLabel = 2131362617;
    /**
     * Eighteen fields share one long prefix and fill 2131362618 to 2131362635 without
     * interruption, so any value in that range belongs to this run. prediction_primary_text and
     * prediction_secondary_text are neighbours at 2131362629 and 2131362630.
     */
    public static final int places_autocomplete_action_bar = 2131362618;
    public static final int places_autocomplete_back_button = 2131362619;
    public static final int places_autocomplete_clear_button = 2131362620;
    public static final int places_autocomplete_edit_text = 2131362621;
    public static final int places_autocomplete_error = 2131362622;
    public static final int places_autocomplete_error_message = 2131362623;
    public static final int places_autocomplete_error_progress = 2131362624;
    public static final int places_autocomplete_list = 2131362625;
    public static final int places_autocomplete_overlay_content = 2131362626;
    public static final int places_autocomplete_overlay_root = 2131362627;
    public static final int places_autocomplete_powered_by_google = 2131362628;
    public static final int places_autocomplete_prediction_primary_text = 2131362629;
    public static final int places_autocomplete_prediction_secondary_text = 2131362630;
    public static final int places_autocomplete_progress = 2131362631;
    public static final int places_autocomplete_search_button = 2131362632;
    public static final int places_autocomplete_search_input = 2131362633;
    public static final int places_autocomplete_separator = 2131362634;
    public static final int places_autocomplete_try_again = 2131362635;
    public static final int plain = 2131362636;
    public static final int position = 2131362637;
    public static final int postLayout = 2131362638;
    public static final int preorderContent = 2131362639;
    public static final int prg_refresh = 2131362640;
    public static final int priceArrow = 2131362641;
    public static final int priceInfo = 2131362642;
    public static final int priceLabel = 2131362643;
    public static final int priceText = 2131362644;
    public static final int privacyContainer = 2131362645;
    public static final int profile_content = 2131362646;
    public static final int progress = 2131362647;
    public static final int progressLabel = 2131362648;
    public static final int progressSubTitle = 2131362649;
    public static final int progressTitle = 2131362650;
    public static final int progress_actual = 2131362651;
    public static final int progress_bar = 2131362652;
    public static final int progress_circular = 2131362653;
    public static final int progress_content = 2131362654;
    public static final int progress_horizontal = 2131362655;
    public static final int progress_regular_payment = 2131362656;
    public static final int protocolLabel = 2131362657;
    public static final int push = 2131362658;
    /**
     * Gets 2131362659 from the static block, between push (2131362658) and qrContainer
     * (2131362660). A class that reads qrContainer has 2131362660 copied into it at compile time.
     * A class that reads this field fetches it when the code runs, and that first read makes the
     * JVM initialize this class if it has not yet done so.
     */
    public static final int qrCodeImage;
    public static final int qrContainer = 2131362660;
    public static final int qrContent = 2131362661;
    public static final int radial = 2131362662;
    public static final int radio = 2131362663;
    public static final int radioGroup = 2131362664;
    public static final int radioGroupContainer = 2131362665;
    public static final int radio_gcm_settings = 2131362666;
    public static final int radio_group = 2131362667;
    public static final int ratio = 2131362668;
    public static final int rectangles = 2131362669;
    /**
     * recycler (2131362670), recyclerView (2131362671) and recyclerview (2131362676) are three
     * ids; the last two differ only in letter case, which Java treats as different names.
     * recycler_invoices through recycler_payers_list sit between them at 2131362672 to 2131362675,
     * because the underscore sorts after V but before v.
     */
    public static final int recycler = 2131362670;
    public static final int recyclerView = 2131362671;
    public static final int recycler_invoices = 2131362672;
    public static final int recycler_links = 2131362673;
    public static final int recycler_payers = 2131362674;
    public static final int recycler_payers_list = 2131362675;
    public static final int recyclerview = 2131362676;
    public static final int redButton = 2131362677;
    public static final int redNote = 2131362678;
    public static final int red_status_badge = 2131362679;
    public static final int refreshDesc = 2131362680;
    public static final int refreshIcon = 2131362681;
    public static final int renewButton = 2131362682;
    public static final int renewalDate = 2131362683;
    public static final int rentalRecycler = 2131362684;
    public static final int repeatPasswordInputLayout = 2131362685;
    public static final int repeatPasswordRoot = 2131362686;
    public static final int resetButton = 2131362687;
    public static final int resetDate = 2131362688;
    public static final int resetTitle = 2131362689;
    public static final int restart = 2131362690;
    public static final int results = 2131362691;
    public static final int retriever_banner_item = 2131362692;
    public static final int reverse = 2131362693;
    public static final int reverseSawtooth = 2131362694;
    public static final int rfc822 = 2131362695;
    public static final int right = 2131362696;
    public static final int rightBarrier = 2131362697;
    public static final int right_icon = 2131362698;
    public static final int right_side = 2131362699;
    public static final int right_to_left = 2131362700;
    public static final int roaming = 2131362701;
    public static final int root = 2131362702;
    public static final int rounded = 2131362703;
    public static final int row = 2131362704;
    public static final int row_reverse = 2131362705;
    public static final int row_title = 2131362706;
    public static final int rv_countries = 2131362707;
    public static final int rv_history = 2131362708;
    public static final int satellite = 2131362709;
    public static final int save_non_transition_alpha = 2131362710;
    public static final int save_overlay_view = 2131362711;
    public static final int save_picture = 2131362712;
    public static final int sawtooth = 2131362713;
    public static final int sc_sections = 2131362714;
    public static final int scale = 2131362715;
    public static final int screen = 2131362716;
    /**
     * The same case rule splits scrollView (2131362721) from scrollview (2131362724), with
     * scrollable (2131362722) and scroller_content (2131362723) between them. scrollContainer,
     * scrollIndicatorDown and scrollIndicatorUp come ahead of all of them, at 2131362718 to
     * 2131362720.
     */
    public static final int scroll = 2131362717;
    public static final int scrollContainer = 2131362718;
    public static final int scrollIndicatorDown = 2131362719;
    public static final int scrollIndicatorUp = 2131362720;
    public static final int scrollView = 2131362721;
    public static final int scrollable = 2131362722;
    public static final int scroller_content = 2131362723;
    public static final int scrollview = 2131362724;
    /**
     * Ten search_ fields occupy 2131362725 to 2131362734, from search_badge to search_voice_btn.
     * action_search (2131361873) and places_autocomplete_search_button (2131362632) lie outside
     * this run because they start with other words.
     */
    public static final int search_badge = 2131362725;
    public static final int search_bar = 2131362726;
    public static final int search_button = 2131362727;
    public static final int search_close_btn = 2131362728;
    public static final int search_edit_frame = 2131362729;
    public static final int search_go_btn = 2131362730;
    public static final int search_mag_icon = 2131362731;
    public static final int search_plate = 2131362732;
    public static final int search_src_text = 2131362733;
    public static final int search_voice_btn = 2131362734;
    public static final int secondActionButton = 2131362735;
    public static final int secondActionButtonClick = 2131362736;
    public static final int secondActionButtonQr = 2131362737;
    public static final int secondDescr = 2131362738;
    public static final int secondDetailAmount = 2131362739;
    public static final int secondDetailLabel = 2131362740;
    public static final int secondIcon = 2131362741;
    public static final int secondRadioOption = 2131362742;
    public static final int secondSeparator = 2131362743;
    public static final int secondText = 2131362744;
    public static final int secondWifiStatus = 2131362745;
    public static final int secondaryCard = 2131362746;
    public static final int sectionRightLabel = 2131362747;
    public static final int sectionTitle = 2131362748;
    public static final int sectionTitleActions = 2131362749;
    public static final int section_items = 2131362750;
    public static final int sections_pager = 2131362751;
    public static final int seek_bar = 2131362752;
    public static final int select_dialog_listview = 2131362753;
    public static final int select_picture = 2131362754;
    public static final int selected = 2131362755;
    public static final int separator = 2131362756;
    public static final int separator1 = 2131362757;
    public static final int separator2 = 2131362758;
    public static final int separator3 = 2131362759;
    public static final int separator_included_amount = 2131362760;
    public static final int separator_payment = 2131362761;
    public static final int serial = 2131362762;
    public static final int serialLabel = 2131362763;
    public static final int serviceIcon = 2131362764;
    public static final int servicesLinearContainer = 2131362765;
    public static final int servicesRecycler = 2131362766;
    public static final int services_pager = 2131362767;
    public static final int services_settings = 2131362768;
    public static final int shareLogsDebug = 2131362769;
    public static final int share_label = 2131362770;
    public static final int sheet_header = 2131362771;
    /**
     * Nine shimmer_ fields span 2131362772 to 2131362780. shimmer_text1 to shimmer_text3 are
     * consecutive at 2131362774 to 2131362776, followed by shimmer_text_footer and
     * shimmer_text_title. The run ends with shimmer_view and shimmer_view_1, the latter one above
     * the former.
     */
    public static final int shimmer_dots = 2131362772;
    public static final int shimmer_image = 2131362773;
    public static final int shimmer_text1 = 2131362774;
    public static final int shimmer_text2 = 2131362775;
    public static final int shimmer_text3 = 2131362776;
    public static final int shimmer_text_footer = 2131362777;
    public static final int shimmer_text_title = 2131362778;
    public static final int shimmer_view = 2131362779;
    public static final int shimmer_view_1 = 2131362780;
    public static final int shortcut = 2131362781;
    public static final int showCustom = 2131362782;
    public static final int showError = 2131362783;
    public static final int showHome = 2131362784;
    public static final int showMoreButton = 2131362785;
    public static final int showTitle = 2131362786;
    public static final int sim = 2131362787;
    public static final int simCard = 2131362788;
    public static final int simLabel = 2131362789;
    public static final int sin = 2131362790;
    /**
     * Separator names spread across the table by their first word: eightSeparator 2131362173,
     * firstSeparator 2131362216, fourthSeparator 2131362253, secondSeparator 2131362743, this one
     * at 2131362791 and thirdSeparator 2131362945. By contrast, separator, separator1 to
     * separator3 and the two separator_ forms sit together at 2131362756 to 2131362761.
     */
    public static final int sixthSeparator = 2131362791;
    public static final int skipCollapsed = 2131362792;
    public static final int slide = 2131362793;
    public static final int smallFirstCard = 2131362794;
    public static final int smallLabel = 2131362795;
    public static final int smallSecondCard = 2131362796;
    /**
     * smartOverview (2131362797) and smart_overview (2131362798) are adjacent yet distinct. The
     * same words also appear in layout_smart_overview (2131362440) and txt_smart_overview_total
     * (2131363121), each under its own prefix.
     */
    public static final int smartOverview = 2131362797;
    public static final int smart_overview = 2131362798;
    public static final int snackbar_action = 2131362799;
    public static final int snackbar_text = 2131362800;
    public static final int snap = 2131362801;
    public static final int snapMargins = 2131362802;
    public static final int software = 2131362803;
    public static final int space_around = 2131362804;
    public static final int space_between = 2131362805;
    public static final int space_evenly = 2131362806;
    public static final int spacer = 2131362807;
    public static final int spacer1 = 2131362808;
    public static final int specSymbol = 2131362809;
    public static final int specSymbolLabel = 2131362810;
    public static final int specialist = 2131362811;
    /**
     * Sits out of name order, between specialist and speedmeter, yet carries 2131362812, one above
     * specialist's 2131362811 and one below speedmeter's 2131362813. The value follows the field's
     * place in the declaration sequence, not where its spelling would sort.
     */
    public static final int cytaRioItem = 2131362812;
    public static final int speedmeter = 2131362813;
    public static final int spendingContent = 2131362814;
    public static final int spending_bubble = 2131362815;
    public static final int spending_card = 2131362816;
    public static final int spline = 2131362817;
    public static final int split_action_bar = 2131362818;
    public static final int spread = 2131362819;
    public static final int spread_inside = 2131362820;
    public static final int square = 2131362821;
    public static final int src_atop = 2131362822;
    public static final int src_in = 2131362823;
    public static final int src_over = 2131362824;
    public static final int standard = 2131362825;
    public static final int start = 2131362826;
    public static final int startHorizontal = 2131362827;
    public static final int startVertical = 2131362828;
    public static final int staticLayout = 2131362829;
    public static final int staticPostLayout = 2131362830;
    public static final int status = 2131362831;
    public static final int status_badge = 2131362832;
    public static final int status_bar_latest_event_content = 2131362833;
    public static final int step_1 = 2131362834;
    public static final int step_2 = 2131362835;
    /**
     * Assigned 2131362836 by the static block, directly after step_2 (2131362835). A blank final
     * must be assigned exactly once in the static initializer, so removing its assignment there,
     * or adding a second one, is a compile error. Until that assignment runs, the field holds 0.
     */
    public static final int stepper;
    public static final int sticky_offers = 2131362837;
    public static final int stop = 2131362838;
    public static final int store = 2131362839;
    public static final int stores = 2131362840;
    public static final int strengthPasswordLabel = 2131362841;
    public static final int stretch = 2131362842;
    /**
     * subTitle (2131362843) and subtitle (2131362852) differ only in the case of one letter and
     * are nine apart. subTitle2, the AfterOrder, Qr and Success forms, and other names sit between
     * them, and subtitle_text follows at 2131362853.
     */
    public static final int subTitle = 2131362843;
    public static final int subTitle2 = 2131362844;
    public static final int subTitleAfterOrder = 2131362845;
    public static final int subTitleQr = 2131362846;
    public static final int subTitleSuccess = 2131362847;
    public static final int submenuarrow = 2131362848;
    public static final int submit_area = 2131362849;
    public static final int subscriberSelector = 2131362850;
    public static final int subsubtitle = 2131362851;
    public static final int subtitle = 2131362852;
    public static final int subtitle_text = 2131362853;
    public static final int successContainer = 2131362854;
    public static final int sumary_amount = 2131362855;
    public static final int sumary_card = 2131362856;
    public static final int sumary_label = 2131362857;
    public static final int sumary_txt = 2131362858;
    public static final int surprise = 2131362859;
    public static final int sw = 2131362860;
    public static final int sw_enable = 2131362861;
    public static final int sw_terms = 2131362862;
    public static final int swipeActionButton = 2131362863;
    public static final int swipeParts = 2131362864;
    /**
     * switchCompat4 to switchCompat6 (2131362865 to 2131362867) are followed by three
     * switchCompatText forms and three switchCompatTextBody forms. The same suffix digit therefore
     * maps to values three apart: switchCompat5 is 2131362866, switchCompatText5 is 2131362869 and
     * switchCompatTextBody5 is 2131362872.
     */
    public static final int switchCompat4 = 2131362865;
    public static final int switchCompat5 = 2131362866;
    public static final int switchCompat6 = 2131362867;
    public static final int switchCompatText4 = 2131362868;
    public static final int switchCompatText5 = 2131362869;
    public static final int switchCompatText6 = 2131362870;
    public static final int switchCompatTextBody4 = 2131362871;
    public static final int switchCompatTextBody5 = 2131362872;
    public static final int switchCompatTextBody6 = 2131362873;
    public static final int switchCompatTextBodySpeedTest = 2131362874;
    public static final int switchCompatTextSpeedTest = 2131362875;
    public static final int switchLabel = 2131362876;
    public static final int switchSpeedTest = 2131362877;
    /**
     * Twelve switch_ fields run from 2131362878 to 2131362889. switch_3rdparty (2131362878) and
     * switch_fix_3_party (2131362879) are different ids with alike names, and label_fix_3_party
     * (2131362402) shares its spelling only with the latter.
     */
    public static final int switch_3rdparty = 2131362878;
    public static final int switch_fix_3_party = 2131362879;
    public static final int switch_fix_email = 2131362880;
    public static final int switch_fix_phone = 2131362881;
    public static final int switch_location = 2131362882;
    public static final int switch_oper = 2131362883;
    public static final int switch_perm_biometric = 2131362884;
    public static final int switch_perm_camera = 2131362885;
    public static final int switch_perm_img_app_usage_stats = 2131362886;
    public static final int switch_perm_location = 2131362887;
    public static final int switch_perm_phone = 2131362888;
    public static final int switch_permanent_login = 2131362889;
    public static final int switcher_page = 2131362890;
    public static final int swv_audio_tex_calls = 2131362891;
    public static final int swv_incoming_calls = 2131362892;
    public static final int swv_outgoing_calls = 2131362893;
    public static final int tab = 2131362894;
    public static final int tabMode = 2131362895;
    public static final int tab_indicator = 2131362896;
    public static final int tab_numbered = 2131362897;
    /**
     * Thirteen tag_ fields fill 2131362898 to 2131362910. The four tag_accessibility_ names lead
     * at 2131362898 to 2131362901, and tag_window_insets_animation_callback closes the run.
     */
    public static final int tag_accessibility_actions = 2131362898;
    public static final int tag_accessibility_clickable_spans = 2131362899;
    public static final int tag_accessibility_heading = 2131362900;
    public static final int tag_accessibility_pane_title = 2131362901;
    public static final int tag_on_apply_window_listener = 2131362902;
    public static final int tag_on_receive_content_listener = 2131362903;
    public static final int tag_on_receive_content_mime_types = 2131362904;
    public static final int tag_screen_reader_focusable = 2131362905;
    public static final int tag_state_description = 2131362906;
    public static final int tag_transition_group = 2131362907;
    public static final int tag_unhandled_key_event_manager = 2131362908;
    public static final int tag_unhandled_key_listeners = 2131362909;
    public static final int tag_window_insets_animation_callback = 2131362910;
    public static final int take_picture = 2131362911;
    public static final int tarifItem = 2131362912;
    public static final int tariffLabel = 2131362913;
    public static final int tariffName = 2131362914;
    public static final int tealium_form = 2131362915;
    public static final int terrain = 2131362916;
    public static final int test_checkbox_android_button_tint = 2131362917;
    public static final int test_checkbox_app_button_tint = 2131362918;
    public static final int text = 2131362919;
    public static final int text1 = 2131362920;
    public static final int text2 = 2131362921;
    public static final int textEnd = 2131362922;
    public static final int textSpacerNoButtons = 2131362923;
    public static final int textSpacerNoTitle = 2131362924;
    public static final int textStart = 2131362925;
    public static final int textView = 2131362926;
    public static final int textView2 = 2131362927;
    public static final int textView3 = 2131362928;
    public static final int textView4 = 2131362929;
    public static final int textView5 = 2131362930;
    public static final int textWatcher = 2131362931;
    public static final int text_inner = 2131362932;
    public static final int text_input_end_icon = 2131362933;
    public static final int text_input_start_icon = 2131362934;
    public static final int text_stepper_item_label = 2131362935;
    public static final int textinput_counter = 2131362936;
    public static final int textinput_error = 2131362937;
    public static final int textinput_helper_text = 2131362938;
    public static final int textinput_placeholder = 2131362939;
    public static final int textinput_prefix_text = 2131362940;
    public static final int textinput_suffix_text = 2131362941;
    public static final int thanks = 2131362942;
    public static final int thing_proto = 2131362943;
    public static final int thirdIcon = 2131362944;
    public static final int thirdSeparator = 2131362945;
    public static final int tickImage = 2131362946;
    public static final int tickItemsContainer = 2131362947;
    public static final int time = 2131362948;
    public static final int time_picker = 2131362949;
    /**
     * Fifteen title-led fields span 2131362950 to 2131362964: title first, then the nine camelCase
     * forms from titleAdmin to titleView, then the five underscore forms ending with title_text.
     * title_text (2131362964) and subtitle_text (2131362853) are unrelated in value despite the
     * shared ending.
     */
    public static final int title = 2131362950;
    public static final int titleAdmin = 2131362951;
    public static final int titleAfterOrder = 2131362952;
    public static final int titleDividerNoCustom = 2131362953;
    public static final int titleGreenAfterOrder = 2131362954;
    public static final int titleGreenPart = 2131362955;
    public static final int titleQr = 2131362956;
    public static final int titleSuccess = 2131362957;
    public static final int titleUnderHugeImage = 2131362958;
    public static final int titleView = 2131362959;
    public static final int title_app_usage_stats = 2131362960;
    public static final int title_barrier = 2131362961;
    public static final int title_billing_history = 2131362962;
    public static final int title_template = 2131362963;
    public static final int title_text = 2131362964;
    public static final int toAfterVerificationPage = 2131362965;
    public static final int toPaymentDescription = 2131362966;
    public static final int toVerificationPage = 2131362967;
    public static final int tobi = 2131362968;
    public static final int toggle = 2131362969;
    /**
     * The static block sets 2131362970, between toggle (2131362969) and toolbarLayout
     * (2131362971). Because callers read this field at run time, changing the number assigned
     * there reaches callers compiled earlier the next time the class loads. A change to
     * toolbarLayout's literal reaches only callers compiled afterwards.
     */
    public static final int toolbar;
    public static final int toolbarLayout = 2131362971;
    public static final int toolbarStatus = 2131362972;
    public static final int toolbarStatusSubtitle = 2131362973;
    public static final int top = 2131362974;
    public static final int topIcon = 2131362975;
    public static final int topPanel = 2131362976;
    public static final int top_to_bottom = 2131362977;
    public static final int totalDescription = 2131362978;
    public static final int touch_outside = 2131362979;
    /**
     * transitionToEnd and transitionToStart (2131362980 and 2131362981) precede the five
     * transition_ fields at 2131362982 to 2131362986, because capitals sort before the underscore.
     */
    public static final int transitionToEnd = 2131362980;
    public static final int transitionToStart = 2131362981;
    public static final int transition_current_scene = 2131362982;
    public static final int transition_layout_save = 2131362983;
    public static final int transition_position = 2131362984;
    public static final int transition_scene_layoutid_cache = 2131362985;
    public static final int transition_transform = 2131362986;
    public static final int tray_header = 2131362987;
    public static final int triangle = 2131362988;
    public static final int turnStatus = 2131362989;
    public static final int turnStatusDescription = 2131362990;
    public static final int txtFulfilled = 2131362991;
    /**
     * The largest family: txtFulfilled at 2131362991, then one hundred sixty-two txt_ fields from
     * txt_account_age at 2131362992 to txt_year at 2131363153. Grouping by prefix keeps these
     * adjacent, but it also separates alike names in other families, such as txt_amount
     * (2131363002), lbl_amount (2131362450) and amountText (2131361897).
     */
    public static final int txt_account_age = 2131362992;
    public static final int txt_account_number = 2131362993;
    public static final int txt_account_overview = 2131362994;
    public static final int txt_actual_payment = 2131362995;
    public static final int txt_actual_payment_amount = 2131362996;
    public static final int txt_actual_payment_overview = 2131362997;
    public static final int txt_additional_info = 2131362998;
    public static final int txt_address = 2131362999;
    public static final int txt_alert = 2131363000;
    public static final int txt_alert_light_outage = 2131363001;
    public static final int txt_amount = 2131363002;
    public static final int txt_amount_note = 2131363003;
    public static final int txt_amount_summary = 2131363004;
    public static final int txt_automatic = 2131363005;
    public static final int txt_average_pay = 2131363006;
    public static final int txt_badge = 2131363007;
    public static final int txt_billing_history = 2131363008;
    public static final int txt_billing_start_date = 2131363009;
    public static final int txt_body = 2131363010;
    public static final int txt_bonus = 2131363011;
    public static final int txt_button_label = 2131363012;
    public static final int txt_clear_history = 2131363013;
    public static final int txt_country_name = 2131363014;
    public static final int txt_credit_expiration = 2131363015;
    public static final int txt_daily_description = 2131363016;
    public static final int txt_date = 2131363017;
    public static final int txt_day = 2131363018;
    public static final int txt_debt_overdue = 2131363019;
    public static final int txt_debt_overdue_amount = 2131363020;
    public static final int txt_delete_whitelist = 2131363021;
    public static final int txt_description = 2131363022;
    public static final int txt_distance = 2131363023;
    public static final int txt_download = 2131363024;
    public static final int txt_download_speed = 2131363025;
    public static final int txt_download_unit = 2131363026;
    public static final int txt_duration = 2131363027;
    public static final int txt_edit_amount = 2131363028;
    public static final int txt_edit_amount_error = 2131363029;
    public static final int txt_edit_phone = 2131363030;
    public static final int txt_edit_phone_error = 2131363031;
    public static final int txt_email = 2131363032;
    public static final int txt_empty_list = 2131363033;
    public static final int txt_expert_descr = 2131363034;
    public static final int txt_expert_title = 2131363035;
    public static final int txt_fingerprint_description = 2131363036;
    public static final int txt_footer = 2131363037;
    public static final int txt_form_footer = 2131363038;
    public static final int txt_form_title = 2131363039;
    /**
     * Receives 2131363040 in the static block, between txt_form_title (2131363039) and
     * txt_history_order (2131363041). An annotation element needs a constant expression, so this
     * field cannot be passed as an annotation value, while txt_form_title can.
     */
    public static final int txt_form_title_badge;
    public static final int txt_history_order = 2131363041;
    public static final int txt_included = 2131363042;
    public static final int txt_info = 2131363043;
    public static final int txt_info_number = 2131363044;
    public static final int txt_informations = 2131363045;
    public static final int txt_init = 2131363046;
    public static final int txt_init_error = 2131363047;
    public static final int txt_invoice_month = 2131363048;
    public static final int txt_key = 2131363049;
    public static final int txt_label = 2131363050;
    public static final int txt_main_info = 2131363051;
    public static final int txt_manual = 2131363052;
    public static final int txt_max = 2131363053;
    public static final int txt_measure_history = 2131363054;
    public static final int txt_message = 2131363055;
    public static final int txt_min = 2131363056;
    public static final int txt_month = 2131363057;
    public static final int txt_monthly_description = 2131363058;
    public static final int txt_msg = 2131363059;
    public static final int txt_msisdn = 2131363060;
    public static final int txt_name = 2131363061;
    public static final int txt_networkdetail = 2131363062;
    public static final int txt_nickname = 2131363063;
    public static final int txt_no_history = 2131363064;
    public static final int txt_no_payment = 2131363065;
    public static final int txt_no_payment_body = 2131363066;
    public static final int txt_no_previous_bill = 2131363067;
    public static final int txt_no_usage = 2131363068;
    public static final int txt_note = 2131363069;
    public static final int txt_notification = 2131363070;
    public static final int txt_number = 2131363071;
    public static final int txt_other_functions_title = 2131363072;
    public static final int txt_paid = 2131363073;
    public static final int txt_paid_label = 2131363074;
    public static final int txt_pay_amount = 2131363075;
    public static final int txt_pay_month = 2131363076;
    public static final int txt_pay_year = 2131363077;
    public static final int txt_payer_id = 2131363078;
    /**
     * txt_pay_amount, txt_pay_month, txt_pay_year and txt_payer_id (2131363075 to 2131363078) come
     * before the eleven txt_payment_ fields, which run from this one at 2131363079 to
     * txt_payment_year at 2131363089.
     */
    public static final int txt_payment_amount = 2131363079;
    public static final int txt_payment_date = 2131363080;
    public static final int txt_payment_date_range = 2131363081;
    public static final int txt_payment_date_remain = 2131363082;
    public static final int txt_payment_days_remain = 2131363083;
    public static final int txt_payment_method_type = 2131363084;
    public static final int txt_payment_month = 2131363085;
    public static final int txt_payment_overview = 2131363086;
    public static final int txt_payment_remaining = 2131363087;
    public static final int txt_payment_status = 2131363088;
    public static final int txt_payment_year = 2131363089;
    public static final int txt_period = 2131363090;
    public static final int txt_period_label = 2131363091;
    public static final int txt_permanent = 2131363092;
    public static final int txt_phone = 2131363093;
    public static final int txt_ping = 2131363094;
    public static final int txt_ping_average = 2131363095;
    public static final int txt_ping_speed = 2131363096;
    public static final int txt_ping_unit = 2131363097;
    public static final int txt_price = 2131363098;
    public static final int txt_product_name = 2131363099;
    public static final int txt_product_status = 2131363100;
    public static final int txt_progress_value = 2131363101;
    public static final int txt_prorating = 2131363102;
    public static final int txt_refresh = 2131363103;
    public static final int txt_regular_payment = 2131363104;
    public static final int txt_regular_payment_amount = 2131363105;
    public static final int txt_remaining_uses = 2131363106;
    public static final int txt_result = 2131363107;
    public static final int txt_role = 2131363108;
    public static final int txt_savings = 2131363109;
    /**
     * Seven fields with single-digit suffixes, so txt_segment n is 2131363110 + n for n from 0 to
     * 6; txt_segment6, for example, is 2131363116. That arithmetic would not carry across a
     * two-digit suffix, for the reason the accessibility_custom_action fields show.
     */
    public static final int txt_segment0 = 2131363110;
    public static final int txt_segment1 = 2131363111;
    public static final int txt_segment2 = 2131363112;
    public static final int txt_segment3 = 2131363113;
    public static final int txt_segment4 = 2131363114;
    public static final int txt_segment5 = 2131363115;
    public static final int txt_segment6 = 2131363116;
    public static final int txt_select_number = 2131363117;
    public static final int txt_service_number = 2131363118;
    public static final int txt_signal_snr = 2131363119;
    public static final int txt_sim_name = 2131363120;
    public static final int txt_smart_overview_total = 2131363121;
    public static final int txt_specialist_descr = 2131363122;
    public static final int txt_specialist_title = 2131363123;
    public static final int txt_specific_symbol = 2131363124;
    public static final int txt_spending = 2131363125;
    public static final int txt_state = 2131363126;
    public static final int txt_status = 2131363127;
    public static final int txt_store = 2131363128;
    public static final int txt_subscriber = 2131363129;
    public static final int txt_subtitle = 2131363130;
    public static final int txt_terms_link = 2131363131;
    public static final int txt_text = 2131363132;
    public static final int txt_third_party = 2131363133;
    public static final int txt_third_party_amount = 2131363134;
    public static final int txt_time = 2131363135;
    public static final int txt_title = 2131363136;
    public static final int txt_title_bold = 2131363137;
    public static final int txt_title_pay_message = 2131363138;
    public static final int txt_toolbar_subscriber = 2131363139;
    public static final int txt_unit = 2131363140;
    public static final int txt_upload = 2131363141;
    public static final int txt_upload_speed = 2131363142;
    public static final int txt_upload_unit = 2131363143;
    public static final int txt_usage_above_charges = 2131363144;
    public static final int txt_usage_type = 2131363145;
    public static final int txt_usage_unavailable = 2131363146;
    public static final int txt_user = 2131363147;
    public static final int txt_user_name = 2131363148;
    public static final int txt_user_type = 2131363149;
    public static final int txt_value = 2131363150;
    public static final int txt_variable_symbol = 2131363151;
    public static final int txt_welcome_message = 2131363152;
    public static final int txt_year = 2131363153;
    public static final int unchecked = 2131363154;
    public static final int underHugeImageBarrier = 2131363155;
    public static final int underline = 2131363156;
    public static final int uniform = 2131363157;
    public static final int unlabeled = 2131363158;
    public static final int up = 2131363159;
    public static final int update = 2131363160;
    public static final int url = 2131363161;
    /**
     * Eleven usage-led fields run from usageAmount at 2131363162 to usage_view at 2131363172.
     * usageType (2131363171) is a different id from txt_usage_type (2131363145), and view_usage
     * (2131363191) sits elsewhere because it starts with view.
     */
    public static final int usageAmount = 2131363162;
    public static final int usageCard = 2131363163;
    public static final int usageDescription = 2131363164;
    public static final int usageDetailContentContainer = 2131363165;
    public static final int usageDividerLine = 2131363166;
    public static final int usageItem = 2131363167;
    public static final int usageItemsContainer = 2131363168;
    public static final int usageLinearContainer = 2131363169;
    public static final int usageRecycler = 2131363170;
    public static final int usageType = 2131363171;
    public static final int usage_view = 2131363172;
    public static final int useLogo = 2131363173;
    public static final int v_guideline = 2131363174;
    public static final int valid = 2131363175;
    public static final int validLabel = 2131363176;
    public static final int validationRoot = 2131363177;
    public static final int value = 2131363178;
    public static final int varSymbol = 2131363179;
    public static final int varSymbolLabel = 2131363180;
    public static final int verCodeInputContainer = 2131363181;
    /**
     * Gets 2131363182 in the static block, right after verCodeInputContainer (2131363181). Another
     * class reading this field goes through it at run time, whereas a read of
     * verCodeInputContainer uses the literal copied in at compile time. Both values stay fixed
     * once this class is initialized.
     */
    public static final int verCodeInputLayout;
    public static final int vertical = 2131363183;
    public static final int verticalGuideline = 2131363184;
    public static final int vfNews = 2131363185;
    public static final int view = 2131363186;
    public static final int view_offset_helper = 2131363187;
    public static final int view_pager_tabs = 2131363188;
    public static final int view_tree_lifecycle_owner = 2131363189;
    public static final int view_tree_view_model_store_owner = 2131363190;
    public static final int view_usage = 2131363191;
    public static final int viewpager = 2131363192;
    public static final int visible = 2131363193;
    public static final int visible_removing_fragment_view_tag = 2131363194;
    public static final int vodafoneSpecialOffers = 2131363195;
    public static final int vodafone_offers = 2131363196;
    public static final int vtvItem = 2131363197;
    public static final int web_online_payment = 2131363198;
    public static final int webview = 2131363199;
    public static final int welcome_message = 2131363200;
    public static final int wheelPicker = 2131363201;
    /**
     * Three pairs, each a name followed by the same name with _tv appended: day at 2131363202 and
     * 2131363203, month at 2131363204 and 2131363205, year at 2131363206 and 2131363207. In all
     * three pairs the _tv form is therefore the plain form plus one, which holds only because no
     * other name sorts between them.
     */
    public static final int wheel_date_picker_day = 2131363202;
    public static final int wheel_date_picker_day_tv = 2131363203;
    public static final int wheel_date_picker_month = 2131363204;
    public static final int wheel_date_picker_month_tv = 2131363205;
    public static final int wheel_date_picker_year = 2131363206;
    public static final int wheel_date_picker_year_tv = 2131363207;
    public static final int whiteLayout = 2131363208;
    public static final int wide = 2131363209;
    /**
     * widgetAutoRefreshSwitch and widgetSettingsFormView (2131363210 and 2131363211) come before
     * widget_init through widget_usage_unavailable (2131363212 to 2131363215). Names that mention
     * widget but start with another word, such as btn_widget_dark at 2131361977, sit in their own
     * runs.
     */
    public static final int widgetAutoRefreshSwitch = 2131363210;
    public static final int widgetSettingsFormView = 2131363211;
    public static final int widget_init = 2131363212;
    public static final int widget_no_connection = 2131363213;
    public static final int widget_no_usages = 2131363214;
    public static final int widget_usage_unavailable = 2131363215;
    public static final int wifiStatus = 2131363216;
    public static final int withText = 2131363217;
    public static final int wrap = 2131363218;
    public static final int wrap_content = 2131363219;
    public static final int wrap_reverse = 2131363220;
    public static final int xbot = 2131363221;
    public static final int yellowBox = 2131363222;
    /**
     * The highest value in the table, 2131363223, which is 1431 above ALT's 2131361792 across 1432
     * fields. It is 16,120,424 below Integer.MAX_VALUE, so adding any non-negative offset smaller
     * than that to any id here cannot overflow an int.
     */
    public static final int yellowLayout = 2131363223;

    // Assigned at class init, so these ids are not compile-time constants.
    static {
        // The six assignments fill the values skipped among the literal initializers; icon's
        // 2131362301, for example, lies between iccid and iconLabelAmountItemsContainer, and each
        // assignment below lands in a similar one-wide gap. None of the six reads another, so
        // their order inside the block does not change the results. The JVM sets the
        // literal-initialized fields before this block runs.
        icon = 2131362301;
        qrCodeImage = 2131362659;
        stepper = 2131362836;
        toolbar = 2131362970;
        txt_form_title_badge = 2131363040;
        // Once this assignment runs the block is complete, and the six fields keep these values
        // for as long as the class stays loaded, like every other field here.
        verCodeInputLayout = 2131363182;
    }
}
