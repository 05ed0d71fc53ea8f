package com.jalnovan.quran;

public final class R {

    public static final class color {
        public static int ayah_gold_fill = 2131034141;
        public static int ayah_gold_ring = 2131034142;
        public static int ayah_number_text = 2131034143;
        public static int button_gold_bg = 2131034154;
        public static int button_gold_text = 2131034155;
        public static int deep_black = 2131034164;
        public static int name_box_bg = 2131034867;
        public static int name_box_stroke = 2131034868;
        public static int name_box_text = 2131034869;
        public static int theme_bg_panel = 2131034892;
        public static int theme_text_muted_gold = 2131034893;
        public static int welcome_bg_end = 2131034896;
        public static int welcome_bg_start = 2131034897;
        public static int welcome_body_text = 2131034898;

        private color() {
        }
    }

    public static final class drawable {
        public static int a = 2131165225;
        public static int ayah_circle = 2131165307;
        public static int baba = 2131165308;
        public static int badge_bg = 2131165309;
        public static int deceased_photo = 2131165318;
        public static int header_bg = 2131165324;
        public static int ic_launcher_background = 2131165335;
        public static int ic_launcher_foreground = 2131165336;
        public static int mama = 2131165357;
        public static int name_badge_bg = 2131165405;
        public static int pp = 2131165420;
        public static int s = 2131165421;
        public static int search_bg = 2131165422;
        public static int welcome_background = 2131165426;

        private drawable() {
        }
    }

    public static final class font {
        public static int amiri_regular = 2131230720;
        public static int uthmanic_hafs = 2131230721;

        private font() {
        }
    }

    public static final class id {
        public static int btnAmin = 2131296357;
        public static int etSearch = 2131296440;
        public static int imgAisha = 2131296483;
        public static int imgSoliman = 2131296484;
        public static int recyclerSurahs = 2131296625;
        public static int toolbar = 2131296730;
        public static int tvBasmala = 2131296745;
        public static int tvBody = 2131296746;
        public static int tvEnglish = 2131296747;
        public static int tvHeader = 2131296748;
        public static int tvInfo = 2131296749;
        public static int tvName = 2131296750;
        public static int tvNumber = 2131296751;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131492892;
        public static int activity_surah = 2131492893;
        public static int activity_welcome = 2131492894;
        public static int item_surah = 2131492913;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int deceased_name_1 = 2131755055;
        public static int deceased_name_2 = 2131755056;
        public static int welcome_button_amin = 2131755177;
        public static int welcome_dedication = 2131755178;
        public static int welcome_footer_contact = 2131755179;
        public static int welcome_footer_donate = 2131755180;
        public static int welcome_title = 2131755181;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_QuranReader = 2131820664;
        public static int ShapeAppearanceOverlay_QuranReader_Circle = 2131820948;
        public static int Theme_QuranReader = 2131821174;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
