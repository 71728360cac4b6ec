package axs.gui.bean.editors.varied;

import axs.client.event.StatusChangeEvent;
import axs.client.event.StatusChangeListener;
import axs.gui.bean.AxsPropertyUtils;
import axs.gui.bean.editors.button.ToggleButtonEditor;
import axs.gui.interfaces.ToggleAction;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsTable;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.wsm.data.query.EventFilter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Editor per la visualizzazione degli ultimi eventi registrati
 */
public class LastEventsEditor extends ToggleButtonEditor implements
		StatusChangeListener {

	private JPanel panel; // pannello contenente la tabella

	private AxsTable table; // tabella degli ultimi eventi
	private AbstractTableModel model; // model della tabella
	private JCheckBox check; // check per l'uso del timestamp di ricezione

	private Collection events; // collezione degli eventi da rappresentare

	private ActionListener checkListener;
	private ToggleAction action[] = new ToggleAction[1];
	private boolean isOpenEditor;
	private boolean newValues;

	public LastEventsEditor() {
		action[0] = new LastEventsToggleAction(this);
	}

	@Override
	public JComponent getTogglePanel() {
		isOpenEditor = false;
		newValues = true;

		// costruisci la tabella
		table = new AxsTable();
		model = new LastEventsTableModel();
		table.setModel(model);
		table.getTableHeader().setResizingAllowed(true);
		table.setShowHorizontalLines(false);
		table.setRowHeight(18);
		table.setPreferredScrollableViewportSize(new Dimension(600, 200));
		table.setDefaultRenderer(Date.class,
				new LastEventsDateTableCellRenderer());
		setTableHeaders();

		// costruisci la check "usa timestamp di ricezione"
		checkListener = new LastEventsEditorClosure(this);
		check = new JCheckBox();
		check.addActionListener(checkListener);
		check.setPreferredSize(new Dimension(check.getPreferredSize().width,
				25));
		check.setBorder(null);
		JComponent checkWithHelp = AxsPropertyUtils.checkBoxWithHelp(check,
				"lastEvents.useReceivedTimestamp");

		// costruisci il pannello
		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));

		// aggiungi la tabella al pannello
		JScrollPane scrollPane = new JScrollPane(table);
		scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel.add(scrollPane);
		// aggiungi la check al pannello
		checkWithHelp.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel.add(checkWithHelp);

		// e' necessario registrarsi alla classe
		// per vedere se il server ha nuovi events
		// in modo da cambiare la GUI Last Events
		register(this);

		return panel;
	}

	@Override
	protected ToggleAction[] getToggleActions() {
		return action;
	}

	public void setValue(Object value) {
		if (isOpenEditor) {
			readEventsList();
		}
	}

	private void drawEventsList(Object value) {
		events = (Collection) value;
		rebuildTable();
	}

	@Override
	public Object getValue() {
		return null;
	}

	/** Imposta i titoli alla tabella */
	private void setTableHeaders() {
		model.fireTableStructureChanged();
		// impostazione larghezza colonne
		TableColumn column;
		column = table.getColumnModel().getColumn(0);
		column.setPreferredWidth(150);
		column.setMinWidth(50);
		column = table.getColumnModel().getColumn(1);
		column.setPreferredWidth(50);
		column.setMinWidth(50);
		column = table.getColumnModel().getColumn(2);
		column.setPreferredWidth(300);
		column.setMinWidth(50);
	}

	/** Ricostruisce la tabella con i valori attualmente presenti */
	private void rebuildTable() {
		if(!isOpenEditor) 
			return;
		newValues = false;
		GuiLogger.info(LastEventsEditor.class, "rebuild last events table");
		((LastEventsTableModel) model).clear();
		((LastEventsTableModel) model).setUseReceivedTimestamp(check
				.isSelected());
		((LastEventsTableModel) model).setData(events);
	}

	@Override
	public void arm() {
	}

	@Override
	public void setReadOnly(boolean readOnly) {
	}

	public void statusChanged(StatusChangeEvent e) {
		newValues = true;
		if (isOpenEditor) {
			readEventsList();
		}
	}

	/** Gestione distruzione dell'editore, deregistrando il listener */
	@Override
	public void destroy() {
		unregister(this);
		// gestione riferimento memoria della tabella
		table.setDefaultRenderer(Date.class, null);
		table.destroy();
		table = null;
		check.removeActionListener(checkListener);
		super.destroy();
	}

	/** Funzione di lettura della lista degli eventi da visualizzare */
	private void readEventsList() {
		getViewer().getComponent().setCursor(GuiConstants.WAIT_CURSOR);
		EventFilter filter = new EventFilter();
		filter.setBeanId(getBeanId());
		filter.setBeanType(getBeanType());
		// imposta che si devono leggere solo gli eventi recenti
		filter.setRecentEvents(true);
		if (check.isSelected())
			// imposta che si deve cercare per data/ora di ricezione
			filter.setEventReceivedSearch(true);
		else
			filter.setEventReceivedSearch(false);
		try {
			Collection c = ServiceManager.instance().readDescriptor(
					(short) 50, filter);
			drawEventsList(c);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		getViewer().getComponent().setCursor(GuiConstants.DEFAULT_CURSOR);
	}

	static void access$100(LastEventsEditor editor) {
		editor.rebuildTable();
	}

	static void access$200(LastEventsEditor editor) {
		editor.setTableHeaders();
	}

	static boolean access$302(LastEventsEditor editor, boolean isOpenEditor) {
		editor.isOpenEditor = isOpenEditor;
		return isOpenEditor;
	}

	static boolean access$400(LastEventsEditor editor) {
		return editor.newValues;
	}

	static void access$500(LastEventsEditor editor) {
		editor.readEventsList();
	}
}
