package com.dalretra.goog;

public final class R {
    private R() {}
    public static final class color {
        private color() {}
        public static int black = 2131034145;
        public static int colorAccent = 2131034160;
        public static int colorPrimary = 2131034161;
        public static int colorPrimaryDark = 2131034162;
        public static int white = 2131034889;
    }
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
    }
    public static final class id {
        private id() {}
        public static int Result1 = 2131230727;
        public static int Result2 = 2131230728;
        public static int Result3 = 2131230729;
        public static int Result4 = 2131230730;
        public static int Result5 = 2131230731;
        public static int Result6 = 2131230732;
        public static int Result7 = 2131230733;
        public static int Result8 = 2131230734;
        public static int bHome = 2131230815;
        public static int btnSearch = 2131230827;
        public static int eTxKey = 2131230896;
        public static int main = 2131230973;
        public static int searchgoog = 2131231119;
        public static int simpleProgressBar = 2131231129;
    }
    public static final class layout {
        private layout() {}
        public static int activity_main = 2131427356;
        public static int activity_result = 2131427357;
        public static int activity_searchgoog = 2131427358;
        public static int activity_searchgoog_o = 2131427359;
        public static int activity_searchgoog_sosp = 2131427360;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;
    }
    public static final class string {
        private string() {}
        public static int Banner_ID = 2131689472;
        public static int YOUR_ADMOB_APP_ID = 2131689473;
        public static int app_name = 2131689502;
        public static int interstitial_full_screen = 2131689528;
        public static int progress_msg = 2131689635;
        public static int sHome = 2131689636;
        public static int sLoading = 2131689637;
        public static int search = 2131689638;
    }
    public static final class style {
        private style() {}
        public static int Base_Theme_Goog = 2131755097;
        public static int Theme_Goog = 2131755560;
    }
    public static final class xml {
        private xml() {}
        public static int backup_rules = 2131886080;
        public static int data_extraction_rules = 2131886081;
    }
}
