package com.google.android.gms;

public final class R {
    public static final class styleable {
        public static int StateProgressBar_spb_stateBackgroundColor = 0;
        public static int StateProgressBar_spb_stateForegroundColor = 1;
        public static int StateProgressBar_spb_stateNumberBackgroundColor = 2;
        public static int StateProgressBar_spb_stateNumberForegroundColor = 3;
        public static int StateProgressBar_spb_currentStateDescriptionColor = 4;
        public static int StateProgressBar_spb_stateDescriptionColor = 5;
        public static int StateProgressBar_spb_stateSize = 6;
        public static int StateProgressBar_spb_stateTextSize = 7;
        public static int StateProgressBar_spb_stateDescriptionSize = 8;
        public static int StateProgressBar_spb_stateLineThickness = 9;
        public static int StateProgressBar_spb_checkStateCompleted = 10;
        public static int StateProgressBar_spb_stateNumberIsDescending = 11;
        public static int StateProgressBar_spb_animateToCurrentProgressState = 12;
        public static int StateProgressBar_spb_enableAllStatesCompleted = 13;
        public static int StateProgressBar_spb_descriptionTopSpaceDecrementer = 14;
        public static int StateProgressBar_spb_descriptionTopSpaceIncrementer = 15;
        public static int StateProgressBar_spb_animationDuration = 16;
        public static int StateProgressBar_spb_animationStartDelay = 17;
        public static int StateProgressBar_spb_justifyMultilineDescription = 18;
        public static int StateProgressBar_spb_descriptionLinesSpacing = 19;
        public static int StateProgressBar_spb_maxDescriptionLines = 20;
        public static int StateProgressBar_spb_currentStateNumber = 21;
        public static int StateProgressBar_spb_maxStateNumber = 22;

        // SwipeMenu attrs
        public static final int[] SwipeMenu = {2130772005, 2130772006, 2130772007};
        public static int SwipeMenu_sml_scroller_duration = 0;
        public static int SwipeMenu_sml_auto_open_percent = 1;
        public static int SwipeMenu_sml_scroller_interpolator = 2;

        // SwitchCompat attrs
        public static final int[] SwitchCompat = {
                16843044, 16843045, 16843074,
                2130772282, 2130772283, 2130772284, 2130772285,
                2130772286, 2130772287, 2130772288,
                2130772289, 2130772290, 2130772291, 2130772292
        };
        public static int SwitchCompat_android_textOn = 0;
        public static int SwitchCompat_android_textOff = 1;
        public static int SwitchCompat_android_thumb = 2;
        public static int SwitchCompat_thumbTint = 3;
        public static int SwitchCompat_thumbTintMode = 4;
        public static int SwitchCompat_track = 5;
        public static int SwitchCompat_trackTint = 6;
        public static int SwitchCompat_trackTintMode = 7;
        public static int SwitchCompat_thumbTextPadding = 8;
        public static int SwitchCompat_switchTextAppearance = 9;
        public static int SwitchCompat_switchMinWidth = 10;
        public static int SwitchCompat_switchPadding = 11;
        public static int SwitchCompat_splitTrack = 12;
        public static int SwitchCompat_showText = 13;

        // TabItem attrs
        public static final int[] TabItem = {16842754, 16842994, 16843087};
        public static int TabItem_android_icon = 0;
        public static int TabItem_android_layout = 1;
        public static int TabItem_android_text = 2;

        // TabLayout attrs
        public static final int[] TabLayout = {
                2130772367, 2130772368, 2130772369,
                2130772370, 2130772371, 2130772372, 2130772373,
                2130772374, 2130772375, 2130772376,
                2130772377, 2130772378, 2130772379,
                2130772380, 2130772381, 2130772382
        };
        public static int TabLayout_tabIndicatorColor = 0;
        public static int TabLayout_tabIndicatorHeight = 1;
        public static int TabLayout_tabContentStart = 2;
        public static int TabLayout_tabBackground = 3;
        public static int TabLayout_tabMode = 4;
        public static int TabLayout_tabGravity = 5;
        public static int TabLayout_tabMinWidth = 6;
        public static int TabLayout_tabMaxWidth = 7;
        public static int TabLayout_tabTextAppearance = 8;
        public static int TabLayout_tabTextColor = 9;
        public static int TabLayout_tabSelectedTextColor = 10;
        public static int TabLayout_tabPaddingStart = 11;
        public static int TabLayout_tabPaddingTop = 12;
        public static int TabLayout_tabPaddingEnd = 13;
        public static int TabLayout_tabPaddingBottom = 14;
        public static int TabLayout_tabPadding = 15;

