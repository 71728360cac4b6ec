/*
 * Builds one AttributeEditorPanel per attribute definition of a structure and converts between
 * those panels and a StructureAttribute value. Subclasses supply the definitions through
 * getStructureBean, which setValue reads again each time it rebuilds the panels. getValue writes
 * each panel's value into the array slot given by its attribute number, and setValue reads stored
 * values back from the same slots. Enabling, arming, disarming and validation loop over the panel
 * array and skip the null slots left for null definitions.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.util.GuiLogger;
import axs.gui.util.exceptions.FormException;
import axs.wsm.beans.StructureAttribute;
import axs.wsm.beans.UserAttribute;
import axs.wsm.beans.UserAttributeCfgBean;
import axs.xatlas.types.UserAttributeValue;

import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;

/** Editor di attributi per una struttura */
public abstract class StructureAttributeEditor extends PropertyEditor {
    
    private JPanel panel;
    /**
     * Same length as the definition array, with null where the definition is null; stays null
     * before the first setValue.
     */
    protected AttributeEditorPanel[] attributePanels;
    /**
     * Set only by setValue; until then getValue returns null.
     */
    private UserAttributeCfgBean cfgBean;
    private int companyId;
    
    @Override
    public void build() {
        super.build();
        this.panel = new JPanel();
        this.panel.setLayout(new BoxLayout(this.panel, BoxLayout.PAGE_AXIS));
        // Taken from the bean at build time; setCompanyId can replace it afterwards.
        companyId = this.getBean().getCompany();
    }
    
    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }
    
    public int getCompanyId() {
        return companyId;
    }
    
    @Override
    public void setReadOnly(boolean readOnly) {
        this.setEnabled(!readOnly);
        if (!this.isReadOnly())
        	this.arm();
        super.setReadOnly(readOnly);
    }
    
    @Override
    public void setEnabled(boolean enabled) {
    	// The array is null before setValue, so this loop does nothing then.
    	if(this.attributePanels!=null) {
    		for(int i = 0; i < this.attributePanels.length; i++) {
	    		AttributeEditorPanel p = this.attributePanels[i];
		        if (p != null) p.setEnabled(enabled);
    		}
    	}
    }

    @Override
    public void arm() {
    	if(this.attributePanels!=null) {
    		for(int i = 0; i < this.attributePanels.length; i++) {
	    		AttributeEditorPanel p = this.attributePanels[i];
	    		if (p != null) p.arm();
    		}
    	}
    	super.arm();
    }

    @Override
    public void destroy() {
    	if(this.attributePanels!=null) {
	        for (int i = 0; i < this.attributePanels.length; i++) {
	        	// Panels are only disarmed here; they stay in the container.
	        	if (this.attributePanels[i] != null) {
	        		this.attributePanels[i].disarm();
	        	}
	        }
    	}
        super.destroy();
    }

    @Override
    public JComponent getComponentEditor() {
        return this.panel;
    }

    @Override
    public Object getValue() {
        if (this.cfgBean == null)
            return null;
        StructureAttribute sa = new StructureAttribute();
        // Sized by the attribute count, not the panel count; with a count of 5 and panels numbered
        // 0 and 3, slots 1, 2 and 4 stay null.
        UserAttributeValue[] attrs = new UserAttributeValue[this.cfgBean.getAttributeNumber()];
        for(int i = 0; i < this.attributePanels.length; i++) {
            if (this.attributePanels[i] == null) continue;
            short index = this.attributePanels[i].getAttributeNumber();
            // i valori non validi vengono salvati come null
            try {
            	attrs[index] = (this.attributePanels[i] == null) ? null : this.attributePanels[i].getAttributeValue();
            } catch (FormException e) {
            	attrs[index] = null;
            }
        }
        sa.setAttributes(attrs);
        // Id and type come from the definition, not from the value last passed to setValue.
        sa.setStructureId(this.cfgBean.getId());
        sa.setStructureType(this.cfgBean.getType());
        GuiLogger.debug(StructureAttributeEditor.class,"write user attributes: "+sa);
        return sa;
    }

    @Override
    public void setValue(Object value) {
        // Each call rebuilds the whole panel set from scratch.
        this.panel.removeAll();
        GuiLogger.debug(StructureAttributeEditor.class,"read user attributes: "+value);
        // Fetched anew on every call, so the panels always follow the subclass's current
        // definition.
        this.cfgBean = this.getStructureBean();
        GuiLogger.debug(StructureAttributeEditor.class,"attributes bean: "+cfgBean);
        if(this.cfgBean == null) {
            this.attributePanels = new AttributeEditorPanel[0];
        }
        else {
            UserAttribute[] as = this.cfgBean.getAttributes();
            this.attributePanels = new AttributeEditorPanel[as.length];
            for (int i = 0; i < as.length; i++) {
            	AttributeEditorPanel p = null;
            	if (as[i] != null) {
                    p = new AttributeEditorPanel(this, as[i]);
                    UserAttributeValue defaultValue = as[i].getDefaultValue();
                    // The default is applied first; a non-null stored value below overwrites it.
                    if(defaultValue != null) p.setAttributeValue(defaultValue);
                    this.panel.add(p);
	            }
            	this.attributePanels[i] = p;
            }
        }
      
        // Reapplies the current read-only state to the new panels, arming them when they are
        // editable.
        this.setReadOnly(this.isReadOnly());
        // A null value leaves every panel at its default.
        if(value == null) return;
        UserAttributeValue[] valueArrays = ((StructureAttribute)value).getAttributes();
        for(int i = 0; i < this.attributePanels.length; i++) {
            if (this.attributePanels[i] == null) continue;
            int index = this.attributePanels[i].getAttributeNumber();
            // Indexed by attribute number, matching the slots that getValue fills.
            UserAttributeValue val = valueArrays[index];
            if(val != null) {
            	// Each programmatic set is wrapped in the internal-change flag, which is cleared
            	// again right after it.
            	this.setInternalChange(true);
                this.attributePanels[i].setAttributeValue(val);
                this.setInternalChange(false);
            }
        }
    }
    
    @Override
    public boolean checkValidity() throws FormException {
        if(this.attributePanels != null) {
            for(int i = 0; i < this.attributePanels.length; i++) {
                try {
                    if (this.attributePanels[i] == null) continue;
                    // solleva FormException se il valore dell'attributo non e' valido
                    this.attributePanels[i].getAttributeValue();
                } catch (FormException ex) {
                    // The first invalid panel stops the loop and is rethrown with its attribute
                    // name as the message argument.
                    throw new FormException(ex.getMessage(), new Object[]{this.attributePanels[i].getAttributeName()});
                }
            }
        }
        // Also true when there are no panels or setValue has not yet run.
        return true;
    }
    
    /**
     * A null result makes setValue build an empty panel array and getValue return null.
     */
    protected abstract UserAttributeCfgBean getStructureBean();
    
}
