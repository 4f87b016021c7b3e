/*
 * Holds integer resource identifiers as compile-time constants, sorted into nested classes by
 * resource kind: strings, colors, view ids, drawables, dimensions, integers, booleans, theme
 * attributes and arrays. No code runs here. Callers read the fields statically, for example
 * R2.string.cancel or R2.id.btn_pos. Every field is static final with a literal initializer, so
 * javac copies each value into the calling class, and a changed number only reaches callers that
 * are recompiled. Each field carries a support-library annotation that lets Android lint catch an
 * id of one kind passed where another kind is expected. The nested classes share no state and need
 * no call order.
 */
package com.tordario.atm;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Declared final so it can't be subclassed. It declares no constructor, so the implicit public one
 * exists, but an instance would carry nothing: every member is a static nested class reached by
 * its qualified name. Because the fields are constant variables, they can appear in annotation
 * element values and in switch case labels, where a plain static int could not.
 */
public final class R2 {

    /**
     * String Id Class Set
     */
    public static final class string {

        @StringRes
        public static final int del_account_title = 2132082745;
        /**
         * Declaration order is not numeric order. del_pwd_title is 2132082747 but is declared
         * before del_pwd_req, which is 2132082746. A new entry's value therefore can't be taken as
         * the previous line's number plus one.
         */
        @StringRes
        public static final int del_pwd_title = 2132082747;
        /**
         * The numbers follow the character order of the names, not the grouping in this file.
         * "del_pwd_req" sorts before "del_pwd_title" because 'r' comes before 't', which gives
         * 2132082746 and 2132082747. The same rule puts del_account_title at 2132082745, just
         * before both.
         */
        @StringRes
        public static final int del_pwd_req = 2132082746;
        /**
         * to_settings (2132082832) and to_del (2132082831) are adjacent numbers, though they are
         * declared eight entries apart. "to_del" sorts first because 'd' precedes 's'.
         */
        @StringRes
        public static final int to_settings = 2132082832;
        /**
         * agreement_tips (2132082723) sits between agreement (2132082722, declared much lower) and
         * alert (2132082724). A name that is a prefix of another, such as "agreement" in
         * "agreement_tips", takes the lower number of the two.
         */
        @StringRes
        public static final int agreement_tips = 2132082723;
        @StringRes
        public static final int cloud_title = 2132082739;
        @StringRes
        public static final int cloud_tips = 2132082738;
        @StringRes
        public static final int to_del = 2132082831;

        /**
         * These numbers are meaningful only when they match an entry in the resource table
         * packaged with the app. Resources.getString(2132082724) on a table without that id throws
         * Resources.NotFoundException rather than returning null or an empty string.
         */
        @StringRes
        public static final int alert = 2132082724;
        /**
         * start_check is 2132082823 and stop_check is 2132082825. The number between them,
         * 2132082824, belongs to status_bar_notification_info_overflow, because "status" sorts
         * between "start" and "stop". Ids that look related by meaning are not kept in a run of
         * their own.
         */
        @StringRes
        public static final int start_check = 2132082823;
        @StringRes
        public static final int stop_check = 2132082825;
        /**
         * continue_check (2132082742) and continue_please_close_store (2132082743) are consecutive
         * only because their names share the "continue_" prefix and nothing else sorts between
         * them.
         */
        @StringRes
        public static final int continue_check = 2132082742;
        @StringRes
        public static final int loading_connect_failed = 2132082769;
        @StringRes
        public static final int finish_check = 2132082762;
        //跳过检测
        @StringRes
        public static final int skip_check = 2132082816;

        /**
         * exit (2132082755) comes before exit_check_info (2132082756) and exit_check_title
         * (2132082757): a bare prefix sorts ahead of its longer forms. Within the pair, "info"
         * precedes "title", which is why the title line declared below carries the larger number.
         */
        @StringRes
        public static final int exit = 2132082755;
        /**
         * cancel (2132082736) and confirm (2132082740) are separate string resources with no link
         * to the view ids btn_cancel (2131492895) or btn_pos (2131492902). A caller must pair a
         * button view with its label itself, since nothing here connects the two classes.
         */
        @StringRes
        public static final int cancel = 2132082736;
        @StringRes
        public static final int confirm = 2132082740;

        @StringRes
        public static final int exit_check_title = 2132082757;
        @StringRes
        public static final int exit_check_info = 2132082756;
        /**
         * This group shows how the numbers track character order. remove_other_thing is
         * 2132082804, remove_other_thing_sim_title is 2132082805, remove_other_thing_title is
         * 2132082806, and removed_other_thing (declared further down) is 2132082807. "_sim"
         * precedes "_title" because 's' < 't'. "remove_" precedes "removed" because '_' (0x5F) <
         * 'd' (0x64).
         */
        @StringRes
        public static final int remove_other_thing_title = 2132082806;
        @StringRes
        public static final int remove_other_thing_sim_title = 2132082805;
        @StringRes
        public static final int remove_other_thing = 2132082804;
        /**
         * ok_skip (2132082783) is one above ok (2132082782, declared lower). A prefix-only name
         * again takes the smaller number.
         */
        @StringRes
        public static final int ok_skip = 2132082783;
        @StringRes
        public static final int continue_please_close_store = 2132082743;
        /**
         * select_model (2132082810) lies between search_menu_title (2132082809) and setting
         * (2132082811). None of them is a neighbour in the declaration list.
         */
        @StringRes
        public static final int select_model = 2132082810;
        /**
         * tv_next_connect_no_sim is 2132082836 and tv_next_connect_have_sim is 2132082835, while
         * tv_next_connect (declared later) is 2132082834. The three form a run in the order bare,
         * "have", "no". A caller choosing between the with-SIM and no-SIM texts must name the
         * field; adding or subtracting 1 only happens to work because of this sort.
         */
        @StringRes
        public static final int tv_next_connect_no_sim = 2132082836;
        @StringRes
        public static final int tv_next_connect_have_sim = 2132082835;
        @StringRes
        public static final int connect_atm_wifi_first = 2132082741;
        @StringRes
        public static final int next_step = 2132082775;
        @StringRes
        public static final int removed_other_thing = 2132082807;
        @StringRes
        public static final int ok = 2132082782;
        /**
         * put_title (2132082796) falls between permission_name_storage (2132082795) and
         * recycle_desc_screen (2132082797), an example of an isolated entry wedged between two
         * runs.
         */
        @StringRes
        public static final int put_title = 2132082796;

        /**
         * no_net_please_connect_now (2132082777) and no_net_please_connect (2132082776, declared
         * further down) differ only by the "_now" suffix. Callers have to reference the exact
         * field.
         */
        @StringRes
        public static final int no_net_please_connect_now = 2132082777;


        /**
         * The recycle_* strings occupy 2132082797 through 2132082803 in the order desc_screen,
         * desc_touch, info_screen, info_touch, title_evaluate, title_screen, title_touch.
         * recycle_title_evaluate is declared first but sits in the middle at 2132082801.
         */
        @StringRes
        public static final int recycle_title_evaluate = 2132082801;
        @StringRes
        public static final int recycle_desc_screen = 2132082797;
        @StringRes
        public static final int recycle_desc_touch = 2132082798;
        @StringRes
        public static final int recycle_info_screen = 2132082799;
        @StringRes
        public static final int recycle_info_touch = 2132082800;
        @StringRes
        public static final int recycle_title_screen = 2132082802;
        @StringRes
        public static final int recycle_title_touch = 2132082803;


        /**
         * default_scan_hint is a string resource (2132082744). It is distinct from the color
         * viewfinder_scan_hint (2131099757), the dimension viewfinder_scan_hint (2131230846) and
         * the theme attribute scanHintText (2130968746), though the names overlap.
         */
        @StringRes
        public static final int default_scan_hint = 2132082744;
        /**
         * five (2132082763) sits between fingerprint_title (2132082761)/finish_check (2132082762)
         * and four (2132082764), by spelling alone.
         */
        @StringRes
        public static final int five = 2132082763;
        @StringRes
        public static final int loading = 2132082768;
        @StringRes
        public static final int checking = 2132082737;


        /**
         * The spelled-out numbers can't be reached by arithmetic. one is 2132082784, two
         * 2132082837, three 2132082830, four 2132082764, five 2132082763, six 2132082815 and seven
         * 2132082812. For instance, two minus one is 53, not 1. Code that steps through them by
         * count needs an explicit int[] listing the fields in order.
         */
        @StringRes
        public static final int show_price = 2132082814;
        @StringRes
        public static final int one = 2132082784;
        @StringRes
        public static final int two = 2132082837;
        @StringRes
        public static final int three = 2132082830;
        @StringRes
        public static final int four = 2132082764;
        @StringRes
        public static final int six = 2132082815;
        @StringRes
        public static final int seven = 2132082812;


        //网络检测
        @StringRes
        public static final int networks_tips = 2132082774;
        /**
         * tv_next_connect (2132082834) is the lowest of the three tv_next_connect* strings,
         * because the bare name sorts before "_have_sim" (2132082835) and "_no_sim" (2132082836).
         */
        @StringRes
        public static final int tv_next_connect = 2132082834;
        /**
         * net_info (2132082772) and net_title (2132082773) are adjacent, followed by networks_tips
         * (2132082774): "net_" sorts before "netw" because '_' (0x5F) is below 'w'.
         */
        @StringRes
        public static final int net_info = 2132082772;
        @StringRes
        public static final int net_title = 2132082773;
        @StringRes
        public static final int no_net_please_connect = 2132082776;

        /**
         * can_move (2132082735) comes directly after camera (2132082734) and before cancel
         * (2132082736). "cam" < "can", and "can_" < "canc" because '_' is below 'c'.
         */
        @StringRes
        public static final int can_move = 2132082735;
        /**
         * not_has_camera (2132082780) directly follows no_support (2132082778) and not_check
         * (2132082779). A check for a missing camera refers to this field, not to the camera
         * label.
         */
        @StringRes
        public static final int not_has_camera = 2132082780;


        //指纹
        @StringRes
        public static final int fingerprint_tips = 2132082760;
        /**
         * The fingerprint strings run 2132082758 (fingerprint_info_title), 2132082759
         * (fingerprint_req), 2132082760 (fingerprint_tips), 2132082761 (fingerprint_title).
         * skip_fingerprint_check_info sits elsewhere at 2132082818 because its name starts with
         * "skip".
         */
        @StringRes
        public static final int fingerprint_title = 2132082761;
        @StringRes
        public static final int fingerprint_req = 2132082759;
        @StringRes
        public static final int skip_fingerprint_check_info = 2132082818;
        @StringRes
        public static final int fingerprint_info_title = 2132082758;


