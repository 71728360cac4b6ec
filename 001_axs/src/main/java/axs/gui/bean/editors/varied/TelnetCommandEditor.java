/*
 * Property editor that works as a command console for the edited bean. Pressing Enter in the text
 * field sends the field's text as the single argument of the remote method "telnetCommand" on that
 * bean, through ServiceManager. The returned string, or the error message on RemoteException,
 * replaces the whole output area. The editor holds no value: setValue does nothing and getValue
 * returns null.
 */
package axs.gui.bean.editors.varied;

import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.wsm.beans.ExtCoreBean;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;
import java.rmi.RemoteException;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TelnetCommandEditor 
    extends PropertyEditor
    implements ActionListener
{

	/**
	 * Preferred size of the output area; COLUMNS also sets the command field's width.
	 */
	private final int ROWS = 40;
	private final int COLUMNS = 125;
	
	private JPanel container;
	
	private JTextArea outputArea;
    private JTextField commandField;
    
    private ExtCoreBean bean;
    

    @Override
    public void build()
    {
    	super.build();
    	
        // The bean is captured once here and reused by each later command.
        bean = getBean();
        GuiLogger.error(getClass(), "beanType " + bean.getType());
        

        commandField = new JTextField(COLUMNS);
        // A JTextField fires its action listeners when Enter is pressed, which sends the command.
        commandField.addActionListener(this);
		commandField.setBorder(BorderFactory.createLoweredBevelBorder());
		commandField.setBackground(new Color(0xFFFFFF));

        outputArea = new JTextArea(ROWS, COLUMNS);
        outputArea.setEditable(false);
        // The constructor's arguments are style 12 and size 0; the following deriveFont call sets
        // the 12-point size.
        Font font = new Font("Monospaced", 12, 0);
        outputArea.setFont(font);
        outputArea.setFont(outputArea.getFont().deriveFont(12f));
        // Word wrapping keeps long responses inside the width, so only vertical scrolling is
        // needed.
        outputArea.setLineWrap(true);
        outputArea.setWrapStyleWord(true);
        outputArea.setBorder(BorderFactory.createLoweredBevelBorder());
        outputArea.setBackground(new Color(0xFFFFFF));

        
        JScrollPane scrollPane = new JScrollPane(outputArea);
        
        container = new JPanel();
        container.setLayout(new BoxLayout(container, BoxLayout.Y_AXIS));
        container.add(commandField);
        container.add(scrollPane);
    }


    @Override
    public void setValue(Object value)
    {
    }

    @Override
    public Object getValue()
    {
        return null;
    }

    @Override
    public JComponent getComponentEditor()
    {
        return container;
    }


	public void actionPerformed(ActionEvent ae) {

		String command = commandField.getText();
		Serializable[] parms = {command};
            
		// With no bean the command is ignored and the output stays unchanged.
		if (bean != null) {
			String response;
			try {
				// The result is cast to String, and each response replaces the earlier output
				// rather than appending to it.
				response = (String)ServiceManager.instance().executeRemoteMethod(bean.getId(), bean.getType(), "telnetCommand", parms);
				outputArea.setText(response);

			} catch (RemoteException e) {
				GuiLogger.error(getClass(), "Error wxectuing telnetCommand " + e);
				// Only RemoteException is handled; its message is shown in place of a response.
				outputArea.setText(e.getMessage());
			}

			
		}
		
	}
    
}
