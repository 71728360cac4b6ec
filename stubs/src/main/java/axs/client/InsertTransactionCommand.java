// Stand-in for axs.client.InsertTransactionCommand, the command that records a transaction made by hand for a user.
package axs.client;

import axs.db.types.CardKey;
import axs.wsm.beans.SystemUserBean;
import axs.wsm.descriptor.BaseDescriptor;

import java.util.Date;

public class InsertTransactionCommand extends BeanCommand {

	private static final long serialVersionUID = 1L;

	private final SystemUserBean user;
	private final BaseDescriptor terminal;
	private final boolean entry;
	private final Date date;
	private final byte transactionTypeMask;
	private final short eventCode;
	private final int reasonCode;
	private CardKey cardKey;
	private int cardFormatId;

	public InsertTransactionCommand(SystemUserBean user, BaseDescriptor terminal, boolean entry, Date date, byte transactionTypeMask, short eventCode, int reasonCode) {
		super((byte) 30);
		this.user = user;
		this.terminal = terminal;
		this.entry = entry;
		this.date = date;
		this.transactionTypeMask = transactionTypeMask;
		this.eventCode = eventCode;
		this.reasonCode = reasonCode;
	}

	public SystemUserBean getUser() {
		return user;
	}

	public BaseDescriptor getTerminal() {
		return terminal;
	}

	public boolean isEntry() {
		return entry;
	}

	public Date getDate() {
		return date;
	}

	public byte getTransactionTypeMask() {
		return transactionTypeMask;
	}

	public short getEventCode() {
		return eventCode;
	}

	public int getReasonCode() {
		return reasonCode;
	}

	public CardKey getCardKey() {
		return cardKey;
	}

	public void setCardKey(CardKey cardKey) {
		this.cardKey = cardKey;
	}

	public int getCardFormatId() {
		return cardFormatId;
	}

	public void setCardFormatId(int cardFormatId) {
		this.cardFormatId = cardFormatId;
	}
}
