package com.valvizo.veresiye;

public final class R {
    private R() {}

    public static final class drawable {
        public static int bg_card_ios = 2131165315;
        public static int bg_search_bar = 2131165333;
        public static int bg_button_primary = 2131165310;
        public static int bg_button_success = 2131165312;
        public static int bg_button_danger = 2131165307;
        public static int bg_button_warning = 2131165313;
        public static int bg_button_outline = 2131165308;
        public static int bg_button_outline_primary = 2131165309;
        public static int bg_button_secondary = 2131165311;
        public static int bg_button_whatsapp = 2131165314;
        public static int bg_input_ios = 2131165329;
        public static int bg_modal_ios = 2131165330;
        public static int bg_chip_ios = 2131165317;
        public static int bg_chip_primary = 2131165318;
        public static int bg_chip_success = 2131165319;
        public static int bg_chip_warning = 2131165320;
        public static int bg_avatar_circle = 2131165305;
        public static int bg_shift_header = 2131165334;
        public static int bg_balance_card = 2131165306;
        public static int bg_product_row = 2131165331;
        public static int bg_stat_card = 2131165336;
        public static int bg_icon_circle_red = 2131165328;
        public static int bg_icon_circle_blue = 2131165323;
        public static int bg_icon_circle_green = 2131165324;
        public static int bg_icon_circle_orange = 2131165325;
        public static int bg_icon_circle_primary = 2131165326;
        public static int bg_icon_circle_purple = 2131165327;
        public static int bg_category_header = 2131165316;
        public static int bg_quantity_ios = 2131165332;
        public static int spinner_bg = 2131165452;
        public static int quantity_bg = 2131165451;
        public static int circle_primary = 2131165347;
        public static int circle_success = 2131165348;
        public static int circle_warning = 2131165349;
        public static int bg_spinner_ios = 2131165335;
        public static int bg_handle_bar = 2131165322;
        public static int bg_dialog = 2131165321;
        public static int ic_arrow_back = 2131165355;
        public static int ic_store = 2131165378;
        public static int ic_settings = 2131165377;
        public static int ic_search = 2131165375;
        public static int circle_bg = 2131165346;
        public static int bg_user_item = 2131165337;
        public static int ic_launcher_background = 2131165366;
        public static int ic_launcher_foreground = 2131165367;

        private drawable() {}
    }

    public static final class layout {
        public static int activity_main = 2131427358;
        public static int activity_login = 2131427357;
        public static int activity_business_select = 2131427356;
        public static int fragment_dashboard_new = 2131427401;
        public static int fragment_sales_new = 2131427405;
        public static int fragment_settings_new = 2131427407;
        public static int fragment_customers = 2131427399;
        public static int fragment_products = 2131427402;
        public static int dialog_customer = 2131427384;
        public static int dialog_product = 2131427389;
        public static int dialog_category = 2131427382;
        public static int dialog_api_settings = 2131427381;
        public static int dialog_user_management = 2131427397;
        public static int dialog_add_user = 2131427380;
        public static int dialog_delete_report = 2131427386;
        public static int dialog_sale_detail = 2131427390;
        public static int dialog_change_password = 2131427383;
        public static int activity_sale = 2131427359;
        public static int fragment_dashboard = 2131427400;
        public static int fragment_settings = 2131427406;
        public static int dialog_customer_detail = 2131427385;
        public static int dialog_select_customer = 2131427392;
        public static int dialog_payment = 2131427388;
        public static int dialog_sales_list = 2131427391;
        public static int dialog_low_stock = 2131427387;
        public static int dialog_shift = 2131427393;
        public static int dialog_shift_summary = 2131427395;
        public static int fragment_sales = 2131427403;
        public static int fragment_sales_history = 2131427404;
        public static int dialog_add_product = 2131427378;
        public static int dialog_add_stock = 2131427379;
        public static int dialog_shift_close = 2131427394;
        public static int item_customer = 2131427414;
        public static int item_customer_selectable = 2131427415;
        public static int item_category_header = 2131427413;
        public static int item_product = 2131427418;
        public static int item_recent_sale = 2131427420;
        public static int item_sale_record = 2131427423;
        public static int dialog_add_customer = 2131427377;
        public static int item_shift_header = 2131427424;
        public static int item_sale_history = 2131427422;
        public static int item_business = 2131427410;
        public static int item_business_admin = 2131427411;
        public static int item_user_manage = 2131427425;
        public static int item_cart = 2131427412;
        public static int fragment_businesses = 2131427398;
        public static int dialog_user = 2131427396;
        public static int item_history = 2131427416;
        public static int item_receipt_product = 2131427419;
        public static int item_low_stock = 2131427417;
        public static int dialog_add_business = 2131427376;
        public static int item_sale = 2131427421;

