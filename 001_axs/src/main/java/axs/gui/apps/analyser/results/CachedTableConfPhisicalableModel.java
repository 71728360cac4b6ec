/*
 * A CachedTableModel used for physical configuration results; it adds no behaviour beyond its
 * superclass constructor.
 */
package axs.gui.apps.analyser.results;

import axs.gui.apps.analyser.interfaces.TableDataSource;
import axs.gui.apps.analyser.interfaces.TableDescriptor;

/**
 * Table model of the physical configuration results
 */
public class CachedTableConfPhisicalableModel extends CachedTableModel {

	private static final long serialVersionUID = 1L;

	public CachedTableConfPhisicalableModel(TableDataSource source, TableDescriptor descriptor) {
		super(source, descriptor);
	}
}