        /**
         * agreement (2132082722) is the lowest non-library string after the accessibility pair.
         * accessibility_description is 2132082720 and accessibility_enable is 2132082721, both
         * declared further down.
         */
        @StringRes
        public static final int agreement = 2132082722;
        @StringRes
        public static final int open_door = 2132082785;
        @StringRes
        public static final int exception = 2132082754;
        /**
         * skip_check_title (2132082817) follows skip_check (2132082816). Then come
         * skip_fingerprint_check_info (2132082818) and skip_touch_check_info (2132082819), four
         * consecutive numbers sharing the "skip_" prefix.
         */
        @StringRes
        public static final int skip_check_title = 2132082817;
        @StringRes
        public static final int ganying = 2132082765;
        /**
         * always_jump (2132082725) and always_skip (2132082726, declared below) are separate
         * strings. "j" sorts before "s", which gives the lower number to always_jump.
         */
        @StringRes
        public static final int always_jump = 2132082725;

        /**
         * accessibility_enable is 2132082721, one above accessibility_description (2132082720),
         * which is declared later. "description" sorts before "enable".
         */
        @StringRes
        public static final int accessibility_enable = 2132082721;

        @StringRes
        public static final int skip_touch_check_info = 2132082819;
        @StringRes
        public static final int always_skip = 2132082726;
        @StringRes
        public static final int accessibility_description = 2132082720;


        /**
         * wifi_error_text (2132082839) follows wifi (2132082838) and precedes xingqi (2132082840),
         * the top of the string band.
         */
        @StringRes
        public static final int wifi_error_text = 2132082839;


        @StringRes
        public static final int not_recycle = 2132082781;
        /**
         * auto_check_not_verify (2132082730) is declared before auto_check_not_recycle
         * (2132082729) but has the higher number, since 'r' < 'v'. The neighbouring available
         * string is 2132082731.
         */
        @StringRes
        public static final int auto_check_not_verify = 2132082730;

        @StringRes
        public static final int auto_check_not_recycle = 2132082729;
        /**
         * not_check (2132082779) and not_recycle (2132082781) are separated by not_has_camera
         * (2132082780). "not_c" < "not_h" < "not_r".
         */
        @StringRes
        public static final int not_check = 2132082779;


        /**
         * The string status_bar_notification_info_overflow (2132082824) and the integer
         * status_bar_notification_info_maxnum (2131558404) share a prefix but live in different
         * classes with unrelated numbers. Each must be read with the Resources getter for its own
         * kind.
         */
        @StringRes
        public static final int status_bar_notification_info_overflow = 2132082824;
        /**
         * atm_app_name (2132082727) and atm_phone (2132082728) follow the always_* pair directly.
         */
        @StringRes
        public static final int atm_app_name = 2132082727;
        @StringRes
        public static final int atm_phone = 2132082728;


        //点击屏幕文本
        @StringRes
        public static final int dialog_touch_ok = 2132082751;
        /**
         * The dialog_touch_* strings are declared ok, reset, cancel, info, nocom, but numbered
         * cancel 2132082748, info 2132082749, nocom 2132082750, ok 2132082751, reset 2132082752.
         */
        @StringRes
        public static final int dialog_touch_reset = 2132082752;
        @StringRes
        public static final int dialog_touch_cancel = 2132082748;
        @StringRes
        public static final int dialog_touch_info = 2132082749;
        @StringRes
        public static final int dialog_touch_nocom = 2132082750;
        /**
         * text_wipe_gray is 2132082826 and text_wipe_whith1..3 are 2132082827, 2132082828 and
         * 2132082829. These four are consecutive, so whith1 + 2 equals whith3. That holds only
         * because no other name sorts between them, and listing the fields is sturdier than adding
         * offsets.
         */
        @StringRes
        public static final int text_wipe_gray = 2132082826;
        @StringRes
        public static final int text_wipe_whith1 = 2132082827;
        @StringRes
        public static final int text_wipe_whith2 = 2132082828;
        @StringRes
        public static final int text_wipe_whith3 = 2132082829;


        /**
         * setting (2132082811) and to_settings (2132082832) are unrelated entries. The id
         * btn_setting (2131492903) is a view id in another class, not a string.
         */
        @StringRes
        public static final int setting = 2132082811;

        /**
         * smart_check_title (2132082820) sits between skip_touch_check_info (2132082819) and
         * speaker (2132082821, declared below).
         */
        @StringRes
        public static final int smart_check_title = 2132082820;

        //检测项目
        @StringRes
        public static final int available = 2132082731;
        /**
         * The camera string (2132082734) is separate from permission_name_camera (2132082788) and
         * from the view ids camera_test_view (2131492908) and camera_front_test_view (2131492907).
         * Each belongs to a different class and is read by a different API.
         */
        @StringRes
        public static final int camera = 2132082734;
        @StringRes
        public static final int wifi = 2132082838;
        @StringRes
        public static final int bluetooth = 2132082732;
        @StringRes
        public static final int light = 2132082767;
        @StringRes
        public static final int speaker = 2132082821;
        /**
         * shake (2132082813) and seven (2132082812) are neighbours because "se" < "sh". The next
         * value up, 2132082814, is show_price.
         */
        @StringRes
        public static final int shake = 2132082813;
        @StringRes
        public static final int gyro = 2132082766;
        @StringRes
        public static final int call = 2132082733;
        /**
         * start_call is 2132082822 and end_call is 2132082753. call itself is 2132082733, so the
         * three call strings are far apart.
         */
        @StringRes
        public static final int start_call = 2132082822;
        @StringRes
        public static final int end_call = 2132082753;
        @StringRes
        public static final int micro = 2132082771;
        /**
         * The ten permission_name_* strings run from 2132082786 (bluetooth) to 2132082795
         * (storage) without a gap, in the same order as declared. A loop over that range would
         * visit exactly these ten, but only while no new name sorts among them.
         */
        @StringRes
        public static final int permission_name_bluetooth = 2132082786;
        @StringRes
        public static final int permission_name_calendar = 2132082787;
        @StringRes
        public static final int permission_name_camera = 2132082788;
        @StringRes
        public static final int permission_name_contacts = 2132082789;
        @StringRes
        public static final int permission_name_location = 2132082790;
        @StringRes
        public static final int permission_name_microphone = 2132082791;
        @StringRes
        public static final int permission_name_phone = 2132082792;
        @StringRes
        public static final int permission_name_sensors = 2132082793;
        @StringRes
        public static final int permission_name_sms = 2132082794;
        @StringRes
        public static final int permission_name_storage = 2132082795;

        /**
         * The abc_* strings hold the lowest numbers of the band, 2132082689 through 2132082719.
         * Underscore-prefixed "abc_" names sort before "accessibility_" because 'b' < 'c'.
         */
        @StringRes
        public static final int abc_action_bar_home_description = 2132082689;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2132082690;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2132082691;
        @StringRes
        public static final int abc_action_bar_up_description = 2132082692;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2132082693;
        @StringRes
        public static final int abc_action_mode_done = 2132082694;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2132082695;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2132082696;
        @StringRes
        public static final int abc_capital_off = 2132082697;
        @StringRes
        public static final int abc_capital_on = 2132082698;
        /**
         * The abc_font_family_* run goes body_1 (2132082699), body_2, button, caption, display_1
         * to display_4, headline, menu, subhead, title (2132082710). Those are eleven consecutive
         * ids in declaration order.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 2132082699;
        @StringRes
        public static final int abc_font_family_body_2_material = 2132082700;
        @StringRes
        public static final int abc_font_family_button_material = 2132082701;
        @StringRes
        public static final int abc_font_family_caption_material = 2132082702;
        @StringRes
        public static final int abc_font_family_display_1_material = 2132082703;
        @StringRes
        public static final int abc_font_family_display_2_material = 2132082704;
        @StringRes
        public static final int abc_font_family_display_3_material = 2132082705;
        @StringRes
        public static final int abc_font_family_display_4_material = 2132082706;
        @StringRes
        public static final int abc_font_family_headline_material = 2132082707;
        @StringRes
        public static final int abc_font_family_menu_material = 2132082708;
        @StringRes
        public static final int abc_font_family_subhead_material = 2132082709;
        @StringRes
        public static final int abc_font_family_title_material = 2132082710;
        @StringRes
        public static final int abc_search_hint = 2132082711;
        @StringRes
        public static final int abc_searchview_description_clear = 2132082712;
        @StringRes
        public static final int abc_searchview_description_query = 2132082713;
        @StringRes
        public static final int abc_searchview_description_search = 2132082714;
        @StringRes
        public static final int abc_searchview_description_submit = 2132082715;
        @StringRes
        public static final int abc_searchview_description_voice = 2132082716;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2132082717;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2132082718;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2132082719;
        /**
         * locker (2132082770) falls between loading_connect_failed (2132082769) and micro
         * (2132082771). Like the other entries declared here at the end, it was not placed next to
         * its numeric neighbours.
         */
        @StringRes
        public static final int locker = 2132082770;
        @StringRes
        public static final int no_support = 2132082778;
        @StringRes
        public static final int request_explanation = 2132082808;
        @StringRes
        public static final int search_menu_title = 2132082809;
        @StringRes
        public static final int touch_check_info_new = 2132082833;
        /**
         * xingqi holds 2132082840, the highest string value here.
         */
        @StringRes
        public static final int xingqi = 2132082840;

    }

    /**
     * Color Id Class Set
     */
    public static final class color {

