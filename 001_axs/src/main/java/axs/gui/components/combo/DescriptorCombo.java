/*
 * Combo box of descriptors whose labels and order come from a DescriptorComboInitializer. The
 * renderer replaces each descriptor with the label from the initializer's label factory, when one
 * is set. setDescriptors copies the items, sorts them with the initializer's comparator when there
 * is one, swaps in a new model and clears the selection. refreshAsynchronously reads the
 * descriptors on a SwingWorker and passes them to setDescriptors when it finishes, so a failed
 * read ends with an empty combo.
 */
package axs.gui.components.combo;

import axs.gui.components.combo.init.DescriptorComboInitializer;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.SwingWorker;
import axs.wsm.data.query.Filter;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Combo of descriptors, shown by the labels and in the order of its initializer.
 */
public class DescriptorCombo extends JComboBox {

	private static final long serialVersionUID = 1L;

	private final DescriptorComboInitializer init;

	public DescriptorCombo(DescriptorComboInitializer init) {
		this.init = init;
		setRenderer(new DefaultListCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getListCellRendererComponent(JList list, Object value, int index,
					boolean isSelected, boolean cellHasFocus) {
				Object shown = value;
				// Values that are not descriptors, including null when nothing is selected, are
				// rendered as they are.
				if (value instanceof BaseDescriptor && getInitializer().getLabelFactory() != null) {
					shown = getInitializer().getLabelFactory().getLabel((BaseDescriptor) value);
				}
				return super.getListCellRendererComponent(list, shown, index, isSelected, cellHasFocus);
			}
		});
	}

	/**
	 * The renderer reads the initializer through this method, so a subclass that overrides it
	 * changes the labels.
	 */
	protected DescriptorComboInitializer getInitializer() {
		return init;
	}

	/**
	 * Reads in the background the descriptors of the given type that the
	 * filter selects, and shows them.
	 */
	public void refreshAsynchronously(final short type, final Filter filter) {
		new SwingWorker() {
			public Object construct() {
				try {
					// Reads in construct, off the caller's thread; an exception is logged and
					// turned into a null result.
					return ServiceManager.instance().readDescriptor(type, filter);
				}
				catch (Exception ex) {
					GuiLogger.error(DescriptorCombo.class, "unable to read descriptors of type " + type);
					GuiLogger.printEx(ex);
					return null;
				}
			}

			public void finished() {
				// get returns the value of construct, null after a failed read, which
				// setDescriptors turns into an empty model.
				setDescriptors((Collection) get());
			}
		}.start();
	}

	@SuppressWarnings("unchecked")
	public void setDescriptors(Collection descriptors) {
		// Copies into a new list, so sorting never touches the caller's collection.
		List items = new ArrayList();
		if (descriptors != null) {
			items.addAll(descriptors);
			if (init.getComparator() != null) {
				Collections.sort(items, init.getComparator());
			}
		}
		setModel(new DefaultComboBoxModel(items.toArray()));
		// No item is preselected after a refresh, even if one was selected before.
		setSelectedIndex(-1);
	}

	/**
	 * @return the selected descriptor, <tt>null</tt> if none
	 */
	public BaseDescriptor getSelectedDescriptor() {
		Object selected = getSelectedItem();
		// Returns null both when nothing is selected and when the selected item is not a
		// descriptor.
		return selected instanceof BaseDescriptor ? (BaseDescriptor) selected : null;
	}
}
