/*
 * Pairs a value with the text shown for it in the interface.
 */
package axs.gui.totem.misc;

public interface LabeledValue<T> {

	T getValue();

	String getTranslation();
}