        /**
         * Color ids refer to a color resource and are not themselves ARGB values. Passing
         * R2.color.white (2131099758) straight to a setter that expects a packed color would be
         * read as color bits, which lint flags. Resolve it first through a color getter. The shown
         * color values run from 2131099649 to 2131099758.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
        /**
         * Dark and light variants sit on consecutive numbers because "_dark" sorts before
         * "_light". For example, abc_background_cache_hint_selector_material_dark is 2131099649
         * and _light is 2131099650.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 2131099650;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 2131099651;
        @ColorRes
        public static final int abc_color_highlight_material = 2131099652;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 2131099653;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 2131099654;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 2131099655;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 2131099656;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 2131099657;
        @ColorRes
        public static final int abc_primary_text_material_dark = 2131099658;
        @ColorRes
        public static final int abc_primary_text_material_light = 2131099659;
        /**
         * abc_search_url_text (2131099660) precedes its _normal, _pressed and _selected forms
         * (2131099661 to 2131099663). The bare name always sorts ahead of its suffixed forms.
         */
        @ColorRes
        public static final int abc_search_url_text = 2131099660;
        @ColorRes
        public static final int abc_search_url_text_normal = 2131099661;
        @ColorRes
        public static final int abc_search_url_text_pressed = 2131099662;
        @ColorRes
        public static final int abc_search_url_text_selected = 2131099663;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 2131099664;
        @ColorRes
        public static final int abc_secondary_text_material_light = 2131099665;
        @ColorRes
        public static final int abc_tint_btn_checkable = 2131099666;
        @ColorRes
        public static final int abc_tint_default = 2131099667;
        @ColorRes
        public static final int abc_tint_edittext = 2131099668;
        @ColorRes
        public static final int abc_tint_seek_thumb = 2131099669;
        @ColorRes
        public static final int abc_tint_spinner = 2131099670;
        @ColorRes
        public static final int abc_tint_switch_thumb = 2131099671;
        @ColorRes
        public static final int abc_tint_switch_track = 2131099672;
        @ColorRes
        public static final int accent_material_dark = 2131099673;
        @ColorRes
        public static final int accent_material_light = 2131099674;
        /**
         * alertdialog_line (2131099675) is the first app color after the library "accent_material"
         * pair (2131099673, 2131099674).
         */
        @ColorRes
        public static final int alertdialog_line = 2131099675;
        @ColorRes
        public static final int background_floating_material_dark = 2131099676;
        @ColorRes
        public static final int background_floating_material_light = 2131099677;
        @ColorRes
        public static final int background_material_dark = 2131099678;
        @ColorRes
        public static final int background_material_light = 2131099679;
        @ColorRes
        public static final int bg_white = 2131099680;
        @ColorRes
        public static final int black = 2131099681;
        @ColorRes
        public static final int black_text = 2131099682;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 2131099683;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 2131099684;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 2131099685;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 2131099686;
        @ColorRes
        public static final int bright_foreground_material_dark = 2131099687;
        @ColorRes
        public static final int bright_foreground_material_light = 2131099688;
        @ColorRes
        public static final int button_material_dark = 2131099689;
        @ColorRes
        public static final int button_material_light = 2131099690;
        @ColorRes
        public static final int check_pass_color = 2131099691;
        /**
         * The color colorAccent (2131099692) and the theme attribute colorAccent (2130968647) are
         * different ids. The color is one fixed resource, while the attribute resolves to whatever
         * the active theme assigns. colorPrimary and colorPrimaryDark have the same split.
         */
        @ColorRes
        public static final int colorAccent = 2131099692;
        @ColorRes
        public static final int colorPrimary = 2131099693;
        @ColorRes
        public static final int colorPrimaryDark = 2131099694;
        /**
         * deep_gray (2131099695) and shallow_gray (2131099742) are far apart because their first
         * letters differ.
         */
        @ColorRes
        public static final int deep_gray = 2131099695;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 2131099696;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 2131099697;
        @ColorRes
        public static final int dim_foreground_material_dark = 2131099698;
        @ColorRes
        public static final int dim_foreground_material_light = 2131099699;
        @ColorRes
        public static final int foreground_material_dark = 2131099700;
        @ColorRes
        public static final int foreground_material_light = 2131099701;
        /**
         * grayblack (2131099702) follows foreground_material_light (2131099701) and precedes
         * highlighted_text_material_dark (2131099703).
         */
        @ColorRes
        public static final int grayblack = 2131099702;
        @ColorRes
        public static final int highlighted_text_material_dark = 2131099703;
        @ColorRes
        public static final int highlighted_text_material_light = 2131099704;
        @ColorRes
        public static final int light_green = 2131099705;
        @ColorRes
        public static final int light_orange = 2131099706;
        @ColorRes
        public static final int light_yellow = 2131099707;
        @ColorRes
        public static final int light_yellow_news = 2131099708;
        @ColorRes
        public static final int line = 2131099709;
        /**
         * material_blue_grey_800, _900 and _950 are 2131099710, 2131099711 and 2131099712,
         * consecutive and in declared order.
         */
        @ColorRes
        public static final int material_blue_grey_800 = 2131099710;
        @ColorRes
        public static final int material_blue_grey_900 = 2131099711;
        @ColorRes
        public static final int material_blue_grey_950 = 2131099712;
        @ColorRes
        public static final int material_deep_teal_200 = 2131099713;
        @ColorRes
        public static final int material_deep_teal_500 = 2131099714;
        /**
         * The grey shades are ordered by characters, not by numeric meaning. material_grey_100 is
         * 2131099715, _300 is 2131099716, _50 is 2131099717 and _600 is 2131099718. "50" lands
         * after "300" because '5' > '3'.
         */
        @ColorRes
        public static final int material_grey_100 = 2131099715;
        @ColorRes
        public static final int material_grey_300 = 2131099716;
        @ColorRes
        public static final int material_grey_50 = 2131099717;
        @ColorRes
        public static final int material_grey_600 = 2131099718;
        @ColorRes
        public static final int material_grey_800 = 2131099719;
        @ColorRes
        public static final int material_grey_850 = 2131099720;
        @ColorRes
        public static final int material_grey_900 = 2131099721;
        @ColorRes
        public static final int notification_action_color_filter = 2131099722;
        @ColorRes
        public static final int notification_icon_bg_color = 2131099723;
        @ColorRes
        public static final int notification_material_background_media_default_color = 2131099724;
        @ColorRes
        public static final int primary_dark_material_dark = 2131099725;
        @ColorRes
        public static final int primary_dark_material_light = 2131099726;
        @ColorRes
        public static final int primary_material_dark = 2131099727;
        @ColorRes
        public static final int primary_material_light = 2131099728;
        @ColorRes
        public static final int primary_text_default_material_dark = 2131099729;
        @ColorRes
        public static final int primary_text_default_material_light = 2131099730;
        @ColorRes
        public static final int primary_text_disabled_material_dark = 2131099731;
        @ColorRes
        public static final int primary_text_disabled_material_light = 2131099732;
        /**
         * pure_blue, pure_green and pure_red take 2131099733 to 2131099735 in alphabetical order.
         */
        @ColorRes
        public static final int pure_blue = 2131099733;
        @ColorRes
        public static final int pure_green = 2131099734;
        @ColorRes
        public static final int pure_red = 2131099735;
        @ColorRes
        public static final int ripple_material_dark = 2131099736;
        @ColorRes
        public static final int ripple_material_light = 2131099737;
        @ColorRes
        public static final int secondary_text_default_material_dark = 2131099738;
        @ColorRes
        public static final int secondary_text_default_material_light = 2131099739;
        @ColorRes
        public static final int secondary_text_disabled_material_dark = 2131099740;
        @ColorRes
        public static final int secondary_text_disabled_material_light = 2131099741;
        @ColorRes
        public static final int shallow_gray = 2131099742;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark = 2131099743;
        @ColorRes
        public static final int switch_thumb_disabled_material_light = 2131099744;
        @ColorRes
        public static final int switch_thumb_material_dark = 2131099745;
        @ColorRes
        public static final int switch_thumb_material_light = 2131099746;
        @ColorRes
        public static final int switch_thumb_normal_material_dark = 2131099747;
        @ColorRes
        public static final int switch_thumb_normal_material_light = 2131099748;
        /**
         * text_color1 (2131099749) and text_deep_black (2131099750) are adjacent: "text_c" <
         * "text_d".
         */
        @ColorRes
        public static final int text_color1 = 2131099749;
        @ColorRes
        public static final int text_deep_black = 2131099750;
        @ColorRes
        public static final int title_text = 2131099751;
        @ColorRes
        public static final int transparent = 2131099752;
        /**
         * The viewfinder_* colors run border 2131099753, laser, mask, possible_result_points,
         * scan_hint 2131099757. They are distinct from the theme attributes laserColor and
         * maskColor.
         */
        @ColorRes
        public static final int viewfinder_border = 2131099753;
        @ColorRes
        public static final int viewfinder_laser = 2131099754;
        @ColorRes
        public static final int viewfinder_mask = 2131099755;
        @ColorRes
        public static final int viewfinder_possible_result_points = 2131099756;
        @ColorRes
        public static final int viewfinder_scan_hint = 2131099757;
        /**
         * white (2131099758) is the top of the color band.
         */
        @ColorRes
        public static final int white = 2131099758;

    }

    /**
     * Id Class Set
     */
    public static final class id {

        /**
         * View ids are compared against the ids that inflated layouts assign. View.findViewById
         * returns null when no view in the hierarchy carries the id, so a mismatch shows up as a
         * NullPointerException at first use. The values here run from 2131492865 (action0) to
         * 2131493060 (wrap_content).
         */
        @IdRes
        public static final int layoutSelect = 2131492950;
        @IdRes
        public static final int ly_remove_rarity = 2131492965;
        /**
         * scrollView is 2131492990, just above scrollIndicatorDown (2131492988) and
         * scrollIndicatorUp (2131492989). Uppercase 'I' (0x49) sorts before 'V' (0x56).
         */
        @IdRes
        public static final int scrollView = 2131492990;
        @IdRes
        public static final int tv_remove_rarity = 2131493044;


        /**
         * img_line (2131492936) follows imgDesc (2131492934) and imgQRCode (2131492935). Uppercase
         * letters sort before '_', so the camel-case names come first.
         */
        @IdRes
        public static final int img_line = 2131492936;
        @IdRes
        public static final int manual_check_back = 2131492966;
        /**
         * iv_tip_blue, iv_tip_green, iv_tip_red and iv_tip_white are 2131492943 to 2131492946.
         * They are declared apart but numbered as one run.
         */
        @IdRes
        public static final int iv_tip_blue = 2131492943;
        @IdRes
        public static final int screen = 2131492987;
        @IdRes
        public static final int imgQRCode = 2131492935;

        @IdRes
        public static final int iv_close = 2131492941;
        /**
         * btn_setting_pwd is 2131492905. btn_setting_cloud (2131492904) and btn_setting
         * (2131492903) come just before it, the bare name first.
         */
        @IdRes
        public static final int btn_setting_pwd = 2131492905;

