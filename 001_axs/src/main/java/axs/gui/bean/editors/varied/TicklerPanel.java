/*
 * Owns the four fields of one configured tickler, adds them to a form, loads them from a
 * TicklerData with setData and builds one back with getData. Field changes reach the editor
 * through setPropertyChanged only after arm has attached the listeners, and never during setData;
 * disarm detaches them again. checkValidity rejects a notice date later than the expiry date.
 */
package axs.gui.bean.editors.varied;

import axs.gui.util.Pickers;
import axs.gui.util.ThreeTen;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.TicklerConfigurationBean;
import axs.wsm.beans.TicklerData;

import com.github.lgooddatepicker.components.DatePicker;
import com.github.lgooddatepicker.optionalusertools.DateChangeListener;
import com.github.lgooddatepicker.zinternaltools.DateChangeEvent;
import com.jgoodies.forms.builder.DefaultFormBuilder;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.time.LocalDate;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * The rows of one tickler (deadline) of the {@link TicklerDataEditor}: expiry and
 * notice dates, "disabled" and "reported" flags.
 */
public class TicklerPanel implements DateChangeListener, ItemListener {

	private final TicklerDataEditor editor;
	private final TicklerConfigurationBean cfg;
	private final DatePicker expiryDate;
	private final DatePicker noticeDate;
	private final JCheckBox disabled;
	private final JCheckBox reported;
	/**
	 * Guards arm and disarm so the listeners are attached at most once and removed only when
	 * attached; repeated calls to arm don't double the notifications.
	 */
	private boolean armed;
	/** While set, the changes of the fields are not notified (value being loaded). */
	private boolean loading;

	public TicklerPanel(TicklerDataEditor editor, TicklerConfigurationBean cfg) {
		this.editor = editor;
		this.cfg = cfg;
		expiryDate = Pickers.newDatePicker(true);
		noticeDate = Pickers.newDatePicker(true);
		disabled = new JCheckBox();
		reported = new JCheckBox();
	}

	/** Appends the rows of this tickler to the form. */
	public void appendTo(DefaultFormBuilder b) {
		JLabel title = new JLabel(cfg.getName());
		// The title separator spans seven form columns, and each appendI15d after it adds a
		// labelled field, two per line.
		b.append(TicklerDataEditor.access$100(editor).createSeparator(title), 7);
		b.nextLine();
		b.appendI15d("Tickler.expiryDate", expiryDate);
		b.appendI15d("Tickler.noticeDate", noticeDate);
		b.nextLine();
		b.appendI15d("Tickler.disabled", disabled);
		b.appendI15d("Tickler.reported", reported);
		b.nextLine();
	}

	public void arm() {
		if (!armed) {
			expiryDate.addDateChangeListener(this);
			noticeDate.addDateChangeListener(this);
			disabled.addItemListener(this);
			reported.addItemListener(this);
			armed = true;
		}
	}

	public void disarm() {
		if (armed) {
			expiryDate.removeDateChangeListener(this);
			noticeDate.removeDateChangeListener(this);
			disabled.removeItemListener(this);
			reported.removeItemListener(this);
			armed = false;
		}
	}

	public void setEnabled(boolean enabled) {
		expiryDate.setEnabled(enabled);
		noticeDate.setEnabled(enabled);
		disabled.setEnabled(enabled);
		reported.setEnabled(enabled);
	}

	/** The tickler of the fields, or null when it has no date. */
	public TicklerData getData() {
		LocalDate expiry = expiryDate.getDate();
		LocalDate notice = noticeDate.getDate();
		// No tickler exists when both dates are empty, and in that case the check boxes are
		// dropped too.
		if (expiry == null && notice == null) {
			return null;
		}
		TicklerData data = new TicklerData();
		data.setExpiryId(cfg.getId());
		data.setExpiryDate(expiry != null ? ThreeTen.toEndOfDay(expiry) : null);
		data.setNoticeDate(notice != null ? ThreeTen.toStartOfDay(notice) : null);
		data.setDisabled(Boolean.valueOf(disabled.isSelected()));
		data.setReported(Boolean.valueOf(reported.isSelected()));
		return data;
	}

	/** Shows a tickler (null: none). */
	public void setData(TicklerData data) {
		// Set before the fields change so their listeners don't mark the editor changed; the
		// finally clears it even if a setter throws.
		loading = true;
		try {
			expiryDate.setDate(data != null ? toLocalDate(data.getExpiryDate()) : null);
			noticeDate.setDate(data != null ? toLocalDate(data.getNoticeDate()) : null);
			// Only Boolean.TRUE checks a box, so a null flag shows as unchecked.
			disabled.setSelected(data != null && Boolean.TRUE.equals(data.getDisabled()));
			reported.setSelected(data != null && Boolean.TRUE.equals(data.getReported()));
		} finally {
			loading = false;
		}
	}

	/**
	 * Keeps a null date as null instead of passing it to the converter.
	 */
	private static LocalDate toLocalDate(Date date) {
		return date != null ? ThreeTen.toLocalDate(date) : null;
	}

	/** The notice date may not follow the expiry date. */
	public boolean checkValidity() throws FormException {
		LocalDate expiry = expiryDate.getDate();
		LocalDate notice = noticeDate.getDate();
		// The check is strict: a notice on the expiry day passes and a notice one day later
		// throws, while a missing date skips the check.
		if (expiry != null && notice != null && notice.isAfter(expiry)) {
			throw new FormException("FormException.tickler.noticeAfterExpiry", new Object[] { cfg.getName() });
		}
		return true;
	}

	@Override
	public void dateChanged(DateChangeEvent event) {
		changed();
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		changed();
	}

	/**
	 * Shared sink of both listener types; it does nothing while setData is loading.
	 */
	private void changed() {
		if (!loading) {
			editor.setPropertyChanged(true);
		}
	}

	/**
	 * Lets package code read the configuration bean and the two check boxes.
	 */
	static TicklerConfigurationBean _access$400(TicklerPanel panel) {
		return panel.cfg;
	}

	static JCheckBox _access$500(TicklerPanel panel) {
		return panel.disabled;
	}

	static JCheckBox _access$600(TicklerPanel panel) {
		return panel.reported;
	}
}
