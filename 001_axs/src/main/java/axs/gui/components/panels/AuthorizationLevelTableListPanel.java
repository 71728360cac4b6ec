package axs.gui.components.panels;

import java.awt.Dimension;

import javax.swing.ListSelectionModel;
import javax.swing.table.TableModel;

/**
 * {@link TableListPanel} of the authorizations of an authorization level:
 * one authorization at a time is chosen from the list.
 */
public class AuthorizationLevelTableListPanel extends TableListPanel {

	private static final long serialVersionUID = 1L;

	public AuthorizationLevelTableListPanel(TableModel tableModel) {
		super(tableModel);
		getTable().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		getTable().setPreferredScrollableViewportSize(new Dimension(500, 150));
	}
}
