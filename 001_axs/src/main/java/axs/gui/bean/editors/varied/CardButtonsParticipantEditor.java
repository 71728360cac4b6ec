/*
 * Shows a column of command buttons for the edited participant bean and passes each press to a
 * manager class. build registers the editor for object change events and stacks an optional ToIP
 * request button, the check-in button and an optional print card button in a single GridBag
 * column. actionPerformed builds a descriptor from the current bean and dispatches on the button's
 * action command. objectChanged re-enables the check-in and ToIP buttons from the card count, and
 * destroy unregisters the listener. build must run before objectChanged or setEnableBtnPrintCard,
 * because both use the buttons it creates.
 */
package axs.gui.bean.editors.varied;

import axs.Version;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.managers.ApplicationManager;
import axs.gui.managers.BeanManager;
import axs.gui.managers.CheckinParticipantManager;
import axs.gui.managers.PrintCardManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.managers.WsToipRequestManager;
import axs.gui.util.GuiUtils;
import axs.util.ArrayUtils;
import axs.wsm.beans.ParticipantBean;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Editor for CheckIn Participant, ToIP Request and Print Card commands.
 * The ToIP Request command is shown when the station has the isToipRequest property set;
 * CheckIn Participant and ToIP Request are enabled when the user has cards.
 */
public class CardButtonsParticipantEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
	
	private JPanel panel;
	private JButton buttonToipEni;
	private JButton buttonCheckin;
	private JButton buttonPrintCard;
	/**
	 * These are the action commands set on the buttons. actionPerformed compares them by content
	 * with compareTo, so the separate String instances do not affect matching.
	 */
	private final String CHECKIN_PARTICIPANT = new String("checkinParticipant");
	private final String TOIP_REQUEST = new String("wsToipClientRequest");
	private final String PRINT_CARD = new String("printCard");
	

	/**
	 * Default Constructor
	 */
	public CardButtonsParticipantEditor(){
		
	}

	/**
	 * Returns the property value.
	 * @return always null
	 */
	public Object getValue(){
		return null;
	}

	/**
	 * Set the property value. The value is ignored.
	 * @param object Object
	 */
	public void setValue(Object object){
	}

	/**
	 * Returns the panel holding the command buttons.
	 */
	public JComponent getComponentEditor(){
		return panel;
	}

	/**
	 * Builds the command buttons.
	 */
	public void build(){
		super.build();
		// Registering here is what delivers events to objectChanged. destroy unregisters, so each
		// build should be paired with a destroy.
		this.register(this);
		
		// One constraints object is reused for every button. gridx stays 0 and gridy is
		// incremented after each add, so the buttons stack vertically. Only the first button gets
		// the 20-pixel top inset.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.insets.top = 20;
		
		panel = new JPanel();
		panel.setLayout(new GridBagLayout());
		
		// The ToIP button is created only when the station flag is set and either the ENI check
		// passes or this is a development build. Otherwise buttonToipEni stays null, and later
		// code tests for that.
		if(ServiceManager.instance().getStation().isToipRequest() && (GuiUtils.isEniInOut() || Version.isDevelopment())){
    		buttonToipEni = new JButton();
    		buttonToipEni.setPreferredSize(new Dimension(200, 25));
    		buttonToipEni.setMargin(new Insets(1, 1, 1, 1));    		
    		buttonToipEni.setText(ResourceManager.getString("menu.item.wsToipClientRequest"));
    		buttonToipEni.addActionListener(this);
    		buttonToipEni.setActionCommand(TOIP_REQUEST);
    		// Enabled only when the participant has at least one card, for example disabled for an
    		// empty card array.
    		buttonToipEni.setEnabled(((ParticipantBean)this.getBean()).getUserCards().length>0);
    		panel.add(buttonToipEni, c);
    		c.gridy++;
		}

		// Because the insets object is shared, lowering it to 10 also applies to the print card
		// button added after this one.
		if (buttonToipEni != null) {
			c.insets.top = 10;
		}
		buttonCheckin = new JButton();
		buttonCheckin.setPreferredSize(new Dimension(200, 25));
		buttonCheckin.setMargin(new Insets(1, 1, 1, 1));
		buttonCheckin.setText(ResourceManager.getString("menu.item.checkinParticipant"));
		buttonCheckin.addActionListener(this);
		buttonCheckin.setActionCommand(CHECKIN_PARTICIPANT);
		buttonCheckin.setEnabled(((ParticipantBean)this.getBean()).getUserCards().length>0);
		panel.add(buttonCheckin, c);
		c.gridy++;
		// When the photo ID application is unavailable, buttonPrintCard stays null.
		if( ApplicationManager.isApplicationAvailable("axs.gui.photoid.PhotoIDApplication") ){
			buttonPrintCard = new JButton();
			buttonPrintCard.setPreferredSize(new Dimension(200, 25));
			buttonPrintCard.setMargin(new Insets(1, 1, 1, 1));
			buttonPrintCard.setText(ResourceManager.getString("menu.item.printCard"));
			buttonPrintCard.addActionListener(this);
			buttonPrintCard.setActionCommand(PRINT_CARD);
			setEnableBtnPrintCard();
			panel.add(buttonPrintCard, c);
		}

	}

	/**
	 * Destroys the editor and unregisters it as object change listener.
	 */
	public void destroy(){
		super.destroy();
		unregister(this);
	}

	/**
	 * Executes the command of the pressed button.
	 */
	public void actionPerformed(ActionEvent e){
		if(e.getSource() instanceof JButton){
			JButton btn = (JButton)e.getSource();
			// A new descriptor is built on every press, so the command always sees the bean's
			// current state.
			BaseDescriptor desc = BeanManager.createDescriptorFor((ParticipantBean)this.getBean());
			
			if(btn.getActionCommand().compareTo(TOIP_REQUEST) == 0){
				WsToipRequestManager toipRequest = new WsToipRequestManager();
				toipRequest.executeToipRequest(desc);
			}
			else if(btn.getActionCommand().compareTo(CHECKIN_PARTICIPANT) == 0){
				CheckinParticipantManager checkin = new CheckinParticipantManager();
				checkin.executeCheckinParticipant(desc);
			}
			else if(btn.getActionCommand().compareTo(PRINT_CARD) == 0){
				PrintCardManager.printCard(desc);
			}
		}
	}
	
	public void setEnableBtnPrintCard(){
		
		// Enabled only for a bean with a positive id. For example, a bean with id 0 leaves print
		// card disabled.
		boolean enable = (getBean() != null && getBeanId()>0);
		buttonPrintCard.setEnabled(enable);
	}
	
	/* (non-Javadoc)
	 * @see axs.client.event.ObjectChangeListener#objectChanged(axs.client.event.ObjectChangeEvent)
	 */
	public void objectChanged(ObjectChangeEvent e) {
		
		// The cards are read before the event is tested because the match also accepts events
		// whose id is one of this user's card ids.
		int[] cards = ((SystemUserBean)this.getBean()).getUserCards();
		
		// Refreshes the buttons when this bean or one of its cards (bean type 47) changes
		if(e.getEventType() == 0 && (e.getBeanType() == this.getBeanType() || e.getBeanType() == 47) 
				&& (e.getBeanId() == this.getBeanId() || ArrayUtils.search(cards, e.getBeanId())!=-1) ){
			// Only the check-in and ToIP buttons are refreshed here. The print card state is set
			// only in build.
			buttonCheckin.setEnabled(cards.length>0);
			if (buttonToipEni != null) {
				buttonToipEni.setEnabled(cards.length>0);
			}
		}
	}

}