        // TextAppearance attrs
        public static final int[] TextAppearance = {
                16842901, 16842902, 16842903,
                16842904, 16842906, 16842907,
                16843105, 16843106, 16843107,
                16843108, 16843692, 2130772114, 2130772120
        };
        public static int TextAppearance_android_textSize = 0;
        public static int TextAppearance_android_typeface = 1;
        public static int TextAppearance_android_textStyle = 2;
        public static int TextAppearance_android_textColor = 3;
        public static int TextAppearance_android_textColorHint = 4;
        public static int TextAppearance_android_textColorLink = 5;
        public static int TextAppearance_android_shadowColor = 6;
        public static int TextAppearance_android_shadowDx = 7;
        public static int TextAppearance_android_shadowDy = 8;
        public static int TextAppearance_android_shadowRadius = 9;
        public static int TextAppearance_android_fontFamily = 10;
        public static int TextAppearance_textAllCaps = 11;
        public static int TextAppearance_fontFamily = 12;

        // TextInputLayout attrs
        public static final int[] TextInputLayout = {
                16842906, 16843088, 2130772383,
                2130772384, 2130772385, 2130772386,
                2130772387, 2130772388, 2130772389,
                2130772390, 2130772391, 2130772392,
                2130772393, 2130772394, 2130772395, 2130772396
        };
        public static int TextInputLayout_android_textColorHint = 0;
        public static int TextInputLayout_android_hint = 1;
        public static int TextInputLayout_hintTextAppearance = 2;
        public static int TextInputLayout_hintEnabled = 3;
        public static int TextInputLayout_errorEnabled = 4;
        public static int TextInputLayout_errorTextAppearance = 5;
        public static int TextInputLayout_counterEnabled = 6;
        public static int TextInputLayout_counterMaxLength = 7;
        public static int TextInputLayout_counterTextAppearance = 8;
        public static int TextInputLayout_counterOverflowTextAppearance = 9;
        public static int TextInputLayout_hintAnimationEnabled = 10;
        public static int TextInputLayout_passwordToggleEnabled = 11;
        public static int TextInputLayout_passwordToggleDrawable = 12;
        public static int TextInputLayout_passwordToggleContentDescription = 13;
        public static int TextInputLayout_passwordToggleTint = 14;
        public static int TextInputLayout_passwordToggleTintMode = 15;

        // Toolbar attrs
        public static final int[] Toolbar = {
                16842927, 16843072, 2130772072, 2130772075,
                2130772079, 2130772091, 2130772092,
                2130772093, 2130772094,
                2130772095, 2130772096,
                2130772098, 2130772293, 2130772294,
                2130772295, 2130772296, 2130772297,
                2130772298, 2130772299, 2130772300,
                2130772301, 2130772302, 2130772303,
                2130772304, 2130772305, 2130772306,
                2130772307, 2130772308, 2130772309
        };
        public static int Toolbar_android_gravity = 0;
        public static int Toolbar_android_minHeight = 1;
        public static int Toolbar_title = 2;
        public static int Toolbar_subtitle = 3;
        public static int Toolbar_logo = 4;
        public static int Toolbar_contentInsetStart = 5;
        public static int Toolbar_contentInsetEnd = 6;
        public static int Toolbar_contentInsetLeft = 7;
        public static int Toolbar_contentInsetRight = 8;
        public static int Toolbar_contentInsetStartWithNavigation = 9;
        public static int Toolbar_contentInsetEndWithActions = 10;
        public static int Toolbar_popupTheme = 11;
        public static int Toolbar_titleTextAppearance = 12;
        public static int Toolbar_subtitleTextAppearance = 13;
        public static int Toolbar_titleMargin = 14;
        public static int Toolbar_titleMarginStart = 15;
        public static int Toolbar_titleMarginEnd = 16;
        public static int Toolbar_titleMarginTop = 17;
        public static int Toolbar_titleMarginBottom = 18;
        public static int Toolbar_titleMargins = 19;
        public static int Toolbar_maxButtonHeight = 20;
        public static int Toolbar_buttonGravity = 21;
        public static int Toolbar_collapseIcon = 22;
        public static int Toolbar_collapseContentDescription = 23;
        public static int Toolbar_navigationIcon = 24;
        public static int Toolbar_navigationContentDescription = 25;
        public static int Toolbar_logoDescription = 26;
        public static int Toolbar_titleTextColor = 27;
        public static int Toolbar_subtitleTextColor = 28;

