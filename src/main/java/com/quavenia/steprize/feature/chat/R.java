package com.quavenia.steprize.feature.chat;

public final class R {
  private R() {
  }

  public static final class string {
    public static int attach_file_cd = 2131820691;

    public static int back = 2131821692;

    public static int back_cd = 2131820716;

    public static int cancel = 2131820805;

    public static int chat_cancel = 2131821694;

    public static int chat_fallback_title = 2131820809;

    public static int chat_list_title = 2131821695;

    public static int chat_new_chat_title = 2131821696;

    public static int chat_placeholder = 2131820810;

    public static int chat_search_users = 2131821697;

    public static int chat_title = 2131820811;

    public static int chat_with_user = 2131820812;

    public static int chats_title = 2131820814;

    public static int create = 2131820860;

    public static int enter_username_hint = 2131820943;

    public static int loading_ellipsis = 2131821077;

    public static int new_chat = 2131821261;

    public static int no_messages = 2131821272;

    public static int no_messages_yet = 2131821273;

    public static int no_users_found = 2131821278;

    public static int search_user_hint = 2131821441;

    public static int send_cd = 2131821446;

    public static int show_original = 2131821455;

    public static int translate = 2131821506;

    private string() {
    }
  }
}