        @IdRes
        public static final int camera_front_test_view = 2131492907;
        @IdRes
        public static final int cancel_action = 2131492909;
        @IdRes
        public static final int layoutReqFingerprint = 2131492949;
        @IdRes
        public static final int layout_screen_title = 2131492952;
        @IdRes
        public static final int dv_view = 2131492921;
        @IdRes
        public static final int tv_not_draw = 2131493043;
        @IdRes
        public static final int btn_setting_cloud = 2131492904;

        @IdRes
        public static final int ll_screen_container = 2131492961;
        @IdRes
        public static final int draw_view = 2131492920;
        @IdRes
        public static final int tv_timer = 2131493053;
        /**
         * textInfo (2131493022) and text_info (2131493026) are different ids differing only in
         * case and underscore. Using one where a layout declares the other compiles and passes
         * lint, but findViewById returns null.
         */
        @IdRes
        public static final int textInfo = 2131493022;
        @IdRes
        public static final int btn_agree = 2131492894;
        @IdRes
        public static final int textSpacerNoButtons = 2131493024;
        @IdRes
        public static final int tv_confim_title = 2131493039;
        @IdRes
        public static final int iv_tip_green = 2131492944;
        /**
         * btn_neg (2131492899) and btn_pos (2131492902) are not adjacent. btn_next_finish and
         * btn_open_door take 2131492900 and 2131492901 between them.
         */
        @IdRes
        public static final int btn_neg = 2131492899;
        @IdRes
        public static final int tv_check_result = 2131493036;
        @IdRes
        public static final int btn_cloud_setting = 2131492898;
        @IdRes
        public static final int iv_tip_red = 2131492945;
        /**
         * rv_check_list (2131492986) directly follows rly_connect_ok (2131492985).
         */
        @IdRes
        public static final int rv_check_list = 2131492986;
        @IdRes
        public static final int ly_del_cloud = 2131492962;
        @IdRes
        public static final int ly_del_pwd = 2131492963;
        @IdRes
        public static final int btn_pos = 2131492902;
        @IdRes
        public static final int tv_confim_content = 2131493038;

        @IdRes
        public static final int iv_tip_white = 2131492946;
        @IdRes
        public static final int btnBottom = 2131492893;
        @IdRes
        public static final int textDesc = 2131493021;
        @IdRes
        public static final int tv_success = 2131493051;
        @IdRes
        public static final int ll_model = 2131492960;
        @IdRes
        public static final int tv_right_text = 2131493046;
        @IdRes
        public static final int tv_return_first_page = 2131493045;

        @IdRes
        public static final int tv_skip = 2131493047;
        @IdRes
        public static final int percent_ring = 2131492977;
        @IdRes
        public static final int tv_submit = 2131493050;
        @IdRes
        public static final int shortcut = 2131493003;


        /**
         * text is 2131493019, text2 is 2131493020 and textDesc is 2131493021. The digit '2' sorts
         * before the uppercase 'D', and both sort after the bare name.
         */
        @IdRes
        public static final int text = 2131493019;


        @IdRes
        public static final int dialog_view = 2131492918;

        /**
         * The charge ids split into two runs by prefix. iv_charge_bg and iv_charge_icon are
         * 2131492939 and 2131492940. tv_charge_info, tv_charge_nocharge and tv_charge_timer are
         * 2131493033 to 2131493035.
         */
        @IdRes
        public static final int iv_charge_bg = 2131492939;
        @IdRes
        public static final int tv_charge_info = 2131493033;
        @IdRes
        public static final int tv_charge_nocharge = 2131493034;

        @IdRes
        public static final int tv_finish = 2131493040;


        @IdRes
        public static final int iv_charge_icon = 2131492940;
        @IdRes
        public static final int tv_charge_timer = 2131493035;


        @IdRes
        public static final int camera_test_view = 2131492908;

        /**
         * txt_title (2131493056) is declared before txt_msg (2131493055) but numbered above it. It
         * is also distinct from textTitle (2131493025), textPageTitle (2131493023) and title
         * (2131493029).
         */
        @IdRes
        public static final int txt_title = 2131493056;
        @IdRes
        public static final int txt_msg = 2131493055;
        /**
         * btn_cancel (2131492895) and btn_check_again (2131492896) sit right after btn_agree
         * (2131492894).
         */
        @IdRes
        public static final int btn_cancel = 2131492895;
        @IdRes
        public static final int btn_check_again = 2131492896;


        @IdRes
        public static final int edit_query = 2131492922;

        @IdRes
        public static final int textPageTitle = 2131493023;
        @IdRes
        public static final int textTitle = 2131493025;
        @IdRes
        public static final int select_dialog_listview = 2131493002;

        @IdRes
        public static final int bg = 2131492891;

        @IdRes
        public static final int listView = 2131492958;

        @IdRes
        public static final int layoutTitle = 2131492951;
        @IdRes
        public static final int imgDesc = 2131492934;

        @IdRes
        public static final int tv_success_next = 2131493052;

        /**
         * action0 (2131492865) is the lowest id. The digit '0' sorts before '_', so it precedes
         * action_bar (2131492866) and the rest of the action_* run.
         */
        @IdRes
        public static final int action0 = 2131492865;
        @IdRes
        public static final int action_bar = 2131492866;
        @IdRes
        public static final int action_bar_activity_content = 2131492867;
        @IdRes
        public static final int action_bar_container = 2131492868;
        @IdRes
        public static final int action_bar_left = 2131492869;
        @IdRes
        public static final int action_bar_right = 2131492870;
        @IdRes
        public static final int action_bar_root = 2131492871;
        @IdRes
        public static final int action_bar_spinner = 2131492872;
        @IdRes
        public static final int action_bar_subtitle = 2131492873;
        @IdRes
        public static final int action_bar_title = 2131492874;
        @IdRes
        public static final int action_container = 2131492875;
        @IdRes
        public static final int action_context_bar = 2131492876;
        @IdRes
        public static final int action_divider = 2131492877;
        @IdRes
        public static final int action_image = 2131492878;
        @IdRes
        public static final int action_menu_divider = 2131492879;
        @IdRes
        public static final int action_menu_presenter = 2131492880;
        @IdRes
        public static final int action_mode_bar = 2131492881;
        @IdRes
        public static final int action_mode_bar_stub = 2131492882;
        @IdRes
        public static final int action_mode_close_button = 2131492883;
        @IdRes
        public static final int action_text = 2131492884;
        @IdRes
        public static final int actions = 2131492885;
        @IdRes
        public static final int activity_chooser_view_content = 2131492886;
        @IdRes
        public static final int add = 2131492887;
        @IdRes
        public static final int alertTitle = 2131492888;
        /**
         * always (2131492889), never (2131492970), ifRoom (2131492932), withText (2131493059) and
         * collapseActionView (2131492912) are view-id constants like the rest of this class. Each
         * has its own number in the same band.
         */
        @IdRes
        public static final int always = 2131492889;
        @IdRes
        public static final int beginning = 2131492890;
        @IdRes
        public static final int bottom = 2131492892;
        @IdRes
        public static final int btn_close = 2131492897;
        @IdRes
        public static final int btn_next_finish = 2131492900;
        @IdRes
        public static final int btn_open_door = 2131492901;
        @IdRes
        public static final int btn_setting = 2131492903;
        @IdRes
        public static final int buttonPanel = 2131492906;
        @IdRes
        public static final int checkbox = 2131492910;
        @IdRes
        public static final int chronometer = 2131492911;
        @IdRes
        public static final int collapseActionView = 2131492912;
        @IdRes
        public static final int contentPanel = 2131492913;
        @IdRes
        public static final int custom = 2131492914;
        @IdRes
        public static final int customPanel = 2131492915;
        @IdRes
        public static final int decor_content_parent = 2131492916;
        @IdRes
        public static final int default_activity_button = 2131492917;
        @IdRes
        public static final int disableHome = 2131492919;
        @IdRes
        public static final int end = 2131492923;
        @IdRes
        public static final int end_padder = 2131492924;
        @IdRes
        public static final int expand_activities_button = 2131492925;
        @IdRes
        public static final int expanded_menu = 2131492926;
        @IdRes
        public static final int frameLayout = 2131492927;
        /**
         * home (2131492928) and homeAsUp (2131492929) are view ids. They are unrelated to the
         * theme attribute homeAsUpIndicator (2130968691).
         */
        @IdRes
        public static final int home = 2131492928;
        @IdRes
        public static final int homeAsUp = 2131492929;
        /**
         * The id icon (2131492930) and the attribute icon (2130968693) share a name but not a
         * value. Callers must qualify the class, since an unqualified import of both would clash.
         */
        @IdRes
        public static final int icon = 2131492930;
        @IdRes
        public static final int icon_group = 2131492931;
        @IdRes
        public static final int ifRoom = 2131492932;
        @IdRes
        public static final int image = 2131492933;
        @IdRes
        public static final int info = 2131492937;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 2131492938;
        @IdRes
        public static final int iv_success_connect = 2131492942;
        @IdRes
        public static final int iv_zero_waste = 2131492947;
        /**
         * lLayout_bg (2131492948) precedes layoutReqFingerprint (2131492949). The second character
         * 'L' (0x4C) is below 'a' (0x61), so case decides the order here.
         */
        @IdRes
        public static final int lLayout_bg = 2131492948;
        @IdRes
        public static final int layout_toast = 2131492953;
        @IdRes
        public static final int left_name = 2131492954;
        @IdRes
        public static final int line1 = 2131492955;
        @IdRes
        public static final int line3 = 2131492956;
        @IdRes
        public static final int listMode = 2131492957;
        @IdRes
        public static final int list_item = 2131492959;
        @IdRes
        public static final int ly_place_phone = 2131492964;
        @IdRes
        public static final int media_actions = 2131492967;
        @IdRes
        public static final int middle = 2131492968;
        @IdRes
        public static final int multiply = 2131492969;
        @IdRes
        public static final int never = 2131492970;
        @IdRes
        public static final int none = 2131492971;
        @IdRes
        public static final int normal = 2131492972;
        @IdRes
        public static final int notification_background = 2131492973;
        @IdRes
        public static final int notification_main_column = 2131492974;
        @IdRes
        public static final int notification_main_column_container = 2131492975;
        @IdRes
        public static final int parentPanel = 2131492976;
        @IdRes
        public static final int progress_circular = 2131492978;
        @IdRes
        public static final int progress_horizontal = 2131492979;
        @IdRes
        public static final int radio = 2131492980;
        @IdRes
        public static final int radioOption = 2131492981;
        @IdRes
        public static final int right_icon = 2131492982;
        @IdRes
        public static final int right_side = 2131492983;
        @IdRes
        public static final int right_value = 2131492984;
        @IdRes
        public static final int rly_connect_ok = 2131492985;
        @IdRes
        public static final int scrollIndicatorDown = 2131492988;
        @IdRes
        public static final int scrollIndicatorUp = 2131492989;
        @IdRes
        public static final int search_badge = 2131492991;
        @IdRes
        public static final int search_bar = 2131492992;
        @IdRes
        public static final int search_button = 2131492993;
        @IdRes
        public static final int search_close_btn = 2131492994;
        @IdRes
        public static final int search_edit_frame = 2131492995;
        @IdRes
        public static final int search_go_btn = 2131492996;
        @IdRes
        public static final int search_mag_icon = 2131492997;
        @IdRes
        public static final int search_plate = 2131492998;
        @IdRes
        public static final int search_src_text = 2131492999;
        @IdRes
        public static final int search_voice_btn = 2131493000;
        @IdRes
        public static final int selectTitle = 2131493001;
        @IdRes
        public static final int showCustom = 2131493004;
        @IdRes
        public static final int showHome = 2131493005;
        @IdRes
        public static final int showTitle = 2131493006;
        @IdRes
        public static final int spacer = 2131493007;
        @IdRes
        public static final int split_action_bar = 2131493008;
        /**
         * src_atop, src_in and src_over take 2131493009 to 2131493011, with multiply (2131492969)
         * in a different part of the band.
         */
        @IdRes
        public static final int src_atop = 2131493009;
        @IdRes
        public static final int src_in = 2131493010;
        @IdRes
        public static final int src_over = 2131493011;
        @IdRes
        public static final int status_bar_latest_event_content = 2131493012;
        @IdRes
        public static final int status_view = 2131493013;
        /**
         * statusbarutil_fake_status_bar_view (2131493014) and statusbarutil_translucent_view
         * (2131493015) are adjacent and follow status_view (2131493013).
         */
        @IdRes
        public static final int statusbarutil_fake_status_bar_view = 2131493014;
        @IdRes
        public static final int statusbarutil_translucent_view = 2131493015;
        @IdRes
        public static final int submenuarrow = 2131493016;
        @IdRes
        public static final int submit_area = 2131493017;
        @IdRes
        public static final int tabMode = 2131493018;
        @IdRes
        public static final int text2 = 2131493020;
        @IdRes
        public static final int text_info = 2131493026;
        @IdRes
        public static final int text_move = 2131493027;
        @IdRes
        public static final int time = 2131493028;
        /**
         * The id title (2131493029) differs from the theme attribute title (2130968797) and the
         * view id txt_title.
         */
        @IdRes
        public static final int title = 2131493029;
        @IdRes
        public static final int title_template = 2131493030;
        @IdRes
        public static final int top = 2131493031;
        @IdRes
        public static final int topPanel = 2131493032;
        @IdRes
        public static final int tv_cloud_skip = 2131493037;
        @IdRes
        public static final int tv_memory = 2131493041;
        @IdRes
        public static final int tv_model = 2131493042;
        @IdRes
        public static final int tv_skip_cloud = 2131493048;
        @IdRes
        public static final int tv_skip_pwd = 2131493049;
        @IdRes
        public static final int tv_tip = 2131493054;
        @IdRes
        public static final int up = 2131493057;
        @IdRes
        public static final int useLogo = 2131493058;
        @IdRes
        public static final int withText = 2131493059;
        /**
         * wrap_content (2131493060) is the top of the id band.
         */
        @IdRes
        public static final int wrap_content = 2131493060;

    }

