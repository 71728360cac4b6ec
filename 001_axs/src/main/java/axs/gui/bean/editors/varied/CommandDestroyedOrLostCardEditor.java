/*
 * Lets an operator mark a card bean as destroyed or lost through server commands, then clone the
 * card when plant settings call for it. build creates two stacked buttons and the confirmation
 * panels, and caches the plant settings that both command handlers read. actionPerformed sends
 * each click to the destroy or lost handler by its action command; each handler confirms, runs the
 * command, disables both buttons and passes the result to commandManageCloning. If the card had a
 * temporary card, cloning first returns that card and afterwards assigns it to the new clone.
 * objectChanged reapplies the button rule whenever the edited bean changes, and build and destroy
 * register and unregister that listener.
 */
package axs.gui.bean.editors.varied;

import axs.client.CardCloneCommand;
import axs.client.CardDestroyCommand;
import axs.client.CardLostCommand;
import axs.client.CommandResult;
import axs.client.XpassTempcardCommand;
import axs.client.event.ObjectChangeEvent;
import axs.client.event.ObjectChangeListener;
import axs.gui.bean.editors.PropertyEditor;
import axs.gui.components.dialogs.AxsDialogs;
import axs.gui.managers.BeanManager;
import axs.gui.managers.ResourceManager;
import axs.gui.managers.ServiceManager;
import axs.gui.util.GuiLogger;
import axs.gui.util.GuiUtils;
import axs.gui.util.PlantSettings;
import axs.wsm.beans.CardBean;
import axs.wsm.beans.ClientStartup;
import axs.wsm.beans.ExtCoreBean;
import axs.wsm.beans.VehicleBean;
import axs.wsm.beans.VisitableUserBean;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.rmi.RemoteException;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class CommandDestroyedOrLostCardEditor extends PropertyEditor implements ActionListener, ObjectChangeListener {
	/**
	 * Current class name.
	 */
	private static final String currClassName = "CommandDestroyCardEditor";
	/**
	 * Destroying card command.
	 */
	private final String COMMAND_DESTROYING_CARD = new String("destroyingCard");
	/**
	 * Losing card command.
	 */
	private final String COMMAND_LOSING_CARD = new String("losingCard");
	/**
	 * Configuration value: do nothing when destroy or lost card.
	 */
	protected static final String DO_NOTHING_ON_DESTROY_OR_LOST = "0";
	/**
	 * Ask to clone card when destroy or lost.
	 */
	protected static final String ASK_CLONE_ON_DESTROY_OR_LOST = "1";
	/**
	 * Always clone card when destroy or lost.
	 */
	protected static final String ALWAYS_CLONE_ON_DESTROY_OR_LOST = "2";
	/**
	 * Main component.
	 */
	private JPanel panel;
	/**
	 * Destroy command button.
	 */
	private JButton buttonDestroy;
	/**
	 * Losing card button.
	 */
	private JButton buttonLost;
	/**
	 * Message pane for lost card command.
	 */
	private JPanel panelPouUpLose;
	/**
	 * Message pane for destroy card command.
	 */
	private JPanel panelPouUpDestroy;
	/**
	 * Message pane for clone command.
	 */
	private JPanel panelPouUpClone;
	/**
	 * Plant settings.
	 */
	private PlantSettings config;

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getValue()
	 */
	public Object getValue() {
		// The editor has no value of its own: getValue returns null, setValue ignores its input,
		// and all work goes through commands on the bean.
		return null;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#setValue(java.lang.Object)
	 */
	@Override
	public void setValue(Object value) {
		// Do nothing
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#getComponentEditor()
	 */
	public JComponent getComponentEditor() {
		// Null until build has run, because the panel is created there.
		return this.panel;
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#build()
	 */
	@Override
	public void build() {
		// register(this) pairs with unregister in destroy, so objectChanged receives events only
		// while the editor is alive.
		super.build();
		// Register listener
		this.register(this);
		// Destroy command button
		this.buttonDestroy = new JButton();
		this.buttonDestroy.setPreferredSize(new Dimension(200, 25));
		this.buttonDestroy.setMargin(new Insets(1, 1, 1, 1));
		this.buttonDestroy.setText(ResourceManager.getString("command.card.destroyingCard"));
		this.buttonDestroy.addActionListener(this);
		// The cast assumes the edited bean is a CardBean; any other bean type fails here with
		// ClassCastException.
		CardBean cardBean = (CardBean) this.getBean();
		this.buttonDestroy.setActionCommand(this.COMMAND_DESTROYING_CARD);
		// Disabled once the card is destroyed or lost, or while it is assigned with card type 3;
		// the lost button and objectChanged use the same rule. Example: an unassigned type-3 card
		// keeps both buttons enabled.
		if (cardBean.isDestroyed() || cardBean.isLost() || (cardBean.isAssigned() && cardBean.getCardType() == 3)) {
			this.buttonDestroy.setEnabled(false);
		} else {
			this.buttonDestroy.setEnabled(true);
		}
		// Main panel and lost card command button
		this.panel = new JPanel();
		// The buttons share one column: destroy goes in row 0 and lost in row 1 after gridy++.
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		this.panel.setLayout(new GridBagLayout());
		this.panel.add(this.buttonDestroy, c);
		this.buttonLost = new JButton();
		this.buttonLost.setPreferredSize(new Dimension(200, 25));
		this.buttonLost.setMargin(new Insets(1, 1, 1, 1));
		this.buttonLost.setText(ResourceManager.getString("command.card.losingCard"));
		this.buttonLost.addActionListener(this);
		this.buttonLost.setActionCommand(this.COMMAND_LOSING_CARD);
		if (cardBean.isDestroyed() || cardBean.isLost() || (cardBean.isAssigned() && cardBean.getCardType() == 3)) {
			this.buttonLost.setEnabled(false);
		} else {
			this.buttonLost.setEnabled(true);
		}
		c.gridx = 0;
		c.gridy++;
		this.panel.add(this.buttonLost, c);
		// Messages
		this.buildDestroyPopUp();
		this.buildLosePopUp();
		this.buildPopUpForClone();
		// Save plant settings
		this.config = this.getPlantCfg();
	}

	/**
	 * @see axs.gui.bean.editors.PropertyEditor#destroy()
	 */
	@Override
	public void destroy() {
		// The superclass is torn down first, then the listener registered in build is removed.
		super.destroy();
		// Unregister listener
		this.unregister(this);
	}

	/**
	 * Execute lost card command, the leave value parameter = 1.
	 */
	private void commandLosingCard() {
		// Assigned cards of type 4 or 5 are refused with an error before any confirmation. Type 3
		// needs no check here because the buttons are already disabled for it.
		if (((CardBean) this.getBean()).isAssigned() && (((CardBean) this.getBean()).getCardType() == 4 || ((CardBean) this.getBean()).getCardType() == 5)) {
			// Lost command is not allowed for assigned cards of these types
			AxsDialogs.errorDialog(ResourceManager.getString("command.card.losingCard.disassign"));
		} else {
			Object[] os = { this.panelPouUpLose };
			// Only OK goes on; Cancel or closing the dialog leaves the card unchanged.
			boolean confirmed = AxsDialogs.dialogConfirmCancel(os) == JOptionPane.OK_OPTION;
			if (confirmed) {
				CardLostCommand cmd = new CardLostCommand((CardBean) this.getBean());
				// This is used to remember if the card was enabled or not before to be lost or destroyed. The reason is
				// to grant that in case of cloning a card, the new card was enabled - or not - exactly as the origin
				// one.
				boolean wasCardEnabled = ((CardBean) this.getBean()).isEnabled();
				try {
					// The server marks the card lost and returns the updated card as the result.
					CommandResult cmdRes = ServiceManager.instance().beanCommand(cmd);
					if (cmdRes.hasError()) {
						// Card lost error
						AxsDialogs.unknownError(cmdRes.getException());
						GuiLogger.printEx(cmdRes.getException());
						// A server-side error returns early and skips the user invalidation below.
						// A RemoteException instead falls through to it.
						return;
					}
					CardBean cardBean = (CardBean) cmdRes.getResult();
					if (cardBean != null) {
						// Unlike the destroy path, this message is shown for every clone setting,
						// including "1", where the clone question follows.
						AxsDialogs.infoDialog(ResourceManager.getString("command.card.losingCard.lost"));
						this.buttonDestroy.setEnabled(false);
						this.buttonLost.setEnabled(false);
						this.buttonDestroy.repaint();
						this.buttonLost.repaint();
						// Manage cloning - ALWAYS_CLONE_ON_DESTROY_OR_LOST and ASK_CLONE_ON_DESTROY_OR_LOST are managed directly in this method
						this.commandManageCloning((short) 1, this.config.getGuiCardCloneOnLost(), cardBean, wasCardEnabled);
					}
				} catch (RemoteException e) {
					GuiLogger.printEx(e);
					AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
				}
				// Tests the bean held by the editor, not the command result; if it is assigned,
				// its owner is refreshed through forceInvalidateUser.
				if (((CardBean) this.getBean()).isAssigned()) {
					this.forceInvalidateUser();
				}
			}
		}
	}

	/**
	 * Execute destroy card command, the leave value parameter = 0.
	 */
	private void commandDestroyingCard() {
		// Same rule as the lost handler: assigned cards of type 4 or 5 cannot be destroyed.
		if (((CardBean) this.getBean()).isAssigned() && (((CardBean) this.getBean()).getCardType() == 4 || ((CardBean) this.getBean()).getCardType() == 5)) {
			// Destroy command is not allowed for assigned cards of these types
			AxsDialogs.errorDialog(ResourceManager.getString("command.card.destroyingCard.disassign"));
		} else {
			Object[] os = { this.panelPouUpDestroy };
			boolean confirmed = AxsDialogs.dialogConfirmCancel(os) == JOptionPane.OK_OPTION;
			if (confirmed) {
				CardDestroyCommand cmd = new CardDestroyCommand((CardBean) this.getBean());
				// Captured before the command so the clone can copy the card's enabled state from
				// before it was destroyed.
				boolean wasCardEnabled = ((CardBean) this.getBean()).isEnabled();
				try {
					CommandResult cmdRes = ServiceManager.instance().beanCommand(cmd);
					if (cmdRes.hasError()) {
						// Card destroy error
						AxsDialogs.unknownError(cmdRes.getException());
						GuiLogger.printEx(cmdRes.getException());
						return;
					}
					CardBean cardBean = (CardBean) cmdRes.getResult();
					if (cardBean != null) {
						// With setting "1" (ask, compared ignoring case) the destroyed message is
						// skipped, so the user sees only the clone question.
						if (!this.config.getGuiCardCloneOnDestroy().equalsIgnoreCase(ASK_CLONE_ON_DESTROY_OR_LOST)) {
							AxsDialogs.infoDialog(ResourceManager.getString("command.card.destroyingCard.destroyed"));
						}
						this.buttonDestroy.setEnabled(false);
						this.buttonLost.setEnabled(false);
						this.buttonDestroy.repaint();
						this.buttonLost.repaint();
						// Manage cloning - ALWAYS_CLONE_ON_DESTROY_OR_LOST and ASK_CLONE_ON_DESTROY_OR_LOST are managed directly in this method
						this.commandManageCloning((short) 0, this.config.getGuiCardCloneOnDestroy(), cardBean, wasCardEnabled);
					}
				} catch (RemoteException e) {
					GuiLogger.printEx(e);
					AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
				}
				if (((CardBean) this.getBean()).isAssigned()) {
					this.forceInvalidateUser();
				}
			}
		}
	}

	/**
	 * Manage cloning functionalities.
	 * @param subCmdLeaveValueParam
	 *            Sub-command leave value parameter (if lost or destroy)
	 * @param cloneSetting
	 *            Clone settings (if lost or destroy)
	 * @param cardBean
	 *            Card bean (if lost or destroy)
	 * @param wasCardEnabled
	 *            Whether the card was enabled before the command
	 */
	private void commandManageCloning(short subCmdLeaveValueParam, String cloneSetting, CardBean cardBean, boolean wasCardEnabled) {
		// Setting "0" returns at once, "2" clones without asking, and any other value, including
		// "1", shows the clone question. Example: "2" sets confirmed to true with no dialog.
		Object[] os = { this.panelPouUpClone };
		if (cloneSetting.equalsIgnoreCase(DO_NOTHING_ON_DESTROY_OR_LOST)) {
			return;
		}
		boolean confirmed;
		if (cloneSetting.equalsIgnoreCase(ALWAYS_CLONE_ON_DESTROY_OR_LOST)) {
			confirmed = true;
		} else {
			confirmed = AxsDialogs.dialogConfirmCancel(os) == JOptionPane.OK_OPTION;
		}
		if (confirmed) {
			// Manage temporary card, if existing
			boolean enableTemporaryAfterCloning = false;
			CardBean temporaryCardBean = null;
			// A positive temporary card id means the card has a temporary card. returnOriginalCard
			// returns it first, and it is assigned to the clone after the clone succeeds.
			if (cardBean.getTemporaryCardId() > 0) {
				enableTemporaryAfterCloning = true;
				temporaryCardBean = this.returnOriginalCard(cardBean);
			}
			// The leave value tells the clone command which case applies: 0 after destroy, 1 after
			// lost. Both suffixes are passed in either case, along with the enabled state captured
			// before the command.
			CardCloneCommand cmd = new CardCloneCommand(cardBean, subCmdLeaveValueParam, this.config.getGuiCardDestroySuffix(), this.config.getGuiCardLostSuffix(), wasCardEnabled);
			try {
				CommandResult cmdRes = ServiceManager.instance().beanCommand(cmd);
				if (cmdRes.hasError()) {
					// Card clone error
					AxsDialogs.unknownError(cmdRes.getException());
					GuiLogger.printEx(cmdRes.getException());
					return;
				}
				// The clone command returns the new card's id; only a positive id counts as
				// success.
				Integer cardId = (Integer) cmdRes.getResult();
				// This unbraced if covers the whole inner try, so a null or non-positive id shows
				// no message at all.
				if (cardId != null && cardId.intValue() > 0)
					try {
						// Manage temporary card, if existing
						if (enableTemporaryAfterCloning) {
							// Runs only when the original card had a temporary card before
							// cloning.
							this.assignTemporaryToCardCloned(cardId, temporaryCardBean);
						}
						// Success
						AxsDialogs.infoDialog(ResourceManager.getString("command.card.cloningCard.cloned"));
					} catch (Throwable e) {
						// Any failure while assigning the temporary card or showing the message
						// goes to BeanManager.errorOpeningViewer, not to the RemoteException
						// handler below.
						BeanManager.errorOpeningViewer(e);
					}
			} catch (RemoteException e) {
				GuiLogger.printEx(e);
				AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
			}
		}
	}

	/**
	 * Get plant settings.
	 * @return Plant settings.
	 */
	private PlantSettings getPlantCfg() {
		ClientStartup clientStartup = null;
		try {
			// Loads the startup configuration from the server; the editor keeps only its start
			// settings.
			clientStartup = ServiceManager.instance().loadStartupConfiguration();
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
		}
		return clientStartup.getStartSettings();
	}

	/**
	 * Build lost pop-up message.
	 */
	private void buildLosePopUp() {
		// The lost pop-up has two labels in column 1: a title in row 0 and an info line in row 1.
		this.panelPouUpLose = new JPanel();
		this.panelPouUpLose.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.VERTICAL;
		c.weightx = 1.0d;
		// Every constraint set above is reassigned here before the first add, so these are the
		// values the title label gets.
		c.gridx = 1;
		c.gridy = 0;
		c.insets.top = 0;
		c.insets.left = 0;
		c.insets.bottom = 0;
		c.insets.right = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1.0d;
		JLabel label = new JLabel(ResourceManager.getString("command.card.losingCard"));
		this.panelPouUpLose.add(label, c);
		c.gridx = 1;
		c.gridy++;
		// gridy++ moves to row 1, and the 5-pixel top inset separates the info line from the
		// title.
		c.insets.top = 5;
		c.insets.left = 0;
		c.insets.bottom = 0;
		c.insets.right = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1.0d;
		label = new JLabel(ResourceManager.getString("command.card.losingCard.info"));
		this.panelPouUpLose.add(label, c);
	}

	/**
	 * Build destroy pop-up message.
	 */
	private void buildDestroyPopUp() {
		// Same layout as the lost pop-up, with the destroy title and info text.
		this.panelPouUpDestroy = new JPanel();
		this.panelPouUpDestroy.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.VERTICAL;
		c.weightx = 1.0d;
		c.gridx = 1;
		c.gridy = 0;
		c.insets.top = 0;
		c.insets.left = 0;
		c.insets.bottom = 0;
		c.insets.right = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1.0d;
		JLabel label = new JLabel(ResourceManager.getString("command.card.destroyingCard"));
		this.panelPouUpDestroy.add(label, c);
		c.gridx = 1;
		c.gridy++;
		c.insets.top = 5;
		c.insets.left = 0;
		c.insets.bottom = 0;
		c.insets.right = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1.0d;
		label = new JLabel(ResourceManager.getString("command.card.destroyCard.info"));
		this.panelPouUpDestroy.add(label, c);
	}

	/**
	 * Build message for clone command.
	 */
	private void buildPopUpForClone() {
		// The clone pop-up holds a single question label, so it has no second row.
		this.panelPouUpClone = new JPanel();
		this.panelPouUpClone.setLayout(new GridBagLayout());
		GridBagConstraints c = new GridBagConstraints();
		c.gridx = 0;
		c.gridy = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.VERTICAL;
		c.weightx = 1.0d;
		c.gridx = 1;
		c.gridy = 0;
		c.insets.top = 0;
		c.insets.left = 0;
		c.insets.bottom = 0;
		c.insets.right = 0;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.NONE;
		c.weightx = 1.0d;
		JLabel label = new JLabel(ResourceManager.getString("command.card.destroyOrLoseCard.clone"));
		this.panelPouUpClone.add(label, c);
	}

	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent event) {
		// Only JButton sources are handled. The action command set in build chooses the handler,
		// and an unknown command does nothing.
		if (event.getSource() instanceof JButton) {
			JButton button = (JButton) event.getSource();
			if (button.getActionCommand().compareTo(this.COMMAND_DESTROYING_CARD) == 0) {
				this.commandDestroyingCard();
			} else if (button.getActionCommand().compareTo(this.COMMAND_LOSING_CARD) == 0) {
				this.commandLosingCard();
			}
		}
	}

	/**
	 * @see axs.client.event.ObjectChangeListener#objectChanged(axs.client.event.ObjectChangeEvent)
	 */
	public void objectChanged(ObjectChangeEvent event) {
		// Reacts only to event type 1 for this bean's own type and id, then recomputes both
		// buttons with the same rule build applies.
		if (event.getEventType() == 1 && event.getBeanType() == this.getBeanType() && event.getBeanId() == this.getBeanId()) {
			this.buttonDestroy.setEnabled(!((CardBean) this.getBean()).isDestroyed() && !((CardBean) this.getBean()).isLost() && !(((CardBean) this.getBean()).isAssigned() && ((CardBean) this.getBean()).getCardType() == 3));
			this.buttonLost.setEnabled(!((CardBean) this.getBean()).isDestroyed() && !((CardBean) this.getBean()).isLost() && !(((CardBean) this.getBean()).isAssigned() && ((CardBean) this.getBean()).getCardType() == 3));
		}
	}

	/**
	 * Force invalidate user.
	 */
	private void forceInvalidateUser() {
		try {
			// The owner is found from the card's user id and user type. After the server
			// invalidate call, the owner is read through GuiUtils.getValidBean and written back if
			// that returns a bean.
			int userId = ((CardBean) this.getBean()).getUserId();
			short userType = ((CardBean) this.getBean()).getUserType();
			ServiceManager.instance().invalidate(userType, userId);
			ExtCoreBean bean = GuiUtils.getValidBean(userId, userType);
			if (bean != null) {
				ServiceManager.instance().writeBean(bean);
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
		}
	}

	/**
	 * Return original card: the temporary card of the given card is returned through the temporary card command.
	 * @param cardBean
	 *            Card bean.
	 * @return Temporary card bean, or null on command error.
	 */
	private CardBean returnOriginalCard(CardBean cardBean) {
		// Temporary card
		CardBean temporaryCard = null;
		VisitableUserBean user = null;
		VehicleBean vehicle = null;
		try {
			// Reads the temporary card by its id using bean type code 47, the same code used to
			// read the clone. If this read throws, temporaryCard stays null and the method still
			// goes on.
			temporaryCard = (CardBean) ServiceManager.instance().readBean(cardBean.getTemporaryCardId(), (short) 47);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
		}
		// Assign command data
		short userType = ((CardBean) this.getBean()).getUserType();
		XpassTempcardCommand command;
		if (userType == 30) {
			vehicle = (VehicleBean) GuiUtils.getValidBean(cardBean.getUserId(), userType);
			// Subcommand 18 is sent with the original card, while assignTemporaryToCardCloned
			// sends 17 with the clone.
			command = new XpassTempcardCommand((byte) 18, vehicle, cardBean, temporaryCard);
		} else {
			user = (VisitableUserBean) GuiUtils.getValidBean(cardBean.getUserId(), userType);
			command = new XpassTempcardCommand((byte) 18, user, cardBean, temporaryCard);
		}
		try {
			CommandResult cmdRes = ServiceManager.instance().beanCommand(command);
			if (cmdRes.hasError()) {
				// Card assign error
				AxsDialogs.unknownError(cmdRes.getException());
				GuiLogger.printEx(cmdRes.getException());
			} else {
				// Returns the temporary card only when the command succeeds; every failure path
				// ends with null.
				return temporaryCard;
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
		}
		return null;
	}

	/**
	 * Assign cloned card to temporary card.
	 * @param clonedCardId
	 *            Cloned card id.
	 * @param temporaryCard
	 *            Temporary card bean.
	 */
	private void assignTemporaryToCardCloned(int clonedCardId, CardBean temporaryCard) {
		// User
		VisitableUserBean user = null;
		VehicleBean vehicle = null;
		// Card
		CardBean card = null;
		try {
			// Reads the new clone so its owner can be resolved; if the read fails, the method
			// returns without assigning anything.
			card = (CardBean) ServiceManager.instance().readBean(clonedCardId, (short) 47);
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
			return;
		}
		// Assign command data
		short userType = ((CardBean) this.getBean()).getUserType();
		XpassTempcardCommand command;
		if (userType == 30) {
			vehicle = (VehicleBean) GuiUtils.getValidBean(card.getUserId(), userType);
			// Resolves the owner the same way as returnOriginalCard, but sends subcommand 17 with
			// the cloned card.
			command = new XpassTempcardCommand((byte) 17, vehicle, card, temporaryCard);
		} else {
			user = (VisitableUserBean) GuiUtils.getValidBean(card.getUserId(), userType);
			command = new XpassTempcardCommand((byte) 17, user, card, temporaryCard);
		}
		try {
			CommandResult cmdRes = ServiceManager.instance().beanCommand(command);
			if (cmdRes.hasError()) {
				// Card assign error
				AxsDialogs.unknownError(cmdRes.getException());
				GuiLogger.printEx(cmdRes.getException());
				// Errors are reported and end the method. Success shows nothing here, because the
				// caller shows the cloned message.
				return;
			}
		} catch (RemoteException e) {
			GuiLogger.printEx(e);
			AxsDialogs.errorDialog(ResourceManager.getString("Dialog.error.commandFailed", new Object[] { e.toString() }));
			return;
		}
	}
}
