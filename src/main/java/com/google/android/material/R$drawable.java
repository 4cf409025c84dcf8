/*
 * Holds named int identifiers for drawable resources, one per public static final field, in a
 * class that cannot be instantiated. Callers only read the fields by name. Most fields are
 * compile-time constants with inline initializers. A few are blank finals assigned in static
 * blocks, so their values are fixed when the class is initialized rather than copied into the code
 * that reads them. Values ascend in declaration order but skip numbers in places, so no id can be
 * worked out from a neighbouring one.
 */
package com.google.android.material;

/**
 * Declared final with only static members, so it works purely as a namespace of ids and cannot be
 * subclassed to add or shadow entries.
 */
public final class R$drawable {
		/**
		 * The private constructor means no code outside the class can create an instance, and no
		 * instance is ever needed to reach these fields.
		 */
		private R$drawable () {}

		/**
		 * A constant expression like this one is inlined by the Java compiler into any class that
		 * reads it. Changing the number here therefore takes effect in those classes only after
		 * they are recompiled.
		 */
		public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;

		public static final int abc_action_bar_item_background_material = 2131230728;

		public static final int abc_btn_borderless_material = 2131230729;

		public static final int abc_btn_check_material = 2131230730;

		public static final int abc_btn_check_material_anim = 2131230731;

		public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;

		public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;

		public static final int abc_btn_colored_material = 2131230734;

		public static final int abc_btn_default_mtrl_shape = 2131230735;

		public static final int abc_btn_radio_material = 2131230736;

		public static final int abc_btn_radio_material_anim = 2131230737;

		public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;

		public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;

		public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;

		public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;

		public static final int abc_cab_background_internal_bg = 2131230742;

		public static final int abc_cab_background_top_material = 2131230743;

		public static final int abc_cab_background_top_mtrl_alpha = 2131230744;

		public static final int abc_control_background_material = 2131230745;

		public static final int abc_dialog_material_background = 2131230746;

		public static final int abc_edit_text_material = 2131230747;

		public static final int abc_ic_ab_back_material = 2131230748;

		public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;

		public static final int abc_ic_clear_material = 2131230750;

		public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;

		public static final int abc_ic_go_search_api_material = 2131230752;

		public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;

		public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;

		public static final int abc_ic_menu_overflow_material = 2131230755;

		public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;

		public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;

		public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;

		public static final int abc_ic_search_api_material = 2131230759;

		public static final int abc_ic_voice_search_api_material = 2131230760;

		public static final int abc_item_background_holo_dark = 2131230761;

		public static final int abc_item_background_holo_light = 2131230762;

		public static final int abc_list_divider_material = 2131230763;

		public static final int abc_list_divider_mtrl_alpha = 2131230764;

		public static final int abc_list_focused_holo = 2131230765;

		public static final int abc_list_longpressed_holo = 2131230766;

		public static final int abc_list_pressed_holo_dark = 2131230767;

		public static final int abc_list_pressed_holo_light = 2131230768;

		public static final int abc_list_selector_background_transition_holo_dark = 2131230769;

		public static final int abc_list_selector_background_transition_holo_light = 2131230770;

		public static final int abc_list_selector_disabled_holo_dark = 2131230771;

		public static final int abc_list_selector_disabled_holo_light = 2131230772;

		public static final int abc_list_selector_holo_dark = 2131230773;

		public static final int abc_list_selector_holo_light = 2131230774;

		public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230775;

		public static final int abc_popup_background_mtrl_mult = 2131230776;

		public static final int abc_ratingbar_indicator_material = 2131230777;

		public static final int abc_ratingbar_material = 2131230778;

		public static final int abc_ratingbar_small_material = 2131230779;

		public static final int abc_scrubber_control_off_mtrl_alpha = 2131230780;

		public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230781;

		public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230782;

		public static final int abc_scrubber_primary_mtrl_alpha = 2131230783;

