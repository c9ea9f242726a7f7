/*
 * Declares 38 compile-time int constants, each the ID of an XML resource. The values run one apart
 * in the same order as the names, from 2131165184 for alphabet_en_lc_curve_land to 2131165221 for
 * symbol_page2_normal. Each value is a constant expression, so javac copies the number into every
 * class that reads it, and a changed value only reaches those classes once they are recompiled.
 */
package ir.draneza.rainbowkeyboard;

/**
 * XML resource IDs of this application (keyboard layouts and input method).
 */
public final class DrawableResources
{
	/**
	 * Most keyboard sets come as curve_land, curve_port and normal. For this set those three IDs
	 * are 2131165184, 2131165185 and 2131165186, one apart.
	 */
	public final static int alphabet_en_lc_curve_land = 2131165184;
	public final static int alphabet_en_lc_curve_port = 2131165185;
	public final static int alphabet_en_lc_normal = 2131165186;
	public final static int alphabet_en_uc_curve_land = 2131165187;
	public final static int alphabet_en_uc_curve_port = 2131165188;
	public final static int alphabet_en_uc_normal = 2131165189;
	public final static int alphabet_pr_curve_land = 2131165190;
	public final static int alphabet_pr_curve_port = 2131165191;
	/**
	 * The pr alphabet splits normal into _land and _port, so it has four IDs (2131165190 to
	 * 2131165193) where the en sets have three.
	 */
	public final static int alphabet_pr_normal_land = 2131165192;
	public final static int alphabet_pr_normal_port = 2131165193;
	public final static int emoji_bell_curve_land = 2131165194;
	public final static int emoji_bell_curve_port = 2131165195;
	public final static int emoji_bell_normal = 2131165196;
	public final static int emoji_car_curve_land = 2131165197;
	public final static int emoji_car_curve_port = 2131165198;
	public final static int emoji_car_normal = 2131165199;
	public final static int emoji_face_curve_land = 2131165200;
	public final static int emoji_face_curve_port = 2131165201;
	public final static int emoji_face_normal = 2131165202;
	public final static int emoji_flower_curve_land = 2131165203;
	public final static int emoji_flower_curve_port = 2131165204;
	public final static int emoji_flower_normal = 2131165205;
	public final static int emoji_sharp_curve_land = 2131165206;
	public final static int emoji_sharp_curve_port = 2131165207;
	public final static int emoji_sharp_normal = 2131165208;
	public final static int method = 2131165209;
	/**
	 * The numpad has no curve_land ID. Its curve_port entry is split into _left and _right IDs
	 * instead, at 2131165210 and 2131165211.
	 */
	public final static int numpad_curve_port_left = 2131165210;
	public final static int numpad_curve_port_right = 2131165211;
	public final static int numpad_normal = 2131165212;
	public final static int symbol_page1_en_curve_land = 2131165213;
	public final static int symbol_page1_en_curve_port = 2131165214;
	public final static int symbol_page1_en_normal = 2131165215;
	public final static int symbol_page1_pr_curve_land = 2131165216;
	public final static int symbol_page1_pr_curve_port = 2131165217;
	public final static int symbol_page1_pr_normal = 2131165218;
	public final static int symbol_page2_curve_land = 2131165219;
	public final static int symbol_page2_curve_port = 2131165220;
	public final static int symbol_page2_normal = 2131165221;
}
