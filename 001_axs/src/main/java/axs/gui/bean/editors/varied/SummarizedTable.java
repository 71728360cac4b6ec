/*
 * Builds two sortable check-box tables, one over controllables and one over summaries, stacked in
 * a CardLayout so only one shows at a time. setDepthLevel picks the card: depth 0 shows
 * controllables, any depth above 0 shows summaries. Each table reads its SortedList through a
 * Swing-thread proxy and sorts by one clicked column header. setEnabled passes its flag to both
 * formats and both tables, so the hidden card stays in step with the visible one.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.GuiUtils;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.Descriptor;

import ca.odell.glazedlists.SortedList;
import ca.odell.glazedlists.swing.DefaultEventTableModel;
import ca.odell.glazedlists.swing.GlazedListsSwing;
import ca.odell.glazedlists.swing.TableComparatorChooser;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Table of the {@link SummarizedObjectsEditor}: lists, with a check box each, the
 * controllable objects (depth level 0) or the summaries of lower depth (depth level &gt; 0)
 * that a summary may gather.
 */
public class SummarizedTable extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Card names used by both add and show; CardLayout.show with a name never added leaves the
	 * current card in place.
	 */
	private static final String CONTROLLABLES = "controllables";
	private static final String SUMMARIES = "summaries";

	private final CardLayout cards = new CardLayout();
	/**
	 * Each table has its own format, which supplies the columns, so the enabled flag can be set on
	 * each separately.
	 */
	private final SummarizedObjectsEditor.SelectableDescriptorFormat controllableFormat =
			new SummarizedObjectsEditor.SelectableDescriptorFormat();
	private final SummarizedObjectsEditor.SelectableDescriptorFormat summaryFormat =
			new SummarizedObjectsEditor.SelectableDescriptorFormat();
	private final JTable controllableTable;
	private final JTable summaryTable;
	private int depthLevel;

	public SummarizedTable(SortedList<SelectableDescriptor> controllables, SortedList<SelectableDescriptor> summaries) {
		setLayout(cards);
		controllableTable = createTable(controllables, controllableFormat);
		summaryTable = createTable(summaries, summaryFormat);
		add(new JScrollPane(controllableTable), CONTROLLABLES);
		add(new JScrollPane(summaryTable), SUMMARIES);
		setPreferredSize(new Dimension(400, 300));
		// Controllables show first, matching depth level 0, the field's initial value.
		cards.show(this, CONTROLLABLES);
	}

	private static JTable createTable(SortedList<SelectableDescriptor> source,
			SummarizedObjectsEditor.SelectableDescriptorFormat format) {
		// swingThreadProxyList passes changes of the source list on to the event thread before the
		// table model sees them.
		JTable table = new JTable(new DefaultEventTableModel<SelectableDescriptor>(GlazedListsSwing.swingThreadProxyList(source), format));
		table.setDefaultRenderer(Descriptor.class, new DescriptorRenderer());
		// Column 1 is capped at 80 pixels; the format must give at least two columns or
		// getColumn(1) throws.
		table.getColumnModel().getColumn(1).setMaxWidth(80);
		table.setFillsViewportHeight(true);
		// Header clicks change the comparator of the SortedList itself, so the shared list is
		// reordered, not only this view.
		TableComparatorChooser.install(table, source, TableComparatorChooser.SINGLE_COLUMN);
		return table;
	}

	/** Shows the controllable objects (0) or the summaries below the given depth level. */
	public void setDepthLevel(int value) {
		depthLevel = value;
		// Any value of 0 or below, negatives included, shows the controllables card.
		cards.show(this, depthLevel > 0 ? SUMMARIES : CONTROLLABLES);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		controllableFormat.setEnabled(enabled);
		summaryFormat.setEnabled(enabled);
		controllableTable.setEnabled(enabled);
		summaryTable.setEnabled(enabled);
	}

	/** Shows a descriptor by its tag (type, name and description). */
	private static class DescriptorRenderer extends DefaultTableCellRenderer {
		private static final long serialVersionUID = 1L;

		@Override
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column) {
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			// Values other than descriptors keep the text set by the superclass; descriptors show
			// the tag built from type, name and description.
			if (value instanceof BaseDescriptor) {
				BaseDescriptor d = (BaseDescriptor) value;
				setText(GuiUtils.getTag(d.getType(), d.getName(), d.getDescription()));
			}
			return this;
		}
	}
}
