/*
 * Edits four lunch-reset times, each shown as an "HH:mm" text field beside an enabled checkbox in
 * a toggle panel. getTogglePanel creates the field and checkbox arrays, so it must run before any
 * other method here uses them. getValue turns each row into a ResetLunchParams and sorts the
 * result, while setValue fills rows in the order of the array it is given. Once arm has registered
 * this editor on every field document and checkbox, any edit marks the property as changed.
 * destroy unregisters these listeners.
 */
package axs.gui.bean.editors.button;

import axs.gui.bean.AxsPropertyUtils;
import axs.gui.components.varied.DateTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.gui.util.time.CalendarUtils;
import axs.object.beans.ResetLunchParams;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * GUI per la definizione degli orari per il reset del pranzo (4 per lo
 * specifico caso) usa quattro DateTextField ciascuno associato ad un checkBox
 * per abilitare/disabilitare l'orario di reset del pranzo
 */
public class ResetLunchTimesEditor extends ToggleButtonEditor implements
		DocumentListener, ActionListener {

	private JPanel panel;
	private DateTextField[] fields;
	private JCheckBox[] checks;
	private static final int LENGTH = 4;

	/**
	 * One format shared by the fields and by print, so stored and printed times use the same
	 * 24-hour pattern.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");

	@Override
	protected JComponent getTogglePanel() {
		fields = new DateTextField[LENGTH];
		checks = new JCheckBox[LENGTH];

		panel = new JPanel(new GridBagLayout());

		GridBagConstraints cn = new GridBagConstraints();

		Dimension dim = new Dimension(60, 25);

		// Row 0 holds the two header labels (time in column 0, enabled in column 1), and loop
		// iteration i lands on row i + 1.
		cn.gridy = 0;
		cn.anchor = GridBagConstraints.CENTER;
		cn.insets.right = 5;

		// incipit
		cn.gridx = 0;
		panel.add(
				AxsPropertyUtils.newPropertyLabel("FM.resetLunchTimes.time"),
				cn);
		cn.gridx++;
		panel.add(AxsPropertyUtils.newPropertyLabel("enabled"), cn);

		for (int i = 0; i < LENGTH; i++) {
			fields[i] = new DateTextField(sdf, "##:##");
			fields[i].setPreferredSize(dim);
			fields[i].setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
			checks[i] = new JCheckBox();
			// Keeps the checkbox's natural width but forces height 25 so it lines up with the
			// 25-pixel-high time fields.
			checks[i].setPreferredSize(new Dimension(checks[i]
					.getPreferredSize().width, 25));

			cn.gridy++;
			cn.gridx = 0;

			panel.add(fields[i], cn);

			cn.gridx++;
			panel.add(checks[i], cn);
		}
		return panel;
	}

	@Override
	public Object getValue() {
		Calendar c = CalendarUtils.instance().getCalendar();
		ResetLunchParams[] cui = new ResetLunchParams[LENGTH];
		boolean disabled;
		Date d;
		for (int i = 0; i < LENGTH; i++) {
			try {
				d = fields[i].getDate();
			} catch (Exception ex) {
				GuiLogger.printEx(ex);
				// An unparsable field falls back to the epoch, so its hour and minute are whatever
				// the epoch maps to in this calendar's time zone.
				d = new Date(0L);
			}
			c.clear();
			c.setTime(d);
			int hour = c.get(Calendar.HOUR_OF_DAY);
			int minu = c.get(Calendar.MINUTE);

			// The params store "disabled", the inverse of the checkbox, so an unchecked box gives
			// disabled = true.
			disabled = !checks[i].isSelected();
			cui[i] = new ResetLunchParams(hour, minu, disabled);
		}

		// Sorting means the returned order can differ from the on-screen row order; for example,
		// rows 13:00 and 12:00 come back as 12:00, 13:00.
		Arrays.sort(cui, new LunchTimesComparator());
		return cui;
	}

	@Override
	public void setValue(Object o) {
		Calendar calendar = CalendarUtils.instance().getCalendar() ;

		// Expects an array of at least four entries; a shorter one fails with
		// ArrayIndexOutOfBoundsException, and a non-array value fails with ClassCastException.
		ResetLunchParams[] params = (ResetLunchParams[]) o;

		for (int i = 0; i < LENGTH; i++) {
            int hour = params[i].getDateTime().getHour();
            int minute = params[i].getDateTime().getMinute();

			boolean disabled = params[i].isDisabled();
			// Clearing first means only hour and minute are set, so 12:30 is written to the field
			// as a time on the calendar's base date.
			calendar.clear();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
			fields[i].setDate(calendar.getTime());

			checks[i].setSelected(!disabled);
		}
	}

    @Override
    public void arm() {
        // Registers listeners only on the first arm, so a single edit never fires
        // setPropertyChanged twice per listener.
        if (!isArmed()) {
            for (int i = 0; i < LENGTH; i++) {
            	fields[i].getDocument().addDocumentListener(this);
            	checks[i].addActionListener(this);
            }
        }
        super.arm();
    }

	@Override
	public void destroy() {
		if (isArmed()) {
			for (int i = 0; i < LENGTH; i++) {
            	fields[i].getDocument().removeDocumentListener(this);
				checks[i].removeActionListener(this);
			}
		}
		super.destroy();
	}

	@Override
	public void setEnabled(boolean b) {
		for (int i = 0; i < LENGTH; i++) {
	        fields[i].setEnabled(b);
			checks[i].setEnabled(b);
		}
		super.setEnabled(b);
	}

    @Override
    public void setReadOnly(boolean b) {
        // Read-only disables every field and checkbox. isReadOnly() is checked before
        // super.setReadOnly(b) runs.
        setEnabled(!b);
        if (!isReadOnly()) {
            arm();
        }
        super.setReadOnly(b);
    }

    /**
     * Any document change, insertion, removal or checkbox click counts as a modification.
     */
    @Override
	public void changedUpdate(DocumentEvent e) {

		setPropertyChanged(true);
	}

	@Override
	public void insertUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		setPropertyChanged(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		setPropertyChanged(true);
	}

    @Override
    public boolean checkValidity() throws FormException {
    	// Stops at the first field whose date cannot be read and reports it under one generic
    	// invalid-time key.
    	for (int i = 0; i < LENGTH; i++)
    		try {
    			fields[i].getDate() ;
    		}
    	catch (Exception ex) {
    		throw new FormException("FormException.invalidTime");
    	}
        return true;
    }

    @Override
	public String print(ExtCoreBean bean, Object o) {
		// Values that are not ResetLunchParams arrays are printed by the superclass.
		if (!(o instanceof ResetLunchParams[]))
			return super.print(bean, o);

		StringBuffer sb = new StringBuffer();
		Calendar calendar = CalendarUtils.instance().getCalendar() ;
		ResetLunchParams[] cui = (ResetLunchParams[]) o;
		// Iterates over the array's own length rather than LENGTH, so any number of entries can be
		// printed.
		for (int i = 0; i < cui.length; i++) {
            int hour = cui[i].getDateTime().getHour();
            int minute = cui[i].getDateTime().getMinute();
			boolean disabled = cui[i].isDisabled();
			calendar.clear();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);

			sb.append(ResourceManager.getString("FM.resetLunchTimes.time"))
					.append(": ").append(sdf.format(calendar.getTime()))
					.append(", ");
			PrintUtils.add(sb, ResourceManager.getString("enabled"), !disabled);
		}
		// Drops the final character appended after the last entry, then trims surrounding
		// whitespace.
		PrintUtils.removeLastChar(sb);

		return sb.toString().trim();
	}

}