    /**
     * Drawable Id Class Set
     */
    public static final class drawable {

        /**
         * Drawable ids are read through a drawable getter or setImageResource. The values run from
         * 2131296257 to 2131296395. The drawable logo (2131296374) is unrelated to the theme
         * attribute logo (2130968714).
         */
        @DrawableRes
        public static final int logo = 2131296374;
        @DrawableRes
        public static final int pic_cpjc = 2131296389;
        /**
         * logo_new (2131296375) follows logo (2131296374), the bare name first.
         */
        @DrawableRes
        public static final int logo_new = 2131296375;
        /**
         * icon_ok (2131296372) and icon_error (2131296371) sit right after the icon_charge_* trio:
         * error 2131296368, ok 2131296369, pre 2131296370.
         */
        @DrawableRes
        public static final int icon_ok = 2131296372;
        @DrawableRes
        public static final int icon_error = 2131296371;

        @DrawableRes
        public static final int toast_bg = 2131296393;

        /**
         * btn_on (2131296357) and btn_off (2131296356) are adjacent, with "off" below "on".
         * btn_shape_yellow (2131296358), btn_yellow and btn_yellow_press follow.
         */
        @DrawableRes
        public static final int btn_on = 2131296357;
        @DrawableRes
        public static final int btn_off = 2131296356;
        @DrawableRes
        public static final int radio_select_recycle = 2131296391;
        @DrawableRes
        public static final int bg_green_btn_recycle_recycle = 2131296349;
        @DrawableRes
        public static final int btn_yellow = 2131296359;
        @DrawableRes
        public static final int trans_bg = 2131296395;

        @DrawableRes
        public static final int gray_btn_normal = 2131296364;
        @DrawableRes
        public static final int cust_dialog = 2131296363;
        /**
         * ico_yes (2131296367) and ico_wrong (2131296366) sort before every icon_* name, because
         * '_' (0x5F) is below 'n' (0x6E).
         */
        @DrawableRes
        public static final int ico_yes = 2131296367;
        @DrawableRes
        public static final int bg_yellow_selector = 2131296355;

        @DrawableRes
        public static final int light_yellow_btn_normal = 2131296373;
        /**
         * alert_dialog_bg (2131296343) comes after the alert_btn_*_pressed drawables (2131296340
         * to 2131296342) and before alertdialog_left_selector (2131296344). "alert_" sorts below
         * "alertd" because '_' < 'd'.
         */
        @DrawableRes
        public static final int alert_dialog_bg = 2131296343;
        @DrawableRes
        public static final int btn_yellow_press = 2131296360;
        @DrawableRes
        public static final int manual_check_back_icon = 2131296376;
        @DrawableRes
        public static final int alertdialog_left_selector = 2131296344;
        @DrawableRes
        public static final int alertdialog_right_selector = 2131296345;

        @DrawableRes
        public static final int alertdialog_single_selector = 2131296346;

        @DrawableRes
        public static final int ico_wrong = 2131296366;
        @DrawableRes
        public static final int bg_white_select_recycle = 2131296352;
        @DrawableRes
        public static final int rotate_evaluate_phone_progress_recycle = 2131296392;
        @DrawableRes
        public static final int bg_yellow_btn_recycle = 2131296354;
        @DrawableRes
        public static final int bg_select_btn_pressed_recycle = 2131296351;
        @DrawableRes
        public static final int bg_select_btn_normal_recycle = 2131296350;
        @DrawableRes
        public static final int bg_yellow_btn_fingerprints = 2131296353;
        /**
         * check_progress (2131296361) follows btn_yellow_press (2131296360) and precedes
         * credit_one_unpay_next (2131296362).
         */
        @DrawableRes
        public static final int check_progress = 2131296361;

        @DrawableRes
        public static final int alert_btn_left_pressed = 2131296340;
        @DrawableRes
        public static final int alert_btn_right_pressed = 2131296341;

        @DrawableRes
        public static final int alert_btn_single_pressed = 2131296342;
        @DrawableRes
        public static final int atm_check_finish_bg = 2131296347;
        @DrawableRes
        public static final int btn_shape_yellow = 2131296358;


        @DrawableRes
        public static final int credit_one_unpay_next = 2131296362;
        @DrawableRes
        public static final int topbg = 2131296394;
        @DrawableRes
        public static final int back_recycle = 2131296348;

        @DrawableRes
        public static final int icon_charge_pre = 2131296370;
        @DrawableRes
        public static final int icon_charge_ok = 2131296369;
        @DrawableRes
        public static final int icon_charge_error = 2131296368;

        /**
         * ic_launcher (2131296365) sits just below ico_wrong (2131296366), because "ic_" sorts
         * before "ico" ('_' < 'o').
         */
        @DrawableRes
        public static final int ic_launcher = 2131296365;