        private layout() {}
    }

    public static final class id {
        public static int etUsername = 2131230983;
        public static int etPassword = 2131230970;
        public static int etBusinessCode = 2131230959;
        public static int etAdminPassword = 2131230955;
        public static int btnLogin = 2131230841;
        public static int btnChangeBusiness = 2131230830;
        public static int btnBack = 2131230826;
        public static int etNewPassword = 2131230968;
        public static int etConfirmPassword = 2131230961;
        public static int tvInfo = 2131231332;
        public static int etFullName = 2131230964;
        public static int etPasswordConfirm = 2131230971;
        public static int spinnerRole = 2131231233;
        public static int btnCreditSale = 2131230838;
        public static int btnPaymentCard = 2131230843;
        public static int btnPaymentCash = 2131230844;
        public static int btnPdf = 2131230845;
        public static int btnScanBarcode = 2131230852;
        public static int btnAddCustomer = 2131230820;
        public static int etEndCash = 2131230963;
        public static int etNotes = 2131230969;
        public static int etCategoryName = 2131230960;
        public static int fragmentContainer = 2131231001;
        public static int etApiUrl = 2131230957;
        public static int btnConfirm = 2131230835;
        public static int customerItemContainer = 2131230910;
        public static int etAddress = 2131230954;
        public static int cardCashSales = 2131230862;
        public static int cardCreditSales = 2131230865;
        public static int cardReports = 2131230873;
        public static int cardShift = 2131230874;
        public static int cardPrinter = 2131230869;
        public static int cardChangeBusiness = 2131230864;
        public static int cardLogout = 2131230866;
        public static int cardApiSettings = 2131230861;
        public static int cardUsers = 2131230875;
        public static int rvBusinesses = 2131231181;
        public static int cardCategories = 2131230863;
        public static int spinnerCategory = 2131231232;
        public static int etStartCash = 2131230981;
        public static int tvGrossSales = 2131231329;
        public static int tvTotal = 2131231366;
        public static int tvSubtotal = 2131231361;
        public static int tvDiscountAmount = 2131231328;
        public static int etSearch = 2131230979;
        public static int btnAddUser = 2131230824;
        public static int cardQuickCustomer = 2131230870;
        public static int cardQuickProduct = 2131230871;
        public static int tvAmount = 2131231302;
        public static int etAmount = 2131230956;
        public static int cardPosCommission = 2131230868;
        public static int layoutDiscount = 2131231039;
        public static int layoutPosCommission = 2131231040;
        public static int etDiscount = 2131230962;
        public static int btnSelectProduct = 2131230854;
        public static int etPrice = 2131230973;
        public static int btnCredit = 2131230837;
        public static int etQuantity = 2131230978;
        public static int btnAdd = 2131230819;
        public static int btnCard = 2131230828;
        public static int ivExpand = 2131231034;
        public static int tvSelectedCustomer = 2131231354;
        public static int tvCustomer = 2131231322;
        public static int rvProducts = 2131231187;
        public static int btnPdfDebt = 2131230846;
        public static int tvStock = 2131231359;
        public static int bottom_navigation = 2131230814;
        public static int nav_products = 2131231112;
        public static int nav_settings = 2131231114;
        public static int btnCompleteSale = 2131230834;
        public static int btnClearCart = 2131230832;
        public static int tvNotes = 2131231336;
        public static int nav_customers = 2131231110;
        public static int etName = 2131230965;
        public static int tvCustomerName = 2131231324;
        public static int tvDate = 2131231326;
        public static int tvType = 2131231372;
        public static int tvRole = 2131231352;
        public static int tvBalance = 2131231304;
        public static int rvRecentSales = 2131231189;
        public static int swipeRefresh = 2131231255;
        public static int etSearchCustomer = 2131230980;
        public static int etNewCustomerName = 2131230966;
        public static int etNewCustomerPhone = 2131230967;
        public static int rvLowStock = 2131231186;
        public static int rvCustomerList = 2131231183;
        public static int tvProductBarcode = 2131231344;
        public static int etProductBarcode = 2131230974;
        public static int tvProductName = 2131231347;
        public static int tvProductPrice = 2131231348;
        public static int tvProductStock = 2131231349;
        public static int nav_dashboard = 2131231111;
        public static int tvTodaySales = 2131231365;
        public static int tvSaleCount = 2131231353;
        public static int tvTotalProducts = 2131231371;
        public static int btnScanSearch = 2131230853;
        public static int tvIcon = 2131231331;
        public static int tvCustomerPhone = 2131231325;
        public static int tvBarcode = 2131231305;
        public static int tvPrice = 2131231342;
        public static int etProductName = 2131230975;
        public static int tvProductCategory = 2131231345;
        public static int tvName = 2131231335;
        public static int tvPhone = 2131231339;
        public static int tvTotalCreditBalance = 2131231369;
        public static int tvTotalAmount = 2131231367;
        public static int tvTotalCustomers = 2131231370;
        public static int tvAvatar = 2131231303;
        public static int tvOrderNo = 2131231337;
        public static int tvPaymentType = 2131231338;
        public static int tvTitle = 2131231363;
        public static int tvCustomerBalance = 2131231323;
        public static int tvCashInRegister = 2131231310;
        public static int tvCardInRegister = 2131231308;
        public static int tvCurrentBalance = 2131231320;
        public static int tvCashSales = 2131231311;
        public static int tvCardSales = 2131231309;
        public static int tvCreditSales = 2131231318;
        public static int tvCreditPaymentsCash = 2131231317;
        public static int tvCreditPaymentsCard = 2131231316;
        public static int tvTodayRevenue = 2131231364;
        public static int tvUsersTitle = 2131231375;
        public static int tvUserInfo = 2131231373;
        public static int rvCustomers = 2131231184;
        public static int tvShiftInfo = 2131231356;
        public static int tvCurrentApi = 2131231319;
        public static int tvProductsInfo = 2131231350;
        public static int tvLowStock = 2131231334;
        public static int btnContinue = 2131230836;
        public static int btnWhatsapp = 2131230856;
        public static int etBarcode = 2131230958;
        public static int tvPrinterStatus = 2131231343;
        public static int btnScan = 2131230851;
        public static int tvShiftDate = 2131231355;
        public static int tvShiftStatus = 2131231357;
        public static int tvDateTime = 2131231327;
        public static int tvShiftTotal = 2131231358;
        public static int rvSales = 2131231190;
        public static int nav_sales = 2131231113;
        public static int btnSaveCustomer = 2131230850;
        public static int btnDelete = 2131230839;
        public static int btnCancel = 2131230827;
        public static int btnEdit = 2131230840;
        public static int btnSave = 2131230849;
        public static int btnAddNewCustomer = 2131230821;
        public static int btnChangePassword = 2131230831;
        public static int rvHistory = 2131231185;
        public static int rvUsers = 2131231191;
        public static int btnPrintReceipt = 2131230848;
        public static int btnAddStock = 2131230823;
        public static int btnClose = 2131230833;
        public static int btnVerify = 2131230855;
        public static int etStock = 2131230982;
        public static int etProductPrice = 2131230976;
        public static int btnAddProduct = 2131230822;
        public static int btnAllTransactions = 2131230825;
        public static int etProductStock = 2131230977;
        public static int btnCash = 2131230829;
        public static int btnMinus = 2131230842;
        public static int btnPlus = 2131230847;
        public static int cardLowStock = 2131230867;
        public static int cardQuickSale = 2131230872;
        public static int etPhone = 2131230972;
        public static int nav_businesses = 2131231109;
        public static int rvCart = 2131231182;
        public static int rvRecentActivities = 2131231188;
        public static int tvBusinessInfo = 2131231306;
        public static int tvBusinessName = 2131231307;
        public static int tvCategoryIcon = 2131231312;
        public static int tvCategoryName = 2131231313;
        public static int tvCommission = 2131231314;
        public static int tvCreditPayments = 2131231315;
        public static int tvCurrentStock = 2131231321;
        public static int tvHeaderTitle = 2131231330;
        public static int tvItemTotal = 2131231333;
        public static int tvPosCommission = 2131231340;
        public static int tvPosRate = 2131231341;
        public static int tvProductCount = 2131231346;
        public static int tvQuantity = 2131231351;
        public static int tvSubtitle = 2131231360;
        public static int tvTargetUser = 2131231362;
        public static int tvTotalCredit = 2131231368;
        public static int tvUsername = 2131231374;

