/*
 * Holds integer identifiers for string resources, one public static final int per name, so other
 * code can refer to a string by constant rather than by text. The class only carries values and
 * has no behaviour or mutable state.
 */
package com.yalantis.ucrop;

public final class R$string {
    /**
     * The abc_ entries are in alphabetical order by name, and each value is one more than the one
     * before it. For example, 2131886097 here is followed by 2131886098 for
     * abc_action_bar_up_description.
     */
    public static final int abc_action_bar_home_description = 2131886097;
    public static final int abc_action_bar_up_description = 2131886098;
    public static final int abc_action_menu_overflow_description = 2131886099;
    public static final int abc_action_mode_done = 2131886100;
    public static final int abc_activity_chooser_view_see_all = 2131886101;
    public static final int abc_activitychooserview_choose_application = 2131886102;
    public static final int abc_capital_off = 2131886103;
    public static final int abc_capital_on = 2131886104;
    public static final int abc_menu_alt_shortcut_label = 2131886105;
    public static final int abc_menu_ctrl_shortcut_label = 2131886106;
    public static final int abc_menu_delete_shortcut_label = 2131886107;
    public static final int abc_menu_enter_shortcut_label = 2131886108;
    public static final int abc_menu_function_shortcut_label = 2131886109;
    public static final int abc_menu_meta_shortcut_label = 2131886110;
    public static final int abc_menu_shift_shortcut_label = 2131886111;
    public static final int abc_menu_space_shortcut_label = 2131886112;
    public static final int abc_menu_sym_shortcut_label = 2131886113;
    public static final int abc_prepend_shortcut_label = 2131886114;
    public static final int abc_search_hint = 2131886115;
    public static final int abc_searchview_description_clear = 2131886116;
    public static final int abc_searchview_description_query = 2131886117;
    public static final int abc_searchview_description_search = 2131886118;
    public static final int abc_searchview_description_submit = 2131886119;
    public static final int abc_searchview_description_voice = 2131886120;
    public static final int abc_shareactionprovider_share_with = 2131886121;
    public static final int abc_shareactionprovider_share_with_application = 2131886122;
    public static final int abc_toolbar_collapse_description = 2131886123;
    /**
     * The values jump here, from 2131886123 to 2131886788, so these identifiers are not one
     * continuous range across the file.
     */
    public static final int search_menu_title = 2131886788;
    public static final int status_bar_notification_info_overflow = 2131886808;
    /**
     * The ucrop_ entries again rise by one each, from 2131886866 to 2131886875, still in name
     * order.
     */
    public static final int ucrop_crop = 2131886866;
    public static final int ucrop_error_input_data_is_absent = 2131886867;
    public static final int ucrop_gif_tag = 2131886868;
    public static final int ucrop_label_edit_photo = 2131886869;
    public static final int ucrop_label_original = 2131886870;
    public static final int ucrop_menu_crop = 2131886871;
    public static final int ucrop_mutate_exception_hint = 2131886872;
    public static final int ucrop_not_crop = 2131886873;
    public static final int ucrop_rotate = 2131886874;
    public static final int ucrop_scale = 2131886875;

    /**
     * A private constructor stops anyone creating an instance, so the constants are only read
     * through the class itself.
     */
    private R$string() {
    }
}