		public static final int abc_scrubber_track_mtrl_alpha = 2131230784;

		public static final int abc_seekbar_thumb_material = 2131230785;

		public static final int abc_seekbar_tick_mark_material = 2131230786;

		public static final int abc_seekbar_track_material = 2131230787;

		public static final int abc_spinner_mtrl_am_alpha = 2131230788;

		public static final int abc_spinner_textfield_background_material = 2131230789;

		/**
		 * The sequence jumps here: the previous field holds 2131230789 and this one 2131230792, so
		 * 2131230790 and 2131230791 are not named in this class. Code must not reach an id by
		 * adding an offset to another.
		 */
		public static final int abc_switch_thumb_material = 2131230792;

		public static final int abc_switch_track_mtrl_alpha = 2131230793;

		public static final int abc_tab_indicator_material = 2131230794;

		public static final int abc_tab_indicator_mtrl_alpha = 2131230795;

		public static final int abc_text_cursor_material = 2131230796;

		/**
		 * Another gap: 2131230796 is followed by 2131230800, which leaves three values unnamed.
		 */
		public static final int abc_textfield_activated_mtrl_alpha = 2131230800;

		public static final int abc_textfield_default_mtrl_alpha = 2131230801;

		public static final int abc_textfield_search_activated_mtrl_alpha = 2131230802;

		public static final int abc_textfield_search_default_mtrl_alpha = 2131230803;

		public static final int abc_textfield_search_material = 2131230804;

		public static final int abc_vector_test = 2131230805;

		public static final int avd_hide_password = 2131230806;

		public static final int avd_show_password = 2131230807;

		/**
		 * The largest jump in the early list, from 2131230807 to 2131230963. Ascending order
		 * holds, but density does not, so a range check between two fields does not mean every
		 * value in between is defined here.
		 */
		public static final int btn_checkbox_checked_mtrl = 2131230963;

		public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230964;

		public static final int btn_checkbox_unchecked_mtrl = 2131230965;

		public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230966;

		public static final int btn_radio_off_mtrl = 2131230969;

		public static final int btn_radio_off_to_on_mtrl_animation = 2131230970;

		public static final int btn_radio_on_mtrl = 2131230971;

		public static final int btn_radio_on_to_off_mtrl_animation = 2131230972;

		public static final int design_fab_background = 2131230974;

		public static final int design_ic_visibility = 2131230975;

		public static final int design_ic_visibility_off = 2131230976;
				/**
				 * A blank final with no initializer on its declaration. Java requires the static
				 * block below to assign it exactly once, or the class will not compile. Because it
				 * is not a constant expression, readers load the field at run time instead of
				 * getting an inlined copy.
				 */
				public static final int design_password_eye;
		static {
				// Runs during class initialization, in textual order with the other static
				// initializers, so the field holds 2131230977 before any outside code can read it.
				design_password_eye = 2131230977;
		}
		public static final int design_snackbar_background = 2131230978;

		public static final int ic_clock_black_24dp = 2131230993;

		public static final int ic_keyboard_black_24dp = 2131230994;

		public static final int ic_m3_chip_check = 2131230997;

		public static final int ic_m3_chip_checked_circle = 2131230998;

		public static final int ic_m3_chip_close = 2131230999;

		public static final int ic_mtrl_checked_circle = 2131231000;

		public static final int ic_mtrl_chip_checked_black = 2131231001;

		public static final int ic_mtrl_chip_checked_circle = 2131231002;

		public static final int ic_mtrl_chip_close_circle = 2131231003;

		public static final int m3_appbar_background = 2131231085;

		public static final int m3_popupmenu_background_overlay = 2131231086;

		public static final int m3_radiobutton_ripple = 2131231087;

		public static final int m3_selection_control_ripple = 2131231088;

		public static final int m3_tabs_background = 2131231089;

		public static final int m3_tabs_line_indicator = 2131231090;

		public static final int m3_tabs_rounded_line_indicator = 2131231091;