        private id() {}
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int products = 2131820717;
        public static int sales = 2131820718;
        public static int customers = 2131820593;
        public static int settings = 2131820723;
        public static int categories = 2131820588;

        private string() {}
    }

    public static final class style {
        public static int TabTextActive = 2131886486;
        public static int RoundedDialog = 2131886406;
        public static int Theme_Veresiye = 2131886710;
        public static int TabTextInactive = 2131886487;
        public static int BottomSheetDialogTheme = 2131886367;
        public static int iOS_Button = 2131887202;
        public static int BottomSheetStyle = 2131886368;
        public static int iOS_OutlinedButton = 2131887203;
        public static int iOS_TextInput = 2131887204;

        private style() {}
    }

    public static final class color {
        public static int success = 2131034897;
        public static int background = 2131034142;
        public static int danger_light = 2131034164;
        public static int success_light = 2131034898;
        public static int divider = 2131034207;
        public static int text_tertiary = 2131034908;
        public static int gray_500 = 2131034217;
        public static int white = 2131034913;
        public static int gray_700 = 2131034219;
        public static int gray_300 = 2131034214;
        public static int primary = 2131034877;
        public static int warning = 2131034911;
        public static int purple = 2131034888;
        public static int primary_light = 2131034881;
        public static int bottom_nav_color = 2131034148;
        public static int gray_600 = 2131034218;
        public static int surface = 2131034899;
        public static int primary_dark = 2131034878;
        public static int black = 2131034147;
        public static int accent = 2131034137;
        public static int gray_800 = 2131034220;
        public static int warning_light = 2131034912;
        public static int danger = 2131034163;
        public static int gray_50 = 2131034216;
        public static int gray_200 = 2131034213;
        public static int text_primary = 2131034906;
        public static int ripple = 2131034890;
        public static int purple_light = 2131034889;
        public static int gray_100 = 2131034212;
        public static int gray_900 = 2131034221;
        public static int text_secondary = 2131034907;
        public static int gray_400 = 2131034215;

        private color() {}
    }

    public static final class menu {
        public static int bottom_nav_developer = 2131558400;
        public static int bottom_nav_menu = 2131558401;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher_round = 2131623937;
        public static int ic_launcher = 2131623936;

        private mipmap() {}
    }

    public static final class xml {
        public static int file_paths = 2132017152;

        private xml() {}
    }
}
