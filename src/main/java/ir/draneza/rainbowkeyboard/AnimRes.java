/*
 * Four int constants for the card_flip animations, one per side and direction, holding the
 * consecutive values 2131099648 to 2131099651.
 */
package ir.draneza.rainbowkeyboard;

final public class AnimRes {
    final public static int card_flip_left_in = 2131099648;
    final public static int card_flip_left_out = 2131099649;
    final public static int card_flip_right_in = 2131099650;
    final public static int card_flip_right_out = 2131099651;
}
