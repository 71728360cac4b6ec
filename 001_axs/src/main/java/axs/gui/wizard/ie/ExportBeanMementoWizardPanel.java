/*
 * Lists the beans an export meets, with their progress. Rows live in the event list data, and acs
 * is a map that GlazedLists keeps in step with that list, keyed through
 * ExportBeanMementoWizardPanelClosure. The table reads data through a thread proxy, and its first
 * column turns the state number into text. A timer repaints the table every half second while the
 * panel is displayed. createListener hands out a TableUpdater built on this panel for the export
 * to report to.
 */
package axs.gui.wizard.ie;

import axs.gui.managers.ResourceManager;
import axs.object.beans.BeanKey;
import axs.wsm.beans.import_export.ExportBeanListener;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.GlazedLists;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Panel of the bean export that lists the beans met by the export and their state.
 */
class ExportBeanMementoWizardPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	final EventList<ExportBeanAction> data = new BasicEventList<ExportBeanAction>();
	final Map<BeanKey, ExportBeanAction> acs;
	private final JTable table;
	private final Timer refresher;

	ExportBeanMementoWizardPanel() {
		super(new BorderLayout());
		acs = GlazedLists.syncEventListToMap(data, new ExportBeanMementoWizardPanelClosure(this));
		// The thread proxy list delivers changes of data to the table on the event thread,
		// whichever thread makes them.
		table = new JTable(GlazedListsSwing.eventTableModelWithThreadProxyList(data, new EBTableFormat()));
		table.getColumnModel().getColumn(0).setCellRenderer(new DefaultTableCellRenderer() {
			private static final long serialVersionUID = 1L;

			public Component getTableCellRendererComponent(JTable t, Object value, boolean isSelected,
					boolean hasFocus, int row, int column) {
				return super.getTableCellRendererComponent(t, stateText(value), isSelected, hasFocus, row, column);
			}
		});
		setBorder(BorderFactory.createTitledBorder(ResourceManager.getString("BeanExport.wizard.beans")));
		add(new JScrollPane(table), BorderLayout.CENTER);
		refresher = new Timer(500, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				table.repaint();
			}
		});
	}

	/**
	 * Anything that is not an Integer shows as empty, and any number other than PROCESSING or
	 * PROCESSED shows as queued.
	 */
	private static String stateText(Object value) {
		if (!(value instanceof Integer))
			return "";
		switch (((Integer) value).intValue()) {
			case ExportBeanAction.PROCESSING:
				return ResourceManager.getString("BeanExport.wizard.state.processing");
			case ExportBeanAction.PROCESSED:
				return ResourceManager.getString("BeanExport.wizard.state.processed");
			default:
				return ResourceManager.getString("BeanExport.wizard.state.queued");
		}
	}

	/**
	 * @return the listener that shows in the table the progress of an export
	 */
	ExportBeanListener createListener() {
		return new TableUpdater(this);
	}

	/**
	 * The timer starts only once the panel joins a displayable hierarchy and stops in
	 * removeNotify, so repainting ends when the panel leaves the screen.
	 */
	public void addNotify() {
		super.addNotify();
		refresher.start();
	}

	public void removeNotify() {
		refresher.stop();
		super.removeNotify();
	}
}
