/*
 * Static factory for the standard controls of the tiny search panels, so every panel gets combos,
 * buttons, fields and pickers with the same settings. Descriptor combos load their entries through
 * ServiceManager and pick both their ordering and their renderer by bean type. Each date field
 * pairs a SimpleDateFormat with an input mask of the same shape.
 */
package axs.gui.search.panel.tiny;

import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.components.varied.DateTextField;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.Pickers;
import axs.gui.util.SmallSquareButton;
import axs.gui.util.renderer.DescriptorComboRenderer;
import axs.gui.util.renderer.DescriptorWithDescriptionComboRenderer;

import com.github.lgooddatepicker.components.DatePicker;
import com.github.lgooddatepicker.components.DateTimePicker;

import java.awt.BorderLayout;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Componentes estándar de los TinyPanel
 */
public class TinyPanelFactory {

	/**
	 * The private constructor leaves only the static methods in use.
	 */
	private TinyPanelFactory() {
	}

	public static JComboBox createCombo() {
		JComboBox combo = new JComboBox();
		// The popup shows up to 15 rows before it scrolls.
		combo.setMaximumRowCount(15);
		return combo;
	}

	public static JComboBox createDescriptorsCombo(short beanType, boolean withAny) {
		Collection data;
		// A RemoteException is logged and replaced by an empty list, so a combo is still built
		// instead of the call failing.
		try {
			data = ServiceManager.instance().readDescriptor(beanType);
		} catch (RemoteException e) {
			GuiLogger.error(TinyPanelFactory.class, "error loading list");
			GuiLogger.printEx(e);
			data = new LinkedList();
		}
		JComboBox combo = createCombo();
		// The renderer is chosen with the same bean-type test that decides the ordering.
		if (WithDescriptionOrderBeanComboEditor.isDescriptionOrdered(beanType))
			combo.setRenderer(new DescriptorWithDescriptionComboRenderer());
		else
			combo.setRenderer(new DescriptorComboRenderer());
		// withAny selects orderDescriptors instead of orderDescriptorsWithoutAny, and the returned
		// array becomes the model in that order.
		Object[] items = withAny ? WithDescriptionOrderBeanComboEditor.orderDescriptors(beanType, data)
				: WithDescriptionOrderBeanComboEditor.orderDescriptorsWithoutAny(beanType, data);
		combo.setModel(new DefaultComboBoxModel(items));
		return combo;
	}

	public static JRadioButton createRadioButton() {
		JRadioButton radio = new JRadioButton();
		// A non-opaque button lets the parent panel's background show through. createCheckBox does
		// the same for check boxes.
		radio.setOpaque(false);
		return radio;
	}

	public static JCheckBox createCheckBox() {
		JCheckBox check = new JCheckBox();
		check.setOpaque(false);
		return check;
	}

	public static JButton createButton() {
		return new JButton();
	}

	public static JButton createSquareButton() {
		return new SmallSquareButton(null);
	}

	public static JTextField createTextField() {
		return new JTextField();
	}

	public static JTextField createSearchTextField() {
		JTextField field = new JTextField();
		// Setting 15 columns affects only the preferred width and does not limit the text length.
		field.setColumns(15);
		return field;
	}

	public static DatePicker createDatePicker() {
		return Pickers.newDatePicker(true);
	}

	public static DateTimePicker createDateTimePicker() {
		return Pickers.newDateTimePicker(true);
	}

	public static DateTextField createMediumDateTimeTextField() {
		// Each # in the mask stands for one digit of the dd/MM/yyyy HH:mm pattern.
		return new DateTextField(new SimpleDateFormat("dd/MM/yyyy HH:mm"), "##/##/#### ##:##");
	}

	public static DateTextField createTimeTextField() {
		return new DateTextField(new SimpleDateFormat("HH:mm"), "##:##");
	}

	public static DateTextField createDaysTimeTextField() {
		return new DateTextField(new SimpleDateFormat("ss.HH:mm"), "##.##:##");
	}

	/**
	 * The component sits in the center of a BorderLayout, so it fills the whole titled panel.
	 */
	public static JComponent wrapWithBorder(JComponent component, String title) {
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createTitledBorder(title));
		panel.add(component, BorderLayout.CENTER);
		return panel;
	}
}
