package com.quavenia.steprize.feature.support;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int support_title = 2131821488;
        public static int chat_placeholder = 2131820810;
        public static int send_cd = 2131821446;
        public static int attach_file_cd = 2131820691;
        public static int translate = 2131821506;
        public static int show_original = 2131821455;
        public static int loading_ellipsis = 2131821077;
    }
}
