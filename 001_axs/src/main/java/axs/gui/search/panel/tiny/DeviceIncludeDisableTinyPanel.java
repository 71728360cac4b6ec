/*
 * Offers a three-way choice, all, only enabled or only disabled, as a combo box whose selected id
 * (0, 1 or 2) getSelected returns. getRadioOptions builds the same three choices as radio buttons
 * with matching action commands and "all" preselected. refresh does nothing because the options
 * are fixed.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.RightException;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;

public class DeviceIncludeDisableTinyPanel extends TinyPanel
{
    /**
     * Filled by getComboOptions after the superclass constructor and before the constructor body
     * adds it; an override of getComboOptions would run before subclass fields are set.
     */
    private JComboBox enrolledCombo = getComboOptions();                
    private static final long serialVersionUID = 5652133110984261651L;

    public DeviceIncludeDisableTinyPanel()throws RightException
    {
	super();
	
	//AGGIUNGI LE OPZIONI
	this.getConstraints().fill = GridBagConstraints.HORIZONTAL;
	// Horizontal fill with weight 1 lets the combo take the full width of the panel.
	this.getConstraints().weightx = 1.0;
	this.getConstraints().gridx = 0;
	this.getConstraints().gridy = 0;
	add(this.enrolledCombo, this.getConstraints());
    }
    
    protected JComboBox getComboOptions()
    {
	IdItemComboRenderer comboRenderer = new IdItemComboRenderer();
	IdItem[] optionValues = new IdItem[]
	{
	      new IdItem(0, ResourceManager.getString("all")),
	      new IdItem(1, ResourceManager.getString("onlyEnabled")),
	      new IdItem(2, ResourceManager.getString("onlyDisabled"))
	};

	JComboBox comboBox = TinyPanelFactory.createCombo();

	comboBox.setModel(new DefaultComboBoxModel<>(optionValues));
	comboBox.setRenderer(comboRenderer);

	return comboBox;
    }
    
    protected JRadioButton[] getRadioOptions()
    {
	JRadioButton allRadio = TinyPanelFactory.createRadioButton();
	allRadio.setText(ResourceManager.getString("all"));
	allRadio.setActionCommand(String.valueOf(0));
	allRadio.setSelected(true);

	JRadioButton enableOnly = TinyPanelFactory.createRadioButton();
	enableOnly.setText(ResourceManager.getString("onlyEnabled"));
	enableOnly.setSelected(false);
	enableOnly.setActionCommand(String.valueOf(1));

	JRadioButton disableOnly = TinyPanelFactory.createRadioButton();
	disableOnly.setText(ResourceManager.getString("onlyDisabled"));
	disableOnly.setSelected(false);
	disableOnly.setActionCommand(String.valueOf(2));

	return new JRadioButton[] { allRadio, enableOnly, disableOnly };
    }

    @Override
    public void refresh()
    {
    }

    public int getSelected()
    {
	// DefaultComboBoxModel built from an array selects its first item, so the result is 0 ("all")
	// until the user picks another option.
	return ((IdItem) enrolledCombo.getSelectedItem()).getId();
    }

}
