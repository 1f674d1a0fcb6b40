package com.dallefen.antgame;

public final class R {
	public static final class anim {
		public static final int center_left = 0x7f040000;
		public static final int center_right = 0x7f040001;
		public static final int gear_spinner = 0x7f040002;
		public static final int in = 0x7f040003;
		public static final int left_center = 0x7f040004;
		public static final int out = 0x7f040005;
		public static final int popu_in = 0x7f040006;
		public static final int popu_out = 0x7f040007;
		public static final int push_in = 0x7f040008;
		public static final int push_out = 0x7f040009;
		public static final int right_center = 0x7f04000a;
		public static final int round_spinner = 0x7f04000b;
		public static final int round_spinner_apple = 0x7f04000c;
		public static final int round_spinner_fade = 0x7f04000d;
		public static final int slide_in_from_bottom = 0x7f04000e;
		public static final int slide_in_from_top = 0x7f04000f;
		public static final int slide_out_to_bottom = 0x7f040010;
		public static final int slide_out_to_top = 0x7f040011;
		public static final int umeng_socialize_fade_in = 0x7f040012;
		public static final int umeng_socialize_fade_out = 0x7f040013;
		public static final int umeng_socialize_shareboard_animation_in = 0x7f040014;
		public static final int umeng_socialize_shareboard_animation_out = 0x7f040015;
		public static final int umeng_socialize_slide_in_from_bottom = 0x7f040016;
		public static final int umeng_socialize_slide_out_from_bottom = 0x7f040017;
	}
	public static final class animator {
		public static final int scale_with_alpha = 0x7f050000;
		public static final int translation_and_rotate = 0x7f050001;
	}
	public static final class attr {
		/**  CircleImageView **/
		public static final int border_color = 0x7f010014;
		public static final int border_width = 0x7f010013;
		/**  indicator **/
		public static final int centered = 0x7f010016;
		public static final int ci_animator = 0x7f010021;
		public static final int ci_drawable = 0x7f010022;
		public static final int ci_height = 0x7f01001f;
		public static final int ci_margin = 0x7f010020;
		public static final int ci_width = 0x7f01001e;
		public static final int fillColor = 0x7f01001a;
		public static final int indicator_type = 0x7f010023;
		public static final int pageColor = 0x7f01001b;
		public static final int radius = 0x7f01001c;
		public static final int selectedColor = 0x7f010017;
		public static final int strokeColor = 0x7f01001d;
		public static final int strokeWidth = 0x7f010018;
		public static final int unselectedColor = 0x7f010019;
		public static final int vpiCirclePageIndicatorStyle = 0x7f010015;
		/**  com.handmark.pulltorefresh.library **/
		public static final int ptrAdapterViewBackground = 0x7f010010;
		public static final int ptrAnimationStyle = 0x7f01000c;
		public static final int ptrDrawable = 0x7f010006;
		public static final int ptrDrawableBottom = 0x7f010012;
		public static final int ptrDrawableEnd = 0x7f010008;
		public static final int ptrDrawableStart = 0x7f010007;
		public static final int ptrDrawableTop = 0x7f010011;
		public static final int ptrHeaderBackground = 0x7f010001;
		public static final int ptrHeaderSubTextColor = 0x7f010003;
		public static final int ptrHeaderTextAppearance = 0x7f01000a;
		public static final int ptrHeaderTextColor = 0x7f010002;
		public static final int ptrListViewExtrasEnabled = 0x7f01000e;
		public static final int ptrMode = 0x7f010004;
		public static final int ptrOverScroll = 0x7f010009;
		public static final int ptrRefreshableViewBackground = 0x7f010000;
		public static final int ptrRotateDrawableWhilePulling = 0x7f01000f;
		public static final int ptrScrollingWhileRefreshingEnabled = 0x7f01000d;
		public static final int ptrShowIndicator = 0x7f010005;
		public static final int ptrSubHeaderTextAppearance = 0x7f01000b;
	}
	public static final class bool {
		public static final int default_circle_indicator_centered = 0x7f0b0000;
		public static final int default_circle_indicator_snap = 0x7f0b0001;
	}
	public static final class color {
		public static final int alpha_white = 0x7f0a0006;
		public static final int bg_agray = 0x7f0a0018;
		public static final int bg_gray = 0x7f0a0015;
		public static final int bg_gray_bar = 0x7f0a001b;
		public static final int bg_gray_dark = 0x7f0a0017;
		public static final int bg_gray_light = 0x7f0a0016;
		public static final int bg_gray_pressed = 0x7f0a0019;
		public static final int black = 0x7f0a0007;
		public static final int blue = 0x7f0a000a;
		public static final int btn_press_color = 0x7f0a0023;
		public static final int btn_unpress_color = 0x7f0a0024;
		public static final int default_circle_indicator_fill_color = 0x7f0a0032;
		public static final int default_circle_indicator_page_color = 0x7f0a0033;
		public static final int default_circle_indicator_stroke_color = 0x7f0a0034;
		public static final int dialog_bg = 0x7f0a0022;
		public static final int divider_color = 0x7f0a0020;
		public static final int divider_gray = 0x7f0a001c;
		public static final int geek_green = 0x7f0a0009;
		public static final int gray = 0x7f0a001d;
		public static final int home_eb = 0x7f0a0000;
		public static final int light_blue = 0x7f0a001e;
		public static final int msg_color = 0x7f0a0021;
		public static final int orange = 0x7f0a000f;
		public static final int orange_alpha = 0x7f0a0010;
		public static final int orange_dark = 0x7f0a0011;
		public static final int primary = 0x7f0a000d;
		public static final int primary_dark = 0x7f0a000c;
		public static final int primary_light = 0x7f0a000e;
		public static final int red = 0x7f0a0008;
		public static final int tab_add = 0x7f0a000b;
		public static final int tab_red = 0x7f0a0001;
		public static final int text_color = 0x7f0a001f;
		public static final int title_background = 0x7f0a0004;
		public static final int title_background_pre = 0x7f0a0005;
		public static final int transparent = 0x7f0a0002;
		public static final int txt_at_blue = 0x7f0a001a;
		public static final int txt_black = 0x7f0a0012;
		public static final int txt_gray = 0x7f0a0013;
		public static final int txt_light_gray = 0x7f0a0014;
		/**  友盟分享  **/
		public static final int umeng_socialize_color_group = 0x7f0a0026;
		public static final int umeng_socialize_comments_bg = 0x7f0a0025;
		public static final int umeng_socialize_divider = 0x7f0a0029;
		public static final int umeng_socialize_edit_bg = 0x7f0a0030;
		public static final int umeng_socialize_grid_divider_line = 0x7f0a0031;
		public static final int umeng_socialize_list_item_bgcolor = 0x7f0a0028;
		public static final int umeng_socialize_list_item_textcolor = 0x7f0a0027;
		public static final int umeng_socialize_text_friends_list = 0x7f0a002c;
		public static final int umeng_socialize_text_share_content = 0x7f0a002d;
		public static final int umeng_socialize_text_time = 0x7f0a002a;
		public static final int umeng_socialize_text_title = 0x7f0a002b;
		public static final int umeng_socialize_text_ucenter = 0x7f0a002f;
		public static final int umeng_socialize_ucenter_bg = 0x7f0a002e;
		public static final int white = 0x7f0a0003;
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070021;
		public static final int alphabet_size = 0x7f070022;
		public static final int anim_circle_indicator_height = 0x7f07000f;
		public static final int bottom_tab_bottom = 0x7f070011;
		public static final int bottom_tab_height = 0x7f070010;
		public static final int default_circle_indicator_radius = 0x7f070025;
		public static final int default_circle_indicator_stroke_width = 0x7f070026;
		public static final int dialog_padding = 0x7f07000b;
		public static final int header_footer_left_right_padding = 0x7f070003;
		public static final int header_footer_top_bottom_padding = 0x7f070004;
		public static final int indicator_corner_radius = 0x7f070001;
		public static final int indicator_internal_padding = 0x7f070002;
		public static final int indicator_right_padding = 0x7f070000;
		public static final int item_game_margintop_f = 0x7f070018;
		public static final int item_game_margintop_s = 0x7f070019;
		public static final int item_game_w = 0x7f070017;
		public static final int item_game_zi_big = 0x7f07001a;
		public static final int item_game_zi_small = 0x7f07001b;
		public static final int item_height = 0x7f070012;
		public static final int main_include_h = 0x7f070014;
		public static final int main_viewpaer_h = 0x7f070013;
		public static final int p_erwei_h = 0x7f070020;
		public static final int p_erwei_w = 0x7f07001f;
		public static final int p_middle = 0x7f07001e;
		public static final int p_share = 0x7f07001d;
		public static final int p_title = 0x7f07001c;
		public static final int page_margin = 0x7f07000e;
		public static final int txtsize_body = 0x7f070009;
		public static final int txtsize_caption = 0x7f07000a;
		public static final int txtsize_display1 = 0x7f070005;
		public static final int txtsize_headline = 0x7f070006;
		public static final int txtsize_subhead = 0x7f070008;
		public static final int txtsize_title = 0x7f070007;
		public static final int umeng_socialize_pad_window_height = 0x7f070023;
		public static final int umeng_socialize_pad_window_width = 0x7f070024;
		public static final int view_pager_height = 0x7f07000d;
		public static final int view_pager_witdh = 0x7f07000c;
		public static final int zhuan_h = 0x7f070015;
		public static final int zhuan_margn_h = 0x7f070016;
	}
	public static final class drawable {
		public static final int a_yypd = 0x7f020000;
		public static final int app_bbg = 0x7f020001;
		public static final int app_icon = 0x7f020002;
		public static final int apple_round_spinner_00 = 0x7f020003;
		public static final int apple_round_spinner_01 = 0x7f020004;
		public static final int apple_round_spinner_02 = 0x7f020005;
		public static final int apple_round_spinner_03 = 0x7f020006;
		public static final int apple_round_spinner_04 = 0x7f020007;
		public static final int apple_round_spinner_05 = 0x7f020008;
		public static final int apple_round_spinner_06 = 0x7f020009;
		public static final int apple_round_spinner_07 = 0x7f02000a;
		public static final int apple_round_spinner_08 = 0x7f02000b;
		public static final int apple_round_spinner_09 = 0x7f02000c;
		public static final int apple_round_spinner_10 = 0x7f02000d;
		public static final int apple_round_spinner_11 = 0x7f02000e;
		public static final int avatar_default = 0x7f02000f;
		public static final int b_yypd = 0x7f020010;
		public static final int balck_radius_square = 0x7f020011;
		public static final int bg_dgray2white_sel = 0x7f020012;
		public static final int bg_white2gray_sel = 0x7f020013;
		public static final int bianji1 = 0x7f020014;
		public static final int braodcast = 0x7f020015;
		public static final int btn_press = 0x7f020016;
		public static final int btn_selector = 0x7f020017;
		public static final int btn_unpress = 0x7f020018;
		public static final int bu2 = 0x7f020019;
		public static final int c_yypd = 0x7f02001a;
		public static final int class_car = 0x7f02001b;
		public static final int class_education = 0x7f02001c;
		public static final int class_house = 0x7f02001d;
		public static final int class_jp_xc = 0x7f02001e;
		public static final int class_news = 0x7f02001f;
		public static final int class_smart_game = 0x7f020020;
		public static final int class_wall_world = 0x7f020021;
		public static final int classg_fly_fighting = 0x7f020022;
		public static final int collection_delete = 0x7f020023;
		public static final int comment_star_n = 0x7f020024;
		public static final int comment_star_y = 0x7f020025;
		public static final int correct_oran = 0x7f020026;
		public static final int correct_oran_dark = 0x7f020027;
		public static final int correct_oran_sel = 0x7f020028;
		public static final int d_yypd = 0x7f020029;
		public static final int dazhuanpan = 0x7f02002a;
		public static final int default_ptr_flip = 0x7f02002b;
		public static final int default_ptr_rotate = 0x7f02002c;
		public static final int dialog_background = 0x7f02002d;
		public static final int dialog_bg = 0x7f02002e;
		public static final int diann_chuquan = 0x7f02002f;
		public static final int duihuan_bg = 0x7f020030;
		public static final int duihuan_fzbj = 0x7f020031;
		public static final int duihuan_hf = 0x7f020032;
		public static final int duihuan_hygb = 0x7f020033;
		public static final int duihuan_hzbj = 0x7f020034;
		public static final int duihuan_phone = 0x7f020035;
		public static final int duihuan_qq = 0x7f020036;
		public static final int duihuan_zfbbb = 0x7f020037;
		public static final int duihuan_zgbbj = 0x7f020038;
		public static final int duihuan_zhifb = 0x7f020039;
		public static final int duihuanjilu = 0x7f02003a;
		public static final int duihuanqb_bj = 0x7f02003b;
		public static final int e_pop_game = 0x7f02003c;
		public static final int e_pop_play = 0x7f02003d;
		public static final int e_pop_push = 0x7f02003e;
		public static final int e_pop_sign = 0x7f02003f;
		public static final int e_pop_task = 0x7f020040;
		public static final int e_submit = 0x7f020041;
		public static final int ez_icon = 0x7f020042;
		public static final int f_zhuan = 0x7f020043;
		public static final int failure = 0x7f020044;
		public static final int five_star = 0x7f020045;
		public static final int four_star = 0x7f020046;
		public static final int g_animal = 0x7f020047;
		public static final int g_xcmbg = 0x7f020048;
		public static final int g_zhuan = 0x7f020049;
		public static final int game_20481 = 0x7f02004a;
		public static final int game_bu = 0x7f02004b;
		public static final int game_buy = 0x7f02004c;
		public static final int game_fxxx = 0x7f02004d;
		public static final int game_ggg = 0x7f02004e;
		public static final int game_jiantou = 0x7f02004f;
		public static final int game_list_collect = 0x7f020050;
		public static final int game_list_comment = 0x7f020051;
		public static final int game_list_share = 0x7f020052;
		public static final int game_rule = 0x7f020053;
		public static final int game_shitou = 0x7f020054;
		public static final int gear_spinner_00 = 0x7f020055;
		public static final int gear_spinner_01 = 0x7f020056;
		public static final int gear_spinner_02 = 0x7f020057;
		public static final int gear_spinner_03 = 0x7f020058;
		public static final int gear_spinner_04 = 0x7f020059;
		public static final int gear_spinner_05 = 0x7f02005a;
		public static final int gear_spinner_06 = 0x7f02005b;
		public static final int gear_spinner_07 = 0x7f02005c;
		public static final int gear_spinner_08 = 0x7f02005d;
		public static final int gear_spinner_09 = 0x7f02005e;
		public static final int h_zhuan = 0x7f02005f;
		public static final int head_1 = 0x7f020060;
		public static final int home_cra_fight = 0x7f020061;
		public static final int home_cus_good = 0x7f020062;
		public static final int home_mid_fl = 0x7f020063;
		public static final int home_mid_hot = 0x7f020064;
		public static final int home_mid_jp = 0x7f020065;
		public static final int home_mid_record = 0x7f020066;
		public static final int home_right_title = 0x7f020067;
		public static final int home_samrt_game = 0x7f020068;
		public static final int home_serach = 0x7f020069;
		public static final int home_td_hot = 0x7f02006a;
		public static final int home_vp_bg = 0x7f02006b;
		public static final int home_yes_hot = 0x7f02006c;
		public static final int huafei = 0x7f02006d;
		public static final int huiyuan = 0x7f02006e;
		public static final int ic_launcher = 0x7f02006f;
		public static final int icon_add = 0x7f020070;
		public static final int icon_dh_nor = 0x7f020071;
		public static final int icon_dh_pre = 0x7f020072;
		public static final int icon_duihuan = 0x7f020073;
		public static final int icon_game_nor = 0x7f020074;
		public static final int icon_game_pre = 0x7f020075;
		public static final int icon_home = 0x7f020076;
		public static final int icon_my_about = 0x7f020077;
		public static final int icon_my_info = 0x7f020078;
		public static final int icon_my_nor = 0x7f020079;
		public static final int icon_my_pre = 0x7f02007a;
		public static final int icon_my_score = 0x7f02007b;
		public static final int icon_my_version = 0x7f02007c;
		public static final int icon_rank = 0x7f02007d;
		public static final int icon_rank_nor = 0x7f02007e;
		public static final int icon_rank_pre = 0x7f02007f;
		public static final int icon_selfinfo = 0x7f020080;
		public static final int img_button_zuan = 0x7f020081;
		public static final int indicator_arrow = 0x7f020082;
		public static final int indicator_bg_bottom = 0x7f020083;
		public static final int indicator_bg_top = 0x7f020084;
		public static final int jiandao2 = 0x7f020085;
		public static final int layerlist_tab_indicator_sel = 0x7f020086;
		public static final int leftarrow = 0x7f020087;
		public static final int login_2048 = 0x7f020088;
		public static final int login_photo = 0x7f020089;
		public static final int login_use = 0x7f02008a;
		public static final int more_zhuan = 0x7f02008b;
		public static final int nature_img = 0x7f02008c;
		public static final int one_z = 0x7f02008d;
		public static final int ont_star = 0x7f02008e;
		public static final int ph_bj = 0x7f02008f;
		public static final int pingju = 0x7f020090;
		public static final int progressbar_color = 0x7f020091;
		public static final int push_icon_app_small_1 = 0x7f020092;
		public static final int qbicz = 0x7f020093;
		public static final int qd_bigy = 0x7f020094;
		public static final int qd_smally = 0x7f020095;
		public static final int qianao_bq = 0x7f020096;
		public static final int qiandao = 0x7f020097;
		public static final int qiandao_31 = 0x7f020098;
		public static final int qiandao_61 = 0x7f020099;
		public static final int qiandao_bottom = 0x7f02009a;
		public static final int qiandao_ele = 0x7f02009b;
		public static final int qiandao_one = 0x7f02009c;
		public static final int qiandao_qd = 0x7f02009d;
		public static final int qiandao_see = 0x7f02009e;
		public static final int qiandaoan = 0x7f02009f;
		public static final int quantou2 = 0x7f0200a0;
		public static final int qzuan = 0x7f0200a1;
		public static final int rank_eight = 0x7f0200a2;
		public static final int rank_five = 0x7f0200a3;
		public static final int rank_four = 0x7f0200a4;
		public static final int rank_nine = 0x7f0200a5;
		public static final int rank_one = 0x7f0200a6;
		public static final int rank_seven = 0x7f0200a7;
		public static final int rank_six = 0x7f0200a8;
		public static final int rank_ten = 0x7f0200a9;
		public static final int rank_three = 0x7f0200aa;
		public static final int rank_two = 0x7f0200ab;
		public static final int rightarrow = 0x7f0200ac;
		public static final int round_spinner_fade_00 = 0x7f0200ad;
		public static final int round_spinner_fade_01 = 0x7f0200ae;
		public static final int round_spinner_fade_02 = 0x7f0200af;
		public static final int round_spinner_fade_03 = 0x7f0200b0;
		public static final int round_spinner_fade_04 = 0x7f0200b1;
		public static final int round_spinner_fade_05 = 0x7f0200b2;
		public static final int round_spinner_fade_06 = 0x7f0200b3;
		public static final int round_spinner_fade_07 = 0x7f0200b4;
		public static final int rounded_all = 0x7f0200b5;
		public static final int rounded_edittext = 0x7f0200b6;
		public static final int rounded_login = 0x7f0200b7;
		public static final int rounded_login_inner = 0x7f0200b8;
		public static final int rounded_reg = 0x7f0200b9;
		public static final int rounded_reg_inner = 0x7f0200ba;
		public static final int rounded_serach = 0x7f0200bb;
		public static final int rounded_serach1 = 0x7f0200bc;
		public static final int rounded_serach_inner = 0x7f0200bd;
		public static final int rounded_tuichu = 0x7f0200be;
		public static final int rounded_tuichu_inner = 0x7f0200bf;
		public static final int rounded_tuichu_inner_dark = 0x7f0200c0;
		public static final int selector_back = 0x7f0200c1;
		public static final int selector_click = 0x7f0200c2;
		public static final int selector_game = 0x7f0200c3;
		public static final int selector_login = 0x7f0200c4;
		public static final int selector_loginout = 0x7f0200c5;
		public static final int selector_popup = 0x7f0200c6;
		public static final int selector_reg = 0x7f0200c7;
		public static final int share_circle_icon = 0x7f0200c8;
		public static final int share_close = 0x7f0200c9;
		public static final int share_qq_icon = 0x7f0200ca;
		public static final int share_qqzone_icon = 0x7f0200cb;
		public static final int share_sina_icon = 0x7f0200cc;
		public static final int share_wechat_icon = 0x7f0200cd;
		public static final int sharepp = 0x7f0200ce;
		public static final int shu = 0x7f0200cf;
		public static final int spinner_round_00 = 0x7f0200d0;
		public static final int spinner_round_01 = 0x7f0200d1;
		public static final int spinner_round_02 = 0x7f0200d2;
		public static final int spinner_round_03 = 0x7f0200d3;
		public static final int spinner_round_04 = 0x7f0200d4;
		public static final int spinner_round_05 = 0x7f0200d5;
		public static final int spinner_round_06 = 0x7f0200d6;
		public static final int spinner_round_07 = 0x7f0200d7;
		public static final int spinner_round_08 = 0x7f0200d8;
		public static final int spinner_round_09 = 0x7f0200d9;
		public static final int spinner_round_10 = 0x7f0200da;
		public static final int spinner_round_11 = 0x7f0200db;
		public static final int success = 0x7f0200dc;
		public static final int tabbar_add_icon = 0x7f0200dd;
		public static final int tabbar_add_icon_press = 0x7f0200de;
		public static final int tabbar_add_icon_pressed = 0x7f0200df;
		public static final int tgz_a1 = 0x7f0200e0;
		public static final int tgz_a2 = 0x7f0200e1;
		public static final int tgz_a3 = 0x7f0200e2;
		public static final int tgz_a4 = 0x7f0200e3;
		public static final int three_star = 0x7f0200e4;
		public static final int three_z = 0x7f0200e5;
		public static final int timeline_image_failure = 0x7f0200e6;
		public static final int timeline_image_loading = 0x7f0200e7;
		public static final int touxiang2 = 0x7f0200e8;
		public static final int two_star = 0x7f0200e9;
		public static final int two_z = 0x7f0200ea;
		public static final int txtcolor_black2white_sel = 0x7f0200eb;
		public static final int txtcolor_gray2oran_sel = 0x7f0200ec;
		public static final int txtcolor_white2black_sel = 0x7f0200ed;
		public static final int txtcolor_white2blue_sel = 0x7f0200ee;
		public static final int txtcolor_white2gray_sel = 0x7f0200ef;
		public static final int umeng_socialize_action_back = 0x7f0200f0;
		public static final int umeng_socialize_action_back_normal = 0x7f0200f1;
		public static final int umeng_socialize_action_back_selected = 0x7f0200f2;
		public static final int umeng_socialize_at_button = 0x7f0200f3;
		public static final int umeng_socialize_at_normal = 0x7f0200f4;
		public static final int umeng_socialize_at_selected = 0x7f0200f5;
		public static final int umeng_socialize_bind_bg = 0x7f0200f6;
		public static final int umeng_socialize_button_blue = 0x7f0200f7;
		public static final int umeng_socialize_button_grey = 0x7f0200f8;
		public static final int umeng_socialize_button_grey_blue = 0x7f0200f9;
		public static final int umeng_socialize_button_login = 0x7f0200fa;
		public static final int umeng_socialize_button_login_normal = 0x7f0200fb;
		public static final int umeng_socialize_button_login_pressed = 0x7f0200fc;
		public static final int umeng_socialize_button_red = 0x7f0200fd;
		public static final int umeng_socialize_button_red_blue = 0x7f0200fe;
		public static final int umeng_socialize_button_white = 0x7f0200ff;
		public static final int umeng_socialize_button_white_blue = 0x7f020100;
		public static final int umeng_socialize_default_avatar = 0x7f020101;
		public static final int umeng_socialize_douban_off = 0x7f020102;
		public static final int umeng_socialize_douban_on = 0x7f020103;
		public static final int umeng_socialize_facebook = 0x7f020104;
		public static final int umeng_socialize_fetch_image = 0x7f020105;
		public static final int umeng_socialize_follow_check = 0x7f020106;
		public static final int umeng_socialize_follow_off = 0x7f020107;
		public static final int umeng_socialize_follow_on = 0x7f020108;
		public static final int umeng_socialize_google = 0x7f020109;
		public static final int umeng_socialize_light_bar_bg = 0x7f02010a;
		public static final int umeng_socialize_light_bar_bg_pad = 0x7f02010b;
		public static final int umeng_socialize_location_ic = 0x7f02010c;
		public static final int umeng_socialize_location_off = 0x7f02010d;
		public static final int umeng_socialize_location_on = 0x7f02010e;
		public static final int umeng_socialize_nav_bar_bg = 0x7f02010f;
		public static final int umeng_socialize_nav_bar_bg_pad = 0x7f020110;
		public static final int umeng_socialize_oauth_check = 0x7f020111;
		public static final int umeng_socialize_oauth_check_off = 0x7f020112;
		public static final int umeng_socialize_oauth_check_on = 0x7f020113;
		public static final int umeng_socialize_qq_off = 0x7f020114;
		public static final int umeng_socialize_qq_on = 0x7f020115;
		public static final int umeng_socialize_qzone_off = 0x7f020116;
		public static final int umeng_socialize_qzone_on = 0x7f020117;
		public static final int umeng_socialize_refersh = 0x7f020118;
		public static final int umeng_socialize_renren_off = 0x7f020119;
		public static final int umeng_socialize_renren_on = 0x7f02011a;
		public static final int umeng_socialize_search_icon = 0x7f02011b;
		public static final int umeng_socialize_shape_solid_black = 0x7f02011c;
		public static final int umeng_socialize_shape_solid_grey = 0x7f02011d;
		public static final int umeng_socialize_share_music = 0x7f02011e;
		public static final int umeng_socialize_share_pic = 0x7f02011f;
		public static final int umeng_socialize_share_to_button = 0x7f020120;
		public static final int umeng_socialize_share_transparent_corner = 0x7f020121;
		public static final int umeng_socialize_share_video = 0x7f020122;
		public static final int umeng_socialize_shareboard_item_background = 0x7f020123;
		public static final int umeng_socialize_sidebar_normal = 0x7f020124;
		public static final int umeng_socialize_sidebar_selected = 0x7f020125;
		public static final int umeng_socialize_sidebar_selector = 0x7f020126;
		public static final int umeng_socialize_sina_off = 0x7f020127;
		public static final int umeng_socialize_sina_on = 0x7f020128;
		public static final int umeng_socialize_title_back_bt = 0x7f020129;
		public static final int umeng_socialize_title_back_bt_normal = 0x7f02012a;
		public static final int umeng_socialize_title_back_bt_selected = 0x7f02012b;
		public static final int umeng_socialize_title_right_bt = 0x7f02012c;
		public static final int umeng_socialize_title_right_bt_normal = 0x7f02012d;
		public static final int umeng_socialize_title_right_bt_selected = 0x7f02012e;
		public static final int umeng_socialize_title_tab_button_left = 0x7f02012f;
		public static final int umeng_socialize_title_tab_button_right = 0x7f020130;
		public static final int umeng_socialize_title_tab_left_normal = 0x7f020131;
		public static final int umeng_socialize_title_tab_left_pressed = 0x7f020132;
		public static final int umeng_socialize_title_tab_right_normal = 0x7f020133;
		public static final int umeng_socialize_title_tab_right_pressed = 0x7f020134;
		public static final int umeng_socialize_twitter = 0x7f020135;
		public static final int umeng_socialize_tx_off = 0x7f020136;
		public static final int umeng_socialize_tx_on = 0x7f020137;
		public static final int umeng_socialize_wechat = 0x7f020138;
		public static final int umeng_socialize_wechat_gray = 0x7f020139;
		public static final int umeng_socialize_window_shadow_pad = 0x7f02013a;
		public static final int umeng_socialize_wxcircle = 0x7f02013b;
		public static final int umeng_socialize_wxcircle_gray = 0x7f02013c;
		public static final int umeng_socialize_x_button = 0x7f02013d;
		public static final int user_about_our = 0x7f02013e;
		public static final int user_check_version = 0x7f02013f;
		public static final int user_collection = 0x7f020140;
		public static final int user_e_exchange = 0x7f020141;
		public static final int user_myinfo = 0x7f020142;
		public static final int user_phone = 0x7f020143;
		public static final int user_score_list = 0x7f020144;
		public static final int user_suggest_fk = 0x7f020145;
		public static final int user_total_rich = 0x7f020146;
		public static final int user_use_rich = 0x7f020147;
		public static final int wcanquan = 0x7f020148;
		public static final int weixinzhuanzhuang = 0x7f020149;
		public static final int white_radius = 0x7f02014a;
		public static final int y_zhuan = 0x7f02014b;
		public static final int ying = 0x7f02014c;
		public static final int yiqiand = 0x7f02014d;
		public static final int zhifubao = 0x7f02014e;
		public static final int zhuanp_bj = 0x7f02014f;
		public static final int zhuanp_z = 0x7f020150;
		public static final int zhuanp_zp = 0x7f020151;
		public static final int zhuanzhuan = 0x7f020152;
	}
	public static final class id {
		public static final int Lottery = 0x7f06005d;
		public static final int add_ani = 0x7f060155;
		public static final int add_bottom = 0x7f06014d;
		public static final int add_close = 0x7f060154;
		public static final int add_game = 0x7f060150;
		public static final int add_play = 0x7f060153;
		public static final int add_push = 0x7f06014f;
		public static final int add_rl = 0x7f06014c;
		public static final int add_sign = 0x7f060152;
		public static final int add_task = 0x7f060151;
		public static final int add_top = 0x7f06014e;
		public static final int addtask_fl = 0x7f060037;
		public static final int alertTitle = 0x7f0600ad;
		public static final int begin_btn = 0x7f06005e;
		public static final int both = 0x7f060003;
		public static final int bq_sm = 0x7f060035;
		public static final int bt_serach = 0x7f060158;
		public static final int buqian_pager = 0x7f060034;
		public static final int button1 = 0x7f0600b2;
		public static final int button2 = 0x7f0600b3;
		public static final int call = 0x7f060148;
		public static final int cancleButton = 0x7f060162;
		public static final int changePhoto = 0x7f06008e;
		public static final int cl = 0x7f060099;
		public static final int class_car = 0x7f0600c4;
		public static final int class_education = 0x7f0600c6;
		public static final int class_house = 0x7f0600c8;
		public static final int class_iv_car = 0x7f0600c3;
		public static final int class_iv_education = 0x7f0600c5;
		public static final int class_iv_house = 0x7f0600c7;
		public static final int class_iv_news = 0x7f0600c1;
		public static final int class_news = 0x7f0600c2;
		public static final int classify_clearup = 0x7f0600c0;
		public static final int classify_fly = 0x7f0600bf;
		public static final int classify_running = 0x7f0600be;
		public static final int classify_smart = 0x7f0600bd;
		public static final int collection_game_name = 0x7f060131;
		public static final int collection_gg = 0x7f06003f;
		public static final int collection_gv = 0x7f0600ca;
		public static final int collection_ll = 0x7f0600c9;
		public static final int collection_rl = 0x7f06012e;
		public static final int confirmButton = 0x7f060161;
		public static final int contentPanel = 0x7f0600af;
		public static final int copy_lianjie = 0x7f060026;
		public static final int customPanel = 0x7f0600b1;
		public static final int default_bottom_left_indicator = 0x7f060143;
		public static final int default_bottom_right_indicator = 0x7f060142;
		public static final int default_center_bottom_indicator = 0x7f060141;
		public static final int default_center_indicator = 0x7f060140;
		public static final int default_center_top_indicator = 0x7f060144;
		public static final int default_center_top_left_indicator = 0x7f060146;
		public static final int default_center_top_right_indicator = 0x7f060145;
		public static final int del = 0x7f060149;
		public static final int detail_bgg = 0x7f0600ec;
		public static final int detail_bggw = 0x7f060100;
		public static final int detail_dess = 0x7f0600ef;
		public static final int detail_dessw = 0x7f060103;
		public static final int detail_eb = 0x7f0600f1;
		public static final int detail_ebw = 0x7f060105;
		public static final int detail_icons = 0x7f0600ed;
		public static final int detail_iconsw = 0x7f060101;
		public static final int detail_names = 0x7f0600ee;
		public static final int detail_namesw = 0x7f060102;
		public static final int detail_time = 0x7f0600f0;
		public static final int detail_timew = 0x7f060104;
		public static final int details_ggg = 0x7f060044;
		public static final int disabled = 0x7f060000;
		public static final int dl_ll_five = 0x7f0600a6;
		public static final int dl_ll_four = 0x7f0600a4;
		public static final int dl_ll_one = 0x7f06009e;
		public static final int dl_ll_three = 0x7f0600a2;
		public static final int dl_ll_two = 0x7f0600a0;
		public static final int dl_star_five = 0x7f0600a7;
		public static final int dl_star_four = 0x7f0600a5;
		public static final int dl_star_one = 0x7f06009f;
		public static final int dl_star_three = 0x7f0600a3;
		public static final int dl_star_two = 0x7f0600a1;
		public static final int duihuan_huiyuan = 0x7f06010c;
		public static final int duihuan_ll = 0x7f06011a;
		public static final int duihuan_none = 0x7f0600d6;
		public static final int duihuan_qzhuan = 0x7f06010b;
		public static final int duihuan_tab = 0x7f0600d5;
		public static final int duihuan_weixin = 0x7f06010a;
		public static final int ed_eb = 0x7f06004c;
		public static final int ed_number = 0x7f06004f;
		public static final int ed_submit = 0x7f060052;
		public static final int ed_surenumber = 0x7f060051;
		public static final int ed_type = 0x7f06004e;
		public static final int ed_useEb = 0x7f06004d;
		public static final int edgame_lv = 0x7f0600e9;
		public static final int et = 0x7f0600b8;
		public static final int et_eserach = 0x7f060157;
		public static final int et_fp_againpwd = 0x7f060059;
		public static final int et_fp_name = 0x7f060057;
		public static final int et_fp_pwd = 0x7f060058;
		public static final int et_fp_sure = 0x7f06005a;
		public static final int et_name = 0x7f06006c;
		public static final int et_pwd = 0x7f06006d;
		public static final int et_reg_againpwd = 0x7f06007f;
		public static final int et_reg_name = 0x7f06007d;
		public static final int et_reg_pwd = 0x7f06007e;
		public static final int et_reg_sure = 0x7f060080;
		public static final int exchange_lv = 0x7f060056;
		public static final int exchange_money = 0x7f06011f;
		public static final int exchange_status = 0x7f060121;
		public static final int exchange_time = 0x7f060120;
		public static final int exchange_type = 0x7f06011e;
		public static final int f_zhuan = 0x7f06007a;
		public static final int fl_content = 0x7f060072;
		public static final int fl_inner = 0x7f06016b;
		public static final int flip = 0x7f060008;
		public static final int forgetPsw = 0x7f060070;
		public static final int four_quan = 0x7f060032;
		public static final int fp_getCode = 0x7f06005b;
		public static final int fp_submit = 0x7f06005c;
		public static final int full = 0x7f060085;
		public static final int g_zhuan = 0x7f060079;
		public static final int game_des = 0x7f060126;
		public static final int game_eb = 0x7f060125;
		public static final int game_ed = 0x7f060014;
		public static final int game_ed1 = 0x7f0600d0;
		public static final int game_ed2 = 0x7f06003a;
		public static final int game_fen = 0x7f06012d;
		public static final int game_fl = 0x7f060060;
		public static final int game_icon = 0x7f060123;
		public static final int game_name = 0x7f060124;
		public static final int game_nick = 0x7f06012c;
		public static final int game_r = 0x7f06012a;
		public static final int game_rank1 = 0x7f060127;
		public static final int game_rank2 = 0x7f060128;
		public static final int game_rank3 = 0x7f060129;
		public static final int game_rg = 0x7f060013;
		public static final int game_rg1 = 0x7f0600cf;
		public static final int game_rg2 = 0x7f060039;
		public static final int game_shares = 0x7f060042;
		public static final int game_tty = 0x7f0600f3;
		public static final int game_tx = 0x7f06012b;
		public static final int game_viewPager = 0x7f060018;
		public static final int game_viewPager1 = 0x7f0600d4;
		public static final int game_viewPager2 = 0x7f06003e;
		public static final int game_wbg = 0x7f060047;
		public static final int game_wcs = 0x7f060048;
		public static final int game_wd = 0x7f060015;
		public static final int game_wd1 = 0x7f0600d1;
		public static final int game_wd2 = 0x7f06003b;
		public static final int game_web_gg = 0x7f060061;
		public static final int gridview = 0x7f060009;
		public static final int gv_game_dele = 0x7f060130;
		public static final int gv_game_icon = 0x7f06012f;
		public static final int h_zhuan = 0x7f06007b;
		public static final int home_cb = 0x7f06009d;
		public static final int home_cra_fight = 0x7f0600fc;
		public static final int home_cus_good = 0x7f0600fa;
		public static final int home_hot = 0x7f0600f5;
		public static final int home_product = 0x7f0600f6;
		public static final int home_recommend = 0x7f0600f7;
		public static final int home_samrt_game = 0x7f0600fb;
		public static final int home_serach = 0x7f060071;
		public static final int home_vp = 0x7f0600cb;
		public static final int home_weal = 0x7f0600f8;
		public static final int home_yes_hot = 0x7f0600f9;
		public static final int huafei = 0x7f060108;
		public static final int icon = 0x7f0600ac;
		public static final int image = 0x7f060132;
		public static final int imageview_failure = 0x7f0600b5;
		public static final int imageview_progress_spinner = 0x7f0600b4;
		public static final int imageview_success = 0x7f0600b6;
		public static final int img_game_bu = 0x7f06006a;
		public static final int img_game_diannao = 0x7f060063;
		public static final int img_game_jiandao = 0x7f060069;
		public static final int img_game_shitou = 0x7f060068;
		public static final int img_gamewode = 0x7f060066;
		public static final int img_item = 0x7f06011b;
		public static final int imgabout = 0x7f060010;
		public static final int imgz_item = 0x7f06001a;
		public static final int indicator_anim_circle = 0x7f06000e;
		public static final int indicator_anim_line = 0x7f06000f;
		public static final int indicator_default = 0x7f06000d;
		public static final int info_alipay = 0x7f060095;
		public static final int info_allrich = 0x7f060092;
		public static final int info_name = 0x7f060090;
		public static final int info_nice = 0x7f060091;
		public static final int info_photo = 0x7f06008f;
		public static final int info_qq = 0x7f060096;
		public static final int info_tell = 0x7f060094;
		public static final int info_userich = 0x7f060093;
		public static final int item_game = 0x7f060122;
		public static final int item_game_award = 0x7f060118;
		public static final int item_game_des = 0x7f060119;
		public static final int item_game_icon = 0x7f060116;
		public static final int item_game_name = 0x7f060117;
		public static final int item_game_rank = 0x7f06013a;
		public static final int iv = 0x7f06014a;
		public static final int iv_avatar = 0x7f0600db;
		public static final int iv_left = 0x7f06013e;
		public static final int iv_right = 0x7f0600df;
		public static final int jilu_listview = 0x7f0600d7;
		public static final int l3 = 0x7f06001d;
		public static final int lalal = 0x7f060025;
		public static final int lall = 0x7f060055;
		public static final int left_view = 0x7f060016;
		public static final int left_view1 = 0x7f0600d2;
		public static final int left_view2 = 0x7f06003c;
		public static final int liner19 = 0x7f0600d8;
		public static final int listView_l = 0x7f0600d9;
		public static final int list_nicheng = 0x7f060136;
		public static final int list_photo = 0x7f060135;
		public static final int list_rank = 0x7f060134;
		public static final int ll = 0x7f06001e;
		public static final int ll_content = 0x7f06013d;
		public static final int ll_userinfo = 0x7f0600da;
		public static final int lllss = 0x7f060045;
		public static final int login = 0x7f06006e;
		public static final int login_out = 0x7f0600e4;
		public static final int lv_beInCommonUse = 0x7f060038;
		public static final int lv_game_list = 0x7f0600cc;
		public static final int lv_gameranks = 0x7f060043;
		public static final int lv_message = 0x7f0600cd;
		public static final int lv_user_items = 0x7f0600e3;
		public static final int main = 0x7f0600a8;
		public static final int manualOnly = 0x7f060004;
		public static final int message = 0x7f0600b0;
		public static final int more_t23 = 0x7f060029;
		public static final int more_twocode = 0x7f060028;
		public static final int more_zhuan = 0x7f06007c;
		public static final int my_rank1 = 0x7f0600f4;
		public static final int no_login = 0x7f0600e0;
		public static final int one_progress = 0x7f06002d;
		public static final int one_quan = 0x7f06002c;
		public static final int p_circle = 0x7f060021;
		public static final int p_qqzone = 0x7f060023;
		public static final int p_sina = 0x7f060024;
		public static final int p_weixin = 0x7f060022;
		public static final int paly_cirle = 0x7f060019;
		public static final int paly_guess = 0x7f06001f;
		public static final int parentPanel = 0x7f0600a9;
		public static final int play_gg = 0x7f060020;
		public static final int popu_game_collect = 0x7f060165;
		public static final int popu_game_comment = 0x7f060164;
		public static final int popu_game_share = 0x7f060163;
		public static final int popu_qq = 0x7f06016a;
		public static final int popu_qqzone = 0x7f060167;
		public static final int popu_sina = 0x7f060168;
		public static final int popu_tecent = 0x7f060169;
		public static final int popu_weixin = 0x7f060166;
		public static final int pphoto = 0x7f060089;
		public static final int progressBar = 0x7f06005f;
		public static final int progress_bar_parent = 0x7f060199;
		public static final int pullDownFromTop = 0x7f060005;
		public static final int pullFromEnd = 0x7f060002;
		public static final int pullFromStart = 0x7f060001;
		public static final int pullUpFromBottom = 0x7f060006;
		public static final int pull_to_refresh_image = 0x7f06016c;
		public static final int pull_to_refresh_progress = 0x7f06016d;
		public static final int pull_to_refresh_sub_text = 0x7f06016f;
		public static final int pull_to_refresh_text = 0x7f06016e;
		public static final int push_line = 0x7f060027;
		public static final int pz = 0x7f060160;
		public static final int qb = 0x7f060109;
		public static final int qiandao_bu = 0x7f06002b;
		public static final int qiandao_days = 0x7f06002a;
		public static final int qiandao_gg = 0x7f060036;
		public static final int qiandao_qb = 0x7f060033;
		public static final int rank_broad = 0x7f0600fd;
		public static final int rank_gg = 0x7f0600ce;
		public static final int rank_ll = 0x7f060133;
		public static final int rank_rank = 0x7f0600fe;
		public static final int rb_home = 0x7f060074;
		public static final int rb_meassage = 0x7f060075;
		public static final int rb_search = 0x7f060076;
		public static final int rb_user = 0x7f060077;
		public static final int reg_regist = 0x7f060082;
		public static final int reg_send_code = 0x7f060081;
		public static final int regist = 0x7f06006f;
		public static final int result = 0x7f060067;
		public static final int rg_tab = 0x7f060073;
		public static final int right_view = 0x7f060017;
		public static final int right_view1 = 0x7f0600d3;
		public static final int right_view2 = 0x7f06003d;
		public static final int rl_content = 0x7f0600dc;
		public static final int rl_titlebar = 0x7f06010d;
		public static final int rotate = 0x7f060007;
		public static final int rrr = 0x7f060054;
		public static final int ryxrank = 0x7f0600f2;
		public static final int score_lv = 0x7f060083;
		public static final int scoree_gg = 0x7f060084;
		public static final int scrollview = 0x7f06000b;
		public static final int serach_back = 0x7f060156;
		public static final int serach_content = 0x7f06013b;
		public static final int setting_back = 0x7f060040;
		public static final int share_circle = 0x7f06015b;
		public static final int share_close = 0x7f06015f;
		public static final int share_ll = 0x7f060159;
		public static final int share_qq = 0x7f06015c;
		public static final int share_qqzone = 0x7f06015d;
		public static final int share_sina = 0x7f06015e;
		public static final int share_wechat = 0x7f06015a;
		public static final int shuying = 0x7f06006b;
		public static final int sl = 0x7f060147;
		public static final int slider_image = 0x7f060173;
		public static final int startgame = 0x7f060046;
		public static final int suggest_content = 0x7f060086;
		public static final int suggest_submit = 0x7f060087;
		public static final int textview_message = 0x7f0600b7;
		public static final int three_progress = 0x7f060031;
		public static final int three_quan = 0x7f060030;
		public static final int title = 0x7f060041;
		public static final int titleDivider = 0x7f0600ae;
		public static final int title_template = 0x7f0600ab;
		public static final int titlebar_iv_left = 0x7f06010e;
		public static final int titlebar_iv_right = 0x7f060111;
		public static final int titlebar_tv = 0x7f060110;
		public static final int titlebar_tv_left = 0x7f06010f;
		public static final int titlebar_tv_right = 0x7f060112;
		public static final int topPanel = 0x7f0600aa;
		public static final int ttt = 0x7f0600eb;
		public static final int tv = 0x7f06014b;
		public static final int tv_allrich = 0x7f0600e2;
		public static final int tv_caption = 0x7f0600de;
		public static final int tv_channel = 0x7f0600ff;
		public static final int tv_channelso = 0x7f060172;
		public static final int tv_date = 0x7f0600e6;
		public static final int tv_dateso = 0x7f060170;
		public static final int tv_fans_count = 0x7f060115;
		public static final int tv_follow_count = 0x7f060114;
		public static final int tv_game_diannao = 0x7f060062;
		public static final int tv_game_lao = 0x7f060064;
		public static final int tv_game_yao = 0x7f060065;
		public static final int tv_item = 0x7f06011c;
		public static final int tv_line = 0x7f0600e8;
		public static final int tv_more_game2 = 0x7f060137;
		public static final int tv_more_game3 = 0x7f060138;
		public static final int tv_point = 0x7f0600e7;
		public static final int tv_pointso = 0x7f060171;
		public static final int tv_shu_item = 0x7f06011d;
		public static final int tv_status_count = 0x7f060113;
		public static final int tv_subhead = 0x7f0600dd;
		public static final int tv_userich = 0x7f0600e1;
		public static final int tv_zh_title = 0x7f060049;
		public static final int tv_zh_title2 = 0x7f06004a;
		public static final int tv_zh_title3 = 0x7f06004b;
		public static final int tv_zh_title6 = 0x7f060050;
		public static final int tvname = 0x7f060011;
		public static final int tvtit = 0x7f060012;
		public static final int tvz_item1 = 0x7f06001b;
		public static final int two_progress = 0x7f06002f;
		public static final int two_quan = 0x7f06002e;
		public static final int umeng_socialize_alert_body = 0x7f060185;
		public static final int umeng_socialize_alert_button = 0x7f060187;
		public static final int umeng_socialize_alert_footer = 0x7f060186;
		public static final int umeng_socialize_avatar_imv = 0x7f06017b;
		public static final int umeng_socialize_bind_cancel = 0x7f06018e;
		public static final int umeng_socialize_bind_douban = 0x7f06018c;
		public static final int umeng_socialize_bind_no_tip = 0x7f06018d;
		public static final int umeng_socialize_bind_qzone = 0x7f060188;
		public static final int umeng_socialize_bind_renren = 0x7f06018b;
		public static final int umeng_socialize_bind_sina = 0x7f06018a;
		public static final int umeng_socialize_bind_tel = 0x7f060189;
		public static final int umeng_socialize_first_area = 0x7f060191;
		public static final int umeng_socialize_first_area_title = 0x7f060190;
		public static final int umeng_socialize_follow = 0x7f060196;
		public static final int umeng_socialize_follow_check = 0x7f060197;
		public static final int umeng_socialize_follow_layout = 0x7f06019d;
		public static final int umeng_socialize_full_alert_dialog_divider = 0x7f060194;
		public static final int umeng_socialize_full_alert_dialog_item_icon = 0x7f06017d;
		public static final int umeng_socialize_full_alert_dialog_item_status = 0x7f06017f;
		public static final int umeng_socialize_full_alert_dialog_item_text = 0x7f06017e;
		public static final int umeng_socialize_list_fds = 0x7f060178;
		public static final int umeng_socialize_list_fds_root = 0x7f06017a;
		public static final int umeng_socialize_list_progress = 0x7f060179;
		public static final int umeng_socialize_list_recently_fds_root = 0x7f060177;
		public static final int umeng_socialize_location_ic = 0x7f06019f;
		public static final int umeng_socialize_location_progressbar = 0x7f0601a0;
		public static final int umeng_socialize_platforms_lv = 0x7f060182;
		public static final int umeng_socialize_platforms_lv_second = 0x7f060183;
		public static final int umeng_socialize_second_area = 0x7f060193;
		public static final int umeng_socialize_second_area_title = 0x7f060192;
		public static final int umeng_socialize_share_at = 0x7f0601a1;
		public static final int umeng_socialize_share_bottom_area = 0x7f06019c;
		public static final int umeng_socialize_share_edittext = 0x7f0601a6;
		public static final int umeng_socialize_share_image = 0x7f0601a2;
		public static final int umeng_socialize_share_info = 0x7f060181;
		public static final int umeng_socialize_share_location = 0x7f06019e;
		public static final int umeng_socialize_share_previewImg = 0x7f0601a3;
		public static final int umeng_socialize_share_previewImg_progressbar = 0x7f0601a5;
		public static final int umeng_socialize_share_previewImg_remove = 0x7f0601a4;
		public static final int umeng_socialize_share_root = 0x7f06019a;
		public static final int umeng_socialize_share_titlebar = 0x7f06019b;
		public static final int umeng_socialize_share_word_num = 0x7f0601a7;
		public static final int umeng_socialize_shareboard_image = 0x7f0601a8;
		public static final int umeng_socialize_shareboard_pltform_name = 0x7f0601a9;
		public static final int umeng_socialize_spinner_img = 0x7f0601aa;
		public static final int umeng_socialize_spinner_txt = 0x7f0601ab;
		public static final int umeng_socialize_switcher = 0x7f060176;
		public static final int umeng_socialize_text_view = 0x7f06017c;
		public static final int umeng_socialize_tipinfo = 0x7f060184;
		public static final int umeng_socialize_title = 0x7f060180;
		public static final int umeng_socialize_title_bar_leftBt = 0x7f0601ac;
		public static final int umeng_socialize_title_bar_middleTv = 0x7f0601ad;
		public static final int umeng_socialize_title_bar_middle_tab = 0x7f0601ae;
		public static final int umeng_socialize_title_bar_rightBt = 0x7f0601b1;
		public static final int umeng_socialize_title_bar_rightBt_progress = 0x7f0601b2;
		public static final int umeng_socialize_title_middle_left = 0x7f0601af;
		public static final int umeng_socialize_title_middle_right = 0x7f0601b0;
		public static final int umeng_socialize_titlebar = 0x7f060195;
		public static final int umeng_xp_ScrollView = 0x7f06018f;
		public static final int update_nice = 0x7f06008a;
		public static final int update_phone = 0x7f06008b;
		public static final int update_progress = 0x7f060174;
		public static final int update_qq = 0x7f06008d;
		public static final int update_tx = 0x7f060088;
		public static final int update_zfb = 0x7f06008c;
		public static final int updater_cancel = 0x7f060175;
		public static final int user_gg = 0x7f0600e5;
		public static final int userinfo_gg = 0x7f060097;
		public static final int v_divider = 0x7f06013c;
		public static final int view_pager = 0x7f06013f;
		public static final int viewpager = 0x7f06000c;
		public static final int vii = 0x7f060139;
		public static final int wdgame_lv = 0x7f0600ea;
		public static final int webView = 0x7f060198;
		public static final int webView_v = 0x7f060098;
		public static final int webview = 0x7f06000a;
		public static final int week_cancel = 0x7f0600bb;
		public static final int week_content = 0x7f0600ba;
		public static final int week_ok = 0x7f0600bc;
		public static final int xl = 0x7f06009b;
		public static final int xl_gg = 0x7f06009c;
		public static final int y_zhuan = 0x7f060078;
		public static final int yes = 0x7f0600b9;
		public static final int yxrank = 0x7f060106;
		public static final int yyy = 0x7f060053;
		public static final int zhifubao = 0x7f060107;
		public static final int zhuan_ebi = 0x7f06001c;
		public static final int zr_gamelv = 0x7f06009a;
	}
	public static final class integer {
		public static final int default_circle_indicator_orientation = 0x7f0c0000;
	}
	public static final class layout {
		public static final int activity_about = 0x7f030000;
		public static final int activity_addgame = 0x7f030001;
		public static final int activity_addplay = 0x7f030002;
		public static final int activity_addpush = 0x7f030003;
		public static final int activity_addsign = 0x7f030004;
		public static final int activity_addtask = 0x7f030005;
		public static final int activity_beincommonuse = 0x7f030006;
		public static final int activity_collection = 0x7f030007;
		public static final int activity_detailss = 0x7f030008;
		public static final int activity_exchangdetail = 0x7f030009;
		public static final int activity_exchange = 0x7f03000a;
		public static final int activity_fogetpsw = 0x7f03000b;
		public static final int activity_gamecirle = 0x7f03000c;
		public static final int activity_gamewebview = 0x7f03000d;
		public static final int activity_guess = 0x7f03000e;
		public static final int activity_login = 0x7f03000f;
		public static final int activity_main = 0x7f030010;
		public static final int activity_qzhuan = 0x7f030011;
		public static final int activity_regist = 0x7f030012;
		public static final int activity_score = 0x7f030013;
		public static final int activity_spash = 0x7f030014;
		public static final int activity_suggest = 0x7f030015;
		public static final int activity_updateinfo = 0x7f030016;
		public static final int activity_userinfo = 0x7f030017;
		public static final int activity_version = 0x7f030018;
		public static final int activity_webview = 0x7f030019;
		public static final int activity_yrank = 0x7f03001a;
		public static final int activity_zrrank = 0x7f03001b;
		public static final int dialog_game = 0x7f03001c;
		public static final int dialog_grade = 0x7f03001d;
		public static final int dialog_layout = 0x7f03001e;
		public static final int dialog_progress = 0x7f03001f;
		public static final int dialog_wangjimima = 0x7f030020;
		public static final int dialog_weekgame = 0x7f030021;
		public static final int footer_weekrank = 0x7f030022;
		public static final int footview_gamedeatail = 0x7f030023;
		public static final int frag_class = 0x7f030024;
		public static final int frag_collection = 0x7f030025;
		public static final int frag_home = 0x7f030026;
		public static final int frag_message = 0x7f030027;
		public static final int frag_rank = 0x7f030028;
		public static final int frag_rank1 = 0x7f030029;
		public static final int frag_search = 0x7f03002a;
		public static final int frag_use = 0x7f03002b;
		public static final int frag_user = 0x7f03002c;
		public static final int fragemt_edgame = 0x7f03002d;
		public static final int fragemt_wdgame = 0x7f03002e;
		public static final int headview_gamedetail = 0x7f03002f;
		public static final int headview_homefragment = 0x7f030030;
		public static final int headview_rank = 0x7f030031;
		public static final int headview_score = 0x7f030032;
		public static final int headview_weekrank = 0x7f030033;
		public static final int include_duihuan1 = 0x7f030034;
		public static final int include_duihuan2 = 0x7f030035;
		public static final int include_titlebar = 0x7f030036;
		public static final int include_userinfo_interaction = 0x7f030037;
		public static final int item_cusgood_gamelist = 0x7f030038;
		public static final int item_exchange = 0x7f030039;
		public static final int item_exchangerecord = 0x7f03003a;
		public static final int item_game_list = 0x7f03003b;
		public static final int item_gamecenter = 0x7f03003c;
		public static final int item_gamerank = 0x7f03003d;
		public static final int item_gv_collection = 0x7f03003e;
		public static final int item_home_gamelist = 0x7f03003f;
		public static final int item_page = 0x7f030040;
		public static final int item_rank = 0x7f030041;
		public static final int item_rank_gamelist = 0x7f030042;
		public static final int item_serach = 0x7f030043;
		public static final int item_user = 0x7f030044;
		public static final int layout_anim_circle_indicator = 0x7f030045;
		public static final int layout_anim_line_indicator = 0x7f030046;
		public static final int layout_default_indicator = 0x7f030047;
		public static final int list_item = 0x7f030048;
		public static final int listview_bottom = 0x7f030049;
		public static final int more_daren_item1 = 0x7f03004a;
		public static final int popu_add = 0x7f03004b;
		public static final int popu_serach = 0x7f03004c;
		public static final int popu_share = 0x7f03004d;
		public static final int popupwindow = 0x7f03004e;
		public static final int popuwindow_gamelist = 0x7f03004f;
		public static final int popuwindow_share = 0x7f030050;
		public static final int pull_to_refresh_header_horizontal = 0x7f030051;
		public static final int pull_to_refresh_header_vertical = 0x7f030052;
		public static final int score_jilu_item = 0x7f030053;
		public static final int simple_slider_view = 0x7f030054;
		public static final int softupdate_progress = 0x7f030055;
		/**  友盟分享  **/
		public static final int umeng_bak_at_list = 0x7f030056;
		public static final int umeng_bak_at_list_item = 0x7f030057;
		public static final int umeng_bak_platform_item_simple = 0x7f030058;
		public static final int umeng_bak_platform_selector_dialog = 0x7f030059;
		public static final int umeng_socialize_base_alert_dialog = 0x7f03005a;
		public static final int umeng_socialize_base_alert_dialog_button = 0x7f03005b;
		public static final int umeng_socialize_bind_select_dialog = 0x7f03005c;
		public static final int umeng_socialize_failed_load_page = 0x7f03005d;
		public static final int umeng_socialize_full_alert_dialog = 0x7f03005e;
		public static final int umeng_socialize_full_alert_dialog_item = 0x7f03005f;
		public static final int umeng_socialize_full_curtain = 0x7f030060;
		public static final int umeng_socialize_oauth_dialog = 0x7f030061;
		public static final int umeng_socialize_post_share = 0x7f030062;
		public static final int umeng_socialize_shareboard_item = 0x7f030063;
		public static final int umeng_socialize_simple_spinner_item = 0x7f030064;
		public static final int umeng_socialize_titile_bar = 0x7f030065;
	}
	public static final class string {
		public static final int action_settings = 0x7f080005;
		public static final int app_name = 0x7f080004;
		public static final int duihuan = 0x7f080009;
		public static final int game_sm = 0x7f08000b;
		public static final int hello_world = 0x7f080006;
		public static final int home = 0x7f080007;
		public static final int home_crazy_fligt = 0x7f080021;
		public static final int home_customer_good = 0x7f08001f;
		public static final int home_mid_four = 0x7f08001d;
		public static final int home_mid_one = 0x7f08001a;
		public static final int home_mid_three = 0x7f08001c;
		public static final int home_mid_two = 0x7f08001b;
		public static final int home_smart_game = 0x7f080020;
		public static final int home_yestoday_hot = 0x7f08001e;
		public static final int load_fail = 0x7f080015;
		public static final int load_succeed = 0x7f080014;
		public static final int loading = 0x7f080013;
		public static final int my = 0x7f08000a;
		public static final int pull_to_refresh = 0x7f08000c;
		public static final int pull_to_refresh_from_bottom_pull_label = 0x7f080000;
		public static final int pull_to_refresh_from_bottom_pull_label1 = 0x7f080003;
		public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f080002;
		public static final int pull_to_refresh_from_bottom_release_label = 0x7f080001;
		public static final int pull_to_refresh_pull_label = 0x7f08002b;
		public static final int pull_to_refresh_refreshing_label = 0x7f08002d;
		public static final int pull_to_refresh_release_label = 0x7f08002c;
		public static final int pull_to_refresh_tap_label = 0x7f08002e;
		public static final int pullup_to_load = 0x7f080011;
		public static final int rank = 0x7f080008;
		public static final int refresh_fail = 0x7f080010;
		public static final int refresh_succeed = 0x7f08000f;
		public static final int refreshing = 0x7f08000e;
		public static final int release_to_load = 0x7f080012;
		public static final int release_to_refresh = 0x7f08000d;
		public static final int str_award = 0x7f08002a;
		public static final int str_bt_serach = 0x7f080029;
		public static final int str_classify_clearup = 0x7f080025;
		public static final int str_classify_fly = 0x7f080024;
		public static final int str_classify_running = 0x7f080023;
		public static final int str_classify_smart = 0x7f080022;
		public static final int str_user_totalrich = 0x7f080028;
		public static final int str_user_userich = 0x7f080027;
		public static final int switch_style = 0x7f080026;
		/**  友盟分享  **/
		public static final int umeng_example_home_btn_plus = 0x7f08005f;
		public static final int umeng_socialize_back = 0x7f080032;
		public static final int umeng_socialize_cancel_btn_str = 0x7f080062;
		public static final int umeng_socialize_comment = 0x7f080030;
		public static final int umeng_socialize_comment_detail = 0x7f080031;
		public static final int umeng_socialize_content_hint = 0x7f080061;
		public static final int umeng_socialize_friends = 0x7f080034;
		public static final int umeng_socialize_img_des = 0x7f080064;
		public static final int umeng_socialize_login = 0x7f08003f;
		public static final int umeng_socialize_login_qq = 0x7f08003e;
		public static final int umeng_socialize_mail = 0x7f080066;
		public static final int umeng_socialize_msg_hor = 0x7f08003a;
		public static final int umeng_socialize_msg_min = 0x7f080039;
		public static final int umeng_socialize_msg_sec = 0x7f080038;
		public static final int umeng_socialize_near_At = 0x7f080033;
		public static final int umeng_socialize_network_break_alert = 0x7f08002f;
		public static final int umeng_socialize_send = 0x7f080035;
		public static final int umeng_socialize_send_btn_str = 0x7f080063;
		public static final int umeng_socialize_share = 0x7f080065;
		public static final int umeng_socialize_share_content = 0x7f08003d;
		public static final int umeng_socialize_sina = 0x7f080068;
		public static final int umeng_socialize_sms = 0x7f080067;
		public static final int umeng_socialize_text_add_custom_platform = 0x7f08005e;
		public static final int umeng_socialize_text_alipay_key = 0x7f080079;
		public static final int umeng_socialize_text_authorize = 0x7f080041;
		public static final int umeng_socialize_text_choose_account = 0x7f080040;
		public static final int umeng_socialize_text_comment_hint = 0x7f080045;
		public static final int umeng_socialize_text_douban_key = 0x7f08005b;
		public static final int umeng_socialize_text_evernote_key = 0x7f08006c;
		public static final int umeng_socialize_text_facebook_key = 0x7f08006e;
		public static final int umeng_socialize_text_flickr_key = 0x7f080077;
		public static final int umeng_socialize_text_foursquare_key = 0x7f080074;
		public static final int umeng_socialize_text_friend_list = 0x7f080046;
		public static final int umeng_socialize_text_googleplus_key = 0x7f08007b;
		public static final int umeng_socialize_text_instagram_key = 0x7f080070;
		public static final int umeng_socialize_text_kakao_key = 0x7f08007a;
		public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f08006b;
		public static final int umeng_socialize_text_line_key = 0x7f080076;
		public static final int umeng_socialize_text_linkedin_key = 0x7f080073;
		public static final int umeng_socialize_text_loading_message = 0x7f080055;
		public static final int umeng_socialize_text_login_fail = 0x7f080044;
		public static final int umeng_socialize_text_pinterest_key = 0x7f080071;
		public static final int umeng_socialize_text_pocket_key = 0x7f080072;
		public static final int umeng_socialize_text_qq_key = 0x7f080058;
		public static final int umeng_socialize_text_qq_zone_key = 0x7f080059;
		public static final int umeng_socialize_text_renren_key = 0x7f08005a;
		public static final int umeng_socialize_text_sina_key = 0x7f080057;
		public static final int umeng_socialize_text_tencent_key = 0x7f080056;
		public static final int umeng_socialize_text_tencent_no_connection = 0x7f080048;
		public static final int umeng_socialize_text_tencent_no_install = 0x7f08004b;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f080049;
		public static final int umeng_socialize_text_tencent_version_no_match = 0x7f08004a;
		public static final int umeng_socialize_text_tumblr_key = 0x7f080078;
		public static final int umeng_socialize_text_twitter_key = 0x7f08006f;
		public static final int umeng_socialize_text_ucenter = 0x7f080043;
		public static final int umeng_socialize_text_unauthorize = 0x7f080042;
		public static final int umeng_socialize_text_visitor = 0x7f080047;
		public static final int umeng_socialize_text_waitting = 0x7f08004c;
		public static final int umeng_socialize_text_waitting_message = 0x7f080054;
		public static final int umeng_socialize_text_waitting_qq = 0x7f080051;
		public static final int umeng_socialize_text_waitting_qzone = 0x7f080052;
		public static final int umeng_socialize_text_waitting_redirect = 0x7f080053;
		public static final int umeng_socialize_text_waitting_share = 0x7f080060;
		public static final int umeng_socialize_text_waitting_weixin = 0x7f08004d;
		public static final int umeng_socialize_text_waitting_weixin_circle = 0x7f08004e;
		public static final int umeng_socialize_text_waitting_yixin = 0x7f08004f;
		public static final int umeng_socialize_text_waitting_yixin_circle = 0x7f080050;
		public static final int umeng_socialize_text_weixin_circle_key = 0x7f08005d;
		public static final int umeng_socialize_text_weixin_key = 0x7f08005c;
		public static final int umeng_socialize_text_whatsapp_key = 0x7f080075;
		public static final int umeng_socialize_text_ydnote_key = 0x7f08006d;
		public static final int umeng_socialize_text_yixin_key = 0x7f080069;
		public static final int umeng_socialize_text_yixincircle_key = 0x7f08006a;
		public static final int umeng_socialize_tip_blacklist = 0x7f080036;
		public static final int umeng_socialize_tip_loginfailed = 0x7f080037;
		public static final int umeng_socialize_ucenter_login_title_guide = 0x7f08003b;
		public static final int umeng_socialize_ucenter_login_title_platform = 0x7f08003c;
		public static final int week_buy = 0x7f080017;
		public static final int week_over = 0x7f080018;
		public static final int week_share = 0x7f080016;
		public static final int week_sm = 0x7f080019;
	}
	public static final class style {
		public static final int ACPLDialog = 0x7f09001f;
		public static final int AnimLineIndicator = 0x7f09001e;
		public static final int AnimTools = 0x7f090003;
		public static final int AppBaseTheme = 0x7f090000;
		public static final int AppTheme = 0x7f090001;
		public static final int BottomLeft = 0x7f09001a;
		public static final int BottomRight = 0x7f090019;
		public static final int Center = 0x7f090017;
		public static final int CenterBottom = 0x7f090018;
		public static final int CenterTop = 0x7f09001b;
		public static final int CenterTopLeft = 0x7f09001d;
		public static final int CenterTopRight = 0x7f09001c;
		public static final int DialogTheme = 0x7f090002;
		public static final int DialogWindowTitle = 0x7f090012;
		public static final int ListViewCommon = 0x7f09000f;
		public static final int ListViewLineDivider = 0x7f090010;
		public static final int RadioButtonBottomTab = 0x7f09000b;
		public static final int RadioButtonEmotionDashboard = 0x7f09000e;
		public static final int RadioButtonStatusDetailTab = 0x7f09000c;
		public static final int RadioButtonUserInfoTab = 0x7f09000d;
		public static final int TextViewBody = 0x7f090009;
		public static final int TextViewCaption = 0x7f09000a;
		public static final int TextViewHeadline = 0x7f090006;
		public static final int TextViewSubhead = 0x7f090008;
		public static final int TextViewTitle = 0x7f090007;
		public static final int Theme_UMDefault = 0x7f090029;
		public static final int Theme_UMDialog = 0x7f090028;
		public static final int dialog_btn = 0x7f090015;
		public static final int dialog_tran = 0x7f090013;
		public static final int dialog_untran = 0x7f090014;
		public static final int home_mid = 0x7f090016;
		public static final int my_detail = 0x7f090011;
		public static final int popuShareAnimation = 0x7f090005;
		public static final int popupAnimation = 0x7f090004;
		public static final int umeng_socialize_action_bar_item_im = 0x7f090021;
		public static final int umeng_socialize_action_bar_item_tv = 0x7f090022;
		public static final int umeng_socialize_action_bar_itemlayout = 0x7f090020;
		public static final int umeng_socialize_dialog_anim_fade = 0x7f090026;
		public static final int umeng_socialize_dialog_animations = 0x7f090025;
		public static final int umeng_socialize_popup_dialog = 0x7f090024;
		public static final int umeng_socialize_popup_dialog_anim = 0x7f090023;
		public static final int umeng_socialize_shareboard_animation = 0x7f090027;
		/**  友盟分享    **/
		public static final int umeng_socialize_divider = 0x7f09002a;
		public static final int umeng_socialize_edit_padding = 0x7f09002c;
		public static final int umeng_socialize_list_item = 0x7f09002b;
	}
	public static final class styleable {
		public static final int[] AnimIndicator = {
			0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
			0x7f010022
		};
		public static final int AnimIndicator_ci_animator = 3;
		public static final int AnimIndicator_ci_drawable = 4;
		public static final int AnimIndicator_ci_height = 1;
		public static final int AnimIndicator_ci_margin = 2;
		public static final int AnimIndicator_ci_width = 0;
		/**  CircleImageView **/
		public static final int[] CircleImageView = {
			0x7f010013, 0x7f010014
		};
		public static final int CircleImageView_border_color = 1;
		public static final int CircleImageView_border_width = 0;
		/**          Attributes that can be used with a CirclePageIndicator.
                            <p>Includes the following attributes:</p>
                            <table>
                            <colgroup align="left" />
                            <colgroup align="left" />
                            <tr><th>Attribute</th><th>Description</th></tr>
                            <tr><td><code>{@link #CirclePageIndicator_centered com.viewpagerindicator:centered}</code></td><td> </td></tr>
                            <tr><td><code>{@link #CirclePageIndicator_fillColor com.viewpagerindicator:fillColor}</code></td><td> </td></tr>
                            <tr><td><code>{@link #CirclePageIndicator_pageColor com.viewpagerindicator:pageColor}</code></td><td> </td></tr>
                            <tr><td><code>{@link #CirclePageIndicator_radius com.viewpagerindicator:radius}</code></td><td> </td></tr>
                            <tr><td><code>{@link #CirclePageIndicator_strokeColor com.viewpagerindicator:strokeColor}</code></td><td> </td></tr>
                            <tr><td><code>{@link #CirclePageIndicator_strokeWidth com.viewpagerindicator:strokeWidth}</code></td><td> </td></tr>
                            </table>
                            @see #CirclePageIndicator_android_background
                            @see #CirclePageIndicator_android_orientation
                            @see #CirclePageIndicator_centered
                            @see #CirclePageIndicator_fillColor
                            @see #CirclePageIndicator_pageColor
                            @see #CirclePageIndicator_radius
                            @see #CirclePageIndicator_strokeColor
                            @see #CirclePageIndicator_strokeWidth
                     */
		public static final int[] CirclePageIndicator = {
			0x010100c4, 0x010100d4, 0x7f010016, 0x7f010018,
			0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d
		};
		/**          <p>This symbol is the offset where the {@link android.R.attr#background}
            attribute's value can be found in the {@link #CirclePageIndicator} array.


            <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
            "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
            "<code>#<i>aarrggbb</i></code>", or a reference to another resource, in the
            form "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or a theme
            attribute in the form "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            <p>May be a reference to another resource, in the form
            "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or
            a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            
*/
		public static final int CirclePageIndicator_android_background = 1;
		/**          <p>This symbol is the offset where the {@link android.R.attr#orientation}
            attribute's value can be found in the {@link #CirclePageIndicator} array.


*/
		public static final int CirclePageIndicator_android_orientation = 0;
		/**          Whether or not the indicators should be centered.
            <p>May be a boolean value, such as "<code>true</code>" or
            "<code>false</code>".
            <p>May be a reference to another resource, in the form
            "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or
            a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            
*/
		public static final int CirclePageIndicator_centered = 2;
		/**          Color of the filled circle that represents the current page.
            <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
            "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
            "<code>#<i>aarrggbb</i></code>".
            <p>May be a reference to another resource, in the form
            "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or
            a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            
*/
		public static final int CirclePageIndicator_fillColor = 4;
		/**          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
            "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
            "<code>#<i>aarrggbb</i></code>".
            <p>May be a reference to another resource, in the form
            "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or
            a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            
*/
		public static final int CirclePageIndicator_pageColor = 5;
		/**          Radius of the circles. This is also the spacing between circles.
            <p>May be a dimension value, which is a floating point number appended
            with a unit such as "<code>14.5sp</code>".
             Available units are: px (pixels), dp (density-independent
            pixels), sp (scaled pixels based on preferred font size), in (inches), and
            mm (millimeters).
            <p>May be a floating point value, such as "<code>1.2</code>".
            <p>May be a reference to another resource, in the form
            "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or
            a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            
*/
		public static final int CirclePageIndicator_radius = 6;
		/**          <p>May be a color value, in the form of "<code>#<i>rgb</i></code>",
            "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
            "<code>#<i>aarrggbb</i></code>".
            <p>May be a reference to another resource, in the form
            "<code>@[<i>package</i>:]<i>type</i>/<i>name</i></code>" or
            a theme attribute in the form
            "<code>?[<i>package</i>:][<i>type</i>/]<i>name</i></code>".
            
*/
		public static final int CirclePageIndicator_strokeColor = 7;
		public static final int CirclePageIndicator_strokeWidth = 3;
		public static final int[] InfiniteIndicator = {
			0x7f010023
		};
		public static final int InfiniteIndicator_indicator_type = 0;
		public static final int[] PullToRefresh = {
			0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
			0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
			0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b,
			0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f,
			0x7f010010, 0x7f010011, 0x7f010012
		};
		public static final int PullToRefresh_ptrAdapterViewBackground = 16;
		/**
                 * An {@link com.handmark.pulltorefresh.library.PullToRefreshBase.AnimationStyle} which
                 * defines which style to use for showing Pull-to-Refresh Views.
                 *
                 * Allowed Values are:
                 *
                 * rotate - Use something similar to the Google+/AOSP style
                 * flip - Use the default style taken from the iOS twitter app
                 */
		public static final int PullToRefresh_ptrAnimationStyle = 12;
		/**
                 * Reference to a drawable to be used to display the Drawable used in the Loading
                 * Layout. *
                 *
                 * Changing this value always changes the Drawable for both Pull labels.
                 */
		public static final int PullToRefresh_ptrDrawable = 6;
		/**
                 * Specific Drawable to be used to display the Drawable when pulling down to
                 * refresh from the bottom Edge.
                 *
                 * If not specified the value of #ptrDrawable is used.
                 */
		public static final int PullToRefresh_ptrDrawableBottom = 18;
		/**
                 * Specific Drawable to be used to display the Drawable when pulling to refresh
                 * from the end (right) Edge.
                 *
                 * If not specified the value of #ptrDrawableStart is used.
                 */
		public static final int PullToRefresh_ptrDrawableEnd = 8;
		/**
                 * Specific Drawable to be used to display the Drawable when pulling to refresh
                 * from the start (left) Edge.
                 *
                 * If not specified the value of #ptrDrawable is used.
                 */
		public static final int PullToRefresh_ptrDrawableStart = 7;
		/**
                 * Specific Drawable to be used to display the Drawable when pulling down to refresh
                 * from the top Edge.
                 *
                 * If not specified the value of #ptrDrawable is used.
                 */
		public static final int PullToRefresh_ptrDrawableTop = 17;
		public static final int PullToRefresh_ptrHeaderBackground = 1;
		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
		public static final int PullToRefresh_ptrHeaderTextColor = 2;
		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
		/**
                 * Whether Pull-to-Refresh via drag is enabled. When disabled, you can only
                 * programmatically trigger a refresh.
                 *
                 * Setting this value is the same as using
                 * {@link PullToRefreshBase#setMode(Mode)}.
                 *
                 * Allowed Values are:
                 *
                 * disabled - Completely disable Pull-to-Refresh triggering
                 * pullFromStart - Only allow the user to refresh from the start edge
                 * pullFromEnd - Only allow the user to refresh from the end edge
                 * both - Allow the user to refresh from both edges
                 * manualOnly - Only allow the user to manually trigger refresh.
                 */
		public static final int PullToRefresh_ptrMode = 4;
		public static final int PullToRefresh_ptrOverScroll = 9;
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
		/**
                 * Whether the Drawable should be continually rotated as you pull. This only
                 * takes effect when using the 'Rotate' Animation Style.
                 */
		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
		/**
                 * Whether the user can continue to pull when refreshing
                 */
		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
		/**
                 * Whether the indicator overlay(s) should be used
                 */
		public static final int PullToRefresh_ptrShowIndicator = 5;
		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
		public static final int[] ViewPagerIndicator = {
			0x7f010015
		};
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 0;
	}
}
