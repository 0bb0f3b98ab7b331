package com.lorririx.progfxtool;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int slide_down = 2130772000;
        public static final int slide_in_left = 2130772001;
        public static final int slide_in_right = 2130772002;
        public static final int slide_out_left = 2130772003;
        public static final int slide_out_right = 2130772004;
        public static final int slide_up = 2130772005;
        public static final int zoom_out = 2130772006;

        private anim() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820572;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 2131820581;
        public static final int default_web_client_id = 2131820600;
        public static final int gcm_defaultSenderId = 2131820606;
        public static final int google_api_key = 2131820607;
        public static final int google_app_id = 2131820608;
        public static final int google_crash_reporting_api_key = 2131820609;
        public static final int google_storage_bucket = 2131820610;
        public static final int privacy_head1 = 2131820698;
        public static final int privacy_head10 = 2131820699;
        public static final int privacy_head2 = 2131820700;
        public static final int privacy_head3 = 2131820701;
        public static final int privacy_head4 = 2131820702;
        public static final int privacy_head5 = 2131820703;
        public static final int privacy_head6 = 2131820704;
        public static final int privacy_head7 = 2131820705;
        public static final int privacy_head8 = 2131820706;
        public static final int privacy_head9 = 2131820707;
        public static final int privacy_txt1 = 2131820708;
        public static final int privacy_txt10 = 2131820709;
        public static final int privacy_txt11 = 2131820710;
        public static final int privacy_txt12 = 2131820711;
        public static final int privacy_txt13 = 2131820712;
        public static final int privacy_txt14 = 2131820713;
        public static final int privacy_txt15 = 2131820714;
        public static final int privacy_txt16 = 2131820715;
        public static final int privacy_txt17 = 2131820716;
        public static final int privacy_txt18 = 2131820717;
        public static final int privacy_txt19 = 2131820718;
        public static final int privacy_txt2 = 2131820719;
        public static final int privacy_txt20 = 2131820720;
        public static final int privacy_txt21 = 2131820721;
        public static final int privacy_txt22 = 2131820722;
        public static final int privacy_txt23 = 2131820723;
        public static final int privacy_txt3 = 2131820724;
        public static final int privacy_txt4 = 2131820725;
        public static final int privacy_txt5 = 2131820726;
        public static final int privacy_txt6 = 2131820727;
        public static final int privacy_txt7 = 2131820728;
        public static final int privacy_txt8 = 2131820729;
        public static final int privacy_txt9 = 2131820730;
        public static final int project_id = 2131820731;
        public static final int terms_head1 = 2131820756;
        public static final int terms_head2 = 2131820757;
        public static final int terms_head3 = 2131820758;
        public static final int terms_txt1 = 2131820759;
        public static final int terms_txt10 = 2131820760;
        public static final int terms_txt11 = 2131820761;
        public static final int terms_txt12 = 2131820762;
        public static final int terms_txt2 = 2131820763;
        public static final int terms_txt3 = 2131820764;
        public static final int terms_txt4 = 2131820765;
        public static final int terms_txt5 = 2131820766;
        public static final int terms_txt6 = 2131820767;
        public static final int terms_txt7 = 2131820768;
        public static final int terms_txt8 = 2131820769;
        public static final int terms_txt9 = 2131820770;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_main = 2131492892;
        public static final int activity_privacy = 2131492893;
        public static final int activity_storage_permission = 2131492894;
        public static final int activity_terms = 2131492895;
        public static final int activity_test = 2131492896;
        public static final int ad_progress_with_title = 2131492897;
        public static final int adprogress = 2131492898;
        public static final int layer = 2131492920;
        public static final int layout_spinner = 2131492921;

        private layout() {
        }
    }

    public static final class menu {
        public static final int more_options = 2131558402;

        private menu() {
        }
    }

    public static final class style {
        public static final int ProgressDialogDay = 2131886386;
        public static final int ProgressDialogNight = 2131886387;
        public static final int Theme_ProGfxTool = 2131886696;
        public static final int Theme_ProGfxTool_NoActionBar = 2131886697;

        private style() {
        }
    }

    public static final class drawable {
        public static final int folder = 2131165305;
        public static final int gamepad = 2131165306;
        public static final int ic_baseline_app_settings_alt_24 = 2131165309;
        public static final int ic_baseline_arrow_back_24 = 2131165310;
        public static final int ic_baseline_share_24 = 2131165311;
        public static final int ic_launcher_foreground = 2131165314;
        public static final int icon = 2131165322;
        public static final int progress_bg_dark = 2131165364;
        public static final int progress_bg_light = 2131165365;
        public static final int round_btn_rungame = 2131165366;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int provider_paths = 2132017153;

        private xml() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_launcher_foreground = 2131623937;
        public static final int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class color {
        public static final int app_color_200 = 2131034141;
        public static final int app_color_500 = 2131034142;
        public static final int app_color_700 = 2131034143;
        public static final int black = 2131034148;
        public static final int black_theme = 2131034149;
        public static final int blackalpa = 2131034150;
        public static final int colorAccent = 2131034168;
        public static final int colorPrimary = 2131034169;
        public static final int colorPrimaryDark = 2131034170;
        public static final int config_info_color = 2131034182;
        public static final int dark_background_color = 2131034183;
        public static final int dark_theme = 2131034184;
        public static final int gray = 2131034231;
        public static final int gray_disabled = 2131034232;
        public static final int green = 2131034233;
        public static final int ic_launcher_background = 2131034236;
        public static final int important_bg_dark = 2131034237;
        public static final int important_bg_light = 2131034238;
        public static final int indicater = 2131034239;
        public static final int light_gray = 2131034240;
        public static final int link_color = 2131034241;
        public static final int locked_overlay_dark_mode = 2131034242;
        public static final int locked_overlay_light_mode = 2131034243;
        public static final int main = 2131034562;
        public static final int rate_dialog = 2131034730;
        public static final int red = 2131034731;
        public static final int red_thumbs_down = 2131034732;
        public static final int size = 2131034739;
        public static final int teal_200 = 2131034746;
        public static final int teal_700 = 2131034747;
        public static final int white = 2131034753;
        public static final int yellow = 2131034754;

        private color() {
        }
    }

    public static final class id {
        public static final int admob_link = 2131296330;
        public static final int anti_aliasing_spinner = 2131296339;
        public static final int apply_btn = 2131296341;
        public static final int btn = 2131296365;
        public static final int color_format_spinner = 2131296395;
        public static final int detail_mode_spinner = 2131296426;
        public static final int directoryView = 2131296430;
        public static final int effects_quality_spinner = 2131296454;
        public static final int facebook_link = 2131296464;
        public static final int files = 2131296466;
        public static final int firebase_crashlytics_link = 2131296471;
        public static final int foilage_lod_spinner = 2131296480;
        public static final int fps_spinner = 2131296482;
        public static final int google_analytics_link = 2131296489;
        public static final int google_play_services_link = 2131296490;
        public static final int graphics_spinner = 2131296493;
        public static final int hardware_accelerated_spinner = 2131296498;
        public static final int icon = 2131296505;
        public static final int improvement_effect_spinner = 2131296514;
        public static final int ipad_view_spinner = 2131296519;
        public static final int linear_layout = 2131296537;
        public static final int lock_fps = 2131296540;
        public static final int message = 2131296565;
        public static final int need_permission_tx = 2131296607;
        public static final int object_lod_spinner = 2131296619;
        public static final int parent = 2131296628;
        public static final int permission_data = 2131296637;
        public static final int permission_obb = 2131296638;
        public static final int pr = 2131296642;
        public static final int privacy_menu = 2131296643;
        public static final int rate_us = 2131296647;
        public static final int raw_data_card = 2131296650;
        public static final int rawdata_gfx = 2131296651;
        public static final int rendering_quality_spinner = 2131296653;
        public static final int resolution_spinner = 2131296654;
        public static final int rungame_btn = 2131296662;
        public static final int s = 2131296663;
        public static final int selected_game_version = 2131296686;
        public static final int shadow_distance_spinner = 2131296688;
        public static final int shadows_spinner = 2131296689;
        public static final int share_menu = 2131296690;
        public static final int spinnerTarget = 2131296708;
        public static final int styles_spinner = 2131296730;
        public static final int tab_appbar_layout = 2131296735;
        public static final int terms_menu = 2131296749;
        public static final int title = 2131296771;
        public static final int toolbar = 2131296776;
        public static final int toolbar_title = 2131296777;
        public static final int version_card = 2131296794;
        public static final int welcome = 2131296803;
        public static final int zero_lag_spinner = 2131296814;

        private id() {
        }
    }

    public static final class font {
        public static final int custom_font = 2131230720;

        private font() {
        }
    }

    public static final class raw {
        public static final int a = 2131755008;
        public static final int ahigh = 2131755009;
        public static final int anormal = 2131755010;
        public static final int aoff = 2131755011;
        public static final int bhigh = 2131755012;
        public static final int bnormal = 2131755013;
        public static final int boff = 2131755014;
        public static final int chigh = 2131755015;
        public static final int cnormal = 2131755016;
        public static final int coff = 2131755017;
        public static final int dhigh = 2131755020;
        public static final int dnormal = 2131755021;
        public static final int doff = 2131755022;
        public static final int rdv2 = 2131755024;

        private raw() {
        }
    }
}
