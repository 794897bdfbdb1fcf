package com.quavenia.steprize.feature.marketplace;

public final class R {
    private R() { }

    public static final class string {
        public static int active_status = 2131820577;
        public static int ad_progress = 2131820579;
        public static int ad_unavailable_message = 2131820580;
        public static int ad_unavailable_title = 2131820581;
        public static int amazon_prime_name = 2131820674;
        public static int brand_m10 = 2131820783;
        public static int btn_cancel = 2131820788;
        public static int btn_coming_soon = 2131820789;
        public static int btn_ok = 2131820791;
        public static int chatgpt_plus_name = 2131820813;
        public static int chrono_bonus_format = 2131820816;
        public static int clipboard_m10_label = 2131820818;
        public static int coins_price_format = 2131820823;
        public static int coming_soon = 2131820827;
        public static int daily_limit_format = 2131820863;
        public static int description_username_format = 2131820911;
        public static int emoji_shoe = 2131820941;
        public static int error_insufficient_coins = 2131820946;
        public static int error_more_ads_needed = 2131820947;
        public static int exxen_premium_name = 2131820960;
        public static int gain_premium_name = 2131820971;
        public static int get_with_ads = 2131820979;
        public static int google_play_pay = 2131821006;
        public static int hbo_max_name = 2131821010;
        public static int leaderboard_best_format = 2131821060;
        public static int leaderboard_error_unknown = 2131821061;
        public static int leaderboard_no_nearby = 2131821062;
        public static int leaderboard_no_streaks = 2131821063;
        public static int leaderboard_num_format = 2131821064;
        public static int leaderboard_rank_format = 2131821065;
        public static int leaderboard_refresh = 2131821066;
        public static int leaderboard_streak_format = 2131821067;
        public static int leaderboard_tab_global = 2131821068;
        public static int leaderboard_tab_nearby = 2131821069;
        public static int leaderboard_tab_streaks = 2131821070;
        public static int leaderboard_title = 2131821071;
        public static int leaderboard_unknown_runner = 2131821072;
        public static int level_format = 2131821074;
        public static int limit_reached = 2131821076;
        public static int m10_azerbaijan = 2131821080;
        public static int m10_copy_toast = 2131821082;
        public static int m10_instruction_format = 2131821084;
        public static int m10_pay = 2131821085;
        public static int m10_purchase_ticket_message = 2131821086;
        public static int market_button_ad = 2131821151;
        public static int market_button_get = 2131821152;
        public static int marketplace_description = 2131821154;
        public static int marketplace_title = 2131821155;
        public static int marketplace_username_default = 2131821156;
        public static int max_activations_format = 2131821157;
        public static int multiplier_duration = 2131821244;
        public static int multiplier_duration_days = 2131821245;
        public static int multiplier_duration_mins = 2131821246;
        public static int netflix_premium_name = 2131821260;
        public static int nitro_buy_coins = 2131821266;
        public static int nitro_fallback_message = 2131821267;
        public static int nitro_retry_ad = 2131821268;
        public static int one_month_subscription = 2131821311;
        public static int point_blank_name = 2131821322;
        public static int premium_digital_items = 2131821324;
        public static int price_fiat_format = 2131821325;
        public static int pro_label = 2131821326;
        public static int pubg_uc_name = 2131821342;
        public static int purchase_contact_desc = 2131821346;
        public static int purchase_delivery_format = 2131821347;
        public static int purchase_error = 2131821348;
        public static int purchase_request_format = 2131821349;
        public static int purchase_success = 2131821350;
        public static int purchase_title_success = 2131821351;
        public static int select_payment_method = 2131821443;
        public static int shoe_chrono_glass = 2131821451;
        public static int shoe_cosmic_shatter = 2131821452;
        public static int shoe_nitro_starter = 2131821453;
        public static int sneaker_tiers = 2131821459;
        public static int spotify_premium_name = 2131821468;
        public static int steam_acc_name = 2131821474;
        public static int steps_label = 2131821476;
        public static int store_label = 2131821479;
        public static int success_acquired_shoe = 2131821481;
        public static int success_purchase_digital = 2131821483;
        public static int success_unlocked_iap = 2131821485;
        public static int telegram_cd = 2131821491;
        public static int telegram_transfer_desc = 2131821492;
        public static int telegram_wallet_title = 2131821493;
        public static int wait_minutes_format = 2131821677;
        public static int youtube_premium_name = 2131821691;

        private string() { }
    }
}
