// Stand-in for axs.client.OperatorsAssociationCommand, the command that links an operator to a user and resets its password.
package axs.client;

import axs.wsm.beans.HumanUserBean;

public class OperatorsAssociationCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private HumanUserBean bean;
	private boolean sendMail;

	public OperatorsAssociationCommand(byte command) {
		super(command);
	}

	public HumanUserBean getBean() {
		return bean;
	}

	public void setBean(HumanUserBean bean) {
		this.bean = bean;
	}

	public boolean isSendMail() {
		return sendMail;
	}

	public void setSendMail(boolean sendMail) {
		this.sendMail = sendMail;
	}
}
