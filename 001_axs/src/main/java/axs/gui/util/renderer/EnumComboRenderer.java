/*
 * List renderer that labels enum constants through ResourceManager, building each resource key
 * from a fixed prefix and the constant name. Values of other types show their toString, and null
 * shows as empty.
 */
package axs.gui.util.renderer;

import axs.gui.managers.ResourceManager;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class EnumComboRenderer<E extends Enum<E>> extends DefaultListCellRenderer {

	private static final long serialVersionUID = 1L;

	private final Class<E> enumClass;
	private final String keyPrefix;

	private EnumComboRenderer(Class<E> enumClass, String keyPrefix) {
		super();
		this.enumClass = enumClass;
		this.keyPrefix = keyPrefix;
	}

	/**
	 * Generic factory, so the type parameter is inferred from the class argument; the constructor
	 * itself is private.
	 */
	public static <E extends Enum<E>> EnumComboRenderer<E> create(Class<E> enumClass, String keyPrefix) {
		return new EnumComboRenderer<E>(enumClass, keyPrefix);
	}

	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (enumClass.isInstance(value)) {
			// For prefix "Mode" and constant OPEN, the key looked up is "Mode.OPEN".
			setText(ResourceManager.getString(keyPrefix + "." + enumClass.cast(value).name()));
		} else {
			setText(value != null ? value.toString() : "");
		}
		return this;
	}
}
