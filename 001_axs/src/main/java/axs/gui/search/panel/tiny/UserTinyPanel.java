package axs.gui.search.panel.tiny;

import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.CopyCutTextFieldPasteMenu;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.LimitedTextDocument;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;
import axs.wsm.beans.CardFormatBean;
import axs.wsm.beans.VehicleUtils;
import axs.wsm.descriptor.CardFormatDescriptor;

import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UserTinyPanel extends TinyPanel {

	private static final long serialVersionUID = 100768793877720926L;


	protected JTextField userField;
	private JComboBox combo;
	private ButtonGroup bg;

	private MouseListener textFieldMouseListener;

	public UserTinyPanel() throws RightException {

		setTitle("TinyPanel.user");

		IdItem[] typeArray = GuiUtils.addFirstOption(GuiUtils.getUserTypes(), GuiUtils.getAnyDummyItem());
		if (typeArray.length == 0) {
			throw new RightException();
		}

		textFieldMouseListener = new CopyCutTextFieldPasteMenu();

		userField = TinyPanelFactory.createSearchTextField();
		userField.addMouseListener(textFieldMouseListener);
		userField.setDocument(new LimitedTextDocument(2000));
		userField.addKeyListener(buildKeyListener());

		combo = TinyPanelFactory.createCombo();
		combo.setModel(new DefaultComboBoxModel<IdItem>(typeArray));
		combo.setRenderer(new IdItemComboRenderer());
		combo.setEnabled(false);

		JRadioButton surname = TinyPanelFactory.createRadioButton();
		surname.setText(ResourceManager.getString("User.surname"));
		surname.setSelected(true);
		surname.setActionCommand(String.valueOf(2));

		JRadioButton id = TinyPanelFactory.createRadioButton();
		id.setText(ResourceManager.getString("User.identifier"));
		id.setActionCommand(String.valueOf(1));

		JRadioButton clearCode = TinyPanelFactory.createRadioButton();
		clearCode.setText(ResourceManager.getString("User.cardClearCode"));
		clearCode.setActionCommand(String.valueOf(3));

		JRadioButton code = TinyPanelFactory.createRadioButton();
		code.setText(ResourceManager.getString("User.cardCode"));
		code.setActionCommand(String.valueOf(7));

		bg = new ButtonGroup();
		bg.add(surname);
		bg.add(id);
		bg.add(clearCode);
		bg.add(code);

		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().weightx = 1.0;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		add(userField, getConstraints());
		getConstraints().gridy++;
		add(combo, getConstraints());

		GuiUtils.addButtons(this, bg, getConstraints());

		combo.addActionListener(new UserTinyPanelClosure(this, surname));

		userField.getDocument().addDocumentListener(new UserTinyPanelClosure2(this));
	}

	protected KeyListener buildKeyListener() {
		return new UserTinyPanelClosure3(this);
	}

	public UserTinyPanel(boolean searchInWizard) throws RightException {
		this(searchInWizard, false);
	}

	public UserTinyPanel(boolean searchInWizard, boolean shortName) throws RightException {

		setTitle("TinyPanel.user");

		IdItem[] typeArray = GuiUtils.addFirstOption(GuiUtils.getUserTypes(), GuiUtils.getAnyDummyItem());
		if (typeArray.length == 0) {
			throw new RightException();
		}

		textFieldMouseListener = new CopyCutTextFieldPasteMenu();

		userField = TinyPanelFactory.createSearchTextField();
		userField.addMouseListener(textFieldMouseListener);
		userField.setDocument(new LimitedTextDocument(2000));
		userField.addKeyListener(buildKeyListener());
		
		combo = TinyPanelFactory.createCombo();
		combo.setModel(new DefaultComboBoxModel<IdItem>(typeArray));
		combo.setRenderer(new IdItemComboRenderer());
		combo.setEnabled(true);

		JRadioButton surname = TinyPanelFactory.createRadioButton();
		if (shortName == true) {
			surname.setText(ResourceManager.getString("User.shortName"));

		}
		else {
			surname.setText(ResourceManager.getString("User.surname"));
		}
		surname.setSelected(true);
		surname.setActionCommand(String.valueOf(2));

		JRadioButton id = TinyPanelFactory.createRadioButton();
		id.setText(ResourceManager.getString("User.identifier"));
		id.setActionCommand(String.valueOf(1));

		JRadioButton clearCode = TinyPanelFactory.createRadioButton();
		clearCode.setText(ResourceManager.getString("User.cardClearCode"));
		clearCode.setActionCommand(String.valueOf(3));

		JRadioButton code = TinyPanelFactory.createRadioButton();
		code.setText(ResourceManager.getString("User.cardCode"));
		code.setActionCommand(String.valueOf(7));

		bg = new ButtonGroup();
		bg.add(surname);
		bg.add(id);
		if (!searchInWizard) {
			bg.add(clearCode);
			bg.add(code);
		}

		getConstraints().gridx = 0;
		getConstraints().gridy = 0;
		getConstraints().weightx = 1.0;
		getConstraints().fill = GridBagConstraints.HORIZONTAL;
		add(userField, getConstraints());
		getConstraints().gridy++;
		add(combo, getConstraints());

		GuiUtils.addButtons(this, bg, getConstraints());

		combo.addActionListener(new UserTinyPanelClosure4(this, surname));

		userField.getDocument().addDocumentListener(new UserTinyPanelClosure5(this));
	}

	public String getUser() {
		if (((IdItem)combo.getSelectedItem()).getId() == 30) {
			String txt = userField.getText().trim();
			// a vehicle searched by card code: the plate is turned into the card code of the first plate card format
			if (bg.getSelection().getActionCommand().equalsIgnoreCase(String.valueOf(7))) {
				try {
					Collection<?> coll = ServiceManager.instance().readDescriptor((short) 14);
					for (Object obj : coll) {
						CardFormatDescriptor descr = (CardFormatDescriptor) obj;
						if(VehicleUtils.isPlateTechnology(descr.getTechnologyType())) {
							GuiLogger.debug(this.getClass(),"Found Plate Card Format " + descr);
							CardFormatBean bean = (CardFormatBean) ServiceManager.instance().readBean(descr.getId(), (short) 14);
							txt = VehicleUtils.cardCodeFromPlate(txt, bean.getCardCodeCiphers());
							GuiLogger.debug(this.getClass(),"Plate card code "+txt);
							break;
						}
					}
				} catch (RemoteException ex) {
					GuiLogger.error(this.getClass(),ex.getMessage());
					AxsDialogs.errorDialog(ex.getMessage());
				}
			}
			return txt;
		}
		return userField.getText().trim();
	}

	public byte getSelectedOption() {
		return Byte.parseByte(bg.getSelection().getActionCommand());
	}

	public ButtonGroup getButtonGroup() {
		return bg;
	}

	public short getUserType() {
		try {
			return (short)((IdItem)combo.getSelectedItem()).getId();
		} catch (NullPointerException e) {
			return 0;
		}
	}

	@Override
	public void refresh() {}

	public void setDefaultActionListener(ActionListener listener) {
		userField.addActionListener(listener);
	}

	public void removeDefaultActionListener(ActionListener listener) {
		userField.removeActionListener(listener);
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

	/**
	 * Get the text inserted by the user
	 * @return text
	 */
	public String getText() {
		return userField.getText().trim();
	}

	static JComboBox access$000(UserTinyPanel panel) {
		return panel.combo;
	}
}