		public static final int m3_tabs_transparent_background = 2131231092;

		public static final int material_cursor_drawable = 2131231093;
				/**
				 * Declared like design_password_eye: a blank final that is not a constant
				 * expression. So it cannot be used where Java demands one, such as a switch case
				 * label or an annotation argument.
				 */
				public static final int material_ic_calendar_black_24dp;
		static {
				material_ic_calendar_black_24dp = 2131231094;
		}
		public static final int material_ic_clear_black_24dp = 2131231095;
				/**
				 * Same pattern as above. The value 2131231096 is fixed once the static block below
				 * has run, and later assignment is rejected by the compiler.
				 */
				public static final int material_ic_edit_black_24dp;
		static {
				material_ic_edit_black_24dp = 2131231096;
		}
		public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231097;

		public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231098;

		public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231099;

		public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231100;

		public static final int material_ic_menu_arrow_down_black_24dp = 2131231101;

		public static final int material_ic_menu_arrow_up_black_24dp = 2131231102;

		public static final int mtrl_dialog_background = 2131231103;
				/**
				 * The next two fields both use a static block. Consecutive blocks execute top to
				 * bottom, so this one gets 2131231104 and the following one 2131231105.
				 */
				public static final int mtrl_dropdown_arrow;
		static {
				mtrl_dropdown_arrow = 2131231104;
		}
				public static final int mtrl_ic_arrow_drop_down;
		static {
				mtrl_ic_arrow_drop_down = 2131231105;
		}
		public static final int mtrl_ic_arrow_drop_up = 2131231106;
				/**
				 * A blank final set in a static block, which keeps the ascending order: 2131231106
				 * above, 2131231107 here, 2131231108 below.
				 */
				public static final int mtrl_ic_cancel;
		static {
				mtrl_ic_cancel = 2131231107;
		}
		public static final int mtrl_ic_error = 2131231108;
				/**
				 * Set in a static block like the others of this kind, so code holding the id
				 * cached from an older build will not see a changed value in the same way inlined
				 * readers do.
				 */
				public static final int mtrl_navigation_bar_item_background;
		static {
				mtrl_navigation_bar_item_background = 2131231109;
		}
		public static final int mtrl_popupmenu_background = 2131231110;

		public static final int mtrl_popupmenu_background_overlay = 2131231111;

		public static final int mtrl_tabs_default_indicator = 2131231112;
				/**
				 * This is the last field assigned through a static block. The next inline constant
				 * skips 2131231114, so that value is not named here.
				 */
				public static final int navigation_empty_icon;
		static {
				navigation_empty_icon = 2131231113;
		}
		/**
		 * The notification fields from here down form a contiguous run from 2131231115 to
		 * 2131231126, each one greater than the last.
		 */
		public static final int notification_action_background = 2131231115;

		public static final int notification_bg = 2131231116;

		public static final int notification_bg_low = 2131231117;

		public static final int notification_bg_low_normal = 2131231118;

		public static final int notification_bg_low_pressed = 2131231119;

		public static final int notification_bg_normal = 2131231120;

		public static final int notification_bg_normal_pressed = 2131231121;

		public static final int notification_icon_background = 2131231122;

		public static final int notification_template_icon_bg = 2131231123;

		public static final int notification_template_icon_low_bg = 2131231124;

		public static final int notification_tile_bg = 2131231125;

		public static final int notify_panel_notification_icon_bg = 2131231126;

		/**
		 * After 2131231126 the numbering jumps to 2131231238. This field sits in ascending order
		 * with the two below it rather than in a contiguous run with them.
		 */
		public static final int test_custom_background = 2131231238;

		/**
		 * Together with the next field this ends the list. 2131231238 is followed by 2131231248
		 * and then 2131231249, so those two are adjacent but separated from the field above.
		 */
		public static final int tooltip_frame_dark = 2131231248;

		public static final int tooltip_frame_light = 2131231249;

}
