/*
 * Runs a text console to a Trax device inside a property editor. build lays out an output area, a
 * local IP chooser, message and command fields, and set/release master buttons. Setting master
 * creates a Wrap that reads from a StringInputStream and writes to a JTextAreaOutputStream, starts
 * it, sends an encryption command if the device needs one, and claims master for the chosen local
 * address. sendMessage and sendCommand record text in the parser and push framed strings into that
 * input stream. Releasing master hands control back to the controller's address and polls the
 * expiredReceived flag before shutting the console down.
 */
package axs.gui.bean.editors.varied;

import axs.beans.NetUtils;
import axs.field.bridge.tmc.connector.protocol.Protocol;
import axs.field.bridge.tmc.connector.test.Wrap;
import axs.field.bridge.tmc.connector.utils.StringInputStream;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsButton;
import axs.gui.swing.AxsComboBox;
import axs.gui.swing.AxsLabel;
import axs.gui.swing.AxsTextField;
import axs.gui.util.CopyCutPasteMenu;
import axs.gui.util.GuiConstants;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiProperties;
import axs.object.status.StatusUtils;
import axs.util.thread.ThreadUtils;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.ExtFMCBean;
import axs.wsm.beans.ExtTraxDeviceBean;
import axs.wsm.descriptor.ControllableDescriptor;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TraxConsoleEditor extends PropertyEditor {

	private JTextArea textArea;

	private JPanel contents;

	private JTextField messageField;

	private JTextField commandField;

	private JButton setMasterButton;

	private JButton releaseMasterButton;

	private ActionListener buttonListener;

	private ActionListener textFieldListener;

	/**
	 * Input side of the console: sendMessage and sendCommand put framed strings here, and each
	 * Wrap built in setMaster reads from this same stream.
	 */
	private StringInputStream is;

	/**
	 * Output side shared by the Wrap and by out, so device traffic and bracketed status lines
	 * appear in the same text area.
	 */
	private JTextAreaOutputStream os;

	/**
	 * Null whenever no console is running; hasConsole tests this, and setConsole keeps the two
	 * master buttons in step with it.
	 */
	private Wrap console;

	private JComboBox myIpAdressesCombo;

	private final TraxConsoleEditorParser parser = new TraxConsoleEditorParser();

	/**
	 * Created in build; destroy asks it to release master and then shuts it down.
	 */
	private MasterSetter setter;

	/**
	 * Volatile because these flags are written through the static accessors, while releaseMaster
	 * polls expiredReceived in a loop.
	 */
	private volatile boolean resetReplyReceived = false;
	private volatile boolean expiredReceived = false;

	// Maximum number of seconds to wait for a reply when releasing master
	private static final int MASTER_WAIT = 20;

	public void build() {
		super.build();
		textArea = new JTextArea();
		textArea.setEditable(false);
		JScrollPane scroll = new JScrollPane(textArea);
		scroll.setPreferredSize(new Dimension(600, 300));
		AxsLabel myIpAddressLabel = new AxsLabel(ResourceManager
				.getString("Trax.console.myIpAddress"));
		myIpAdressesCombo = new AxsComboBox(getMyIpAddresses());
		AxsLabel messageFieldLabel = new AxsLabel(ResourceManager
				.getString("Trax.console.message"));
		AxsLabel commandFieldLabel = new AxsLabel(ResourceManager
				.getString("Trax.console.command"));
		messageField = new AxsTextField(300);
		commandField = new AxsTextField(300);
		Dimension buttonDimension = new Dimension(60, 25);
		setMasterButton = new AxsButton(ResourceManager
				.getString("Trax.console.setMaster"));
		setMasterButton.setPreferredSize(buttonDimension);
		releaseMasterButton = new AxsButton(ResourceManager
				.getString("Trax.console.releaseMaster"));
		releaseMasterButton.setPreferredSize(buttonDimension);
		// Must come after both buttons exist, because setConsole sets their enabled state; with
		// null it enables only the set-master button.
		setConsole(null);
		JPanel buttonPanel = new JPanel(new FlowLayout());
		buttonPanel.add(setMasterButton);
		buttonPanel.add(releaseMasterButton);
		contents = new JPanel(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets.top = 1;
		gbc.insets.left = 5;
		gbc.insets.bottom = 1;
		gbc.insets.right = 5;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = 0;
		contents.add(scroll, gbc);
		CopyCutPasteMenu popupMenu = new CopyCutPasteMenu(true, false, false,
				true);
		textArea.addMouseListener(popupMenu);

		gbc.gridy++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		contents.add(myIpAddressLabel, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1;
		gbc.gridx = 1;
		contents.add(myIpAdressesCombo, gbc);
		
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		contents.add(messageFieldLabel, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1;
		gbc.gridx = 1;
		contents.add(messageField, gbc);
		
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		contents.add(commandFieldLabel, gbc);
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1;
		gbc.gridx = 1;
		contents.add(commandField, gbc);
		
		gbc.gridy++;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		contents.add(buttonPanel, gbc);

		setter = new MasterSetter(this);

		buttonListener = new TraxConsoleEditorClosure(this);
		setMasterButton.addActionListener(buttonListener);
		releaseMasterButton.addActionListener(buttonListener);
		
		textFieldListener = new TraxConsoleEditorClosure2(this);
		messageField.addActionListener(textFieldListener);
		commandField.addActionListener(textFieldListener);
		// Both fields stay disabled until setMaster has started a console, and releaseMaster
		// disables them again.
		messageField.setEnabled(false);
		commandField.setEnabled(false);

		is = new StringInputStream();
		// The streams are created once per build and reused by every console started later.
		os = new JTextAreaOutputStream(this, textArea);
	}

	/**
	 * Ignores its argument; like getValue returning null, the editor holds no bean property.
	 */
	public void setValue(Object value) {
		// Signal that it displays no real property
	}

	public Object getValue() {
		// Signal that it displays no real property
		return null;
	}

	public JComponent getComponentEditor() {
		return contents;
	}

	/**
	 * Release is requested first, while the console and setter still exist; then the listeners are
	 * detached, and only then is the setter shut down.
	 */
	public void destroy() {
		setter.requestReleaseMaster();
		messageField.removeActionListener(textFieldListener);
		commandField.removeActionListener(textFieldListener);
		setMasterButton.removeActionListener(buttonListener);
		releaseMasterButton.removeActionListener(buttonListener);
		setter.shutdown();
		super.destroy();
	}

	public void setReadOnly(boolean flag) {
		setEnabled(!flag);
		super.setReadOnly(flag);
	}
	
	/**
	 * Each master button needs the flag and the matching console state; for example, flag true
	 * with a running console enables release and disables set.
	 */
	public void setEnabled(boolean flag) {
		messageField.setEnabled(flag);
		commandField.setEnabled(flag);
		setMasterButton.setEnabled(flag && !hasConsole());
		releaseMasterButton.setEnabled(flag && hasConsole());
		super.setEnabled(flag);
	}

	/**
	 * Keeps only non-loopback addresses whose text has no colon, so IPv6 forms are dropped; on
	 * SocketException the error is logged and whatever was gathered is returned, possibly an empty
	 * array.
	 */
	private String[] getMyIpAddresses() {
		Collection<String> ips = new ArrayList<String>();
		try {
			InetAddress[] addresses = NetUtils.getAddresses();
			for (int i = 0; i < addresses.length; i++) {
				if (!addresses[i].isLoopbackAddress() && 
						addresses[i].getHostAddress().indexOf(":") == -1) {
					ips.add(addresses[i].getHostAddress());
				}
			}
		} catch (SocketException e) {
			GuiLogger.printEx(e);
		}
		return ips.toArray(new String[ips.size()]);
	}
	
	private String getTraxIpAddress() {
		ExtTraxDeviceBean td = getExtTraxDeviceBean();
		// Empty string when no device bean is set, so the console framing still gets a non-null
		// address.
		return td == null ? "" : td.getIpAddress();
	}
	
	private String getTraxSerialAddress() {
		ExtTraxDeviceBean td = getExtTraxDeviceBean();
		// The device's numeric address as a decimal string, or empty when there is no bean.
		return td == null ? "" : String.valueOf(td.getAddress());
	}
	
	private String getMyIpAddress() {
		// JComboBox returns null here when the list of local addresses is empty.
		return (String)myIpAdressesCombo.getSelectedItem();
	}

	/**
	 * Finds the controller by the device's net device id, reads its FMC bean and returns that IP;
	 * the result stays empty when there is no bean or the read throws RemoteException.
	 */
	private String getFmIpAddress() {
		String ipAddress = "";
		ExtCoreBean bean = getBean();
		if (bean != null) {
			int controllerId = ((ExtTraxDeviceBean) bean).getNetDeviceId();
			ControllableDescriptor descriptor = ServiceManager.instance()
					.getControllableDescriptor(controllerId);
			try {
				ExtFMCBean fmcBean = (ExtFMCBean) ServiceManager.instance()
						.readBean(descriptor.getId(), descriptor.getType());
				ipAddress = fmcBean.getIpAddress();
			} catch (RemoteException e) {
				GuiLogger.printEx(e);
			}
		}
		return ipAddress;
	}

	/**
	 * Does nothing unless isConsoleStartable allows it, and shows a wait cursor that the finally
	 * block always restores. Any Throwable is logged rather than passed on.
	 */
	private void setMaster() {
		if (isConsoleStartable()) {
			try {
				out("STARTING CONSOLE");
				getParent().setCursor(GuiConstants.WAIT_CURSOR);
				
				// Each start builds a new Wrap over the same shared streams, with the debug
				// setting taken from GuiProperties.
				setConsole(new Wrap(is, os, GuiProperties.isDebug(), 8500)); 
				if (getConsole().startup()) {
					// Encryption is set up before the master command, so on an encrypted device
					// the crypt command is queued first.
					initEncryption(getMyIpAddress());
					resetReplyReceived = false;
					setMaster(getMyIpAddress(), false);
					boolean okReceived = true;
					out(okReceived ? "CONSOLE STARTED OK" : "CONSOLE STARTED TIMEOUT");
					messageField.setEnabled(true);
					commandField.setEnabled(true);
				}
				else {
					// Clearing the console restores the buttons to the not-started state before
					// the error dialog appears.
					consoleShutdown();
					errorDialog(ResourceManager.getString("Dialog.error.unableToStartConsole"));
				}
			} catch (Throwable t) {
				GuiLogger.printEx(t);
			}
			finally {
				getParent().setCursor(GuiConstants.DEFAULT_CURSOR);
			}
		}
	}

	private ExtTraxDeviceBean getExtTraxDeviceBean() {
		return (ExtTraxDeviceBean)getBean();
	}
	
	/**
	 * False with no dialog if a console already runs; false with an error dialog if the device
	 * bean is enabled; true otherwise.
	 */
	private boolean isConsoleStartable() {
		boolean startable = true;
		if (hasConsole()) {
			startable = false;
		}
		else {
			if (getExtTraxDeviceBean().isEnabled()) {
				errorDialog(ResourceManager.getString("Dialog.error.disableTerminalToUseConsole"));
				startable = false;
			}
		}
		return startable;
	}
	
	/**
	 * Blocks the calling thread: about one second in setMaster plus up to MASTER_WAIT one-second
	 * polls.
	 */
	private void releaseMaster() throws IOException {
		if (hasConsole()) {
			messageField.setEnabled(false);
			commandField.setEnabled(false);
			out("CLOSING CONSOLE");
			expiredReceived = false;
			setMaster(getFmIpAddress(), true);
			boolean okReceived = false;
			// Example: if expiredReceived becomes true 3.2 s in, checks at 0, 1, 2 and 3 s fail
			// and the check at about 4 s succeeds, reporting OK.
			for(int i = 0; i < MASTER_WAIT; i++) {
				if (expiredReceived){
					okReceived = true;
					break;
				}
				ThreadUtils.suspend(1000); // 1s loop checking for expiredReceived flag
			}
			// The console is shut down whether or not the expired reply came, and the timeout only
			// changes the status text.
			consoleShutdown();
			out(okReceived ? "CONSOLE CLOSED OK" : "CONSOLE CLOSED TIMEOUT");
		}
	}

	private void out(String m) {
		try {
			// Status text is wrapped in brackets with a trailing newline; write errors are logged,
			// not thrown.
			os.write(("[" + m + "]\n").getBytes());
			os.flush();
		}
		catch(Throwable t) {
			GuiLogger.printEx(t);
		}
	}

	private void consoleShutdown() {
		if (hasConsole()) {
			getConsole().shutdown();
			setConsole(null);
		}
	}
	
	/**
	 * Sends only when the bean type supports encryption and the device both supports and uses it.
	 * The password goes through Protocol.getUdpCrypt, and the resulting command is framed again by
	 * sendCommand for the Trax IP.
	 */
	private void initEncryption(String ipAddress) throws IOException {
		if (StatusUtils
				.isEncryptionSupported(getBeanType())
				&& getExtTraxDeviceBean().isEncryptionSupported()
				&& getExtTraxDeviceBean().isEncrypted()) {
			String encryptionPassword = Protocol
					.getUdpCrypt(getExtTraxDeviceBean()
							.getEncryptionPassword());
			sendCommand(getConsole()
					.getCommand(ipAddress, encryptionPassword));
		}
	}

	/**
	 * Sends the master command and waits 500 ms; when forced, it also sends a reset (the fast
	 * variant if the bean type supports it) and waits another 500 ms, so a forced call blocks
	 * about 1 s.
	 */
	private void setMaster(String ipAddress, boolean force) throws IOException {
		sendCommand(getConsole().getMasterCommand(ipAddress, force));
		// Waiting a short while for any answer
		ThreadUtils.suspend(500);
		if (force) {
			sendCommand(getConsole().getResetCommand(
					StatusUtils.isFastResetSupported(getBeanType())));
			// Waiting a short while for the response
			ThreadUtils.suspend(500);
		}
	}

	/**
	 * The parser sees the raw text before the console frames it with the Trax IP, the serial
	 * address and a trailing newline.
	 */
	private void sendMessage(String text) throws IOException {
		parser.messageSent(text);
		is.putString(getConsole().getMessage(getTraxIpAddress(), getTraxSerialAddress(), text + "\n"));
	}

	private void sendCommand(String text) throws IOException {
		parser.commandSent(text);
		is.putString(getConsole().getCommand(getTraxIpAddress(), text));
	}


	private boolean hasConsole() {
		return getConsole() != null;
	}

	private Wrap getConsole() {
		return console;
	}

	/**
	 * The only place the console reference changes, so the two master buttons are never enabled
	 * together by this method.
	 */
	private void setConsole(Wrap console) {
		this.console = console;
		setMasterButton.setEnabled(console == null);
		releaseMasterButton.setEnabled(console != null);
	}

	/**
	 * These static accessors give code outside this class read and write access to private fields,
	 * and let it call private methods, as each body shows.
	 */
	static JButton access$100(TraxConsoleEditor editor) {
		return editor.setMasterButton;
	}

	static MasterSetter access$200(TraxConsoleEditor editor) {
		return editor.setter;
	}

	static JButton access$300(TraxConsoleEditor editor) {
		return editor.releaseMasterButton;
	}

	static JTextField access$400(TraxConsoleEditor editor) {
		return editor.messageField;
	}

	static void access$500(TraxConsoleEditor editor, String text) throws IOException {
		editor.sendMessage(text);
	}

	static JTextField access$600(TraxConsoleEditor editor) {
		return editor.commandField;
	}

	static void access$700(TraxConsoleEditor editor, String text) throws IOException {
		editor.sendCommand(text);
	}

	static String access$800(TraxConsoleEditor editor) {
		return editor.getTraxIpAddress();
	}

	/**
	 * Writes the flag and returns the value just written.
	 */
	static boolean access$902(TraxConsoleEditor editor, boolean resetReplyReceived) {
		editor.resetReplyReceived = resetReplyReceived;
		return resetReplyReceived;
	}

	static boolean access$1002(TraxConsoleEditor editor, boolean expiredReceived) {
		editor.expiredReceived = expiredReceived;
		return expiredReceived;
	}

	static TraxConsoleEditorParser access$1100(TraxConsoleEditor editor) {
		return editor.parser;
	}

	static void access$1200(TraxConsoleEditor editor) {
		editor.setMaster();
	}

	/**
	 * Runs releaseMaster on the caller's thread, including its polling wait.
	 */
	static void access$1300(TraxConsoleEditor editor) throws IOException {
		editor.releaseMaster();
	}

}
