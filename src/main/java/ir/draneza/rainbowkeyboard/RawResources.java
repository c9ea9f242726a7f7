/*
 * Declares 13 compile-time int raw resource IDs, one apart in name order from 2131230720 to
 * 2131230732.
 */
package ir.draneza.rainbowkeyboard;

/**
 * Raw resource IDs of this application.
 */
public final class RawResources
{
	/**
	 * The touch sounds come in three sets of four (delete, return, space, standard), so matching
	 * entries sit four apart: touch1_space is 2131230722 and touch2_space is 2131230722 + 4 =
	 * 2131230726.
	 */
	public final static int sound_touch1_delete = 2131230720;
	public final static int sound_touch1_return = 2131230721;
	public final static int sound_touch1_space = 2131230722;
	public final static int sound_touch1_standard = 2131230723;
	public final static int sound_touch2_delete = 2131230724;
	public final static int sound_touch2_return = 2131230725;
	public final static int sound_touch2_space = 2131230726;
	public final static int sound_touch2_standard = 2131230727;
	public final static int sound_touch3_delete = 2131230728;
	public final static int sound_touch3_return = 2131230729;
	public final static int sound_touch3_space = 2131230730;
	public final static int sound_touch3_standard = 2131230731;
	public final static int splash_logo = 2131230732;
}
