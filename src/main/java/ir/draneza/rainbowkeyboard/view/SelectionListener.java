package ir.draneza.rainbowkeyboard.view;

/**
 * Callbacks reporting the index of an item that was selected or deselected.
 */
public interface SelectionListener {

	public void onItemDeselected(int i);
	public void onItemSelected(int i);

}
