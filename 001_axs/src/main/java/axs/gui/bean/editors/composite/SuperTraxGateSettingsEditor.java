/*
 * Generic gate settings editor configured with IoCount.SUPER_TRAX_GATE.
 */
package axs.gui.bean.editors.composite;

public class SuperTraxGateSettingsEditor extends GenericGateSettingsEditor {
	
	public SuperTraxGateSettingsEditor() {
    	super(IoCount.SUPER_TRAX_GATE);
    }    

}
