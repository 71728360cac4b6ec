/*
 * Edits a PingSettings value inside a toggle panel. createTogglePanel builds labelled check boxes
 * and numeric fields, setValue copies a PingSettings into them, and getValue builds a new
 * PingSettings from them. checkValidity checks the numeric text for emptiness and range. Timeouts
 * and cache validities are shown in seconds but stored in milliseconds. The showAll flag decides
 * whether the extra rows exist at all, so every method touches those components only behind the
 * same check, and once armed, any click or edit marks the property changed.
 */
package axs.gui.bean.editors.button;

import axs.gui.components.varied.NumericTextField;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsCheckBox;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.gui.util.GuiUtils;
import axs.gui.util.exceptions.FormException;
import axs.gui.util.print.PrintUtils;
import axs.util.StringUtils;
import axs.util.net.pinger.PingSettings;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PingSettingsEditor extends PanelToggleButtonEditor implements ActionListener, DocumentListener
{
	/**
	 * Preferred size, 60 by 25, given to every numeric field made by createField.
	 */
	private final Dimension dim = new Dimension(60,25);
	
	/**
	 * Passed to the NumericTextField constructor for every numeric field.
	 */
	private final int FIELD_CYPHERS = 3;
	
	/**
	 * Each key names its row in the panel and, resolved through ResourceManager, also labels the
	 * row in print output and in validation errors.
	 */
	private final String FORCE_CONNECT_STRING = "NetDevice.pingSettings.forceConnect";
	private final String PING_DEBUG_STRING = "NetDevice.pingSettings.pingDebug";
	private final String ALIVE_TIMEOUT_STRING = "NetDevice.pingSettings.aliveTimeout";
	private final String MAX_PING_STRING = "NetDevice.pingSettings.maxPing";
	private final String CACHE_ENABLED_STRING = "NetDevice.pingSettings.cacheEnabled";
	private final String CACHE_MIN_VALIDITY_STRING = "NetDevice.pingSettings.cacheMinValidity";
	private final String CACHE_MAX_VALIDITY_STRING = "NetDevice.pingSettings.cacheMaxValidity";
	private final String AUTO_TIMEOUT_STRING = "NetDevice.pingSettings.autoTimeout";
	private final String AUTO_SWITCH_STRING = "NetDevice.pingSettings.autoSwitch";
	private final String CHECK_ADDRESS_STRING = "NetDevice.pingSettings.checkAddress";
	private final String FORCE_FAILURE_STRING = "NetDevice.pingSettings.forceFailure";
	private final String USER_RMI_PROXY_STRING = "NetDevice.pingSettings.useRmiProxy";
	private final String PING_LOCAL_IP_STRING = "NetDevice.pingSettings.pingLocalIp";
	private final String TRAP_INVOCATIONS_STRING = "NetDevice.pingSettings.trapInvocations";
	
	/**
	 * Read once per instance from GuiProperties.isDebug. When false, the cache, auto-timeout,
	 * auto-switch, address, failure, RMI proxy, local IP and trap components are never created and
	 * stay null, so every use of them must sit behind this flag.
	 */
	private boolean showAll = GuiProperties.isDebug();

	/**
	 * forceConnectCheck
	 *
	 * for yes/no output
	 * 
	 */
	private JCheckBox forceConnectCheck; 

	/**
	 * pingDebugCheck
	 * 
	 * show debug while pinging
	 */
	private JCheckBox pingDebugCheck;
	
	/**
	 * aliveTimeout
	 * 
	 * absolute timeout
	 */
	private NumericTextField aliveTimeoutField;
	
	/**
	 * maxPing
	 * 
	 * max retry after timeout
	 */
	private NumericTextField maxPingField;

	/**
	 * autoTimeoutCheck
	 * 
	 * growing timeout
	 */
	private JCheckBox autoTimeoutCheck;

	/**
	 * cacheEnabledCheck
	 * 
	 * cache enabled
	 */
	private JCheckBox cacheEnabledCheck;

	/**
	 * checkAddressCheck
	 * 
	 * controls the ip and id address
	 */
	private JCheckBox checkAddressCheck;

	/**
	 * forceFailureCheck
	 * 
	 * forces the device to go to failure
	 */
	private JCheckBox forceFailureCheck;

	/**
	 * useRmiProxyCheck
	 * 
	 * proxy per l'RMI
	 */
	private JCheckBox useRmiProxyCheck;

	/**
	 * pingLocalIpCheck
	 * 
	 * Allows the ping using local IP address.
	 */
	private JCheckBox pingLocalIpCheck;

	/**
	 * trapInvocationsCheck
	 * 
	 * Activate the GuiController method trap.
	 */
	private JCheckBox trapInvocationsCheck;

	/**
	 * autoSwitchField
	 * 
	 * how many before auto switch
	 */
	private NumericTextField autoSwitchField;
	
	/**
	 * cacheMinValidityField
	 * 
	 * The ping cache min. validity
	 */
	private NumericTextField cacheMinValidityField;
	
	/**
	 * cacheMaxValidityField
	 * 
	 * The ping cache max. validity
	 */
	private NumericTextField cacheMaxValidityField;
	
/**
 * super.createTogglePanel runs before any row is added, and rows appear in the order they are
 * added here. setValue runs last because it writes into every component just created, filling them
 * from a fresh PingSettings.
 */
public void createTogglePanel()
{
	super.createTogglePanel();

	forceConnectCheck = createCheckBox();
	add(FORCE_CONNECT_STRING, forceConnectCheck);

	pingDebugCheck = createCheckBox();
	add(PING_DEBUG_STRING, pingDebugCheck);

	aliveTimeoutField = createField(FIELD_CYPHERS);
	add(ALIVE_TIMEOUT_STRING, aliveTimeoutField);

	maxPingField = createField(FIELD_CYPHERS);
	add(MAX_PING_STRING, maxPingField);

	if (showAll)
	{
		cacheEnabledCheck = createCheckBox();
		add(CACHE_ENABLED_STRING, cacheEnabledCheck);

		cacheMinValidityField = createField(FIELD_CYPHERS);
		add(CACHE_MIN_VALIDITY_STRING, cacheMinValidityField);

		cacheMaxValidityField = createField(FIELD_CYPHERS);
		add(CACHE_MAX_VALIDITY_STRING, cacheMaxValidityField);

		autoTimeoutCheck = createCheckBox();
		add(AUTO_TIMEOUT_STRING, autoTimeoutCheck);

		autoSwitchField = createField(FIELD_CYPHERS);
		add(AUTO_SWITCH_STRING, autoSwitchField);

		checkAddressCheck = createCheckBox();
		add(CHECK_ADDRESS_STRING, checkAddressCheck);

		forceFailureCheck = createCheckBox();
		add(FORCE_FAILURE_STRING, forceFailureCheck);

		useRmiProxyCheck = createCheckBox();
		add(USER_RMI_PROXY_STRING, useRmiProxyCheck);

		pingLocalIpCheck = createCheckBox();
		add(PING_LOCAL_IP_STRING, pingLocalIpCheck);

		trapInvocationsCheck = createCheckBox();
		add(TRAP_INVOCATIONS_STRING, trapInvocationsCheck);
	}

	// start from the default ping settings
	setValue( new PingSettings());
}

/**
 * Removes the same listeners arm added, behind the same isArmed and showAll checks, before
 * super.destroy runs.
 */
public void destroy()
{
	if(isArmed())
	{
		aliveTimeoutField.getDocument().removeDocumentListener(this);
		maxPingField.getDocument().removeDocumentListener(this);

		pingDebugCheck.removeActionListener(this);
		forceConnectCheck.removeActionListener(this);

		if (showAll)
		{
			autoTimeoutCheck.removeActionListener(this);
			cacheEnabledCheck.removeActionListener(this);
			checkAddressCheck.removeActionListener(this);
			forceFailureCheck.removeActionListener(this);
			useRmiProxyCheck.removeActionListener(this);
			pingLocalIpCheck.removeActionListener(this);
			trapInvocationsCheck.removeActionListener(this);

			autoSwitchField.getDocument().removeDocumentListener(this);
			cacheMinValidityField.getDocument().removeDocumentListener(this);
			cacheMaxValidityField.getDocument().removeDocumentListener(this);
		}
	}

	super.destroy();
}

/**
 * Listeners are added only while isArmed is false, matching destroy, which removes them only while
 * it is true. Each check box gets this editor as action listener and each numeric field's document
 * gets it as document listener.
 */
public void arm()
{
	if(!isArmed())
	{
		aliveTimeoutField.getDocument().addDocumentListener(this);
		maxPingField.getDocument().addDocumentListener(this);

		pingDebugCheck.addActionListener(this);
		forceConnectCheck.addActionListener(this);

		if (showAll)
		{
			autoTimeoutCheck.addActionListener(this);
			cacheEnabledCheck.addActionListener(this);
			checkAddressCheck.addActionListener(this);
			forceFailureCheck.addActionListener(this);
			useRmiProxyCheck.addActionListener(this);
			pingLocalIpCheck.addActionListener(this);
			trapInvocationsCheck.addActionListener(this);

			autoSwitchField.getDocument().addDocumentListener(this);
			cacheMinValidityField.getDocument().addDocumentListener(this);
			cacheMaxValidityField.getDocument().addDocumentListener(this);
		}
	}

	super.arm();
}

/**
 * Read-only disables every component. Leaving read-only re-enables them and arms the listeners
 * before super.setReadOnly is called.
 */
public void setReadOnly(boolean b)
{
	setEnabled(!b);

	if(!b)
	{
		arm();
	}

	super.setReadOnly(b);
}

public void setEnabled(boolean b)
{
	aliveTimeoutField.setEnabled(b);
	maxPingField.setEnabled(b);

	pingDebugCheck.setEnabled(b);
	forceConnectCheck.setEnabled(b);

	if (showAll)
	{
		autoTimeoutCheck.setEnabled(b);
		cacheEnabledCheck.setEnabled(b);
		checkAddressCheck.setEnabled(b);
		forceFailureCheck.setEnabled(b);
		useRmiProxyCheck.setEnabled(b);

		autoSwitchField.setEnabled(b);
		cacheMinValidityField.setEnabled(b);
		cacheMaxValidityField.setEnabled(b);
		pingLocalIpCheck.setEnabled(b);
		trapInvocationsCheck.setEnabled(b);
	}
}

/**
 * --------------------------------------
 *           ValueRetriever Methods:
 * --------------------------------------
 */
 
/**
 * Restituisce il valore selezionato dall'operatore
 * 
 * @return Object il valore selezionato
 */
public Object getValue()
{
	PingSettings settings=new PingSettings();

	// The field shows seconds and PingSettings keeps milliseconds, so text "5" becomes 5000.
	// Integer.parseInt throws NumberFormatException on empty or non-digit text, so every numeric
	// field must hold digits here; checkValidity is what reports an empty one.
	settings.setAliveTimeout(Integer.parseInt(aliveTimeoutField.getText())*1000);
	settings.setMaxPingRetries(Integer.parseInt(maxPingField.getText()));
	settings.setPingDebug(pingDebugCheck.isSelected());
	settings.setPingForceConnect(forceConnectCheck.isSelected());

	// Without showAll these settings keep whatever a new PingSettings holds, not the values last
	// passed to setValue.
	if (showAll)
	{
		settings.setPingForceFailure(forceFailureCheck.isSelected());
		settings.setUseRmiProxy(useRmiProxyCheck.isSelected());
		settings.setPingAutoTimeout(autoTimeoutCheck.isSelected());
		settings.setPingCheckAddress(checkAddressCheck.isSelected());
		settings.setPingCacheEnabled(cacheEnabledCheck.isSelected());
		settings.setPingLocalIp(pingLocalIpCheck.isSelected());
		settings.setTrapInvocations(trapInvocationsCheck.isSelected());

		settings.setPingAutoSwitch(Integer.parseInt(autoSwitchField.getText()));
		settings.setPingCacheMinValidity(Integer.parseInt(cacheMinValidityField.getText())*1000);
		settings.setPingCacheMaxValidity(Integer.parseInt(cacheMaxValidityField.getText())*1000);
	}

	GuiLogger.debug(PingSettingsEditor.class,"write ping settings: " + settings);
	return settings;
}
/**
 * Permette di impostare il valore del pulsante in base
 * al value che gli viene passato dal PropertyRetriever
 * 
 * @param value Object il valore ricevuto dal
 *        PropertyRetriever
 */
public void setValue(Object value)
{
	// A null value leaves every field as it was; any other value must be a PingSettings or the
	// cast fails.
	if(value == null){return;}

	PingSettings settings = (PingSettings)value;
	GuiLogger.debug(PingSettingsEditor.class,"read ping settings: " + settings);

	// Integer division drops the remainder: 2500 ms shows as "2", and getValue would then return
	// 2000.
	aliveTimeoutField.setText(String.valueOf(settings.getAliveTimeout()/1000));
	maxPingField.setText(String.valueOf(settings.getMaxPingRetries()));
	pingDebugCheck.setSelected(settings.isPingDebug());
	forceConnectCheck.setSelected(settings.isPingForceConnect());

	if (showAll)
	{
		forceFailureCheck.setSelected(settings.isPingForceFailure());
		useRmiProxyCheck.setSelected(settings.isUseRmiProxy());
		autoTimeoutCheck.setSelected(settings.isPingAutoTimeout());
		checkAddressCheck.setSelected(settings.isPingCheckAddress());
		cacheEnabledCheck.setSelected(settings.isPingCacheEnabled());
		pingLocalIpCheck.setSelected(settings.isPingLocalIp());
		trapInvocationsCheck.setSelected(settings.isTrapInvocations());

		autoSwitchField.setText(String.valueOf(settings.getPingAutoSwitch()));
		cacheMinValidityField.setText(String.valueOf(settings.getPingCacheMinValidity()/1000));
		cacheMaxValidityField.setText(String.valueOf(settings.getPingCacheMaxValidity()/1000));
	}
}

/********************************************
*              EVENT HANDLERS:              *
********************************************/

public void actionPerformed(ActionEvent e)
{
	// A click on an armed check box only marks the property changed; the value itself is read
	// later through getValue.
	setPropertyChanged(true);
}

/**
 * All three DocumentListener methods do the same, so typing, deleting or an attribute change in
 * any numeric field counts as a change.
 */
public void changedUpdate(DocumentEvent e)
{
	setPropertyChanged(true);
}

public void insertUpdate(DocumentEvent e)
{
	setPropertyChanged(true);
}

/**
 * Each check throws FormException on an empty field and hands the parsed value with its bounds to
 * GuiUtils.checkValidRange. True is returned only when no check threw. The bounds are 0 to 100 for
 * the alive timeout and both cache validities, and 1 to 127 for retries and auto-switch.
 */
public boolean checkValidity() throws FormException
{
	check(aliveTimeoutField, ALIVE_TIMEOUT_STRING, (byte)0, (byte) 100);
	check(maxPingField, MAX_PING_STRING, (byte)1, (byte) 127);

	if (showAll)
	{
		check(cacheMinValidityField, CACHE_MIN_VALIDITY_STRING, (byte)0, (byte) 100);
		check(cacheMaxValidityField, CACHE_MAX_VALIDITY_STRING, (byte)0, (byte) 100);
		check(autoSwitchField, AUTO_SWITCH_STRING, (byte)1, (byte) 127);
	}

	return true;
}	

/**
 * The row key is resolved to its localized label so the error names the field; an empty max-ping
 * field, for example, raises Dialog.error.missingPropertyValue with that label as argument.
 */
private void check(NumericTextField field, String row, byte min, byte max) throws FormException
{
	String value = field.getText();
	
	if(StringUtils.isEmptyString(value))
	{
		throw new FormException("Dialog.error.missingPropertyValue", new Object[]{ResourceManager.getString(row)});
	}
	else
	{
		GuiUtils.checkValidRange(ResourceManager.getString(row), Integer.parseInt(value), min, max);
	}
}

public void removeUpdate(DocumentEvent e)
{
	setPropertyChanged(true);
}

private JCheckBox createCheckBox()
{
	return new AxsCheckBox();
}

/**
 * Every numeric field gets the required-field background colour and the shared preferred size.
 */
private NumericTextField createField(int cyphers)
{
	NumericTextField field = new NumericTextField(cyphers);
	field.setBackground(GuiConstants.REQUIRED_FIELD_COLOR);
	field.setPreferredSize(dim);
	return field;
}

/**
 * Rows are printed in the same order the panel shows them, with millisecond values divided by 1000
 * like the editor fields. A value that is not a PingSettings, null included, is printed by the
 * superclass.
 */
public String print(ExtCoreBean element, Object value)
{
	if(!(value instanceof PingSettings))
	{
		return super.print(element, value);
	}

	PingSettings data=(PingSettings)value;
	StringBuffer str=new StringBuffer();
	
	PrintUtils.add(str, ResourceManager.getString(FORCE_CONNECT_STRING), data.isPingForceConnect());	
	PrintUtils.add(str, ResourceManager.getString(PING_DEBUG_STRING), data.isPingDebug());	
	PrintUtils.add(str, ResourceManager.getString(ALIVE_TIMEOUT_STRING), data.getAliveTimeout()/1000);	
	PrintUtils.add(str, ResourceManager.getString(MAX_PING_STRING), data.getMaxPingRetries());	

	if (showAll)
	{
		PrintUtils.add(str, ResourceManager.getString(CACHE_ENABLED_STRING), data.isPingCacheEnabled());	
		PrintUtils.add(str, ResourceManager.getString(CACHE_MIN_VALIDITY_STRING), data.getPingCacheMinValidity()/1000);	
		PrintUtils.add(str, ResourceManager.getString(CACHE_MAX_VALIDITY_STRING), data.getPingCacheMaxValidity()/1000);	
		PrintUtils.add(str, ResourceManager.getString(AUTO_TIMEOUT_STRING), data.isPingAutoTimeout());	
		PrintUtils.add(str, ResourceManager.getString(AUTO_SWITCH_STRING), data.getPingAutoSwitch());	
		PrintUtils.add(str, ResourceManager.getString(CHECK_ADDRESS_STRING), data.isPingCheckAddress());	
		PrintUtils.add(str, ResourceManager.getString(FORCE_FAILURE_STRING), data.isPingForceFailure());	
		PrintUtils.add(str, ResourceManager.getString(USER_RMI_PROXY_STRING), data.isUseRmiProxy());	
		PrintUtils.add(str, ResourceManager.getString(PING_LOCAL_IP_STRING), data.isPingLocalIp());	
		PrintUtils.add(str, ResourceManager.getString(TRAP_INVOCATIONS_STRING), data.isTrapInvocations());	
	}

	// The buffer goes through PrintUtils.removeLastChar before the result is trimmed of outer
	// whitespace.
	PrintUtils.removeLastChar(str);
	return str.toString().trim();
}
}
