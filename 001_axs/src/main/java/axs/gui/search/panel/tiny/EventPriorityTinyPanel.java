/*
 * Lets the user pick an event priority from a combo box whose first entry, "any" with id -1,
 * precedes the items from GuiUtils.getEventPriorityItems. getPriority returns the chosen id
 * narrowed to byte; refresh does nothing because the list is fixed.
 */
package axs.gui.search.panel.tiny;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.renderer.IdItemComboRenderer;

import java.awt.GridBagConstraints;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class EventPriorityTinyPanel extends TinyPanel
{
  
  private static final long serialVersionUID = 7042795471616681623L;
  private JComboBox combo;

  public EventPriorityTinyPanel()
  {
	super();  
	setTitle("TinyPanel.priority");
	
	// Creo l'elemento "tutti"
    IdItem anyItem = new IdItem(-1,ResourceManager.getString("any"));
    
    // Aggiungo al modello la lista con i vari tipi di priorità
    IdItem[] priorities = GuiUtils.addFirstOption(GuiUtils.getEventPriorityItems(), anyItem);
  
    // Creo la comboBox con il modello appena creato
    this.combo = TinyPanelFactory.createCombo();
    // DefaultComboBoxModel selects the first element, so "any" is chosen initially and
    // getSelectedItem returns an item while the model is non-empty.
    this.combo.setModel(new DefaultComboBoxModel(priorities));
    this.combo.setRenderer(new IdItemComboRenderer());  
    
  	getConstraints().weightx = 1;
  	getConstraints().fill = GridBagConstraints.HORIZONTAL; 
  	getConstraints().gridx = 0;
  	getConstraints().gridy = 0;
    this.add(this.combo, getConstraints());        
  }
  
  public byte getPriority()
  {
    IdItem item = (IdItem) this.combo.getSelectedItem();
    
    // The id is cast to byte, so "any" comes back as -1; ids outside -128..127 wrap.
    return (byte) item.getId();
  }

  public void refresh()
  {
    // Do nothing
  }

}