        /**
         * The abc_* drawables take the low end of the band, 2131296257 to 2131296339, well below
         * the app drawables that start around 2131296340.
         */
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2131296276;
        @DrawableRes
        public static final int abc_text_cursor_material = 2131296327;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_dark = 2131296328;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_dark = 2131296330;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_dark = 2131296332;
        @DrawableRes
        public static final int abc_text_select_handle_left_mtrl_light = 2131296329;
        @DrawableRes
        public static final int abc_text_select_handle_middle_mtrl_light = 2131296331;
        @DrawableRes
        public static final int abc_text_select_handle_right_mtrl_light = 2131296333;
        @DrawableRes
        public static final int abc_textfield_search_default_mtrl_alpha = 2131296337;
        @DrawableRes
        public static final int abc_textfield_search_material = 2131296338;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2131296287;
        @DrawableRes
        public static final int abc_textfield_activated_mtrl_alpha = 2131296334;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2131296280;
        @DrawableRes
        public static final int abc_edit_text_material = 2131296275;
        @DrawableRes
        public static final int abc_textfield_search_activated_mtrl_alpha = 2131296336;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2131296295;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2131296296;
        @DrawableRes
        public static final int abc_textfield_default_mtrl_alpha = 2131296335;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2131296257;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131296284;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2131296285;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2131296283;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2131296270;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2131296282;
        @DrawableRes
        public static final int abc_tab_indicator_material = 2131296325;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2131296286;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2131296259;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2131296272;
        @DrawableRes
        public static final int abc_control_background_material = 2131296273;
        @DrawableRes
        public static final int abc_spinner_mtrl_am_alpha = 2131296321;
        @DrawableRes
        public static final int abc_tab_indicator_mtrl_alpha = 2131296326;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2131296264;
        /**
         * abc_btn_switch_to_on_mtrl_00001 and _00012 are 2131296268 and 2131296269. Only these two
         * of that name family appear, compared character by character.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2131296268;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2131296269;
        @DrawableRes
        public static final int abc_scrubber_track_mtrl_alpha = 2131296317;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131296314;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2131296261;
        @DrawableRes
        public static final int abc_ratingbar_indicator_material = 2131296310;
        @DrawableRes
        public static final int abc_ratingbar_material = 2131296311;
        @DrawableRes
        public static final int abc_scrubber_primary_mtrl_alpha = 2131296316;
        @DrawableRes
        public static final int abc_seekbar_thumb_material = 2131296318;
        @DrawableRes
        public static final int abc_seekbar_tick_mark_material = 2131296319;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2131296266;
        @DrawableRes
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131296315;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2131296297;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2131296262;
        @DrawableRes
        public static final int abc_seekbar_track_material = 2131296320;
        @DrawableRes
        public static final int abc_switch_thumb_material = 2131296323;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2131296267;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_light = 2131296303;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2131296271;
        @DrawableRes
        public static final int abc_btn_colored_material = 2131296263;
        @DrawableRes
        public static final int abc_list_focused_holo = 2131296298;
        @DrawableRes
        public static final int abc_popup_background_mtrl_mult = 2131296309;
        @DrawableRes
        public static final int abc_ic_clear_material = 2131296278;
        @DrawableRes
        public static final int abc_list_pressed_holo_dark = 2131296300;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131296281;
        @DrawableRes
        public static final int abc_list_selector_holo_dark = 2131296306;
        @DrawableRes
        public static final int abc_list_longpressed_holo = 2131296299;
        @DrawableRes
        public static final int abc_spinner_textfield_background_material = 2131296322;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_dark = 2131296304;
        @DrawableRes
        public static final int abc_ratingbar_small_material = 2131296312;
        @DrawableRes
        public static final int abc_list_selector_background_transition_holo_dark = 2131296302;
        @DrawableRes
        public static final int abc_btn_check_material = 2131296260;
        @DrawableRes
        public static final int abc_switch_track_mtrl_alpha = 2131296324;
        @DrawableRes
        public static final int abc_list_pressed_holo_light = 2131296301;
        @DrawableRes
        public static final int abc_vector_test = 2131296339;
        @DrawableRes
        public static final int abc_scrubber_control_off_mtrl_alpha = 2131296313;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2131296294;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2131296277;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2131296279;
        /**
         * The star drawables are declared largest size first, but the numbers put 16dp before 36dp
         * before 48dp. abc_ic_star_black_* is 2131296288 to 2131296290 and
         * abc_ic_star_half_black_* is 2131296291 to 2131296293.
         */
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2131296293;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2131296292;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2131296291;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2131296290;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2131296289;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2131296288;
        @DrawableRes
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2131296308;

        /**
         * The notification_* drawables take 2131296377 to 2131296388.
         * notify_panel_notification_icon_bg is 2131296388, sorted after them because "notify"
         * follows "notification".
         */
        @DrawableRes
        public static final int notification_action_background = 2131296377;
        @DrawableRes
        public static final int notification_bg = 2131296378;
        @DrawableRes
        public static final int notification_bg_low = 2131296379;
        @DrawableRes
        public static final int notification_bg_low_normal = 2131296380;
        @DrawableRes
        public static final int notification_bg_low_pressed = 2131296381;
        @DrawableRes
        public static final int notification_bg_normal = 2131296382;
        @DrawableRes
        public static final int notification_bg_normal_pressed = 2131296383;
        @DrawableRes
        public static final int notification_icon_background = 2131296384;
        @DrawableRes
        public static final int notification_template_icon_bg = 2131296385;
        @DrawableRes
        public static final int notification_template_icon_low_bg = 2131296386;
        @DrawableRes
        public static final int notification_tile_bg = 2131296387;
        @DrawableRes
        public static final int notify_panel_notification_icon_bg = 2131296388;

        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2131296258;
        @DrawableRes
        public static final int abc_btn_radio_material = 2131296265;
        @DrawableRes
        public static final int abc_dialog_material_background = 2131296274;
        @DrawableRes
        public static final int abc_list_selector_disabled_holo_light = 2131296305;
        @DrawableRes
        public static final int abc_list_selector_holo_light = 2131296307;
        /**
         * pop_close (2131296390) lies between pic_cpjc (2131296389) and radio_select_recycle
         * (2131296391).
         */
        @DrawableRes
        public static final int pop_close = 2131296390;

    }

    /**
     * Dimension Id Class Set
     */
    public static final class dimen {

        /**
         * Dimension ids are resolved through Resources. getDimension returns a float in pixels,
         * while getDimensionPixelSize rounds, and returns at least 1 for a non-zero value that
         * would round to 0. The values here run from 2131230721 to 2131230847.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 2131230721;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 2131230722;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 2131230723;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 2131230724;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 2131230725;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 2131230726;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 2131230727;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 2131230728;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 2131230729;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 2131230730;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 2131230731;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 2131230732;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230733;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 2131230734;
        @DimenRes
        public static final int abc_action_button_min_height_material = 2131230735;
        @DimenRes
        public static final int abc_action_button_min_width_material = 2131230736;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 2131230737;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 2131230738;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 2131230739;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 2131230740;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 2131230741;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 2131230742;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 2131230743;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 2131230744;
        @DimenRes
        public static final int abc_control_corner_material = 2131230745;
        @DimenRes
        public static final int abc_control_inset_material = 2131230746;
        @DimenRes
        public static final int abc_control_padding_material = 2131230747;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 2131230748;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 2131230749;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 2131230750;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 2131230751;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 2131230752;
        @DimenRes
        public static final int abc_dialog_min_width_major = 2131230753;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 2131230754;
        @DimenRes
        public static final int abc_dialog_padding_material = 2131230755;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 2131230756;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 2131230757;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 2131230758;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 2131230759;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 2131230760;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 2131230761;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 2131230762;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 2131230763;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 2131230764;
        @DimenRes
        public static final int abc_floating_window_z = 2131230765;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 2131230766;
        @DimenRes
        public static final int abc_panel_menu_list_width = 2131230767;
        @DimenRes
        public static final int abc_progress_bar_height_material = 2131230768;
        @DimenRes
        public static final int abc_search_view_preferred_height = 2131230769;
        @DimenRes
        public static final int abc_search_view_preferred_width = 2131230770;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 2131230771;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 2131230772;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 2131230773;
        @DimenRes
        public static final int abc_switch_padding = 2131230774;
        @DimenRes
        public static final int abc_text_size_body_1_material = 2131230775;
        @DimenRes
        public static final int abc_text_size_body_2_material = 2131230776;
        @DimenRes
        public static final int abc_text_size_button_material = 2131230777;
        @DimenRes
        public static final int abc_text_size_caption_material = 2131230778;
        @DimenRes
        public static final int abc_text_size_display_1_material = 2131230779;
        @DimenRes
        public static final int abc_text_size_display_2_material = 2131230780;
        @DimenRes
        public static final int abc_text_size_display_3_material = 2131230781;
        @DimenRes
        public static final int abc_text_size_display_4_material = 2131230782;
        @DimenRes
        public static final int abc_text_size_headline_material = 2131230783;
        @DimenRes
        public static final int abc_text_size_large_material = 2131230784;
        @DimenRes
        public static final int abc_text_size_medium_material = 2131230785;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 2131230786;
        @DimenRes
        public static final int abc_text_size_menu_material = 2131230787;
        @DimenRes
        public static final int abc_text_size_small_material = 2131230788;
        @DimenRes
        public static final int abc_text_size_subhead_material = 2131230789;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 2131230790;
        @DimenRes
        public static final int abc_text_size_title_material = 2131230791;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 2131230792;
        @DimenRes
        public static final int activity_loading_margin_bottom = 2131230793;
        @DimenRes
        public static final int activity_vertical_margin = 2131230794;
        /**
         * btn_bg_corners_radius (2131230795), btn_height_normal and btn_width_normal take three
         * consecutive ids. corner_radius (2131230798) follows them.
         */
        @DimenRes
        public static final int btn_bg_corners_radius = 2131230795;
        @DimenRes
        public static final int btn_height_normal = 2131230796;
        @DimenRes
        public static final int btn_width_normal = 2131230797;
        @DimenRes
        public static final int corner_radius = 2131230798;
        @DimenRes
        public static final int disabled_alpha_material_dark = 2131230799;
        @DimenRes
        public static final int disabled_alpha_material_light = 2131230800;
        @DimenRes
        public static final int highlight_alpha_material_colored = 2131230801;
        @DimenRes
        public static final int highlight_alpha_material_dark = 2131230802;
        @DimenRes
        public static final int highlight_alpha_material_light = 2131230803;
        @DimenRes
        public static final int hint_alpha_material_dark = 2131230804;
        @DimenRes
        public static final int hint_alpha_material_light = 2131230805;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 2131230806;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 2131230807;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230808;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131230809;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 2131230810;
        @DimenRes
        public static final int line_width = 2131230811;
        /**
         * magin_10 is 2131230812 and the magin_*_touch entries are 2131230813 to 2131230815, all
         * before margin_15 (2131230816). "magin" sorts before "margin" because 'g' < 'r'.
         */
        @DimenRes
        public static final int magin_10 = 2131230812;
        @DimenRes
        public static final int magin_left_touch = 2131230813;
        @DimenRes
        public static final int magin_right_touch = 2131230814;
        @DimenRes
        public static final int magin_top_touch = 2131230815;
        @DimenRes
        public static final int margin_15 = 2131230816;
        @DimenRes
        public static final int margin_25 = 2131230817;
        @DimenRes
        public static final int notification_action_icon_size = 2131230818;
        @DimenRes
        public static final int notification_action_text_size = 2131230819;
        @DimenRes
        public static final int notification_big_circle_margin = 2131230820;
        @DimenRes
        public static final int notification_content_margin_start = 2131230821;
        @DimenRes
        public static final int notification_large_icon_height = 2131230822;
        @DimenRes
        public static final int notification_large_icon_width = 2131230823;
        @DimenRes
        public static final int notification_main_column_padding_top = 2131230824;
        @DimenRes
        public static final int notification_media_narrow_margin = 2131230825;
        @DimenRes
        public static final int notification_right_icon_size = 2131230826;
        @DimenRes
        public static final int notification_right_side_padding_top = 2131230827;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2131230828;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2131230829;
        @DimenRes
        public static final int notification_subtext_size = 2131230830;
        @DimenRes
        public static final int notification_top_pad = 2131230831;
        @DimenRes
        public static final int notification_top_pad_large_text = 2131230832;
        @DimenRes
        public static final int padding_20 = 2131230833;
        @DimenRes
        public static final int text_big = 2131230834;
        /**
         * text_size13, text_size15 and text_size18 are 2131230835 to 2131230837, ahead of
         * text_size_big (2131230838). Digits sort before '_'.
         */
        @DimenRes
        public static final int text_size13 = 2131230835;
        @DimenRes
        public static final int text_size15 = 2131230836;
        @DimenRes
        public static final int text_size18 = 2131230837;
        @DimenRes
        public static final int text_size_big = 2131230838;
        @DimenRes
        public static final int text_size_large = 2131230839;
        @DimenRes
        public static final int text_size_little = 2131230840;
        @DimenRes
        public static final int text_size_normal = 2131230841;
        @DimenRes
        public static final int text_size_small = 2131230842;
        @DimenRes
        public static final int text_size_title = 2131230843;
        /**
         * The viewfinder_* dimensions (2131230844 to 2131230847) share the viewfinder_scan_hint
         * name with a color (2131099757). getDimension and getColor each need the id from their
         * own class.
         */
        @DimenRes
        public static final int viewfinder_corner_height = 2131230844;
        @DimenRes
        public static final int viewfinder_corner_width = 2131230845;
        @DimenRes
        public static final int viewfinder_scan_hint = 2131230846;
        @DimenRes
        public static final int viewfinder_scan_hint_margin_top = 2131230847;

    }