        // View attrs
        public static final int[] View = {
                16842752, 16842970, 2130772310,
                2130772311, 2130772312
        };
        public static int View_android_theme = 0;
        public static int View_android_focusable = 1;
        public static int View_paddingStart = 2;
        public static int View_paddingEnd = 3;
        public static int View_theme = 4;

        // ViewBackgroundHelper attrs
        public static final int[] ViewBackgroundHelper = {
                16842964, 2130772313, 2130772314
        };
        public static int ViewBackgroundHelper_android_background = 0;
        public static int ViewBackgroundHelper_backgroundTint = 1;
        public static int ViewBackgroundHelper_backgroundTintMode = 2;

        // ViewStubCompat attrs
        public static final int[] ViewStubCompat = {16842960, 16842994, 16842995};
        public static int ViewStubCompat_android_id = 0;
        public static int ViewStubCompat_android_layout = 1;
        public static int ViewStubCompat_android_inflatedId = 2;

        // Facebook like view attrs
        public static final int[] com_facebook_like_view = {
                2130772043, 2130772044,
                2130772045, 2130772046,
                2130772047, 2130772048
        };
        public static int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static int com_facebook_like_view_com_facebook_object_id = 1;
        public static int com_facebook_like_view_com_facebook_object_type = 2;
        public static int com_facebook_like_view_com_facebook_style = 3;
        public static int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static int com_facebook_like_view_com_facebook_horizontal_alignment = 5;

        // Facebook login view attrs
        public static final int[] com_facebook_login_view = {
                2130772037,
                2130772038,
                2130772039,
                2130772040
        };
        public static int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static int com_facebook_login_view_com_facebook_login_text = 1;
        public static int com_facebook_login_view_com_facebook_logout_text = 2;
        public static int com_facebook_login_view_com_facebook_tooltip_mode = 3;

        // Facebook profile picture view attrs
        public static final int[] com_facebook_profile_picture_view = {
                2130772041,
                2130772042
        };
        public static int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
        public static int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
    }

