package com.quavenia.steprize.core.designsystem;

public final class R {
    private R() {}

    public static final class drawable {
        public static int ic_brand_amazon = 2131231080;
        public static int ic_brand_chatgpt = 2131231081;
        public static int ic_brand_exxen = 2131231082;
        public static int ic_brand_gain = 2131231083;
        public static int ic_brand_hbo = 2131231084;
        public static int ic_brand_netflix = 2131231085;
        public static int ic_brand_pointblank = 2131231086;
        public static int ic_brand_pubg = 2131231087;
        public static int ic_brand_spotify = 2131231088;
        public static int ic_brand_steam = 2131231089;
        public static int ic_brand_youtube = 2131231090;
        public static int ic_chrono_glass = 2131231097;
        public static int ic_coin_logo = 2131231098;
        public static int ic_currency_coin = 2131231099;
        public static int ic_nitro_starter = 2131231103;
        public static int ic_telegram = 2131231104;

        private drawable() {}
    }

    public static final class font {
        public static int nunito = 2131296266;

        private font() {}
    }
}