    /**
     * Integer Id Class Set
     */
    public static final class integer {

        /**
         * Integer ids are read with Resources.getInteger. Only four appear here, 2131558401 to
         * 2131558404.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 2131558401;
        @IntegerRes
        public static final int abc_config_activityShortDur = 2131558402;
        @IntegerRes
        public static final int cancel_button_image_alpha = 2131558403;
        /**
         * status_bar_notification_info_maxnum (2131558404) is the top integer id.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 2131558404;
    }

    /**
     * Bool Id Class Set
     */
    public static final class bool {

        /**
         * Boolean ids are read with Resources.getBoolean. These are the five abc_* flags,
         * 2131034113 to 2131034117.
         */
        @BoolRes
        public static final int abc_action_bar_embed_tabs = 2131034113;
        @BoolRes
        public static final int abc_allow_stacked_button_bar = 2131034114;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps = 2131034115;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside = 2131034116;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131034117;

    }

    /**
     * Attribute Id Class Set
     */
    public static final class attr {

        /**
         * Attribute ids name theme slots, not values. They are resolved against a Theme, for
         * instance through obtainStyledAttributes or Theme.resolveAttribute, and the result
         * depends on the active theme. The values run from 2130968577 to 2130968822.
         */
        @AttrRes
        public static final int actionBarDivider = 2130968577;
        @AttrRes
        public static final int actionBarItemBackground = 2130968578;
        @AttrRes
        public static final int actionBarPopupTheme = 2130968579;
        @AttrRes
        public static final int actionBarSize = 2130968580;
        @AttrRes
        public static final int actionBarSplitStyle = 2130968581;
        @AttrRes
        public static final int actionBarStyle = 2130968582;
        @AttrRes
        public static final int actionBarTabBarStyle = 2130968583;
        @AttrRes
        public static final int actionBarTabStyle = 2130968584;
        @AttrRes
        public static final int actionBarTabTextStyle = 2130968585;
        @AttrRes
        public static final int actionBarTheme = 2130968586;
        @AttrRes
        public static final int actionBarWidgetTheme = 2130968587;
        @AttrRes
        public static final int actionButtonStyle = 2130968588;
        @AttrRes
        public static final int actionDropDownStyle = 2130968589;
        @AttrRes
        public static final int actionLayout = 2130968590;
        @AttrRes
        public static final int actionMenuTextAppearance = 2130968591;
        @AttrRes
        public static final int actionMenuTextColor = 2130968592;
        @AttrRes
        public static final int actionModeBackground = 2130968593;
        @AttrRes
        public static final int actionModeCloseButtonStyle = 2130968594;
        @AttrRes
        public static final int actionModeCloseDrawable = 2130968595;
        @AttrRes
        public static final int actionModeCopyDrawable = 2130968596;
        @AttrRes
        public static final int actionModeCutDrawable = 2130968597;
        @AttrRes
        public static final int actionModeFindDrawable = 2130968598;
        @AttrRes
        public static final int actionModePasteDrawable = 2130968599;
        @AttrRes
        public static final int actionModePopupWindowStyle = 2130968600;
        @AttrRes
        public static final int actionModeSelectAllDrawable = 2130968601;
        @AttrRes
        public static final int actionModeShareDrawable = 2130968602;
        @AttrRes
        public static final int actionModeSplitBackground = 2130968603;
        @AttrRes
        public static final int actionModeStyle = 2130968604;
        @AttrRes
        public static final int actionModeWebSearchDrawable = 2130968605;
        @AttrRes
        public static final int actionOverflowButtonStyle = 2130968606;
        @AttrRes
        public static final int actionOverflowMenuStyle = 2130968607;
        @AttrRes
        public static final int actionProviderClass = 2130968608;
        @AttrRes
        public static final int actionViewClass = 2130968609;
        @AttrRes
        public static final int activityChooserViewStyle = 2130968610;
        @AttrRes
        public static final int alertDialogButtonGroupStyle = 2130968611;
        @AttrRes
        public static final int alertDialogCenterButtons = 2130968612;
        @AttrRes
        public static final int alertDialogStyle = 2130968613;
        @AttrRes
        public static final int alertDialogTheme = 2130968614;
        @AttrRes
        public static final int allowStacking = 2130968615;
        /**
         * alpha (2130968616) follows allowStacking (2130968615), because "allo" sorts before
         * "alph".
         */
        @AttrRes
        public static final int alpha = 2130968616;
        @AttrRes
        public static final int arrowHeadLength = 2130968617;
        @AttrRes
        public static final int arrowShaftLength = 2130968618;
        @AttrRes
        public static final int autoCompleteTextViewStyle = 2130968619;
        @AttrRes
        public static final int background = 2130968620;
        @AttrRes
        public static final int backgroundSplit = 2130968621;
        @AttrRes
        public static final int backgroundStacked = 2130968622;
        @AttrRes
        public static final int backgroundTint = 2130968623;
        @AttrRes
        public static final int backgroundTintMode = 2130968624;
        @AttrRes
        public static final int barLength = 2130968625;
        @AttrRes
        public static final int borderColor = 2130968626;
        @AttrRes
        public static final int borderlessButtonStyle = 2130968627;
        @AttrRes
        public static final int buttonBarButtonStyle = 2130968628;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle = 2130968629;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle = 2130968630;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle = 2130968631;
        @AttrRes
        public static final int buttonBarStyle = 2130968632;
        @AttrRes
        public static final int buttonGravity = 2130968633;
        @AttrRes
        public static final int buttonPanelSideLayout = 2130968634;
        @AttrRes
        public static final int buttonStyle = 2130968635;
        @AttrRes
        public static final int buttonStyleSmall = 2130968636;
        @AttrRes
        public static final int buttonTint = 2130968637;
        @AttrRes
        public static final int buttonTintMode = 2130968638;
        @AttrRes
        public static final int checkboxStyle = 2130968639;
        @AttrRes
        public static final int checkedTextViewStyle = 2130968640;
        /**
         * circleBackground (2130968641) and ringColor (2130968744) are attributes, so a view
         * reading them gets whatever the theme or the view's style supplies.
         */
        @AttrRes
        public static final int circleBackground = 2130968641;
        @AttrRes
        public static final int closeIcon = 2130968642;
        @AttrRes
        public static final int closeItemLayout = 2130968643;
        @AttrRes
        public static final int collapseContentDescription = 2130968644;
        @AttrRes
        public static final int collapseIcon = 2130968645;
        /**
         * The attribute color is 2130968646, one below colorAccent (2130968647). The bare name
         * sorts first.
         */
        @AttrRes
        public static final int color = 2130968646;
        @AttrRes
        public static final int colorAccent = 2130968647;
        @AttrRes
        public static final int colorBackgroundFloating = 2130968648;
        @AttrRes
        public static final int colorButtonNormal = 2130968649;
        @AttrRes
        public static final int colorControlActivated = 2130968650;
        @AttrRes
        public static final int colorControlHighlight = 2130968651;
        @AttrRes
        public static final int colorControlNormal = 2130968652;
        @AttrRes
        public static final int colorPrimary = 2130968653;
        @AttrRes
        public static final int colorPrimaryDark = 2130968654;
        @AttrRes
        public static final int colorSwitchThumbNormal = 2130968655;
        @AttrRes
        public static final int commitIcon = 2130968656;
        @AttrRes
        public static final int contentInsetEnd = 2130968657;
        @AttrRes
        public static final int contentInsetEndWithActions = 2130968658;
        @AttrRes
        public static final int contentInsetLeft = 2130968659;
        @AttrRes
        public static final int contentInsetRight = 2130968660;
        @AttrRes
        public static final int contentInsetStart = 2130968661;
        @AttrRes
        public static final int contentInsetStartWithNavigation = 2130968662;
        @AttrRes
        public static final int controlBackground = 2130968663;
        /**
         * cornerHeight (2130968664) and cornerWidth (2130968665) are attributes. The dimensions
         * viewfinder_corner_height and viewfinder_corner_width are separate ids in the dimen
         * class.
         */
        @AttrRes
        public static final int cornerHeight = 2130968664;
        @AttrRes
        public static final int cornerWidth = 2130968665;
        @AttrRes
        public static final int customNavigationLayout = 2130968666;
        @AttrRes
        public static final int defaultQueryHint = 2130968667;
        @AttrRes
        public static final int dialogPreferredPadding = 2130968668;
        @AttrRes
        public static final int dialogTheme = 2130968669;
        @AttrRes
        public static final int displayOptions = 2130968670;
        @AttrRes
        public static final int divider = 2130968671;
        @AttrRes
        public static final int dividerHorizontal = 2130968672;
        @AttrRes
        public static final int dividerPadding = 2130968673;
        @AttrRes
        public static final int dividerVertical = 2130968674;
        @AttrRes
        public static final int drawableSize = 2130968675;
        @AttrRes
        public static final int drawerArrowStyle = 2130968676;
        @AttrRes
        public static final int dropDownListViewStyle = 2130968677;
        @AttrRes
        public static final int dropdownListPreferredItemHeight = 2130968678;
        @AttrRes
        public static final int editTextBackground = 2130968679;
        @AttrRes
        public static final int editTextColor = 2130968680;
        @AttrRes
        public static final int editTextStyle = 2130968681;
        @AttrRes
        public static final int elevation = 2130968682;
        @AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130968683;
        @AttrRes
        public static final int frameHeight = 2130968684;
        @AttrRes
        public static final int frameTopOffset = 2130968685;
        @AttrRes
        public static final int frameWidth = 2130968686;
        @AttrRes
        public static final int gapBetweenBars = 2130968687;
        @AttrRes
        public static final int goIcon = 2130968688;
        @AttrRes
        public static final int height = 2130968689;
        @AttrRes
        public static final int hideOnContentScroll = 2130968690;
        @AttrRes
        public static final int homeAsUpIndicator = 2130968691;
        @AttrRes
        public static final int homeLayout = 2130968692;
        @AttrRes
        public static final int icon = 2130968693;
        @AttrRes
        public static final int iconifiedByDefault = 2130968694;
        @AttrRes
        public static final int imageButtonStyle = 2130968695;
        @AttrRes
        public static final int indeterminateProgressStyle = 2130968696;
        @AttrRes
        public static final int initialActivityCount = 2130968697;
        @AttrRes
        public static final int isLightTheme = 2130968698;
        @AttrRes
        public static final int itemPadding = 2130968699;
        /**
         * laserColor (2130968700) and maskColor (2130968716) are theme attributes, distinct from
         * the colors viewfinder_laser and viewfinder_mask.
         */
        @AttrRes
        public static final int laserColor = 2130968700;
        @AttrRes
        public static final int layout = 2130968701;
        @AttrRes
        public static final int layoutManager = 2130968702;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 2130968703;
        @AttrRes
        public static final int listDividerAlertDialog = 2130968704;
        @AttrRes
        public static final int listItemLayout = 2130968705;
        @AttrRes
        public static final int listLayout = 2130968706;
        @AttrRes
        public static final int listMenuViewStyle = 2130968707;
        @AttrRes
        public static final int listPopupWindowStyle = 2130968708;
        @AttrRes
        public static final int listPreferredItemHeight = 2130968709;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 2130968710;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 2130968711;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 2130968712;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 2130968713;
        @AttrRes
        public static final int logo = 2130968714;
        @AttrRes
        public static final int logoDescription = 2130968715;
        @AttrRes
        public static final int maskColor = 2130968716;
        @AttrRes
        public static final int maxButtonHeight = 2130968717;
        @AttrRes
        public static final int measureWithLargestChild = 2130968718;
        @AttrRes
        public static final int multiChoiceItemLayout = 2130968719;
        @AttrRes
        public static final int navigationContentDescription = 2130968720;
        @AttrRes
        public static final int navigationIcon = 2130968721;
        @AttrRes
        public static final int navigationMode = 2130968722;
        @AttrRes
        public static final int overlapAnchor = 2130968723;
        @AttrRes
        public static final int paddingEnd = 2130968724;
        @AttrRes
        public static final int paddingStart = 2130968725;
        @AttrRes
        public static final int panelBackground = 2130968726;
        @AttrRes
        public static final int panelMenuListTheme = 2130968727;
        @AttrRes
        public static final int panelMenuListWidth = 2130968728;
        @AttrRes
        public static final int popupMenuStyle = 2130968729;
        @AttrRes
        public static final int popupTheme = 2130968730;
        @AttrRes
        public static final int popupWindowStyle = 2130968731;
        @AttrRes
        public static final int possibleResultPointColor = 2130968732;
        @AttrRes
        public static final int preserveIconSpacing = 2130968733;
        @AttrRes
        public static final int progressBarPadding = 2130968734;
        @AttrRes
        public static final int progressBarStyle = 2130968735;
        @AttrRes
        public static final int queryBackground = 2130968736;
        @AttrRes
        public static final int queryHint = 2130968737;
        @AttrRes
        public static final int radioButtonStyle = 2130968738;
        @AttrRes
        public static final int radius = 2130968739;
        @AttrRes
        public static final int ratingBarStyle = 2130968740;
        @AttrRes
        public static final int ratingBarStyleIndicator = 2130968741;
        @AttrRes
        public static final int ratingBarStyleSmall = 2130968742;
        @AttrRes
        public static final int reverseLayout = 2130968743;
        @AttrRes
        public static final int ringColor = 2130968744;
        /**
         * The scanHint* attributes run 2130968745 (scanHintMarginTop) to 2130968748
         * (scanHintTextSize). scanHintText precedes scanHintTextColor and scanHintTextSize as a
         * prefix.
         */
        @AttrRes
        public static final int scanHintMarginTop = 2130968745;
        @AttrRes
        public static final int scanHintText = 2130968746;
        @AttrRes
        public static final int scanHintTextColor = 2130968747;
        @AttrRes
        public static final int scanHintTextSize = 2130968748;
        @AttrRes
        public static final int searchHintIcon = 2130968749;
        @AttrRes
        public static final int searchIcon = 2130968750;
        @AttrRes
        public static final int searchViewStyle = 2130968751;
        @AttrRes
        public static final int seekBarStyle = 2130968752;
        @AttrRes
        public static final int selectableItemBackground = 2130968753;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 2130968754;
        @AttrRes
        public static final int showAsAction = 2130968755;
        @AttrRes
        public static final int showDividers = 2130968756;
        @AttrRes
        public static final int showText = 2130968757;
        @AttrRes
        public static final int singleChoiceItemLayout = 2130968758;
        @AttrRes
        public static final int spanCount = 2130968759;
        @AttrRes
        public static final int spinBars = 2130968760;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 2130968761;
        @AttrRes
        public static final int spinnerStyle = 2130968762;
        @AttrRes
        public static final int splitTrack = 2130968763;
        @AttrRes
        public static final int srcCompat = 2130968764;
        @AttrRes
        public static final int stackFromEnd = 2130968765;
        @AttrRes
        public static final int state_above_anchor = 2130968766;
        @AttrRes
        public static final int subMenuArrow = 2130968767;
        @AttrRes
        public static final int submitBackground = 2130968768;
        @AttrRes
        public static final int subtitle = 2130968769;
        @AttrRes
        public static final int subtitleTextAppearance = 2130968770;
        @AttrRes
        public static final int subtitleTextColor = 2130968771;
        @AttrRes
        public static final int subtitleTextStyle = 2130968772;
        @AttrRes
        public static final int suggestionRowLayout = 2130968773;
        @AttrRes
        public static final int switchMinWidth = 2130968774;
        @AttrRes
        public static final int switchPadding = 2130968775;
        @AttrRes
        public static final int switchStyle = 2130968776;
        @AttrRes
        public static final int switchTextAppearance = 2130968777;
        @AttrRes
        public static final int textAllCaps = 2130968778;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 2130968779;
        @AttrRes
        public static final int textAppearanceListItem = 2130968780;
        @AttrRes
        public static final int textAppearanceListItemSmall = 2130968781;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 2130968782;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130968783;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 2130968784;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130968785;
        @AttrRes
        public static final int textColor = 2130968786;
        @AttrRes
        public static final int textColorAlertDialogListItem = 2130968787;
        @AttrRes
        public static final int textColorSearchUrl = 2130968788;
        @AttrRes
        public static final int theme = 2130968789;
        @AttrRes
        public static final int thickness = 2130968790;
        @AttrRes
        public static final int thumbTextPadding = 2130968791;
        @AttrRes
        public static final int thumbTint = 2130968792;
        @AttrRes
        public static final int thumbTintMode = 2130968793;
        @AttrRes
        public static final int tickMark = 2130968794;
        @AttrRes
        public static final int tickMarkTint = 2130968795;
        @AttrRes
        public static final int tickMarkTintMode = 2130968796;
        @AttrRes
        public static final int title = 2130968797;
        /**
         * titleMargin (2130968798) precedes titleMarginBottom, titleMarginEnd, titleMarginStart
         * and titleMarginTop, and titleMargins (2130968803) comes last. Uppercase suffix letters
         * sort below lowercase 's'.
         */
        @AttrRes
        public static final int titleMargin = 2130968798;
        @AttrRes
        public static final int titleMarginBottom = 2130968799;
        @AttrRes
        public static final int titleMarginEnd = 2130968800;
        @AttrRes
        public static final int titleMarginStart = 2130968801;
        @AttrRes
        public static final int titleMarginTop = 2130968802;
        @AttrRes
        public static final int titleMargins = 2130968803;
        @AttrRes
        public static final int titleTextAppearance = 2130968804;
        @AttrRes
        public static final int titleTextColor = 2130968805;
        @AttrRes
        public static final int titleTextStyle = 2130968806;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 2130968807;
        @AttrRes
        public static final int toolbarStyle = 2130968808;
        @AttrRes
        public static final int track = 2130968809;
        @AttrRes
        public static final int trackTint = 2130968810;
        @AttrRes
        public static final int trackTintMode = 2130968811;
        @AttrRes
        public static final int voiceIcon = 2130968812;
        @AttrRes
        public static final int windowActionBar = 2130968813;
        @AttrRes
        public static final int windowActionBarOverlay = 2130968814;
        @AttrRes
        public static final int windowActionModeOverlay = 2130968815;
        @AttrRes
        public static final int windowFixedHeightMajor = 2130968816;
        @AttrRes
        public static final int windowFixedHeightMinor = 2130968817;
        @AttrRes
        public static final int windowFixedWidthMajor = 2130968818;
        @AttrRes
        public static final int windowFixedWidthMinor = 2130968819;
        @AttrRes
        public static final int windowMinWidthMajor = 2130968820;
        @AttrRes
        public static final int windowMinWidthMinor = 2130968821;
        /**
         * windowNoTitle (2130968822) is the top of the attribute band.
         */
        @AttrRes
        public static final int windowNoTitle = 2130968822;
    }

    /**
     * Array Id Class Set
     */
    public static final class array {

        /**
         * Array ids are read with Resources.getStringArray or obtainTypedArray, and a TypedArray
         * must be recycled after use. The three arrays take 2130903041 to 2130903043.
         */
        @ArrayRes
        public static final int atm_check_list_name = 2130903041;
        @ArrayRes
        public static final int check_atm_list_class = 2130903042;
        /**
         * check_atm_list_class_api21 (2130903043) and check_atm_list_class (2130903042) are
         * separate arrays. Choosing one is left to the caller, because nothing here selects
         * between them.
         */
        @ArrayRes
        public static final int check_atm_list_class_api21 = 2130903043;

    }
}
