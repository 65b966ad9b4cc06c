package com.pubmatic.sdk.appopenad;

public final class R {
    private R() {}

    public static final class animator {
        private animator() {}

        public static int pob_progress_animator = 2130837538;
    }

    public static final class color {
        private color() {}

        public static int pob_app_name_text_color = 2131100576;
        public static int pob_app_open_header_bg = 2131100577;
        public static int pob_background_white = 2131100578;
        public static int pob_button_background = 2131100579;
        public static int pob_button_pressed = 2131100580;
        public static int pob_content_background = 2131100581;
        public static int pob_custom_page_background_color = 2131100585;
        public static int pob_forward_arrow_blue = 2131100586;
        public static int pob_forward_arrow_color = 2131100587;
        public static int pob_forward_text_color = 2131100588;
        public static int pob_forward_text_gray = 2131100589;
        public static int pob_semi_transparent_color = 2131100596;
        public static int pob_spinner_background = 2131100598;
    }

    public static final class dimen {
        private dimen() {}

        public static int pob_app_icon_margin_end = 2131166167;
        public static int pob_app_icon_size = 2131166168;
        public static int pob_app_name_max_width = 2131166169;
        public static int pob_app_name_text_size = 2131166170;
        public static int pob_content_padding = 2131166175;
        public static int pob_continue_text_margin_end = 2131166176;
        public static int pob_continue_text_size = 2131166177;
        public static int pob_forward_arrow_margin_end = 2131166247;
        public static int pob_forward_arrow_size = 2131166248;
        public static int pob_forward_btn_margin_start = 2131166249;
        public static int pob_forward_btn_padding_end = 2131166250;
        public static int pob_forward_btn_padding_start = 2131166251;
        public static int pob_forward_btn_size = 2131166252;
        public static int pob_header_bottom_margin = 2131166253;
        public static int pob_header_height = 2131166254;
        public static int pob_header_item_spacing = 2131166255;
        public static int pob_header_left_corner_radius = 2131166256;
        public static int pob_header_padding = 2131166257;
        public static int pob_header_padding_start = 2131166258;
        public static int pob_header_right_corner_radius = 2131166259;
        public static int pob_header_width = 2131166260;
        public static int pob_loading_indicator_margin_end = 2131166274;
        public static int pob_vector_icon_height = 2131166292;
        public static int pob_vector_icon_width = 2131166293;
        public static int pob_webview_corner_radius = 2131166294;
    }

    public static final class drawable {
        private drawable() {}

        public static int pob_circular_progress_drawable = 2131231557;
        public static int pob_header_rounded_background = 2131231562;
        public static int pob_ic_forward_arrow_blue = 2131231570;
        public static int pob_webview_rounded_background = 2131231584;
    }

    public static final class id {
        private id() {}

        public static int pob_app_icon = 2131362878;
        public static int pob_app_name = 2131362879;
        public static int pob_app_open_forward_btn = 2131362880;
        public static int pob_app_open_forward_icon = 2131362881;
        public static int pob_content_container = 2131362883;
        public static int pob_continue_to_app = 2131362884;
        public static int pob_header_action_container = 2131362896;
        public static int pob_header_container = 2131362897;
        public static int pob_loading_indicator = 2131362904;
    }

    public static final class layout {
        private layout() {}

        public static int pob_app_open_ad_container = 2131558832;
    }

    public static final class string {
        private string() {}

        public static int app_name = 2131951650;
        public static int pob_app_icon_description = 2131952112;
        public static int pob_continue_to_app = 2131952113;
        public static int pob_forward_button_description = 2131952114;
        public static int pob_loading_progress_description = 2131952115;
    }
}
