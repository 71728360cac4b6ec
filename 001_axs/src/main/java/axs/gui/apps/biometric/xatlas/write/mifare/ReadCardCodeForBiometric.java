/*
 * Shows a prompt asking the operator to put a card on the named reader, then starts a
 * MifareReaderCommunication thread that is handed this dialog. getCodeCyphers exposes the wanted
 * code length, addCardCode stores a code and getCardCode returns it, null until one is stored.
 * closeFrame interrupts the reader thread and disposes the dialog.
 */
package axs.gui.apps.biometric.xatlas.write.mifare;

import axs.gui.managers.GuiManager;
import axs.gui.managers.ResourceManager;
import axs.gui.swing.AxsDialog;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ReadCardCodeForBiometric extends AxsDialog {

	private static final long serialVersionUID = 1L;

	private final int codeCyphers;
	private String cardCode;
	private Thread readerThread;

	public ReadCardCodeForBiometric(String readerName, int codeCyphers) {
		super(GuiManager.getFrame(), readerName);
		this.codeCyphers = codeCyphers;
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
		panel.add(new JLabel(ResourceManager.getString("BiometricApplication.question.putCardOnSensor", new Object[] { readerName })), BorderLayout.CENTER);
		getContentPane().add(panel, BorderLayout.CENTER);
		pack();
		setLocationRelativeTo(GuiManager.getFrame());
		// The thread starts only after the dialog is packed and placed. The reference is kept so
		// that closeFrame can interrupt it.
		readerThread = new Thread(new MifareReaderCommunication(this), "MifareReaderCommunication");
		readerThread.start();
	}

	/**
	 * Fits a code to codeCyphers characters. A length of zero or less returns the code unchanged,
	 * a longer code keeps its last codeCyphers characters, and a shorter one is left-padded with
	 * '0'. With codeCyphers 6, "12345678" gives "345678" and "42" gives "000042". A null code with
	 * a positive length throws NullPointerException.
	 */
	public static String adaptCardCode(String code, int codeCyphers) {
		if (codeCyphers <= 0) {
			return code;
		}
		if (code.length() > codeCyphers) {
			return code.substring(code.length() - codeCyphers);
		}
		char[] pad = new char[codeCyphers - code.length()];
		Arrays.fill(pad, '0');
		return new String(pad) + code;
	}

	public int getCodeCyphers() {
		return codeCyphers;
	}

	public void addCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getCardCode() {
		return cardCode;
	}

	/**
	 * Interrupting only signals the thread. Clearing the field makes a second call skip the
	 * interrupt and only dispose again.
	 */
	public void closeFrame() {
		if (readerThread != null) {
			readerThread.interrupt();
			readerThread = null;
		}
		dispose();
	}
}
