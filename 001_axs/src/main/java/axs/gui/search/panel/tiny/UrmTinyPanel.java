package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.CopyCutTextFieldPasteMenu;
import axs.gui.util.GuiUtils;
import axs.gui.util.LimitedTextDocument;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Base URM tiny panel which, beyond user propertied, offers the possibility to
 * to specify a filter test, a numeric filter (put into a JComboBox) and the
 * possibility to include/exclude disabled objects.
 *
 */
public abstract class UrmTinyPanel extends TinyPanel {

	private static final long serialVersionUID = -1215629694943363068L;
	private JTextField textField;
	private ButtonGroup bg;

	protected JCheckBox check;

	private MouseListener textFieldMouseListener;

	private boolean isVisibleDisable = true;

	private int limitTextDocument = 2000;

	public UrmTinyPanel() {
		textFieldMouseListener = new CopyCutTextFieldPasteMenu();

		textField = TinyPanelFactory.createSearchTextField();
		textField.setDocument(new LimitedTextDocument(limitTextDocument));
		Dimension d = new Dimension(100, 25);
		textField.setPreferredSize(d);
		textField.addMouseListener(textFieldMouseListener);
		textField.addKeyListener(new UrmTinyPanelClosure(this));

		bg = new ButtonGroup();
		JRadioButton[] buttons = getRadioOptions();
		if (buttons != null) {
			for (int i= 0; i < buttons.length; i++) {
				bg.add(buttons[i]);
			}
		}

		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().weightx = 1.0;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		add(textField, getConstraints());

		GuiUtils.addButtons(this, bg, getConstraints());

		// add specific combos
		JComboBox[] combos = getComboOptions();
		if (combos != null) {
			for (int i= 0; i < combos.length; i++) {
				getConstraints().gridy++;
				add(combos[i], getConstraints());
			}
		}

		check = TinyPanelFactory.createCheckBox();
		check.setText(ResourceManager.getString("TinyPanel.includeDisabled"));
		check.setVisible(isVisibleDisable);
		// in XAM mode disabled objects are always included and the box is hidden
		if (GuiUtils.isXAM()) {
			check.setVisible(false);
			check.setSelected(true);
		}

		getConstraints().gridy++;
		add(check, getConstraints());
	}

	/**
	 * Get the text inserted by the user
	 * @return text
	 */
	public String getText() {
		return textField.getText().trim();
	}

	/**
	 * Get the selected filter option
	 * @return filter option
	 */
	public byte getSelectedOption() {
		return Byte.parseByte(bg.getSelection().getActionCommand());
	}

	/**
	 * Check if disable objects must be included or not
	 * @return disable included
	 */
	public boolean includeDisabled() {
		return check.isSelected();
	}

	/**
	 * Sets a default action to this tiny panel (i.e. a custom listener is called
	 * when ENTER is pressed and the textbox currently holds the focus
	 * @param listener action listener to be added
	 */
	public void setDefaultActionListener(ActionListener listener) {
		textField.addActionListener(listener);
	}

	/**
	 * Removes default action procedure
	 * @param listener action listener to be removed
	 */
	public void removeDefaultActionListener(ActionListener listener) {
		textField.removeActionListener(listener);
		textField.removeMouseListener(textFieldMouseListener);
	}

	@Override
	public void refresh() {}

	/**
	 * Radio button options to be added to the panel
	 * @return radio elements
	 */
	protected abstract JRadioButton[] getRadioOptions();

	/**
	 * Combo box options to be added to the panel
	 * @return combo box elements
	 */
	protected abstract JComboBox[] getComboOptions();

	/**
	 * The include disabled box is visible by default.
	 */
	protected boolean isDisabledFlagVisible() {
		return true;
	}


	public void setDisabledFlagVisible(boolean visible) {
		this.isVisibleDisable = visible;
		if (check != null && !GuiUtils.isXAM()) {
			check.setVisible(isVisibleDisable);
		}
	}

	public JTextField getTextField() {
		return textField;
	}

	/**
	 * Returns the text held by the system clipboard, or an empty string.
	 */
	public String getClipboardContents() {
        String result = "";
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        Transferable contents = clipboard.getContents(null);
        boolean hasTransferableText =
          (contents != null) &&
          contents.isDataFlavorSupported(DataFlavor.stringFlavor)
        ;
        if ( hasTransferableText ) {
          try {
            result = (String)contents.getTransferData(DataFlavor.stringFlavor);
          }
          catch (UnsupportedFlavorException | IOException ex) {
          }
        }
        return result;
    }

	public void setTextFieldNotVisible() {
		textField.setVisible(false);
	}

	static int access$000(UrmTinyPanel panel) {
		return panel.limitTextDocument;
	}

	static JTextField access$100(UrmTinyPanel panel) {
		return panel.textField;
	}
}
