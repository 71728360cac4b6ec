/*
 * Edits a ChorusTerminalSettings object through one combo that folds its batch and real-time
 * transaction flags into four modes. setValue maps the flags to a combo index: both flags give
 * semi-online (3), batch only gives offline (1), real-time only gives online (2) and neither gives
 * out of order (0). getValue maps the selected index back into the two flags on the same object.
 * The mode constants are used directly as combo indices, so OnlineOfflineCombo must list its
 * entries in that order.
 */
package axs.gui.bean.editors.button;

import axs.gui.managers.ResourceManager;
import axs.gui.util.GuiUtils;
import axs.gui.util.IdItem;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.object.beans.ChorusTerminalSettings;
import axs.wsm.beans.BeanUtils;
import axs.wsm.beans.ExtCoreBean;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class XioTerminalSettingsEditor extends PanelToggleButtonEditor
        implements ActionListener, DocumentListener, ChangeListener {

    private JComboBox onlineOfflineCombo;
    /**
     * Object from the last setValue; getValue updates and returns it, so every field other than
     * the two transaction flags, remote enquiry and table-disabled keeps its loaded value.
     */
    private ChorusTerminalSettings originalSettings;
    private static final int MODE_OUT_OF_ORDER = 0;
	private static final int MODE_OFFLINE = 1;
	private static final int MODE_ONLINE = 2;
	private static final int MODE_SEMI_ONLINE = 3;
    
	private static final Object[] ONLINE_OFFLINE_COMBO = new Object[] { 
		new IdItem(MODE_OUT_OF_ORDER, ResourceManager.getString("LegacyDevice.modeOutOfOrder")),
		new IdItem(MODE_OFFLINE, ResourceManager.getString("LegacyDevice.modeOffline")),
		new IdItem(MODE_ONLINE, ResourceManager.getString("LegacyDevice.modeOnline")),
		new IdItem(MODE_SEMI_ONLINE, ResourceManager.getString("LegacyDevice.modeSemiOnline"))
	};    

    protected void createTogglePanel() {
        super.createTogglePanel();
        onlineOfflineCombo = new OnlineOfflineCombo(this);
        add("LegacyDevice.modeOnLineOffline", onlineOfflineCombo);
    }
    
    /**
     * A combo selection is always one of the listed modes, so there is nothing to check.
     */
    public boolean checkValidity() throws FormException {
        return true;
    }

    public boolean isVisible() {
        return super.isVisible();
    }

    public Object getValue() {
        return getTerminalSettings();
    }
    
    private ChorusTerminalSettings getTerminalSettings() {
        ChorusTerminalSettings terminalSettings = originalSettings != null
                ? originalSettings : new ChorusTerminalSettings();
        
        // An index of -1, meaning nothing is selected, matches no mode and clears both flags, the
        // same as out of order.
        final int selectedIndex = onlineOfflineCombo.getSelectedIndex();
        
		// Batch is set for offline and semi-online, and real-time for online and semi-online;
		// index 3, for example, sets both to true.
		terminalSettings.setBatchTransaction( selectedIndex == MODE_OFFLINE 
				|| selectedIndex == MODE_SEMI_ONLINE );		
		terminalSettings.setRealTimeTransaction( selectedIndex == MODE_ONLINE
				|| selectedIndex == MODE_SEMI_ONLINE ); 
		
        // Remote enquiry is always switched on, and table-disabled is the inverse of the panel's
        // sendConfiguration property.
        terminalSettings.setRemoteEnquiry(true);
        terminalSettings.setTableDisabled(!getBoolean("sendConfiguration"));
        return terminalSettings;
    }
    
    private void setTerminalSettings(ChorusTerminalSettings terminalSettings) {
        originalSettings = terminalSettings;
        // XAM: new terminals default to real-time and batch transactions
        if (BeanUtils.isNew(getBean()) && GuiUtils.isXAM()) {
            terminalSettings.setRealTimeTransaction(true);
            terminalSettings.setBatchTransaction(true);
        }
        // Semi-online is tested first because it is the only mode with both flags set.
        if (terminalSettings.isBatchTransaction()) {
            if (terminalSettings.isRealTimeTransaction()) {
                onlineOfflineCombo.setSelectedIndex(MODE_SEMI_ONLINE);
            } else {
                onlineOfflineCombo.setSelectedIndex(MODE_OFFLINE);
            }
        } else if (terminalSettings.isRealTimeTransaction()) {
            onlineOfflineCombo.setSelectedIndex(MODE_ONLINE);
        } else {
            onlineOfflineCombo.setSelectedIndex(MODE_OUT_OF_ORDER);
        }
    }

    public void setValue(Object value) {
        if (value == null) {
            return;
        }
        setTerminalSettings((ChorusTerminalSettings) value);
    }
    
    /**
     * Enables the combo first, arms the listener when the editor becomes editable, then lets the
     * parent update its read-only state.
     */
    public void setReadOnly(boolean readOnly) {
    	this.setEnabled(!readOnly);
        if (!readOnly) {
            arm();
        }
        super.setReadOnly(readOnly);
    }

    /**
     * Only the combo gets a listener here; the change and document callbacks below just mark the
     * property changed when they fire.
     */
    public void arm() {
        if (!isArmed()) {
            onlineOfflineCombo.addActionListener(this);
        }
        super.arm();
    }

    public void actionPerformed(ActionEvent e) {
        setPropertyChanged(true);
    }
    
    public void changedUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }
    
    public void insertUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }
    
    public void removeUpdate(DocumentEvent e) {
        setPropertyChanged(true);
    }
    
    public void stateChanged(ChangeEvent e) {
        setPropertyChanged(true);
    }

    public void setEnabled(boolean enabled) {
        onlineOfflineCombo.setEnabled(enabled); 
    }

    public void destroy() {
        if (isArmed()) {
            onlineOfflineCombo.removeActionListener(this);
        }
        super.destroy();
    }
    
	/**
	 * Prints fields the combo does not edit (display, gate, printer, ring counts and display time)
	 * from the given value; the transaction mode itself is not printed.
	 */
	public String print(ExtCoreBean targetBean, Object value) {
		ChorusTerminalSettings props = (ChorusTerminalSettings)value;
	
		final StringBuffer sb = new StringBuffer();
		
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplay"), props.isOnLineDisplay());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineGate"), props.isOnLineGate()    );
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLinePrinter"), props.isOnLinePrinter());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsOk"), props.getOnLineRingsOk());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineRingsKo"), props.getOnLineRingsKo());
		PrintUtils.add(sb, ResourceManager.getString("LegacyDevice.onLineDisplayTime"), props.getOnLineDisplayTime());
		PrintUtils.removeLastChar(sb);
		return sb.toString().trim();
	}

}
