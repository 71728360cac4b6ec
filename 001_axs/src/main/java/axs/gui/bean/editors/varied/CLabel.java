/*
 * The base calendar cell: it has a fixed 22x18 size and centered text, and its background color is
 * chosen from its status each time setStatus runs. The cell keeps a reference to the editor
 * because the color of a working day depends on whether the editor is read-only.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.GuiConstants;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * A cell of the calendar grid; a cell with a status (working day, holiday, special day) is painted with its color.
 */
class CLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	static final int WORKING_DAY = 0;
	static final int FESTIVE_DAY = 1;
	static final int SPECIAL_DAY = 2;
	private static final Dimension SIZE = new Dimension(22, 18);

	protected final CalendarEditor editor;
	/**
	 * Stays -1 until setStatus runs; until then the cell is neither opaque nor bordered.
	 */
	private int status = -1;

	CLabel(CalendarEditor editor) {
		this(editor, "");
	}

	CLabel(CalendarEditor editor, String text) {
		super(text, SwingConstants.CENTER);
		this.editor = editor;
		setPreferredSize(SIZE);
		setMinimumSize(SIZE);
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
		// A JLabel paints its background only when it is opaque.
		setOpaque(true);
		setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
		setBackground(getStatusColor(status));
	}

	private Color getStatusColor(int status) {
		switch (status) {
			case FESTIVE_DAY:
				return GuiConstants.RIGHT_SELECTED_COLOR;
			case SPECIAL_DAY:
				return GuiConstants.ROLLOVER_COLOR;
		}
		// Working days and any unknown status end up here. The read-only state is read only now,
		// so the cell must call setStatus again to recolor after that state changes.
		return editor.isReadOnly() ? Color.LIGHT_GRAY : Color.WHITE;
	}
}
