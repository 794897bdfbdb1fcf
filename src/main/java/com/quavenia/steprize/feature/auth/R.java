package com.quavenia.steprize.feature.auth;

public final class R {
    private R() {}

    public static final class string {
        private string() {}
        public static int loading_ellipsis = 2131821077;
        public static int app_name = 2131820676;
        public static int new_user = 2131821264;
        public static int email_address = 2131820939;
        public static int password = 2131821319;
        public static int show = 2131821454;
        public static int hide = 2131821012;
        public static int sign_in = 2131821456;
        public static int sign_up = 2131821710;
        public static int forgot_password = 2131820968;
        public static int or_sign_in_using = 2131821314;
        public static int continue_with_google = 2131820857;
        public static int continue_with_facebook = 2131820856;
        public static int create_account = 2131820861;
        public static int terms_agreement = 2131821496;
        public static int terms_of_service = 2131821497;
        public static int join_steprize_desc = 2131821038;
        public static int confirm_email_desc = 2131820850;
        public static int confirm_password = 2131820852;
        public static int auth_registration_submitted = 2131820711;
        public static int auth_otp_resend_failed = 2131820707;
        public static int auth_password_reset_failed = 2131820709;
        public static int auth_error_email_empty = 2131820694;
        public static int auth_error_email_invalid = 2131820695;
        public static int auth_error_password_empty = 2131820696;
        public static int auth_error_password_too_short = 2131820699;
        public static int auth_error_password_no_uppercase = 2131820698;
        public static int auth_error_password_no_number = 2131820697;
        public static int auth_registration_failed = 2131820710;
        public static int username = 2131821674;
        public static int username_placeholder = 2131821676;
        public static int auth_error_username_empty = 2131820702;
        public static int auth_error_username_too_short = 2131820706;
        public static int auth_error_username_too_long = 2131820705;
        public static int auth_error_username_invalid_chars = 2131820703;
        public static int auth_error_username_taken = 2131820704;
        public static int auth_error_passwords_not_match = 2131820700;
        public static int auth_error_confirm_password_empty = 2131820693;
        public static int confirmation_code_error = 2131820854;
        public static int auth_otp_verification_failed = 2131820708;
        public static int keep_me_signed_in = 2131821039;
        public static int already_have_account = 2131820673;
        public static int toggle_password_cd = 2131821498;
        public static int resend_code = 2131821418;
        public static int resend_confirmation = 2131821419;
        public static int did_not_receive_email = 2131820915;
        public static int move_to_earn_auth = 2131821242;
        public static int invalid_credentials_error = 2131821028;
        public static int auth_email_not_confirmed = 2131820692;
        public static int confirm_email_title = 2131820851;
        public static int enter_code_placeholder = 2131820942;
        public static int did_not_receive_code = 2131820914;
        public static int confirm_password_placeholder = 2131820853;
        public static int reg_complete_title = 2131821415;
        public static int reg_complete_desc = 2131821414;
        public static int join_steprize = 2131821037;
        public static int or_create_account_using = 2131821313;
        public static int reset_password_title = 2131821423;
        public static int reset_help_text = 2131821420;
        public static int reset_password_desc = 2131821422;
        public static int reset_link_sent = 2131821421;
        public static int back_to_sign_in = 2131820718;
        public static int email_placeholder = 2131820940;
        public static int remembered_password = 2131821416;
        public static int password_placeholder = 2131821320;
        public static int create_password_placeholder = 2131820862;
    }
}
