package com.smaato.sdk.ng;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static int siArrowPosition = 2130969638;
        public static int siBorderAlpha = 2130969639;
        public static int siBorderColor = 2130969640;
        public static int siBorderType = 2130969641;
        public static int siBorderWidth = 2130969642;
        public static int siForeground = 2130969643;
        public static int siRadius = 2130969644;
        public static int siShape = 2130969645;
        public static int siSquare = 2130969646;
        public static int siStrokeCap = 2130969647;
        public static int siStrokeJoin = 2130969648;
        public static int siStrokeMiter = 2130969649;
        public static int siTriangleHeight = 2130969650;
    }

    public static final class bool {
        private bool() {}

        public static int is_tablet = 2131034118;
    }

    public static final class color {
        private color() {}

        public static int black_transparent = 2131099707;
        public static int countdown_bg = 2131099764;
        public static int learn_more_black = 2131099849;
        public static int learn_more_white = 2131099850;
        public static int progressbar_bg = 2131100608;
        public static int ui_ctrl_almost_white = 2131100642;
        public static int ui_ctrl_black = 2131100643;
        public static int ui_ctrl_grey = 2131100644;
        public static int ui_semitransparent = 2131100645;
    }

    public static final class dimen {
        private dimen() {}

        public static int big_cta_font_size = 2131165276;
        public static int close_view_size = 2131165287;
        public static int cta_font_size = 2131165311;
        public static int learn_more_bottom_down_margin_bottom = 2131165453;
        public static int learn_more_bottom_down_margin_end = 2131165454;
        public static int learn_more_bottom_up_margin_bottom = 2131165455;
        public static int learn_more_bottom_up_margin_end = 2131165456;
        public static int learn_more_default_padding_bottom = 2131165457;
        public static int learn_more_default_padding_end = 2131165458;
        public static int learn_more_default_padding_start = 2131165459;
        public static int learn_more_default_padding_top = 2131165460;
        public static int learn_more_default_text_size = 2131165461;
        public static int learn_more_icon_large_padding_bottom = 2131165462;
        public static int learn_more_icon_large_padding_end = 2131165463;
        public static int learn_more_icon_large_padding_start = 2131165464;
        public static int learn_more_icon_large_padding_top = 2131165465;
        public static int learn_more_icon_medium_padding_bottom = 2131165466;
        public static int learn_more_icon_medium_padding_end = 2131165467;
        public static int learn_more_icon_medium_padding_start = 2131165468;
        public static int learn_more_icon_medium_padding_top = 2131165469;
        public static int learn_more_large_padding_bottom = 2131165470;
        public static int learn_more_large_padding_end = 2131165471;
        public static int learn_more_large_padding_start = 2131165472;
        public static int learn_more_large_padding_top = 2131165473;
        public static int learn_more_large_text_size = 2131165474;
        public static int learn_more_margin_default = 2131165475;
        public static int learn_more_medium_padding_bottom = 2131165476;
        public static int learn_more_medium_padding_end = 2131165477;
        public static int learn_more_medium_padding_start = 2131165478;
        public static int learn_more_medium_padding_top = 2131165479;
        public static int learn_more_medium_text_size = 2131165480;
        public static int mute_view_size = 2131166138;
        public static int replay_view_size = 2131166300;
        public static int skip_view_size = 2131166301;
    }

    public static final class drawable {
        private drawable() {}

        public static int browser_back = 2131231053;
        public static int browser_back_disabled = 2131231054;
        public static int browser_background = 2131231055;
        public static int browser_background_selector = 2131231056;
        public static int browser_backward_selector = 2131231057;
        public static int browser_bottom_button_layout_bg = 2131231058;
        public static int browser_circle_close = 2131231059;
        public static int browser_close = 2131231060;
        public static int browser_core_lock = 2131231061;
        public static int browser_core_refresh = 2131231062;
        public static int browser_forward = 2131231063;
        public static int browser_forward_disabled = 2131231064;
        public static int browser_forward_selector = 2131231065;
        public static int browser_open_in_browser = 2131231066;
        public static int browser_progress_bar = 2131231067;
        public static int browser_secure_connection = 2131231068;
        public static int browser_top_button_layout_bg = 2131231069;
        public static int circle_progress_background = 2131231086;
        public static int close_card_button = 2131231088;
        public static int ic_human = 2131231276;
        public static int learn_more_background = 2131231302;
        public static int open_url_background = 2131231552;
        public static int pn_circular_progress = 2131231553;
        public static int timer_count_down_background = 2131231592;
    }

    public static final class id {
        private id() {}

        public static int bevel = 2131361924;
        public static int btnBackward = 2131362011;
        public static int btnClose = 2131362012;
        public static int btnForward = 2131362013;
        public static int btnLayoutBottom = 2131362014;
        public static int btnLayoutTop = 2131362015;
        public static int btnRefresh = 2131362016;
        public static int butt = 2131362020;
        public static int button_fullscreen_close = 2131362023;
        public static int button_fullscreen_close_small = 2131362024;
        public static int button_fullscreen_skip = 2131362025;
        public static int button_fullscreen_skip_small = 2131362026;
        public static int close_view = 2131362054;
        public static int end_card_skip_view = 2131362127;
        public static int end_card_skip_view_small = 2131362128;
        public static int endcard_close_countdown_view = 2131362130;
        public static int fill = 2131362189;
        public static int ic_context_icon = 2131362282;
        public static int ic_context_icon_custom = 2131362283;
        public static int left = 2131362539;
        public static int miter = 2131362772;
        public static int mraidCloseButton = 2131362782;
        public static int mraid_ad_view = 2131362783;
        public static int muteView = 2131362813;
        public static int openURL = 2131362841;
        public static int openURLIcon = 2131362842;
        public static int openURLOldIcon = 2131362843;
        public static int openUrlLayout = 2131362844;
        public static int progressBar = 2131362931;
        public static int progressSkipView = 2131362932;
        public static int progress_container = 2131362935;
        public static int right = 2131362946;
        public static int round = 2131362950;
        public static int skipView = 2131362987;
        public static int skipView_small = 2131362988;
        public static int square = 2131363007;
        public static int stroke = 2131363022;
        public static int textureView = 2131363058;
        public static int timer_container = 2131363061;
        public static int tvHostname = 2131363080;
        public static int tv_context_text = 2131363081;
        public static int uxLayout = 2131363091;
        public static int videoPlayerLayout = 2131363094;
        public static int videoPlayerLayoutContainer = 2131363095;
        public static int view_progress_bar = 2131363098;
        public static int view_progress_text = 2131363099;
        public static int webView = 2131363108;
    }

    public static final class layout {
        private layout() {}

        public static int activity_internal_browser = 2131558428;
        public static int content_info_left_aligned_layout = 2131558631;
        public static int controls = 2131558632;
        public static int linear_player_count_down = 2131558688;
        public static int open_url = 2131558830;
        public static int player_count_down = 2131558831;
        public static int progress_count_down = 2131558859;
        public static int timer_count_down = 2131558864;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int close = 2131755010;
        public static int mute = 2131755013;
        public static int redirect = 2131755014;
        public static int redirectios = 2131755015;
        public static int replay = 2131755016;
        public static int skip = 2131755017;
        public static int unmute = 2131755018;
    }

    public static final class raw {
        private raw() {}

        public static int shape_corner = 2131886093;
    }

    public static final class string {
        private string() {}

        public static int browser_hostname_content_description = 2131951722;
        public static int btn_browser_backward_content_description = 2131951723;
        public static int btn_browser_close_content_description = 2131951724;
        public static int btn_browser_forward_content_description = 2131951725;
        public static int btn_browser_open_content_description = 2131951726;
        public static int btn_browser_refresh_content_description = 2131951727;
        public static int close_card_votes = 2131951743;
        public static int content_info_icon = 2131951797;
        public static int custom_cta_ad_customisation_label = 2131951802;
        public static int custom_cta_button = 2131951803;
        public static int feedback_form = 2131951890;
        public static int learn_more = 2131951915;
        public static int learn_more_default_content_desc = 2131951916;
        public static int learn_more_icon_default = 2131951917;
        public static int loading = 2131951918;
        public static int mute_button = 2131952079;
        public static int no_external_browser_found = 2131952084;
        public static int skip_ad = 2131952138;
        public static int unmute_button = 2131952308;
    }

    public static final class style {
        private style() {}

        public static int BrowserActivityTheme = 2132017450;
        public static int browserProgressBar = 2132018382;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] ShaderImageView = {2130969638, 2130969639, 2130969640, 2130969641, 2130969642, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969649, 2130969650};
        public static int ShaderImageView_siArrowPosition;
        public static int ShaderImageView_siBorderAlpha = 1;
        public static int ShaderImageView_siBorderColor = 2;
        public static int ShaderImageView_siBorderType = 3;
        public static int ShaderImageView_siBorderWidth = 4;
        public static int ShaderImageView_siForeground = 5;
        public static int ShaderImageView_siRadius = 6;
        public static int ShaderImageView_siShape = 7;
        public static int ShaderImageView_siSquare = 8;
        public static int ShaderImageView_siStrokeCap = 9;
        public static int ShaderImageView_siStrokeJoin = 10;
        public static int ShaderImageView_siStrokeMiter = 11;
        public static int ShaderImageView_siTriangleHeight = 12;
    }
}
