/*
 * Five int constants for abc_ boolean values, 2131492864 to 2131492868; the lowest belongs to the
 * last-listed field, abc_action_bar_embed_tabs.
 */
package ir.draneza.rainbowkeyboard;

final public class BoolRes {
    final public static int abc_allow_stacked_button_bar = 2131492865;
    final public static int abc_config_actionMenuItemAllCaps = 2131492866;
    final public static int abc_config_closeDialogWhenTouchOutside = 2131492867;
    final public static int abc_config_showMenuShortcutsWhenKeyboardPresent = 2131492868;
    final public static int abc_action_bar_embed_tabs = 2131492864;
}
