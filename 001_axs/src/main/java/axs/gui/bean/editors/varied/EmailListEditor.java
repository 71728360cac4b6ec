/*
 * Adds a button beside the inherited string-list editor that sends a test email to the address
 * typed in the list's entry field. build() wraps the parent's panel and the button in a horizontal
 * container. It also loads the mail server settings and copies their test subject and body into
 * fields. When the button fires, actionPerformed checks the address against a pattern and then
 * runs a remote send command with that subject, body and a single recipient.
 */
package axs.gui.bean.editors.varied;

import axs.gui.commands.CommandManager;
import axs.gui.commands.GuiRemoteIntrospector;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.swing.AxsPanel;
import axs.gui.util.MailServerSettings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.util.regex.Pattern;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class EmailListEditor extends StringListEditor implements ActionListener {
	
    private static final Dimension TABLE_PREFERRED_SIZE = new Dimension(300, 200);
    private static final Dimension FIELD_PREFERRED_SIZE = new Dimension(300, 25);
    private JPanel container;
    private JButton testButton;
    /**
     * Filled by ServiceManager in build(), and read only there, so a later change to the stored
     * settings reaches subject and body only when build() runs again.
     */
    private MailServerSettings settings;
    
    protected String subject;
    protected String body;
    
    //*******************************
    @Override public void build() {
        super.build();
        
        this.testButton = new JButton(ResourceManager.getString("Test.email.button"));
        this.testButton.setPreferredSize(new Dimension(100, 25));
        this.testButton.setMinimumSize(new Dimension(100, 25));
        this.testButton.addActionListener(this);
        this.testButton.setAlignmentY(Component.TOP_ALIGNMENT);

        // On a LINE_AXIS BoxLayout each child's alignmentY sets its vertical place, so both the
        // panel and the button are set to top to keep the button level with the top of the list.
        this.panel.setAlignmentY(Component.TOP_ALIGNMENT);
        this.panel.getList().setRenderer(new EmailCellRendered());
        this.panel.getList().setPreferredScrollableViewportSize(TABLE_PREFERRED_SIZE);
        this.panel.getField().setPreferredSize(FIELD_PREFERRED_SIZE);
        
        this.container = new AxsPanel();
        this.container.setLayout(new BoxLayout(this.container, BoxLayout.LINE_AXIS));
        this.container.add(this.panel);
        this.container.add(Box.createRigidArea(new Dimension(5, 0)));
        this.container.add(this.testButton);
        this.settings = new MailServerSettings();
        ServiceManager.instance().loadSettings(MailServerSettings.EMAIL_SERVER_SETTINGS_NAME, this.settings);
        
        subject = settings.getTestEmailSubject();
        body = settings.getTestEmailBody();
    }

	//*******************************
	@Override
    public JComponent getComponentEditor() {
        // This is the container, not the inherited panel, so the test button is shown with the
        // list. It is null until build() has run.
        return this.container;
    }

	//*******************************
	@Override
    public void setEnabled(boolean enabled) {
        this.panel.setEnabled(enabled);
        this.testButton.setEnabled(enabled);
    }

	//*******************************
	@Override
    public void actionPerformed(ActionEvent e) {
        // The parent handles the event first, so its own controls still work; the branch below
        // reacts only to the test button.
        super.actionPerformed(e);
        
        if (e.getSource().equals(this.testButton)) {
            String email = ((String)panel.getRightValue()).trim();
            // The whole trimmed text must match: word characters, dots or dashes, then "@", one or
            // more labels each ending in a dot, then 2 to 4 letters. For example, "name@host"
            // fails because it has no dotted label.
            if(!Pattern.matches("^[\\w\\.\\-\\_]+@([\\w\\-\\_]+\\.)+[A-Za-z]{2,4}$", email)) {
                AxsDialogs.errorDialog(ResourceManager.getString("FormException.invalidEmail"));
                return;
            }
            
            // The recipient is wrapped in a one-element String array inside the Serializable
            // argument array, after the subject and body loaded in build().
            CommandManager.executeCommand(GuiRemoteIntrospector.getCommand((short) 8, "sendEmail"),
                                          ServiceManager.instance().getWsmBean(),
                                          new Serializable[] {subject, body, new String[] {email}});
        }
    }
}
