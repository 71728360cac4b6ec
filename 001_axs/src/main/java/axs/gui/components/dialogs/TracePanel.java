/*
 * A panel that shows a long, read-only text beneath a details toggle button. The text area sits in
 * a 600 by 200 scroll pane placed below the button, and setText replaces the text and calls hide
 * on the button. The panel registers with the BundleManager so the button's label follows language
 * changes. repack resizes the enclosing JDialog to fit and centers it on screen.
 */
package axs.gui.components.dialogs;

import axs.gui.components.varied.HideToggleButton;
import axs.gui.interfaces.LanguageListener;
import axs.gui.managers.BundleManager;
import axs.gui.managers.ResourceManager;
import axs.gui.util.CopyCutPasteMenu;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Create a panel for showing large volume of texts.
 * 
 */
class TracePanel extends JPanel implements LanguageListener {
    
    private static final long serialVersionUID = 3352322214010600479L;

    private HideToggleButton button;
	private JScrollPane scroll;
	private JTextArea area;
	
	public TracePanel() {
		
		super(new GridBagLayout());
		
		area = new JTextArea();
		
		area.setEditable(false);
		area.addMouseListener(new CopyCutPasteMenu(true, false, false));
		
		scroll = new JScrollPane(area);
		scroll.setPreferredSize(new Dimension(600, 200));
		button = new AxsDialogsTracePanelClosure(this, scroll);
		button.setText(ResourceManager.getString("details"));
        button.setHorizontalTextPosition(SwingConstants.LEFT);
		button.setPreferredSize(new Dimension(100, 25));
		button.setMargin(new Insets(0, 0, 0, 0));
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.insets.top = 2;
		gbc.insets.left = 2;
		gbc.insets.bottom = 2;
		gbc.insets.right = 2;
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		// The button row takes all the horizontal weight and is anchored west; the scroll pane
		// below has no weight, keeps its preferred size and is anchored north.
		gbc.weightx=1;
		add(button, gbc);
		gbc.gridy = 1;
		gbc.weightx=0;
		gbc.anchor = GridBagConstraints.NORTH;
		add(scroll, gbc);
		
		BundleManager.getInstance().register(this);
    }

	private void repack() {
		Component parent = SwingUtilities.getAncestorOfClass(JDialog.class, this);
        // A panel that is not yet inside a JDialog is left unchanged.
        if (parent != null) {
        	((JDialog)parent).pack();
        	((JDialog)parent).setLocationRelativeTo(null);
        }
	}
	
	public void setText(String text) {
		area.setText(text);
		// Without this the caret would sit after the inserted text, and the scroll pane could open
		// at the last line instead of the first.
		area.setCaretPosition(0); // set cursor at the top of the document
		
		button.hide();
	}

	@Override
    public void languageXatlasChanged(Locale newLocale) {
        // Only the button label is refreshed; the text in the area stays as it is.
        button.setText(ResourceManager.getString("details"));
    }

	// lets the details toggle button repack the enclosing dialog
	static void access$000(TracePanel panel) {
		panel.repack();
	}

}
