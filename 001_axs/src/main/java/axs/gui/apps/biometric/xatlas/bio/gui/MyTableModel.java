/*
 * Table model with one fixed row per finger, filled once from the panel's list of identities. Each
 * row has five slots: finger, card format, card code, under-duress flag and a hidden status. Only
 * the first four are shown, because the column count follows COLUMN_KEYS. A finger with no stored
 * identity gets default values and status ROW_EDITABLE, and only such rows accept edits, never in
 * the finger column.
 */
package axs.gui.apps.biometric.xatlas.bio.gui;

import axs.gui.apps.biometric.xatlas.bio.model.FingerprintIdentity;
import axs.gui.managers.ResourceManager;

import java.util.Iterator;
import java.util.List;

import javax.swing.table.AbstractTableModel;

class MyTableModel extends AbstractTableModel {

	private static final long serialVersionUID = 1L;

	private static final int NUM_FINGER = 10;
	private static final int COL_FINGER = 0;
	private static final int COL_CARD_FORMAT = 1;
	private static final int COL_CARD_CODE = 2;
	private static final int COL_UNDER_DURESS = 3;
	private static final int COL_STATUS = 4;
	/**
	 * Status that marks a row with no stored template; isCellEditable compares it with equals, so
	 * any Integer 0 matches.
	 */
	private static final Integer ROW_EDITABLE = Integer.valueOf(0);

	private static final String[] COLUMN_KEYS = { "BiometricApplication.finger", "BiometricApplication.cardFormat",
			"BiometricApplication.code", "BiometricApplication.finger.underDuress" };

	private final BiometricAppFramePanel panel;
	private final Object[][] rows = new Object[NUM_FINGER][COL_STATUS + 1];

	MyTableModel(BiometricAppFramePanel panel) {
		this.panel = panel;
		for (int i = 0; i < NUM_FINGER; i++) {
			rows[i][COL_FINGER] = BiometricAppFramePanel.access$700(panel, i);
			FingerprintIdentity fp = findFingerPrint(i);
			if (fp == null) {
				rows[i][COL_CARD_FORMAT] = null;
				rows[i][COL_CARD_CODE] = "";
				rows[i][COL_UNDER_DURESS] = BiometricAppFramePanel.access$800();
				rows[i][COL_STATUS] = ROW_EDITABLE;
			} else {
				rows[i][COL_CARD_FORMAT] = BiometricAppFramePanel.access$1000(panel, fp.getBiometricTemplateBean().getCardFormatId());
				rows[i][COL_CARD_CODE] = fp.getBiometricTemplateBean().getCardCode();
				rows[i][COL_UNDER_DURESS] = Boolean.valueOf(fp.isUnderDuress());
				rows[i][COL_STATUS] = BiometricAppFramePanel.access$1100();
			}
		}
	}

	/**
	 * Finds the identity whose first template slot has the limb and finger the panel assigns to
	 * this row. Returns null when the panel has no list or nothing matches.
	 */
	FingerprintIdentity findFingerPrint(int row) {
		List identities = BiometricAppFramePanel.access$1200(panel);
		if (identities == null) {
			return null;
		}
		for (Iterator i = identities.iterator(); i.hasNext();) {
			FingerprintIdentity fp = (FingerprintIdentity) i.next();
			if (fp.getLimb(0) == BiometricAppFramePanel.access$1400(panel, row)
					&& fp.getFinger(0) == BiometricAppFramePanel.access$1300(panel, row)) {
				return fp;
			}
		}
		return null;
	}

	public int getRowCount() {
		return NUM_FINGER;
	}

	public int getColumnCount() {
		return COLUMN_KEYS.length;
	}

	@Override
	public String getColumnName(int column) {
		return ResourceManager.getString(COLUMN_KEYS[column]);
	}

	@Override
	public Class getColumnClass(int column) {
		// Reporting Boolean lets the JTable draw the under-duress column as a checkbox.
		return column == COL_UNDER_DURESS ? Boolean.class : Object.class;
	}

	public Object getValueAt(int row, int column) {
		return rows[row][column];
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return column != COL_FINGER && ROW_EDITABLE.equals(rows[row][COL_STATUS]);
	}

	@Override
	public void setValueAt(Object value, int row, int column) {
		// Edits go only into the local array; firing the row update makes the table repaint just
		// that row.
		rows[row][column] = value;
		fireTableRowsUpdated(row, row);
	}
}
