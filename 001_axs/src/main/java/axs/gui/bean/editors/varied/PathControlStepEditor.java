/*
 * Edits an ordered array of path control steps in a table with description and site columns, plus
 * a swap panel for the terminals of the selected step. build() must run first: it reads every site
 * and terminal from ServiceManager once, then creates the Glazed Lists event list, the table, the
 * toolbar and the layout that all other methods use. setValue() fills the event list with clones
 * and getValue() returns clones, each under the list's read/write lock. The numbered closure
 * classes hold the actions and listeners, and reach private members through the static bridge
 * methods and package accessors at the end.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.components.panels.BeanDoubleListSwapPanel;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiLogger;
import axs.gui.util.comparator.ComparatorFactory;
import axs.gui.util.editor.BeanComboCellEditor;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.renderer.BeanTableCellRenderer;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.PathControlStep;
import axs.wsm.descriptor.BaseDescriptor;
import axs.wsm.descriptor.TerminalDescriptor;

import ca.odell.glazedlists.BasicEventList;
import ca.odell.glazedlists.EventList;
import ca.odell.glazedlists.gui.WritableTableFormat;
import ca.odell.glazedlists.swing.AdvancedTableModel;
import ca.odell.glazedlists.swing.GlazedListsSwing;

import com.google.common.collect.Ordering;
import com.google.common.collect.SortedSetMultimap;
import com.google.common.collect.TreeMultimap;

import gnu.trove.TIntObjectHashMap;

import info.clearthought.layout.TableLayout;
import info.clearthought.layout.TableLayoutConstraints;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.SortedSet;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

public class PathControlStepEditor extends PropertyEditor {
	/** Swap panel for the terminals of the selected step */
	private BeanDoubleListSwapPanel terminalSwap;

	/**
	 * Source list for the table, guarded by its own read/write lock in setValue, getValue and
	 * moveSelectedStepTo.
	 */
	private EventList<PathControlStep> steps;
	/**
	 * Built over a thread proxy list, so list changes reach the table on the Swing event thread.
	 */
	private AdvancedTableModel<PathControlStep> stepsModel;

	private AxsTable stepList;
	private JPanel container;

	/**
	 * Site descriptors keyed by id; column 2 looks up a step's site here and shows null for an
	 * unknown id, which checkValidity treats as missing.
	 */
	private TIntObjectHashMap<BaseDescriptor> sites;
	/**
	 * Terminals grouped by site id, keys in natural order, each set sorted by the descriptor
	 * comparator; descriptors that compare equal within one site keep only one entry.
	 */
	private SortedSetMultimap<Integer, TerminalDescriptor> terminalsBySite;

	// -------------------------------------------
	// ACTIONS
	// -------------------------------------------

	private Action moveUp = new PathControlStepEditorClosure(this, "up16.gif", "menu.item.moveUp");

	private Action moveDown = new PathControlStepEditorClosure2(this, "down16.gif", "menu.item.moveDown");

	private Action moveAllUp = new PathControlStepEditorClosure3(this, "upAll.gif", "menu.item.moveToTop");

	private Action moveAllDown = new PathControlStepEditorClosure4(this, "downAll.gif", "menu.item.moveToBottom");

	private Action addStep = new PathControlStepEditorClosure5(this, "create.svg", "menu.item.create");

	private Action removeStep = new PathControlStepEditorClosure6(this, "delete.svg", "menu.item.delete");

	// -------------------------------------------
	// EVENT LISTENERS
	// -------------------------------------------

	private final EnabledListSelectionListener onListSelection = new PathControlStepEditorClosure7(this);

	/**
	 * Attached to both swap buttons in arm() and detached in destroy().
	 */
	private final ActionListener onTerminalSwap = new PathControlStepEditorClosure8(this);

	private final Runnable terminalSwapEvent = new PathControlStepEditorClosure9(this);

	@Override
	public void build() {
		super.build();
		// Sites must load before the table, because the site column's combo editor is built from
		// this map.
		loadSites();
		loadTerminals();

		steps = new BasicEventList<PathControlStep>();
		stepsModel = GlazedListsSwing.eventTableModelWithThreadProxyList(steps, new ControlPathStepTableFormat());

		stepList = new AxsTable();
		stepList.setModel(stepsModel);
		stepList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		stepList.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
		// Column 0 holds only an empty string, so this renderer alone decides what the step column
		// shows.
		stepList.getColumnModel().getColumn(0).setCellRenderer(ordinalRenderer);
		stepList.getColumnModel().getColumn(0).setPreferredWidth(20);

		stepList.getColumnModel().getColumn(2).setCellRenderer(new BeanTableCellRenderer());
		// The combo lists sites in the hash map's iteration order.
		BaseDescriptor[] arrayOfSites = sites.getValues(new BaseDescriptor[sites.size()]);
		stepList.getColumnModel().getColumn(2).setCellEditor(new BeanComboCellEditor(arrayOfSites));

		stepList.getSelectionModel().addListSelectionListener(onListSelection);

		JToolBar bar = new JToolBar(JToolBar.VERTICAL);
		bar.setFloatable(false);
		bar.setRollover(true);
		bar.add(addStep);
		bar.add(removeStep);
		bar.addSeparator();
		bar.add(moveAllUp);
		bar.add(moveUp);
		bar.add(moveDown);
		bar.add(moveAllDown);

		JPanel panel = new JPanel(new BorderLayout(5, 5));
		panel.add(new JScrollPane(stepList), BorderLayout.CENTER);
		panel.add(bar, BorderLayout.EAST);

		terminalSwap = new BeanDoubleListSwapPanel();
		// One column at preferred width; rows are the 200 px step table, a 5 px gap and the swap
		// panel at preferred height.
		container = new JPanel(new TableLayout(new double[] { TableLayout.PREFERRED }, new double[] { 200.0, 5.0, TableLayout.PREFERRED }));
		container.add(panel, new TableLayoutConstraints(0, 0));
		container.add(terminalSwap, new TableLayoutConstraints(0, 2));
	}

	@Override
	public void arm() {
		// The isArmed guard keeps the listener from being added twice when arm() is called again.
		if (!isArmed()) {
			terminalSwap.getNorthButton().addActionListener(onTerminalSwap);
			terminalSwap.getSouthButton().addActionListener(onTerminalSwap);
		}
		super.arm();
	}

	@Override
	public void destroy() {
		// Listeners are removed only if arm() added them.
		if (isArmed()) {
			terminalSwap.getNorthButton().removeActionListener(onTerminalSwap);
			terminalSwap.getSouthButton().removeActionListener(onTerminalSwap);
		}
		super.destroy();
	}

	@Override
	public void setEnabled(boolean enabled) {
		terminalSwap.setEnabled(enabled);
		updateEnabledActions(enabled);
	}

	@Override
	public void setReadOnly(boolean readOnly) {
		// Enabling follows the flag, and listeners are attached only when the editor becomes
		// writable.
		setEnabled(!readOnly);
		if (!readOnly) {
			arm();
		}
		super.setReadOnly(readOnly);
	}

	public void setValue(final Object value) {
		// Each incoming step is cloned, so table edits do not touch the caller's array.
		PathControlStep[] bean = (PathControlStep[]) value;
		steps.getReadWriteLock().writeLock().lock();
		try {
			this.steps.clear();

			for (PathControlStep step : bean) {
				steps.add((PathControlStep) step.clone());
			}
		} finally {
			steps.getReadWriteLock().writeLock().unlock();
		}
	}

	public Object getValue() {
		steps.getReadWriteLock().readLock().lock();
		try {
			// Returns fresh clones under the read lock, so later table edits do not change an
			// array already handed out.
			PathControlStep[] array = new PathControlStep[steps.size()];
			steps.toArray(array);
			for (int i = 0; i < array.length; i++) {
				array[i] = (PathControlStep) array[i].clone();
			}
			return array;
		} finally {
			steps.getReadWriteLock().readLock().unlock();
		}
	}

	public JComponent getComponentEditor() {
		return container;
	}

	/**
	 * Example with 3 steps: row 0 selected leaves both up actions off and both down actions on;
	 * row 2 turns the down actions off; no selection (-1) leaves only add on.
	 */
	private void updateEnabledActions(boolean enabled) {
		int selectedRow = stepList.getSelectedRow();
		boolean selectionEnabled = (selectedRow >= 0);
		boolean canDecrease = (selectedRow > 0);
		boolean canIncrease = (selectionEnabled && selectedRow < steps.size() - 1);

		moveUp.setEnabled(enabled && canDecrease);
		moveAllUp.setEnabled(enabled && canDecrease);
		moveDown.setEnabled(enabled && canIncrease);
		moveAllDown.setEnabled(enabled && canIncrease);
		removeStep.setEnabled(enabled && selectionEnabled);
		addStep.setEnabled(enabled);
	}

	/** Move selected step to an index */
	private void moveSelectedStepTo(int index) {
		steps.getReadWriteLock().writeLock().lock();
		try {
			index = Math.min(Math.max(index, 0), steps.size() - 1);

			int selectedRow = stepList.getSelectedRow();
			if (selectedRow == index) {
				return;
			}

			onListSelection.setEnabled(false);
			stepList.getSelectionModel().clearSelection();

			PathControlStep step = steps.remove(selectedRow);
			steps.add(index, step);

			changeSelectedLater(index, true);
		} finally {
			steps.getReadWriteLock().writeLock().unlock();
		}
		setPropertyChanged(true);
	}

	/**
	 * Column 0 is the ordinal, column 1 the description and column 2 the site descriptor; the
	 * value read in column 2 is an id mapped through the sites map.
	 */
	private class ControlPathStepTableFormat implements WritableTableFormat<PathControlStep> {

		public int getColumnCount() {
			return 3;
		}

		public String getColumnName(int column) {
			switch (column) {
			case 0:
				return ResourceManager.getString("PathControl.steps");
			case 1:
				return ResourceManager.getString("description");
			case 2:
				return ResourceManager.getString("site");
			}
			return null;
		}

		public Object getColumnValue(PathControlStep template, int column) {
			switch (column) {
			case 0:
				return "";
			case 1:
				return template.getDescription();
			case 2:
				return sites.get(template.getSite());
			}
			return null;
		}

		/**
		 * Only description and site are editable, and only while the editor is not read-only.
		 */
		public boolean isEditable(PathControlStep baseObject, int column) {
			switch (column) {
			case 1:
			case 2:
				return !isReadOnly();
			}
			return false;
		}

		public PathControlStep setColumnValue(PathControlStep baseObject, Object editedValue, int column) {
			switch (column) {
			case 1:
				baseObject.setDescription((String) editedValue);
				break;
			case 2:
				// A null combo choice leaves the step unchanged and does not mark the property
				// changed.
				if (editedValue == null) {
					return null;
				}
				int site = baseObject.getSite();
				baseObject.setSite(((BaseDescriptor) editedValue).getId());

				// A new site clears the step's terminals. If the edited step is the selected row,
				// the swap panel is refilled with all of that site's terminals on the right and
				// none on the left; the Guava multimap returns an empty set for a site with no
				// terminals.
				if (site != baseObject.getSite()) {
					baseObject.setTerminals(new int[] {});
					int selectedRow = stepList.getSelectedRow();
					if (selectedRow >= 0 && baseObject == steps.get(selectedRow)) {

						terminalSwap.clearLeft();
						terminalSwap.clearRight();

						SortedSet<TerminalDescriptor> sorted = terminalsBySite.get(baseObject.getSite());
						for (TerminalDescriptor terminal : sorted) {
							terminalSwap.addToRight(terminal);
						}
					}
				}
				break;
			default:
				return null;
			}
			// Any description or site edit marks the property changed, even if the value is the
			// same.
			setPropertyChanged(true);
			return baseObject;
		}
	};

	private void changeSelectedLater(final int row, final boolean select) {
		// Deferred so the selection is applied after the list change has reached the table.
		SwingUtilities.invokeLater(new PathControlStepEditorClosure10(this, row, select));
	}

	private void loadSites() {
		sites = new TIntObjectHashMap<BaseDescriptor>();
		try {
			// On a RemoteException the error is only logged, leaving the map empty or partly
			// filled.
			Collection<BaseDescriptor> models = (Collection<BaseDescriptor>) ServiceManager.instance().readDescriptor((short) 13);
			for (BaseDescriptor model : models) {
				sites.put(model.getId(), model);
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	private void loadTerminals() {
		// Controllable terminals are all added; legacy types are added only when they are access
		// control terminals.
		terminalsBySite = TreeMultimap.create(Ordering.natural(), ComparatorFactory.getDescriptorComparator());
		try {
			Collection<TerminalDescriptor> terminals = (Collection<TerminalDescriptor>) ServiceManager.instance().readDescriptor(BeanUtils.getControllableTerminalTypes());
			for (TerminalDescriptor terminal : terminals) {
				terminalsBySite.put(terminal.getSite(), terminal);
			}

			terminals = (Collection<TerminalDescriptor>) ServiceManager.instance().readDescriptor(BeanUtils.getLegacyAcTypes());
			for (TerminalDescriptor terminal : terminals) {
				if (terminal.isAccessControl()) {
					terminalsBySite.put(terminal.getSite(), terminal);
				}
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
	}

	/**
	 * The first row with no resolvable site shows an error dialog naming the property and returns
	 * false; nothing here throws FormException.
	 */
	public boolean checkValidity() throws FormException {
		// check if there is a site for each step
		for (int row = 0; row < stepList.getRowCount(); row++) {
			Object site = stepList.getValueAt(row, 2);
			if (site == null) {
				AxsDialogs.errorDialog(getParent(), ResourceManager.getString("Dialog.error.missingSite", new Object[] { getProperty().getDisplayName() }));
				return false;
			}
		}
		return true;
	}

	public boolean showMissingOnInvalid() {
		return false;
	}

	/**
	 * Static bridges that let the closure classes call private methods and read private listeners.
	 */
	static void access$100(PathControlStepEditor editor, int index) {
		editor.moveSelectedStepTo(index);
	}

	static void access$300(PathControlStepEditor editor, int row, boolean select) {
		editor.changeSelectedLater(row, select);
	}

	static void access$500(PathControlStepEditor editor, boolean enabled) {
		editor.updateEnabledActions(enabled);
	}

	static Runnable access$800(PathControlStepEditor editor) {
		return editor.terminalSwapEvent;
	}

	static EnabledListSelectionListener access$1000(PathControlStepEditor editor) {
		return editor.onListSelection;
	}

	// Package accessors used by the actions and listeners of this editor

	AxsTable getStepList() {
		return stepList;
	}

	EventList<PathControlStep> getSteps() {
		return steps;
	}

	BeanDoubleListSwapPanel getTerminalSwap() {
		return terminalSwap;
	}

	/**
	 * Returns the sorted terminals for a site id, or an empty set when it has none.
	 */
	SortedSet<TerminalDescriptor> getSiteTerminals(int site) {
		return terminalsBySite.get(site);
	}

	/**
	 * Set during construction like the other field initializers, so it already exists when build()
	 * assigns it to column 0.
	 */
	private final TableCellRenderer ordinalRenderer = new PathControlStepEditorClosure11(this);
}