    // R.string resource ids
    public static final class string {
        public static int AddAmexCard = 2131362445;
        public static int AddBankCard = 2131362444;
        public static int AddPayoneer = 2131362443;
        public static int All = 2131362178;
        public static int AmexCard = 2131362664;
        public static int AmountInUsd = 2131362413;
        public static int ArCaNotConnected = 2131362276;
        public static int BindingOperationError = 2131362278;
        public static int BindingOperationPayneerError = 2131362426;
        public static int Calculate_in_AMD = 2131362362;
        public static int CancelAuthError = 2131362217;
        public static int CancelQrTimoutError = 2131362216;
        public static int Cashback = 2131362370;
        public static int CashbackBalanceError = 2131362371;
        public static int CashbackMain = 2131362364;
        public static int ChangePinError = 2131362210;
        public static int ChangePwdError = 2131362200;
        public static int CheckBalanceError = 2131362204;
        public static int CheckComfirmationCodeError = 2131362208;
        public static int CheckEmailError = 2131362206;
        public static int CheckProviderBalanceError = 2131362203;
        public static int CheckWalletByIdError = 2131362202;
        public static int ChoosePassType = 2131362551;
        public static int Close = 2131362442;
        public static int ConfirmAuthError = 2131362281;
        public static int CreateInvoiceError = 2131362350;
        public static int CurrentBalance = 2131362434;
        public static int DailyTransactionCountMaxLimitViolation = 2131362256;
        public static int DataNotFound = 2131362195;
        public static int DeleteCard = 2131362441;
        public static int DestinationAccountIsBlockedForCharging = 2131362258;
        public static int DestinationAccountMaxLimitViolation = 2131362255;
        public static int FilterByServices = 2131362395;
        public static int GetHistoryError = 2131362213;
        public static int GetNotifHistoryError = 2131362214;
        public static int IdentificationText = 2131362520;
        public static int ImpossibleToAddViolationsToGroup = 2131362298;
        public static int In = 2131362179;
        public static int Inccor_pass = 2131362155;
        public static int InviteUserError = 2131362201;
        public static int InvoiceInfoError = 2131362351;
        public static int LabelServicesFilter = 2131362389;
        public static int LeaveConfirmPasswordFieldBlankOrFillTheSameValueAsInNewPassword = 2131362192;
        public static int LoadGroupsError = 2131362211;
        public static int LoadMerchantsError = 2131362212;
        public static int MakePrimary = 2131362440;
        public static int MaxCardViolation = 2131362588;
        public static int NoViolationsFound = 2131362296;
        public static int NoViolationsFoundButCanAddToFavorites = 2131362297;
        public static int OperationError = 2131362279;
        public static int OrderIsAlreadySent = 2131362474;
        public static int Out = 2131362180;
        public static int PayWithCardError = 2131362282;
        public static int PaymentPayError = 2131362277;
        public static int PayoneerCheckDesc = 2131362416;
        public static int PayoneerCheckError = 2131362418;
        public static int PayoneerCheckTitle = 2131362417;
        public static int PayoneerFee = 2131362448;
        public static int PayoneerPlease = 2131362414;
        public static int PayoneerWillAppear = 2131362415;
        public static int PermissionFromSettings = 2131362447;
        public static int PleaseEnterCashback = 2131362365;
        public static int PositiveAmount = 2131362366;
        public static int PrimaryCard = 2131362435;
        public static int PwdChangeOperationError = 2131362280;
        public static int ReDeemCouponError = 2131362205;
        public static int Refill = 2131362265;
        public static int RefillFromCardWarning = 2131362267;
        public static int RefillFromForeignCardWarning = 2131362423;
        public static int RefillFromForeignOtherCardWarning = 2131362425;
        public static int RegisterToContinue = 2131362438;
        public static int RegisterUserError = 2131362207;
        public static int RequestQrForPayError = 2131362215;
        public static int ResendComfirmationCode = 2131362209;
        public static int SSN_is_not_verified = 2131362484;
        public static int SourceAccountMinLimitViolation = 2131362268;
        public static int SourceAndDestinationAccountsMatch = 2131362254;
        public static int StoragePermissionDenied = 2131362446;
        public static int TotalAmntPayment = 2131362436;
        public static int TransactionAmountMaxLimitViolation = 2131362257;
        public static int TransactionFailed = 2131362372;
        public static int TransactionInfoError = 2131362198;
        public static int Type = 2131362388;
        public static int TypeAll = 2131362390;
        public static int TypeCashback = 2131362394;
        public static int TypeInvoices = 2131362393;
        public static int TypePayments = 2131362391;
        public static int TypeTransfers = 2131362392;
        public static int UserInfoError = 2131362199;
        public static int WalletNotConfiguredInProcessingSide = 2131362194;
        public static int Wallet_refill = 2131362266;
        public static int WelcomeTo = 2131362437;
        public static int abc_action_bar_home_description = 2131361852;
        public static int abc_action_bar_up_description = 2131361853;
        public static int abc_action_menu_overflow_description = 2131361854;
        public static int abc_action_mode_done = 2131361855;
        public static int abc_activity_chooser_view_see_all = 2131361856;
        public static int abc_activitychooserview_choose_application = 2131361857;
        public static int abc_capital_off = 2131361858;
        public static int abc_capital_on = 2131361859;
        public static int abc_font_family_body_1_material = 2131361870;
        public static int abc_font_family_body_2_material = 2131361871;
        public static int abc_font_family_button_material = 2131361872;
        public static int abc_font_family_caption_material = 2131361873;
        public static int abc_font_family_display_1_material = 2131361874;
        public static int abc_font_family_display_2_material = 2131361875;
        public static int abc_font_family_display_3_material = 2131361876;
        public static int abc_font_family_display_4_material = 2131361877;
        public static int abc_font_family_headline_material = 2131361878;
        public static int abc_font_family_menu_material = 2131361879;
        public static int abc_font_family_subhead_material = 2131361880;
        public static int abc_font_family_title_material = 2131361881;
        public static int abc_search_hint = 2131361860;
        public static int abc_searchview_description_clear = 2131361861;
        public static int abc_searchview_description_query = 2131361862;
        public static int abc_searchview_description_search = 2131361863;
        public static int abc_searchview_description_submit = 2131361864;
        public static int abc_searchview_description_voice = 2131361865;
        public static int abc_shareactionprovider_share_with = 2131361866;
        public static int abc_shareactionprovider_share_with_application = 2131361867;
        public static int abc_toolbar_collapse_description = 2131361868;
        public static int above_18 = 2131362527;
        public static int accept = 2131362227;
        public static int account_is_closed = 2131361975;
        public static int act_new_signup = 2131362572;
        public static int act_verification = 2131362573;
        public static int action_cancel = 2131362334;
        public static int action_cancel_result_err = 2131362341;
        public static int action_cancel_result_ok = 2131362340;
        public static int action_pay = 2131362333;
        public static int action_pay_result_err = 2131362337;
        public static int action_pay_result_ok = 2131362336;
        public static int action_reject = 2131362335;
        public static int action_reject_result_err = 2131362339;
        public static int action_reject_result_ok = 2131362338;
        public static int addCardWarning = 2131362252;
        public static int addForeignCardWarning = 2131362422;
        public static int addForeignOtherCardWarning = 2131362424;
        public static int addToFavImpossible = 2131362472;
        public static int add_fav_group = 2131362077;
        public static int add_favorite = 2131362431;
        public static int add_from_fav = 2131362073;
        public static int add_number = 2131362488;
        public static int add_photo = 2131362607;
        public static int add_to_fav = 2131362072;
        public static int addcard = 2131362220;
        public static int addcardLow = 2131362239;
        public static int address_pd = 2131362051;
        public static int agree = 2131362403;
        public static int air_dram_desc = 2131362650;
        public static int air_dram_nearby = 2131362652;
        public static int air_dram_receive = 2131362651;
        public static int air_dram_receive_header = 2131362654;
        public static int air_dram_scanning = 2131362655;
        public static int air_dram_send = 2131362653;
        public static int airdram_name_pd = 2131362622;
        public static int airdram_title = 2131362620;
        public static int alreadyAttached = 2131362241;
        public static int already_mapped_fb = 2131362508;
        public static int amd = 2131362090;
        public static int amountWarn = 2131362319;
        public static int amount_is_incorrect = 2131362105;
        public static int amount_source_caption = 2131361970;
        public static int amount_to_be_paid = 2131362089;
        public static int animation_error = 2131362165;
        public static int app_description_text = 2131362517;
        public static int app_intro_done_button = 2131361914;
        public static int app_intro_skip_button = 2131361913;
        public static int app_name = 2131361799;
        public static int appa_terms = 2131362661;
        public static int appbar_scrolling_view_behavior = 2131361882;
        public static int approve_fee = 2131362129;
        public static int approve_total = 2131362128;
        public static int are_you_sure = 2131362191;
        public static int are_you_sure_delete_card = 2131362260;
        public static int are_you_sure_delete_pic = 2131362611;
        public static int are_you_sure_to_exit = 2131362259;
        public static int are_you_sure_to_remove = 2131362491;
        public static int authentication_failed_message = 2131362012;
        public static int available_on_wallet = 2131362648;
        public static int b_airpay_content = 2131362659;
        public static int b_airpay_title = 2131362658;
        public static int b_easyWallet_balance_content = 2131362633;
        public static int b_easyWallet_balance_title = 2131362632;
        public static int b_history_content = 2131362637;
        public static int b_history_title = 2131362636;
        public static int b_next = 2131362642;
        public static int b_pay_via_QR_code_content = 2131362639;
        public static int b_pay_via_QR_code_title = 2131362638;
        public static int b_payment_source_content = 2131362641;
        public static int b_payment_source_title = 2131362640;
        public static int b_verification_content = 2131362635;
        public static int b_verification_title = 2131362634;
        public static int back_idCard = 2131362523;
        public static int bad_photo_quality = 2131362528;
        public static int balance_title = 2131361952;
        public static int bank = 2131362663;
        public static int bank_account_number = 2131362662;
        public static int beeline_cashback = 2131362587;
        public static int beneficiary_is_Not_First_Refill = 2131362515;
        public static int ble_unsuccessful = 2131362644;
        public static int bonusMaluslbl = 2131362462;
        public static int bottom_sheet_behavior = 2131361883;
        public static int btnBalanceApprove = 2131362001;
        public static int btnCancel = 2131362300;
        public static int btnConfAmauntForTr = 2131361999;
        public static int btnConfAmauntForTrReversal = 2131362000;
        public static int btnCreate = 2131362299;
        public static int btnFilter = 2131362354;
        public static int btnOrder = 2131362223;
        public static int btnSave = 2131362301;
        public static int btn_activity = 2131361953;
        public static int btn_agree = 2131361934;
    }
}
