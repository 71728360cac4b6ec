package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.SystemUserBean;

import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Editor per il tasto sicurezza in {@link SystemUserBean}
 * 
 * <p>
 * Gestisce anche il tasto
 * 'forzatura sicurezza' ossia una funzionalita' che permette ad un sistemUser
 * con diritti sull'uopo, di forzare la sicurezza su un qualunque utente
 * 
 */
@SuppressWarnings("serial")
public class SafetyCheckBoxEditor extends CheckBoxEditor {

    private JPanel panel;
    private JCheckBox chkForcedSafety;
    private JButton btnCommandForcedSafety;

    /*
     * true se il flag sicurezza puo' essere settato manualmente in base alle
     * preferenze utente
     */
    private boolean safetyFlagEditable;

    /*
     * lister al pulsante 'Forza sicurezza' 
     */
    private final ActionListener commandLister = new SafetyCheckBoxEditorClosure(this);

    /*
     * listener al check box sicurezza
     */
    private final ItemListener selectionChangeListenerBis = new SafetyCheckBoxEditorClosure2(this);

    @Override
    public void build() {
        super.build();
               
        boolean forcedSafetyFlag = hasSetForcedSafetyRights() && getBean() != null;

        panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));

        check.addItemListener(selectionChangeListenerBis);
        
        PlantSettings ps = getPlantSettings();
        safetyFlagEditable = ps.getSafetyFlagPolicyPresentation() == 2;
        
        panel.add(check);

        // aggiungi il servizio per il pusltante di forzatura della sicurezza
        btnCommandForcedSafety = new JButton();

        if(forcedSafetyFlag != false){
            // aggiungi espliciti paddings a destra
            panel.add(Box.createHorizontalStrut(5));
            panel.add(btnCommandForcedSafety);
        }
        

        chkForcedSafety = new JCheckBox(ResourceManager.getString("User.forceSafety"));
        chkForcedSafety.setEnabled(false);

        if(forcedSafetyFlag != false){
            panel.add(Box.createHorizontalStrut(5));
            panel.add(chkForcedSafety);
        }
    }
    
    private static PlantSettings getPlantSettings() {
        PlantSettings ps = new PlantSettings();

        ServiceManager.instance().loadSettings(PlantSettings.CFG_SETTINGS_NAME, ps);

        return ps;
    }
    
    @Override
    public void destroy() {
        if (isArmed()) {
            btnCommandForcedSafety.removeActionListener(commandLister);
        }
        super.destroy();
    }
    
    @Override
    public void arm() {
        if (!isArmed()) {
            btnCommandForcedSafety.addActionListener(commandLister);
        }
        super.arm();
    }

    /**
     * Restituisce il componente che offre il check sicurezza
     */
    @Override
    public JComponent getComponentEditor() {
        return panel;
    }

    @Override
    public Object getValue() {
        return super.getValue();
    }

    @Override
    public void setValue(Object newValue) {
        super.setValue(newValue);
        showForceSafety();
    }
    
    
    /* specializzalo per il caso 'forza sicurezza' */
    private void showForceSafety() {
        
        SystemUserBean sysUBean = (SystemUserBean) getBean();
        
        if(sysUBean == null){
            return;
        }
        
        boolean forcedSafety = sysUBean.isForcedSafety(); 
        

        chkForcedSafety.setSelected(forcedSafety);

        String s = forcedSafety ? "User.forceSafety.btn.to.off" : "User.forceSafety.btn.to.on";
        String txt = ResourceManager.getString(s);
        
        
        btnCommandForcedSafety.setText(txt);
    }

    
    @Override
    public void setEnabled(boolean enabled) {
        // non puo' agire sulla sicurezza
        super.setEnabled(enabled && safetyFlagEditable);

        // questo va abilitato indipendentemente
        btnCommandForcedSafety.setEnabled(enabled);
    }

    @Override
    public String print(ExtCoreBean bean, Object value) {

        // specializza la versione in superclasse per il caso 'forzatura sicurezza'
        SystemUserBean sysUBean = (SystemUserBean) getBean();

        if (sysUBean != null && sysUBean.isForcedSafety()){
            return ResourceManager.getString("forceSafety.on");
        }

        return super.print(bean, value);
    }
    
    
    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        
        setVisibleForcedSafety();
    }
    
    
    private void setVisibleForcedSafety() {

        if (check == null) {
            return;
        }

        boolean visible = check.isVisible() && !check.isSelected();

        if (btnCommandForcedSafety != null) {
            btnCommandForcedSafety.setVisible(visible);
        }

        if (chkForcedSafety != null) {
            chkForcedSafety.setVisible(visible);
        }
    }
    
    private boolean hasSetForcedSafetyRights(){
        return ServiceManager.instance().hasRight(getBeanType(), "panel.identificationPanel.setForcedSafety");
    }

    static ExtCoreBean access$000(SafetyCheckBoxEditor editor) {
        return editor.getBean();
    }

    static void access$100(SafetyCheckBoxEditor editor) {
        editor.setVisibleForcedSafety();
    }
}
