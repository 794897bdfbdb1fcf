package com.quavenia.steprize.feature.inventory;

public final class R {
  private R() {
  }

  public static final class string {
    public static int active_shoe = 2131820576;

    public static int ad_unavailable_message = 2131820580;

    public static int ad_unavailable_title = 2131820581;

    public static int back_cd = 2131820716;

    public static int boost_activated = 2131820780;

    public static int boost_active_format = 2131820781;

    public static int boost_limit_reached = 2131820782;

    public static int btn_2x_boost = 2131820785;

    public static int btn_2x_boost_count = 2131820786;

    public static int btn_active = 2131820787;

    public static int btn_confirm = 2131820790;

    public static int btn_ok = 2131820791;

    public static int btn_repair = 2131820792;

    public static int btn_use = 2131820793;

    public static int cancel = 2131820805;

    public static int cancel_confirmation_body = 2131820806;

    public static int cancel_confirmation_title = 2131820807;

    public static int coming_soon = 2131820827;

    public static int daily_limit_reached = 2131820864;

    public static int daily_uses_left = 2131820866;

    public static int dialog_2x_desc = 2131820912;

    public static int dialog_2x_title = 2131820913;

    public static int durability_format = 2131820920;

    public static int error_failed_activate_shoe = 2131820944;

    public static int error_failed_load_inventory = 2131820945;

    public static int error_insufficient_coins = 2131820946;

    public static int expires_in_days_format = 2131820958;

    public static int expires_in_format = 2131820959;

    public static int gift_box_claim = 2131820980;

    public static int gift_box_claim_notification = 2131820981;

    public static int gift_box_claim_ticket = 2131820982;

    public static int gift_box_claim_title = 2131820983;

    public static int gift_box_coin_price = 2131820984;

    public static int gift_box_description = 2131820985;

    public static int gift_box_fiat_price = 2131820986;

    public static int gift_box_insufficient_coins = 2131820988;

    public static int gift_box_m10_ticket = 2131820990;

    public static int gift_box_m10_toast = 2131820991;

    public static int gift_box_opening = 2131820992;

    public static int gift_box_opening_desc = 2131820993;

    public static int gift_box_payment_google_play = 2131820994;

    public static int gift_box_payment_m10 = 2131820995;

    public static int gift_box_payment_title = 2131820996;

    public static int gift_box_purchase_success = 2131820997;

    public static int gift_box_status_claimed = 2131820998;

    public static int gift_box_status_pending = 2131820999;

    public static int gift_box_title = 2131821000;

    public static int gift_box_use = 2131821001;

    public static int inventory_activation_error = 2131821030;

    public static int inventory_activation_success = 2131821031;

    public static int inventory_limit_error = 2131821032;

    public static int inventory_load_error = 2131821033;

    public static int inventory_subtitle = 2131821034;

    public static int inventory_title = 2131821035;

    public static int multiplier_2x = 2131821243;

    public static int my_collection = 2131821247;

    public static int no_redemptions = 2131821275;

    public static int no_shoes = 2131821276;

    public static int ok = 2131821310;

    public static int purchase_confirm_title = 2131821345;

    public static int redemption_coins_reverted_hint = 2131821373;

    public static int redemption_copy_code_format = 2131821374;

    public static int redemption_cost_coins_format = 2131821375;

    public static int redemption_cost_format = 2131821376;

    public static int redemption_history_title = 2131821378;

    public static int redemption_status_cancelled = 2131821379;

    public static int redemption_status_format = 2131821380;

    public static int redemption_status_fulfilled = 2131821381;

    public static int refresh_cd = 2131821413;

    public static int repair_cost_format = 2131821417;

    public static int success_activated = 2131821482;

    public static int success_repair = 2131821484;

    public static int total_limit_reached = 2131821502;

    public static int total_uses_format = 2131821504;

    public static int watch_ad_btn = 2131821679;

    public static int window_remaining_format = 2131821683;

    private string() {
    }
  }
}
