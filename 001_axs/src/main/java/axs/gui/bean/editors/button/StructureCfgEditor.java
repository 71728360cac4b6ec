package axs.gui.bean.editors.button;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.bean.editors.combo.WithDescriptionOrderBeanComboEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.util.ArrayUtils;
import axs.wsm.beans.UserAttribute;
import axs.wsm.beans.UserAttributeCfgBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Abstract editor to work with the full structure of the company or user.
 */
public abstract class StructureCfgEditor extends PropertyEditor {

	/**
	 * The panel.
	 */
	private JPanel panel;
	
	/**
	 * The panels for different attributes.
	 */
	private AttributeCfgPanel [] aPanels;
	
	/**
	 * The labels with brief description of attributes.
	 */
	private JLabel [] briefs;

	/**
	 * Builds the attribute panels and their labels.
	 */
	public void build() {
		super.build();
		aPanels = new AttributeCfgPanel[getAttributeNumber()];
		briefs = new JLabel[getAttributeNumber()];
		panel = new JPanel(new GridBagLayout());
		if (GuiProperties.isDebugBorders()) panel.setBorder(GuiUtils.DEBUG_BORDER);
		GridBagConstraints gc = new GridBagConstraints();
		gc.anchor = GridBagConstraints.NORTHWEST;
		gc.gridy = -1;
		gc.insets.top = 2;
		gc.insets.left = 2;
		gc.insets.bottom = 1;
		gc.insets.right = 2;
		for (int i=0;i<aPanels.length;i++) {
			final int aNum = i;
			aPanels[aNum] = new AttributeCfgPanel(this);
			aPanels[aNum].setBorder(BorderFactory.createEtchedBorder());
			StructureCfgEditorClosure ch = new StructureCfgEditorClosure(this, aPanels[i], aNum);
			briefs[aNum] = new JLabel();
			gc.gridx = 0;
			gc.gridy++;
			gc.fill = GridBagConstraints.NONE;
			gc.weightx = 0.;
			gc.gridwidth = 1;
			panel.add(ch,gc);
			gc.gridx = 1; 
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 1.;
			gc.gridwidth = 1;
			gc.insets.top = 5;
			panel.add(briefs[aNum],gc);
			gc.gridx = 0; 
			gc.gridy++;
			gc.fill = GridBagConstraints.HORIZONTAL;
			gc.weightx = 1.;
			gc.gridwidth = 2;
			gc.insets.top = 2;
			panel.add(aPanels[aNum],gc);
		}
		if (getBean() != null) {
			setUserType(((UserAttributeCfgBean)getBean()).getUserType());
		}
		setCompanies();
	}

	/**
	 * Returns the number of attributes edited.
	 */
	protected abstract int getAttributeNumber();
	
	/**
	 * Called each time this editor is armed.
	 */
	public void arm() {
		if (!isArmed()) {
			// prevent second arm from arm from children
			for (int i=0;i<getAttributeNumber();i++) {
				aPanels[i].arm();
			}
		}
		super.arm();
	}
	
	/**
	 * Called each time this editor is disarmed.
	 */
	public void destroy() {
		// first children will be disarmed and then parent
		if (isArmed()) {
			for (int i=0;i<getAttributeNumber();i++) {
				aPanels[i].disarm();
			}
		}
		super.destroy();
	}

	/**
	 * Called each time this editor must change readonly flag state.
	 */
	public void setReadOnly(boolean readOnly) {
		setEnabled(!readOnly);
		if (!readOnly) {
			arm();
		}
		// parent
		super.setReadOnly(readOnly);
	}

	/**
	 * Called each time this editor must change enabled state.
	 */
	public void setEnabled(boolean enabled) {
		// children
		for (int i=0;i<aPanels.length;i++) {
			aPanels[i].setEnabled(enabled);
		}
	}

	/**
	 * Returns the panel holding the attribute editors.
	 */
	public JComponent getComponentEditor() {
		return panel;
	}

	/**
	 * Returns the UserAttribute array built from the attribute panels.
	 */
	public Object getValue() {
		UserAttribute [] attrs = new UserAttribute[getAttributeNumber()];
		for (int i=0;i<attrs.length;i++) {
			attrs[i] = aPanels[i].getAttribute();
			if (attrs[i] != null) attrs[i].setAttributeNumber((short)i);
		}
		GuiLogger.debug(StructureCfgEditor.class,"saved attributes: \n"+ArrayUtils.printArray(attrs,"\n"));
		return attrs;
	}

	/**
	 * Sets this editor from given UserAttribute array.
	 */
	public void setValue(Object o) {
		if (o == null) return;
		GuiLogger.debug(StructureCfgEditor.class, "readed attributes: \n"+ArrayUtils.printArray(o, "\n"));
		UserAttribute [] attrs = (UserAttribute[])o;
		for (int i=0;i<getAttributeNumber();i++) {
			aPanels[i].setAttribute(null);
			briefs[i].setText(getLabelFor(i,null));
		}
		for (int i=0;i<attrs.length;i++) {
			if (attrs[i] == null) continue;
			int index = attrs[i].getAttributeNumber();
			aPanels[index].setAttribute(attrs[i]);
			briefs[index].setText(getLabelFor(index,attrs[i]));
		}
	}
	/**
	 * Returns the brief attribute description, used at labels.
	 */
	private String getLabelFor(int index,UserAttribute attr) {
		String prefix = ResourceManager.getString("Structure.attributeNumber")+" "+(index+1)+": ";
		if (attr == null) {
			return prefix+ResourceManager.getString("none");
		} else {
			String name = prefix+attr.getName();
			switch (attr.getParameterType()) {
			case 's':
				return name+" ("+ResourceManager.getString("Structure.parameter.string")+")";
			case 'd':
				return name+" ("+ResourceManager.getString("Structure.parameter.dateTime")+")";
			case 't':
				return name+" ("+ResourceManager.getString("Structure.parameter.dateTimeOnly")+")";
			case 'n':
				return name+" ("+ResourceManager.getString("Structure.parameter.number")+")";
			case 'e':
				return name+" ("+ResourceManager.getString("Structure.parameter.stringEnum")+")";
			}
			return name;
		}
	}
	
	/**
	 * Checks every attribute panel; a failure is rethrown with the attribute number.
	 */
	public boolean checkValidity() throws FormException {
		for (int i=0;i<aPanels.length;i++) {
			try {
				aPanels[i].checkValidity();
			} catch (FormException exc) {
				throw new FormException(exc.getMessage(),new Object[]{new Integer(i+1)});
			}
		}
		return true;
	}

	/**
	 * Hook for the type of user being edited; does nothing here.
	 */
	public void setUserType(int userType) {
	}

	/**
	 * Sets the ordered list of companies into every attribute panel.
	 */
	private void setCompanies() {
		Collection coll = GuiUtils.readDescriptors((short) 11);
		if (coll == null) return; // nothing to set
		BaseDescriptor[] values = WithDescriptionOrderBeanComboEditor.orderDescriptors((short) 11,coll);
		for (int i=0;i<aPanels.length;i++) {
			aPanels[i].setCompaniesForEnumValue(values);
		}
	}

	static JLabel[] access$000(StructureCfgEditor editor) {
		return editor.briefs;
	}

	static AttributeCfgPanel[] access$100(StructureCfgEditor editor) {
		return editor.aPanels;
	}

	static String access$200(StructureCfgEditor editor, int index, UserAttribute attr) {
		return editor.getLabelFor(index, attr);
	}
	
}
