/*
 * Declares eight compile-time int resource IDs. The names run in alphabetical order but the values
 * do not: card_flip_time_full holds the lowest value, 2131558400, while
 * abc_config_activityDefaultDur, listed first, is 2131558403.
 */
package ir.draneza.rainbowkeyboard;

/**
 * Integer resource IDs of this application.
 */
public final class IntegerResources
{
	public final static int abc_config_activityDefaultDur = 2131558403;
	public final static int abc_config_activityShortDur = 2131558404;
	public final static int bottom_sheet_slide_duration = 2131558405;
	public final static int cancel_button_image_alpha = 2131558406;
	public final static int card_flip_time_full = 2131558400;
	public final static int card_flip_time_half = 2131558401;
	public final static int design_snackbar_text_max_lines = 2131558402;
	public final static int status_bar_notification_info_maxnum = 2131558407;
}
